package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcCycleDetectedException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcOrganizationNotFoundException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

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
 * Being Serializable, an instance can be written to an object stream, but the remote reference is
 * not written with it; readObject supplies a fresh one when the instance is read back.
 */
public class tcObjectOperationsIntfDelegate implements tcObjectOperationsIntf, Serializable {
    /**
     * Target of every forwarding call, and the only instance state. Because it is transient,
     * default serialization skips it. After the no-argument constructor it stays null until
     * settcObjectOperationsIntf runs. An operation called before then still sets up and wraps the
     * context, then fails with a NullPointerException at the forwarding call, and its finally
     * block still logs a timing line.
     */
    private transient tcObjectOperationsIntfExtended tcObjectOperationsIntf;

    /**
     * Builds an instance with no remote reference, so the caller has to hand one in through
     * settcObjectOperationsIntf before any operation. The body throws nothing, although
     * NoSuchServiceException is declared.
     */
    public tcObjectOperationsIntfDelegate() throws NoSuchServiceException {
        /* no-op */
    }

    /**
     * Looks up the remote object through the supplied JndiTemplate and stores it. The JNDI name
     * and the conversion step both depend on OIMPlatformFactory.isWebSphere. No other setup is
     * done, so a successful lookup is all an instance needs before its operations can be called.
     */
    public tcObjectOperationsIntfDelegate(JndiTemplate jndiTemplate)
            throws NoSuchServiceException {
        try {
            // In this branch the looked-up object goes through PortableRemoteObject.narrow.
            // Narrowing is the RMI-IIOP way to turn a generic remote stub into the requested
            // interface, where a plain Java cast may fail on such a stub. narrow throws
            // ClassCastException when the object cannot be converted, and that is not a
            // NamingException, so it is not wrapped below.
            if (OIMPlatformFactory.isWebSphere())
                this.tcObjectOperationsIntf = ((tcObjectOperationsIntfExtended)PortableRemoteObject.narrow(jndiTemplate.lookup("Thor.API.Operations.tcObjectOperationsIntfRemote"), tcObjectOperationsIntfExtended.class));
            else {
                // Spring's JndiTemplate.lookup(String, Class) checks the type of the bound object.
                // On a mismatch it throws TypeMismatchNamingException, which is a NamingException,
                // so a wrong type is reported below the same way as a missing binding.
                this.tcObjectOperationsIntf = jndiTemplate.lookup("ejb.stateless.tcObjectOperationsIntf#Thor.API.Operations.tcObjectOperationsIntfRemote", tcObjectOperationsIntfExtended.class);
            }
        }
        catch (NamingException e)
        {
            // Any naming failure, such as an absent binding or a type mismatch from the typed
            // lookup, becomes NoSuchServiceException with the NamingException kept as its cause.
            // Because the constructor throws, no half-built instance reaches the caller.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Searches with the criteria map and returns the tcResultSet from findObjectsx unchanged. This
     * method is the template for all the forwarding methods that follow; they differ only in the
     * remote method, its arguments and the label written to the log.
     */
    public tcResultSet findObjects(Map objectInfo)
            throws tcAPIException {
        // Only a thread with no context gets one installed here; a context the caller has already
        // set is left as it is and is the one that gets wrapped.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // Starts as null and keeps that value if wrapping fails below.
        String wrappedContext = null;
        try {
            // Turns the thread's context into a string, because the remote method takes the
            // context as its last parameter instead of reading any thread state on the client.
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrapping failure is printed to standard error and then ignored; the remote call
            // still runs, with null as its context argument, and the handling of a null context is
            // left to the receiving side.
            e.printStackTrace();
        }

        // The clock starts after the context steps, so the logged time covers the remote call
        // alone. For example, a start of 1000 and a reading of 1042 in the finally block log
        // TIME:[42].
        long _start = System.currentTimeMillis();
        try {
            // The tcResultSet from the remote side is handed straight back; the finally block runs
            // after the return value has been obtained but before control reaches the caller.
            return this.tcObjectOperationsIntf.findObjectsx(objectInfo, wrappedContext);
        } catch (EJBException e) {
            // An EJB container wraps a runtime failure from a bean in EJBException. Rethrowing the
            // cause lets callers catch the original type, so an IllegalStateException raised on
            // the bean side reaches the caller as IllegalStateException rather than EJBException.
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            // When the cause is null or is not a RuntimeException, the EJBException itself
            // propagates. Declared checked exceptions such as tcAPIException are not caught
            // anywhere in this method and reach the caller exactly as the remote call threw them.
            throw e;
        }
        finally {
            // The finally block runs on success and on every exception path, so failed calls are
            // timed and logged as well. Logger.getLogger returns the same named logger on every
            // call, so looking it up inside the block costs a map lookup, not a new logger.
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            // The stack capture and search below happen only when FINE is enabled, so with the
            // level off each call pays only for this level check.
            if (FINE.isLoggable(Level.FINE)) {
                // A new Exception captures the current call stack without being thrown. Frame 0 is
                // this method, whose class name has no ".ui." segment, so the first real candidate
                // is its caller. If the JVM supplies an empty stack trace, the loop does not run
                // and the placeholders are logged.
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                // The loop stops at the first match, which is the ".ui." frame closest to this
                // call. For example, frames [this method, x.svc.Loader.load,
                // x.ui.ListPage.refresh, x.ui.Shell.run] select x.ui.ListPage.refresh. With no
                // match, uiCaller stays null.
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                // The five array values fill placeholders {0} to {4}: the operation label, the
                // fixed interface label, the UI class and method (or the NON-UI placeholders), and
                // the elapsed time. A logging formatter expands them with MessageFormat, so a Long
                // of 1234 ms appears as TIME:[1,234] under an English locale.
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findObjects", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey to getAuthorizersx with the wrapped context. The log label
     * "getAuthorizers" is the same one the Map overload below uses, so a timing line does not say
     * which overload ran.
     */
    public tcResultSet getAuthorizers(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long _start = System.currentTimeMillis();
        try {
            // tcObjectNotFoundException is declared beside tcAPIException; neither is caught here,
            // so each passes straight through from getAuthorizersx.
            return this.tcObjectOperationsIntf.getAuthorizersx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                // Only the cause is rethrown, so the caller's stack trace is the one recorded
                // where the cause was created, and the EJBException frames are dropped.
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAuthorizers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Map-keyed variant of getAuthorizers. The map goes to the getAuthorizersx overload that takes
     * a Map, and nothing in it is read or checked on this side, so the contents the remote method
     * expects are set by that method alone.
     */
    public tcResultSet getAuthorizers(Map objectInfo)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            // Each call wraps the context afresh, so a context changed between two calls on the
            // same thread is picked up by the second call.
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Measured per call; nothing is added up across calls, so any totals have to come from the
        // log lines themselves.
        long _start = System.currentTimeMillis();
        try {
            return this.tcObjectOperationsIntf.getAuthorizersx(objectInfo, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAuthorizers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey to getAdministratorsx and returns its result set as is. Its log label is
     * shared with the Map overload that follows.
     */
    public tcResultSet getAdministrators(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Returns the remote result without changing it; an empty result set arrives at the
            // caller as an empty result set.
            return this.tcObjectOperationsIntf.getAdministratorsx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                // The stack array is built anew for each logged call and dropped when the block
                // ends; nothing is cached between calls.
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAdministrators", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Map overload of getAdministrators, passing objectInfo through to getAdministratorsx
     * unchanged, with the context string added as the last argument.
     */
    public tcResultSet getAdministrators(Map objectInfo)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            return this.tcObjectOperationsIntf.getAdministratorsx(objectInfo, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                // For example, a NullPointerException raised on the remote side inside an
                // EJBException reaches the caller as that NullPointerException.
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAdministrators", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Passes objectKey and the parameters map to the getAssociatedUsersx overload with three
     * arguments. tcObjectNotFoundException and tcAPIException pass through untouched, since only
     * EJBException is caught.
     */
    public tcResultSet getAssociatedUsers(long objectKey, Map parameters)
            throws tcObjectNotFoundException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Argument order matches the public method, with the context string appended last; the
            // two-argument and three-argument public overloads reach different remote overloads.
            return this.tcObjectOperationsIntf.getAssociatedUsersx(objectKey, parameters, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAssociatedUsers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Variant that adds processId in front of objectKey and parameters. All three go unchanged to
     * the four-argument getAssociatedUsersx. The log label is the same as in the two-argument form
     * above.
     */
    public tcResultSet getAssociatedUsers(String processId, long objectKey, Map parameters)
            throws tcObjectNotFoundException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // A null processId or null map is passed on as null; this method checks no argument.
            return this.tcObjectOperationsIntf.getAssociatedUsersx(processId, objectKey, parameters, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAssociatedUsers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey and the parameters map to getAssociatedOrganizationsx and returns what it
     * gives back. There is no caching, so each call is a separate remote round trip.
     */
    public tcResultSet getAssociatedOrganizations(long objectKey, Map parameters)
            throws tcObjectNotFoundException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            return this.tcObjectOperationsIntf.getAssociatedOrganizationsx(objectKey, parameters, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            // This rethrow keeps the original EJBException when its cause is a checked exception
            // or is absent.
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAssociatedOrganizations", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey to getDependenciesx. The result is returned unmodified, and the timing
     * line is labelled "getDependencies".
     */
    public tcResultSet getDependencies(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            return this.tcObjectOperationsIntf.getDependenciesx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            // EJBException is itself a RuntimeException, so it can be rethrown here without being
            // declared in the throws clause.
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getDependencies", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Sends both key arrays to revokeAppsForOrganizationsx and returns nothing. The arrays are not
     * checked for null, length or duplicates here. Any tcBulkException from the remote side
     * reaches the caller unchanged.
     */
    public void revokeAppsForOrganizations(long[] organizationKeys, long[] applicationKeys)
            throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // No result comes back, so failures are signalled only through exceptions; a normal
            // return means the remote call completed without throwing.
            this.tcObjectOperationsIntf.revokeAppsForOrganizationsx(organizationKeys, applicationKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "revokeAppsForOrganizations", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Same shape as the revoke method above, calling enableAppsForOrganizationsx with the
     * organization and application key arrays in that order.
     */
    public void enableAppsForOrganizations(long[] organizationKeys, long[] applicationKeys)
            throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // In a void method the finally block runs as soon as the remote call returns or throws, so
        // the logged time ends there.
        long _start = System.currentTimeMillis();
        try {
            this.tcObjectOperationsIntf.enableAppsForOrganizationsx(organizationKeys, applicationKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "enableAppsForOrganizations", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Calls disableAppsForOrganizationsx with the organization keys first and the application keys
     * second. It declares the same four checked exceptions as the enable and revoke forms, none of
     * which are caught here.
     */
    public void disableAppsForOrganizations(long[] organizationKeys, long[] applicationKeys)
            throws tcObjectNotFoundException, tcOrganizationNotFoundException, tcAPIException, tcBulkException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            this.tcObjectOperationsIntf.disableAppsForOrganizationsx(organizationKeys, applicationKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                // Capturing the stack costs time in proportion to its depth, and this cost only
                // arises while FINE logging is on.
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "disableAppsForOrganizations", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey to getAuditObjectivesx and returns the result set. Compare
     * getUnassignedAuditObjectives below, which calls a different remote method with the same
     * argument.
     */
    public tcResultSet getAuditObjectives(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The return statement gets its value before the finally block runs, so a logging
            // failure cannot alter a result that has already been obtained.
            return this.tcObjectOperationsIntf.getAuditObjectivesx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAuditObjectives", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey to getProcessesForObjectx, adding the context string. The timing line is
     * labelled "getProcessesForObject".
     */
    public tcResultSet getProcessesForObject(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            return this.tcObjectOperationsIntf.getProcessesForObjectx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                // The cast is safe because the instanceof check above has already confirmed the
                // type.
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getProcessesForObject", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Passes objectKey and three parallel arrays (adminKeys, execute, write) unchanged to
     * addAdministratorsx. No length match between the arrays is checked on this side, so how
     * entries line up is decided by the remote method.
     */
    public void addAdministrators(long objectKey, long[] adminKeys, boolean[] execute, boolean[] write)
            throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Four exception types are declared, and only tcAPIException is not about a missing
            // object, admin or group; all four pass through unchanged.
            this.tcObjectOperationsIntf.addAdministratorsx(objectKey, adminKeys, execute, write, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAdministrators", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Single-entry form of addAdministrators. It takes one admin key and two boolean flags and
     * sends them to addAdministratorx, which is a different remote method from the array form.
     */
    public void addAdministrator(long objectKey, long adminKey, boolean execute, boolean write)
            throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The primitive arguments are passed by value, so nothing the remote side does can
            // change the caller's variables.
            this.tcObjectOperationsIntf.addAdministratorx(objectKey, adminKey, execute, write, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAdministrator", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Sends objectKey and the array of admin keys to removeAdministratorsx. An empty or null array
     * is passed as it is; this side does not skip the call for either.
     */
    public void removeAdministrators(long objectKey, long[] adminKeys)
            throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Declares tcAdminNotFoundException and tcGroupNotFoundException, so a caller learns
            // which key was missing from the exception type the remote method raises.
            this.tcObjectOperationsIntf.removeAdministratorsx(objectKey, adminKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAdministrators", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Single-key form that calls removeAdministratorx. Its log label "removeAdministrator" lacks
     * the trailing s, which tells it apart from the array form in timing output.
     */
    public void removeAdministrator(long objectKey, long adminKey)
            throws tcAPIException, tcAdminNotFoundException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            this.tcObjectOperationsIntf.removeAdministratorx(objectKey, adminKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            // Reached only when the cause is not a RuntimeException; the same EJBException object
            // is rethrown, not a copy.
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAdministrator", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Array form of updateAdministrator. objectKey, adminKeys and the execute and write flag
     * arrays go unchanged to updateAdministratorsx, with the context string added after them.
     */
    public void updateAdministrators(long objectKey, long[] adminKeys, boolean[] execute, boolean[] write)
            throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Nothing returns from the remote call, so the only result a caller sees is the
            // absence of an exception.
            this.tcObjectOperationsIntf.updateAdministratorsx(objectKey, adminKeys, execute, write, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAdministrators", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Updates one administrator entry through updateAdministratorx. It takes the same argument
     * shape as addAdministrator but calls a different remote method.
     */
    public void updateAdministrator(long objectKey, long adminKey, boolean execute, boolean write)
            throws tcAdminNotFoundException, tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            this.tcObjectOperationsIntf.updateAdministratorx(objectKey, adminKey, execute, write, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    // Class names are matched by substring, so any package with a ui segment in
                    // its name, anywhere in the path, counts as a UI caller.
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateAdministrator", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Calls addAuthorizerx with objectKey and authKey. tcGroupNotFoundException is declared
     * alongside the other two exceptions, so the remote side can report the authKey as an unknown
     * group.
     */
    public void addAuthorizer(long objectKey, long authKey)
            throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Each single-key add is its own remote call; adding several keys this way costs one
            // round trip per key, whereas addAuthorizers further down sends an array in one call.
            this.tcObjectOperationsIntf.addAuthorizerx(objectKey, authKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAuthorizer", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Counterpart of addAuthorizer, calling removeAuthorizerx with the same two keys and declaring
     * the same three checked exceptions.
     */
    public void removeAuthorizer(long objectKey, long authKey)
            throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The context string is rebuilt for this call rather than reused from an earlier call,
            // so a context changed in the meantime on this thread is the one sent.
            this.tcObjectOperationsIntf.removeAuthorizerx(objectKey, authKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAuthorizer", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey and dependsOnKey to addDependencyx. tcCycleDetectedException, declared
     * only here and not on removeDependency, reaches the caller unchanged because only
     * EJBException is intercepted.
     */
    public void addDependency(long objectKey, long dependsOnKey)
            throws tcAPIException, tcCycleDetectedException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Argument order matters: objectKey comes first and dependsOnKey second, and swapping
            // them would send the opposite relation to the remote side.
            this.tcObjectOperationsIntf.addDependencyx(objectKey, dependsOnKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addDependency", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Calls removeDependencyx with the same two keys as addDependency. It declares only
     * tcAPIException and tcObjectNotFoundException.
     */
    public void removeDependency(long objectKey, long dependsOnKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            this.tcObjectOperationsIntf.removeDependencyx(objectKey, dependsOnKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            // Any EJBException that gets here is one whose cause failed the RuntimeException test
            // above.
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeDependency", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Takes no arguments, so the wrapped context string is the only value sent to getObjectTypesx;
     * the String array it returns is handed back unchanged.
     */
    public String[] getObjectTypes()
            throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // If wrapping failed, this call receives a single null argument.
            return this.tcObjectOperationsIntf.getObjectTypesx(wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getObjectTypes", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards groupKey and then objectKey to increaseGroupPriorityx; note that this order is the
     * reverse of most methods here, which put objectKey first. Only tcAPIException is declared.
     */
    public void increaseGroupPriority(long groupKey, long objectKey)
            throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // A wrong group or object key is not reported through a dedicated exception type,
            // because none is declared here; the error comes back as tcAPIException or as a
            // runtime exception unwrapped above.
            this.tcObjectOperationsIntf.increaseGroupPriorityx(groupKey, objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "increaseGroupPriority", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Mirror of increaseGroupPriority. It calls decreaseGroupPriorityx with the same groupKey,
     * objectKey order.
     */
    public void decreaseGroupPriority(long groupKey, long objectKey)
            throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Each priority change is its own remote call, so moving a group several places takes
            // that many calls and that many log lines.
            this.tcObjectOperationsIntf.decreaseGroupPriorityx(groupKey, objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "decreaseGroupPriority", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards requestKey, objectKey and parameters to getAssociatedUsersForRequestx. requestKey
     * is a String, unlike the long keys used elsewhere, and is passed on without any parsing.
     */
    public tcResultSet getAssociatedUsersForRequest(String requestKey, long objectKey, Map parameters)
            throws tcObjectNotFoundException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The result set is returned unchanged; the parameters map is not read or altered on
            // this side.
            return this.tcObjectOperationsIntf.getAssociatedUsersForRequestx(requestKey, objectKey, parameters, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getAssociatedUsersForRequest", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Sends userKey and the criteria map to findProvisionableObjectsForUserx. Only tcAPIException
     * is declared, so a bad userKey surfaces as that exception or as an unwrapped runtime
     * exception.
     */
    public tcResultSet findProvisionableObjectsForUser(long userKey, Map objectInfo)
            throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // userKey comes first and the map second, matching the public signature.
            return this.tcObjectOperationsIntf.findProvisionableObjectsForUserx(userKey, objectInfo, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findProvisionableObjectsForUser", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Single-argument overload that sends just the organization keys to
     * findProvisionableObjectsForOrganizationsx. Its log label matches the overload below that
     * takes a Map.
     */
    public tcResultSet findProvisionableObjectsForOrganizations(long[] organizationKeys)
            throws tcOrganizationNotFoundException, tcBulkException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The array is passed on without a null or length check, so an empty array still makes
            // a remote call.
            return this.tcObjectOperationsIntf.findProvisionableObjectsForOrganizationsx(organizationKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findProvisionableObjectsForOrganizations", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Overload that also passes the objectInfo map to the three-argument
     * findProvisionableObjectsForOrganizationsx; the maps used by the two overloads are not
     * interchangeable on this side.
     */
    public tcResultSet findProvisionableObjectsForOrganizations(long[] organizationKeys, Map objectInfo)
            throws tcOrganizationNotFoundException, tcBulkException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // tcOrganizationNotFoundException and tcBulkException pass straight through, since
            // only EJBException is caught.
            return this.tcObjectOperationsIntf.findProvisionableObjectsForOrganizationsx(organizationKeys, objectInfo, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findProvisionableObjectsForOrganizations", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Array form of addAuthorizer. It sends all of authKeys in one call to addAuthorizersx, giving
     * a single remote round trip and a single timing line however many keys there are.
     */
    public void addAuthorizers(long objectKey, long[] authKeys)
            throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Duplicate keys in authKeys are passed on as they are; nothing here removes them.
            this.tcObjectOperationsIntf.addAuthorizersx(objectKey, authKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAuthorizers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Sends objectKey and the objectiveKeys array to addAuditObjectivesx. Unlike
     * removeAuditObjectives it does not declare tcGroupNotFoundException.
     */
    public void addAuditObjectives(long objectKey, long[] objectiveKeys)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // A failure in the middle of the batch shows up only as whatever exception the remote
            // method throws; this side holds no partial-result state.
            this.tcObjectOperationsIntf.addAuditObjectivesx(objectKey, objectiveKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAuditObjectives", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Single-key form that calls addAuditObjectivex with one objectiveKey.
     */
    public void addAuditObjective(long objectKey, long objectiveKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Its timing line is labelled "addAuditObjective", without the s of the array form.
            this.tcObjectOperationsIntf.addAuditObjectivex(objectKey, objectiveKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "addAuditObjective", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Array removal through removeAuditObjectivesx. Its throws clause includes
     * tcGroupNotFoundException, which the single-key removeAuditObjective below does not declare.
     */
    public void removeAuditObjectives(long objectKey, long[] objectiveKeys)
            throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Passing a null objectiveKeys array is not caught here; what happens then is up to
            // the remote method.
            this.tcObjectOperationsIntf.removeAuditObjectivesx(objectKey, objectiveKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAuditObjectives", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Single-key removal through removeAuditObjectivex, declaring only tcAPIException and
     * tcObjectNotFoundException.
     */
    public void removeAuditObjective(long objectKey, long objectiveKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            this.tcObjectOperationsIntf.removeAuditObjectivex(objectKey, objectiveKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            // As in every forwarding method, the finally block still logs after this rethrow, so
            // the timing line appears before the exception reaches the caller's handler.
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAuditObjective", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Array form of removeAuthorizer, sending all of authKeys in one call to removeAuthorizersx.
     */
    public void removeAuthorizers(long objectKey, long[] authKeys)
            throws tcAPIException, tcObjectNotFoundException, tcGroupNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The caller's array reference is handed to the remote call; this method keeps no copy
            // of it.
            this.tcObjectOperationsIntf.removeAuthorizersx(objectKey, authKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "removeAuthorizers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Single-argument form that calls getUnassignedAdministratorsx with objectKey only. The
     * overload with a search string below uses the same log label.
     */
    public tcResultSet getUnassignedAdministrators(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The result set comes back as is; no filtering or sorting is applied on this side.
            return this.tcObjectOperationsIntf.getUnassignedAdministratorsx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAdministrators", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Adds a searchKey string, which goes unchanged to the three-argument
     * getUnassignedAdministratorsx. A null or empty searchKey is passed as it is.
     */
    public tcResultSet getUnassignedAdministrators(long objectKey, String searchKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // searchKey sits between objectKey and the context string, matching the remote
            // overload.
            return this.tcObjectOperationsIntf.getUnassignedAdministratorsx(objectKey, searchKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAdministrators", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey to getUnassignedAuthorizersx; its log label is shared with the searchKey
     * overload that follows.
     */
    public tcResultSet getUnassignedAuthorizers(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // If the remote object has already been closed, any resulting failure arrives through
            // the exception paths below; this class does not track whether close was called.
            return this.tcObjectOperationsIntf.getUnassignedAuthorizersx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAuthorizers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * searchKey overload that calls the three-argument getUnassignedAuthorizersx, with searchKey
     * passed without any trimming or checking.
     */
    public tcResultSet getUnassignedAuthorizers(long objectKey, String searchKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Returns whatever result set the remote side builds for this key and search string.
            return this.tcObjectOperationsIntf.getUnassignedAuthorizersx(objectKey, searchKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAuthorizers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey to getUnassignedAuditObjectivesx and returns its result. There is no
     * overload with a search string here, unlike the administrator and authorizer lookups.
     */
    public tcResultSet getUnassignedAuditObjectives(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The log label "getUnassignedAuditObjectives" is unique, so its timing lines can be
            // picked out directly.
            return this.tcObjectOperationsIntf.getUnassignedAuditObjectivesx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getUnassignedAuditObjectives", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * User-keyed counterpart of disableAppsForOrganizations, sending userKeys and applicationKeys
     * to disableAppsForUsersx. It declares tcUserNotFoundException where the organization form
     * declares tcOrganizationNotFoundException.
     */
    public void disableAppsForUsers(long[] userKeys, long[] applicationKeys)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Users come first and applications second; swapping the arrays would send user keys
            // where application keys are expected.
            this.tcObjectOperationsIntf.disableAppsForUsersx(userKeys, applicationKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "disableAppsForUsers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Calls enableAppsForUsersx with the two key arrays, declaring the same four checked
     * exceptions as the disable and revoke forms for users.
     */
    public void enableAppsForUsers(long[] userKeys, long[] applicationKeys)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // One call covers every user and application pair the remote side derives from the two
            // arrays; this side does no pairing of its own.
            this.tcObjectOperationsIntf.enableAppsForUsersx(userKeys, applicationKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "enableAppsForUsers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Calls revokeAppsForUsersx with the user and application key arrays and returns nothing.
     */
    public void revokeAppsForUsers(long[] userKeys, long[] applicationKeys)
            throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException, tcBulkException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // tcBulkException from the remote method is declared and reaches the caller unchanged.
            this.tcObjectOperationsIntf.revokeAppsForUsersx(userKeys, applicationKeys, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "revokeAppsForUsers", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Sends objectKey and the objectInfo map to getServiceAccountListx and returns the result set.
     */
    public tcResultSet getServiceAccountList(long objectKey, Map objectInfo)
            throws tcObjectNotFoundException, tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The map is passed on as given; null is not replaced with an empty map.
            return this.tcObjectOperationsIntf.getServiceAccountListx(objectKey, objectInfo, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getServiceAccountList", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards the criteria map to findProvisionableObjectsx. It is the no-key form of
     * findProvisionableObjectsForUser and declares only tcAPIException.
     */
    public tcResultSet findProvisionableObjects(Map objectInfo)
            throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Each call is a fresh remote search; no results are cached between calls.
            return this.tcObjectOperationsIntf.findProvisionableObjectsx(objectInfo, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "findProvisionableObjects", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Sends the password string as the first argument to getPwdPolicyx and returns its boolean.
     * The timing line records only the labels and the elapsed time, never the argument.
     */
    public boolean getPwdPolicy(String password)
            throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // The primitive boolean is returned directly; a failure comes back as an exception,
            // never as false.
            return this.tcObjectOperationsIntf.getPwdPolicyx(password, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getPwdPolicy", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards objectKey to getReconciliationFieldsx and returns the result set unchanged.
     */
    public tcResultSet getReconciliationFields(long objectKey)
            throws tcAPIException, tcObjectNotFoundException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // tcObjectNotFoundException is declared and passes through untouched.
            return this.tcObjectOperationsIntf.getReconciliationFieldsx(objectKey, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getReconciliationFields", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Sends objectKey and the objectInfo map to updateResourceObjectx.
     * tcInvalidAttributeException, declared only on this method, reaches the caller as thrown.
     */
    public void updateResourceObject(long objectKey, Map objectInfo)
            throws tcObjectNotFoundException, tcAPIException, tcInvalidAttributeException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Only the remote side validates the map; this side forwards it without reading any
            // key.
            this.tcObjectOperationsIntf.updateResourceObjectx(objectKey, objectInfo, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "updateResourceObject", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Takes no arguments, returning the String from getNamex called with the context alone.
     */
    public String getName()
            throws tcAPIException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // When getNamex returns null, the caller gets null; this side substitutes no default.
            return this.tcObjectOperationsIntf.getNamex(wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "getName", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Declares no checked exceptions, yet goes through the same context, remote-call, unwrap and
     * timing steps. The field is not cleared afterwards, so later calls still reach the same
     * remote reference.
     */
    public void close()
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // A runtime failure from closex is unwrapped and rethrown like any other, so close can
            // throw even though its signature lists nothing.
            this.tcObjectOperationsIntf.closex(wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "close", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards the country string to setCountryx. Nothing is stored on this side, so the value
     * lives wherever the remote object keeps it.
     */
    public void setCountry(String country) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Declared without checked exceptions, like setLanguage and setVariant, so only
            // runtime exceptions can leave this method.
            this.tcObjectOperationsIntf.setCountryx(country, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setCountry", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards the language string to setLanguagex, with the same steps and the same lack of local
     * state as setCountry.
     */
    public void setLanguage(String language) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Each locale part is a separate remote call, so setting country, language and variant
            // takes three round trips and three timing lines.
            this.tcObjectOperationsIntf.setLanguagex(language, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setLanguage", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Forwards the variant string to setVariantx; a null variant is passed on as null.
     */
    public void setVariant(String variant) {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        String wrappedContext = null;
        try {
            wrappedContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long _start = System.currentTimeMillis();
        try {
            // Like the other two locale setters, this returns nothing and keeps no copy of the
            // value sent.
            this.tcObjectOperationsIntf.setVariantx(variant, wrappedContext);
        } catch (EJBException e) {
            if ((e.getCause() instanceof RuntimeException)) {
                throw ((RuntimeException)e.getCause());
            }
            throw e;
        }
        finally {
            Logger FINE = Logger.getLogger("oracle.iam.clientperf");
            if (FINE.isLoggable(Level.FINE)) {
                StackTraceElement[] _ce = new Exception().getStackTrace();
                StackTraceElement uiCaller = null;
                for (int i = 0; (i < _ce.length) && (uiCaller == null); i++) {
                    if (_ce[i].getClassName().contains(".ui.")) uiCaller = _ce[i];
                }
                FINE.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] { "setVariant", "tcObjectOperationsIntf", uiCaller != null ? uiCaller.getClassName() : "NON-UI Class", uiCaller != null ? uiCaller.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _start) });
            }
        }
    }

    /**
     * Replaces the remote reference used by every later call. There is no null check, so passing
     * null puts the instance back in the state left by the no-argument constructor.
     */
    public void settcObjectOperationsIntf(tcObjectOperationsIntfExtended tcObjectOperationsIntf)
    {
        this.tcObjectOperationsIntf = tcObjectOperationsIntf;
    }

    /**
     * Custom deserialization hook. The transient reference is not in the stream, so after the
     * default fields are read it is looked up again as the Spring bean named
     * tcObjectOperationsIntfEJB. A failing bean lookup propagates out of deserialization.
     */
    private void readObject(ObjectInputStream ois)
            throws IOException, ClassNotFoundException {
        // defaultReadObject has to come first to keep the stream in step for the default field
        // data, even though this class declares no non-transient fields.
        ois.defaultReadObject();
        // Whatever reference the instance held before it was written is not restored; the bean
        // from SpringBeanFactory takes its place, and the requested type is
        // tcObjectOperationsIntfExtended.
        this.tcObjectOperationsIntf = 
                SpringBeanFactory.getBean("tcObjectOperationsIntfEJB", tcObjectOperationsIntfExtended.class);
    }
}
