package oracle.iam.request.plugins;

import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.vo.RequestData;

/**
 * Plug-in that checks the data of a request before it is submitted.
 */
public interface RequestDataValidator {

    /**
     * A normal return means the data passed; rejection is signalled only by throwing.
     */
    void validate(RequestData requestData) throws InvalidRequestDataException;
}
