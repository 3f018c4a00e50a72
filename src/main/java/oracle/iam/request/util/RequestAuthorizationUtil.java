/*
 * Decides whether a request operation may run directly, must become an approval request, or is
 * refused. performAuthorizationChecks calls performAuthzChecksForRequester, turns NO_ACCESS into
 * an exception, and returns true when approval is needed. performRequestOverrideChecks then
 * combines that flag with the caller's intent, a future execution date, bulk data and the
 * registered SOD plugins. Every permission decision comes from the platform AuthorizationService,
 * and an approval obligation on its result separates REQUEST_ALLOWED from DIRECT_ALLOWED. All
 * methods are static and keep no state between calls, apart from subtype updates written back onto
 * request entities.
 */
package oracle.iam.request.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import oracle.iam.api.OIMService;
import oracle.iam.exception.OIMServiceException;
import oracle.iam.exception.UnSupportedOperationException;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.ApprovalObligation;
import oracle.iam.platform.authopss.api.AttributeObligation;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.CommonActions;
import oracle.iam.platform.authopss.api.PolicyConstants.DenialReason;
import oracle.iam.platform.authopss.api.PolicyConstants.Obligations;
import oracle.iam.platform.authopss.api.PolicyConstants.ResourceSecurityAttributes;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.pluginframework.Plugin;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.pluginframework.PluginStoreException;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.plugins.SODCheckObligation;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

/**
 * Authorization Check Utility class for Request
 */
public final class RequestAuthorizationUtil {

	/**
	 * Authz decision result
	 * 
	 * DIRECT_ALLOWED - provision request directly
	 * REQUEST_ALLOWED - create a request and send for approval
	 * NO_ACCESS - cant provision or create a request
	 */
	public static enum AuthzResult{
		/**
		 * performAuthorizationChecks maps REQUEST_ALLOWED to true and DIRECT_ALLOWED to false, and
		 * turns NO_ACCESS into an OIMServiceException.
		 */
		DIRECT_ALLOWED, REQUEST_ALLOWED, NO_ACCESS;
	}


    /**
     * Draft Request api modes - Delete, Update or Submit
     */
    public static enum DRAFT_REQUEST_OPERATION{
        /**
         * hasPermissionForOperationDraftRequest accepts these three values and returns FALSE for a
         * null operation.
         */
        DELETE, UPDATE, SUBMIT;
    }

    /**
     * Function for Draft request API access checks
     * 
     * 1. Only logged in user is allowed to provides operations on Draft.
     * 2. User can only update, delete or submit his own draft request
     * 
     * @param requesterKey
     * @param operation
     */
    public static Boolean hasPermissionForOperationDraftRequest(String requesterKey, DRAFT_REQUEST_OPERATION operation){

        // A missing context user, or one whose string form equals ANONYMOUSUSER, is refused before
        // the operation is looked at.
        if((null == ContextManager.getOIMUser()) || ContextManager.ANONYMOUSUSER.equals(ContextManager.getOIMUser().toString())){
            return Boolean.FALSE;

        }else{

            //Under the current context check if an update/delete/submit can be performed.
            //the user in the context must be the requester
            if(operation == null ){
                // A null operation is refused even for a logged-in user.
                return Boolean.FALSE;
            }else if(operation == DRAFT_REQUEST_OPERATION.UPDATE
                    || operation == DRAFT_REQUEST_OPERATION.DELETE
                    || operation == DRAFT_REQUEST_OPERATION.SUBMIT) {

                // The key stored in the context's USERDETAILS preferences must equal the draft's
                // requester key. For example, context key "5" and requesterKey "7" give FALSE even
                // though the user is logged in.
                String userKeyInContext = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
                if(!userKeyInContext.equals(requesterKey)) {
                    return Boolean.FALSE;
                }else{
                    return Boolean.TRUE;
                }

            }else{
                // Any operation constant other than the three listed above falls through to FALSE.
                return Boolean.FALSE;
            }
        }
    }
	
