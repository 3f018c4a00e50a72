package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.Map;

/**
 * One entity of a bulk operation that failed: its id (when it has one), the parameters it was
 * given and the reason.
 */
public class FailedResult implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Null when the failure was built without an id.
     */
    private final String id;
    /**
     * Kept as given, not copied.
     */
    private final Map<String, Object> params;
    /**
     * Serializable, so a BulkResult holding it stays serializable.
     */
    private final Serializable reason;

    public FailedResult(Map<String, Object> params, Serializable reason) {
        this(null, params, reason);
    }

    public FailedResult(String id, Map<String, Object> params, Serializable reason) {
        this.id = id;
        this.params = params;
        this.reason = reason;
    }

    public String getId() {
        return id;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public Serializable getReason() {
        return reason;
    }
}
