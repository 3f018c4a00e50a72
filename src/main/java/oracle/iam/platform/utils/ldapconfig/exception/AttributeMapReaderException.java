package oracle.iam.platform.utils.ldapconfig.exception;

/**
 * Exception class for the AttributeMapReaderException. All exceptions thrown
 * from the AttributeMapReader are wrapped in this exception.
 */
@SuppressWarnings({ "serial" })
public class AttributeMapReaderException extends Exception {

    /**
     * Default constructor
     */
    public AttributeMapReaderException() {
        super();
    }

    /**
     * Constructor with the exception message parameter
     * 
     * @param message - Exception message
     */
    public AttributeMapReaderException(String message) {
        super(message);
    }

    /**
     * Constructor with the Exception type
     * 
     * @param ex - Cause of this exception
     */
    public AttributeMapReaderException(Exception ex) {
        // The message stays null here; only the cause is set, and initCause may be called only
        // once per instance.
        initCause(ex);
    }

    public AttributeMapReaderException(String message, Throwable cause) {
        super(message, cause);
    }

}
