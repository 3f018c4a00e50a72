package com.selmedor.xl.orb.dataobj;

import java.io.Serializable;

/**
 * One name/value pair passed to the data access service (e.g. a challenge and its answer).
 */
public class tcMapping implements Serializable {

    public String name;

    public String value;

    public tcMapping() {
    }

    /**
     * Stores both values as given, null included.
     */
    public tcMapping(String psName, String psValue) {
        name = psName;
        value = psValue;
    }
}
