package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * A duty of a violation: a leaf duty carries attributes, a composite duty carries its duty
 * objects.
 */
public class Duty implements Serializable {

    private static final long serialVersionUID = 1L;

    private String dutyType;
    private Attribute[] attributes;
    /**
     * Composite duties may nest further composite duties, so walking them needs recursion; either
     * array may be null.
     */
    private Duty[] dutyObjects;

    public String getDutyType() {
        return dutyType;
    }

    public void setDutyType(String dutyType) {
        this.dutyType = dutyType;
    }

    public Attribute[] getAttributes() {
        return attributes;
    }

    public void setAttributes(Attribute[] attributes) {
        this.attributes = attributes;
    }

    public Duty[] getDutyObjects() {
        return dutyObjects;
    }

    public void setDutyObjects(Duty[] dutyObjects) {
        this.dutyObjects = dutyObjects;
    }
}
