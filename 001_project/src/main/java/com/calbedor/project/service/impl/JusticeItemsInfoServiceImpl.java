package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.JusticeItemsInfo;
import com.calbedor.project.mapper.JusticeItemsInfoMapper;
import com.calbedor.project.service.JusticeItemsInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 司法信息明细表（被执行人/失信被执行人/裁判文书等基本信息） 服务实现类
 * </p>
 *
 */
@Service
public class JusticeItemsInfoServiceImpl extends ServiceImpl<JusticeItemsInfoMapper, JusticeItemsInfo> implements JusticeItemsInfoService {

}
