package oracle.iam.platform.context.dao;

import oracle.iam.platform.context.ContextManager;

/**
 * One stored value of a context: its name, the ContextAware class that holds it, how it is
 * stored and the stored value (a String, Long or Timestamp).
 */
public class ContextValue {

    public long id;

    public String classname;

    private String name;

    private ContextManager.type type;

    private Object value;

    /**
     * Leaves every field unset; name, type and value are private with no setters, so the
     * four-argument constructor is the only code here that sets them.
     */
    public ContextValue() {
    }

    public ContextValue(String name, String classname, ContextManager.type type, Object value) {
        this.name = name;
        this.classname = classname;
        this.type = type;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public ContextManager.type getType() {
        return type;
    }

    public Object getValue() {
        return value;
    }
}
