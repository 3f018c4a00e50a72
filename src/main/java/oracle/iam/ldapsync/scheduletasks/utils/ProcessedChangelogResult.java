package oracle.iam.ldapsync.scheduletasks.utils;

import java.util.HashMap;

import oracle.iam.platform.entitymgr.spi.entity.DataProviderChangelog;

/**
 * Outcome of processing one changelog entry: the change number reached, the kind of change, the
 * data to reconcile and whether an event is to be submitted for it.
 */
public class ProcessedChangelogResult {

    /**
     * Held as text; nothing here parses or checks it as a number.
     */
    private String changelogNumber;
    private DataProviderChangelog.ChangeType changeType;
    /**
     * The setter keeps the caller's map itself, not a copy, so later changes to that map show
     * through the getter.
     */
    private HashMap<String, Object> reconData;
    /**
     * Starts false until a caller sets it.
     */
    private boolean submitEvent;

    public String getChangelogNumber() {
        return changelogNumber;
    }

    public void setChangelogNumber(String changelogNumber) {
        this.changelogNumber = changelogNumber;
    }

    public DataProviderChangelog.ChangeType getChangeType() {
        return changeType;
    }

    public void setChangeType(DataProviderChangelog.ChangeType changeType) {
        this.changeType = changeType;
    }

    public HashMap<String, Object> getReconData() {
        return reconData;
    }

    public void setReconData(HashMap<String, Object> reconData) {
        this.reconData = reconData;
    }

    public boolean isSubmitEvent() {
        return submitEvent;
    }

    public void setSubmitEvent(boolean submitEvent) {
        this.submitEvent = submitEvent;
    }
}
