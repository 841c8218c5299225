package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.PunishWeifa;

/**
 * <p>
 * 履约能力-抽查检查 服务类
 * </p>
 *
 */
public interface PunishWeifaService extends IService<PunishWeifa> {

}
