/*
 * Lombok-generated request holder; level, page index and page size default to 1, 1 and 10.
 */
package com.calbedor.project.entity.vo;

import lombok.Data;

@Data
public class ReqParam {
    private String chnid;
    private String recid;
    private int level = 1;
    private int pageIndex = 1;
    private int pageSize = 10;
}
