package oracle.iam.catalog.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Checked exception of the catalog service, with the same constructor forms as the harvest
 * exception.
 */
public class CatalogException extends SuperException {

    private static final long serialVersionUID = 1L;

    public CatalogException(final Throwable throwable) {
        super(throwable);
    }

    public CatalogException(final String message, final Throwable throwable) {
        super(message, throwable);
    }

    /**
     * Message plus an error code, with no cause attached.
     */
    public CatalogException(final String message, final String code) {
        // Only the message reaches the superclass, so no cause is attached; the code is set
        // separately afterwards.
        super(message);
        setErrorCode(code);
    }
}
