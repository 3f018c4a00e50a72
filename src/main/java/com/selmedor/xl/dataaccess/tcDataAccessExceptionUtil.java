/*
 * Each createException overload always throws and never returns normally. All of them go through
 * build, which writes the message from the "DB." keyword, the cause's message and the detail. It
 * also keeps the cause both as the exception's cause and as stack trace text. getStackTrace
 * prefers the stack trace text an exception already carries over its own trace.
 */
package com.selmedor.xl.dataaccess;

import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;

/**
 * Builds and throws the tcDataAccessException for an error code, keeping the detail and the stack
 * trace of the SQL failure that caused it.
 */
public final class tcDataAccessExceptionUtil {

    private tcDataAccessExceptionUtil() {
    }

    /**
     * Declared void so it can stand as a statement, though it always throws.
     */
    public static void createException(int pnCode) throws tcDataAccessException {
        throw build(pnCode, null, "");
    }

    public static void createException(int pnCode, SQLException poException) throws tcDataAccessException {
        throw build(pnCode, poException, "");
    }

    public static void createException(int pnCode, String psDetail) throws tcDataAccessException {
        throw build(pnCode, null, psDetail);
    }

    public static void createException(int pnCode, SQLException poException, String psDetail)
            throws tcDataAccessException {
        throw build(pnCode, poException, psDetail);
    }

    /**
     * The stack trace the exception carries from the server, or its own where it carries none.
     */
    public static String getStackTrace(tcDataAccessException poException) {
        if (poException.isStackTrace != null && poException.isStackTrace.length() > 0) {
            return poException.isStackTrace;
        }
        return stackTrace(poException);
    }

    private static tcDataAccessException build(int pnCode, Throwable poCause, String psDetail) {
        // A null detail is treated as empty.
        String detail = psDetail == null ? "" : psDetail;
        String message = tcDataAccessExceptionCodes.getKeyword(pnCode);
        // For example, code 12 with cause message "timeout" and detail "q1" gives "DB.12: timeout
        // (q1)".
        if (poCause != null && poCause.getMessage() != null) {
            message = message + ": " + poCause.getMessage();
        }
        if (detail.length() > 0) {
            message = message + " (" + detail + ")";
        }
        tcDataAccessException e = new tcDataAccessException(pnCode, message, detail,
                poCause == null ? "" : stackTrace(poCause));
        if (poCause != null) {
            e.initCause(poCause);
        }
        return e;
    }

    private static String stackTrace(Throwable poThrowable) {
        StringWriter s = new StringWriter();
        poThrowable.printStackTrace(new PrintWriter(s));
        return s.toString();
    }
}
