package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.PunishWeifa;
import com.calbedor.project.mapper.PunishWeifaMapper;
import com.calbedor.project.service.PunishWeifaService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 行政处罚-违法事项 服务实现类
 * </p>
 *
 */
@Service
public class PunishWeifaServiceImpl extends ServiceImpl<PunishWeifaMapper, PunishWeifa> implements PunishWeifaService {

}
