package com.selmedor.xl.vo.ddm;

import java.io.Serializable;

/**
 * The preview of a deployment import file.
 */
public class FilePreview implements Serializable {

    private static final long serialVersionUID = 1L;

    public FilePreview() {
    }
}
