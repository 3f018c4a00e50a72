/*
 * Forwards the RoleManager operations from a client to a remote role-manager bean, passing the
 * caller's context as a wrapped string in the last argument of each call. Each operation method
 * runs the same steps in order: it makes sure a client context exists, wraps that context with
 * ContextManager.wrapContext, and calls the remote method of the same name with an x suffix. It
 * then unwraps any EJBException whose cause is a RuntimeException. Finally, in a finally block, it
 * logs the elapsed time and the nearest UI caller to the oracle.iam.clientperf logger at FINE. The
 * one piece of shared state is the transient roleManager reference. The JNDI constructor,
 * setRoleManager or readObject sets it; after the no-argument constructor it stays null until one
 * of those runs.
 */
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
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.exception.RoleMemberException;
import oracle.iam.identity.exception.RoleRelationshipException;
import oracle.iam.identity.exception.RoleRelationshipRemoveException;
import oracle.iam.identity.exception.NoSuchRoleGrantException;
import oracle.iam.identity.exception.NoSuchRoleRelationshipException;
import oracle.iam.identity.exception.RoleGrantLookupException;
import oracle.iam.identity.exception.RoleRelationshipLookupException;
import oracle.iam.identity.vo.Relationship;
import oracle.iam.platform.entitymgr.vo.SearchRule;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.RoleManagerException;
import oracle.iam.identity.exception.RoleGrantUpdateException;
import java.io.ObjectInputStream;
import oracle.iam.identity.exception.RoleRelationshipUpdateException;

/**
 * Implements RoleManager purely by delegation and is Serializable. Only the delegate target needs
 * care across serialization, because it is transient and readObject rebuilds it rather than
 * writing it to the stream.
 */
public class RoleManagerDelegate implements RoleManager, Serializable {
    /**
     * Target of every forwarded call. Being transient, it is absent from a serialized form and is
     * restored in readObject. It is null after the no-argument constructor until setRoleManager
     * assigns it.
     */
    private transient RoleManagerExtended roleManager;

    /**
     * Builds a delegate with no target. setRoleManager must be called before any operation;
     * otherwise the first forwarded call dereferences a null roleManager and fails with
     * NullPointerException. This body never throws the declared NoSuchServiceException.
     */
    public RoleManagerDelegate() throws NoSuchServiceException {
    }

