package oracle.iam.provisioning.plugins;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.util.ProvisioningPluginUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.orchestration.RequestOrchestration;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.requestactions.plugins.PluginUtil;

/**
 * This plugin creates the orchestration for an entitlement provisioning request
 * and sets the beneficiary, entitlement, application instance, account and
 * child form parameters on it.
 */
public class ProvisionEntitlementPlugin extends RequestOrchestration {

	/**
	 * This method is called to create the orchestration for the request.
	 * 
	 * @param request	- Request object from which data can be fetched
	 * @return Orchestration - Target is the requested entitlement. The
	 *         parameters _BeneficiaryKey_ (userKey) and _EntitlementKey_ (key
	 *         of the entitlement that is being provisioned) are set.
	 * @throws RequestServiceException
	 */
	@Override
	public Orchestration createOrchestration(Request request) throws RequestServiceException {
		final String METHOD_NAME = "createOrchestration";
		Log.LOGGER.entering(getClass().getName(), METHOD_NAME);

		OrchestrationTarget target = null;
		Orchestration orchChange = null;
		RequestService requestService = null;
		String modelName = "";
		String targetEntityKey = "";
		String beneficiaryKey = "";
		Beneficiary beneficiary = null;
		RequestBeneficiaryEntity targetEntity = null;
		Serializable[] params = null;
		RequestModel model = null;
		HashMap<String, Object> childData = new HashMap<String, Object>();

		// Covering entire method body in try catch.
		// This is required to wrap any exception in RequestServiceException.

		try {
			requestService = Platform.getService(RequestService.class);
			// Get modelName from request.
			modelName = request.getRequestModelName();
			Log.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "modelName: " + modelName);

			// Get request model
			model = PluginUtil.getRequestModel(requestService, modelName);

			// Get beneficiary object from the Request and populate
			// beneficiaryKey and targetEntity.
			beneficiary = request.getBeneficiaries().get(0);
			// Only the first beneficiary and its first target entity are read; an empty list
			// throws and is wrapped as IAM-4064006 below.
			targetEntity = beneficiary.getTargetEntities().get(0);
			targetEntityKey = targetEntity.getEntityKey();

			Log.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "targetEntityKey: " + targetEntityKey);

			target = new EntityOrchestration(targetEntity.getEntityType(), targetEntityKey);
			// Positional flags are passed through unchanged to the Orchestration constructor; the
			// operation comes from the request model.
			orchChange = new Orchestration(model.getOperation(), false, target, true, false);

			PluginUtil.updateOrchestrationWithBeneficiaryInfo(request, orchChange);

