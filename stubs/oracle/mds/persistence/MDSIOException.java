// Stand-in for the metadata repository's exception for a read or write failure of a store (oracle.mds.persistence).
package oracle.mds.persistence;

import oracle.mds.exception.MDSException;

public class MDSIOException extends MDSException {

    public MDSIOException(String message) {
        super(message);
    }

    public MDSIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
