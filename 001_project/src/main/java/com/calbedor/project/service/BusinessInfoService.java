/*
 * Service contract for BusinessInfo that combines IService CRUD with a lookup by name.
 */
package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.BusinessInfo;

/**
 * <p>
 * 工商信息 服务类
 * </p>
 *
 */
public interface BusinessInfoService extends IService<BusinessInfo> {

    /**
     * Returns how many records carry the given name.
     */
    int selectBusinessInfoIsTrue(String name);
}
