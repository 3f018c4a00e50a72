/*
 * Declares request operations covering template and model lookup, data set retrieval, request
 * submission and status summaries, without the authinfo parameter the template interface uses.
 */
package oracle.iam.request.api;

import java.util.List;

import oracle.iam.platform.annotations.Service;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.BulkBeneficiariesAddException;
import oracle.iam.request.exception.BulkEntitiesAddException;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestStatusSummary;
import oracle.iam.request.vo.RequestTemplate;

/**
 * The Service annotation marks these operations as unauthenticated, so none of them takes a
 * wrapped caller context.
 */
@Service(unauthenticated = true)
public abstract interface UnauthenticatedRequestService
{
    @Deprecated
    public abstract List<String> getTemplateNames()
      throws RequestServiceException;

    @Deprecated
    public abstract RequestTemplate getTemplate(String templateKey)
      throws RequestServiceException;

    public abstract RequestModel getModel(String modelKey)
      throws RequestServiceException;

    /**
     * Deprecated, while getRequestDataSet, with the same two string parameters, is not.
     */
    @Deprecated
    public abstract RequestDataSet getRestrictedDataSet(String modelKey, String authToken)
      throws RequestServiceException;

    public abstract RequestDataSet getRequestDataSet(String modelKey, String authToken)
      throws RequestServiceException;

    /**
     * submitRequest and submit share the same parameter and the same declared exceptions, so
     * callers must handle the two bulk add exceptions as well.
     */
    public abstract String submitRequest(RequestData requestData)
      throws InvalidRequestException, InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException;

    public abstract String submit(RequestData requestData)
      throws InvalidRequestException, InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException;

    /**
     * Returns an array of summaries for the given user key, unlike the List returns elsewhere
     * here.
     */
    public abstract RequestStatusSummary[] getRequestStatusSummary(String userKey)
      throws RequestServiceException;
}
