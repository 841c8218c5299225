package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.RiskArticleInfo;
import com.calbedor.project.mapper.RiskArticleInfoMapper;
import com.calbedor.project.service.RiskArticleInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 风险信息明细表 服务实现类
 * </p>
 *
 */
@Service
public class RiskArticleInfoServiceImpl extends ServiceImpl<RiskArticleInfoMapper, RiskArticleInfo> implements RiskArticleInfoService {

}
