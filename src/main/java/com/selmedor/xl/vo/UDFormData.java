package com.selmedor.xl.vo;

import java.io.Serializable;

/**
 * The data of a user-defined form.
 */
public class UDFormData implements Serializable {

    private static final long serialVersionUID = 1L;

    public UDFormData() {
    }
}
