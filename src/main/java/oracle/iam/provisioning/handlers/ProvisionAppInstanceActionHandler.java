/*
 * Provisions an application-instance account to a beneficiary from an orchestration event. It
 * resolves the application instance and beneficiary from the parameters and checks whether a
 * sibling request under the same parent request targets a child of this instance. If one does and
 * the user already has this instance, it returns early without provisioning. Otherwise it copies
 * SoD attributes from the originating request into ParentData, builds an Account from the form
 * data, child data, service-account flag and validity dates, and calls
 * ProvisioningService.provision. The new account key becomes the target entity id and the result.
 * The encrypted user key is set for the whole run and cleared in finally, and failures surface as
 * EventFailedException codes.
 */
package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareNumber;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.CurrentProcess;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.Constants;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.NoRequestPermissionException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.requestactions.plugins.PluginUtil;

public class ProvisionAppInstanceActionHandler implements ActionHandler {
	public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
		return false;
	}

	public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
	}

	/**
	 * There are three kinds of result. It returns a ContextAwareNumber with the new account key, a
	 * ContextAwareString "" when provisioning is skipped, or a ContextAwareNumber of 0 when error
	 * IAM-4065027 is only logged. Any other failure throws EventFailedException.
	 */
	public ContextAware execute(long processId, long eventId, Orchestration orchestration) {
		__.LOGGER.entering(getClass().getName(), "execute", new Object[] { processId, eventId, orchestration });
		final String METHOD_NAME = "execute";

		boolean parentAppInstanceAvailable = false;
		Object[] params = null;
		String appInstanceId = "";
		String userId = "";
		long oiuKey = 0L;
		String requestKey = "";
		String requestId = null;
		HashMap requestDataFromContext = null;

		ApplicationInstanceService appInstanceService = Platform
				.getService(ApplicationInstanceService.class);

		ProvisioningService provisioningService = Platform
				.getService(ProvisioningService.class);

		ApplicationInstance objAppInstance = null;
		List<String> childAppInstanceList = null;
		List<String> appInstancesFromParentRequestList = null;

		HashMap orchParameters = orchestration.getParameters();

		try {
			// Each inner try wraps its own failure into an EventFailedException with its own code.
			// The outer catch rethrows these unchanged, so they are not rewrapped as IAM-4060004.
			APIUtils.setEncryptedUserKeyInContext();

			try {
				appInstanceId = (String) orchParameters.get("AppInstanceKey");

				// A missing or non-numeric AppInstanceKey throws here and is reported as
				// IAM-4060001.
				long appInstanceKey = Long.parseLong(appInstanceId);
  
				__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "appInstanceKey: " + appInstanceKey);

				objAppInstance = appInstanceService.findApplicationInstanceByKey(appInstanceKey);

				// The IT resource key is stored as a string parameter on the orchestration before
				// any provisioning decision is made.
				orchestration.addParameter("ITResourceKey", String.valueOf(objAppInstance.getItResourceKey()));
			} catch (Exception e) {
				params = new Object[] { getClass().getName(), appInstanceId, e.getMessage() };

				__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060001", params);

				throw ProvisioningUtil.createEventFailedException("IAM-4060001", null, getClass().getName(), e, params);
			}
			try {
				// A BeneficiaryKey that is not a String fails the cast and is reported as
				// IAM-4060000.
				userId = (String) orchParameters.get("BeneficiaryKey");

				__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "userId: " + userId);
			} catch (Exception e) {
				params = new Object[] { getClass().getName(), userId, e.getMessage() };

				__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060000", params);

				throw ProvisioningUtil.createEventFailedException("IAM-4060000", null, getClass().getName(), e,
						params);
			}
			try {
				String parentRequestId = "";

				// Without a ParentRequestId the id stays "". The helper returns an empty list for
				// that, so parentAppInstanceAvailable stays false.
				if(orchParameters.get("ParentRequestId")!=null)
				{
					parentRequestId = ((String) orchParameters.get("ParentRequestId"));
				}

				appInstancesFromParentRequestList = getAllAppInstanceFromParentRequestForBeneficiary(parentRequestId,
						userId);

				childAppInstanceList = getChildAppInstanceList(appInstanceId, appInstanceService);

				// The flag needs more than one application instance for this beneficiary in the
				// parent request, and at least one child of this instance among them. Example: the
				// parent lists [101, 205] and this instance has child 205, so the flag becomes
				// true.
				if ((appInstancesFromParentRequestList.size() > 1) && childAppInstanceList != null
						&& childAppInstanceList.size() > 0) {

					for (String childAppInstanceKey : childAppInstanceList) {

						if (appInstancesFromParentRequestList.contains(childAppInstanceKey)) {
							parentAppInstanceAvailable = true;
						}

					}

				}

				__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "parentAppInstanceAvailable: "
						+ parentAppInstanceAvailable);

			} catch (Exception e) {
				params = new Object[] { getClass().getName(), userId, e.getMessage() };

				__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060000", params);

				throw ProvisioningUtil.createEventFailedException("IAM-4060000", null, getClass().getName(), e,
						params);
			}

			// Returns early only when both hold: a child was requested alongside this instance and
			// the user already has it. No Account is built and provision is not called, but
			// finally still clears the context.
			if (parentAppInstanceAvailable == true)
			{
				boolean isAppInstanceProvisioned = provisioningService.isApplicationInstanceProvisionedToUser(userId,
						objAppInstance);

				if (isAppInstanceProvisioned)
				{
					params = new Object[] { getClass().getName(), objAppInstance.getApplicationInstanceName(),
							appInstanceId, userId };

					__.LOGGER.logp(Level.WARNING, getClass().getName(), METHOD_NAME, "IAM-40600018", params);

					LRB.DEFAULT.getString("IAM-40600018", params);
					return new ContextAwareString("");

				}
			}

			// Each context value's object is cast to String, so any non-String value makes this
			// step throw, which is reported as IAM-4060004.
			HashMap<String, ContextAware> requestContext = (HashMap<String, ContextAware>) ContextManager
					.getValue("requestData");

			if (requestContext != null) {
				requestDataFromContext = new HashMap<String, String>();
				for (String name : requestContext.keySet()) {
					requestDataFromContext.put(name, (String) requestContext.get(name).getObjectValue());
				}
			}

			// The request is looked up by requestId when present, otherwise by requestKey.
			if ((null != requestDataFromContext) && requestDataFromContext.containsKey("requestKey")) {
				requestKey = (String) requestDataFromContext.get("requestKey");
				requestId = (String) requestDataFromContext.get("requestId");
				HashMap<String, Object> orchParentData = (HashMap<String, Object>) orchParameters
						.get("ParentData");
				RequestService requestService = Platform.getService(RequestService.class);

				Request request = null;
				try {
					if (requestId != null) {
						request = requestService.getBasicRequestData(requestId);
					} else {
						request = requestService.getBasicRequestData(requestKey);
					}
				} catch (RequestServiceException e) {
				} catch (NoRequestPermissionException e) {
					params = new Object[] { requestKey };
				}
				// Only the first beneficiary's first target entity is read for attribute values.
				RequestBeneficiaryEntity entity = request
						.getBeneficiaries().get(0).getTargetEntities().get(0);
				List<RequestBeneficiaryEntityAttribute> entityDataAttributes = entity.getEntityData();
				RequestDataSet requestDataSet = requestService.getRequestDataSet(request.getRequestModelName(),
						entity.getEntitySubType());
				for (RequestBeneficiaryEntityAttribute entityDataAttribute : entityDataAttributes) {
					AttributeReference attrRef = PluginUtil.getAttributeReference(entityDataAttribute.getName(),
							requestDataSet);
					String attrRefValue = null;
					if (attrRef != null) {
						attrRefValue = attrRef.getAttrRef();
					}
					// Only attributes whose reference is in Constants.sodFieldSet and that have no
					// child rows are copied, keyed by the reference. ParentData is modified in
					// place and then set back on the orchestration.
					if ((Constants.sodFieldSet.contains(attrRefValue)) && (!entityDataAttribute.hasChild())) {
						orchParentData.put(attrRefValue,
								ProvisioningUtil.getEntityAttributeValue(entityDataAttribute.getValue()));
					}
				}
				orchestration.addParameter("ParentData", orchParentData);
			}

			__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "requestKey: " + requestKey);
			Boolean objServiceAccount = ProvisioningUtil.getServiceAccountFromOrchParameters(orchParameters);

			// A missing service-account flag means an ordinary account.
			boolean serviceAccount = null == objServiceAccount ? false : objServiceAccount.booleanValue();
			AccountData objAccountData = getAccountDataFromOrchParameters(objAppInstance, orchParameters);

			Account objAccount = new Account(objAppInstance, objAccountData);

			objAccount.setServiceAccount(serviceAccount);

			// Start and end dates are read from the ParentData entries startDate and endDate, then
			// normalised by CommonUtil before being set as the validity window.
			Date sunriseDate = CommonUtil.getDateParamFromOrchParameters(orchParameters, "ParentData",
					"startDate");

			objAccount.setValidFromDate(CommonUtil.getValidSunriseDate(sunriseDate));

			Date sunsetDate = CommonUtil.getDateParamFromOrchParameters(orchParameters, "ParentData",
					"endDate");

			objAccount.setValidToDate(CommonUtil.getValidSunsetDate(sunsetDate));
			objAccount.setRequestKey(requestKey);

			objAccount.setAccountPasswordEncrypted(true);
			orchestration.addParameter("Account", objAccount);
			// ParentData is cleared once its values have gone into the Account parameter.
			orchestration.addParameter("ParentData", null);

			__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "Calling provisioningService/provision for userId "
					+ userId);

			CurrentProcess.save();

			oiuKey = provisioningService.provision(userId, objAccount);

			APIUtils.updateOrchestrationParamForRequestStatus(processId, orchestration);
			// The target entity id becomes the new account key as a string.
			orchestration.getTarget().setEntityId(String.valueOf(oiuKey));

		} catch (EventFailedException objEventFailedException) {
			throw objEventFailedException;
		} catch (GenericProvisioningException e) {
			// Only error code IAM-4065027 is tolerated. It is logged as a warning, and execution
			// continues to the return with oiuKey still 0.
			if (!"IAM-4065027".equalsIgnoreCase(e.getErrorCode())) {
				params = new Object[] { getClass().getName(), appInstanceId, userId, e.getMessage() };

				__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060004", params);

				throw ProvisioningUtil.createEventFailedException("IAM-4060004", null, getClass().getName(), e,
						params);
			}
			__.LOGGER.logp(Level.WARNING, getClass().getName(), METHOD_NAME, e.getMessage());
		} catch (Exception objException) {
			params = new Object[] { getClass().getName(), appInstanceId, userId, objException.getMessage() };

			__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060004", params);

			throw ProvisioningUtil.createEventFailedException("IAM-4060004", null, getClass().getName(), objException,
					params);
		} finally {
			APIUtils.clearEncryptedUserKeyFromContext();
		}

		__.LOGGER.exiting(getClass().getName(), "execute", new Object[] { processId, eventId, orchestration });

		return new ContextAwareNumber(oiuKey);
	}

	/**
	 * Bulk orchestrations are not handled here; this always returns null.
	 */
	public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
		return null;
	}

	public void initialize(HashMap<String, String> params) {
	}

	/**
	 * Builds AccountData keyed by the account form's key as a string, using parent data converted
	 * from the orchestration parameters. Child data from the ChildData parameter is normalised by
	 * ProvisioningUtil before being attached.
	 */
	private AccountData getAccountDataFromOrchParameters(ApplicationInstance objAppInstance, HashMap orchParameters)
			throws Exception {
		HashMap<String, Object> parentData = ProvisioningUtil.convertOrchDataToProcessParentData(objAppInstance,
				orchParameters);

		AccountData objAccountData = new AccountData(new Long(objAppInstance.getAccountForm().getFormKey()).toString(),
				null, parentData);

		HashMap<String, ArrayList<ChildTableRecord>> orchChildData = (HashMap<String, ArrayList<ChildTableRecord>>) orchParameters
				.get("ChildData");

		orchChildData = ProvisioningUtil.updateChildTableRecordDataMap(objAppInstance, orchChildData);

		objAccountData.setChildData(orchChildData);
		return objAccountData;
	}

	public static tcDataBase getDatabase() {
		return XLDatabase.getInstance();
	}

	/**
	 * Returns the keys, as strings, of application instances whose parent key equals
	 * targetEntityKey. The list is empty, never null, when nothing matches or the search returns
	 * null.
	 */
	private List<String> getChildAppInstanceList(String targetEntityKey, ApplicationInstanceService appInstanceService)
			throws GenericAppInstanceServiceException {
		List<ApplicationInstance> findChildAppInstanceList = null;
		List<String> childAppInstanceList = new ArrayList<String>();
		SearchCriteria searchCriteria = new SearchCriteria("APP_INSTANCE.APP_INSTANCE_PARENT_KEY", targetEntityKey,
				SearchCriteria.Operator.EQUAL);
		findChildAppInstanceList = appInstanceService.findApplicationInstance(searchCriteria, null);

		if (findChildAppInstanceList != null) {
			for (Iterator<ApplicationInstance> iterator = findChildAppInstanceList.iterator(); iterator.hasNext();) {
				ApplicationInstance applicationInstance = iterator.next();
				String appInstanceKey = String.valueOf(applicationInstance.getApplicationInstanceKey());
				childAppInstanceList.add(appInstanceKey);

			}

		}
		return childAppInstanceList;
	}

	/**
	 * Collects the entity keys of sibling requests whose first beneficiary matches beneficiaryKey,
	 * ignoring case, and whose first target entity is an ApplicationInstance. A blank parent id,
	 * or a parent with fewer than two child requests, gives an empty list.
	 */
	private List<String> getAllAppInstanceFromParentRequestForBeneficiary(String parentRequestId, String beneficiaryKey)
			throws RequestServiceException, NoRequestPermissionException {
		ArrayList<String> childEntityKeyList = new ArrayList<String>();
		if (parentRequestId != null && (!parentRequestId.trim().equals(""))) {
			RequestService requestService = Platform.getService(RequestService.class);

			Request objParentRequest = requestService.getBasicRequestData(parentRequestId);
			List<Request> childRequestList = objParentRequest.getChildRequests();

			if (childRequestList != null && childRequestList.size() > 1) {

				for (Request childRequest : childRequestList) {

					Beneficiary childBeneficiary = childRequest.getBeneficiaries().get(0);
					String childBeneficiaryKey = childBeneficiary.getBeneficiaryKey();

					if (childBeneficiaryKey != null && childBeneficiaryKey.equalsIgnoreCase(beneficiaryKey)) {
						RequestBeneficiaryEntity childRequestBeneficiaryEntity = childBeneficiary
								.getTargetEntities().get(0);
						String childEntityType = childRequestBeneficiaryEntity.getEntityType();

						if ("ApplicationInstance".equalsIgnoreCase(childEntityType)) {
							childEntityKeyList.add(childRequestBeneficiaryEntity.getEntityKey());
						}
					}
				}

			}

			return childEntityKeyList;
		}
		return childEntityKeyList;
	}

}
