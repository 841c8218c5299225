package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.JusticeItemsInfo;

/**
 * <p>
 * 涉诉信息 服务类
 * </p>
 *
 */
public interface JusticeItemsInfoService extends IService<JusticeItemsInfo> {

}
