package com.selmedor.xl.orb.dataaccess;

/**
 * Raised by the data layer. It carries the numeric error code, the detail text and the stack
 * trace of the underlying failure, as strings, so it can travel to a remote client.
 */
public class tcDataAccessException extends Exception implements Cloneable {

    public int inErrorCode;

    public String isMessage;

    public String isDetail;

    public String isStackTrace;

    /**
     * Leaves the error code 0 and all texts null.
     */
    public tcDataAccessException() {
    }

    public tcDataAccessException(String psMessage) {
        super(psMessage);
        // The text is kept in the public field as well as the exception's own message.
        isMessage = psMessage;
    }

    public tcDataAccessException(int pnErrorCode, String psMessage, String psDetail, String psStackTrace) {
        super(psMessage);
        inErrorCode = pnErrorCode;
        isMessage = psMessage;
        isDetail = psDetail;
        isStackTrace = psStackTrace;
    }

    public int getErrorCode() {
        return inErrorCode;
    }

    public String getDetail() {
        return isDetail;
    }

    /**
     * Shallow: copies share the message and trace strings, which are immutable.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new Error(e.getMessage());
        }
    }
}
