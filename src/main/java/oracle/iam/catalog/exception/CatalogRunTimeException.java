/*
 * Unchecked catalog exception, built on the platform runtime base class. Its constructors mirror
 * the harvest exception: message and cause go to the superclass, and an optional error code and
 * error data array are recorded through setters.
 */
package oracle.iam.catalog.exception;

import java.io.Serializable;

import oracle.iam.platform.utils.SuperRuntimeException;

public class CatalogRunTimeException extends SuperRuntimeException {

    private static final long serialVersionUID = 1L;

    public CatalogRunTimeException(final Throwable throwable) {
        super(throwable);

    }

    public CatalogRunTimeException(final String message, final Throwable throwable) {
        super(message, throwable);
    }

    public CatalogRunTimeException(final String message, final String code) {
        super(message);
        setErrorCode(code);
    }

    public CatalogRunTimeException(final String message, final Throwable throwable, final String code) {
        super(message, throwable);
        setErrorCode(code);
    }
    
    /**
     * No cause is recorded here, only the message, code and data.
     */
    public CatalogRunTimeException(final String message, final String code, final Serializable[] data) {
    	super(message);
    	setErrorCode(code);
    	setErrorData(data);
    }


}
