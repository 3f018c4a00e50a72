/*
 * Collects what a handler asks for after it runs: orchestrations to run later or at once, whether
 * the immediate ones run in sequence, a veto, a failure cause, warnings and a wait flag. Every
 * field starts null or false, and the add methods create their list on first use, so each getter
 * returns null until something is added or set.
 */
package oracle.iam.platform.kernel.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * The result of a pre- or post-process handler: the changes it asks for (deferred or immediate
 * child orchestrations), a veto, a failure and warnings.
 */
public class EventResult implements HandlerResult {
    private static final long serialVersionUID = 1L;

    private List<Orchestration> deferredChanges;
    private List<Orchestration> immediateChanges;
    /**
     * This flag concerns only the immediate changes and is false unless set.
     */
    private boolean processImmediateInSequence;
    private boolean veto;
    private Throwable failureReason;
    private List<String> warnings;
    private boolean processingWait;

    public EventResult() {
    }

    /**
     * The lists are kept as passed, not copied, so later changes to them show through here.
     */
    public EventResult(List<Orchestration> deferredChanges, List<Orchestration> immediateChanges) {
        this.deferredChanges = deferredChanges;
        this.immediateChanges = immediateChanges;
    }

    public List<Orchestration> getDeferredChanges() {
        return deferredChanges;
    }

    public void setDeferredChanges(List<Orchestration> deferredChanges) {
        this.deferredChanges = deferredChanges;
    }

    /**
     * Setting null afterwards drops earlier additions. After a setter call, this appends to the
     * caller's list, which throws if that list is unmodifiable.
     */
    public void addDeferredChange(Orchestration change) {
        if (null == deferredChanges) {
            deferredChanges = new ArrayList<Orchestration>();
        }
        deferredChanges.add(change);
    }

    public List<Orchestration> getImmediateChanges() {
        return immediateChanges;
    }

    public void setImmediateChanges(List<Orchestration> immediateChanges) {
        this.immediateChanges = immediateChanges;
    }

    /**
     * This behaves like addDeferredChange: it creates the list on first use and appends to a list
     * given through the setter.
     */
    public void addImmediateChange(Orchestration change) {
        if (null == immediateChanges) {
            immediateChanges = new ArrayList<Orchestration>();
        }
        immediateChanges.add(change);
    }

    public boolean shouldProcessImmediateInSequence() {
        return processImmediateInSequence;
    }

    public void setProcessImmediateInSequence(boolean processImmediateInSequence) {
        this.processImmediateInSequence = processImmediateInSequence;
    }

    public boolean isVeto() {
        return veto;
    }

    public void setVeto(boolean veto) {
        this.veto = veto;
    }

    public Throwable getFailureReason() {
        return failureReason;
    }

    public void setFailureReason(Throwable failureReason) {
        this.failureReason = failureReason;
    }

    public List<String> getWarnings() {
        return warnings;
    }

    public void setWarnings(List<String> warnings) {
        this.warnings = warnings;
    }

    /**
     * The list is created on the first warning, so getWarnings returns null when no warning was
     * ever added or set.
     */
    public void addWarning(String warning) {
        if (null == warnings) {
            warnings = new ArrayList<String>();
        }
        warnings.add(warning);
    }

    @Override
    public boolean shouldProcessingWait() {
        return processingWait;
    }

    public void setProcessingWait(boolean processingWait) {
        this.processingWait = processingWait;
    }
}
