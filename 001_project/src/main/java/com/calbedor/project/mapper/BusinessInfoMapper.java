/*
 * MyBatis-Plus mapper for BusinessInfo rows that adds one annotated query to the inherited CRUD
 * methods.
 */
package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.BusinessInfo;

import org.apache.ibatis.annotations.Mapper;
import org.apache.ibatis.annotations.Select;

/**
 * <p>
 * 工商信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface BusinessInfoMapper extends BaseMapper<BusinessInfo> {

    /**
     * Counts rows whose name equals the argument exactly; 0 means no match, and duplicate names
     * give counts above 1.
     */
    @Select("select count(1) from BUSINESS_INFO where name = #{name}")
    int selectBusinessInfoIsTrue(String name);

}
