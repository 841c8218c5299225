package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.EmpPolicy;
import com.calbedor.project.mapper.EmpPolicyMapper;
import com.calbedor.project.service.EmpPolicyService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 农村政策表 服务实现类
 * </p>
 *
 */
@Service
public class EmpPolicyServiceImpl extends ServiceImpl<EmpPolicyMapper, EmpPolicy> implements EmpPolicyService {

}
