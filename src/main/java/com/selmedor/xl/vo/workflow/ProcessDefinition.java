package com.selmedor.xl.vo.workflow;

import java.io.Serializable;

/**
 * The definition of a workflow process.
 */
public class ProcessDefinition implements Serializable {

    private static final long serialVersionUID = 1L;

    public ProcessDefinition() {
    }
}
