/*
 * Event data object extended by the kernel's event classes, such as EventImpl. The constructor
 * sets every field. After that, only the status, result and execution time can change, through
 * protected setters open to subclasses and to this package.
 */
package oracle.iam.platform.kernel.impl;

import java.io.Serializable;

import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.Stage;

/**
 * The data of an event: its id, operation, order, stage, sync mode, handler class, status and
 * result, with the time its handler took.
 */
public class BasicEvent implements Event {
    private static final long serialVersionUID = 1L;

    /**
     * Protected, unlike the other fields, so subclasses can read and replace the id directly.
     */
    protected Id eventId;
    private String operation;
    private int order;
    private Stage stage;
    /**
     * Boxed so that it can be left unset; callers read it through isSync rather than directly.
     */
    private Boolean sync;
    private String handlerClass;
    private Event.Status status;
    private Serializable result;
    /**
     * Stays 0.0 until setExecutionTimeInMillis is called.
     */
    private double executionTimeInMillis;

    public BasicEvent(Id eventId, String operation, int order, Stage stage, Boolean sync, String handlerClass,
                      Event.Status status) {
        this.eventId = eventId;
        this.operation = operation;
        this.order = order;
        this.stage = stage;
        this.sync = sync;
        this.handlerClass = handlerClass;
        // A null status becomes NOTSTARTED, so getStatus is non-null right after construction;
        // setStatus can still store null later.
        this.status = (null == status) ? Event.Status.NOTSTARTED : status;
    }

    @Override
    public Id getEventId() {
        return eventId;
    }

    @Override
    public String getOperation() {
        return operation;
    }

    @Override
    public int getOrder() {
        return order;
    }

    @Override
    public Stage getStage() {
        return stage;
    }

    @Override
    public Event.Status getStatus() {
        return status;
    }

    protected void setStatus(Event.Status status) {
        this.status = status;
    }

    /**
     * A missing sync flag counts as synchronous.
     */
    @Override
    public boolean isSync() {
        // For example, Boolean.FALSE gives false, while null and Boolean.TRUE both give true.
        return null == sync || sync.booleanValue();
    }

    @Override
    public String getHandlerClass() {
        return handlerClass;
    }

    @Override
    public Serializable getResult() {
        return result;
    }

    protected void setResult(Serializable result) {
        this.result = result;
    }

    public double getExecutionTimeInMillis() {
        return executionTimeInMillis;
    }

    protected void setExecutionTimeInMillis(double executionTimeInMillis) {
        this.executionTimeInMillis = executionTimeInMillis;
    }

    @Override
    public String toString() {
        // Goes through isSync(), so an event built with a null flag prints "sync:true" rather than
        // "sync:null".
        return new StringBuilder("event:").append(eventId)
                .append(" operation:").append(operation)
                .append(" class:").append(handlerClass)
                .append(" sync:").append(isSync())
                .append(" status:").append(status)
                .append(" stage:").append(stage)
                .append(" order:").append(order).toString();
    }
}
