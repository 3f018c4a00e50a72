package com.selmedor.xl.vo.ddm;

import java.io.Serializable;

/**
 * A task of a deployment import.
 */
public class TaskObject implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds no fields, so every instance carries the same empty state.
     */
    public TaskObject() {
    }
}
