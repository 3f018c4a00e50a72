package com.selmedor.xl.orb.dataaccess;

import java.io.Serializable;

/**
 * One row of a tcDataSetData: the values in column order and the row's change flags.
 */
public class tcRow implements Serializable {

    /**
     * Values in the order of the data set's column metadata.
     */
    public Object[] ioValues;

    public int inRowFlags;

    public tcRow() {
    }

    public tcRow(Object[] poValues, int pnRowFlags) {
        ioValues = poValues;
        inRowFlags = pnRowFlags;
    }
}
