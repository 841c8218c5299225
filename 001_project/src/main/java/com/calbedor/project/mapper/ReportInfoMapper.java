package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.ReportInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 研报信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface ReportInfoMapper extends BaseMapper<ReportInfo> {

}
