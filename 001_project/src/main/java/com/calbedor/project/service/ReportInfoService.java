package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.ReportInfo;

/**
 * <p>
 * 研报信息 服务类
 * </p>
 *
 */
public interface ReportInfoService extends IService<ReportInfo> {

}
