package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * @description 基本工商信息 实体
 */
@Data
@TableName("business_info")
public class BusinessInfo {

    /**
     * 唯一标识
     * */
    @TableId
    private String id;

    /**
     * 统一社会信用代码
     * */
    private String creditNo;

    /**
     * 企业类型_名称
     * */
    private String econKind;

    /**
     * 注册
     * */
    private String registCapi;

    /**
     * 标签
     * */
    private String tags;

    /**
     * 归属部门
     * */
    private String belongOrg;

    /**
     * 状态
     * */
    private String status;

    /**
     * 营业开始日期
     * */
    private String termStart;

    /**
     * 英文名称
     * */
    private String format_name;

    /**
     * 曾用名
     * */
    private String historyNames;

    /**
     * 注销日期
     * */
    private String revokeDate;

    /**
     * 经营结束日期
     * */
    private String endDate;

    /**
     * 注册号
     * */
    private String regNo;

    /**
     * 企业类型-代码
     * */
    private String econKindCode;

    /**
     * 行业领域
     * */
    @TableField("domains")
    private String domains;

    /**
     * 品牌大类
     * */
    private String categoryNew;

    /**
     * 住所
     * */
    private String address;

    /**
     * 机构代码
     */
    private String orgNo;

    /**
     * 地域编码
     */
    private String districtCode;

    /**
     * 成立日期
     */
    private String startDate;

    /**
     * 经营范围
     */
    private String scope;

    /**
     * 名称
     */
    private String Name;

    /**
     * 状态
     */
    private String newStatus;

    /**
     * 法定代表人
     */
    private String operName;

    /**
     * 标题
     */
    private String title;

    /**
     * 核准日期
     */
    private String checkDate;

    /**
     * 实缴
     */
    private String actualCapi;

    /**
     * 经营结束日期
     */
    private String termEnd;

    /**
     * 注册资本币种
     */
    private String currencyUnit;

    /**
     * 注销原因
     */
    private String revokeReason;

    /**
     * 品牌小类
     */
    private String typeNew;

    /**
     * 商标类型
     */
    @TableField("business_type")
    private String businessType;

    /**
     * 企业规模-代码
     */
    private String tagSizeCode;

    /**
     * 企业规模-名称
     */
    private String tagSizeName;

    /**
     * 城市
     */
    private String city;

    /**
     * 管理机构所属地
     * */
    private String managementLocation;

    /**
     * 融资债券数量
     * */
    private String bondNum;

    /**
     * 所属国民经济行业名称
     * */
    private String industry;

    /**
     * 债券名称
     * */
    private String bondName;

    /**
     * 报批时间
     * */
    private String approvedTime;

    /**
     * 参保总人数
     * */
    private String socialStaffNum;

    /**
     * 登记机构
     * */
    private String regInstitute;

    /**
     * 评估等级
     * */
    private String percentileScore;

    /**
     * 所属产业链名称列表
     */
    private String industryChain;

    /**
     * 共生标签
     */
    private String entQuality;

    /**
     * 同步时间
     */
    private LocalDateTime savetime;
}
