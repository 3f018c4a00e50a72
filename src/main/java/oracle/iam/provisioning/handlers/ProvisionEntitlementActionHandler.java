/*
 * Grants one entitlement to a beneficiary's existing account. execute reads the account,
 * beneficiary, entitlement and application-instance values from the orchestration parameters, and
 * reloads the entitlement when it has no child form. It calls validateAccount, applies SoD and
 * default child-form data, and builds an EntitlementInstance with its form values and validity
 * dates. It then saves the current process, grants the entitlement, and updates the request-status
 * parameter. Any failure becomes an IAM-40600010 event failure, the encrypted user key is cleared
 * in finally, and the account key is returned as a ContextAwareNumber.
 */
package oracle.iam.provisioning.handlers;

import static oracle.iam.provisioning.spi.__.LOGGER;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareNumber;
import oracle.iam.platform.kernel.CurrentProcess;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;

/**
 * This class processes a user request to Provision an Entitlement
 */
public class ProvisionEntitlementActionHandler implements ActionHandler {

	/**
	 * Only accounts whose status exactly equals one of these strings can receive an entitlement;
	 * the match is case-sensitive.
	 */
	static List<String> status = Arrays.asList("Provisioned", "Disabled",
			"Enabled");

	@Override
	public boolean cancel(long processId, long eventId,
			AbstractGenericOrchestration orchestration) {
		return false;
	}

	@Override
	public void compensate(long processId, long eventId,
			AbstractGenericOrchestration orchestration) {

	}

	/**
	 * Executes the request to provision an entitlement to the user
	 * 
	 * @return Context Aware Number - Account ID of the account with which the
	 *         entitlement is provisioned
	 */
	@Override
	public ContextAware execute(long processId, long eventId,
			Orchestration orchestration) {

		// set the method name
		final String METHOD_NAME = "execute";
		LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[] {
				processId, eventId, orchestration });

		// initialize variables
		Object[] params = null;
		// These defaults give the error parameters something to report when a failure comes before
		// a value is read; entKey stays 0 if no entitlement is present.
		String userId = "";
		String appInstanceKey = "";
		String accountId = "";
		long entKey = 0;
		EntitlementService entService = Platform
				.getService(EntitlementService.class);
		ProvisioningService provisioningService = Platform
				.getService(ProvisioningService.class);
		Entitlement objEntitlement = null;

		// get orchestration parameters
		HashMap orchParameters = orchestration.getParameters();

		try {

			APIUtils.setEncryptedUserKeyInContext();

			accountId = (String) orchParameters
					.get("AccountKey");
			LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
					"AccountKey: " + accountId);

			userId = (String) orchParameters
					.get("BeneficiaryKey");

			objEntitlement = (Entitlement) orchParameters
					.get("Entitlement");

			// A missing Entitlement parameter throws NullPointerException here, which is reported
			// as IAM-40600010 with entitlement key 0.
			entKey = objEntitlement.getEntitlementKey();

			// An entitlement without a child form is reloaded by key, so later steps work on the
			// stored definition.
			if (objEntitlement.getChildForm() == null) {
				objEntitlement = entService
						.findEntitlement(entKey);
			}

			LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
					"Entitlement: " + objEntitlement);

			appInstanceKey = (String) orchParameters
					.get("AppInstanceKey");

			LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
					"AppInstanceKey: " + appInstanceKey);

			// Validate the account that is passed in.
			validateAccount(processId, eventId, orchestration, accountId,
					appInstanceKey, userId, objEntitlement.getDisplayName());

			// collect input data to the entitlement form from orchestration
			// parameters
			HashMap<String, Object> childData = (HashMap<String, Object>) orchParameters
					.get("ChildData");

			// A missing ChildData gives an empty map, so the default filling and
			// setChildFormValues still receive a map.
			if (childData == null) {
				childData = new HashMap<String, Object>();
			}

			// validateAccount has already rejected a null or empty key and parsed it once, so this
			// parse and the SoD call below get a numeric key.
			long accountKey = Long.parseLong(accountId);

			// update the child data map used as input to Provisioning Service
			// API if SoD policies exist.
			ProvisioningUtil.updateAccountWithSoDForEntitlement(
					Long.parseLong(accountId), orchParameters);

			// update the child data with defaults if any
			ProvisioningUtil.updateChildData(objEntitlement, childData);

			// construct the Entitlement Instance
			EntitlementInstance entitlementInstance = new EntitlementInstance(
					objEntitlement);

			entitlementInstance.setChildFormValues(childData);
			entitlementInstance.setAccountKey(accountKey);

			// Extract sunrise and sunset dates and set them on the
			// entitlement instance
			Date sunriseDate = CommonUtil.getDateParamFromOrchParameters(
					orchParameters, "ChildData",
					"startDate");
			// The start date comes from the startDate entry under ChildData and is adjusted by
			// CommonUtil before use; endDate is handled the same way below.
			entitlementInstance.setValidFromDate(CommonUtil
					.getValidSunriseDate(sunriseDate));

			Date sunsetDate = CommonUtil.getDateParamFromOrchParameters(
					orchParameters, "ChildData",
					"endDate");
			entitlementInstance.setValidToDate(CommonUtil
					.getValidSunsetDate(sunsetDate));

			CurrentProcess.save();
			// Grant entitlement to account
			LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
					"Calling provisioningService/grantEntitlement() ");
			// The grant runs only after validation, the child data and the dates are all in place.
			provisioningService.grantEntitlement(entitlementInstance);

			// Reached only when the grant returns without throwing.
			APIUtils.updateOrchestrationParamForRequestStatus(processId,
					orchestration);

		} catch (Exception e) {
			// This catch also takes validateAccount's failures, so those are reported again as
			// IAM-40600010 with the original exception as the cause.
			params = new Object[] { getClass().getName(),
					objEntitlement != null ? objEntitlement.getEntitlementKey() : entKey,
					userId, appInstanceKey,
					e.getMessage() };
			LOGGER.logp(
					Level.SEVERE,
					getClass().getName(),
					METHOD_NAME,
					"IAM-40600010",
					params);
			throw ProvisioningUtil
			.createEventFailedException(
					"IAM-40600010",
					null, getClass().getName(), e, params);
		} finally {
			APIUtils.clearEncryptedUserKeyFromContext();
		}
		LOGGER.exiting(
				getClass().getName(),
				METHOD_NAME,
				new Object[] { processId, eventId, orchestration });

		// On success this is the AccountKey parameter, already checked to be a number.
		return new ContextAwareNumber(accountId);
	}

	@Override
	public BulkResult execute(long processId, long eventId,
			BulkOrchestration orchestration) {
		// Bulk orchestration is not handled and yields null.
		return null;
	}

	@Override
	public void initialize(HashMap<String, String> parameters) {

	}

	/**
	 * Validate the accountKey for the given request
	 */
	private void validateAccount(long processId, long eventId,
			Orchestration orchestration, String accountId,
			String appInstanceKey, String userId, String entName) {
		// set the method name
		final String METHOD_NAME = "validateAccount";
		// The checks run in order: key present, status allowed, same instance, same beneficiary.
		// The first failing check decides the error code.
		LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[] {
				processId, eventId, orchestration });

		// get provisioning service api
		ProvisioningService provisioningService = Platform
				.getService(ProvisioningService.class);

		// initialize variable
		Serializable[] params = null;

		try {
			// Check if account is found in request
			if (accountId == null || accountId.equals("")) {
				String errorCode = "IAM-4060032";
				params = new Serializable[] { entName };
				LOGGER.logp(
						Level.SEVERE,
						getClass().getName(),
						METHOD_NAME,
						errorCode,
						params);
				throw ProvisioningUtil.createEventFailedException(errorCode,
						null, getClass().getName(), null, params);
			}

			Account account = provisioningService.getAccountDetails(Long
					.parseLong(accountId));

			String accountStatus = account.getAccountStatus();
			String beneficiaryUserKey = account.getUserKey();
			// An account with no application instance throws NullPointerException here, which is
			// reported as IAM-4060029.
			String accountAppInstKey = Long.toString(account.getAppInstance()
					.getApplicationInstanceKey());

			// Validate status of account
			if (!(status.contains(accountStatus))) {
				String errorCode = "IAM-4060023";
				params = new Serializable[] { entName, accountStatus };
				LOGGER.logp(
						Level.SEVERE,
						getClass().getName(),
						METHOD_NAME,
						errorCode,
						params);
				throw ProvisioningUtil.createEventFailedException(errorCode,
						null, getClass().getName(), null, params);
			}

			// Validate if the account belongs to the app instance in the request
			// payload.
			if (!appInstanceKey.equals(accountAppInstKey)) {
				String errorCode = "IAM-4060030";
				params = new Serializable[] { accountId, accountAppInstKey,
						appInstanceKey };
				LOGGER.logp(
						Level.SEVERE,
						getClass().getName(),
						METHOD_NAME,
						errorCode,
						params);
				throw ProvisioningUtil.createEventFailedException(errorCode,
						null, getClass().getName(), null, params);
			}

			// validate if the account id belongs to the same beneficiary user in
			// the request payload
			if (!(userId.equals(beneficiaryUserKey))) {
				String errorCode = "IAM-4060031";
				params = new Serializable[] { accountId, beneficiaryUserKey,
						userId };
				LOGGER.logp(
						Level.SEVERE,
						getClass().getName(),
						METHOD_NAME,
						errorCode,
						params);
				throw ProvisioningUtil.createEventFailedException(errorCode,
						null, getClass().getName(), null, params);
			}

		} catch (EventFailedException e) {
			// The codes chosen above are rethrown unchanged; only unexpected errors become
			// IAM-4060029.
			throw e;
		} catch (Exception e) {
			params = new Serializable[] { getClass().getName(), userId,
					appInstanceKey, e.getMessage() };
			LOGGER.logp(
					Level.SEVERE,
					getClass().getName(),
					METHOD_NAME,
					"IAM-4060029",
					params);
			throw ProvisioningUtil.createEventFailedException(
					"IAM-4060029",
					null, getClass().getName(), e, params);
		}
		LOGGER.exiting(
				getClass().getName(),
				METHOD_NAME,
				new Object[] { processId, eventId, orchestration });
	}
}
