package com.selmedor.xl.orb.dataaccess;

import java.io.Serializable;

/**
 * The transferable content of a data set: column metadata, rows, and the range of the query's
 * rows that they cover.
 */
public class tcDataSetData implements Serializable {

    public boolean ibEmpty;

    public tcRow[] ioData;

    public tcColumn[] ioMetaData;

    public int inStartRow;

    public int inEndRow;

    public int inTotalRows;

    public tcDataSetData() {
    }

    /**
     * This constructor leaves inTotalRows at 0; set it separately when known.
     */
    public tcDataSetData(boolean pbEmpty, tcRow[] poData, tcColumn[] poMetaData, int pnStartRow, int pnEndRow) {
        ibEmpty = pbEmpty;
        ioData = poData;
        ioMetaData = poMetaData;
        inStartRow = pnStartRow;
        inEndRow = pnEndRow;
    }
}
