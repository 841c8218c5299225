package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.PunishWeifa;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 履约能力-抽查检查 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PunishWeifaMapper extends BaseMapper<PunishWeifa> {

}
