package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.ClusterTagInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 风险标签-风险聚类表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ClusterTagInfoMapper extends BaseMapper<ClusterTagInfo> {

}
