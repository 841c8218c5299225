/*
 * Maps news_article_info rows; it keeps a no-argument constructor, which Java drops once another
 * is declared, beside a copy constructor that builds a row from a DataCleaning staging record.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;
import lombok.NoArgsConstructor;

import java.time.LocalDateTime;

/**
 * 新闻舆情信息：resultstr 为匹配到的企业名称（TRS 文件导入时为文件名）
 */
@Data
@NoArgsConstructor
@TableName("news_article_info")
public class NewsArticleInfo {
    /**
     * Primary key of this table, separate from the article key irhkeybbsnum.
     */
    @TableId
    private String id;
    private String irhkeybbsnum;
    private String fullname;
    private String pubtime;
    /**
     * urldate has no counterpart in DataCleaning, so the copy constructor leaves it null.
     */
    private String urldate;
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
    private String resultstr;
    private String source;
    private LocalDateTime savetime;

    /**
     * 由清洗数据生成，复制两者共有的文章字段，id 入库时生成
     */
    public NewsArticleInfo(DataCleaning dataCleaning) {
        // Not copied: trscustrisk, trssimrank, sid and gst, which this table lacks; savetime keeps
        // the staging row's value rather than a new time, and a null argument throws
        // NullPointerException on this first getter.
        this.irhkeybbsnum = dataCleaning.getIrhkeybbsnum();
        this.fullname = dataCleaning.getFullname();
        this.pubtime = dataCleaning.getPubtime();
        this.title = dataCleaning.getTitle();
        this.irsrcname = dataCleaning.getIrsrcname();
        this.trsabstract = dataCleaning.getTrsabstract();
        this.trskeyworks = dataCleaning.getTrskeyworks();
        this.url = dataCleaning.getUrl();
        this.sitename = dataCleaning.getSitename();
        this.content = dataCleaning.getContent();
        this.channel = dataCleaning.getChannel();
        this.irauthors = dataCleaning.getIrauthors();
        this.groupname = dataCleaning.getGroupname();
        this.resultstr = dataCleaning.getResultstr();
        this.source = dataCleaning.getSource();
        this.savetime = dataCleaning.getSavetime();
    }
}
