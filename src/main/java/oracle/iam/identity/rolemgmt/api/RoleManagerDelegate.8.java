package oracle.iam.identity.rolemgmt.api;

import java.io.ObjectInputStream;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchRoleGrantException;
import oracle.iam.identity.exception.NoSuchRoleRelationshipException;
import oracle.iam.identity.exception.RoleGrantLookupException;
import oracle.iam.identity.exception.RoleRelationshipUpdateException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.identity.vo.Relationship;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;

/**
 * This class is the implementation of <code>oracle.iam.identity.rolemgmt.api.RoleManager</code> interface. <br><br>
 * Please see <code>oracle.iam.identity.rolemgmt.api.RoleManager</code> interface for the main javadoc.
 * @see oracle.iam.identity.rolemgmt.api.RoleManager
 */
public class RoleManagerDelegate implements RoleManager, java.io.Serializable {
    
    /**
     * The delegate is not serialized along with this class. Until setRoleManager runs or
     * readObject restores it, it is null and every API method fails with a NullPointerException at
     * the delegated call.
     */
    private transient RoleManagerExtended roleManager;

	/**
	 *Use this method to check whether the role is already granted to a user through any dyamic search group.
	 *@param roleKey roleKey of the role
	 *@param userKey userKey of the user
	 *@return boolean - whether the role is already granted to a user through any dyamic search group.
	 *@throws AccessDeniedException if caller doesn't have permissions to perform operation
	 *@throws UserMembershipException error getting the user membership
	 **/
	@Override
	public boolean isRoleDynamicallyGranted(String roleKey, String userKey)
			throws AccessDeniedException, UserMembershipException {
		// This default is only returned when the remote call completes normally. Every failure
		// path throws instead.
		boolean result = false;
		// A client context is created only when the thread has none, so an existing caller context
		// is reused and not replaced.
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			// If wrapping fails, the exception is only printed. The call still goes ahead with a
			// null context string, and whatever the manager does with a null context applies.
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Timing starts after context setup, so the logged time covers only the delegated call and
		// the logging work in the finally block.
		long particularMethod_StartTime = System.currentTimeMillis();
		try {
			// Each public method forwards to the matching "x" method, which takes the wrapped
			// context as an extra last argument.
			result = this.roleManager.isRoleDynamicallyGrantedx(roleKey, userKey, context);
		} catch (javax.ejb.EJBException e) {
			// A runtime exception carried inside an EJBException is rethrown by itself, so callers
			// see the original exception type. A checked cause, or no cause, leaves the
			// EJBException itself to propagate.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			throw e;
		} finally {
			// This runs in finally, so the timing line is written for failed calls as well as
			// successful ones. The stack walk and the log call happen only when FINE is enabled
			// for "oracle.iam.clientperf".
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
				// The exception is never thrown. It exists only to capture the current call stack.
				Throwable t = new Exception();
				StackTraceElement[] temp = t.getStackTrace();
				StackTraceElement uiCallerMethod = null;
				// The loop stops at the first frame, counting from the innermost, whose class name
				// contains ".ui.". That frame is reported as the UI caller.
				for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
					if(temp[i].getClassName().contains(".ui.")) {
						uiCallerMethod = temp[i];
					}
				}
				// If no frame matched, the placeholders "NON-UI Class" and "NON-UI Method" are
				// logged. The last argument is the elapsed time in milliseconds.
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"isRoleDynamicallyGranted", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
			}
		}
		return result;
    }

	/**
	 *This method returns the various role grants for the passed
	 *user.
	 *@param userKey (non-null) userKey of the user
	 *@param criteria (non-null)
	 *@param criterionProperties
	 *@param sortAsc
	 *@param includeGrantAttributes (non-null)
	 *@param excludeGrantAttributes (non-null)
	 *@param attributeEntityNames
	 *@returns List of the role grants
	 *@throws AccessDeniedException if caller doesn't have permissions to perform operation
	 *@throws NoSuchUserException The user key doesn't exist
	 *@throws UserMembershipException error getting the user's role membership
	 *@throws UserLookupException error finding the user
	 *@throws NoSuchRoleGrantException  doesn't exist
	 **/
    @Override
    public List getUserRoleGrants(String userKey, SearchCriteria criteria, Map criterionProperties, boolean sortAsc, Set includeGrantAttributes, Set excludeGrantAttributes, Set attributeEntityNames)
            throws oracle.iam.platform.authz.exception.AccessDeniedException, oracle.iam.identity.exception.UserMembershipException, oracle.iam.identity.exception.NoSuchRoleGrantException, oracle.iam.identity.exception.RoleGrantLookupException, oracle.iam.identity.exception.NoSuchUserException, oracle.iam.identity.exception.UserLookupException
    {
        // The setup, unwrap and perf-logging steps here follow the same pattern as
        // isRoleDynamicallyGranted. Only the delegated call and the logged API name differ.
        List result = null;
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // Every argument is passed through unchanged. Null checks on the arguments marked
            // non-null are left to the manager.
            result = this.roleManager.getUserRoleGrantsx(userKey, criteria, criterionProperties, sortAsc, includeGrantAttributes, excludeGrantAttributes, attributeEntityNames, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"getUserRoleGrants", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
    }

	/**
	 *Update the attributes on the given role relationship
	 *@param roleKey				(non-null)
	 *@param relationship			(non-null)
	 *@param relationshipAttributes	the relationship attributes being added or removed. A null
	 *								"value" in the map signifies an attribute that is to be removed.
	 *@returns RoleManagerResult the role manager result associated.<br>
	 *@throws ValidationFailedException a validation failed
	 *@throws AccessDeniedException if caller doesn't have permissions to perform operation
	 *@throws RoleRelationshipUpdateException an error occurred updating the relationship
	 *@throws NoSuchRoleRelationshipException no such relationship
	 **/
    @Override
    public RoleManagerResult updateRoleRelationship(String roleKey,
                                                        String relationship,
                                                        Map relationshipAttributes) throws ValidationFailedException,
                                                                                           AccessDeniedException,
                                                                                           RoleRelationshipUpdateException,
                                                                                           NoSuchRoleRelationshipException {
        // The setup, unwrap and perf-logging steps follow the same pattern as
        // isRoleDynamicallyGranted.
        RoleManagerResult result = null;
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // A null value in relationshipAttributes is passed through as is. The javadoc above
            // describes it as a removal of that attribute.
            result = roleManager.updateRoleRelationshipx(roleKey, relationship, relationshipAttributes, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"updateRoleRelationship", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
    }

	/**
	 *Update the attributes on the given role relationship.<br>
     *The <code>nameKey</code> and <code>searchKey</code> tuple are used to uniquely identify one or more
	 *role relationships.
	 *@param roleKey				(non-null)
	 *@param nameKey				the name by which to search for the role
	 *@param searchKey			the value to search by for the role
	 *@param relationship			(non-null)
	 *@param relationshipAttributes	the relationship attributes being added or removed. A null
	 *								"value" in the map signifies an attribute that is to be removed.
	 *@returns RoleManagerResult the role manager result associated.<br>
	 *@throws ValidationFailedException a validation failed
	 *@throws AccessDeniedException if caller doesn't have permissions to perform operation
	 *@throws RoleRelationshipUpdateException an error occurred updating the relationship
	 *@throws NoSuchRoleRelationshipException no such relationship
	 * @throws NoSuchRoleException no such role
	 *@throws SearchKeyNotUniqueException search key not unique
	 **/
            @Override
    public RoleManagerResult updateRoleRelationship(String roleKey,
                                                        Object nameKey,
                                                        String searchKey,
                                                        Object relationship,
                                                        Map relationshipAttributes) throws ValidationFailedException,
                                                                                           AccessDeniedException,
                                                                                           RoleRelationshipUpdateException,
                                                                                           NoSuchRoleRelationshipException,
                                                                                           SearchKeyNotUniqueException,
                                                                                           NoSuchRoleException {
        // This overload identifies relationships by the nameKey and searchKey pair. The rest of
        // the flow matches the other delegating methods.
        RoleManagerResult result = null;
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            result = roleManager.updateRoleRelationshipx(roleKey, nameKey, searchKey, relationship, relationshipAttributes, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // This logs the same API name as the other overload, so perf lines for the two
		        // overloads cannot be told apart.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"updateRoleRelationship", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
    }

	/**
	 *Gets the roles children.
	 *@param roleKey	(non-null)
	 *@param recurse	- flag whether to recurse down roles
	 *@return List of the role's children
	 *@throws AccessDeniedException  if caller doesn't have permissions to perform operation
	 *@throws RoleMemberException  error getting the role members
	 **/
    @Override
    public List getRoleChildren(String roleKey, boolean recurse) throws oracle.iam.platform.authz.exception.AccessDeniedException, oracle.iam.identity.exception.RoleMemberException
    {
        // The recurse flag is passed through as given. Whether children are collected recursively
        // is decided by the manager.
        List result = null;
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            result = this.roleManager.getRoleChildrenx(roleKey, recurse, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"getRoleChildren", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
    }

	/**
	 *Updates the role entity definition through the role manager.
	 **/
    @Override
    public void updateEntityDefinition()
    {
        // This method has no result. The same context setup, unwrap and timing steps still apply.
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            this.roleManager.updateEntityDefinitionx(context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"updateEntityDefinition", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
    }

    /**
	 *Previews membership changes for a role using the passed dynamically matching search parameters.<br><br>
	 *@param  roleKey	  (non-null) the role to preview dynamic user membership changes for
	 *@param  searchRule        (non-null)
     *@param  resolveUsers      (non-null) the users the search will be executed against
	 *@param  attributes        the request parameter map
	 *@returns		A Map describing the previewed membership changes
	 *@throws       ValidationFailedException	a validation failed
	 *@throws       AccessDeniedException       If caller doesn't have permissions to perform operation
	 *@throws		RoleMemberException         error getting the members
	 *@throws       UserSearchException         an error occurred performing the user search
	 **/
    @Override
    public Map previewDynamicUserMembershipChanges(String roleKey, SearchRule searchRule, Set resolveUsers, Map attributes) throws ValidationFailedException, oracle.iam.platform.authz.exception.AccessDeniedException, oracle.iam.identity.exception.RoleMemberException, oracle.iam.identity.exception.UserSearchException
    {
        // The search rule and the user set are passed through to the manager without being checked
        // or copied here.
        Map result = null;
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            result = this.roleManager.previewDynamicUserMembershipChangesx(roleKey, searchRule, resolveUsers, attributes, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"previewDynamicUserMembershipChanges", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
    }

	/**
	 *Returns the attribute value pairs of a pending grant<br><br>
	 *
	 *@param roleKey                the role
	 *@param userKey				the user
	 *@param excludeAttributes      grant attributes set
	 *@throws AccessDeniedException If caller doesn't have permissions to perform operation
	 *@throws NoSuchRoleGrantException  if a role grant doesn't not exist
	 *@throws RoleGrantLookupException an error occurred while looking up the grant
	 **/
	@Override
	public Relationship getPendingRoleUserRelationshipAttributes(
			String roleKey, String userKey, Set excludeAttributes) throws AccessDeniedException, NoSuchRoleGrantException,
			RoleGrantLookupException {

		// The setup, unwrap and perf-logging steps follow the same pattern as
		// isRoleDynamicallyGranted.
		Relationship result = null;
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            result = roleManager.getPendingRoleUserRelationshipAttributesx(roleKey, userKey, excludeAttributes, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"getPendingRoleUserRelationshipAttributes", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
	}

	/**
	 *Update the attributes on the given role relationship
	 *@param roleKey				(non-null)
	 *@param userKey				(non-null)
	 *@param relationshipAttributes	the relationship attributes being added or removed. A null
	 *								"value" in the map signifies an attribute that is to be removed.
	 *@returns RoleManagerResult
	 *@throws ValidationFailedException a validation failed
	 *@throws AccessDeniedException
	 *@throws RoleGrantUpdateException
	 *@throws NoSuchRoleGrantException no such grant
	 **/
	@Override
	public RoleManagerResult setPendingRoleUserRelationshipAttributes(String roleKey, String userKey, Map relationshipAttributes) throws ValidationFailedException, oracle.iam.platform.authz.exception.AccessDeniedException, oracle.iam.identity.exception.RoleGrantUpdateException, oracle.iam.identity.exception.NoSuchRoleGrantException
    {
        // This call applies attribute changes to a pending grant through the manager and returns
        // its result object.
        RoleManagerResult result = null;
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            result = this.roleManager.setPendingRoleUserRelationshipAttributesx(roleKey, userKey, relationshipAttributes, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"setPendingRoleUserRelationshipAttributes", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
    }

	/**
	 *Update the attributes on the given role relationship through a request
	 *@param roleKey				(non-null)
	 *@param userKey				(non-null)
	 *@param attributes	the relationship attributes being added or removed. A null
	 *								"value" in the map signifies an attribute that is to be removed.
	 *@returns RequestId of the Request
	 *@throws ValidationFailedException
	 *@throws AccessDeniedException
	 *@throws RoleGrantException
	 *@throws NoSuchRoleGrantException
	 **/
	@Override
	public String setPendingRoleUserRelationshipAttributesRequest(String roleKey, String userKey, Map attributes) throws ValidationFailedException, oracle.iam.platform.authz.exception.AccessDeniedException, oracle.iam.identity.exception.RoleGrantException, oracle.iam.identity.exception.NoSuchRoleGrantException
    {
        // This call returns a string from the manager, documented above as a request id, rather
        // than a RoleManagerResult.
        String result = null;
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            result = this.roleManager.setPendingRoleUserRelationshipAttributesRequestx(roleKey, userKey, attributes, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"setPendingRoleUserRelationshipAttributesRequest", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
    }
	

    /**
     * Search the history of the role
     * @param roleKey
     * @param historyType The type of history that is being searched for.
     * @param criteria search Criteria 
     * @param requestedFields
     * @param operationalContext
     * @return the matching role history events
     * @throws AccessDeniedException
     * @throws RoleManagerException
     */
    @Override
    public List searchRoleHistory(String roleKey, RoleManagerConstants.RoleHistoryType historyType, SearchCriteria criteria, Set requestedFields, Map operationalContext)
        throws oracle.iam.platform.authz.exception.AccessDeniedException, oracle.iam.identity.exception.RoleManagerException
    {
        // The caller's operationalContext map and the wrapped platform context string are separate
        // arguments. Both are passed on.
        List result = null;
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            result = this.roleManager.searchRoleHistoryx(roleKey, historyType, criteria, requestedFields, operationalContext, context);
        } catch (javax.ejb.EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"searchRoleHistory", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        return result;
    }

   
    /**
     * This must be called before any API method on a freshly constructed instance, because the
     * field is not set anywhere else except in readObject.
     */
    public void setRoleManager(RoleManagerExtended target) 
    {
        roleManager = target;
    }
    
 	/**
 	 * Custom deserialization for the transient manager field.
 	 */
 	private void readObject(ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException 
    {
        // The default fields are read first. The transient manager then comes back null and has to
        // be re-resolved.
        ois.defaultReadObject(); 
        // After deserialization the manager is looked up again as the "RoleManagerEJB" bean. Any
        // manager previously set through setRoleManager is not kept.
        roleManager = (RoleManagerExtended)oracle.iam.platform.utils.SpringBeanFactory.getBean("RoleManagerEJB", RoleManagerExtended.class);
    }    
}
