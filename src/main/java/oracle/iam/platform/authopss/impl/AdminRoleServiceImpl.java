/*
 * Implements admin-role management over a TopLink/EclipseLink session. It reads capabilities,
 * searches and fetches admin roles, creates, modifies and removes custom roles, and manages user
 * memberships in roles that are scoped to organizations. Many entry points first ask the
 * AuthorizationService whether the logged-in user, read from ContextManager, may act, and throw
 * AccessDeniedException or an error-coded SuperRuntimeException if not. Writes run in
 * OIMTransactionManager callbacks with PROPAGATION_REQUIRED and reuse an active UnitOfWork when
 * one exists. After a write, the code audits the change, clears each affected user's subject cache
 * and keeps policy-store (PDP/OES) policies in step with the role's capabilities.
 */
package oracle.iam.platform.authopss.impl;

import java.io.Serializable;
import java.security.AccessController;
import java.security.PrivilegedAction;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.logging.Level;
import java.util.regex.Pattern;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AdminRoleService;
import oracle.iam.platform.authopss.api.AdminRoleServiceInternal;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.EntityPublicationServiceInternal;
import oracle.iam.platform.authopss.api.OrganizationScopeObligation;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.AdminRoleActions;
import oracle.iam.platform.authopss.api.PolicyConstants.Obligations;
import oracle.iam.platform.authopss.api.PolicyConstants.OrganizationActions;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.api.PolicyConstants.UserActions;
import oracle.iam.platform.authopss.api.ScopeObligation;
import oracle.iam.platform.authopss.api.SearchAuthorizationUtil;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.resources.LRB;
import oracle.iam.platform.authopss.util.AuditHandler;
import oracle.iam.platform.authopss.util.AuthOpssUtils;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.authopss.util.CustomQueryHelper;
import oracle.iam.platform.authopss.util.PDPServiceUtil;
import oracle.iam.platform.authopss.util.StackTraceFilter;
import oracle.iam.platform.authopss.util.rules.RuleProcessingResult;
import oracle.iam.platform.authopss.util.rules.RuleProcessorEngine;
import oracle.iam.platform.authopss.vo.AdminRole;
import oracle.iam.platform.authopss.vo.AdminRoleMembership;
import oracle.iam.platform.authopss.vo.AdminRoleMembershipWithoutHierarchy;
import oracle.iam.platform.authopss.vo.AdminRoleRuleScope;
import oracle.iam.platform.authopss.vo.AdminRoleVO;
import oracle.iam.platform.authopss.vo.Capability;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.context.ContextManager.USERDETAILS;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationTarget;
import oracle.iam.platform.kernel.vo.PostProcessOnlyOrchestration;
import oracle.iam.platform.pluginframework.PluginException;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionManager;
import oracle.iam.platform.utils.SuperRuntimeException;
import oracle.iam.platform.utils.entityresolver.IExternalEntity;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.SQLCall;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

/**
 * <p>Class/Interface : AdminRoleServiceImpl</p>
 * <p>Description : It is tasked with providing admin-role managemenet
 * services</p>
 */
