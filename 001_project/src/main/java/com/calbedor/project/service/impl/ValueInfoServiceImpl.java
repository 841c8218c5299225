package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.ValueInfo;
import com.calbedor.project.mapper.ValueInfoMapper;
import com.calbedor.project.service.ValueInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 核心价值信息表 服务实现类
 * </p>
 *
 */
@Service
public class ValueInfoServiceImpl extends ServiceImpl<ValueInfoMapper, ValueInfo> implements ValueInfoService {

}
