/*
 * Forwards the operations of tcUserOperationsIntf to a remote tcUserOperationsIntfExtended
 * reference by calling the matching method whose name ends in x, with a context name added as the
 * last argument. Every operation follows the same path. It makes sure a client context exists and
 * wraps it with ContextManager to get the name. It then starts a timer, calls the remote, unwraps
 * an EJBException whose cause is a RuntimeException, and in a finally block logs the elapsed
 * milliseconds at FINE to the oracle.iam.clientperf logger, together with the first calling frame
 * from a class whose name contains .ui. The only shared state is the transient remote reference.
 * The JndiTemplate constructor looks it up, settcUserOperationsIntf replaces it, and readObject
 * restores it after deserialization. With the no-argument constructor it stays null until one of
 * the last two supplies it.
 */
package Thor.API.Operations;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcBulkException;
import Thor.API.Exceptions.tcDuplicateUserException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcInvalidQuestionException;
import Thor.API.Exceptions.tcNumberOfChallengesMismatchException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcPasswordIncorrectException;
import Thor.API.Exceptions.tcPasswordMismatchException;
import Thor.API.Exceptions.tcPasswordPolicyException;
import Thor.API.Exceptions.tcProvisioningNotAllowedException;
import Thor.API.Exceptions.tcQuestionsNotDefinedException;
import Thor.API.Exceptions.tcRecursiveProxyException;
import Thor.API.Exceptions.tcRevocationNotAllowedException;
import Thor.API.Exceptions.tcStaleDataUpdateException;
import Thor.API.Exceptions.tcUserNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.vo.ResourceData;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.Date;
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
 * Its one field is transient, so the serialized form carries no remote reference. Each instance,
 * new or deserialized, therefore needs the reference supplied by a constructor, the setter or
 * readObject before any forwarding method can run.
 */
public class tcUserOperationsIntfDelegate implements tcUserOperationsIntf, Serializable
{
    /**
     * Remote reference used by every forwarding method. It is dereferenced without a null check,
     * so an operation called while it is null ends in a NullPointerException at the line that
     * invokes the x method. It is typed as the extended interface because the x methods that take
     * the context name are called on it.
     */
    private transient tcUserOperationsIntfExtended tcUserOperationsIntf;

    /**
     * A delegate built this way has a null remote reference until settcUserOperationsIntf is
     * called or the object is deserialized through readObject. Nothing in the body throws the
     * declared NoSuchServiceException.
     */
    public tcUserOperationsIntfDelegate()
        throws NoSuchServiceException
    {
    }

    /**
     * Resolves the remote reference through the given JndiTemplate while constructing, so a lookup
     * failure surfaces here rather than on the first operation. The JNDI name used and the way the
     * result is converted depend on what OIMPlatformFactory reports about the platform.
     */
    public tcUserOperationsIntfDelegate(JndiTemplate jndiTemplate)
        throws NoSuchServiceException
    {
        try {
            // On WebSphere the looked-up object is passed through PortableRemoteObject.narrow
            // before the cast. This is the standard step for RMI-IIOP stubs, which a plain cast to
            // tcUserOperationsIntfExtended may reject with ClassCastException.
            if (OIMPlatformFactory.isWebSphere()) {
                Object objRef = jndiTemplate.lookup("Thor.API.Operations.tcUserOperationsIntfRemote");
                tcUserOperationsIntf = (tcUserOperationsIntfExtended) PortableRemoteObject.narrow(objRef,
                        tcUserOperationsIntfExtended.class);
            } else {
                // On other platforms the lookup uses a name made of a bean part and the remote
                // interface name separated by #. Spring's typed lookup checks the type itself and
                // reports a wrong type as a NamingException subclass, so no cast is written here.
                tcUserOperationsIntf = jndiTemplate.lookup(
                        "ejb.stateless.tcUserOperationsIntf#Thor.API.Operations.tcUserOperationsIntfRemote",
                        tcUserOperationsIntfExtended.class);
            }
        } catch (NamingException e) {
            // Every NamingException, including a type mismatch from the typed lookup, becomes a
            // NoSuchServiceException with the original as its cause. Callers therefore handle only
            // the declared exception, and no half-built delegate is returned.
            throw new NoSuchServiceException(e);
        }

    }

