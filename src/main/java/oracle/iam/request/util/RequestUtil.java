/*
 * Serves the request subsystem as one shared helper: it turns SearchCriteria trees into
 * EclipseLink expressions for request and request-template searches, encrypts and decrypts typed
 * request attribute values with tcCryptoUtil under the "DBSecretKey" alias, and resolves user,
 * role, organization, application instance and lookup names through platform services and the
 * RequestProvHelper plugin. Search flows from getToplinkExpr, which recurses through AND/OR nodes,
 * to addExpression for each leaf, which picks a field by key, and then to getExprBasedOnOperator,
 * which applies the comparison. The singleton holds two authorization maps that the constructor
 * fills once, plus requestTypeMap, which maps "<operation> <entityType>" to a model name and is
 * loaded lazily by the synchronized loadRequestTypeMap. Encrypted values are stored as Strings or
 * byte arrays, so decryption must see the same declared TYPE to parse them back.
 */
package oracle.iam.request.util;

import com.selmedor.xl.crypto.tcCryptoUtil;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Set;
import java.util.TimeZone;
import java.util.logging.Level;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.rolemgmt.api.RoleCategoryManager;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.utils.RoleManagerUtils;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.utils.SuperResourceBundle;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.platform.utils.crypto.CryptoException;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.platformservice.utils.PlatformDateTimeUtil;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.Attribute;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.impl.RequestEngine;
import oracle.iam.request.impl.RequestLogger;
import oracle.iam.request.model.vo.RequestModel;
import oracle.iam.request.plugins.RequestProvHelper;
import oracle.iam.request.plugins.RequestSSIHelper;
import oracle.iam.request.repository.RequestRepository;
import oracle.iam.request.resources.LRB;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestContext;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestStage;
import oracle.iam.request.vo.RequestTemplateAttribute;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSInstance;
import oracle.mds.core.SessionOptions;
import oracle.mds.naming.MOName;
import oracle.mds.query.AttributeCondition;
import oracle.mds.query.Condition;
import oracle.mds.query.ConditionFactory;
import oracle.mds.query.DocumentQuery;
import oracle.mds.query.DocumentResult;
import oracle.mds.query.ElementCondition;
import oracle.mds.query.NameCondition;
import oracle.mds.query.QueryFactory;
import oracle.mds.query.QueryItem;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;

/**
 * Instance methods are reached through getInstance(); the static helpers need no instance and do
 * not touch the two maps or requestTypeMap.
 */
public class RequestUtil {
	public static final String REQUEST_SEARCH = "request search";
	public static final String REQUEST_TEMPLATE_SEARCH = "request template search";
	public static final String ORGANIZATION_NAME = "Organization Name";
	public static final String USER = "User";
	public static final String ORGANIZATION = "Organization";
	/**
	 * A space-separated list meant for display; hasSpecialCharacters does not read it and matches
	 * its own regular expression, which also rejects newline, carriage return and form feed.
	 */
	public static final String SPECIAL_CHARS = ". # / % = | + , \\ \" < >";
	
	private static final String ROLE_NAME = RoleManagerConstants.ROLE_NAME;
	private static final String ROLE = "Role";
	// The form of Date.toString, in which encrypted Date values are stored.
	private static final String DATE_TO_STRING_PATTERN = "EEE MMM dd HH:mm:ss zzz yyyy";
	public static final String USER_KEY = UserManagerConstants.AttributeName.USER_KEY.getId();
	public static final String USER_LOGIN_ID = UserManagerConstants.AttributeName.USER_LOGIN.getId();
	public static final String USER_DISPLAY_NAME = UserManagerConstants.AttributeName.DISPLAYNAME.getId();
	public static final String USER_FIRST_NAME = UserManagerConstants.AttributeName.FIRSTNAME.getId();
	public static final String USER_MIDDLE_NAME = UserManagerConstants.AttributeName.MIDDLENAME.getId();
	public static final String USER_LAST_NAME = UserManagerConstants.AttributeName.LASTNAME.getId();
	public static final String USER_FULL_NAME = UserManagerConstants.AttributeName.FULLNAME.getId();
	public static final String USER_STATUS = UserManagerConstants.AttributeName.STATUS.getId();
	public static final String USER_MANAGER_KEY = UserManagerConstants.AttributeName.MANAGER_KEY.getId();
	public static final String USER_STATUS_ACTIVE = UserManagerConstants.AttributeValues.USER_STATUS_ACTIVE.getId();
	/**
	 * This is the default end row for the user search behind requester and beneficiary name
	 * filters, used when the XL.IDADMIN_STOP_COUNT property cannot be read; it goes through
	 * Integer.parseInt, so it must stay a decimal number.
	 */
	public static final String READ_LIMIT = "300";
	/**
	 * This is the cache key under which getPendingRequestStages stores the resolved stage keys, so
	 * every later call can skip the repository.
	 */
	private static final String PENDING_REQUEST_STAGES = "PendingRequestStages";
	/**
	 * Maps an entity type name to an authorization resource. The constructor fills it and
	 * afterwards it is only read. Both "Resource" and "ApplicationInstance" map to
	 * APPLICATION_INSTANCE, and an unknown type returns null from
	 * getAuthzResourceTypeForEntitytype.
	 */
	private Map<String, PolicyConstants.Resources> authzResourceTypesMap = new HashMap();
	/**
	 * Keys are the operation, one space, then the entity type, matched exactly and
	 * case-sensitively by getAuthzAction; for example "PROVISION Resource" yields PROVISION, while
	 * "provision Resource" yields null.
	 */
	private Map<String, PolicyConstants.Actions> authzActionsMap = new HashMap();
        
	/**
	 * This is the attribute name used both to request and to read an organization key, on user
	 * records in getBasicUserDetails and on organization records in getOrganizationKey.
	 */
	public static final String orgKey = "act_key";
	/**
	 * The map stays null until the first getRequestType call with non-null arguments. If loading
	 * the model names fails, it stays null and the next call tries the load again.
	 */
	public Map<String, String> requestTypeMap = null;
	public static final String SYS_PROP_IS_WF_POLICY_ENABLED = "Workflow Policies Enabled";
	public static final String SYS_PROP_WORKFLOWS_ENABLED = "Workflows Enabled";
	
	/**
	 * The instance is created eagerly during class initialization, so both authorization maps are
	 * complete before any caller can obtain the instance.
	 */
	private static RequestUtil requestUtil = new RequestUtil();

	/**
	 * The constructor is private, so the single instance held in requestUtil is the only one. Its
	 * maps are plain HashMaps that nothing writes to after construction.
	 */
	private RequestUtil(){
		// put values in the resource type map
		authzResourceTypesMap.put("Role", PolicyConstants.Resources.ROLE);
		authzResourceTypesMap.put("ApplicationInstance", PolicyConstants.Resources.APPLICATION_INSTANCE);
		authzResourceTypesMap.put("Resource", PolicyConstants.Resources.APPLICATION_INSTANCE);
		authzResourceTypesMap.put("User", PolicyConstants.Resources.USER);
		authzResourceTypesMap.put("Entitlement", PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT);

		// put values in the actions map, keyed by "<operation> <entity type>"
		String key = "SELFASSIGNROLES Role";
		authzActionsMap.put(key, PolicyConstants.RoleActions.ADD_MEMBERS);

		key = "ASSIGNROLES Role";
		authzActionsMap.put(key, PolicyConstants.RoleActions.ADD_MEMBERS);

		key = "MODIFYGRANT Role";
		authzActionsMap.put(key, PolicyConstants.RoleActions.MODIFY_MEMBERS);

		key = "CREATE Role";
		authzActionsMap.put(key, PolicyConstants.RoleActions.CREATE);

		key = "MODIFY Role";
		authzActionsMap.put(key, PolicyConstants.RoleActions.MODIFY);

		key = "CREATE User";
		authzActionsMap.put(key, PolicyConstants.UserActions.CREATE);

		key = "DELETE Role";
		authzActionsMap.put(key, PolicyConstants.RoleActions.DELETE);

		key = "SELFMODIFY User";
		authzActionsMap.put(key, PolicyConstants.UserActions.MODIFY);

		key = "DELETE User";
		authzActionsMap.put(key, PolicyConstants.UserActions.DELETE);

		key = "DISABLE User";
		authzActionsMap.put(key, PolicyConstants.UserActions.DISABLE_USER_STATUS);

		key = "ENABLE User";
		authzActionsMap.put(key, PolicyConstants.UserActions.ENABLE_USER_STATUS);

		key = "MODIFY User";
		authzActionsMap.put(key, PolicyConstants.UserActions.MODIFY);

		key = "REMOVEROLES Role";
		authzActionsMap.put(key, PolicyConstants.RoleActions.DELETE_MEMBERS);
                
		// Operations on "Resource" map to application instance account actions. The SELF variants
		// share their actions with the admin ones, so DEPROVISION and SELFDEPROVISION both give
		// REVOKE_ACCOUNT.
		key = "DEPROVISION Resource";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.REVOKE_ACCOUNT);

