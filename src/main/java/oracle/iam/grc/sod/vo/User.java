package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * A user to be analysed, described by its attributes.
 */
public class User implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stored as given; input() passes a freshly copied array.
     */
    private Attribute[] attributes;

    public Attribute[] getAttributes() {
        return attributes;
    }

    public void setAttributes(Attribute[] attributes) {
        this.attributes = attributes;
    }
}
