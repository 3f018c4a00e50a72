/*
 * Turns identity events held in an AsyncHandler.CallbackLocalCache into web-service request
 * objects: BasicRequest subclasses, CompletionRequest and StatusChangeRequest. The public entry
 * points map the target type, operation and status onto WSDL values, then dispatch on the cached
 * event type to builders that fill RequestData with either a PSO carrying a JAXB-wrapped identity
 * or role, or a Modifications list. After a builder succeeds, operational passthrough data,
 * response attributes and a tenant GUID are added. Built payloads, modification lists and
 * looked-up roles are stored back in the cache, so later calls with the same cache reuse them
 * rather than rebuild them. The PostDirect methods build the same payloads from a Request passed
 * in, and filterPolicies and checkIsUserInRoles decide which callback policies apply by role
 * membership.
 */
package oracle.iam.asyncwsclient.eventhandlers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;

import oracle.iam.asyncwsclient.impl.Approval;
import oracle.iam.asyncwsclient.impl.BasicRequest;
import oracle.iam.asyncwsclient.impl.CompletionRequest;
import oracle.iam.asyncwsclient.impl.LocalizedString;
import oracle.iam.asyncwsclient.impl.Mode;
import oracle.iam.asyncwsclient.impl.Modification;
import oracle.iam.asyncwsclient.impl.Modifications;
import oracle.iam.asyncwsclient.impl.Operation;
import oracle.iam.asyncwsclient.impl.PSO;
import oracle.iam.asyncwsclient.impl.PluginData;
import oracle.iam.asyncwsclient.impl.RequestData;
import oracle.iam.asyncwsclient.impl.StatusChangeRequest;
import oracle.iam.asyncwsclient.impl.Target;
import oracle.iam.callbacks.common.CallbackHelper;
import oracle.iam.callbacks.common.CallbackLogger;
import oracle.iam.callbacks.vo.ApplicableCallbacks;
import oracle.iam.callbacks.vo.FilterAttribute;
import oracle.iam.callbacks.vo.ResponseAttributes;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.configservice.api.LocaleUtil;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.utils.Utils;
import oracle.iam.identity.vo.Identity;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.wsschema.model.common.pso.DsmlAttr;
import oracle.iam.wsschema.model.common.pso.IdentityWithRelations;
import oracle.iam.wsschema.model.common.pso.ObjectFactory;
import oracle.iam.wsschema.model.common.pso.Role;
import oracle.iam.wsschema.model.common.pso.UnboundedAttributes;
import oracle.iam.wsschema.transformer.MultiTenancyUtility;
import oracle.iam.wsschema.transformer.ObjectTransformer;

/**
 * All members are static, so callers use the methods without an instance; shared state lives in
 * defaultTenantGuid and in the AsyncHandler.CallbackLocalCache that each caller passes in.
 */
public class WSDLMapper {
	/**
	 * Attribute and orchestration-parameter name whose value addPassthroughData copies, as a
	 * string, into the request's PluginData operational data; the match is case-insensitive on
	 * request entity attributes and exact on the orchestration parameter map.
	 */
	public static final String ANY_OPERATIONAL_DATA = "FAOpData";

	/**
	 * Values produced by mapStatusToRequestStatus; checkInvokeOnChangeList applies the
	 * invoke-on-change filter only when the status is STATUS_SUCCESS or
	 * STATUS_SUCCESS_WITH_ERRORS.
	 */
	public final static String STATUS_SUCCESS = "SUCCESS";
	public final static String STATUS_FAILURE = "FAILURE";
	public final static String STATUS_SUCCESS_WITH_ERRORS = "SUCCESS_WITH_ERRORS";
	public final static String STATUS_PARTIALLY_FAILED = "PARTIAL_FAILURE";
	/**
	 * Returned by mapStatusToRequestStatus for the matching display text, for example "SOD Check
	 * Approved" becomes SOD_CHECK_APPROVED.
	 */
	public final static String SOD_CHECK_IN_PROGRESS = "SOD_CHECK_IN_PROGRESS";
	public final static String SOD_REMEDIATION_IN_PROGRESS = "SOD_REMEDIATION_IN_PROGRESS";
	public final static String SOD_CHECK_APPROVED = "SOD_CHECK_APPROVED";
	public final static String SOD_CHECK_REJECTED = "SOD_CHECK_REJECTED";
	public final static String SOD_REMEDIATION_APPROVED = "SOD_REMEDIATION_APPROVED";
	public final static String SOD_REMEDIATION_REJECTED = "SOD_REMEDIATION_REJECTED";
	
	private static String SINGLE_ROLE_KEY = "roleKey";
	private static String MULTIPLE_ROLE_KEYS = "roleKeys";
	/**
	 * Path of the single Modification built for role assign and revoke payloads; its string values
	 * are the role IDs.
	 */
	private static String MEMBER_OF_ATTR = "memberOf";
	/**
	 * Filled lazily by fetchDefaultTenantGuid and then reused by every later call in the JVM;
	 * while it stays null the system property is read again on each call.
	 */
	private static String defaultTenantGuid = null;
	
	// Attributes that are filtered out of the request data for modify requests
	private static List<String> ldapAttrsToFilterForModify =  Arrays.asList("LDAP DN","LDAP GUID");

	/**
	 * Users and members always map to the IDENTITY target. A role maps to ROLE, except under the
	 * ASSIGNROLES and REMOVEROLES operations (case ignored), which change a user's memberships and
	 * so target IDENTITY. Any other type string is returned unchanged, so an unrecognised type
	 * reaches the request as given.
	 */
	public static String mapTargetTypeToWSDLTarget(String ttype, String operation) {
		String ret = null;
		if (CallbackHelper.isEntityTypeUser(ttype)) {
			ret = Target.IDENTITY.value();
		} else if (CallbackHelper.isEntityTypeRole(ttype)) {
			if ("ASSIGNROLES".equalsIgnoreCase(operation)
					|| "REMOVEROLES".equalsIgnoreCase(operation)) {
				ret = Target.IDENTITY.value();
			} else {
				ret = Target.ROLE.value();
			}

		} else if (CallbackHelper.isEntityTypeMember(ttype)) {
			ret = Target.IDENTITY.value();
		} else {
			ret = ttype;
		}
		return ret;
	}

	/**
	 * Returns null for any operation not listed, and for member types for any operation other than
	 * create or delete. The member check runs first, so a member create becomes MODIFY, not ADD.
	 * ASSIGNROLES and REMOVEROLES become ADD and DELETE, pairing with the IDENTITY target chosen
	 * by mapTargetTypeToWSDLTarget, and DISABLE and ENABLE are folded into SUSPEND and RESUME.
	 */
	public static Operation mapOperationToWSDLOperation(String ttype, String operation) {

		Operation ret = null;
		if (CallbackHelper.isEntityTypeMember(ttype)) {
			if (CallbackHelper.isOperationCreate(operation) || "DELETE".equalsIgnoreCase(operation)) {
				ret = Operation.MODIFY;
			}
		} else if (CallbackHelper.isOperationCreate(operation)) {
			ret = Operation.ADD;
		} else if ("MODIFY".equalsIgnoreCase(operation)) {
			ret = Operation.MODIFY;
		} else if ("DELETE".equalsIgnoreCase(operation)) {
			ret = Operation.DELETE;
		} else if ("SUSPEND".equalsIgnoreCase(operation)
				|| "DISABLE".equalsIgnoreCase(operation)) {
			ret = Operation.SUSPEND;
		} else if ("RESUME".equalsIgnoreCase(operation)
				|| "ENABLE".equalsIgnoreCase(operation)) {
			ret = Operation.RESUME;
		} else if ("ASSIGNROLES".equalsIgnoreCase(operation)) {
			ret = Operation.ADD;
		} else if ("REMOVEROLES".equalsIgnoreCase(operation)) {
			ret = Operation.DELETE;
		}
		return ret;
	}

	/**
	 * Translates display status text, ignoring case, into the constants above; text that matches
	 * none of them, null included, is returned unchanged. For example "request failed" becomes
	 * FAILURE, while "Request Pending" passes through as is.
	 */
	public static String mapStatusToRequestStatus(String status) {
		String ret = status;
		if ("Request Completed".equalsIgnoreCase(status)) {
			ret = STATUS_SUCCESS;
		} else if ("Request Failed".equalsIgnoreCase(status)) {
			ret = STATUS_FAILURE;
		} else if("Request Partially Failed".equalsIgnoreCase(status)) {
			ret = STATUS_PARTIALLY_FAILED;
		} else if("Request Completed with Errors".equalsIgnoreCase(status)) {
			ret = STATUS_SUCCESS_WITH_ERRORS;
		}
		else if("SOD Check In Progress".equalsIgnoreCase(status)) {
			ret = SOD_CHECK_IN_PROGRESS;
		}
		else if("SOD Remediation In Progress".equalsIgnoreCase(status)) {
			ret = SOD_REMEDIATION_IN_PROGRESS;
		}
		else if("SOD Check Approved".equalsIgnoreCase(status)) {
			ret = SOD_CHECK_APPROVED;
		}
		else if("SOD Check Rejected".equalsIgnoreCase(status)) {
			ret = SOD_CHECK_REJECTED;
		}
		else if("SOD Remediation Approved".equalsIgnoreCase(status)) {
			ret = SOD_REMEDIATION_APPROVED;
		}
		else if("SOD Remediation Rejected".equalsIgnoreCase(status)) {
			ret = SOD_REMEDIATION_REJECTED;
		}
		
		
		return ret;
	}

	/**
	 * Only the two approval strings, case ignored, map to APPROVED or REJECTED; every other value,
	 * null included, is reported as ABORTED.
	 */
	public static Approval mapStringToApproval(String status) {
		Approval ret = null;
		if ("Request Approval Approved".equalsIgnoreCase(status)) {
			ret = Approval.APPROVED;
		} else if ("Request Approval Rejected".equalsIgnoreCase(status)) {
			ret = Approval.REJECTED;
		} else {
			ret = Approval.ABORTED;
		}
		return ret;
	}

	/**
	 * Initializes the incoming BasicRequest from the supplied information and
	 * the data held in the local cache.
	 * 
	 * @return false if no request data could be added or no target GUID was found
	 */
	public static boolean requestDataToPostRequest(BasicRequest req, String tid, String tguid, String reqId,
			String ttype, String operation, String locale, AsyncHandler.CallbackLocalCache localCache,
			ApplicableCallbacks apol,String performNonRequestCreateOperation) {
		// The null check comes before any mapping or cache access, so a null request leaves the
		// cache untouched.
		if (req == null)
			return false;

		boolean ret = true;
		// Both WSDL values are computed up front but written to req only after the payload is
		// built; when the role filter or the payload builder fails, req receives none of these
		// header fields.
		String wsdlTarget = mapTargetTypeToWSDLTarget(ttype, operation);
		Operation wsdlOp = mapOperationToWSDLOperation(ttype, operation);

		// Without a policy, the role-ID and target-ID attributes both fall back to the default
		// GUID attribute for the target type; with a policy each comes from its own setting.
		String roleAttr = apol == null ? CallbackHelper.getDefaultTargetGUIDAttribute(ttype)
				: apol.getRoleIDAttributeName();
		String attr = apol == null ? CallbackHelper.getDefaultTargetGUIDAttribute(ttype)
				: apol.getTargetIDAttributeName();
		String polName = apol == null ? null : apol.getPolicyName();

		if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
			Object[] params = { polName, attr, roleAttr };
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030060", params);
		}

		ResponseAttributes respAttrs = apol == null ? null : apol.getResponseAttributes();
		Set<String> reqAttributes = new HashSet<String>();

		// check whether the required attributes are configured
		if ((respAttrs != null) && (respAttrs.getAttribute() != null)) {
			for (String respAttr : respAttrs.getAttribute()) {
				String attrName = CallbackHelper.mapToEntityAttribute("User", respAttr);
				if (!AsyncHandler.attrsToExclude.contains(attrName))
					reqAttributes.add(attrName);
			}
		}
		
		HashMap<String,Set<String>> userMap = null;
		
