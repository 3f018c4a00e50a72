package com.selmedor.xl.util.metadata;

import java.io.Serializable;
import java.util.List;

/**
 * The metadata of the self-registration form: the attributes of the self-registration request's
 * data set, and which of them are required.
 */
public class RegistrationMetaData implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<String> attributes;

    private List<String> requiredAttributes;

    public RegistrationMetaData() {
    }

    /**
     * The lists are stored as given, so later changes by the caller show through. With the
     * no-argument form both are null.
     */
    public RegistrationMetaData(List<String> attributes, List<String> requiredAttributes) {
        this.attributes = attributes;
        this.requiredAttributes = requiredAttributes;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    public List<String> getRequiredAttributes() {
        return requiredAttributes;
    }
}
