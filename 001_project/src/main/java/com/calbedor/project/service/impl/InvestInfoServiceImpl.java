package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.InvestInfo;
import com.calbedor.project.mapper.InvestInfoMapper;
import com.calbedor.project.service.InvestInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 投资信息表 服务实现类
 * </p>
 *
 */
@Service
public class InvestInfoServiceImpl extends ServiceImpl<InvestInfoMapper, InvestInfo> implements InvestInfoService {

}
