package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * An operation that permissions are granted on.
 */
public class Operation implements Serializable {

    private static final long serialVersionUID = 1L;

    public Operation() {
    }
}
