/*
 * Validates a single application-instance request before it runs. validate sets the encrypted user
 * key, calls checkUserExists, and clears the key in finally. A ValidationFailedException passes
 * through unchanged, and any other exception is logged and rethrown as IAM-4060049.
 * checkUserExists reads the beneficiary key and confirms the user exists. It then loads the
 * application instance and checks the configuration of each child form named in the request's
 * child data. Bulk validation and initialize do nothing.
 */
package oracle.iam.provisioning.handlers;

import static oracle.iam.provisioning.spi.__.LOGGER;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.FormInfo;

/**
 * This class does the validation of an application instance request. Validation is performed at the
 * beneficiary and at the application instance Configuration level
 */
public class ProvisionAppInstanceValidationHandler implements
ValidationHandler {

	@Override
	public void validate(long processId, long eventId,
			Orchestration orchestration) throws ValidationException,
	ValidationFailedException {
		// method name
		final String METHOD_NAME = "validate";

		Serializable[] params = null;
		LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[] {
				processId, eventId, orchestration });

		try {
			APIUtils.setEncryptedUserKeyInContext();
			// checkUserExists sets and clears the key again itself, so its clear runs before this
			// method's finally.
			checkUserExists(processId, eventId, orchestration);

		} catch (ValidationFailedException e) {
			// Rethrown as is, so validation failures keep their own codes instead of becoming
			// IAM-4060049.
			throw e;

		} catch (Exception e) {
			params = new Serializable[] { getClass().getName(), processId,
					eventId, e.getMessage() };
			LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
					"IAM-4060049",
					params);
			throw ProvisioningUtil.createValidationFailedException(
					"IAM-4060049",
					null, processId, e, params);
		} finally {
			// Runs on every path, including a rethrown validation failure.
			APIUtils.clearEncryptedUserKeyFromContext();
		}
		LOGGER.exiting(
				getClass().getName(),
				METHOD_NAME,
				new Object[] { processId, eventId, orchestration });
	}

	@Override
	public void validate(long processID, long eventID,
			BulkOrchestration orchestration) throws ValidationException,
	ValidationFailedException {

	}

	@Override
	public void initialize(HashMap<String, String> hashMap) {

	}

	/**
	 * An OIM user will send the request for an application instance on behalf of the beneficiary -
	 * if an invalid key or an unavailable user is sent - validation fails
	 */
	private void checkUserExists(long processId, long eventId,
			Orchestration orchestration) {
		// method name
		final String METHOD_NAME = "checkUserExists";
		LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[] {
				processId, eventId, orchestration });

		// initialization
		String userId = "";
		Serializable[] params = null;

		HashMap orchParameters = orchestration.getParameters();
		// Only the cast can fail here. A non-String BeneficiaryKey becomes IAM-4060000, while a
		// missing key just leaves userId null.
		try {
			// First retrieve the beneficiary key
			userId = (String) orchParameters
					.get("BeneficiaryKey");

			LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "userId: "
					+ userId);

		} catch (Exception e) {
			params = new Serializable[] { getClass().getName(), userId,
					e.getMessage() };
			LOGGER.logp(
					Level.SEVERE,
					getClass().getName(),
					METHOD_NAME,
					"IAM-4060000",
					params);
			throw ProvisioningUtil.createValidationFailedException(
					"IAM-4060000",
					null, processId, e, params);
		}

		try {
			APIUtils.setEncryptedUserKeyInContext();
			boolean isUserExist = DOBProvisioningUtil.checkUserExists(userId,
					true);

			if (!isUserExist) {
				// The message shows the login name when the key resolves to one, and the raw key
				// otherwise.
				String userName = ProvisioningUtil
						.getUserLoginFromUserKey(userId);

				if (userName != null) {
					params = new Serializable[] {
							getClass().getName() + "/" + METHOD_NAME,
							userName };
				} else {
					params = new Serializable[] {
							getClass().getName() + "/" + METHOD_NAME, userId };
				}

				LOGGER.logp(
						Level.SEVERE,
						getClass().getName(),
						METHOD_NAME,
						"IAM-4060025",
						params);
				// It is thrown with no cause and caught by the first catch below, which rethrows
				// it unchanged.
				throw ProvisioningUtil
				.createValidationFailedException(
						"IAM-4060025",
						null, processId, null, params);
			}

			String appInstanceId = (String) orchParameters.get("AppInstanceKey");
			// A null or non-numeric key throws NumberFormatException, which the generic catch
			// reports as IAM-4060024; for example, "abc" gives IAM-4060024.
			long appInstanceKey = Long.parseLong(appInstanceId);

			// The key goes to the search twice: as a Long in the criteria and as a String in the
			// configuration map.
			SearchCriteria crit = new SearchCriteria(
					"appInstanceKey",
					new Long(appInstanceKey), SearchCriteria.Operator.EQUAL);
			// Search Configuration parameters
			HashMap<String, Object> configParams = new HashMap<String, Object>();
			configParams.put(
					"appInstanceKey",
					String.valueOf(appInstanceKey));

			// Invoke search method
			List<ApplicationInstance> appInstList = ApplicationInstanceUtil
					.findAppInstances(crit, configParams);
			// Only the first match is used; an empty result throws IndexOutOfBoundsException and
			// is reported as IAM-4060024.
			ApplicationInstance appInst = appInstList.get(0);

			ApplicationInstance.TYPE appInstanceType = appInst.getType();
			// A request without ChildData fails at keySet() in the loop below with
			// NullPointerException, reported as IAM-4060024.
			List<FormInfo> childForms = appInst.getChildForms();

			// Collect Child Table Data
			HashMap<String, ArrayList<ChildTableRecord>> orchChildData = (HashMap<String, ArrayList<ChildTableRecord>>) orchParameters
					.get("ChildData");

			// Check if data needs to be validated for any of the child tables
			for (String childFormName : orchChildData.keySet()) {

				// A fresh map for each child form keeps the previous form's FORM_KEY from carrying
				// over. If no form name matches, only APPINST_TYPE is checked.
				HashMap<String, Object> configCheckMap = new HashMap<String, Object>();
				configCheckMap.put("APPINST_TYPE", appInstanceType);

				// search for the Form Key by processing the childForms of the
				// App Instance
				for (FormInfo childForm : childForms) {
					// Names are compared without regard to case, and the first matching form
					// supplies the key.
					if (childForm.getName().equalsIgnoreCase(childFormName)) {
						configCheckMap.put(
								"FORM_KEY",
								childForm.getFormKey());
						break;
					}
				}

				// Validate Attributes
				if (!ProvisioningUtil.isConfigurationValid(configCheckMap)) {
					// The message names only the child form that failed.
					params = new Serializable[] { childFormName };

					LOGGER.logp(
							Level.SEVERE,
							getClass().getName(),
							METHOD_NAME,
							"IAM-4062080",
							params);
					throw ProvisioningUtil
					.createValidationFailedException(
							"IAM-4062080",
							null, processId, null, params);
				}

			}

		} catch (ValidationFailedException e) {
			// Lets the specific codes thrown above (IAM-4060025, IAM-4060062080 aside,
			// IAM-4062080) through without rewrapping.
			throw e;

		} catch (Exception e) {
			// Any other failure is reported as IAM-4060024, naming the user by login when it can
			// be resolved.
			String userName = ProvisioningUtil.getUserLoginFromUserKey(userId);
			if (userName != null) {
				params = new Serializable[] {
						getClass().getName() + "/" + METHOD_NAME, userName,
						e.getMessage() };
			} else {
				params = new Serializable[] {
						getClass().getName() + "/" + METHOD_NAME, userId,
						e.getMessage() };
			}
			LOGGER.logp(
					Level.SEVERE,
					getClass().getName(),
					METHOD_NAME,
					"IAM-4060024",
					params);
			throw ProvisioningUtil.createValidationFailedException(
					"IAM-4060024",
					null, processId, e, params);
		} finally {
			// Clears the key this method set, on every exit path.
			APIUtils.clearEncryptedUserKeyFromContext();
		}

		LOGGER.exiting(
				getClass().getName(),
				METHOD_NAME,
				new Object[] { processId, eventId, orchestration });
	}
}
