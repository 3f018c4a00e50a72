package oracle.iam.vo;

import java.io.Serializable;

/**
 * Outcome of an operation done through the unified service: the id of the entity acted on when
 * the operation ran directly, or the id of the request raised for it.
 */
public class OperationResult implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both ids start null and nothing here makes them exclusive; test each for null to tell a
     * direct run from a raised request.
     */
    private String entityId;
    private String requestID;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getRequestID() {
        return requestID;
    }

    public void setRequestID(String requestID) {
        this.requestID = requestID;
    }
}
