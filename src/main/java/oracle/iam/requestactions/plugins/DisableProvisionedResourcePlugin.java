package oracle.iam.requestactions.plugins;

import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;

/**
 * Create Orchestration for disabling existing resource instance
 */
public class DisableProvisionedResourcePlugin extends RequestOrchestration {

	/**
	 * Same flow as deprovisioning: one orchestration per request, built from the first beneficiary
	 * and target.
	 */
	@Override
	public Orchestration createOrchestration(Request request) throws RequestServiceException {
		__.LOGGER.entering(this.getClass().getName(), "createOrchestration", new Object[]{request});

		OrchestrationTarget orchestrationTarget = null;
		Orchestration orchChange = null;
		String requestTemplateType = request.getRequestTemplateName();

		RequestService reqService = Platform.getService(RequestService.class);
		// The template name read above is discarded, and the model name, or the request type when
		// it is null, picks the model.
		requestTemplateType = request.getRequestModelName();

		// Fall back to the request type when no model name is set
		if (requestTemplateType == null) {
			requestTemplateType = RequestUtil.getInstance().getRequestType(request);
		}

		RequestModel requestTemplateModel = PluginUtil.getRequestModel(reqService, requestTemplateType);

		// Any further beneficiaries or targets are ignored; empty lists throw
		// IndexOutOfBoundsException.
		Beneficiary beneficiary = request.getBeneficiaries().get(0);
		RequestBeneficiaryEntity beneficiaryUser = beneficiary.getTargetEntities().get(0);

		// Get the Entity key. This would be passed to orchestration
		String targetEntityKey = beneficiaryUser.getEntityKey();

		// Populate values to the orchestration
		orchestrationTarget = new EntityOrchestration(beneficiaryUser.getEntityType(), targetEntityKey);

		// Targets the existing resource instance named by the entity key.
		orchChange = new Orchestration(requestTemplateModel.getOperation(), false, orchestrationTarget, true, false);

		PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);

		// pass the beneficiary key as a parameter to the orchestration
		// This would be used in subsequently for calling OOB provisioningService API.
		String beneficiaryKey = beneficiary.getBeneficiaryKey();
		__.LOGGER.log(Level.INFO, "BeneficiaryKey populated in orchestration : " + beneficiaryKey);
		// Both keys go in as Strings under the exact names the event handler reads.
		orchChange.addParameter("BeneficiaryKey", beneficiaryKey);

		// Resource instance key is passed as a parameter to the orchestration
		__.LOGGER.log(Level.INFO, "ResourceInstanceKey populated in orchestration : " + targetEntityKey);
		// The handler expects this key to be numeric.
		orchChange.addParameter("ResourceInstanceKey", targetEntityKey);

		return orchChange;
	}
}
