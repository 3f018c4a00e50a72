package oracle.iam.configservice.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * Object to hold the metadata for a Sdp property.
 * 
 */

public class Sdc implements Serializable, Cloneable {
    
    /** The key used to identify this property */
    private String sdcKey;
    
    /** The name to be displayed for this property */
    private String sdcName;
    
    /** The Variant datatype of this Property */
    private String sdcVariantType;
    
    /** Maximum length of this property */
    private Long sdcSqlLength;
    
    /** The display label for this property when rendering something like a form */
    private String sdcLabel;
    
    /** The field type to be used when rendering a form */
    private String sdcFieldType;
    
    /** Whether this property is marked as a default value  */
    private String sdcDefault;
    
    /** The storage reference for the above default field.  This is the default value for this property */
    private String sdcDefaultValue;
    
    /** If this property is to be encrypted or not */
    private String sdcEncrypted;
    
    /** The date this property was last updated */
    private Date sdcUpdate;
    
    /** Who updated this property last */
    private String sdcUpdateby;

    /**
     * Kept apart from sdcKey; clone() copies both.
     */
    private String sdkKey;

    private Integer sdcVersion;

    private Integer sdcOrder;

    private short sdcDataLevel;

    private Date sdcCreate;
    
    private String sdcCreateby;

    private String sdcNote;
    
    /**
     * Opaque row-version bytes. They are shared by reference, not copied, both by the setter and
     * by clone().
     */
    private byte[] sdcRowVersion;

    public Sdc() {
        super();
    }
    
    /**
     * @return The default field.
     */
    public String getSdcDefault() {
        return sdcDefault;
    }
    
    /**
     * @return The default value.
     */
    public String getSdcDefaultValue() {
        return sdcDefaultValue;
    }
    
    /**
     * @return Whether this is an encrypted property or not.
     */
    public String getSdcEncrypted() {
        return sdcEncrypted;
    }
    
    /**
     * @return The field type associated with this property.
     */
    public String getSdcFieldType() {
        return sdcFieldType;
    }
    
    /**
     * @return The key for this property.
     */
    public String getSdcKey() {
        return sdcKey;
    }
    
    /**
     * @return The label for this property.
     */
    public String getSdcLabel() {
        return sdcLabel;
    }
    
    /**
     * @return The name of this property
     */
    public String getSdcName() {
        return sdcName;
    }
    
    /**
     * @return The maximum length for this property
     */
    public Long getSdcSqlLength() {
        return sdcSqlLength;
    }
    
    /**
     * @return The date this property was last updated
     */
    public Date getSdcUpdate() {
        return sdcUpdate;
    }
    
    /**
     * @return Who last updated this property
     */
    public String getSdcUpdateby() {
        return sdcUpdateby;
    }
    
    /**
     * @return The variant type of this property
     */
    public String getSdcVariantType() {
        return sdcVariantType;
    }
    
    /**
     * Sets whether this is a default value or not.
     * 
     * @param aSdc_default
     */
    public void setSdcDefault(String aSdc_default) {
        sdcDefault = aSdc_default;
    }
    
    /**
     * Sets the default value for this property.
     * 
     * @param aSdc_default_value
     */
    public void setSdcDefaultValue(String aSdc_default_value) {
        sdcDefaultValue = aSdc_default_value;
    }
    
    /**
     * Sets whether this property should be encrypted or not.
     * 
     * @param aSdc_encrypted
     */
    public void setSdcEncrypted(String aSdc_encrypted) {
        sdcEncrypted = aSdc_encrypted;
    }
    
    /**
     * Sets the field type used for rendering this property.
     * 
     * @param aSdc_field_type
     */
    public void setSdcFieldType(String aSdc_field_type) {
        sdcFieldType = aSdc_field_type;
    }
    
    /**
     * Sets the Key for this property.
     * 
     * @param aSdc_key
     */
    public void setSdcKey(String aSdc_key) {
        sdcKey = aSdc_key;
    }
    
    /**
     * Sets the label for this property.
     * 
     * @param aSdc_label
     */
    public void setSdcLabel(String aSdc_label) {
        sdcLabel = aSdc_label;
    }
    
    /**
     * Sets the name for this property.
     * 
     * @param aSdc_name
     */
    public void setSdcName(String aSdc_name) {
        sdcName = aSdc_name;
    }
    
