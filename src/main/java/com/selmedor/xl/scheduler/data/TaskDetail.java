package com.selmedor.xl.scheduler.data;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * A scheduled job as the scheduler controller handles it: the job's name, the scheduled task
 * (definition) it runs and its attribute values.
 */
public class TaskDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The job name the controller schedules, pauses and looks up by.
     */
    private String isName;

    private String isTaskName;

    /**
     * Starts empty; each entry becomes one job parameter with the same name.
     */
    private Map<String, Object> ioAttributes = new HashMap<String, Object>();

    public TaskDetail() {
    }

    public String getName() {
        return isName;
    }

    public void setName(String psName) {
        isName = psName;
    }

    public String getTaskName() {
        return isTaskName;
    }

    public void setTaskName(String psTaskName) {
        isTaskName = psTaskName;
    }

    public Map<String, Object> getAttributes() {
        return ioAttributes;
    }

    public void setAttributes(Map<String, Object> poAttributes) {
        ioAttributes = poAttributes;
    }
}
