package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.EmpLabels;
import com.calbedor.project.mapper.EmpLabelsMapper;
import com.calbedor.project.service.EmpLabelsService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 风险标签表 服务实现类
 * </p>
 *
 */
@Service
public class LabelsServiceImpl extends ServiceImpl<EmpLabelsMapper, EmpLabels> implements EmpLabelsService {

}
