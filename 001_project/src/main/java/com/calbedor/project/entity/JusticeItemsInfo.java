/*
 * Maps justice_items_info rows with the same columns as Intellectual and Punish: total count,
 * items as one string, company id, credit number, integer type and save time.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 司法信息明细（classId 169/170/173/208/209/210）：id 为企业 id 与 classId 拼接，重复调用时覆盖同一行
 */
@Data
@TableName("justice_items_info")
public class JusticeItemsInfo {
    @TableId
    private String id;
    private Integer total;
    private String items;
    private String empId;
    private String empCreditNo;
    private Integer type;
    private LocalDateTime savetime;
}
