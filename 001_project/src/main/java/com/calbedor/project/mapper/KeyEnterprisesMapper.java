package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.KeyEnterprises;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 重点人隶属企业 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface KeyEnterprisesMapper extends BaseMapper<KeyEnterprises> {

}
