package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.DataCleaning;
import com.calbedor.project.mapper.DataCleaningMapper;
import com.calbedor.project.service.DataCleaningService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 数据清洗日志表 服务实现类
 * </p>
 *
 */
@Service
public class DataCleaningServiceImpl extends ServiceImpl<DataCleaningMapper, DataCleaning> implements DataCleaningService {

}
