/*
 * Serializable holder for an account that a reconciliation event relates to, together with its
 * owner. Each field has a plain getter and setter with no checks, and every field starts as null
 * until it is set.
 */
package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * An account a reconciliation event matched or is linked to, with its owner.
 */
public class Account implements Serializable {

    private static final long serialVersionUID = 1L;

    protected Long acctID;

    protected Long xlOrcKey;

    /**
     * The owner fields are independent of each other: setting ownerType does not fill ownerName or
     * ownerLoginId, so callers set each one they need.
     */
    protected String ownerType;

    protected String ownerName;

    protected String ownerLoginId;

    protected String descriptiveData;

    public Long getAcctID() {
        return acctID;
    }

    /**
     * Setters store the given value as is, null included, with no validation.
     */
    public void setAcctID(Long value) {
        this.acctID = value;
    }

    public Long getXlOrcKey() {
        return xlOrcKey;
    }

    public void setXlOrcKey(Long value) {
        this.xlOrcKey = value;
    }

    public String getOwnerType() {
        return ownerType;
    }

    public void setOwnerType(String value) {
        this.ownerType = value;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String value) {
        this.ownerName = value;
    }

    public String getOwnerLoginId() {
        return ownerLoginId;
    }

    public void setOwnerLoginId(String value) {
        this.ownerLoginId = value;
    }

    public String getDescriptiveData() {
        return descriptiveData;
    }

    public void setDescriptiveData(String value) {
        this.descriptiveData = value;
    }
}
