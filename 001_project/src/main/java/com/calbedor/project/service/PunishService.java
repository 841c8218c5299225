package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.Punish;

/**
 * <p>
 * 行政处罚-违法失信结果 服务类
 * </p>
 *
 */
public interface PunishService extends IService<Punish> {

}