	/**
	 * Access control checks
	 * 
     * 1. If appropriate permission is provided then allow the request model to be processed
     * 2. If no permission info is provided throw an exception
     * 
	 * @param requestData
	 * @param parsedDataSet
	 * @throws OIMServiceException
	 * @throws UnSupportedOperationException 
	 */
	public static boolean performAuthorizationChecks(RequestData requestData,
			Request parsedDataSet, RequestModel model) throws OIMServiceException, UnSupportedOperationException {
		parsedDataSet.getBeneficiaries();

		boolean isRequest = false;
		AuthzResult authzResult = AuthzResult.DIRECT_ALLOWED;
		// The three-argument overload passes isPostRequestApprovalCheck as false, so denial
		// reasons can raise detailed exceptions and entity subtypes get updated.
		authzResult = performAuthzChecksForRequester(requestData, parsedDataSet.getRequesterKey(), model);

		// Only REQUEST_ALLOWED sets the flag, and DIRECT_ALLOWED leaves it false.
		if(AuthzResult.REQUEST_ALLOWED.equals(authzResult)){
			isRequest = true;
		}
		else{
			if(AuthzResult.NO_ACCESS.equals(authzResult)){
				String reqesterKey = parsedDataSet.getRequesterKey();
				// The display name is resolved from the requester key so the log entry and the
				// IAM-2050141 message name the user.
				String displayName = RequestUtil.getInstance().getUserDisplayName(reqesterKey);
				RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050141", displayName);
				OIMServiceException oimSrvcException = new OIMServiceException("IAM-2050141", LRB.DEFAULT.getString("IAM-2050141", displayName),
						new Serializable[]{displayName});
				throw oimSrvcException;
			}
		}

		// The returned flag is meant to be passed as isRequest to performRequestOverrideChecks.
		return isRequest;
	}

	/**
	 * Override logic based on the requested intent.
	 * If the intent specifies that the operation must be a request then a request must
	 * be created. If the intent specifies that the operation should be direct 
	 * but a request is required, an exception is thrown
	 * @param requestData
	 * @param intent
	 * @param isRequest
	 */
	public static boolean performRequestOverrideChecks(RequestData requestData, OIMService.Intent intent,
			boolean isRequest) throws OIMServiceException, UnSupportedOperationException {
		//if the authorization checks has already indicated that a request must be created
		//but the user has mentioned execution mode as DIRECT, throw an exception

		if(isRequest && intent.equals(OIMService.Intent.DIRECT)){
			// The authorization result already requires approval but the caller asked for DIRECT,
			// so this throws before the other checks run. intent must not be null, because equals
			// is called on it.
			UnSupportedOperationException e = new UnSupportedOperationException("IAM-2050140", LRB.DEFAULT.getString("IAM-2050140"), null);
			throw e;
		}
		
		// A REQUEST intent forces a request no matter what the other checks say, and this branch
		// never throws.
		if(intent.equals(OIMService.Intent.REQUEST)){
			isRequest = true;
		}
		else{
			//if we have already determined that a request must be created
			//no further validation is required
			if(!isRequest){
				//future-dated executions need a request
				if(requestData.getExecutionDate() != null &&
						requestData.getExecutionDate().after(new Date())){
					// Only an execution date strictly after the current time forces a request. A
					// date of tomorrow gives true, and a past or null date leaves the flag
					// unchanged.
					isRequest = true;
				}

				// Bulk request data always goes through a request.
				if(requestData.isBulkRequest()){
					isRequest = true;
				}

				// These three checks are independent ifs, so the SOD plugins are still consulted
				// after a date or bulk check has already set the flag.
				if(RequestAuthorizationUtil.isSODCheckRequired(requestData)){
					isRequest = true;
				}
			}

			//if the user has specified the intent as DIRECT but we reach upto here
			//throw the corresponding exception
			if(isRequest && intent.equals(OIMService.Intent.DIRECT)){
				// Reached when the date, bulk or SOD checks turned an authorized direct operation
				// into a request while the intent is DIRECT. Unlike the first throw, this one also
				// sets the error message on the exception.
				UnSupportedOperationException e = new UnSupportedOperationException("IAM-2050140", LRB.DEFAULT.getString("IAM-2050140"), null);
				e.setErrorMessage(LRB.DEFAULT.getString("IAM-2050140"));
				throw e;
			}
		}


		// Example: intent DIRECT, flag false, no execution date, not bulk and no SOD requirement
		// returns false, so the operation runs directly.
		return isRequest;
	}


