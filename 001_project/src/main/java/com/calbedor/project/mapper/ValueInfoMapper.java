package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.ValueInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 估值信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ValueInfoMapper extends BaseMapper<ValueInfo> {

}
