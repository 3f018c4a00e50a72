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
 * Modify Role plugin implementation. It builds the default role modify orchestration and adds the entity publication,
 * access policy, role parent, role membership and catalog information to it.
 */
public class ModifyRolePlugin extends RequestOrchestration
{
  /**
   * Plugin implementation that creates role modify request orchestration, which provides all apt information as parameters
   * to process the orchestration.
   *
   * @param request role request object
   *
   * @return Modify role request orchestration object
   */
  @Override
  public Orchestration createOrchestration(Request request)
    throws RequestServiceException
  {
    Log.LOGGER.entering(getClass().getName(), "createOrchestration", new Object[] { request });
    Orchestration orchChange = null;

    RequestService requestService       = Platform.getService(RequestService.class);
    String         modelName            = request.getRequestModelName();
    // get the request model based on it name
    RequestModel   model                = PluginUtil.getRequestModel(requestService, modelName);
    // prepare orchestration object to be provide to the orchestration engine for further role modification processing
    orchChange = PluginUtil.prepareDefaultOrchestration(request, model, PluginUtil.isBulkRequest(request));

    // add logged in users information into context
    PluginUtil.updateLoggedUserInContext();

    // prepare orchestration parameter for entity publications
    PluginUtil.updateEntityPublicationsInOrch(orchChange);

    // prepare orchestration parameter for role access policies
    PluginUtil.updateAccessPoliciesInOrch(orchChange);

    // prepare orchestration parameter for role parent relationships
    PluginUtil.updateRoleParentsInOrch(orchChange);

    // prepare orchestration parameter for role memberships
    PluginUtil.updateRoleMembershipsInOrch(orchChange);
    // Uses the target entity id set by the default orchestration, so it has to run after that
    // orchestration is prepared.
    PluginUtil.updateCatalogInOrch(orchChange, request, orchChange.getTarget().getEntityId());

    return orchChange;
  }

  /**
   * Leaves the orchestration parameters of a role modify request unchanged.
   *
   * @param request real request object
   * @param orchParams orchestration parameters
   */
  @Override
  public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams)
  {
  }
 }
