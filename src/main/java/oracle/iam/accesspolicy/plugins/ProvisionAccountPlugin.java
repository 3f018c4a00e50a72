/*
 * Builds the orchestration that provisions one account for a request raised by an access policy.
 * createOrchestration takes the first beneficiary and its first target entity, and resolves the
 * target identifier and object key through AccessPolicyRequestUtil. It then looks up the policy
 * details stored in ContextManager under Constants.ACCESS_POLICY_DATA, keyed by that identifier's
 * string form. Those details, with the user and object keys, become parameters of an
 * ACCESS_POLICY_BASED_PROVISION orchestration on the Resource entity. The context map must be
 * filled before this plugin runs, or the lookup yields null and the details are dereferenced
 * anyway.
 */
package oracle.iam.accesspolicy.plugins;

import java.util.ArrayList;
import java.util.HashMap;

import oracle.iam.accesspolicy.impl.util.AccessPolicyRequestUtil;
import oracle.iam.accesspolicy.utils.Constants;
import oracle.iam.accesspolicy.vo.TargetIdentifier;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareArrayList;
import oracle.iam.platform.context.ContextAwareNumber;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;

/**
 * This plugin has got the implementation for provisioning accounts via Access Policies
 *
 */
public class ProvisionAccountPlugin extends RequestOrchestration {
	
	@SuppressWarnings("unchecked")
	public Orchestration createOrchestration(Request request)
			throws RequestServiceException {
		
		// Only the first beneficiary and its first target entity are used; an empty list throws
		// IndexOutOfBoundsException instead of a RequestServiceException.
		Beneficiary beneficiary = request.getBeneficiaries().get(0);
		String userKey = beneficiary.getBeneficiaryKey();
		RequestBeneficiaryEntity requestBeneficiaryEntity = beneficiary.getTargetEntities().get(0);
		
		TargetIdentifier targetIdentifer = null;
		String objectKey = null;
		
		try {
			targetIdentifer = AccessPolicyRequestUtil.getTargetIdentifierFromRequestBeneficiaryEntity(requestBeneficiaryEntity);
			objectKey = AccessPolicyRequestUtil.getObjKeyFromRequestBeneficiaryEntity(requestBeneficiaryEntity);
		} catch (Exception e) {
			// Any failure while resolving either key is wrapped, so callers see only
			// RequestServiceException from this step.
			throw new RequestServiceException(e);
		}
		
		ArrayList<ContextAwareString> policyDetails = getPolicyDetails(targetIdentifer.toString());
		
		// The details list is positional: index 0 is the policy key, 1 the revoke flag for
		// inapplicable accounts and 2 the provisioning type; a list shorter than three throws
		// IndexOutOfBoundsException.
		String policyKey = (String) policyDetails.get(0).getObjectValue();
		String revokeInapplicableAccount = (String) policyDetails.get(1).getObjectValue();
		String provisioningType = (String) policyDetails.get(2).getObjectValue();
		
		OrchestrationTarget target = new EntityOrchestration(Constants.ACCOUNT_ENTITY);
		
		Orchestration provisionAction = null;
		provisionAction = new Orchestration(Constants.ACCOUNT_OPER_PROVISION,false,target);
		provisionAction.setTargetUserIds(new String[] {userKey});
		// Both keys must be decimal strings, since Long.parseLong throws NumberFormatException
		// otherwise, for example on "12a".
		provisionAction.addParameter("usr_key", new ContextAwareNumber(Long.parseLong(userKey)));
		provisionAction.addParameter("OBJ_KEY", new ContextAwareNumber(Long.parseLong(objectKey)));
		provisionAction.addParameter("POL_KEY", new ContextAwareString(policyKey));
		provisionAction.addParameter("OIU_POLICY_REVOKE", new ContextAwareString(revokeInapplicableAccount));
		provisionAction.addParameter("POL_REQUEST", new ContextAwareString(provisioningType));
	
		return provisionAction;
	}
	
	@SuppressWarnings("unchecked")
	private ArrayList<ContextAwareString> getPolicyDetails(String strTargetIdentifer) {

		ArrayList<ContextAwareString> policyDetails = null;
		HashMap<String, ContextAware> provPolicyDetails = (HashMap<String, ContextAware>) ContextManager.getValue(Constants.ACCESS_POLICY_DATA);
		
		if(provPolicyDetails != null){
			
			policyDetails = (ArrayList<ContextAwareString>)
					((ContextAwareArrayList<ContextAwareString>)provPolicyDetails.get(strTargetIdentifer)).getObjectValue();
		}
		
		return policyDetails;
	}
}
