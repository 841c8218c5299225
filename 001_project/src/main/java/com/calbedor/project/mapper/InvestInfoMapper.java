package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.InvestInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 对外投资表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface InvestInfoMapper extends BaseMapper<InvestInfo> {

}
