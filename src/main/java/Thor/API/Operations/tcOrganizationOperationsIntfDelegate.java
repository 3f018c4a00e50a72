/*
 * Client-side delegate that implements tcOrganizationOperationsIntf by forwarding each operation
 * to a remote tcOrganizationOperationsIntfExtended stub held in one transient field. Each
 * forwarding method calls the x-suffixed variant of the same operation with the caller's arguments
 * unchanged, plus a context String as the last argument. Every forwarding method runs the same
 * sequence: make sure a client context exists, wrap it into the ctx String, time the remote call,
 * rethrow an EJBException's RuntimeException cause directly, and in finally write a FINE-level
 * timing line tagged with the first calling frame from a .ui. class. The stub comes from a JNDI
 * lookup in the JndiTemplate constructor, from the setter, or from the bean factory when an
 * instance is deserialized; the no-arg constructor leaves it null until the setter or
 * deserialization fills it.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDuplicateOrganizationException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidNameException;
import Thor.API.Exceptions.tcInvalidOperationException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;
import Thor.API.Exceptions.tcProvisioningNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.ResourceData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Serializable so the delegate can be stored or sent as part of a larger object graph, but the
 * remote stub itself is transient and is never written out; readObject rebuilds it after
 * deserialization. The class keeps no other instance state, so every method reads only that one
 * field plus the thread's context held by ContextManager.
 */
public class tcOrganizationOperationsIntfDelegate implements tcOrganizationOperationsIntf, Serializable {
    /**
     * The remote stub that every forwarding method calls. It is null after the no-arg constructor
     * and must be set, by settcOrganizationOperationsIntf or by readObject, before any forwarding
     * method runs; otherwise the remote call in the try block throws a NullPointerException, which
     * is not an EJBException and so reaches the caller unchanged after the finally block logs the
     * timing.
     */
    private transient tcOrganizationOperationsIntfExtended tcOrganizationOperationsIntf;

    /**
     * Creates a delegate with no stub. It declares NoSuchServiceException only to match the other
     * constructor, but its empty body never throws. The caller must inject the stub through
     * settcOrganizationOperationsIntf before calling any operation.
     */
    public tcOrganizationOperationsIntfDelegate() throws NoSuchServiceException {

    }

    /**
     * Resolves the remote stub through the given JndiTemplate, choosing the JNDI name and the
     * narrowing style by platform. Any NamingException from the lookup, including a type mismatch
     * reported by the Spring lookup, is turned into NoSuchServiceException, so a caller only has
     * to handle that one exception to learn that the service is not reachable.
     */
    public tcOrganizationOperationsIntfDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {

        try {
            // On the isWebSphere() branch the object bound in JNDI is an RMI-IIOP reference, which
            // a plain Java cast cannot turn into the interface type, so it goes through
            // PortableRemoteObject.narrow instead; the other branch relies on the Spring typed
            // lookup.
            if (OIMPlatformFactory.isWebSphere()) {
                // The lookup name here is the bare remote interface name; narrow returns an object
                // that can be cast to tcOrganizationOperationsIntfExtended, or throws
                // ClassCastException, which is not a NamingException and is not caught here.
                tcOrganizationOperationsIntf =
                    (tcOrganizationOperationsIntfExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcOrganizationOperationsIntfRemote"),
                                                                                       tcOrganizationOperationsIntfExtended.class);
            } else {
                // The two-argument JndiTemplate.lookup checks the bound object against
                // tcOrganizationOperationsIntfExtended and throws a NamingException subclass on
                // mismatch, so no explicit cast is needed. The name combines an EJB binding name
                // and the remote interface name, separated by '#'.
                tcOrganizationOperationsIntf =
                    jndiTemplate.lookup("ejb.stateless.tcOrganizationOperationsIntf#Thor.API.Operations.tcOrganizationOperationsIntfRemote",
                                                                                       tcOrganizationOperationsIntfExtended.class);

            }
        } catch (NamingException ne) {
            // The original NamingException is kept as the cause, so the failing JNDI name and the
            // naming detail stay visible in the stack trace of the thrown NoSuchServiceException.
            throw new NoSuchServiceException(ne);
        }
    }


