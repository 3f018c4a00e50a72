package com.selmedor.xl.security;

/**
 * Throws the tcLoginException for a login error code.
 */
public final class tcLoginExceptionUtil {

    private tcLoginExceptionUtil() {
    }

    public static void createException(int pnCode) throws tcLoginException {
        // Always throws. The code serves as message, exception code and exception message, and the
        // error number is -1.
        throw new tcLoginException(String.valueOf(pnCode), "", -1, "", pnCode, String.valueOf(pnCode));
    }
}
