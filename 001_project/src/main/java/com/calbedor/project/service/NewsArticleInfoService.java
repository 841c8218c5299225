package com.calbedor.project.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.calbedor.project.entity.NewsArticleInfo;

/**
 * <p>
 * 新闻信息 服务类
 * </p>
 *
 */
public interface NewsArticleInfoService extends IService<NewsArticleInfo> {

}
