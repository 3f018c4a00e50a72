package com.selmedor.xl.dataaccess;

import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

/**
 * Raised on the client side of the data access service. It carries either a numeric error code
 * or the tcDataAccessException the service raised, whose code it then takes.
 */
public class tcClientDataAccessException extends Exception {

    public int inErrorCode;

    public tcClientDataAccessException(int pnErrorCode) {
        // The message is the code written as text.
        super(String.valueOf(pnErrorCode));
        inErrorCode = pnErrorCode;
    }

    public tcClientDataAccessException(Exception poException) {
        super(poException == null ? null : poException.getMessage(), poException);
        // Any other exception, or null, leaves the code at 0.
        if (poException instanceof tcDataAccessException) {
            inErrorCode = ((tcDataAccessException) poException).inErrorCode;
        }
    }

    public int getErrorCode() {
        return inErrorCode;
    }
}