    /**
     * Forwards to createOrganizationx with the attribute map and returns the long the remote side
     * produces, unchanged. The map is passed as is; the delegate does not check it for null,
     * emptiness or required keys, so the declared checked exceptions such as
     * tcDuplicateOrganizationException or tcAttributeMissingException can only come from the
     * remote call and reach the caller untouched, since only EJBException is caught.
     */
    public long createOrganization(Map organizationAttributes) throws
                                                              tcDuplicateOrganizationException,
                                                              tcAttributeMissingException,
                                                              tcInvalidAttributeException,
                                                              tcInvalidNameException,
                                                              tcAPIException,
                                                              tcAPIException {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Runs only when the current thread has no context yet, so a context that a caller set
            // up earlier is kept and not replaced. Setting it first means wrapContext below has a
            // context to read.
            ClientContextSetter.setClientContext();
        }
        // Starts as null so that, if wrapping fails, the remote call still runs and receives null
        // as its context argument rather than the method aborting.
        String ctx = null;
        try {
            // Produces the String form of the thread's current context; that String is what
            // travels to the remote method as its last argument, since the context held by
            // ContextManager on this thread is not passed across the call otherwise in this class.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // A failure to wrap the context is only printed to standard error; it does not stop
            // the operation, and ctx stays null for the remote call.
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The clock start is taken just before this call, after the context work, so the TIME
            // figure logged in finally covers the remote call and the exception handling but not
            // the context setup. For example, a remote call that takes 250 ms is logged as about
            // 250.
            return tcOrganizationOperationsIntf.createOrganizationx(organizationAttributes, ctx);
        } catch (EJBException ejbe) {
            // Remote EJB calls report unchecked failures wrapped in EJBException. If the cause is
            // a RuntimeException, that cause is rethrown so the caller sees the original exception
            // type, for example an IllegalArgumentException raised remotely, instead of the
            // container wrapper.
            if (ejbe.getCause() instanceof RuntimeException) {
                    // The cast is guarded by the instanceof check above, so it cannot fail; the
                    // cause's own stack trace is kept because the same exception object is
                    // rethrown.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                // Covers a checked cause, an Error cause and a null cause (instanceof is false for
                // null); in all these cases the EJBException itself is rethrown unchanged.
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                // Holds the first stack frame whose class name contains ".ui."; it stays null when
                // no such caller exists, and the log line then uses the NON-UI placeholders.
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    // Frames are scanned from the innermost outward. Frame 0 is this method
                    // itself, in Thor.API.Operations, which has no ".ui." in its name, so the
                    // search moves on to callers. A class such as app.ui.Page matches, while
                    // app.uix.Page or a root-level package ui.Page does not, because the match
                    // needs a dot on both sides.
                    if (stEl[i].getClassName().contains(".ui.")) {
                        // Taking the first match and stopping there, through the null test in the
                        // loop condition, logs the innermost UI caller rather than an outer
                        // framework frame that might also contain ".ui.".
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "createOrganization", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a single organization key to deleteOrganizationx and returns nothing. The key is
     * passed as is, so zero, negative or unknown keys are left entirely to the remote side, which
     * may answer with tcOrganizationNotFoundException or tcInvalidOperationException; both pass
     * through unchanged because the catch only handles EJBException.
     */
    public void
    deleteOrganization(long organizationKey)
    throws
        tcInvalidOperationException,
        tcOrganizationNotFoundException,
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Same context step as in the other operations: the setter is reached only when no
            // context is bound to the current thread, so repeated calls on one thread do not reset
            // it.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            // The wrapped context is taken per call, so a context change between two calls on the
            // same delegate is reflected in the second call's ctx value.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // No value is returned, so the finally block is the last code to run on success; its
            // timing line is written after the remote delete completes or fails.
            tcOrganizationOperationsIntf.deleteOrganizationx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Rethrowing the cause rather than wrapping it again keeps the caller's catch
                    // blocks for specific runtime exceptions working across the remote boundary.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "deleteOrganization", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Overload that forwards a result set plus a map of changed attributes to the
     * updateOrganizationx variant taking tcResultSet. Passing the row the caller read earlier is
     * what lets the remote side raise tcStaleDataUpdateException when the stored data has changed
     * since then; the delegate itself compares nothing and simply passes both objects through.
     */
    public void
    updateOrganization(tcResultSet organizationInformation,
                       Map updatedAttributes)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcStaleDataUpdateException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Sets up a client context only if none exists; a thread that already carries one
            // keeps it for this update.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Overload resolution picks the tcResultSet form of updateOrganizationx because
            // organizationInformation is declared as tcResultSet; changing its declared type would
            // silently route the call to a different remote method.
            tcOrganizationOperationsIntf.updateOrganizationx(organizationInformation, updatedAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A remote runtime failure during the update surfaces here as its original
                    // type rather than as an EJBException.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "updateOrganization", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Overload that identifies the organization by its long key instead of a result set. It
     * forwards the key and the attribute map to the long-keyed updateOrganizationx. Unlike the
     * result-set overload it declares no stale-data exception, so the shown signature offers no
     * concurrency check for the caller.
     */
    public void
    updateOrganization(long organizationKey,
                       Map updatedAttributes)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context setup as in every operation: skipped when the thread already has a context.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The long key selects the long-keyed remote overload; a null updatedAttributes map is
            // passed through without any check in the delegate.
            tcOrganizationOperationsIntf.updateOrganizationx(organizationKey, updatedAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Unchecked remote failures arrive unwrapped, keeping the same behavior as the
                    // result-set overload.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "updateOrganization", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards one organization key to enableOrganizationx and returns nothing. The delegate does
     * not test the organization's current state; any rule about enabling an already enabled
     * organization is applied remotely and surfaces as the declared tcInvalidOperationException.
     */
    public void
    enableOrganization(long organizationKey)
    throws
        tcInvalidOperationException,
        tcOrganizationNotFoundException,
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Only runs when no context is bound to the thread.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The single-key form; a bulk variant, enableOrganizations, forwards a long array to a
            // separate remote method instead of looping over this one.
            tcOrganizationOperationsIntf.enableOrganizationx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Rethrows the remote RuntimeException itself so callers see the real failure
                    // type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "enableOrganization", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Mirror of enableOrganization: forwards one key to disableOrganizationx, with the same
     * context handling, exception unwrapping and timing. Whether disabling an already disabled
     * organization is refused is decided remotely and would arrive as tcInvalidOperationException.
     */
    public void
    disableOrganization(long organizationKey)
    throws
        tcInvalidOperationException,
        tcOrganizationNotFoundException,
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context is created on demand only when the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The key goes through unchanged; the remote disable runs with whatever ctx wrapping
            // produced, which may be null if wrapping failed above.
            tcOrganizationOperationsIntf.disableOrganizationx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Original runtime exception type is preserved for the caller.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "disableOrganization", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards an organization key to the long-keyed getAdministratorsx and returns the remote
     * tcResultSet as is, without copying or filtering rows. The log line tags this overload and
     * the Map overload with the same name, so the two cannot be told apart in the timing output.
     */
    public tcResultSet
    getAdministrators(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Creates a context only when the thread lacks one.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The returned result set is handed back directly; because this is a return inside
            // try, the finally block still runs and logs the timing before the caller receives the
            // value.
            return tcOrganizationOperationsIntf.getAdministratorsx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A runtime failure in the remote query reaches the caller unwrapped.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getAdministrators", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Overload that selects administrators by an attribute map instead of a key and forwards it to
     * the Map form of getAdministratorsx. The map, including null or empty, is passed through;
     * what an empty filter returns is decided remotely.
     */
    public tcResultSet
    getAdministrators(Map administratorAttributes)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // The thread's context is created here only if missing.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The declared parameter type Map decides which remote overload is called; a caller
            // passing a null literal would need a cast to reach this overload at compile time.
            return tcOrganizationOperationsIntf.getAdministratorsx(administratorAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Keeps the remote runtime exception type visible to callers.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getAdministrators", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards an organization key, a catalog key and an attribute map to the three-argument
     * provisionObjectx and returns the remote long unchanged. Both keys are taken as given, and
     * the declared tcProvisioningNotAllowedException and tcObjectNotFoundException can only
     * originate from the remote side.
     */
    public long
    provisionObject(long organizationKey,
                    long catalogKey,
                    Map objectAttributes)
    throws
        tcAPIException,
        tcObjectNotFoundException,
        tcProvisioningNotAllowedException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context is set up only for a thread that has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The attribute map is the third argument here and is the only difference from the
            // two-key overload below, which calls a remote variant without it.
            return tcOrganizationOperationsIntf.provisionObjectx(organizationKey, catalogKey, objectAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A remote runtime failure is thrown as its own type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "provisionObject", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Overload of provisionObject without the attribute map; it forwards the organization and
     * catalog keys to the two-key provisionObjectx and returns its long. The timing line uses the
     * same name as the map overload, so both share one label in the performance log.
     */
    public long
    provisionObject(long organizationKey,
                    long catalogKey)
    throws
        tcAPIException,
        tcObjectNotFoundException,
        tcProvisioningNotAllowedException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context creation is skipped when one already exists on the thread.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The two keys are passed in the same order as received: organization first, catalog
            // second; swapping them would still compile, since both are long.
            return tcOrganizationOperationsIntf.provisionObjectx(organizationKey, catalogKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Unwraps EJBException to its runtime cause when there is one.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "provisionObject", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to the one-argument getObjectsx and returns the remote tcResultSet unchanged;
     * this overload applies no paging or filtering of its own.
     */
    public tcResultSet
    getObjects(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context setup only when the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Return inside try: the finally timing block runs before the caller gets the result
            // set.
            return tcOrganizationOperationsIntf.getObjectsx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures from the remote call pass through with their own type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getObjects", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Paged overload: forwards the key, pageSize, pageNumber and attribute map to the
     * five-argument getObjectsx. The delegate does not validate the paging values, so zero,
     * negative or very large page numbers reach the remote side as given, and whether pages count
     * from 0 or 1 is decided there.
     */
    public tcResultSet
    getObjects(long organizationKey,
               int pageSize,
               int pageNumber,
               Map objectAttributes)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // A context is created here only when the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The argument order is key, pageSize, pageNumber, map, then ctx; pageSize and
            // pageNumber are both int, so swapping them would compile but request different pages.
            return tcOrganizationOperationsIntf.getObjectsx(organizationKey, pageSize, pageNumber, objectAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Rethrows a remote runtime cause directly.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getObjects", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the search attribute map to findOrganizationsx and returns the remote tcResultSet.
     * The only checked exception declared is tcAPIException, so an unknown search key or an empty
     * result is not reported through a dedicated exception type by this signature.
     */
    public tcResultSet
    findOrganizations(Map organizationAttributes)
    throws
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context creation is conditional on the thread having none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The map is passed by reference to the stub; the delegate neither reads nor changes
            // it.
            return tcOrganizationOperationsIntf.findOrganizationsx(organizationAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Remote unchecked exceptions keep their type on the way out.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "findOrganizations", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards two Strings, className and encodedCode, to getEncodedValuex and returns the remote
     * tcResultSet. Neither String is checked here, so null or empty values go to the remote side
     * unchanged.
     */
    public tcResultSet
    getEncodedValue(String className,
                    String encodedCode)
    throws
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Only a thread without a context gets one set up here.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Argument order is className first, encodedCode second, then ctx; both are String, so
            // the compiler would not catch a swap.
            return tcOrganizationOperationsIntf.getEncodedValuex(className, encodedCode, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Preserves the remote runtime exception type for the caller.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getEncodedValue", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards an organization key, a group key and two booleans to addAdministratorx. The
     * booleans childOrganizations and automembership are passed through in that order; the
     * delegate gives them no meaning of its own, and group or organization lookups fail remotely
     * through the declared not-found exceptions.
     */
    public void
    addAdministrator(long organizationKey,
                     long groupKey,
                     boolean childOrganizations,
                     boolean automembership)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcGroupNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Conditional context setup, as for every operation.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The call spans two lines; the trailing ctx argument belongs to this same call.
            // Swapping the two booleans would compile and change the request.
            tcOrganizationOperationsIntf.addAdministratorx(organizationKey, groupKey, childOrganizations, automembership,
                                                            ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A runtime cause is rethrown directly instead of the EJBException.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "addAdministrator", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the organization key and group key to removeAdministratorx, the counterpart of
     * addAdministrator without the two flags. Nothing is returned, so success is signalled only by
     * the absence of an exception.
     */
    public void
    removeAdministrator(long organizationKey,
                        long groupKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcGroupNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Sets a context only when none exists on the thread.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Organization key first, group key second, matching the order of addAdministrator and
            // updateAdministrator.
            tcOrganizationOperationsIntf.removeAdministratorx(organizationKey, groupKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Keeps the original remote runtime exception.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "removeAdministrator", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Takes the same four arguments as addAdministrator and forwards them to updateAdministratorx
     * in the same order, so a caller can switch between add and update without reordering values.
     * The declared exceptions list the two not-found cases first, but that order has no effect on
     * behavior.
     */
    public void
    updateAdministrator(long organizationKey,
                        long groupKey,
                        boolean childOrganizations,
                        boolean automembership)
    throws
        tcOrganizationNotFoundException,
        tcGroupNotFoundException,
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context is created only for a thread without one.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The ctx argument on the continuation line completes this call; the two booleans
            // follow the same order as in addAdministrator.
            tcOrganizationOperationsIntf.updateAdministratorx(organizationKey, groupKey, childOrganizations, automembership,
                                                               ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures come back unwrapped.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "updateAdministrator", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to the long form of getUnassignedAdministratorsx and returns the remote
     * tcResultSet as is. It shares its log label with the Map overload that follows.
     */
    public tcResultSet
    getUnassignedAdministrators(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Conditional context setup.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The returned result set is passed straight back to the caller after the finally
            // logging runs.
            return tcOrganizationOperationsIntf.getUnassignedAdministratorsx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Rethrows the remote runtime cause itself.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getUnassignedAdministrators", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Map overload of getUnassignedAdministrators that forwards attribute criteria to the Map form
     * of getUnassignedAdministratorsx. The map is not inspected, so an empty or null map is
     * handled entirely remotely.
     */
    public tcResultSet
    getUnassignedAdministrators(Map administratorAttributes)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Only creates a context when the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The declared Map type routes to the Map remote overload rather than the long one.
            return tcOrganizationOperationsIntf.getUnassignedAdministratorsx(administratorAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Unchecked remote errors surface with their own type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getUnassignedAdministrators", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the organization key and resource key to provisionResourcex and returns its
     * ResourceData object unchanged. This is the only operation here that returns a ResourceData;
     * the delegate does not read or copy it.
     */
    public ResourceData
    provisionResource(long organizationKey,
                      long resourceKey)
    throws
        tcAPIException,
        tcObjectNotFoundException,
        tcProvisioningNotAllowedException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Sets up the thread's context only if it is missing.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Organization key first, resource key second; both are long, so the order must follow
            // the parameter list exactly.
            return tcOrganizationOperationsIntf.provisionResourcex(organizationKey, resourceKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A remote runtime cause is rethrown directly.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "provisionResource", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the two keys to canResourceBeProvisionedx and returns its boolean. A false result
     * and a thrown not-found exception are distinct outcomes: a missing organization or object is
     * reported through the declared exceptions, not by returning false, as far as this signature
     * shows.
     */
    public boolean
    canResourceBeProvisioned(long organizationKey,
                             long resourceKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcObjectNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Only a thread without a context gets one set here.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The primitive boolean from the stub is returned as is.
            return tcOrganizationOperationsIntf.canResourceBeProvisionedx(organizationKey, resourceKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures from the remote check pass through with their own type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "canResourceBeProvisioned", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the search map and the list of desired attribute names to the two-argument
     * findOrganizationsFilteredx and returns the remote tcResultSet. The String array is passed by
     * reference without checks, so null or empty arrays and duplicate names are left to the remote
     * side.
     */
    public tcResultSet
    findOrganizationsFiltered(Map organizationAttributes,
                              String[] desiredAttributes)
    throws
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Conditional context setup, the same as for every operation.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // This overload has no paging or sorting arguments; those go through the
            // seven-argument overload below instead.
            return tcOrganizationOperationsIntf.findOrganizationsFilteredx(organizationAttributes, desiredAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Keeps the original remote runtime exception.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "findOrganizationsFiltered", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Paged and sorted overload: forwards the search map, desired attributes, pageSize,
     * pageNumber, sorting attribute names and the ascending flag to the seven-argument
     * findOrganizationsFilteredx. None of the paging or sorting values are validated here; for
     * example pageSize 0 or an empty sorting array is passed through exactly as given.
     */
    public tcResultSet
    findOrganizationsFiltered(Map organizationAttributes,
                              String[] desiredAttributes,
                              int pageSize,
                              int pageNumber,
                              String[] sortingAttributes,
                              boolean sortAscending)
    throws
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // A context is created only when the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Arguments keep the parameter order: map, desired attributes, pageSize, pageNumber,
            // sorting attributes, sortAscending, then ctx on the continuation line. The two String
            // arrays and the two ints could each be swapped without a compile error.
            return tcOrganizationOperationsIntf.findOrganizationsFilteredx(organizationAttributes, desiredAttributes, pageSize,
                                                                            pageNumber, sortingAttributes, sortAscending, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Rethrows a remote runtime cause directly.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "findOrganizationsFiltered", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to getListOfUsersx and returns the remote tcResultSet unchanged. For only the
     * number of users without the rows, getNumberOfUsers calls a separate remote method.
     */
    public tcResultSet
    getListOfUsers(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context setup happens only when none is bound to the thread.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The result set is returned as received, after the finally block logs the timing.
            return tcOrganizationOperationsIntf.getListOfUsersx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures keep their original type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getListOfUsers", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to getSubOrganizationsx and returns the remote tcResultSet. A separate
     * method, getNumberOfSubOrgs, returns only a count through its own remote call.
     */
    public tcResultSet
    getSubOrganizations(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Creates a context only if the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The key is passed through unchanged; any depth rule for sub-organizations is applied
            // remotely, not here.
            return tcOrganizationOperationsIntf.getSubOrganizationsx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Unwraps a remote runtime failure to its original type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getSubOrganizations", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the organization key, catalog key and one boolean defaultValue to the boolean form
     * of addObjectAllowedx. Its sibling overload takes an attribute map instead of the boolean;
     * the two share one log label.
     */
    public void
    addObjectAllowed(long organizationKey,
                     long catalogKey,
                     boolean defaultValue)
    throws
        tcOrganizationNotFoundException,
        tcObjectNotFoundException,
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Conditional context setup.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The boolean parameter type selects the boolean remote overload; passing a Boolean
            // object would still reach this overload through unboxing, which throws
            // NullPointerException for null.
            tcOrganizationOperationsIntf.addObjectAllowedx(organizationKey, catalogKey, defaultValue, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Keeps the remote runtime exception type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "addObjectAllowed", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Overload of addObjectAllowed that carries an attribute map instead of a boolean and forwards
     * it to the Map form of addObjectAllowedx. Invalid map contents can only be reported remotely,
     * through the declared tcInvalidAttributeException.
     */
    public void
    addObjectAllowed(long organizationKey,
                     long catalogKey,
                     Map atttributes)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcObjectNotFoundException,
        tcInvalidAttributeException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Only creates a context for a thread that has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The map is passed by reference; the delegate neither reads nor changes it before the
            // remote call.
            tcOrganizationOperationsIntf.addObjectAllowedx(organizationKey, catalogKey, atttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A remote runtime cause is rethrown as is.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "addObjectAllowed", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Bulk form: forwards the whole long array of keys to enableOrganizationsx in one remote call
     * instead of calling enableOrganization per key. The declared tcBulkException can only come
     * from the remote side; the delegate does not split, deduplicate or null-check the array.
     */
    public void
    enableOrganizations(long[] organizationKeys)
    throws
        tcInvalidOperationException,
        tcOrganizationNotFoundException,
        tcAPIException,
        tcBulkException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context setup only when missing on the thread.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // One remote call carries all keys, so the timing line covers the whole batch; for
            // example a 50-key batch logs one line, not fifty.
            tcOrganizationOperationsIntf.enableOrganizationsx(organizationKeys, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Unwraps runtime failures from the bulk call.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "enableOrganizations", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Bulk counterpart of disableOrganization: forwards the key array to disableOrganizationsx in
     * a single remote call. An empty array or duplicate keys reach the remote side unchanged,
     * since nothing here inspects the array.
     */
    public void
    disableOrganizations(long[] organizationKeys)
    throws
        tcInvalidOperationException,
        tcOrganizationNotFoundException,
        tcAPIException,
        tcBulkException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Conditional context setup.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // A single remote call with the whole array; the batch is timed and logged as one
            // operation.
            tcOrganizationOperationsIntf.disableOrganizationsx(organizationKeys, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Rethrows a remote runtime cause directly.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "disableOrganizations", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Bulk counterpart of deleteOrganization: forwards the key array to deleteOrganizationsx in
     * one remote call. Partial failures, if any, would arrive as the declared tcBulkException from
     * the remote side; the delegate adds no per-key handling.
     */
    public void
    deleteOrganizations(long[] organizationKeys)
    throws
        tcInvalidOperationException,
        tcOrganizationNotFoundException,
        tcAPIException,
        tcBulkException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Only a thread without a context gets one set here.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The whole array goes in one call, so the logged TIME is for the entire batch.
            tcOrganizationOperationsIntf.deleteOrganizationsx(organizationKeys, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Keeps the remote runtime exception's own type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "deleteOrganizations", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to getNumberOfUsersx and returns the remote long unchanged; it is the
     * count-only counterpart of getListOfUsers and does not fetch the user rows here.
     */
    public long
    getNumberOfUsers(long organizationKey)
    throws
        tcOrganizationNotFoundException,
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context is created only if the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The primitive long from the stub is returned as is, after the finally logging.
            return tcOrganizationOperationsIntf.getNumberOfUsersx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures are rethrown unwrapped.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getNumberOfUsers", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to getNumberOfSubOrgsx and returns its long; the count-only counterpart of
     * getSubOrganizations.
     */
    public long
    getNumberOfSubOrgs(long organizationKey)
    throws
        tcOrganizationNotFoundException,
        tcAPIException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Conditional context setup.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Returns the remote count directly; the delegate does no caching, so each call makes
            // a new remote request.
            return tcOrganizationOperationsIntf.getNumberOfSubOrgsx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A remote runtime cause is rethrown as is.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getNumberOfSubOrgs", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the organization and catalog keys to removeObjectAllowedx, undoing what
     * addObjectAllowed set up, as far as the paired names suggest; the delegate only passes the
     * two keys.
     */
    public void
    removeObjectAllowed(long organizationKey,
                        long catalogKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcObjectNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Only runs when the thread has no context.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Organization key first, catalog key second, the same order as addObjectAllowed and
            // updateObjectAllowed.
            tcOrganizationOperationsIntf.removeObjectAllowedx(organizationKey, catalogKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Unchecked remote errors keep their type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "removeObjectAllowed", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the organization key, catalog key and attribute map to updateObjectAllowedx. The
     * map is passed unchanged; invalid contents surface remotely as the declared
     * tcInvalidAttributeException.
     */
    public void
    updateObjectAllowed(long organizationKey,
                        long catalogKey,
                        Map objectAttributes)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcObjectNotFoundException,
        tcInvalidAttributeException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context creation is conditional, as everywhere else.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The three caller arguments are followed by ctx, the same pattern as
            // addObjectAllowed's map overload.
            tcOrganizationOperationsIntf.updateObjectAllowedx(organizationKey, catalogKey, objectAttributes, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Rethrows the original remote runtime exception.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "updateObjectAllowed", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to getObjectsAllowedx and returns the remote tcResultSet unchanged.
     */
    public tcResultSet
    getObjectsAllowed(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Sets a context only for a thread that lacks one.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Returns the result set as received; the finally logging runs before the caller gets
            // it.
            return tcOrganizationOperationsIntf.getObjectsAllowedx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures reach the caller unwrapped.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getObjectsAllowed", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards an array of user keys and one target organization key to moveUsersx in a single
     * remote call. Note the parameter order: the array comes first and the organization key
     * second, the reverse of most other methods here. Unknown users or a missing organization are
     * reported remotely through the declared exceptions.
     */
    public void
    moveUsers(long[] usersKeys,
              long organizationKey)
    throws
        tcAPIException,
        tcUserNotFoundException,
        tcOrganizationNotFoundException,
        tcBulkException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context setup only when missing.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The array and the target key go in a single remote call; the whole batch is timed as
            // one operation.
            tcOrganizationOperationsIntf.moveUsersx(usersKeys, organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A remote runtime cause is rethrown directly.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "moveUsers", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards an array of organization keys and a target organization key to moveOrganizationsx
     * in one remote call, with the array first as in moveUsers. The delegate does not check
     * whether the target appears in the array; any such rule is applied remotely.
     */
    public void
    moveOrganizations(long[] organizationKeys,
                      long targetOrganizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcBulkException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Creates a context only if the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Single remote call for the whole batch.
            tcOrganizationOperationsIntf.moveOrganizationsx(organizationKeys, targetOrganizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Keeps the remote runtime exception type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "moveOrganizations", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to getUnassignedResourcesx and returns the remote tcResultSet as is.
     */
    public tcResultSet
    getUnassignedResources(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Conditional context setup.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The result set is handed back unchanged after the finally logging.
            return tcOrganizationOperationsIntf.getUnassignedResourcesx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures are rethrown unwrapped.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getUnassignedResources", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to getUnassignedSubOrganizationsx and returns the remote tcResultSet
     * unchanged.
     */
    public tcResultSet
    getUnassignedSubOrganizations(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Only a thread without a context gets one set up.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The key is forwarded as is, with ctx appended.
            return tcOrganizationOperationsIntf.getUnassignedSubOrganizationsx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // A remote runtime cause is rethrown directly.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getUnassignedSubOrganizations", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards a key to getUnassignedUsersx and returns the remote tcResultSet unchanged.
     */
    public tcResultSet
    getUnassignedUsers(long organizationKey)
    throws
        tcAPIException,
        tcOrganizationNotFoundException,
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context setup only when missing on the thread.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // Returns the remote result set directly.
            return tcOrganizationOperationsIntf.getUnassignedUsersx(organizationKey, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Keeps the original runtime exception type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getUnassignedUsers", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Takes no arguments of its own and forwards only the ctx String to getNamex, returning the
     * remote String. The name therefore comes from the remote side, not from anything stored in
     * this delegate.
     */
    public String
    getName()
    throws
        tcAPIException

    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Even this argument-less call needs a context, so it is set up here when the thread
            // has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The remote String, possibly null, is returned as is.
            return tcOrganizationOperationsIntf.getNamex(ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures are rethrown unwrapped.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "getName", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards closex with only the ctx String. It declares no checked exceptions, so only
     * unchecked ones can escape. The delegate keeps its stub reference after the call and does not
     * block later calls, so whether the delegate can still be used after close depends on the
     * remote side.
     */
    public void
    close()
    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // A context is set up even for close when the thread has none, since ctx is still
            // sent.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The only argument is ctx; there is no return value.
            tcOrganizationOperationsIntf.closex(ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Remote runtime failures during close come back unwrapped.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "close", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the country code String, null included, to setCountryx together with ctx. No value
     * is kept in this delegate, so the setting exists only on the remote side. It declares no
     * checked exceptions.
     */
    public void
    setCountry(String countryCode)
    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Conditional context setup.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The code is passed unchanged; the delegate does no format check.
            tcOrganizationOperationsIntf.setCountryx(countryCode, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Rethrows the remote runtime cause directly.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "setCountry", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the language code String to setLanguagex with ctx; like setCountry, nothing is
     * stored locally and no checked exceptions are declared.
     */
    public void
    setLanguage(String languageCode)
    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Sets a context only if the thread has none.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The language code goes through unchanged, null included.
            tcOrganizationOperationsIntf.setLanguagex(languageCode, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Keeps the remote runtime exception type.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "setLanguage", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Forwards the variant code String to setVariantx with ctx, completing the country, language
     * and variant setters; none of the three stores its value in this delegate.
     */
    public void
    setVariant(String variantCode)
    {
        // set client context if not set already
        if (ContextManager.getContext() == null) {
            // Context setup only when missing.
            ClientContextSetter.setClientContext();
        }
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // longs for perf logging
        long start = System.currentTimeMillis();
        try {
            // The variant code is passed through without checks.
            tcOrganizationOperationsIntf.setVariantx(variantCode, ctx);
        } catch (EJBException ejbe) {
            if (ejbe.getCause() instanceof RuntimeException) {
                    // Runtime failures are rethrown unwrapped.
                    throw (RuntimeException)ejbe.getCause();
            } else {
                throw ejbe;
            }
        } finally {
            // get Performance logger
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // check if logger is loggable
            if (perfLogger.isLoggable(Level.FINE)) {
                // UI information for Logging
                StackTraceElement[] stEl = (new Exception()).getStackTrace();
                StackTraceElement uiStackElement = null;
                // Get UI call stack method
                for (int i = 0; i < stEl.length && uiStackElement == null; i++) {
                    if (stEl[i].getClassName().contains(".ui.")) {
                        uiStackElement = stEl[i];
                    }
                }
                // Log Line
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                              new Object[] { "setVariant", "tcOrganizationOperationsIntf", uiStackElement != null ?
                                             uiStackElement.getClassName() : "NON-UI Class", uiStackElement != null ?
                                             uiStackElement.getMethodName() : "NON-UI Method",
                                             new Long(System.currentTimeMillis() - start) });
            }
        }

    }

    /**
     * Injects the remote stub, typically after the no-arg constructor, and replaces any stub
     * already held. No null check is made, so passing null returns the delegate to the state in
     * which every forwarding call fails with NullPointerException.
     */
    public void settcOrganizationOperationsIntf(tcOrganizationOperationsIntfExtended tcOrganizationOperationsIntf){
    	// Because the field is transient, a stub set here is not serialized; after deserialization
    	// readObject replaces it with the bean-factory instance.
    	this.tcOrganizationOperationsIntf = tcOrganizationOperationsIntf;
    }
	/**
	 * Custom deserialization hook: restores the non-transient state, which this class does not
	 * have, then refills the transient stub so that a deserialized delegate can forward calls
	 * without a new JNDI lookup or setter call.
	 */
	@SuppressWarnings("oracle.jdeveloper.java.serialization-maybe")
	private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
	    // Must run first, as Java serialization requires the default fields to be read from the
	    // stream before any other stream reads; it also leaves the transient stub null, which the
	    // next line fixes.
	    in.defaultReadObject();
	    // Fetches the stub as the bean named tcOrganizationOperationsIntfEJB, typed as
	    // tcOrganizationOperationsIntfExtended. This path does not use the JNDI names of the
	    // constructor, so a deserialized delegate may hold a different stub instance than it had
	    // before serialization.
	    tcOrganizationOperationsIntf = SpringBeanFactory.getBean("tcOrganizationOperationsIntfEJB", tcOrganizationOperationsIntfExtended.class);
	 }
}
