/*
 * Keeps the names of a row's changed columns as a case-insensitive set in insertion order.
 * addColumn skips a name already present under any case, remove drops the first match, and callers
 * walk the names by index through getColumnCount and getColumn.
 */
package com.selmedor.xl.dataobj;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The names of the columns changed in one row, in the order of their first change.
 */
public class tcColumnUpdateList implements Serializable {

    private final List<String> ioColumns = new ArrayList<String>();

    public void addColumn(String psColumnName) {
        if (!contains(psColumnName)) {
            ioColumns.add(psColumnName);
        }
    }

    public boolean contains(String psColumnName) {
        for (String name : ioColumns) {
            // Case is ignored, so "USR_KEY" and "usr_key" count as the same column.
            if (name.equalsIgnoreCase(psColumnName)) {
                return true;
            }
        }
        return false;
    }

    public void remove(String psColumnName) {
        for (int i = 0; i < ioColumns.size(); i++) {
            if (ioColumns.get(i).equalsIgnoreCase(psColumnName)) {
                ioColumns.remove(i);
                return;
            }
        }
    }

    public int getColumnCount() {
        return ioColumns.size();
    }

    public String getColumn(int pnIndex) {
        return ioColumns.get(pnIndex);
    }
}
