package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * Lombok generates getters, setters, equals, hashCode and toString for every field, so renaming a
 * field changes its accessor names and the column MyBatis-Plus maps by default.
 */
@Data
@TableName("value_info")
public class ValueInfo {



    /**
     * Primary key is empId, held as a string, not a generated numeric id.
     */
    @TableId //主键
    private String  empId;   // '用人单位信用编号',
    private String empCreditNo;   // '企业信用社会编号',
    private String cylzs;   // '从业人员数',
    private String  advice;    //'专家打分的建议',
    private String zhjz;   //'综合价值',
    private String tzph ;   //'投资评级',
    /**
     * Arr and List variants are plain strings, so any array or list is kept serialized in one
     * column.
     */
    private  String zskxxArr; // 数组存储
    private String yqyx;
    private String zskxxList; //  列表
    private String rcgx ;   //'人才贡献',
    private String  qzdj;   //'企业确诊等级',
    private String  zscl;   //'知识产权',
    private String  cxnl;   //'创新能力',
    private String  ywzz;   //'研发资质'
    private String zhjzList;   // 列表
    private String nsnl;
    private String zjsl;  // '注册资金'
    private String tzhyd; //投资行业得分
    private String zzdf;   //'资质得分凭证'
    private String zhjzArr; // 数组存储
    private String zskxx;
    private LocalDateTime savetime; //保存时间
}
