package oracle.iam.requestactions.approval.operationlevel;

import java.util.Map;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.exception.AccountNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.ApprovalServiceException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.requestactions.resources.LRB;

/**
 * @description - Approval methodology based on Application Instance
 */
public class ApplicationInstanceBasedMethodology extends CommonAppInstanceEntilementBasedMethodology{
	private static String APP_INSTANCE_KEY_PARAM = "ApplicationInstanceKey";
	private static String ACCOUNT_KEY_PARAM = "AccountKey";
	
	public ApplicationInstanceBasedMethodology() {
		/** Initialize the KEY_PARAM to AppInstKey, this is the default */
		super( APP_INSTANCE_KEY_PARAM );
	}
	@Override
	protected void setApprovalEvaluationMetadata(Map<String, String> methodologyVariables)throws ApprovalServiceException {
		try{
			/** Check if request model is Enable/Disable account request.In these cases KEY_PARAM should contain the 
			 * account key*/
			if("Enable Account".equals(requestModelname) || "Disable Account".equals(requestModelname)){
				// Enable and Disable requests carry an account key, so the key is switched before
				// the superclass reads KEY_PARAM; moving this after the super call would have no
				// effect.
				KEY_PARAM = ACCOUNT_KEY_PARAM;
			}
			super.setApprovalEvaluationMetadata(methodologyVariables);
			/*  this is a create request ; then we have to fill up the approval data with the beneficiary data
			   */
			if (model.isCreateRequest()){
				RequestBeneficiaryEntity resourceEntity = null;
				try{
					// Only the first target entity of the first beneficiary is used; any failure
					// here leaves resourceEntity null, and that null is still passed on below.
					resourceEntity = approvalData.getRequestData().getBeneficiaries().get(0).getTargetEntities().get(0);
				}catch(Exception ex){
					//Do nothing,if the beneficiaries are not found.At this point its app based, still let the 
					//criteria be evaluated.
				}
				RequestDataSet reqDataSet = reqRepository.getRequestDataSet(resourceEntity);
				approvalData.setTargetEntityNewData(resourceEntity,reqDataSet);
			}
		}catch(RequestServiceException rsex){
			Object[] params = { "request model", "Operation Level" };
			// A RequestServiceException is logged and not rethrown, so evaluation goes on with
			// whatever metadata was set before the failure.
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050507", params);
		}
	}
	@Override
	protected String getEvaluatedEntityKey(String targetEntityKey)
	throws ApprovalServiceException {
		// Null or empty keys skip the account lookup and go straight to the superclass.
		if(null != targetEntityKey && 0 != (targetEntityKey.length()))	{
			/** target entity should be AppInstance key,if any of the below conditions satisfy */
			if(	"Modify Account".equals(requestModelname) ||
					"Enable Account".equals(requestModelname) ||
					"Disable Account".equals(requestModelname) ||
					"Revoke Account".equals(requestModelname)
			) {
				// For these four account operations the incoming key is an account key, so it is
				// mapped to its application instance key before policies are matched.
				ProvisioningService provService = Platform.getService(ProvisioningService.class);
				try{
					// A non-numeric key throws NumberFormatException here; it is not caught by the
					// handlers below.
					Account account = provService.getAccountDetails(Long.parseLong(targetEntityKey));
					return String.valueOf(account.getAppInstance().getApplicationInstanceKey());
				}catch(AccountNotFoundException ex){
					__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2040725", targetEntityKey ), ex);
					throw new ApprovalServiceException(LRB.DEFAULT.getString("IAM-2040725", targetEntityKey),ex);
				} catch (GenericProvisioningException ex) {
					__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2040726", targetEntityKey ), ex);
					throw new ApprovalServiceException(LRB.DEFAULT.getString("IAM-2040726", targetEntityKey),ex);
				}
			}
		}
		return super.getEvaluatedEntityKey(targetEntityKey);
	}
}
