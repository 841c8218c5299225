package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.EmpLabelsUp;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 *  就业上游人员标签和称号
 * </p>
 *
 */
@Mapper
public interface EmpLabelsUpMapper extends BaseMapper<EmpLabelsUp> {

}
