package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.EmpLabelsUp;

/**
 * <p>
 *  就业上游人员标签和称号 服务类
 * </p>
 *
 */
public interface EmpLabelsUpService extends IService<EmpLabelsUp> {

}