    /**
     * Resolves the remote bean through the supplied JNDI template. Exactly one of two lookups
     * runs, chosen by the platform check. A NamingException from either lookup is rethrown as
     * NoSuchServiceException with the naming failure kept as its cause.
     */
    public RoleManagerDelegate(JndiTemplate jt) throws NoSuchServiceException {
        super();

        try {
            // On WebSphere the bean is bound under the bare remote interface name. The lookup
            // returns an RMI-IIOP stub, which has to go through PortableRemoteObject.narrow before
            // it can be cast to RoleManagerExtended.
            if (OIMPlatformFactory.isWebSphere()) {
                Object object = jt.lookup("oracle.iam.identity.rolemgmt.api.RoleManagerRemote");
                // narrow either returns an object assignable to RoleManagerExtended or throws
                // ClassCastException. That exception is not a NamingException, so it leaves the
                // constructor without being converted by the catch below.
                roleManager = (RoleManagerExtended)PortableRemoteObject.narrow(object,
                                                                               RoleManagerExtended.class);
            } else {
                // On other servers the bean is found under a mapped name:
                // 'ejb.stateless.RoleManager#' followed by the remote interface name. Spring's
                // typed lookup checks the result against RoleManagerExtended and reports a type
                // mismatch as a NamingException subtype, which the catch below converts like any
                // other naming failure.
                roleManager = jt.lookup("ejb.stateless.RoleManager#oracle.iam.identity.rolemgmt.api.RoleManagerRemote",
                                                             RoleManagerExtended.class);
            }
        } catch (NamingException e) {
            // Passing the NamingException in keeps the JNDI detail (missing binding, wrong type,
            // unreachable server) available to whoever handles NoSuchServiceException.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Deletes the role identified by roleName together with searchKeyValue; both reach deletex
     * unchanged. The checked exceptions all originate in the remote call, because the delegate
     * itself adds only unchecked failures.
     */
    public RoleManagerResult delete(String roleName,
                                    Object searchKeyValue) throws SearchKeyNotUniqueException,
                                                                  ValidationFailedException,
                                                                  AccessDeniedException,
                                                                  RoleDeleteException,
                                                                  NoSuchRoleException,
                                                                  RoleLookupException {
        // A context is installed only when none is current, so an existing caller context is
        // reused as is and the wrapped string below describes that caller.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        // Starts as null and is replaced only if wrapping succeeds. The catch below just prints
        // the stack trace, so a wrapping failure shows up on standard error but does not stop the
        // delete.
        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Taken before the remote call, so the logged time covers the whole round trip, including
        // calls that end in an exception.
        long st = System.currentTimeMillis();

        try {
            // The remote result is returned as received. The finally block still runs, and logs,
            // before the value reaches the caller.
            return roleManager.deletex(roleName, searchKeyValue, oimCtx);
        } catch (EJBException e) {
            // Only unchecked causes are unwrapped. An EJBException wrapping an
            // IllegalStateException reaches the caller as that IllegalStateException, while one
            // whose cause is checked, an Error or null is rethrown whole.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                // EJBException is itself unchecked, so rethrowing it needs no entry in the throws
                // clause.
                throw e;
            }
        } finally {

            // Logger.getLogger returns the existing logger registered under this name, so each
            // call writes to the same clientperf logger whose level decides whether anything below
            // runs.
            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            // The stack walk and message building happen only when FINE is enabled for this
            // logger; otherwise the finally block does no work beyond the level check.
            if (perf.isLoggable(Level.FINE)) {
                // A new Exception captures the current thread's stack with the innermost frame at
                // index 0. That frame is this delegate method, whose package has no '.ui.'
                // segment, so the scan never matches the delegate itself.
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                // Stops at the first class name containing '.ui.', which is the UI frame closest
                // to this call. A class in package a.ui.pages matches, one in a.uikit does not,
                // and with no match callerUI stays null.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // Fills {0} to {4} with the label 'delete', the tag 'roleManager', the UI class
                // and method (or the NON-UI placeholders), and the elapsed milliseconds. A call
                // started at 1000 and finished at 1250 logs TIME 250.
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
     * Cascading form of the key-and-value delete: isCascade goes to the matching deletex overload.
     * It logs under the same 'delete' label as the other delete overloads, so the perf log does
     * not show which overload ran.
     */
    public RoleManagerResult delete(String roleName, Object searchKeyValue,
                                    boolean isCascade) throws SearchKeyNotUniqueException,
                                                              ValidationFailedException,
                                                              AccessDeniedException,
                                                              RoleDeleteException,
                                                              NoSuchRoleException,
                                                              RoleLookupException {
        // Establishing a context must come before wrapContext so that the wrap below has a context
        // to serialize.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark for the elapsed time. currentTimeMillis has wall-clock resolution, so very
        // short calls can log 0.
        long st = System.currentTimeMillis();


        try {

            // The wrapped context moves to the last position, after isCascade; all the x-suffixed
            // remote methods take it as their final argument.
            return roleManager.deletex(roleName, searchKeyValue, isCascade,
                                       oimCtx);
        } catch (EJBException e) {
            // A NullPointerException raised remotely and wrapped by the container reaches the
            // caller here as the plain NullPointerException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            // Logging never changes the outcome: the return value or exception from the try block
            // is unaffected unless the logging code itself throws.
            if (perf.isLoggable(Level.FINE)) {
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                // The loop condition also tests callerUI, so the scan ends at the first match
                // instead of walking the rest of the trace.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // The elapsed value is read after the stack walk, so at FINE the logged time also
                // includes the cost of the walk.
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
     * Deletes by roleName alone. Unlike the search-key forms, it declares neither
     * SearchKeyNotUniqueException nor RoleLookupException.
     */
    public RoleManagerResult delete(String roleName) throws ValidationFailedException,
                                                            AccessDeniedException,
                                                            RoleDeleteException,
                                                            NoSuchRoleException {
        // Same guard as the other operations; a thread that already carries a context keeps it
        // untouched.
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
            // Calls the single-name deletex, where the wrapped context is the second and last
            // argument.
            return roleManager.deletex(roleName, oimCtx);
        } catch (EJBException e) {
            // The unwrapped cause is thrown without the EJBException around it, so its own stack
            // trace is what the caller sees.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger perf = Logger.getLogger("oracle.iam.clientperf");

            if (perf.isLoggable(Level.FINE)) {
                // Building the trace here, inside the finally block, records the stack as it is at
                // logging time, which is the same call chain that invoked this delete.
                StackTraceElement[] ste = new Exception().getStackTrace();
                StackTraceElement callerUI = null;

                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // The elapsed time is boxed in a Long because the log parameters are passed as an
                // Object array.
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
     * Name-only delete with the cascade flag, forwarded to the two-argument-plus-context deletex.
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

        // Start of the timed section; everything from the remote call to the end of the finally
        // block is measured.
        long st = System.currentTimeMillis();

        try {

            // isCascade travels unchanged; how a true value widens the delete is decided by the
            // remote side.
            return roleManager.deletex(roleName, isCascade, oimCtx);
        } catch (EJBException e) {
            // Checked application exceptions such as NoSuchRoleException are expected to arrive
            // directly from the remote call, not wrapped, so only EJBException is caught here.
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

                // For a trace such as RoleManagerDelegate.delete, then app.ui.RoleForm.remove,
                // then the servlet frames, the scan stops at index 1 and logs RoleForm and remove.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }

                // With no UI frame found, the entry reads UI:[NON-UI Class,NON-UI Method], which
                // marks calls that came from batch or server code.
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
     * Deletes every role named in the set with one remote call. The set is handed over as given,
     * so handling of an empty set, duplicates or unknown names happens remotely.
     */
    public RoleManagerResult delete(Set roleNames) throws ValidationFailedException,
                                                          AccessDeniedException,
                                                          RoleDeleteException,
                                                          NoSuchRoleException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            // The wrapped string is derived from the context that is current at this moment, so it
            // reflects whatever the guard above installed.
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            // One round trip for the whole set; the returned RoleManagerResult is the only report
            // of per-role outcomes.
            return roleManager.deletex(roleNames, oimCtx);
        } catch (EJBException e) {
            // The catch covers only the container wrapper; the declared checked exceptions pass
            // through untouched.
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

                // Index starts at 0; for an empty trace the loop body never runs and callerUI
                // stays null.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // The log entry does not include how many names were in the set, only the label
                // 'delete' and the timing.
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
     * Set-based delete with the cascade flag, forwarded to the three-argument deletex.
     */
    public RoleManagerResult delete(Set roleNames,
                                    boolean isCascade) throws ValidationFailedException,
                                                              AccessDeniedException,
                                                              RoleDeleteException,
                                                              NoSuchRoleException {

        // The guard only installs a context; if one is present, nothing about it is checked or
        // changed.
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

            // roleNames, isCascade and the wrapped context are passed in that order.
            return roleManager.deletex(roleNames, isCascade, oimCtx);
        } catch (EJBException e) {
            // The instanceof test also covers subclasses, so any RuntimeException subtype is
            // unwrapped.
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

                // Only the first matching frame is kept; UI frames further out on the stack are
                // ignored.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // The label is a literal string, not taken from the stack, so renaming this method
                // would not change what the perf log shows.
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
     * Suppresses the unchecked warnings raised by the raw List, Set and Map types in this
     * signature.
     */
    @SuppressWarnings("unchecked")
    public List search(SearchCriteria criteria, Set attrNames,
                       Map searchOptions) throws AccessDeniedException,
                                                 RoleSearchException {
        // Search requests need the same client context as the mutating operations; the guard runs
        // before anything else.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The timing includes the remote search itself and the transfer of the result list back to
        // the client.
        long st = System.currentTimeMillis();

        try {

            // criteria, attrNames and searchOptions reach searchx untouched. The list it returns
            // is handed back directly, with no copying or filtering here.
            return roleManager.searchx(criteria, attrNames, searchOptions,
                                       oimCtx);
        } catch (EJBException e) {
            // A runtime failure inside the remote search surfaces with its own type instead of as
            // an EJBException.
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

                // Class names are compared as plain strings, so only the package path decides
                // whether a frame counts as UI code.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // Logged under the label 'search'; the criteria are not written to the log.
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
     * Creates the given Role remotely. The delegate neither reads nor validates it, so validation
     * errors come back as ValidationFailedException from createx.
     */
    public RoleManagerResult create(Role role) throws ValidationFailedException,
                                                      AccessDeniedException,
                                                      RoleAlreadyExistsException,
                                                      RoleCreateException {
        // A missing context is created before the role is sent, so the remote side always receives
        // a context string when wrapping succeeds.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            // wrapContext turns the current context into a String, which is what the remote
            // signature expects in place of the context object.
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        long st = System.currentTimeMillis();

        try {

            // Returns the RoleManagerResult from createx directly.
            return roleManager.createx(role, oimCtx);
        } catch (EJBException e) {
            // If the container wraps a RuntimeException from the create, the caller receives that
            // original exception.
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

                // The scan runs from this delegate outward and takes the first UI class it meets.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // Logged under 'create'; the same entry layout is used by every operation, so one
                // log reader handles all of them.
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
     * Fetches a role by roleName, asking for the attributes named in attrNames.
     */
    public Role getDetails(String roleName,
                           Set attrNames) throws AccessDeniedException,
                                                 NoSuchRoleException,
                                                 RoleLookupException {
        // Lookups go through the same context guard as updates.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The clock starts after wrapping, so time spent serializing the context is not included
        // in the logged value.
        long st = System.currentTimeMillis();

        try {

            // attrNames is forwarded as is; a null or empty set is interpreted by getDetailsx, not
            // here.
            return roleManager.getDetailsx(roleName, attrNames, oimCtx);
        } catch (EJBException e) {
            // The Role is returned only on success; a wrapped runtime failure is rethrown without
            // it.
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

                // When the call comes from server code with no UI frames, the loop walks the
                // entire trace before giving up.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // Shares the 'getDetails' label with the other two lookup overloads.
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
     * Variant that also carries an OperationContext. Two contexts travel together: ctx, supplied
     * by the caller, and the wrapped client context, added last.
     */
    public Role getDetails(String roleName, Set attrNames,
                           OperationContext ctx) throws AccessDeniedException,
                                                        RoleLookupException,
                                                        NoSuchRoleException {
        // ctx does not replace the client context; the guard and the wrap below still run.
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

            // ctx goes in third position, ahead of the wrapped string.
            return roleManager.getDetailsx(roleName, attrNames, ctx, oimCtx);
        } catch (EJBException e) {
            // The same unwrapping applies whether the failure came from ctx handling or from the
            // lookup itself.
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

                // Only the class name is matched; a method name containing 'ui' has no effect.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // The perf entry records no trace of ctx.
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
     * Lookup by roleName and searchKeyValue. SearchKeyNotUniqueException is declared for the case
     * where the pair matches more than one role.
     */
    public Role getDetails(String roleName, Object searchKeyValue,
                           Set attrNames) throws SearchKeyNotUniqueException,
                                                 AccessDeniedException,
                                                 NoSuchRoleException,
                                                 RoleLookupException {
        // The guard makes the call usable from code that has not set up a context itself.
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

            // Parameters keep their order: roleName, searchKeyValue, attrNames, then the wrapped
            // context.
            return roleManager.getDetailsx(roleName, searchKeyValue, attrNames,
                                           oimCtx);
        } catch (EJBException e) {
            // Unwrapping keeps the exception type stable for callers, whether the bean is reached
            // locally or remotely.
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

                // The first hit wins, so nested UI frames further out are not reported.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // Same label as the other getDetails overloads.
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
     * Sends the changed Role to modifyx; the delegate does not merge, diff or check it.
     */
    public RoleManagerResult modify(Role role) throws ValidationFailedException,
                                                      AccessDeniedException,
                                                      RoleModifyException,
                                                      NoSuchRoleException {
        // Ensures the modify runs under a context even when the caller set none.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();

        String oimCtx = null;

        try {
            oimCtx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Captured just before the call so the logged time isolates the remote modify.
        long st = System.currentTimeMillis();

        try {
            // The result object comes straight from modifyx.
            return roleManager.modifyx(role, oimCtx);
        } catch (EJBException e) {
            // A remote IllegalArgumentException, for example, reaches the caller unwrapped.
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

                // i counts from the innermost frame outward; the first UI frame it meets is kept.
                for (int i = 0; i < ste.length && callerUI == null; i++) {
                    if (ste[i].getClassName().contains(".ui.")) {
                        callerUI = ste[i];
                    }
                }


                // Logged as 'modify', the label shared with the other two modify overloads.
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

    /**
     * Modifies the role found by searchKey and searchVal, applying the values in role. The lookup
     * can fail with SearchKeyNotUniqueException or RoleLookupException, both declared here.
     */
    @Override
    public RoleManagerResult modify(String searchKey, Object searchVal, Role role) 
                            throws ValidationFailedException, 
                            AccessDeniedException, 
                            RoleModifyException,NoSuchRoleException, 
                            SearchKeyNotUniqueException, 
                            RoleLookupException {

        // Braced form of the same guard used throughout.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;        
        try {
            // If wrapping throws, the error is printed and context stays null. The remote call below
            // still goes ahead, with null as the context argument.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start of the timed section for this modify.
        long time = System.currentTimeMillis();
        try {
            // Three-part call: searchKey and searchVal locate the role, role carries the new
            // values, and the wrapped context comes last.
            return roleManager.modifyx(searchKey, searchVal, role, context);
        } catch (EJBException ex) {
            // Only RuntimeException causes are unwrapped; anything else keeps the EJBException
            // wrapper.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
            } else {
                throw ex;
            }
        } finally {
            // Local name differs from other methods, but it is the same named clientperf logger.
            Logger clientPerfLogger =
                Logger.getLogger("oracle.iam.clientperf");
            
            if (clientPerfLogger.isLoggable(Level.FINE)) {
                
                // The Exception exists only to capture a stack trace; it is never thrown.
                Exception exception = new Exception();
                StackTraceElement[] stacktrace =
                    exception.getStackTrace();
                StackTraceElement uiStack = null;
                int l;
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    // Matching on '.ui.' with both dots avoids hits on packages that merely start
                    // with ui, such as a.uikit.
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // The elapsed value is computed at log time, after the scan, and boxed explicitly.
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
     * Applies one Role's values through the set-based modifyx overload. The set and the role are
     * forwarded unchanged.
     */
    @Override
    public RoleManagerResult modify(Set searchCriteria, Role role) 
                            throws ValidationFailedException, 
                            AccessDeniedException, RoleModifyException, 
                            NoSuchRoleException {
        // Context guard; it runs before the wrap so the wrap always has something to work on.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        // Null until wrapping succeeds; the remote call is made either way.
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start mark for the modify timing.
        long  time = System.currentTimeMillis();
        try {
            // Set, role and wrapped context go to modifyx in that order.
            return roleManager.modifyx(searchCriteria, role, context);
        } catch (EJBException ex) {
            // Unwraps a RuntimeException cause; a checked cause keeps the wrapper.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // The loop stops at the first UI frame or at the end of the trace, whichever comes
                // first.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged under 'modify'.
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
     * Revokes the grants of the roles in roleKeys from accountId in one remote call.
     */
    @Override
    public RoleManagerResult revokeRoleGrant(String accountId, Set roleKeys) 
                            throws ValidationFailedException, 
                            AccessDeniedException, RoleGrantRevokeException {
        // Revocation carries the caller's context like every other operation.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts here, after the context work.
        long time = System.currentTimeMillis();
        try {
            // accountId and roleKeys are forwarded as given; the empty-set case is left to
            // revokeRoleGrantx.
            return roleManager.revokeRoleGrantx(accountId, roleKeys, context);
        } catch (EJBException ex) {
            // The caller sees the remote runtime failure itself rather than the container wrapper.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // Walks from this method outward until a UI class appears.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged as 'revokeRoleGrant', shared with the other two revokeRoleGrant
                // overloads.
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
     * Same revocation with an extra admin flag, forwarded before the wrapped context.
     */
    @Override
    public RoleManagerResult revokeRoleGrant(String accountId, 
                                             Set roleKeys, boolean admin) throws ValidationFailedException, 
                                             AccessDeniedException, 
                                             RoleGrantRevokeException {
        
        // The admin flag does not affect the context handling; the guard runs the same way.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start mark for the revocation timing.
        long time = System.currentTimeMillis();
        try {
            // admin sits between roleKeys and the wrapped context in the remote argument list.
            return roleManager.revokeRoleGrantx(accountId, roleKeys, admin, 
                                                context);
        } catch (EJBException ex) {
            // RuntimeException causes come back unwrapped, others stay inside the EJBException.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // The scan's second condition ends it as soon as uiStack is set.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Same 'revokeRoleGrant' label as the plain form, so the admin variant is not
                // distinguished in the log.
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
     * Revocation addressed by search key and value for the user and by roleKey with
     * roleSearchField for the role. It declares NoSuchUserException, NoSuchRoleException and
     * SearchKeyNotUniqueException for failures in those lookups.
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
        
        // The guard precedes everything, including the wrap, because wrapContext needs a current
        // context.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The time covers the remote lookups and the revocation together.
        long time = System.currentTimeMillis();
        try {
            // Four lookup values plus the wrapped context, in the declared order.
            return roleManager.revokeRoleGrantx(searchKey, searchValue, 
                                                roleKey, roleSearchField, 
                                                context);
        } catch (EJBException ex) {
            // Keeps the remote runtime exception type visible to the caller.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // Frame scan from innermost to outermost.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged under 'revokeRoleGrant'.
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
     * Lists the role memberships of key; addAttrs is forwarded as the remote method's flag.
     */
    @Override
    public List getUserMemberships(String key, boolean addAttrs) throws AccessDeniedException, 
                                                    UserMembershipException {
        // Membership reads also run under a client context.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start of the timed section.
        long time = System.currentTimeMillis();
        
        try {
            // The returned List is passed through unchanged.
            return roleManager.getUserMembershipsx(key, addAttrs, context);
        } catch (EJBException ex) {
            // An unchecked remote failure is rethrown as itself.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // The first UI frame found is the one logged.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Label 'getUserMemberships', shared with the five-argument overload.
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
     * Membership listing with search criteria, the attributes to return and an options map; all
     * five inputs go to the remote call.
     */
    @Override
    public List getUserMemberships(String accountId, 
                                   SearchCriteria searchCriteria, 
                                   Set retAttrs, Map options, 
                                   boolean addAttrs) throws AccessDeniedException, 
                                   UserMembershipException {
        // Same context guard.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Mark taken immediately before the remote call.
        long time = System.currentTimeMillis();
        try {
            // accountId, searchCriteria, retAttrs, options and addAttrs keep their order, followed
            // by the wrapped context.
            return roleManager.getUserMembershipsx(accountId, searchCriteria, 
                                                   retAttrs, options, 
                                                   addAttrs, context);
        } catch (EJBException ex) {
            // Unwraps a RuntimeException cause only.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // Stops at the first class whose name contains '.ui.'.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged as 'getUserMemberships'.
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
     * Asks whether roleKey is granted to accountId. The effective flag is passed to
     * isRoleGrantedx, which decides what it includes.
     */
    @Override
    public boolean isRoleGranted(String accountId, String roleKey, 
                                 boolean effective) throws AccessDeniedException, 
                                 UserMembershipException {
        // Context guard ahead of the wrap.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Start of the timed check.
        long time = System.currentTimeMillis();
        try {
            // The boolean result goes back to the caller as received.
            return roleManager.isRoleGrantedx(accountId, roleKey, effective, 
                                              context);
        } catch (EJBException ex) {
            // A runtime failure in the check surfaces directly instead of being read as false.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // Scan for the nearest UI caller.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged as 'isRoleGranted'.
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
     * Asks whether a grant of roleKey to accountId is pending; the answer comes from
     * isPendingRoleGrantx.
     */
    @Override
    public boolean isPendingRoleGrant(String accountId, 
                                      String roleKey) throws AccessDeniedException, 
                                      UserMembershipException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts here.
        long time = System.currentTimeMillis();
        try {
            // Two keys and the wrapped context are forwarded.
            return roleManager.isPendingRoleGrantx(accountId, roleKey, context);
        } catch (EJBException ex) {
            // Unwraps unchecked causes.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // The loop ends at the first UI frame.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged as 'isPendingRoleGrant'.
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
     * Lists memberships of accountId as computed by getUnassignedUserMembershipsx, filtered by
     * searchCriteria and limited to roleAttrs.
     */
    @Override
    public List getUnassignedUserMemberships(String accountId, 
                                             SearchCriteria searchCriteria, 
                                             Set roleAttrs, 
                                             Map options) throws AccessDeniedException, 
                                             UserMembershipException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Start mark for this lookup.
        long time = System.currentTimeMillis();
        try {
            // The four inputs and the wrapped context go to the remote method in declared order.
            return roleManager.getUnassignedUserMembershipsx(accountId, searchCriteria, 
                                                             roleAttrs, options, 
                                                             context);
        } catch (EJBException ex) {
            // Unchecked causes are rethrown bare.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // Walks the captured trace outward from this delegate.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged as 'getUnassignedUserMemberships'.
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
     * Submits a delete as a request rather than deleting directly, and returns the String that
     * deleteRequestx produces.
     */
    @Override
    public String deleteRequest(String requesterId, Object roleId) throws SearchKeyNotUniqueException, 
                                ValidationFailedException, 
                                AccessDeniedException, RoleDeleteException, 
                                NoSuchRoleException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start mark for the request submission.
        long time = System.currentTimeMillis();
        try {
            // requesterId and roleId are forwarded with the wrapped context.
            return roleManager.deleteRequestx(requesterId, roleId, context);
        } catch (EJBException ex) {
            // Runtime failures surface as themselves.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // Scan for the nearest UI frame.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged as 'deleteRequest', the label shared by all six deleteRequest overloads.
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
     * Same request with an extra boolean, forwarded to the three-value deleteRequestx.
     */
    @Override
    public String deleteRequest(String requesterId, Object roleKey, 
                                boolean reason) throws SearchKeyNotUniqueException, 
                                ValidationFailedException, 
                                AccessDeniedException, RoleDeleteException, 
                                NoSuchRoleException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null){
            ClientContextSetter.setClientContext();
        }
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Start mark.
        long time = System.currentTimeMillis();
        try {
            // The boolean sits between roleKey and the wrapped context.
            return roleManager.deleteRequestx(requesterId, roleKey, reason, 
                                              context);
        } catch (EJBException ex) {
            // Unwraps unchecked causes only.
            if (ex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ex.getCause();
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
                // First UI frame wins.
                for (l = 0;
                     l < stacktrace.length && uiStack == null; l++) {
                    if (stacktrace[l].getClassName().contains(".ui.")) {
                        uiStack = stacktrace[l];
                    }
                }
                
                
                // Logged as 'deleteRequest'.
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
    * Request-based delete for a single roleKey; the result String comes from the one-key
    * deleteRequestx.
    */
   @Override
   public String deleteRequest(String roleKey) throws ValidationFailedException,
      AccessDeniedException, RoleDeleteException, NoSuchRoleException
   {
      // Context guard written in block style; behaviour matches the other methods.
      if(ContextManager.getContext() == null)
      {
        ClientContextSetter.setClientContext();
      }
      // Holds the wrapped context; it stays null if wrapping throws.
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark for the request.
      long time = System.currentTimeMillis();
      try
      {
         // roleKey plus the wrapped context.
         return(roleManager.deleteRequestx(roleKey, mcid));
      }
      catch(EJBException ex)
      {
         // Without braces, each branch is a single throw; one of them always leaves the method.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        // Only this logger's FINE level gates the block below.
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          // The Exception is created inline only to read its stack trace.
          StackTraceElement[] ste = (new Exception()).getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // A while loop with the same stop rule as the for loops elsewhere: advance i until a
          // '.ui.' class is found or the trace ends.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            // The increment runs after the check, so the frame at index i is examined before
            // moving on.
            ++i;
          }
          // The elapsed time is autoboxed here rather than built with new Long; the logged value
          // is the same.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"deleteRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Request-based delete for attributeValue, with cascadeToUsers forwarded as the flag.
    */
   @Override
   public String deleteRequest(String attributeValue, boolean cascadeToUsers)
      throws ValidationFailedException, AccessDeniedException, RoleDeleteException,
      NoSuchRoleException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
        ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // attributeValue, cascadeToUsers, then the wrapped context.
         return(roleManager.deleteRequestx(attributeValue, cascadeToUsers, mcid));
      }
      catch(EJBException ex)
      {
         // A runtime cause is rethrown as itself.
         if(ex.getCause() instanceof RuntimeException)
           throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          // Exception used only to capture the current stack.
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Stops at the first UI frame or the end of the trace.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'deleteRequest'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"deleteRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Request-based delete for every key in roleKeys in one call.
    */
   @Override
   public String deleteRequest(Set roleKeys) throws ValidationFailedException,
      AccessDeniedException, RoleDeleteException, NoSuchRoleException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
        ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // The set is forwarded unchanged with the wrapped context.
         return(roleManager.deleteRequestx(roleKeys, mcid));
      }
      catch(EJBException ex)
      {
         // Unwraps unchecked causes.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Scan from innermost outward.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }

          // Logged as 'deleteRequest'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"deleteRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Set-based request delete with the cascadeToUsers flag.
    */
   @Override
   public String deleteRequest(Set roleKeys, boolean cascadeToUsers)
      throws ValidationFailedException, AccessDeniedException, RoleDeleteException,
      NoSuchRoleException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // Set, flag and wrapped context in that order.
         return(roleManager.deleteRequestx(roleKeys, cascadeToUsers, mcid));
      }
      catch(EJBException ex)
      {
         // Unchecked causes are rethrown bare.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // First UI frame is kept.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'deleteRequest'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"deleteRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Submits the changes in role as a request and returns the String from modifyRequestx.
    */
   @Override
   public String modifyRequest(Role role) throws ValidationFailedException,
      AccessDeniedException, RoleModifyException, NoSuchRoleException
   {
     // Guard before wrapping.
     if(ContextManager.getContext() == null)
     {
       ClientContextSetter.setClientContext();
     }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // role and the wrapped context are forwarded.
         return(roleManager.modifyRequestx(role, mcid));
      }
      catch(EJBException ex)
      {
         // Unwraps unchecked causes.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Frame scan for the nearest UI caller.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'modifyRequest', shared by the three modifyRequest overloads.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"modifyRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Request-based modify of the role located by attributeName and attributeValue.
    * SearchKeyNotUniqueException covers a pair matching several roles.
    */
   @Override
   public String modifyRequest(String attributeName, Object attributeValue, Role role)
      throws ValidationFailedException, AccessDeniedException, RoleModifyException,
      NoSuchRoleException, SearchKeyNotUniqueException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // Lookup pair, new values, then the wrapped context.
         return(roleManager.modifyRequestx(attributeName, attributeValue, role, mcid));
      }
      catch(EJBException ex)
      {
         // Unchecked causes surface as themselves.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Stops at the first UI frame.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'modifyRequest'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"modifyRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Request-based modify that applies role to the roles in roleKeys.
    */
   @Override
   public String modifyRequest(Set roleKeys, Role role) throws ValidationFailedException,
      AccessDeniedException, RoleModifyException, NoSuchRoleException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // Set, role and wrapped context in order.
         return(roleManager.modifyRequestx(roleKeys, role, mcid));
      }
      catch(EJBException ex)
      {
         // Unwraps unchecked causes.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Scan outward from this delegate.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'modifyRequest'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"modifyRequest", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }
   
   /**
    * Lists the direct parents of roleKey, shaped by searchFlags and attrs, as returned by
    * getDirectRoleParentsx.
    */
   @Override
   public List getDirectRoleParents(String roleKey, Set searchFlags, Map attrs)
      throws AccessDeniedException, RoleMemberException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // All three inputs go through unchanged, followed by the wrapped context.
         return(roleManager.getDirectRoleParentsx(roleKey, searchFlags, attrs, mcid));
      }
      catch(EJBException ex)
      {
         // Unchecked causes are rethrown bare.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // First UI frame wins.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'getDirectRoleParents'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"getDirectRoleParents", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Removes the parent–child link between two roles given by key.
    */
   @Override
   public RoleManagerResult removeRoleRelationship(String parentRoleKey,
                                                    String childRoleKey)
      throws ValidationFailedException, AccessDeniedException,
      RoleRelationshipRemoveException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // Parent key first, then child key; swapping them asks the remote side about the reverse
         // link.
         return(roleManager.removeRoleRelationshipx(parentRoleKey, childRoleKey, mcid));
      }
      catch(EJBException ex)
      {
         // Unwraps unchecked causes.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Scan for the nearest UI frame.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'removeRoleRelationship', shared with the four-argument form.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"removeRoleRelationship", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Removes a link between two roles, each located by an attribute and value pair.
    * SearchKeyNotUniqueException and NoSuchRoleException cover failed lookups.
    */
   @Override
   public RoleManagerResult removeRoleRelationship(String parentAttribute,
                                                    Object parentValue,
                                                    String childAttribute,
                                                    Object childValue)
      throws ValidationFailedException, AccessDeniedException,
      RoleRelationshipRemoveException, SearchKeyNotUniqueException,
      NoSuchRoleException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // Parent pair, child pair, then the wrapped context.
         return(roleManager.removeRoleRelationshipx(parentAttribute, parentValue, childAttribute,
                                                    childValue, mcid));
      }
      catch(EJBException ex)
      {
         // Unchecked causes surface directly.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Stops at the first UI frame.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'removeRoleRelationship'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"removeRoleRelationship", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Lists the direct children of roleKey, the counterpart of getDirectRoleParents with the same
    * argument shape.
    */
   @Override
   public List getDirectRoleChildren(String roleKey, Set searchFlags, Map attrs)
      throws AccessDeniedException, RoleMemberException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // roleKey, searchFlags and attrs go through unchanged.
         return(roleManager.getDirectRoleChildrenx(roleKey, searchFlags, attrs, mcid));
      }
      catch(EJBException ex)
      {
         // Unwraps unchecked causes.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Frame scan from innermost outward.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'getDirectRoleChildren'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"getDirectRoleChildren", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Lists the parents of roleKey; includeIndirectRelationships is passed to getRoleParentsx,
    * which decides whether parents beyond the first level are included.
    */
   @Override
   public List getRoleParents(String roleKey, boolean includeIndirectRelationships)
      throws AccessDeniedException, RoleMemberException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark; with indirect parents requested, the remote work and the logged time may grow.
      long time = System.currentTimeMillis();
      try
      {
         // Key, flag and wrapped context.
         return(roleManager.getRoleParentsx(roleKey, includeIndirectRelationships, mcid));
      }
      catch(EJBException ex)
      {
         // Unchecked causes are rethrown bare.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // First UI frame is kept.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'getRoleParents'.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"getRoleParents", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

   /**
    * Links childRoleKey under parentRoleKey in one remote call.
    */
   @Override
   public RoleManagerResult addRoleRelationship(String parentRoleKey,
                                                 String childRoleKey)
      throws ValidationFailedException, AccessDeniedException,
      RoleRelationshipException
   {
      // Guard before wrapping.
      if(ContextManager.getContext() == null)
      {
          ClientContextSetter.setClientContext();
      }
      String mcid = null;
      try
      {
        mcid = ContextManager.wrapContext();
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      // Start mark.
      long time = System.currentTimeMillis();
      try
      {
         // Parent first, child second, as in removeRoleRelationship.
         return(roleManager.addRoleRelationshipx(parentRoleKey, childRoleKey, mcid));
      }
      catch(EJBException ex)
      {
         // Unwraps unchecked causes.
         if(ex.getCause() instanceof RuntimeException)
            throw ((RuntimeException) ex.getCause());
         else
            throw (ex);
      }
      finally
      {
        Logger logger = Logger.getLogger("oracle.iam.clientperf");
        if (logger.isLoggable(Level.FINE))
        {
          Exception e = new Exception();
          StackTraceElement[] ste = e.getStackTrace();
          StackTraceElement cls = null;
          int i = 0;
          // Scan for the nearest UI frame.
          while ((i < ste.length) && (cls == null))
          {
            if (ste[i].getClassName().contains(".ui."))
            {
               cls = ste[i];
            }
            ++i;
          }
          // Logged as 'addRoleRelationship', shared with the four-argument overload.
          logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                     new Object[]{"addRoleRelationship", "roleManager",
                                  cls == null ? "NON-UI Class" : cls.getClassName(),
                                  cls == null ? "NON-UI Method" : cls.getMethodName(),
                                  (System.currentTimeMillis() - time)});
        }
      }
   }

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
		// Context guard for the lookup-based link.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		// Holds the serialized client context; null if wrapping fails.
		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// Each role is described by a key and property name pair; all four values and the
			// context string go to addRoleRelationshipx.
			return roleManager.addRoleRelationshipx(parentRoleKey,parentRolePropertyName,childRoleKey,childRolePropertyName,serializedClientContext);
		} catch (EJBException e) {
			if (e.getCause() instanceof RuntimeException) {
				// The cause is cast into a local first; throwing it behaves exactly like the
				// one-line rethrow used elsewhere.
				RuntimeException t = (RuntimeException)e.getCause();
				throw t;
			} else {
				// Any other cause, or none, leaves the EJBException as thrown.
				throw e;
			}
		} finally {

			// Named clientperf logger, gated at FINE.
			Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
			if (perfLogger.isLoggable(Level.FINE)) {
				Exception ex = new Exception();
				StackTraceElement[] stackStrace = ex.getStackTrace();
				int i = 0;
				StackTraceElement stackTraceElement = null;
				// While loop stopping at the first '.ui.' class or the end of the trace.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					// i moves on only after the current frame is checked.
					i++;
				}
				// Logged as 'addRoleRelationship'; the elapsed time is autoboxed.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// roleKeyIsPrimaryKey tells the remote side how to read roleKey; it is passed through
			// as given.
			return roleManager.getRoleMembersx(roleKey,roleKeyIsPrimaryKey,serializedClientContext);
		} catch (EJBException e) {
			// Unwraps unchecked causes.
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
				// Stops at the first UI frame.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'getRoleMembers', shared with the five-argument overload.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// All five inputs keep their order, followed by the context string.
			return roleManager.getRoleMembersx(roleKey,searchCriteria,attributesToReturn,queryAttributes,roleKeyIsPrimaryKey,serializedClientContext);
		} catch (EJBException e) {
			// Unchecked causes surface as themselves.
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
				// First UI frame wins.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'getRoleMembers'.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark; preview cost depends on the rule being evaluated remotely.
		long time = System.currentTimeMillis();
		try {
			// searchRule is evaluated remotely; the delegate only forwards it with the attribute
			// and query maps.
			return roleManager.previewDynamicUserMembershipx(roleKey,searchRule,attributesToReturn,queryAttributes,serializedClientContext);
		} catch (EJBException e) {
			// Unwraps unchecked causes.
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
				// Scan for the nearest UI frame.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'previewDynamicUserMembership'.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// Two role keys, the attributes to return and the context string.
			return roleManager.getRoleGrantDetailsx(parentRoleKey,childRoleKey,attributesToReturn,serializedClientContext);
		} catch (EJBException e) {
			// Unchecked causes are rethrown bare.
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
				// Stops at the first UI frame.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'getRoleGrantDetails', shared with the five-argument overload.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// Parent pair, child pair, attributes, then the context string.
			return roleManager.getRoleGrantDetailsx(parentRoleKey,parentRolePropertyName,childRoleKey,childRolePropertyName,attributesToReturn,serializedClientContext);
		} catch (EJBException e) {
			// Unwraps unchecked causes.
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
				// First UI frame is kept.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'getRoleGrantDetails'.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark; the remote side applies the rule and reports the counts in the result.
		long time = System.currentTimeMillis();
		try {
			// roleKey and searchRule are forwarded with the context string.
			return roleManager.setUserMembershipRulex(roleKey,searchRule,serializedClientContext);
		} catch (EJBException e) {
			// Unchecked causes surface directly.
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
				// Scan outward from this delegate.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'setUserMembershipRule', shared with the three-argument overload.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// orchestrateRemove goes between the rule and the context string.
			return roleManager.setUserMembershipRulex(roleKey,searchRule,orchestrateRemove,serializedClientContext);
		} catch (EJBException e) {
			// Unwraps unchecked causes.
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
				// Stops at the first UI frame.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'setUserMembershipRule'; the flag value is not recorded.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// A null result from the remote side is returned as null; nothing here substitutes a
			// default.
			return roleManager.getUserMembershipRulex(roleKey,serializedClientContext);
		} catch (EJBException e) {
			// Unchecked causes are rethrown bare.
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
				// First UI frame wins.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'getUserMembershipRule'.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// Argument order matters: includeRoleKey is tested as the parent of excludeRoleKey.
			return roleManager.isRoleParentx(includeRoleKey,excludeRoleKey,roleKeyIsPrimaryKey,serializedClientContext);
		} catch (EJBException e) {
			// Unwraps unchecked causes.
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
				// Scan for the nearest UI frame.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'isRoleParent'.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// Same argument shape as the three-argument getRoleGrantDetails, but sent to
			// getRoleRelationshipDetailsx.
			return roleManager.getRoleRelationshipDetailsx(parentRoleKey,childRoleKey,attributesToReturn,serializedClientContext);
		} catch (EJBException e) {
			// Unchecked causes surface as themselves.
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
				// Stops at the first UI frame.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'getRoleRelationshipDetails', shared with the five-argument overload.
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
		// Guard before wrapping.
		if (ContextManager.getContext() == null)
			ClientContextSetter.setClientContext();

		String serializedClientContext = null;
		try {
			serializedClientContext = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Start mark.
		long time = System.currentTimeMillis();
		try {
			// Parent pair, child pair, attributes, then the context string.
			return roleManager.getRoleRelationshipDetailsx(parentRoleKey,parentRolePropertyName,childRoleKey,childRolePropertyName,attributesToReturn,serializedClientContext);
		} catch (EJBException e) {
			// Unwraps unchecked causes.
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
				// First UI frame is kept.
				while(i < stackStrace.length && stackTraceElement == null) {
					if (stackStrace[i].getClassName().contains(".ui."))
						stackTraceElement = stackStrace[i];
					i++;
				}
				// Logged as 'getRoleRelationshipDetails'.
				perfLogger.log(Level.FINE,"[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {"getRoleRelationshipDetails", "roleManager", stackTraceElement!=null?stackTraceElement.getClassName():"NON-UI Class", stackTraceElement!=null?stackTraceElement.getMethodName():"NON-UI Method", (System.currentTimeMillis() - time)});
			}
		}
	}

    /**
     * revokes role grants to the user.
     *
     * @param key      - user key
     * @param roleKeys - Set of roleKeys
     * @return RoleManagerResult
     * @throws AccessDeniedException
     * @throws ValidationFailedException
     * @throws RoleGrantRevokeException
     */
    public RoleManagerResult revokeRoleGrants(String key, Set roleKeys) throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException {

        // Holds the remote result between the call and the return.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Serialized context; stays null if wrapping throws.
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Both marks start at 0. startTime is overwritten at once, and endTime is set only inside
        // the logging branch, so TIME is endTime - startTime, for example 5300 - 5000 = 300.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // User key and role key set go to revokeRoleGrantsx with the context string.
            roleManagerResult = this.roleManager.revokeRoleGrantsx(key, roleKeys, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Unwraps a RuntimeException cause; otherwise the following throw rethrows the
            // wrapper.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // endTime is read before the stack walk, so here the walk's cost is left out of
                // the logged time.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // Scan from innermost to outermost frame, stopping at the first UI class.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'revokeRoleGrants'.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"revokeRoleGrants", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

    /**
     * Creates the role through createWithIntentAnyx, with the same shape as create(Role).
     */
    public RoleManagerResult createWithIntentAny(Role role) throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException {

        // Holds the result from the remote create.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Marks start at 0; endTime is set only when logging.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // Role and context string are forwarded.
            roleManagerResult = this.roleManager.createWithIntentAnyx(role, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Unchecked causes surface directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark taken before the stack walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // Stops at the first UI frame.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'createWithIntentAny'.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"createWithIntentAny", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

        /**
         * Submits a role creation as a request and returns the String from createRequestx.
         */
        public String createRequest(Role role) throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException {

            // Holds the returned String between the call and the return.
            String requestId = null;
            // Guard before wrapping.
            if (ContextManager.getContext() == null) {
                ClientContextSetter.setClientContext();
            }
            String serializedCtx = null;
            try {
                serializedCtx = ContextManager.wrapContext();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // endTime is written only inside the logging branch.
            long startTime = 0, endTime = 0;
            startTime = System.currentTimeMillis();
            try {
                // Role and context string are forwarded.
                requestId = this.roleManager.createRequestx(role, serializedCtx);
                return requestId;

            } catch (EJBException e) {
                // Unwraps unchecked causes.
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw e;
            } finally {
                Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
                if (perfLogger.isLoggable(Level.FINE)) {
                    // End mark before the walk, so the walk is not timed.
                    endTime = System.currentTimeMillis();

                    StackTraceElement lastUIElement = null;
                    StackTraceElement[] stackTrace = new Exception().getStackTrace();
                    // First UI frame wins.
                    for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                        if (stackTrace[i].getClassName().contains(".ui.")) {
                            lastUIElement = stackTrace[i];
                        }
                    }
                    // Logged as 'createRequest'.
                    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"createRequest", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
                }
            }
        }

    /**
     * Modifies the role through modifyWithIntentAnyx.
     */
    public RoleManagerResult modifyWithIntentAny(Role role) throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException {

        // Holds the remote result.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing marks; endTime is set only when FINE is on.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // Role and context string are forwarded.
            roleManagerResult = this.roleManager.modifyWithIntentAnyx(role, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Brace-less form of the same unwrap rule.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark before the stack walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // Stops at the first '.ui.' class.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui."))
                        lastUIElement = stackTrace[i];
                }
                // Logged as 'modifyWithIntentAny'.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"modifyWithIntentAny", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

    /**
     * Deletes roleKey through deleteWithIntentAnyx.
     */
    public RoleManagerResult deleteWithIntentAny(String roleKey) throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException {

        // Holds the remote result.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing marks as in the other intent methods.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // Key and context string are forwarded.
            roleManagerResult = this.roleManager.deleteWithIntentAnyx(roleKey, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Unchecked causes are rethrown bare.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark before the walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // Scan for the nearest UI frame.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'deleteWithIntentAny', shared with the two-argument overload.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"deleteWithIntentAny", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }


    /**
     * Same delete with a boolean forwarded between roleKey and the context string.
     */
    public RoleManagerResult deleteWithIntentAny(String roleKey, boolean intent) throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException {

        // Holds the remote result.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing marks; endTime is set only inside the logging branch.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // roleKey, intent and context string, in that order.
            roleManagerResult = this.roleManager.deleteWithIntentAnyx(roleKey, intent, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark before the stack walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // First UI frame is kept.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'deleteWithIntentAny'; the intent value is not recorded.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"deleteWithIntentAny", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }



    /**
     * Returns the list that getSimilarRolesx computes for the given Role.
     */
    public List getSimilarRoles(Role role) throws RoleManagerException, AccessDeniedException {
        // Holds the returned list.
        List list = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing marks; endTime is written only when logging.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();

        try {
            // Role and context string are forwarded; the list comes back as is.
            list = this.roleManager.getSimilarRolesx(role, serializedCtx);
            return list;
        } catch (EJBException e) {
            // Unchecked causes surface as themselves.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark before the walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // Stops at the first UI frame.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'getSimilarRoles'.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"getSimilarRoles", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }


    /**
     * grant role to the user.
     *
     * @param key      - user key
     * @param roleKeys - Set of roleKeys
     * @return RoleManagerResult
     * @throws AccessDeniedException
     * @throws ValidationFailedException
     * @throws RoleGrantException
     */
    public RoleManagerResult grantRole(String key, Set roleKeys) throws ValidationFailedException, AccessDeniedException, RoleGrantException {
        // Holds the remote grant result.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing marks; endTime is set only when FINE is on.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // User key and role key set go to grantRolex.
            roleManagerResult = this.roleManager.grantRolex(key, roleKeys, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark before the stack walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // Scan for the nearest UI frame.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'grantRole', the label shared by all seven grantRole overloads.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

    /**
     * Grant with an extra boolean forwarded to the four-argument grantRolex.
     */
    public RoleManagerResult grantRole(String key, Set roleKeys, boolean intent) throws ValidationFailedException, AccessDeniedException, RoleGrantException {
        // Holds the remote result.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing marks.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // key, roleKeys, intent, then the context string.
            roleManagerResult = this.roleManager.grantRolex(key, roleKeys, intent, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Unchecked causes are rethrown bare.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark before the walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // First UI frame wins.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'grantRole'; the intent value is not recorded.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

    /**
     * Grant addressed by lookup values; the extra exceptions cover failed or ambiguous lookups of
     * the user or role.
     */
    public RoleManagerResult grantRole(String loginUserId, Object userKey, String userKeyAttribute, Object attrValue) throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException {
        // Holds the remote result.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing marks.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // The four lookup values keep their order, followed by the context string.
            roleManagerResult = this.roleManager.grantRolex(loginUserId, userKey, userKeyAttribute, attrValue, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark before the stack walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // Stops at the first UI frame.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'grantRole'.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }


    /**
     * Same lookup-based grant with an additionalProperties map forwarded before the context
     * string.
     */
    public RoleManagerResult grantRole(String loginUserId, Object userKey, String userKeyAttribute, Object attrValue, Map additionalProperties) throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException {
        // Holds the remote result.
        RoleManagerResult roleManagerResult = null;
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Timing marks.
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // Five inputs plus the context string.
            roleManagerResult = this.roleManager.grantRolex(loginUserId, userKey, userKeyAttribute, attrValue, additionalProperties, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Unchecked causes surface directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // End mark before the walk.
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // Scan for the nearest UI frame.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Logged as 'grantRole'.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

        /**
         * Grant of roleKeys to loginId with an additionalAttributes map.
         */
        public RoleManagerResult grantRole(String loginId, Set roleKeys, Map additionalAttributes) throws ValidationFailedException, AccessDeniedException, RoleGrantException {
            // Holds the remote result.
            RoleManagerResult result = null;
            // Guard before wrapping.
            if (ContextManager.getContext() == null) {
                ClientContextSetter.setClientContext();
            }
            String serializedCtx = null;
            try {
                serializedCtx = ContextManager.wrapContext();
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Timing marks.
            long startTime = 0, endTime = 0;
            startTime = System.currentTimeMillis();
            try {
                // loginId, roleKeys, the map and the context string.
                result = this.roleManager.grantRolex(loginId, roleKeys, additionalAttributes, serializedCtx);
                return result;

            } catch (EJBException e) {
                // Unwraps unchecked causes.
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw e;
            } finally {
                Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
                if (perfLogger.isLoggable(Level.FINE)) {
                    // End mark before the stack walk.
                    endTime = System.currentTimeMillis();

                    StackTraceElement lastUIElement = null;
                    StackTraceElement[] stackTrace = new Exception().getStackTrace();
                    // First UI frame is kept.
                    for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                        if (stackTrace[i].getClassName().contains(".ui.")) {
                            lastUIElement = stackTrace[i];
                        }
                    }
                    // Logged as 'grantRole'.
                    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
                }
            }
        }

   /**
    * Grants roleKey to the users in userKeys together with organizationKeys, all passed as Lists.
    */
   @Override
   public RoleManagerResult grantRole(java.lang.String roleKey,
                                      java.util.List userKeys,
                                      java.util.List organizationKeys) throws ValidationFailedException,
                                                                              AccessDeniedException,
                                                                              RoleGrantException {
      // Single-line form of the context guard.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      // Context string; null if wrapping fails.
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      // Assigned only on success; the return after the finally block is reached only when no
      // exception escaped.
      RoleManagerResult res = null;

      try {
         // Both lists go through unchanged.
         res =  roleManager.grantRolex(roleKey, userKeys, organizationKeys, clientContextString);
      }
      catch (EJBException e) {
         // Unwraps unchecked causes; the else rethrows the wrapper.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             // Stack captured with the innermost frame at index 0.
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // Stops at the first UI class or the end of the trace.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRole', timed after the stack walk.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
      // Returned after the log entry is written.
      return res;
   }
   /**
    * Grant to a Set of users with an organization reference map and a needApproval flag.
    */
   @Override
   public RoleManagerResult grantRole(java.lang.String roleKey,java.util.Set  userKeys,java.util.Map organizationRefMap,
                                     boolean needApproval)
                           throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      // Set only on success.
      RoleManagerResult res=null;

      try {
         // roleKey, userKeys, the map, needApproval, then the context string.
         res= roleManager.grantRolex(roleKey, userKeys, organizationRefMap, needApproval, clientContextString);
      }
      catch (EJBException e) {
         // Unchecked causes surface directly.
         if (e.getCause() instanceof RuntimeException){
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // First UI frame wins.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRole'.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
      // Returned once the finally block has run.
      return res;
   }

   /**
    * Submits a grant of roleKey to userKeys as a request and returns the String from
    * grantRoleRequestx.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.util.Set userKeys)
      throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();

      try {
         // Key, set and context string.
         return roleManager.grantRoleRequestx(roleKey, userKeys, clientContextString);
      }
      catch (EJBException e) {
         // Unwraps unchecked causes.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // Scan for the nearest UI frame.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRoleRequest', shared by the five grantRoleRequest overloads.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                          new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Request form addressed by reference objects; lookup failures appear as the declared search
    * and no-such exceptions.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.lang.Object organizationRef,java.lang.String userKey,
          java.lang.Object organizationAdminRef)
                                  throws ValidationFailedException,AccessDeniedException,RoleGrantException,
                                         SearchKeyNotUniqueException,NoSuchRoleException,NoSuchUserException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      try {
         // Four values in order, then the context string.
         return roleManager.grantRoleRequestx(roleKey, organizationRef, userKey, organizationAdminRef, clientContextString);
      }
      catch (EJBException e) {
         // Unchecked causes are rethrown bare.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // Stops at the first UI frame.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRoleRequest'.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Same as the four-value request form plus userAttrValueMap.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.lang.Object organizationRef,java.lang.String userKey,
                                   java.lang.Object organizationAdminRef,java.util.Map userAttrValueMap)
                                   throws ValidationFailedException,AccessDeniedException,RoleGrantException,
                                           SearchKeyNotUniqueException,NoSuchRoleException,NoSuchUserException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      try {
         // Five values and the context string.
         return roleManager.grantRoleRequestx(roleKey, organizationRef, userKey, organizationAdminRef,
                                      userAttrValueMap, clientContextString);
      }
      catch (EJBException e) {
         // Unwraps unchecked causes.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // First UI frame is kept.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRoleRequest'.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Request grant to a Set of users with an extra map, forwarded as given.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.util.Set userKeys,java.util.Map DAORoleEntitlementTableMap)
                                   throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      try {
         // roleKey, userKeys, the map and the context string.
         return roleManager.grantRoleRequestx(roleKey, userKeys, DAORoleEntitlementTableMap, clientContextString);
      }
      catch (EJBException e) {
         // Unchecked causes surface as themselves.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // Scan for the nearest UI frame.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRoleRequest'.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Request grant with users and organizations as Lists, the request counterpart of the
    * List-based grantRole.
    */
   @Override
   public String grantRoleRequest(java.lang.String roleKey,java.util.List userKeys,java.util.List organizationKeys)
                                   throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      try {
         // Both lists go through unchanged.
         return roleManager.grantRoleRequestx(roleKey, userKeys, organizationKeys, clientContextString);
      }
      catch (EJBException e) {
         // Unwraps unchecked causes.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // Stops at the first UI frame.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRoleRequest'.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoleRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Submits revocation of roleKey from userKeys as a request.
    */
   @Override
   public String revokeRoleGrantRequest(java.lang.String roleKey,java.util.Set userKeys)
                                        throws ValidationFailedException, AccessDeniedException,RoleGrantRevokeException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      try {
         // Key, set and context string.
         return roleManager.revokeRoleGrantRequestx(roleKey, userKeys, clientContextString);
      }
      catch (EJBException e) {
         // Unchecked causes are rethrown bare.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // First UI frame wins.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'revokeRoleGrantRequest', shared with the four-value overload.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"revokeRoleGrantRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Revocation request addressed by reference objects; lookup failures use the declared
    * exceptions.
    */
   @Override
   public String revokeRoleGrantRequest(java.lang.String roleKey, java.lang.Object organizationRef, java.lang.String userKey,
                                                  java.lang.Object organizationAdminRef)
                                                  throws ValidationFailedException,AccessDeniedException, RoleGrantRevokeException,
                                                         SearchKeyNotUniqueException,NoSuchRoleException,NoSuchUserException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      try {
         // Four values and the context string.
         return roleManager.revokeRoleGrantRequestx(roleKey, organizationRef, userKey, organizationAdminRef,
                                            clientContextString);
      }
      catch (EJBException e) {
         // Unwraps unchecked causes.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();
             int lengthST=stElems.length;

             StackTraceElement stElem=null;
             int index=0;

             // Scan for the nearest UI frame.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'revokeRoleGrantRequest'.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"revokeRoleGrantRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
   }

   /**
    * Grants the roles in roleKeys to userKey directly.
    */
   @Override
   public RoleManagerResult grantRoles(java.lang.String userKey, java.util.Set roleKeys)
      throws ValidationFailedException, AccessDeniedException, RoleGrantException  {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      // Set only on success.
      RoleManagerResult res=null;
      try {
         // userKey, roleKeys and the context string.
         res= roleManager.grantRolesx(userKey, roleKeys, clientContextString);
      }
      catch (EJBException e) {
         // Unchecked causes surface directly.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();

             int lengthST=stElems.length;
             StackTraceElement stElem=null;
             int index=0;

             // Stops at the first UI frame.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRoles', shared with the three-argument overload.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoles", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }

      // Returned after logging.
      return res;
   }
    /**
     * Direct grant with an entitlementValues map forwarded as given.
     */
    @Override
    public RoleManagerResult grantRoles(String userKey,
                                        Set roleKeys,
                                        Map entitlementValues)
      throws ValidationFailedException, AccessDeniedException, RoleGrantException  {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      // Set only on success.
      RoleManagerResult res=null;
      try {
         // Three inputs and the context string.
         res= roleManager.grantRolesx(userKey, roleKeys, entitlementValues, clientContextString);
      }
      catch (EJBException e) {
         // Unwraps unchecked causes.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the api
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();

             int lengthST=stElems.length;
             StackTraceElement stElem=null;
             int index=0;

             // First UI frame is kept.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }

            // Logged as 'grantRoles'.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRoles", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
      // Returned after the finally block.
      return res;
    }

    /**
     * Request form of grantRoles; returns the String from grantRolesRequestx.
     */
    @Override
    public String grantRolesRequest (java.lang.String userKey, java.util.Set roleKeys)
      throws ValidationFailedException, AccessDeniedException, RoleGrantException {
      // Guard before wrapping.
      if(ContextManager.getContext()==null) ClientContextSetter.setClientContext();
      String clientContextString=null;
      try {
         clientContextString=ContextManager.wrapContext();
      } catch (Exception e) {
         e.printStackTrace();
      }
      // Start mark.
      long starttime=System.currentTimeMillis();
      try {
         // userKey, roleKeys and the context string.
         return roleManager.grantRolesRequestx(userKey, roleKeys, clientContextString);
      }
      catch (EJBException e) {
         // Unchecked causes are rethrown bare.
         if (e.getCause() instanceof RuntimeException) {
             throw (RuntimeException)e.getCause();
         }
         else throw e;
      }
      finally {
          Logger logger=Logger.getLogger("oracle.iam.clientperf");
          if(logger.isLoggable(Level.FINE)) {
              // Find the first stack trace of UI class that invoked the API
             Exception e1=new Exception();
             StackTraceElement stElems[]=e1.getStackTrace();

             int lengthST=stElems.length;
             StackTraceElement stElem=null;
             int index=0;

             // Scan for the nearest UI frame.
             while(index < lengthST && stElem == null){
                 if( stElems[index].getClassName().contains(".ui.")) stElem=stElems[index];
                 index++;
             }
            // Logged as 'grantRolesRequest', shared with the three-argument overload.
            logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRolesRequest", "roleManager",
                                                                       (stElem!=null) ? stElem.getClassName() : "NON-UI Class",
                                                                       (stElem!=null) ? stElem.getMethodName() : "NON-UI Method",
                                                                       new Long(System.currentTimeMillis()-starttime)});
         }
      }
    }

    /**
     * Request form with an optionalInfo map forwarded as given.
     */
    @Override
    public String grantRolesRequest(String userKey, Set roleKeys, Map optionalInfo)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Context string; null if wrapping throws.
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // final start mark, read only when the elapsed time is computed.
        final long mark = System.currentTimeMillis();
        try {
            // Three inputs and the context string.
            return this.roleManager.grantRolesRequestx(userKey, roleKeys, optionalInfo, wctx);
        } catch (EJBException ejb) {
            // The cause is read once. A null cause fails the instanceof test, so the EJBException
            // itself is rethrown.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Reached for checked causes, Errors and a missing cause.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                // Trace captured with this delegate at index 0.
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Stops at the first UI class.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'grantRolesRequest'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"grantRolesRequest", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});
            }
        }
    }

    /**
     * Submits revocation of roleKeys from userKey as a request.
     */
    @Override
    public String revokeRoleGrantsRequest(String userKey, Set roleKeys)
            throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // userKey, roleKeys and the context string.
            return this.roleManager.revokeRoleGrantsRequestx(userKey, roleKeys, wctx);
        } catch (EJBException ejb) {
            // Same null-safe cause check as in grantRolesRequest.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Non-runtime or missing causes keep the wrapper.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // First UI frame wins.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'revokeRoleGrantsRequest'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"revokeRoleGrantsRequest", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Updates attributes on the grant of roleKey to userKey.
     */
    @Override
    public RoleManagerResult updateRoleGrant(String roleKey, String userKey, Map attributes)
            throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException, NoSuchRoleGrantException {

        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // Keys, the attributes map and the context string.
            return this.roleManager.updateRoleGrantx(roleKey, userKey, attributes, wctx);
        } catch (EJBException ejb) {
            // The cause is read into a local; null falls through to rethrowing the wrapper.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Rethrows the EJBException when the cause is not a RuntimeException.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Scan for the nearest UI frame.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'updateRoleGrant', shared with the five-argument overload.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"updateRoleGrant", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }

    }

    /**
     * Grant update where role and user are each located by an attribute and value pair.
     */
    @Override
    public RoleManagerResult updateRoleGrant(String roleAttributeName, Object roleAttributeValue, String userAttributeName, Object userAttributeValue, Map attributes)
            throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException,
            NoSuchRoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // Role pair, user pair, the attributes map and the context string.
            return this.roleManager.updateRoleGrantx(roleAttributeName, roleAttributeValue, userAttributeName, userAttributeValue, attributes, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Stops at the first UI frame.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'updateRoleGrant'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"updateRoleGrant", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }

    }

    /**
     * Lists members of roleKey as computed by getDynamicRoleMembersx.
     */
    @Override
    public List getDynamicRoleMembers(String roleKey)
            throws AccessDeniedException, RoleMemberException {

        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // roleKey and the context string.
            return this.roleManager.getDynamicRoleMembersx(roleKey, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // First UI frame is kept.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'getDynamicRoleMembers', shared with the three-argument overload.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDynamicRoleMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }

    }

    /**
     * Same listing with attribute names and flags forwarded as given.
     */
    @Override
    public List getDynamicRoleMembers(String roleKey, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // Key, attrNames, flags and the context string.
            return this.roleManager.getDynamicRoleMembersx(roleKey, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Scan for the nearest UI frame.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'getDynamicRoleMembers'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDynamicRoleMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Lists pending grants for userKey.
     */
    @Override
    public List getPendingUserGrants(String userKey, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // userKey, attrNames, flags and the context string.
            return this.roleManager.getPendingUserGrantsx(userKey, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Stops at the first UI frame.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'getPendingUserGrants'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getPendingUserGrants", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Pending user grants filtered further by criteria.
     */
    @Override
    public List getPendingUserGrantsWithSearchCriteria(String userKey, Set attrNames, Map flags, SearchCriteria criteria)

            throws AccessDeniedException, RoleMemberException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // criteria is passed after flags, then the context string.
            return this.roleManager.getPendingUserGrantsWithSearchCriteriax(
                    userKey, attrNames, flags, criteria, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // First UI frame wins.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged under its own label, 'getPendingUserGrantsWithSearchCriteria', separate
                // from getPendingUserGrants.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getPendingUserGrantsWithSearchCriteria", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Lists pending grants for roleKey, the role-side counterpart of getPendingUserGrants.
     */
    @Override
    public List getPendingRoleGrants(String roleKey, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {

        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // roleKey, attrNames, flags and the context string.
            return this.roleManager.getPendingRoleGrantsx(roleKey, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Scan for the nearest UI frame.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'getPendingRoleGrants'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getPendingRoleGrants", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Lists indirect members of roleKey as returned by getRoleIndirectMembersx.
     */
    @Override
    public List getRoleIndirectMembers(String roleKey, SearchCriteria searchCriteria, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // Key, criteria, attribute names, flags and the context string.
            return this.roleManager.getRoleIndirectMembersx(roleKey, searchCriteria, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Stops at the first UI frame.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'getRoleIndirectMembers'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getRoleIndirectMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Single-key form of the unassigned-members listing.
     */
    @Override
    public List getUnassignedRoleMembers(String roleKey)
            throws AccessDeniedException, RoleMemberException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // roleKey and the context string.
            return this.roleManager.getUnassignedRoleMembersx(roleKey, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // First UI frame is kept.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'getUnassignedRoleMembers', shared with the four-argument overload.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getUnassignedRoleMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Filtered form with criteria, attribute names and flags.
     */
    @Override
    public List getUnassignedRoleMembers(String roleKey, SearchCriteria searchCriteria, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {
        // Guard before wrapping.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Start mark.
        final long mark = System.currentTimeMillis();
        try {
            // Four inputs and the context string.
            return this.roleManager.getUnassignedRoleMembersx(roleKey, searchCriteria, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            // Null-safe cause check.
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            // Wrapper rethrown for other causes.
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Scan for the nearest UI frame.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logged as 'getUnassignedRoleMembers'.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getUnassignedRoleMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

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
		// The false default is always overwritten on success; on failure an exception leaves the
		// method instead of a value.
		boolean result = false;
		// Guard before wrapping.
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		// Context string; null if wrapping throws.
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
		try {
			// roleKey, userKey and the context string.
			result = this.roleManager.isRoleDynamicallyGrantedx(roleKey, userKey, context);
		} catch (javax.ejb.EJBException e) {
			// Unwraps unchecked causes.
			if (e.getCause() instanceof RuntimeException) {
				throw (RuntimeException)e.getCause();
			}
			// Other causes keep the EJBException wrapper.
			throw e;
		} finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
				// Throwable-typed local holding an Exception made only for its stack trace.
				Throwable t = new Exception();
				StackTraceElement[] temp = t.getStackTrace();
				StackTraceElement uiCallerMethod = null;
				// Stops at the first UI class.
				for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
					if(temp[i].getClassName().contains(".ui.")) {
						uiCallerMethod = temp[i];
					}
				}
				// Logged as 'isRoleDynamicallyGranted'.
				logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"isRoleDynamicallyGranted", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
			}
		}
		// Returned after logging.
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
        // Null until the remote call returns; a failure leaves by exception.
        List result = null;
		// Guard before wrapping.
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // Seven inputs in declared order, then the context string.
            result = this.roleManager.getUserRoleGrantsx(userKey, criteria, criterionProperties, sortAsc, includeGrantAttributes, excludeGrantAttributes, attributeEntityNames, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // First UI frame wins.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'getUserRoleGrants'.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"getUserRoleGrants", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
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
        // Holds the remote result until after the finally block.
        RoleManagerResult result = null;
		// Guard before wrapping.
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // roleKey, relationship, the attributes map (where the remote side reads null values
            // as removals) and the context string.
            result = roleManager.updateRoleRelationshipx(roleKey, relationship, relationshipAttributes, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // Scan for the nearest UI frame.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'updateRoleRelationship', shared with the five-argument overload.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"updateRoleRelationship", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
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
        // Holds the remote result.
        RoleManagerResult result = null;
		// Guard before wrapping.
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // Five inputs in declared order, then the context string.
            result = roleManager.updateRoleRelationshipx(roleKey, nameKey, searchKey, relationship, relationshipAttributes, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // Stops at the first UI frame.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'updateRoleRelationship'.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"updateRoleRelationship", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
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
        // Null until the remote call returns.
        List result = null;
        // Guard before wrapping.
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark; a recursive listing can take longer, which shows in the logged time.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // roleKey, recurse and the context string.
            result = this.roleManager.getRoleChildrenx(roleKey, recurse, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // First UI frame is kept.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'getRoleChildren'.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"getRoleChildren", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
        return result;
    }

	/**
	 *Updates the role entity definition through the role manager.
	 **/
    @Override
    public void updateEntityDefinition()
    {
        // Even this parameterless operation installs and wraps a context, because the remote
        // method takes only that context string.
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        // Context string; null if wrapping throws.
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // void remote call, so success is signalled only by the absence of an exception.
            this.roleManager.updateEntityDefinitionx(context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // Scan for the nearest UI frame.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'updateEntityDefinition'.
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
        // Null until the remote preview returns its Map.
        Map result = null;
        // Guard before wrapping.
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // roleKey, searchRule, resolveUsers, attributes and the context string.
            result = this.roleManager.previewDynamicUserMembershipChangesx(roleKey, searchRule, resolveUsers, attributes, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // Stops at the first UI frame.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'previewDynamicUserMembershipChanges'.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"previewDynamicUserMembershipChanges", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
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

		// Null until the remote lookup returns.
		Relationship result = null;
		// Guard before wrapping.
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // roleKey, userKey, excludeAttributes and the context string.
            result = roleManager.getPendingRoleUserRelationshipAttributesx(roleKey, userKey, excludeAttributes, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // First UI frame wins.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'getPendingRoleUserRelationshipAttributes'.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"getPendingRoleUserRelationshipAttributes", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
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
        // Holds the remote result.
        RoleManagerResult result = null;
        // Guard before wrapping.
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        // The map is passed unchanged, so its null values reach the remote side as given.
        try {
            result = this.roleManager.setPendingRoleUserRelationshipAttributesx(roleKey, userKey, relationshipAttributes, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // Scan for the nearest UI frame.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'setPendingRoleUserRelationshipAttributes'.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"setPendingRoleUserRelationshipAttributes", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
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
        // Holds the String returned by the request call.
        String result = null;
        // Guard before wrapping.
        if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
        String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // Request form of the attribute update; roleKey, userKey, the map and the context
            // string.
            result = this.roleManager.setPendingRoleUserRelationshipAttributesRequestx(roleKey, userKey, attributes, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // Stops at the first UI frame.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'setPendingRoleUserRelationshipAttributesRequest'.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"setPendingRoleUserRelationshipAttributesRequest", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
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
        // Null until the remote search returns.
        List result = null;
		// Guard before wrapping.
		if(ContextManager.getContext() == null) {
			 ClientContextSetter.setClientContext();
		}
		String context = null;
		try {
			context = ContextManager.wrapContext();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Start mark.
		long particularMethod_StartTime = System.currentTimeMillis();
        try {
            // The caller's operationalContext map and the wrapped client context string are
            // separate arguments; both are forwarded.
            result = this.roleManager.searchRoleHistoryx(roleKey, historyType, criteria, requestedFields, operationalContext, context);
        } catch (javax.ejb.EJBException e) {
            // Unwraps unchecked causes.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            }
            // Other causes keep the wrapper.
            throw e;
        } finally {
			Logger logger = Logger.getLogger("oracle.iam.clientperf");
			if(logger.isLoggable(Level.FINE)) {
	            Throwable t = new Exception();
		        StackTraceElement[] temp = t.getStackTrace();
		        StackTraceElement uiCallerMethod = null;
		        // First UI frame is kept.
		        for(int i=0; i<temp.length && uiCallerMethod==null; i++) {
		            if(temp[i].getClassName().contains(".ui.")) {
		                uiCallerMethod = temp[i];
		            }
		        }
		        // Logged as 'searchRoleHistory'.
		        logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
					new Object[]{"searchRoleHistory", "roleManager", uiCallerMethod!=null?uiCallerMethod.getClassName():"NON-UI Class", uiCallerMethod!=null?uiCallerMethod.getMethodName():"NON-UI Method", new Long(System.currentTimeMillis()-particularMethod_StartTime)});
	        }
        }
        // Returned after logging.
        return result;
    }

   
    /**
     * Replaces the target directly, for example after the no-argument constructor; every later
     * call on this instance goes to the new target.
     */
    public void setRoleManager(RoleManagerExtended target) 
    {
        roleManager = target;
    }
    
 	/**
 	 * Runs during Java deserialization. Because roleManager is transient it arrives null, so a
 	 * replacement is fetched from SpringBeanFactory under the bean name 'RoleManagerEJB' rather
 	 * than repeating the JNDI lookup.
 	 */
 	private void readObject(ObjectInputStream ois) throws java.io.IOException, ClassNotFoundException 
    {
        // Must come first so the stream is read in the order the default serialized form expects,
        // even though this class has no non-transient fields of its own.
        ois.defaultReadObject(); 
        // If the factory cannot supply the bean, the failure propagates out of deserialization
        // instead of leaving a delegate with a null target.
        roleManager = oracle.iam.platform.utils.SpringBeanFactory.getBean("RoleManagerEJB", RoleManagerExtended.class);
    }

}
