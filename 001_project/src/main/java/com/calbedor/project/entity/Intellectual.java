/*
 * Maps intellectual_info rows: a count in total, items held as a single string, the company id and
 * credit number, an integer type and the save time.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 知识产权信息（classId 183/185/186/187）：id 为企业 id 与 classId 拼接，重复调用时覆盖同一行
 */
@Data
@TableName("intellectual_info")
public class Intellectual {
    @TableId
    private String id;
    private Integer total;
    private String items;
    private String empId;
    private String empCreditNo;
    private Integer type;
    private LocalDateTime savetime;
}
