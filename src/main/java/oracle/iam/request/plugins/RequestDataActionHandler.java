package oracle.iam.request.plugins;

import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestData;

/**
 * Plug-in that acts on the data of a request once it is submitted.
 */
public interface RequestDataActionHandler {

    /**
     * Failures can only leave as RequestServiceException or unchecked exceptions.
     */
    void execute(String requestId, RequestData requestData) throws RequestServiceException;
}
