/*
 * Holds one row of the punish_weifa table as a MyBatis-Plus entity keyed by id. It carries two
 * employee identifiers, an execution text and the time the row was saved. Setters store values
 * unchecked, and equals, hashCode and toString read the same five fields through the getters in
 * the same order.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

/**
 * 行政违法
 */
@TableName("punish_weifa")
public class PunishWeifa {
    /**
     * No IdType is set, so the global MyBatis-Plus setting decides what happens when id is left
     * null on insert.
     */
    @TableId
    private String id;

    /**
     * empId and empCreditNo are separate strings with no link between them enforced here, so a row
     * may carry either, both or neither.
     */
    private  String empId;

    private String empCreditNo;

    /**
     * 执行情况
     */
    private String execution;

    /**
     * 存库时间
     */
    private LocalDateTime savetime;

    public String getId() {
        return this.id;
    }

    public String getEmpId() {
        return this.empId;
    }

    public String getEmpCreditNo() {
        return this.empCreditNo;
    }

    public String getExecution() {
        return this.execution;
    }

    public LocalDateTime getSavetime() {
        return this.savetime;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setEmpId(final String empId) {
        this.empId = empId;
    }

    public void setEmpCreditNo(final String empCreditNo) {
        this.empCreditNo = empCreditNo;
    }

    public void setExecution(final String execution) {
        this.execution = execution;
    }

    public void setSavetime(final LocalDateTime savetime) {
        this.savetime = savetime;
    }

    /**
     * Compares the fields null-safely and stops at the first mismatch. savetime takes part, so two
     * copies that differ only in save time are unequal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PunishWeifa)) return false;
        final PunishWeifa other = (PunishWeifa) o;
        // Delegating to the other object's canEqual keeps the result the same whichever side
        // equals is called on when a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$empId = this.getEmpId();
        final Object other$empId = other.getEmpId();
        if (this$empId == null ? other$empId != null : !this$empId.equals(other$empId)) return false;
        final Object this$empCreditNo = this.getEmpCreditNo();
        final Object other$empCreditNo = other.getEmpCreditNo();
        if (this$empCreditNo == null ? other$empCreditNo != null : !this$empCreditNo.equals(other$empCreditNo))
            return false;
        final Object this$execution = this.getExecution();
        final Object other$execution = other.getExecution();
        if (this$execution == null ? other$execution != null : !this$execution.equals(other$execution)) return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof PunishWeifa;
    }

    /**
     * Uses the same 59/43 scheme in equals' field order. With all five fields null the steps give
     * 102, 6061, 357642, 21100921 and finally 1244954382, which is still within int range.
     */
    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $empId = this.getEmpId();
        result = result * PRIME + ($empId == null ? 43 : $empId.hashCode());
        final Object $empCreditNo = this.getEmpCreditNo();
        result = result * PRIME + ($empCreditNo == null ? 43 : $empCreditNo.hashCode());
        final Object $execution = this.getExecution();
        result = result * PRIME + ($execution == null ? 43 : $execution.hashCode());
        final Object $savetime = this.getSavetime();
        result = result * PRIME + ($savetime == null ? 43 : $savetime.hashCode());
        return result;
    }

    /**
     * Prints all five fields in declaration order, with null shown as null.
     */
    @Override
    public String toString() {
        return "PunishWeifa(id=" + this.getId() + ", empId=" + this.getEmpId() + ", empCreditNo=" + this.getEmpCreditNo() + ", execution=" + this.getExecution() + ", savetime=" + this.getSavetime() + ")";
    }
}
