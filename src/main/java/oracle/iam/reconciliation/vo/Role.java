package oracle.iam.reconciliation.vo;

import java.io.Serializable;

/**
 * A role a reconciliation event matched or is linked to.
 */
public class Role implements Serializable {

    private static final long serialVersionUID = 1L;

    private final long id;

    private final String name;

    /**
     * Immutable: both fields are final and have no setters. The name is not checked for null.
     */
    public Role(long id, String name) {
        this.id = id;
        this.name = name;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
