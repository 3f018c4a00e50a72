package com.selmedor.xl.ejb.interfaces;

import com.selmedor.xl.orb.dataaccess.tcDataSetData;

/**
 * The remote form of tcPrePopulateUtility: each method takes the caller's wrapped context last.
 */
public interface tcPrePopulateUtilityExtended {

    /**
     * Returns the data set as prepopulated for the form and action; context is the caller's
     * wrapped context.
     */
    public tcDataSetData prePopulatex(String formName, String action, tcDataSetData dataSetData, String context);

    public tcDataSetData prePopulateApiFormx(String formName, String action, tcDataSetData dataSetData,
            String context);
}
