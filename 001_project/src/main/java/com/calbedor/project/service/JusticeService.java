package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.Justice;

/**
 * <p>
 * 涉诉信息 服务类
 * </p>
 *
 */
public interface JusticeService extends IService<Justice> {

}
