/*
 * Holds one event's id, its name and the warning texts it reported, all set once in the
 * constructor and only read back afterwards.
 */
package oracle.iam.platform.kernel.vo;

import java.io.Serializable;
import java.util.List;

/**
 * The warnings one event of a process gave in its result.
 */
public class EventWarnings implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long eventId;
    private final String eventName;
    private final List<String> warnings;

    public EventWarnings(long eventId, String eventName, List<String> warnings) {
        this.eventId = eventId;
        this.eventName = eventName;
        // The list is stored as passed, not copied, so later changes the caller makes to it show
        // through getWarnings.
        this.warnings = warnings;
    }

    public long getEventId() {
        return eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public List<String> getWarnings() {
        return warnings;
    }
}
