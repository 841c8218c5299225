package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.InvestInfo;

/**
 * <p>
 * 对外投资表 服务类
 * </p>
 *
 */
public interface InvestInfoService extends IService<InvestInfo> {

}
