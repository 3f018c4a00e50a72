/*
 * Checks a single revoke-entitlement orchestration before it runs. It reads the beneficiary user
 * key and the entitlement instance key from the orchestration parameters, then loads the instance
 * through ProvisioningService. The revoke is rejected when the instance is missing or belongs to
 * another user. It is also rejected when another pending revoke request already targets the same
 * user and entitlement, or when ProvisioningUtil.isRevokeEntTaskPresent reports a revoke task for
 * the instance. validate wraps the work in the encrypted-user-key context, and on success the
 * loaded instance is stored back into the orchestration.
 */
package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.exception.EntitlementNotProvisionedException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.spi.__;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.iam.request.vo.RequestStage;

public class RevokeEntitlementValidationHandler implements ValidationHandler {

	/**
	 * Ignores its parameters; the handler has no fields, so there is nothing to set up.
	 */
	@Override
	public void initialize(HashMap<String, String> parameters) {
	}

	/**
	 * Returns normally when the revoke may go ahead and throws when it may not.
	 */
	@Override
	public void validate(long processId, long eventId, Orchestration orchestration)
			throws ValidationException, ValidationFailedException {
		String METHOD_NAME = "validate";
		Serializable[] params = null;
		__.LOGGER.entering(this.getClass().getName(), METHOD_NAME,
				new Object[] { processId, eventId, orchestration });

		try {
			// The encrypted user key is placed in the context before the service calls inside the
			// check, and the finally block clears it on every exit path, including a thrown
			// failure.
			APIUtils.setEncryptedUserKeyInContext();

			checkEntitlementInstanceExists(processId,eventId,orchestration);
		}catch(ValidationFailedException e) {
			// Coded failures from the check are rethrown as is, so their specific code is not
			// replaced by the generic IAM-4060049.
			throw e;
		} catch (Exception e) {
			// Any other error is logged and wrapped under IAM-4060049 with the class name, both
			// ids and the exception message.
			params = new Serializable[] {
					getClass().getName(), processId, eventId, e.getMessage()
			};
			
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME, "IAM-4060049", params);

			throw ProvisioningUtil.createValidationFailedException("IAM-4060049", null, processId,e,params);
		} finally {
			APIUtils.clearEncryptedUserKeyFromContext();
		}
		__.LOGGER.exiting(this.getClass().getName(), METHOD_NAME,
				new Object[] { processId, eventId, orchestration });
	}

	/**
	 * Bulk orchestrations are not checked at all; this returns without looking at them.
	 */
	@Override
	public void validate(long processId, long eventId, BulkOrchestration orchestration)
			throws ValidationException, ValidationFailedException {
	}

	/**
	 * Runs the checks in a fixed order: read the user key, parse the instance key, load and match
	 * the instance, look for pending revoke requests, check for an existing revoke task, then
	 * publish the instance. Each step runs only if the ones before it passed.
	 */
	private void checkEntitlementInstanceExists(long processId, long eventId, Orchestration orchestration) {

		String METHOD_NAME = "checkEntitlementInstanceExists";

		__.LOGGER.entering(this.getClass().getName(), METHOD_NAME,
				new Object[] { processId, eventId, orchestration });
		Serializable[] params = null;

		String entitlementInstanceId="";
		String userId="";
		ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
		EntitlementInstance objEntitlementInstance = null;
		
		HashMap orchParameters = orchestration.getParameters();
		
		try {
			// BeneficiaryKey must be a String; a value of another type fails the cast and is
			// reported as IAM-4060000, while a missing value passes here as null.
			userId = (String) orchParameters.get("BeneficiaryKey");
			__.LOGGER.logp(Level.INFO, this.getClass().getName(), METHOD_NAME, "userId: "+userId);
		} catch(Exception e) {
			params = new Serializable[]{
					this.getClass().getName(), userId, e.getMessage()
			};
			
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME, "IAM-4060000", params);
			
			throw ProvisioningUtil.createValidationFailedException("IAM-4060000", null, processId,e,params);
		}
		
		long entitlementInstanceKey =0;
		try {
			entitlementInstanceId = (String) orchParameters.get("EntitlementInstanceKey");
			__.LOGGER.logp(Level.INFO, this.getClass().getName(), METHOD_NAME, "entitlementInstanceId: "+entitlementInstanceId);
			// The key must parse as a long: "12345" gives 12345, while a missing value or "abc"
			// throws and is reported as IAM-40600011.
			entitlementInstanceKey = Long.parseLong(entitlementInstanceId);
		} catch(Exception e) {
			params = new Serializable[]{
					this.getClass().getName(), entitlementInstanceId, e.getMessage()
			};
			
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME, "IAM-40600011", params);
			
			throw ProvisioningUtil.createValidationFailedException("IAM-40600011", null, processId,e,params);
		}
		
		// Anything thrown in this block other than a ValidationFailedException is wrapped under
		// IAM-40600014. That can include the EntitlementNotProvisionedException raised below, or a
		// NumberFormatException when the user key used in the ownership check is null or not
		// numeric.
		try {
			__.LOGGER.logp(Level.INFO, this.getClass().getName(), METHOD_NAME, "Calling provisioningService.getEntitlementsForUser for userId: "+userId);
			
			objEntitlementInstance = provisioningService.getEntitlementInstance(entitlementInstanceKey);
			
			if(objEntitlementInstance == null ) {
				params = new Serializable[]{
						this.getClass().getName(), entitlementInstanceId, userId
				};
				
				__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME, "IAM-40600013", params);
				
				String errorMessage = LRB.DEFAULT.getString("IAM-40600013", params);
				throw new EntitlementNotProvisionedException("IAM-40600013", errorMessage , params);
			}
			
			//Check 1: the entitlement instance must belong to the user.
			if(objEntitlementInstance.getUsrKey() != Long.parseLong(userId)) {
				params = new Serializable[]{
						this.getClass().getName(), entitlementInstanceId, userId
				};
				
				__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME, "IAM-40600012", params);
				
				String errorMessage = LRB.DEFAULT.getString("IAM-40600012", params);
				throw new EntitlementNotProvisionedException("IAM-40600012", errorMessage, params);
			}
		
			__.LOGGER.logp(Level.INFO, this.getClass().getName(), METHOD_NAME,
					"EntitlementInstance: " + objEntitlementInstance);
			
			//Check 2 : check for pending orders for the user.
			if(checkPendingRequestsForBeneficiary(userId,objEntitlementInstance)){
				// A pending revoke request for the same user and entitlement is reported as
				// IAM-4064012, built directly as a ValidationFailedException so the catch below
				// passes it through.
				params = new Serializable[]{
						entitlementInstanceId, userId
				};
				
				__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME, "IAM-4064012", params);
				
				String errorMessage = LRB.DEFAULT.getString("IAM-4064012", params);
				Exception e = new EntitlementNotProvisionedException("IAM-4064012", errorMessage, params);
				throw ProvisioningUtil.createValidationFailedException("IAM-4064012", null, processId,e,params);
			}
		}catch(ValidationFailedException validEx) {
				throw validEx;
		} catch(Exception e) {
				params = new Serializable[]{
						this.getClass().getName(), entitlementInstanceId, userId
				};
				
				__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME, "IAM-40600014", params);
				
				throw ProvisioningUtil.createValidationFailedException("IAM-40600014", null, processId,e,params);
		}
		
		// This runs outside the try block, so its failure keeps code IAM-4064012 without being
		// rewrapped. A true result rejects the revoke the same way as a pending request does.
		boolean revokeEntDup = ProvisioningUtil.isRevokeEntTaskPresent(objEntitlementInstance);
		
		if(revokeEntDup) {
			params = new Serializable[]{
					entitlementInstanceId, userId
			};
			
			__.LOGGER.logp(Level.SEVERE, this.getClass().getName(), METHOD_NAME, "IAM-4064012", params);
			
			String errorMessage = LRB.DEFAULT.getString("IAM-4064012", params);
			Exception e = new EntitlementNotProvisionedException("IAM-4064012", errorMessage, params);
			throw ProvisioningUtil.createValidationFailedException("IAM-4064012", null, processId,e,params);
		}
		
		// Reached only when every check passed; the loaded instance is stored under
		// "EntitlementInstance" in the orchestration parameters.
		orchestration.addParameter("EntitlementInstance", objEntitlementInstance);
		__.LOGGER.exiting(this.getClass().getName(), METHOD_NAME,
				new Object[] { processId, eventId, orchestration });
		
	}

	/**
	 * Returns true when some other pending request of the "Revoke Entitlement" model already
	 * targets this user and entitlement. Returns false otherwise, including when the user has no
	 * pending requests.
	 */
	private boolean checkPendingRequestsForBeneficiary(String userId, EntitlementInstance objEntitlementInstance) throws Exception
	{
		String METHOD_NAME = "checkPendingRequestsForBeneficiary";
		__.LOGGER.entering(this.getClass().getName(), METHOD_NAME, new Object[] { userId, objEntitlementInstance});
		
		RequestService objRequestService = Platform.getService(RequestService.class);
		String reqIDStr = ProvisioningUtil.getRequestId();
		Request request = null, parent = null;

		// With no current request id, request and parent stay null, and no request is skipped as
		// the current one or its parent.
		if(reqIDStr != null) {
			request = objRequestService.getBasicRequestData(reqIDStr);
			if(request != null) {
				parent = request.getParentRequest();
			}
		}
		
		RequestSearchCriteria searchCr = new RequestSearchCriteria();
		// The pending stages are joined with OR, so a request matches when its status equals any
		// one of them.
		searchCr.setConjunctionOp(RequestSearchCriteria.Operator.OR);
		RequestStage.RequestPendingStageEnum[] pendingStates = RequestStage.RequestPendingStageEnum.values();

		for (RequestStage.RequestPendingStageEnum state : pendingStates) 
		{
			searchCr.addExpression("requestStatus", 
									state.getRequestStage(), 
									RequestSearchCriteria.Operator.EQUAL);
		}

		RequestInternalService requestIntService = Platform.getService(RequestInternalService.class);
		
		List<Request> requests = requestIntService.getRequestsForUser(userId, searchCr, null);
		// The entitlement key is compared as text with each target entity's sub type; for example,
		// key 42 matches a sub type of "42".
		String entListKey = Long.toString(objEntitlementInstance.getEntitlement().getEntitlementKey());

		for(Request req : requests) 
		{
			// Skips the request being processed now, which would otherwise match itself.
			if(request != null && req.getRequestKey().equals(request.getRequestKey()))
				continue;
			
			if(!req.getRequestModelName().equals("Revoke Entitlement"))
				continue;
			
			List<Beneficiary> beneficiaries = req.getBeneficiaries();
			for(Beneficiary beneficiary : beneficiaries) 
			{
				// Only a User beneficiary whose key equals userId counts, so requests for other
				// beneficiaries, or for other entitlements of this user, do not block the revoke.
				if(beneficiary.getBeneficiaryType().equals("User") && 
						beneficiary.getBeneficiaryKey().equals(userId))
				{
					List<RequestBeneficiaryEntity> reqEntities = beneficiary.getTargetEntities();
					for(RequestBeneficiaryEntity entity : reqEntities)
					{
						if(entity.getEntityType().equals("Entitlement") && 
								entListKey.equals(entity.getEntitySubType())) 
						{
							// Skip the parent of the current request.
							if(parent != null && parent.getRequestKey().equals(req.getRequestKey()))
								continue;
							
							__.LOGGER.logp(Level.FINER,this.getClass().getName(), 
									METHOD_NAME, "Revoke Entitlement Request already presents for userId:" 
									+ userId + ", reqId:" + req.getRequestID() + ", ent_list_key:" + entListKey);
							__.LOGGER.exiting(this.getClass().getName(), METHOD_NAME, new Object[] { userId, objEntitlementInstance});
							// Stops at the first match; the remaining requests are not examined.
							return true;
						}
					}
				}
			}
		}

		__.LOGGER.exiting(this.getClass().getName(), METHOD_NAME, new Object[] { userId, objEntitlementInstance});
		return false;
	}
}
