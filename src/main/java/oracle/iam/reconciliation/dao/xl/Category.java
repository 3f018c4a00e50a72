package oracle.iam.reconciliation.dao.xl;

import java.io.Serializable;

/**
 * A role category row, read by key or by name.
 */
public class Category implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each public constructor sets only one of id and name. The other stays null, and there are no
     * setters.
     */
    private Long id;
    private String name;

    protected Category() {
    }

    public Category(Long id) {
        this.id = id;
    }

    public Category(String name) {
        this.name = name;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
