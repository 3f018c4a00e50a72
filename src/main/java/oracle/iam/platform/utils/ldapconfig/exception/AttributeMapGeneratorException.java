package oracle.iam.platform.utils.ldapconfig.exception;

/**
 * Exception class for the AttributeMapGeneratorException. All exceptions thrown
 * from the AttributeMapGenerator are wrapped in this exception.
 */
@SuppressWarnings("serial")
public class AttributeMapGeneratorException extends Exception {

    /**
     * Default constructor
     */
    public AttributeMapGeneratorException() {
        super();
    }

    /**
     * Constructor with the exception message parameter
     * 
     * @param aMessage - Exception message
     */
    public AttributeMapGeneratorException(String aMessage) {
        super(aMessage);
    }

    /**
     * Constructor with the Exception type
     * 
     * @param ex - Cause of this exception
     */
    public AttributeMapGeneratorException(Exception ex) {
        // The message stays null here; only the cause is set, and initCause may be called only
        // once per instance.
        initCause(ex);
    }

    public AttributeMapGeneratorException(String message, Throwable cause) {
        super(message, cause);
    }

}
