package com.selmedor.xl.vo.ddm;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The view of the entities of a deployment import: the root entities to import and, among them,
 * those the database already holds (which the import updates).
 */
public class ImportView implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<RootObject> rootObjects = new ArrayList<RootObject>();
    /**
     * Root objects are equal by type and name, so an entry here can be found in rootObjects with
     * contains.
     */
    private List<RootObject> existingObjects = new ArrayList<RootObject>();

    public ImportView() {
    }

    /**
     * Keeps both lists as given, without copying them.
     */
    public ImportView(List<RootObject> rootObjects, List<RootObject> existingObjects) {
        this.rootObjects = rootObjects;
        this.existingObjects = existingObjects;
    }

    public List<RootObject> getRootObjects() {
        return rootObjects;
    }

    public List<RootObject> getExistingObjects() {
        return existingObjects;
    }
}
