/*
 * Maps the data_cleaning table, a staging row that carries one article's fields as plain strings,
 * pubtime included, plus a save timestamp; the NewsArticleInfo copy constructor carries most of
 * these fields across.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 清洗中间表：RECLIST 中的一条记录（与 RiskArticleInfo 同形），匹配企业后复制到新闻表，随后清空
 */
@Data
@TableName("data_cleaning")
public class DataCleaning {
    /**
     * The article key is the primary key, so the table holds at most one row per key.
     */
    @TableId
    private String irhkeybbsnum;
    private String fullname;
    private String pubtime;
    private String title;
    private String irsrcname;
    private String trsabstract;
    private String trskeyworks;
    private String url;
    private String sitename;
    private String content;
    private String channel;
    private String irauthors;
    private String groupname;
    private String trscustrisk;
    private String trssimrank;
    private String sid;
    private String gst;
    private String resultstr;
    private String source;
    private LocalDateTime savetime;
}
