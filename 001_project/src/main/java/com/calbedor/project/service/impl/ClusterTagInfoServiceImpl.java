package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.ClusterTagInfo;
import com.calbedor.project.mapper.ClusterTagInfoMapper;
import com.calbedor.project.service.ClusterTagInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 业务标签集群表 服务实现类
 * </p>
 *
 */
@Service
public class ClusterTagInfoServiceImpl extends ServiceImpl<ClusterTagInfoMapper, ClusterTagInfo> implements ClusterTagInfoService {

}
