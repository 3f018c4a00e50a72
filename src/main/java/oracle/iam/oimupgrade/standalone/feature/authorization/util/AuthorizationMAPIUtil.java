/*
 * Upgrades the authorization policy store of the "OIM" application through the JPS policy store
 * management API. The constructor points the JPS configuration and domain home system properties
 * at the given locations, opens the policy store, and caches the policy, resource, resource type,
 * extension and app role managers that every later method shares. upgrade() adds new valid actions
 * to two resource types, appends an action to one policy's grant, deletes a fixed set of policies
 * by name and replaces the condition of one policy rule. The public map- and list-based methods
 * let a caller apply the same action, deletion and app-role membership steps with its own data.
 * Many store errors are only logged through WriteLog, so one failing item does not stop the rest.
 */
package oracle.iam.oimupgrade.standalone.feature.authorization.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Logger;

import oracle.core.ojdl.logging.ODLLevel;
import oracle.iam.oimupgrade.standalone.utils.WriteLog;
import oracle.security.jps.JpsContext;
import oracle.security.jps.JpsContextFactory;
import oracle.security.jps.search.SearchQuery;
import oracle.security.jps.service.policystore.ApplicationPolicy;
import oracle.security.jps.service.policystore.PolicyObjectAlreadyExistsException;
import oracle.security.jps.service.policystore.PolicyObjectNotFoundException;
import oracle.security.jps.service.policystore.PolicyStore;
import oracle.security.jps.service.policystore.PolicyStoreException;
import oracle.security.jps.service.policystore.entitymanager.AppRoleManager;
import oracle.security.jps.service.policystore.entitymanager.ExtensionManager;
import oracle.security.jps.service.policystore.entitymanager.PolicyManager;
import oracle.security.jps.service.policystore.entitymanager.ResourceManager;
import oracle.security.jps.service.policystore.entitymanager.ResourceTypeManager;
import oracle.security.jps.service.policystore.info.AppRoleEntry;
import oracle.security.jps.service.policystore.info.AttributeEntry;
import oracle.security.jps.service.policystore.info.BasicPrincipalEntry;
import oracle.security.jps.service.policystore.info.BooleanExpressionEntry;
import oracle.security.jps.service.policystore.info.Expression;
import oracle.security.jps.service.policystore.info.FunctionEntry;
import oracle.security.jps.service.policystore.info.OneParameter;
import oracle.security.jps.service.policystore.info.OpssBoolean;
import oracle.security.jps.service.policystore.info.OpssString;
import oracle.security.jps.service.policystore.info.PolicyEntry;
import oracle.security.jps.service.policystore.info.PolicyRuleEntry;
import oracle.security.jps.service.policystore.info.PrincipalEntry;
import oracle.security.jps.service.policystore.info.RuleExpressionEntry;
import oracle.security.jps.service.policystore.info.StringExpressionEntry;
import oracle.security.jps.service.policystore.info.TwoParameters;
import oracle.security.jps.service.policystore.info.common.InvalidArgumentException;
import oracle.security.jps.service.policystore.info.resource.ResourceActionsEntry;
import oracle.security.jps.service.policystore.info.resource.ResourceTypeEntry;
import oracle.security.jps.service.policystore.search.ApplicationPolicySearchQuery;
import oracle.security.jps.service.policystore.search.ComparatorType;
import oracle.security.jps.service.policystore.search.PolicySearchQuery;
import oracle.security.jps.service.policystore.search.ResourceTypeSearchQuery;

public class AuthorizationMAPIUtil {

	/**
	 * Defaults that the constructor overwrites with its arguments; only the constructor reads
	 * these two fields.
	 */
	String jpsContextFile = "/scratch/example_user/r2Upg18Nov/u01/oimhome/user_projects/domains/oim_domain/config/fmwconfig/jps-config-jse.xml";
	String domainHome = "/scratch/example_user/r2Upg18Nov/u01/oimhome/user_projects/domains/oim_domain";
	/**
	 * Policy manager of the OIMDomain policy domain; every lookup, deletion and modification of a
	 * policy goes through it.
	 */
	private PolicyManager policyMgr = null;
	private PolicyStore ps = null;
	/**
	 * Name of the policy domain inside the "OIM" application whose policy and resource managers
	 * are cached.
	 */
	final String OIM_POLICY_DOMAIN = "OIMDomain";
	
