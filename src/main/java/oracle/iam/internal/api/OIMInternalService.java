package oracle.iam.internal.api;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.platform.annotations.Service;
import oracle.iam.request.vo.RequestData;
import oracle.iam.vo.OperationResult;

/**
 * Server-side entry point for request-based operations, used by code inside the server.
 */
@Service
public interface OIMInternalService {

    /**
     * Runs the operation described by the request data.
     */
    public OperationResult doOperation(RequestData requestData) throws OIMServiceException;

    /**
     * Raises the operation as a request on behalf of the given user, after checking that user's
     * authorization.
     */
    public OperationResult doOperationOnBehalfOfWithAuthorizationCheck(String userKey, RequestData requestData)
            throws OIMServiceException;
}
