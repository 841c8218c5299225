/*
 * Maps key_enterprises rows, which carry only a string primary key and no other column.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;
import lombok.Data;

/**
 * 重点人隶属企业
 */
@Data
@TableName("key_enterprises")
public class KeyEnterprises {
    @TableId
    private String id;
}
