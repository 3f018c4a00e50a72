package oracle.iam.api;

import oracle.iam.exception.OIMServiceException;
import oracle.iam.request.vo.RequestData;
import oracle.iam.vo.OperationResult;

/**
 * Bean-side form of OIMService. Each method takes the context ID wrapped by the delegate as its last argument.
 */
public interface OIMServiceExtended {

    /**
     * Same operation as OIMService.doOperation, with the context ID appended as the last argument.
     */
    public OperationResult doOperationx(RequestData requestData, OIMService.Intent intent, String contextId) throws OIMServiceException;
}
