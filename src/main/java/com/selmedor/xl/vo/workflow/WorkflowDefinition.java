package com.selmedor.xl.vo.workflow;

import java.io.Serializable;

/**
 * The definition of a workflow and its tasks.
 */
public class WorkflowDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    public WorkflowDefinition() {
    }
}
