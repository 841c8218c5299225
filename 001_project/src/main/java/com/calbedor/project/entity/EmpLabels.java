/*
 * Maps emp_labels rows: an id, a company's credit number and name, a risk value with start and end
 * kept as strings, and the save time.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

import java.time.LocalDateTime;

/**
 * 企业风险标签（每次导入新增一行）
 */
@Data
@TableName("emp_labels")
public class EmpLabels {
    @TableId
    private String id;
    private String empCreditNo;
    private String entName;
    private String risk;
    private String startDate;
    private String endDate;
    private LocalDateTime savetime;
}
