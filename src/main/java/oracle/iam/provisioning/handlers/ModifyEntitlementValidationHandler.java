/*
 * Checks a change to an existing entitlement grant before it runs. It reads the entitlement
 * instance key, beneficiary key and child form data from the orchestration parameters, then loads
 * the instance through ProvisioningService. Unless the grant is still pending, it confirms the
 * user already holds the entitlement, and then it checks the child form data. Failures raised by
 * the two helpers pass out unchanged, and any other exception is wrapped as IAM-4060046. The
 * encrypted user key is put in the context for the whole check and cleared in finally, whatever
 * the outcome.
 */
package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.exception.EntitlementNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;

public class ModifyEntitlementValidationHandler implements ValidationHandler {
	public void initialize(HashMap<String, String> hm) {
	}

	/**
	 * Returns nothing on success, so the event may proceed. Rejection is signalled only by a
	 * thrown ValidationFailedException.
	 */
	public void validate(long processId, long eventId, Orchestration orchestration) throws ValidationException,
			ValidationFailedException {
		final String METHOD_NAME = "validate";

		oracle.iam.provisioning.spi.__.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[] { processId, eventId, orchestration });

		String userId = "";
		EntitlementInstance entitlementInstance = null;
		ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
		HashMap orchParameters = orchestration.getParameters();

		try {
			// Set before any service call, so the lookups below run with the key present; the
			// finally block clears it on every exit path.
			APIUtils.setEncryptedUserKeyInContext();

			String entitlementInstanceKey = (String) orchParameters.get("EntitlementInstanceKey");
			oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "entitlementInstanceKey: " + entitlementInstanceKey);

			userId = (String) orchParameters.get("BeneficiaryKey");
			HashMap<String, Object> childData = (HashMap<String, Object>) orchParameters
					.get("ChildData");

			// A null or non-numeric key makes Long.valueOf throw NumberFormatException. The
			// generic catch then reports IAM-4060046 with a null entitlement.
			entitlementInstance = provisioningService.getEntitlementInstance(Long.valueOf(entitlementInstanceKey)
					.longValue());

			// The status test ignores case. "in progress" or "FUTURE_GRANT" skips the ownership
			// check, while any other status, such as "Provisioned", runs it.
			if (!"Future_Grant".equalsIgnoreCase(entitlementInstance.getStatus())
					&& !"In Progress".equalsIgnoreCase(entitlementInstance.getStatus())) {
				validateIfUserHasEntitlement(processId, userId, entitlementInstance.getEntitlement());
			}

			validateChildData(processId, entitlementInstance.getEntitlement(), childData);
		} catch (ValidationFailedException e) {
			throw e;
		} catch (Exception e) {
			String errorCode = "IAM-4060046";

			// entitlementInstance is still null when the lookup itself failed, so the message then
			// carries a null entitlement beside the user id.
			Serializable[] params = { getClass().getName() + "/" + METHOD_NAME,
					entitlementInstance == null ? null : entitlementInstance.getEntitlement(),
					userId };

			oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);

			throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, e, params);
		} finally {
			APIUtils.clearEncryptedUserKeyFromContext();
		}
	}

	/**
	 * Throws IAM-4060044 with the entitlement value and user id when ProvisioningService reports
	 * that the user does not hold the entitlement. Service exceptions propagate to validate's
	 * generic catch.
	 */
	private void validateIfUserHasEntitlement(long processId, String userId, Entitlement entitlement)
			throws AccessDeniedException, UserNotFoundException, EntitlementNotFoundException,
			GenericProvisioningException {
		String METHOD_NAME = "validateEntitlementInstance";

		ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);

		boolean isEntitlementProvisionedToUser = provisioningService.isEntitlementProvisionedToUser(userId, entitlement);

		if (!isEntitlementProvisionedToUser) {
			String errorCode = "IAM-4060044";

			Serializable[] params = { entitlement.getEntitlementValue(), userId };

			oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);

			throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, null, params);
		}
	}

	private void validateChildData(long processId, Entitlement entitlement, HashMap<String, Object> childData)
			throws GenericProvisioningException {
		String METHOD_NAME = "validateChildData";

		// When the form data is rejected, the message reports the value under the entitlement's
		// form field label. String.valueOf turns a missing entry into the text "null".
		if (!ProvisioningUtil.isEntitlementFormDataValid(entitlement, childData)) {
			String errorCode = "IAM-4060045";

			Serializable[] params = {
					entitlement.getEntitlementValue(),
					String.valueOf(childData.get(ProvisioningUtil.getEntitlementFormFieldLabel(entitlement))) };

			oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);

			throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, null, params);
		}
	}

	/**
	 * Bulk orchestrations are always rejected: every call logs and throws IAM-4060047 with empty
	 * message parameters.
	 */
	public void validate(long processId, long eventId, BulkOrchestration orchestration) throws ValidationException,
			ValidationFailedException {
		String errorCode = "IAM-4060047";

		Serializable[] params = new Serializable[0];
		oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), "validate", errorCode, params);

		throw ProvisioningUtil.createValidationFailedException(errorCode, null, processId, null, params);
	}
}
