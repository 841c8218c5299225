package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.Justice;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 涉诉信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface JusticeMapper extends BaseMapper<Justice> {

}
