package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.Punish;
import com.calbedor.project.mapper.PunishMapper;
import com.calbedor.project.service.PunishService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 行政处罚-行政处罚信息表 服务实现类
 * </p>
 *
 */
@Service
public class PunishServiceImpl extends ServiceImpl<PunishMapper, Punish> implements PunishService {

}
