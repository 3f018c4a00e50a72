/*
 * Turns a delete-role request into an orchestration with no role-specific additions. The request
 * model is found by the request's model name, and PluginUtil prepares the default orchestration
 * from it in bulk or single form. PluginUtil.updateLoggedUserInContext then runs, and the
 * orchestration is returned; updateOrchestrationParameters leaves the parameters untouched.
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

/**
 * This class provides implementation for custom request plugin used for Delete Role operation.
 */
public class DeleteRolePlugin extends RequestOrchestration {

    @Override
    public Orchestration createOrchestration(Request appRequest) throws RequestServiceException {
        __.LOGGER.entering(this.getClass().getName(), "createOrchestration", new Object[]{appRequest});

        RequestService reqService = Platform.getService(RequestService.class);
        
        String requestTemplateType = appRequest.getRequestModelName();
        RequestModel requestTemplateModel = PluginUtil.getRequestModel(reqService, requestTemplateType);

        // Whether the request is bulk is read from the request itself and passed on as the flag
        // PluginUtil uses to build the default orchestration.
        Orchestration orchChange = PluginUtil.prepareDefaultOrchestration(appRequest, requestTemplateModel, PluginUtil.isBulkRequest(appRequest));
        PluginUtil.updateLoggedUserInContext();
        return orchChange;
    }
    
    @Override
	public void updateOrchestrationParameters(Request request,  HashMap<String, Serializable> orchParams) {
		// NOP
	}

}
