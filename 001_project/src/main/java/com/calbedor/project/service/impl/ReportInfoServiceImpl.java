package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.ReportInfo;
import com.calbedor.project.mapper.ReportInfoMapper;
import com.calbedor.project.service.ReportInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 报告信息 服务实现类
 * </p>
 *
 */
@Service
public class ReportInfoServiceImpl extends ServiceImpl<ReportInfoMapper, ReportInfo> implements ReportInfoService {

}
