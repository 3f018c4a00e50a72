package oracle.iam.identity.utils;
import com.selmedor.xl.crypto.tcCryptoException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import oracle.iam.api.OIMService;
import oracle.iam.configservice.internal.api.ConfigManagerInternal;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.exception.OIMServiceException;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.impl.UserMgrUtil;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.internal.api.OIMInternalService;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.IMultiValueData;
import oracle.iam.platform.entitymgr.vo.IMultiValueDeltaData;
import oracle.iam.platform.entitymgr.vo.MultiValueSet;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.utils.ChildTableRecord;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.vo.OperationResult;
import oracle.idm.common.ipf.api.vo.Challenge;
import oracle.idm.common.ipf.api.vo.UserChallenges;

public class Utils {
	
    private static OIMService m_oimService = null;

    private static OIMInternalService m_oimInternalService = null;

    private static Serializable convertValuetoProperDataType(String key,
	    RequestEntityAttribute.TYPE type, Object value) {
	// A null type or null value is returned without conversion. Other values convert through
	// toString(), so Integer with "42" gives 42 and Long with "abc" is logged and raised as
	// validation failure IAM-3056159. Boolean conversion never fails: anything but "true" (any
	// case) becomes false.
	try {
	    if (type == null || value == null) {
		return (Serializable) value;
	    }
	    if (type.equals(RequestEntityAttribute.TYPE.Byte)) {
		return Byte.parseByte(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.String)) {
		return value.toString();
	    } else if (type.equals(RequestEntityAttribute.TYPE.Integer)) {
		return Integer.parseInt(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.Short)) {
		return Short.parseShort(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.Long)) {
		return Long.parseLong(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.Double)) {
		return Double.parseDouble(value.toString());
	    } else if (type.equals(RequestEntityAttribute.TYPE.Boolean)) {
		return Boolean.parseBoolean(value.toString());
	    }
	    return (Serializable) value;
	} catch (Throwable e) {
	    __.LOGGER.logp(Level.SEVERE, Utils.class.getName(),
		    "convertValuetoProperDataType", "IAM-3056159", new Object[] {value, key, type });
	    throw UserManagerUtils.createValidationFailedException("IAM-3056159", new Object[] { value, key, type });
	}
    }

    public static RequestEntityAttribute getRequestAttribute(String key,
	    Serializable value, RequestEntityAttribute.TYPE type,
	    boolean isMultiValued) {
	RequestEntityAttribute attr = null;
	// USERTYPE is always converted as Boolean, whatever type the caller passes.
	if (UserManagerConstants.AttributeName.USERTYPE.getId().equalsIgnoreCase(key)) {
	    type = RequestEntityAttribute.TYPE.Boolean;
	}
	// With no type the attribute is built from value.toString(), so the value must be non-null on
	// this path.
	if (type == null) {
	    attr = new RequestEntityAttribute(key, value.toString(), null);
	} else {
	    attr = new RequestEntityAttribute(key, value, type);
	}
	if (!isMultiValued) {
	    attr.setValue(convertValuetoProperDataType(key, type, value));
	} else {
	    // Multi-valued data lives in values, and value is cleared. Null elements are dropped
	    // before conversion, so [null, "5"] with type Integer yields [5].
	    attr.setMultiValued(true);
	    attr.setValue(null);
	    if (value instanceof Collection) {
		Collection coll = (Collection) value;
		List list = new ArrayList();
		for (Object o : coll) {
		    if (o != null)
			list.add(convertValuetoProperDataType(key, type, o));
		}
		attr.setValues(list);
		// For delta data, the delta mode becomes the request action.
		if (value instanceof IMultiValueDeltaData) {
		    attr.setAction(getRequestAction(((IMultiValueDeltaData) value)
			    .getMode()));
		}
	    } else {
		List list = new ArrayList();
		// A null scalar leaves values unset rather than setting an empty list.
		if (value != null) {
		    list.add(convertValuetoProperDataType(key, type, value));
		    attr.setValues(list);
		}
	    }
	}
	return attr;
    }

