package com.calbedor.project.service.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.calbedor.project.entity.NewsArticleInfo;
import com.calbedor.project.mapper.NewsArticleInfoMapper;
import com.calbedor.project.service.NewsArticleInfoService;

import org.springframework.stereotype.Service;

/**
 * <p>
 * 新闻舆情信息表 服务实现类
 * </p>
 *
 */
@Service
public class NewsArticleInfoServiceImpl extends ServiceImpl<NewsArticleInfoMapper, NewsArticleInfo> implements NewsArticleInfoService  {

}
