package oracle.iam.platform.utils.crypto;

import oracle.iam.platform.utils.SuperException;

/**
 * Thrown when encryption, decryption, signing or key access fails.
 */
public class CryptoException extends SuperException {

    private static final long serialVersionUID = 1L;

    /**
     * Takes only a message, so any cause has to be described in it.
     */
    public CryptoException(String message) {
        super(message);
    }
}
