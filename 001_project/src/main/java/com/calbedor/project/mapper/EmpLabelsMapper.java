package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.EmpLabels;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 就业人员标签和称号
 *
 */
@Mapper
public interface EmpLabelsMapper extends BaseMapper<EmpLabels> {

}
