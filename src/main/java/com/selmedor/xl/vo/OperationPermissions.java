package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The permissions held on operations: for each operation asked about, whether it is permitted.
 */
public class OperationPermissions implements Serializable {

    private static final long serialVersionUID = 1L;

    private Operation[] operations;

    /**
     * Parallel to operations: permitted[i] answers for operations[i].
     */
    private boolean[] permitted;

    public OperationPermissions() {
    }

    public OperationPermissions(Operation[] operations, boolean[] permitted) {
        this.operations = operations;
        this.permitted = permitted;
    }

    public Operation[] getOperations() {
        return operations;
    }

    /**
     * Whether the operation at the index of getOperations is permitted.
     */
    public boolean isPermitted(int index) {
        // Throws ArrayIndexOutOfBoundsException outside 0 to permitted.length - 1, and
        // NullPointerException on an instance from the no-argument constructor.
        return permitted[index];
    }
}
