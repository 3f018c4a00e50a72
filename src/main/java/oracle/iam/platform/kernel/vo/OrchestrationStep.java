/*
 * Immutable record of one event-handler step in an orchestration: handler name, sync flag, stage,
 * status, and, when rebuilt from known data, its event id and result.
 */
package oracle.iam.platform.kernel.vo;

import java.io.Serializable;

import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.Stage;

public class OrchestrationStep implements Serializable {

    private static final long serialVersionUID = -4181237772088813957L;

    private final String eventName;
    private final boolean synchronous;
    private final Stage stage;
    private final OrchestrationEngine.EventStatus status;
    private long eventId;
    private Object result;

    /**
     * Describes a step not yet run: status NOTSTARTED, eventId 0 and result null.
     */
    public OrchestrationStep(String eventHandlerName, boolean synchronous,
            Stage stage) {
        this.eventName = eventHandlerName;
        this.synchronous = synchronous;
        this.stage = stage;
        this.status = OrchestrationEngine.EventStatus.NOTSTARTED;
    }

    /**
     * Sets every field, such as for a step that has already run; no setters exist, so these values
     * cannot change afterwards.
     */
    public OrchestrationStep(long eventId, String eventHandlerName,
            boolean synchronous, Stage stage, OrchestrationEngine.EventStatus status,
            Object result) {
        this.eventId = eventId;
        this.eventName = eventHandlerName;
        this.synchronous = synchronous;
        this.stage = stage;
        this.status = status;
        this.result = result;
    }

    public String getEventName() {
        return eventName;
    }

    public boolean isSynchronous() {
        return synchronous;
    }

    public Stage getStage() {
        return stage;
    }

    public OrchestrationEngine.EventStatus getStatus() {
        return status;
    }

    public long getEventId() {
        return eventId;
    }

    public Object getResult() {
        return result;
    }

}
