package oracle.iam.identity.rolemgmt.api;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.identity.exception.NoSuchRoleException;
import oracle.iam.identity.exception.RoleAlreadyExistsException;
import oracle.iam.identity.exception.RoleCreateException;
import oracle.iam.identity.exception.RoleDeleteException;
import oracle.iam.identity.exception.RoleLookupException;
import oracle.iam.identity.exception.RoleModifyException;
import oracle.iam.identity.exception.RoleSearchException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Client-side proxy for RoleManager. Every public method follows one pattern: make sure a client
 * context exists, serialize it, forward the call to the matching "x" method of the remote bean
 * with that string as the final argument, unwrap EJBException, and log the elapsed time at FINE.
 */
public class RoleManagerDelegate implements RoleManager, Serializable {
    /**
     * Transient, so a deserialized instance has no remote reference, and every call on it fails
     * until the field is set again. The no-argument constructor leaves it null in the same way.
     */
    private transient RoleManagerExtended roleManager;

    /**
     * Performs no lookup. The delegate stays unusable until roleManager is assigned.
     */
    public RoleManagerDelegate() throws NoSuchServiceException {
    }

    public RoleManagerDelegate(JndiTemplate jt) throws NoSuchServiceException {
        super();

        // The lookup name and cast style depend on the server platform, so both branches have to
        // resolve the same remote interface.
        try {
            // On WebSphere the JNDI result can be an IIOP stub, and a plain cast can fail, so it
            // goes through PortableRemoteObject.narrow.
            if (OIMPlatformFactory.isWebSphere()) {
                Object object = jt.lookup("oracle.iam.identity.rolemgmt.api.RoleManagerRemote");
                roleManager = (RoleManagerExtended)PortableRemoteObject.narrow(object,
                                                                               RoleManagerExtended.class);
            } else {
                // Other servers bind the bean under a mapped name of the form
                // "ejb-name#interface". JndiTemplate's typed lookup checks the result against
                // RoleManagerExtended and fails on a type mismatch.
                roleManager = (RoleManagerExtended)jt.lookup("ejb.stateless.RoleManager#oracle.iam.identity.rolemgmt.api.RoleManagerRemote",
                                                             RoleManagerExtended.class);
            }
        } catch (NamingException e) {
            // A failed lookup is reported as the service being unavailable, so the constructor
            // never returns a half-built delegate.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Deletes the role found by matching searchKeyValue against the attribute named roleName. More
     * than one match is reported as SearchKeyNotUniqueException.
     */
    public RoleManagerResult delete(String roleName,
                                    Object searchKeyValue) throws SearchKeyNotUniqueException,
                                                                  ValidationFailedException,
                                                                  AccessDeniedException,
                                                                  RoleDeleteException,
                                                                  NoSuchRoleException,
                                                                  RoleLookupException {
        // A remote call needs a caller identity. If this thread has none, a client context is
        // created first, so that wrapContext below has something to serialize.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        // Stays null if wrapping fails. The call still goes ahead, and the server receives a null
        // context string instead of the call aborting here.
        String oimCtx = null;

        try {
            // Turns the thread's context into a string, because the thread-local context does not
            // travel with the remote call on its own.
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            // The failure is only printed. The remote call below is still made.
            ex.printStackTrace();
        }

        // Taken after the context setup, so the logged time covers only the remote call and the
        // unwrapping.
        long st = System.currentTimeMillis();

        try {
            // Delegates to the "x" variant, which takes the serialized context as an extra final
            // argument. This is the only difference from the RoleManager signature.
            return roleManager.deletex(roleName, searchKeyValue, oimCtx);
        } catch (EJBException e) {
            // A runtime cause is thrown again without the wrapper, so callers see the same
            // unchecked exception the server raised. Other causes stay wrapped.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {

            // Runs in finally, so the time is logged for calls that succeed and for calls that
            // throw.
            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            // The stack is captured only when FINE is enabled, because building a stack trace on
            // every call is costly.
            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                // Takes the innermost frame from a class whose name contains ".ui.", meaning the
                // nearest UI caller. The loop stops at the first match.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // Parameters are {0}=operation, {1}=manager, {2}/{3}=UI class/method or NON-UI
                // placeholders, {4}=elapsed ms. Example: a start of 1000 and an end of 1250 log
                // TIME:[250].
                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "delete", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Same as the search-key delete, but passes isCascade through to the server. Context handling,
     * unwrapping and timing are the same as in the delete above.
     */
    public RoleManagerResult delete(String roleName, Object searchKeyValue,
                                    boolean isCascade) throws SearchKeyNotUniqueException,
                                                              ValidationFailedException,
                                                              AccessDeniedException,
                                                              RoleDeleteException,
                                                              NoSuchRoleException,
                                                              RoleLookupException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();


        try {

            // The argument order differs from the public signature. isCascade comes before the
            // context string.
            return roleManager.deletex(roleName, searchKeyValue, isCascade,
                                       oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "delete", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Deletes by role name alone. Setup, unwrapping and timing follow the same pattern as the
     * delete above.
     */
    public RoleManagerResult delete(String roleName) throws ValidationFailedException,
                                                            AccessDeniedException,
                                                            RoleDeleteException,
                                                            NoSuchRoleException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();


        try {
            return roleManager.deletex(roleName, oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "delete", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Deletes by role name and passes isCascade through. Otherwise it is the same as
     * delete(String).
     */
    public RoleManagerResult delete(String roleName,
                                    boolean isCascade) throws ValidationFailedException,
                                                              AccessDeniedException,
                                                              RoleDeleteException,
                                                              NoSuchRoleException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            // isCascade sits before the context string here too.
            return roleManager.deletex(roleName, isCascade, oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }

                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "delete", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Bulk delete. The whole set goes to the server in one remote call, so there is one context
     * and one timing entry per set, not one per role.
     */
    public RoleManagerResult delete(Set roleNames) throws ValidationFailedException,
                                                          AccessDeniedException,
                                                          RoleDeleteException,
                                                          NoSuchRoleException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            return roleManager.deletex(roleNames, oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "delete", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Bulk delete with cascade flag. It is a single remote call, like delete(Set).
     */
    public RoleManagerResult delete(Set roleNames,
                                    boolean isCascade) throws ValidationFailedException,
                                                              AccessDeniedException,
                                                              RoleDeleteException,
                                                              NoSuchRoleException {

        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            return roleManager.deletex(roleNames, isCascade, oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "delete", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * The raw List returned by the server is passed on without checking element types, which is
     * the reason for the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    public List search(SearchCriteria criteria, Set attrNames,
                       Map searchOptions) throws AccessDeniedException,
                                                 RoleSearchException {
        // Same context and timing pattern. The log entry is tagged "search".
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            // criteria, attrNames and searchOptions are sent unchanged. Any validation of them
            // happens on the server.
            return roleManager.searchx(criteria, attrNames, searchOptions,
                                       oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "search", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Creates a role through the remote bean. Duplicates come back as RoleAlreadyExistsException,
     * and runtime failures are unwrapped as in the other methods.
     */
    public RoleManagerResult create(Role role) throws ValidationFailedException,
                                                      AccessDeniedException,
                                                      RoleAlreadyExistsException,
                                                      RoleCreateException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            return roleManager.createx(role, oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "create", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Looks up one role by name, limited to attrNames. The log entry is tagged "getDetails".
     */
    public Role getDetails(String roleName,
                           Set attrNames) throws AccessDeniedException,
                                                 NoSuchRoleException,
                                                 RoleLookupException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            return roleManager.getDetailsx(roleName, attrNames, oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "getDetails", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Like getDetails(String, Set), but also forwards the caller's OperationContext. Both it and
     * the wrapped thread context reach the server.
     */
    public Role getDetails(String roleName, Set attrNames,
                           OperationContext ctx) throws AccessDeniedException,
                                                        RoleLookupException,
                                                        NoSuchRoleException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            // ctx goes before the serialized context string. The order has to match the remote
            // method.
            return roleManager.getDetailsx(roleName, attrNames, ctx, oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "getDetails", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Looks up a role by matching searchKeyValue against the attribute named roleName. More than
     * one match is reported as SearchKeyNotUniqueException.
     */
    public Role getDetails(String roleName, Object searchKeyValue,
                           Set attrNames) throws SearchKeyNotUniqueException,
                                                 AccessDeniedException,
                                                 NoSuchRoleException,
                                                 RoleLookupException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            return roleManager.getDetailsx(roleName, searchKeyValue, attrNames,
                                           oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "getDetails", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

    /**
     * Sends the Role to the server to be modified. Same context, unwrapping and timing pattern,
     * tagged "modify".
     */
    public RoleManagerResult modify(Role role) throws ValidationFailedException,
                                                      AccessDeniedException,
                                                      RoleModifyException,
                                                      NoSuchRoleException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {
            return roleManager.modifyx(role, oimCtx);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                perf.log(Level.FINE,
                         "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                         new Object[] { "modify", "roleManager",
                                        callerUI != null ?
                                        callerUI.getClassName() : "NON-UI Class",
                                        callerUI != null ?
                                        callerUI.getMethodName() : "NON-UI Method",

                                        new Long(System.currentTimeMillis() -
                                                 st) });
            }

        }
    }

}
