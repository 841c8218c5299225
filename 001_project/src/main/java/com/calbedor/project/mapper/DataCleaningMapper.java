/*
 * MyBatis-Plus mapper for DataCleaning that relies only on the generic CRUD inherited from
 * BaseMapper.
 */
package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.DataCleaning;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface DataCleaningMapper extends BaseMapper<DataCleaning> {

}
