package oracle.iam.grc.sod.vo;

import java.io.Serializable;

/**
 * Result of an analysis: whether it completed, whether a conflict was found, the violations and
 * a message (set when the analysis reported an error).
 */
public class SoDAnalysisResult implements Serializable {

    private static final long serialVersionUID = 1L;

    private boolean complete;
    /**
     * Both flags default to false, so a result built without setting them reads as incomplete with
     * no conflict.
     */
    private boolean conflict;
    /**
     * Null until set; the setter stores the array as given, without a copy.
     */
    private Violation[] violationList;
    private String message;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public boolean isConflict() {
        return conflict;
    }

    public void setConflict(boolean conflict) {
        this.conflict = conflict;
    }

    public Violation[] getViolationList() {
        return violationList;
    }

    public void setViolationList(Violation[] violationList) {
        this.violationList = violationList;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
