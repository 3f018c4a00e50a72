/*
 * Works out which rule-based admin role memberships to add and which to delete. A role's
 * membership rule is evaluated through the organization manager plugin, which returns matching
 * user keys. Each match becomes one membership per rule scope of the role. Stored memberships are
 * then read with CustomQueryHelper membership queries: static rows (arm_rule_based 0) are dropped
 * from the computed set, and the rest is diffed against stored rule-based rows (1). The result has
 * two sides, memberships to add and memberships to delete. Methods cover one role across all
 * users, all ruled roles for one user, or one role, user and scope.
 */
package oracle.iam.platform.authopss.util.rules;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.spi.OrganizationManagerProvider;
import oracle.iam.platform.authopss.util.CustomQueryHelper;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleMembershipWithoutHierarchy;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.platform.pluginframework.PluginFramework;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

public class RuleProcessorEngine {

    private static final String ORGANIZATION_MANAGER_PROVIDER = "oracle.iam.platform.authopss.spi.OrganizationManagerProvider";
    private static final String ORGANIZATION_MANAGER_PROVIDER_IMPL = "oracle.iam.identity.orgmgmt.impl.OrganizationManagerProviderImpl";
    /**
     * Attribute name used when narrowing a membership rule to a single user.
     */
    private static final String USERKEY="usr_key";

    /**
     * Any failure is rethrown as a RuntimeException naming the role id, with the original
     * exception as its cause.
     */
    public static RuleProcessingResult evaluateAdminRoleMemberships(AdminRole role) {
                try {
			OrganizationManagerProvider orgManager = (OrganizationManagerProvider) PluginFramework.getPluginRegistry()
         		.getPluginInstance(ORGANIZATION_MANAGER_PROVIDER, ORGANIZATION_MANAGER_PROVIDER_IMPL);

			// A null user key means the rule is evaluated across all users.
			List<AdminRoleMembershipWithoutHierarchy> add = evaluateRule(orgManager,role,null);

			Session s = Platform.getToplinkSession();			
			ReadAllQuery q = CustomQueryHelper.GET_MEMBERSHIP_FOR_ADMINROLE.getQuery();

			 /* 
			  * Removing static roles 
			 */
			List<String> param = new ArrayList<String>(2);
			// Values bind positionally to arm_rule_based and role_id. The 0 selects the role's
			// static memberships, and computed memberships equal to them are dropped.
			param.add("0");
			param.add(String.valueOf(role.getRoleId()));		
			@SuppressWarnings("unchecked")
			List<AdminRoleMembershipWithoutHierarchy> staticMem = (List<AdminRoleMembershipWithoutHierarchy>)s.executeQuery(q,param);
			add.removeAll(staticMem);

			/*
			 * Calculating rows to be deleted 
			 */
			param.remove(0);
			// Swapping the first value to 1 reuses the same query for the role's currently stored
			// rule-based rows.
			param.add(0,"1");		
			@SuppressWarnings("unchecked")
			List<AdminRoleMembershipWithoutHierarchy> currentDynMem = (List<AdminRoleMembershipWithoutHierarchy>)s.executeQuery(q,param);

			// Fetched a second time because removeAll below changes currentDynMem, and the other
			// difference needs the unmodified list.
			@SuppressWarnings("unchecked")
			List<AdminRoleMembershipWithoutHierarchy> currentDynMemCopy = (List<AdminRoleMembershipWithoutHierarchy>)s.executeQuery(q,param);

			// Both differences rely on the equals of AdminRoleMembershipWithoutHierarchy. Example:
			// computed {B,C} after static removal, stored {B,D}, gives delete {D} here and add {C}
			// on the next line.
			currentDynMem.removeAll(add);
			add.removeAll(currentDynMemCopy);
			
			RuleProcessingResult res = new RuleProcessingResult(add,currentDynMem);
			return res;
                 } catch (Exception ex) {
                        throw new RuntimeException("Error occurred while processing rule of admin role with key "+role.getRoleId(),ex);
                }
    }

