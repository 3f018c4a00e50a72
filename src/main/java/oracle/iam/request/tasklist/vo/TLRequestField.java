/*
 * Serializable description of one task-list field: its name, owning entity, declared TYPE, current
 * value and display hints such as widget, length and lookup settings. The value is held as
 * Serializable, and nothing here checks that it matches the TYPE. The boxed Boolean flags allow an
 * unset null state, unlike the primitive attrRef.
 */
package oracle.iam.request.tasklist.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

/**
 * A field an approver fills in: its definition from the data set and the value entered.
 */
public class TLRequestField implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Value types; the constant names are those of the request attribute types.
     */
    public enum TYPE {
        /**
         * These are enum constants, not types, so inside this class the name String in field types
         * still means java.lang.String. Serialization stores constants by name, so renaming one
         * breaks stored data.
         */
        Byte, Double, Integer, String, Short, Long, Date, Boolean, ByteArray, Clob
    }

    protected String name;

    protected String entityName;

    /**
     * Primitive, so it reads false until set and cannot express an unknown state.
     */
    protected boolean attrRef;

    protected TYPE type;

    /**
     * Accepts any Serializable value; keeping it consistent with type is left to the caller.
     */
    protected Serializable data;

    protected String entityType;

    /**
     * Null means the flag was never set, so callers unboxing isHidden, isMasked, isRequired or
     * isMLS must handle null.
     */
    protected Boolean hidden;

    protected Boolean masked;

    protected Boolean required;

    protected String widget;

    /**
     * BigInteger allows lengths beyond the int range; the field is null when no length is given.
     */
    protected BigInteger length;

    protected String lookupCode;

    protected String lookupQuery;

    /**
     * Each entry is a String array whose layout is set by whoever fills it; the getter lazily
     * creates the list and never returns null.
     */
    protected List<String[]> lookupValues;

    protected String itResourceType;

    protected Boolean mls;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String value) {
        this.entityName = value;
    }

    public boolean isAttrRef() {
        return attrRef;
    }

    public void setAttrRef(boolean value) {
        this.attrRef = value;
    }

    public TYPE getType() {
        return type;
    }

    public void setType(TYPE value) {
        this.type = value;
    }

    public Serializable getData() {
        return data;
    }

    public void setData(Serializable value) {
        this.data = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    public Boolean isHidden() {
        return hidden;
    }

    public void setHidden(Boolean value) {
        this.hidden = value;
    }

    public Boolean isMasked() {
        return masked;
    }

    public void setMasked(Boolean value) {
        this.masked = value;
    }

    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean value) {
        this.required = value;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String value) {
        this.widget = value;
    }

    public BigInteger getLength() {
        return length;
    }

    public void setLength(BigInteger value) {
        this.length = value;
    }

    public String getLookupCode() {
        return lookupCode;
    }

    public void setLookupCode(String value) {
        this.lookupCode = value;
    }

    public String getLookupQuery() {
        return lookupQuery;
    }

    public void setLookupQuery(String value) {
        this.lookupQuery = value;
    }

    public List<String[]> getLookupValues() {
        if (lookupValues == null) {
            lookupValues = new ArrayList<String[]>();
        }
        return lookupValues;
    }

    public void setLookupValues(List<String[]> value) {
        this.lookupValues = value;
    }

    /**
     * The accessor names use upper-case ITResourceType and MLS, which differ from the field names
     * itResourceType and mls.
     */
    public String getITResourceType() {
        return itResourceType;
    }

    public void setITResourceType(String value) {
        this.itResourceType = value;
    }

    public Boolean isMLS() {
        return mls;
    }

    public void setMLS(Boolean value) {
        this.mls = value;
    }
}
