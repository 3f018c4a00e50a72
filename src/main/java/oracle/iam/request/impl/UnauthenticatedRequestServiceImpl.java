/*
 * Serves callers who have not signed in by passing each call to one RequestServiceImpl, adding
 * checks only on submission. submit accepts a request only when it names target entities, lists no
 * beneficiaries, and every entity's model is a self request that needs no login; the request is
 * then handed on unchanged.
 */
package oracle.iam.request.impl;

import java.util.List;

import oracle.iam.request.api.UnauthenticatedRequestService;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestStatusSummary;
import oracle.iam.request.vo.RequestTemplate;

/**
 * The part of the request service open to callers who have not signed in: the models, templates
 * and data sets, and the submission of requests whose model is a self request that needs no login
 * (self-registration).
 */
public class UnauthenticatedRequestServiceImpl implements UnauthenticatedRequestService {

    /**
     * One delegate per instance; all lookups and the final submission go through it.
     */
    private final RequestServiceImpl requestService = new RequestServiceImpl();

    @Deprecated
    public List<String> getTemplateNames() throws RequestServiceException {
        return requestService.getTemplateNames();
    }

    @Deprecated
    public RequestTemplate getTemplate(String templateKey) throws RequestServiceException {
        return requestService.getTemplate(templateKey);
    }

    public RequestModel getModel(String modelKey) throws RequestServiceException {
        return requestService.getModel(modelKey);
    }

    @Deprecated
    public RequestDataSet getRestrictedDataSet(String modelKey, String authToken) throws RequestServiceException {
        return getRequestDataSet(modelKey, authToken);
    }

    /** The data set of the model. */
    public RequestDataSet getRequestDataSet(String modelKey, String authToken) throws RequestServiceException {
        // The data set comes straight from the RequestRepository by model key.
        return RequestRepository.getInstance().getRequestDataSet(modelKey, null);
    }

    /**
     * Same path as submit, so both entry points carry the same checks.
     */
    public String submitRequest(RequestData requestData) throws InvalidRequestException, InvalidRequestDataException,
            RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException {
        return submit(requestData);
    }

    /**
     * Submits a request whose entities are all of a self-request model that needs no login.
     */
    public String submit(RequestData requestData) throws InvalidRequestException, InvalidRequestDataException,
            RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException {
        // Refused when the request is null, has no target entities, or lists any beneficiary; an
        // empty beneficiary list counts as none.
        if (requestData == null || requestData.getTargetEntities() == null || requestData.getTargetEntities().isEmpty()
                || (requestData.getBeneficiaries() != null && !requestData.getBeneficiaries().isEmpty())) {
            throw new InvalidRequestException("Only self requests can be submitted without login");
        }
        // Every entity is checked before anything is submitted, so one entity of a login-only
        // model blocks the whole request.
        for (RequestEntity entity : requestData.getTargetEntities()) {
            // The entity's request type is used as the model key.
            RequestModel model = requestService.getModel(RequestUtil.getInstance().getRequestType(entity));
            // Boolean.TRUE.equals treats a null self-request flag as false, so such a model is
            // refused too.
            if (model == null || !Boolean.TRUE.equals(model.isSelfRequest()) || model.isLoginRequired()) {
                throw new InvalidRequestException("Request model " + (model == null ? null : model.getName())
                        + " needs a login");
            }
        }
        // Reached only when every check passes; the request goes on as given.
        return requestService.submitRequest(requestData);
    }

    public RequestStatusSummary[] getRequestStatusSummary(String userKey) throws RequestServiceException {
        return requestService.getRequestStatusSummary(userKey);
    }
}
