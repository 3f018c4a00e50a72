package oracle.iam.api;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.request.vo.RequestData;
import oracle.iam.vo.OperationResult;
import oracle.iam.platform.annotations.Service;

/**
 * Entry point for request-based operations.
 */
@Service
public interface OIMService {

    /**
     * How an operation is carried out: directly, or through a request.
     */
    public static enum Intent {
        DIRECT, REQUEST
    }

    /**
     * Throws OIMServiceException on null request data or on any failure of the request service.
     */
    public OperationResult doOperation(RequestData requestData, OIMService.Intent intent) throws OIMServiceException;
}
