package com.selmedor.xl.dataaccess;

/**
 * Raised by a data set when a query, a column access or a change cannot be carried out. The
 * message is kept both in isMessage and as the exception's message.
 */
public class tcDataSetException extends Exception {

    public String isMessage;

    public tcDataSetException() {
    }

    public tcDataSetException(String psMessage) {
        super(psMessage);
        isMessage = psMessage;
    }

    public tcDataSetException(String psMessage, Throwable poCause) {
        super(psMessage, poCause);
        isMessage = psMessage;
    }

    /**
     * The cause's message becomes this exception's message; with a null cause, or a cause without
     * a message, isMessage stays null.
     */
    public tcDataSetException(Throwable poCause) {
        super(poCause == null ? null : poCause.getMessage(), poCause);
        isMessage = getMessage();
    }
}
