package oracle.iam.identity.rolemgmt.api;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchRoleGrantException;
import oracle.iam.identity.exception.NoSuchRoleRelationshipException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RoleGrantLookupException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.RoleMemberException;
import oracle.iam.identity.exception.RoleModifyException;
import oracle.iam.identity.exception.RoleRelationshipException;
import oracle.iam.identity.exception.RoleRelationshipLookupException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.identity.vo.Relationship;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * Client-side delegate for the RoleManager service. The purpose of this delegate is to
 * perform common tasks that all service methods would require:
 * <OL>
 *    <LI>Tag the client context.</LI>
 *    <LI>Capture client context.</LI>
 *    <LI>Pass the client context to the corresponding core service method.</LI>
 *    <LI>Log the call duration when performance debugging is enabled.</LI>
 * </OL>
 */
public class RoleManagerDelegate
implements RoleManager, Serializable {
	/**
	 * Hold onto the real RoleManagerExtended EJB (stateless)
	 */
	private transient RoleManagerExtended roleManager;

	/**
	 * Add an existing role as a child role to an existing parent role.
	 * Return a RoleManagerResult containing warnings about fact in cases
	 * where the role hierarchy would be built such that a member of the
	 * child role would become a member of the parent role.
	 * 
	 * @param parentRoleKey the key of the role to be added as a parent
	 * @param parentRolePropertyName the name of the {@link oracle.iam.identity.rolemgmt.vo.Role} property to be interpreted as the parent role key
	 * @param childRoleKey the key of the role to be added as a child
	 * @param childRolePropertyName the name of the {@link oracle.iam.identity.rolemgmt.vo.Role} property to be interpreted as the child role key
	 * @return a RoleManagerResult containing warnings
	 * @throws ValidationFailedException if any required input is missing.
	 * @throws AccessDeniedException if the caller does not have the privilege to add child roles to a parent role.
	 * @throws RoleRelationshipException if any exceptional condition occurs while attempting to add the child role.
	 * @throws SearchKeyNotUniqueException if the supplied child role key matches more than one child role
	 * @throws NoSuchRoleException if the supplied role key does not uniquely identify an existing child role
	 */
	public RoleManagerResult addRoleRelationship(String parentRoleKey, Object parentRolePropertyName, String childRoleKey, Object childRolePropertyName)
	throws ValidationFailedException, AccessDeniedException, RoleRelationshipException, SearchKeyNotUniqueException, NoSuchRoleException {
		// A client context must exist before it can be wrapped. One is created only when the
		// current thread has none, so a context the caller has already set is kept.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			// The context is serialized to a String so it can be sent as a plain argument to the
			// stateless bean. If wrapping fails, the trace is printed and the call still goes
			// ahead with a null context string.
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The start time is taken after the context is prepared, so context setup and wrapping are
		// not counted in the logged duration.
		long time = System.currentTimeMillis();
		try {
			// All work is delegated to the bean's "x" variant, which takes the serialized context
			// as an extra last argument.
			return roleManager.addRoleRelationshipx(parentRoleKey,parentRolePropertyName,childRoleKey,childRolePropertyName,serializedClientContext);
		} catch (EJBException e) {
			// A RuntimeException raised on the server arrives wrapped in an EJBException. It is
			// unwrapped here so callers see the original runtime type, not the container wrapper.
			// Checked exceptions declared on the method are never caught in this block, so they
			// reach the caller unchanged.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				// An EJBException whose cause is absent or checked is rethrown as is, so container
				// and transport failures still reach the caller.
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// The stack walk and message formatting cost time, so they run only when the
			// "oracle.iam.clientperf" logger is enabled at FINE.
			if (perfLogger.isLoggable(Level.FINE)) {
				// The Exception is never thrown. It only captures the current call stack so the
				// nearest UI caller can be named in the log line.
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				// The loop scans frames from the innermost outward and stops at the first class
				// whose name contains ".ui.". With no such frame, the log shows "NON-UI Class" and
				// "NON-UI Method".
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// TIME is the elapsed wall-clock milliseconds around the remote call. For example,
				// a start of 1000 and an end of 1250 logs 250. The API name is a literal, so it
				// must be updated if this method is renamed.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"addRoleRelationship", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Return the members of the specified role.
	 * 
	 * @param roleKey the key indicating the role whose members are to be found
	 * @param roleKeyIsPrimaryKey true if the key represents the primary key attribute of the role.
	 * @return a List containing {@link RoleMember} objects if any members found.
	 * @throws AccessDeniedException if the caller does not have the privilege to view role members
	 * @throws RoleMemberException if any exceptional condition occurs while attempting to determine role members
	 */
	public List getRoleMembers(String roleKey, boolean roleKeyIsPrimaryKey)
	throws AccessDeniedException, RoleMemberException {
		// Same context preparation as addRoleRelationship: a context is created only if the thread
		// has none.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			// If wrapping fails, the call proceeds with a null context string.
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// The primary-key flag is passed through unchanged. This delegate does not interpret
			// the key.
			return roleManager.getRoleMembersx(roleKey,roleKeyIsPrimaryKey,serializedClientContext);
		} catch (EJBException e) {
			// Runtime causes are unwrapped from EJBException so callers see the server-side
			// exception type.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			// Timing is logged only at FINE on the client performance logger. It runs from
			// finally, so failed calls are timed too.
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Both getRoleMembers overloads log the same API name, so their timings cannot be
				// told apart in the log.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRoleMembers", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Return the members of the specified role.
	 * 
	 * @param roleKey the key indicating the role whose members are to be found
	 * @param searchCriteria the criteria used to filter user membership
	 * @param attributesToReturn the attributes to be returned for each {@link RoleMember} object found
	 * @param queryAttributes attributes expected to be queryable (keyed) for the Role Members dataset
	 * @param roleKeyIsPrimaryKey if true, indicates that the supplied key value represents the primary key of the Role
	 * @return a List containing {@link RoleMember} objects if any members found.
	 * @throws AccessDeniedException if the caller does not have the privilege to view role members
	 * @throws RoleMemberException if any exceptional condition occurs while attempting to determine role members
	 */
	public List getRoleMembers(String roleKey, SearchCriteria searchCriteria, Set attributesToReturn, Map queryAttributes, boolean roleKeyIsPrimaryKey)
	throws AccessDeniedException, RoleMemberException {
		// A client context is created only when the thread has none, so it can be wrapped below.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			// A wrapping failure is printed and the call continues with a null context string.
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// The criteria, attribute set and query map are forwarded as given. No filtering or
			// defaulting happens on the client side.
			return roleManager.getRoleMembersx(roleKey,searchCriteria,attributesToReturn,queryAttributes,roleKeyIsPrimaryKey,serializedClientContext);
		} catch (EJBException e) {
			// The same unwrapping rule as the other methods applies: only runtime causes are
			// unwrapped.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// This log line shares its API name with the two-argument overload.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRoleMembers", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Preview the collection of userids that would be members of the role if the specified
	 * search rule were established for this role.
	 * 
	 * @param roleKey the key indicating the role to be previewed
	 * @param searchRule the rule to be applied to the role to determine the member object set
	 * @return a List containing {@link User} objects determined to be members of the role
	 * @throws ValidationFailedException if any specified search attributes are not editable
	 * @throws AccessDeniedException if the caller does not have the privilege to view role members
	 * @throws RoleMemberException if any exceptional condition occurs while attempting to determine role members
	 */
	public List previewDynamicUserMembership(String roleKey, SearchRule searchRule, Set attributesToReturn, Map queryAttributes)
	throws ValidationFailedException, AccessDeniedException, RoleMemberException {
		// The context is prepared before wrapping, as in every method of this delegate.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// A preview only reads candidate members. The bean receives the rule and attribute
			// selections exactly as passed.
			return roleManager.previewDynamicUserMembershipx(roleKey,searchRule,attributesToReturn,queryAttributes,serializedClientContext);
		} catch (EJBException e) {
			// A RuntimeException cause is rethrown in place of the EJBException wrapper.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// The duration covers the whole remote preview, including any server-side search.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"previewDynamicUserMembership", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Return the requested attributes associated with a known role relationship.
	 * 
	 * @param parentRoleKey the key indicating the first role (assumed to be the parent)
	 * @param childRoleKey the key indicating the second role (assumed to be the child)
	 * @param attributesToReturn the set of attributes to be returned for the role relation
	 * @return a Relationship object encapsulating the requested details of the role relationship
	 * @throws AccessDeniedException if the caller does not have the privilege to view the role relation attributes
	 * @throws NoSuchRoleGrantException if the specified roles are not currently linked
	 * @throws RoleGrantLookupException if any exceptional condition occurs while attempting to retrieve the role relationship
	 */
	public Relationship getRoleGrantDetails(String parentRoleKey, String childRoleKey, Set attributesToReturn)
	throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException {
		// A client context is created only if none is present on this thread.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// In this overload the keys are passed without property names, so the bean decides how
			// each key is interpreted.
			return roleManager.getRoleGrantDetailsx(parentRoleKey,childRoleKey,attributesToReturn,serializedClientContext);
		} catch (EJBException e) {
			// Runtime causes are unwrapped, while the declared checked exceptions pass straight
			// through.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Both getRoleGrantDetails overloads log under the same API name.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRoleGrantDetails", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Return the requested attributes associated with a known role relationship.
	 * 
	 * @param parentRoleKey the key indicating the first role (assumed to be the parent)
	 * @param parentRolePropertyName the name of the {@link oracle.iam.identity.rolemgmt.vo.Role} property to be interpreted as the parent role key
	 * @param childRoleKey the key indicating the second role (assumed to be the child)
	 * @param childRolePropertyName the name of the {@link oracle.iam.identity.rolemgmt.vo.Role} property to be interpreted as the child role key
	 * @param attributesToReturn the set of attributes to be returned for the role relation
	 * @return a Relationship object encapsulating the requested details of the role relationship
	 * @throws AccessDeniedException if the caller does not have the privilege to view the role relation attributes
	 * @throws NoSuchRoleGrantException if the specified roles are not currently linked
	 * @throws RoleGrantLookupException if any exceptional condition occurs while attempting to retrieve the role relationship
	 * @throws SearchKeyNotUniqueException if any key specified does not uniquely identify a role
	 * @throws NoSuchRoleException if the supplied role key does not identify an existing role
	 */
	public Relationship getRoleGrantDetails(String parentRoleKey, Object parentRolePropertyName, String childRoleKey, Object childRolePropertyName, Set attributesToReturn)
	throws AccessDeniedException, NoSuchRoleGrantException, RoleGrantLookupException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException {
		// A client context is created only when one is missing.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// The property names are passed as Objects, unchecked, telling the bean which Role
			// property each key matches.
			return roleManager.getRoleGrantDetailsx(parentRoleKey,parentRolePropertyName,childRoleKey,childRolePropertyName,attributesToReturn,serializedClientContext);
		} catch (EJBException e) {
			// Runtime causes are unwrapped from EJBException.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// This log line shares its API name with the three-argument overload.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRoleGrantDetails", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Set the &quot;User Membership Rule&quot; for a given role.
	 * The &quot;User Membership Rule&quot; is a dynamic search rule
	 * which determines user members of a role.
	 * 
	 * @param roleKey the key of the role who&quot;s &quot;User Membership Rule&quot; is to be set
	 * @param searchRule the rule to be set in cases where the supplied rule has passed internal validation.
	 * @return a RoleManagerResult containing the count of found qualifying user records and errors for processed users
	 * @throws ValidationFailedException if any required input is missing.
	 * @throws AccessDeniedException if the caller does not have the privilege to modify the role.
	 * @throws RoleModifyException if any exceptional condition occurs while attempting to set this rule.
	 * @throws NoSuchRoleException if the supplied role key does not uniquely identify an existing role
	 */
	public RoleManagerResult setUserMembershipRule(String roleKey, SearchRule searchRule)
	throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException {
		// A client context is created only if absent, because the rule change must carry the
		// caller's context.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// This overload does not pass an orchestrateRemove flag. Any default for removal is
			// decided by the bean.
			return roleManager.setUserMembershipRulex(roleKey,searchRule,serializedClientContext);
		} catch (EJBException e) {
			// A runtime failure from the server is rethrown with its original type.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Both setUserMembershipRule overloads log the same API name.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setUserMembershipRule", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Set the &quot;User Membership Rule&quot; for a given role.
	 * The &quot;User Membership Rule&quot; is a dynamic search rule
	 * which determines user members of a role.
	 * 
	 * @param roleKey the key of the role who&quot;s &quot;User Membership Rule&quot; is to be set
	 * @param searchRule the rule to be set in cases where the supplied rule has passed internal validation.
	 * @param orchestrateRemove if true, remove users found now to be non-members as a result of this rule change
	 * @return a RoleManagerResult containing the count of found qualifying user records and errors for processed users
	 * @throws ValidationFailedException if any required input is missing.
	 * @throws AccessDeniedException if the caller does not have the privilege to modify the role.
	 * @throws RoleModifyException if any exceptional condition occurs while attempting to set this rule.
	 * @throws NoSuchRoleException if the supplied role key does not uniquely identify an existing role
	 */
	public RoleManagerResult setUserMembershipRule(String roleKey, SearchRule searchRule, boolean orchestrateRemove)
	throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException {
		// A client context is created only when the thread has none.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// The orchestrateRemove flag is forwarded unchanged to the bean.
			return roleManager.setUserMembershipRulex(roleKey,searchRule,orchestrateRemove,serializedClientContext);
		} catch (EJBException e) {
			// Runtime causes are unwrapped. Other EJBExceptions are rethrown whole.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// The timing includes any server-side removals triggered by the rule change.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"setUserMembershipRule", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Get the &quot;User Membership Rule&quot; for a given role.
	 * The &quot;User Membership Rule&quot; is a dynamic search rule
	 * which determines user members of a role.
	 * 
	 * @param roleKey the key of the role who&quot;s &quot;User Membership Rule&quot; is to be read
	 * @return return the rule defined for the requested role or null if none.
	 * @throws AccessDeniedException if the caller does not have the privilege to view the role.
	 * @throws RoleLookupException if any exceptional condition occurs while attempting to get this rule.
	 * @throws NoSuchRoleException if the supplied role key does not uniquely identify an existing role
	 */
	public SearchRule getUserMembershipRule(String roleKey)
	throws AccessDeniedException, NoSuchRoleException, RoleLookupException {
		// A client context is created only if none exists yet.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// A null result passes straight through to the caller and means the role has no rule.
			return roleManager.getUserMembershipRulex(roleKey,serializedClientContext);
		} catch (EJBException e) {
			// A RuntimeException cause replaces its EJBException wrapper.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// The duration is logged even when the lookup throws.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getUserMembershipRule", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Check to see if included role is a parent of excluded role
	 * 
	 * @param includeRoleKey the key indicating the first role (assumed to be the parent)
	 * @param excludeRoleKey the key indicating the second role (assumed to be the child or candidate child)
	 * @param roleKeyIsPrimaryKey if true, indicates that the supplied key value represents the primary key of each role
	 * @return true if the included role is a parent of the excluded role
	 * @throws AccessDeniedException if the caller does not have the privilege to view the role relation attributes
	 * @throws RoleMemberException if any exceptional condition occurs while attempting to perform this determination
	 */
	public boolean isRoleParent(String includeRoleKey, String excludeRoleKey, boolean roleKeyIsPrimaryKey)
	throws AccessDeniedException, RoleMemberException {
		// A client context is created only when missing.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// The primitive boolean result is unboxed from the remote call. The one primary-key
			// flag applies to both keys.
			return roleManager.isRoleParentx(includeRoleKey,excludeRoleKey,roleKeyIsPrimaryKey,serializedClientContext);
		} catch (EJBException e) {
			// Runtime causes are unwrapped from EJBException.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logging runs from finally, so failed checks are timed as well.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"isRoleParent", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Return the requested attributes associated with a known role relationship.
	 * 
	 * @param parentRoleKey the key indicating the first role (assumed to be the parent)
	 * @param childRoleKey the key indicating the second role (assumed to be the child)
	 * @param attributesToReturn the set of attributes to be returned for the role relation
	 * @return a Relationship object encapsulating the requested details of the role relationship
	 * @throws AccessDeniedException if the caller does not have the privilege to view the role relation attributes
	 * @throws NoSuchRoleRelationshipException if the specified roles are not currently linked
	 * @throws RoleRelationshipLookupException if any exceptional condition occurs while attempting to retrieve the role relationship
	 */
	public Relationship getRoleRelationshipDetails(String parentRoleKey, String childRoleKey, Set attributesToReturn)
	throws AccessDeniedException, NoSuchRoleRelationshipException, RoleRelationshipLookupException {
		// A client context is created only when missing.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// The relationship and grant lookups use separate bean methods and throw different
			// exception types.
			return roleManager.getRoleRelationshipDetailsx(parentRoleKey,childRoleKey,attributesToReturn,serializedClientContext);
		} catch (EJBException e) {
			// A RuntimeException cause is rethrown in place of the EJBException.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Both getRoleRelationshipDetails overloads log the same API name.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRoleRelationshipDetails", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

	/**
	 * Return the requested attributes associated with a known role relationship.
	 * 
	 * @param parentRoleKey the key indicating the first role (assumed to be the parent)
	 * @param parentRolePropertyName the name of the {@link oracle.iam.identity.rolemgmt.vo.Role} property to be interpreted as the parent role key
	 * @param childRoleKey the key indicating the second role (assumed to be the child)
	 * @param childRolePropertyName the name of the {@link oracle.iam.identity.rolemgmt.vo.Role} property to be interpreted as the child role key
	 * @param attributesToReturn the set of attributes to be returned for the role relation
	 * @return a Relationship object encapsulating the requested details of the role relationship
	 * @throws AccessDeniedException if the caller does not have the privilege to view the role relation attributes
	 * @throws NoSuchRoleRelationshipException if the specified roles are not currently linked
	 * @throws RoleRelationshipLookupException if any exceptional condition occurs while attempting to retrieve the role relationship
	 * @throws SearchKeyNotUniqueException if any key specified does not uniquely identify a role
	 * @throws NoSuchRoleException if the supplied role key does not identify an existing role
	 */
	public Relationship getRoleRelationshipDetails(String parentRoleKey, Object parentRolePropertyName, String childRoleKey, Object childRolePropertyName, Set attributesToReturn)
	throws AccessDeniedException, NoSuchRoleRelationshipException, RoleRelationshipLookupException, SearchKeyNotUniqueException, NoSuchRoleException {
		// A client context is created only if absent.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		long time = System.currentTimeMillis();
		try {
			// The property names tell the bean which Role property each key refers to.
			return roleManager.getRoleRelationshipDetailsx(parentRoleKey,parentRolePropertyName,childRoleKey,childRolePropertyName,attributesToReturn,serializedClientContext);
		} catch (EJBException e) {
			// Runtime causes are unwrapped, and other EJBExceptions are rethrown.
			if (e.getCause() instanceof RuntimeException) {
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				throw e;
			}
		} finally {

			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// This log line shares its API name with the three-argument overload.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRoleRelationshipDetails", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}
}
