/*
 * MyBatis-Plus mapper for Intellectual that relies only on the generic CRUD inherited from
 * BaseMapper.
 */
package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.Intellectual;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface IntellectualMapper extends BaseMapper<Intellectual> {

}
