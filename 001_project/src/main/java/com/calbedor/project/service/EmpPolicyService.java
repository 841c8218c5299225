package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.EmpPolicy;

/**
 * <p>
 * 就业人员标签和政策关系 服务类
 *
 */
public interface EmpPolicyService extends IService<EmpPolicy> {

}
