/*
 * Holds one row of the report_info table, keyed by empId rather than a separate id, so the table
 * can hold at most one row per empId value. The report itself is a single string that nothing here
 * parses or checks. equals, hashCode and toString cover all four fields through the getters.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("report_info")
public class ReportInfo {
    /**
     * As the primary key, this is the value that MyBatis-Plus by-id updates and deletes match on.
     * No IdType is given, so the global setting governs a null key on insert.
     */
    @TableId
    private String empId;

    private String empCreditNo;

    /**
     * The whole report is kept as one text value, and any structure inside it is left to the code
     * that writes and reads it.
     */
    private String data;

    /**
     * Save time as a LocalDateTime, which carries no time zone.
     */
    private LocalDateTime savetime;

    public String getEmpId() {
        return this.empId;
    }

    public String getEmpCreditNo() {
        return this.empCreditNo;
    }

    public String getData() {
        return this.data;
    }

    public LocalDateTime getSavetime() {
        return this.savetime;
    }

    public void setEmpId(final String empId) {
        this.empId = empId;
    }

    public void setEmpCreditNo(final String empCreditNo) {
        this.empCreditNo = empCreditNo;
    }

    public void setData(final String data) {
        this.data = data;
    }

    public void setSavetime(final LocalDateTime savetime) {
        this.savetime = savetime;
    }

    /**
     * Null-safe comparison of all four fields in order. Two reports for the same empId still
     * differ if their data or savetime differ.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ReportInfo)) return false;
        final ReportInfo other = (ReportInfo) o;
        if (!other.canEqual(this)) return false;
        final Object this$empId = this.getEmpId();
        final Object other$empId = other.getEmpId();
        if (this$empId == null ? other$empId != null : !this$empId.equals(other$empId)) return false;
        final Object this$empCreditNo = this.getEmpCreditNo();
        final Object other$empCreditNo = other.getEmpCreditNo();
        if (this$empCreditNo == null ? other$empCreditNo != null : !this$empCreditNo.equals(other$empCreditNo))
            return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof ReportInfo;
    }

    /**
     * With all fields null this yields 1*59+43=102, then 6061, 357642 and 21100921, so no overflow
     * occurs for four fields of null.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $empId = this.getEmpId();
        result = result * PRIME + ($empId == null ? 43 : $empId.hashCode());
        final Object $empCreditNo = this.getEmpCreditNo();
        result = result * PRIME + ($empCreditNo == null ? 43 : $empCreditNo.hashCode());
        final Object $data = this.getData();
        result = result * PRIME + ($data == null ? 43 : $data.hashCode());
        final Object $savetime = this.getSavetime();
        result = result * PRIME + ($savetime == null ? 43 : $savetime.hashCode());
        return result;
    }

    /**
     * Includes data in full, so logging an instance writes the entire data string.
     */
    @Override
    public String toString() {
        return "ReportInfo(empId=" + this.getEmpId() + ", empCreditNo=" + this.getEmpCreditNo() + ", data=" + this.getData() + ", savetime=" + this.getSavetime() + ")";
    }
}
