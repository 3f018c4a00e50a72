package com.selmedor.xl.util.metadata;

import java.io.Serializable;

/**
 * The metadata of the user profile form offered to unauthenticated users.
 */
public class ProfileMetaData implements Serializable {

    private static final long serialVersionUID = 1L;

    public ProfileMetaData() {
    }
}
