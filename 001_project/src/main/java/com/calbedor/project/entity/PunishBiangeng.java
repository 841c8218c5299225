/*
 * Holds one row of the punish_biangeng table as a MyBatis-Plus entity, with the table name taken
 * from the class annotation and the primary key from the id field. Setters store values as given
 * and getters return them, with no checks, so null and empty strings are kept as they are. equals,
 * hashCode and toString each read all nine fields through the getters in declaration order. A
 * field added to the class has to be added to all three to keep them consistent.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("punish_biangeng")
public class PunishBiangeng {
    /**
     * No IdType is given on the annotation, so the global MyBatis-Plus setting decides what
     * happens on insert when id is left null.
     */
    @TableId
    private String id;

    private  String empId;

    private String empCreditNo;

    /**
     * Both date fields are plain text and are never parsed, so no format is enforced and equals
     * compares them character by character.
     */
    private String publicDate;

    private String changeDate;

    /**
     * The before and after percentages are also text, so "10%" and "10.0%" count as different
     * values in equals and hashCode.
     */
    private String afterPercent;

    private String beforePercent;

    private String name;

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

    public String getPublicDate() {
        return this.publicDate;
    }

    public String getChangeDate() {
        return this.changeDate;
    }

    public String getAfterPercent() {
        return this.afterPercent;
    }

    public String getBeforePercent() {
        return this.beforePercent;
    }

    public String getName() {
        return this.name;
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

    public void setPublicDate(final String publicDate) {
        this.publicDate = publicDate;
    }

    public void setChangeDate(final String changeDate) {
        this.changeDate = changeDate;
    }

    public void setAfterPercent(final String afterPercent) {
        this.afterPercent = afterPercent;
    }

    public void setBeforePercent(final String beforePercent) {
        this.beforePercent = beforePercent;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setSavetime(final LocalDateTime savetime) {
        this.savetime = savetime;
    }

    /**
     * Compares the fields in declaration order and returns false at the first mismatch. Two null
     * fields count as equal, while a null and a non-null count as different. savetime takes part,
     * so the same record saved at two different moments is not equal.
     */
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PunishBiangeng)) return false;
        final PunishBiangeng other = (PunishBiangeng) o;
        // Asking the other object's canEqual keeps equality symmetric when a subclass overrides
        // canEqual to reject plain PunishBiangeng instances.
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
        final Object this$publicDate = this.getPublicDate();
        final Object other$publicDate = other.getPublicDate();
        if (this$publicDate == null ? other$publicDate != null : !this$publicDate.equals(other$publicDate))
            return false;
        final Object this$changeDate = this.getChangeDate();
        final Object other$changeDate = other.getChangeDate();
        if (this$changeDate == null ? other$changeDate != null : !this$changeDate.equals(other$changeDate))
            return false;
        final Object this$afterPercent = this.getAfterPercent();
        final Object other$afterPercent = other.getAfterPercent();
        if (this$afterPercent == null ? other$afterPercent != null : !this$afterPercent.equals(other$afterPercent))
            return false;
        final Object this$beforePercent = this.getBeforePercent();
        final Object other$beforePercent = other.getBeforePercent();
        if (this$beforePercent == null ? other$beforePercent != null : !this$beforePercent.equals(other$beforePercent))
            return false;
        final Object this$name = this.getName();
        final Object other$name = other.getName();
        if (this$name == null ? other$name != null : !this$name.equals(other$name)) return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    /**
     * Returns true for this class and any subclass; a subclass that adds fields can override it to
     * narrow the match.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof PunishBiangeng;
    }

    /**
     * Folds each field in as result * 59 + fieldHash, using 43 for a null field, in the same order
     * as equals, so equal objects hash alike. With every field null the value runs 102, 6061,
     * 357642 and so on. The int product wraps past the int range from the sixth field onward, and
     * the hash stays stable.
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
        final Object $publicDate = this.getPublicDate();
        result = result * PRIME + ($publicDate == null ? 43 : $publicDate.hashCode());
        final Object $changeDate = this.getChangeDate();
        result = result * PRIME + ($changeDate == null ? 43 : $changeDate.hashCode());
        final Object $afterPercent = this.getAfterPercent();
        result = result * PRIME + ($afterPercent == null ? 43 : $afterPercent.hashCode());
        final Object $beforePercent = this.getBeforePercent();
        result = result * PRIME + ($beforePercent == null ? 43 : $beforePercent.hashCode());
        final Object $name = this.getName();
        result = result * PRIME + ($name == null ? 43 : $name.hashCode());
        final Object $savetime = this.getSavetime();
        result = result * PRIME + ($savetime == null ? 43 : $savetime.hashCode());
        return result;
    }

    /**
     * Lists every field as name=value in declaration order; a null field prints as the word null.
     */
    @Override
    public String toString() {
        return "PunishBiangeng(id=" + this.getId() + ", empId=" + this.getEmpId() + ", empCreditNo=" + this.getEmpCreditNo() + ", publicDate=" + this.getPublicDate() + ", changeDate=" + this.getChangeDate() + ", afterPercent=" + this.getAfterPercent() + ", beforePercent=" + this.getBeforePercent() + ", name=" + this.getName() + ", savetime=" + this.getSavetime() + ")";
    }
}
