package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The definition of an attestation process.
 */
public class AttestationProcessDefinitionVO implements Serializable {

    private static final long serialVersionUID = 1L;

    public AttestationProcessDefinitionVO() {
    }
}
