package oracle.iam.platform.kernel.impl;

import java.io.Serializable;

import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.Stage;

/**
 * An event a process can run: execute, compensate and cancel its handler.
 */
public abstract class EventImpl extends BasicEvent {
    private static final long serialVersionUID = 1L;

    protected EventImpl(Id eventId, String operation, int order, Stage stage, Boolean sync, String handlerClass,
                        Event.Status status) {
        super(eventId, operation, order, stage, sync, handlerClass, status);
    }

    /**
     * Runs the handler on the target.
     * @param target the orchestration of the process
     * @param result the result the handler was resumed with, null for a new run
     * @return the result of the event
     */
    protected abstract Object execute(Object target, Serializable result);

    /**
     * Subclasses undo the handler's work on the target.
     */
    protected abstract void compensate(Object target);

    protected abstract boolean cancel(Object target);

    /**
     * Both flags are ignored; the result is always toString().
     */
    protected String dump(boolean format, boolean detailed) {
        return toString();
    }
}
