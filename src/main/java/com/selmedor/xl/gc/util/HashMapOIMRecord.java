/*
 * Holds account fields in a map and child rows grouped by multi-valued attribute name. The map
 * given to the constructor is kept, not copied, so writes through getParentData change the
 * caller's map. TransformationEngine fills a fresh record through getParentData and addChildData.
 */
package com.selmedor.xl.gc.util;

import com.selmedor.xl.gc.vo.runtime.OIMRecord;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An OIMRecord kept in maps.
 */
public class HashMapOIMRecord implements OIMRecord, Serializable {

    private final Map ioParentData;

    /**
     * A LinkedHashMap, so getChildDataNames lists the attribute names in the order they were first
     * added.
     */
    private final Map<String, List> ioChildData = new LinkedHashMap<String, List>();

    public HashMapOIMRecord() {
        this(new HashMap());
    }

    public HashMapOIMRecord(Map poParentData) {
        ioParentData = poParentData;
    }

    public Map getParentData() {
        return ioParentData;
    }

    public Collection<String> getChildDataNames() {
        // Returns a copy of the names, so changing the returned collection does not change the
        // record.
        return new ArrayList<String>(ioChildData.keySet());
    }

    public List getChildDataSet(String psChildName) {
        // Null for an attribute name that was never added.
        return ioChildData.get(psChildName);
    }

    /** Adds one row of the named child data set. */
    public void addChildData(String psChildName, Map poRow) {
        List rows = ioChildData.get(psChildName);
        // The list for an attribute is created with its first row, so a name only appears once it
        // has at least one row.
        if (rows == null) {
            rows = new ArrayList();
            ioChildData.put(psChildName, rows);
        }
        rows.add(poRow);
    }

    public void setChildDataSet(String psChildName, List poRows) {
        // Replaces any rows already held under that name, including rows added one by one, and
        // stores the given list itself.
        ioChildData.put(psChildName, poRows);
    }
}