			beneficiaryKey = beneficiary.getBeneficiaryKey();
			Log.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "beneficiaryKey: " + beneficiaryKey);

			orchChange.addParameter("BeneficiaryKey", beneficiaryKey);
			orchChange.addParameter("EntitlementKey", targetEntityKey);
			// This must run before the child data step: it adds the "Entitlement" parameter that
			// line 106 reads back.
			populateAccountRelatedOrchParameters(beneficiaryKey, targetEntityKey, orchChange, request);

			List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();
			RequestDataSet requestDataSet = requestService.getRequestDataSet(targetEntity);
			Entitlement entitlement = (Entitlement) orchChange.getParameters()
					.get("Entitlement");
			ProvisioningPluginUtil.populateEntitlementDataInOrchastration(childData, entityDataAttributes,
					requestDataSet, ProvisioningPluginUtil.getChildFormFields(entitlement));
			// childData is filled in place by the util call, so the map added here is the same one
			// updateOrchestrationParameters later reads and fills again.
			orchChange.addParameter("ChildData", childData);
		} catch (Exception exp) {
			// targetEntityKey and beneficiaryKey stay "" if the failure happened before they were
			// read, so the message may show blanks.
			params = new Serializable[] { getClass().getName(), targetEntityKey, beneficiaryKey, exp.getMessage() };
			final String errorCode = "IAM-4064006";
			Log.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
			String errorMessage = LRB.DEFAULT.getString(errorCode, params);
			throw new RequestServiceException(errorCode, errorMessage, params, exp);
		}

		Log.LOGGER.exiting(getClass().getName(), METHOD_NAME);
		return orchChange;
	}

	/**
	 * Updates Orchestration parameters with the latest request data: the
	 * account key and the child form data of the entitlement.
	 * 
	 * @param request Request object after change(s) has been applied
	 * @param orchParams Parameters for the orchestration
	 * @throws RequestServiceException
	 */
	@Override
	public void updateOrchestrationParameters(Request request, HashMap<String, Serializable> orchParams)
			throws RequestServiceException {
		final String METHOD_NAME = "updateOrchestrationParameters";
		Log.LOGGER.entering(getClass().getName(), METHOD_NAME);
		EntitlementService entService = Platform.getService(EntitlementService.class);

		RequestService requestService = null;
		String modelName = null;
		RequestModel model = null;
		Beneficiary beneficiary = null;
		RequestBeneficiaryEntity targetEntity = null;
		String targetEntityKey = "";
		String beneficiaryKey = "";
		HashMap<String, Object> childData = null;
		Serializable[] params = null;
		try {
			// Runs first so a ParentAccountId changed in the request data replaces any AccountKey
			// chosen when the orchestration was created.
			updateAccountKeyInOrchestration(request, orchParams);
			requestService = Platform.getService(RequestService.class);
			
			// Get modelName from request.
			modelName = request.getRequestModelName();
			Log.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "modelName: " + modelName);

			// Get request model
			model = PluginUtil.getRequestModel(requestService, modelName);

			// Get beneficiary object from the Request and populate
			// beneficiaryKey and targetEntity.
			beneficiary = request.getBeneficiaries().get(0);
			beneficiaryKey = beneficiary.getBeneficiaryKey();

			targetEntity = beneficiary.getTargetEntities().get(0);
			targetEntityKey = targetEntity.getEntityKey();

			List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();
			RequestDataSet requestDataSet = requestService.getRequestDataSet(targetEntity);
			// Filled in place; the orchestration built by createOrchestration always put a
			// "ChildData" map here, and a missing map fails inside the util call and is wrapped as
			// IAM-4064006.
			childData = (HashMap<String, Object>) orchParams.get("ChildData");

			Entitlement entitlement = (Entitlement) orchParams.get("Entitlement");
			// The stored Entitlement may lack its child form, so it is loaded again by key;
			// targetEntityKey must parse as a long or this throws.
			if (entitlement.getChildForm() == null) {
				entitlement = entService.findEntitlement(Long.valueOf(targetEntityKey));
			}
			ProvisioningPluginUtil.populateEntitlementDataInOrchastration(childData, entityDataAttributes,
					requestDataSet, ProvisioningPluginUtil.getChildFormFields(entitlement));

		} catch (Exception exp) {
			params = new Serializable[] { getClass().getName(), targetEntityKey, beneficiaryKey, exp.getMessage() };
			final String errorCode = "IAM-4064006";
			Log.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
			String errorMessage = LRB.DEFAULT.getString(errorCode, params);
			throw new RequestServiceException(errorCode, errorMessage, params, exp);
		}
	}

	/**
	 * Attempts to uniquely identify the target account on which this resource
	 * is requested to be provisioned, if not already selected
	 * 
	 * @param beneficiaryKey
	 *            User Key
	 * @param entitlementId
	 *            ID of the entitlement instance
	 * @throws Exception
	 */
	private void populateAccountRelatedOrchParameters(String beneficiaryKey, String entitlementId,
			Orchestration orchChange, Request request) throws Exception {
		final String METHOD_NAME = "populateAccountRelatedOrchParameters";
		Log.LOGGER.entering(getClass().getName(), METHOD_NAME);

		Serializable[] params = null;

		// Entitlement
		long entitlementKey;
		long objectKey;
		long itResourceKey;
		long appInstanceKey;
		Entitlement entitlement = null;

		ApplicationInstanceService appInstanceService = Platform
				.getService(ApplicationInstanceService.class);
		EntitlementService entitlementService = Platform.getService(EntitlementService.class);
		ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);

		try {

			// Get entitlement data from entitlement id
			entitlementKey = Long.parseLong(entitlementId);
			Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME,
					"Calling entitlementService/findEntitlement for entitlementKey: " + entitlementKey);

			entitlement = entitlementService.findEntitlement(entitlementKey);

			objectKey = entitlement.getObjectKey();
			Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "objectKey: " + objectKey);

			itResourceKey = entitlement.getItResourceKey();
			Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "itResourceKey: " + itResourceKey);

			orchChange.addParameter("Entitlement", entitlement);
		} catch (Exception e) {
			params = new Serializable[] { getClass().getName(), entitlementId, e.getMessage() };
			Log.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060006", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4060006", params);
			throw new Exception(errorMessage, e);
		}
		// Identify the AppInstance from the IT Resource and object of the entitlement.
		// The first matching App Instance is used.
		try {
			SearchCriteria crit1 = new SearchCriteria("itResourceKey", itResourceKey,
					SearchCriteria.Operator.EQUAL);
			SearchCriteria crit2 = new SearchCriteria("APP_INSTANCE.OBJECT_KEY",
					objectKey, SearchCriteria.Operator.EQUAL);
			SearchCriteria crit = new SearchCriteria(crit1, crit2, SearchCriteria.Operator.AND);
			
			List<ApplicationInstance> appInstanceList = ApplicationInstanceUtil.findAppInstances(crit, new HashMap<>());
			// A null or empty result is turned into ApplicationInstanceNotFoundException so it is
			// reported as IAM-4060007 with both keys.
			if (appInstanceList == null || appInstanceList.size() == 0) {
				throw new ApplicationInstanceNotFoundException();
			}
			// With several matches the first in list order is taken; no further tie-break is
			// applied.
			ApplicationInstance appInstance = appInstanceList.get(0);
			appInstanceKey = appInstance.getApplicationInstanceKey();
			Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "appInstanceKey: " + appInstanceKey);

			orchChange.addParameter("AppInstanceKey", String.valueOf(appInstanceKey));
			
		} catch (Exception e) {
			params = new Serializable[] { getClass().getName(), String.valueOf(itResourceKey), String.valueOf(objectKey), e.getMessage() };
			Log.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060007", params);
			String errorMessage = LRB.DEFAULT.getString("IAM-4060007", params);
			throw new Exception(errorMessage, e);
		}
		
		// Lookup errors in the request data are only logged there and yield null, so this path
		// falls through to account discovery.
		String accountKeyFromRequestData = getAccountKeyFromRequestData(request);
		
		// If Account key present in Request Data attribute
		// directly set the Account Key as Action Parameter for orchestration to be executed on
		// that Managed Account
		
		if(accountKeyFromRequestData != null && !accountKeyFromRequestData.equals("")){
			Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "Account key from request data: " + accountKeyFromRequestData);
			orchChange.addParameter("AccountKey", accountKeyFromRequestData);
			return;
		}else{			
			// Identify Account
			try {
				// The false flag is passed through unchanged; the list size drives which
				// DependencyCase is recorded.
				List<Account> accountsProvisioned = provisioningService.getUserAccountDetailsInApplicationInstance(beneficiaryKey, appInstanceKey, false);
				Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "Number of accounts provisioned "+ accountsProvisioned.size());
				
				if (accountsProvisioned.size() == 0) {
					// No Provisioned account is found.
					Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME, "AccountCase: Account Not Provisioned");
					orchChange.addParameter("DependencyCase",
							"Account Not Provisioned");
				} else if (accountsProvisioned.size() == 1) {
					// Single account that is provisioned is set as target
					Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME,
							"Account Case: Single Account Provisioned");
					Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME,
							"Account Key: " + accountsProvisioned.get(0).getAccountID());
					// When the parent request ties this entitlement to an application instance,
					// the account is left unset because it comes from that dependency; the case is
					// still recorded as single account.
					if (!isDependsOnSet(request)) {
						orchChange.addParameter("AccountKey",
								accountsProvisioned.get(0).getAccountID());
						// Writing ParentAccountId back means later reads through
						// getAccountKeyFromRequestData return this same account.
						updateRequestDataWithParentAccountID(request, accountsProvisioned.get(0).getAccountID());
					}
					orchChange.addParameter("DependencyCase",
							"Single Account Provisioned");
				} else if (accountsProvisioned.size() > 1) {
					// Multiple account are available and no target is identified
					Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME,
							"AccountCase: Multiple Accounts Target Not Identified");
					orchChange.addParameter("DependencyCase",
							"Multiple Accounts Target Not Identified");
				}
			} catch (Exception e) {
				params = new Serializable[] { getClass().getName(), beneficiaryKey,
						String.valueOf(appInstanceKey), e.getMessage() };
				Log.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060009", params);
				String errorMessage = LRB.DEFAULT.getString("IAM-4060009", params);
				throw new Exception(errorMessage, e);
			}	
		}
		
		Log.LOGGER.exiting(getClass().getName(), METHOD_NAME);
	}

	/**
	 * Adds the parent account id to the data of the first target entity and
	 * saves the request data if the request already has an id.
	 * 
	 * @param request
	 * @param accountID
	 * @throws Exception
	 */
	private void updateRequestDataWithParentAccountID(Request request, String accountID) throws Exception {
		RequestBeneficiaryEntityAttribute rbea = new RequestBeneficiaryEntityAttribute(
				"ParentAccountId", accountID, RequestBeneficiaryEntityAttribute.TYPE.String);

		List<RequestBeneficiaryEntity> rbes = request.getBeneficiaries().get(0).getTargetEntities();
		// Calls get(0) after only a null check, so an empty target entity list throws
		// IndexOutOfBoundsException.
		if (rbes != null && rbes.get(0) != null) {
			if (rbes.get(0).getEntityData() != null) {
				rbes.get(0).getEntityData().add(rbea);
			} else {
				List<RequestBeneficiaryEntityAttribute> rbeas = new ArrayList<RequestBeneficiaryEntityAttribute>();
				rbeas.add(rbea);
				rbes.get(0).setEntityData(rbeas);
			}
		}
		// A request without an id has not been saved yet, so only the in-memory entity data is
		// changed.
		if(request.getRequestID() != null){
			RequestInternalService requestInternalService = Platform.getService(RequestInternalService.class);
			requestInternalService.updateRequestData(request.getRequestID(), rbes, null);
		}
	}

	/**
	 * It identifies if this request has a parent and is dependent upon ApplicationInstance
	 * 
	 * @param request
	 * @return
	 */
	private boolean isDependsOnSet(Request request) {
		boolean retValue = false;
		Request parentRequest = request.getParentRequest();
		if (parentRequest != null) {
			RequestBeneficiaryEntity currentRbe = request.getBeneficiaries().get(0).getTargetEntities().get(0);
			List<Beneficiary> beneficiaries = parentRequest.getBeneficiaries();
			// Only a parent with exactly one beneficiary is examined; any other count returns
			// false.
			if (beneficiaries != null && beneficiaries.size() == 1) {
				Beneficiary beneficiary = beneficiaries.get(0);
				List<RequestBeneficiaryEntity> rbes = beneficiary.getTargetEntities();
				if (rbes != null) {
					for (RequestBeneficiaryEntity rbe : rbes) {
						// Entity type and key are matched without regard to case, to find this
						// entitlement among the parent's target entities.
						if (rbe.getEntityType().equalsIgnoreCase(currentRbe.getEntityType())
								&& rbe.getEntityKey().equalsIgnoreCase(currentRbe.getEntityKey())) {
							RequestBeneficiaryEntity parentEntity = rbe.getDependsOnEntity();
							if (parentEntity != null) {
								if ("ApplicationInstance"
										.equalsIgnoreCase(parentEntity.getEntityType())) {
									retValue = true;
									break;
								}
							}
						}
					}
				}
			}
		}
		return retValue;
	}

	/**
	 * This method overrides direct intent, if Account key is either not present
	 * in orchestration parameters or is blank.
	 * 
	 * @param request       Represents the Request instance
	 * @param orchParams Orchestration Parameters data structure
	 * @return false if Account key is present and is not blank. Otherwise returns true.
	 * @throws RequestServiceException
	 */
	@Override
	public boolean overrideDirectIntent(Request request, HashMap<String, Serializable> orchParams)
			throws RequestServiceException {
		final String METHOD_NAME = "overrideDirectIntent";
		Log.LOGGER.entering(getClass().getName(), METHOD_NAME);
		boolean retValue = false;
		String accountId = (String) orchParams.get("AccountKey");
		// A missing or blank AccountKey overrides direct intent, since no target account is known
		// yet.
		if (accountId == null || accountId.equals("")) {
			retValue = true;
		}
		Log.LOGGER.exiting(getClass().getName(), METHOD_NAME);
		return retValue;
	}

	/**
	 * Gets Account key from modified request data and sets it in OrchParams
	 * 
	 * @param request
	 * @param orchParams
	 */
	private void updateAccountKeyInOrchestration(Request request, HashMap<String, Serializable> orchParams) {
		final String METHOD_NAME = "updateAccountKeyInOrchestration";
		Log.LOGGER.entering(getClass().getName(), METHOD_NAME);
		String accountKeyFromRequestData = getAccountKeyFromRequestData(request);
		if (accountKeyFromRequestData != null && !accountKeyFromRequestData.equals("")) {
			Log.LOGGER.logp(Level.FINE, getClass().getName(), METHOD_NAME,
					"Account Key from modified request data is " + accountKeyFromRequestData);
			orchParams.put("AccountKey", accountKeyFromRequestData);
			// The exit log line is only written when a key was found.
			Log.LOGGER.exiting(getClass().getName(), METHOD_NAME);
		}
	}

	/**
	 * Attempts to get AccountKey from request if present
	 * 
	 * @param request
	 * @return
	 */
	private String getAccountKeyFromRequestData(Request request) {
		final String METHOD_NAME = "getAccountKeyFromRequestData";
		Log.LOGGER.entering(getClass().getName(), METHOD_NAME);
		String accountKey = null;
		String requestId = null;
		Serializable[] params = null;
		try {
			requestId = request.getRequestID();
			RequestService requestService = Platform.getService(RequestService.class);
			Beneficiary beneficiary = request.getBeneficiaries().get(0);
			RequestBeneficiaryEntity targetEntity = beneficiary.getTargetEntities()
					.get(0);

			RequestDataSet requestDataSet = requestService.getRequestDataSet(targetEntity);
			List<RequestBeneficiaryEntityAttribute> entityDataAttributes = targetEntity.getEntityData();
			// A null entity data list throws here and is logged as IAM-4064011, and the method
			// returns null.
			for (RequestBeneficiaryEntityAttribute edata : entityDataAttributes) {
				AttributeReference attrRef = PluginUtil.getAttributeReference(edata.getName(), requestDataSet);
				String attrRefValue = null;
				if (attrRef != null) {
					attrRefValue = attrRef.getAttrRef();
				}

				// Matched by the data set's attribute reference, not the attribute name; if
				// several match, the last one wins.
				if ("ParentAccountId".equalsIgnoreCase(attrRefValue)) {
					accountKey = (String) ProvisioningUtil.getEntityAttributeValue(edata.getValue());
					Log.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME,
							"Account Key from incoming request data is " + accountKey);
				}
			}
		} catch (Exception e) {
			final String errorCode = "IAM-4064011";
			params = new Serializable[] { getClass().getName(), requestId, e.getMessage() };
			Log.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, errorCode, params);
		}
		Log.LOGGER.exiting(getClass().getName(), METHOD_NAME);
		return accountKey;
	}
}