		key = "DISABLE Resource";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.DISABLE_ACCOUNT);

		key = "ENABLE Resource";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.ENABLE_ACCOUNT);

		key = "MODIFYRESOURCE Resource";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.MODIFY_ACCOUNT);

		key = "PROVISION Resource";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.PROVISION);

		key = "SELFDEPROVISION Resource";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.REVOKE_ACCOUNT);

		key = "SELFMODIFYRESOURCE Resource";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.MODIFY_ACCOUNT);

		key = "SELFPROVISION Resource";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.PROVISION);

		key = "PROVISION ApplicationInstance";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.PROVISION);

		// For entitlements, PROVISION maps to GRANT_ENTITLEMENT and REVOKE to REVOKE_ENTITLEMENT;
		// the operation names do not match the action names one to one.
		key = "PROVISION Entitlement";
		authzActionsMap.put(key, PolicyConstants.EntitlementActions.GRANT_ENTITLEMENT);

		key = "REVOKE Entitlement";
		authzActionsMap.put(key, PolicyConstants.EntitlementActions.REVOKE_ENTITLEMENT);
		
		key = "MODIFY Entitlement";
		authzActionsMap.put(key, PolicyConstants.EntitlementActions.MODIFY_ENTITLEMENT);

		key = "MODIFY ApplicationInstance";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.MODIFY_ACCOUNT);
		
		key = "REVOKE ApplicationInstance";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.REVOKE_ACCOUNT);
		
		key = "ENABLE ApplicationInstance";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.ENABLE_ACCOUNT);
		
		key = "DISABLE ApplicationInstance";
		authzActionsMap.put(key, PolicyConstants.ApplicationInstanceActions.DISABLE_ACCOUNT);

	}

	/**
	 * All callers share this one object, including the mutable requestTypeMap field.
	 */
	public static RequestUtil getInstance() {
		return requestUtil;
	}

	/**
	 * Retrieves the value for a specific parameter name specified by the
	 * mapping XML/properties as a context parameter.
	 *
	 * @param name :
	 *            Name of the parameter
	 * @return : Value of the parameter
	 */
	public static Object getParamValue(String name) {
		// The "parameters" context map and an entry for name must both exist, because unlike
		// getContextStrings this method performs no null check before unwrapping the value.
		HashMap<String, ContextAware> contextParams = (HashMap<String, ContextAware>) ContextManager
				.getValue("parameters", true);
		return contextParams.get(name).getObjectValue();

	}

	/**
	 * Retrieves all the string parameters specified by the mapping xml.
	 *
	 * @return: The map containing all the parameters and their values specified
	 *          in the request xml
	 */
	public static HashMap<String, Object> getContextStrings() {
		// The method returns null rather than an empty map when the context holds no parameters.
		// Otherwise each ContextAware wrapper is unwrapped through getObjectValue.
		HashMap<String, Object> params = null;
		HashMap<String, ContextAware> contextParams = (HashMap<String, ContextAware>) ContextManager
				.getValue("parameters", true);
		if (contextParams != null) {
			params = new HashMap<String, Object>();
			for (String name : contextParams.keySet()) {
				params.put(name, contextParams.get(name).getObjectValue());
			}
		}
		return params;
	}

	/**
	 * Makes a shallow copy: the copy gets its own attribute and reference lists, but the Attribute
	 * and AttributeReference elements are the same objects as in the source, so editing an element
	 * changes both data sets, while adding to or removing from a list does not.
	 */
	public static RequestDataSet copyRequestDataSet(RequestDataSet requestDataSet) {
		RequestDataSet requestDataSetCopy = new RequestDataSet();
		requestDataSetCopy.setDataSetValidator(requestDataSet.getDataSetValidator());
		requestDataSetCopy.setEntity(requestDataSet.getEntity());
		requestDataSetCopy.setOperation(requestDataSet.getOperation());
		requestDataSetCopy.setName(requestDataSet.getName());
		requestDataSetCopy.getAttribute().addAll(requestDataSet.getAttribute());
		requestDataSetCopy.getAttributeReference().addAll(requestDataSet.getAttributeReference());
		
		return requestDataSetCopy;
		
	}
	
	/** Returns the list of dependent data set names for a request template.
	 * Currently always an empty list.
	 *  
	 * @param  requestTemplateName the name of the request template
	 * @return the list of dependent data set names
	 * @throws RequestServiceException
	 */
	public static List<String> getDependentDataSetNames(String requestTemplateName) throws RequestServiceException {
		List<String> datasetFileNames = new ArrayList<String>(1);
		
		return datasetFileNames;
	}


	/**
	 * This method fetches the MDS file name of the DataSet used by the given
	 * request model, or by the given entity of that model.
	 *
	 * @param ModelName
	 * @param entityname
	 * @return String
	 * @throws RequestServiceException
	 */

	public static String getDatasetFileName(String ModelName, String entityname)
			throws RequestServiceException {
		/**
		 * If an entityname is passed, it is used to fetch the corresponding dataset.
		 * Otherwise the dataset name is obtained directly from the request model.
		 */
		RequestRepository reqRep = RequestRepository.getInstance();
		// By default the data set comes from the model's submission datasetRef; a non-null
		// entityname replaces it with the repository's per-entity data set name.
		RequestModel model = reqRep.getRequestModel(ModelName);
		String dataSetName = model.getSubmission().getDatasetRef();
		if (entityname != null) {
			dataSetName = reqRep.getRequestDataSetName(ModelName, entityname, null);
		}
		// Builds an MDS document query matching any document under "/" whose request-data-set
		// element, in the request schema namespace, has a name attribute that matches dataSetName
		// under the "~=" operator.
		QueryItem tag = new QueryItem(
				"http://www.oracle.com/schema/oim/request",
				"request-data-set");
		QueryItem nameattr = new QueryItem("", "name");
		NameCondition filecondition = ConditionFactory.createNameCondition("/","%",true);
		AttributeCondition attrcondition = ConditionFactory.createAttributeCondition(nameattr, "~=", dataSetName);
		ElementCondition mocondition = ConditionFactory.createElementCondition(tag, attrcondition);
		Condition condition = filecondition.and(mocondition);
		MDSInstance mdsInstance = Platform.getMDSInstance();
		// A session with READ_COMMITTED isolation is created on the shared MDS instance before the
		// query runs; the returned session object is not kept.
		mdsInstance.createSession(new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
		DocumentQuery docQuery = QueryFactory.createDocumentQuery(mdsInstance ,condition);
		Iterator<DocumentResult> results = docQuery.execute();
		String datasetFileName = null;
		// When several documents match, the loop keeps the local name of the last one; when none
		// match, the method returns null.
		while (results.hasNext()) {
			DocumentResult er = results.next();
			MOName moName = er.getMOName();
			datasetFileName =moName.getLocalName();
		}
		return datasetFileName;
	}

	/**
	 * Checks a string for special characters. Returns true if any of the
	 * characters are present, or if the string is empty.
	 *
	 * @param str :
	 *            String to check for the presence of special characters
	 * @return : true if the passed in string contains one or more of the
	 *         characters
	 */
	public boolean hasSpecialCharacters(String str) {
		// An empty string counts as having special characters, so blank names are rejected
		// together with malformed ones. str must not be null.
		if (str.equals("")){
			return true;
		}
		// The leading and trailing .* make matches() behave as a "contains" test. The character
		// class holds backslash, dot, #, /, %, =, |, +, comma, double quote, <, >, and the
		// newline, carriage return and form feed characters. For example, "a.b" returns true and
		// "ab" returns false.
		String regExp = ".*[\\\\.#/%=|+,\"<>\n\r\f].*";
		return str.matches(regExp);
	}

	/**
	 * Dispatches by exact search type constant; any other searchType returns null, and
	 * getToplinkExpr then passes that null through to its caller.
	 */
	private Expression addExpression(Expression overallExpr, String key,
			Object val, SearchCriteria.Operator op,
			SearchCriteria.Operator conjunctionOp, String searchType)
					throws RequestServiceException {
		if (searchType.equals(REQUEST_SEARCH)) {
			return addExpressionRequestSearch(overallExpr, key, val, op,
					conjunctionOp);
		} else if (searchType.equals(REQUEST_TEMPLATE_SEARCH)) {
			return addExpressionTemplateSearch(overallExpr, key, val, op,
					conjunctionOp);
		}
		return null;
	}

	private Expression addExpressionTemplateSearch(Expression overallExpr,
			String key, Object val, SearchCriteria.Operator op,
			SearchCriteria.Operator conjunctionOp) {
		Expression newExpr = null;
		// Keys are compared case-insensitively. Each chosen field is upper-cased, and the value is
		// upper-cased below, so the template search ignores case on both sides.
		if (key.equalsIgnoreCase("requestModelName")) {
			newExpr = new ExpressionBuilder()
			.get("modelName").toUpperCase();
		} else if (key
				.equalsIgnoreCase("requestTemplateName")) {
			newExpr = new ExpressionBuilder()
			.get("templateName")
			.toUpperCase();
		} else if (key
				.equalsIgnoreCase("description")) {
			newExpr = new ExpressionBuilder()
			.get("description")
			.toUpperCase();
		}
		// Traced example: a value of "abc*" becomes "ABC*" here, and getExprBasedOnOperator then
		// turns the '*' into '%', giving likeIgnoreCase("ABC%") on the upper-cased field.
		newExpr = getExprBasedOnOperator(newExpr, op, val.toString()
				.toUpperCase());
		// The first leaf is returned alone. A later leaf joins the existing expression with AND or
		// OR, and any other conjunction operator gives null.
		if (overallExpr == null) {
			return newExpr;
		} else {
			if (conjunctionOp == SearchCriteria.Operator.AND) {
				return overallExpr.and(newExpr);
			} else if (conjunctionOp == SearchCriteria.Operator.OR) {
				return overallExpr.or(newExpr);
			}
		}
		return null;
	}

	private Expression addExpressionRequestSearch(Expression overallExpr,
			String key, Object val, SearchCriteria.Operator op,
			SearchCriteria.Operator conjunctionOp)
					throws RequestServiceException {
		Expression newExpr = null;
		// addtarEnt marks beneficiary-name searches, which must also match requests that target
		// those users directly. valueAlreadyAdded marks branches that already built their complete
		// condition, so the generic operator step below is skipped for them.
		boolean addtarEnt = false;

		boolean valueAlreadyAdded = false;
		if (key.equalsIgnoreCase("reqKey")) {
			newExpr = new ExpressionBuilder()
			.get("reqKey");
		} else if (key
				.equalsIgnoreCase("reqID")) {
			newExpr = new ExpressionBuilder()
			.get("reqID");
		} else if (key
				.equalsIgnoreCase("requestModelName")) {
			newExpr = new ExpressionBuilder()
			.get("requestModelName");
		} else if (key
				.equalsIgnoreCase("requestStatus")) {
			newExpr = new ExpressionBuilder()
			.get("requestStatus");
		} else if (key
				.equalsIgnoreCase("requestTemplateName")) {
			newExpr = new ExpressionBuilder()
			.get("requestTemplateName");
		} else if (key.equalsIgnoreCase("Entity Type")) {
			// With anyOf, a request matches when at least one of its target entities has the given
			// entity type.
			newExpr = new ExpressionBuilder().anyOf(
					"targetEntities").get(
							"entityType");
		} else if (key.equalsIgnoreCase("justification")) {

			newExpr = new ExpressionBuilder().get("justification");
		} else if (key.equalsIgnoreCase("executionDate")) {
			newExpr = new ExpressionBuilder()
			.get("executionDate");
		} else if (key.equalsIgnoreCase("creationDate")){
			newExpr = new ExpressionBuilder()
			.get("creationDate");
		} 
		else if (key.equalsIgnoreCase("endDate")){
			newExpr = new ExpressionBuilder()
			.get("endDate");
		}
		else if (key.equalsIgnoreCase("Requester First Name")
				|| key.equalsIgnoreCase("Requester Last Name")
				|| key.equalsIgnoreCase("Requester User ID")
				|| key.equalsIgnoreCase("Requester Display Name")) {
			// All four requester name keys filter on requesterKey. The supplied name is resolved
			// to user keys in the user-search block below, which then applies in() to this field.
			newExpr = new ExpressionBuilder().get(
					"requesterKey");
		} else if(key.equalsIgnoreCase("Beneficiary User ID")
				|| key.equalsIgnoreCase("Beneficiary User First Name") 
				|| key.equalsIgnoreCase("Beneficiary User Last Name")
				|| key.equalsIgnoreCase("Beneficiary User Display Name")){
			// anyOfAllowingNone uses an outer join, so requests that have no beneficiaries are not
			// dropped from the query just because this path exists.
			newExpr = new ExpressionBuilder().anyOfAllowingNone("beneficiaries").get("beneficiaryKey");
			addtarEnt = true;
		}                
		// Search condition for Certification ID.
		else if (key.equalsIgnoreCase("certification id")){
			// Matches a template attribute named "certification id" whose RTA_ATTR_VALUE column is
			// LIKE val. The operator is ignored, val must be a String, and '*' is not translated
			// to '%' on this path.
			ExpressionBuilder certificationExpression = new ExpressionBuilder();
			Expression templateAttrExpression =  certificationExpression.anyOf("templateAttributes");
			Expression certificationAttrExpression = templateAttrExpression.get("name").equal("certification id");
			Expression certificationIDValueExpression = templateAttrExpression.getField("RTA_ATTR_VALUE").like((String) val);
			newExpr = certificationAttrExpression.and(certificationIDValueExpression);
			
			valueAlreadyAdded = true;
		}
                // Search for provisioning requests of an application instance.
		else if (key.equalsIgnoreCase("ApplicationInstanceKey")){
			// A request matches when a beneficiary target entity has type ApplicationInstance,
			// operation PROVISION and entityKey equal to val; the operator passed in is ignored.
			ExpressionBuilder appInstanceExpression = new ExpressionBuilder();
			Expression entityTypeExpr = appInstanceExpression.anyOfAllowingNone("beneficiaries")
										      .anyOfAllowingNone("targetEntities").get("entityType").equal(OIMType.ApplicationInstance.getValue());
			Expression operationExpr = appInstanceExpression.anyOfAllowingNone("beneficiaries")
										 .anyOfAllowingNone("targetEntities").get("operation").equal("PROVISION");
			Expression entityKeyExpr = appInstanceExpression.anyOfAllowingNone("beneficiaries")
										 .anyOfAllowingNone("targetEntities").get("entityKey").equal(val);
			newExpr = entityKeyExpr.and(entityTypeExpr).and(operationExpr);			
			valueAlreadyAdded = true;
		}
                // Search by beneficiary key.
                else if ("beneficiaryKey".equalsIgnoreCase(key)) {
                    // The beneficiary key is always compared with equal, whatever operator the
                    // criteria carried.
                    newExpr = new ExpressionBuilder()
                            .anyOfAllowingNone("beneficiaries")
                            .get("beneficiaryKey")
                            .equal(val);
                    valueAlreadyAdded = true;
                }
                
		else if (key.equalsIgnoreCase("requestState") && "PENDING".equalsIgnoreCase(val.toString())) {
			Long[] pendingStages = getPendingRequestStages();
			newExpr = new ExpressionBuilder()
			.get("requestStage")
			.in(pendingStages);
			valueAlreadyAdded = true;
		}
		else {
			// Any other key is used verbatim as the mapped attribute name of the request object,
			// so it must name an existing field exactly.
			newExpr = new ExpressionBuilder().get(key);
		}
		// For user-name keys, the operator applies to a user search on the matching profile
		// attribute, not to the request field; the request field is then tested with in() against
		// the matching user keys.
		if(key.equalsIgnoreCase("Beneficiary User ID")
				|| key.equalsIgnoreCase("Beneficiary User Display Name")
				|| key.equalsIgnoreCase("Beneficiary User First Name")
				|| key.equalsIgnoreCase("Beneficiary User Last Name")
				|| key.equalsIgnoreCase("Requester User ID")
				|| key.equalsIgnoreCase("Requester Display Name")
				|| key.equalsIgnoreCase("Requester First Name")
				|| key.equalsIgnoreCase("Requester Last Name")){
			String value = String.valueOf(val);
			UserManager usrImpl = Platform.getService(UserManager.class);
			HashSet<String> retAttrs = new HashSet<String>();
			retAttrs.add("usr_key");
			SearchCriteria sc = null;
			if(key.equalsIgnoreCase("Beneficiary User ID")
					|| key.equalsIgnoreCase("Requester User ID")) {
				// Login IDs are upper-cased before the user search, while first, last and display
				// names are passed through as given.
				value = value.toUpperCase();
				sc = new SearchCriteria("User Login",value, op);
			}
			if(key.equalsIgnoreCase("Beneficiary User First Name")
					|| key.equalsIgnoreCase("Requester First Name")){
				sc = new SearchCriteria("First Name", value, op);
			}
			if(key.equalsIgnoreCase("Beneficiary User Last Name")
					|| key.equalsIgnoreCase("Requester Last Name")){
				sc = new SearchCriteria("Last Name", value, op);
			}
			if(key.equalsIgnoreCase("Beneficiary User Display Name")
					|| key.equalsIgnoreCase("Requester Display Name")){
				sc = new SearchCriteria("Display Name", value, op);
			}
			try {
				// Users are read from row 0 up to the limit, sorted by usr_key ascending. The
				// limit is 300 unless XL.IDADMIN_STOP_COUNT can be read; a failed read is logged
				// and the default kept, but a non-numeric property value makes parseInt throw
				// NumberFormatException.
				String readLimit =  RequestUtil.READ_LIMIT;
				SystemConfigurationService scs = Platform.getService(SystemConfigurationService.class);
				try{
					SystemProperty prop = scs.getSystemProperty("XL.IDADMIN_STOP_COUNT");
					readLimit = prop.getPtyValue();
				}
				catch (SystemConfigurationServiceException e) {
					RequestLogger.LOGGER.log(Level.SEVERE,getClass().getName(),e.getMessage());
				}
				HashMap<String, Object> configParams = new HashMap<String, Object>();
				configParams.put("STARTROW", 0);
				configParams.put("ENDROW", Integer.parseInt(readLimit));
				configParams.put("SORTEDBY", "usr_key");
				configParams.put("SORTORDER", Searchable.SortOrder.ASCENDING);
				List<User> users = usrImpl.search(sc, retAttrs, configParams);
				// When no users match, the field is restricted to an array holding only an empty
				// string, instead of being given an empty in-list.
				if (users.size() == 0){
					newExpr = newExpr.in(new String[]{""});
				}
				else{
					// Traced example: if the search returns users with keys 5 and 9, the condition
					// becomes requesterKey IN ("5", "9"), or beneficiaryKey IN ("5", "9") for
					// beneficiary keys.
					String[] userKeys = new String[users.size()];
					for (int i = 0; i < users.size(); i++){
						userKeys[i] = users.get(i).getAttribute("usr_key").toString();
					}
					newExpr = newExpr.in(userKeys);
					
					// Beneficiary searches also match requests whose beneficiary target entities
					// are those same users with entityType "User"; the two conditions are OR'ed
					// together.
					if(addtarEnt){
						ExpressionBuilder tarEntExpr = new ExpressionBuilder();
						Expression tarExpr = tarEntExpr.anyOfAllowingNone("targetEntities")
								.get("entityKey");
						tarExpr = tarExpr.in(userKeys);
						
						Expression entityTypeExpr = tarEntExpr.anyOfAllowingNone("targetEntities").get("entityType").equal("User");
						tarExpr = tarExpr.and(entityTypeExpr);
						newExpr = newExpr.or(tarExpr);
					}
				}
			} catch (AccessDeniedException e) {
				String errorCode = "IAM-2050050";
				Serializable[] errorData = new Serializable[]{e.getMessage()};
				RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString(errorCode, errorData), e);
				throw new RequestServiceException(e);
			}catch (UserSearchException e) {
                String errorCode = "IAM-2050050";
                Serializable[] errorData = new Serializable[]{e.getMessage()};
                RequestLogger.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString(errorCode, errorData), e);
                throw new RequestServiceException(e);
            }
		}
		else if(!valueAlreadyAdded){
			newExpr = getExprBasedOnOperator(newExpr, op, val);
		}
		if (overallExpr == null) {
			return newExpr;
		} else {
			if (conjunctionOp == SearchCriteria.Operator.AND) {
				return overallExpr.and(newExpr);
			} else if (conjunctionOp == SearchCriteria.Operator.OR) {
				return overallExpr.or(newExpr);
			}
		}
		return null;
	}


	/**
	 * Convert the search criteria to a toplink expression.
	 *
	 * @return: returns a toplink expression
	 * @throws RequestServiceException
	 */
	public Expression getToplinkExpr(SearchCriteria crit,
			SearchCriteria.Operator conjunctionOp, String searchType)
					throws RequestServiceException {
		// A null criteria yields a null expression, which callers receive unchanged.
		if (crit == null) {
			return null;
		}
		Object firstArg = crit.getFirstArgument();
		Object secondArg = crit.getSecondArgument();
		SearchCriteria.Operator op = crit.getOperator();
		// Validation rules: AND and OR need SearchCriteria on both sides, and comparison operators
		// reject a nested SearchCriteria as the first argument; both cases throw IAM-2050081.
		if ((op == SearchCriteria.Operator.AND
				|| op == SearchCriteria.Operator.OR)
				&& (!(firstArg instanceof SearchCriteria) || !(secondArg instanceof SearchCriteria))) {
			throw new RequestServiceException("IAM-2050081",
					LRB.DEFAULT.getString("IAM-2050081"), null);
		} else if ((op == SearchCriteria.Operator.EQUAL
				|| op == SearchCriteria.Operator.NOT_EQUAL
				|| op == SearchCriteria.Operator.GREATER_EQUAL
				|| op == SearchCriteria.Operator.GREATER_THAN
				|| op == SearchCriteria.Operator.LESS_EQUAL || op == SearchCriteria.Operator.LESS_THAN)
				&& (firstArg instanceof SearchCriteria)) {
			throw new RequestServiceException("IAM-2050081",
					LRB.DEFAULT.getString("IAM-2050081"), null);
		} else {
			Expression first = null;
			Expression second = null;
			// Both children are converted with the same conjunctionOp and searchType, and the two
			// results are joined here by this node's own operator.
			if (firstArg instanceof SearchCriteria) {
				first = getToplinkExpr((SearchCriteria) firstArg,
						conjunctionOp, searchType);
			}
			if (secondArg instanceof SearchCriteria) {
				second = getToplinkExpr((SearchCriteria) secondArg,
						conjunctionOp, searchType);
				if (op == SearchCriteria.Operator.AND) {
					return first.and(second);
				} else if (op == SearchCriteria.Operator.OR) {
					return first.or(second);
				}
			} else if (firstArg instanceof String) {
				if (!(secondArg instanceof SearchCriteria)) {
					return addExpression(first, (String) firstArg, secondArg,
							op, conjunctionOp, searchType);
				} else { // ERROR
					throw new RequestServiceException("IAM-2050081",
							LRB.DEFAULT.getString("IAM-2050081"), null);
				}
			}
			// This point is reached when the first argument is neither a SearchCriteria nor a
			// String, or when a nested second argument sits under a comparison operator; first is
			// null in both cases.
			return first;
		}
	}

	/**
	 * Every '*' in a String value becomes the '%' wildcard, and a literal '%' typed by the user is
	 * also treated as a wildcard. Example: EQUAL with "Jo*" gives likeIgnoreCase("Jo%"), while
	 * EQUAL with "Jo" gives equalsIgnoreCase("Jo").
	 */
	private Expression getExprBasedOnOperator(Expression expr,
			SearchCriteria.Operator op, Object val) {


		if (val instanceof String) {
			val = ((String) val).replace('*', '%');
		}

		if (op == SearchCriteria.Operator.EQUAL) {
			if(val instanceof String){
				if(((String) val).indexOf('%') >= 0)
					return expr.likeIgnoreCase((String)val);
				else
					return expr.equalsIgnoreCase((String)val);
			}
			return expr.equal(val);
		} else if (op == SearchCriteria.Operator.NOT_EQUAL) {
			// NOT_EQUAL uses notLike or notEqual, neither of which ignores case, unlike the EQUAL
			// branch above.
			if(val instanceof String){
				if(((String) val).indexOf('%') >= 0)
					return expr.notLike((String)val);
				else
					return expr.notEqual((String)val);
			}
			return expr.notEqual(val);
		} else if (op == SearchCriteria.Operator.GREATER_THAN) {
			return expr.greaterThan(val);
		} else if (op == SearchCriteria.Operator.LESS_THAN) {
			return expr.lessThan(val);
		} else if (op == SearchCriteria.Operator.GREATER_EQUAL) {
			return expr.greaterThanEqual(val);
		} else if (op == SearchCriteria.Operator.LESS_EQUAL) {
			return expr.lessThanEqual(val);
		}
		// Operators not handled above return the field expression with no condition applied.
		return expr;
	}

	/**
	 * Searches top-level references in document order, and checks each reference's children before
	 * moving to the next top-level one. The first exact, case-sensitive name match wins. A null
	 * data set returns null.
	 */
	public AttributeReference getAttributeRefFromDataSet(RequestDataSet dataSet, RequestBeneficiaryEntityAttribute entAttr){
		List<AttributeReference> dataSetAttrRefs = null;
		List<AttributeReference> dataSetChildAttrRefs = null;
		if(dataSet != null){
			dataSetAttrRefs = dataSet.getAttributeReference();
			if(dataSetAttrRefs != null){
				for(AttributeReference attr : dataSetAttrRefs){

					if(entAttr.getName().equals(attr.getName()))
						return attr;

					/* Multi valued child attributes in the entity element data does not
					 * contain attribute or attributeReference. Hence go throug the main
					 * attribute references and find one that corresponds to the current 
					 * child attribute.                                                  */
					dataSetChildAttrRefs = attr.getAttributeReference();
					if(dataSetChildAttrRefs != null){
						for(AttributeReference childAttr : dataSetChildAttrRefs){

							if(entAttr.getName().equals(childAttr.getName()))
								return childAttr;
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * Only top-level data set attributes are searched, matching the name exactly and
	 * case-sensitively; the method returns null when nothing matches or the data set is null.
	 */
	public Attribute getAttributeFromDataSet(RequestDataSet dataSet, RequestBeneficiaryEntityAttribute entAttr){
		List<Attribute> dataSetAttrs = null;
		if(dataSet != null){
			dataSetAttrs = dataSet.getAttribute();
			if(dataSetAttrs != null){
				for(Attribute attr : dataSetAttrs){
					if(entAttr.getName().equals(attr.getName()))
						return attr;
				}
			}
		}
		return null;
	}
        
        public Attribute getAttributeFromDataSet(RequestDataSet dataSet, RequestEntityAttribute entAttr){
		List<Attribute> dataSetAttrs = null;
		if(dataSet != null){
			dataSetAttrs = dataSet.getAttribute();
			if(dataSetAttrs != null){
				for(Attribute attr : dataSetAttrs){
					if(entAttr.getName().equals(attr.getName()))
						return attr;
				}
			}
		}
		return null;
	}

	/**
	 * Unlike the beneficiary overload, this version does not search child references, so a child
	 * attribute name returns null here.
	 */
	public AttributeReference getAttributeRefFromDataSet(RequestDataSet dataSet, RequestEntityAttribute entAttr){
		List<AttributeReference> dataSetAttrRefs = null;
		if(dataSet != null){
			dataSetAttrRefs = dataSet.getAttributeReference();
			if(dataSetAttrRefs != null){
				for(AttributeReference attr : dataSetAttrRefs){
					if(entAttr.getName().equals(attr.getName()))
						return attr;
				}
			}
		}
		return null;
	}

	/**
	 * Replaces the value in place with its ciphertext. Byte and ByteArray values become byte[],
	 * and every other type is encrypted from its toString() text as a UTF-8 String. Example:
	 * Integer 42 is stored as the encryption of "42", and decryptAttribute parses it back with
	 * Integer.parseInt. This overload leaves the masked flag unchanged.
	 */
	public void encryptAttribute(RequestBeneficiaryEntityAttribute attribute)
			throws RequestServiceException {
		Byte byteVal = null;
		Double dblVal = 0.0;
		Integer intVal = 0;
		String strVal = null;
		Short shrtVal = 0;
		Long longVal = (long)0;
		Boolean boolVal = false;
		Byte[] byteArrVal = null;
		String encryptedVal = null;
		if(attribute.getValue() == null) return;

		try {
			switch (attribute.getType()) {
			// A single Byte is wrapped in a one-element byte[] before encryption, so the stored
			// value's Java type changes from Byte to byte[].
			case Byte:
				byteVal = (Byte) attribute.getValue();
				byte[] bytes = { byteVal };
				bytes = tcCryptoUtil.encrypt(bytes,
						"DBSecretKey");
				attribute.setValue(bytes);
				break;
			case Double:
				dblVal = (Double) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(dblVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case Integer:
				intVal = (Integer) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(intVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			// A String-typed attribute may carry a char[] instead of a String; it is turned into a
			// String before encryption.
			case String:
				strVal = (attribute.getValue() instanceof String) ? (String) attribute
						.getValue() : new String((char[]) attribute
								.getValue());
				encryptedVal = tcCryptoUtil.encrypt(strVal,
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case Short:
				shrtVal = (Short) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(shrtVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case Long:
				longVal = (Long) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(longVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case Boolean:
				boolVal = (Boolean) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(boolVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case ByteArray:
				// The Byte[] is unboxed element by element because the byte encrypt call takes a
				// primitive byte[].
				byteArrVal = (Byte[]) attribute.getValue();
				byte[] byteArr = new byte[byteArrVal.length];
				int i = 0;
				for (Byte byt : byteArrVal) {
					byteArr[i++] = byt.byteValue();
				}
				byte[] byteEncryptedVal = tcCryptoUtil.encrypt(byteArr,
						"DBSecretKey");
				attribute.setValue(byteEncryptedVal);
				break;
			// Date.toString output is encrypted here, and decryption parses it back with the
			// matching Date.toString pattern.
			case Date:
				Date date = (Date) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(date.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			}
		} catch (CryptoException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		}
	}

	/**
	 * Uses the same per-type conversions as the beneficiary overload, then sets masked to true. A
	 * CryptoException throws before that point, so the flag stays unchanged on failure.
	 */
	public void encryptAttribute(RequestEntityAttribute attribute)
			throws RequestServiceException {
		Byte byteVal = null;
		Double dblVal = 0.0;
		Integer intVal = 0;
		String strVal = null;
		Short shrtVal = 0;
		Long longVal = (long)0;
		Boolean boolVal = false;
		Byte[] byteArrVal = null;
		String encryptedVal = null;
		if(attribute.getValue() == null) return;

		try {
			switch (attribute.getType()) {
			case Byte:
				byteVal = (Byte) attribute.getValue();
				byte[] bytes = { byteVal };
				bytes = tcCryptoUtil.encrypt(bytes,
						"DBSecretKey");
				attribute.setValue(bytes);
				break;
			case Double:
				dblVal = (Double) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(dblVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case Integer:
				intVal = (Integer) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(intVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case String:
				strVal = (attribute.getValue() instanceof String) ? (String) attribute
						.getValue() : new String((char[]) attribute
								.getValue());
				encryptedVal = tcCryptoUtil.encrypt(strVal,
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case Short:
				shrtVal = (Short) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(shrtVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case Long:
				longVal = (Long) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(longVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case Boolean:
				boolVal = (Boolean) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(boolVal.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			case ByteArray:
				byteArrVal = (Byte[]) attribute.getValue();
				byte[] byteArr = new byte[byteArrVal.length];
				int i = 0;
				for (Byte byt : byteArrVal) {
					byteArr[i++] = byt.byteValue();
				}
				byte[] byteEncryptedVal = tcCryptoUtil.encrypt(byteArr,
						"DBSecretKey");
				attribute.setValue(byteEncryptedVal);
				break;
			case Date:
				Date date = (Date) attribute.getValue();
				encryptedVal = tcCryptoUtil.encrypt(date.toString(),
						"DBSecretKey", "UTF-8");
				attribute.setValue(encryptedVal);
				break;
			}
		} catch (CryptoException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		}
		attribute.setMasked(true);
	}

	/**
	 * Processes only multi-valued attributes with a non-null values list. It encrypts each element
	 * into a new list of the same order and length, then replaces the attribute's list with
	 * setValues.
	 */
	public void encryptMultiValuedAttribute(RequestEntityAttribute attribute) 
			throws RequestServiceException {
		if(!attribute.isMultiValued() || attribute.getValues() == null)
			return;

		Byte byteVal = null;
		String strVal = null;
		Byte[] byteArrVal = null;
		String encryptedVal = null;
		List<Serializable> values = attribute.getValues();
		List<Serializable> enctyptedValues = new ArrayList<Serializable>(values.size());

		if(attribute.getValue() == null) return;

		try {
			switch (attribute.getType()) {
			case Byte:
				for(Serializable value : values){
					byteVal = (Byte) value;
					byte[] bytes = { byteVal };
					bytes = tcCryptoUtil.encrypt(bytes,
							"DBSecretKey");
					// The whole encrypted array is kept for each Byte value.
					enctyptedValues.add(bytes);
				}
				attribute.setValues(enctyptedValues);
				break;
			case Double:
			case Integer:
			case String:
			case Short:
			case Long:
			case Boolean:
			case Date:	
				// Each of these types is encrypted from its toString() text. Date values therefore
				// take the Date.toString form, which decryptMultiValuedAttribute parses with
				// DATE_TO_STRING_PATTERN.
				for(Serializable value : values){				
					strVal = (value.toString() instanceof String) ? value.toString() : new String((char[]) value);

					encryptedVal = tcCryptoUtil.encrypt(strVal,
							"DBSecretKey", "UTF-8");
					enctyptedValues.add(encryptedVal);
				}
				attribute.setValues(enctyptedValues);
				break;
			case ByteArray:
				for(Serializable value : values){				
					byteArrVal = (Byte[]) value;
					byte[] byteArr = new byte[byteArrVal.length];
					int i = 0;
					for (Byte byt : byteArrVal) {
						byteArr[i++] = byt.byteValue();
					}
					byte[] byteEncryptedVal = tcCryptoUtil.encrypt(byteArr,
							"DBSecretKey");
					enctyptedValues.add(byteEncryptedVal);
				}
				attribute.setValues(enctyptedValues);
				break;
			default:
				break;
			}
		} catch (CryptoException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		} 
		attribute.setMasked(true);
	}

	/**
	 * Reverses encryptAttribute. Byte and ByteArray values must be stored as byte[], and every
	 * other type as a ciphertext String, which is decrypted and parsed to the declared type.
	 * Example: a Short ciphertext decrypts to "7" and is stored as Short 7. A
	 * NumberFormatException from parsing is not wrapped.
	 */
	public void decryptAttribute(RequestBeneficiaryEntityAttribute attribute) 
			throws RequestServiceException {
		Byte byteVal = null;
		String decryptedVal = null;
		String val = null;
		if(attribute.getValue() == null) return;

		try {

			switch (attribute.getType()) {
			case Byte:
				byte[] bytearr = (byte[]) attribute.getValue();
				byte[] bytes = tcCryptoUtil.decrypt(bytearr,
						"DBSecretKey");
				// Only the first decrypted byte is kept, matching the one-element array that
				// encryptAttribute produced.
				byteVal = bytes[0];
				attribute.setValue(byteVal);
				attribute.setMasked(false);
				break;
			case Double:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Double.parseDouble(decryptedVal));
				attribute.setMasked(false);
				break;
			case Integer:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Integer.parseInt(decryptedVal));
				attribute.setMasked(false);
				break;
			case String:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(decryptedVal);
				attribute.setMasked(false);
				break;
			case Short:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Short.parseShort(decryptedVal));
				attribute.setMasked(false);
				break;
			case Long:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Long.parseLong(decryptedVal));
				attribute.setMasked(false);
				break;
			case Boolean:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Boolean.valueOf(decryptedVal));
				attribute.setMasked(false);
				break;
			case ByteArray:
				byte[] byteArr = (byte[]) attribute.getValue();
				byte[] byteDecryptedVal = tcCryptoUtil.decrypt(byteArr,
						"DBSecretKey");
				// The result array has the length of the decrypted plaintext.
				Byte[] bytesVal = new Byte[byteDecryptedVal.length];
				int i = 0;
				for (byte byt : byteDecryptedVal) {
					// Each primitive byte is boxed again so the attribute holds Byte[], the form
					// encryptAttribute accepted.
					bytesVal[i++] = new Byte(byt);
				}
				attribute.setValue(bytesVal);
				attribute.setMasked(false);
				break;
			case Date:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				// A new SimpleDateFormat with Locale.US is built for each call, so no formatter
				// state is shared between threads. The text must be in Date.toString form, or a
				// ParseException is thrown.
				Date date = new SimpleDateFormat(DATE_TO_STRING_PATTERN, Locale.US).parse(decryptedVal);
				attribute.setValue(date);
				attribute.setMasked(false);
				break;

			}

		} catch (CryptoException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		}catch (ParseException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		}
	}

	/**
	 * The logic is identical to the beneficiary overload; callers rely on it to restore the
	 * original Java type and clear the masked flag.
	 */
	public void decryptAttribute(RequestEntityAttribute attribute) 
			throws RequestServiceException {
		Byte byteVal = null;
		String decryptedVal = null;
		String val = null;
		if(attribute.getValue() == null) return;

		try {

			switch (attribute.getType()) {
			case Byte:
				byte[] bytearr = (byte[]) attribute.getValue();
				byte[] bytes = tcCryptoUtil.decrypt(bytearr,
						"DBSecretKey");
				byteVal = bytes[0];
				attribute.setValue(byteVal);
				attribute.setMasked(false);
				break;
			case Double:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Double.parseDouble(decryptedVal));
				attribute.setMasked(false);
				break;
			case Integer:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Integer.parseInt(decryptedVal));
				attribute.setMasked(false);
				break;
			case String:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(decryptedVal);
				attribute.setMasked(false);
				break;
			case Short:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Short.parseShort(decryptedVal));
				attribute.setMasked(false);
				break;
			case Long:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Long.parseLong(decryptedVal));
				attribute.setMasked(false);
				break;
			case Boolean:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				attribute.setValue(Boolean.valueOf(decryptedVal));
				attribute.setMasked(false);
				break;
			case ByteArray:
				byte[] byteArr = (byte[]) attribute.getValue();
				byte[] byteDecryptedVal = tcCryptoUtil.decrypt(byteArr,
						"DBSecretKey");
				Byte[] bytesVal = new Byte[byteDecryptedVal.length];
				int i = 0;
				for (byte byt : byteDecryptedVal) {
					bytesVal[i++] = new Byte(byt);
				}
				attribute.setValue(bytesVal);
				attribute.setMasked(false);
				break;
			case Date:
				val = (String) attribute.getValue();
				decryptedVal = tcCryptoUtil.decrypt(val,
						"DBSecretKey", "UTF-8");
				Date date = new SimpleDateFormat(DATE_TO_STRING_PATTERN, Locale.US).parse(decryptedVal);
				attribute.setValue(date);
				attribute.setMasked(false);
				break;

			}

		} catch (CryptoException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		}catch (ParseException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		}
	}

	/**
	 * Decrypts each element into a new list that keeps the input order, then clears masked once,
	 * after all elements succeed.
	 */
	public void decryptMultiValuedAttribute(RequestEntityAttribute attribute) 
			throws RequestServiceException {
		if(!attribute.isMultiValued() || attribute.getValues() == null)
			return;

		Byte byteVal = null;
		String decryptedVal = null;
		String val = null;
		List<Serializable> values = attribute.getValues();
		List<Serializable> decryptedValues = new ArrayList<Serializable> (values.size());

		if(attribute.getValue() == null) return;

		try {

			switch (attribute.getType()) {
			case Byte:
				for(Serializable value : values){
					byte[] bytearr = (byte[]) value;
					byte[] bytes = tcCryptoUtil.decrypt(bytearr,
							"DBSecretKey");
					byteVal = bytes[0];
					decryptedValues.add(byteVal);
				}
				attribute.setValues(decryptedValues);
				break;
			case Double:
				for(Serializable value : values){
					decryptedVal = tcCryptoUtil.decrypt((String)value,
							"DBSecretKey", "UTF-8");
					decryptedValues.add(Double.parseDouble(decryptedVal));
				}
				attribute.setValues(decryptedValues);
				break;
			case Integer:
				for(Serializable value : values){
					decryptedVal = tcCryptoUtil.decrypt((String)value,
							"DBSecretKey", "UTF-8");
					decryptedValues.add(Integer.parseInt(decryptedVal));
				}
				attribute.setValues(decryptedValues);
				break;
			case String:
				for(Serializable value : values){
					decryptedVal = tcCryptoUtil.decrypt((String)value,
							"DBSecretKey", "UTF-8");
					decryptedValues.add(decryptedVal);
				}
				attribute.setValues(decryptedValues);
				break;
			case Short:
				for(Serializable value : values){
					decryptedVal = tcCryptoUtil.decrypt((String)value,
							"DBSecretKey", "UTF-8");
					decryptedValues.add(Short.parseShort(decryptedVal));
				}
				attribute.setValues(decryptedValues);
				break;
			case Long:
				for(Serializable value : values){
					decryptedVal = tcCryptoUtil.decrypt((String)value,
							"DBSecretKey", "UTF-8");
					decryptedValues.add(Long.parseLong(decryptedVal));
				}
				attribute.setValues(decryptedValues);
				break;
			case Boolean:
				for(Serializable value : values){
					decryptedVal = tcCryptoUtil.decrypt((String)value,
							"DBSecretKey", "UTF-8");
					decryptedValues.add(Boolean.valueOf(decryptedVal));
				}
				attribute.setValues(decryptedValues);
				break;
			case ByteArray:
				for(Serializable value : values){
					byte[] byteArr = (byte[]) value;
					byte[] byteDecryptedVal = tcCryptoUtil.decrypt(byteArr,
							"DBSecretKey");
					Byte[] bytesVal = new Byte[byteDecryptedVal.length];
					int i = 0;
					for (byte byt : byteDecryptedVal) {
						bytesVal[i++] = new Byte(byt);
					}
					decryptedValues.add(bytesVal);
				}
				attribute.setValues(decryptedValues);
				break;
			case Date:
				for(Serializable value : values){
					decryptedVal = tcCryptoUtil.decrypt((String)value,
							"DBSecretKey", "UTF-8");
					Date date = new SimpleDateFormat(DATE_TO_STRING_PATTERN, Locale.US).parse(decryptedVal);
					decryptedValues.add(date);
				}
				attribute.setValues(decryptedValues);
				break;

			}

		} catch (CryptoException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		}catch (ParseException ce) {
			Serializable[] params = { ce };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ce);
		}
		attribute.setMasked(false);
	}
        
	/**
	 * Looks up the User entity by key, fetching only the login attribute. Any failure, including
	 * an unknown key, is logged and rethrown as IAM-2050089 carrying userKey.
	 */
	public String getUserLogin(String userKey)
			throws RequestServiceException {
		EntityManager em = Platform.getService(EntityManager.class);
		String userID = null;
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(USER_LOGIN_ID);
		try{
			Entity userEntity = em.findEntity(USER,
					userKey, retAttrs);
			userID = (String) userEntity.getAttribute(RequestUtil.USER_LOGIN_ID);
		}catch(Exception e){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050089", userKey);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
			throw new RequestServiceException(
					"IAM-2050089",
					LRB.DEFAULT.getString(
							"IAM-2050089", userKey),
							new Serializable[] { userKey }, e);
		}
		return userID;
	}        
        
        public String getActiveUserLogin(String userKey)
                        throws RequestServiceException {
                // The login attribute name comes from the SSO configuration, so it can differ from
                // USER_LOGIN_ID, which getUserLogin reads.
                String loginIdAttribute = Platform.getConfiguration().getSSOConfig().getLoginIdAttribute();
                EntityManager em = Platform.getService(EntityManager.class);
                String userID = null;
                String userStatus = null;
                Set<String> retAttrs = new HashSet<String>();
                retAttrs.add(loginIdAttribute);
                retAttrs.add(USER_STATUS);
                try{
                        Entity userEntity = em.findEntity(USER,
                                        userKey, retAttrs);
                        userID = (String) userEntity.getAttribute(loginIdAttribute);
                        userStatus = (String) userEntity.getAttribute(USER_STATUS);
                        // Status is compared case-insensitively with the active value, and any
                        // non-active user yields null instead of a login. A null status throws
                        // inside the try and is wrapped like a lookup failure.
                        if(userStatus.equalsIgnoreCase(USER_STATUS_ACTIVE)){
                            return userID;
                        } else{
                            return null;
                        }
                }catch(Exception e){
                        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050089", userKey);
                        RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
                        throw new RequestServiceException(
                                        "IAM-2050089",
                                        LRB.DEFAULT.getString(
                                                        "IAM-2050089", userKey),
                                        new Serializable[] { userKey }, e);
                }
        }

	public Map<String, String> getUserNames(String userKey)
			throws RequestServiceException {
		EntityManager em = Platform.getService(EntityManager.class);
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(USER_FIRST_NAME);
		retAttrs.add(USER_LAST_NAME);
		retAttrs.add(USER_LOGIN_ID);
		retAttrs.add(USER_DISPLAY_NAME);

		Map<String, String> userNames = new HashMap<String, String>();
		try{
			Entity userEntity = em.findEntity(USER,
					userKey, retAttrs);
			String firstName = LocaleUtil.getStringValue(
					userEntity.getAttribute(USER_FIRST_NAME));
			String lastName = LocaleUtil.getStringValue(
					userEntity.getAttribute(USER_LAST_NAME));
			String displayName = LocaleUtil.getStringValue(
					userEntity.getAttribute(USER_DISPLAY_NAME));
			// The full name is first plus a space plus last, or just last when first is null; for
			// example "Ann" and "Lee" give "Ann Lee".
			String entityName = (firstName == null) ? lastName : (firstName + " " + lastName);
			userNames.put(USER_FULL_NAME, entityName);
			userNames.put(USER_FIRST_NAME, firstName);
			userNames.put(USER_LAST_NAME, lastName);
			userNames.put(USER_DISPLAY_NAME, displayName);
			userNames.put(USER_LOGIN_ID,
					(String)userEntity.getAttribute(USER_LOGIN_ID));
		}catch(Exception e){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050514", userKey);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
			throw new RequestServiceException(
					"IAM-2050514",
					LRB.DEFAULT.getString(
							"IAM-2050514", userKey),
              new Serializable[] { userKey }, e);
		}
		return userNames;
	}
    
	public String getRoleName(String roleKey) throws RequestServiceException {
		String roleName = null;
		EntityManager em = Platform.getService(EntityManager.class);
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(ROLE_NAME);
		try{
			Entity roleEntity = em.findEntity(ROLE,
					roleKey, retAttrs);
			// The role name goes through LocaleUtil.getStringValue, as the other display
			// attributes in this file do, before it is returned.
			roleName = LocaleUtil.getStringValue(roleEntity.getAttribute(ROLE_NAME));
		}catch(Exception e){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050535", roleKey);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
			throw new RequestServiceException(
					"IAM-2050535",
					LRB.DEFAULT.getString(
							"IAM-2050535", roleKey),
					new Serializable[] { roleKey }, e);
		}
		return roleName;
	}

	/**
	 * Searches roles by exact name with EQUAL and returns every match's key. A null or empty
	 * result gives an empty list, never null.
	 */
	public List<String> getRoleKeys(String roleName) throws RequestServiceException {
		List<Role> roles = null;
		List<String> ugpkeys = new ArrayList<String>();
		SearchCriteria criteria = new SearchCriteria(ROLE_NAME, roleName, SearchCriteria.Operator.EQUAL);	
		HashSet<String> searchAttributes = new HashSet<String>();
		searchAttributes.add(RoleManagerConstants.ROLE_KEY);

		try{
			RoleManager roleManager = Platform.getService(RoleManager.class);
			roles = roleManager.search(criteria,searchAttributes,null);
			if(roles!=null && roles.size()>0) {
				for(Role role:roles){
					ugpkeys.add((String) role.getAttribute(RoleManagerConstants.ROLE_KEY));
				}
			}
		}
		catch(Exception ex){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050552", roleName);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", ex);
			throw new RequestServiceException(
					"IAM-2050552",LRB.DEFAULT.getString(
							"IAM-2050552", roleName),new Serializable[] { roleName },ex);           
		}

		return ugpkeys;
	}

	public List<String> getRoleKeysWithNameSpace(String roleName) throws RequestServiceException{
		List<Role> roles = null;
		List<String> ugpkeys = new ArrayList<String>();

		SearchCriteria criteria1 = new SearchCriteria(ROLE_NAME, roleName, SearchCriteria.Operator.EQUAL);
		// Adds a second condition requiring the role namespace to equal "Default", combined with
		// the name condition by AND.
		SearchCriteria criteria2 = new SearchCriteria(RoleManagerConstants.RoleAttributeName.NAMESPACE.getId(), "Default", SearchCriteria.Operator.EQUAL);
		SearchCriteria criteria = new SearchCriteria(criteria1, criteria2, SearchCriteria.Operator.AND);
		HashSet<String> searchAttributes = new HashSet<String>();
		searchAttributes.add(RoleManagerConstants.ROLE_KEY);

		try{
			RoleManager roleManager = Platform.getService(RoleManager.class);
			roles = roleManager.search(criteria,searchAttributes,null);
			if(roles!=null && roles.size()>0) {
				for(Role role:roles){
					ugpkeys.add((String) role.getAttribute(RoleManagerConstants.ROLE_KEY));
				}
			}
		}
		catch(Exception ex){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050552", roleName);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", ex);
			throw new RequestServiceException(
					"IAM-2050552",LRB.DEFAULT.getString(
							"IAM-2050552", roleName),new Serializable[] { roleName },ex);           
		}

		return ugpkeys;
	}

	public List<Role> getRoles(List<String> roleKeys) throws RequestServiceException {

		List<Role> roles = null;
		RoleManager roleManager = Platform.getService(RoleManager.class);
		SearchCriteria compoisteCriteria = null;
		// Builds a left-nested OR chain, one EQUAL per key: keys [a, b, c] become ((a OR b) OR c).
		for(String roleKey: roleKeys) {
			SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.ROLE_KEY, roleKey, SearchCriteria.Operator.EQUAL);

			if(compoisteCriteria == null)
				compoisteCriteria = criteria;
			else
				compoisteCriteria =  new SearchCriteria (compoisteCriteria, criteria, SearchCriteria.Operator.OR);
		}

		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(RoleManagerConstants.ROLE_NAME);

		try{
			roles = roleManager.search(compoisteCriteria,retAttrs,null);
		}catch(Exception e){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050720");
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
			throw new RequestServiceException(
					"IAM-2050720",
					LRB.DEFAULT.getString(
							"IAM-2050720"),null, e);
		}

		// When fewer roles come back than keys were given, the first key missing from the results
		// throws IAM-2050532. Duplicate keys such as [a, a] return 1 role for 2 keys, but every
		// key is found, so nothing is thrown.
		if (roles.size() < roleKeys.size()) {//means some role keys are not valid

			List<String> roleKeysFetched = new ArrayList<String>();//get the valid role keys fetched
			for (Role role : roles) {
				if (role != null){
					roleKeysFetched.add(RoleManagerUtils.getStringValue(role.getAttribute(RoleManagerConstants.ROLE_KEY)));
				}
			}
			for (String roleKey : roleKeys) {
				if (!roleKeysFetched.contains(roleKey)){ //this roleKey is invalid as not found in the valid keys set
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050532",roleKey);
					throw new RequestServiceException(
							"IAM-2050532",
							LRB.DEFAULT.getString(
									"IAM-2050532",roleKey),new Serializable[] {roleKey});
				}
			}
		}
		return roles;
	}
        
        public Role getRoleDetails(String roleKey) throws RequestServiceException {
            Role role = null;
            RoleManager roleManager = Platform.getService(RoleManager.class);

            try{
                role = roleManager.getDetails(roleKey,null);
            }catch(Exception e){
                RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050720");
                RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
                throw new RequestServiceException(
                        "IAM-2050720",
                        LRB.DEFAULT.getString(
                                "IAM-2050720"),null, e);
            }
            
            return role;
        }

	/**
	 * The method never throws; any lookup failure is logged at WARNING and the display name stays
	 * null.
	 */
	public String getRoleDisplayName(String grpkey) {
		Role role = null;
		String roleDisplayName = null;
		HashSet<String> retAttributes = new HashSet<String>();
		retAttributes.add(RoleManagerConstants.ROLE_DISPLAY_NAME);

		try{
			RoleManager roleManager = Platform.getService(RoleManager.class);
			role = roleManager.getDetails(grpkey,retAttributes);
			if(role!=null) {
				roleDisplayName = RoleManagerUtils.getStringValue(role
						.getAttribute(RoleManagerConstants.ROLE_DISPLAY_NAME));
			}
		}
		catch(Exception ex){
			Serializable[] params = {grpkey};
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050532",params);
			RequestLogger.LOGGER.log(Level.WARNING, "Exception :", ex);
		}	                                                 

		return roleDisplayName;
	}  

	/**
	 * Delegates to the RequestProvHelper plugin and returns null on any failure, including when
	 * the plugin cannot be loaded.
	 */
	public String getAppInstanceDisplayName(String appKey) {

		String appInstanceDisplayname=null;

		try {
			appInstanceDisplayname = getProvHelper().getAppInstanceDisplayName(appKey);
		}
		catch (Exception ex) {
			Serializable[] params = { appKey };
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050547",params);     
		} 

		return appInstanceDisplayname;
	}

	/**
	 * Behaves like the application instance variant, but formats the warning with IAM-2050548 and
	 * logs the exception itself.
	 */
	public String getEntitlementDisplayName(String entKey) {

		String entitlementDisplayname=null;

		try {
			entitlementDisplayname = getProvHelper().getEntitlementDisplayName(entKey);
		}
		catch (Exception ex) {
			Serializable[] params = { entKey };
			RequestLogger.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-2050548",params),ex);     
		} 

		return entitlementDisplayname;
	}

	/**
	 * The default value is the literal "Resource", kept for any other entity type. Types are
	 * compared case-insensitively. A null type throws inside the try, which logs it and returns
	 * "Resource".
	 */
	public String getBeneficiaryEntityName(String beneficiaryEntityType,String beneficiaryEntityKey) {

		String beneficiaryEntityName = "Resource";
		try {
			if (beneficiaryEntityType.equalsIgnoreCase("Entitlement"))
				beneficiaryEntityName  = getEntitlementDisplayName(beneficiaryEntityKey);
			else if (beneficiaryEntityType.equalsIgnoreCase("ApplicationInstance"))
				beneficiaryEntityName  = getAppInstanceDisplayName(beneficiaryEntityKey);
			else if (beneficiaryEntityType.equalsIgnoreCase("Role"))
				beneficiaryEntityName  = getRoleDisplayName(beneficiaryEntityKey);
		}
		catch(Exception e) {
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
		}
		return beneficiaryEntityName;
	}
    
	public String getOrganizationName(String orgKey)
			throws RequestServiceException {
		EntityManager em = Platform.getService(EntityManager.class);
		String organizationName = null;
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(ORGANIZATION_NAME);
		try{
			Entity organizationEntity = em.findEntity(
					ORGANIZATION, orgKey, retAttrs);
			// The organization name is cast straight to String; a missing organization fails
			// inside findEntity or here and is rethrown as IAM-2050509.
			organizationName = (String)organizationEntity.getAttribute(ORGANIZATION_NAME);
		}catch(Exception e){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050509", orgKey);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
			throw new RequestServiceException(
					"IAM-2050509",
					LRB.DEFAULT.getString(
							"IAM-2050509", orgKey),
							new Serializable[] { orgKey }, e);
		}
		return organizationName;
	}

	/**
	 * This method formats the date using the platform date formatter.
	 *
	 * @param date :
	 *            Date that needs to be formatted
	 * @return Formatted date in the form of string
	 */
	public static String getFormattedDate(Date date) {
		return PlatformDateTimeUtil.formatDate(date);
	}

	/**
	 * <p>
	 * This method is used to return the default MLS value when a complete MLS
	 * Map is passed. If the map contains multiple MLS values, the process
	 * tries to look for the "base" value. If a base value is not found, the
	 * first value of the map is returned.
	 *
	 *
	 * @param values
	 *            : MLS map which contains the mls values and the locale code
	 * @return Default MLS value
	 */
	public static String getDefaultMLSValue(Map values) {
		// The "base" entry wins when it is non-null; for example {"base": "Admin", ...} returns
		// "Admin". Otherwise the first value in the map's iteration order is returned, and if that
		// value is null the method returns null without trying the other values.
		String base = "base";
		if (values.get(base) != null) {
			return values.get(base).toString();
		} else {
			Iterator mlsValItr = values.values().iterator();
			if (mlsValItr.hasNext()) {
				Object value = mlsValItr.next();
				if (value != null)
					return value.toString();
			}
		}
		return null;
	}

	private static String getDefaultLocaleCode() {
		String locale = null;
		try {
			String region = null;
			String lang = null;
			SystemConfigurationService confService = Platform.getService(SystemConfigurationService.class);
			SystemProperty sysProp = confService
					.getSystemProperty("user.language");
			lang = sysProp.getPtyValue();
			sysProp = confService.getSystemProperty("user.region");
			region = sysProp.getPtyValue();
			// Language is lower-cased and region upper-cased; for example "EN" and "us" give
			// "en_US". Any failure, including a missing property, returns null.
			locale = lang.toLowerCase() + "_" + region.toUpperCase();
		} catch (Exception e) {
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
		}
		return locale;
	}

	public boolean isWorkflowPolicyEnabled() {
		boolean workflowPolicyEnabled = false;
		SystemConfigurationService scs = Platform
				.getService(SystemConfigurationService.class);
		try {
			SystemProperty prop = scs
					.getSystemProperty(SYS_PROP_IS_WF_POLICY_ENABLED);
			RequestLogger.LOGGER.log(Level.FINE, "OIM System property "
					+ SYS_PROP_IS_WF_POLICY_ENABLED + " is set to "
					+ prop.getPtyValue());
			// Boolean.parseBoolean treats only "true", ignoring case, as enabled; a service
			// exception leaves the result false.
			workflowPolicyEnabled = Boolean.parseBoolean(prop.getPtyValue());
		} catch (SystemConfigurationServiceException e) {
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
		}
		return workflowPolicyEnabled;
	}

	public boolean isWorkflowsDisabled() {
		boolean workflowsEnabled = true;
		SystemConfigurationService scs = Platform
				.getService(SystemConfigurationService.class);
		try {
			SystemProperty prop = scs
					.getSystemProperty(SYS_PROP_WORKFLOWS_ENABLED);
			RequestLogger.LOGGER.log(Level.FINE, "OIM System property "
					+ SYS_PROP_WORKFLOWS_ENABLED + " is set to "
					+ prop.getPtyValue());
			// The result is the inverse of the "Workflows Enabled" property. If the property read
			// fails, workflowsEnabled stays true and the method reports false, meaning not
			// disabled.
			workflowsEnabled = Boolean.parseBoolean(prop.getPtyValue());
		} catch (SystemConfigurationServiceException e) {
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
		}
		return !workflowsEnabled;
	}

	/**
	 * This method returns the message corresponding to the transaction id,
	 * passed as argument, after replacing the parameterized values with the
	 * values present in the translatedParameters array.
	 *
	 * @param transId :
	 *            Transaction id for which to fetch the message property
	 * @param translatedParameters :
	 *            Object[] containing all the translated parameters
	 * @return The message after parameter substitution
	 */
	public String getActualMessage(String transId,
			Object[] translatedParameters, Locale locale,
			TimeZone timeZone) {
		String actualMessage = null;
		SuperResourceBundle resource = null;
		// The message is looked up in the request bundle first, then in the request-actions bundle
		// if the first throws MissingResourceException; if both fail, null is returned.
		try {
			resource = new SuperResourceBundle(
					"oracle.iam.request.resources.Logging", locale, timeZone);
			actualMessage = resource.getString(transId,
					translatedParameters);
		} catch (MissingResourceException e) {
			try {
				resource = new SuperResourceBundle(
						"oracle.iam.requestactions.resources.Logging", locale,
						timeZone);
				actualMessage = resource.getString(transId,
						translatedParameters);
			} catch (MissingResourceException me) {
				RequestLogger.LOGGER.log(Level.SEVERE, me.getMessage(), me);
				return null;
			}
		}

		return actualMessage;
	}

	/**
	 * Builds a new User-typed RequestEntity with one attribute per input attribute, in the same
	 * order. Each output attribute is named by the profile attribute its data set reference points
	 * to, not by the request attribute name. Only those attributes are fetched from the user
	 * record.
	 */
	public RequestEntity getEntityDetailsForTasklist(
			RequestEntity requestEntity, String modelName)
					throws RequestServiceException {
		RequestEntity entity = new RequestEntity();
		RequestEntityAttribute attribute = null;
		List<RequestEntityAttribute> attributesList = null;
		String userKey = requestEntity.getEntityKey();
		try {
			Set<String> retAttr = new HashSet<String>();
			EntityManager entityImpl = Platform
					.getService(EntityManager.class);
			RequestService requestServiceImpl = Platform
					.getService(RequestService.class);
			RequestEngine reqEngine = RequestEngine.getfeatureEngine();
			RequestDataSet reqDS = requestServiceImpl
					.getRequestDataSet(requestEntity);

			List<AttributeReference> attrRefList = new ArrayList<AttributeReference>();
			List<RequestEntityAttribute> reqEntityAttrList = requestEntity
					.getEntityData();
			for (RequestEntityAttribute reqEntityAttr : reqEntityAttrList) {

				AttributeReference attrRef = reqEngine.getAttributeReference(
						reqEntityAttr.getName(), reqDS);
				attrRefList.add(attrRef);
				retAttr.add(attrRef.getAttrRef());
			}

			Entity userEntity = entityImpl.findEntity(
					USER, userKey, retAttr);
			attributesList = new ArrayList<RequestEntityAttribute>();
			entity.setEntityKey(requestEntity.getEntityKey());
			entity.setEntityType(USER);
			for (AttributeReference attrRefType : attrRefList) {

				attribute = new RequestEntityAttribute();
				// A present Date value is kept as a Date, other present values are converted to
				// strings, and absent values are added with a null value so the output list keeps
				// one entry per reference.
				if (userEntity.getAttribute(attrRefType.getAttrRef()) != null) {
					attribute.setName(attrRefType.getAttrRef());
					if (userEntity.getAttribute(attrRefType.getAttrRef()) instanceof Date) {
						attribute
						.setValue((Date) userEntity
								.getAttribute(attrRefType
										.getAttrRef()));
					}else if ( null!=attrRefType.isMls() && attrRefType.isMls()){						
						attribute.setValue(LocaleUtil.getStringValue(userEntity.getAttribute(USER_DISPLAY_NAME)));
					}  else {
						attribute.setValue(userEntity.getAttribute(
								attrRefType.getAttrRef()).toString());
					}
					attributesList.add(attribute);
					continue;
				}
				attribute.setName(attrRefType.getAttrRef());
				attribute.setValue(null);
				attributesList.add(attribute);
			}
			entity.setEntityData(attributesList);
		} catch (Exception e) {
			RequestLogger.LOGGER.log(Level.SEVERE,
					"IAM-2050514", userKey);
			RequestLogger.LOGGER
			.log(Level.SEVERE, "IAM-2050050",
					e);
			throw new RequestServiceException(
					"IAM-2050514",
					LRB.DEFAULT
					.getString(
							"IAM-2050514", userKey),
              new Serializable[] { userKey }, e);
		}
		return entity;
	}

	/**
	 * Delegates with an empty attribute set; what the entity manager returns for an empty set is
	 * left to it.
	 */
	public Entity getUserDetails(String userKey)
			throws RequestServiceException {
		Set<String> retAttrs = new HashSet<String>();
		return getUserDetails(userKey, retAttrs);
	}

	public Entity getUserDetails(String userKey, Set<String> retAttrs)
			throws RequestServiceException {
		EntityManager em = Platform.getService(EntityManager.class);
		Entity userEntity = null;
		try{
			userEntity = em.findEntity(USER,
					userKey, retAttrs);	
		}catch(Exception e){
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050514", userKey);
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", e);
			throw new RequestServiceException(
					"IAM-2050514",
					LRB.DEFAULT.getString(
							"IAM-2050514", userKey),
							new Serializable[] { userKey }, e);
		}
		return userEntity;
	}

	public String getUserManagerKey(String userId){
		String managerKey = null;
		EntityManager em = Platform.getService(EntityManager.class);
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(USER_MANAGER_KEY);
		// The login is upper-cased, and at most one row (offset 0, count 1) is read. The manager
		// key is read as a Long and returned as its decimal string; no match, no manager, or any
		// failure returns null.
		SearchCriteria criteria = new SearchCriteria(
				USER_LOGIN_ID,
				userId.toUpperCase(), SearchCriteria.Operator.EQUAL);
		try {
			List<Entity> matchedUsers = em.findEntities(
					USER, criteria, retAttrs,
					0L, 1L, null, null);

			if (matchedUsers != null
					&& matchedUsers.size() > 0
					&& (Long) matchedUsers.get(0).getAttribute(USER_MANAGER_KEY) != null) {
				managerKey = ((Long) matchedUsers.get(0).getAttribute(USER_MANAGER_KEY)).toString();
			}
		}catch (Exception e) {
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050545", userId);
			RequestLogger.LOGGER.log(Level.WARNING, "IAM-2050050", e);
		}
		return managerKey;
	}

	public Map<String, String> getBasicUserDetails(String userKey) {
		Map<String, String> userdetails = new HashMap<String, String>();
		UserManager userm = Platform.getService(UserManager.class);
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(USER_DISPLAY_NAME);
		retAttrs.add(USER_LOGIN_ID);
		retAttrs.add(orgKey);
		Identity user = null;
		try{
			// The entries are filled in order, so a failure part way returns a partial map; for
			// example, a failing organization lookup leaves only the display name and login.
			user = userm.getDetails(userKey,retAttrs,false);	
	        userdetails.put(USER_DISPLAY_NAME, LocaleUtil.getStringValue(user.getAttribute(USER_DISPLAY_NAME)));
	        userdetails.put(USER_LOGIN_ID, (String)user.getAttribute(USER_LOGIN_ID));	    
	        userdetails.put(ORGANIZATION_NAME, getOrganizationName(user.getAttribute(orgKey).toString()));	    
		}catch(Exception ex){
			RequestLogger.LOGGER.log(Level.WARNING, "Exception :", ex);
		} 	                                                 
		
		return userdetails;
	}    

	public String getUserDisplayName(String userKey) {
		String userDisplayName = null;
		UserManagerInternal userm = Platform.getService(UserManagerInternal.class);
		Set<String> retAttrs = new HashSet<String>();
		retAttrs.add(USER_DISPLAY_NAME);
		retAttrs.add(USER_LOGIN_ID);
		Identity user = null;
		try{
			user = userm.getDetails(userKey,retAttrs,false);	
			userDisplayName = ((User)user).getDisplayName();
			// When the user has no display name, the login is returned instead; any failure
			// returns null after a WARNING log.
			if (userDisplayName == null){
				userDisplayName = ((User)user).getLogin();
			}
		}catch(Exception ex){
			Serializable[] params = { userKey };
			RequestLogger.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-2050514", params), ex); 
		} 	                                                 

		return userDisplayName;
	}
	
	/**
	 * Child stages are read from the repository, not from the in-memory requests. With 3 children
	 * and 1 failed, the parent becomes "Request Partially Failed"; with all 3 failed it becomes
	 * "Request Failed". With zero children the counts match, 0 of 0, so the parent is set to
	 * "Request Failed".
	 */
	public void updateParentRequestStatustoFailed(Request request) throws RequestServiceException{
                long parentRequestKey = request.getParentRequest().getRequestKey();
                List<Request> childRequests = request.getParentRequest().getChildRequests();
                RequestRepository reqRepository = RequestRepository.getInstance();
                String parentStage = reqRepository.getRequestStageByKey(parentRequestKey);
                int numOfChildsFailed = 0;
                for(int i = 0; i < childRequests.size(); i++){
                	long childRequestKey = childRequests.get(i).getRequestKey();
                	String childStage = reqRepository.getRequestStageByKey(childRequestKey);
                	if(childStage.equals("Request Failed") ||
                			childStage.equals("Request Completed with Errors"))   
                		numOfChildsFailed++;
                }
                if(numOfChildsFailed == childRequests.size())
                	RequestEngine.updateRequestStageAndStatus(parentRequestKey, "Request Failed");
                else if(!parentStage.equals("Request Partially Failed") &&
                		numOfChildsFailed > 0 && numOfChildsFailed < childRequests.size())
                    RequestEngine.updateRequestStageAndStatus(parentRequestKey, "Request Partially Failed");
	}
	
	// Resolves the name of an IT resource instance; falls back to the instance key on failure.
	public String getITResourceInstanceName(String itResourceType, String instanceKey){
		Map<String, String> instances = null;
		RequestProvHelper requiPlugin = null;
		String instanceName = null;
		Map<String, String> attributeMap = new HashMap();
		// The filter restricts the plugin search to that server type and instance key. The result
		// is keyed by instance key, so a missing entry returns null; only an exception falls back
		// to the key.
		attributeMap.put("IT Resources Type Definition.Server Type", itResourceType);
        attributeMap.put("IT Resources.Key", instanceKey);
		
		try {
			requiPlugin = RequestUtil.getProvHelper();
			instances = requiPlugin.getITResourceInstances(attributeMap);
			instanceName = instances.get(instanceKey);
		} catch (Exception e) {
			instanceName = instanceKey;
			RequestLogger.LOGGER.log(Level.SEVERE,e.getMessage(),e);
		}
		return instanceName;
		              
	}
	
	// Returns the RequestProvHelper plugin instance.
	public static RequestProvHelper getProvHelper() throws RequestServiceException {
		// The plugin is located by its interface name plus this implementation class name, and the
		// registry is queried on every call.
		String reqUIPluginName = "oracle.iam.requestactions.plugins.RequestProvHelperImpl";
		
		try {
			PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
			RequestProvHelper requiPlugin = (RequestProvHelper) pluginRegistry
					.getPluginInstance(RequestProvHelper.class.getName(),
							reqUIPluginName);

			return requiPlugin;
		} catch (Exception e) {
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			throw new RequestServiceException(e);
		}
		
	}
	
	// Reads the lookup code mapping at runtime and returns the decoded value to the
	// caller. If the lookup fails, the original encoded value is returned.	
	public String getDecodedValue(String lookupCode, String encodedValue){
		Map<String, String> lookupCodeValues = null;
		RequestProvHelper requiPlugin = null;
		String decodedValue = null;
		Map<String, String> filterMap = new HashMap();
		// The filter matches the lookup code key equal to encodedValue. A map without that entry
		// returns null; only an exception falls back to encodedValue.
		filterMap.put("Lookup Definition.Lookup Code Information.Code Key", encodedValue);

		try {
			requiPlugin = RequestUtil.getProvHelper();
			lookupCodeValues = requiPlugin.getLookupCodeValues(lookupCode, filterMap);
			decodedValue = lookupCodeValues.get(encodedValue);
		} catch (Exception e) {
			RequestLogger.LOGGER.log(Level.SEVERE,e.getMessage(),e);
			decodedValue = encodedValue;
		}
		return decodedValue;
		              
	}

	public boolean isBeneficiaryProvisioningDateInFuture(Request request) throws RequestServiceException{
		boolean beneficiaryProvisioningDateInFuture = false;
		try {
			RequestModel reqModel = null;
			RequestRepository requestRepository = RequestRepository.getInstance();
			reqModel = requestRepository.getRequestModel(request
					.getRequestModelName());
			// Only create-request models whose entity type is "Resource" are checked; every other
			// model gives false.
			if (reqModel != null
					&& reqModel.isCreateRequest()
					&& reqModel.getEntityType().equalsIgnoreCase(
							"Resource")) {
				String entityType = "";
				List<Beneficiary> beneficiaries = null;
				Beneficiary beneficiary = null;
				
				beneficiaries = request.getBeneficiaries();
				if (beneficiaries != null && beneficiaries.size() > 0) {
					// Only the first beneficiary and its first target entity are examined. The
					// result is true only for a User beneficiary targeting a Resource whose
					// usr_provisioning_date is strictly after the current time.
					beneficiary = beneficiaries.get(0);
					if(beneficiary != null && beneficiary.getTargetEntities() != null && beneficiary.getTargetEntities().size() > 0){
						entityType = beneficiary.getTargetEntities().get(0).getEntityType();
					}
					// check for type of beneficiary, if it is User then
					// get the usr_provisioning_date and check if it is in future.
					if (beneficiary != null
							&& (!entityType.equals(""))
							&& beneficiary.getBeneficiaryType().equalsIgnoreCase(
									"User")
									&& entityType.equalsIgnoreCase("Resource")) {
						
						UserManager userManager = Platform
								.getService(UserManager.class);
						String userKey = beneficiary.getBeneficiaryKey();
						Set<String> retAttrs = new HashSet<String>();
						retAttrs.add("usr_provisioning_date");

						Identity user;
						try {
							user = userManager.getDetails(userKey, retAttrs,
									false);
						} catch (NoSuchUserException e) {
							Serializable[] params = { userKey };
							RequestLogger.LOGGER
							.log(Level.SEVERE,
									LRB.DEFAULT
									.getString(
											"IAM-2050114",
											params), e);
							// Exceptions thrown here are caught again by the outer catch, which
							// logs them and rethrows them as IAM-2050014 with the request key.
							throw new InvalidRequestDataException(
									"IAM-2050114",
									LRB.DEFAULT
									.getString(
											"IAM-2050114",
											params), params, e);
						} catch (Exception e) {
							Serializable[] params = { userKey };
							RequestLogger.LOGGER
							.log(Level.SEVERE,
									LRB.DEFAULT
									.getString(
											"IAM-2050115",
											params), e);
							throw new RequestServiceException(
									"IAM-2050115",
									LRB.DEFAULT
									.getString(
											"IAM-2050115",
											params), params, e);
						}

						Date provisioningDate = (Date) user.getAttribute(
								"usr_provisioning_date");
						Date date = new Date(System.currentTimeMillis());
						if (null != provisioningDate
								&& provisioningDate.after(date)) {
							beneficiaryProvisioningDateInFuture = true;
						}
					}
				}
			}
		} catch (Exception e) {
			Serializable[] params = { String.valueOf(request.getRequestKey()), e.getMessage() };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050014", params);
			params = new Serializable[] { e };
			RequestLogger.LOGGER.log(Level.SEVERE,
					"IAM-2050050",
					params);
			params = new Serializable[] { String.valueOf(request.getRequestKey()), e.getLocalizedMessage() };
			throw new RequestServiceException("IAM-2050014",
					LRB.DEFAULT.getString("IAM-2050014", params),
					params, e);
		}
		return beneficiaryProvisioningDateInFuture;
	}

	public String getRoleCategoryName(Object roleCategorykey)
			throws RequestServiceException {

		List<RoleCategory> roleCategoryList = null;
		String categoryName = null;

		SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.ROLE_CATEGORY_KEY,roleCategorykey,SearchCriteria.Operator.EQUAL);
		HashSet<String> searchAttributes = new HashSet<String>();
		searchAttributes.add(RoleManagerConstants.ROLE_CATEGORY_NAME);

		try{
			RoleCategoryManager roleCategoryManager = Platform.getService(RoleCategoryManager.class);
			roleCategoryList = roleCategoryManager.search(criteria,searchAttributes,null);
			if(roleCategoryList!=null && roleCategoryList.size()>0)
			{ 
				// If several categories match, the loop leaves the last one's name; no match
				// returns null.
				for(RoleCategory roleCategory:roleCategoryList){
					categoryName = (String) roleCategory.getAttribute(RoleManagerConstants.ROLE_CATEGORY_NAME);
				}
			}
		}
		catch(Exception ex){
			Serializable[] params = {roleCategorykey.toString()};
			RequestLogger.LOGGER.log(Level.SEVERE,"IAM-2050538",params);
			params = new Serializable[] { ex };
			RequestLogger.LOGGER.log(Level.SEVERE,"IAM-2050050",params);
			params = new Serializable[] { roleCategorykey.toString()};
			throw new RequestServiceException("IAM-2050538",
					LRB.DEFAULT.getString("IAM-2050538",params),params,ex);    
		}

		return categoryName;
	}

	public String getRoleCategoryKey(Object roleCategoryName)throws RequestServiceException {

		List<RoleCategory> roleCategoryList = null;
		String categoryKey = null;

		SearchCriteria criteria = new SearchCriteria( RoleManagerConstants.ROLE_CATEGORY_NAME, roleCategoryName, SearchCriteria.Operator.EQUAL);		
		HashSet<String> searchAttributes = new HashSet<String>();
		searchAttributes.add(RoleManagerConstants.ROLE_CATEGORY_KEY);

		try{
			RoleCategoryManager roleCategoryManager = Platform.getService(RoleCategoryManager.class);
			roleCategoryList = roleCategoryManager.search(criteria,searchAttributes,null);
			if(roleCategoryList!=null && roleCategoryList.size()>0)
			{ 
				// If several categories share the name, the last match's key is returned; no match
				// returns null.
				for(RoleCategory roleCategory:roleCategoryList){
					categoryKey = (String) roleCategory.getAttribute(RoleManagerConstants.ROLE_CATEGORY_KEY);
				}
			}
		}
		catch(Exception ex){
			Serializable[] params = {roleCategoryName.toString()};
			RequestLogger.LOGGER.log(Level.SEVERE,"IAM-2050541",params);
			params = new Serializable[] { ex };
			RequestLogger.LOGGER.log(Level.SEVERE,"IAM-2050050",params);
			params = new Serializable[] { roleCategoryName.toString()};
			throw new RequestServiceException("IAM-2050541",
					LRB.DEFAULT.getString("IAM-2050541",params),params,ex);    
		}

		return categoryKey;
	}


	public String getOrganizationKey(String orgname) throws RequestServiceException
	{
		OrganizationManager orgMgr = Platform.getService(OrganizationManager.class);
		SearchCriteria criteria = new SearchCriteria( ORGANIZATION_NAME, orgname, SearchCriteria.Operator.EQUAL);
		Set<String> retAttrs = new  HashSet<String>();
		retAttrs.add(orgKey);
		List<Organization> orgs = null;
		try
		{
			orgs = orgMgr.search(criteria, retAttrs, null);
		}
		catch(Exception ex){
			Serializable[] params = { orgname };
			RequestLogger.LOGGER.log(Level.SEVERE,"IAM-2050539", params);
			params = new Serializable[] { ex };
			RequestLogger.LOGGER.log(Level.SEVERE,"IAM-2050050",params);
			params = new Serializable[] { orgname};
			throw new RequestServiceException("IAM-2050539",
					LRB.DEFAULT.getString("IAM-2050539",params),params,ex);    
		}
		// This local variable shadows the static field, which is why the attribute name is
		// referenced as RequestUtil.orgKey. The first match's key is returned, or null when there
		// is none.
		String orgKey = null;
		if(orgs != null && !orgs.isEmpty())
			orgKey = orgs.get(0).getAttribute(RequestUtil.orgKey).toString();
		return orgKey;
	}

	public String getUserKey(String loginId) throws RequestServiceException
	{
		UserManager userMgr = Platform.getService(UserManager.class);
		// The login is used as given, not upper-cased as in getUserManagerKey. The first match's
		// key is returned, or null when there is none.
		SearchCriteria criteria = new SearchCriteria(USER_LOGIN_ID, loginId, SearchCriteria.Operator.EQUAL);
		Set<String> retAttrs = new  HashSet<String>();
		retAttrs.add(USER_KEY);
		List<User> users = null;
		try
		{
			users = userMgr.search(criteria, retAttrs, null);
		}
		catch(Exception ex){
			Serializable[] params = { loginId };
			RequestLogger.LOGGER.log(Level.SEVERE,"IAM-2050540", params);
			params = new Serializable[] { ex };
			RequestLogger.LOGGER.log(Level.SEVERE,"IAM-2050050",params);
			params = new Serializable[] { loginId};
			throw new RequestServiceException("IAM-2050540",
					LRB.DEFAULT.getString("IAM-2050540",params),params,ex);    
		}
		String userKey = null;
		if(users!=null && !users.isEmpty())
			userKey = users.get(0).getAttribute(USER_KEY).toString();
		return userKey;
	}

	public String getRequestStageNameFromKey(long stageKey) throws RequestServiceException {
		return RequestRepository.getInstance().getRequestStageNameFromKey(stageKey);
	}
	

	public Map<String, String> getUserUDFattributes(String userKey) {
		String reqUIPluginName = "oracle.iam.requestactions.plugins.RequestSSIHelperImpl";
		Map<String, String> attUDF = null;
		RequestSSIHelper requiPlugin = null;

		try {
			PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
			requiPlugin = (RequestSSIHelper) pluginRegistry
					.getPluginInstance(RequestSSIHelper.class.getName(),
							reqUIPluginName);
			// The UDF map comes from the RequestSSIHelper plugin, and any failure, including a
			// missing plugin, returns null.
			attUDF = requiPlugin.getUserUDFattributes(userKey);
			return attUDF;
		} catch (Exception e) {
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
			return null;
		}
		  
	}
	
	public PolicyConstants.Resources getAuthzResourceTypeForEntitytype(String entityType) {

		return authzResourceTypesMap.get(entityType);
	}
	
	public PolicyConstants.Actions getAuthzAction(String model) {

		return authzActionsMap.get(model);
	}
	
	/**
	 * Returns the corresponding request model name based on the
	 * entity type and operation of the entity
	 *
	 * @param entity
	 * @return
	 * @throws RequestServiceException
	 */
	public String getRequestType(RequestBeneficiaryEntity entity)
			throws RequestServiceException {
		return getRequestType(entity.getEntityType(), entity.getOperation());
	}

	public String getRequestType(RequestEntity entity)
			throws RequestServiceException {
		return getRequestType(entity.getEntityType(), entity.getOperation());
	}

	/**
	 * The method returns null when either argument is null. An unmapped pair, or a map that failed
	 * to load, throws IAM-2050231. The lookup key is the operation, a space, then the entity type,
	 * for example "ASSIGNROLES Role".
	 */
	public String getRequestType(String entityType, String operation) throws RequestServiceException {
		if (entityType != null && operation != null) {
			// This null check runs without the lock; loadRequestTypeMap checks again inside its
			// synchronized body, so the map is built at most once.
			if (requestTypeMap == null) {
				loadRequestTypeMap();
			}

			String requestTypeMapKey = operation + " " + entityType;
			String requestType = (requestTypeMap != null) ? requestTypeMap.get(requestTypeMapKey) : null;
			if (requestType == null) {
				Serializable[] params = { entityType, operation };
				RequestLogger.LOGGER
				  .log(Level.SEVERE, "IAM-2050231",params);
				throw new RequestServiceException(
						"IAM-2050231",
						LRB.DEFAULT.getString(
								"IAM-2050231",params),params);
			}

			return requestType;
		}
		return null;
	}

	public String getRequestType(Request request) throws RequestServiceException {
		return getRequestTypeByTargetEntityAndBeneficiary(request.getTargetEntities(), request.getBeneficiaries());
	}

	/**
	 * Every beneficiary must have target entities, or IAM-2050261 is thrown. When the entities map
	 * to different model names the result is "Heterogeneous Request". The break only leaves the
	 * inner loop, but later entities compare against "Heterogeneous Request" and keep that value.
	 * Example: PROVISION ApplicationInstance alongside REVOKE Entitlement gives "Heterogeneous
	 * Request".
	 */
	private String getRequestTypeByTargetEntityAndBeneficiary(List<RequestEntity> targetEntities, List<Beneficiary> beneficiaries) throws RequestServiceException {
		String requestType = null;
		boolean isBeneficiaryTargetEntityPresent = false;

		if ((beneficiaries != null) && (beneficiaries.size() > 0)) {
			List<RequestBeneficiaryEntity> entities = null;
			for (Beneficiary beneficiary : beneficiaries) {
				entities = beneficiary.getTargetEntities();
				if ((entities != null) && (entities.size() > 0)) {
					for (RequestBeneficiaryEntity entity : entities) {
						if (requestType == null) {
							requestType = getRequestType(entity.getEntityType(), entity.getOperation());
						} else {
							String newRequestType = getRequestType(entity.getEntityType(), entity.getOperation());
							if (!requestType.equals(newRequestType)) {
								requestType = "Heterogeneous Request";
								break;
							}
						}
					}
					isBeneficiaryTargetEntityPresent = true;
				} else {
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050261");
					throw new RequestServiceException("IAM-2050261", LRB.DEFAULT.getString("IAM-2050261"), null);
				}
			}
		}

		// Beneficiary entities together with direct target entities make a heterogeneous request.
		if ((targetEntities != null) && (targetEntities.size() > 0)) {
			// If beneficiaries already produced a type, any direct target entities make the
			// request heterogeneous without being examined.
			if (requestType != null) {
				requestType = "Heterogeneous Request";
			}

			if ((requestType == null) || (!requestType.equals("Heterogeneous Request"))) {
				for (RequestEntity entity : targetEntities) {
					if (requestType == null) {
						requestType = getRequestType(entity.getEntityType(), entity.getOperation());
					} else {
						String newRequestType = getRequestType(entity.getEntityType(),entity.getOperation());
						if (!requestType.equals(newRequestType)) {
							requestType = "Heterogeneous Request";
							break;
						}
					}
				}
			}
		} else if (!isBeneficiaryTargetEntityPresent) {
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050261");
			throw new RequestServiceException("IAM-2050261", LRB.DEFAULT.getString("IAM-2050261"), null);
		}
		
		return requestType;
	}
	
	public String getRequestType(RequestData requestData) throws RequestServiceException {
		return getRequestTypeByTargetEntityAndBeneficiary(requestData.getTargetEntities(), requestData.getBeneficiaries());
	}

	/**
	 * This is synchronized and re-checks the field. It builds into a temporary map and assigns
	 * requestTypeMap only once the map is complete, so readers never see a partly filled map.
	 */
	private synchronized void loadRequestTypeMap() {
		if (requestTypeMap != null) {
			return;
		}

		Map<String, String> tempRequestTypeMap = new HashMap<String, String>();
		try {
			RequestRepository requestRepository = RequestRepository
					.getInstance();

			List<String> modelNames = requestRepository.getAllModelNames();
			for (String modelName : modelNames) {
				RequestModel model;
				try {
					model = requestRepository.getRequestModel(modelName);
					String entityType = model.getEntityType();
					String operation = model.getOperation();
					String key = operation + " " + entityType;
				    String oldModelName = tempRequestTypeMap.put(key,model.getName());

					// When two models share an operation and entity type pair, the later model
					// wins and both names are logged under IAM-2050139.
					if (oldModelName != null) {
						Serializable[] params = { oldModelName, modelName };
						RequestLogger.LOGGER
						      .log(Level.SEVERE, "IAM-2050139",params);

					}

				} catch (RequestServiceException e) {
					// A model that cannot be loaded is skipped.
				}
			}

			requestTypeMap = tempRequestTypeMap;

		} catch (RequestServiceException e) {
			// The map stays unloaded if the model names cannot be read.
			RequestLogger.LOGGER.log(Level.SEVERE, e.getMessage(), e);
		}
	}

	public Map<String, Object> getRequestDatasetAttributeRefNameMap(String requestModelName, String entityType) throws RequestServiceException {
		Map<String, Object> attrRefNameMap = new HashMap<String, Object>();

		RequestDataSet dataset = RequestEngine.getfeatureEngine()
				.getRequestDataSet(requestModelName, entityType);
		// Leaf references map their attrRef to their name. A reference with children maps its
		// attrRef to a nested map of each child's attrRef to that child's name.
		for (AttributeReference attrRef : dataset.getAttributeReference()) {
			if (attrRef.getAttributeReference().size() == 0) {
				attrRefNameMap.put(attrRef.getAttrRef(), attrRef.getName());
			} else {
				Map<String, String> childAttrRefNameMap = new HashMap<String, String>();
				for (AttributeReference childAttrRef : attrRef
						.getAttributeReference()) {
					childAttrRefNameMap.put(childAttrRef.getAttrRef(),
							childAttrRef.getName());
				}
				attrRefNameMap.put(attrRef.getAttrRef(), childAttrRefNameMap);
			}
		}

		return attrRefNameMap;
	}
	
	public RequestModel getRequestModel(String entityType, String operation) throws RequestServiceException {
		// Resolves the model name through getRequestType, so an unmapped entity type and operation
		// pair throws before the engine is called.
		return RequestEngine.getfeatureEngine().getRequestModel(getRequestType(entityType, operation));
	}

    public String getAuthorizationEntityKey(String entityKey, OIMType entityType, String operation)throws RequestServiceException{
    		List<String> entityKeys = new ArrayList<String>();
    		entityKeys.add(entityKey);
    		List<String> authorizatinoEntityKeys = getAuthorizationEntityKeys(entityKeys, entityType, operation);
    	return authorizatinoEntityKeys.get(0);
    }
    
    public List<String> getAuthorizationEntityKeys(List<String> entityKeys, OIMType entityType, String operation)throws RequestServiceException{
	
    		// Create requests have no existing instance, so their keys pass through unchanged.
    		// Application instance and resource keys go to the plugin's
    		// getApplicationInstanceKeysForAccounts, entitlement keys go to
    		// getEntitlementKeysForInstances, and any other type is returned unchanged.
    		RequestModel model = getRequestModel(entityType.getValue(), operation);    		
	    	if(model.isCreateRequest()){
	    		return entityKeys;
	    	}
	    	if(OIMType.ApplicationInstance.equals(entityType) || OIMType.Resource.equals(entityType)){
	    		List<String> applicationInstanceKeys = getProvHelper().getApplicationInstanceKeysForAccounts(entityKeys);
	    		return applicationInstanceKeys;
	    	}else if(OIMType.Entitlement.equals(entityType)){
	    		List<String> entitlementKeys = getProvHelper().getEntitlementKeysForInstances(entityKeys);
	    		return entitlementKeys;
	    	}
    	return entityKeys;
    }

	/**
	 * Encrypts the LoginId, LoginUserRole, RequestId attributes of the RequestContext in-place.
	 *
	 * @param context
	 * @throws RequestServiceException
	 */
	public void encryptRequestContext(RequestContext context) throws RequestServiceException {
		// Replaces the three fields in place with their ciphertext; decryptRequestContext reverses
		// it.
		context.setLoginUserId(encryptString(context.getLoginUserId()));
		context.setLoginUserRole(encryptString(context.getLoginUserRole()));
		context.setRequestId(encryptString(context.getRequestId()));		
	}

	/**
	 * Decrypts the LoginId, LoginUserRole, RequestId attributes of the RequestContext
	 * and returns a new decrypted RequestContext.
	 *
	 * @param context
	 * @return
	 * @throws RequestServiceException
	 */
	public RequestContext decryptRequestContext(RequestContext context) throws RequestServiceException {
		// Only the three decrypted fields are set on the new context; no other field of the input
		// is copied.
		RequestContext con = new RequestContext();

		con.setLoginUserId(decryptString(context.getLoginUserId()));
		con.setLoginUserRole(decryptString(context.getLoginUserRole()));
		con.setRequestId(decryptString(context.getRequestId()));
		return con;
	}	
	
	/**
	 * Any exception, not only CryptoException, is logged and wrapped.
	 */
	public String encryptString(String plainText) throws RequestServiceException {
		String cipherText = plainText;
		try {
			cipherText = tcCryptoUtil.encrypt(plainText,
					"DBSecretKey",
					"UTF-8");
		} catch (Exception ex) {
			Serializable[] params = { ex };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ex);
		}
		return cipherText ;
	}
	
	private String decryptString(String cipherText) throws RequestServiceException {
		String plainText = cipherText;
		try {
			plainText = tcCryptoUtil.decrypt(cipherText,
					"DBSecretKey",
					"UTF-8");
		} catch (Exception ex) {
			Serializable[] params = { ex };
			RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2050050", params);
			throw new RequestServiceException(ex);
		}
		return plainText ;
	}

	public static void updateRequestFromOrchestration(Request request,
			HashMap orchParams) throws RequestServiceException {
		RequestRepository repository = RequestRepository.getInstance();
		List<RequestEntity> entities = request.getTargetEntities();
		// The same attribute list is rebuilt from the orchestration parameters and the request
		// model name for every target entity, and it is merged into each entity before the
		// repository update runs.
		for (RequestEntity entity : entities) {
			List<RequestEntityAttribute> attrs = Utils
					.getRequestEntityAttributesFromOrchestartionParams(
							orchParams, request.getRequestModelName(), false);
			setModifiedAttributes(entity, attrs);
		}
		repository.updateRequestObjectWithEntityData(request, entities);
	}

	/**
	 * Replaces the entity's data with only the incoming attributes: unmatched and unmasked ones
	 * are always kept, and masked ones only when their decrypted value changed. Existing
	 * attributes absent from the update are dropped. A null or empty update leaves the data
	 * untouched. Names match case-insensitively, and the first match wins.
	 */
	private static void setModifiedAttributes(RequestEntity targetEntity, List<RequestEntityAttribute> attrsToBeUpdated) throws RequestServiceException {
		RequestUtil reqUtil = RequestUtil.getInstance();		
		List<RequestEntityAttribute> entityAttributes = targetEntity.getEntityData();
		List<RequestEntityAttribute> modifiedentityAttributes= new ArrayList<RequestEntityAttribute>();
		if (attrsToBeUpdated != null && attrsToBeUpdated.size() > 0) {
			for (RequestEntityAttribute attrToBeUpdated : attrsToBeUpdated) {				
				boolean attrExists = false;
				RequestEntityAttribute existingAttribute = null;
				for (RequestEntityAttribute existingAttribute1 : entityAttributes) {
					if (existingAttribute1.getName().equalsIgnoreCase(attrToBeUpdated.getName())){
						attrExists = true;
						existingAttribute = existingAttribute1;
						break;
					}
				}
				if (attrExists){
					if (existingAttribute.isMasked()) {
						// Both sides are decrypted before comparing, so the incoming value must
						// also be ciphertext of the declared type. The object added to the list is
						// the decrypted copy attribute1, not the incoming attribute.
						RequestEntityAttribute attribute1 = new RequestEntityAttribute();
						attribute1.setName(existingAttribute.getName());
						attribute1.setValues(attrToBeUpdated.getValues());
						attribute1.setValue(attrToBeUpdated.getValue());
						attribute1.setType(RequestEntityAttribute.TYPE.valueOf(existingAttribute.getType().toString()));
						attribute1.setMultiValued(existingAttribute.isMultiValued());
						reqUtil.decryptAttribute(attribute1);
						
						RequestEntityAttribute attribute2 = new RequestEntityAttribute();
						attribute2.setName(existingAttribute.getName());
						attribute2.setValues(existingAttribute.getValues());
						attribute2.setValue(existingAttribute.getValue());
						attribute2.setType(RequestEntityAttribute.TYPE.valueOf(attrToBeUpdated.getType().toString()));
						attribute2.setMultiValued(existingAttribute.isMultiValued());
						reqUtil.decryptAttribute(attribute2);						
						addAttributeIfValueIsChanged(modifiedentityAttributes, attribute1, attribute2);
					}		    	
					else{
						modifiedentityAttributes.add(attrToBeUpdated);
					}
				}else{
					modifiedentityAttributes.add(attrToBeUpdated);
				}
			}
			targetEntity.setEntityData(modifiedentityAttributes);
		}
	}
	
	private static void addAttributeIfValueIsChanged(
			List<RequestEntityAttribute> modifiedentityAttributes,
			RequestEntityAttribute attrToBeUpdated,
			RequestEntityAttribute existingAttribute) {
		// For multi-valued attributes, the values lists are compared with equals, which depends on
		// order; otherwise the single values are compared.
		if (existingAttribute.isMultiValued()) {
			if(hasValueChanged(existingAttribute.getValues(),attrToBeUpdated.getValues()))
				modifiedentityAttributes.add(attrToBeUpdated);
		}else if(hasValueChanged(existingAttribute.getValue(),attrToBeUpdated.getValue())){
			modifiedentityAttributes.add(attrToBeUpdated);
		}
	}
	
	/**
	 * A null-safe comparison: both null counts as unchanged, exactly one null counts as changed,
	 * and otherwise equals decides.
	 */
	private static boolean hasValueChanged(Object oldObj, Object newObj) {
		if (oldObj == null && newObj == null)
			return false;
		if (oldObj == null || newObj == null)
			return true;
		return !oldObj.equals(newObj);
	}
	
	public static void filterChildRequestByLoggedInUser(Request reqObj, String permissionType, String loginUserKey) {
			reqObj.getParentRequest();
			// Only parents are filtered, which the isParent() string "true" marks. Children are
			// removed from the list object returned by getChildRequests().
			if (reqObj.isParent().equals("true")) {
				reqObj.getChildRequests();
				List<Request> childreqList = reqObj.getChildRequests();
				List<Request> removeChildReqList = new ArrayList<Request>();
				if (permissionType.equals("DelegatedAdmin")) {
					filterChildRequests(reqObj, childreqList, loginUserKey);
				} else if (permissionType.equals("RequestBeneficiary")) {
					for (Request request : childreqList) {
						List<Beneficiary> beneficiaries = request.getBeneficiaries();
						for (Beneficiary beneficiary : beneficiaries) {
							// Under RequestBeneficiary, a child is removed when any of its
							// beneficiaries is not the logged-in user. Under TargetEntity, a child
							// is removed when any of its User targets is another user.
							if (!beneficiary.getBeneficiaryKey().equals(loginUserKey)) {
								removeChildReqList.add(request);
							}
						}
					}
				} else if (permissionType.equals("TargetEntity")) {
					for (Request request : childreqList) {
						List<RequestEntity> targetEntityLst = request.getTargetEntities();
						for (RequestEntity requestEntity : targetEntityLst) {
							if (requestEntity.getRequestEntityType() == OIMType.User) {
								if (!requestEntity.getEntityKey().equals(loginUserKey)) {
									removeChildReqList.add(request);
								}
							}
						}
					}
				}
				if (removeChildReqList != null && removeChildReqList.size() > 0){
					childreqList.removeAll(removeChildReqList);
				}
			
			}
	}
	
	private static void filterChildRequests(Request reqObj, List<Request> childreqList, String loginUserKey) {
			AuthorizationService authzService = Platform.getService(AuthorizationService.class);
			AuthorizationResult authzResult = null;
			String requesterKey = reqObj.getRequesterKey();
			List<Request> removeChildReqList = new ArrayList<Request>();
			authzResult = authzService.hasAccess(loginUserKey,
					PolicyConstants.Resources.USER, requesterKey,
					PolicyConstants.UserActions.VIEW_REQUESTS);
			// If the logged-in user may view the parent requester's requests, or the result is
			// null, nothing is removed. Otherwise, children are checked by beneficiary when the
			// parent has beneficiaries, and by User target entity when it does not.
			if(authzResult!=null && !authzResult.isAllowed()){
			List<Beneficiary> benList = reqObj.getBeneficiaries();
			List<RequestEntity> tarEntList = reqObj.getTargetEntities();
			if(benList!=null&&benList.size()>0){
				for (Request request : childreqList) {
					List<Beneficiary> beneficiaries = request.getBeneficiaries();
						for (Beneficiary beneficiary : beneficiaries) {
							authzResult = authzService.hasAccess(loginUserKey,
									PolicyConstants.Resources.USER,
									beneficiary.getBeneficiaryKey(),
									PolicyConstants.UserActions.VIEW_REQUESTS);
							// A child is removed as soon as any checked user denies VIEW_REQUESTS;
							// a null authorization result counts as allowed.
							if(authzResult!=null && !authzResult.isAllowed()){
								removeChildReqList.add(request);
							}
						}
					}
			} else if(tarEntList!=null&&tarEntList.size()>0){
				for (Request request : childreqList) {
					List<RequestEntity> targetEntityLst = request.getTargetEntities();
						for (RequestEntity requestEntity : targetEntityLst) {
							if(requestEntity.getRequestEntityType() == OIMType.User){
								authzResult = authzService.hasAccess(loginUserKey,
										PolicyConstants.Resources.USER,
										requestEntity.getEntityKey(),
										PolicyConstants.UserActions.VIEW_REQUESTS);
								if (authzResult != null
										&& !authzResult.isAllowed()) {
									removeChildReqList.add(request);
								}
							}
						}
					}
			}
			childreqList.removeAll(removeChildReqList);
			}
	}

	public static List<Serializable> getOrganization(List<RequestEntity> targetEntities, RequestDataSet requestDataSet) {
        List<Serializable> value = null;
        // Only the first target entity is examined. The first attribute whose data set reference
        // points to the user organization attribute decides the result. A single value becomes a
        // one-element list, or an empty list when its value is null. A multi-valued attribute
        // returns its values list itself. No match returns null.
        for (RequestEntityAttribute attr : targetEntities.get(0).getEntityData()) {
            AttributeReference attrRef = getAttributeReference(attr.getName(), requestDataSet);
            if (attrRef != null && attrRef.getAttrRef().equalsIgnoreCase(UserManagerConstants.AttributeName.USER_ORGANIZATION.getId())) {
                if (!attr.isMultiValued()) {
                    value = new ArrayList<Serializable>();
                    if (attr.getValue() != null) {
                        value.add(attr.getValue().toString());
                    }
                } else {
                    value =attr.getValues();
                }
                break;
            }
        }
        return value;
    }
    
    public static Serializable getManagerId(List<RequestEntity> targetEntities, RequestDataSet requestDataSet) {
        Serializable value = null;
        // Returns the first attribute mapped to the manager key that has a non-null value, as a
        // string; otherwise null.
        for (RequestEntityAttribute attr : targetEntities.get(0).getEntityData()) {
            AttributeReference attrRef =getAttributeReference(attr.getName(), requestDataSet);
            if ((attrRef != null) && attrRef.getAttrRef().equalsIgnoreCase(UserManagerConstants.AttributeName.MANAGER_KEY.getId())
                    && attr.getValue() != null) {
                value = attr.getValue().toString();
                break;
            }
        }
        return value;
    }
    
    /**
     * Checks each top-level reference, then its children. A child match does not stop the outer
     * loop, so a later top-level reference with the same name still replaces it, while further
     * child lists are skipped once something is found.
     */
    public static AttributeReference getAttributeReference(String attrname, RequestDataSet requestDataSet) {
        AttributeReference attributeReference = null;
        List<AttributeReference> attrRefs = requestDataSet.getAttributeReference();
        for (AttributeReference attrRef : attrRefs) {
            if (attrRef.getName().equals(attrname)) {
                attributeReference = attrRef;
                break;
            }
            if (attributeReference == null) {
            List<AttributeReference> childAttrRefs = attrRef.getAttributeReference();
                if ((childAttrRefs != null) && (childAttrRefs.size() > 0)) {
                    for (AttributeReference childAttrRef : childAttrRefs) {
                        if (childAttrRef.getName().equals(attrname)) {
                            attributeReference = childAttrRef;
                            break;
                        }
                    }
                }
            }
        }
        return attributeReference;
    }

	public static void updateEntitySubType(RequestBeneficiaryEntity entity, String entitlementKey) {
		// Only REVOKE operations, which are case-sensitive, on Entitlement entities get the
		// sub-type; all other entities are left unchanged.
		if (entity.getOperation().equals("REVOKE") && 
				entity.getRequestEntityType().equals(OIMType.Entitlement)) {
			entity.setEntitySubType(entitlementKey);
		}
	}
	
	public static void updateEntitySubType(List<Beneficiary> beneficiaries, Map<String, String> entityInstanceKeyMap) {
		// A null or empty map is a no-op, and entities whose key has no mapping keep their
		// sub-type.
		if (entityInstanceKeyMap != null && !entityInstanceKeyMap.isEmpty()) {
			for (Beneficiary beneficiary : beneficiaries) {
				for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()) {
					String entitlementKey = entityInstanceKeyMap.get(entity.getEntityKey());
					if (entitlementKey != null) {
						updateEntitySubType(entity, entitlementKey);
					}
				}
			}
		}
	}
	
	public static Map<String, String> getEntityInstanceKeyMap(OIMType entityType, String operation, 
			List<String> entityKeys, String authorizationEntityKey) {
		Map<String, String> entityInstanceKeyMap = null;

		// The map exists only for REVOKE Entitlement, pairing the first entity key with the
		// authorization key; every other case returns null.
		if (operation.equals("REVOKE") && entityType.equals(OIMType.Entitlement)) {
			entityInstanceKeyMap = new HashMap<String, String>();
			entityInstanceKeyMap.put(entityKeys.get(0), authorizationEntityKey);
		}

		return entityInstanceKeyMap;
	}
	
	public static Map<String, String> getEntityInstanceKeyMap(OIMType entityType, String operation, 
			List<String> entityKeys, List<String> authorizationEntityKeys) {
		Map<String, String> entityInstanceKeyMap = null;

		if (operation.equals("REVOKE") && entityType.equals(OIMType.Entitlement)) {
			entityInstanceKeyMap = new HashMap<String, String>();
			// Keys are paired by index, so authorizationEntityKeys must hold at least as many
			// entries as entityKeys, in the same order.
			for (int index = 0; index < entityKeys.size(); index++) {
				entityInstanceKeyMap.put(entityKeys.get(index), authorizationEntityKeys.get(index));
			}
		}

		return entityInstanceKeyMap;
	}

	public static RequestDataSet getRequestDataSet(RequestEntity entity) throws RequestServiceException{
		return RequestRepository.getInstance().getRequestDataSet(entity);
	}
	
	public static RequestDataSet getRequestDataSet(RequestBeneficiaryEntity entity) throws RequestServiceException{
        return RequestRepository.getInstance().getRequestDataSet(entity);
    }
	

	/**
	 * fills both requester and model name
	 * @param request
	 * @throws RequestServiceException
	 */
	public static void fillRequesterAndModelName(Request request) throws RequestServiceException {
		fillRequesterAndModelName(null, request);
	}
	
	/**
	 * fills both requester and model name
	 * @param requesterKey
	 * @param request
	 * @throws RequestServiceException 
	 */
	public static void fillRequesterAndModelName(String requesterKey, Request request) throws RequestServiceException {
		
		// An explicit key wins. Otherwise the requester comes from the context user's KEY
		// preference, or is set to null for the anonymous user. When there is no context user, the
		// requester is left untouched.
		if (requesterKey != null) {
			request.setRequesterKey(requesterKey);
		} else if (ContextManager.getOIMUser() != null) {
			String requesterID = ContextManager.getOIMUser().toString();
			if (!requesterID.equals(ContextManager.ANONYMOUSUSER)){
				requesterKey = (String) ContextManager
						.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			}
			request.setRequesterKey(requesterKey);
		}
		// The model name is derived from the request's entities, so a request without any target
		// entities throws IAM-2050261 here.
		String modelName = RequestUtil.getInstance().getRequestType(request);
        request.setRequestModelName(modelName);
    }

	
	
	public static void validateAdditionalAttributes(RequestData requestData) throws RequestServiceException {
		
		List<RequestTemplateAttribute> templateAttributes = requestData.getTemplateAttributes();
		
		if(null!=templateAttributes && templateAttributes!=null){
			// Rejects any template attribute named exactly "certification id", the same name the
			// request search filters on, with IAM-2053003.
			for(RequestTemplateAttribute requestTemplateAttribute : templateAttributes)
			    if("certification id".equals(requestTemplateAttribute.getName())){
					RequestLogger.LOGGER.log(Level.SEVERE, "IAM-2053003");
					RequestServiceException e = new RequestServiceException("IAM-2053003", LRB.DEFAULT.getString("IAM-2053003"), null);
					e.setErrorMessage(LRB.DEFAULT.getString("IAM-2053003"));
					throw e;
				}
		}
	}
		
	/**
	 * Mirrors getAttributeReference over data set attributes and their children, with the same
	 * rule that a later top-level match replaces an earlier child match.
	 */
	public static Attribute getDataSetAttribute(String attrname, RequestDataSet requestDataSet) {
        Attribute datasetAttribute = null;
        List<Attribute> attrs = requestDataSet.getAttribute();
        for (Attribute attr : attrs) {
            if (attr.getName().equals(attrname)) {
                datasetAttribute = attr;
                break;
            }
            if (datasetAttribute == null) {
            List<Attribute> childAttrs = attr.getAttribute();
                if ((childAttrs != null) && (childAttrs.size() > 0)) {
                    for (Attribute childAttr : childAttrs) {
                        if (childAttr.getName().equals(attrname)) {
                        	datasetAttribute = childAttr;
                            break;
                        }
                    }
                }
            }
        }
        return datasetAttribute;
    }
	
	
	public static void removeSensitiveRequestData(Request request) throws RequestServiceException {
		String attributeName;
		
		if (request.getBeneficiaries() != null && request.getBeneficiaries().size() > 0) {
			List<Beneficiary> beneficiaries = request.getBeneficiaries();
			for (Beneficiary beneficiary : beneficiaries) {
				List<RequestBeneficiaryEntity> entities = beneficiary.getTargetEntities();
				for (RequestBeneficiaryEntity entity : entities) {
					RequestDataSet dataSet = RequestUtil.getRequestDataSet(entity);
					
					List<RequestBeneficiaryEntityAttribute> attributes = entity.getEntityData();
					int size = (attributes != null) ? attributes.size() : 0;
					
					// The loop iterates backwards, so removing index j never shifts an element
					// that is still to be visited. With size 3, removing index 2 leaves index 1
					// valid.
					for (int j = size - 1; j >= 0; j--) {
						RequestBeneficiaryEntityAttribute attribute = attributes.get(j);
						
						attributeName = attribute.getName();
						AttributeReference attrReference =  RequestUtil.getAttributeReference(attributeName, dataSet);
						
						// A reference found by name decides the outcome. Only when no reference
						// exists is the data set attribute consulted. A null isMasked counts as
						// not masked, and children are checked only when the parent itself is
						// kept.
						if (attrReference != null) {
							if (attrReference.isMasked() != null && attrReference.isMasked()) {
								attributes.remove(j);
							} else if (attribute.hasChild()) {
								List<RequestBeneficiaryEntityAttribute> childAttributes = attribute.getChildAttributes();
								int childSize = (childAttributes != null) ? childAttributes.size() : 0;
								for (int k = childSize - 1; k >= 0; k--) {
									
									RequestBeneficiaryEntityAttribute childAttribute = childAttributes.get(k);
									String childAttributeName = childAttribute.getName();
									
									AttributeReference childAttrReference = 
											getAttributeReference(childAttributeName, dataSet);
									
									if (childAttrReference.isMasked() != null && childAttrReference.isMasked()) {
									    childAttributes.remove(k);
									} 
								}
							}
						} else {
							Attribute attr = getDataSetAttribute(attributeName, dataSet);
							if (attr != null) {
								if (attr.isMasked() != null && attr.isMasked()) {
									attributes.remove(j);
								} else if (attribute.hasChild()) {											                        					                        	
                                    List<RequestBeneficiaryEntityAttribute> childAttributes = attribute.getChildAttributes();
                                    int childSize = (childAttributes != null) ? childAttributes.size() : 0;
									for (int k = childSize - 1; k >= 0; k--) {
										
										RequestBeneficiaryEntityAttribute childAttribute = childAttributes.get(k);
										String childAttributeName = childAttribute.getName();
		                            	
				                        Attribute childAttr = getDataSetAttribute(childAttributeName, dataSet);
										
										if (childAttr.isMasked() != null && childAttr.isMasked()) {
										    childAttributes.remove(k);
										} 
									}
								}
							}	
						}
					}
				}
			}
		}
		
		
		if (request.getTargetEntities() != null && request.getTargetEntities().size() > 0) {
			List<RequestEntity> targetEntities = request.getTargetEntities();
			for (RequestEntity entity : targetEntities) {
				RequestDataSet dataSet = RequestUtil.getRequestDataSet(entity);
				
				List<RequestEntityAttribute> attributes = entity.getEntityData();
				int size = (attributes != null) ? attributes.size() : 0;
				
				// Target entities use the same backward removal and reference-then-attribute order
				// as the beneficiary entities above.
				for (int j = size - 1; j >= 0; j--) {
					RequestEntityAttribute attribute = attributes.get(j);
					
					attributeName = attribute.getName();
					AttributeReference attrReference =  RequestUtil.getAttributeReference(attributeName, dataSet);
					
					if (attrReference != null) {
						if (attrReference.isMasked() != null && attrReference.isMasked()) {
							attributes.remove(j);
						} else if (attribute.hasChild()) {
							List<RequestEntityAttribute> childAttributes = attribute.getChildAttributes();
							int childSize = (childAttributes != null) ? childAttributes.size() : 0;
							for (int k = childSize - 1; k >= 0; k--) {
								
								RequestEntityAttribute childAttribute = childAttributes.get(k);
								String childAttributeName = childAttribute.getName();
								
								AttributeReference childAttrReference = 
										getAttributeReference(childAttributeName, dataSet);
								
								if (childAttrReference.isMasked() != null && childAttrReference.isMasked()) {
								    childAttributes.remove(k);
								} 
							}
						}
					} else {
						Attribute attr = getDataSetAttribute(attributeName, dataSet);
						if (attr != null) {
							if (attr.isMasked() != null && attr.isMasked()) {
								attributes.remove(j);
							} else if (attribute.hasChild()) {											                        					                        	
                                List<RequestEntityAttribute> childAttributes = attribute.getChildAttributes();
                                int childSize = (childAttributes != null) ? childAttributes.size() : 0;
								for (int k = childSize - 1; k >= 0; k--) {
									
									RequestEntityAttribute childAttribute = childAttributes.get(k);
									String childAttributeName = childAttribute.getName();
	                            	
			                        Attribute childAttr = getDataSetAttribute(childAttributeName, dataSet);
									
									if (childAttr.isMasked() != null && childAttr.isMasked()) {
									    childAttributes.remove(k);
									} 
								}
							}
						}	
					}		
				}
			}
		}
		
		
	}
	
	/**
	 * Returns true at the first non-empty source checked, in order: request-level additional
	 * attributes, then any target entity's additional data, then any beneficiary entity's.
	 */
	public static boolean isAdditionalDataPresent(RequestData reqData) {
		if (reqData.getAdditionalAttributes() != null && !reqData.getAdditionalAttributes().isEmpty()) {
			return true;
		}
		if (reqData.getTargetEntities() != null && !reqData.getTargetEntities().isEmpty()) {
		    for (RequestEntity entity : reqData.getTargetEntities()) {
		    	if (!entity.getAdditionalEntityData().isEmpty()) {
		    		return true;
		    	}
		    }
		}
		if (reqData.getBeneficiaries() != null && !reqData.getBeneficiaries().isEmpty()) {
			for (Beneficiary beneficiary : reqData.getBeneficiaries()) {
				for (RequestBeneficiaryEntity entity : beneficiary.getTargetEntities()) {
					if (!entity.getAdditionalEntityData().isEmpty()) {
						return true;
					}
				}
			}
		}
		return false;
	}
	
	/**
	 * Pending stage keys are cached under PENDING_REQUEST_STAGES, with the "MetaData" and
	 * "Request.RequestStages" arguments, so the repository is read only on a cache miss.
	 */
	private Long[] getPendingRequestStages() throws RequestServiceException {
        final Cache cache = Cache.getInstance();
        Long[] pendingRequestStages = (Long[])cache.getFromCache(PENDING_REQUEST_STAGES);
        if (pendingRequestStages != null) {
        	return pendingRequestStages;
        }
        
        final RequestRepository requestRepository = RequestRepository.getInstance();
        final List<RequestStage> requestStages = requestRepository.getRequestStages();
        
        final Map<String, Long> requestStagesMap = new HashMap<String, Long>();
        // Stage names map to keys; if two stages share a name, the later one wins.
        for (RequestStage requestStage : requestStages) {
            requestStagesMap.put(requestStage.getStageName(), requestStage.getStageKey());
        }
        
        final List<Long> requestStagesList = new ArrayList<Long>(RequestStage.RequestPendingStageEnum.values().length);
        // The array follows RequestPendingStageEnum order. A pending stage name missing from the
        // repository contributes a null element.
        for (RequestStage.RequestPendingStageEnum reqStatusEnum : RequestStage.RequestPendingStageEnum.values())
            requestStagesList.add(requestStagesMap.get(reqStatusEnum.getRequestStage()));
        pendingRequestStages = requestStagesList.toArray(new Long[0]);
        
        cache.putInCache(PENDING_REQUEST_STAGES, pendingRequestStages, 
        		"MetaData",
                "Request.RequestStages");
        
        return pendingRequestStages;
    }
	
    /**
     * Delegates to the RequestProvHelper plugin; plugin loading failures surface as
     * RequestServiceException from getProvHelper.
     */
    public RequestBeneficiaryEntity getDependsOnEntity (RequestBeneficiaryEntity dependentEntity) throws RequestServiceException{
        RequestProvHelper provHelper = RequestUtil.getProvHelper();
        return provHelper.getDependsOnEntity(dependentEntity);
    }

}
