package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.EmpPolicy;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 就业人员标签和政策关系
 *
 */
@Mapper
public interface EmpPolicyMapper extends BaseMapper<EmpPolicy> {

}
