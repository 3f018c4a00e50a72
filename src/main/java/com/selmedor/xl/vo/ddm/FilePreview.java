package com.selmedor.xl.vo.ddm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The preview of a deployment import file: its name and the root entities it holds.
 */
public class FilePreview implements Serializable {

    private static final long serialVersionUID = 1L;

    private String fileName;
    /**
     * Empty for the no-argument constructor; the other constructor keeps the caller's list, which
     * may be null.
     */
    private List<RootObject> rootObjects = new ArrayList<RootObject>();

    public FilePreview() {
    }

    public FilePreview(String fileName, List<RootObject> rootObjects) {
        this.fileName = fileName;
        this.rootObjects = rootObjects;
    }

    public String getFileName() {
        return fileName;
    }

    public List<RootObject> getRootObjects() {
        return rootObjects;
    }
}