    /**
     * Passes the attribute map unchanged to createUserx along with the wrapped context name and
     * returns its long result as is. Checked exceptions from the remote, such as
     * tcDuplicateUserException or tcAttributeMissingException, reach the caller untouched because
     * only EJBException is caught below.
     */
    public long createUser(Map attributes)
        throws tcAPIException, tcDuplicateUserException, tcAttributeMissingException,
        tcInvalidAttributeException, tcAPIException
    {
        // A client context is set only when ContextManager reports none. A context that a caller
        // set up earlier is therefore kept and reused rather than replaced.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // contextName starts as null so the remote call still goes ahead when wrapContext fails.
        // In that case the remote receives null as its context name.
        String contextName = null;
        try {
            // wrapContext runs after the context check, so it wraps whichever context is now
            // current: the caller's own or the one just set by ClientContextSetter.
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            // A failure to wrap is printed to standard error and swallowed. The operation is not
            // aborted, and the exception does not reach the caller.
            e.printStackTrace();
        }

        // The clock starts after context setup, so the logged time covers only the remote call and
        // the exception handling. For example, a start of 1000 and a finish at 1250 logs
        // TIME:[250].
        long start = System.currentTimeMillis();
        try {
            // The result is returned from inside the try. The finally block below still runs
            // before the value reaches the caller, so the timing entry is written first.
            return tcUserOperationsIntf.createUserx(attributes, contextName);
        } catch (EJBException e) {
            // When the EJBException wraps a RuntimeException, the cause is rethrown so callers see
            // its real type. For example, an EJBException caused by an IllegalArgumentException
            // surfaces as that IllegalArgumentException. A null cause or a checked cause fails the
            // instanceof test.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                // The EJBException itself is rethrown with its own stack and cause intact. This
                // happens when the cause is null or is a checked exception such as a
                // RemoteException.
                throw e;
            }
        } finally {

            // The finally block runs after success and after any exception, so failed calls are
            // timed as well. The logger is looked up by name on every call instead of being held
            // in a field.
            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            // The FINE check keeps the stack capture and array allocation off the path whenever
            // performance logging is disabled for this logger.
            if (elog.isLoggable(Level.FINE)) {
                // A new Exception is created only to read the current call stack and is never
                // thrown. Element 0 is this method, whose class in Thor.API.Operations has no .ui.
                // segment, so only callers can match.
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                // The loop condition requires se to be null, so it stops at the first match.
                // Example: with frames [tcUserOperationsIntfDelegate.createUser, a.ui.Page.save,
                // a.ui.Page.submit], i=0 does not match, i=1 sets se to Page.save, and the loop
                // ends before i=2.
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                // Argument 0 is the interface method name and 1 the fixed label
                // tcUserOperationsIntf. Arguments 2 and 3 are the matched frame's class and
                // method, or the NON-UI texts when nothing matched. Argument 4 is the elapsed
                // milliseconds boxed as a Long. Method arguments never appear in the message.
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"createUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the single user key to enableUserx and returns nothing. A tcUserNotFoundException
     * from the remote reaches the caller unchanged. Context setup, EJBException unwrapping and the
     * FINE timing entry work as in createUser, with enableUser as the logged API name.
     */
    public void enableUser(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // No value is returned, so in the usual case of no exception the timing entry is the
            // only trace this delegate leaves of the call.
            tcUserOperationsIntf.enableUserx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"enableUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key to disableUserx with the wrapped context name. The structure mirrors
     * enableUser; only the remote method and the logged label differ, so a change to the shared
     * pattern has to be repeated here too.
     */
    public void disableUser(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The key goes to the remote without any range check here, so zero or negative keys
            // are left for the remote to reject.
            tcUserOperationsIntf.disableUserx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"disableUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key to deleteUserx and returns nothing. Whatever the remote does with the
     * key, the delegate holds no cache or local copy of user data, so nothing here needs updating
     * after a delete.
     */
    public void deleteUser(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Any RuntimeException packed inside an EJBException by this call comes out of the
            // catch below as its own type, not as EJBException.
            tcUserOperationsIntf.deleteUserx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"deleteUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns the tcResultSet produced by getChallengeValuesForUserx for the given user key,
     * unchanged. tcQuestionsNotDefinedException and tcUserNotFoundException propagate from the
     * remote without being caught.
     */
    public tcResultSet getChallengeValuesForUser(long userKey)
        throws tcAPIException, tcQuestionsNotDefinedException, tcUserNotFoundException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The result set object is handed to the caller as received from the remote proxy;
            // this method neither reads nor filters its rows.
            return tcUserOperationsIntf.getChallengeValuesForUserx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getChallengeValuesForUser", "tcUserOperationsIntf",
                                     (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key and object key, in that order, to provisionObjectx and returns its
     * long result. Swapping the two longs would compile without error, so the argument order must
     * be kept when editing.
     */
    public long provisionObject(long userKey, long objectKey)
        throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException,
        tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.provisionObjectx(userKey, objectKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                // Both provisionObject overloads log the same API name, so FINE entries cannot
                // tell the two-argument call from the three-argument one.
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"provisionObject", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Like the two-argument overload, but the boolean flag is forwarded unchanged as the third
     * argument, ahead of the context name, to the four-argument provisionObjectx.
     */
    public long provisionObject(long userKey, long objectKey, boolean flag)
        throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException,
        tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // All four values go to the remote in one call. The flag is not inspected here, so its
            // meaning is decided entirely by the remote method.
            return tcUserOperationsIntf.provisionObjectx(userKey, objectKey, flag, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"provisionObject", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key and the map to updateProxyForUserx and returns nothing. The map is
     * passed as given, including a null or empty map, and tcRecursiveProxyException from the
     * remote passes straight through.
     */
    public void updateProxyForUser(long userKey, Map map)
        throws tcAPIException, tcUserNotFoundException, tcRecursiveProxyException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The map is not copied or validated before the call; whatever checks exist happen on
            // the remote side.
            tcUserOperationsIntf.updateProxyForUserx(userKey, map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"updateProxyForUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns the tcResultSet from getProxyListx for the given map and field-name array. Both
     * arguments are forwarded as given, with the context name added last.
     */
    public tcResultSet getProxyList(Map map, String fields[])
        throws tcUserNotFoundException, tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // A null fields array is not replaced with an empty one here; the remote receives
            // exactly what the caller passed.
            return tcUserOperationsIntf.getProxyListx(map, fields, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getProxyList", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns getProxyDetailsx's result set for the user key. The delegate adds only the context
     * name and the timing entry.
     */
    public tcResultSet getProxyDetails(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getProxyDetailsx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getProxyDetails", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key and the proxy key to deleteProxyx. Its throws clause names
     * tcAPIException and tcUserNotFoundException only, so those are the checked exceptions a
     * caller must handle.
     */
    public void deleteProxy(long userKey, long proxyKey)
        throws tcAPIException, tcUserNotFoundException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The two long keys are positional: the first is passed as the user key and the second
            // as the proxy key, matching the parameter order of deleteProxyx as called here.
            tcUserOperationsIntf.deleteProxyx(userKey, proxyKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"deleteProxy", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Single-argument search: forwards the attribute map to the two-argument findUsersx, with the
     * context name second, and returns its result set unchanged.
     */
    public tcResultSet findUsers(Map attributes)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.findUsersx(attributes, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                // All three findUsers overloads log the name findUsers, so their timings appear
                // under one label in the FINE output.
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"findUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the attribute map and the qualifier string to the three-argument findUsersx. The
     * qualifier is passed through without inspection, so null is allowed as far as this delegate
     * is concerned.
     */
    public tcResultSet findUsers(Map attributes, String qualifier)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The overload is resolved at compile time from the argument count, so this calls the
            // remote variant taking map, qualifier and context name.
            return tcUserOperationsIntf.findUsersx(attributes, qualifier, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"findUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the map, qualifier and field-name array to the four-argument findUsersx and returns
     * its result set. The three find variants differ only in how many of these values they
     * forward.
     */
    public tcResultSet findUsers(Map attributes, String qualifier, String fields[])
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The fields array is handed to the remote as the same array object the caller
            // supplied; this delegate does not clone it.
            return tcUserOperationsIntf.findUsersx(attributes, qualifier, fields, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"findUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the record, the change map and the boolean flag to the four-argument updateUserx.
     * tcStaleDataUpdateException from the remote reaches the caller unchanged, so callers can
     * detect an out-of-date record and retry with fresh data.
     */
    public void updateUser(tcResultSet userRecord, Map map, boolean flag)
        throws tcAPIException, tcUserNotFoundException, tcStaleDataUpdateException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The tcResultSet record is passed as received. Any staleness check happens remotely,
            // not against a copy held here.
            tcUserOperationsIntf.updateUserx(userRecord, map, flag, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"updateUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Two-argument update: forwards the record and map without a flag to the three-argument
     * updateUserx. Both updateUser overloads log the same API name.
     */
    public void updateUser(tcResultSet userRecord, Map map)
        throws tcAPIException, tcUserNotFoundException, tcStaleDataUpdateException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Apart from the missing flag, this call path is identical to the three-argument
            // overload, including exception unwrapping.
            tcUserOperationsIntf.updateUserx(userRecord, map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"updateUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the whole array of user keys to getAvailableObjectsx in one remote call and returns
     * its result set. An empty or null array is forwarded as is.
     */
    public tcResultSet getAvailableObjects(long userKeys[])
        throws tcUserNotFoundException, tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The logged time covers the single call for the whole array, not a per-key time; an
            // array of 50 keys produces one timing entry.
            return tcUserOperationsIntf.getAvailableObjectsx(userKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getAvailableObjects", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Same as the array-only overload, with the map added as a second argument ahead of the
     * context name. Both overloads log the name getAvailableObjects.
     */
    public tcResultSet getAvailableObjects(long userKeys[], Map map)
        throws tcUserNotFoundException, tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The map is forwarded without a null check, so callers that need no filter pass
            // whatever the remote accepts for that case.
            return tcUserOperationsIntf.getAvailableObjectsx(userKeys, map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getAvailableObjects", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns getObjectsx's result set for the user key. The delegate performs no paging or
     * filtering of its own on the rows.
     */
    public tcResultSet getObjects(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getObjectsx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getObjects", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key to the long-keyed getGroupsx and returns its result set. It shares the
     * API name getGroups with the map-based overload in the timing log.
     */
    public tcResultSet getGroups(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Because the parameter is a long, this binds to the remote getGroupsx that takes a
            // key, not the map-based variant.
            return tcUserOperationsIntf.getGroupsx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getGroups", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the map to the map-based getGroupsx and returns its result set. A
     * tcUserNotFoundException declared for this variant can still come from the remote and passes
     * through.
     */
    public tcResultSet getGroups(Map map)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getGroupsx(map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getGroups", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Takes no user key: it sends only the context name to getChallengeValuesForSelfx. Which user
     * is meant is determined remotely from that context, so the context setup above is what
     * identifies the caller.
     */
    public tcResultSet getChallengeValuesForSelf()
        throws tcAPIException, tcQuestionsNotDefinedException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // If wrapContext failed earlier, the remote receives a null context name here, and the
            // outcome depends entirely on the remote's handling of null.
            return tcUserOperationsIntf.getChallengeValuesForSelfx(contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getChallengeValuesForSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the attribute name and the value to getEncodedValuex and returns its result set
     * unchanged. No encoding is done locally; both strings go out exactly as received.
     */
    public tcResultSet getEncodedValue(String attribute, String value)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The value string is not written to the timing log, which records only method names,
            // the caller frame and elapsed time.
            return tcUserOperationsIntf.getEncodedValuex(attribute, value, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getEncodedValue", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns getMenuListx's result set for the given user key. tcUserNotFoundException is
     * declared first in the throws clause here, but the order has no effect on how it propagates.
     */
    public tcResultSet getMenuList(long userKey)
        throws tcUserNotFoundException, tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getMenuListx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getMenuList", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Sends every key in the array to disableUsersx in one call. tcBulkException from the remote
     * reaches the caller unchanged, so any per-key outcome the remote reports arrives inside that
     * exception rather than being split up here.
     */
    public void disableUsers(long userKeys[])
        throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // There is no loop over keys in this delegate; the remote receives the whole array at
            // once, and an empty array costs one remote round trip.
            tcUserOperationsIntf.disableUsersx(userKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"disableUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the map to findAllUsersx and returns its result set. The path matches the other
     * search methods: context setup, one remote call and one timing entry.
     */
    public tcResultSet findAllUsers(Map map)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.findAllUsersx(map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"findAllUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Bulk delete: forwards the full key array to deleteUsersx in a single call. tcBulkException
     * and tcUserNotFoundException are not caught here.
     */
    public void deleteUsers(long userKeys[])
        throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // A partial failure is reported only through whatever the remote throws; nothing is
            // rolled back or retried by this delegate.
            tcUserOperationsIntf.deleteUsersx(userKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"deleteUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Bulk enable: the key array goes to enableUsersx together with the context name. The logged
     * label is enableUsers, distinct from the single-key enableUser.
     */
    public void enableUsers(long userKeys[])
        throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The timing entry for a bulk call like this one covers the whole array, which makes
            // it useful for comparing against repeated single-key enableUser calls.
            tcUserOperationsIntf.enableUsersx(userKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"enableUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the old, new and confirmation passwords, in that order, to changePasswordforSelfx.
     * The delegate does not compare the new and confirmation strings itself, so
     * tcPasswordMismatchException can only come from the remote.
     */
    public void changePasswordforSelf(String oldPassword, String newPassword, String confirmPassword)
        throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException,
        tcPasswordPolicyException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The password strings never reach the timing log, whose arguments are limited to
            // names and elapsed time, so enabling FINE does not expose them.
            tcUserOperationsIntf.changePasswordforSelfx(oldPassword, newPassword, confirmPassword, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"changePasswordforSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Same shape as changePasswordforSelf but forwards to changeCredForSelfx and logs
     * changeCredForSelf. All three strings go to the remote unchanged, including null or empty
     * values.
     */
    public void changeCredForSelf(String oldPassword, String newPassword, String confirmPassword)
        throws tcAPIException, tcPasswordIncorrectException, tcPasswordMismatchException,
        tcPasswordPolicyException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // tcPasswordIncorrectException and tcPasswordPolicyException thrown remotely arrive
            // here as checked exceptions and are not intercepted.
            tcUserOperationsIntf.changeCredForSelfx(oldPassword, newPassword, confirmPassword, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"changeCredForSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Takes no arguments and sends only the context name to getAvailableObjectsForSelfx. The
     * identity behind "self" therefore comes entirely from the context established above.
     */
    public tcResultSet getAvailableObjectsForSelf()
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getAvailableObjectsForSelfx(contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getAvailableObjectsForSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Adds a map argument ahead of the context name and calls the map-based
     * getAvailableObjectsForSelfx. Both overloads share one logged name.
     */
    public tcResultSet getAvailableObjectsForSelf(Map map)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The map is forwarded without copying, so the caller should not expect the delegate
            // to protect it from changes made while the call is running on the same machine.
            return tcUserOperationsIntf.getAvailableObjectsForSelfx(map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getAvailableObjectsForSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the key array to getAvailableObjectsForUserx and returns its result set. The
     * structure matches getAvailableObjects apart from the remote method and the logged name.
     */
    public tcResultSet getAvailableObjectsForUser(long userKeys[])
        throws tcUserNotFoundException, tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getAvailableObjectsForUserx(userKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getAvailableObjectsForUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns getSelfProfilex's result set, resolved remotely from the context name alone, with no
     * user key or field list.
     */
    public tcResultSet getSelfProfile()
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // A failure to create the context earlier would make this remote call depend on a null
            // context name, since no user key is passed as a fallback.
            return tcUserOperationsIntf.getSelfProfilex(contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSelfProfile", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the field-name array to getSelfProfileFilteredx so that the result is limited
     * remotely to those fields. The array is passed as is, null included.
     */
    public tcResultSet getSelfProfileFiltered(String fields[])
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getSelfProfileFilteredx(fields, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getSelfProfileFiltered", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the map, field names, start row, page size, order fields and sort direction, in
     * that order, to findUsersFilteredx. No range check is made here, so a negative startRow or a
     * zero pageSize reaches the remote unchanged.
     */
    public tcResultSet findUsersFiltered(Map map, String fields[], int startRow, int pageSize, String orderFields[], boolean ascending)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Several arguments share a type, for example fields and orderFields are both String
            // arrays, so swapping them would compile but send the wrong lists to the remote.
            return tcUserOperationsIntf.findUsersFilteredx(map, fields, startRow, pageSize, orderFields, ascending, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"findUsersFiltered", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Unpaged variant: forwards only the map and field names to the three-argument
     * findUsersFilteredx. It logs under the same name as the paged overload.
     */
    public tcResultSet findUsersFiltered(Map map, String fields[])
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.findUsersFilteredx(map, fields, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"findUsersFiltered", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns the int produced by findUsersFilteredCountx for the same map and field-name pair
     * that findUsersFiltered accepts, so a caller can size pages before requesting them.
     */
    public int findUsersFilteredCount(Map map, String fields[])
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The int comes back unboxed from the remote interface. If the call throws, no count
            // is returned, and the timing entry is still written.
            return tcUserOperationsIntf.findUsersFilteredCountx(map, fields, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"findUsersFilteredCount", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns getObjectAuthorizationPermissionsx's result set for the user key, unchanged.
     */
    public tcResultSet getObjectAuthorizationPermissions(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getObjectAuthorizationPermissionsx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getObjectAuthorizationPermissions", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key and the type string to getObjectsByTypex. The type string is passed
     * without validation, so an unknown value is handled remotely.
     */
    public tcResultSet getObjectsByType(long userKey, String type)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getObjectsByTypex(userKey, type, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getObjectsByType", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Adds a status string after the type and calls getObjectsByTypeStatusx. Both strings go out
     * unchanged, in the order type then status.
     */
    public tcResultSet getObjectsByTypeStatus(long userKey, String type, String status)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getObjectsByTypeStatusx(userKey, type, status, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getObjectsByTypeStatus", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the object name, field name and field value, in that order, to
     * getUserFromObjectInfox and returns its String array as received, whatever its length.
     */
    public String[] getUserFromObjectInfo(String objectName, String fieldName, String fieldValue)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The three strings are positional and of one type, so their order must match the
            // remote parameters; the compiler cannot catch a swap.
            return tcUserOperationsIntf.getUserFromObjectInfox(objectName, fieldName, fieldValue, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getUserFromObjectInfo", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns the ResourceData from provisionResourcex rather than the long returned by
     * provisionObject, while taking the same user key and object key.
     */
    public ResourceData provisionResource(long userKey, long objectKey)
        throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException,
        tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The ResourceData object is handed to the caller unchanged; the delegate reads no
            // field of it.
            return tcUserOperationsIntf.provisionResourcex(userKey, objectKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"provisionResource", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Adds the boolean flag before the context name and calls the four-argument
     * provisionResourcex. Both provisionResource overloads log the same API name.
     */
    public ResourceData provisionResource(long userKey, long objectKey, boolean flag)
        throws tcAPIException, tcObjectNotFoundException, tcProvisioningNotAllowedException,
        tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.provisionResourcex(userKey, objectKey, flag, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"provisionResource", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key and the object key to revokeObjectx and returns nothing.
     * tcRevocationNotAllowedException from the remote reaches the caller unchanged.
     */
    public void revokeObject(long userKey, long objectKey)
        throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException,
        tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // This single-object call gets its own timing entry, separate from the array-based
            // revokeObjects.
            tcUserOperationsIntf.revokeObjectx(userKey, objectKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"revokeObject", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards one user key with an array of object keys to revokeObjectsx. tcBulkException is
     * declared here in addition to the single-object exceptions.
     */
    public void revokeObjects(long userKey, long objectKeys[])
        throws tcAPIException, tcObjectNotFoundException, tcRevocationNotAllowedException,
        tcUserNotFoundException, tcBulkException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The whole objectKeys array goes to the remote in one call, so one timing entry
            // covers every key in it.
            tcUserOperationsIntf.revokeObjectsx(userKey, objectKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"revokeObjects", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key and the object key to enableAppForUserx. The throws clause lists
     * tcObjectNotFoundException first, but all declared exceptions pass through the same way.
     */
    public void enableAppForUser(long userKey, long objectKey)
        throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The pair of longs is positional, user first and object second, as in the other
            // user-object methods of this delegate.
            tcUserOperationsIntf.enableAppForUserx(userKey, objectKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"enableAppForUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Array form of enableAppForUser: the user key and the object key array go to
     * enableAppsForUserx in one call, with tcBulkException declared for the batch.
     */
    public void enableAppsForUser(long userKey, long objectKeys[])
        throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException,
        tcBulkException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.enableAppsForUserx(userKey, objectKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"enableAppsForUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key and the object key to disableAppForUserx; it is the counterpart of
     * enableAppForUser with an identical call path.
     */
    public void disableAppForUser(long userKey, long objectKey)
        throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.disableAppForUserx(userKey, objectKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"disableAppForUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Array form of disableAppForUser, forwarding the object key array to disableAppsForUserx in a
     * single remote call.
     */
    public void disableAppsForUser(long userKey, long objectKeys[])
        throws tcObjectNotFoundException, tcUserNotFoundException, tcAPIException,
        tcBulkException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // An empty objectKeys array still costs one remote round trip and one timing entry.
            tcUserOperationsIntf.disableAppsForUserx(userKey, objectKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"disableAppsForUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns getMenuListForSelfx's result set, with the user identified only by the context name,
     * unlike getMenuList, which takes an explicit key.
     */
    public tcResultSet getMenuListForSelf()
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getMenuListForSelfx(contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getMenuListForSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the challenge map to setChallengeValuesForSelfx.
     * tcNumberOfChallengesMismatchException and tcInvalidQuestionException are raised only by the
     * remote, since the map is not inspected here.
     */
    public void setChallengeValuesForSelf(Map map)
        throws tcNumberOfChallengesMismatchException, tcAPIException, tcInvalidQuestionException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The map contents are not logged, so challenge answers do not appear in the FINE
            // output.
            tcUserOperationsIntf.setChallengeValuesForSelfx(map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setChallengeValuesForSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the challenge map to compareChallengeValuesForSelfx and returns its boolean. The
     * comparison happens entirely on the remote side; the delegate only relays the answer.
     */
    public boolean compareChallengeValuesForSelf(Map map)
        throws tcNumberOfChallengesMismatchException, tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // If the remote throws, no boolean is returned at all, so callers cannot treat an
            // exception as a plain false.
            return tcUserOperationsIntf.compareChallengeValuesForSelfx(map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"compareChallengeValuesForSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns the boolean from isChallengeQuestionsSetForSelfx, sending only the context name.
     */
    public boolean isChallengeQuestionsSetForSelf()
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.isChallengeQuestionsSetForSelfx(contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"isChallengeQuestionsSetForSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the key array to unlockUsersx in one call. tcBulkException and
     * tcUserNotFoundException are left uncaught.
     */
    public void unlockUsers(long userKeys[])
        throws tcAPIException, tcUserNotFoundException, tcBulkException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.unlockUsersx(userKeys, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"unlockUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key to deleteProxiesx. It covers every proxy of the user in one call,
     * whereas deleteProxy also takes a proxy key.
     */
    public void deleteProxies(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.deleteProxiesx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"deleteProxies", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the user key, the proxy user key and both dates to setProxyForUserx and returns its
     * long result. The dates are passed as given; no start-before-end or null check is made here.
     */
    public long setProxyForUser(long userKey, long proxyUserKey, Date startDate, Date endDate)
        throws tcAPIException, tcUserNotFoundException, tcRecursiveProxyException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // Argument order is user key, proxy user key, start date, end date, then context name.
            // Two longs and two Dates in a row make an accidental swap easy to miss.
            return tcUserOperationsIntf.setProxyForUserx(userKey, proxyUserKey, startDate, endDate, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setProxyForUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns getProxiedUserx's result set for the user key, unchanged.
     */
    public tcResultSet getProxiedUser(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getProxiedUserx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getProxiedUser", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the source key, the target key and the flag to relinkAccountx. Only tcAPIException
     * is declared, so any other failure reaches the caller as an unchecked exception.
     */
    public void relinkAccount(long sourceKey, long targetKey, boolean flag)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // The flag is forwarded without being read here; its effect is decided remotely.
            tcUserOperationsIntf.relinkAccountx(sourceKey, targetKey, flag, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"relinkAccount", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the source key and the target key, in that order, to moveServiceAccountx and
     * returns nothing.
     */
    public void moveServiceAccount(long sourceKey, long targetKey)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.moveServiceAccountx(sourceKey, targetKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"moveServiceAccount", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards one account key to changeToServiceAccountx; it has the same shape as
     * changeFromServiceAccount, differing only in the remote method and logged name.
     */
    public void changeToServiceAccount(long accountKey)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.changeToServiceAccountx(accountKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"changeToServiceAccount", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the account key to changeFromServiceAccountx with the wrapped context name.
     */
    public void changeFromServiceAccount(long accountKey)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.changeFromServiceAccountx(accountKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"changeFromServiceAccount", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns getUnAssignedGroupsx's result set for the user key. The delegate does not combine it
     * with getGroups in any way.
     */
    public tcResultSet getUnAssignedGroups(long userKey)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getUnAssignedGroupsx(userKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getUnAssignedGroups", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns the boolean from canResourceBeProvisionedx for the user key and object key. A caller
     * can use it before provisionObject or provisionResource, but nothing here enforces that
     * order.
     */
    public boolean canResourceBeProvisioned(long userKey, long objectKey)
        throws tcAPIException, tcUserNotFoundException, tcObjectNotFoundException,
        tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // tcObjectNotFoundException and tcUserNotFoundException come through as exceptions,
            // not as a false result.
            return tcUserOperationsIntf.canResourceBeProvisionedx(userKey, objectKey, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"canResourceBeProvisioned", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the map to getActiveUsersx and returns its result set unchanged.
     */
    public tcResultSet getActiveUsers(Map map)
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getActiveUsersx(map, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getActiveUsers", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the map and the field-name array to findAllUsersFilteredx and returns its result
     * set. It is logged under its own name, separate from findUsersFiltered.
     */
    public tcResultSet findAllUsersFiltered(Map map, String fields[])
        throws tcAPIException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.findAllUsersFilteredx(map, fields, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"findAllUsersFiltered", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the reason string to lockSelfx. The user is identified by the context name only,
     * and the reason is not logged locally.
     */
    public void lockSelf(String reason)
        throws tcAPIException, tcUserNotFoundException, tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // If no frame on the stack has .ui. in its class name, for example a call from a batch
            // job, the timing entry below shows NON-UI Class and NON-UI Method.
            tcUserOperationsIntf.lockSelfx(reason, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"lockSelf", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Returns the String from getNamex, sending only the context name. It declares tcAPIException
     * alone.
     */
    public String getName()
        throws tcAPIException
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            return tcUserOperationsIntf.getNamex(contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getName", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Goes through the same context setup and remote round trip as every other operation. It does
     * not clear the local reference, so the delegate still holds it after close returns.
     */
    public void close()
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            // A failed close surfaces only as a runtime exception, since no checked exception is
            // declared.
            tcUserOperationsIntf.closex(contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"close", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the country string to setCountryx with no checked exceptions declared. Nothing is
     * stored locally, so the value lives only on the remote side.
     */
    public void setCountry(String country)
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.setCountryx(country, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setCountry", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the language string to setLanguagex. Like setCountry, it keeps no local copy and
     * declares no checked exceptions.
     */
    public void setLanguage(String language)
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.setLanguagex(language, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setLanguage", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Forwards the variant string to setVariantx, completing the country, language and variant
     * trio that each pass their value straight through.
     */
    public void setVariant(String variant)
    {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String contextName = null;
        try {
            contextName = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long start = System.currentTimeMillis();
        try {
            tcUserOperationsIntf.setVariantx(variant, contextName);
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            } else {
                throw e;
            }
        } finally {

            Logger elog = Logger.getLogger("oracle.iam.clientperf");
            if (elog.isLoggable(Level.FINE)) {
                StackTraceElement stack[] = (new Exception()).getStackTrace();
                StackTraceElement se = null;
                for (int i = 0; i < stack.length && se == null; ++i) {
                    if (stack[i].getClassName().contains(".ui.")) {
                        se = stack[i];
                    }
                }
                elog.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"setVariant", "tcUserOperationsIntf", (se != null) ? se.getClassName() : "NON-UI Class",
                                     (se != null) ? se.getMethodName() : "NON-UI Method",
                                     Long.valueOf((System.currentTimeMillis() - start))});
            }

        }

    }

    /**
     * Stores the given reference as is, with no null check. Every later operation calls through
     * it, which on a delegate built with the JndiTemplate constructor replaces the looked-up
     * reference.
     */
    public void settcUserOperationsIntf(tcUserOperationsIntfExtended delegate)
    {
        tcUserOperationsIntf = delegate;
    }

    /**
     * ObjectInputStream finds and calls this private hook during deserialization; its exact
     * private signature is what the serialization mechanism requires.
     */
    private void readObject(ObjectInputStream stream)
        throws IOException, ClassNotFoundException
    {
        // defaultReadObject must run first to consume the default field data in stream order. With
        // only a transient field declared, it restores nothing but keeps the stream consistent for
        // the lookup that follows.
        stream.defaultReadObject();
        // the remote reference is transient, so it is looked up again after deserialization
        tcUserOperationsIntf = (SpringBeanFactory.getBean("tcUserOperationsIntfEJB",
                tcUserOperationsIntfExtended.class));
    }

}
