package com.selmedor.xl.vo.workflow;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The definition of a workflow and its tasks: a process definition (pkg) with its key, the name
 * of its resource object and its tasks (mil) that are not deleted.
 */
public class WorkflowDefinition extends ProcessDefinition {

    /**
     * ProcessDefinition is Serializable too, so its fields are written along with these.
     */
    private static final long serialVersionUID = 1L;

    private long inKey;

    /**
     * Name of the resource object whose key getObjectKey gives.
     */
    private String isObjectName;

    /**
     * Starts as an empty list; setTasks replaces it with the caller's list, which may be null.
     */
    private List<Task> ioTasks = new ArrayList<Task>();

    public WorkflowDefinition() {
    }

    /** The key of the process definition (pkg). */
    public long getKey() {
        return inKey;
    }

    public void setKey(long pnKey) {
        inKey = pnKey;
    }

    public String getObjectName() {
        return isObjectName;
    }

    public void setObjectName(String psObjectName) {
        isObjectName = psObjectName;
    }

    public List<Task> getTasks() {
        return ioTasks;
    }

    /**
     * Keeps the given list, not a copy; only tasks that are not deleted belong in it.
     */
    public void setTasks(List<Task> poTasks) {
        ioTasks = poTasks;
    }

    /**
     * A task of the workflow: key 0 for a task not yet saved; its effect on the object (e.g.
     * "ENABLE"), whether it is conditional, its trigger type and child table, and the event
     * handler (evt) it runs.
     */
    public static class Task implements Serializable {

        /**
         * Serializable on its own, since writing the task list serializes each Task; the outer
         * class being serializable is not enough.
         */
        private static final long serialVersionUID = 1L;

        private long inKey;

        private String isName;

        private String isEffect;

        private boolean ibConditional;

        private String isTriggerType;

        private String isChildTableName;

        private long inEventHandlerKey;

        /**
         * Task has only the implicit constructor: key and event handler start at 0 (unsaved,
         * none), strings at null, conditional false.
         */
        public long getKey() {
            return inKey;
        }

        public void setKey(long pnKey) {
            inKey = pnKey;
        }

        public String getName() {
            return isName;
        }

        public void setName(String psName) {
            isName = psName;
        }

        public String getEffect() {
            return isEffect;
        }

        public void setEffect(String psEffect) {
            isEffect = psEffect;
        }

        public boolean isConditional() {
            return ibConditional;
        }

        public void setConditional(boolean pbConditional) {
            ibConditional = pbConditional;
        }

        public String getTriggerType() {
            return isTriggerType;
        }

        public void setTriggerType(String psTriggerType) {
            isTriggerType = psTriggerType;
        }

        public String getChildTableName() {
            return isChildTableName;
        }

        public void setChildTableName(String psChildTableName) {
            isChildTableName = psChildTableName;
        }

        /** The key of the event handler (evt) the task runs, 0 for none. */
        public long getEventHandlerKey() {
            return inEventHandlerKey;
        }

        public void setEventHandlerKey(long pnEventHandlerKey) {
            inEventHandlerKey = pnEventHandlerKey;
        }
    }
}
