package com.selmedor.xl.vo.ddm;

import java.io.Serializable;

/**
 * The view of the entities of a deployment import.
 */
public class ImportView implements Serializable {

    private static final long serialVersionUID = 1L;

    public ImportView() {
    }
}
