// Stand-in for the metadata repository's exception for a document changed by another session (oracle.mds.core).
package oracle.mds.core;

import oracle.mds.exception.MDSException;

public class ConcurrentMOChangeException extends MDSException {

    public ConcurrentMOChangeException(String message) {
        super(message);
    }

    public ConcurrentMOChangeException(String message, Throwable cause) {
        super(message, cause);
    }
}
