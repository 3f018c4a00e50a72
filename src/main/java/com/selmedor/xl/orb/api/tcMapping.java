package com.selmedor.xl.orb.api;

import java.io.Serializable;

/**
 * One name/value pair of the maps the API passes (e.g. attribute name to value).
 */
public class tcMapping implements Serializable {

    /**
     * Public fields with no checks; either may be null.
     */
    public String name;

    public String value;

    public tcMapping() {
    }

    public tcMapping(String psName, String psValue) {
        name = psName;
        value = psValue;
    }
}