    /**
     * Sets the maximum length for this property.
     * 
     * @param aSdc_sql_length
     */
    public void setSdcSqlLength(Long aSdc_sql_length) {
        sdcSqlLength = aSdc_sql_length;
    }
    
    /**
     * Sets the date this property was last updated.
     * 
     * @param aSdc_update
     */
    public void setSdcUpdate(Date aSdc_update) {
        sdcUpdate = aSdc_update;
    }
    
    /**
     * Sets who last updated this property.
     * 
     * @param aSdc_updateby
     */
    public void setSdcUpdateby(String aSdc_updateby) {
        sdcUpdateby = aSdc_updateby;
    }
    
    /**
     * Sets the variant type for this property.
     * 
     * @param aSdc_variant_type
     */
    public void setSdcVariantType(String aSdc_variant_type) {
        sdcVariantType = aSdc_variant_type;
    }
    
    /**
     * Returns the key, name, label and maximum length of this Sdc in a readable format.
     * 
     * @return <code>String</code>
     */
    public String toString() {
        // Writes fields with no separator between them, for example "sdcKey = 1sdcName = x". Only
        // the key, name, label and length appear.
        StringBuffer sb = new StringBuffer();
        sb.append("sdcKey = ").append(sdcKey);
        sb.append("sdcName = ").append(sdcName);
        sb.append("sdcLabel = ").append(sdcLabel);
        sb.append("sdcSqlLength = ").append(sdcSqlLength);
        return sb.toString();
    }

    /**
     * super.clone() already copies every field. The setter calls below assign the same values
     * again, so references such as Date objects and the row-version array stay shared with the
     * original.
     */
    public Object clone() throws CloneNotSupportedException {
        Sdc clone = (Sdc) super.clone();
        clone.setSdcDefault(this.sdcDefault);
        clone.setSdcDefaultValue(this.sdcDefaultValue);
        clone.setSdcEncrypted(this.sdcEncrypted);
        clone.setSdcFieldType(this.sdcFieldType);
        clone.setSdcKey(this.sdcKey);
        clone.setSdcLabel(this.sdcLabel);
        clone.setSdcName(this.sdcName);
        clone.setSdcSqlLength(this.sdcSqlLength);
        clone.setSdcUpdate(this.sdcUpdate);
        clone.setSdcUpdateby(this.sdcUpdateby);
        clone.setSdcVariantType(this.sdcVariantType);
        clone.setSdkKey(this.sdkKey);
        clone.setSdcOrder(this.sdcOrder);
        clone.setSdcVersion(this.sdcVersion);
        clone.setSdcDataLevel(this.sdcDataLevel);
        clone.setSdcCreate(this.sdcCreate);
        clone.setSdcCreateby(this.sdcCreateby);
        // Note is set through setSdcNode; getSdcNote reads the same field.
        clone.setSdcNode(this.sdcNote);
        clone.setSdcRowVersion(this.sdcRowVersion);
        return clone;
    }

    public void setSdkKey(String sdkKey) {
        this.sdkKey = sdkKey;
    }

    public String getSdkKey() {
        return sdkKey;
    }

    public void setSdcOrder(Integer sdcOrder) {
        this.sdcOrder = sdcOrder;
    }

    public Integer getSdcOrder() {
        return sdcOrder;
    }

    public void setSdcVersion(Integer sdcVersion) {
        this.sdcVersion = sdcVersion;
    }

    public Integer getSdcVersion() {
        return sdcVersion;
    }

    public void setSdcDataLevel(short sdcDataLevel) {
        this.sdcDataLevel = sdcDataLevel;
    }

    public short getSdcDataLevel() {
        return sdcDataLevel;
    }

    public void setSdcCreate(Date sdcCreate) {
        this.sdcCreate = sdcCreate;
    }

    public Date getSdcCreate() {
        return sdcCreate;
    }

    public void setSdcCreateby(String sdcCreateby) {
        this.sdcCreateby = sdcCreateby;
    }

    public String getSdcCreateby() {
        return sdcCreateby;
    }

    /**
     * Despite the "Node" name, this sets the note field.
     */
    public void setSdcNode(String sdcNote) {
        this.sdcNote = sdcNote;
    }

    public String getSdcNote() {
        return sdcNote;
    }

    public void setSdcRowVersion(byte[] sdcRowVersion) {
        this.sdcRowVersion = sdcRowVersion;
    }

    public byte[] getSdcRowVersion() {
        return sdcRowVersion;
    }
}
