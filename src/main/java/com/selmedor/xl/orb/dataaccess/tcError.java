package com.selmedor.xl.orb.dataaccess;

import java.io.Serializable;

/**
 * An error or rejection raised on a data object: its code, texts, action letter (E, D, F or R),
 * severity and detail.
 */
public class tcError implements Serializable {

    public String isCode;

    public String isDescription;

    public String isRemedy;

    /**
     * One letter: E, D, F or R.
     */
    public String isAction;

    public String isHelpURL;

    public String isSeverity;

    public String isDetail;

    public tcError() {
    }

    public tcError(String psCode, String psDescription, String psRemedy, String psAction, String psHelpURL,
            String psSeverity, String psDetail) {
        isCode = psCode;
        isDescription = psDescription;
        isRemedy = psRemedy;
        isAction = psAction;
        isHelpURL = psHelpURL;
        isSeverity = psSeverity;
        isDetail = psDetail;
    }

    /**
     * Only code and description show; remedy, detail and the rest are left out.
     */
    public String toString() {
        return isCode + ": " + isDescription;
    }
}
