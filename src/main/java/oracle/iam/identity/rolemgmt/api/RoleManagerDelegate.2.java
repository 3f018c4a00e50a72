package oracle.iam.identity.rolemgmt.api;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RoleDeleteException;
import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.RoleModifyException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Client-side implementation of RoleManager that forwards each call to the matching "x" method of
 * roleManager. Each forwarded call gets one extra trailing argument, the wrapped context string.
 * Every method follows the same steps: make sure a context exists, wrap it, time the call, unwrap
 * container exceptions, and log the timing at FINE.
 */
public class RoleManagerDelegate implements RoleManager, Serializable {

    /**
     * Marked transient, so it is not written when the delegate is serialized. After
     * deserialization it is null until something assigns it again.
     */
    private transient RoleManagerExtended roleManager;

    @Override
    public RoleManagerResult modify(String searchKey, Object searchVal, Role role) 
                            throws ValidationFailedException, 
                            AccessDeniedException, 
                            RoleModifyException,NoSuchRoleException, 
                            SearchKeyNotUniqueException, 
                            RoleLookupException {

        // Sets a client context only when the current thread has none, so the wrap step below
        // always runs against a context. An existing context is left untouched.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;        
        try {
            // If wrapping throws, the error is printed and tmp stays null. The remote call below
            // still goes ahead, with null as the context argument.
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The timer starts after the context setup, so the logged time covers the forwarded call
        // plus the stack scan in the finally block. It does not cover the context wrapping.
        long time = System.currentTimeMillis();
        try {
            // Only EJBException is caught here. The declared checked exceptions and any other
            // runtime exception reach the caller unchanged.
            return roleManager.modifyx(searchKey, searchVal, role, tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is rethrown directly, so callers see the original unchecked
            // exception instead of the container wrapper. Any other cause, or no cause, rethrows
            // the EJBException itself.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            // Runs on success and on failure, so a timing line is written for thrown calls too.
            // The logger is looked up by name on every call.
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            // The stack capture below is comparatively costly, so it only happens when FINE is
            // enabled for this logger.
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                // This exception is never thrown. It exists only to capture the current call
                // stack.
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                // Walks from the innermost frame outward and stops at the first class whose name
                // contains ".ui.", which makes it the nearest UI caller. If no frame matches,
                // uiStack stays null.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Example: a call started at 1000 ms that reaches this line at 1250 ms logs
                // "API:[modify,roleManager] UI:[<ui class>,<ui method>] TIME:[250]". When no UI
                // frame is found, the UI part reads "NON-UI Class,NON-UI Method".
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "modify",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Modifies roles selected by a set of criteria instead of one search key and value. It is
     * forwarded with the wrapped context, following the same steps as the key-based modify.
     */
    @Override
    public RoleManagerResult modify(Set searchCriteria, Role role) 
                            throws ValidationFailedException, 
                            AccessDeniedException, RoleModifyException, 
                            NoSuchRoleException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // As in every method here, timing starts after the context is wrapped.
        long  time = System.currentTimeMillis();
        try {
            return roleManager.modifyx(searchCriteria, role, tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is unwrapped and rethrown; any other cause leaves the
            // EJBException to propagate.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            // The log line names the operation "modify"; both modify overloads share that label.
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "modify",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Revokes the given role keys from one account. It is forwarded unchanged apart from the
     * appended context string.
     */
    @Override
    public RoleManagerResult revokeRoleGrant(String accountId, Set roleKeys) 
                            throws ValidationFailedException, 
                            AccessDeniedException, RoleGrantRevokeException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
            return roleManager.revokeRoleGrantx(accountId, roleKeys, tmp);
        } catch (EJBException ex) {
            // Unchecked causes are unwrapped so the caller sees them directly.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // All three revokeRoleGrant overloads log under the same label, so the log alone
                // does not tell them apart.
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "revokeRoleGrant",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Same as the two-argument revoke, but it also passes the admin flag through unchanged.
     */
    @Override
    public RoleManagerResult revokeRoleGrant(String accountId, 
                                             Set roleKeys, boolean admin) throws ValidationFailedException, 
                                             AccessDeniedException, 
                                             RoleGrantRevokeException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
            return roleManager.revokeRoleGrantx(accountId, roleKeys, admin, 
                                                tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is rethrown; anything else keeps the container wrapper.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "revokeRoleGrant",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Revokes one role from a user found by searchKey and searchValue. The role is identified by
     * roleKey together with roleSearchField. All four values pass through unchanged.
     */
    @Override
    public RoleManagerResult revokeRoleGrant(String searchKey, 
                                             Object searchValue, 
                                             String roleKey, 
                                             Object roleSearchField) throws ValidationFailedException, 
                                             AccessDeniedException, 
                                             RoleGrantRevokeException, 
                                             SearchKeyNotUniqueException, 
                                             NoSuchRoleException, 
                                             NoSuchUserException {
        
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
            return roleManager.revokeRoleGrantx(searchKey, searchValue, 
                                                roleKey, roleSearchField, 
                                                tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is rethrown directly; other causes keep the EJBException.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "revokeRoleGrant",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Returns the memberships for one key. addAttrs is passed straight through.
     */
    @Override
    public List getUserMemberships(String key, boolean addAttrs) throws AccessDeniedException, 
                                                    UserMembershipException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        
        try {
            return roleManager.getUserMembershipsx(key, addAttrs, tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is unwrapped; otherwise the EJBException propagates.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Both getUserMemberships overloads log under the same label.
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "getUserMemberships",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * A filtered variant of the membership lookup. The criteria, returned attributes and options
     * are forwarded as given, including null values.
     */
    @Override
    public List getUserMemberships(String accountId, 
                                   SearchCriteria searchCriteria, 
                                   Set retAttrs, Map options, 
                                   boolean addAttrs) throws AccessDeniedException, 
                                   UserMembershipException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
            return roleManager.getUserMembershipsx(accountId, searchCriteria, 
                                                   retAttrs, options, 
                                                   addAttrs, tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is rethrown directly; other causes keep the EJBException.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "getUserMemberships",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Forwards the grant check. The effective flag is passed through unchanged to the forwarded
     * call.
     */
    @Override
    public boolean isRoleGranted(String accountId, String roleKey, 
                                 boolean effective) throws AccessDeniedException, 
                                 UserMembershipException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long time = System.currentTimeMillis();
        try {
            return roleManager.isRoleGrantedx(accountId, roleKey, effective, 
                                              tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is rethrown directly; other causes keep the EJBException.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "isRoleGranted",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Forwards the pending-grant check for one account and role key.
     */
    @Override
    public boolean isPendingRoleGrant(String accountId, 
                                      String roleKey) throws AccessDeniedException, 
                                      UserMembershipException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
            return roleManager.isPendingRoleGrantx(accountId, roleKey, tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is unwrapped; otherwise the EJBException propagates.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "isPendingRoleGrant",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Lists memberships not assigned to the account, using the given criteria, role attributes and
     * options.
     */
    @Override
    public List getUnassignedUserMemberships(String accountId, 
                                             SearchCriteria searchCriteria, 
                                             Set roleAttrs, 
                                             Map options) throws AccessDeniedException, 
                                             UserMembershipException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long time = System.currentTimeMillis();
        try {
            return roleManager.getUnassignedUserMembershipsx(accountId, searchCriteria, 
                                                             roleAttrs, options, 
                                                             tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is rethrown directly; other causes keep the EJBException.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "getUnassignedUserMemberships",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Returns whatever string the forwarded deleteRequestx call produces for this requester and
     * role.
     */
    @Override
    public String deleteRequest(String requesterId, Object roleId) throws SearchKeyNotUniqueException, 
                                ValidationFailedException, 
                                AccessDeniedException, RoleDeleteException, 
                                NoSuchRoleException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
            return roleManager.deleteRequestx(requesterId, roleId, tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is unwrapped; otherwise the EJBException propagates.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "deleteRequest",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }

    /**
     * Same as the two-argument deleteRequest, but it also passes the boolean flag through
     * unchanged. Both overloads log under "deleteRequest".
     */
    @Override
    public String deleteRequest(String requesterId, Object roleKey, 
                                boolean reason) throws SearchKeyNotUniqueException, 
                                ValidationFailedException, 
                                AccessDeniedException, RoleDeleteException, 
                                NoSuchRoleException {
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String tmp = null;
        try {
            tmp = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis();
        try {
            return roleManager.deleteRequestx(requesterId, roleKey, reason, 
                                              tmp);
        } catch (EJBException ex) {
            // A RuntimeException cause is rethrown directly; other causes keep the EJBException.
            if (((EJBException) ex).getCause() instanceof RuntimeException) {
                throw (RuntimeException) ((EJBException) ex).getCause();
            } else {
                throw ex;
            }
        } finally {
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                clientPerfLogger.log(Level.FINE,
                                     "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                                     new Object []{ "deleteRequest",
                                                    "roleManager",
                                                    uiStack != null ? uiStack.getClassName() :
                                                    "NON-UI Class",
                                                    uiStack !=
                                                    null ? uiStack.getMethodName() :
                                                    "NON-UI Method",
                                                    new Long((System.currentTimeMillis()-time))});
            }
        }
    }
}