	/**
	 * Checks whether any registered SOD plugin requires an SOD check for the request data
	 * 
	 * @param requestData
	 */
	public static boolean isSODCheckRequired(RequestData requestData)  throws OIMServiceException{
		boolean isSODCheckRequired = false;
		try {
			PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
			// Plugins are looked up under the fully qualified name of the SODCheckObligation
			// interface.
			List<Plugin> plugins = pluginRegistry.getPlugins(SODCheckObligation.class.getName());
			// With no registered plugins the result stays false.
			if (plugins != null && plugins.size()>0) {
				for (Plugin plugin : plugins) {
					SODCheckObligation sodPlugin = (SODCheckObligation)plugin.getInstance();
					// The loop stops at the first plugin that answers true, so the result is false
					// only when every plugin consulted answers false.
					isSODCheckRequired = sodPlugin.isSODCheckRequired(requestData);
					if(isSODCheckRequired){
						break;
					}
				}
			}
		} catch (PluginStoreException e) {
			// A registry lookup failure and a plugin instantiation failure are wrapped under
			// different message codes, and each keeps the original exception as its cause.
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050142", e);
			OIMServiceException oimSrvcException = new OIMServiceException("IAM-2050142", 
					LRB.DEFAULT.getString("IAM-2050142"), null, e);
			throw oimSrvcException;
		} catch (PluginException e) {
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050143", e);
			OIMServiceException oimSrvcException = new OIMServiceException("IAM-2050143", 
					LRB.DEFAULT.getString("IAM-2050143"), null, e);
			throw oimSrvcException;
		}

		return isSODCheckRequired;
	}


	/**
	 * Performs AuthZ checks
	 * @param request
	 * @param requesterKey
	 * @param model
	 * @throws OIMServiceException
	 */
	public static AuthzResult performAuthzChecksForRequester(RequestData request, 
			String requesterKey, RequestModel model) throws OIMServiceException{
		// Delegates with isPostRequestApprovalCheck set to false.
		return performAuthzChecksForRequester(request, requesterKey, model, false); 
	}


