package com.selmedor.xl.dataaccess;

import com.selmedor.xl.orb.dataaccess.tcDataAccessException;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.util.logging.LRB;

/**
 * Turns data access error codes into error keywords and error keywords into tcError objects. The
 * texts come from the Logging bundle of com.selmedor.xl.util.logging, keyed by the keyword; a
 * keyword the bundle does not hold gives the keyword and its parameters.
 */
public final class tcDataAccessExceptionCodes {

    private tcDataAccessExceptionCodes() {
    }

    public static String getKeyword(int pnCode) {
        // Example: code 1001 gives the keyword "DB.1001".
        return "DB." + pnCode;
    }

    public static String getKeyword(tcDataAccessException poException) {
        return getKeyword(poException.inErrorCode);
    }

    public static tcError getError(String psCode, String[] poDescriptionParams, String[] poRemedyParams,
            String psDetail) {
        String description = LRB.DEFAULT.getString(psCode, (Object[]) poDescriptionParams);
        // The remedy text is kept under the keyword plus ".remedy".
        String remedy = LRB.DEFAULT.getString(psCode + ".remedy", (Object[]) poRemedyParams);
        // A null detail is passed on as an empty string.
        return new tcError(psCode, description, remedy, "E", "", "C", psDetail == null ? "" : psDetail);
    }
}
