package com.selmedor.xl.crypto;

import oracle.iam.platform.utils.crypto.CryptoException;

/**
 * Raised by the crypto layer. It carries a numeric code (what failed: provider, keystore, key,
 * algorithm, configuration, ...) and the name or message it concerns.
 */
public class tcCryptoException extends CryptoException {

    private final int inCode;

    private final String isDetail;

    public tcCryptoException(int pnCode, String psDetail) {
        // The message is the detail alone; the code is available only through getCode.
        super(psDetail);
        inCode = pnCode;
        isDetail = psDetail;
    }

    public tcCryptoException(int pnCode, String psDetail, Throwable poCause) {
        super(psDetail);
        inCode = pnCode;
        isDetail = psDetail;
        // The cause is set after construction; initCause throws IllegalStateException if a cause
        // is already set.
        initCause(poCause);
    }

    public int getCode() {
        return inCode;
    }

    public String getDetail() {
        return isDetail;
    }
}
