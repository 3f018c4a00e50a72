/*
 * A read-only view of one process: its identity and parent links, its current and starting stage,
 * its status, its events and its result.
 */
package oracle.iam.platform.kernel;

import java.io.Serializable;
import java.util.List;

/**
 * A process runs the handlers of one orchestration.
 */
public interface Process extends Serializable {

    public enum Status {
        NOTSTARTED(false),
        ACTIVE(false),
        WAITING(false),
        CHILDACTIVE(false),
        STOPPED(false),
        RESTARTED(false),
        FAILED(false),
        COMPLETED(true),
        MANUAL_COMPLETED(true),
        CANCELLED(true),
        VETO(true),
        COMPENSATED(true);

        /**
         * COMPLETED, MANUAL_COMPLETED, CANCELLED, VETO and COMPENSATED carry true. The other
         * seven, including FAILED and STOPPED, carry false.
         */
        private final boolean completed;

        private Status(boolean completed) {
            this.completed = completed;
        }

        /**
         * @return true when a process in this status will not run again
         */
        public boolean isCompleted() {
            return completed;
        }
    }

    Id getProcessId();

    Id getParentId();

    Id getBulkParentId();

    String getTargetType();

    String getOperation();

    Status getStatus();

    Stage getStage();

    Stage getStartStage();

    /**
     * The values are immediate or deferred.
     */
    ChangeType getChangeType();

    int getRetryCount();

    Long getCreatedOn();

    Long getModifiedOn();

    List<? extends Event> getEvents();

    List<? extends Event> getOutOfBandEvents();

    Serializable getResult();

    boolean isRunning();
}
