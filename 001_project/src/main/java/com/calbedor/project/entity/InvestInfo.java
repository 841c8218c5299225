/*
 * Maps one row of invest_info into a mutable MyBatis-Plus entity keyed by empId, holding
 * empCreditNo, a single data string and a savetime. equals and hashCode cover all four fields
 * null-safely in declaration order, so records that differ only in savetime are distinct.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("invest_info")
public class InvestInfo {

    @TableId
    private String empId;
    private String empCreditNo;
    /**
     * data is kept as an opaque string; nothing here parses or validates it, and equality compares
     * its exact text.
     */
    private String data;
    private LocalDateTime savetime;

    public String getEmpId()
    {
        return this.empId;
    }

    public String getEmpCreditNo()
    {
        return this.empCreditNo;
    }

    public String getData()
    {
        return this.data;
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

    public void setData(final String data)
    {
        this.data = data;
    }

    public void setSavetime(final LocalDateTime savetime)
    {
        this.savetime = savetime;
    }

    /**
     * Every field stays null until a setter or the mapper fills it.
     */
    public InvestInfo()
    {
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof InvestInfo)) return false;
        final InvestInfo other = (InvestInfo) o;
        // canEqual is checked on the other object so that a subclass overriding it cannot make
        // equality hold in one direction only.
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
        // A null data and an empty data string are unequal, because only two nulls count as a
        // match.
        if (this$data == null ? other$data != null : !this$data.equals(other$data)) return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof InvestInfo;
    }

    @Override
    public int hashCode()
    {
        // With all four fields null, the multiply-by-59, add-43 steps give 102, 6061, 357642 and
        // finally 21100921.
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

    @Override
    public String toString()
    {
        // data is printed in full, however long it is.
        return "InvestInfo(empId=" + this.getEmpId() + ", empCreditNo=" + this.getEmpCreditNo() + ", data=" + this.getData() + ", savetime=" + this.getSavetime() + ")";
    }
}
