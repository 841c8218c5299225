package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.EmpLabels;

/**
 * <p>
 * 就业人员标签和称号 服务类
 *
 */
public interface EmpLabelsService extends IService<EmpLabels> {

}
