package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.NewsArticleInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 新闻信息 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface NewsArticleInfoMapper extends BaseMapper<NewsArticleInfo> {

}
