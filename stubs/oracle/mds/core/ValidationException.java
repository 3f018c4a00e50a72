// Stand-in for the metadata repository's exception for a document fails validation (oracle.mds.core).
package oracle.mds.core;

import oracle.mds.exception.MDSException;

public class ValidationException extends MDSException {

    public ValidationException(String message) {
        super(message);
    }

    public ValidationException(String message, Throwable cause) {
        super(message, cause);
    }
}
