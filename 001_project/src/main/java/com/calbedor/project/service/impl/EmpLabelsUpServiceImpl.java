package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.EmpLabelsUp;
import com.calbedor.project.mapper.EmpLabelsUpMapper;
import com.calbedor.project.service.EmpLabelsUpService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 标签维表 服务实现类
 * </p>
 *
 */
@Service
public class EmpLabelsUpServiceImpl extends ServiceImpl<EmpLabelsUpMapper, EmpLabelsUp> implements EmpLabelsUpService {

}