    /**
     * Only the passed userKey is used for evaluation. Any failure is rethrown as a
     * RuntimeException naming the user key.
     */
    public static RuleProcessingResult evaluateAdminRolesForUser(String userKey, Map<String,Object> attributes) {
		
		try {
			OrganizationManagerProvider orgManager = (OrganizationManagerProvider) PluginFramework.getPluginRegistry()
				.getPluginInstance(ORGANIZATION_MANAGER_PROVIDER, ORGANIZATION_MANAGER_PROVIDER_IMPL);

			Session s = Platform.getToplinkSession();
			UnitOfWork work = getUnitOfWork(s);
			ExpressionBuilder b = new ExpressionBuilder();
			// Only roles whose membershipRule is set take part.
			Expression e = b.get("membershipRule").isNull().not();
			 
			@SuppressWarnings("unchecked")			
			List<AdminRole> ar = (List<AdminRole>)work.readAllObjects(AdminRole.class,e);

			List<AdminRoleMembershipWithoutHierarchy> add = new ArrayList<AdminRoleMembershipWithoutHierarchy>();
			List<AdminRoleMembershipWithoutHierarchy> staticMem = new ArrayList<AdminRoleMembershipWithoutHierarchy>();
			List<AdminRoleMembershipWithoutHierarchy> dynMem = new ArrayList<AdminRoleMembershipWithoutHierarchy>();
			List<AdminRoleMembershipWithoutHierarchy> dynMemClone = new ArrayList<AdminRoleMembershipWithoutHierarchy>();

			for (AdminRole role:ar) {

				// For each role, rule results narrowed to this user are pooled, and so are the
				// static and rule-based rows read below. The final differences therefore run once
				// over all roles together.
				add.addAll(evaluateRule(orgManager,role,userKey));				
				List<String> params = new ArrayList<String>(3);
				params.add(0,"0");
				params.add(1,String.valueOf(role.getRoleId()));
				// The three values bind to arm_rule_based, role_id and user_id, in that order.
				params.add(2,userKey);

			    /* 
			     * Static memberships
				 *
			   	 */
				@SuppressWarnings("unchecked")
				List<AdminRoleMembershipWithoutHierarchy> tmpStaticRoles = (List<AdminRoleMembershipWithoutHierarchy>) s.executeQuery(CustomQueryHelper.GET_MEMBERSHIP_FOR_ADMINROLE_AND_USER.getQuery(),params);
				staticMem.addAll( tmpStaticRoles );

				/*
				 * Calculating old data set 
				 *
				 */
				params.remove(0);
				params.add(0,"1");
				@SuppressWarnings("unchecked")
				List<AdminRoleMembershipWithoutHierarchy> tmpDynMembership1 = (List<AdminRoleMembershipWithoutHierarchy>)  s.executeQuery(CustomQueryHelper.GET_MEMBERSHIP_FOR_ADMINROLE_AND_USER.getQuery(),params);
				dynMem.addAll( tmpDynMembership1 );

				@SuppressWarnings("unchecked")
				List<AdminRoleMembershipWithoutHierarchy> tmpDynMembership2 = (List<AdminRoleMembershipWithoutHierarchy>)  s.executeQuery(CustomQueryHelper.GET_MEMBERSHIP_FOR_ADMINROLE_AND_USER.getQuery(),params);
				dynMemClone.addAll( tmpDynMembership2 );
				
			}

			/*
			 * Removing static roles from calculated set
			 *
			 */
			add.removeAll(staticMem);
			// Same two differences as for a single role. Stored rule-based rows no longer produced
			// are deleted, and produced rows not already stored are added.
			dynMem.removeAll(add);
			add.removeAll(dynMemClone);

			RuleProcessingResult res = new RuleProcessingResult(add,dynMem);
			return res;
			} catch (Exception e) {
				throw new RuntimeException("Exception occured while calculating admin roles for user with key "+userKey,e);
		}
	}

