package oracle.iam.platform.entitymgr.spi.entity;

import java.io.Serializable;

/**
 * One change of an attribute read from a change log: the operation, the attribute type (for
 * example the language of a multi-language value) and the value or values.
 */
public class ModValue implements Serializable {
    private static final long serialVersionUID = 1L;

    public enum Operation {
        ADD,
        DELETE,
        REPLACE
    }

    private final Operation operation;
    private final String type;
    /**
     * Either one value or an array of values; callers must check getClass().isArray() before
     * casting.
     */
    private final Object values;

    public ModValue(Operation operation, String type, Object values) {
        this.operation = operation;
        this.type = type;
        this.values = values;
    }

    public Operation getOperation() {
        return operation;
    }

    public String getType() {
        return type;
    }

    /**
     * @return the value, or an array of values
     */
    public Object getValues() {
        return values;
    }
}
