package oracle.iam.api.impl;

import oracle.iam.api.OIMService;
import oracle.iam.exception.OIMServiceException;
import oracle.iam.platform.Platform;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.vo.OperationResult;

/**
 * Performs an operation through the request service: the request data is submitted as a request,
 * which the request service approves and carries out as its model says. The result names the
 * request and, once the request has carried out the operation, the entity it acted on.
 */
public class OIMServiceImpl implements OIMService {

    public OperationResult doOperation(RequestData requestData, OIMService.Intent intent) throws OIMServiceException {
        // Null data fails before any request is submitted.
        if (requestData == null) {
            throw new OIMServiceException("No request data to perform");
        }
        RequestService requests = Platform.getService(RequestService.class);
        OperationResult result = new OperationResult();
        try {
            String requestId = requests.submitRequest(requestData);
            result.setRequestID(requestId);
            Request request = requests.getBasicRequestData(requestId);
            if (request != null && request.getTargetEntities() != null) {
                for (RequestEntity entity : request.getTargetEntities()) {
                    // The first target entity with a key gives the entity id; if none has one yet,
                    // the result carries only the request id.
                    if (entity.getEntityKey() != null) {
                        result.setEntityId(entity.getEntityKey());
                        break;
                    }
                }
            }
        } catch (OIMServiceException e) {
            // Rethrown as is so it is not wrapped in another OIMServiceException.
            throw e;
        } catch (Exception e) {
            throw new OIMServiceException(e.getMessage(), e);
        }
        return result;
    }
}
