package oracle.iam.request.tasklist.vo;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.request.resources.LRB;

/**
 * Task-list failure; the message is read from the request bundle with the error code as key.
 */
public class TLException extends OIMServiceException {

    /**
     * @param code the error code, also the message key
     * @param params values used in the error message
     */
    public TLException(String code, String[] params) {
        // The params serve twice: they are formatted into the bundle message and also kept with
        // the exception. The message is looked up before the superclass constructor runs.
        super(code, LRB.DEFAULT.getString(code, (Object[]) params), params);
    }
}
