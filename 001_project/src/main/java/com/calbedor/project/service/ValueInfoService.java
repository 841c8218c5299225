package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.ValueInfo;

/**
 * <p>
 * 估值信息 服务类
 * </p>
 *
 */
public interface ValueInfoService extends IService<ValueInfo> {

}