	/**
	 * @param requestData
	 * @param requesterKey
	 * @param model
	 * @param isPostRequestApprovalCheck
	 * @throws OIMServiceException
	 */
	public static AuthzResult performAuthzChecksForRequester(RequestData requestData, String requesterKey, 
			RequestModel model, boolean isPostRequestApprovalCheck) throws OIMServiceException{

		List<Beneficiary> beneficiaries = requestData.getBeneficiaries();
		List<RequestEntity> targetEntities = requestData.getTargetEntities();
		final RequestUtil util = RequestUtil.getInstance();
		// The authorization action name is the model operation, a space, then the entity type. For
		// example, operation "MODIFY" gives "MODIFY " followed by the entity type value.
		final Resources authzResourceType = util.getAuthzResourceTypeForEntitytype(model.getEntityType());
		final Actions authzAction = util.getAuthzAction(model.getOperation() + " " + model.getEntityType());
		AuthzResult authzResult = null;
		boolean isRequest = false;
		
		//no authorization checks are performed for resources
		//a request is always created for resources
		if(OIMType.Resource.getValue().equals(model.getEntityType())){
			// Resource entity types skip the authorization service and always become requests.
			return AuthzResult.REQUEST_ALLOWED;
		}
		
		if(requesterKey == null){
			// Without a requester key no check is made, and a request is created.
			return AuthzResult.REQUEST_ALLOWED;
		}

		// The service is fetched only after the short-circuit returns above.
		AuthorizationService authzService = Platform.getService(AuthorizationService.class);
		try{

			// Every path through this user create/modify branch returns, so user operations never
			// reach the beneficiary logic below.
			if(model.getEntityType().equals(OIMType.User.getValue())
					&& (model.getOperation().equals("MODIFY") ||
							model.getOperation().equals("CREATE") || model.getOperation().equals("SELFMODIFY"))){
				// Requires at least one target entity. The data set of the first entity is used to
				// read the manager and organizations of the user being created or changed.
				RequestDataSet requestDataSet = RequestUtil.getRequestDataSet(targetEntities.get(0));
				Serializable managerId = RequestUtil.getManagerId(targetEntities, requestDataSet);
				List<Serializable> organizationIds = RequestUtil.getOrganization(targetEntities, requestDataSet);
				AuthorizationResult authzResult2 = null;
				Map<String, Object> attrMap = new HashMap<String, Object>();
				// When a manager is supplied, the requester must be able to view or search that
				// manager or the result is NO_ACCESS. The manager id is also passed as the
				// management-chain security attribute.
				if (managerId!= null) {
					attrMap.put(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN
							.getId(), managerId);
					authzResult2 = authzService.hasAccess(requesterKey,
							authzResourceType, managerId.toString(),
							CommonActions.VIEW_SEARCH_ENTITY);
					if (authzResult2 == null || !authzResult2.isAllowed()) {
						return AuthzResult.NO_ACCESS;
					}
				}
				// Organizations are added as an attribute only when at least one is present.
				if (organizationIds != null && organizationIds.size()>0) {
					attrMap.put(
							ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS
									.getId(), organizationIds);
				}
				// A single check is made on the first entity's key. The bulk path checks every
				// target key, with Resources.USER as the resource type instead of the derived one.
				if (!requestData.isBulkRequest()) {
					String userKey = targetEntities.get(0).getEntityKey();
					authzResult2 = authzService.hasAccess(requesterKey,
							authzResourceType, userKey, authzAction, attrMap);
				} else {
					List<String> userIds = new ArrayList<String>();
					for(RequestEntity entity : targetEntities) {
						userIds.add(entity.getEntityKey());
					}
					authzResult2  = authzService.bulkHasAccess(requesterKey, Resources.USER, userIds, authzAction,
							attrMap);
				}
				if (authzResult2 != null && authzResult2.isAllowed()) {
					// The attribute obligation limits which attributes the requester may set.
					// Without it, all submitted attributes pass.
					AttributeObligation attributeObligation = (AttributeObligation)authzResult2
							.getObligation(Obligations.ATTRIBUTES_OBLIGATION.getId());
					if (attributeObligation != null) {
						List<String> attributes = new ArrayList<String>();
						Map<String, String> attrRefNameMap = new HashMap<>();
						// Only the first target entity's attributes are checked. Attributes with
						// no reference in the data set are skipped and never restricted.
						for (RequestEntityAttribute attr : targetEntities.get(0)
								.getEntityData()) {
							AttributeReference attrRef = RequestUtil
									.getAttributeReference(attr.getName(), requestDataSet);
							if (attrRef != null) {
								attributes.add(attrRef.getAttrRef());
								attrRefNameMap.put(attrRef.getAttrRef(), attrRef.getName());
							}
						}
						// After removeAll, the list holds only the references that were not
						// allowed. For example, submitted [A, B] with allowed [A] leaves [B],
						// which leads to NO_ACCESS.
						List<String> allowedAttributes = attributeObligation
								.getAllowedAttributes(null, attributes);
						attributes.removeAll(allowedAttributes);
						if (attributes.size() > 0) {
							List<String> attributeNames = new ArrayList<>();
							for (String attrName : attributes) {
								// Disallowed references are mapped back to request attribute names
								// so the log names what the user submitted.
								attributeNames.add(attrRefNameMap.get(attrName));
							}
							String displayName = RequestUtil.getInstance()
									.getUserDisplayName(requesterKey);
							Object[] params = new Object[] { 
									displayName, attributeNames };
							// Create and modify log different codes. NO_ACCESS is returned rather
							// than thrown, so performAuthorizationChecks reports the generic
							// IAM-2050141.
							if (model.isCreateRequest()) {
								RequestLogger.LOGGER
										.log(Level.SEVERE, "IAM-2050237", params);
							} else {
								RequestLogger.LOGGER
										.log(Level.SEVERE, "IAM-2050240", params);
							}
							return AuthzResult.NO_ACCESS;
						}
					}

					// An approval obligation on the allowed result decides between a request and
					// direct execution.
					isRequest = isApprovalRequired(authzResult2);
					if (isRequest) {
						return AuthzResult.REQUEST_ALLOWED;
					} else {
						return AuthzResult.DIRECT_ALLOWED;
					}
				} else {
					// A null or denied result refuses the user operation.
					return AuthzResult.NO_ACCESS;
				}
			}
			
			//for bulk requests check if the requester has permission to
			// apply all entitlements
			// and perform other checks
			if(!requestData.isBulkRequest()){
				// Non-bulk path: the beneficiary relationship is checked when beneficiaries exist,
				// otherwise the first target entity. With neither present, the flag stays false
				// and DIRECT_ALLOWED is returned.
				AuthorizationResult authorizationResult = null;

				if(beneficiaries != null && beneficiaries.size() > 0){
					// Only the first beneficiary and the first of its target entities are checked,
					// and that entity list must not be empty.
					String benefKey = beneficiaries.get(0).getBeneficiaryKey();
					RequestBeneficiaryEntity entity = beneficiaries.get(0).getTargetEntities().get(0);
					String entityKey = entity.getEntityKey();
					String beneficiaryEntityType = entity.getEntityType();

					String authorizationEntityKey = null;

					if(isPostRequestApprovalCheck
							&& entity.getOperation().equals("REVOKE") 
							&& entity.getRequestEntityType().equals(OIMType.Entitlement)){
						// A post-approval revoke of an entitlement reuses the entity subtype as
						// the authorization key instead of deriving it. The pre-approval pass
						// below hands the derived key to RequestUtil.updateEntitySubType.
						authorizationEntityKey = entity.getEntitySubType();
					}else{
						authorizationEntityKey = util.getAuthorizationEntityKey(entityKey, 
								entity.getRequestEntityType(), entity.getOperation());
					}
					
					// The requester must hold the action both over the beneficiary user and over
					// the resource identified by the authorization key.
					authorizationResult = authzService.hasAccessRelationship(requesterKey, 
							Resources.USER, benefKey, authzResourceType, authorizationEntityKey, authzAction);

					if(!isPostRequestApprovalCheck){
						// Only before approval do the known denial reasons become detailed
						// exceptions. Other denials fall through to NO_ACCESS below.
						checkAuthorizationResultDenialReason(authorizationResult, requesterKey, benefKey, entityKey, beneficiaryEntityType);
					}
					
					if(authorizationResult == null || !authorizationResult.isAllowed()){
						return AuthzResult.NO_ACCESS;
					}else{
						
						if(!isPostRequestApprovalCheck){
							// The derived authorization key is written onto the entity only in the
							// pre-approval pass.
							RequestUtil.updateEntitySubType(entity, authorizationEntityKey);	
						}
						
						isRequest = isApprovalRequired(authorizationResult);
					}

				} else if(targetEntities != null && targetEntities.size() > 0) {
					// A null entity key means no instance exists yet, so a type-level check is
					// made instead of an instance check.
					String entityKey = targetEntities.get(0).getEntityKey();
					if (entityKey == null) {
						authorizationResult = authzService.hasAccess(requesterKey, authzResourceType, authzAction);

					} else {
						authorizationResult = authzService.hasAccess(requesterKey, authzResourceType, entityKey, authzAction);
					}
					
					if(authorizationResult == null || !authorizationResult.isAllowed()){
						return AuthzResult.NO_ACCESS;
					}else{
						isRequest = isApprovalRequired(authorizationResult);
					}
				}	
			}else{
				// Bulk path: beneficiary relationships are checked first, then target entities,
				// and a NO_ACCESS from either returns at once. Their REQUEST_ALLOWED result is not
				// carried forward, because the flag stays false here. performRequestOverrideChecks
				// still turns bulk data into a request.
				if(beneficiaries != null && beneficiaries.size() > 0){
					authzResult = performBulkHasAccessRelationChecks(beneficiaries, requesterKey);
					if(authzResult.equals(AuthzResult.NO_ACCESS)){
						return authzResult;
					}
				}
				if(targetEntities!= null && targetEntities.size() > 0){
					//if the user doing the request lacks access for any of the 
					//resources to be requested, we wont allow the request
					authzResult = performBulkHasAccessChecks(targetEntities, requesterKey, authzAction);
					if(authzResult.equals(AuthzResult.NO_ACCESS)){
						return authzResult;
					}
				}
			}
		}catch(AccessDeniedException e){
			// An AccessDeniedException from the service becomes IAM-2050141 with the cause
			// attached. The log line uses the raw key, while the thrown message uses the display
			// name.
			String displayName = RequestUtil.getInstance().getUserDisplayName(requesterKey);
			RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-2050141", requesterKey), e);
			OIMServiceException oimSrvcException = new OIMServiceException("IAM-2050141", LRB.DEFAULT.getString("IAM-2050141", displayName),
					new Serializable[]{displayName}, e);
			throw oimSrvcException;
		}
		// The flag is set only by the non-bulk, non-user path above.
		if(isRequest) {
			return AuthzResult.REQUEST_ALLOWED;

		}
		else{
			return AuthzResult.DIRECT_ALLOWED;
		}
	}

