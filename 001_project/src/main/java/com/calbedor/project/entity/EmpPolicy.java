/*
 * Holds one row of the emppolicy_info table as a mutable MyBatis-Plus entity keyed by id, with
 * doctitle, docurl, docsource, pubdate, dochtmlcon and savetime columns. equals, hashCode and
 * toString read the seven fields through the getters in one fixed order. Equality requires every
 * field to match, including the possibly long dochtmlcon text.
 */
package com.calbedor.project.entity;

import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableName;

import java.time.LocalDateTime;

@TableName("emppolicy_info")
public class EmpPolicy {

    /**
     * id is the primary key column; as a String it takes any text, and nothing here checks its
     * format.
     */
    @TableId
    private String id;
    private String doctitle;
    private String docurl;
    private String docsource;
    /**
     * pubdate is plain text, unlike savetime, so it is never parsed here and equals compares it
     * character by character; two differently written forms of the same value are unequal.
     */
    private String pubdate;
    /**
     * dochtmlcon is one String, and both equals and hashCode walk its full length on each call, so
     * their cost grows with the stored content.
     */
    private String dochtmlcon;
    private LocalDateTime savetime;

    public String getId()
    {
        return this.id;
    }

    public String getDoctitle()
    {
        return this.doctitle;
    }

    public String getDocurl()
    {
        return this.docurl;
    }

    public String getDocsource()
    {
        return this.docsource;
    }

    public String getPubdate()
    {
        return this.pubdate;
    }

    public String getDochtmlcon()
    {
        return this.dochtmlcon;
    }

    public LocalDateTime getSavetime()
    {
        return this.savetime;
    }

    public void setId(final String id)
    {
        this.id = id;
    }

    public void setDoctitle(final String doctitle)
    {
        this.doctitle = doctitle;
    }

    public void setDocurl(final String docurl)
    {
        this.docurl = docurl;
    }

    public void setDocsource(final String docsource)
    {
        this.docsource = docsource;
    }

    public void setPubdate(final String pubdate)
    {
        this.pubdate = pubdate;
    }

    public void setDochtmlcon(final String dochtmlcon)
    {
        this.dochtmlcon = dochtmlcon;
    }

    public void setSavetime(final LocalDateTime savetime)
    {
        this.savetime = savetime;
    }

    /**
     * Every field stays null until a setter or the mapper fills it.
     */
    public EmpPolicy()
    {
    }

    @Override
    public boolean equals(final Object o)
    {
        if (o == this) return true;
        if (!(o instanceof EmpPolicy)) return false;
        final EmpPolicy other = (EmpPolicy) o;
        // canEqual is asked of the other object, so a subclass that overrides canEqual cannot be
        // equal to a plain EmpPolicy in only one direction.
        if (!other.canEqual(this)) return false;
        final Object this$id = this.getId();
        final Object other$id = other.getId();
        // A null id equals only another null id; a null against any value returns false at once.
        if (this$id == null ? other$id != null : !this$id.equals(other$id)) return false;
        final Object this$doctitle = this.getDoctitle();
        final Object other$doctitle = other.getDoctitle();
        if (this$doctitle == null ? other$doctitle != null : !this$doctitle.equals(other$doctitle)) return false;
        final Object this$docurl = this.getDocurl();
        final Object other$docurl = other.getDocurl();
        if (this$docurl == null ? other$docurl != null : !this$docurl.equals(other$docurl)) return false;
        final Object this$docsource = this.getDocsource();
        final Object other$docsource = other.getDocsource();
        if (this$docsource == null ? other$docsource != null : !this$docsource.equals(other$docsource)) return false;
        final Object this$pubdate = this.getPubdate();
        final Object other$pubdate = other.getPubdate();
        if (this$pubdate == null ? other$pubdate != null : !this$pubdate.equals(other$pubdate)) return false;
        final Object this$dochtmlcon = this.getDochtmlcon();
        final Object other$dochtmlcon = other.getDochtmlcon();
        if (this$dochtmlcon == null ? other$dochtmlcon != null : !this$dochtmlcon.equals(other$dochtmlcon))
            return false;
        final Object this$savetime = this.getSavetime();
        final Object other$savetime = other.getSavetime();
        // LocalDateTime equality is exact down to the nanosecond, so the same document saved at
        // two moments compares unequal.
        if (this$savetime == null ? other$savetime != null : !this$savetime.equals(other$savetime)) return false;
        return true;
    }

    protected boolean canEqual(final Object other)
    {
        return other instanceof EmpPolicy;
    }

    @Override
    public int hashCode()
    {
        // With seven fields the running value passes the int range: after five all-null steps it
        // is 1244954382, and the next multiply by 59 wraps silently. The result is still the same
        // for equal objects, which is all a hash needs.
        final int PRIME = 59;
        int result = 1;
        final Object $id = this.getId();
        result = result * PRIME + ($id == null ? 43 : $id.hashCode());
        final Object $doctitle = this.getDoctitle();
        result = result * PRIME + ($doctitle == null ? 43 : $doctitle.hashCode());
        final Object $docurl = this.getDocurl();
        result = result * PRIME + ($docurl == null ? 43 : $docurl.hashCode());
        final Object $docsource = this.getDocsource();
        result = result * PRIME + ($docsource == null ? 43 : $docsource.hashCode());
        final Object $pubdate = this.getPubdate();
        result = result * PRIME + ($pubdate == null ? 43 : $pubdate.hashCode());
        final Object $dochtmlcon = this.getDochtmlcon();
        result = result * PRIME + ($dochtmlcon == null ? 43 : $dochtmlcon.hashCode());
        final Object $savetime = this.getSavetime();
        result = result * PRIME + ($savetime == null ? 43 : $savetime.hashCode());
        return result;
    }

    @Override
    public String toString()
    {
        // dochtmlcon is embedded in full, so the returned string is at least as long as the stored
        // HTML text.
        return "EmpPolicy(id=" + this.getId() + ", doctitle=" + this.getDoctitle() + ", docurl=" + this.getDocurl() + ", docsource=" + this.getDocsource() + ", pubdate=" + this.getPubdate() + ", dochtmlcon=" + this.getDochtmlcon() + ", savetime=" + this.getSavetime() + ")";
    }
}
