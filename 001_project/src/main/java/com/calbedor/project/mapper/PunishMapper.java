package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.Punish;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 行政处罚-违法失信结果 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface PunishMapper extends BaseMapper<Punish> {

}
