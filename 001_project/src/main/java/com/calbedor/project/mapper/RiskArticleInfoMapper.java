package com.calbedor.project.mapper;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.calbedor.project.entity.RiskArticleInfo;

import org.apache.ibatis.annotations.Mapper;

/**
 * <p>
 * 风险新闻表 Mapper 接口
 * </p>
 *
 */
@Mapper
public interface RiskArticleInfoMapper extends BaseMapper<RiskArticleInfo> {

}
