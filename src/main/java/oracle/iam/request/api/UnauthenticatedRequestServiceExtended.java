package oracle.iam.request.api;

import java.util.List;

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
 * This Interface is declared to have the Same Method same 
 * as UnauthenticatedRequestService and adding only one parameter with name "contextString".
 * This new parameter is of type String, which will hold the String representation of
 * the current client context.
 * Note: contextString is passed as the last parameter.
 * 
 */

public interface UnauthenticatedRequestServiceExtended
{
	/**
	 * Each method mirrors one UnauthenticatedRequestService method, with an "x" suffix and the
	 * wrapped client context added as the last argument.
	 */
	public RequestModel getModelx(String name, String contextString) throws RequestServiceException;

	public RequestStatusSummary[] getRequestStatusSummaryx(String requestKey, String contextString) throws RequestServiceException;

	/**
	 * contextString may be null if the caller could not wrap its context. Implementations receive
	 * it as passed.
	 */
	public String submitx(RequestData reqData, String contextString) throws InvalidRequestException, InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException;

	public RequestDataSet getRequestDataSetx(String requestKey, String lookupName, String contextString) throws RequestServiceException;

	public RequestDataSet getRestrictedDataSetx(String requestKey, String lookupName, String contextString) throws RequestServiceException;

	public String submitRequestx(RequestData reqData, String contextString) throws InvalidRequestException, InvalidRequestDataException, RequestServiceException, BulkBeneficiariesAddException, BulkEntitiesAddException;

	public RequestTemplate getTemplatex(String templateName, String contextString) throws RequestServiceException;

	/**
	 * Takes only the context, mirroring getTemplateNames, which has no arguments.
	 */
	public List getTemplateNamesx(String contextString) throws RequestServiceException;

}
