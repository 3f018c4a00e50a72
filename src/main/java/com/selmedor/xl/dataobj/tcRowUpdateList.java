package com.selmedor.xl.dataobj;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * The changed columns of a data set, per row number.
 */
public class tcRowUpdateList implements Serializable {

    /**
     * Keyed by row number; rows need not be contiguous, and unchanged rows have no entry.
     */
    private final Map<Integer, tcColumnUpdateList> ioRows = new HashMap<Integer, tcColumnUpdateList>();

    public void addColumn(String psColumnName, int pnRow) {
        tcColumnUpdateList l = ioRows.get(Integer.valueOf(pnRow));
        // A row's list is created on its first changed column.
        if (l == null) {
            l = new tcColumnUpdateList();
            ioRows.put(Integer.valueOf(pnRow), l);
        }
        l.addColumn(psColumnName);
    }

    /**
     * The changed columns of the row, or null if none of its columns was changed.
     */
    public tcColumnUpdateList getColumnList(int pnRow) {
        return ioRows.get(Integer.valueOf(pnRow));
    }
}
