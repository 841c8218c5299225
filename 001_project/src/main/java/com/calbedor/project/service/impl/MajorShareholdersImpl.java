package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.MajorShareholders;
import com.calbedor.project.mapper.MajorShareholdersMapper;
import com.calbedor.project.service.MajorShareholdersService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 主要股东关系 服务实现类
 * </p>
 *
 */
@Service
public class MajorShareholdersImpl extends ServiceImpl<MajorShareholdersMapper, MajorShareholders> implements MajorShareholdersService {
}
