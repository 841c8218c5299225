package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.PunishBiangeng;

/**
 * <p>
 * 行政处罚-变更 服务类
 * </p>
 *
*/
public interface PunishBiangengService extends IService<PunishBiangeng> {

}
