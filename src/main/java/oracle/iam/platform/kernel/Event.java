/*
 * A read-only view of one handler step of a process.
 */
package oracle.iam.platform.kernel;

import java.io.Serializable;

/**
 * One handler step of a process.
 */
public interface Event extends Serializable {

    /**
     * These constant names must stay equal to those of OrchestrationEngine.EventStatus, which
     * converts between the two by name.
     */
    public enum Status {
        NOTSTARTED,
        ACTIVE,
        PENDING,
        COMPLETED,
        FAILED,
        CANCELLED,
        COMPENSATED
    }

    Id getEventId();

    String getOperation();

    int getOrder();

    Stage getStage();

    Status getStatus();

    boolean isSync();

    String getHandlerClass();

    Serializable getResult();
}