public class AdminRoleServiceImpl implements AdminRoleService, oracle.iam.platformservice.api.AdminRoleService, Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Matches any single character that is not an ASCII letter. validateAdminRole calls find() on
	 * it, so a role name holding a digit, space, underscore or accented letter is rejected. For
	 * example, "HelpDesk2" fails and "HelpDesk" passes.
	 */
	private static Pattern alphaPattern = Pattern.compile("[^a-zA-Z]");
	/**
	 * Must match the whole search-criteria key before that key is concatenated into SQL as
	 * "ar.<key>". The key starts with a letter, followed only by letters, digits, '_', '$' or '#'.
	 * For example, "role_name" passes and "role_name) OR (1=1" is rejected with IAM-1011053.
	 */
	private static final Pattern columnNamePattern = Pattern.compile("[A-Za-z][A-Za-z0-9_$#]*");
    

	@Override
	public List<AdminRole> getAdminRoles() {
		__.LOGGER.entering(getClass().getName(), "getAdminRoles");
        try {
        	// Null criteria make buildSearchWhereClause return "", so no column filter is added.
        	// The VIEW_SEARCH check and any organization-scope obligation inside search still
        	// apply. Checked exceptions are rewrapped as RuntimeException.
        	return search(null, null);
        }
        catch (Exception e) {  
        	__.LOGGER.log(Level.SEVERE, "Error while getting admin-roles", e);
            throw new RuntimeException(e);
        }
	}

	@Override
	public List<Capability> getCapabilitiess(PolicyConstants.Resources resourceType) {
		__.LOGGER.entering(getClass().getName(), "getCapabilitiess");
		// Restricts the result to ADMIN-type capabilities. To get every type, call the
		// two-argument overload with Capability.Type.ALL.
		return getCapabilities(resourceType, Capability.Type.ADMIN);
	}

	@Override
	public List<Capability> getCapabilities(PolicyConstants.Resources resourceType, Capability.Type capType) {
		__.LOGGER.entering(getClass().getName(), "getCapabilitiess(PolicyConstants.Resources resourceType,Capability.Type capType)");
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression capabilityForResourceAction = null;
		Expression capVisible = null;
		Expression capTypeExpn = null;
		Expression finalCapExpn = null;
		
		// With a null resourceType no expression is built and finalCapExpn stays null, so capType
		// is ignored too. Otherwise only visible capabilities of that resource are returned, and
		// the type filter is added unless capType is ALL. For example, (USER, ADMIN) gives
		// resourceName = USER's internal id AND visible = true AND type = ADMIN's id.
		if(resourceType != null){
			 capabilityForResourceAction = builder.get("resourceName").equal(resourceType.getInternalId());
			 capVisible = builder.get("visible").equal(true);
			 finalCapExpn = capabilityForResourceAction.and(capVisible);
			 if(capType != Capability.Type.ALL){
				 capTypeExpn = builder.get("type").equal(capType.getId());
				 finalCapExpn = finalCapExpn.and(capTypeExpn);
			 }
		}	
		List<Capability> capabilities = session.readAllObjects(Capability.class, finalCapExpn);
		return capabilities;
	}
	
	/**
	 * Reads every Capability row regardless of visibility, type or resource. The
	 * system-administrator branch of getCapabilitiess(String) uses it.
	 */
	private List<Capability> getAllCapabilitiess() {
		__.LOGGER.entering(getClass().getName(), "getCapabilitiess");
		Session session = Platform.getToplinkSession();
		new ExpressionBuilder();
		List<Capability> capabilities = session.readAllObjects(Capability.class);
		return capabilities;
	}

	@Override
	public List<Capability> getCapabilitiess(String adminRoleName) {
		
		List<Capability> capabilities = null;
		// Resolution order: a name that is not a role is treated as a user name. A custom role
		// uses its own stored capabilities. The system administrator role, matched
		// case-insensitively, gets every capability. Any other seeded role is asked of the policy
		// store through PDPServiceUtil.
		AdminRole adminRole = getAdminRole(adminRoleName);
		if (adminRole == null) {
			// Clients (oracle.iam.platformservice.api.AdminRoleService) name a user: the
			// capabilities of the user's admin roles.
			return getCapabilitiesOfUser(adminRoleName);
		}
		if (adminRole.isCustom()) {

			capabilities = adminRole.getCapabilities();
		} else {
			if (adminRole.getRoleName().equalsIgnoreCase(PolicyConstants.AdminRole.SYSTEM_ADMINISTRATOR.getAdminRoleName())) {
				return getAllCapabilitiess();
			}
			try {
				capabilities = PDPServiceUtil.getCapabilitiesForApplicationRole(adminRoleName);
			} catch (Exception e) {
				__.LOGGER.log(Level.SEVERE, "Error while getting mapped capability" , e);
				// A policy-store failure is logged here and rethrown as IAM-1011054; the new
				// exception does not carry the original as its cause.
				throw getException(LRB.DEFAULT.getString("IAM-1011054") , "IAM-1011054", null , null);
				
			}
		}
		if (capabilities != null) {
			// Calling size() touches the list so that a lazily fetched collection is read now,
			// while the session is at hand, rather than later by the caller.
			capabilities.size();
		}
		return capabilities;
	}
	
	private List<Capability> getCapabilitiesOfUser(String userName) {
		Set<Capability> capabilities = new LinkedHashSet<Capability>();
		try {
			// Resolves the user name to its key through UserManagerInternal, then walks that
			// user's admin roles. Each role recurses into getCapabilitiess by role name.
			// getAdminRolesForUser runs a VIEW_ADMIN_USER check on the user, and a denial there
			// surfaces wrapped in the RuntimeException below.
			String userKey = Platform.getService(UserManagerInternal.class).getDetails(userName,
					Collections.singleton(UserManagerConstants.AttributeName.USER_KEY.getId()), true).getEntityId();
			for (AdminRole role : getAdminRolesForUser(userKey, null)) {
				capabilities.addAll(getCapabilitiess(role.getRoleName()));
			}
		} catch (Exception e) {
			__.LOGGER.log(Level.SEVERE, "Error while getting the capabilities of user " + userName, e);
			throw new RuntimeException(e);
		}
		// The LinkedHashSet drops capabilities already contributed by an earlier role, using
		// Capability equality, and keeps first-seen order. For example, roles A {c1,c2} and B
		// {c2,c3} give [c1,c2,c3].
		return new ArrayList<Capability>(capabilities);
	}

	@Override
	public Capability getCapability(String resourceType, String action){
		__.LOGGER.entering(getClass().getName(), "getCapability");
		
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression capabilityForResourceAction = builder.get("resourceName").equal(resourceType);
		Expression capabilityForAction = builder.get("actionName").equal(action);
		Expression exp = capabilityForResourceAction.and(capabilityForAction);
		
		// Matches on the raw resource-name string and action name. When several rows match, the
		// first element of an unordered read is returned; null means no match.
		List<Capability> capabilities = session.readAllObjects(Capability.class, exp);
		if(capabilities != null && !capabilities.isEmpty()){
			return capabilities.get(0);
		}
		return null;
	}

	@Override
	public Capability getCapabilityForID(String capabilityId) {
		__.LOGGER.entering(getClass().getName(), "getCapabilityForID");
		
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression capabilityForResourceAction = builder.get("capabilityId").equal(capabilityId);
		Expression exp = capabilityForResourceAction.and(capabilityForResourceAction);
		// Returns the first capability with that id, or null when none exists.
		List<Capability> capabilities = session.readAllObjects(Capability.class, exp);
		if(capabilities != null && !capabilities.isEmpty()){
			return capabilities.get(0);
		}
		return null;
	}

	@Override
	public List<Capability> getCapabilitiess(PolicyConstants.Resources resourceType, PolicyConstants.Actions action) {
		__.LOGGER.entering(getClass().getName(), "getCapabilitiess");
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		// resourceType and action are both dereferenced, so neither may be null.
		Expression capabilityForResourceAction = builder.get("resourceName").equal(resourceType.getInternalId());
		Expression capabilityForAction = builder.get("actionName").equal(action.getId());
		Expression exp = capabilityForResourceAction.and(capabilityForAction);
		List<Capability> capabilities = session.readAllObjects(Capability.class, exp);
		return capabilities;
	}

	@Override
	public List<Capability> getCapabilities(PolicyConstants.Resources resourceType,  List<String> actions) {
		__.LOGGER.entering(getClass().getName(), "getCapabilities");
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		List<Capability> capabilities = new ArrayList<Capability>();
		try	{
		Expression capabilityForResourceAction = builder.get("resourceName").equal(resourceType.getInternalId());
		// Builds an IN list over the given action ids, ANDed with the resource's internal id.
		Expression capabilityForAction = builder.get("actionName").in(actions);
		Expression exp = capabilityForResourceAction.and(capabilityForAction);
		capabilities = session.readAllObjects(Capability.class, exp);
		}
		catch(Exception e){
			 // Any failure, including a null resourceType inside the try, is logged at WARNING,
			 // and the empty list created above is returned. Callers therefore get the same result
			 // for "no match" and "error".
			 __.LOGGER.log(Level.WARNING, "Unable to fetch capability for actions :" + actions   + " and resource-type :" + resourceType, e);
		}
		return capabilities;
	}

	@Override
	public List<AdminRole> getScopedAdminRoles() {
		__.LOGGER.entering(getClass().getName(), "getScopedAdminRoles");
		   
       // The key "SCOPED" passes columnNamePattern and becomes ar.SCOPED. The value "1" has no
       // wildcard, so it is bound as a parameter. The clause is (UPPER(ar.SCOPED) =
       // UPPER(#param0)), or a higher index when an obligation filter has already added values.
       SearchCriteria scopeCri = new SearchCriteria("SCOPED", "1",
                                                    SearchCriteria.Operator.EQUAL);
       try {
           return search(scopeCri, null);
       }
       catch (Exception e) {
    	   __.LOGGER.log(Level.SEVERE, "Error while getting admin-roles", e);
           throw new RuntimeException(e);
       }
	}

	@Override
	public List<AdminRole> getGlobalAdminRoles() {
		__.LOGGER.entering(getClass().getName(), "getGlobalAdminRoles");
		
	       // Same shape as getScopedAdminRoles, with the value "0": the value is bound as a
	       // parameter and compared through UPPER.
	       SearchCriteria scopeCri = new SearchCriteria("scoped", "0",                                        SearchCriteria.Operator.EQUAL);
           try {
               return search(scopeCri, null);
           }
           catch (Exception e) {
               __.LOGGER.log(Level.SEVERE, "Error while getting admin-roles", e);
               throw new RuntimeException(e);
           }
	}

	@Override
	public AdminRole getAdminRole(String roleName) {
		__.LOGGER.entering(getClass().getName(), "getAdminRole (roleName:" + roleName + ")");
		List<AdminRole> adminRoles = null;
		// The value is upper-cased and compared with UPPER(ar.role_name), so the lookup ignores
		// case. A '*' in the name becomes '%' and turns the test into LIKE, so the first of
		// several matches is returned. A null or blank name adds no filter, so the first row of
		// the unfiltered search comes back.
		SearchCriteria scopeCri = new SearchCriteria("role_name", roleName, SearchCriteria.Operator.EQUAL);
        try {
            adminRoles = search(scopeCri, null);
        }
        catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "Error while getting admin-roles", e);
            throw new RuntimeException(e);
        }       
        if (adminRoles != null && adminRoles.size() > 0) {
        	return adminRoles.get(0);
        }
		return null;
	}
	
	@Override
	public List<AdminRole> search(SearchCriteria sc, Map<String, Object> controlParams) throws Exception {
		OrganizationScopeObligation orgScopeObligation =null;
		// The logged-in user's key is the subject of the VIEW_SEARCH check below.
		String loggedUserKey = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
		boolean blnSecurityFilterAvailable =false;
		SearchAuthorizationUtil searchAuUtil =null;
		List<String>  filterValues =new ArrayList<String>() ;
		String securityFilterFromClause =null;

		// isAuthorizationRequired returns true in this class, so the check always runs here. A
		// denial is logged and thrown as AccessDeniedException with IAM-1011044.
		if(isAuthorizationRequired()){
			AuthorizationService m_authOpssService = Platform.getService(AuthorizationService.class);

			AuthorizationResult authzResult = m_authOpssService.hasAccess(loggedUserKey, PolicyConstants.Resources.ADMIN_ROLES, AdminRoleActions.VIEW_SEARCH);
			
			if (!authzResult.isAllowed()) {
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011044",
						AuthOpssUtils.getCurrentUser(), AdminRoleActions.VIEW_SEARCH.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId()));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), AdminRoleActions.VIEW_SEARCH.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId()};
				throw new AccessDeniedException("IAM-1011044", LRB.DEFAULT.getString("IAM-1011044",AuthOpssUtils.getCurrentUser(),
						AdminRoleActions.VIEW_SEARCH.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId()),  params, null);
			}
			
			// An organization-scope obligation becomes a derived table joined on entity_id. Its
			// bind values replace the empty filterValues list, so criteria values numbered later
			// by getQuestionMark continue after them. For example, two obligation values take
			// #param0 and #param1, and the first criteria value becomes #param2.
			if (authzResult.hasObligations()) {
				orgScopeObligation = (OrganizationScopeObligation) authzResult.getObligation(Obligations.ORGANIZATION_SCOPE.getId());
				if(orgScopeObligation!=null){
					searchAuUtil =new SearchAuthorizationUtil(orgScopeObligation, PolicyConstants.Resources.ADMIN_ROLES, true);
					securityFilterFromClause=searchAuUtil.getSecurityFilter();
					filterValues=searchAuUtil.getFilterValues();
					blnSecurityFilterAvailable =true;
				}
			}
		}

		StringBuffer sbSelectQuery =new StringBuffer();
		// The inner select is ordered, the middle select numbers rows with ROWNUM, and the outer
		// select keeps the requested row window. This is the usual Oracle pagination pattern.
		sbSelectQuery.append("SELECT * FROM (SELECT tmp.*,ROWNUM r_num FROM (SELECT ar.* FROM ADMIN_ROLE ar");
		if(blnSecurityFilterAvailable){
			sbSelectQuery.append(" , (" + securityFilterFromClause +") entity_pub ");
		}
		// "1=1" lets every later filter start with AND, whether or not a criteria clause is
		// present.
		sbSelectQuery.append(" WHERE 1=1 ");

		//add the search filter
		String searchWhereCl=buildSearchWhereClause(sc, filterValues);

		// The parentheses keep an OR inside the criteria from grouping with the security join
		// condition appended after it.
		if(!(searchWhereCl ==null || searchWhereCl.isEmpty())){
			sbSelectQuery.append(" AND ");
			//add the criteria within paranthesis
			sbSelectQuery.append(" ( ");
			sbSelectQuery.append(searchWhereCl);
			sbSelectQuery.append(" ) ");
		}

		if(blnSecurityFilterAvailable){
			String securityFilterWhereClause  = " AND ar.ROLE_ID =  entity_pub.entity_id ";
			sbSelectQuery.append(securityFilterWhereClause);
		}
		
		// "$db_sortcol_name_with_order" is replaced as text in the loop below. "#start_row_num"
		// and "#end_row_num" are named query arguments bound when the query runs.
		sbSelectQuery.append(" ORDER BY $db_sortcol_name_with_order) tmp ) where r_num>=#start_row_num and r_num<=#end_row_num");
		Map<String , String> paramsToBeReplacedMap = AuthOpssUtils.getSqlParamsToBeReplaced(controlParams);
		String sql = sbSelectQuery.toString();
		// Each key, prefixed with '$', is replaced by its value wherever it occurs in the SQL
		// text, through String.replaceAll.
		for(Map.Entry<String, String> mapEntry : paramsToBeReplacedMap.entrySet()){
			sql = sql.replaceAll( "\\$" + mapEntry.getKey(), mapEntry.getValue());
		}
		Session session = Platform.getToplinkSession();
		SQLCall sqlCall =  new SQLCall(sql);
		ReadAllQuery readQuery = new ReadAllQuery(AdminRole.class, sqlCall);
		// Argument names are declared in the same order as the args list is filled:
		// param0..paramN-1 for filter values, then start_row_num and end_row_num. The query
		// matches values to names by position, so the two orders must stay aligned.
		if(filterValues!=null){
			for(int i=0; i<filterValues.size();i++){
				readQuery.addArgument("param"+i);
			}
		}
		List args = new ArrayList();
		args.addAll(filterValues);
		List paginationParams =  AuthOpssUtils.getPaginationParams(controlParams);
		args.addAll(paginationParams);
		// The row-window arguments are declared only when getPaginationParams returns values,
		// matching the values appended to args just above.
		if(paginationParams!=null && !paginationParams.isEmpty()){
			readQuery.addArgument("start_row_num");
			readQuery.addArgument("end_row_num");
		}
		if(__.LOGGER.isLoggable(Level.INFO)){
			__.LOGGER.info("AdminRoleServiceImpl.search :: Query object =" + readQuery + ", query-args name=" + readQuery.getArguments());
			__.LOGGER.info("AdminRoleServiceImpl.search :: Query =" + readQuery.getSQLString() + " , args =" + args);
		}
		// The ReadAllQuery maps each row of the custom SQL onto AdminRole. The extra r_num column
		// comes from the ROWNUM wrapper.
		List<AdminRole> adminRoles = (List<AdminRole>)session.executeQuery(readQuery, args);

		return adminRoles;
	}

	public String buildSearchWhereClause(SearchCriteria crit, List<String> pstmtArgs) {
		// Recursively turns a SearchCriteria tree into SQL text. Each bound value is appended to
		// pstmtArgs in left-to-right order, and its #paramN name is placed in the text. Null
		// criteria give "", which search treats as no filter.
		if (crit == null) {
			return "";
		}
		Object firstArg = crit.getFirstArgument();
		Object secondArg = crit.getSecondArgument();
		Operator op = crit.getOperator();

		// Shape checks: AND/OR need nested criteria on both sides, and EQUAL, NOT_EQUAL,
		// BEGINS_WITH, ENDS_WITH and CONTAINS may not take nested criteria as their first
		// argument. Either violation throws IAM-1011053.
		if (((op == Operator.AND || op == Operator.OR) &&
				!((firstArg instanceof SearchCriteria) &&
						(secondArg instanceof SearchCriteria)))
				|| (((op == Operator.EQUAL) ||
						(op == Operator.NOT_EQUAL) ||
						(op == Operator.BEGINS_WITH) ||
						(op == Operator.ENDS_WITH) ||
						(op == Operator.CONTAINS)) &&
						(firstArg instanceof SearchCriteria))) {
			throw getException(LRB.DEFAULT.getString("IAM-1011053"), "IAM-1011053", null, null);	
		}

		String first = null;
		String second = null;

		// The left subtree is built first, so its bound values take the lower #param numbers.
		if (firstArg instanceof SearchCriteria) {
			first = buildSearchWhereClause((SearchCriteria)firstArg, pstmtArgs);
		}

		if (secondArg instanceof SearchCriteria) {
			second = buildSearchWhereClause((SearchCriteria)secondArg, pstmtArgs);
			// A side that produced "" is dropped. For example, AND(role_name EQUAL null, SCOPED
			// EQUAL "1") gives first "" and returns only the SCOPED clause. Composite results get
			// no parentheses of their own, so SQL's precedence of AND over OR decides grouping in
			// mixed trees; only leaves are wrapped.
			if (crit.getOperator() == Operator.AND) {
				if (first != null && "".equals(second)) {
					return first;
				} else if ("".equals(first) && second != null) {
					return second;
				} else {
					return first + " AND " + second;
				}
			} else if (crit.getOperator() == Operator.OR) {
				if (first != null && "".equals(second)) {
					return first;
				} else if ("".equals(first) && second != null) {
					return second;
				} else {
					return first + " OR " + second;
				}
			}
		} else if (firstArg instanceof String) {
			if (secondArg instanceof SearchCriteria) {
				throw getException(LRB.DEFAULT.getString("IAM-1011053"), "IAM-1011053", null, null);
			} else {
				return getWhereClause(first, (String)firstArg, secondArg,
						op, crit.getOperator(), pstmtArgs);
			}
		}
		// Other shapes fall through and return first: the left subtree's text, or null.
		return (first);
	}

	/**
	 * Null, or a String that is empty after trim, counts as empty. A value of any other type, such
	 * as a Long 0, is never empty.
	 */
	private static boolean isNullOrEmpty(Object val) {
		if (val == null) {
			return true;
		}
		if (val instanceof String) {
			if ("".equals(((String)val).trim())) {
				return true;
			}
		}
		return false;
	}

	private static String getQuestionMark(List<String> pstmtArgs) {
		// Names the value just added, so it must be called right after pstmtArgs.add. With three
		// values in the list it returns "#param2".
		String question = "#param" + (pstmtArgs.size()-1); 
		return question;
	}
	
	private String getWhereClause(String whereClause,  String key, Object val, Operator op, Operator conjunctionOp,
			List<String> pstmtArgs) throws RuntimeException {
		String newClause = "";
		// An empty value produces no clause, so that criterion is ignored rather than matching
		// nulls.
		if (isNullOrEmpty(val)) {
			return newClause;
		}

		// The key is validated before it is concatenated into SQL. A null or non-matching key
		// throws IAM-1011053.
		if (key == null || !columnNamePattern.matcher(key).matches()) {
			throw getException(LRB.DEFAULT.getString("IAM-1011053"), "IAM-1011053", null, null);
		}
		key = "ar." + key;
		// Positive and negative variants get the same wildcard wrapping. For example, CONTAINS
		// "help" becomes "%help%", BEGINS_WITH "help" becomes "help%", and ENDS_WITH "help"
		// becomes "%help".
		if (op == Operator.CONTAINS ||
				op == Operator.DOES_NOT_CONTAIN) {
			val = "%" + val + "%";
		}
		else if (op == Operator.BEGINS_WITH ||
				op == Operator.DOES_NOT_BEGIN_WITH) {
			val = val + "%";
		}
		else if (op == Operator.ENDS_WITH ||
				op == Operator.DOES_NOT_END_WITH) {
			val = "%" + val;
		}
		// '*' is accepted as a user wildcard and becomes '%'. The value is then upper-cased to
		// match the UPPER() on the column. Non-String values such as Long are left as they are.
		if (val instanceof String) {
			val = ((String)val).replace('*', '%');
			val = ((String)val).toUpperCase();
		}
		switch (op) {

		case EQUAL:
		case BEGINS_WITH:
		case ENDS_WITH:
		case CONTAINS:
			// A Long is inlined as a number literal. A String containing '%' is inlined as a LIKE
			// literal with single quotes doubled. Any other String is bound. For example, EQUAL
			// "a*b" gives UPPER(ar.key) LIKE UPPER('A%B'), and EQUAL "Help" adds "HELP" to
			// pstmtArgs and gives UPPER(ar.key) = UPPER(#paramN). Values of other types leave
			// newClause empty.
			if (val instanceof Long) {
				newClause = "(" + key + " = " + val + ")";
			} else if (val instanceof String) {
				//use LIKE only when there are explicit '%' otherwise
				if(((String)val).indexOf('%')>=0){
					newClause = "(UPPER(" + key + ") LIKE UPPER('" + val.toString().replace("'", "''") + "'))";
				}else{
					pstmtArgs.add(val.toString());
					newClause = "(UPPER(" + key + ") = UPPER(" + getQuestionMark(pstmtArgs) + "))";
				}
			}
			break;
		case NOT_EQUAL:
		case DOES_NOT_CONTAIN:
		case DOES_NOT_BEGIN_WITH:
		case DOES_NOT_END_WITH:
			//use NOT LIKE only when there are explicit '%' otherwise
			if(((String)val).indexOf('%')>=0){
				newClause = "(NVL(UPPER(" + key + "), ' ') NOT LIKE UPPER('" + val.toString().replace("'", "''") + "'))";
			}else{
				pstmtArgs.add(val.toString());
				newClause = "(NVL (UPPER(" + key + "), ' ') != UPPER(" + getQuestionMark(pstmtArgs) + "))";
			}
			
			break;
		default:
			// Any operator not listed above throws IAM-1011052, with the operator as error data.
			String errMsg = LRB.DEFAULT.getString("IAM-1011052", op);
			throw getException(errMsg, "IAM-1011052", new Serializable[]{op}, null);
		}

		// buildSearchWhereClause passes a null whereClause, so the new clause is returned alone on
		// that path. conjunctionOp is only used when a caller passes earlier text.
		if (whereClause == null || whereClause.trim().equals("")) {
			whereClause = newClause;
		}
		else {
			if(conjunctionOp == Operator.AND) {
				whereClause= whereClause + " AND " + newClause;
			}else if(conjunctionOp == Operator.OR){
				whereClause= whereClause + " OR " + newClause;	
			}
		}
		return whereClause;
	}

	
	@Override
	public AdminRole getAdminRoleForID(String roleId) {
		__.LOGGER.entering(getClass().getName(), "getAdminRoleForID (roleId:" + roleId + ")");
		List<AdminRole> adminRoles = null;
		SearchCriteria scopeCri = null;
		// A null or empty id leaves the criteria null, so the unfiltered search runs and its first
		// row is returned. The id is compared as upper-cased text through a bound parameter.
		if (roleId != null && !roleId.isEmpty()) {
			scopeCri = new SearchCriteria("role_id", roleId, SearchCriteria.Operator.EQUAL);
		}
        try {
            adminRoles = search(scopeCri, null);
        }
        catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, "Error while getting admin-roles", e);
            throw new RuntimeException(e);
        }     
        if (adminRoles != null && adminRoles.size() > 0) {
        	return adminRoles.get(0);
        }
		return null;
	}
	
	private void triggerAsyncProcessingOfRule(AdminRole role) {
		// Create the Orchestration request
		OrchestrationTarget target = new EntityOrchestration("AdminRole");
		Orchestration orchestration = new PostProcessOnlyOrchestration("SET_MEMBERSHIP_RULE", false, target);
		orchestration.addParameter(Resources.ADMIN_ROLES.getId(), role);
		// Request for orchestration
		Platform.getService(OrchestrationEngine.class).orchestrate(orchestration);	
	}
	
	/**
	 * Evaluates the member-rule for this admin-role and
	 * based on the result revokes existing rule-based memberships or 
	 * creates new ones.
	 * 
	 * @param role admin-role for which member-rule should be evaluated.
	 */
	@Override
	public void evaluateMemRule(AdminRole role) {
		// Revocations run before additions. revokeAdminRoleMembershipsInBulk performs no access
		// check, while addAdminRoleMembershipsInBulk validates each membership and checks
		// ADD_ADMIN on their organizations. Both return at once for a null or empty list.
		RuleProcessingResult res = RuleProcessorEngine.evaluateAdminRoleMemberships(role);
		revokeAdminRoleMembershipsInBulk(res.getMembershipsToRemove());
		addAdminRoleMembershipsInBulk(res.getMembershipsToAdd());
	}

	@Override
	public boolean removeAdminRole(AdminRole adminRole) {
		__.LOGGER.entering(getClass().getName(), "removeAdminRole (adminRole:" + adminRole + ")");
		if (isAuthorizationRequired()) {
			String loggedUserKey = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());

			AuthorizationService m_authOpssService = Platform.getService(AuthorizationService.class);
			// The DELETE_ADMIN_ROLE check is made on this role's id, so adminRole must be
			// non-null. A denial throws AccessDeniedException with IAM-1011026.
			AuthorizationResult authzResult = m_authOpssService.hasAccess(loggedUserKey, Resources.ADMIN_ROLES, adminRole.getRoleId()+"",AdminRoleActions.DELETE_ADMIN_ROLE);
			if (!authzResult.isAllowed()) {
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
						AuthOpssUtils.getCurrentUser(), AdminRoleActions.DELETE_ADMIN_ROLE.getId(),
						PolicyConstants.Resources.ADMIN_ROLES.getId(), adminRole.getRoleName()));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), AdminRoleActions.DELETE_ADMIN_ROLE.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), adminRole.getRoleName()};
				throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
						AdminRoleActions.DELETE_ADMIN_ROLE.getId(), 
						PolicyConstants.Resources.ADMIN_ROLES.getId(),
						adminRole.getRoleName()), params, null);	
			}
		}
		// Seeded (non-custom) roles are never deleted. The method returns false after the access
		// check and before any database work.
		if (!adminRole.isCustom()) {
			//Incorrect deletion is being performed
			return false;
		}
		
		// Deletion order inside one transaction: memberships, then entity publications, then each
		// role's rule scopes before the role rows, then the role's policy-store policy. A failure
		// at any step rolls all of it back.
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);

		Boolean isDeleteSuccessful = txManager.execute(new OIMTransactionCallback<Boolean>() {
			@Override
			public Boolean process(TransactionStatus txStatus) throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression whereExpression = builder.get("adminRole").get("roleId").equal(adminRole.getRoleId());
					List<AdminRoleMembership> dbObjects = work.readAllObjects(AdminRoleMembershipWithoutHierarchy.class, whereExpression);
					
					if (dbObjects != null && !dbObjects.isEmpty()) {
						work.deleteAllObjects(dbObjects);
						for (AdminRoleMembership arm : dbObjects) {
							// Each deleted membership is audited with the transaction status, and
							// that user's subject cache is cleared.
							AuditHandler.audit(txStatus,arm, AuditHandler.Action.DELETE);
							//clear cache for each user
							AuthorizationServiceUtil.clearSubjectCacheForUser(arm);
						}
					} 
				
					work = getUnitOfWork(session);
					builder = new ExpressionBuilder();
					// Publications are matched by entity type ADMIN_ROLES and the numeric role id.
					whereExpression = builder.get("entityType").equal(PolicyConstants.Resources.ADMIN_ROLES.getId()).
								and(builder.get("entityIdAsLong").equal(adminRole.getRoleId()));
					List<EntityPublication> dbEntityPublicationObjects = work.readAllObjects(EntityPublication.class, whereExpression);
					
					if (dbEntityPublicationObjects != null && !dbEntityPublicationObjects.isEmpty()) {
						work.deleteAllObjects(dbEntityPublicationObjects);																														
					}	
					
					// code to delete corresponding admin-role.
					work = getUnitOfWork(session);
					builder = new ExpressionBuilder();
					whereExpression = builder.get("roleId").equal(adminRole.getRoleId());
					List<AdminRole> dbAdminRoleObjects = work.readAllObjects(AdminRole.class, whereExpression);
					if (dbAdminRoleObjects != null && !dbAdminRoleObjects.isEmpty()) {
						//delete the corresponding scopes first
						for (AdminRole admin : dbAdminRoleObjects) {
							List<AdminRoleRuleScope> ruleScopes = admin.getMemRuleScopes();
							if (ruleScopes != null && !ruleScopes.isEmpty()) {
								work.deleteAllObjects(ruleScopes);
							}
						}
					 work.deleteAllObjects(dbAdminRoleObjects);
				}
				Boolean deletion = false ;
				try{
					// deleteOESPolicy runs under doPrivileged with this class's permissions, keyed
					// by role name. Any exception there is printed and leaves deletion false.
					deletion = AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
						@Override
						public Boolean run() {
							Boolean suced = false ;
							try {
								suced = PDPServiceUtil.deleteOESPolicy(adminRole.getRoleName());
							} catch ( Exception e) {
								e.printStackTrace();
								
							}
							return suced;
						}
					});
				}
				catch (Exception e) {
					e.printStackTrace();
				}
					// When the policy-store delete does not succeed, the transaction is marked
					// rollback-only and false is returned, so the database deletions above are
					// undone.
					if(!deletion){
						txStatus.setRollbackOnly();
						return false;
					}
			} catch (Exception e) {
				// Any other failure marks rollback and rethrows as IAM-1011049 with the original
				// cause.
				txStatus.setRollbackOnly();
				throw getException(LRB.DEFAULT.getString("IAM-1011049") , "IAM-1011049", null , e);
			}
				
			return true;
		}
	});
		return isDeleteSuccessful;
	}
	
	private AdminRoleMembershipWithoutHierarchy copyData(AdminRoleMembership srcEntity, AdminRoleMembershipWithoutHierarchy destEntity, boolean copyOnlyWhenBaseType){
		// With copyOnlyWhenBaseType true and a source that is already the non-hierarchy type, the
		// source object itself is returned without copying.
		if (copyOnlyWhenBaseType && (srcEntity instanceof AdminRoleMembershipWithoutHierarchy)) {
			return (AdminRoleMembershipWithoutHierarchy)srcEntity;
		}
		
		if(destEntity==null){
			destEntity = new AdminRoleMembershipWithoutHierarchy();
			
		}
		// An existing membership id on the destination is kept, so updating a registered clone
		// never changes its key.
		if(destEntity.getRoleMembershipId()==null){
			destEntity.setRoleMembershipId(srcEntity.getRoleMembershipId());
		}
		destEntity.setAdminRole(srcEntity.getAdminRole());
		destEntity.setScopeId(srcEntity.getScopeId());
		destEntity.setRootScopeId(srcEntity.getRootScopeId());
		destEntity.setUserId(srcEntity.getUserId());
		destEntity.setHierarchicalScope(srcEntity.isHierarchicalScope());
		// The copy is always marked as not rule-based. Updating an existing rule-based membership
		// through this method turns it into a static one.
		destEntity.setRuleBased(false);
		return destEntity;
		
	}
	
	private AdminRole copyData(AdminRole srcEntity, AdminRole destEntity){
		
		if(destEntity==null){
			destEntity = new AdminRole();
		}
		// Identity fields (id, trimmed name, texts, capabilities, scoped and custom flags) are
		// copied only when the destination is custom. The rule fields below are always copied.
		if (destEntity.isCustom()) {
			destEntity.setRoleId(srcEntity.getRoleId());
			destEntity.setRoleName(srcEntity.getRoleName().trim());
			destEntity.setRoleDisplayName(srcEntity.getRoleDisplayName());
			destEntity.setRoleDescription(srcEntity.getRoleDescription());
			destEntity.setCapabilities(srcEntity.getCapabilities());
			destEntity.setScoped(srcEntity.isScoped());
			destEntity.setCustom(srcEntity.isCustom());
		}
		destEntity.setEvaluateMembershipRuleLater(srcEntity.isDelayedEvaluationSet());
		destEntity.setMembershipRule(srcEntity.getMembershipRule());
		destEntity.setMemRuleScopes(srcEntity.getMemRuleScopes());	
		return destEntity;
		
	}
	
	private void refreshObjects(AdminRoleMembership arm) {
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		// Re-reads the membership through the hierarchy-mapped class and refreshes it in the
		// shared session, so cached copies reflect the committed row.
		Expression whereExpression = builder.get("roleMembershipId").equal(arm.getRoleMembershipId()); 
		Vector <AdminRoleMembership> armWithHierarchy = session.readAllObjects(AdminRoleMembership.class, whereExpression);
		for (AdminRoleMembership roleMembership : armWithHierarchy) {
			session.refreshObject(roleMembership);
		}
	}
	
	private void refreshObjects(AdminRole adminRole) {
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression whereExpression = builder.get("adminRole").get("roleId").equal(adminRole.getRoleId());
		// Refreshes every membership of the role and clears each member's subject cache, then
		// refreshes the role itself.
		Vector <AdminRoleMembership> armWithHierarchy = session.readAllObjects(AdminRoleMembership.class, whereExpression);
		for (AdminRoleMembership roleMembership : armWithHierarchy) {
			session.refreshObject(roleMembership);
			AuthorizationServiceUtil.clearSubjectCacheForUser(roleMembership);
		}
		builder = new ExpressionBuilder();
		whereExpression = builder.get("roleId").equal(adminRole.getRoleId());
		Vector <AdminRole> adminRoles = session.readAllObjects(AdminRole.class, whereExpression);
		for (AdminRole role : adminRoles) {
			session.refreshObject(role);
		}
	}

	@Override
	public AdminRoleMembership addAdminRoleMembership(final AdminRoleMembership membership) {
		log("addAdminRoleMembership", membership);
		// validate and hasAccess report failure by throwing, so callers see an exception for an
		// invalid or unauthorized membership.
		boolean isValidMembership = validate(membership);
		if (isValidMembership && hasAccess(membership,OrganizationActions.ADD_ADMIN)) {
			OIMTransactionManager txManager = Platform.getOIMTransactionManager();
			txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);

			AdminRoleMembership arm = txManager.execute(new OIMTransactionCallback<AdminRoleMembership>() {
				@Override
				public AdminRoleMembership process(TransactionStatus txStatus) throws Throwable {
					AdminRoleMembership currentPersistedEntity = null;
					try {
						Session session = Platform.getToplinkSession();
						UnitOfWork work = getUnitOfWork(session);
						// copyData with true registers the caller's object itself when it is
						// already the non-hierarchy type. Otherwise a non-rule-based copy is
						// registered. registerObject returns the unit of work's working copy,
						// which is returned.
						currentPersistedEntity = (AdminRoleMembershipWithoutHierarchy) work.registerObject(copyData(membership, null,true));
					} catch (Exception e) {
						txStatus.setRollbackOnly();
						String errMsg = LRB.DEFAULT.getString("IAM-1011036", membership.getAdminRoleId());
						__.LOGGER.log(Level.SEVERE, errMsg, e);
						throw getException(errMsg, "IAM-1011036", new Serializable[]{membership.getAdminRoleId()}, e);
					}

					return currentPersistedEntity;
				}
			});

			// The legacy role grant, cache clearing and CREATE audit happen after the transaction
			// callback returns. The audit gets a null transaction status.
			if(arm != null && AuthOpssUtils.legacyRoleHandlingRequired(arm)) {
				AuthOpssUtils.grantRole(membership.getUserId(), 
						AuthOpssUtils.getLegacyRoleNameForNewRole(membership.getAdminRole()));
			}
			//Code to clear subject cache for user on adding admin-role membership
			AuthorizationServiceUtil.clearSubjectCacheForUser(membership);
			__.LOGGER.log(Level.SEVERE, "ARM Id for audit =" + arm.getRoleMembershipId());
			AuditHandler.audit(null,arm, AuditHandler.Action.CREATE);
			return arm;
		}
		return null;
	}	

	@Override
	public boolean removeAdminRoleMembership(final AdminRoleMembership membership) {
		log("removeAdminRoleMembership", membership);
		// hasAccess runs the user, organization and admin-role checks for DELETE_ADMIN and throws
		// on any denial.
		if (!hasAccess(membership,OrganizationActions.DELETE_ADMIN)) {
			return false;
		}
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);

		Boolean isDeleteSuccessful = txManager.execute(new OIMTransactionCallback<Boolean>() {
			@Override
			public Boolean process(TransactionStatus txStatus) throws Throwable {
				try {
					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression whereExpression = builder.get("roleMembershipId").equal(membership.getRoleMembershipId());
					// A membership id that no longer exists returns FALSE without an exception.
					// The legacy revoke and refresh below are then skipped, but the subject cache
					// is still cleared.
					List<AdminRoleMembership> dbObjects = work.readAllObjects(AdminRoleMembershipWithoutHierarchy.class, whereExpression);
					if (dbObjects != null && !dbObjects.isEmpty()) {
						work.deleteAllObjects(dbObjects);
					} else {
						return Boolean.FALSE;
					}	
					if (dbObjects != null && !dbObjects.isEmpty()) {
						for (AdminRoleMembership arm : dbObjects) {
							AuditHandler.audit(txStatus, arm, AuditHandler.Action.DELETE);
						}
					}
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011037", membership.getRoleMembershipId()), e);
					throw getException(LRB.DEFAULT.getString("IAM-1011049") , "IAM-1011049", null , e);
				}
				return true;
			}
		});
		
		// The legacy role is revoked only after a successful delete.
		if (isDeleteSuccessful && AuthOpssUtils.legacyRoleHandlingRequired(membership)) {
			AuthOpssUtils.revokeRole(membership.getUserId(), 
					AuthOpssUtils.getLegacyRoleNameForNewRole(membership.getAdminRole()));	
		}
		
		//Code to clear subject cache for user on deletion of admin-role membership

		if (isDeleteSuccessful) {
			// After a static membership is removed, the rule engine may find that the user still
			// qualifies dynamically for the same role and scope. Only the first membership it
			// returns is re-added, through addAdminRoleMembership with its own validation and
			// access checks.
			refreshObjects(membership);
			RuleProcessingResult dynMemResult=RuleProcessorEngine.generateDynamicMebershipIfApplicable(membership.getAdminRole(),
					membership.getUserId(), membership.getScopeIdAsLong());
			if(dynMemResult.getMembershipsToAdd()!=null && dynMemResult.getMembershipsToAdd().size()>0){
				addAdminRoleMembership((AdminRoleMembership) dynMemResult.getMembershipsToAdd().get(0) );
			}
		}
		AuthorizationServiceUtil.clearSubjectCacheForUser(membership);
		return isDeleteSuccessful;
	}

	@Override
	public List<AdminRoleMembership> listUsersMembership(List<String> lstUserId, String roleName, String scopeId, boolean includeHierarchy,
			Map<String, Object> paramsMap) {
		String mname = "AdminRoleServiceImpl.listUsersMembership(List<String>,String,String,boolean,Map<String,Object>)";
		__.LOGGER.log(Level.INFO,  "[BEGIN]"+mname);
		
		__.LOGGER.log(Level.INFO, "lstUserId : " + lstUserId + ", roleName : " + roleName 
				+ ", scopeId : " + scopeId + ", includeHierarchy : " + includeHierarchy + ", paramsMap : " + paramsMap);
		
		// scopeId must be numeric when present, or Long.valueOf throws NumberFormatException.
		Long scopeIdAsLong = (scopeId != null ? Long.valueOf(scopeId) : null);
		List<AdminRoleMembership> lstMembers;
		
		if(null != lstUserId && !lstUserId.isEmpty()){
			ArrayList<String> authorizedUserId = new ArrayList<String>();
			for(String userId : lstUserId)	{
				// hasAccessForUser goes through searchAccessForUser, which throws IAM-1011042 when
				// access is denied. A single denied id therefore ends the whole call rather than
				// being filtered out.
				if (hasAccessForUser(userId, UserActions.VIEW_ADMIN_USER))	{
					authorizedUserId.add(userId);  
				}
			}
			if(authorizedUserId.isEmpty())	{
				lstMembers = Collections.emptyList();
			} else	{
				lstMembers = getUsersMembership(authorizedUserId, roleName, scopeIdAsLong, includeHierarchy, paramsMap);
			}
		}else{
			// A null or empty id list applies no user filter and no per-user check. Memberships of
			// every user matching the role and scope are returned.
			lstMembers = getUsersMembership(lstUserId, roleName, scopeIdAsLong, includeHierarchy, paramsMap);
		}
		__.LOGGER.log(Level.INFO,  "[FINISH]" + mname);
		return lstMembers;
	}
	
	@Override
	public List<AdminRoleMembership> listUsersMembership(String userId, String roleName, String scopeId, 
			boolean includeHierarchy, Map<String, Object> paramsMap) {
		log("listUsersMembership", userId, roleName, scopeId, paramsMap);
		// An access check on the target user precedes the lookup. On this overload,
		// includeHierarchy picks the hierarchy-mapped or the flat membership class.
		if (!hasAccessForUser(userId, UserActions.VIEW_ADMIN_USER))  {
			return Collections.emptyList();
		}
		Long scopeIdAsLong = (scopeId != null ? Long.valueOf(scopeId) : null);
		return getUsersMembership(userId, roleName, scopeIdAsLong, includeHierarchy,paramsMap);
	}
	
	@Override
	public List<AdminRoleMembership> listUsersMembership(String userId, String roleName, String scopeId, Map<String, Object> paramsMap) {
		log("listUsersMembershipExpanded", userId, roleName, scopeId, paramsMap);
		if (!hasAccessForUser(userId, UserActions.VIEW_ADMIN_USER)) {
			return Collections.emptyList();		
		}
		Long scopeIdAsLong = (scopeId != null ? Long.valueOf(scopeId) : null);
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		// This overload always reads the hierarchy-mapped class and filters on scopeIdAsLong. The
		// other lookups filter on rootScopeIdAsLong.
		Expression whereExpression = builder.get("userId").equal(userId);
		if (roleName != null) {
			whereExpression = whereExpression.and(builder.get("adminRole").get("roleName").equal(roleName));
		}
		if (scopeIdAsLong != null) {
			whereExpression = whereExpression.and(builder.get("scopeIdAsLong").equal(scopeIdAsLong));
		}
		ReadAllQuery query = null;
		query = new ReadAllQuery(AdminRoleMembership.class, whereExpression);
		query = AuthOpssUtils.massageQueryWithAdditionalParams(query, paramsMap);
		List<AdminRoleMembership> adminRoleMembershipList = (List<AdminRoleMembership>) session.executeQuery(query);
		adminRoleMembershipList =  fetchMemRuleScope(adminRoleMembershipList);
		return adminRoleMembershipList;
	}

	@Override
	public List<AdminRoleMembership> listUsersMembershipInternal(String userId,
			String roleName, String scopeId, boolean includeHierarchy) {
		// No access check is made here. Results are cached under (userId, roleName, scopeId,
		// includeHierarchy), and the conversion above runs first, so a non-numeric scopeId throws
		// even on a cache hit.
		Long scopeIdAsLong = (scopeId != null ? Long.valueOf(scopeId) : null);
		Object cachedData = AuthorizationServiceUtil.getFromCache(userId, roleName, scopeId, includeHierarchy);
		if (cachedData != null) {
			return (List<AdminRoleMembership>) cachedData;
		}
		List<AdminRoleMembership> memberships = getUsersMembership(userId, roleName, scopeIdAsLong, includeHierarchy, null);
		AuthorizationServiceUtil.putInCache(userId, roleName, scopeId, includeHierarchy, memberships);	
		return memberships;
	}
	
	private List<AdminRoleMembership> getUsersMembership(List<String> lstUserId, 
			String roleName, Long scopeId, boolean includeHierarchy, Map<String, Object> paramsMap) {
		
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		Expression whereExpression = null;
		
		if(null != lstUserId && !lstUserId.isEmpty()){
			// User ids are split into IN lists of at most 1000, Oracle's limit for one IN list,
			// and ORed together. For example, 2500 ids give (2500+999)/1000 = 3 batches: [0,1000),
			// [1000,2000) and [2000,2500).
			int totBatch = (lstUserId.size()+999) / 1000;
			int sindex = 0;
			int eindex = 0;
			for (int i = 0; i < totBatch; i++) {
				sindex = i * 1000;
				eindex = ((i + 1 == totBatch) ? lstUserId.size() : (sindex + 1000));
				if (null == whereExpression) {
					whereExpression = builder.get("userId").in(lstUserId.subList(sindex,eindex));
				} else {
					whereExpression = whereExpression.or(builder.get("userId").in(lstUserId.subList(sindex,eindex)));
				}
			}
		}		
		
		// Expression objects combine as trees, so the ORed batches are ANDed with the role and
		// scope filters as one group.
		if (roleName != null) {
			Expression expRoleName = builder.get("adminRole").get("roleName").equal(roleName); 
			if (null == whereExpression) {
				whereExpression = expRoleName;
			}else{
				whereExpression = whereExpression.and(expRoleName);
			}
		}
		
		if (scopeId != null) {
			Expression expScopeId = builder.get("rootScopeIdAsLong").equal(scopeId); 
			if (null == whereExpression) {
				whereExpression = expScopeId;
			}else{
				whereExpression = whereExpression.and(expScopeId);
			}
		}
		
		ReadAllQuery query;

		if (includeHierarchy) {
			query = new ReadAllQuery(AdminRoleMembership.class, whereExpression);
		} 
		else {
			// The ARMType parameter is honored only on the non-hierarchy path. STATIC keeps
			// ruleBased = false rows, DYNAMIC keeps ruleBased = true rows, and other values add no
			// filter.
			if(paramsMap!=null){
				Object memType = paramsMap.get("ARMType");
				if(memType!=null && (memType instanceof AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE)){
					if((AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE)memType == AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE.STATIC){
						whereExpression = whereExpression.and(builder.get("ruleBased").equal(false));
					}
					else if((AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE)memType  == AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE.DYNAMIC){
						whereExpression = whereExpression.and(builder.get("ruleBased").equal(true));
					}
				}
			}
			query = new ReadAllQuery(AdminRoleMembershipWithoutHierarchy.class, whereExpression);
		}
		// Applies the additional parameters from paramsMap to the query before it runs, then loads
		// each role's lazy rule scopes.
		query = AuthOpssUtils.massageQueryWithAdditionalParams(query, paramsMap);
		List<AdminRoleMembership> adminRoleMembershipList = (List<AdminRoleMembership>) session.executeQuery(query);
		adminRoleMembershipList = fetchMemRuleScope(adminRoleMembershipList);
		return adminRoleMembershipList;
	}

	
	private List<AdminRoleMembership> getUsersMembership(String userId, String roleName, Long scopeId, boolean includeHierarchy, Map<String, Object> paramsMap) {
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
		// Same lookup as the list overload, for one user. The scope is matched on
		// rootScopeIdAsLong.
		Expression whereExpression = builder.get("userId").equal(userId);
		if (roleName != null) {
			whereExpression = whereExpression.and(builder.get("adminRole").get("roleName").equal(roleName));
		}
		if (scopeId != null) {
			whereExpression = whereExpression.and(builder.get("rootScopeIdAsLong").equal(scopeId));
		}
		ReadAllQuery query = null;
		if (includeHierarchy) {
			query = new ReadAllQuery(AdminRoleMembership.class, whereExpression);
		} 
		else {
			query = new ReadAllQuery(AdminRoleMembershipWithoutHierarchy.class, whereExpression);
		}
		query = AuthOpssUtils.massageQueryWithAdditionalParams(query, paramsMap);
		List<AdminRoleMembership> adminRoleMembershipList = (List<AdminRoleMembership>) session.executeQuery(query);
		adminRoleMembershipList = fetchMemRuleScope(adminRoleMembershipList);
		return adminRoleMembershipList;
	}
	
	@Override
	public List<AdminRoleMembership> listMembershipsInScope(String scopeId, String roleName, boolean includeHierarchy,
			Map<String, Object> paramsMap) {
		log("listMembershipsInScope", null, roleName, scopeId, null);
		// Requires VIEW_ADMIN on the organization and throws IAM-1011042 otherwise. An
		// organization-scope obligation in the result narrows root scopes to the values it lists.
		AuthorizationResult result = searchAccessForOrg(scopeId, OrganizationActions.VIEW_ADMIN);
		List<String> validOrgIds = null;
		if (result != null) {
			ScopeObligation scopeObligation = (ScopeObligation) result.getObligation(Obligations.ORGANIZATION_SCOPE.getId());
			validOrgIds = (scopeObligation != null ? scopeObligation.getValues() : null);
		}
		Long scopeIdAsLong = (scopeId != null ? Long.valueOf(scopeId) : null);
	
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();
 
		// Both filters apply to the root scope. A scopeId absent from the obligation's value list
		// therefore matches no rows.
		Expression whereExpression = builder.get("rootScopeIdAsLong").equal(scopeIdAsLong);

		if (validOrgIds != null && !validOrgIds.isEmpty()) {
			whereExpression = whereExpression.and(builder.get("rootScopeIdAsLong").in(validOrgIds));
		}
		if (roleName != null) {
			whereExpression = whereExpression .and(builder.get("adminRole").get("roleName").equal(roleName));
		}

		ReadAllQuery query = null;
		if (includeHierarchy) {
			query = new ReadAllQuery(AdminRoleMembership.class, whereExpression);
		} 
		else {
			query = new ReadAllQuery(AdminRoleMembershipWithoutHierarchy.class, whereExpression);
		}
		query = AuthOpssUtils.massageQueryWithAdditionalParams(query, paramsMap);
		List<AdminRoleMembership> adminRoleMembershipList = (List<AdminRoleMembership>) session.executeQuery(query);
		adminRoleMembershipList = fetchMemRuleScope(adminRoleMembershipList);
		return adminRoleMembershipList;
	}
	
    @Override
    public boolean updateRoleMemberships(final AdminRoleMembership roleMembership) {
        log("updateRoleMemberships", roleMembership);
        // A null membership returns false before any access check.
        if(roleMembership == null){
        	return false;
        }
        if(hasAccess(roleMembership, OrganizationActions.MODIFY_ADMIN) ){
        	OIMTransactionManager txManager = Platform.getOIMTransactionManager();
    		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);         
            Boolean b = txManager.execute(new OIMTransactionCallback<Boolean>() {                
                @Override
                public Boolean process(TransactionStatus txStatus) throws Throwable {    
            		try{
            			Session session = Platform.getToplinkSession();
            			UnitOfWork work = getUnitOfWork(session);                
            			ExpressionBuilder builder = new ExpressionBuilder();
            			Expression whereExpression = builder.get("roleMembershipId").equal(roleMembership.getRoleMembershipId());
            			// Reads the persisted row by membership id. A missing row logs and throws,
            			// which the catch below turns into IAM-1011051.
            			AdminRoleMembershipWithoutHierarchy clonedEntity = (AdminRoleMembershipWithoutHierarchy)work.readObject(AdminRoleMembershipWithoutHierarchy.class, whereExpression);
            			if(clonedEntity==null){
            				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011038", roleMembership.getAdminRoleId()));
            				throw getException(LRB.DEFAULT.getString("IAM-10110450") , "IAM-1011050", null, null);
            			}
            			// Copies onto the unit-of-work clone, which keeps its id and becomes
            			// non-rule-based. The role is then re-registered so the clone references
            			// the unit of work's copy of the role and not a shared-cache object.
            			copyData(roleMembership, clonedEntity,false);
            			AdminRole clonedAdminRole = (AdminRole)work.registerExistingObject(clonedEntity.getAdminRole());
            			clonedEntity.setAdminRole(clonedAdminRole);
            			AuditHandler.audit(txStatus , clonedEntity, AuditHandler.Action.UPDATE);
            			
            		}catch(Exception e){
            			txStatus.setRollbackOnly();
            			__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1011039", roleMembership.getAdminRoleId()), e);
            			throw getException(LRB.DEFAULT.getString("IAM-1011051") , "IAM-1011051", null , e);
            		}
            		return true;
            	
                }
                
            });
            // The refresh and cache clearing run after commit, so later reads see the updated row.
            refreshObjects(roleMembership);
			//Code to clear subject cache for user on modification of admin-role membership.
			AuthorizationServiceUtil.clearSubjectCacheForUser(roleMembership);
            return b;        	
        }
        return false;
    }

	@Override
	public List<AdminRoleMembership> listMembershipsForUserByRoleName(String userId, final List<String> roleNames) {
		log("listMembershipsForUserByRoleName", userId, roleNames);
		if (!hasAccessForUser(userId, UserActions.VIEW_ADMIN_USER)) {
			return Collections.emptyList();
		}
		Session session = Platform.getToplinkSession();
		ExpressionBuilder builder = new ExpressionBuilder();

		// Matches the user and any of the given role names, on the non-hierarchy class only.
		Expression whereExpression = builder.get("userId").equal(userId).and(
				builder.get("adminRole").get("roleName").in(roleNames));

		ReadAllQuery query = new ReadAllQuery(AdminRoleMembershipWithoutHierarchy.class, whereExpression);
		List<AdminRoleMembership> adminRoleMembershipList =(List<AdminRoleMembership>) session.executeQuery(query);
		adminRoleMembershipList = fetchMemRuleScope(adminRoleMembershipList);
		return adminRoleMembershipList;
	}

	/**
	 * <p>fetched the member-rule-scopes, which are of lazy-type,
	 * for the input set of admin-role memberships.</p>
	 * @param adminRoleMembershipList
	 * @return
	 */
	private List<AdminRoleMembership> fetchMemRuleScope(List<AdminRoleMembership> adminRoleMembershipList) {
		if (adminRoleMembershipList == null || adminRoleMembershipList.isEmpty()) {
			return adminRoleMembershipList;
		}
		// Touches each role's rule-scope list while the session is available. The same list is
		// returned unchanged.
		for (AdminRoleMembership arm : adminRoleMembershipList) {
			AdminRole ar = arm.getAdminRole();
			if (ar != null) {
				if (ar.getMemRuleScopes() != null) {
					ar.getMemRuleScopes().size(); //fetches the rule-scopes which has lazy fetch
				}
			}
		}
		return adminRoleMembershipList;
	}

	@Override
	public List<AdminRole> getAdminRolesForUser(String userId, Map<String, Object> paramsMap) {
		if (isAuthorizationRequired()) {
			String loggedUserKey = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());

			AuthorizationService m_authOpssService = Platform.getService(AuthorizationService.class);
			// Requires VIEW_ADMIN_USER on the target user, otherwise AccessDeniedException with
			// IAM-1011026.
			AuthorizationResult authzResult = m_authOpssService.hasAccess(loggedUserKey, Resources.USER, userId, UserActions.VIEW_ADMIN_USER);
			if (!authzResult.isAllowed()) {
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
						AuthOpssUtils.getCurrentUser(), UserActions.VIEW_ADMIN_USER.getId(), PolicyConstants.Resources.USER.getId(), userId));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), UserActions.VIEW_ADMIN_USER.getId(), PolicyConstants.Resources.USER.getId(), userId};
				throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
						UserActions.VIEW_ADMIN_USER.getId(), PolicyConstants.Resources.USER.getId(), userId), params, null);
			}
		}
		Session session = Platform.getToplinkSession();
		Map<String , String> paramsToBeReplacedMap = AuthOpssUtils.getSqlParamsToBeReplaced(paramsMap);
		// The named custom query gets its '$' placeholders replaced from paramsMap. Its positional
		// arguments come from getArgsForAdminRolesQuery for this user.
		ReadAllQuery query = CustomQueryHelper.GET_ADMIN_ROLES_FOR_USER.getQuery(paramsToBeReplacedMap);
		List args = AuthOpssUtils.getArgsForAdminRolesQuery(paramsMap, userId);
		List<AdminRole> adminRoles = (List<AdminRole>) session.executeQuery(query, args);
		return adminRoles;
	}

	@Override
	public List<AdminRole> getAdminRolesForUser(String userId, Map<String, Object> paramsMap, SearchCriteria criteria) {
		// With no criteria, this falls back to the plain overload and its own access check.
		if (criteria == null) {
			return getAdminRolesForUser(userId, paramsMap);
		}
		if (isAuthorizationRequired()) {
			String loggedUserKey = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());

			AuthorizationService m_authOpssService = Platform.getService(AuthorizationService.class);
			AuthorizationResult authzResult = m_authOpssService.hasAccess(loggedUserKey, Resources.USER, userId, UserActions.VIEW_ADMIN_USER);
			if (!authzResult.isAllowed()) {
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
						AuthOpssUtils.getCurrentUser(), UserActions.VIEW_ADMIN_USER.getId(), PolicyConstants.Resources.USER.getId(), userId));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), UserActions.VIEW_ADMIN_USER.getId(), PolicyConstants.Resources.USER.getId(), userId};
				throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
						UserActions.VIEW_ADMIN_USER.getId(), PolicyConstants.Resources.USER.getId(), userId), params, null);
			}
		}
		Session session = Platform.getToplinkSession();
		List<String> filterValues = new ArrayList<String>();
		// filterValues starts empty here, so criteria values are named #param0, #param1 and so on
		// in the order the tree is walked.
		String buildwhr = buildSearchWhereClause(criteria, filterValues);
		Map<String , String> paramsToBeReplacedMap = AuthOpssUtils.getSqlParamsToBeReplaced(paramsMap);
		// In parentheses, so that an OR in the criteria stays within the user's own roles.
		paramsToBeReplacedMap.put("whereClause", "(" + buildwhr + ")");
		ReadAllQuery query = CustomQueryHelper.GET_ADMIN_ROLES_FOR_USER_WITH_WHERE_CLAUSE.getQuery(paramsToBeReplacedMap);
		List args = AuthOpssUtils.getArgsForAdminRolesQuery(paramsMap, userId);
		// The criteria's values are bound as #param0, #param1, ... after the query's own arguments.
		for (int i = 0; i < filterValues.size(); i++) {
			query.addArgument("param" + i);
		}
		args.addAll(filterValues);
		List<AdminRole> adminRoles = (List<AdminRole>) session.executeQuery(query, args);
		return adminRoles;
	}

	@Override
	public List<AdminRole> getAdminRoles(String scopeId) {
		log("getAdminRoles", null, null, scopeId, null);
		// The top organization sees every admin role; any other organization sees only scoped
		// roles. scopeId must be numeric, or Long.valueOf throws.
		if (AuthOpssUtils.areEqual(AuthOpssUtils.getTopOrgId(), Long.valueOf(scopeId), false)) {
			return getAdminRoles();
		}
		return getScopedAdminRoles();
	}
	
	private static UnitOfWork getUnitOfWork(Session session){
		// Joins the unit of work already active for the session, such as the one bound to the
		// surrounding transaction, and acquires a new one only when there is none.
		UnitOfWork work = session.getActiveUnitOfWork();
		if(work==null){
			work = session.acquireUnitOfWork();
		}	
		return work;
	}

	private static void log(String methodName, AdminRoleMembership arm) {
		// Builds the message only when FINE is enabled.
		if (__.LOGGER.isLoggable(Level.FINE)) {
			__.LOGGER.log(Level.FINE, methodName + ":: -> AdminRoleMembership :"
					+ arm);
		}
	}
	
	private static void log(String methodName, String userId, String roleName, String scopeId, Map<String, Object> paramsMap) {
		if (__.LOGGER.isLoggable(Level.FINE)) {
			// The FINEST call trace is produced only inside the FINE guard, so it appears only
			// when FINE is enabled.
			__.LOGGER.log(Level.FINE, methodName + ":: -> userId :" + userId + ", roleName :" + roleName + ", scopeId:" + scopeId + ", additional params :" + paramsMap);
			__.LOGGER.log(Level.FINEST, methodName + ":: Call trace -> " + new StackTraceFilter().getFilteredStackTrace());
		}
	}
	
	private static void log(String methodName, String userId, List<String> roleNames) {
		if (__.LOGGER.isLoggable(Level.FINE)) {
			__.LOGGER.log(Level.FINE, methodName + ":: -> userId :" + userId + ", roleNames :" + roleNames);
		}
	}

	@Override
	public boolean isAuthorizationRequired() {
		// Always true here, so the branches guarded by !isAuthorizationRequired() do not run in
		// this class. A subclass may override it, since it is public and not final.
		return true;
	}
		
	private SuperRuntimeException getException(String errMsg, String errCode, Serializable[] params, Throwable th) {
		// Builds, but does not throw, a SuperRuntimeException carrying message, cause, error code
		// and optional error data. Callers throw the result.
		SuperRuntimeException sre = new SuperRuntimeException(errMsg, th);
		sre.setErrorCode(errCode);
		if (params != null) {
			sre.setErrorData(params);
		}
		return sre;
	}
	
	private boolean validate(AdminRoleMembership  membership) {
		// Checks run in this order, each failure throwing with its own code: null membership
		// (IAM-1011040), organization not ACTIVE (IAM-1011029), role id not found (IAM-1011062),
		// and non-scoped role outside the top organization (IAM-1011041). The method returns true
		// or throws.
		if(membership == null)	{
			throw getException(LRB.DEFAULT.getString("IAM-1011040"), "IAM-1011040", null, null);	
		}
			
		String orgStatus = AuthOpssUtils.getOrgStatus(membership.getScopeId());
		// The status string is compared with ACTIVE ignoring case.
		if(!IExternalEntity.Status.ACTIVE.toString().equalsIgnoreCase(orgStatus)) {
			String orgName = AuthOpssUtils.getOrgName(membership.getScopeId());
			String errMsg = LRB.DEFAULT.getString("IAM-1011029", orgName, orgStatus);
			__.LOGGER.log(Level.WARNING, errMsg + "AdminRoleMembership="+ membership);
			throw getException(errMsg, "IAM-1011029", new Serializable[]{orgName, orgStatus}, null);	
		}
			
		AdminRole adminRole = getAdminRoleForID(String.valueOf(membership.getAdminRoleId()));
		if(adminRole == null) {
			throw getException(LRB.DEFAULT.getString("IAM-1011062"), "IAM-1011062", null, null);	
		}
			
		if(! adminRole.isScoped()) {
			Long topOrgId = AuthOpssUtils.getTopOrgId();
			if(!AuthOpssUtils.areEqual(topOrgId, membership.getScopeIdAsLong(), false)) {
				String orgName = AuthOpssUtils.getOrgName(membership.getScopeId());
				String errMsg = LRB.DEFAULT.getString("IAM-1011041", adminRole.getRoleDisplayName(), orgName);
				__.LOGGER.log(Level.WARNING, errMsg + "AdminRoleMembership="+ membership);
				throw getException(errMsg, "IAM-1011041", new Serializable[]{adminRole.getRoleDisplayName(), orgName}, null);	
			}
		}
		
		return true;
	}
	
	private boolean hasPartialAccess(final AdminRoleMembership arm,final Actions action) {
		if (isAuthorizationRequired()) {
			// The organization action maps to a user action, and that one to an admin-role action.
			// Each is checked on its own resource.
			Actions userAction = AuthorizationServiceUtil.getBeneficiaryAction(action);
			Actions adminRoleAction = AuthorizationServiceUtil.getBeneficiaryAction(userAction);
			
			String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
			
			AuthorizationService auth = Platform.getService(AuthorizationService.class);
			AuthorizationResult checkResult = null;
			checkResult = auth.hasAccess(subjectId, Resources.USER, arm.getUserId(), userAction);
			
			// Unlike hasAccess, a denied user check falls back to the organization check. Only
			// when both deny is AccessDeniedException thrown, worded as the user denial. The
			// admin-role check below always applies.
			if(!checkResult.isAllowed()) {
				checkResult = auth.hasAccess(subjectId, Resources.ORGANIZATION, arm.getScopeId(), action);

				if (!checkResult.isAllowed())	{
					__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
						AuthOpssUtils.getCurrentUser(), userAction.getId(), PolicyConstants.Resources.USER.getId(), arm.getUserId()));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), userAction.getId(), PolicyConstants.Resources.USER.getId(), AuthOpssUtils.getUserName(arm.getUserId())};
					throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
					userAction.getId(), PolicyConstants.Resources.USER.getId(),	AuthOpssUtils.getUserName(arm.getUserId())), params, null);	
				}
			}
			checkResult = auth.hasAccess(subjectId, Resources.ADMIN_ROLES, arm.getAdminRoleId().toString(), adminRoleAction);
			if(!checkResult.isAllowed())
			{
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
					AuthOpssUtils.getCurrentUser(), adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), arm.getAdminRoleId().toString()));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), arm.getAdminRoleName().toString()};
				throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
					adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),	arm.getAdminRoleName()), params, null);	
			}
		}
		return true;	
	}
	
	/**
	 * All three checks must pass: the user with the derived user action, the organization scope
	 * with the given action, and the admin role with the second derived action. The method returns
	 * true or throws AccessDeniedException on the first denial.
	 */
	private boolean hasAccess(final AdminRoleMembership arm,final Actions action) {
		if(isAuthorizationRequired()){
			Actions userAction = AuthorizationServiceUtil.getBeneficiaryAction(action);
			Actions adminRoleAction = AuthorizationServiceUtil.getBeneficiaryAction(userAction);
			String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
			
			AuthorizationService auth = Platform.getService(AuthorizationService.class);
			AuthorizationResult checkResult = null;
			checkResult = auth.hasAccess(subjectId, Resources.USER, arm.getUserId(), userAction);
			
			if(!checkResult.isAllowed()){
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
					AuthOpssUtils.getCurrentUser(), userAction.getId(), PolicyConstants.Resources.USER.getId(), arm.getUserId()));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), userAction.getId(), PolicyConstants.Resources.USER.getId(), AuthOpssUtils.getUserName(arm.getUserId())};
				throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
					userAction.getId(), PolicyConstants.Resources.USER.getId(),	AuthOpssUtils.getUserName(arm.getUserId())), params, null);	
			}
			
			checkResult = auth.hasAccess(subjectId, Resources.ORGANIZATION, arm.getScopeId(), action);
			if(!checkResult.isAllowed()){
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
					AuthOpssUtils.getCurrentUser(), action.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), arm.getScopeId()));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), action.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), AuthOpssUtils.getOrgName(arm.getScopeId())};
				throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
					action.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), AuthOpssUtils.getOrgName(arm.getScopeId())), params, null);	
			}
			
			checkResult = auth.hasAccess(subjectId, Resources.ADMIN_ROLES, arm.getAdminRoleId().toString(), adminRoleAction);
			if(!checkResult.isAllowed()){
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
					AuthOpssUtils.getCurrentUser(), adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), arm.getAdminRoleId().toString()));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), arm.getAdminRoleName().toString()};
				throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
					adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),	arm.getAdminRoleName()), params, null);	
			}
		}
		return true;	
	}
	
	private boolean validateAndCheckAuthzInBulk(List<? extends AdminRoleMembership> armList, Actions action) {
		if(!isAuthorizationRequired()) {
			return true;
		}
		Set<String> orgKeySet = new HashSet<String>();
		// Each membership is validated first, and validate throws on the first bad one.
		// Organization keys are de-duplicated so one bulkHasAccess call covers them all. No
		// per-user or per-role check is made here.
		for (AdminRoleMembership arm : armList) {
			if(!validate(arm)) {
				return false;
			}
			orgKeySet.add(arm.getScopeId());
		}
		List<String> orgKeys = new ArrayList<String>();
		for (String orgKey : orgKeySet) {
			orgKeys.add(orgKey);
		}
		String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
		AuthorizationService auth = Platform.getService(AuthorizationService.class);
		AuthorizationResult orgAuthzResult = auth.bulkHasAccess(subjectId, Resources.ORGANIZATION, orgKeys	, action);
		if(orgAuthzResult.isAllowed()) {
			return true;
		}
		// A bulk denial is logged with the raw keys but thrown as IAM-1011043 with readable
		// organization names.
		__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011043", subjectId, action.getId(), orgKeySet.toString()));
		Set<String> orgNames =AuthOpssUtils.getOrgNames(orgKeys);
		throw getException(LRB.DEFAULT.getString("IAM-1011043", AuthOpssUtils.getCurrentUser(), action.getId(), orgNames.toString()),
				"IAM-1011043", 
				new Serializable[]{AuthOpssUtils.getCurrentUser(), action.getId(), orgNames.toString()},
				null);
	}
	
	
	private AuthorizationResult searchAccessForUser(String userId, Actions action) {
		if (!isAuthorizationRequired()) {
			return null;
		}
		String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
		AuthorizationService auth = Platform.getService(AuthorizationService.class);
		// Returns the full result so callers can read its obligations. A denial throws IAM-1011042
		// instead of returning a negative result.
		AuthorizationResult result = auth.hasAccess(subjectId, Resources.USER, userId, action);
		if (result.isAllowed()) {
			return result;
		}
		String errMsg = LRB.DEFAULT.getString("IAM-1011042", subjectId, action.getId());
		__.LOGGER.log(Level.WARNING, errMsg + " .userId =" + userId);
		throw getException(errMsg, "IAM-1011042", new Serializable[]{AuthOpssUtils.getCurrentUser(), action.getId()}, null);
	}
	private AuthorizationResult searchAccessForOrg(String orgId, Actions action) {
		if (!isAuthorizationRequired()) {
			return null;
		}
		String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
		AuthorizationService auth = Platform.getService(AuthorizationService.class);
		// Same pattern as searchAccessForUser, against ORGANIZATION. listMembershipsInScope reads
		// its organization-scope obligation.
		AuthorizationResult result = auth.hasAccess(subjectId, Resources.ORGANIZATION, orgId, action);
		
		if (result.isAllowed()) {
			return result;
		}
		
		String errMsg = LRB.DEFAULT.getString("IAM-1011042", subjectId, action.getId());
		__.LOGGER.log(Level.WARNING, errMsg + " .orgId =" + orgId);
		throw getException(errMsg, "IAM-1011042", new Serializable[]{AuthOpssUtils.getCurrentUser(), action.getId()}, null);
	}
	
	private boolean hasAccessForUser(String userId, Actions action) {
		if (!isAuthorizationRequired()) {
			return true;
		}
		// searchAccessForUser throws on denial, so this method returns true whenever it returns at
		// all.
		AuthorizationResult result = searchAccessForUser(userId, action);
		return result.isAllowed();
	}
	
	private boolean validateAdminRole(AdminRoleVO compAdminRole, boolean ifModify){
		
		List<Capability> adminRoleCapabilities = compAdminRole.getAdminRoleCapabilities();
		String roleName = compAdminRole.getAdminRole().getRoleName();
		// A null name throws IAM-1011065. The trimmed name is written back to the VO, so every
		// later step sees it without surrounding spaces.
		if(roleName == null ) {
			String errMsg = LRB.DEFAULT.getString("IAM-1011065", roleName);
			throw getException(errMsg, "IAM-1011065", new Serializable[]{roleName}, null);
		}
		roleName = roleName.trim();
		
		compAdminRole.getAdminRole().setRoleName(roleName);
		boolean hasSpecialChar = alphaPattern.matcher(roleName).find();
		if (hasSpecialChar) {
			String errMsg = LRB.DEFAULT.getString("IAM-1011064", roleName);
			throw getException(errMsg, "IAM-1011064", new Serializable[]{roleName}, null);
		}
		String capId;
		String resType = null;
		Capability fetchedCap;
		AdminRoleServiceInternal admServ = Platform.getService(AdminRoleServiceInternal.class);
		
		// For custom roles, each capability's resource comes from the capability, or is looked up
		// by its id. A known resource that is not fine-grained throws IAM-1011063; resource names
		// that the lookup does not know pass.
		if(compAdminRole.getAdminRole().isCustom() && adminRoleCapabilities !=null) {
			for(Capability cap : adminRoleCapabilities) {
			    resType = cap.getResourceName();
			    if (resType == null) {
			        capId = cap.getCapabilityId();
			        if (capId != null) {
			                fetchedCap = admServ.getCapabilityForID(capId);
			                if (fetchedCap != null) {
			                    resType = fetchedCap.getResourceName();
			                }
			        }
			   }
			   if (resType != null) {
			       PolicyConstants.Resources resource = PolicyConstants.lookupInternalResources(resType);
			       if (resource != null && !resource.isFineGrained()) {
			           String errMsg = LRB.DEFAULT.getString("IAM-1011063", resType);
			           throw getException(errMsg, "IAM-1011063", new Serializable[]{resType}, null);
			       }
			   }

			}
		}
		List<AdminRoleRuleScope> adminRoleRuleScopes = compAdminRole.getAdminRoleRuleScopes();
		List<String> userStatic = compAdminRole.getUserAssignedStatic();
		// statically assigned users need at least one scope
		if((adminRoleRuleScopes==null || adminRoleRuleScopes.isEmpty()) && !(userStatic==null || userStatic.isEmpty())) {
			throw getException(LRB.DEFAULT.getString("IAM-1011055"), "IAM-1011055",null, null);
		}
		if(ifModify) {
			AdminRole adminRole = getAdminRoleForID(String.valueOf(compAdminRole.getAdminRole().getRoleId()));
			if(adminRole == null) {
				throw getException(LRB.DEFAULT.getString("IAM-1011062"), "IAM-1011062", null, null);	
			}
				
			// A non-scoped role may only have the top organization as rule scope. Offending
			// organization names are collected for the log, and IAM-1011066 is thrown.
			if(! adminRole.isScoped()) {
				Long topOrgId = AuthOpssUtils.getTopOrgId();
				if(adminRoleRuleScopes !=null && ! adminRoleRuleScopes.isEmpty()) {
					boolean error = false;
					List<String> nonTopOrgs = new ArrayList<String>();
					for(AdminRoleRuleScope ruleScope : adminRoleRuleScopes) {
						Long OrgId = ruleScope.getScopeId();
						if(!AuthOpssUtils.areEqual(topOrgId, OrgId, false)) {
							error = true;
							String orgName = AuthOpssUtils.getOrgName(String.valueOf(OrgId));
							nonTopOrgs.add(orgName);
						
						}
					}
					if(error) {
						String errMsg = LRB.DEFAULT.getString("IAM-1011066", adminRole.getRoleDisplayName());
						__.LOGGER.log(Level.WARNING, errMsg + " Non Top Organizations = "+ nonTopOrgs);
						throw getException(errMsg, "IAM-1011066", new Serializable[]{adminRole.getRoleDisplayName()}, null);	
					
					}
				}
			}
			 
			
		}
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);         
		Boolean b = txManager.execute(new OIMTransactionCallback<Boolean>() {                
			@Override
			public Boolean process(TransactionStatus txStatus) throws Throwable {    
				try {
					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);     
					ExpressionBuilder builder = new ExpressionBuilder();
					Expression whereExpression = null;
					// Name check in its own transaction, ignoring case. On create, any existing
					// role with the name fails. On modify, a role with this name and this id must
					// exist, so a rename fails. For example, modifying role 7 from "Help" to
					// "Desk" finds no row and returns FALSE. Exceptions also return FALSE.
					if(ifModify) {
						whereExpression =builder.get("roleName").equalsIgnoreCase(compAdminRole.getAdminRole().getRoleName().trim())
						.and(builder.get("roleId").equal(compAdminRole.getAdminRole().getRoleId()));
					} else {
						whereExpression = builder.get("roleName").equalsIgnoreCase(compAdminRole.getAdminRole().getRoleName().trim());
					}
			    
					AdminRole clonedEntity = (AdminRole)work.readObject(AdminRole.class, whereExpression);
					if(ifModify) {
						if(clonedEntity==null){
							return Boolean.FALSE;
						}
					}else {
						if(clonedEntity!=null){
							return Boolean.FALSE;
						}
					}
				} catch (Exception e) {
					__.LOGGER.log(Level.SEVERE, "Error while validating admin role", e);
            		return Boolean.FALSE;
				}
				return Boolean.TRUE;
			}
		});
		
		return b;
		
	}

	/**
	 * Add a new admin role to the system.
	 * @param compAdminRole
	 */
	@Override
	public AdminRoleVO createAdminRole(final AdminRoleVO compAdminRole) {
		// A null VO is returned unchanged, without validation.
		if(compAdminRole==null)	{
			return compAdminRole;
		}
		// A false result means the name is taken and throws IAM-1011058. Validation runs before
		// the access checks, so validation errors surface first.
		if(!validateAdminRole(compAdminRole, false)) {
			throw getException(LRB.DEFAULT.getString("IAM-1011058"), "IAM-1011058", null, null);
		}

    	// Only custom roles are created. A non-custom VO returns null after validation.
    	if (!compAdminRole.getAdminRole().isCustom()) {
    		return null;
    	}
    	
    	List<EntityPublication> entityPublications = compAdminRole.getAdminRolePublication();
    	
    	if(entityPublications == null){
    		entityPublications = new ArrayList<EntityPublication>();
    	}
    	
    	List<AdminRoleRuleScope> adminRoleRuleScopes = compAdminRole.getAdminRoleRuleScopes();
    	
    	// Checks, each throwing IAM-1011026: CREATE_ADMIN_ROLE on admin roles; for static users,
    	// the derived admin-role action at resource level (no role id exists yet) and the derived
    	// user action on each user; ADD_ADMIN on each rule-scope organization; VIEW_SEARCH on each
    	// publication's root organization.
    	if(isAuthorizationRequired()) {
    		Actions organizationAction = OrganizationActions.ADD_ADMIN;
    		Actions userAction = AuthorizationServiceUtil.getBeneficiaryAction(organizationAction);
    		Actions adminRoleAction = AuthorizationServiceUtil.getBeneficiaryAction(userAction);
    		
    		String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
    		AuthorizationService m_authOpssService = Platform.getService(AuthorizationService.class);
    		AuthorizationResult authzResult = m_authOpssService.hasAccess(subjectId, 
    				Resources.ADMIN_ROLES, 
    				AdminRoleActions.CREATE_ADMIN_ROLE);
    		if (!authzResult.isAllowed()) {
    			__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
    					AuthOpssUtils.getCurrentUser(), AdminRoleActions.CREATE_ADMIN_ROLE.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),
    					compAdminRole.getAdminRole().getRoleName()));
    			Serializable params[] = {AuthOpssUtils.getCurrentUser(), AdminRoleActions.CREATE_ADMIN_ROLE.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), compAdminRole.getAdminRole().getRoleName()};
    			throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
   						AdminRoleActions.CREATE_ADMIN_ROLE.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),compAdminRole.getAdminRole().getRoleName()),
   						params, null);	
    		}
			
			List<String> userStatic = compAdminRole.getUserAssignedStatic();
			if(userStatic!=null && !userStatic.isEmpty()) {
				authzResult = m_authOpssService.hasAccess(subjectId, Resources.ADMIN_ROLES, adminRoleAction);
				if(!authzResult.isAllowed()) {
					__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
							AuthOpssUtils.getCurrentUser(), adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),
							compAdminRole.getAdminRole().getRoleName()));
					Serializable params[] = {AuthOpssUtils.getCurrentUser(), adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), compAdminRole.getAdminRole().getRoleName()};
					throw new AccessDeniedException("IAM-1011026", 
							LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
							adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),
							compAdminRole.getAdminRole().getRoleName()), params, null);	
				}
				for(String userKey : userStatic) {
					authzResult = m_authOpssService.hasAccess(subjectId, Resources.USER, userKey, userAction);
					if(!authzResult.isAllowed()) {
						__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
							AuthOpssUtils.getCurrentUser(), userAction.getId(), PolicyConstants.Resources.USER.getId(), userKey));
						Serializable params[] = {AuthOpssUtils.getCurrentUser(), userAction.getId(), PolicyConstants.Resources.USER.getId(), AuthOpssUtils.getUserName(userKey)};
						throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026",AuthOpssUtils.getCurrentUser(),
								userAction.getId(), PolicyConstants.Resources.USER.getId(),AuthOpssUtils.getUserName(userKey)),
								params, null);	
					}
				}
			}
			
			if(adminRoleRuleScopes !=null && !adminRoleRuleScopes.isEmpty()) {
				for(AdminRoleRuleScope ruleScope : adminRoleRuleScopes) {
					authzResult = m_authOpssService.hasAccess(subjectId, Resources.ORGANIZATION, ruleScope.getScopeId().toString(), organizationAction);
					if(!authzResult.isAllowed()) {
						String orgName = AuthOpssUtils.getOrgName(ruleScope.getScopeId().toString());
						__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
							AuthOpssUtils.getCurrentUser(), organizationAction.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), orgName));
						Serializable params[] = {AuthOpssUtils.getCurrentUser(), organizationAction.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), orgName};
						throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", 
								AuthOpssUtils.getCurrentUser(),organizationAction.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), orgName)
								,params, null);	
					
					}
				}
			}
			for(EntityPublication pub : entityPublications){
				authzResult = m_authOpssService.hasAccess(subjectId, Resources.ORGANIZATION, pub.getRootScopeId(), 
						OrganizationActions.VIEW_SEARCH);
				if(	!authzResult.isAllowed()) {
					__.LOGGER.log(Level.WARNING, 
							LRB.DEFAULT.getString("IAM-1011026", 
									AuthOpssUtils.getCurrentUser(), OrganizationActions.VIEW_SEARCH.getId(),
									PolicyConstants.Resources.ORGANIZATION.getId(), pub.getRootScopeName()));
					Serializable params[] = 
						{
							AuthOpssUtils.getCurrentUser(), 
							OrganizationActions.VIEW_SEARCH.getId(), 
							PolicyConstants.Resources.ORGANIZATION.getId(), 
							pub.getRootScopeName()
						};
					throw new AccessDeniedException("IAM-1011026", 
							LRB.DEFAULT.getString("IAM-1011026", 
									AuthOpssUtils.getCurrentUser(), 
									OrganizationActions.VIEW_SEARCH.getId(), 
									PolicyConstants.Resources.ORGANIZATION.getId(), 
									pub.getRootScopeName()),
							params, null);	
					
				}
			}
        	
    	
        	}
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		
		// Declared outside the callback so the callback can fill it. Capabilities with denied
		// attributes are collected here to become policy-store policies.
		final List<Capability> capabilitiesDeniedSeeded = new ArrayList<Capability>();
		 AdminRoleVO createdRole	 =	 txManager.execute(new OIMTransactionCallback<AdminRoleVO>() {                
				@Override
				public AdminRoleVO process(TransactionStatus txStatus) throws Throwable {    
					try {
						List<Capability> capabilities = null;
						List<Capability> capabilitiesSeeded = new ArrayList<Capability>();
						capabilities = compAdminRole.getAdminRole().getCapabilities();
						if (capabilities != null && !capabilities.isEmpty()) {
							for (Capability acp : capabilities) {
								if (acp.getDeniedAttributes() != null && !acp.getDeniedAttributes().isEmpty()) {
									if ((acp.getDeniedAttributes() != null) && !acp.getDeniedAttributes().isEmpty()) {
										capabilitiesDeniedSeeded.add(acp);
									}
								} else {
									capabilitiesSeeded.add(acp);
								}
								}
							}
						 
						Session session = Platform.getToplinkSession();
						UnitOfWork work = getUnitOfWork(session);     
						
						// The scopes stay in the local adminRoleRuleScopes and are written in a
						// second transaction once the new role has an id.
						compAdminRole.setAdminRoleRuleScopes(null);
						 AdminRole clonedObject =
						 (AdminRole)work.registerNewObject(compAdminRole.getAdminRole());
						 
						 // Merges capabilities already held in the policy store under this role
						 // name into the registered clone before it is written.
						 updatedateAdminRoleForCapabilities(clonedObject);
						 
						 final AdminRoleVO adminRoleValuObj = new AdminRoleVO(clonedObject);
						 for(final Capability acp: capabilitiesDeniedSeeded) {
						 try	{
							 Boolean addition =	 AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
								@Override
								public Boolean run() {
									Boolean suced = false ;
									try {
										suced = PDPServiceUtil.createOESPolicy(acp, compAdminRole.getAdminRole().getRoleName());
									} catch ( Exception e) {
										throw getException(LRB.DEFAULT.getString("IAM-1011056"),"IAM-1011056",null, null);
									}
									return suced;
								}
							});
							// A false result deletes every policy-store policy for the role name,
							// marks rollback and returns null.
							if(!addition){
								PDPServiceUtil.deleteOESPolicy(compAdminRole.getAdminRole().getRoleName());
								txStatus.setRollbackOnly();
								return null;
							}
						 } catch(Exception e) {
							 // This IAM-1011056 is caught by the enclosing catch and rethrown as
							 // IAM-1011035, with it as cause.
							 txStatus.setRollbackOnly();
							 PDPServiceUtil.deleteOESPolicy(compAdminRole.getAdminRole().getRoleName());
							 throw getException(LRB.DEFAULT.getString("IAM-1011056"),"IAM-1011056",null, null);
						 }
						 }
						 return adminRoleValuObj;
					}catch (Exception e) {
						txStatus.setRollbackOnly();
	            		String errMsg = LRB.DEFAULT.getString("IAM-1011035", compAdminRole.getAdminRole().getRoleName());
	            		__.LOGGER.log(Level.SEVERE, errMsg, e);
						throw getException(errMsg , "IAM-1011035", new Serializable[]{compAdminRole.getAdminRole().getRoleName()} , e);
					}
				}
				});
		 	if(adminRoleRuleScopes!=null && !adminRoleRuleScopes.isEmpty()){
		 Boolean ba	= txManager.execute(new OIMTransactionCallback<Boolean>() {                
				@Override
				public Boolean process(TransactionStatus txStatus) throws Throwable {    
					try {
						Session session = Platform.getToplinkSession();
						UnitOfWork work = getUnitOfWork(session);     
						for(AdminRoleRuleScope ruleScope : adminRoleRuleScopes) {
							// Each scope is bound to the id of the role created by the first
							// transaction, then registered as a new row.
							ruleScope.setAdminRoleId(createdRole.getAdminRole().getRoleId());
							work.registerNewObject(ruleScope);
						}
					}catch (Exception e) {
						txStatus.setRollbackOnly();
						throw getException(LRB.DEFAULT.getString("IAM-1011051") , "IAM-1011051",null , e);
					}
					return true;
				}
				});

		}
		createdRole.setAdminRoleRuleScopes(adminRoleRuleScopes);
		createdRole.getAdminRole().setMemRuleScopes(adminRoleRuleScopes);
		// Publications are pointed at the new role. With none given, the role is auto-published
		// for the current user instead.
		for(EntityPublication entPublish : entityPublications){
				entPublish.setEntityId(""+createdRole.getAdminRole().getRoleId());
				entPublish.setEntityType(PolicyConstants.Resources.ADMIN_ROLES.getId());
		}
		EntityPublicationServiceInternal entPubServ = Platform.getService(EntityPublicationServiceInternal.class);
		if(entityPublications != null && !entityPublications.isEmpty()){
			createdRole.setAdminRolePublication(entPubServ.addEntityPublications(entityPublications));
		} else {
			List<String> roleids = new ArrayList<String>();
			roleids.add(createdRole.getAdminRole().getRoleId()+"");
			String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
			entPubServ.autoPublish(subjectId , roleids , PolicyConstants.Resources.ADMIN_ROLES);
		}
		AdminRoleServiceInternal adminRoleService = Platform.getService(AdminRoleServiceInternal.class);
		List<String> userKeys = compAdminRole.getUserAssignedStatic();
		// Static memberships are the cross product of users and scopes. For example, 2 users and 3
		// scopes give 6 candidates, and any that already exist are skipped. Each one goes through
		// the service's addAdminRoleMembership, so it is validated and access-checked again.
		if(userKeys != null && userKeys.size()>0 && adminRoleRuleScopes !=null && adminRoleRuleScopes.size()>0){
			for(String u : userKeys) {
				for(AdminRoleRuleScope s : adminRoleRuleScopes) {
					AdminRoleMembership arm = new AdminRoleMembership();
					arm.setAdminRole(createdRole.getAdminRole());
					arm.setUserId(u);
					arm.setScopeIdAsLong(s.getScopeId());
					arm.setHierarchicalScope(s.isHierarchicalScope());
					List<AdminRoleMembership> memberShip = getUsersMembership(u, createdRole.getAdminRole().getRoleName(), s.getScopeId(), false, null);
					if(memberShip == null || memberShip.isEmpty()) {
						adminRoleService.addAdminRoleMembership(arm);
					}
					AuthorizationServiceUtil.clearSubjectCacheForUser(arm);
					
				}
				
			}
		}
		// The role and its memberships are refreshed both before the rule orchestration is
		// requested and after it returns.
		if(createdRole!=null){
			refreshObjects(createdRole.getAdminRole());
			triggerAsyncProcessingOfRule(createdRole.getAdminRole());
			refreshObjects(createdRole.getAdminRole());
		}
		// The caller's VO is returned with its role replaced by the created one, which now carries
		// the id and rule scopes.
		compAdminRole.setAdminRole(createdRole.getAdminRole());
		return compAdminRole;
	}

	@Override
	public void addAdminRoleMembershipsInBulk(final List<AdminRoleMembershipWithoutHierarchy> armList) {
		if(armList==null || armList.size()<1){
			return;
		}
		// validateAndCheckAuthzInBulk throws on failure. The validation, organization check and
		// insert cover the whole list at once.
		if(validateAndCheckAuthzInBulk(armList, OrganizationActions.ADD_ADMIN)) {
			OIMTransactionManager txMgr = Platform.getOIMTransactionManager();
			txMgr.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
			List savedList =
			    (List)txMgr.execute(new OIMTransactionCallback<List<AdminRoleMembershipWithoutHierarchy>>() {
				@Override
				public List<AdminRoleMembershipWithoutHierarchy> process(TransactionStatus txStatus) {
					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);
					// registerAllObjects returns the unit of work's clones. The legacy role grant
					// and cache clearing are done per clone inside the transaction.
					Vector<AdminRoleMembershipWithoutHierarchy> clonedList = work.registerAllObjects(armList);
					// the ids are given now, for the audit, also when the caller's transaction commits later
					work.assignSequenceNumbers();
					if(clonedList!=null){
						for(AdminRoleMembership membership : clonedList){
						if(AuthOpssUtils.legacyRoleHandlingRequired(membership)) {
							AuthOpssUtils.grantRole(membership.getUserId(), 
									AuthOpssUtils.getLegacyRoleNameForNewRole(membership.getAdminRole()));
								}
						//clear cache for each user
						AuthorizationServiceUtil.clearSubjectCacheForUser(membership);
						}
					}
					return clonedList;
			} });
			// The audit runs after the callback with a null status, using the clones that received
			// ids.
			AuditHandler.audit(null,savedList, AuditHandler.Action.CREATE);
		}
	}


	@Override
	public void revokeAdminRoleMembershipsInBulk(final List<AdminRoleMembershipWithoutHierarchy> armList) {
		// No access check is made here. evaluateMemRule reaches this method directly with the rule
		// engine's removals.
		if(armList==null || armList.size()<1){
			return;
		}
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);
		
		txManager.execute(new OIMTransactionCallback<Boolean>() {                
			@Override
			public Boolean process(TransactionStatus txStatus) throws Throwable {    
				try{
					Session s = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(s);                
					ExpressionBuilder b = new ExpressionBuilder();
					// Collects the membership ids for a single IN query.
					Long[] idArr = new Long[armList.size()];
					for(int i=0 ; i<idArr.length; i++) {
						idArr[i] =armList.get(i).getRoleMembershipId();
					}
					Expression whereExp = b.get("roleMembershipId").in(idArr);
	    			List<AdminRoleMembershipWithoutHierarchy> dbObjs = work.readAllObjects(AdminRoleMembershipWithoutHierarchy.class, whereExp);
	    			// When none of the ids exist, FALSE is returned and nothing is audited. The
	    			// callback's result is not passed on to the caller.
	    			if(dbObjs == null || dbObjs.isEmpty()){
	    				return Boolean.FALSE;
	    			}
	    			work.deleteAllObjects(dbObjs);
	    			
					for(AdminRoleMembership membership : dbObjs){
						if(AuthOpssUtils.legacyRoleHandlingRequired(membership)) {
							AuthOpssUtils.revokeRole(membership.getUserId(), 
									AuthOpssUtils.getLegacyRoleNameForNewRole(membership.getAdminRole()));
						}
						//Clear cache for each user						
						AuthorizationServiceUtil.clearSubjectCacheForUser(membership);
		    		}

					AuditHandler.audit(txStatus,dbObjs, AuditHandler.Action.DELETE);
				}catch (Exception e) {
		    		txStatus.setRollbackOnly();
		    		throw getException(LRB.DEFAULT.getString("IAM-1011049") , "IAM-1011049", null , e);
		    	}
				return Boolean.TRUE;
			} 
		});
	}

	@Override
	public boolean removeAdminRoles(List<String> roleIds) {
		boolean success = true;
		// Each id is handled in turn, and a role that was not removed, such as a seeded one, only
		// clears the success flag. An exception ends the loop, so later ids are skipped.
		for (String adminRoleId : roleIds) {
			AdminRole adminRole = getAdminRoleForID(adminRoleId);
			if (!removeAdminRole(adminRole)) {
				success = false;
			}
		}
		return success;
	}	
	@Override
	public void modifyAdminRole(final AdminRoleVO changedAdminRoleVO) {
		// With validateAdminRole in modify mode, the role must exist with the same name and id.
		// Otherwise IAM-1011057 is thrown.
		if(!validateAdminRole(changedAdminRoleVO, true)) {
			throw getException(LRB.DEFAULT.getString("IAM-1011057"), "IAM-1011057", null, null);
		}
		
		final AdminRole adminRole = changedAdminRoleVO.getAdminRole();
		
		__.LOGGER.entering(getClass().getName(), "modifyAdminRole (adminRole:" + adminRole + ")");
		List<EntityPublication> entityPublications = changedAdminRoleVO.getAdminRolePublication();
		
		if(entityPublications == null){
			entityPublications = new ArrayList<EntityPublication>();
		}
		
        
        // Checks, each throwing IAM-1011026: MODIFY_ADMIN_ROLE on this role id; the derived
        // admin-role action when static users are given; ADD_ADMIN on organizations of scopes
        // without an arrsKey; VIEW_SEARCH on each publication's root organization.
        if(isAuthorizationRequired()) {
        	Actions organizationAction = OrganizationActions.ADD_ADMIN;
        	Actions userAction = AuthorizationServiceUtil.getBeneficiaryAction(organizationAction);
        	Actions adminRoleAction = AuthorizationServiceUtil.getBeneficiaryAction(userAction);
    
        	String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
        	AuthorizationService m_authOpssService = Platform.getService(AuthorizationService.class);
        	AuthorizationResult authzResult = m_authOpssService.hasAccess(subjectId, 
        			Resources.ADMIN_ROLES, 
        			adminRole.getRoleId()	+ "",
        			AdminRoleActions.MODIFY_ADMIN_ROLE);
        	if (!authzResult.isAllowed()) {
        		__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
        				AuthOpssUtils.getCurrentUser(), AdminRoleActions.MODIFY_ADMIN_ROLE.getId(), 
        				PolicyConstants.Resources.ADMIN_ROLES.getId(),
        				adminRole.getRoleName()));
        		Serializable params[] = {AuthOpssUtils.getCurrentUser(), AdminRoleActions.MODIFY_ADMIN_ROLE.getId(), 
        				PolicyConstants.Resources.ADMIN_ROLES.getId(), adminRole.getRoleName()};
        		throw new AccessDeniedException("IAM-1011026", 
        				LRB.DEFAULT.getString("IAM-1011026", 
        						AuthOpssUtils.getCurrentUser(),
        						AdminRoleActions.MODIFY_ADMIN_ROLE.getId(), 
        						PolicyConstants.Resources.ADMIN_ROLES.getId(), 
        						adminRole.getRoleName()),
        						params, null);	
        	}
			
			List<AdminRoleRuleScope> adminRoleRuleScopes = changedAdminRoleVO.getAdminRoleRuleScopes();
			
			List<String> userStatic = changedAdminRoleVO.getUserAssignedStatic();
			if(userStatic!=null && !userStatic.isEmpty()) {
				authzResult = m_authOpssService.hasAccess(subjectId, Resources.ADMIN_ROLES, adminRole.getRoleId()	+ "", adminRoleAction);
				if(!authzResult.isAllowed()) {
        			__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
        				AuthOpssUtils.getCurrentUser(), adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),
        				changedAdminRoleVO.getAdminRole().getRoleName()));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), changedAdminRoleVO.getAdminRole().getRoleName()};
					throw new AccessDeniedException("IAM-1011026",LRB.DEFAULT.getString("IAM-1011026", AuthOpssUtils.getCurrentUser(),
						adminRoleAction.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),changedAdminRoleVO.getAdminRole().getRoleName()), 
						params, null);	
				}
			}
			
			if(adminRoleRuleScopes !=null && !adminRoleRuleScopes.isEmpty()) {
				for(AdminRoleRuleScope ruleScope : adminRoleRuleScopes) {
					if(ruleScope.getArrsKey() == null){
					authzResult = m_authOpssService.hasAccess(subjectId, Resources.ORGANIZATION, ruleScope.getScopeId().toString(), organizationAction);
					if(!authzResult.isAllowed()) {
						String orgName = AuthOpssUtils.getOrgName(ruleScope.getScopeId().toString());
						__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
							AuthOpssUtils.getCurrentUser(), organizationAction.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), orgName));
						Serializable params[] = {AuthOpssUtils.getCurrentUser(), organizationAction.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), orgName};
						throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", 
								AuthOpssUtils.getCurrentUser(),organizationAction.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), orgName)
								,params, null);	
					
					}
					}
				}
			}
			
			for(EntityPublication pub : entityPublications){
				authzResult = m_authOpssService.hasAccess(subjectId, Resources.ORGANIZATION, pub.getRootScopeId(), 
						OrganizationActions.VIEW_SEARCH);
				if(	!authzResult.isAllowed()) {
					__.LOGGER.log(Level.WARNING, 
							LRB.DEFAULT.getString("IAM-1011026", 
									AuthOpssUtils.getCurrentUser(),
									OrganizationActions.VIEW_SEARCH.getId(),
									PolicyConstants.Resources.ORGANIZATION.getId(),
									pub.getRootScopeName()));
					Serializable params[] = {AuthOpssUtils.getCurrentUser(), OrganizationActions.VIEW_SEARCH.getId(), 
							PolicyConstants.Resources.ORGANIZATION.getId(), pub.getRootScopeName()};
					throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026", 
							AuthOpssUtils.getCurrentUser(), OrganizationActions.VIEW_SEARCH.getId(), 
							PolicyConstants.Resources.ORGANIZATION.getId(), pub.getRootScopeName()),
							params, null);	
				}
			}
        	
    	
        	}
		
		// capabilityToInsert is the requested set. oesSeededCap is what the policy store holds now
		// for the role name. Their differences drive the policy-store update after commit; a store
		// read failure throws IAM-1011054.
		List<Capability> capabilityToInsert = null;
		capabilityToInsert = adminRole.getCapabilities();
		List<Capability> oesSeededCap = null;
		try {
			oesSeededCap =  PDPServiceUtil.getCapabilitiesForApplicationRole(adminRole.getRoleName());
} catch ( Exception e) {
			throw getException(LRB.DEFAULT.getString("IAM-1011054") , "IAM-1011054", null, null );
		}
		if(oesSeededCap == null) {
				oesSeededCap = new ArrayList<Capability>();
				}
		if(capabilityToInsert == null) {
			capabilityToInsert = new ArrayList<Capability>();
		}
		// The stored state of the role. getAdminRoleVO applies its own VIEW_SEARCH check and
		// computes the current static users.
		final AdminRoleVO seededAdminRoleVO = getAdminRoleVO(changedAdminRoleVO.getAdminRole().getRoleId()+"");
		if(isAuthorizationRequired()) {
			String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
			AuthorizationService m_authOpssService = Platform.getService(AuthorizationService.class);
			AuthorizationResult authzResult = null;
			
			// Scopes present in the stored role but absent from the change are being removed, and
			// each needs MODIFY_ADMIN on its organization.
			List<AdminRoleRuleScope> modifiedSoCs = getModifiedSoCs(seededAdminRoleVO, changedAdminRoleVO);
			if(modifiedSoCs!=null && !modifiedSoCs.isEmpty()) {
				for(AdminRoleRuleScope ruleScope : modifiedSoCs) {
					authzResult = m_authOpssService.hasAccess(subjectId, Resources.ORGANIZATION, ruleScope.getScopeId().toString(), OrganizationActions.MODIFY_ADMIN);
					if(!authzResult.isAllowed()) {
						String orgName = AuthOpssUtils.getOrgName(ruleScope.getScopeId().toString());
						__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
							AuthOpssUtils.getCurrentUser(), OrganizationActions.MODIFY_ADMIN.getId(), PolicyConstants.Resources.ORGANIZATION.getId(), orgName));
						Serializable params[] = {AuthOpssUtils.getCurrentUser(), OrganizationActions.MODIFY_ADMIN.getId(), 
								PolicyConstants.Resources.ORGANIZATION.getId(), orgName};
						throw new AccessDeniedException("IAM-1011026", LRB.DEFAULT.getString("IAM-1011026",
								AuthOpssUtils.getCurrentUser(),	OrganizationActions.MODIFY_ADMIN.getId(), 
								PolicyConstants.Resources.ORGANIZATION.getId(), orgName)
								,params, null);	
					
					}
				}
			}
		}
		final List<AdminRoleMembershipWithoutHierarchy> seedeMembership =
		    new ArrayList<AdminRoleMembershipWithoutHierarchy>();
		final List<AdminRoleMembershipWithoutHierarchy> changedMembership =
		    new ArrayList<AdminRoleMembershipWithoutHierarchy>();
		// Fills seedeMembership with static memberships to delete and changedMembership with
		// memberships to add or update.
		updateAdminRoleMemebrship(seededAdminRoleVO, changedAdminRoleVO, seedeMembership, changedMembership);
		
		boolean isValidMembership  = false;
		// New memberships are validated and need ADD_ADMIN through hasPartialAccess; removed ones
		// need DELETE_ADMIN. Both methods throw on failure.
		for(AdminRoleMembership membership : changedMembership){
			isValidMembership = validate(membership);
			if(!isValidMembership || !hasPartialAccess(membership, OrganizationActions.ADD_ADMIN)) {
				return;
			}
		}
		
		for(AdminRoleMembership membership : seedeMembership){
			if(!hasPartialAccess(membership, OrganizationActions.DELETE_ADMIN)){
				return;
			}
		}
		
		
		OIMTransactionManager txManager = Platform.getOIMTransactionManager();
		txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRED);         
        Boolean b = txManager.execute(new OIMTransactionCallback<Boolean>() {
			@Override
			public Boolean process(TransactionStatus txStatus) throws Throwable {    
				try {
					List<Capability> capabilities = adminRole.getCapabilities();
					List<Capability> capabilitiesSeeded = new ArrayList<Capability>();
					if (capabilities != null && !capabilities.isEmpty()) {
						for (Capability acp : capabilities) {
								capabilitiesSeeded.add(acp);
						}
					}
					adminRole.setCapabilities(capabilitiesSeeded);
					Session session = Platform.getToplinkSession();
					UnitOfWork work = getUnitOfWork(session);
					ExpressionBuilder builder = new ExpressionBuilder();
					// Loads the persisted role by exact name; validateAdminRole has already
					// confirmed the name for this id.
					Expression whereExpression = builder.get("roleName").equal(adminRole.getRoleName());
					AdminRole clonedEntity = (AdminRole)work.readObject(AdminRole.class, whereExpression);
					if(clonedEntity==null){
						__.LOGGER.log(Level.WARNING, "AdminRole getting modified does not exists " + adminRole.getRoleName());
						throw getException(LRB.DEFAULT.getString("IAM-1011057") , "IAM-1011057", null, null);
					}
					
					builder = new ExpressionBuilder();
					// All stored rule scopes are deleted, and the requested ones are re-registered
					// as new rows with arrsKey cleared and the role id set. Scope keys therefore
					// change on every modify.
					whereExpression = builder.get("adminRoleId").equal(adminRole.getRoleId());
	    			List<AdminRoleRuleScope> dbObjects = work.readAllObjects(AdminRoleRuleScope.class, whereExpression);
	    			work.deleteAllObjects(dbObjects);
	    			if(adminRole.getMemRuleScopes() !=null){
	    				for(AdminRoleRuleScope scope : adminRole.getMemRuleScopes())	{
							scope.setArrsKey(null);
							scope.setAdminRoleId(clonedEntity.getRoleId());
						}
						Object clonedScopes = work.registerAllObjects(adminRole.getMemRuleScopes());
						adminRole.setMemRuleScopes((List<AdminRoleRuleScope>)clonedScopes);
	    			}
	    			// For custom roles, the role's ADMIN_ROLE_CAPABILITY rows are removed with
	    			// plain JDBC before copyData puts the requested list on the clone.
	    			if(clonedEntity.isCustom()) {
		    			try (Connection conn = Platform.getOperationalDS().getConnection();
		    					PreparedStatement ps = conn.prepareStatement("DELETE FROM ADMIN_ROLE_CAPABILITY WHERE ROLE_ID = ?")) {
		    				ps.setLong(1, adminRole.getRoleId());
		    				ps.execute();
		    			}
		    		}
					copyData(adminRole, clonedEntity);

					if(!seedeMembership.isEmpty()){
						Expression whereExp = null;
						// Removed memberships are matched by user, role name and root scope.
						// Legacy roles are revoked and the deletion audited. The user's cache is
						// cleared even when no row matched.
						for(AdminRoleMembership mem : seedeMembership){
							whereExp = null;
							builder = new ExpressionBuilder();
							whereExp = builder.get("userId").equal(mem.getUserId())
							.and(builder.get("adminRole").get("roleName").equal(mem.getAdminRoleName()))
							.and(builder.get("rootScopeIdAsLong").equal(mem.getScopeIdAsLong()));
							work = getUnitOfWork(session);
							List<AdminRoleMembershipWithoutHierarchy> dbObjs = work.readAllObjects(AdminRoleMembershipWithoutHierarchy.class, whereExp);
			    			if(dbObjs != null && !dbObjs.isEmpty()){
			    				__.LOGGER.log(Level.SEVERE, "Deleting the objects from admin role membership");
								work.deleteAllObjects(dbObjs);
								for(AdminRoleMembership membership : dbObjs){
									if(AuthOpssUtils.legacyRoleHandlingRequired(membership)) {
										AuthOpssUtils.revokeRole(membership.getUserId(), 
												AuthOpssUtils.getLegacyRoleNameForNewRole(membership.getAdminRole()));
				    				}
								}
								AuditHandler.audit(txStatus,dbObjs, AuditHandler.Action.DELETE);
			    			}
			    			
			    			AuthorizationServiceUtil.clearSubjectCacheForUser(mem);
						}
					}
					
					if(!changedMembership.isEmpty()){
						Expression whereExp = null;
						AdminRoleMembershipWithoutHierarchy dbObj = null;
						// An existing membership for the same user, role and scope is updated in
						// place; copyData keeps its id and sets ruleBased false. Otherwise the new
						// membership is registered, the legacy role granted, the cache cleared and
						// a CREATE audited.
						for(AdminRoleMembershipWithoutHierarchy mem : changedMembership){
							whereExp = null;
							builder = new ExpressionBuilder();
							whereExp = builder.get("userId").equal(mem.getUserId())
							.and(builder.get("adminRole").get("roleName").equal(mem.getAdminRoleName()))
							.and(builder.get("rootScopeIdAsLong").equal(mem.getScopeIdAsLong()));
							work = getUnitOfWork(session);
							dbObj = (AdminRoleMembershipWithoutHierarchy)work.readObject(AdminRoleMembershipWithoutHierarchy.class, whereExp);
			    			if(dbObj != null){
			    				__.LOGGER.log(Level.SEVERE, "Updating the objects in admin role membership");
			    				AdminRoleMembershipWithoutHierarchy cloned = (AdminRoleMembershipWithoutHierarchy)work.registerObject(dbObj);
			    					copyData(mem, cloned, false);
			    				AdminRole clonedAdminRole = (AdminRole)work.registerObject(cloned.getAdminRole());
			    				cloned.setAdminRole(clonedAdminRole);
								AuditHandler.audit(txStatus,cloned, AuditHandler.Action.UPDATE);
								continue;
			    			}
			    			work = getUnitOfWork(session);
			    			__.LOGGER.log(Level.INFO, "Creating the new objects from admin role membership");
		    				AdminRoleMembershipWithoutHierarchy cloned =(AdminRoleMembershipWithoutHierarchy)work.registerObject(mem);
							if(cloned!=null && AuthOpssUtils.legacyRoleHandlingRequired(cloned)) {
								AuthOpssUtils.grantRole(cloned.getUserId(), 
										AuthOpssUtils.getLegacyRoleNameForNewRole(cloned.getAdminRole()));
								}
							AuthorizationServiceUtil.clearSubjectCacheForUser(cloned);
							AuditHandler.audit(txStatus, cloned, AuditHandler.Action.CREATE);
						}
					}
					// Rule processing is requested inside the transaction, after the memberships
					// are written.
					triggerAsyncProcessingOfRule(clonedEntity);
					return true;               
				} catch (Exception e) {
					txStatus.setRollbackOnly();
					__.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-1011039", adminRole.getRoleName()), e);
					throw getException(LRB.DEFAULT.getString("IAM-1011051") , "IAM-1011051", null , e);
				}
			}
		});
		
		// Runs after commit. Policy-store policies for capabilities no longer requested are
		// deleted. Newly requested ones with denied attributes get policies. Failures are printed,
		// and the loop goes on with the database change already committed.
		if(b){
			refreshObjects(adminRole);
		
			if(adminRole.isCustom()) {

				for(final Capability capSeeded: oesSeededCap) {
					// contains relies on Capability equality to pair stored and requested
					// capabilities.
					if(!capabilityToInsert.contains(capSeeded)) {
							try	{
							Boolean deletion =	 AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
								@Override
								public Boolean run() {
									Boolean suced = false ;
									try {
										suced = PDPServiceUtil.deleteOESPolicy(capSeeded, adminRole.getRoleName());
									} catch ( Exception e) {
										e.printStackTrace();
										
									}
									return suced;
								}
							});
						} catch(Exception e) {
							e.printStackTrace();
						}
					
				}
				}
				
				for(final Capability capSeeded: capabilityToInsert) {
					if(!oesSeededCap.contains(capSeeded)) {
							try	{
							Boolean addition =	 AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
								@Override
								public Boolean run() {
									Boolean suced = false ;
									try {
										if((capSeeded.getDeniedAttributes() != null) && !capSeeded.getDeniedAttributes().isEmpty())
										suced = PDPServiceUtil.createOESPolicy(capSeeded, adminRole.getRoleName());
										
									} catch ( Exception e) {
										e.printStackTrace();
										
									}
									return suced;
								}
							});
						} catch(Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
        if(!b){
        	return;
        }
        EntityPublicationServiceInternal publicationSercive = Platform.getService(EntityPublicationServiceInternal.class);
         // Publications are replaced wholesale: the current ones are removed, then the requested
         // ones are added, or the role is auto-published when none are given, and finally the
         // cached publication is refreshed.
         List<EntityPublication> publicationList  =  publicationSercive.listEntityPublications(PolicyConstants.Resources.ADMIN_ROLES,
                changedAdminRoleVO.getAdminRole().getRoleId()+"", null);
        publicationSercive.removeEntityPublications(publicationList);
        for(EntityPublication entPublish : entityPublications){
				entPublish.setEntityId(""+changedAdminRoleVO.getAdminRole().getRoleId());
				entPublish.setEntityType(PolicyConstants.Resources.ADMIN_ROLES.getId());
		}
        if(entityPublications != null && !entityPublications.isEmpty()){
        	publicationSercive.addEntityPublications(entityPublications);
        } else {
        	List<String> roleids = new ArrayList<String>();
        	roleids.add(changedAdminRoleVO.getAdminRole().getRoleId()+"");
			String subjectId = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());
			publicationSercive.autoPublish(subjectId , roleids , PolicyConstants.Resources.ADMIN_ROLES);
        }
        publicationSercive.refreshObject(changedAdminRoleVO.getAdminRole().getRoleId()+"", PolicyConstants.Resources.ADMIN_ROLES);
	}
	
	private List<AdminRoleRuleScope> getModifiedSoCs(AdminRoleVO seededAdminRoleVO ,AdminRoleVO changedAdminRoleVO) {
		if(seededAdminRoleVO==null){
			seededAdminRoleVO = getAdminRoleVO(changedAdminRoleVO.getAdminRole().getRoleId()+"");
		}
		List<AdminRoleRuleScope> changedSOCs = new ArrayList<AdminRoleRuleScope>();
		List<AdminRoleRuleScope> seededSOCs = new ArrayList<AdminRoleRuleScope>();
		
		if(changedAdminRoleVO.getAdminRole().getMemRuleScopes()!=null){
			changedSOCs = changedAdminRoleVO.getAdminRole().getMemRuleScopes();
		}
		if(seededAdminRoleVO.getAdminRole().getMemRuleScopes()!=null){
			seededSOCs = seededAdminRoleVO.getAdminRole().getMemRuleScopes();
		}
		
		// Returns scopes in the stored role that the change no longer has, compared with
		// AdminRoleRuleScope equality. For example, stored {A,B} and changed {B,C} give {A}. Both
		// sides read the role's getMemRuleScopes, not the VO's scope list.
		List<AdminRoleRuleScope> modifiedSOCs = new ArrayList<AdminRoleRuleScope>(seededSOCs);
		modifiedSOCs.removeAll(changedSOCs);
		return modifiedSOCs;
	}
	
	private void updateAdminRoleMemebrship(AdminRoleVO seededAdminRoleVO ,
                                           AdminRoleVO changedAdminRoleVO,
                                           List<AdminRoleMembershipWithoutHierarchy> seedeMembership,
                                           List<AdminRoleMembershipWithoutHierarchy> changedMembership){
		if(seededAdminRoleVO==null){
			seededAdminRoleVO = getAdminRoleVO(changedAdminRoleVO.getAdminRole().getRoleId()+"");
		}
		
		List<String> changedStaticUserList = changedAdminRoleVO.getUserAssignedStatic();
		List<String> seededStaticUserList = seededAdminRoleVO.getUserAssignedStatic();
		if(changedStaticUserList == null)
			changedStaticUserList = new ArrayList<String>();
		
		if(seededStaticUserList == null)
			seededStaticUserList = new ArrayList<String>();
		
		List<AdminRoleRuleScope> changedAdminRoleRuleScopes = null;
		List<AdminRoleRuleScope> seededscopes = null;
		
		if(changedAdminRoleVO.getAdminRole().getMemRuleScopes() != null){
			changedAdminRoleRuleScopes = changedAdminRoleVO.getAdminRole().getMemRuleScopes();
		}
		
		if(seededAdminRoleVO.getAdminRole().getMemRuleScopes()!=null){
			seededscopes = seededAdminRoleVO.getAdminRole().getMemRuleScopes();
		}
		
		if(changedAdminRoleRuleScopes==null){
			changedAdminRoleRuleScopes = new ArrayList<AdminRoleRuleScope>();
		}
		
		if(seededscopes==null){
			seededscopes = new ArrayList<AdminRoleRuleScope>();
		}
		
		Map<String, AdminRoleMembershipWithoutHierarchy> admRoleMemSeededOrigMap = 
			new HashMap<String, AdminRoleMembershipWithoutHierarchy>();
		
		// Every stored static user is paired with every stored scope, all as non-rule-based. The
		// key map finds the same user, scope and role even when equals tells them apart.
		for (AdminRoleRuleScope seeded : seededscopes) {
			for (String user : seededStaticUserList) {
				AdminRoleMembershipWithoutHierarchy arm = new AdminRoleMembershipWithoutHierarchy();
				arm.setAdminRole(seededAdminRoleVO.getAdminRole());
				arm.setUserId(user);
				arm.setScopeIdAsLong(seeded.getScopeId());
				arm.setHierarchicalScope(seeded.isHierarchicalScope());
				arm.setRuleBased(false);
				seedeMembership.add(arm);
				admRoleMemSeededOrigMap.put(getAdmRoleMemStringWithoutHier(arm), arm);
			}
		}
		
		
		// For each requested user and scope pair: an equal stored membership is kept and dropped
		// from the delete list. A stored membership with only the same key is dropped from
		// deletion, and the new one is queued to update it in place. Anything else is queued as
		// new. For example, stored {u1}×{S1} and requested {u1,u2}×{S1} delete nothing and add
		// u2/S1.
		for (AdminRoleRuleScope seeded : changedAdminRoleRuleScopes) {
			for (String user : changedStaticUserList) {
				AdminRoleMembershipWithoutHierarchy arm = new AdminRoleMembershipWithoutHierarchy();
				arm.setAdminRole(changedAdminRoleVO.getAdminRole());
				arm.setUserId(user);
				arm.setScopeIdAsLong(seeded.getScopeId());
				arm.setHierarchicalScope(seeded.isHierarchicalScope());
				arm.setRuleBased(false);
				String admRoleMemKeyWithoutHier = getAdmRoleMemStringWithoutHier(arm);
				if (seedeMembership.contains(arm)) {
					seedeMembership.remove(arm);
				} else if(admRoleMemSeededOrigMap.containsKey(admRoleMemKeyWithoutHier)){
					seedeMembership.remove(admRoleMemSeededOrigMap.get(admRoleMemKeyWithoutHier));
					changedMembership.add(arm);
				} else {
				    changedMembership.add(arm);
				}
			}
		}
	}
	
	private void updatedateAdminRoleForCapabilities(AdminRole adminRole) {
		List<Capability> cap = null;
		try {
			// Policy-store capabilities for this role name. A failure throws IAM-1011054, with the
			// cause kept.
			cap = PDPServiceUtil.getCapabilitiesForApplicationRole(adminRole.getRoleName());
		} catch (Exception e) {
			throw getException(LRB.DEFAULT.getString("IAM-1011054"), "IAM-1011054", null, e);
		}
		Set<Capability> capsToBeAdded = new HashSet<Capability>();
		List<Capability> seededCap = null;
		Boolean hasAnyCapSeededInPolicyStore = false;
		seededCap = adminRole.getCapabilities();
		if(seededCap == null)	{
			seededCap = new ArrayList<Capability>();
		}
		// Role capabilities are paired with store capabilities by resource and action name. For
		// example, role {User:Create, Org:View} and store {User:Create} give the store's
		// User:Create plus Org:View. The HashSet removes duplicates and loses order. With nothing
		// in the store, the role's own list is kept as is.
		if(cap!=null && cap.size() > 0) {
			for(Capability capAlreadyWithAdminRole : seededCap) {
				Boolean hasSeededCapToBeAdded = true;
				for(Capability capFromPolicyStore : cap) {
					if(capAlreadyWithAdminRole.getResourceName().equals(capFromPolicyStore.getResourceName())&& capAlreadyWithAdminRole.getActionName().equals(capFromPolicyStore.getActionName())) {
						hasSeededCapToBeAdded = false;
						capsToBeAdded.add(capFromPolicyStore);  //the policy-store capability is kept when a capability is present in both
					}
				}
				if(hasSeededCapToBeAdded) {
					capsToBeAdded.add(capAlreadyWithAdminRole);
				}
			}
			capsToBeAdded.addAll(cap);
			hasAnyCapSeededInPolicyStore = true;
		}
		List<Capability> finalCapsToBeAddedList;
		if(hasAnyCapSeededInPolicyStore) {
			finalCapsToBeAddedList = new ArrayList<Capability>(capsToBeAdded);
		}else {
			finalCapsToBeAddedList = new ArrayList<Capability>(seededCap);
		}
		adminRole.setCapabilities(finalCapsToBeAddedList);
		// Touches the new list to load it while the session is at hand.
		adminRole.getCapabilities().size();
	}
	
	@Override
	public List<String> getUsersAssigned(String adminRoleId, Set<String> retAttrs, HashMap<String, Object> configParams) {
		// No scope filter: users assigned in any scope.
		return getUsersAssignedWithScope(adminRoleId, retAttrs, configParams, null);
	}
	
	@Override
	public List<String> getUsersAssignedWithScope(String adminRoleId, Set<String> retAttrs,
			HashMap<String, Object> configParams, String scopeId) {
		
		AdminRole adminRole = getAdminRoleForID(adminRoleId);
		List<String> userAssignedList = null;
		// An unknown role id returns null, not an empty list.
		if (adminRole == null) return null;

		Set<String> usersKeySet = new HashSet<String>();
		List<String> lstUsrIds = new ArrayList<String>();
		AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE membershipType = AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE.ALL;
		// configParams must not be null. Its ARMType entry, when present, must be a
		// MEMBERSHIP_TYPE.
		if (configParams.containsKey("ARMType")) {
			membershipType = (AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE) configParams.get("ARMType");
		}
		AdminRoleServiceInternal adminSercive  = Platform.getService(AdminRoleServiceInternal.class);
		if (membershipType != AdminRoleMembershipWithoutHierarchy.MEMBERSHIP_TYPE.STATIC) {
			userAssignedList  = new ArrayList<String>();
			// An empty id list means no user filter and no per-user check in listUsersMembership.
			// configParams is passed on, so ARMType also filters there. A given scopeId is matched
			// on the root scope, then again against each membership's own scope id. The HashSet
			// removes duplicate users, so order is not kept.
			List<AdminRoleMembership> members =adminSercive.listUsersMembership(lstUsrIds, adminRole.getRoleName(),
					scopeId, false, configParams);
			if(members!=null && members.size()>0) {
				for(AdminRoleMembership member : members){
					if (scopeId != null && !(scopeId.equals(member.getScopeId()))) {
						continue;
					}
					usersKeySet.add(member.getUserId());
				}
			}
			userAssignedList.addAll(usersKeySet);
		} else {
			// We are interested only in the static memberships 
			userAssignedList = getStaticallyAssignedUserList(adminRole);
		}
		return userAssignedList;
	}
	
	private List<String> getStaticallyAssignedUserList(AdminRole adminRole) {
		AdminRoleServiceInternal adminSercive  = Platform.getService(AdminRoleServiceInternal.class);
		// Only the role's rule scopes are read, and scopeId plays no part here. Each scope goes
		// through listMembershipsInScope, which checks VIEW_ADMIN on that organization and throws
		// on denial.
		List<AdminRoleRuleScope> scopes  = adminRole.getMemRuleScopes();
		List<AdminRoleMembership> userMembership = null;
		List<String> userAssignedStatic =new ArrayList<String>();
		List<String> userAssignedTemp = new ArrayList<String>();
		boolean added = false;
		if(scopes!=null && scopes.size()>0){
			for(AdminRoleRuleScope s : scopes) {
				userMembership = adminSercive.listMembershipsInScope(s.getScopeId()+"", adminRole.getRoleName(), false, null);
				for(AdminRoleMembership member : userMembership){

					// The cast holds because includeHierarchy is false, so the flat membership
					// class is returned.
					if(((AdminRoleMembershipWithoutHierarchy)member).isRuleBased() == false) {
						if(!added) {
							userAssignedStatic.add(member.getUserId());
						}
						userAssignedTemp.add(member.getUserId());
						}
					}
				// The first scope seeds the list, and userAssignedTemp keeps collecting users from
				// every scope seen. The result is the distinct static users of the first scope.
				// For example, S1 {u1,u2} and S2 {u2,u3} give [u1,u2].
				userAssignedStatic = intersection(userAssignedStatic, userAssignedTemp);
				added = true;
			}
		}
		return userAssignedStatic	;
	}

	
	@Override
	public AdminRoleVO getAdminRoleVO(String adminRoleId){
		// An unknown id returns null before any access check. A known one requires VIEW_SEARCH on
		// that role id.
		AdminRole admi = getAdminRoleForID(adminRoleId);
		if(admi==null){
			return null;
		}
		if(isAuthorizationRequired()) {
			String loggedUserKey = (String) ContextManager.getUserPreference(USERDETAILS.KEY.getKey());

			AuthorizationService m_authOpssService = Platform.getService(AuthorizationService.class);
			AuthorizationResult authzResult = m_authOpssService.hasAccess(loggedUserKey, Resources.ADMIN_ROLES, 
					adminRoleId, AdminRoleActions.VIEW_SEARCH);
			if (!authzResult.isAllowed()) {
				__.LOGGER.log(Level.WARNING, LRB.DEFAULT.getString("IAM-1011026",
						AuthOpssUtils.getCurrentUser(), AdminRoleActions.VIEW_SEARCH.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(),
						adminRoleId));
				Serializable params[] = {AuthOpssUtils.getCurrentUser(), AdminRoleActions.VIEW_SEARCH.getId(), PolicyConstants.Resources.ADMIN_ROLES.getId(), adminRoleId};
				throw new AccessDeniedException("IAM-1011026",
						LRB.DEFAULT.getString("IAM-1011026", 
								AuthOpssUtils.getCurrentUser(),
								AdminRoleActions.VIEW_SEARCH.getId(), 
								PolicyConstants.Resources.ADMIN_ROLES.getId(),
								admi.getRoleName()),
								params, null);	
			}
		}
		// Merges policy-store capabilities into the role object itself. Then the VO gets
		// publications, static users and owner/organization scoping; a PluginException there
		// throws IAM-1011061.
		updatedateAdminRoleForCapabilities(admi);
		AdminRoleVO adminRole = new AdminRoleVO(admi);

		EntityPublicationServiceInternal publicationSercive = Platform.getService(EntityPublicationServiceInternal.class);
		List<EntityPublication> publicationList  =  publicationSercive.listEntityPublications(PolicyConstants.Resources.ADMIN_ROLES, 
				adminRoleId, null);
		adminRole.setAdminRolePublication(publicationList);

		adminRole.setUserAssignedStatic(getStaticallyAssignedUserList(adminRole.getAdminRole()));
		try {
			AuthorizationServiceUtil.updateAdminRoleForOwnerAndOrganizationScoping(adminRole);
		} catch (PluginException e) {
			__.LOGGER.log(Level.SEVERE, "IAM-1011061"	, e);
			throw getException(LRB.DEFAULT.getString("IAM-1011061"), "IAM-1011061", null, null);	
			
		}
		return adminRole;
	}
	
	/**
	 * Keeps list1's order and drops duplicates, using equals through contains. For example,
	 * [a,b,a,c] and [c,a] give [a,c].
	 */
	public <T> List<T> intersection(List<T> list1, List<T> list2) {
	    List<T> list = new ArrayList<T>();
	 
	    for (T t : list1) {
	        if(list2.contains(t) && !list.contains(t)) {
	            list.add(t);
	        }
	    }
	 
	    return list;
	}
	
	
	private String getAdmRoleMemStringWithoutHier(AdminRoleMembershipWithoutHierarchy admRoleMem) {
		// The key concatenates user id, scope id and role id with no separator. For example, user
		// "u1", scope 23 and role 4 give "u1234".
		return admRoleMem.getUserId() + admRoleMem.getScopeIdAsLong() + admRoleMem.getAdminRole().getRoleId();
	}
	
}
