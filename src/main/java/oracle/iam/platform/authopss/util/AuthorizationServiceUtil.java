package oracle.iam.platform.authopss.util;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.FileHandler;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;

import javax.security.auth.Subject;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleService;
import oracle.iam.platform.authopss.api.EntityPublicationService;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.AdminRole;
import oracle.iam.platform.authopss.api.PolicyConstants.AdminRoleActions;
import oracle.iam.platform.authopss.api.PolicyConstants.ApplicationInstanceActions;
import oracle.iam.platform.authopss.api.PolicyConstants.CommonActions;
import oracle.iam.platform.authopss.api.PolicyConstants.EntitlementActions;
import oracle.iam.platform.authopss.api.PolicyConstants.OperationContextAppRoles;
import oracle.iam.platform.authopss.api.PolicyConstants.OrganizationActions;
import oracle.iam.platform.authopss.api.PolicyConstants.OrganizationScopingSecurityAttributes;
import oracle.iam.platform.authopss.api.PolicyConstants.ResourceSecurityAttributes;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.RoleActions;
import oracle.iam.platform.authopss.api.PolicyConstants.UserActions;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.exception.InitializationErrorException;
import oracle.iam.platform.authopss.impl.__;
import oracle.iam.platform.authopss.plugin.AttributeResolver;
import oracle.iam.platform.authopss.spi.CertificationContextResolver;
import oracle.iam.platform.authopss.spi.IdentityAuditContextResolver;
import oracle.iam.platform.authopss.spi.OrganizationManagerProvider;
import oracle.iam.platform.authopss.spi.PolicyManagerProvider;
import oracle.iam.platform.authopss.spi.ProvisioningManagerProvider;
import oracle.iam.platform.authopss.spi.RequestContextResolver;
import oracle.iam.platform.authopss.spi.RoleManagerProvider;
import oracle.iam.platform.authopss.spi.UserManagerProvider;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.pluginframework.Plugin;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.platform.pluginframework.PluginStoreException;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.cache.Cache;
import oracle.security.jps.JpsException;
import oracle.security.jps.internal.core.principals.JpsAuthenticatedRoleImpl;
import oracle.security.jps.service.policystore.PolicyStoreException;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

import weblogic.security.principal.WLSGroupImpl;
import weblogic.security.principal.WLSUserImpl;

/**
 * All members are static and the class holds no per-instance state; its shared state is the Cache,
 * the ContextManager values it reads and writes, and the lazily built static maps.
 */
public class AuthorizationServiceUtil {

	/**
	 * Separator used by convertListToString and in the cache key for plugin instances, which is
	 * the plugin interface name, DELIM and the implementation name.
	 */
	public static final String DELIM = ":";
	
	/**
	 * Each interface and implementation pair below is passed together to getPluginInstance or to
	 * the plugin registry to obtain one provider or resolver.
	 */
	private static final String USER_MANAGER_PROVIDER               = "oracle.iam.platform.authopss.spi.UserManagerProvider";
	private static final String USER_MANAGER_PROVIDER_IMPL          = "oracle.iam.identity.usermgmt.impl.UserManagerProviderImpl";
	private static final String ORGANIZATION_MANAGER_PROVIDER       = "oracle.iam.platform.authopss.spi.OrganizationManagerProvider";
	private static final String ORGANIZATION_MANAGER_PROVIDER_IMPL  = "oracle.iam.identity.orgmgmt.impl.OrganizationManagerProviderImpl";
	private static final String REQUEST_CONTEXT_RESOLVER            = "oracle.iam.platform.authopss.spi.RequestContextResolver";
	private static final String REQUEST_CONTEXT_RESOLVER_IMPL      = "oracle.iam.request.plugins.RequestContextResolverImpl";
	private static final String CERTIFICATION_CONTEXT_RESOLVER      = "oracle.iam.platform.authopss.spi.CertificationContextResolver";
	private static final String CERTIFICATION_CONTEXT_RESOLVER_IMPL = "oracle.iam.certification.plugins.CertificationContextResolverImpl";
    private static final String IDENTITY_AUDIT_CONTEXT_RESOLVER      = "oracle.iam.platform.authopss.spi.IdentityAuditContextResolver";
    private static final String IDENTITY_AUDIT_CONTEXT_RESOLVER_IMPL = "oracle.iam.ida.plugin.IdentityAuditContextResolverImpl";

    private static final String ROLE_MANAGER_PROVIDER               = "oracle.iam.platform.authopss.spi.RoleManagerProvider";
	private static final String ROLE_MANAGER_PROVIDER_IMPL          = "oracle.iam.identity.rolemgmt.impl.RoleManagerProviderImpl";
	
	private static final String PROVISIONING_MANAGER_PROVIDER       = "oracle.iam.platform.authopss.spi.ProvisioningManagerProvider";
	private static final String PROVISIONING_MANAGER_PROVIDER_IMPL  = "oracle.iam.provisioning.impl.ProvisioningManagerProviderImpl";
	
	private static final String POLICY_MANAGER_PROVIDER             = "oracle.iam.platform.authopss.spi.PolicyManagerProvider";
	private static final String POLICY_MANAGER_PROVIDER_IMPL        = "oracle.iam.policyengine.impl.PolicyManagerProviderImpl";
	
	/**
	 * Cache key markers: entries are keyed "User" + marker + user id, with ADMIN_ROLE_NAME and a
	 * role name appended for per-role entries, so the subject for user "42" sits under
	 * "User.subject.42".
	 */
	private static final String SUBJECT_KEY             = ".subject.";
	private static final String CACHE_ARM_KEY  			= ".adminrole.";
	private static final String SUBJECT_ENV_MAP         = ".subject.envmap.";
	private static final String RESOURCE_TYPE 			= ".restype.";
    private static final String ADMIN_ROLE_NAME 		= ".arm.";
	private static final String SELF_CAP_MAP			= ".selfcapability.";
	private static final String INTERNAL_ARM_LOOKUP		= ".internalarmlookup.";

	/**
	 * A single shared list instance, stored by getEnvMapActionResource for an app role whose
	 * organization list came out empty.
	 */
	public static final List<String> STATIC_EMPTY_LIST = new ArrayList<String>();
	/**
	 * Maps an action on a target entity to the matching action on the user who benefits from it;
	 * getBeneficiaryAction builds it once and then reads it.
	 */
	private static volatile Map<Actions, Actions>actionTargetBeneficiaryMap;
	/**
	 * Maps a generic user action to its self-service variant; getSelfActions builds it once and
	 * then reads it.
	 */
	private static volatile Map<Actions, Actions>genericToSelfActionsMap;
	/**
	 * Context key whose value "true" lets flushSubjectIfRequired keep the cached subject and
	 * self-capability map; getSubject sets it after building a new subject.
	 */
	private static final String CTX_REUSE_SUBJECT 	= "authz_reuse_sub";
	
	/**
	 * Name of the policy evaluated for self-service capabilities, with the fixed operation input
	 * pair and the two result keys read back from its output map.
	 */
	private static final String SELF_CAP_POLICY_NAME = "Self Service Capabilities";
	private static final String POLICY_MGR_OPERATION_KEY  		  = "operation";
	private static final String POLICY_MGR_OPERATION_VALUE 		  = "login";
	private static final String POLICY_MGR_CAPABILITY_LOOKUP_KEY  = "capability";
	private static final String POLICY_MGR_DENIEDATTRS_LOOKUP_KEY = "deniedAttribute";
	
	/**
	 * Built on first use by getOrscopingAttributeName, mapping an admin role name to the id of its
	 * organization scoping attribute.
	 */
	private static volatile Map<String, String> ORGSCOPINGATTRIBUTERLEMAP;
	/**
	 * This method will populate the details of the subject represented by the passed in subjectId
	 * @param subjectId
	 * @return - returns the JAAS Subject representing a user
	 */
	public static Subject getSubject(String subjectId)  {
		// The same Cache instance is used for the subject and, through flushSubjectIfRequired, for
		// the self-capability map.
		Cache cacheLocal = Cache.getInstance();

		String loggedUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());

		// The logged-in key is needed because the cached subject is grouped under that user; a
		// missing value here or a null subjectId fails fast with a RuntimeException.
		if(loggedUserKey== null || subjectId==null) {
			throw new RuntimeException("LoggedIn userKey '"+loggedUserKey+"' OR the passed user key '"+subjectId+"' is coming as NULL.");
		}
		// Runs before the lookup. The first call in a context finds no reuse flag, flushes,
		// misses, builds and sets the flag to "true"; a later call in the same context skips the
		// flush and gets the cached subject.
		flushSubjectIfRequired(subjectId);

		String cacheByLoginID = "User" + SUBJECT_KEY+ subjectId;
		Subject subject = (Subject) cacheLocal.getFromCache(cacheByLoginID);

		// A miss means either the entry was just flushed or it was never built; prepareSubject
		// then fills a fresh Subject.
		if(subject == null)
		{
			__.LOGGER.log(Level.FINER, "IAM-1011004","getSubject");
			subject = new Subject();
			prepareSubject(subjectId, subject);
			// The entry is keyed by the subject's id but grouped under the logged-in user's key,
			// so flushing that user's group also drops subjects built for other ids during that
			// user's session.
			cacheLocal.putInCache(cacheByLoginID, subject, "User", "User." + loggedUserKey);

			// Marks the context so later calls skip the flush of the entry just stored.
			ContextManager.setValue(CTX_REUSE_SUBJECT, new ContextAwareString("true"), true);
		}

