package com.selmedor.xl.util.metadata;

import java.io.Serializable;

/**
 * The metadata of the self-registration form.
 */
public class RegistrationMetaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public RegistrationMetaData() {
    }
}
