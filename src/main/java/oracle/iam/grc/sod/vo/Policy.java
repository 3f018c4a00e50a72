package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * A violated policy, described by its attributes (for example Name and Expression).
 */
public class Policy implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the setter stores the caller's array as given, without a copy.
     */
    private Attribute[] attributes;

    public Attribute[] getAttributes() {
        return attributes;
    }

    public void setAttributes(Attribute[] attributes) {
        this.attributes = attributes;
    }
}
