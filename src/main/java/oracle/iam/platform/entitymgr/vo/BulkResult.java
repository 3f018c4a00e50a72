/*
 * Collects the outcome of a bulk operation as it runs: each add call appends either to one list or
 * to an id list and its attribute list together. The id and failure getters return new arrays on
 * each call, while the attribute getters return the live lists.
 */
package oracle.iam.platform.entitymgr.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The result of a bulk operation: the entities that succeeded and those still pending, each with
 * its id and attributes (paired by position), the failed ones, and values the operation returns.
 */
public class BulkResult implements Serializable {
    private static final long serialVersionUID = 1L;

    private final List<String> successful = new ArrayList<String>();
    /**
     * Gets an entry only from the two-argument addSuccess, so it lines up with successful by
     * position only when every success is added with attributes.
     */
    private final List<Map<String, Object>> successfulEntityAttrs = new ArrayList<Map<String, Object>>();
    private final List<String> pending = new ArrayList<String>();
    /**
     * Same pairing rule as above, against pending and the two-argument addPending.
     */
    private final List<Map<String, Object>> pendingEntityAttrs = new ArrayList<Map<String, Object>>();
    private final List<FailedResult> failed = new ArrayList<FailedResult>();
    /**
     * Null until setReturnValues is called; every other field starts as an empty list.
     */
    private Map<String, Object> returnValues;

    public BulkResult() {
    }

    public void addSuccess(String entityId) {
        successful.add(entityId);
    }

    public void addSuccess(String entityId, Map<String, Object> attributes) {
        successful.add(entityId);
        successfulEntityAttrs.add(attributes);
    }

    public void addPending(String entityId) {
        pending.add(entityId);
    }

    public void addPending(String entityId, Map<String, Object> attributes) {
        pending.add(entityId);
        pendingEntityAttrs.add(attributes);
    }

    public void addFailed(Map<String, Object> params, Serializable reason) {
        failed.add(new FailedResult(params, reason));
    }

    public void addFailed(String entityId, Map<String, Object> params, Serializable reason) {
        failed.add(new FailedResult(entityId, params, reason));
    }

    public String[] getSuccessful() {
        return successful.toArray(new String[0]);
    }

    /**
     * Live list, so callers can change the stored attribute maps through it.
     */
    public List<Map<String, Object>> getSuccessfulEntityAttrs() {
        return successfulEntityAttrs;
    }

    public String[] getPending() {
        return pending.toArray(new String[0]);
    }

    public List<Map<String, Object>> getPendingEntityAttrs() {
        return pendingEntityAttrs;
    }

    public FailedResult[] getFailed() {
        return failed.toArray(new FailedResult[0]);
    }

    public Map<String, Object> getReturnValues() {
        return returnValues;
    }

    public void setReturnValues(Map<String, Object> returnValues) {
        this.returnValues = returnValues;
    }
}
