package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The response a reviewer gives to one item of an attestation task.
 */
public class AttestationItemResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public AttestationItemResponse() {
    }
}