	private ResourceManager resMgr = null;
	private ExtensionManager extMgr = null;
	private ResourceTypeManager resTypeMgr = null;
	/**
	 * Overwritten by each addActionsToResourceType call, so it only ever holds the resource type
	 * fetched most recently.
	 */
	private ResourceTypeEntry resTypeEntry = null;
	
	private AppRoleManager appRoleMgr = null;
	
	/**
	 * The first application policy matched by the constructor's name search; it supplies
	 * appRoleMgr.
	 */
	private ApplicationPolicy applicationPolicy = null;

	Logger m_logger = null;

	/**
	 * The two system properties are set before the JPS context is created. Any failure while
	 * building the context or looking up the managers is thrown, and no object is created.
	 */
	public AuthorizationMAPIUtil(String jpsContextFile, String domainHome, Logger logger) throws Exception {
		this.jpsContextFile = jpsContextFile;
		this.domainHome = domainHome;
		this.m_logger = logger;
		System.getProperties().setProperty("oracle.security.jps.config", jpsContextFile);
		System.getProperties().setProperty("DOMAIN_HOME", domainHome);

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "AuthorizationMAPIUtil : JPS COnfig Location:" + jpsContextFile);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "AuthorizationMAPIUtil : Domain Home  Location:" + domainHome);

		// This must run after the properties above are set, because the context factory finds its
		// configuration through the oracle.security.jps.config property.
		JpsContext localJpsContext = JpsContextFactory.getContextFactory().getContext();
		ps = localJpsContext.getServiceInstance(PolicyStore.class);
		// The "OIM" application is looked up again for each manager. The policy and resource
		// managers come from its OIMDomain policy domain, while the resource type and extension
		// managers belong to the application itself.
		this.policyMgr = (ps.getApplicationPolicy("OIM")).getPolicyDomainManager()
				.getPolicyDomain(OIM_POLICY_DOMAIN).getPolicyManager();
		
		this.resMgr = (ps.getApplicationPolicy("OIM")).getPolicyDomainManager()
				.getPolicyDomain(OIM_POLICY_DOMAIN).getResourceManager();
		
		this.resTypeMgr = ps.getApplicationPolicy("OIM").getResourceTypeManager();
		
		
		this.extMgr = ps.getApplicationPolicy("OIM").getExtensionManager();
		
		
		// The query uses the CONTAINED_IN matcher rather than EXACT. appList.get(0) keeps the
		// first result, and an empty result makes construction fail with an
		// IndexOutOfBoundsException.
		ApplicationPolicySearchQuery query = new ApplicationPolicySearchQuery(
				ApplicationPolicySearchQuery.SEARCH_PROPERTY.NAME, false, ComparatorType.EQUALITY, "OIM",
				SearchQuery.MATCHER.CONTAINED_IN);

		List<ApplicationPolicy> appList = ps.getApplicationPolicies(query);
		this.applicationPolicy = appList.get(0);
		
		
		this.appRoleMgr = applicationPolicy.getAppRoleManager(); 
		
		

	}
	

	/**
	 * The resource type additions run first, so modifyRoleMemberships is already a valid action of
	 * OrclOIMRole when the policy update below adds it to a grant. The deletions and the rule
	 * change then work on policies by name.
	 */
	public void upgrade() throws Exception{
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "AuthorizationMAPIUtil.upgrade start...");
		// These 25 actions are each added separately to OrclOIMUser. An action that the type
		// already lists is skipped, so a rerun only adds the ones that are still missing.
		List<String> newActionsForUser = Arrays.asList("selfModifyUser","selfViewSearchEntity","selfAddProxyUser","selfModifyProxyUser","selfDeleteProxyUser","selfViewProxyUser","selfViewRequests","addSelfRoles","modifySelfRoles","deleteSelfRoles","viewSelfRoles","addSelfAccounts","modifySelfAccounts","deleteSelfAccounts","viewSelfAccounts","addSelfEntitlements","modifySelfEntitlements","deleteSelfEntitlements","viewSelfEntitlements","viewSelfAdminRoles","changeSelfAccountPassword","modifyUserEntitlements","modifyUserRoles","enableSelfAccounts","disableSelfAccounts");
		List<String> newActionsForRoles = Arrays.asList("modifyRoleMemberships");
		// Each action costs a full fetch, check and modify round trip on the resource type.
		for(String action:newActionsForUser) {
			addActionsToResourceType("OrclOIMUser", action);
			
		}
		
		for(String action:newActionsForRoles) {
			addActionsToResourceType("OrclOIMRole", action);
			
		}
		
		
		// This adds modifyRoleMemberships to every OrclOIMRole resource-actions entry of that
		// policy. An existing policy is written back even when the action was already present.
		updateExistingActionsInPolicy("OrclOIMEntityUserAssignmentDirectPolicy","OrclOIMRole",Arrays.asList("modifyRoleMemberships"));
		//Delete Policies
		deleteAuthPolicy("OrclOIMUserHomeOrgDirectPolicy");
		// deleteAuthPolicy never throws. Missing policies and store errors are only logged, so
		// these nine deletions always run in full and can be repeated.
		deleteAuthPolicy("OrclOIMUserHomeOrgApprovalPolicy");
		deleteAuthPolicy("OrclOIMUserHomeOrgApprovalWithAttributesPolicy");
		deleteAuthPolicy("OrclOIMUserSelfServiceApprovalWithAttributesPolicy");
		
		deleteAuthPolicy("OrclOIMUserSelfServiceApprovalPolicy");
		deleteAuthPolicy("OrclOIMUserSelfServiceModifyUserAccountsApprovalPolicy");
		deleteAuthPolicy("OrclOIMUserSelfServiceDirectWithAttributesPolicy");
		
		deleteAuthPolicy("OrclOIMUserSelfServiceDirectPolicy");
		deleteAuthPolicy("OrclOIMUserHomeOrgDirectWithAttributesPolicy");
		
		//Modify Policy Rule
		PolicyEntry p = getAuthPolicy("OrclOIMUserManagementChainApprovalPolicy");
		// p is null when no policy has exactly that name, or when getAuthPolicy swallowed an
		// unexpected error.
		if(null != p){

			// Only the rule with this exact name gets a new condition; the policy's other rules
			// are written back unchanged.
			for(PolicyRuleEntry rule : p.getRules()){
				if (rule.getName().equals("OrclOIMUserManagementChainApprovalPolicyPOLICY_RULE")){
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Modifying the condition for rule : OrclOIMUserManagementChainApprovalPolicyPOLICY_RULE");
					BooleanExpressionEntry condition = buildConditionForOrclOIMUserManagementChainApprovalPolicy();
					// The built boolean expression is cast to RuleExpressionEntry to fit the
					// setter. If the condition cannot be built, the exception leaves upgrade()
					// before anything is written.
					rule.setCondition((RuleExpressionEntry) condition);
				}
			}
			// This write happens once after the loop, even if no rule matched. In that case the
			// unchanged policy is stored again, and the success message below is still logged.
			policyMgr.modifyPolicy(p);
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Successfully Modified the condition for rule : OrclOIMUserManagementChainApprovalPolicyPOLICY_RULE");

		} else {
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Policy Can not be modified as it does not exist in the Policy Store");
		}
		
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "AuthorizationMAPIUtil.upgrade ends...");
	}
	
	/**
	 * For each resource-actions entry of the named policy whose resource type matches
	 * case-insensitively, the given actions are merged into that entry's actions and the policy is
	 * written back. Example: existing {viewRoles} plus [modifyRoleMemberships] gives [viewRoles,
	 * modifyRoleMemberships]. A second run finds the action already there and adds nothing.
	 */
	private void updateExistingActionsInPolicy(String policyNameToUpdate, String resTypeForUpdatingActions, List<String> listOfActionsToAdd) throws Exception {
		
		PolicyEntry p = getAuthPolicy(policyNameToUpdate);
		if(null != p){

			for(ResourceActionsEntry resActionEntry : p.getResourceActions()){
				String resType = resActionEntry.getResourceType();
				// An entry with no resource type counts as a non-match and is only logged.
				if((resType != null && resType.equalsIgnoreCase(resTypeForUpdatingActions))){
					Set<String> existingActions = resActionEntry.getActions();
					
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, "The resourcetype in policy: " +policyNameToUpdate+ " is of the type of"+resTypeForUpdatingActions+ "so will be updating the existing actions with "+listOfActionsToAdd);
					
					List<String> modifiedActionList;
					
				
					// A null or empty action set starts the merge from an empty list instead of
					// copying.
					if(existingActions != null && existingActions.size()>0){
						modifiedActionList = new ArrayList<String>(existingActions);
					} else {
						modifiedActionList = new ArrayList<String>();
					}
					
					for(String actionToAdd:listOfActionsToAdd){
						// The contains check keeps every action listed once, even when the input
						// list repeats an action.
						if(!modifiedActionList.contains(actionToAdd)){
							modifiedActionList.add(actionToAdd);
							
						}
					}
					
					resActionEntry.setActions(modifiedActionList);
					
					// This write sits inside the loop, so the policy is stored once for every
					// matching entry, and each write carries all changes made so far.
					policyMgr.modifyPolicy(p);
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Successfully added the actions : "+listOfActionsToAdd+"for resourcetype: "+resTypeForUpdatingActions+"" + " for policy : " +policyNameToUpdate);
					
				} else {
					// This is logged once for every non-matching entry, so one policy with several
					// resource types produces several such lines.
					WriteLog.writeMessage(m_logger, ODLLevel.INFO, "The resourcetype in policy: " +policyNameToUpdate+ " is not of the type of"+resTypeForUpdatingActions+ "so will not be updating the existing actions with "+listOfActionsToAdd);
				}
			}
			
		} else {
			// A missing policy is not an error here; upgrade() carries on with its deletions.
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Policy "+policyNameToUpdate+" can not be modified as it does not exist in the Policy Store");
		}
		
	}
	
	
	/**
	 * Builds AND(OrclOIMUserId has a value equal to true, OrclOIMUserMgmtChain has a value equal
	 * to true, OrclOIMUserId STRING_IS_IN OrclOIMUserMgmtChain). The last part reads both
	 * attributes and the functions from the extension manager, so they must already be defined in
	 * the "OIM" application. The listed store exceptions are logged and rethrown.
	 */
	private BooleanExpressionEntry buildConditionForOrclOIMUserManagementChainApprovalPolicy() throws Exception {

		BooleanExpressionEntry conditionFinal = null; 
        
        try { 
            // The attribute name is passed as a plain string value, which is the single argument
            // of ATTRIBUTE_HAS_VALUE.
            OneParameter<OpssString> param1 = new OneParameter<OpssString>(); 
            param1.setValueParameter(new OpssString("OrclOIMUserId")); 
            
            StringExpressionEntry<OpssBoolean> stringExpressionEntry1 = new StringExpressionEntry<OpssBoolean>( 
                    RuleExpressionEntry.BuiltInFunctions.ATTRIBUTE_HAS_VALUE, param1); 
            
            // The has-value result becomes the first argument and the constant true the second, so
            // BOOLEAN_EQUAL is true only when the attribute carries a value.
            TwoParameters<OpssBoolean> twoParams1 = 
                    new TwoParameters<OpssBoolean>(); 
            
            twoParams1.set1stExpressionParameter(stringExpressionEntry1); 
            twoParams1.set2ndValueParameter(new OpssBoolean(true)); 
            
            BooleanExpressionEntry booleanExpressionEntry1 = 
                    new BooleanExpressionEntry( 
                            RuleExpressionEntry.BuiltInFunctions.BOOLEAN_EQUAL, 
                            twoParams1); 
            
            // This is the same pattern as above, now for the OrclOIMUserMgmtChain attribute.
            OneParameter<OpssString> param3 = new OneParameter<OpssString>(); 
            param3.setValueParameter(new OpssString("OrclOIMUserMgmtChain")); 
            
            StringExpressionEntry<OpssBoolean> stringExpressionEntry2 = 
                    new StringExpressionEntry<OpssBoolean>( 
                            RuleExpressionEntry.BuiltInFunctions.ATTRIBUTE_HAS_VALUE, param3); 
            
            TwoParameters<OpssBoolean> twoParams2 = 
                    new TwoParameters<OpssBoolean>(); 
            
            twoParams2.set1stExpressionParameter(stringExpressionEntry2); 
            twoParams2.set2ndValueParameter(new OpssBoolean(true)); 
            
            BooleanExpressionEntry booleanExpressionEntry2 = 
                    new BooleanExpressionEntry( 
                            RuleExpressionEntry.BuiltInFunctions.BOOLEAN_EQUAL, 
                            twoParams2); 

            
            // The attribute entries are fetched from the store rather than built locally. A
            // failing lookup reaches the catch blocks below, and no condition is returned.
            AttributeEntry attribUserId = this.extMgr.getAttribute("OrclOIMUserId");
            AttributeEntry attribUserMgmt = this.extMgr.getAttribute("OrclOIMUserMgmtChain");
            // The function is looked up by the enum constant's name, so the name must match a
            // function the extension manager knows.
            FunctionEntry strIsInCheck = this.extMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.STRING_IS_IN.name());
            Expression e5 = new Expression(strIsInCheck);
            e5.addExpressionComponent(attribUserId);
            e5.addExpressionComponent(attribUserMgmt);
           

            // The AND expression takes three components. The two BOOLEAN_EQUAL entries are
            // unwrapped with getExpressionComp so that they nest as plain sub-expressions beside
            // e5.
            FunctionEntry andCheck =  this.extMgr.getFunction(RuleExpressionEntry.BuiltInFunctions.AND.name());
            Expression e = new Expression(andCheck);
            e.addExpressionComponent(booleanExpressionEntry1.getExpressionComp());
            e.addExpressionComponent(booleanExpressionEntry2.getExpressionComp());
            e.addExpressionComponent(e5);
            
            conditionFinal = new BooleanExpressionEntry(e); 

            return conditionFinal;
        } 
        catch (InvalidArgumentException e) { 
        	// Each catch only logs a label and rethrows, so upgrade() stops here before the policy
        	// is modified.
        	WriteLog.writeMessage(m_logger, ODLLevel.ERROR, " buildConditionForOrclOIMUserManagementChainApprovalPolicy fails for invalid argumetns ");
            throw e; 
        } catch (PolicyObjectNotFoundException e) { 
            WriteLog.writeMessage(m_logger, ODLLevel.ERROR, " buildConditionForOrclOIMUserManagementChainApprovalPolicy : Policy Object is not found ");
            throw e;
        } catch (PolicyStoreException e) { 
            WriteLog.writeMessage(m_logger, ODLLevel.ERROR, " buildConditionForOrclOIMUserManagementChainApprovalPolicy fails.. ");
            throw e;
        }
	} 
	
	/**
	 * Deletes a policy only when an exact-name search finds it first. Store errors from the
	 * deletion are logged and not thrown, so callers always continue.
	 */
	private void deleteAuthPolicy(String policyName) {
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Deletion of Policy Started:" + policyName);

		// checkExistence also returns false when its search fails, so a store error during the
		// check is logged as "not found" and nothing is deleted.
		if (this.checkExistence(policyName)) {
			try {
				this.policyMgr.deletePolicy(policyName);

			} catch (InvalidArgumentException iae) {
				WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
						"Invalid parameter(s) have been passed.Exception : " + iae.getMessage());
			} catch (PolicyObjectNotFoundException ponfe) {
				WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
						"Error Occurred : Please check the Authorization Policy Name. Authorization Policy \""
								+ policyName + "\" does not exist." + "Exception : " + ponfe.getMessage());
			} catch (PolicyStoreException pse) {
				WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
						"Error occurred while accessing Policy Store.Exception : " + pse.getMessage());
			}
		} else {
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Policy Not Found in the Policy Store");
		}

		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Deletion of Policy Ended:" + policyName);

	}
	/**
	 * Returns true when an exact-name search gives at least one policy, and false otherwise.
	 * Errors are logged and also give false.
	 */
	private boolean checkExistence(String policyName) {
		boolean policyFound = false;
		try {
			PolicySearchQuery PolicyQuery = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.NAME, false,
					ComparatorType.EQUALITY, policyName, SearchQuery.MATCHER.EXACT);
			List<PolicyEntry> Policies = this.policyMgr.getPolicies(PolicyQuery);

			// A null result falls into the else branch, where size() throws. The generic catch
			// then logs, and the method returns false.
			if (Policies != null && Policies.size() > 0) {
				for (PolicyEntry app : Policies) {
					// Matches are printed to standard output, not to the logger.
					System.out.println("Authorization Policy : " + app.getName());

				}
				policyFound = true;

			} else if (Policies.size() == 0) {
				WriteLog.writeMessage(m_logger, ODLLevel.INFO,
						"No Authorization Policies with name " + policyName + " found in Policy Store");
			}
		} catch (PolicyStoreException pse) {
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Error occurred while accessing Policy Store.Exception : " + pse.getMessage());
		} catch (Exception e) {
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Unknown Error Occured : Please check server diagnostic log files for more information");
			e.printStackTrace();
		}

		
		
		return policyFound;

	}
	/**
	 * Prints every policy in the domain with its rule names and conditions to standard output. The
	 * ANY matcher with an empty value selects all policies, and errors are logged without being
	 * thrown.
	 */
	private void viewAuthPolicies() {
		try {
			PolicySearchQuery PolicyQuery = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.NAME, false,
					ComparatorType.EQUALITY, "", SearchQuery.MATCHER.ANY);
			List<PolicyEntry> Policies = this.policyMgr.getPolicies(PolicyQuery);

			if (Policies != null && Policies.size() > 0) {
				for (PolicyEntry app : Policies) {
					System.out.println("Authorization Policy : " + app.getName());
					
					List <PolicyRuleEntry> policyRules = app.getRules();
					for(PolicyRuleEntry policyRule:policyRules) {
						System.out.println("Rule Name" + policyRule.getName() );
						// A rule without a condition makes toString() throw here, and the generic
						// catch ends the whole listing.
						System.out.println("Condition :" + policyRule.getCondition().toString() );
					}

				}

			} else if (Policies.size() == 0) {
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "No Authorization Policies found in Policy Store");
			}
		} catch (PolicyStoreException pse) {
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Error occurred while accessing Policy Store.Exception : " + pse.getMessage());
			WriteLog.write(m_logger, pse);
		} catch (Exception e) {
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Unknown Error Occured : Please check server diagnostic log files for more information");
			WriteLog.write(m_logger, e);
		}

	}
	
	/**
	 * Returns the last policy of an exact-name search, or null when none matches or an unexpected
	 * error occurs; policy store errors are logged and rethrown unchecked.
	 */
	private PolicyEntry getAuthPolicy(String policyName) {
		// This stays null unless the search returns at least one policy.
		PolicyEntry Policy = null;
		try {
			PolicySearchQuery PolicyQuery = new PolicySearchQuery(PolicySearchQuery.SEARCH_PROPERTY.NAME, false,
					ComparatorType.EQUALITY, policyName, SearchQuery.MATCHER.EXACT);
			List<PolicyEntry> Policies = this.policyMgr.getPolicies(PolicyQuery);

			if (Policies != null && Policies.size() > 0) {
				for (PolicyEntry app : Policies) {
					System.out.println("Authorization Policy : " + app.getName());
					
					// The loop keeps overwriting this, so the last policy in the result is the one
					// returned.
					Policy = app;
					

				}

			} else if (Policies.size() == 0) {
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "No Authorization Policies found in Policy Store");
			}
		} catch (PolicyStoreException pse) {
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Error occurred while accessing Policy Store.Exception : " + pse.getMessage());
			WriteLog.write(m_logger, pse);
			// Wrapping the error in an unchecked exception lets it escape through upgrade() and
			// updateExistingActionsInPolicy, unlike the generic catch below, which returns null.
			throw new RuntimeException(pse);
		} catch (Exception e) {
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Unknown Error Occured : Please check server diagnostic log files for more information");
			WriteLog.write(m_logger, e);
		}
		return Policy;
	}

	/**
	 * Prints the names of every application policy in the store to standard output, using the ANY
	 * matcher with an empty value. Errors are logged and not thrown.
	 */
	private void viewApplications() {
		try {

			ApplicationPolicySearchQuery appPolicyQuery = new ApplicationPolicySearchQuery(
					ApplicationPolicySearchQuery.SEARCH_PROPERTY.NAME, false, ComparatorType.EQUALITY, "",
					SearchQuery.MATCHER.ANY);
			List<ApplicationPolicy> appPolicies = this.ps.getApplicationPolicies(appPolicyQuery);

			if (appPolicies != null && appPolicies.size() > 0) {
				for (ApplicationPolicy app : appPolicies) {
					System.out.println("Application Policy : " + app.getName());

				}

			} else if (appPolicies.size() == 0) {
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "No Applications found in Policy Store");
			}
		} catch (PolicyStoreException pse) {
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Error occured while accessing Policy Store.Exception : " + pse.getMessage());
			WriteLog.write(m_logger, pse);
		} catch (Exception e) {
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Unknown Error Occured :  Please check server diagnostic log files for more information");
			WriteLog.write(m_logger, e);
		}
	}
	
	/**
	 * Safe to call repeatedly: an action already among the valid actions returns early, and store
	 * argument, not-found and already-exists errors are logged and swallowed; other store errors
	 * are rethrown.
	 */
	private void addActionsToResourceType(String resourceType, String action) throws Exception {
		try {
			   
			Date startTime = new Date();
	       
			
	        try { 
	        	// The entry is fetched fresh on every call, so the check below sees actions added
	        	// by earlier calls in the same run.
	        	resTypeEntry = resTypeMgr.getResourceType(resourceType); 
	            
	            List<String> existingActions = resTypeEntry.getValidActions();
	            // The match is exact and case-sensitive; an action that differs only in case is
	            // added as a new action.
	            if(existingActions != null && existingActions.contains(action)){
	            	WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Action : " + action + " already added for Resource Type" + resourceType);
	            	return;
	            }
	            
	            // The action is added to the fetched copy, and then the whole resource type is
	            // written back.
	            resTypeEntry.addValidAction(action);
	            resTypeMgr.modifyResourceType(resTypeEntry); 
	            WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Action : " + action + " added and Resource Type" + resourceType + " modified Successfully!");
	            
	              
	        } catch (InvalidArgumentException iae) { 
	        	WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Invalid parameter(s) have been passed.Exception : " + iae.getMessage());
	        } catch (PolicyObjectNotFoundException ponfe) { 
	        	WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Error Occurred : Please check the Resource Type Name. Resource Type \""+ resourceType+"\" does not exist." + "Exception : "+ ponfe.getMessage());
	        } catch (PolicyObjectAlreadyExistsException poaee) { 
	        	WriteLog.writeMessage(m_logger, ODLLevel.INFO, " Please check the Resource Action. Action \""+ action+"\" already exists in Resource Type : " + resourceType + ".Exception : " + poaee.getMessage());
	        } catch (PolicyStoreException pse) { 
	        	WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Error occurred while accessing Policy Store.Exception : " + pse.getMessage());
	        	throw pse;
	        }
            
  
	        Date endTime = new Date();
	
	        long ms_sec_diff = (endTime.getTime()-startTime.getTime());
			} catch (Exception e) {
			// Any exception that reaches this point is logged and rethrown, which stops upgrade()
			// or addActionsToResourceTypes.
			WriteLog.writeMessage(m_logger, ODLLevel.ERROR,
					"Unknown Error Occured : Please check server diagnostic log files for more information");
			throw e;
		}

	}

	/**
	 * Prints every resource type with its valid actions, using the same match-everything query
	 * pattern. Unlike the other view methods, it writes errors to standard output.
	 */
	private void viewAllResourceTypes() {
		try {

			ResourceTypeSearchQuery resTypeQuery = new ResourceTypeSearchQuery(ResourceTypeSearchQuery.SEARCH_PROPERTY.NAME, false,
					ComparatorType.EQUALITY, "", SearchQuery.MATCHER.ANY);
			List<ResourceTypeEntry> resTypeEntries = this.resTypeMgr.getResourceTypes(resTypeQuery);

			if (resTypeEntries != null && resTypeEntries.size() > 0) {
				for (ResourceTypeEntry app : resTypeEntries) {
					System.out.println("Resource Type : " + app.getName());
					System.out.println("Valid Actions :" + app.getValidActions());
				}

			} else if (resTypeEntries.size() == 0) {
				System.out.println("No Resource Types found in Policy Store");
			}
		} catch (PolicyStoreException pse) {
			System.out.println("Error occurred while accessing Policy Store.Exception : " + pse.getMessage());
		} catch (Exception e) {
			System.out.println("Unknown Error Occured : Please check server diagnostic log files for more information");
			e.printStackTrace();
		}

	}
	
	/**
	 * Grants each listed app role to the named app role, one grant call per member. Example:
	 * target "A" with members ["B", "a"]. B is granted unless A is already among B's direct
	 * grants, and "a" is skipped because it equals A when case is ignored.
	 */
	private void addAppRoleMembersToAppRole(String applicationRoleName, List<String> principalRoleMembersToAdd) throws Exception{
		AppRoleEntry appRoleEntry = this.appRoleMgr.getAppRole(applicationRoleName);
		
		this.appRoleMgr.getDirectGrantedAppRoles(appRoleEntry);
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "***** Approle entry ="+ appRoleEntry.getDisplayName() + " ::"+appRoleEntry.getName());
		for(String principalRoleMemberToAdd:principalRoleMembersToAdd){
			List<PrincipalEntry> principals = new ArrayList<PrincipalEntry>();
			
			AppRoleEntry principalAppRoleEntry = this.appRoleMgr.getAppRole(principalRoleMemberToAdd);
			
			// The grants made directly to the member role decide whether it is already linked to
			// the target role.
			List<AppRoleEntry> implicitAppRolesForPrincipalRole = this.appRoleMgr.getDirectGrantedAppRoles(principalAppRoleEntry);
			
			List<String> imlicitAppRoleNames = new ArrayList<String>();
			for(AppRoleEntry are:implicitAppRolesForPrincipalRole){
				// Names are trimmed before the comparison below, but that comparison still
				// respects case.
				imlicitAppRoleNames.add(are.getName().trim());
			}
			
			if(imlicitAppRoleNames.contains(applicationRoleName)){
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Not adding app role principal: "+principalRoleMemberToAdd+" as its already added to  :"+appRoleEntry.getName());
				continue;
			}
			
			// A role is never granted to itself. This check ignores case, while the one above does
			// not.
			if (principalRoleMemberToAdd.equalsIgnoreCase(applicationRoleName)){
				WriteLog.writeMessage(m_logger, ODLLevel.INFO, "Not adding app role principal: "+principalRoleMemberToAdd+" as should have already been added to  :"+applicationRoleName);
				continue;
			}
			
			WriteLog.writeMessage(m_logger, ODLLevel.INFO, " --- app role member to add= "+principalRoleMemberToAdd);
		
			// The principal uses the application role principal class name, so the member is
			// granted as an app role and not as a user or group.
			principals.add(new BasicPrincipalEntry("oracle.security.jps.service.policystore.ApplicationRole", principalRoleMemberToAdd));
			try {
				this.appRoleMgr.grantAppRole(appRoleEntry, principals);
			} catch (Exception e) {
				WriteLog.writeMessage(m_logger, ODLLevel.ERROR, "Exception encountered in adding principal approle: "+principalRoleMemberToAdd+" to the existing approle: " +applicationRoleName + "\n", e);
				// A failed grant is rethrown, and later members and map entries are not processed.
				// Grants that already succeeded stay in place.
				throw e;
			} 
		}
		
		
	}

	/**
	 * Keys are resource type names and values are their new actions, applied in the map's
	 * iteration order. A null map does nothing, but a null action list throws a
	 * NullPointerException.
	 */
	public  void addActionsToResourceTypes(Map<String,List<String>> resourceActionsMap) throws Exception{		
		if (resourceActionsMap != null) {

			for (Map.Entry<String, List<String>> resourceActionsMapEntry : resourceActionsMap.entrySet()) {
				String resource=resourceActionsMapEntry.getKey();
				List<String> actions=resourceActionsMapEntry.getValue();
				
				for(String action:actions){
					addActionsToResourceType(resource,action);
				}
			}
		}
	}
	
	/**
	 * A null list does nothing. Each name is deleted on its own, and failures are only logged.
	 */
	public void deleteAuthPolicies(List<String> policyNames){
		if(policyNames != null){
			for(String policyName:policyNames){
				deleteAuthPolicy(policyName);
			}
		}
	}
	
	/*
	 * Takes a map from application role name to the list of member
	 *  application roles and grants each member role to that application role.
	 */
	public void addMembersToAppRoles(Map<String,List<String>> appRoleMemberRolesMap) throws Exception {
		WriteLog.writeMessage(m_logger, ODLLevel.INFO, "app role member roles map: " +appRoleMemberRolesMap);
		// Unlike the two methods above, there is no null check here, so a null map throws a
		// NullPointerException at entrySet() after being logged.
		for (Map.Entry<String, List<String>> appRoleMemberEntry : appRoleMemberRolesMap.entrySet()) {
			addAppRoleMembersToAppRole(appRoleMemberEntry.getKey(),appRoleMemberEntry.getValue());
		}
	}
	
	/**
	 * This entry point is empty, so running the class directly does nothing; the work only happens
	 * through the constructor and the public methods.
	 */
	public static void main(String[] args) {
	}

}