	/**
	 * True only when the result carries obligations, includes an approval obligation, and that
	 * obligation reports approval as required. A null result gives false.
	 */
	private static boolean isApprovalRequired(AuthorizationResult authzResult) {
		if (authzResult != null && authzResult.hasObligations()) {
			ApprovalObligation approvalObligation = (ApprovalObligation) authzResult
					.getObligation(Obligations.APPROVAL_REQUIRED.getId());
			return (approvalObligation == null) ? false
					: approvalObligation.approvalRequired();
		}
		return false;
	}

	private static AuthzResult performBulkHasAccessChecks(List<RequestEntity> targetEntities, 
			String requesterKey, Actions authzAction) 
					throws AccessDeniedException {
		// Target keys are grouped by entity type so each type is checked with its own
		// authorization resource.
		Map<String, List<String>> authzResourceMap = new HashMap<String, List<String>>();
		final RequestUtil util = RequestUtil.getInstance();
		AuthorizationService authzService = Platform.getService(AuthorizationService.class);
		AuthorizationResult authzResult = null;

		//first separate set of resources on the basis of resource type
		for(RequestEntity entity : targetEntities){
			if(!authzResourceMap.containsKey(entity.getEntityType())){
				authzResourceMap.put(entity.getEntityType(), new ArrayList<String>());
				authzResourceMap.get(entity.getEntityType()).add(entity.getEntityKey());
			}
			else{
				authzResourceMap.get(entity.getEntityType()).add(entity.getEntityKey());
			}
		}	

		Iterator<String> iterator = authzResourceMap.keySet().iterator();
		while(iterator.hasNext()){
			String entityType = iterator.next();
			List<String> entityKeys = authzResourceMap.get(entityType);
			Resources authzResourceType = util.getAuthzResourceTypeForEntitytype(entityType);

			// A type with more than one key uses one bulk call, and a single key uses hasAccess.
			// For example, three keys of one type and one of another make one bulkHasAccess call
			// and one hasAccess call.
			if(entityKeys.size() > 1){
				authzResult = authzService.bulkHasAccess(requesterKey, authzResourceType, entityKeys, authzAction);
			}
			else{
				//calling hasAccess instead
				authzResult = authzService.hasAccess(requesterKey, authzResourceType, entityKeys.get(0), authzAction);
			}

			// The first explicitly denied type ends the checks with NO_ACCESS.
			if(authzResult != null && !authzResult.isAllowed()) {
				return AuthzResult.NO_ACCESS;
			}
		}	

		// Reached when no type was denied.
		return AuthzResult.REQUEST_ALLOWED;
	}

