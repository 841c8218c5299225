/*
 * Maps punish_info rows: total is a count, items is one string, and the row also keeps the company
 * id, credit number, an integer type and the save time.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 行政处罚信息（classId 108/109/111/120）：id 为企业 id 与 classId 拼接，重复调用时覆盖同一行
 */
@Data
@TableName("punish_info")
public class Punish {
    @TableId
    private String id;
    private Integer total;
    private String items;
    private String empId;
    private String empCreditNo;
    private Integer type;
    private LocalDateTime savetime;
}
