package com.selmedor.xl.vo.ddm;

import java.io.Serializable;

/**
 * A root entity of a deployment import or export.
 */
public class RootObject implements Serializable {

    private static final long serialVersionUID = 1L;

    public RootObject() {
    }
}
