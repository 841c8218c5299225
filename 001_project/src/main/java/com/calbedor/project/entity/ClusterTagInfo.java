/*
 * Holds one row of the clustertag_info table as a mutable MyBatis-Plus entity keyed by empId, with
 * empCreditNo, industryChain, entQuality and savetime beside it. equals, hashCode and toString all
 * read the five fields through the getters in the same fixed order. Two instances are equal only
 * when every field matches, savetime included.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("clustertag_info")
public class ClusterTagInfo {

    @TableId
    private String empId;
    private String empCreditNo;
    private String industryChain;
    private String entQuality;
    private LocalDateTime savetime;

    public String getEmpId()
    {
        return this.empId;
    }

    public String getEmpCreditNo()
    {
        return this.empCreditNo;
    }

    public String getIndustryChain()
    {
        return this.industryChain;
    }

    public String getEntQuality()
    {
        return this.entQuality;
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

    public void setIndustryChain(final String industryChain)
    {
        this.industryChain = industryChain;
    }

    public void setEntQuality(final String entQuality)
    {
        this.entQuality = entQuality;
    }

    public void setSavetime(final LocalDateTime savetime)
    {
        this.savetime = savetime;
    }

    /**
     * Every field stays null until a setter or the mapper fills it; no field has a default value.
     */
    public ClusterTagInfo()
    {
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof ClusterTagInfo)) return false;
        final ClusterTagInfo other = (ClusterTagInfo) o;
        // canEqual is called on the other object so that a subclass overriding canEqual cannot
        // equal a plain ClusterTagInfo in one direction only, which keeps equals symmetric.
        if (!other.canEqual(this)) return false;
        final Object this$empId = this.getEmpId();
        final Object other$empId = other.getEmpId();
        // Each field test treats two nulls as equal and a null against a value as unequal, and the
        // first mismatch returns false without checking the remaining fields.
        if (this$empId == null ? other$empId != null : !this$empId.equals(other$empId)) return false;
        final Object this$empCreditNo = this.getEmpCreditNo();
        final Object other$empCreditNo = other.getEmpCreditNo();
        if (this$empCreditNo == null ? other$empCreditNo != null : !this$empCreditNo.equals(other$empCreditNo))
            return false;
        final Object this$industryChain = this.getIndustryChain();
        final Object other$industryChain = other.getIndustryChain();
        if (this$industryChain == null ? other$industryChain != null : !this$industryChain.equals(other$industryChain))
            return false;
        final Object this$entQuality = this.getEntQuality();
        final Object other$entQuality = other.getEntQuality();
        if (this$entQuality == null ? other$entQuality != null : !this$entQuality.equals(other$entQuality))
            return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        // Two records with the same empId but different savetime values are still unequal.
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof ClusterTagInfo;
    }

    @Override
    public int hashCode()
    {
        // The hash starts at 1, and for each field it multiplies by 59 and adds the field's hash,
        // or 43 for null; with all five fields null the running value goes 102, 6061, 357642,
        // 21100921, 1244954382.
        final int PRIME = 59;
        int result = 1;
        final Object $empId = this.getEmpId();
        result = result * PRIME + ($empId == null ? 43 : $empId.hashCode());
        final Object $empCreditNo = this.getEmpCreditNo();
        result = result * PRIME + ($empCreditNo == null ? 43 : $empCreditNo.hashCode());
        final Object $industryChain = this.getIndustryChain();
        result = result * PRIME + ($industryChain == null ? 43 : $industryChain.hashCode());
        final Object $entQuality = this.getEntQuality();
        result = result * PRIME + ($entQuality == null ? 43 : $entQuality.hashCode());
        final Object $savetime = this.getSavetime();
        result = result * PRIME + ($savetime == null ? 43 : $savetime.hashCode());
        // The result depends on mutable fields, so an instance must not be changed while it is
        // held in a hash-based set or used as a map key.
        return result;
    }

    @Override
    public String toString()
    {
        // Null fields print as the text null.
        return "ClusterTagInfo(empId=" + this.getEmpId() + ", empCreditNo=" + this.getEmpCreditNo() + ", industryChain=" + this.getIndustryChain() + ", entQuality=" + this.getEntQuality() + ", savetime=" + this.getSavetime() + ")";
    }
}