    /**
     * Adds at most one membership, for the scope matching scopeId. That happens only when the role
     * has a rule, lists that scope, and the user satisfies the rule; otherwise the add list stays
     * empty. The delete side of the result is always null.
     */
    public static RuleProcessingResult generateDynamicMebershipIfApplicable(AdminRole role, String userKey, Long scopeId) {
        try {
		RuleProcessingResult result = new RuleProcessingResult(new ArrayList<AdminRoleMembershipWithoutHierarchy>(),null);

		/* Empty membership rule then return */
		if (role.getMembershipRule()==null) {
			return result;
		}

		/* Verify if scope is present in admin role definition */
		List<AdminRoleRuleScope> scopes = role.getMemRuleScopes();
		boolean scopePresent = false;
		AdminRoleRuleScope scopeGranted = null;
		// The first rule scope whose id equals scopeId is used, and its hierarchical flag is
		// copied onto the membership.
		for(AdminRoleRuleScope s:scopes) {
			if (s.getScopeId().equals(scopeId)) {
				scopePresent=true;
				scopeGranted = s;
				break;
			}
		}
		if (!scopePresent) {
			return result;
		}

		OrganizationManagerProvider orgManager = (OrganizationManagerProvider) PluginFramework.getPluginRegistry()
        	.getPluginInstance(ORGANIZATION_MANAGER_PROVIDER, ORGANIZATION_MANAGER_PROVIDER_IMPL);

		/* Verify whether user is satisfying membership rule */
		if ( isUserSatisfyingRule(orgManager,role,userKey) ) {
			AdminRoleMembershipWithoutHierarchy arm = new AdminRoleMembershipWithoutHierarchy();
			arm.setAdminRole(role);
			arm.setUserId(userKey);
			arm.setScopeIdAsLong(scopeGranted.getScopeId());
			arm.setHierarchicalScope(scopeGranted.isHierarchicalScope());
			arm.setRuleBased(true);
			result.getMembershipsToAdd().add(arm);
		}
				
		return result;
            } catch (Exception ex) {
            	throw new RuntimeException("Error occured while generating dynamic admin role membership for admin role key ("+role.getRoleId()+") and user key ("+userKey+")");
        	}
    }

    /**
     * Reuses the session's active unit of work when one exists; otherwise it acquires a new one.
     */
    private static UnitOfWork getUnitOfWork(Session session) {
    		UnitOfWork work = session.getActiveUnitOfWork();
    		if(work == null){
    			work = session.acquireUnitOfWork();
    		}
    		return work;		
    }
    
    /**
     * ANDs the role's rule with usr_key equal to userKey, so any returned key means this user
     * matches.
     */
    private static boolean isUserSatisfyingRule(OrganizationManagerProvider evaluator, AdminRole role, String userKey) {
    	SearchRule rule = role.getMembershipRule();
    	SearchRule userKeyRule = new SearchRule(USERKEY,userKey,SearchCriteria.Operator.EQUAL);
    	rule = new SearchRule(rule,userKeyRule,SearchCriteria.Operator.AND);
        List<String> userKeys = evaluator.evaluateMembershipRule(rule);
		return (userKeys.size()>0);
    }

    /**
     * Builds one rule-based membership for each matching user and each rule scope, so two users
     * and three scopes give six. No scopes, or no matching users, gives an empty list.
     */
    private static List<AdminRoleMembershipWithoutHierarchy> evaluateRule(OrganizationManagerProvider evaluator, AdminRole role, String optionalUserKey) {

    	SearchRule rule = role.getMembershipRule();
    	if ( optionalUserKey != null ) {
    		SearchRule userKeyRule = new SearchRule(USERKEY,optionalUserKey,SearchCriteria.Operator.EQUAL);
    		rule = new SearchRule(rule,userKeyRule,SearchCriteria.Operator.AND);    			
    	}

		/* Get user keys list */
		List<String> userKeys = evaluator.evaluateMembershipRule(rule);
		List<AdminRoleMembershipWithoutHierarchy> add = new ArrayList<AdminRoleMembershipWithoutHierarchy>();

		// The rule has already been evaluated at this point, but without scopes none of its
		// results are turned into memberships.
		if ( role.getMemRuleScopes() == null) {
			return add;
		}

		/* If scopes are present for rule then assign all */
		List<AdminRoleRuleScope> scopes = role.getMemRuleScopes();
		
		if ( (userKeys!=null) && (userKeys.size()>0) && (scopes!=null) && (scopes.size()>0) ) {
			for(String u:userKeys) {
				for(AdminRoleRuleScope s:scopes) {
					AdminRoleMembershipWithoutHierarchy arm = new AdminRoleMembershipWithoutHierarchy();					
					arm.setAdminRole(role);
					arm.setUserId(u);
					arm.setScopeIdAsLong(s.getScopeId());
					arm.setHierarchicalScope(s.isHierarchicalScope());
					arm.setRuleBased(true);
					add.add(arm);
				}
			}
		}
		return add;
	}
}