    public static String getLoggedUser() {
	return ContextManager.getOIMUser();
    }

    public static String getLoggedUserKey() {
	String loggedUserKey = getOperationInitiatorKey();
	// The audit-context initiator takes precedence over the session user's key.
	if (loggedUserKey == null)
	    loggedUserKey = (String) ContextManager
		    .getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
	__.LOGGER
		.logp(Level.FINE, Utils.class.getName(), "getLoggedUserKey",
			"LOGGED_USER: " + loggedUserKey);
	return loggedUserKey;
    }
    
    public static String getLoggedUserDN() {
    String loggedUserDN = (String) ContextManager
    	    .getUserPreference(ContextManager.USERDETAILS.DN.getKey());
    	return loggedUserDN;
    }
    public static String getRequesterID() {
    	String requesterID = null;
    	
    	String contextKey = "FAAuditContext"; 
    	HashMap<String, ContextAware> faContext = (HashMap) ContextManager.getValue(contextKey);
    	if (faContext != null) {
    		requesterID = (String) faContext.get("RequestorID").getObjectValue();
    	}
        return requesterID;
    }
    
    public static String getLoggedUserHashKey() {
        String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.HASHKEY.getKey());
        return loggedUserKey;
    }

    @SuppressWarnings("unchecked")
	public static String getOperationInitiatorKey() {
	String initiator = null;

	HashMap<String, ContextAware> auditContext = (HashMap) ContextManager.getValue("AuditContext");
	if (auditContext != null) {
	    initiator = (String) auditContext.get("OperationInitiatorKey").getObjectValue();
	}
	return initiator;
    }
    
    @SuppressWarnings("unchecked")
	public static String getOperationInitiatorHashKey() {
	String initiator = null;

	HashMap<String, ContextAware> auditContext = (HashMap) ContextManager.getValue("AuditContext");    
	if (auditContext != null) {
	    initiator = (String) auditContext.get("OperationInitiatorHash").getObjectValue();
	}
	return initiator;
    }
    
    public static String getProviderLoggedUserKey() {
        // Keys are tried in this order: initiator hash, session hash key, then getLoggedUserKey.
        // The fixed key is used only when all of them are null or empty and the session user is
        // anonymous; otherwise null or "" is returned as found.
        String loggedUserKey = getOperationInitiatorHashKey();
        if (loggedUserKey == null) {
            loggedUserKey = getLoggedUserHashKey();
        }
        if (loggedUserKey == null) {
            loggedUserKey = Utils.getLoggedUserKey();
        }
        if (((loggedUserKey == null) || (loggedUserKey.equals("")))) {
            String userId = Utils.getLoggedUser();
            if ((userId.equalsIgnoreCase("<anonymous>"))
                    || (userId.equalsIgnoreCase("anonymous"))) {
                loggedUserKey = "-1000"; // anonymous hashkey
            }
        }
        return loggedUserKey;
    }

    public static IMultiValueData processMVAAttribute(Entity user, String name,
	    Object value, AttributeDefinition attributeDefinition)
	    throws tcCryptoException {

	// A scalar is wrapped in a one-element set so it can be merged like any multi-value input.
	if (!(value instanceof IMultiValueDeltaData)
		&& !(value instanceof IMultiValueData)) {
	    IMultiValueData mvaValues = new MultiValueSet<String>(1);
	    mvaValues.add(value);
	    value = mvaValues;
	}
	IMultiValueData oldValues = new MultiValueSet<String>(1);
	Object oldValue = user.getAttribute(name);
	if (oldValue instanceof IMultiValueData) {
	    oldValues = (IMultiValueData) oldValue;
	} else if (oldValue != null) {
	    oldValues.add(oldValue);
	}
	// Existing values are decrypted before the merge, so the merge sees them in the same form as
	// the incoming values.
	oldValues = (IMultiValueData) UserMgrUtil.decryptSecretAttribute(
		oldValues, attributeDefinition);
	value = mergeMultipleValues(oldValues, (Collection) value);
	trim((IMultiValueData) value);
	return (IMultiValueData) value;
    }

    public static void validateSearchRule(SearchRule searchRule,
	    oracle.iam.configservice.api.Constants.Entity entityType)
	    throws Exception {

	ConfigManagerInternal m_configManager = Platform
		.getService(ConfigManagerInternal.class);
	Map<String, AttributeDefinition> attributeDefinitionMap = m_configManager
		.getAttributes(entityType);
	Set<String> summaryAttrs = new HashSet<String>();
	insertForeignSearchAttrs(summaryAttrs, entityType.toString());
	Set<String> ruleAttributes = SearchRuleUtils
		.getRuleAttributes(searchRule);

	// Foreign search attributes for this entity skip the definition check. An unknown attribute
	// fails validation, while a non-searchable one is only logged at INFO and is still accepted.
	for (String ruleAttribute : ruleAttributes) {
	    if (summaryAttrs.contains(ruleAttribute))
		continue;

	    AttributeDefinition ad = attributeDefinitionMap.get(ruleAttribute);
	    if (ad == null) {
		String errorCode = "IAM-3058103";
		throw createValidationFailedException(errorCode, new Object[] { ruleAttribute });
	    }	    if (!ad.isSearchable()) {
		String errorCode = "IAM-3058104";
		__.LOGGER.logp(Level.INFO, Utils.class.getName(),
			"validateSearchRule", errorCode,
			new Object[] { ruleAttribute });
	    }
	}
    }

    public static void covertUserTypeAttributetoBoolean(
	    User user)
	    throws ValidationFailedException {
	HashMap<String, Object> identityAttrs = user.getAttributes();
	// A USERTYPE key present with a null value becomes false. String values map
	// case-insensitively: the end-user-admin id gives true, the end-user id gives false, and any
	// other string fails. Non-string values, such as an existing Boolean, are left as they are.
	if (identityAttrs
		.containsKey(UserManagerConstants.AttributeName.USERTYPE.getId())
		&& identityAttrs.get(UserManagerConstants.AttributeName.USERTYPE.getId()) == null) {
	    identityAttrs.put(
		    UserManagerConstants.AttributeName.USERTYPE.getId(), false);
	}
	if (identityAttrs.get(UserManagerConstants.AttributeName.USERTYPE.getId()) instanceof String) {
	    if (identityAttrs
		    .get(UserManagerConstants.AttributeName.USERTYPE.getId())
		    .toString()
		    .equalsIgnoreCase(
			    UserManagerConstants.AttributeValues.USER_TYPE_END_USER_ADMIN
				    .getId())) {
		identityAttrs.put(
			UserManagerConstants.AttributeName.USERTYPE.getId(),
			true);
	    } else if (identityAttrs
		    .get(UserManagerConstants.AttributeName.USERTYPE.getId())
		    .toString()
		    .equalsIgnoreCase(
			    UserManagerConstants.AttributeValues.USER_TYPE_END_USER
				    .getId())) {
		identityAttrs.put(
			UserManagerConstants.AttributeName.USERTYPE.getId(),
			false);
	    } else {
		__.LOGGER.logp(Level.SEVERE, Utils.class.getName(),
			"covertUserTypeAttributetoBoolean", "IAM-3050056",
			new Object[] {
				UserManagerConstants.AttributeName.USERTYPE
					.getId(),
				identityAttrs
					.get(UserManagerConstants.AttributeName.USERTYPE
						.getId()) });
		throw UserManagerUtils
			.createValidationFailedException(
				"IAM-3050056",
				new Object[] {
					UserManagerConstants.AttributeName.USERTYPE
						.getId(),
					identityAttrs
						.get(UserManagerConstants.AttributeName.USERTYPE
							.getId()).toString() });
	    }
	}
    }

    private static OIMService getOIMServiceInstance() {
	// The service is fetched once, then reused for the life of the class.
	if (m_oimService == null) {
	    m_oimService = Platform.getService(OIMService.class);
	}

	return m_oimService;
    }

    private static OIMInternalService getOIMInternalServiceInstance() {
	if (m_oimInternalService == null) {
	    m_oimInternalService = Platform
		    .getService(OIMInternalService.class);
	}

	return m_oimInternalService;
    }

    public static boolean isDirectIntent() {
	// Only the REQUEST context type counts as not direct.
	if (ContextManager.getContextType() == ContextManager.ContextTypes.REQUEST) {
	    return false;
	}
	
	return true;	
    }
    
    public static boolean isRequestInValidationStage() {
    	// Within a request this is the exact complement of isRequestInApprovalStage; both return
    	// false for a direct intent.
    	if(!isDirectIntent()) {
    		String isApproverUpdate = (String) ContextManager.getValue("isApproverUpdate", true);
    		return ! (isApproverUpdate != null && isApproverUpdate.equals("true"));
    	}
    	return false;
    }
    
	/**
	 * Helper method for invoking APIs through unified service.
	 * 
	 * @param requestData
	 * @param intent
	 * @return result of the operation
	 * @throws OIMServiceException
	 */
	public static OperationResult invokeUnifiedService(RequestData requestData,
			OIMService.Intent intent)
			throws OIMServiceException {
		OperationResult result = null;
		try {
	    String origUser = Utils.getOperationInitiatorKey();
        String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
	    // A REQUEST made while an operation initiator is set, where that initiator differs from
	    // the session user's key, is submitted on behalf of the initiator through the internal
	    // service with an authorization check. Every other call, including direct intents and
	    // calls with no initiator, goes straight to doOperation.
	    if((intent == OIMService.Intent.REQUEST) && (origUser != null)&& !(origUser.equals(loggedUserKey)))
	    	result = getOIMInternalServiceInstance().doOperationOnBehalfOfWithAuthorizationCheck(origUser, requestData);
	    else
			result = getOIMServiceInstance().doOperation(requestData, intent);
		} catch (RequestServiceException ex) {
			// A validation failure carried as the cause is rethrown by itself, so callers see
			// ValidationFailedException rather than the request wrapper. Any other
			// RequestServiceException propagates unchanged.
			if (ex.getCause() instanceof ValidationFailedException) {
				throw (ValidationFailedException) ex.getCause();
			}
			throw ex;
		}
		
		return result;
	}

	/**
	 * Helper method for invoking internal APIs through the internal service.
	 * 
	 * @param requestData
	 * @return result of the operation
	 * @throws OIMServiceException
	 */
	public static OperationResult invokeInternalService(
			RequestData requestData) throws OIMServiceException {
		OperationResult result = null;
		try {
			result = getOIMInternalServiceInstance().doOperation(requestData);
		} catch (RequestServiceException ex) {
			if (ex.getCause() instanceof ValidationFailedException) {
				throw (ValidationFailedException) ex.getCause();
			}
			throw ex;
		}

		return result;
	}
	
	public static boolean isRequestInApprovalStage() {
		if (!isDirectIntent()) {
			String isApproverUpdate = (String) ContextManager.getValue(
					"isApproverUpdate", true);
			return isApproverUpdate != null
					&& isApproverUpdate.equals("true");
		}
		return false;
	}
	
	public static boolean isAttributeModifiedByApprover(
			AbstractGenericOrchestration orchestartion, String attr) {
		// Outside the approval stage, or with no snapshot of earlier parameters in inter-event
		// data, the attribute counts as unmodified.
		if (!isRequestInApprovalStage()) {
			return false;
		} else {
			HashMap<String, Serializable> data = orchestartion
					.getInterEventData();
			if (data != null) {
				HashMap<String, Serializable> existingOrchestrationParameters = (HashMap<String, Serializable>) data
						.get("ExistingOrchestrationParameters");
				if (existingOrchestrationParameters != null) {
					Object newValue = orchestartion.getParameters().get(attr);
					Object oldValue = existingOrchestrationParameters.get(attr);
					if (newValue == null && oldValue == null) {
						return false;
					} else if (newValue != null && oldValue != null) {
						// Strings compare case-insensitively, so "jdoe" against "JDOE" is no
						// change. A value present on only one side counts as a change.
						if (newValue instanceof String) {
							return !newValue.toString().equalsIgnoreCase(
									oldValue.toString());
						} else {
							return !newValue.equals(oldValue);
						}
					} else {
						return true;
					}
				}
			}
			return false;
		}
	}
	
	public static void addToInterEventData(Orchestration orchestration,
			String key, String value) {
		HashMap<String, Serializable> ied = orchestration.getInterEventData();
		if (ied == null) {
			ied = new HashMap<String, Serializable>();
			orchestration.setInterEventData(ied);
		}
		ied.put(key, value);
	}
	
	public static boolean isUserLoginToBeGeneratedAfterApproverEdits(
			AbstractGenericOrchestration orchestration) {
		return isRequestInApprovalStage()
				&& !isAttributeModifiedByApprover(orchestration,
						UserManagerConstants.AttributeName.USER_LOGIN.getId()) 
						&& orchestration.getInterEventData() != null
						&& UserManagerConstants.AttributeValues.AUTO_GENERATED_TRUE.getId()
						.equals(orchestration.getInterEventData()
								.get("UserLoginAutoGenerated"));
	}

	public static boolean isDisplayNameToBeGeneratedAfterApproverEdits(
			AbstractGenericOrchestration orchestration) {
		return isRequestInApprovalStage()
				&& !isAttributeModifiedByApprover(orchestration,
						UserManagerConstants.AttributeName.DISPLAYNAME.getId()) 
						&& orchestration.getInterEventData() != null
						&& UserManagerConstants.AttributeValues.AUTO_GENERATED_TRUE.getId()
						.equals(orchestration.getInterEventData()
								.get("DisplayNameAutoGenerated"));
	}
	
	public static boolean isCommonNameToBeGeneratedAfterApproverEdits(
			AbstractGenericOrchestration orchestration, boolean wasCNGenerated) {
		return isRequestInApprovalStage()
				&& !isAttributeModifiedByApprover(orchestration,
						UserManagerConstants.AttributeName.COMMONNAME.getId()) && wasCNGenerated;
	}
	
	public static void populateCreateBy(AbstractGenericOrchestration orchestration) {
        Serializable createBy = null;
        String requesterId = getRequesterID();
		// The audit requester id wins over the logged-in user. The LDAP provider records the
		// user's DN, and other providers record the user key.
		String loggedInUser = (isLDAPDataProvider()) ? getLoggedUserDN() : Utils.getLoggedUserKey();
		createBy = ((requesterId == null) ? loggedInUser : requesterId);
		// The DB provider stores the id as a long, so it must parse; "1001" becomes 1001L.
		if(isDBDataProvider() && createBy != null) {
			createBy = Long.parseLong((String)createBy);
		}
		if (createBy == null) {
			return;
		}
		String column = "ugp_createby";
		OrchestrationTarget target = orchestration.getTarget();
		String entityType = target.getType();
		
		// The default column applies to every target type other than "User".
		if (entityType.equals("User")){
			column = UserManagerConstants.AttributeName.USER_CREATEBY
					.getId();
		}
		// Every entry of a bulk orchestration gets the same value.
		if (orchestration instanceof BulkOrchestration) {
			HashMap<String, Serializable>[] parameters = ((BulkOrchestration) orchestration)
					.getBulkParameters();
			for (int i = 0; i < parameters.length; i++) {
				parameters[i].put(column, createBy);
			}
			((BulkOrchestration) orchestration).setBulkParameters(parameters);
		} else {
			orchestration.addParameter(column, createBy);
		}
	}
	
	public static void populateUpdateBy(AbstractGenericOrchestration orchestration) {
        Serializable updateBy = null;
        String requesterId = getRequesterID();
		String loggedInUser = (isLDAPDataProvider()) ? getLoggedUserDN() : Utils.getLoggedUserKey();	
		updateBy = ((requesterId == null) ? loggedInUser : requesterId);
		if(isDBDataProvider() && updateBy != null) {
			updateBy = Long.parseLong((String)updateBy);
		}
		if (updateBy == null) {
			return;
		}
		
		String column = RoleManagerConstants.ROLE_UPDATED_BY;
		OrchestrationTarget target = orchestration.getTarget();
		String entityType = target.getType();
		
		if (entityType.equals("User"))
			column = UserManagerConstants.AttributeName.USER_UPDATEBY
					.getId();
		if (orchestration instanceof BulkOrchestration) {
			HashMap<String, Serializable>[] parameters = ((BulkOrchestration) orchestration)
					.getBulkParameters();
			for (int i = 0; i < parameters.length; i++) {
				parameters[i].put(column, updateBy);
			}
			((BulkOrchestration) orchestration).setBulkParameters(parameters);
		} else {
			orchestration.addParameter(column, updateBy);
		}		
	}
	
	public static HashMap<String, Object> getChallengeQuesAnsMap(
			Collection<ChildTableRecord> challengeQuesAns) {
		HashMap<String, Object> challengeParams = new HashMap<String, Object>();

		if ((challengeQuesAns != null) && (!challengeQuesAns.isEmpty())) {
			Iterator<ChildTableRecord> itr = challengeQuesAns.iterator();
			while (itr.hasNext()) {
				HashMap childAttrs = itr.next().getChildData();
				// Records missing either the question or the answer are skipped, and a repeated
				// question keeps the last answer seen.
				String ques = (String) childAttrs.get("Questions");
				String answers = (String) childAttrs.get("Answers");
				if ((ques != null) && (answers != null)) {
					challengeParams.put(ques, answers);
				}
			}
		}
		return challengeParams;
	}
	
	public static UserChallenges getChallengeQAs(Orchestration orch) {
		// Returns null when the parameter is absent, and also when it yields no complete
		// question/answer pair.
		if (orch.getParameters().containsKey("Challenge Questions Answers")) {
			@SuppressWarnings("unchecked")
			Collection<ChildTableRecord> challengeQuesAns = (Collection<ChildTableRecord>) orch
					.getParameters().get("Challenge Questions Answers");
			HashMap<String, Object> qa = getChallengeQuesAnsMap(challengeQuesAns);
			return getChallenges(qa);
		} else {
			return null;
		}
	}
	
	public static UserChallenges getChallenges(Map<String, Object> qa) {
		if ((qa != null && !qa.isEmpty())) {
			Set<Challenge> challenges = new HashSet<Challenge>(qa.size());
			// Ids are positions in map iteration order ("0", "1", ...), so an id is not tied to a
			// particular question.
			int i = 0;
			for (Map.Entry<String, Object> entry : qa.entrySet()) {
				String ques = entry.getKey();
				Object ans = entry.getValue();
				Challenge c = new Challenge(String.valueOf(i));
				c.setDisplayValue(ques);
				c.setResponse(ans == null ? null : ans.toString());
				challenges.add(c);
				i++;
			}
			return new UserChallenges(challenges);
		} else {
			return null;
		}
	}

	public static UserChallenges getChallenges(List<Serializable> questions,
			List<Serializable> ans) {
		// Both lists must be non-empty; otherwise null is returned.
		if ((questions != null && !questions.isEmpty())
				&& (!(ans == null || ans.isEmpty()))) {
			Set<Challenge> challenges = new HashSet<Challenge>(questions.size());
			int i = 0;
			for (Serializable ques : questions) {
				// Answers pair with questions by index. A question beyond the last answer gets "",
				// so 3 questions with 2 answers leave the third response "". Extra answers are
				// ignored.
				Serializable answer = i >= ans.size() ? "" : ans.get(i);
				Challenge c = new Challenge(String.valueOf(i));
				c.setDisplayValue(ques == null ? null : ques.toString());
				c.setResponse(answer == null ? null : answer.toString());
				challenges.add(c);
				i++;
			}
			return new UserChallenges(challenges);
		} else {
			return null;
		}
	}
    
   
}
