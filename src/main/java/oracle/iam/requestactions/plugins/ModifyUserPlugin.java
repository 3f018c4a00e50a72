/*
 * Builds the orchestration for a user modify request and moves parameter values between a request
 * and its orchestration, leaving most of the work to PluginUtil. createOrchestration starts from
 * PluginUtil's default orchestration for the request's model, pins it to one target user and
 * records the logged-in user in the context. The two update methods pass data from request to
 * orchestration and back.
 */
package oracle.iam.requestactions.plugins;

import java.io.Serializable;
import java.util.HashMap;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.vo.Request;

public class ModifyUserPlugin extends RequestOrchestration{

	@Override
	public Orchestration createOrchestration(Request request ) throws RequestServiceException{
		Log.LOGGER.entering(getClass().getName(), "createOrchestration", new Object[] { request });
		Orchestration orchChange = null;
		RequestService 	requestService 		= Platform.getService(RequestService.class);
		String 			modelName 			= request.getRequestModelName();
		RequestModel 	model 				= PluginUtil.getRequestModel(requestService, modelName);
		orchChange = PluginUtil.prepareDefaultOrchestration(request, model, PluginUtil.isBulkRequest(request));
		// Only the key of the request's first target entity is set as the target user, so the
		// orchestration addresses a single user.
		orchChange.setTargetUserIds(new String[]{request.getTargetEntities().get(0).getEntityKey()});
		PluginUtil.updateLoggedUserInContext();
	    return orchChange;
	}
	
	@Override
	public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams) throws RequestServiceException{
		PluginUtil.updateOrchestrationParameters(request, orchParams);
		
	}

        public RequestDataSet getRequestDataSet(String requestModel, String entityType) throws RequestServiceException 
        {
		// Reads the data set from the RequestRepository singleton by model and entity type,
		// instead of going through RequestService.
		RequestRepository reqRepos = RequestRepository.getInstance();
                return reqRepos.getRequestDataSet(requestModel,entityType);

	}
        @Override
        public void updateRequestWithOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams) throws RequestServiceException 
        {
            PluginUtil.updateRequestDataWithOrchestrationParameters(request,orchParams);
        }
}
