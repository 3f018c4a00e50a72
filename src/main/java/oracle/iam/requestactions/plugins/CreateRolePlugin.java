/*
 * Turns a create-role request into an orchestration. The request model is looked up by the
 * request's model name, and PluginUtil builds the default orchestration from the request, in bulk
 * or single form. The result is then enriched step by step with entity publications, access
 * policies, role parents, role memberships and catalog data before it is returned.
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
 * This class provides implementation for custom request plugin used for Create Role operation.
 */
public class CreateRolePlugin extends RequestOrchestration {

    @Override
    public Orchestration createOrchestration(Request appRequest) throws RequestServiceException {
        __.LOGGER.entering(this.getClass().getName(), "createOrchestration", new Object[]{appRequest});

        String requestTemplateType = appRequest.getRequestModelName();
        RequestService reqService = Platform.getService(RequestService.class);
        RequestModel requestTemplateModel = PluginUtil.getRequestModel(reqService, requestTemplateType);

        // Track the attributes in the orchestration passed by the request
        Orchestration orchChange = PluginUtil.prepareDefaultOrchestration(appRequest, requestTemplateModel,
                PluginUtil.isBulkRequest(appRequest));

        PluginUtil.updateLoggedUserInContext();
        PluginUtil.updateEntityPublicationsInOrch(orchChange);
        PluginUtil.updateAccessPoliciesInOrch(orchChange);
        PluginUtil.updateRoleParentsInOrch(orchChange);
        PluginUtil.updateRoleMembershipsInOrch(orchChange);
        PluginUtil.updateCatalogInOrch(orchChange, appRequest, null);
        return orchChange;
    }

    /**
     * Leaves the passed orchestration parameters unchanged, so nothing from the request is merged
     * into them here.
     */
    @Override
    public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams) {
    }

}
