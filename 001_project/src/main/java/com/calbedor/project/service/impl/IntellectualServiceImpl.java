package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.Intellectual;
import com.calbedor.project.mapper.IntellectualMapper;
import com.calbedor.project.service.IntellectualService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 知识产权信息 服务实现类
 * </p>
 *
 */
@Service
public class IntellectualServiceImpl extends ServiceImpl<IntellectualMapper, Intellectual> implements IntellectualService {

}
