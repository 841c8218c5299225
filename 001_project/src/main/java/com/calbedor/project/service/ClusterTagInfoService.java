package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.ClusterTagInfo;

/**
 * <p>
 * 风险标签-风险聚类表 服务类
 * </p>
 *
 */
public interface ClusterTagInfoService extends IService<ClusterTagInfo> {

}
