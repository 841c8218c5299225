package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.RiskArticleInfo;

/**
 * <p>
 * 风险新闻表 服务类
 * </p>
 *
 */
public interface RiskArticleInfoService extends IService<RiskArticleInfo> {

}
