/*
 * Holds one stored property, a name and value linked to its Sdc metadata, plus a data level and
 * created, updated, note and row-version audit fields. All state is set through plain setters, and
 * clone returns a copy that shares its referenced objects with the original.
 */
package oracle.iam.configservice.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * holds the properties for a given module.
 */

public class Sdp implements Serializable, Cloneable {
    private Long key;
    /**
     * A reference to the metadata object, not a copy; changes made through getSdc are seen by
     * every Sdp and clone that holds it.
     */
    private Sdc sdc;
    private String propName;
    private String propValue;
    private short dataLevel;
    private Date createdOn;
    private String createdBy;
    private Date updatedOn;
    private String updatedBy;
    private String note;
    /**
     * The array is stored and returned as is, so callers share it with this object.
     */
    private byte[] rowVersion;

    public Sdp() {
        super();
    }

    public void setKey(Long key) {
        this.key = key;
    }

    public Long getkey() {
        return key;
    }

    public void setSdc(Sdc sdc) {
        this.sdc = sdc;
    }

    public Sdc getSdc() {
        return sdc;
    }

    public void setPropName(String propName) {
        this.propName = propName;
    }

    public String getPropName() {
        return propName;
    }

    public void setPropValue(String propValue) {
        this.propValue = propValue;
    }

    public String getPropValue() {
        return propValue;
    }

    public void setDataLevel(short dataLevel) {
        this.dataLevel = dataLevel;
    }

    public short getDataLevel() {
        return dataLevel;
    }

    public void setCreatedOn(Date createdOn) {
        this.createdOn = createdOn;
    }

    public Date getCreatedOn() {
        return createdOn;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setUpdatedOn(Date updatedOn) {
        this.updatedOn = updatedOn;
    }

    public Date getUpdatedOn() {
        return updatedOn;
    }

    public void setUpdatedBy(String updatedBy) {
        this.updatedBy = updatedBy;
    }

    public String getUpdatedBy() {
        return updatedBy;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public void setRowVersion(byte[] rowVersion) {
        this.rowVersion = rowVersion;
    }

    public byte[] getRowVersion() {
        return rowVersion;
    }

    /**
     * Only the key, name and value are shown; the audit fields and the linked Sdc are left out.
     */
    public String toString() {
        return "Sdp [key=" + key + ", propName=" + propName + ", propValue=" + propValue + "]";
    }

    public Object clone() throws CloneNotSupportedException {
        // super.clone already copies each field, so the copy shares the same Sdc, Date and byte
        // array instances with this object, and changing one through either object shows in the
        // other.
        Sdp clone = (Sdp) super.clone();
        clone.setKey(this.key);
        clone.setSdc(this.sdc);
        clone.setPropName(this.propName);
        clone.setPropValue(this.propValue);
        clone.setDataLevel(this.dataLevel);
        clone.setCreatedOn(this.createdOn);
        clone.setCreatedBy(this.createdBy);
        clone.setUpdatedOn(this.updatedOn);
        clone.setUpdatedBy(this.updatedBy);
        clone.setNote(this.note);
        clone.setRowVersion(this.rowVersion);
        return clone;
    }
}
