package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.Justice;
import com.calbedor.project.mapper.JusticeMapper;
import com.calbedor.project.service.JusticeService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 司法信息基本表 服务实现类
 * </p>
 *
 */
@Service
public class JusticeServiceImpl extends ServiceImpl<JusticeMapper, Justice> implements JusticeService {

}
