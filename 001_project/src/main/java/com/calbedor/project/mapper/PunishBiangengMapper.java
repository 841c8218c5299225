package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.PunishBiangeng;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 行政处罚-变更 Mapper 接口
 * </p>
 *
*/
@Mapper
public interface PunishBiangengMapper extends BaseMapper<PunishBiangeng> {

}
