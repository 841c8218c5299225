/*
 * Spring service for BusinessInfo rows that inherits the generic MyBatis-Plus CRUD methods and
 * adds one query, which it hands straight to the mapper.
 */
package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.BusinessInfo;
import com.calbedor.project.mapper.BusinessInfoMapper;
import com.calbedor.project.service.BusinessInfoService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * <p>
 * 企业基本信息表 服务实现类
 * </p>
 *
 */
@Service
public class BusinessInfoServiceImpl extends ServiceImpl<BusinessInfoMapper, BusinessInfo> implements BusinessInfoService {

    @Autowired
    private BusinessInfoMapper businessInfoMapper;

    /**
     * Returns the mapper's count unchanged for the given name; the SQL itself is defined with the
     * mapper.
     */
    @Override
    public int selectBusinessInfoIsTrue(String name) {
        return businessInfoMapper.selectBusinessInfoIsTrue(name);
    }
}
