package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.PunishBiangeng;
import com.calbedor.project.mapper.PunishBiangengMapper;
import com.calbedor.project.service.PunishBiangengService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 行政处罚-变更事项 服务实现类
 * </p>
 *
 */
@Service
public class PunishBiangengServiceImpl extends ServiceImpl<PunishBiangengMapper, PunishBiangeng> implements PunishBiangengService {

}
