package com.selmedor.xl.gc.vo.runtime;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * A record in the form reconciliation takes: the parent (account) fields by name, and for each
 * multi-valued attribute a list of child rows, each a map of field names to values.
 */
public interface OIMRecord {
    public Map getParentData();

    public Collection<String> getChildDataNames();

    /**
     * May return null for a name without rows; TransformationEngine checks for it.
     */
    public List getChildDataSet(String psChildName);
}
