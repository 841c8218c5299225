/*
 * Holds one row of the risk_article_info table as a MyBatis-Plus entity. It has eighteen fields,
 * seventeen strings plus a LocalDateTime save time, keyed by irhkeybbsnum. Every string value is
 * stored exactly as set, with no parsing, trimming or validation. equals, hashCode and toString
 * walk all eighteen fields in declaration order through the getters. A field added to the class
 * must be added to each of the three to keep them consistent.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("risk_article_info")
public class RiskArticleInfo {
    /**
     * Primary key, so two rows with the same irhkeybbsnum cannot both be stored. No IdType is
     * given, so the global MyBatis-Plus setting governs a null key on insert.
     */
    @TableId
    private String irhkeybbsnum;

    private String fullname;

    /**
     * pubtime is text, not a date type. Any sorting or comparing by it in Java is lexical and
     * matches time order only if every value uses one fixed-width format.
     */
    private String pubtime;

    private String title;

    private String irsrcname;

    private String trsabstract;

    private String trskeyworks;

    /**
     * url is an unchecked string, and no syntax check happens here.
     */
    private String url;

    private String sitename;

    /**
     * When all earlier fields match, equals compares content in full, and toString prints it
     * whole.
     */
    private String content;

    private String channel;

    private String irauthors;

    private String groupname;

    /**
     * trscustrisk and trssimrank are strings, so any numeric use needs parsing by the caller, and
     * "1" and "1.0" compare as different.
     */
    private String trscustrisk;

    private String trssimrank;

    private String sid;

    private String gst;

    /**
     * 存库时间
     */
    private LocalDateTime savetime;

    /**
     * Getters return the stored reference directly. equals, hashCode and toString call them rather
     * than reading fields, so a subclass that overrides a getter changes equality and hashing too.
     */
    public String getIrhkeybbsnum() {
        return this.irhkeybbsnum;
    }

    public String getFullname() {
        return this.fullname;
    }

    public String getPubtime() {
        return this.pubtime;
    }

    public String getTitle() {
        return this.title;
    }

    public String getIrsrcname() {
        return this.irsrcname;
    }

    public String getTrsabstract() {
        return this.trsabstract;
    }

    public String getTrskeyworks() {
        return this.trskeyworks;
    }

    public String getUrl() {
        return this.url;
    }

    public String getSitename() {
        return this.sitename;
    }

    public String getContent() {
        return this.content;
    }

    public String getChannel() {
        return this.channel;
    }

    public String getIrauthors() {
        return this.irauthors;
    }

    public String getGroupname() {
        return this.groupname;
    }

    public String getTrscustrisk() {
        return this.trscustrisk;
    }

    public String getTrssimrank() {
        return this.trssimrank;
    }

    public String getSid() {
        return this.sid;
    }

    public String getGst() {
        return this.gst;
    }

    public LocalDateTime getSavetime() {
        return this.savetime;
    }

    /**
     * Setters assign the argument as is, including null. None of them touches savetime, which has
     * to be set separately before saving if it is wanted.
     */
    public void setIrhkeybbsnum(final String irhkeybbsnum) {
        this.irhkeybbsnum = irhkeybbsnum;
    }

    public void setFullname(final String fullname) {
        this.fullname = fullname;
    }

    public void setPubtime(final String pubtime) {
        this.pubtime = pubtime;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setIrsrcname(final String irsrcname) {
        this.irsrcname = irsrcname;
    }

    public void setTrsabstract(final String trsabstract) {
        this.trsabstract = trsabstract;
    }

    public void setTrskeyworks(final String trskeyworks) {
        this.trskeyworks = trskeyworks;
    }

    public void setUrl(final String url) {
        this.url = url;
    }

    public void setSitename(final String sitename) {
        this.sitename = sitename;
    }

    public void setContent(final String content) {
        this.content = content;
    }

    public void setChannel(final String channel) {
        this.channel = channel;
    }

    public void setIrauthors(final String irauthors) {
        this.irauthors = irauthors;
    }

    public void setGroupname(final String groupname) {
        this.groupname = groupname;
    }

    public void setTrscustrisk(final String trscustrisk) {
        this.trscustrisk = trscustrisk;
    }

    public void setTrssimrank(final String trssimrank) {
        this.trssimrank = trssimrank;
    }

    public void setSid(final String sid) {
        this.sid = sid;
    }

    public void setGst(final String gst) {
        this.gst = gst;
    }

    public void setSavetime(final LocalDateTime savetime) {
        this.savetime = savetime;
    }

    /**
     * Compares the eighteen fields null-safely in declaration order and returns false at the first
     * difference. Because irhkeybbsnum comes first, records with different keys are rejected
     * before content is compared. savetime counts too, so the same record saved twice at different
     * moments is not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof RiskArticleInfo)) return false;
        final RiskArticleInfo other = (RiskArticleInfo) o;
        // Calling canEqual on the other object keeps equality symmetric when a subclass restricts
        // which instances it accepts.
        if (!other.canEqual(this)) return false;
        final Object this$irhkeybbsnum = this.getIrhkeybbsnum();
        final Object other$irhkeybbsnum = other.getIrhkeybbsnum();
        if (this$irhkeybbsnum == null ? other$irhkeybbsnum != null : !this$irhkeybbsnum.equals(other$irhkeybbsnum))
            return false;
        final Object this$fullname = this.getFullname();
        final Object other$fullname = other.getFullname();
        if (this$fullname == null ? other$fullname != null : !this$fullname.equals(other$fullname)) return false;
        final Object this$pubtime = this.getPubtime();
        final Object other$pubtime = other.getPubtime();
        if (this$pubtime == null ? other$pubtime != null : !this$pubtime.equals(other$pubtime)) return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$irsrcname = this.getIrsrcname();
        final Object other$irsrcname = other.getIrsrcname();
        if (this$irsrcname == null ? other$irsrcname != null : !this$irsrcname.equals(other$irsrcname)) return false;
        final Object this$trsabstract = this.getTrsabstract();
        final Object other$trsabstract = other.getTrsabstract();
        if (this$trsabstract == null ? other$trsabstract != null : !this$trsabstract.equals(other$trsabstract))
            return false;
        final Object this$trskeyworks = this.getTrskeyworks();
        final Object other$trskeyworks = other.getTrskeyworks();
        if (this$trskeyworks == null ? other$trskeyworks != null : !this$trskeyworks.equals(other$trskeyworks))
            return false;
        final Object this$url = this.getUrl();
        final Object other$url = other.getUrl();
        if (this$url == null ? other$url != null : !this$url.equals(other$url)) return false;
        final Object this$sitename = this.getSitename();
        final Object other$sitename = other.getSitename();
        if (this$sitename == null ? other$sitename != null : !this$sitename.equals(other$sitename)) return false;
        final Object this$content = this.getContent();
        final Object other$content = other.getContent();
        if (this$content == null ? other$content != null : !this$content.equals(other$content)) return false;
        final Object this$channel = this.getChannel();
        final Object other$channel = other.getChannel();
        if (this$channel == null ? other$channel != null : !this$channel.equals(other$channel)) return false;
        final Object this$irauthors = this.getIrauthors();
        final Object other$irauthors = other.getIrauthors();
        if (this$irauthors == null ? other$irauthors != null : !this$irauthors.equals(other$irauthors)) return false;
        final Object this$groupname = this.getGroupname();
        final Object other$groupname = other.getGroupname();
        if (this$groupname == null ? other$groupname != null : !this$groupname.equals(other$groupname)) return false;
        final Object this$trscustrisk = this.getTrscustrisk();
        final Object other$trscustrisk = other.getTrscustrisk();
        if (this$trscustrisk == null ? other$trscustrisk != null : !this$trscustrisk.equals(other$trscustrisk))
            return false;
        final Object this$trssimrank = this.getTrssimrank();
        final Object other$trssimrank = other.getTrssimrank();
        if (this$trssimrank == null ? other$trssimrank != null : !this$trssimrank.equals(other$trssimrank))
            return false;
        final Object this$sid = this.getSid();
        final Object other$sid = other.getSid();
        if (this$sid == null ? other$sid != null : !this$sid.equals(other$sid)) return false;
        final Object this$gst = this.getGst();
        final Object other$gst = other.getGst();
        if (this$gst == null ? other$gst != null : !this$gst.equals(other$gst)) return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass adding its own fields can override
     * it so plain instances no longer match.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof RiskArticleInfo;
    }

    /**
     * Applies the 59/43 scheme over the same eighteen fields as equals, so equal objects share a
     * hash. For an all-null object the first steps are 102, 6061 and 357642. The int product wraps
     * long before the last field, which keeps the value stable. String caches its own hash code,
     * so rehashing the same content string after the first call is cheap.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $irhkeybbsnum = this.getIrhkeybbsnum();
        result = result * PRIME + ($irhkeybbsnum == null ? 43 : $irhkeybbsnum.hashCode());
        final Object $fullname = this.getFullname();
        result = result * PRIME + ($fullname == null ? 43 : $fullname.hashCode());
        final Object $pubtime = this.getPubtime();
        result = result * PRIME + ($pubtime == null ? 43 : $pubtime.hashCode());
        final Object $title = this.getTitle();
        result = result * PRIME + ($title == null ? 43 : $title.hashCode());
        final Object $irsrcname = this.getIrsrcname();
        result = result * PRIME + ($irsrcname == null ? 43 : $irsrcname.hashCode());
        final Object $trsabstract = this.getTrsabstract();
        result = result * PRIME + ($trsabstract == null ? 43 : $trsabstract.hashCode());
        final Object $trskeyworks = this.getTrskeyworks();
        result = result * PRIME + ($trskeyworks == null ? 43 : $trskeyworks.hashCode());
        final Object $url = this.getUrl();
        result = result * PRIME + ($url == null ? 43 : $url.hashCode());
        final Object $sitename = this.getSitename();
        result = result * PRIME + ($sitename == null ? 43 : $sitename.hashCode());
        final Object $content = this.getContent();
        result = result * PRIME + ($content == null ? 43 : $content.hashCode());
        final Object $channel = this.getChannel();
        result = result * PRIME + ($channel == null ? 43 : $channel.hashCode());
        final Object $irauthors = this.getIrauthors();
        result = result * PRIME + ($irauthors == null ? 43 : $irauthors.hashCode());
        final Object $groupname = this.getGroupname();
        result = result * PRIME + ($groupname == null ? 43 : $groupname.hashCode());
        final Object $trscustrisk = this.getTrscustrisk();
        result = result * PRIME + ($trscustrisk == null ? 43 : $trscustrisk.hashCode());
        final Object $trssimrank = this.getTrssimrank();
        result = result * PRIME + ($trssimrank == null ? 43 : $trssimrank.hashCode());
        final Object $sid = this.getSid();
        result = result * PRIME + ($sid == null ? 43 : $sid.hashCode());
        final Object $gst = this.getGst();
        result = result * PRIME + ($gst == null ? 43 : $gst.hashCode());
        final Object $savetime = this.getSavetime();
        result = result * PRIME + ($savetime == null ? 43 : $savetime.hashCode());
        return result;
    }

    /**
     * Concatenates all eighteen fields, content included, so logging an instance writes the whole
     * content string; null fields appear as null.
     */
    @Override
    public String toString() {
        return "RiskArticleInfo(irhkeybbsnum=" + this.getIrhkeybbsnum() + ", fullname=" + this.getFullname() + ", pubtime=" + this.getPubtime() + ", title=" + this.getTitle() + ", irsrcname=" + this.getIrsrcname() + ", trsabstract=" + this.getTrsabstract() + ", trskeyworks=" + this.getTrskeyworks() + ", url=" + this.getUrl() + ", sitename=" + this.getSitename() + ", content=" + this.getContent() + ", channel=" + this.getChannel() + ", irauthors=" + this.getIrauthors() + ", groupname=" + this.getGroupname() + ", trscustrisk=" + this.getTrscustrisk() + ", trssimrank=" + this.getTrssimrank() + ", sid=" + this.getSid() + ", gst=" + this.getGst() + ", savetime=" + this.getSavetime() + ")";
    }
}
