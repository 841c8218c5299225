/*
 * Maps one row of shareholders_info into a mutable MyBatis-Plus entity keyed by empId, with
 * empCreditNo, an Integer total, a text items field and a savetime. equals, hashCode and toString
 * cover all five fields through the getters in declaration order, and two instances are equal only
 * when every field matches.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("shareholders_info")
public class MajorShareholders {
    @TableId
    private String empId;
    private String empCreditNo;
    /**
     * total is kept apart from items; no check here ties it to what items holds, so a caller that
     * changes one must set the other to match.
     */
    private Integer total;
    /**
     * items is a single String, not a collection; any structure inside it is left to whoever
     * writes and reads it, and equality compares its exact text.
     */
    private String items;
    private LocalDateTime savetime;

    public String getEmpId()
    {
        return this.empId;
    }

    public String getEmpCreditNo()
    {
        return this.empCreditNo;
    }

    public Integer getTotal()
    {
        return this.total;
    }

    public String getItems()
    {
        return this.items;
    }

    public LocalDateTime getSavetime()
    {
        return this.savetime;
    }

    public void setEmpId(final String empId)
    {
        this.empId = empId;
    }

    public void setEmpCreditNo(final String empCreditNo)
    {
        this.empCreditNo = empCreditNo;
    }

    public void setTotal(final Integer total)
    {
        this.total = total;
    }

    public void setItems(final String items)
    {
        this.items = items;
    }

    public void setSavetime(final LocalDateTime savetime)
    {
        this.savetime = savetime;
    }

    /**
     * Every field stays null, total included, until a setter or the mapper fills it.
     */
    public MajorShareholders()
    {
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof MajorShareholders)) return false;
        final MajorShareholders other = (MajorShareholders) o;
        // canEqual is asked of the other object so that a subclass overriding it cannot be equal
        // to a plain MajorShareholders in one direction only.
        if (!other.canEqual(this)) return false;
        final Object this$empId = this.getEmpId();
        final Object other$empId = other.getEmpId();
        if (this$empId == null ? other$empId != null : !this$empId.equals(other$empId)) return false;
        final Object this$empCreditNo = this.getEmpCreditNo();
        final Object other$empCreditNo = other.getEmpCreditNo();
        if (this$empCreditNo == null ? other$empCreditNo != null : !this$empCreditNo.equals(other$empCreditNo))
            return false;
        final Object this$total = this.getTotal();
        final Object other$total = other.getTotal();
        // total is compared by Integer value, so a null total and a total of 0 count as different.
        if (this$total == null ? other$total != null : !this$total.equals(other$total)) return false;
        final Object this$items = this.getItems();
        final Object other$items = other.getItems();
        if (this$items == null ? other$items != null : !this$items.equals(other$items)) return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof MajorShareholders;
    }

    @Override
    public int hashCode()
    {
        // With all five fields null, the steps give 102, 6061, 357642, 21100921 and finally
        // 1244954382, still inside the int range; real string hashes can overflow, and the
        // overflow wraps silently.
        final int PRIME = 59;
        int result = 1;
        final Object $empId = this.getEmpId();
        result = result * PRIME + ($empId == null ? 43 : $empId.hashCode());
        final Object $empCreditNo = this.getEmpCreditNo();
        result = result * PRIME + ($empCreditNo == null ? 43 : $empCreditNo.hashCode());
        final Object $total = this.getTotal();
        result = result * PRIME + ($total == null ? 43 : $total.hashCode());
        final Object $items = this.getItems();
        result = result * PRIME + ($items == null ? 43 : $items.hashCode());
        final Object $savetime = this.getSavetime();
        result = result * PRIME + ($savetime == null ? 43 : $savetime.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // items is printed in full as stored, and null fields appear as the text null.
        return "MajorShareholders(empId=" + this.getEmpId() + ", empCreditNo=" + this.getEmpCreditNo() + ", total=" + this.getTotal() + ", items=" + this.getItems() + ", savetime=" + this.getSavetime() + ")";
    }
}