		// CACHE returns only a reference to the subject, which might be then quite dangerous as anyone can change this object.
		// It might be better to always return a deep copy
		__.LOGGER.log(Level.FINER, "IAM-1011005","getSubject");
		return subject;
	}

	/**
	 * Drops the cached subject and self-capabilities of the user unless the current context allows reusing them.
	 * @param subjectId
	 */
	private static void flushSubjectIfRequired (String subjectId) {
		// A null value or "false", compared ignoring case, counts as not reusable; any other
		// string keeps the cached entries.
		Object reuseSubject = ContextManager.getValue(CTX_REUSE_SUBJECT, true);
		if (reuseSubject == null || "false".equalsIgnoreCase((String)reuseSubject)) {
			Cache cacheLocal = Cache.getInstance();
			// Both entries are dropped together so the next prepareSubject evaluates the
			// self-capability policy again instead of reading an older result.
			cacheLocal.flushEntry("User" + SUBJECT_KEY + subjectId);
			cacheLocal.flushEntry("User" + SELF_CAP_MAP + subjectId);
		}
	}
	/**
	 * This method will add the application role principals in subject based on admin roles assigned to user
	 * and capabilities associated with the admin roles
	 * @param subjectId
	 * @param subject
	 */
	private static void prepareSubject(String subjectId, Subject subject) {

		// Memberships here are read straight from the service with no role filter, bypassing the
		// per-role cache used by getARMInternal.
		AdminRoleService adminRoleService = Platform.getService(AdminRoleService.class);

		// find the admin roles assigned to the user and following that find the capabilities associated with the roles
		List<AdminRoleMembership> adminRoleMembershipList = adminRoleService
				.listUsersMembershipInternal(subjectId, null, null, false);
		//if user has admin roles
		if (adminRoleMembershipList != null && !adminRoleMembershipList.isEmpty()) {
			// Each membership contributes its capabilities' application roles and its admin role
			// name as group principals.
			for (AdminRoleMembership adminRolemembership : adminRoleMembershipList) {
				List<Capability> capabilities = adminRolemembership.getAdminRole().getCapabilities();
				// add all the application roles associated with capabilities
				// into the JAAS Subject
				if (capabilities != null && !capabilities.isEmpty()) {
					for (Capability ca : capabilities) {
						// Capabilities that are tied to a policy add no application role principal
						// here; only the others do.
						if(!ca.isAssociatedWithPolicy()) {
							subject.getPrincipals().add(new WLSGroupImpl(ca.getOESApplicationRole()));
						}
					}
				}
				// add the admin role name as principal as well
				String secRoleName = adminRolemembership.getAdminRoleName();
				// The admin role name is added whether or not the role has capabilities, so
				// role-based checks can match on it.
				subject.getPrincipals().add(new WLSGroupImpl(secRoleName));
				__.LOGGER
						.log(Level.FINE,
								"IAM-1011006",
								secRoleName);
			}
		} 
		else {	
			// With no admin role memberships the subject gets only the authenticated role
			// principal at this point; self capabilities and the user principal are still added
			// below.
			subject.getPrincipals().add(new JpsAuthenticatedRoleImpl("anonymousrole"));
		}

        //Get User capability
        List<String> selfActionList = new ArrayList<String>();
        // A failure inside getSelfCapabilitiesMap is rethrown as a RuntimeException, so subject
        // building stops there.
        Map selfCapMap = getSelfCapabilitiesMap(subjectId);
        if(selfCapMap != null && !selfCapMap.isEmpty() ){
            List<String> capList = null;
            // The rule engine's "capability" value may be a List or a single String; a String such
            // as " A " becomes the one-element list ["A"], and any other type is logged and yields
            // no self capabilities.
            Object reObject = selfCapMap.get(POLICY_MGR_CAPABILITY_LOOKUP_KEY);
            if(reObject != null) {
                if(reObject instanceof List){
                    capList = (List)reObject;
                }
                else if(reObject instanceof String){
                    capList = new ArrayList<String>();
                    capList.add(((String)reObject).trim());
                }
                else{
                    __.LOGGER.log(Level.WARNING,"AuthorizationServiceUtil.prepareSubject:: Cant handle object returned by rule-engine :"+reObject+" for user :"+subjectId);
                }
            }
            else {
                __.LOGGER.log(Level.WARNING,"AuthorizationServiceUtil.prepareSubject:: Null object returned by rule-engine for self-capability. User-id"+subjectId);
            }
            if(capList != null && !capList.isEmpty()){
                // Null entries are skipped and each name is trimmed, so [" A", null, "B "] gives
                // ["A", "B"].
                for(String cap : capList){
                    if(cap != null){
                        selfActionList.add(cap.trim());
                    }
                }
            }

        }
        else{
            __.LOGGER.warning("AuthorizationServiceUtil :: No self-capabilities found for logged-in user :"+subjectId);
        }
        if(selfActionList != null && !selfActionList.isEmpty()){
        	// The names are resolved to Capability objects for the USER resource, and each one
        	// found adds its application role principal.
        	List<Capability> fetchedCapabilities = adminRoleService.getCapabilities(Resources.USER, selfActionList);
        	if(fetchedCapabilities != null && !fetchedCapabilities.isEmpty()) {
        		for(Capability cap : fetchedCapabilities) {
        			subject.getPrincipals().add(new WLSGroupImpl(cap.getOESApplicationRole()));
        		}
        	}
        }

		// add the current user as principal externalUserId present in Subject
		subject.getPrincipals().add(
				new WLSUserImpl("user:" + subjectId));
	}

	/**
	 * Evaluates the self-capability policy with the user's attributes and caches the output map
	 * per user. Keyed "User.selfcapability.<id>" and grouped under the logged-in user; only a
	 * non-null cached map counts as a hit, and flushSubjectIfRequired drops this entry together
	 * with the cached subject.
	 */
	private static Map getSelfCapabilitiesMap(String subjectId) {
		Cache cacheLocal = Cache.getInstance();
		String selfCapMapKey = "User" + SELF_CAP_MAP + subjectId;
		Map outValues = (Map) cacheLocal.getFromCache(selfCapMapKey);
		if(outValues != null) {
			return outValues;
		}

		PolicyManagerProvider policyManager;
		UserManagerProvider userManagerProvider;
		Map<String, Object> inputMapToPolicyManager;
		try{
			// Both providers come through getPluginInstance, so their instances are also cached
			// and reused.
			policyManager = (PolicyManagerProvider)getPluginInstance(POLICY_MANAGER_PROVIDER, POLICY_MANAGER_PROVIDER_IMPL);
			userManagerProvider = (UserManagerProvider)getPluginInstance(USER_MANAGER_PROVIDER, USER_MANAGER_PROVIDER_IMPL);
			inputMapToPolicyManager = new HashMap<String, Object>();

			__.LOGGER.info("AuthorizationServiceUtil.getSelfCapabilitiesMap :: Calling User Manager Provider with user-id :"+subjectId);
			// A null attributes argument is passed to the provider, so which attributes come back
			// is decided by the provider.
			Map<String, Object> userAttrsMap =  userManagerProvider.getUserAttributesMap(subjectId, null);
            if(__.LOGGER.isLoggable(Level.INFO)) {
                __.LOGGER.info("AuthorizationServiceUtil.getSelfCapabilitiesMap :: Got following map for user-id :"+subjectId+" ,user-attribute map:: "+userAttrsMap);
            }
			if(userAttrsMap != null && !userAttrsMap.isEmpty()){
				Set<String> userAttrKeys = userAttrsMap.keySet();
				for(String userAttrKey : userAttrKeys) {
					// Each user attribute is passed to the policy with a "user." prefix, so
					// "Email" becomes "user.Email" and cannot clash with the "operation" key.
					inputMapToPolicyManager.put("user." + userAttrKey, userAttrsMap.get(userAttrKey));
				}
			}
			else {
				__.LOGGER.warning("AuthorizationServiceUtil.getSelfCapabilitiesMap :: User Provider returned empty attribute-map. User-id :"+subjectId);
			}
			// Marks the evaluation as a login-time check; the policy reads this together with the
			// prefixed attributes.
			inputMapToPolicyManager.put(POLICY_MGR_OPERATION_KEY, POLICY_MGR_OPERATION_VALUE);
			outValues = policyManager.evaluate(SELF_CAP_POLICY_NAME, inputMapToPolicyManager);

			String loggedUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			// Stored after a successful evaluation only; any exception in this block skips the
			// cache write.
			cacheLocal.putInCache(selfCapMapKey, outValues, "User", "User." + loggedUserKey);
			return outValues;
		}
		catch(Exception e) {
			// Every failure, including plugin lookup, becomes a RuntimeException carrying the
			// cause, so callers such as prepareSubject and getEnvMapActionResource fail too.
			__.LOGGER.log(Level.WARNING, "Unable to populate the self-capabilities for User :" +subjectId , e);
			throw new RuntimeException("Unable to populate the self-capabilities for User :" +subjectId , e);
		}
	}
	
	/**
	 * This method will populate the details of the subject represented by the passed in subjectId
	 * @param subjectId
	 * @return - returns the JAAS Subject representing a user
     * @throws PluginException 
     * @throws PluginStoreException 
	 */
	public static Subject getSubjectInCertificationContext(String subjectId, Resources resourceType, String resourceId) throws PluginStoreException, PluginException  {
	
			__.LOGGER.log(Level.FINER, "IAM-1011004","getSubjectInCertificationContext");
			// The subject built here is new on each call and never cached, unlike the one from
			// getSubject(String).
			Subject subject = new Subject();
			
	    	OperationContextAppRoles operationContextAppRole = OperationContextAppRoles.NO_ACCESS;

	    	// The certification resolver is looked up through the cached plugin instance path.
	    	CertificationContextResolver certResolver = (CertificationContextResolver)getPluginInstance(CERTIFICATION_CONTEXT_RESOLVER,CERTIFICATION_CONTEXT_RESOLVER_IMPL);
	    	
	    	// The resolver decides, from the user, resource type and id, which operation-context
	    	// role applies in a certification.
	    	operationContextAppRole= certResolver.getCertificationContextAppRole(subjectId, resourceType, resourceId);

			// NO_ACCESS adds no principal; any other role adds its id as a group principal before
			// the regular principals.
			if(operationContextAppRole != OperationContextAppRoles.NO_ACCESS) {
				subject.getPrincipals().add(new WLSGroupImpl(operationContextAppRole.getId()));
			}

			// Drops the cached subject and self-capability map unless the reuse flag is set, so
			// prepareSubject may re-evaluate the self-capability policy.
			flushSubjectIfRequired(subjectId);
			// Adds the admin role, capability, self-capability and user principals to this
			// uncached subject.
			prepareSubject(subjectId, subject);
	
			return subject;
		
	}
	/**
	 * This method will populate the details of the subject represented by the passed in subjectId
	 * @param subjectId
	 * @return - returns the JAAS Subject representing a user
     * @throws PluginException 
     * @throws PluginStoreException 
	 */
	public static Subject getSubject(String subjectId, Resources resourceType, String resourceId, OperationContext opContext) throws PluginStoreException, PluginException  {
	
			__.LOGGER.log(Level.FINER, "IAM-1011004","getSubject");
			Subject subject = new Subject();
			
	    	OperationContextAppRoles operationContextAppRole = OperationContextAppRoles.NO_ACCESS;

	    	// The request resolver decides from the resource and the operation context alone;
	    	// subjectId is not passed to it.
	    	RequestContextResolver reqResolver = (RequestContextResolver)getPluginInstance(REQUEST_CONTEXT_RESOLVER,REQUEST_CONTEXT_RESOLVER_IMPL);
	    	
			operationContextAppRole= reqResolver.getRequestContextAppRole(resourceType, resourceId, opContext);
			// NO_ACCESS adds no principal; any other role adds its id as a group principal.
			if(operationContextAppRole != OperationContextAppRoles.NO_ACCESS) {
				subject.getPrincipals().add(new WLSGroupImpl(operationContextAppRole.getId()));
			}

			// Same flush-then-prepare order as in the certification variant, so the returned
			// subject also carries the user's regular principals.
			flushSubjectIfRequired(subjectId);
			prepareSubject(subjectId, subject);
	
			return subject;
		
	}

	/**
	 * This method checks if the passed in subject holds the system administrator admin role.
	 * A self-modify action of the subject on its own user record is not allowed by this check.
	 * @param subjectId
	 * @param resourceType
	 * @param resourceId
	 * @param action
	 * @return true if subject is a system administrator and the self-modify case does not apply
	 */
	public static boolean subjectHasSysAdminRoleNoBypassForSelfModify(String subjectId, Resources resourceType, String resourceId, Actions action) {
		__.LOGGER.log(Level.FINER, "IAM-1011004","subjectHasSysAdminRole");

		AdminRoleService adminRoleService = Platform.getService(AdminRoleService.class);
		// Membership in the system administrator role is read through getARMInternal, which caches
		// it under the per-role key.
		List<AdminRoleMembership> adminRoleMembershipList = getARMInternal(subjectId, AdminRole.SYSTEM_ADMINISTRATOR.getAdminRoleName());
        boolean allowed = false;
		if (adminRoleMembershipList != null && !adminRoleMembershipList.isEmpty()) {
			allowed = true;
			// The exception needs a non-null resourceId: subject "7" acting on USER resource "7"
			// with SELF_MODIFY gets false even as administrator, while any other action, type or
			// id keeps true.
			if(resourceId != null) {
				if(resourceId.equals(subjectId) && resourceType == Resources.USER && action==UserActions.SELF_MODIFY) {
					allowed = false;
				}
			}
		}
		return allowed;
	}
	/**
	 * True when the cached system administrator membership list for the subject is non-empty;
	 * unlike the variant above, no action or resource makes an exception.
	 */
	public static boolean subjectHasSysAdminRole(String subjectId) {
		__.LOGGER.log(Level.FINER, "IAM-1011004","subjectHasSysAdminRole");

		AdminRoleService adminRoleService = Platform.getService(AdminRoleService.class);
		List<AdminRoleMembership> adminRoleMembershipList = getARMInternal(subjectId, AdminRole.SYSTEM_ADMINISTRATOR.getAdminRoleName());
        boolean allowed = false;
		if (adminRoleMembershipList != null && !adminRoleMembershipList.isEmpty()) {
			allowed = true;
		}
		return allowed;
	} 
	/**
	 * check if an entity is assigned to the user, like role , admin-role etc
	 * @param userKey user-key of user
	 * @param entityId id of the entity whose existence needs to checked
	 * @param entityType type of resource that is being considered
	 * @return true if the user has the mentioned entity assigned/memebership etc, false otherwise
	 * @throws PluginException 
	 * @throws PluginStoreException 
	 */
	public static boolean isEntityAssignedToUser( String userKey, String entityId, Resources entityType ) throws PluginStoreException, PluginException {
		__.LOGGER.log(Level.FINER, "IAM-1011004", "isEntityAssignedToUser");

		boolean isEntityGranted = false;
		
		// Each supported type asks a different provider; any other type, or a null type, returns
		// false without a lookup.
		if ( entityType == Resources.ROLE ) {
			
			RoleManagerProvider roleManager = (RoleManagerProvider)getPluginInstance(ROLE_MANAGER_PROVIDER, ROLE_MANAGER_PROVIDER_IMPL);
			isEntityGranted = roleManager.isRoleAccessibleToUser(userKey, entityId);
		}  else if ( entityType == Resources.APPLICATION_INSTANCE ) {
			
			// Application instances and entitlements are both answered by the provisioning
			// provider.
			ProvisioningManagerProvider roleManager = (ProvisioningManagerProvider)getPluginInstance(PROVISIONING_MANAGER_PROVIDER, PROVISIONING_MANAGER_PROVIDER_IMPL);
			isEntityGranted = roleManager.isAppInstanceGrantedToUser(userKey, entityId);
		
		}  else if ( entityType == Resources.IT_RESOURCE_ENTITLEMENT ) {
			
			ProvisioningManagerProvider roleManager = (ProvisioningManagerProvider)getPluginInstance(PROVISIONING_MANAGER_PROVIDER, PROVISIONING_MANAGER_PROVIDER_IMPL);
			isEntityGranted = roleManager.isEntitlementGrantedToUser(userKey, entityId);
		
		}	else if (entityType == Resources.IDENTITY_AUDIT_SCAN_RUN) {

            // The identity audit resolver is taken straight from the registry, bypassing the
            // instance cache that getPluginInstance uses.
            IdentityAuditContextResolver idaResolver = (IdentityAuditContextResolver) PluginFramework.getPluginRegistry().getPluginInstance(
                    IDENTITY_AUDIT_CONTEXT_RESOLVER, IDENTITY_AUDIT_CONTEXT_RESOLVER_IMPL);
            isEntityGranted = idaResolver.isScanRunAssignedToUser(userKey, entityId);
		   
        } else if (entityType == Resources.IDENTITY_AUDIT_POLICY_VIOLATION) {

            IdentityAuditContextResolver idaResolver = (IdentityAuditContextResolver) PluginFramework.getPluginRegistry().getPluginInstance(
                    IDENTITY_AUDIT_CONTEXT_RESOLVER, IDENTITY_AUDIT_CONTEXT_RESOLVER_IMPL);

            isEntityGranted = idaResolver.isPolicyViolationAssignedToUser(userKey, entityId);
            
        } else if (entityType == Resources.IDENTITY_AUDIT_POLICY_VIOLATION_CAUSE) {

            IdentityAuditContextResolver idaResolver = (IdentityAuditContextResolver) PluginFramework.getPluginRegistry().getPluginInstance(
                    IDENTITY_AUDIT_CONTEXT_RESOLVER, IDENTITY_AUDIT_CONTEXT_RESOLVER_IMPL);

            isEntityGranted = idaResolver.isPolicyViolationCauseAssignedToUser(userKey, entityId);
            
        }	
		
		return isEntityGranted;
	}
	
	/**
	 * This method will return map where key is scoping security attribute of the admin role and value is List of organizations for that security attribute
	 * @param subjectId user key of user
	 * @param resourceType
	 * @param action
	 * @return Map<String, Object> mapKey is a combination of appRole and scope and mapValue is list of organizations for that appRole  
	 * @throws PluginException
	 */
	public static Map<String, Object> getSecurityAdminScopeMap(String subjectId,Resources resourceType, PolicyConstants.Actions action) throws InitializationErrorException, PluginException, PolicyStoreException, JpsException{
		// Collects subject attributes from every attribute resolver plugin, then adds the per-role
		// organization scoping entries built by getEnvMapActionResource.
		__.LOGGER.log(Level.FINER, "IAM-1011004", "getSecurityAdminScopeMap");
		Cache cacheLocal = Cache.getInstance();

		String loggedUserKey = (String) ContextManager
				.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());

		// Both keys must be non-null; the logged-in key groups the cached plugin list and
		// instances.
		if (loggedUserKey == null || subjectId==null) {
			throw new RuntimeException("LoggedIn userKey '" + loggedUserKey
					+ "' OR the passed user key '" + subjectId + "' is coming as NULL.");
		}
		 //--Call to SPI to retrieve subject specific attributes
		
	     Map<String, Object> env = new HashMap<String, Object>();
		
	     // 2. Resolve the attributes by calling the supporting plugins
	     List<Plugin> plugins = getPluginsForPluginPoint (AttributeResolver.class.getName());
	     // The plugin list for the resolver plugin point comes from the cache after the first
	     // call.
	     if(!plugins.isEmpty()) {
	        //-- There could be multiple providers serving different resources; each of them is asked in turn
	         for ( Plugin plugin : plugins ) {
	 			// Instances are cached by plugin id, so each resolver object is reused across
	 			// calls.
	 			AttributeResolver attributeResolver = (AttributeResolver) getPluginInstance(plugin);
	 			
		 		Map<String, Object> attributeMap;
		 		try {
		 			// Any exception from a resolver is logged and turned into
		 			// AccessDeniedException, so the map is never returned partly filled.
		 			attributeMap = attributeResolver.resolveSubjectAttributes(subjectId,resourceType);
	
		 		} catch( Exception e ) {
		 			__.LOGGER.log( Level.SEVERE, "IAM-1011000", e);
		 			throw new AccessDeniedException(e);
		 		}
		 		// Maps are merged in plugin order, so a later plugin overwrites an earlier one's
		 		// value for the same key; the capability scope entries merged afterwards overwrite
		 		// both.
		 		if(attributeMap!=null && !attributeMap.isEmpty()) {
		 			env.putAll(attributeMap);
		 		}
		  }
	     }
	 				
		// 3. Get user Capability list and add it to environment map
		env.putAll(getEnvMapActionResource(subjectId));  
		__.LOGGER.log(Level.FINE, "IAM-1011010",env);
		__.LOGGER.log(Level.FINER, "IAM-1011005","getSecurityAdminScopeMap");
		return env;
	}

	/**
	 * A null adminRoleName reads all memberships under the base key; a role name reads and caches
	 * a filtered list under its own key.
	 */
	public static List<AdminRoleMembership> getAdminRoleMemberships(String subjectId, String adminRoleName) {
		List<AdminRoleMembership> adminRoleMemeberShips = getARMInternal(subjectId, adminRoleName);
		return adminRoleMemeberShips;
	} 
	/**
	 * Returns the provider's organization chain map for the given user unchanged.
	 */
	public static Map<String, List<String>> getTargetUserOrgHierarchy(String resourceId) throws PluginException{
		OrganizationManagerProvider orgManager = (OrganizationManagerProvider)getPluginInstance(ORGANIZATION_MANAGER_PROVIDER,ORGANIZATION_MANAGER_PROVIDER_IMPL);
    	return orgManager.getOrganizationChainForUser(resourceId);
	}
	
	/**
	 * Returns null for null or empty input. Otherwise the provider's parent chain gets the input
	 * orgs appended: [A] with chain [P, R] gives [P, R, A]; with an empty or null chain the result
	 * is a new copy of the input. Duplicates are not removed.
	 */
	public static List<String> getTCompleteOrgHierarchyUP(List<String> orgList) throws PluginException{
		if(orgList==null || orgList.isEmpty()) {
			return null;
		}
    	OrganizationManagerProvider orgManager = (OrganizationManagerProvider)getPluginInstance(ORGANIZATION_MANAGER_PROVIDER,ORGANIZATION_MANAGER_PROVIDER_IMPL);
    	List<String> orgListChain = orgManager.getOrganizationChainForOrgs(orgList);
    	if(orgListChain != null && !orgListChain.isEmpty()){
    		orgListChain.addAll(orgList);
    		return orgListChain;
    	}
    	__.LOGGER.log(Level.FINER, "The parent-organization-chain is empty for the organization list: "+orgList);
    	List<String> result = new ArrayList<String>();
    	result.addAll(orgList);
    	return result;
    }

	/**
	 * Plain delegation; the result is whatever the provider returns for that one organization.
	 */
	public static List<String> getCompleteOrgHierarchyUP(String orgKey) throws PluginException{
    	OrganizationManagerProvider orgManager = (OrganizationManagerProvider)getPluginInstance(ORGANIZATION_MANAGER_PROVIDER,ORGANIZATION_MANAGER_PROVIDER_IMPL);
    	return orgManager.getOrganizationChainForOrg(orgKey);
    }
	
	/**
	 * Returns the organizations the user belongs to, as given by the provider.
	 */
	public static List<String> getUserOrgMemberShip(String subjectId) throws PluginException{
    	OrganizationManagerProvider orgManager = (OrganizationManagerProvider)getPluginInstance(ORGANIZATION_MANAGER_PROVIDER,ORGANIZATION_MANAGER_PROVIDER_IMPL);
    	return orgManager.getOrganizationMembershipForUser(subjectId);
    }
	
	/**
	 * Returns the provider's management chain for the user unchanged.
	 */
	public static List<String> getTargetUserManagementChain(String resourceId) throws PluginException{
		UserManagerProvider userManager = (UserManagerProvider)getPluginInstance(USER_MANAGER_PROVIDER,USER_MANAGER_PROVIDER_IMPL);
    	return userManager.getManagementChainForUser(resourceId);
	}
	
	/**
	 * Takes the first entry of the management chain, so chain [M1, M2] gives M1; an empty or null
	 * chain falls back to the user key itself.
	 */
	public static String getTargetUserManager(String userKey) throws PluginException{
		UserManagerProvider userManager = (UserManagerProvider)getPluginInstance(USER_MANAGER_PROVIDER,USER_MANAGER_PROVIDER_IMPL);
    	List<String> userList = userManager.getManagementChainForUser(userKey);
    	if (userList != null && !userList.isEmpty()) {
    		return userList.get(0);
    	} else
    		return userKey;
	}
	
	/**
	 * The user provider is fetched straight from the registry here, without the instance cache.
	 */
	public static void updateAdminRoleForOwnerAndOrganizationScoping(AdminRoleVO adminrole) throws PluginException{
		UserManagerProvider userManager = (UserManagerProvider)PluginFramework.getPluginRegistry().getPluginInstance(USER_MANAGER_PROVIDER,USER_MANAGER_PROVIDER_IMPL);
		userManager.updateAdminRoleForOwnerAndOrganizationScoping(adminrole);
	}
	
	/**
	 * Writes the resource's published organizations into envMap. With publications A
	 * (hierarchical) and B, the direct list is [A, B], the hierarchical list [A], and the parents
	 * list holds the parent chains of A and B followed by A and B; with no publications envMap is
	 * left untouched.
	 */
	public static void updateTargetResourcePublishedOrgHierarchy(Resources resourceType,
			String resourceId, Map<String, Object> envMap) throws PluginException {
		EntityPublicationService publicationSercive = Platform
				.getService(EntityPublicationService.class);
		List<EntityPublication> resourceScopedOrgs = publicationSercive
				.listEntityPublicationsInternal(resourceType, resourceId);
		List<String> allOrgsList = new ArrayList<String>();
		List<String> publishedOrgs = new ArrayList<String>();
		List<String> publishedOrgsWithHierarchy = new ArrayList<String>();

		if (resourceScopedOrgs != null && !resourceScopedOrgs.isEmpty()) {
			for (EntityPublication entPubl : resourceScopedOrgs) {
				// Every publication's scope id goes into the direct list; hierarchical ones also
				// go into the second list.
				publishedOrgs.add(entPubl.getScopeId());
				if (entPubl.isHierarchicalScope()) {
					publishedOrgsWithHierarchy.add(entPubl.getScopeId());
				}
			}

			envMap.put(
					ResourceSecurityAttributes.RESOURCE_PUBLISHED_TO_ALL_DIRECT_ORGANIZATIONS
							.getId(), publishedOrgs
					);

			// The hierarchical key is written only when at least one publication is hierarchical.
			if (publishedOrgsWithHierarchy != null
					&& !publishedOrgsWithHierarchy.isEmpty()) {
				envMap.put(
						ResourceSecurityAttributes.RESOURCE_PUBLISHED_ORGANIZATIONS_WITH_HIERARCHY
								.getId(), publishedOrgsWithHierarchy);
			}

			// find the hierarchy of organizations
			allOrgsList = AuthorizationServiceUtil
					.getTCompleteOrgHierarchyUP(publishedOrgs);
			// Written only when the hierarchy lookup produced something; the input orgs are part
			// of that result.
			if (allOrgsList != null && !allOrgsList.isEmpty()) {
				envMap.put(
						ResourceSecurityAttributes.RESOURCE_PUBLISHED_ORGANIZATIONS_WITH_PARENTS
								.getId(), allOrgsList);
			}
		}
	}

	public static void updateTargetRolePublishedOrgHierarchy(String roleId,
			 Map<String, Object> envMap) throws PluginException{
		
		// Runs first so the dynamic organizations below are merged into the lists it wrote.
		updateTargetResourcePublishedOrgHierarchy(Resources.ROLE, roleId, envMap);
				
		OrganizationManagerProvider orgManager = (OrganizationManagerProvider)getPluginInstance(ORGANIZATION_MANAGER_PROVIDER,ORGANIZATION_MANAGER_PROVIDER_IMPL);
		
		// Dynamic organizations come from the provider for the role, separate from its
		// publications.
		List<String> dynamicOrgList = orgManager.getOrganizationsForRole(roleId);
		List<String> uniqueDynamicOrgs = new ArrayList<String>();
		
		//Merge dynamic orgs of the role with published orgs:
		
		List<String> orgList = (List<String>)envMap.get(ResourceSecurityAttributes.RESOURCE_PUBLISHED_TO_ALL_DIRECT_ORGANIZATIONS.getId());
		// A role with no publications has no direct list yet, so a new one is started.
		if(orgList==null){
			orgList = new ArrayList<String>();
		}
		// Dynamic orgs already in the published list are skipped; only new ones are tracked for
		// the parent lookup below.
		for(String orgKey : dynamicOrgList) {
			if(!orgList.contains(orgKey)) {
				orgList.add(orgKey);
				uniqueDynamicOrgs.add(orgKey);
			}
		}
		
		// Put back because a newly created list is not yet in the map; an existing list was
		// changed in place.
		envMap.put(ResourceSecurityAttributes.RESOURCE_PUBLISHED_TO_ALL_DIRECT_ORGANIZATIONS.getId(), orgList);

	
		// Parent chains are looked up only for orgs that were not already published, since
		// published ones were expanded above.
		if(uniqueDynamicOrgs!=null && uniqueDynamicOrgs.size()>0) {
			
			List<String> parentChain = (List<String>)envMap.get(ResourceSecurityAttributes.RESOURCE_PUBLISHED_ORGANIZATIONS_WITH_PARENTS.getId());
			if(parentChain ==null) {
				parentChain = new ArrayList<String>();
			}
			// uniqueDynamicOrgs is non-empty here, so getTCompleteOrgHierarchyUP returns a list;
			// its entries are added to the parents list without duplicates.
			List<String> dynamicParentChain = AuthorizationServiceUtil.getTCompleteOrgHierarchyUP(uniqueDynamicOrgs);
			for(String orgKey : dynamicParentChain) {
				if(!parentChain.contains(orgKey)) {
					parentChain.add(orgKey);
				}
			}
			
			envMap.put(ResourceSecurityAttributes.RESOURCE_PUBLISHED_ORGANIZATIONS_WITH_PARENTS.getId(), parentChain);
		}
	}
	
	public static Map<String, Object> getSecurityTargetEntityMap(String subjectId,
			String resourceId, Resources resourceType)
			throws InitializationErrorException, PluginException {
		// Collects attributes about the target resource from every attribute resolver plugin; no
		// null check is made on subjectId here.
		__.LOGGER.log(Level.FINER, "IAM-1011004","getSecurityTargetEntityMap");
		
	//--Call to SPI to retrieve Resource specific attributes (like Organization Ids etc.)
		
	     Map<String, Object> env = new HashMap<String, Object>();
	     String pluginPointClassName = AttributeResolver.class.getName();
	     // The same plugin point and cached plugin list as getSecurityAdminScopeMap, but each
	     // resolver is asked for resource attributes.
	     List<Plugin> plugins = getPluginsForPluginPoint (pluginPointClassName);
	     if(!plugins.isEmpty()) {
	        //-- There could be multiple providers serving different resources; each of them is asked in turn
	         for ( Plugin plugin : plugins ) {
	 			AttributeResolver attributeResolver = (AttributeResolver) getPluginInstance(plugin);
		 		
		 		Map<String, Object> attributeMap;
		 		try {
		 			attributeMap =attributeResolver.resolveResourceAttributes(subjectId,resourceType,resourceId);
	
		 		} catch( Exception e ) {
		 			__.LOGGER.log( Level.SEVERE, "IAM-1011000", e);
		 			// Any resolver failure aborts the whole map with AccessDeniedException.
		 			throw new AccessDeniedException(e);
		 		}
		 		// Later plugins overwrite earlier ones on equal keys.
		 		if(attributeMap!=null && !attributeMap.isEmpty()) {
		 			env.putAll(attributeMap);
		 		}
		  }
	     }
	 				

		__.LOGGER.log(Level.FINE, "IAM-1011010", env);
		__.LOGGER.log(Level.FINER, "IAM-1011005","getSecurityTargetEntityMap");
		return env;
	}

	/**
	 * Builds per-application-role organization entries keyed "<role>OrgsDirect",
	 * "<role>OrgsWithHierarchy" and, for roles not starting with the USER or ORGANIZATION internal
	 * id, "<role>OrgsAllWithParents", plus the self-service denied attributes. Memberships are
	 * read uncached from the service; capabilities tied to a policy contribute nothing.
	 */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> getEnvMapActionResource(String subjectId) throws PluginException{

		
		AdminRoleService adminRoleService = Platform.getService(AdminRoleService.class);

		// find the admin roles assigned to the user and collate their capabilities and their scoping as well.
		List<AdminRoleMembership> adminRoleMemeberShipsAll = adminRoleService
				.listUsersMembershipInternal(subjectId, null, null, false);
		List<String> orgsDirect = new ArrayList<String>();
		List<String> orgsWithHierarchy = new ArrayList<String>();
		List<String> mappedOrgsDirect = null;
		List<String> mappedOrgsWithHierarchy = null;	
		Map<String, Object> env = new HashMap<String, Object>();
		
		List<String> mappedAppRoles = null;
		String capAppRole = null;
		
		//To ensure uniqueness of capability app-roles across various admin roles and remove duplicates if any
		List<String> capabilitiesComplete = new ArrayList<String>();
		//--Store in environment
		for(AdminRoleMembership membership: adminRoleMemeberShipsAll) {
			// For role R held through admin role X at scope O1 (hierarchical) and through Y at
			// scope O2 (scoped, not hierarchical), the first pass gives RDirect [O1, O2] and
			// RWithHierarchy [O1].
			List<Capability> capabilities= membership.getAdminRole().getCapabilities();
			for(Capability cap: capabilities) {
				if(!cap.isAssociatedWithPolicy()) {
					capAppRole = cap.getOESApplicationRole();
					// Keeps each capability app role once, in first-seen order, for the second
					// pass.
					if(!capabilitiesComplete.contains(capAppRole)) {
						capabilitiesComplete.add(capAppRole);
					}
					
					// An app role met again through another membership reuses its stored lists, so
					// scopes from several memberships accumulate.
					if(env.containsKey(capAppRole+"OrgsDirect")) {
						orgsDirect = (List<String>)env.get(capAppRole+"OrgsDirect");
					}
					else {
						orgsDirect = new ArrayList<String>();
					}
					
					if(env.containsKey(capAppRole+"OrgsWithHierarchy")) {
						orgsWithHierarchy = (List<String>)env.get(capAppRole+"OrgsWithHierarchy");
					}
					else {
						orgsWithHierarchy = new ArrayList<String>();
					}
					
					// A scope id already present is not added again.
					if(!orgsDirect.contains(membership.getScopeId())){
						orgsDirect.add(membership.getScopeId());
					}
					// If an admin-role is not scoping enabled, it should be treated as assigned with system wide scope and 
					// hence the policies for that remains applicable in any case whether user scoped or not-scoped 
					if(membership.isHierarchicalScope() || !membership.getAdminRole().isScoped()){
						if(!orgsWithHierarchy.contains(membership.getScopeId())){
							orgsWithHierarchy.add(membership.getScopeId());
						}
					}

					env.put(capAppRole+"OrgsDirect", orgsDirect);
					env.put(capAppRole+"OrgsWithHierarchy", orgsWithHierarchy);
				}	
			}
		}
		
		// Second pass: each app role's organizations are copied to the app roles mapped to it and
		// expanded with parent chains.
		for(String capAppRoleComplete: capabilitiesComplete) {
			if(env.containsKey(capAppRoleComplete+"OrgsDirect")) {
				orgsDirect = (List<String>)env.get(capAppRoleComplete+"OrgsDirect");
			}
			else {
				orgsDirect = new ArrayList<String>();
			}
			
			if(env.containsKey(capAppRoleComplete+"OrgsWithHierarchy")) {
				orgsWithHierarchy = (List<String>)env.get(capAppRoleComplete+"OrgsWithHierarchy");
			}
			else {
				orgsWithHierarchy = new ArrayList<String>();
			}
			// Each app role named here receives this capability's organizations in addition to its
			// own.
			mappedAppRoles = PDPServiceUtil.getMappedApplicationRolesReverse(capAppRoleComplete);
			if(mappedAppRoles != null) {
				for(String mappedAppRole : mappedAppRoles) {
					if(env.containsKey(mappedAppRole+"OrgsDirect")) {
						// Copies are made so the stored lists of the mapped role are replaced, not
						// changed in place.
						mappedOrgsDirect = new ArrayList<String>((List<String>)env.get(mappedAppRole+"OrgsDirect"));
					}
					else {
						mappedOrgsDirect = new ArrayList<String>();
					}
					if(env.containsKey(mappedAppRole+"OrgsWithHierarchy")) {
						mappedOrgsWithHierarchy = new ArrayList<String>((List<String>)env.get(mappedAppRole+"OrgsWithHierarchy"));
					}
					else {
						mappedOrgsWithHierarchy = new ArrayList<String>();
					}
					
					// The capability's orgs are appended without a duplicate check, so an org held
					// by both roles appears twice.
					mappedOrgsDirect.addAll(orgsDirect);
					mappedOrgsWithHierarchy.addAll(orgsWithHierarchy);	
					// A list that is still empty is stored as STATIC_EMPTY_LIST.
					if(mappedOrgsDirect != null && !mappedOrgsDirect.isEmpty()){
						env.put(mappedAppRole+"OrgsDirect", mappedOrgsDirect);
					}
					else{
						env.put(mappedAppRole+"OrgsDirect", STATIC_EMPTY_LIST);
					}
					if(mappedOrgsWithHierarchy != null && !mappedOrgsWithHierarchy.isEmpty()){
						env.put(mappedAppRole+"OrgsWithHierarchy", mappedOrgsWithHierarchy);
					}
					else{
						env.put(mappedAppRole+"OrgsWithHierarchy", STATIC_EMPTY_LIST);
					}
					
					// App roles whose names start with the USER or ORGANIZATION internal id get no
					// parents entry.
					if(!mappedAppRole.startsWith(Resources.USER.getInternalId())
							&& !mappedAppRole.startsWith(Resources.ORGANIZATION.getInternalId())) {
						// Because the merged list replaces the stored one, a mapped role that also
						// comes later in capabilitiesComplete computes its own parents entry from
						// the merged organizations.
						List<String> mappedOrgsAllWithParents = AuthorizationServiceUtil.getTCompleteOrgHierarchyUP(mappedOrgsDirect);
						if(mappedOrgsAllWithParents != null && !mappedOrgsAllWithParents.isEmpty()){
							env.put(mappedAppRole+"OrgsAllWithParents", mappedOrgsAllWithParents);
						}
						else{
							env.put(mappedAppRole+"OrgsAllWithParents", STATIC_EMPTY_LIST);
						}
					}
				}
			}
				
			if(!capAppRoleComplete.startsWith(Resources.USER.getInternalId()) 
					&& !capAppRoleComplete.startsWith(Resources.ORGANIZATION.getInternalId())) {
					
			
				// Empty direct orgs make getTCompleteOrgHierarchyUP return null, which stores
				// STATIC_EMPTY_LIST below.
				List<String> orgsAllWithParents = AuthorizationServiceUtil.getTCompleteOrgHierarchyUP(orgsDirect);
				if(orgsAllWithParents != null && !orgsAllWithParents.isEmpty()){
					env.put(capAppRoleComplete+"OrgsAllWithParents", orgsAllWithParents);
				}
				else{
					env.put(capAppRoleComplete+"OrgsAllWithParents", STATIC_EMPTY_LIST);
				}
			}
		}
        // The same cached self-capability map prepareSubject uses; a failure to build it is
        // rethrown.
        Map selfCapMap = getSelfCapabilitiesMap(subjectId);
        if(selfCapMap != null && !selfCapMap.isEmpty() ){
            // A String value is trimmed; a List is joined with commas, so [" a", "b "] becomes
            // "a,b"; a missing key or any other type leaves an empty string.
            Object object = selfCapMap.get(POLICY_MGR_DENIEDATTRS_LOOKUP_KEY);
            String passedDenied = "";
            if(object instanceof String){
                passedDenied = ((String)object).trim();
            }
            else if(object instanceof List){
                List<String> deniedAttrsList = (List<String>) object;
                if(deniedAttrsList != null && !deniedAttrsList.isEmpty()){
                    for(String deniedAttr : deniedAttrsList){
                        passedDenied += deniedAttr.trim()+",";
                    }
                    //remove last separator
                    int lastIndexOfSep = passedDenied.lastIndexOf(",");
                    // Drops the comma that follows the last entry.
                    if(lastIndexOfSep != -1){
                        passedDenied = passedDenied.substring(0, lastIndexOfSep);
                    }
                }
            }
            // The denied-attributes key is written whenever the self-capability map is non-empty,
            // and the branch below writes it when the map is null or empty, so it is always
            // present in the result.
            env.put("OrclOIMSelfDeniedAttributes", passedDenied);
        }
        else{
            __.LOGGER.info("AuthorizationServiceUtil :: No self-capabilities (denied-attributes) found for logged-in user :"+subjectId);
            env.put("OrclOIMSelfDeniedAttributes", "");
        }

		return env;

	}
	
	/**
	 * Looks up the scoping attribute id for an admin role, building the map from every
	 * OrganizationScopingSecurityAttributes value on first use; names not in the map fall back to
	 * the name plus "Orgs", so "X" gives "XOrgs".
	 */
	public static String getOrscopingAttributeName(String adminRoleName) {
		if(ORGSCOPINGATTRIBUTERLEMAP==null || ORGSCOPINGATTRIBUTERLEMAP.isEmpty()) {
			 // Double-checked: the map is filled in a local variable and assigned to the volatile
			 // field at the end, so a reader sees either no map or a complete one.
			 synchronized (AuthorizationServiceUtil.class) {
				 if (ORGSCOPINGATTRIBUTERLEMAP==null || ORGSCOPINGATTRIBUTERLEMAP.isEmpty()) {
					 Map<String, String> ORGSCOPINGATTRIBUTERLEMAP = new HashMap<String, String>();
			    	 for (OrganizationScopingSecurityAttributes stattr : OrganizationScopingSecurityAttributes.values()) {
			    		ORGSCOPINGATTRIBUTERLEMAP.put(stattr.getSecAdminRoleName(), stattr.getId());
			    	 }
			    	 AuthorizationServiceUtil.ORGSCOPINGATTRIBUTERLEMAP = ORGSCOPINGATTRIBUTERLEMAP;
	    	    }
	         }
		}
		 if(ORGSCOPINGATTRIBUTERLEMAP.containsKey(adminRoleName)) {
			 return ORGSCOPINGATTRIBUTERLEMAP.get(adminRoleName);
		 }
		 else {
			 return adminRoleName+"Orgs";
		 }
	}
	
	/**
	 * Translates an action on a target entity into the action checked on the beneficiary user;
	 * RoleActions.ADD_MEMBERS gives UserActions.ADD_ROLES, and an action not in the map gives
	 * CommonActions.VIEW_SEARCH_ENTITY.
	 */
	public static Actions getBeneficiaryAction( Actions targetAction ) throws AccessDeniedException {

		Actions beneficiaryAction = CommonActions.VIEW_SEARCH_ENTITY;
		if(actionTargetBeneficiaryMap==null || actionTargetBeneficiaryMap.isEmpty()) {
			 synchronized (AuthorizationServiceUtil.class) {
				 if (actionTargetBeneficiaryMap==null || actionTargetBeneficiaryMap.isEmpty()) {		
					 // Filled locally and published only after the last put, as in
					 // getOrscopingAttributeName.
					 Map<Actions, Actions> actionTargetBeneficiaryMap = new HashMap<Actions, Actions>();
					 actionTargetBeneficiaryMap.put(RoleActions.ADD_MEMBERS, UserActions.ADD_ROLES);
					actionTargetBeneficiaryMap.put(RoleActions.DELETE_MEMBERS, UserActions.DELETE_ROLES);
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.PROVISION, UserActions.ADD_USER_ACCOUNTS);
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.REVOKE_ACCOUNT, UserActions.DELETE_USER_ACCOUNTS);
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.DISABLE_ACCOUNT, UserActions.DISABLE_USER_ACCOUNT);
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.ENABLE_ACCOUNT, UserActions.ENABLE_USER_ACCOUNT);
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.MODIFY_ACCOUNT, UserActions.MODIFY_USER_ACCOUNT);
					actionTargetBeneficiaryMap.put(EntitlementActions.MODIFY_ENTITLEMENT, UserActions.MODIFY_USER_ENTITLEMENT);
					actionTargetBeneficiaryMap.put(EntitlementActions.GRANT_ENTITLEMENT, UserActions.ADD_ENTITLEMENTS);	
					actionTargetBeneficiaryMap.put(EntitlementActions.REVOKE_ENTITLEMENT, UserActions.DELETE_ENTITLEMENTS);
					// Organization admin actions map to user admin actions, which are themselves
					// keys below; one call resolves a single step, so
					// OrganizationActions.ADD_ADMIN gives UserActions.ADD_ADMIN_USER, not
					// AdminRoleActions.ADD_GRANTEE.
					actionTargetBeneficiaryMap.put(OrganizationActions.ADD_ADMIN, UserActions.ADD_ADMIN_USER);
					actionTargetBeneficiaryMap.put(OrganizationActions.VIEW_ADMIN, UserActions.VIEW_ADMIN_USER);
					actionTargetBeneficiaryMap.put(OrganizationActions.DELETE_ADMIN, UserActions.DELETE_ADMIN_USER);
					actionTargetBeneficiaryMap.put(OrganizationActions.MODIFY_ADMIN, UserActions.MODIFY_ADMIN_USER);
					actionTargetBeneficiaryMap.put(UserActions.ADD_ADMIN_USER, AdminRoleActions.ADD_GRANTEE);
					actionTargetBeneficiaryMap.put(UserActions.VIEW_ADMIN_USER, AdminRoleActions.VIEW_GRANTEE);
					actionTargetBeneficiaryMap.put(UserActions.DELETE_ADMIN_USER, AdminRoleActions.DELETE_GRANTEE);
					actionTargetBeneficiaryMap.put(UserActions.MODIFY_ADMIN_USER, AdminRoleActions.VIEW_GRANTEE);
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.MODIFY_ACCOUNT_PASSWORD, UserActions.CHANGE_USER_ACCOUNT_PASSWORD);
					
					//The below for self actions
					actionTargetBeneficiaryMap.put(RoleActions.MODIFY_MEMBERS, UserActions.MODIFY_ROLES);
		
		
					// Self variants of role, account and entitlement actions map to the user's
					// self actions.
					actionTargetBeneficiaryMap.put(RoleActions.SELF_ADD_MEMBERS, UserActions.ADD_SELF_ROLES);
					actionTargetBeneficiaryMap.put(RoleActions.SELF_MODIFY_MEMBERS, UserActions.MODIFY_SELF_ROLES);
					actionTargetBeneficiaryMap.put(RoleActions.SELF_DELETE_MEMBERS, UserActions.DELETE_SELF_ROLES);
		
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.SELF_PROVISION, UserActions.ADD_SELF_ACCOUNTS);
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.SELF_MODIFY_ACCOUNT, UserActions.MODIFY_SELF_ACCOUNTS);
					actionTargetBeneficiaryMap.put(ApplicationInstanceActions.SELF_REVOKE_ACCOUNT, UserActions.DELETE_SELF_ACCOUNTS);
		
					actionTargetBeneficiaryMap.put(EntitlementActions.SELF_GRANT_ENTITLEMENT, UserActions.ADD_SELF_ENTITLEMENTS);
					actionTargetBeneficiaryMap.put(EntitlementActions.SELF_MODIFY_ENTITLEMENT, UserActions.MODIFY_SELF_ENTITLEMENTS);
					actionTargetBeneficiaryMap.put(EntitlementActions.SELF_REVOKE_ENTITLEMENT, UserActions.DELETE_SELF_ENTITLEMENTS);
					AuthorizationServiceUtil.actionTargetBeneficiaryMap = actionTargetBeneficiaryMap;
				 }	
			  }
		}
		
		if(actionTargetBeneficiaryMap.containsKey(targetAction)) {
			beneficiaryAction =  actionTargetBeneficiaryMap.get(targetAction);
		}
	
		return beneficiaryAction;
	}

	/**
	 * Joins action ids with commas, so two actions with ids "a" and "b" give "a,b"; a null or
	 * empty array returns null rather than an empty string.
	 */
	public static String convertActionListCSV (Actions[] actions) {
		StringBuffer sb = new StringBuffer();
		if(actions== null || actions.length==0) {
			return null;
		}
		else {
			for(Actions action:actions) {
				sb.append(action.getId());
				sb.append(",");
			}
			// Cuts off the comma that follows the last id.
			return sb.toString().substring(0,sb.length() - 1);
		}
	}
	
	/**
	 * Expands subject-side entries already in envMap up their hierarchies and then merges the
	 * target resource's attributes. Keys envMap already expanded are removed from the target map
	 * first, so the final putAll cannot overwrite them.
	 */
	public static void updateEnvMapWithTopHierarchy(String subjectId, String resourceId, Resources resourceType, Map<String, Object> envMap) throws PluginException, InitializationErrorException {
		Map<String, Object> targetResourceMap = null;
		// A null resourceId skips the resolver plugins; only the entries already in envMap are
		// expanded.
		if(resourceId!= null) {
			targetResourceMap = getSecurityTargetEntityMap(subjectId,resourceId,resourceType);
		}
		// The entry holds one manager key; it becomes that manager's chain with the manager
		// appended, so manager M with chain [M2, M3] gives [M2, M3, M].
		if(envMap.containsKey(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId())) {
			String  managerKey = (String)envMap.get(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId());
			List<String> managementChain = AuthorizationServiceUtil.getTargetUserManagementChain(managerKey);
			managementChain.add(managerKey);
			envMap.remove(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId());
		    envMap.put(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId(),managementChain);	
		    if(targetResourceMap !=null && !targetResourceMap.isEmpty()) {
		    	targetResourceMap.remove(ResourceSecurityAttributes.USER_MANAGEMENT_CHAIN.getId());
			}
		}
		// The original organization list stays; its parents version goes under a separate key and
		// only when non-empty.
		if(envMap.containsKey(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS.getId())) {
			List<String>  orgList = (List<String>)envMap.get(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS.getId());
			List<String> completeOrgList = AuthorizationServiceUtil.getTCompleteOrgHierarchyUP(orgList);
			if(completeOrgList != null && !completeOrgList.isEmpty()){
				envMap.put(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS_WITH_PARENTS.getId(), completeOrgList);
			}
			if(targetResourceMap !=null && !targetResourceMap.isEmpty()) {
				targetResourceMap.remove(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS.getId());
				targetResourceMap.remove(ResourceSecurityAttributes.RESOURCE_USER_ORGANIZATIONS_WITH_PARENTS.getId());
			}
		}
		// The direct entry is removed and, when the lookup returns a list, replaced by the parents
		// key; a null or empty list removes the direct entry and adds nothing.
		if(envMap.containsKey(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_DIRECT.getId())) {
			List<String>  orgList = (List<String>)envMap.get(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_DIRECT.getId());
			envMap.remove(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_DIRECT.getId());
			List<String> completeOrgList = AuthorizationServiceUtil.getTCompleteOrgHierarchyUP(orgList);
			if(completeOrgList != null) {
				completeOrgList.addAll(orgList);
			}
			if(completeOrgList != null && !completeOrgList.isEmpty()){
				envMap.put(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_WITH_PARENTS.getId(), completeOrgList);
			}
			if(targetResourceMap !=null && !targetResourceMap.isEmpty()) {
				targetResourceMap.remove(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_DIRECT.getId());
				targetResourceMap.remove(ResourceSecurityAttributes.RESOURCE_ORGANIZATION_WITH_PARENTS.getId());
			}
		}
		// Remaining target attributes are merged last and overwrite envMap values with the same
		// key.
		if(targetResourceMap !=null && !targetResourceMap.isEmpty()) {
			envMap.putAll(targetResourceMap);
		}
	}
	
	/**
	 * Sends the "oracle.jps" logger, at FINEST and without parent handlers, to its own file under
	 * the directory in the environment variable. The handler caps the file near 10,000,000 bytes
	 * with a count of one, so it starts over in the same file; setup errors are printed, not
	 * thrown.
	 */
	public static void addOESLogHandler() {
		StringBuffer filePattern = new StringBuffer(System.getenv("OIM_ORACLE_HOME"));
	    filePattern.append(File.separator);
	    filePattern.append("oimserver").append("-");
	    filePattern.append("microsm.log");

	    try
	    {
	      Logger logger = Logger.getLogger("oracle.jps");
	      logger.setUseParentHandlers(false);
	      logger.setLevel(Level.FINEST);
	      FileHandler fh = new FileHandler(filePattern.toString(), 10000000, 1);
	      fh.setFormatter(new SimpleFormatter());
	      logger.addHandler(fh);
	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	
	}
	
	/**
	 * Joins the keys with DELIM, so ["a", "b"] gives "a:b"; a null or empty list gives "".
	 */
	public static String convertListToString( List<String> keyList )
	  {
	    StringBuilder sb = new StringBuilder();
	    if ( ( keyList != null ) && !keyList.isEmpty() )
	    {
	      for ( String key : keyList )
	      {
	        sb.append( key ).append( DELIM );
	      }

	      return sb.toString().substring( 0, ( sb.length() - DELIM.length() ) );
	    }
	    else
	    {
	      return "";
	    }
	  }
	
	
	/**
	 * 
	 * Populates the cache with the object as value.
	 * 
	 * Format of cache key and value is as below
	 * key = userId+cacheinfotext
	 * value=list of objects ,it could be set of roles or set of capabilities
	 * 
	 */
	
	public static void putInCache(String userId, String roleName,
			String scopeId, boolean includeHierarchy, Object objForCache) {

		// Each user has one map in the cache under "User.internalarmlookup.<id>", with entries
		// keyed userId_roleName_scopeId_includeHierarchy, so user "5", role "R", scope null, true
		// gives "5_R_null_true".
		try {

			String cacheKey = "User" + INTERNAL_ARM_LOOKUP+ userId;
			String cachedObjectKey = userId+"_"+roleName+"_"+scopeId+"_"+includeHierarchy;
			Cache cache = Cache.getInstance();
			Object cachedObject = cache.getFromCache(cacheKey);
			Map<String, Object> cachedMap = null;
			if (cachedObject == null) {
				cachedMap = new HashMap<String, Object>();
				// The map is stored, grouped under "User." plus userId, before the entry is added,
				// and the entry is then put into that map.
				cache.putInCache(cacheKey, cachedMap, "User", "User." + userId);
				
			} else {
				cachedMap = (Map)cachedObject;
			}
			cachedMap.put(cachedObjectKey, objForCache); //objForCache can be a list or single role etc
			
		} catch (Exception e) {
			// Any failure is logged at INFO and swallowed, so a caller cannot tell the value was
			// not stored.
			__.LOGGER.log(Level.INFO,"Error occurred while putting object in cache:"+objForCache, e);
		}
		
	}
	
	/**
	 * Returns object from cache if found else returns null.
	 * 
	 */
	
	public static Object getFromCache(String userId, String roleName, String scopeId, boolean includeHierarchy) {
		// Null means no user map, no entry for the composed key, or an error that was logged and
		// swallowed.
		Object cachedObject = null;

		try {

			String cacheKey = "User" + INTERNAL_ARM_LOOKUP+ userId;
			// The key must be composed exactly as in putInCache, with the same boolean, to find
			// the entry.
			String cachedObjectKey = userId+"_"+roleName+"_"+scopeId+"_"+includeHierarchy;
			Cache cache = Cache.getInstance();
			Object cachedObjectMap = cache.getFromCache(cacheKey);
			if (cachedObjectMap != null) {
				Map<String, Object> cachedMap = (Map)cachedObjectMap;
				cachedObject = cachedMap.get(cachedObjectKey);
				if(cachedObject!=null && __.LOGGER.isLoggable(Level.INFO)) {
					__.LOGGER.log(Level.INFO,"***** Cache Hit .. got data for "+cachedObjectKey+" data="+cachedObject);
				}
			}

		} catch (Exception e) {
			__.LOGGER.log(Level.INFO,"Error occurred while getting object from cache", e);
		}
		return cachedObject;
		
	}
	
	/**
	 * Drops the subject, admin role membership and lookup entries for the membership's user, both
	 * the all-roles keys and the keys for its admin role; the self-capability map is not flushed
	 * here. A null membership does nothing.
	 */
	public static void clearSubjectCacheForUser(AdminRoleMembership membership) {
		if(membership != null){
			String cacheByLoginID = "User" + SUBJECT_KEY+ membership.getUserId();
			String cacheByLoginIdAndAdminRoleName = "User" + SUBJECT_KEY+ membership.getUserId()+ADMIN_ROLE_NAME + membership.getAdminRoleName();
			Cache cacheLocal = Cache.getInstance();
			cacheLocal.flushEntry(cacheByLoginID);
			cacheLocal.flushEntry(cacheByLoginIdAndAdminRoleName);
			cacheLocal.flushEntry("User" + CACHE_ARM_KEY + membership.getUserId());
			cacheLocal.flushEntry("User" + CACHE_ARM_KEY + membership.getUserId()+ADMIN_ROLE_NAME+membership.getAdminRoleName());
			cacheLocal.flushEntry("User" + INTERNAL_ARM_LOOKUP+ membership.getUserId());
		}
	
	}
	
	/**
	 * Membership lists are cached per subject, with the role name appended when given: user "9"
	 * and role "R" give "User.adminrole.9.arm.R", a null role gives "User.adminrole.9".
	 */
	private static List<AdminRoleMembership> getARMInternal(String subjectId, String roleName) {
		String cacheKey = "User" + CACHE_ARM_KEY + subjectId;
		if (roleName != null) cacheKey = cacheKey+ADMIN_ROLE_NAME+roleName;
		
		Cache cacheLocal = Cache.getInstance();
		Object cachedObject = cacheLocal.getFromCache(cacheKey);
		// An empty list is a hit as well, so a user without the role is not queried again until
		// clearSubjectCacheForUser or a group flush.
		if(cachedObject!=null) {
			return (List<AdminRoleMembership>)cachedObject;
		}
		else {
			String loggedUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			AdminRoleService adminRoleService = Platform.getService(AdminRoleService.class);
			List<AdminRoleMembership> adminRoleMembershipList = adminRoleService.listUsersMembershipInternal(subjectId, roleName, null, false);			
			// Grouped under the logged-in user, so the entry goes away with that user's group.
			cacheLocal.putInCache(cacheKey, adminRoleMembershipList, "User", "User." + loggedUserKey);
			return adminRoleMembershipList;
		}
	}
	

	/**
	 * Keyed by the plugin point class name alone, without a user prefix, yet grouped under the
	 * logged-in user who first loaded it.
	 */
	private static List<Plugin> getPluginsForPluginPoint (String pluginPointClassName) throws PluginStoreException {
		Cache cacheLocal = Cache.getInstance();
		Object cachedObject = cacheLocal.getFromCache(pluginPointClassName);
	 
		if(cachedObject!=null) {
			return (List<Plugin>)cachedObject;
		}
		else {
			PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
	    	List<Plugin> plugins = pluginRegistry.getPlugins(pluginPointClassName);
			String loggedUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			cacheLocal.putInCache(pluginPointClassName, plugins, "User", "User." + loggedUserKey);
			return plugins;
		}
		
   }
	
	
	/**
	 * Instances are keyed by plugin id, so every caller of the same plugin shares one instance
	 * until the entry is flushed.
	 */
	private static Object getPluginInstance (Plugin plugin) throws PluginStoreException, PluginException {
		Cache cacheLocal = Cache.getInstance();
		Object cachedObject = cacheLocal.getFromCache(plugin.getPluginID());
	 
		if(cachedObject!=null) {
			return cachedObject;
		}
		else {
	    	PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
	    	Object pluginInstance = pluginRegistry.getPluginInstance(plugin);
			String loggedUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			cacheLocal.putInCache(plugin.getPluginID(), pluginInstance, "User", "User." + loggedUserKey);
	        return pluginInstance;
		}
		
   }
	
	private static Object getPluginInstance (String pluginIntf, String pluginName) throws PluginStoreException, PluginException {
		Cache cacheLocal = Cache.getInstance();
		// The key joins interface and implementation names with DELIM, so the same pair always
		// maps to one cached instance.
		String cacheKey = pluginIntf+DELIM+pluginName;
		Object cachedObject = cacheLocal.getFromCache(cacheKey);
	 
		if(cachedObject!=null) {
			return cachedObject;
		}
		else {
	    	PluginRegistry pluginRegistry = PluginFramework.getPluginRegistry();
	    	Object pluginInstance = pluginRegistry.getPluginInstance(pluginIntf,pluginName);
			String loggedUserKey = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
			cacheLocal.putInCache(cacheKey, pluginInstance, "User", "User." + loggedUserKey);
	        return pluginInstance;
		}
		
   }
	
	/**
	 * Switches to the self-service variant only for USER resources whose id matches the logged-in
	 * subject ignoring case: subject "abc" acting on "ABC" with UserActions.MODIFY gets
	 * UserActions.SELF_MODIFY. Any other case returns the action unchanged.
	 */
	public static Actions determineSelfActionIfApplicable(
			String loggedInSubjectId, Actions action,
			Resources resourceType, String resourceId) {
		if(__.LOGGER.isLoggable(Level.FINER)) {
			__.LOGGER.log(Level.FINER, "self-action cannot be determined for : loggedInSubject="+loggedInSubjectId+" , action="+action+", resource-type="+resourceType+" ,resourceId="+resourceId);
		}
		if(resourceType == Resources.USER) {
			if(loggedInSubjectId != null && loggedInSubjectId.equalsIgnoreCase(resourceId)){
				return getSelfActions(action);
			}
		}
		if(__.LOGGER.isLoggable(Level.FINER)) {
			__.LOGGER.log(Level.FINER, "self-action cannot be determined for : loggedInSubject="+loggedInSubjectId+" , action="+action+", resource-type="+resourceType+" ,resourceId="+resourceId);
		}
		return action;  
	}
	
	/**
	 * Actions without a self variant are returned unchanged, so the lookup never yields null.
	 */
	private static Actions getSelfActions(Actions genericAction) {
		if(genericToSelfActionsMap==null || genericToSelfActionsMap.isEmpty()) {
			 synchronized (AuthorizationServiceUtil.class) {
				 if (genericToSelfActionsMap==null || genericToSelfActionsMap.isEmpty()) {		
					 // Filled locally and published when complete; both VIEW_SEARCH_ENTITY and
					 // VIEW_SEARCH map to SELF_VIEW_SEARCH.
					 Map<Actions, Actions> genericToSelfActionsMap = new HashMap<Actions, Actions>();
					 genericToSelfActionsMap.put(UserActions.MODIFY,UserActions.SELF_MODIFY);
					 genericToSelfActionsMap.put(CommonActions.VIEW_SEARCH_ENTITY,UserActions.SELF_VIEW_SEARCH);
					 genericToSelfActionsMap.put(UserActions.VIEW_SEARCH,UserActions.SELF_VIEW_SEARCH);
					 genericToSelfActionsMap.put(UserActions.ADD_PROXY_USER,UserActions.SELF_ADD_PROXY);
					 genericToSelfActionsMap.put(UserActions.MODIFY_PROXY_USER,UserActions.SELF_MODIFY_PROXY);
					 genericToSelfActionsMap.put(UserActions.DELETE_PROXY_USER,UserActions.SELF_DELETE_PROXY);
					 genericToSelfActionsMap.put(UserActions.VIEW_PROXY_USER,UserActions.SELF_VIEW_PROXY);
					 genericToSelfActionsMap.put(UserActions.VIEW_REQUESTS,UserActions.SELF_VIEW_REQUESTS);
					 genericToSelfActionsMap.put(UserActions.ADD_ROLES,UserActions.ADD_SELF_ROLES);
					 genericToSelfActionsMap.put(UserActions.MODIFY_ROLES,UserActions.MODIFY_SELF_ROLES);
					 genericToSelfActionsMap.put(UserActions.DELETE_ROLES,UserActions.DELETE_SELF_ROLES);
					 genericToSelfActionsMap.put(UserActions.VIEW_ROLES,UserActions.VIEW_SELF_ROLES);
					 genericToSelfActionsMap.put(UserActions.ADD_USER_ACCOUNTS,UserActions.ADD_SELF_ACCOUNTS);
					 genericToSelfActionsMap.put(UserActions.MODIFY_USER_ACCOUNT,UserActions.MODIFY_SELF_ACCOUNTS);
					 genericToSelfActionsMap.put(UserActions.DELETE_USER_ACCOUNTS,UserActions.DELETE_SELF_ACCOUNTS);
					 genericToSelfActionsMap.put(UserActions.VIEW_USER_ACCOUNT,UserActions.VIEW_SELF_ACCOUNTS);
					 genericToSelfActionsMap.put(UserActions.ADD_ENTITLEMENTS,UserActions.ADD_SELF_ENTITLEMENTS);
					 genericToSelfActionsMap.put(UserActions.MODIFY_USER_ENTITLEMENT,UserActions.MODIFY_SELF_ENTITLEMENTS);
					 genericToSelfActionsMap.put(UserActions.DELETE_ENTITLEMENTS,UserActions.DELETE_SELF_ENTITLEMENTS);
					 genericToSelfActionsMap.put(UserActions.VIEW_ENTITLEMENTS,UserActions.VIEW_SELF_ENTITLEMENTS);
					 genericToSelfActionsMap.put(UserActions.VIEW_ADMIN_USER,UserActions.VIEW_SELF_ADMINROLES);
					 genericToSelfActionsMap.put(UserActions.CHANGE_USER_ACCOUNT_PASSWORD,UserActions.CHANGE_SELF_ACCOUNT_PASSWORD);
					 genericToSelfActionsMap.put(UserActions.DISABLE_USER_ACCOUNT,UserActions.DISABLE_SELF_ACCOUNTS);
					 genericToSelfActionsMap.put(UserActions.ENABLE_USER_ACCOUNT,UserActions.ENABLE_SELF_ACCOUNTS);
					 AuthorizationServiceUtil.genericToSelfActionsMap = genericToSelfActionsMap;
				  }	
				}
			}
		
		Actions selfAction = genericAction;
		if(genericToSelfActionsMap.containsKey(genericAction)) {
			selfAction =  genericToSelfActionsMap.get(genericAction);
		}
		return selfAction;
	}
	
	public static boolean removeAdminRoleRuleScope(final String scopeId) {
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		// PROPAGATION_REQUIRED joins a transaction already running on this thread or starts a new
		// one; it is set on the shared manager object before execute.
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		Boolean isDeleteSuccessful = txManager.execute(new OIMTransactionCallback<Boolean>() {
			@Override
			public Boolean process(TransactionStatus txStatus) throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					// An active unit of work is reused so the delete belongs to any work already
					// in progress; otherwise a new one is acquired.
					UnitOfWork work = session.getActiveUnitOfWork();
					if (work == null) {
						work = session.acquireUnitOfWork();
					}
					ExpressionBuilder builder = new ExpressionBuilder();
					// Matches every AdminRoleRuleScope row whose scopeId equals the given id.
					Expression whereExpression = builder.get("scopeId").equal(scopeId);

					List<AdminRoleRuleScope> dbObjects = (List<AdminRoleRuleScope>) work.readAllObjects(
									AdminRoleRuleScope.class,
									whereExpression);
					// False means no rule scope referenced the id and nothing was deleted.
					if (dbObjects == null || dbObjects.isEmpty()) {
						return Boolean.FALSE;
					}					
					// Deletes every matching row at once and reports true.
					work.deleteAllObjects(dbObjects);					
					return Boolean.TRUE;
				} catch (Exception e) {
					// Marks the transaction for rollback before rethrowing, so a joined outer
					// transaction does not commit either.
					txStatus.setRollbackOnly();
					__.LOGGER.log(Level.WARNING, "Exception while removing organization from admin role rule scope ScopeId::" + scopeId, e);
					throw e;
				}
			}
		});
		// Unboxes the callback's result, true when rows were deleted.
		return isDeleteSuccessful.booleanValue();
	}
}
