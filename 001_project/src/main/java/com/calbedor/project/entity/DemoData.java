package com.calbedor.project.entity;

import lombok.Data;

/**
 * 企业名单 excel 的一行（第一列为企业名称）
 */
@Data
public class DemoData {
    /**
     * Only the first column of each sheet row is mapped here.
     */
    private String name;
}