		if (localCache != null) {
			// The user-to-role-key map may be absent, or the cache itself null; checkIsUserInRoles
			// then falls back to a RoleManager membership query for any memberOf filter.
			userMap = (HashMap<String,Set<String>>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_ROLE_MAP);
		}
		// The role-membership filter runs first, and the && below skips addRequestData when it
		// fails, so no payload is built or cached for a policy whose memberOf filters exclude this
		// user.
		boolean added = checkIsUserInRoles(apol, tid, userMap, localCache == null ? null : localCache.getEventType(), localCache);

		added = added && addRequestData(localCache, req, roleAttr, attr, apol == null ? null : apol.getInvokeOnChange(), tid, operation,
				performNonRequestCreateOperation, apol == null ? null : apol.getCallbackTenantGUID(), reqAttributes);

		if (!added)
			return false;

		// The caller's locale is used only when the payload builder has not already set one;
		// addCreateUserData sets the user's preferred language, which therefore wins.
		req.setOperation(wsdlOp);
		if (req.getLocale() == null) {
			req.setLocale(locale);
		}
		req.setTargetType(wsdlTarget);
		req.setRequestID(reqId);

		// setTargetGuid value exists in BasicRequest
		String reqguid = null;
		// With the default GUID attribute the caller's tguid is used directly. Otherwise the
		// configured attribute is read from the cached target entity, else from the cached deleted
		// role, else from the cached deleted user; the first source present decides, even when its
		// attribute is null, and the value is turned into a string by LocaleUtil.getStringValue.
		if (attr == null || attr.equalsIgnoreCase(CallbackHelper.getDefaultTargetGUIDAttribute())) {
			reqguid = tguid;
		} else {
			// localCache is non-null here, because addRequestData returns false for a null cache
			// and that ends the method above.
			Entity entity = localCache.getTargetEntity(tid);
			if (entity != null) {
				Object obj = AsyncHandler.EntityReader.getEntityAttribute(entity, attr);
				String value = obj == null ? null : LocaleUtil.getStringValue(obj);
				reqguid = value;
			} else {
				Identity role = (Identity) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.DELETED_ROLE);
				if (role != null) {
					Object obj = AsyncHandler.EntityReader.getIdentityAttribute(role, attr);
					String value = obj == null ? null : LocaleUtil.getStringValue(obj);
					reqguid = value;
				} else {
					Identity user = (Identity) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.DELETED_USER);
					if (user != null) {
						Object obj = AsyncHandler.EntityReader.getIdentityAttribute(user, attr);
						String value = obj == null ? null : LocaleUtil.getStringValue(obj);
						reqguid = value;
					}
				}
			}
		}

		// A missing GUID makes the method return false, but req already carries its payload,
		// operation and other header fields.
		if (reqguid != null) {
			req.setTargetGUID(reqguid);
		} else {
			ret = false;
		}

		if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
			Object[] params = { reqguid };
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030061", params);
		}

		return ret;
	}

	/**
	 * Copies its arguments into a fresh CompletionRequest; no payload, cache access or tenant GUID
	 * is involved.
	 */
	public static CompletionRequest requestDataToCompletionRequest(String tguid, String reqId, String ttype,
			Operation operation, String locale, String reqStatus, Approval apprvalStatus) {
		CompletionRequest req = new CompletionRequest();
		req.setOperation(operation);
		req.setLocale(locale);
		req.setTargetType(ttype);
		req.setTargetGUID(tguid);
		req.setRequestID(reqId);

		req.setStatus(reqStatus);
		req.setApproval(apprvalStatus);

		return req;
	}
	
	/**
	 * Sets the same header fields as a completion request plus the status, then a tenant GUID
	 * resolved from the orchestration, the entity or the callback setting; no payload is attached.
	 */
	public static StatusChangeRequest requestDataToStatusChangeRequest(String tguid, String reqId, String ttype,
			Operation operation, String locale, String reqStatus, String targetId, Entity pentity, AbstractGenericOrchestration orch, CallbackHelper.EVENT_TYPE eType, String callbackTenantGUID) {
		StatusChangeRequest req = new StatusChangeRequest();
		req.setOperation(operation);
		req.setLocale(locale);
		req.setTargetType(ttype);
		req.setTargetGUID(tguid);
		req.setRequestID(reqId);
		req.setStatus(reqStatus);
		// Add MT TenantGuid
		addMTTenantGuidForStatusChangeReq(targetId, req, pentity, orch, eType, callbackTenantGUID);

		return req;
	}
	
	/**
	 * Sets the tenant GUID only when one was resolved; on null the request's tenant field is left
	 * as it was.
	 */
	private static void addMTTenantGuidForStatusChangeReq(String targetId, BasicRequest req, Entity pentity,
			AbstractGenericOrchestration orch, CallbackHelper.EVENT_TYPE eType,String callbackTenantGUID) {

		String val = fetchMTTenantGuidForStatusChangeReq(targetId, req, pentity, orch, eType,callbackTenantGUID);
		if (val != null) {
			req.setTenantGUID(val);
			Object[] params = { val };
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030174", params);
		}
	}

	/**
	 * Resolution order: outside multi-tenancy the default tenant GUID is used; inside it a
	 * non-null callbackTenantGUID wins. Otherwise a role delete reads the Identity stored in the
	 * orchestration's inter-event data under targetId, a user delete reads the one under
	 * "CURRENT_USER", and any other event reads "Tenant GUID" from pentity. Each missing
	 * orchestration, identity, entity or value is logged and yields null.
	 */
	private static String fetchMTTenantGuidForStatusChangeReq(String targetId, BasicRequest req,
			 Entity pentity, AbstractGenericOrchestration orch, CallbackHelper.EVENT_TYPE eType,String callbackTenantGUID) {

		String mTTeantGuidValue = null;
		if (MultiTenancyUtility.isMultiTenancyEnv()) {
			if(callbackTenantGUID==null){
				if (eType == CallbackHelper.EVENT_TYPE.ROLE_DELETE) {
					if (orch == null) {
						Object[] params = { targetId };
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030176", params);
						return null;
					}

					HashMap<String, Serializable> interEventData = orch.getInterEventData();
					Object obj = interEventData.get(targetId);
					if(obj==null){
						Object[] params = { targetId };
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030173", params);
						return null;
					}
				
					Identity ident = (Identity)obj;
					
					// Fetch the Tenant GUID value from the identity
					mTTeantGuidValue = (String) AsyncHandler.EntityReader.getIdentityAttribute(ident, "Tenant GUID");
					
					if (mTTeantGuidValue == null) {
						Object[] params = { targetId };
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030172", params);
						return null;
					}
				} else if(eType == CallbackHelper.EVENT_TYPE.USER_DELETE){
					if (orch == null) {
						Object[] params = { targetId };
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030176", params);
						return null;
					}

					HashMap<String, Serializable> interEventData = orch.getInterEventData();
					// User deletes keep the identity under the fixed key CURRENT_USER, not under
					// the target ID as role deletes do.
					Object obj = interEventData.get("CURRENT_USER");
					if(obj==null){
						Object[] params = { targetId };
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030173", params);
						return null;
					}
				
					Identity ident = (Identity)obj;
					
					// Fetch the Tenant GUID value from the identity
					mTTeantGuidValue = (String) AsyncHandler.EntityReader.getIdentityAttribute(ident, "Tenant GUID");
					
					if (mTTeantGuidValue == null) {
						Object[] params = { targetId };
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030172", params);
						return null;
					}
				}  else{
					mTTeantGuidValue = null;

					// Events other than deletes take the value from the entity passed in, so a
					// caller without one gets no tenant GUID.
					if (pentity == null) {
						Object[] params = { targetId };
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030175", params);
						return null;
					}

					mTTeantGuidValue = (String) AsyncHandler.EntityReader.getEntityAttribute(pentity,
							"Tenant GUID");
					if (mTTeantGuidValue == null) {
						Object[] params = { targetId };
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030172", params);

						return null;
					}
				}
			}else{
				mTTeantGuidValue = callbackTenantGUID;
			}
		} else {
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030171");
			mTTeantGuidValue = fetchDefaultTenantGuid();
		}
		return mTTeantGuidValue;
	}
	
	/**
	 * Reads the default tenant GUID system property through SystemConfigurationService once and
	 * keeps it in the static field. A SystemConfigurationServiceException is logged and null
	 * returned, leaving the field null so the next call tries again.
	 */
	private static String fetchDefaultTenantGuid() {
		if (defaultTenantGuid == null) {
			try {
				SystemConfigurationService scs = Platform.getService(SystemConfigurationService.class);
				SystemProperty prop = scs.getSystemProperty("OIM.DefaultTenantGUID");
				defaultTenantGuid = prop.getPtyValue();
				Object[] params = { defaultTenantGuid };
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030178", params);
			} catch (SystemConfigurationServiceException e) {
				Object[] params = { e.getMessage() };
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030177", params);
			}
		}
		return defaultTenantGuid;
	}

	/**
	 * Dispatches on the cached event type. The create builders return nothing, so create events
	 * always count as added; the modify and assign/revoke builders return false when nothing
	 * passes their filters. Other event types, deletes among them, get no payload here but still
	 * receive passthrough data and a tenant GUID. Those extras come after the builder because each
	 * builder replaces the request's RequestData, which would discard anything attached earlier.
	 */
	private static boolean addRequestData(AsyncHandler.CallbackLocalCache localCache, BasicRequest request, String roleIdAttr,
			String targetIdAttr, Set<String> invokeOnChange, String targetId, String operation, String performNonRequestCreateOperation,
			String callbackTenantGUID, Set<String> responseAttributes) {
		boolean ret = true;
		if ((localCache == null) || (request == null))
			ret = false;
		else {
			CallbackHelper.EVENT_TYPE eType = localCache.getEventType();
			if (eType == CallbackHelper.EVENT_TYPE.USER_CREATE) {
				addCreateUserData(localCache, request, targetId, roleIdAttr, targetIdAttr, performNonRequestCreateOperation, callbackTenantGUID);
			} else if (eType == CallbackHelper.EVENT_TYPE.USER_MODIFY) {
				ret = addModifyUserData(localCache, request, invokeOnChange, targetIdAttr, roleIdAttr, targetId, responseAttributes);
			} else if (eType == CallbackHelper.EVENT_TYPE.ROLE_CREATE) {
				addCreateRoleData(localCache, request, targetIdAttr, roleIdAttr, targetId,performNonRequestCreateOperation,callbackTenantGUID);
			} else if (eType == CallbackHelper.EVENT_TYPE.ROLE_MODIFY) {
				ret = addModifyRoleData(localCache, request, invokeOnChange, targetIdAttr, roleIdAttr);
			} else if (eType == CallbackHelper.EVENT_TYPE.ROLE_ASSIGN || eType == CallbackHelper.EVENT_TYPE.ROLE_REVOKE) {
				ret = addAssignRevokeRoleData(localCache, request, roleIdAttr, targetId, operation, responseAttributes);
			}
			
			if (ret) {
				addPassthroughData(eType, localCache, request, targetId, responseAttributes);
				// Add MT TenantGuid
				addMTTenantGuid(targetId, request, localCache, callbackTenantGUID);
			}
		}
		return ret;
	}

	/**
	 * Same precedence as the status-change variant: the default tenant GUID outside multi-tenancy,
	 * the callback's own GUID when set, and otherwise a lookup through fetchMTTenantGuid using the
	 * cache. Nothing is set when the result is null.
	 */
	private static void addMTTenantGuid(String targetId, BasicRequest request, AsyncHandler.CallbackLocalCache localCache, String callbackTenantGUID) {
		String val = null;
		if (MultiTenancyUtility.isMultiTenancyEnv()) {
			if(callbackTenantGUID==null){
				val = fetchMTTenantGuid(localCache, targetId);
			}else{
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030171");
				val = callbackTenantGUID;
			}
		} else {
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030171");
			val = fetchDefaultTenantGuid();
		}
		if (val != null) {
			Object[] params = { val };
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030174", params);
			request.setTenantGUID(val);
		}
	}

	/**
	 * Like fetchMTTenantGuidForStatusChangeReq, except that the orchestration is fetched from
	 * OrchestrationEngine by the cache's process ID and the entity comes from the cache.
	 * Inter-event data may hold either a single Identity or an Identity array; for an array the
	 * first element supplies the tenant GUID.
	 */
	private static String fetchMTTenantGuid(AsyncHandler.CallbackLocalCache localCache, String targetId) {

		String mTTeantGuidValue = null;
		if (MultiTenancyUtility.isMultiTenancyEnv()) {
			CallbackHelper.EVENT_TYPE eType = localCache.getEventType();
			if (eType == CallbackHelper.EVENT_TYPE.ROLE_DELETE) {
				long orchId = localCache.getProcessId();
				OrchestrationEngine orchEngine = Platform.getService(OrchestrationEngine.class);
				AbstractGenericOrchestration orch = orchEngine.getOrchestration(orchId);

				HashMap<String, Serializable> interEventData = orch.getInterEventData();
				Object obj = interEventData.get(targetId);
				if(obj==null){
					Object[] params = { targetId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030173", params);
					return null;
				}
				
				Identity ident = null;
				
				// The stored data is either an identity array or a single identity
				if (obj instanceof Identity[]) {
					Identity[] identityArray = (Identity[]) obj;
					ident = identityArray[0];
				} else {
					ident = (Identity) obj;
				}
				
				// Fetch the Tenant GUID value from the identity
				mTTeantGuidValue = (String) AsyncHandler.EntityReader.getIdentityAttribute(ident, "Tenant GUID");
				
				if (mTTeantGuidValue == null) {
					Object[] params = { targetId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030172", params);
					return null;
				}
			} else if(eType== CallbackHelper.EVENT_TYPE.USER_DELETE){
				long orchId = localCache.getProcessId();
				OrchestrationEngine orchEngine = Platform.getService(OrchestrationEngine.class);
				AbstractGenericOrchestration orch = orchEngine.getOrchestration(orchId);

				HashMap<String, Serializable> interEventData = orch.getInterEventData();
				Object obj = interEventData.get("CURRENT_USER");
				if(obj==null){
					Object[] params = { targetId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030173", params);
					return null;
				}
				
				Identity ident = null;
				
				// The stored data is either an identity array or a single identity
				if (obj instanceof Identity[]) {
					Identity[] identityArray = (Identity[]) obj;
					ident = identityArray[0];
				} else {
					ident = (Identity) obj;
				}
				
				// Fetch the Tenant GUID value from the identity
				mTTeantGuidValue = (String) AsyncHandler.EntityReader.getIdentityAttribute(ident, "Tenant GUID");
				
				if (mTTeantGuidValue == null) {
					Object[] params = { targetId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030172", params);
					return null;
				}
			} else {
				mTTeantGuidValue = null;
				// Non-delete events take the tenant GUID from the target entity cached for
				// targetId; a missing entity or value returns null.
				Entity entity = localCache.getTargetEntity(targetId) ;
				if (entity == null) {
					Object[] params = { targetId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030175", params);
					return null;
				}

				mTTeantGuidValue = (String) AsyncHandler.EntityReader.getEntityAttribute(entity, "Tenant GUID");
				if (mTTeantGuidValue == null) {
					Object[] params = { targetId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030172", params);

					return null;
				}
			}
		} else {
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030171");
			mTTeantGuidValue = fetchDefaultTenantGuid();
		}
		return mTTeantGuidValue;
	}

	/**
	 * Wraps the identity in the JAXBElement made by the generated ObjectFactory so that it can be
	 * set as the PSO's any content. The SOAP message factory system property is JVM-wide and is
	 * set again on each call. Any exception is printed and null returned.
	 */
	private static JAXBElement<IdentityWithRelations> getIdentityPSO(IdentityWithRelations idr) {
		try {

			System.setProperty("javax.xml.soap.MessageFactory", "weblogic.xml.saaj.MessageFactoryImpl");
			JAXBContext jaxbContext = JAXBContext.newInstance("oracle.iam.wsschema.model.common.pso");
			jaxbContext.createMarshaller();

			ObjectFactory factory = new ObjectFactory();

			JAXBElement<IdentityWithRelations> idj = factory.createIdentityWithRelations(idr);

			return idj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same wrapping as the IdentityWithRelations overload, for a bare pso Identity; on any
	 * exception it prints the trace and returns null.
	 */
	private static JAXBElement<oracle.iam.wsschema.model.common.pso.Identity> getIdentityPSO(oracle.iam.wsschema.model.common.pso.Identity id) {
		try {

			System.setProperty("javax.xml.soap.MessageFactory", "weblogic.xml.saaj.MessageFactoryImpl");
			JAXBContext jaxbContext = JAXBContext.newInstance("oracle.iam.wsschema.model.common.pso");
			jaxbContext.createMarshaller();

			ObjectFactory factory = new ObjectFactory();

			JAXBElement<oracle.iam.wsschema.model.common.pso.Identity> idj = factory.createIdentity(id);

			return idj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Same wrapping for a Role, used by both create-role builders; failures print a trace and
	 * return null.
	 */
	private static JAXBElement<Role> getRolePSO(Role id) {
		try {

			System.setProperty("javax.xml.soap.MessageFactory", "weblogic.xml.saaj.MessageFactoryImpl");
			JAXBContext jaxbContext = JAXBContext.newInstance("oracle.iam.wsschema.model.common.pso");
			jaxbContext.createMarshaller();

			ObjectFactory factory = new ObjectFactory();

			JAXBElement<Role> idj = factory.createRole(id);

			return idj;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds the create-user PSO and caches it. With multi-tenancy and a callback tenant GUID the
	 * identity is cached under DEFAULT_TGUID_USER, otherwise under USER, so the variant whose
	 * Tenant GUID was rewritten is kept apart from the one with the original value. On a cache
	 * miss the identity comes from the event request's first target entity, or from orchestration
	 * parameters when performNonRequestCreateOperation is set. The user's role IDs are then added
	 * and the result replaces the request's RequestData.
	 */
	private static void addCreateUserData(AsyncHandler.CallbackLocalCache localCache, BasicRequest request, String targetId,
			String roleIdAttr, String targetIdAttr, String performNonRequestCreateOperation, String callbackTenantGUID) {
		boolean dedicatedFA = false;
		IdentityWithRelations idr = null;
		// clientMT is true exactly when the callback carries no tenant GUID of its own;
		// dedicatedFA becomes true only when it is false inside a multi-tenant environment.
		boolean clientMT = (callbackTenantGUID==null)?true:false;
		// use the default tenant GUID user when the callback carries its own tenant GUID
		if (MultiTenancyUtility.isMultiTenancyEnv() && !clientMT) {
			idr = (IdentityWithRelations) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.DEFAULT_TGUID_USER);
			dedicatedFA = true;
		}
		
		if(!dedicatedFA){
			idr = (IdentityWithRelations) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER);
		}
		
		// Building runs only on a cache miss; a cached identity is reused as is, with its earlier
		// filtering, manager ID and role GUIDs.
		if (idr == null) {

			if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030062");
			}

			try {
				Request req = localCache.getEventRequest();	
				
				// When performNonRequestCreateOperation is null, the enclosing condition
				// guarantees that req is non-null, so getTargetEntities is reached only with a
				// request. With neither a request nor the flag nothing is built and idr stays
				// null.
				if (req != null || performNonRequestCreateOperation != null) {
					RequestEntity entity = null;
						if (performNonRequestCreateOperation == null){
							List<RequestEntity> entities = req.getTargetEntities();
							int size = entities == null ? 0 : entities.size();
							entity =  size > 0 ? entities.get(0) : null;
						}
						else{	
							Object[] params = { performNonRequestCreateOperation };
							CallbackLogger.LOGGER.log(Level.WARNING,
									"IAM-2030191", params);
							// The entity is synthesised from the orchestration parameters, keyed
							// by the "entityId" parameter, as a "Create User" request entity;
							// without parameters the method logs and returns before setting any
							// request data.
							HashMap orchMap = localCache.getEventOrchParams();
							String entityId=null;
							if(orchMap == null) {		
								Object[] params2 = { performNonRequestCreateOperation, localCache.getProcessId(), localCache.getEventId() };
								CallbackLogger.LOGGER.log(Level.WARNING,
										"IAM-2030192", params2);					
								return;
							}			
							else {
								entityId = (String)orchMap.get("entityId");
								Set<String> userKey = new HashSet<String>();
								userKey.add(entityId);
								List<RequestEntity> reqEnts = Utils.prepareRequestEntity( userKey,orchMap,"Create User",false);								
								int size = reqEnts == null ? 0 : reqEnts.size();
								entity =  size > 0 ? reqEnts.get(0) : null;
								Object[] params3 = { performNonRequestCreateOperation };
								CallbackLogger.LOGGER.log(Level.WARNING,
										"IAM-2030193", params3);
							}
						}
					
					if (entity != null) {
						// The preferred language, when present, becomes the request locale, and
						// the password is cleared so that it is not carried in the payload.
						oracle.iam.wsschema.model.common.pso.Identity id = ObjectTransformer.transformEntityToIdentity(entity);

						// filter some attributes
						String locale = id.getPreferredLanguage();
						if (locale != null) {
							request.setLocale(locale);
						}

						id.setPassword(null);
						UnboundedAttributes uattrs = id.getAttributes();
						if (uattrs != null) {
							List<DsmlAttr> dattrs = uattrs.getAttr();
							List<DsmlAttr> rmAttrs = null;
							if (dattrs != null) {
								// Attributes to drop are collected in rmAttrs and removed after
								// the loop, because removing from dattrs inside the for-each would
								// throw ConcurrentModificationException.
								for (DsmlAttr dattr : dattrs) {
									String name = dattr.getName();
									String uname = name.toUpperCase();
									// The Tenant GUID attribute is handled here and skips the
									// exclusion check. The attributes after it are still
									// checked against the exclusion list.
									if (dedicatedFA && "Tenant GUID".equals(dattr.getName())) {
										if(callbackTenantGUID!=null){ // replace the value with the callback's tenant GUID
											dattr.getValue().clear();
											dattr.getValue().add(callbackTenantGUID);
											continue;
										} else{ // otherwise drop the attribute
											if (rmAttrs == null) {
												rmAttrs = new ArrayList<DsmlAttr>();
											}
											rmAttrs.add(dattr);
											continue;
										}
									}
									 
									
									if (AsyncHandler.attrsToExclude.contains(uname)) {

										if (rmAttrs == null) {
											rmAttrs = new ArrayList<DsmlAttr>();
										}
										rmAttrs.add(dattr);
									}
								}
							}
							if (rmAttrs != null) {
								dattrs.removeAll(rmAttrs);
							}
						}					

						// The manager is held as a key; it is replaced by that manager's value of
						// the target-ID attribute, so a manager reference uses the same identifier
						// scheme as the target GUID.
						String mgrKey = id.getManager();
						String mgrId = null;
						if (mgrKey != null) {
							mgrId = AsyncHandler.EntityReader.getUserTargetId(mgrKey, targetIdAttr);
							id.setManager(mgrId);
						}

						idr = new IdentityWithRelations();
						idr.setIdentity(id);
						
						// The key written here must match the one read at the top of the method,
						// or later calls would rebuild the identity instead of reusing it.
						if(dedicatedFA){
							localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.DEFAULT_TGUID_USER, idr);
						} else{
							localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER, idr);
						}
					}
				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Object[] params = { new Long(localCache.getProcessId()), ex.getMessage() };
				CallbackLogger.LOGGER.log(Level.WARNING, "IAMCALLBACKS-2030032", params);
			}
		}

		List<oracle.iam.identity.rolemgmt.vo.Role> roles = (List<oracle.iam.identity.rolemgmt.vo.Role>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_ROLES);
		Set<String> roleG = null;
		// Role GUIDs are added to an identity that does not carry any yet, whether or not the
		// memberships were already cached by an earlier call.
		if (roles == null) {
			/* Fetch the user memberships only when they are not cached yet. */
			roles = AsyncHandler.getUserMemberships(targetId);
			if (roles != null) {
				localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_ROLES, roles);
			}
		}

		// Testing for an empty role GUID list keeps a cached identity, which is shared across
		// calls, from receiving the same role IDs twice.
		if (roles != null && idr != null && idr.getRoleGUID().isEmpty()) {
			roleG = AsyncHandler.EntityReader.getRoleIDAttrs(roles, roleIdAttr, localCache);
		}

		if (roleG != null) {
			// roleG is only set when an identity exists.
			List<String> ri = idr.getRoleGUID();
			ri.addAll(roleG);
		}

		// The RequestData is replaced, not merged, so anything set on the request's data before
		// this call is dropped.
		JAXBElement<IdentityWithRelations> node = getIdentityPSO(idr);

		PSO pso = new PSO();

		pso.setAny(node);

		RequestData rd = new RequestData();
		rd.setPso(pso);

		request.setRequestData(rd);
	}

	/**
	 * Builds the user-modify payload. The raw modification list is derived once from the
	 * orchestration parameters and cached under USER_MODS; each call then filters it by the
	 * policy's invoke-on-change set and flattens numeric references into a fresh Modifications.
	 * Returns false, leaving the request untouched, when no modification survives.
	 */
	private static boolean addModifyUserData(AsyncHandler.CallbackLocalCache localCache, BasicRequest request,
			Set<String> invokeOnChange, String targetIdAttr, String roleIdAttr, String targetId,
			Set<String> responseAttributes) {
		boolean ret = false;

		List<Modification> cmodlist = (List<Modification>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_MODS);
		if (cmodlist == null) {
			cmodlist = new ArrayList<Modification>();

			HashMap<String, Serializable> orchParams = localCache.getEventOrchParams();
			if (orchParams != null) {
				Set<String> keys = orchParams.keySet();
				Iterator<String> it = keys.iterator();
				while (it.hasNext()) {
					String key = it.next();
					Object val = orchParams.get(key);

					// Each parameter becomes one modification at its mapped identity attribute
					// path: a non-null value gives REPLACE with data filled by
					// setModificationData, and a null value gives DELETE with no values. For
					// example parameters {k1=v, k2=null} yield REPLACE at the mapping of k1 and
					// DELETE at the mapping of k2.
					String mapped = ObjectTransformer.mapIdentityAttribute(key);
					String ucMapped = mapped.toUpperCase();
					// To check whether the attribute need to be fitered or not, taking the mapped identity attribute into account 
					if(ldapAttrsToFilterForModify.contains(ucMapped)) // This condtion is added for LDAP Attributes.
						continue;
					// A parameter is skipped when either its upper-case mapped name or its raw key
					// is in the exclusion list, so an exclusion written in either naming takes
					// effect.
					if (AsyncHandler.attrsToExclude.contains(ucMapped) || AsyncHandler.attrsToExclude.contains(key)) // This condtion is added for excluding system attributes.
						continue;

					if (val != null) {
						Modification mod = new Modification();
						mod.setMode(Mode.REPLACE);
						mod.setPath(mapped == null ? key : mapped);
						AsyncHandler.OrchDataReader.setModificationData(mod, val, localCache);
						
						cmodlist.add(mod);
					} else {
						Modification mod = new Modification();
						mod.setMode(Mode.DELETE);
						mod.setPath(mapped == null ? key : mapped);

						cmodlist.add(mod);
					}
				}

				// An empty list is not cached, so a later call recomputes it from the parameters.
				if (cmodlist.size() > 0)
					localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_MODS, cmodlist);
			}
		}

		// filter and flatten, then set request data
		Modifications mods = new Modifications();
		List<Modification> modlist = mods.getModification();
		for (Modification mod : cmodlist) {
			String attr = mod.getPath();
			String uAttr = attr == null ? null : attr.toUpperCase();

			// invokeOnChange holds upper-case attribute names; null or empty keeps every
			// modification. With {"EMAIL"}, a modification at path "Email" is kept and one at
			// "Title" is skipped.
			if (invokeOnChange != null && invokeOnChange.size() > 0) {
				if (!invokeOnChange.contains(uAttr))
					continue;
			}

			List<String> numVals = mod.getNumber();
			boolean istransAttr = AsyncHandler.EntityReader.isTransformableAttribute(attr);
			// Numeric reference values, such as keys, are replaced by their flattened string
			// values, for example manager or role IDs, in a copy of the Modification. The one
			// shared through the cache keeps its numbers.
			if (numVals != null && numVals.size() > 0 && istransAttr) {
				List<String> refs = AsyncHandler.EntityReader.flattenReferenceValues(attr, numVals, targetIdAttr, roleIdAttr);
				// When flattening yields null, the original modification with its numeric values
				// is sent unchanged.
				if (refs != null) {
					// replace the number vals with the localized values, in a copy: the cached
					// mod keeps its numbers for the next callback
					Modification fmod = new Modification();
					fmod.setMode(mod.getMode());
					fmod.setPath(attr);
					mod = fmod;

					List<LocalizedString> vals = mod.getString();

					for (String ref : refs) {
						LocalizedString lval = new LocalizedString();
						lval.setValue(ref);
						vals.add(lval);
					}
				}
			}
			modlist.add(mod);
		}

		if (modlist.size() > 0)
			ret = true;
		else {
			if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030129");
			}
		}
		if (ret) {
			if (mods != null) {
				RequestData rd = new RequestData();
				rd.setModifications(mods);

				// Response attributes travel as a PSO beside the modifications; addPassthroughData
				// later builds the same PSO for modify events and sets it on this RequestData
				// again.
				PSO pso = addResponseAttributes(targetId, responseAttributes);

				if (pso != null)
					rd.setPso(pso);

				request.setRequestData(rd);
			}
		}
		return ret;
	}

	/**
	 * Builds the create-role PSO and caches it, like addCreateUserData: under DEFAULT_TGUID_ROLE
	 * when multi-tenancy and a callback tenant GUID apply, otherwise under ROLE. Reference
	 * attributes are flattened in place, and an "MT Role Name" attribute is added from the target
	 * entity when the transformed role lacks one.
	 */
	private static void addCreateRoleData(AsyncHandler.CallbackLocalCache localCache, BasicRequest request, String targetIdAttr,
			String roleIdAttr, String targetId, String performNonRequestCreateOperation, String callbackTenantGUID) {
		Role idr = null;
        boolean dedicatedFA = false;
		boolean clientMT = (callbackTenantGUID==null)?true:false;
		// ROLE is read first and then replaced by the DEFAULT_TGUID_ROLE lookup in dedicated mode,
		// so in that mode only the dedicated entry counts.
		idr = (Role) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE);
		// use the default tenant GUID role when the callback carries its own tenant GUID
		if (MultiTenancyUtility.isMultiTenancyEnv() && !clientMT) {
			idr = (Role) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.DEFAULT_TGUID_ROLE);  
			dedicatedFA = true;
		}
		
		if (idr == null) {
			try {
				Request req = localCache.getEventRequest();
				List<RequestEntity> entities = null;
				RequestEntity entity = null;

				// Same source choice as for users: the request's target entities, or a "Create
				// Role" entity synthesised from orchestration parameters keyed by "entityId" when
				// performNonRequestCreateOperation is set; without parameters the method returns
				// before setting request data.
				if (req != null || performNonRequestCreateOperation != null) {
					if (performNonRequestCreateOperation == null) {
						entities = req.getTargetEntities();
					} else {
						Object[] params = { performNonRequestCreateOperation };
						CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030194",
								params);
						HashMap orchMap = localCache.getEventOrchParams();
						String entityId = null;
						if (orchMap == null) {
							Object[] params2 = { performNonRequestCreateOperation, localCache.getProcessId(),
									localCache.getEventId() };
							CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030195", params2);
							return;
						} else {
							entityId = (String) orchMap.get("entityId");
							Set<String> roleKey = new HashSet<String>();
							roleKey.add(entityId);
							entities = Utils.prepareRequestEntity(roleKey, orchMap, "Create Role", false);
							Object[] params3 = { performNonRequestCreateOperation };
							CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030196",
									params3);
						}
					}
					if (entities != null) {
						entity = entities.size() > 0 ? entities.get(0) : null;
						if (entity != null) {
							idr = ObjectTransformer.transformEntityToRole(entity);

							// filter and flatten
							UnboundedAttributes uattrs = idr.getAttributes();
							boolean mTRoleNamePresent = false;
							if (uattrs != null) {
								List<DsmlAttr> dattrs = uattrs.getAttr();
								DsmlAttr removeAttr = null;
								if (dattrs != null) {
									for (DsmlAttr dattr : dattrs) {
										String name = dattr.getName();
									
										// The name match here ignores case, and only one Tenant
										// GUID attribute to drop is remembered, in removeAttr.
										if (dedicatedFA && name.equalsIgnoreCase("Tenant GUID")) {
											if(callbackTenantGUID!=null){ // replace the value with the callback's tenant GUID
												dattr.getValue().clear();
												dattr.getValue().add(callbackTenantGUID);
											} else{ // otherwise drop the attribute
												removeAttr = dattr;
											}
										} 
										if(name.equalsIgnoreCase("MT Role Name")){
											mTRoleNamePresent = true;
										}
										// For transformable attributes the value list is cleared
										// and refilled with the flattened values in place, so the
										// cached role carries the flattened form; a null result
										// keeps the original values.
										List<String> dvalues = dattr.getValue();
										boolean istransAttr = AsyncHandler.EntityReader.isTransformableAttribute(name);
										if (istransAttr) {
											List<String> values = AsyncHandler.EntityReader.flattenReferenceValues(name, dvalues,
													targetIdAttr, roleIdAttr);
											if (values != null) {
												dvalues.clear();
												dvalues.addAll(values);
											}
										}
									}
                                        // processMTRoleName runs after the loop because it may
                                        // append to dattrs, which the for-each is iterating.
                                        processMTRoleName(mTRoleNamePresent, targetId, localCache , dattrs);
									
								}
								// The Tenant GUID attribute is removed only after the loop and
								// after processMTRoleName, for the same reason.
								if (removeAttr != null) {
									dattrs.remove(removeAttr);
								}
							}
				
							if(dedicatedFA){
								localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.DEFAULT_TGUID_ROLE, idr);
							} else{
								localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE, idr);
							}
						}
					}

				}
			} catch (Exception ex) {
				ex.printStackTrace();
				Object[] params = { new Long(localCache.getProcessId()), ex.getMessage() };
				CallbackLogger.LOGGER.log(Level.WARNING, "IAMCALLBACKS-2030032", params);
			}

		}

		// As for users, the request's RequestData is replaced wholesale by one holding the wrapped
		// role.
		JAXBElement<Role> node = getRolePSO(idr);

		PSO pso = new PSO();
		pso.setAny(node);
		RequestData rd = new RequestData();
		rd.setPso(pso);

		request.setRequestData(rd);
	}

	/**
	 * Appends "MT Role Name" only when the role lacks it and the cached target entity has a
	 * non-null value; the attribute object is created first but added to dattrs only in that case.
	 * Each of the four outcomes logs its own debug message.
	 */
	private static void processMTRoleName(boolean mTRoleNamePresent, String targetId,
			AsyncHandler.CallbackLocalCache localCache, List<DsmlAttr> dattrs) {
		if (!mTRoleNamePresent) {
			DsmlAttr dsmlAttr = new DsmlAttr();
			dsmlAttr.setName("MT Role Name");
			Entity ent = localCache.getTargetEntity(targetId);
			if (ent != null) {
				String mTRoleNameValue = (String) AsyncHandler.EntityReader.getEntityAttribute(ent, "MT Role Name");
				if (mTRoleNameValue != null) {
					dsmlAttr.getValue().add(mTRoleNameValue);
					dattrs.add(dsmlAttr);
					Object[] params = { mTRoleNameValue, targetId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030182", params);

				} else {

					Object[] params = { targetId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030181", params);

				}

			} else {
				Object[] params = { targetId };
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030180", params);

			}

		} else {
			Object[] params = { targetId };
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030183", params);

		}

		
	}

	/**
	 * Same flow as addModifyUserData, with role attribute mapping and the ROLE_MODS cache key, but
	 * with no exclusion-list filter and no response-attribute PSO.
	 */
	private static boolean addModifyRoleData(AsyncHandler.CallbackLocalCache localCache, BasicRequest request,
			Set<String> invokeOnChange, String targetIdAttr, String roleIdAttr) {
		boolean ret = false;
		// Only a call that finds no cached list builds one; later calls read the same list, and
		// the loop below copies any modification it changes rather than editing it.
		List<Modification> cmodlist = (List<Modification>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_MODS);
		if (cmodlist == null) {
			cmodlist = new ArrayList<Modification>();

			HashMap<String, Serializable> orchParams = localCache.getEventOrchParams();
			if (orchParams != null) {
				Set<String> keys = orchParams.keySet();
				Iterator<String> it = keys.iterator();
				while (it.hasNext()) {
					String key = it.next();
					Object val = orchParams.get(key);

					// Each parameter maps to a role attribute path; a non-null value gives REPLACE
					// and a null value gives DELETE, as for users.
					String mapped = ObjectTransformer.mapRoleAttribute(key);
					String ucMapped = mapped.toUpperCase();
					// To check whether the attribute need to be fitered or not, taking the mapped role attribute into account 
					if(ldapAttrsToFilterForModify.contains(ucMapped)) // This condtion is added to exclude with LDAP Attributes, excluding system attributes here for role is not required
						continue;
					if (val != null) {
						Modification mod = new Modification();
						mod.setMode(Mode.REPLACE);
						mod.setPath(mapped == null ? key : mapped);
						AsyncHandler.OrchDataReader.setModificationData(mod, val, localCache);
						cmodlist.add(mod);
					} else {
						Modification mod = new Modification();
						mod.setMode(Mode.DELETE);
						mod.setPath(mapped == null ? key : mapped);

						cmodlist.add(mod);
					}
				}

				if (cmodlist.size() > 0)
					localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_MODS, cmodlist);
			}
		}

		// filter and flatten, then set request data
		Modifications mods = new Modifications();
		List<Modification> modlist = mods.getModification();
		for (Modification mod : cmodlist) {
			String attr = mod.getPath();
			String uAttr = attr == null ? null : attr.toUpperCase();

			// Same invoke-on-change rule as for users: upper-case names, and an empty or null set
			// keeps every modification.
			if (invokeOnChange != null && invokeOnChange.size() > 0) {
				if (!invokeOnChange.contains(uAttr))
					continue;
			}
			List<String> numVals = mod.getNumber();
			boolean istransAttr = AsyncHandler.EntityReader.isTransformableAttribute(attr);
			if (numVals != null && numVals.size() > 0 && istransAttr) {
				// flatten the reference values
				List<String> refs = AsyncHandler.EntityReader.flattenReferenceValues(attr, numVals, targetIdAttr, roleIdAttr);
				// A null result from flattening leaves the original numeric modification in the
				// payload.
				if (refs != null) {
					// replace the number vals with the localized values, in a copy: the cached
					// mod keeps its numbers for the next callback
					Modification fmod = new Modification();
					fmod.setMode(mod.getMode());
					fmod.setPath(attr);
					mod = fmod;

					List<LocalizedString> vals = mod.getString();

					for (String ref : refs) {
						LocalizedString lval = new LocalizedString();
						lval.setValue(ref);
						vals.add(lval);
					}
				}
			}
			modlist.add(mod);
		}

		if (modlist.size() > 0)
			ret = true;
		else {
			if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030129");
			}
		}

		if (ret) {
			if (mods != null) {
				RequestData rd = new RequestData();
				rd.setModifications(mods);

				request.setRequestData(rd);
			}
		}

		return ret;

	}

	/**
	 * Keeps the policies that apply to the role memberships in userRoleMap; an empty map returns
	 * an empty list. A policy without filters, or without a memberOf/in filter, is kept. One with
	 * such a filter is kept when a role of the first user in the map has a "Role Name" among the
	 * filter values, or when a RoleManager membership query finds a match for some user in the
	 * map.
	 */
	public static List<ApplicableCallbacks> filterPolicies(List<ApplicableCallbacks> policies, HashMap<String,Set<String>> userRoleMap,
			AsyncHandler.CallbackLocalCache localCache) {

		List<ApplicableCallbacks> filtered = new ArrayList<ApplicableCallbacks>();
		Set<String> roleKeys = null;
		// Filter the policies for roles that the user belongs to.
		if (userRoleMap.size() > 0) {
			// Only the first key in the HashMap's iteration order is used, and that order is
			// unspecified; with several users the direct role check covers just one of them.
			String firstId = userRoleMap.keySet().iterator().next();
			roleKeys = userRoleMap.get(firstId);
		
			if (policies == null || policies.size() == 0 || roleKeys == null || roleKeys.size() == 0) {
				return filtered;
			}
		
			Set<String> attrs = null;
			// The role ID attribute set may be the one held in the shared cache, so "Role Name" is
			// added to that same set and removed again at the end only if this call added it.
			if (localCache != null) {
				attrs = (Set<String>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_ID_ATTRIBUTES);
			}
			if (attrs == null) {
				attrs = new HashSet<String>();
			}
			boolean added = false;
			if (attrs.isEmpty() || !attrs.contains("Role Name")) {
				attrs.add("Role Name");
				added = true;
			}

			boolean matched = false;
			for (ApplicableCallbacks acpol : policies) {
				List<FilterAttribute> filters = acpol.getFilters();
				if (filters == null || filters.size() == 0) {
					filtered.add(acpol);
					continue;
				}

				boolean polAdded = false;
				for (FilterAttribute filter : filters) {
					// The filter counts only for attribute memberOf with operation value in, both
					// compared without case.
					if (filter != null && "memberOf".equalsIgnoreCase(filter.getAttrname())
							&& "in".equalsIgnoreCase(filter.getOperation().value())) {
						Identity role;
						List<String> values = filter.getValues();
						polAdded = true;

						// A memberOf/in filter with no values marks the policy as filtered without
						// matching it, so such a policy is dropped unless another filter adds it.
						if (values == null || values.size() == 0) {
							continue;
						}

						for (String key : roleKeys) {
							// getRoleData returns the cached role or fetches it with the attribute
							// set above, which now includes "Role Name".
							role = getRoleData(localCache, attrs, key);
							if (role == null) {
								continue;
							}

							Object roleName = role.getAttribute("Role Name");
							if ((roleName != null) && values.contains(roleName)) {
								filtered.add(acpol);
								matched = true;
								break;
							}
						}

						// When no cached role name matched, each user in the map is checked
						// through checkIsUserInRoles, which asks RoleManager for memberships.
						if (!matched && userRoleMap != null) {
							for( String userId : userRoleMap.keySet()){
								matched = checkIsUserInRoles(userId, null, filter.getValues(), localCache);
								// add the policy when the user's role memberships match the 'IN' filter
								if (matched) {
									filtered.add(acpol);
									break;
								}
								
							}
						}
					}
				}

				// Policies whose filters include no memberOf/in condition are kept
				// unconditionally.
				if (!polAdded) {
					filtered.add(acpol);
				}
			}

			if (added) {
				attrs.remove("Role Name");
			}

		}
		return filtered;
	}

	/**
	 * Builds one memberOf Modification listing role IDs for the roles in USER_ROLE_MAP for
	 * targetId. Role details are cached per key, and the list of roles outside excluded categories
	 * is cached under ROLE_ENTITIES, so later calls reuse both. The mode is ADD for a create,
	 * DELETE for a delete and REPLACE otherwise. Returns true only when at least one role ID was
	 * added.
	 */
	private static boolean addAssignRevokeRoleData(AsyncHandler.CallbackLocalCache localCache, BasicRequest request,
			String roleIdAttr, String targetId, String operation, Set<String> responseAttributes) {
		boolean ret = false;
		
		RoleManager em = Platform.getService(RoleManager.class);
		List<oracle.iam.identity.vo.Identity> roleEntities = (List<Identity>)localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_ENTITIES);
		try {
			HashMap<String, Set<String>> usrRoleMap = (HashMap<String, Set<String>>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_ROLE_MAP);
			Set<String> roleKeys = usrRoleMap.get(targetId);
			
			// The role list is built only when none is cached and the target has role keys.
			if (roleEntities == null && roleKeys != null && roleKeys.size() > 0) {
				Set<String> attrs = (Set<String>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_ID_ATTRIBUTES);
				Identity role = null;
				roleEntities = new ArrayList<Identity>();
				for (String key : roleKeys) {
					role = localCache.getRoleEntity(key);
					if (role == null) {
						// Roles not yet cached are fetched with the cached ROLE_ID_ATTRIBUTES set
						// and stored for later lookups.
						role = em.getDetails(key, attrs);
						localCache.putRoleEntity(key, role);
					}
					
					// Roles whose category key the cache marks as excluded stay out of the list
					// but remain in the per-key role cache.
					Object obj = AsyncHandler.EntityReader.getIdentityAttribute(role, RoleManagerConstants.RoleAttributeName.CATEGORY_KEY.getId());
					String rcKey = obj == null ? null : obj.toString();
					if (rcKey != null && localCache.isRoleCategoryExcluded(rcKey)) {
						continue;
					}
					roleEntities.add(role);
				}

				localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_ENTITIES, roleEntities);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			Object[] params = { new Long(localCache.getProcessId()), ex.getMessage() };
			CallbackLogger.LOGGER.log(Level.WARNING, "IAMCALLBACKS-2030032", params);
		}

		if (roleEntities != null && roleEntities.size() > 0) {
			Modifications mods = new Modifications();
			List<Modification> modlist = mods.getModification();
			Modification mod = new Modification();
			mod.setPath(MEMBER_OF_ATTR);

			if (CallbackHelper.isOperationCreate(operation)) {
				mod.setMode(Mode.ADD);
			} else if ("DELETE".equalsIgnoreCase(operation)) {
				mod.setMode(Mode.DELETE);
			} else {// update
				mod.setMode(Mode.REPLACE);
			}

			List<LocalizedString> vals = mod.getString();

			// The default locale is fetched once and cached; a failure is logged at debug level
			// and leaves it null.
			String defaultLocale = (String) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.DEFAULT_LOCALE);
			if(defaultLocale == null){
				try{
					defaultLocale = oracle.iam.platform.utils.LocaleUtil.getDefaultLocaleCode();
					if(defaultLocale != null){
						localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.DEFAULT_LOCALE, defaultLocale);
					}
				} catch (Exception ex){
					if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030112");
					}
				}
			}
			for (Identity role : roleEntities) {
				
				try {
					// For a create, roles the user does not hold are skipped, and for a delete,
					// roles still held are skipped, so only roles whose current grant state agrees
					// with the operation are listed. If the check throws, a warning is logged and
					// the role is still included.
					boolean agor = em.isRoleGranted(role.getEntityId(), targetId, true);
					
					// skip roles whose grant state does not match the operation
					if (CallbackHelper.isOperationCreate(operation) && !agor)
						continue;
					else if ("DELETE".equalsIgnoreCase(operation) && agor)
						continue;
					
				} catch (Exception ex) {
					Object[] params = { role.getEntityId(), targetId, ex.getMessage() };
					CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030125", params);
				}

				Object obj = AsyncHandler.EntityReader.getIdentityAttribute(role, roleIdAttr);
				// Roles without a value for roleIdAttr are left out.
				String roleId = obj == null ? null : LocaleUtil.getStringValue(obj);
				if (roleId == null)
					continue;
				LocalizedString lstr = new LocalizedString();
				
				// When the attribute value is a HashMap, the string sent is tagged with the cached
				// default locale; other values carry no locale.
				boolean mls = obj instanceof HashMap;
				if(mls){
					lstr.setLocale(defaultLocale);
				}
				lstr.setValue(roleId);

				vals.add(lstr);

				if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
					Object[] params = { roleId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030069", params);
				}
			}

			// Nothing is set on the request when every role was skipped, and the method then
			// returns false.
			if (vals.size() > 0) {
				modlist.add(mod);

				if (modlist.size() > 0) {
					RequestData rd = new RequestData();
					rd.setModifications(mods);

					// Response attributes may also added to the existing modifications-PSO combination.
					PSO pso = addResponseAttributes(targetId, responseAttributes);

					if (pso != null)
						rd.setPso(pso);

					request.setRequestData(rd);
					ret = true;
				}
			}
		}
		return ret;
	}

	/**
	 * Returns null when no response attributes are requested or when any step throws. Otherwise it
	 * reads those attributes of user targetId from UserManager, copies each non-null value as a
	 * string into a new RequestEntity, and converts that entity into an identity PSO; requested
	 * attributes without a value are left out.
	 */
	private static PSO addResponseAttributes(String targetId, Set<String> responseAttributes) {
		PSO pso = null;

		if (responseAttributes != null && responseAttributes.size() > 0) {
			RequestEntity entity = new RequestEntity();
			try {
				UserManager um = Platform.getService(UserManager.class);
				User details = um.getDetails(targetId, responseAttributes, false);
				List<RequestEntityAttribute> attributes = entity.getEntityData();
				HashMap<String, Object> userAttributes = details.getAttributes();

				if (attributes != null && userAttributes.size() > 0) {
					for (String respAttr : responseAttributes) {
						Serializable value = (Serializable) userAttributes.get(respAttr);

						if (value != null) {
							RequestEntityAttribute reb = new RequestEntityAttribute();
							reb.setName(respAttr);
							// Concatenation with an empty string stores the value's string form,
							// so a Long 42 becomes "42".
							reb.setValue(value + "");
							attributes.add(reb);
						}
					}
				}

				oracle.iam.wsschema.model.common.pso.Identity entityToIdentity = ObjectTransformer
						.transformEntityToIdentity(entity);
				IdentityWithRelations identityRelations = new IdentityWithRelations();
				identityRelations.setIdentity(entityToIdentity);

				JAXBElement<IdentityWithRelations> node = getIdentityPSO(identityRelations);
				pso = new PSO();

				pso.setAny(node);

			} catch (Exception ex) {
				ex.printStackTrace();
			}

		}

		return pso;
	}

	/**
	 * Looks for operational data first in the event request's first target entity, matching
	 * ANY_OPERATIONAL_DATA without case and stopping at the first match, then in the orchestration
	 * parameters; only String or char[] values are used. It then adds the response-attribute PSO
	 * for events other than user or role create and delete, and finally a PluginData carrying the
	 * operational data, creating the RequestData when the request has none.
	 */
	private static void addPassthroughData(CallbackHelper.EVENT_TYPE eType,AsyncHandler.CallbackLocalCache localCache,  BasicRequest request, String targetId,
			Set<String> responseAttributes) {
		char opVal[] = null;
		try {
			if (localCache != null && request != null) {
				Request req = localCache.getEventRequest();
				if (req != null) {
					List<RequestEntity> entities = req.getTargetEntities();
					int size = entities == null ? 0 : entities.size();
					RequestEntity entity = size > 0 ? entities.get(0) : null;
					if (entity != null) {
						List<RequestEntityAttribute> attributes = entity.getEntityData();
						for (RequestEntityAttribute attr : attributes) {
							String attrName = attr.getName();
							if (ANY_OPERATIONAL_DATA.equalsIgnoreCase(attrName)) {
								Object val = attr.getValue();
								if (val instanceof String) {
									String strVal = val.toString();
									opVal = strVal.toCharArray();
								} else if (val instanceof char[]) {
									opVal = (char[]) val;
								}
								
								break;
							}
						}
					}
				}
				
				// Orchestration parameters are consulted only when the request entity gave no
				// usable value.
				if (opVal == null) {
					HashMap<String, Serializable> orchParams = localCache.getEventOrchParams();
					if (orchParams != null) {
						Object val = orchParams.get(ANY_OPERATIONAL_DATA);
						if (val != null) {
							if (val instanceof String) {
								String strVal = val.toString();
								opVal = strVal.toCharArray();
							} else if (val instanceof char[]) {
								opVal = (char[]) val;
							}
						}
					}
				}
				
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		PSO pso = null;
		// response attributes are not added for create and delete events
		if (eType != CallbackHelper.EVENT_TYPE.USER_DELETE && eType != CallbackHelper.EVENT_TYPE.USER_CREATE && eType != CallbackHelper.EVENT_TYPE.ROLE_CREATE && eType != CallbackHelper.EVENT_TYPE.ROLE_DELETE) {
			// The PSO set here replaces any PSO already on the RequestData, such as the one added
			// by addModifyUserData.
			pso = addResponseAttributes(targetId, responseAttributes);

			if (pso != null) {
				RequestData reqData = request.getRequestData();
				if (reqData == null) {
					reqData = new RequestData();
					request.setRequestData(reqData);
				}

				reqData.setPso(pso);
			}
		}

		if (opVal != null) {
			RequestData reqData = request.getRequestData();
			if (reqData == null) {
				reqData = new RequestData();
				request.setRequestData(reqData);
			}

			// Any PluginData already on the RequestData is replaced by this one.
			PluginData pData = new PluginData();
			pData.setOperationalData(new String(opVal));
			reqData.setPluginData(pData);
		}

	}
	
	private static void addPassthroughData(Request req, AsyncHandler.CallbackLocalCache localCache,  BasicRequest request, HashMap<String, Serializable> orchParams) {
		char opVal[] = null;
		try {
			if (localCache != null && request != null) {
				if (req != null) {
					List<RequestEntity> entities = req.getTargetEntities();
					int size = entities == null ? 0 : entities.size();
					RequestEntity entity = size > 0 ? entities.get(0) : null;
					if (entity != null) {
						List<RequestEntityAttribute> attributes = entity.getEntityData();
						for (RequestEntityAttribute attr : attributes) {
							String attrName = attr.getName();
							if (ANY_OPERATIONAL_DATA.equalsIgnoreCase(attrName)) {
								Object val = attr.getValue();
								if (val instanceof String) {
									String strVal = val.toString();
									opVal = strVal.toCharArray();
								} else if (val instanceof char[]) {
									opVal = (char[]) val;
								}
								
								break;
							}
						}
					}
				}
				
				if (opVal == null && orchParams != null) {
					Object val = orchParams.get(ANY_OPERATIONAL_DATA);
					if (val != null) {
						if (val instanceof String) {
							String strVal = val.toString();
							opVal = strVal.toCharArray();
						} else if (val instanceof char[]) {
							opVal = (char[]) val;
						}
					}
				}
				
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		 
	}
	
	private static void addPassthroughData(AsyncHandler.CallbackLocalCache localCache,  BasicRequest request) {
		
			HashMap<String, Serializable> orchParams = localCache.getEventOrchParams();
			Request req = localCache.getEventRequest();
			
			addPassthroughData(req, localCache, request, orchParams);
	}

	//================================PostDirect callback methods===============================
	
	public static boolean populateRequestDataToPostRequest(Request request, BasicRequest req, String tid, String tguid,
			String ttype, String operation, String locale, AsyncHandler.CallbackLocalCache localCache, ApplicableCallbacks apol, String tenantGUID) {
		
		// Direct-post counterpart of requestDataToPostRequest: the payload comes from the given
		// Request, no role-membership filter runs, the request ID is taken from that Request, and
		// the tenant GUID is the one passed in. A null req returns false at once.
		if (req == null)
			return false;

		boolean ret = true;
		String wsdlTarget = mapTargetTypeToWSDLTarget(ttype, operation);
		Operation wsdlOp = mapOperationToWSDLOperation(ttype, operation);

		String roleAttr = apol == null ? CallbackHelper.getDefaultTargetGUIDAttribute(ttype)
				: apol.getRoleIDAttributeName();
		String attr = apol == null ? CallbackHelper.getDefaultTargetGUIDAttribute(ttype)
				: apol.getTargetIDAttributeName();
		String polName = apol == null ? null : apol.getPolicyName();

		if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
			Object[] params = { polName, attr, roleAttr };
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030060", params);
		}

		// The callback tenant GUID argument is passed as null, so in a multi-tenant environment
		// only the tenantGUID parameter can set the request's tenant.
		boolean added = addDirectIDStoreRequestData(request, localCache, req, roleAttr, attr,
				apol.getInvokeOnChange(), tid, operation, null, tenantGUID);

		if (!added)
			return false;

		req.setOperation(wsdlOp);
		if (req.getLocale() == null) {
			req.setLocale(locale);
		}
		req.setTargetType(wsdlTarget);
		req.setRequestID(request.getRequestID());

		// setTargetGuid value exists in BasicRequest
		String reqguid = null;
		// A non-default target ID attribute is read from an entity fetched afresh by
		// CallbackHelper.getEntityFromId with only that attribute requested; any exception is
		// printed and the GUID stays null, making the method return false.
		if (attr == null || attr.equalsIgnoreCase(CallbackHelper.getDefaultTargetGUIDAttribute())) {
			reqguid = tguid;
		} else {
			try {
				// read the target id attribute from the stored entity
				Set<String> attrs = new HashSet<String>();
				attrs.add(attr);
				Entity entity = CallbackHelper.getEntityFromId(ttype, tid, attrs);
				if (entity != null) {
					Object obj = AsyncHandler.EntityReader.getEntityAttribute(entity, attr);
					String value = obj == null ? null : LocaleUtil.getStringValue(obj);
					reqguid = value;
				}
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		if (reqguid != null) {
			req.setTargetGUID(reqguid);
		} else {
			ret = false;
		}

		if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
			Object[] params = { reqguid };
			CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
					"IAM-2030061", params);
		}

		return ret;
	}
	

	
	/**
	 * Same dispatch as addRequestData, but the builders read the given Request and no response
	 * attributes are added. Tenant GUID: the default outside multi-tenancy; inside it, tenantGUID
	 * when no callback GUID is given, else the callback GUID; with both null the tenant field is
	 * not set.
	 */
	private static boolean addDirectIDStoreRequestData(Request req, AsyncHandler.CallbackLocalCache localCache, BasicRequest request, String roleIdAttr,
			String targetIdAttr, Set<String> invokeOnChange, String targetId, String operation, String callbackTenantGUID, String tenantGUID) {
		boolean ret = true;
		if ((localCache == null) || (request == null))
			ret = false;
		else {
			
			CallbackHelper.EVENT_TYPE eType = localCache.getEventType();
			if (eType == CallbackHelper.EVENT_TYPE.USER_CREATE) {
				addDirectIDStoreCreateUserData(req, localCache, request, targetId, roleIdAttr, targetIdAttr);
			} else if (eType == CallbackHelper.EVENT_TYPE.USER_MODIFY) {
				ret = addDirectIDStoreModifyUserData(req, localCache, request, invokeOnChange, targetIdAttr, roleIdAttr);
			} else if (eType == CallbackHelper.EVENT_TYPE.ROLE_CREATE) {
				addDirectIDStoreCreateRoleData(req, localCache, request, targetIdAttr, roleIdAttr, targetId);
			} else if (eType == CallbackHelper.EVENT_TYPE.ROLE_MODIFY) {
				ret = addDirectIDStoreModifyRoleData(localCache, request, invokeOnChange, targetIdAttr, roleIdAttr);
			} else if (eType == CallbackHelper.EVENT_TYPE.ROLE_ASSIGN || eType == CallbackHelper.EVENT_TYPE.ROLE_REVOKE) {
				ret = addDirectIDStoreAssignRevokeRoleData(localCache, request, roleIdAttr, targetId, operation);
			}
			
			if (ret) {
				addPassthroughData(req, localCache, request, null);
				
				if(!MultiTenancyUtility.isMultiTenancyEnv()){
					request.setTenantGUID(fetchDefaultTenantGuid());
				} else if (tenantGUID!=null && callbackTenantGUID==null){
					request.setTenantGUID(tenantGUID);
				} else if (callbackTenantGUID != null){
					request.setTenantGUID(callbackTenantGUID);
				}
			}
		}
		return ret;
	}
	
	/**
	 * Direct-post create-user payload: the identity comes from the given Request's first target
	 * entity, excluded attributes are removed, the password is cleared and the manager key
	 * translated, and the result is cached under USER with no Tenant GUID handling.
	 */
	private static void addDirectIDStoreCreateUserData(Request req, AsyncHandler.CallbackLocalCache localCache, BasicRequest request, String targetId,
			String roleIdAttr, String targetIdAttr) {
		
		IdentityWithRelations idr = (IdentityWithRelations) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER);
		
		if (idr == null) {

			if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030062");
			}

			try {
				RequestEntity entity = null;
				List<RequestEntity> entities = req.getTargetEntities();
				int size = entities == null ? 0 : entities.size();
				entity =  size > 0 ? entities.get(0) : null;
					
				if (entity != null) {
					// Same filtering as addCreateUserData, except that no Tenant GUID attribute is
					// rewritten or dropped.
					oracle.iam.wsschema.model.common.pso.Identity id = ObjectTransformer.transformEntityToIdentity(entity);

					// filter some attributes
					String locale = id.getPreferredLanguage();
					if (locale != null) {
						request.setLocale(locale);
					}

					id.setPassword(null);
					UnboundedAttributes uattrs = id.getAttributes();
					if (uattrs != null) {
						List<DsmlAttr> dattrs = uattrs.getAttr();
						List<DsmlAttr> rmAttrs = null;
						if (dattrs != null) {
							for (DsmlAttr dattr : dattrs) {
								String name = dattr.getName();
								String uname = name.toUpperCase();
								if (AsyncHandler.attrsToExclude.contains(uname)) {

									if (rmAttrs == null) {
										rmAttrs = new ArrayList<DsmlAttr>();
									}
									rmAttrs.add(dattr);
								}
							}
						}
						if (rmAttrs != null) {
							dattrs.removeAll(rmAttrs);
						}
					}

					String mgrKey = id.getManager();
					String mgrId = null;
					if (mgrKey != null) {
						mgrId = AsyncHandler.EntityReader.getUserTargetId(mgrKey, targetIdAttr);
						id.setManager(mgrId);
					}

					idr = new IdentityWithRelations();
					idr.setIdentity(id);
					localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER, idr);
				}
				
			} catch (Exception ex) {
				ex.printStackTrace();
				Object[] params = { new Long(localCache.getProcessId()), ex.getMessage() };
				CallbackLogger.LOGGER.log(Level.WARNING, "IAMCALLBACKS-2030032", params);
			}
		}

		List<oracle.iam.identity.rolemgmt.vo.Role> roles = (List<oracle.iam.identity.rolemgmt.vo.Role>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_ROLES);
		Set<String> roleG = null;
		// Role IDs are attached only on the call that first loads the memberships into USER_ROLES;
		// a later call finds the list cached, adds nothing, and relies on the cached identity
		// already holding them.
		if (roles == null) {
			/* Fetch the user memberships only when they are not cached yet. */
			roles = AsyncHandler.getUserMemberships(targetId);
			if (roles != null) {
				localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_ROLES, roles);
				roleG = AsyncHandler.EntityReader.getRoleIDAttrs(roles, roleIdAttr, localCache);
			}
		}

		if (roleG != null) {
			List<String> ri = idr.getRoleGUID();
			ri.addAll(roleG);
		}

		JAXBElement<IdentityWithRelations> node = getIdentityPSO(idr);

		PSO pso = new PSO();
		pso.setAny(node);
		RequestData rd = new RequestData();
		rd.setPso(pso);

		request.setRequestData(rd);

	}

	/**
	 * Direct-post user modify: the raw modifications come from the given Request's first target
	 * entity attributes instead of orchestration parameters, and are cached under USER_MODS, the
	 * key addModifyUserData also uses. No response-attribute PSO is attached.
	 */
	private static boolean addDirectIDStoreModifyUserData(Request req, AsyncHandler.CallbackLocalCache localCache, BasicRequest request,
			Set<String> invokeOnChange, String targetIdAttr, String roleIdAttr) {
		
		boolean ret = false;
		List<Modification> cmodlist = (List<Modification>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_MODS);
		if (cmodlist == null) {
			cmodlist = new ArrayList<Modification>();
			// Requires the Request to carry at least one target entity; get(0) throws on an empty
			// list.
			RequestEntity entity = req.getTargetEntities().get(0);
			List<RequestEntityAttribute> attrs = entity.getEntityData();
			if(attrs != null){
				for(RequestEntityAttribute rEntityAttr : attrs ){
					String key = rEntityAttr.getName();
					Object val = rEntityAttr.getValue();

					String mapped = ObjectTransformer.mapIdentityAttribute(key);
					String ucMapped = mapped.toUpperCase();
					// To check whether the attribute need to be fitered or not, taking the mapped identity attribute into account 
					if(ldapAttrsToFilterForModify.contains(ucMapped)) // This condtion is added for LDAP Attributes.
						continue;
					if (AsyncHandler.attrsToExclude.contains(ucMapped) || AsyncHandler.attrsToExclude.contains(key)) // This condtion is added for excluding system attributes.
						continue;
					
					if (val != null) {
						Modification mod = new Modification();
						mod.setMode(Mode.REPLACE);
						mod.setPath(mapped == null ? key : mapped);
						AsyncHandler.OrchDataReader.setModificationData(mod, val, localCache);
						
						cmodlist.add(mod);
					} else {
						Modification mod = new Modification();
						mod.setMode(Mode.DELETE);
						mod.setPath(mapped == null ? key : mapped);

						cmodlist.add(mod);
					}
				}

				if (cmodlist.size() > 0)
					localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_MODS, cmodlist);
			}
		}
		// filter and flatten, then set request data
		Modifications mods = new Modifications();
		List<Modification> modlist = mods.getModification();
		for (Modification mod : cmodlist) {
			String attr = mod.getPath();
			String uAttr = attr == null ? null : attr.toUpperCase();

			if (invokeOnChange != null && invokeOnChange.size() > 0) {
				if (!invokeOnChange.contains(uAttr))
					continue;
			}

			List<String> numVals = mod.getNumber();
			boolean istransAttr = AsyncHandler.EntityReader.isTransformableAttribute(attr);
			if (numVals != null && numVals.size() > 0 && istransAttr) {
				List<String> refs = AsyncHandler.EntityReader.flattenReferenceValues(attr, numVals, targetIdAttr, roleIdAttr);
				if (refs != null) {
					// replace the number vals with the localized values, in a copy: the cached
					// mod keeps its numbers for the next callback
					Modification fmod = new Modification();
					fmod.setMode(mod.getMode());
					fmod.setPath(attr);
					mod = fmod;

					List<LocalizedString> vals = mod.getString();

					for (String ref : refs) {
						LocalizedString lval = new LocalizedString();
						lval.setValue(ref);
						vals.add(lval);
					}
				}
			}
			modlist.add(mod);
		}

		if (modlist.size() > 0)
			ret = true;
		else {
			if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030129");
			}
		}
		if (ret) {
			if (mods != null) {
				RequestData rd = new RequestData();
				rd.setModifications(mods);
				
				request.setRequestData(rd);
			}
		}
		return ret;
	
	}
	
	/**
	 * Direct-post create-role payload: the role comes from the given Request's first target
	 * entity, reference attributes are flattened in place, "MT Role Name" is added when absent,
	 * and the result is cached under ROLE without Tenant GUID changes.
	 */
	private static void addDirectIDStoreCreateRoleData(Request req, AsyncHandler.CallbackLocalCache localCache, BasicRequest request,
			String targetIdAttr, String roleIdAttr, String targetId) {
		Role idr = null;
		idr = (Role) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE);
		
		if (idr == null) {
			try {
				List<RequestEntity> entities = null;
				RequestEntity entity = null;
			
				entities = req.getTargetEntities();
				if (entities != null){
					entity = entities.size() > 0 ? entities.get(0) : null;
					if (entity != null) {
						idr = ObjectTransformer.transformEntityToRole(entity);

						// filter and flatten
						UnboundedAttributes uattrs = idr.getAttributes();
						boolean mTRoleNamePresent = false;
						if (uattrs != null) {
							List<DsmlAttr> dattrs = uattrs.getAttr();
							if (dattrs != null) {
								for (DsmlAttr dattr : dattrs) {
									String name = dattr.getName();
									
									if(name.equalsIgnoreCase("MT Role Name")){
										mTRoleNamePresent = true;
									}
									List<String> dvalues = dattr.getValue();
									boolean istransAttr = AsyncHandler.EntityReader.isTransformableAttribute(name);
									if (istransAttr) {
										List<String> values = AsyncHandler.EntityReader.flattenReferenceValues(name, dvalues,
												targetIdAttr, roleIdAttr);
										if (values != null) {
											dvalues.clear();
											dvalues.addAll(values);
										}
									}
								}
								 // Called after the loop because it may append to dattrs.
								 processMTRoleName(mTRoleNamePresent, targetId, localCache, dattrs);

							}
						} 
			
						localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE, idr);
					}
				}

			} catch (Exception ex) {
				ex.printStackTrace();
				Object[] params = { new Long(localCache.getProcessId()), ex.getMessage() };
				CallbackLogger.LOGGER.log(Level.WARNING, "IAMCALLBACKS-2030032", params);
			}

		}

		JAXBElement<Role> node = getRolePSO(idr);

		PSO pso = new PSO();
		pso.setAny(node);
		RequestData rd = new RequestData();
		rd.setPso(pso);

		request.setRequestData(rd);
	}
	
	/**
	 * Same steps as addModifyRoleData, including reading the orchestration parameters from the
	 * cache, since it takes no Request; results share the ROLE_MODS cache entry.
	 */
	private static boolean addDirectIDStoreModifyRoleData(AsyncHandler.CallbackLocalCache localCache, BasicRequest request,
			Set<String> invokeOnChange, String targetIdAttr, String roleIdAttr) {
		
		boolean ret = false;
		List<Modification> cmodlist = (List<Modification>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_MODS);
		if (cmodlist == null) {
			cmodlist = new ArrayList<Modification>();

			HashMap<String, Serializable> orchParams = localCache.getEventOrchParams();
			if (orchParams != null) {
				Set<String> keys = orchParams.keySet();
				Iterator<String> it = keys.iterator();
				while (it.hasNext()) {
					String key = it.next();
					Object val = orchParams.get(key);

					String mapped = ObjectTransformer.mapRoleAttribute(key);
					String ucMapped = mapped.toUpperCase();
					// To check whether the attribute need to be fitered or not, taking the mapped role attribute into account 
					if(ldapAttrsToFilterForModify.contains(ucMapped)) // This condtion is added to exclude with LDAP Attributes, excluding system attributes here for role is not required
						continue;
					if (val != null) {
						Modification mod = new Modification();
						mod.setMode(Mode.REPLACE);
						mod.setPath(mapped == null ? key : mapped);
						AsyncHandler.OrchDataReader.setModificationData(mod, val, localCache);
						
						cmodlist.add(mod);
					} else {
						Modification mod = new Modification();
						mod.setMode(Mode.DELETE);
						mod.setPath(mapped == null ? key : mapped);

						cmodlist.add(mod);
					}
				}

				if (cmodlist.size() > 0)
					localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_MODS, cmodlist);
			}
		}

		// filter and flatten, then set request data
		Modifications mods = new Modifications();
		List<Modification> modlist = mods.getModification();
		for (Modification mod : cmodlist) {
			String attr = mod.getPath();
			String uAttr = attr == null ? null : attr.toUpperCase();

			if (invokeOnChange != null && invokeOnChange.size() > 0) {
				if (!invokeOnChange.contains(uAttr))
					continue;
			}
			List<String> numVals = mod.getNumber();
			boolean istransAttr = AsyncHandler.EntityReader.isTransformableAttribute(attr);
			if (numVals != null && numVals.size() > 0 && istransAttr) {
				// flatten the reference values
				List<String> refs = AsyncHandler.EntityReader.flattenReferenceValues(attr, numVals, targetIdAttr, roleIdAttr);
				if (refs != null) {
					// replace the number vals with the localized values, in a copy: the cached
					// mod keeps its numbers for the next callback
					Modification fmod = new Modification();
					fmod.setMode(mod.getMode());
					fmod.setPath(attr);
					mod = fmod;

					List<LocalizedString> vals = mod.getString();

					for (String ref : refs) {
						LocalizedString lval = new LocalizedString();
						lval.setValue(ref);
						vals.add(lval);
					}
				}
			}
			modlist.add(mod);
		}

		if (modlist.size() > 0)
			ret = true;
		else {
			if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
				CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
						"IAM-2030129");
			}
		}

		if (ret) {
			if (mods != null) {
				RequestData rd = new RequestData();
				rd.setModifications(mods);

				request.setRequestData(rd);
			}
		}
		return ret;
	}
	
	/**
	 * Same steps and cache entries as addAssignRevokeRoleData, except that no response-attribute
	 * PSO is attached.
	 */
	private static boolean addDirectIDStoreAssignRevokeRoleData(AsyncHandler.CallbackLocalCache localCache, BasicRequest request,
			String roleIdAttr, String targetId, String operation) {
		boolean ret = false;
		
		RoleManager em = Platform.getService(RoleManager.class);
		List<oracle.iam.identity.vo.Identity> roleEntities = (List<Identity>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_ENTITIES);
		try {
			HashMap<String, Set<String>> usrRoleMap = (HashMap<String, Set<String>>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.USER_ROLE_MAP);
			Set<String> roleKeys = usrRoleMap.get(targetId);
			
			if (roleEntities == null && roleKeys != null && roleKeys.size() > 0) {
				Set<String> attrs = (Set<String>) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_ID_ATTRIBUTES);
				Identity role = null;
				roleEntities = new ArrayList<Identity>();
				for (String key : roleKeys) {
					role = localCache.getRoleEntity(key);
					if (role == null) {
						role = em.getDetails(key, attrs);
						localCache.putRoleEntity(key, role);
					}
					Object obj = AsyncHandler.EntityReader.getIdentityAttribute(role, RoleManagerConstants.RoleAttributeName.CATEGORY_KEY.getId());
					String rcKey = obj == null ? null : obj.toString();
					if (rcKey != null && localCache.isRoleCategoryExcluded(rcKey)) {
						continue;
					}
					roleEntities.add(role);
				}

				localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.ROLE_ENTITIES, roleEntities);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			Object[] params = { new Long(localCache.getProcessId()), ex.getMessage() };
			CallbackLogger.LOGGER.log(Level.WARNING, "IAMCALLBACKS-2030032", params);
		}

		if (roleEntities != null && roleEntities.size() > 0) {
			Modifications mods = new Modifications();
			List<Modification> modlist = mods.getModification();
			Modification mod = new Modification();
			mod.setPath(MEMBER_OF_ATTR);

			if (CallbackHelper.isOperationCreate(operation)) {
				mod.setMode(Mode.ADD);
			} else if ("DELETE".equalsIgnoreCase(operation)) {
				mod.setMode(Mode.DELETE);
			} else {// update
				mod.setMode(Mode.REPLACE);
			}

			List<LocalizedString> vals = mod.getString();

			String defaultLocale = (String) localCache.get(AsyncHandler.CallbackLocalCache.CACHE_KEY.DEFAULT_LOCALE);
			if(defaultLocale == null){
				try{
					defaultLocale = oracle.iam.platform.utils.LocaleUtil.getDefaultLocaleCode();
					if(defaultLocale != null){
						localCache.put(AsyncHandler.CallbackLocalCache.CACHE_KEY.DEFAULT_LOCALE, defaultLocale);
					}
				} catch (Exception ex){
					if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
						CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
								"IAM-2030112");
					}
				}
			}
			for (Identity role : roleEntities) {
					
				try {
					// Same grant-state filter as in addAssignRevokeRoleData: create keeps only
					// granted roles, delete keeps only roles no longer granted, and a failed check
					// keeps the role.
					boolean agor = em.isRoleGranted(role.getEntityId(), targetId, true);
						
					// skip roles whose grant state does not match the operation
					if (CallbackHelper.isOperationCreate(operation) && !agor)
						continue;
					else if ("DELETE".equalsIgnoreCase(operation) && agor)
						continue;
					
				} catch (Exception ex) {
					Object[] params = { role.getEntityId(), targetId, ex.getMessage() };
					CallbackLogger.LOGGER.log(Level.WARNING, "IAM-2030125", params);
				}

				Object obj = AsyncHandler.EntityReader.getIdentityAttribute(role, roleIdAttr);
				String roleId = obj == null ? null : LocaleUtil.getStringValue(obj);
				if (roleId == null)
					continue;
				LocalizedString lstr = new LocalizedString();
					
				boolean mls = obj instanceof HashMap;
				if(mls){
					lstr.setLocale(defaultLocale);
				}
				lstr.setValue(roleId);

				vals.add(lstr);

				if (CallbackLogger.LOGGER.isLoggable(CallbackHelper.CALLBACK_DEBUG_LEVEL)) {
					Object[] params = { roleId };
					CallbackLogger.LOGGER.log(CallbackHelper.CALLBACK_DEBUG_LEVEL,
							"IAM-2030069", params);
				}
			}

			if (vals.size() > 0) {
				modlist.add(mod);

				if (modlist.size() > 0) {
					RequestData rd = new RequestData();
					rd.setModifications(mods);

					request.setRequestData(rd);
					ret = true;
				}
			}
		}
		return ret;
	}

	/**
	 * Checks the invoke-on-change list for modify events.
	 * @return true if the callback should be invoked
	 */
	public static boolean checkInvokeOnChangeList(CallbackHelper.EVENT_TYPE eType, String reqStatus, AbstractGenericOrchestration orchestration, ApplicableCallbacks apol) {
		boolean result = true;
		
		// Any status other than SUCCESS and SUCCESS_WITH_ERRORS returns true, so failures and SOD
		// statuses are never held back by the invoke-on-change list.
		if (!STATUS_SUCCESS.equals(reqStatus) && !STATUS_SUCCESS_WITH_ERRORS.equals(reqStatus)) {
			return true;
		}
		// For user and role modify events the result is true only when some orchestration
		// parameter, mapped to its user or role attribute and upper-cased, is in the policy's
		// invoke-on-change set; an empty or null set means true. Other event types return true.
		// For example, a set {"EMAIL"} and a parameter that maps to "Email" give true.
		if (eType == CallbackHelper.EVENT_TYPE.USER_MODIFY || eType == CallbackHelper.EVENT_TYPE.ROLE_MODIFY) {
			result = false;
			HashMap<String, Serializable> modList = orchestration.getParameters();
			Set<String> keyset = modList.keySet();
			Set<String> invokeOnChange = apol.getInvokeOnChange();
			if (invokeOnChange != null && invokeOnChange.size() > 0) {

				if (keyset != null) {
					for (String key : keyset) {
						String mapped = null;
						if(eType == CallbackHelper.EVENT_TYPE.USER_MODIFY)
							mapped = ObjectTransformer.mapIdentityAttribute(key);
						else if(eType == CallbackHelper.EVENT_TYPE.ROLE_MODIFY)
							mapped = ObjectTransformer.mapRoleAttribute(key);
						String ucMapped = mapped.toUpperCase();
						if(invokeOnChange.contains(ucMapped)){
							result = true;
							break;
						}
					}
				}
			} else {
				result = true;
			}
		}
		
		return result;
	}
	
	/**
	 * Create and delete events and role modify events pass without any check. For the rest, every
	 * memberOf filter with operation IN and at least one value must be satisfied, so with two such
	 * filters a user matching only the first fails. A null policy, or one with no filters, passes.
	 */
	public static boolean checkIsUserInRoles(ApplicableCallbacks acpol, String userId,
			HashMap<String, Set<String>> userMap,CallbackHelper.EVENT_TYPE eventType,AsyncHandler.CallbackLocalCache localCache ) {
		boolean added = true;
		List <FilterAttribute> filters = acpol == null ? null : acpol.getFilters();
		
		// no role membership check is made for create, delete and role modify events
		if(eventType == CallbackHelper.EVENT_TYPE.USER_CREATE || eventType == CallbackHelper.EVENT_TYPE.ROLE_CREATE || eventType == CallbackHelper.EVENT_TYPE.USER_DELETE || eventType == CallbackHelper.EVENT_TYPE.ROLE_DELETE || eventType == CallbackHelper.EVENT_TYPE.ROLE_MODIFY){
			return true;
		}
		else{
			Set<String> userRoles = null;
			if (filters != null){
				if (userMap != null){	
					userRoles = userMap.get(userId);
				}	
		    	for (FilterAttribute filter : filters){
		        	
					if ("memberOf".equalsIgnoreCase(filter.getAttrname()) && filter.getOperation() == oracle.iam.callbacks.vo.Operation.IN){
		        		List<String> roleNames = filter.getValues();
		        		if (roleNames != null && roleNames.size() > 0) {        	
		        			// The && skips the membership lookup for later filters once one has
		        			// failed.
		        			added = added && checkIsUserInRoles(userId, userRoles, roleNames, localCache);
		        		}
		        	}
		     	}
			}
			return added;
		}
	}
	
    /**
     * Checks the given role keys first, comparing each role's "Role Name" with the filter values;
     * only if none matches does it ask RoleManager for the user's memberships, requesting just
     * "Role Name", and compare their names. Exceptions are logged as warnings and the result
     * reached so far is returned.
     */
    private static boolean checkIsUserInRoles(String userId, Set<String> roleIds, List<String> roleNames, AsyncHandler.CallbackLocalCache localCache){
		boolean result = false;
		
		try {
			RoleManager rm = Platform.getService(RoleManager.class);
			Set<String> reqAttributes = new HashSet<String>();
			reqAttributes.add("Role Name");
			
			SearchCriteria criteria = new SearchCriteria(RoleManagerConstants.ROLE_KEY, new Integer(-1),SearchCriteria.Operator.GREATER_THAN);
			List<oracle.iam.identity.rolemgmt.vo.Role> roleMemberShip = null;
			Identity role;
			
			if (roleIds != null) {
				for (String rId : roleIds) {
					role = getRoleData(localCache, reqAttributes, rId);
            	
					if (roleNames.contains(role.getAttribute("Role Name"))) {
						result = true;
						break;
					}
				}
			}
			
			if (!result) {
				roleMemberShip = rm.getUserMemberships(userId, criteria, reqAttributes, null, true);
			}
			
			if (roleMemberShip != null && roleMemberShip.size() > 0) {
            	for (oracle.iam.identity.rolemgmt.vo.Role role2 : roleMemberShip) {
                    if (roleNames.contains(role2.getName())) {
                    	result = true;
                    	break;
                    }
            	}
            }
		} catch (Exception ex) {
			CallbackLogger.LOGGER.log(Level.WARNING, "Unable to get role details ", ex);
		}
		
		return result;
    }
    
    /**
     * Returns the cached role when present, otherwise fetches it from RoleManager with attrs and
     * caches it. The cache is keyed by role key alone, so a role cached earlier with a different
     * attribute set is returned unchanged. A failed fetch is logged and null returned.
     */
    private static Identity getRoleData(AsyncHandler.CallbackLocalCache localCache, Set<String> attrs, String key) {
		Identity role = null;
		
		RoleManager em = Platform.getService(RoleManager.class);
        
        if (localCache != null) {
        	role = localCache.getRoleEntity(key);
        }
        
        if (role == null) {
        	try {
        		role = em.getDetails(key, attrs);
        		
        		if (localCache != null) {
        			localCache.putRoleEntity(key, role);
        		}
        	} catch (Exception ex) {
        		CallbackLogger.LOGGER.log(Level.WARNING, "Role details not found " + ex.getMessage(), ex);
        	}
        }
        
        return role;		
	}
}
