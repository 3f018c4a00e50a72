/*
 * Checked exception for catalog harvesting. Each constructor passes its message and cause to the
 * platform base exception and, where given, also records an error code and serializable error data
 * through the inherited setters.
 */
package oracle.iam.catalog.exception;

import java.io.Serializable;

import oracle.iam.platform.utils.SuperException;

public class CatalogHarvestException extends SuperException {

    private static final long serialVersionUID = 1L;

    public CatalogHarvestException(final Throwable throwable) {
        super(throwable);
    }

    public CatalogHarvestException(final String message, final Throwable throwable) {
        super(message, throwable);
    }

    public CatalogHarvestException(final String message, final String code) {
        super(message);
        setErrorCode(code);
    }

    public CatalogHarvestException(final String message, final Throwable throwable, final String code) {
        super(message, throwable);
        setErrorCode(code);
    }
    
    /**
     * Has no cause, and the code is set before the data array.
     */
    public CatalogHarvestException(final String message, final String code, final Serializable[] data) {
    	super(message);
    	setErrorCode(code);
    	setErrorData(data);
    }


 }
