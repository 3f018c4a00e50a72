/*
 * A checked exception whose four constructors mirror Exception's, so callers pass a message, a
 * cause, both or neither.
 */
package com.selmedor.xl.ddm.exception;

/**
 * Raised by deployment import and export.
 */
public class DDMException extends Exception {

    public DDMException() {
    }

    public DDMException(String psMessage) {
        super(psMessage);
    }

    public DDMException(String psMessage, Throwable poCause) {
        super(psMessage, poCause);
    }

    public DDMException(Throwable poCause) {
        super(poCause);
    }
}
