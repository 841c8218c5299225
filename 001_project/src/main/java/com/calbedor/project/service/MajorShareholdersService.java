package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.MajorShareholders;

/**
 * <p>
 * 重点人重点股东 服务类
 * </p>
 *
 */
public interface MajorShareholdersService extends IService<MajorShareholders> {

}
