/*
 * Builds the orchestration for a request that changes a user's status: the default orchestration
 * is prepared from the request and its request model, and the user to act on is taken from the
 * request's first target.
 */
package oracle.iam.requestactions.plugins;

import java.io.Serializable;
import java.util.HashMap;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Request;

public class UserStatusChangePlugin extends RequestOrchestration
{
	@Override
	public Orchestration createOrchestration(Request request) throws RequestServiceException
	{
		__.LOGGER.entering(getClass().getName(), "createOrchestration",new Object[] { request });
		RequestService requestService = Platform.getService(RequestService.class);
		String modelName = request.getRequestModelName();
		RequestModel model = PluginUtil.getRequestModel(requestService, modelName);
		Orchestration orchChange = PluginUtil.prepareDefaultOrchestration(request, model, PluginUtil.isBulkRequest(request));
		// The first target entity's key becomes the only target user id; an empty target list
		// throws IndexOutOfBoundsException.
		orchChange.setTargetUserIds(new String[] { request.getTargetEntities().get(0).getEntityKey() });
		return orchChange;
	}
	@Override
	public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams)
	{
		
	}
}
