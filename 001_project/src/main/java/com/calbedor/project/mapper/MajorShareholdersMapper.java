package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.MajorShareholders;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 重点人重点股东 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface MajorShareholdersMapper extends BaseMapper<MajorShareholders> {

}
