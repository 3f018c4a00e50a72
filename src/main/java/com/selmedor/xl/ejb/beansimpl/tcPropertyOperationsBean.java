/*
 * Reads the value of one system property by its keyword from the pty table. The property must be
 * defined exactly once: zero rows raise tcPropertyNotFoundException and more than one raises
 * tcDuplicatePropertyException. Only then is pty_value read from the single row.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcDuplicatePropertyException;
import Thor.API.Exceptions.tcPropertyNotFoundException;
import Thor.API.Operations.tcPropertyOperationsIntf;

import com.selmedor.xl.dataobj.tcDataSet;

/**
 * Server-side system property reads on pty (the property's keyword in pty_keyword).
 */
public class tcPropertyOperationsBean extends tcTableOperationsBase implements tcPropertyOperationsIntf {

    public tcPropertyOperationsBean() {
        super("tcPropertyOperations");
    }

    public String getPropertyValue(String name) throws tcAPIException, tcPropertyNotFoundException, tcDuplicatePropertyException {
        tcDataSet ds = query("select pty_value from pty where pty_keyword = ?", name);
        int rows;
        try {
            // The row count is checked before any value is read, so that a missing or repeated
            // keyword is reported as such rather than yielding some row's value.
            rows = ds.getRowCount();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        if (rows == 0) {
            throw new tcPropertyNotFoundException("No system property " + name);
        }
        // For example, a keyword present in three rows fails with "defined 3 times" instead of
        // returning one of them.
        if (rows > 1) {
            throw new tcDuplicatePropertyException("System property " + name + " is defined " + rows + " times");
        }
        return first(ds, "pty_value");
    }
}
