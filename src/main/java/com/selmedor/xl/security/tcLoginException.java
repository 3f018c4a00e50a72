package com.selmedor.xl.security;

import javax.security.auth.login.LoginException;

/**
 * A failed login. inExceptionCode is the login error code the client maps to its exception
 * (for example a disabled account or too many attempts).
 */
public class tcLoginException extends LoginException {

    public String isMessage;

    public String isDetail;

    public int inErrorNumber;

    public String isErrorText;

    public int inExceptionCode;

    public String isExceptionMessage;

    /**
     * Leaves every field null or 0.
     */
    public tcLoginException() {
    }

    /**
     * Only the message fields are set; the error number and exception code stay 0.
     */
    public tcLoginException(String psMessage) {
        super(psMessage);
        isMessage = psMessage;
    }

    /**
     * Fills every public field, and the message also becomes isMessage.
     */
    public tcLoginException(String psMessage, String psDetail, int pnErrorNumber, String psErrorText,
            int pnExceptionCode, String psExceptionMessage) {
        super(psMessage);
        isMessage = psMessage;
        isDetail = psDetail;
        inErrorNumber = pnErrorNumber;
        isErrorText = psErrorText;
        inExceptionCode = pnExceptionCode;
        isExceptionMessage = psExceptionMessage;
    }
}
