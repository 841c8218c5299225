/*
 * Maps one row of justice_info into a mutable MyBatis-Plus entity keyed by empId, carrying
 * empCreditNo, nine Integer fields and a savetime. equals, hashCode and toString each walk all
 * twelve fields through the getters in declaration order. Nothing here relates total to the other
 * numbers or limits any value to a range; the entity only stores what it is given.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("justice_info")
public class Justice {

    /**
     * empId is the primary key column, yet equals still compares all twelve fields.
     */
    @TableId
    private String empId;
    private String empCreditNo;
    /**
     * The Integer wrapper lets a value be null, so a missing value stays distinct from 0; code
     * that unboxes one of these getters into an int throws NullPointerException when the field is
     * null.
     */
    private Integer fygg;
    private Integer shixin;
    private Integer ktgg;
    private Integer consumerResult;
    /**
     * total is stored on its own; no code here computes it from, or checks it against, fygg,
     * shixin, ktgg or the others, so it can disagree with them.
     */
    private Integer total;
    private Integer cpws;
    private Integer terminationCaseResult;
    private Integer lian;
    private Integer zxgg;
    private LocalDateTime savetime;

    public String getEmpId()
    {
        return this.empId;
    }

    public String getEmpCreditNo()
    {
        return this.empCreditNo;
    }

    public Integer getFygg()
    {
        return this.fygg;
    }

    public Integer getShixin()
    {
        return this.shixin;
    }

    public Integer getKtgg()
    {
        return this.ktgg;
    }

    public Integer getConsumerResult()
    {
        return this.consumerResult;
    }

    public Integer getTotal()
    {
        return this.total;
    }

    public Integer getCpws()
    {
        return this.cpws;
    }

    public Integer getTerminationCaseResult()
    {
        return this.terminationCaseResult;
    }

    public Integer getLian()
    {
        return this.lian;
    }

    public Integer getZxgg()
    {
        return this.zxgg;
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

    public void setFygg(final Integer fygg)
    {
        this.fygg = fygg;
    }

    public void setShixin(final Integer shixin)
    {
        this.shixin = shixin;
    }

    public void setKtgg(final Integer ktgg)
    {
        this.ktgg = ktgg;
    }

    public void setConsumerResult(final Integer consumerResult)
    {
        this.consumerResult = consumerResult;
    }

    public void setTotal(final Integer total)
    {
        this.total = total;
    }

    public void setCpws(final Integer cpws)
    {
        this.cpws = cpws;
    }

    public void setTerminationCaseResult(final Integer terminationCaseResult)
    {
        this.terminationCaseResult = terminationCaseResult;
    }

    public void setLian(final Integer lian)
    {
        this.lian = lian;
    }

    public void setZxgg(final Integer zxgg)
    {
        this.zxgg = zxgg;
    }

    public void setSavetime(final LocalDateTime savetime)
    {
        this.savetime = savetime;
    }

    /**
     * Every field, including each Integer, stays null rather than 0 until it is set.
     */
    public Justice()
    {
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof Justice)) return false;
        final Justice other = (Justice) o;
        // canEqual is called on the other object, which keeps equals symmetric if a subclass
        // overrides canEqual.
        if (!other.canEqual(this)) return false;
        final Object this$empId = this.getEmpId();
        final Object other$empId = other.getEmpId();
        // A null against a value returns false immediately, and later fields are not examined.
        if (this$empId == null ? other$empId != null : !this$empId.equals(other$empId)) return false;
        final Object this$empCreditNo = this.getEmpCreditNo();
        final Object other$empCreditNo = other.getEmpCreditNo();
        if (this$empCreditNo == null ? other$empCreditNo != null : !this$empCreditNo.equals(other$empCreditNo))
            return false;
        final Object this$fygg = this.getFygg();
        final Object other$fygg = other.getFygg();
        // Integer.equals compares values rather than references, so two separate Integer objects
        // both holding 1000 still match; a null fygg against 0 does not.
        if (this$fygg == null ? other$fygg != null : !this$fygg.equals(other$fygg)) return false;
        final Object this$shixin = this.getShixin();
        final Object other$shixin = other.getShixin();
        if (this$shixin == null ? other$shixin != null : !this$shixin.equals(other$shixin)) return false;
        final Object this$ktgg = this.getKtgg();
        final Object other$ktgg = other.getKtgg();
        if (this$ktgg == null ? other$ktgg != null : !this$ktgg.equals(other$ktgg)) return false;
        final Object this$consumerResult = this.getConsumerResult();
        final Object other$consumerResult = other.getConsumerResult();
        if (this$consumerResult == null ? other$consumerResult != null : !this$consumerResult.equals(other$consumerResult))
            return false;
        final Object this$total = this.getTotal();
        final Object other$total = other.getTotal();
        if (this$total == null ? other$total != null : !this$total.equals(other$total)) return false;
        final Object this$cpws = this.getCpws();
        final Object other$cpws = other.getCpws();
        if (this$cpws == null ? other$cpws != null : !this$cpws.equals(other$cpws)) return false;
        final Object this$terminationCaseResult = this.getTerminationCaseResult();
        final Object other$terminationCaseResult = other.getTerminationCaseResult();
        // The ternary runs the same null-safe test as every other field: two nulls pass, one null
        // fails, and otherwise the value decides.
        if (this$terminationCaseResult == null ? other$terminationCaseResult != null : !this$terminationCaseResult.equals(other$terminationCaseResult))
            return false;
        final Object this$lian = this.getLian();
        final Object other$lian = other.getLian();
        if (this$lian == null ? other$lian != null : !this$lian.equals(other$lian)) return false;
        final Object this$zxgg = this.getZxgg();
        final Object other$zxgg = other.getZxgg();
        if (this$zxgg == null ? other$zxgg != null : !this$zxgg.equals(other$zxgg)) return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        // savetime must match exactly, to the nanosecond, so two saves of identical counts at
        // different moments are unequal.
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof Justice;
    }

    @Override
    public int hashCode()
    {
        // Twelve rounds of multiplying by 59 overflow int and wrap silently; the result is still
        // deterministic, so equal objects always get equal hashes.
        final int PRIME = 59;
        int result = 1;
        final Object $empId = this.getEmpId();
        result = result * PRIME + ($empId == null ? 43 : $empId.hashCode());
        final Object $empCreditNo = this.getEmpCreditNo();
        result = result * PRIME + ($empCreditNo == null ? 43 : $empCreditNo.hashCode());
        final Object $fygg = this.getFygg();
        // A null adds 43, while an Integer 0 adds its own hash of 0, so a null fygg and a zero
        // fygg give different terms, in line with equals treating them as different.
        result = result * PRIME + ($fygg == null ? 43 : $fygg.hashCode());
        final Object $shixin = this.getShixin();
        result = result * PRIME + ($shixin == null ? 43 : $shixin.hashCode());
        final Object $ktgg = this.getKtgg();
        result = result * PRIME + ($ktgg == null ? 43 : $ktgg.hashCode());
        final Object $consumerResult = this.getConsumerResult();
        result = result * PRIME + ($consumerResult == null ? 43 : $consumerResult.hashCode());
        final Object $total = this.getTotal();
        result = result * PRIME + ($total == null ? 43 : $total.hashCode());
        final Object $cpws = this.getCpws();
        result = result * PRIME + ($cpws == null ? 43 : $cpws.hashCode());
        final Object $terminationCaseResult = this.getTerminationCaseResult();
        result = result * PRIME + ($terminationCaseResult == null ? 43 : $terminationCaseResult.hashCode());
        final Object $lian = this.getLian();
        result = result * PRIME + ($lian == null ? 43 : $lian.hashCode());
        final Object $zxgg = this.getZxgg();
        result = result * PRIME + ($zxgg == null ? 43 : $zxgg.hashCode());
        final Object $savetime = this.getSavetime();
        result = result * PRIME + ($savetime == null ? 43 : $savetime.hashCode());
        // The hash reads mutable fields, so an instance must not be changed while it serves as a
        // key in a hash-based map or set.
        return result;
    }

    @Override
    public String toString()
    {
        // Unset numbers print as null, not 0, which shows whether a value was ever filled.
        return "Justice(empId=" + this.getEmpId() + ", empCreditNo=" + this.getEmpCreditNo() + ", fygg=" + this.getFygg() + ", shixin=" + this.getShixin() + ", ktgg=" + this.getKtgg() + ", consumerResult=" + this.getConsumerResult() + ", total=" + this.getTotal() + ", cpws=" + this.getCpws() + ", terminationCaseResult=" + this.getTerminationCaseResult() + ", lian=" + this.getLian() + ", zxgg=" + this.getZxgg() + ", savetime=" + this.getSavetime() + ")";
    }
}