	private static AuthzResult performBulkHasAccessRelationChecks(
			List<Beneficiary> beneficiaries, 
			String requesterKey) throws AccessDeniedException, RequestServiceException {
		final RequestUtil util = RequestUtil.getInstance();
		AuthorizationService authzService = Platform.getService(AuthorizationService.class);
		AuthorizationResult authzResult = null;

		// Every beneficiary's key is collected, while entities are taken only from the first
		// beneficiary below.
		List<String> userKeys = new ArrayList<String>();

		for(Beneficiary beneficiary : beneficiaries){
			userKeys.add(beneficiary.getBeneficiaryKey());
		}

		Map<OIMType, List<String>> authzResourceMap = new HashMap<OIMType, List<String>>();
		Map<OIMType, String> entityTypeOperationMap = new HashMap<OIMType, String>();

		//first separate set of resources on the basis of resource type
		for(RequestBeneficiaryEntity entity : beneficiaries.get(0).getTargetEntities()){
			if(!authzResourceMap.containsKey(entity.getRequestEntityType())){
				authzResourceMap.put(entity.getRequestEntityType(), new ArrayList<String>());
				authzResourceMap.get(entity.getRequestEntityType()).add(entity.getEntityKey());
				entityTypeOperationMap.put(entity.getRequestEntityType(), entity.getOperation());
			}
			else{
				authzResourceMap.get(entity.getRequestEntityType()).add(entity.getEntityKey());
			}
		}

		Map<String, String> entityInstanceKeyMap = null;

		Iterator<OIMType> iterator = authzResourceMap.keySet().iterator();
		while(iterator.hasNext()){
			OIMType entityType = iterator.next();
			List<String> entityKeys = authzResourceMap.get(entityType);
			Resources authzResourceType = util.getAuthzResourceTypeForEntitytype(entityType.getValue());
			String operation = entityTypeOperationMap.get(entityType);
			
			// The action name is built from that operation and the entity type, as in the main
			// check.
			Actions authzAction = util.getAuthzAction(operation + " " + entityType);
			// Exactly one beneficiary and one key use a single relationship check. Anything larger
			// uses the bulk relationship call with keys derived for every entity.
			if(userKeys.size() <= 1 && entityKeys.size() <= 1){
				String authorizationEntityKey = util.getAuthorizationEntityKey(entityKeys.get(0), entityType, operation);
				// The instance key map is replaced on each pass of the loop, so only the last
				// type's map reaches updateEntitySubType.
				entityInstanceKeyMap = RequestUtil.getEntityInstanceKeyMap(entityType, operation, entityKeys, authorizationEntityKey);
				
				//only one user and one entity key 
				authzResult = authzService.hasAccessRelationship(requesterKey, 
						Resources.USER, userKeys.get(0), authzResourceType, authorizationEntityKey, authzAction);
				
			}
			else{
				List<String> authorizationEntityKeys = util.getAuthorizationEntityKeys(entityKeys, entityType, operation);
				entityInstanceKeyMap = RequestUtil.getEntityInstanceKeyMap(entityType, operation, entityKeys, authorizationEntityKeys);
				
				authzResult = authzService.bulkHasAccessRelationship(requesterKey, Resources.USER, userKeys, 
						authzResourceType, authorizationEntityKeys, authzAction, false);
			}

			// The first explicitly denied type returns NO_ACCESS before any subtype is updated.
			if (authzResult != null && !authzResult.isAllowed()) {
				return AuthzResult.NO_ACCESS;
			}
		}	

		// Subtypes are written only after every type has passed.
		updateEntitySubType(beneficiaries, entityInstanceKeyMap);
		return AuthzResult.REQUEST_ALLOWED;
	}

