package oracle.iam.ida.internal.impl;

import java.io.Serializable;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.ida.exception.IDARuntimeException;
import oracle.iam.platform.utils.logging.SuperLogger;

/**
 * Shared logger and error helpers of the identity audit code.
 */
public class IDAUtil {

    /**
     * One logger for the whole identity audit code, so that every helper logs failures with the
     * caller's class and method names.
     */
    public static final Logger logger = SuperLogger.getLogger();

    /**
     * Logs the failure and returns it as an IDARuntimeException: an IDARuntimeException is
     * returned as it is, anything else is wrapped under IAM-8140011 with its message as data.
     */
    public static IDARuntimeException logAndConstructServerException(String className, String methodName, Exception e) {
        // Logging comes before the type check, so an IDARuntimeException that is passed straight
        // back is logged here too.
        logger.logp(Level.SEVERE, className, methodName, e.getMessage(), e);
        if (e instanceof IDARuntimeException) {
            return (IDARuntimeException) e;
        }
        IDARuntimeException ire = new IDARuntimeException("IAM-8140011", new Serializable[] { e.getMessage() });
        // The original failure stays as the cause, so its stack trace survives the wrapping.
        ire.initCause(e);
        return ire;
    }
}