	private static void updateEntitySubType(
			List<Beneficiary> beneficiaries,
			Map<String, String> entityInstanceKeyMap) {
		// A null or empty map leaves all entities unchanged.
		if(entityInstanceKeyMap == null || entityInstanceKeyMap.isEmpty()){
			return;
		}
		
		for(Beneficiary beneficiary : beneficiaries){
			for(RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()){
				// Entities of every beneficiary are matched by entity key. Those without an entry
				// in the map keep their subtype.
				String entitlementKey = entityInstanceKeyMap.get(entity.getEntityKey());
				if(entitlementKey != null){
					RequestUtil.updateEntitySubType(entity, entitlementKey);
				}
			}
		}	
		
		return;
	}

	/**
	 * Checks the denial reason in the authorization result and throws an exception as per the reason
	 * 
	 * @param authorizationResult
	 * @param requesterKey
	 * @param benefKey
	 * @throws OIMServiceException
	 */
	public static void checkAuthorizationResultDenialReason (
			AuthorizationResult authorizationResult, 
			String requesterKey, 
			String benefKey,
			String entityKey,
			String beneficiaryEntityType) throws OIMServiceException {

		// Allowed or null results return without throwing, and so do denials with no reason.
		if (authorizationResult != null && !authorizationResult.isAllowed()) {
			DenialReason denialReason = authorizationResult.getReason();
			if (denialReason != null) {
				RequestUtil requestUtil = RequestUtil.getInstance();
				// The beneficiary is barred from the target entity, so the message names the
				// beneficiary, the entity type and the entity.
				if (DenialReason.BENEFICIARY_ON_TARGET_ENTITY.getId().equals(denialReason.getId())) {
					String beneficaryDisplayName = requestUtil.getUserDisplayName(benefKey);
					String beneficiaryEntityName = requestUtil.getBeneficiaryEntityName(beneficiaryEntityType, entityKey);

					Serializable params[] = new Serializable[] { beneficaryDisplayName, beneficiaryEntityType, beneficiaryEntityName };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2053001", params);
					OIMServiceException oimSrvcException = new OIMServiceException("IAM-2053001", LRB.DEFAULT.getString("IAM-2053001", params),
							params);
					throw oimSrvcException;
				} else if (DenialReason.REQUESTOR_ON_TARGET_ENTITY.getId().equals(denialReason.getId())) {
					// Same code as the beneficiary case, but the message names the requester.
					String requesterDisplayName = requestUtil.getUserDisplayName(requesterKey);
					String beneficiaryEntityName = requestUtil.getBeneficiaryEntityName(beneficiaryEntityType, entityKey);

					Serializable params[] = new Serializable[] { requesterDisplayName, beneficiaryEntityType, beneficiaryEntityName };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2053001", params);
					OIMServiceException oimSrvcException = new OIMServiceException("IAM-2053001", LRB.DEFAULT.getString("IAM-2053001", params),
							params);
					throw oimSrvcException;
				} else if (DenialReason.REQUESTOR_ON_BENEFICIARY.getId().equals(denialReason.getId())) {
					// The requester may not act for this beneficiary, so the message names both
					// users. Any other denial reason returns without throwing and is left to the
					// caller.
					String requesterDisplayName = requestUtil.getUserDisplayName(requesterKey);
					String beneficaryDisplayName = requestUtil.getUserDisplayName(benefKey);
					Serializable params[] = new Serializable[] { requesterDisplayName, beneficaryDisplayName };
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2053002", params);
					OIMServiceException oimSrvcException = new OIMServiceException("IAM-2053002", LRB.DEFAULT.getString("IAM-2053002", params),
							params);
					throw oimSrvcException;
				}
			}
		}
	}
}
