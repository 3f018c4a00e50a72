/*
 * Client-side UserManager that forwards every call to a UserManagerExtended remote reference and
 * adds one trailing argument: the String returned by ContextManager.wrapContext(). Each forwarding
 * method runs the same steps in the same order. It installs a client context if the thread has
 * none, wraps it, starts a timer and calls the matching remote method whose name ends in x. It
 * then unwraps an EJBException whose cause is unchecked, and in a finally block logs the elapsed
 * milliseconds at FINE on the oracle.iam.clientperf logger, with the nearest calling frame from a
 * class whose name contains ".ui.". The only state is the transient remote reference, filled by
 * the JNDI constructor, by setUserManager, or by readObject from the Spring bean factory after
 * deserialization.
 */
package oracle.iam.identity.usermgmt.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RecursiveProxyException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.UserAlreadyExistsException;
import oracle.iam.identity.exception.UserCreateException;
import oracle.iam.identity.exception.UserDeleteException;
import oracle.iam.identity.exception.UserDisableException;
import oracle.iam.identity.exception.UserEnableException;
import oracle.iam.identity.exception.UserLockException;
import oracle.iam.identity.exception.UserLookupException;
import oracle.iam.identity.exception.UserManagerException;
import oracle.iam.identity.exception.UserModifyException;
import oracle.iam.identity.exception.UserNameGenerationException;
import oracle.iam.identity.exception.UserSearchException;
import oracle.iam.identity.exception.UserUnlockException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.identity.usermgmt.vo.UserManagerResult;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Each public method matches a UserManager signature and differs from its neighbours only in which
 * remote method it calls and which arguments it passes. The class is Serializable, but its one
 * field is transient, so the serialized form carries no field data and the reference is rebuilt on
 * reading.
 */
public class UserManagerDelegate implements UserManager, Serializable {


    /**
     * Read by every forwarding method and never reassigned by them; only a constructor,
     * setUserManager or readObject sets it. If none has set it, the remote call throws
     * NullPointerException inside the try. That is not an EJBException, so it propagates unchanged
     * after the finally block has logged the attempt.
     */
    private transient UserManagerExtended userManager;

    /**
     * Leaves userManager null, so setUserManager has to run before any forwarding method can reach
     * the remote side. The throws clause names NoSuchServiceException although the body is empty,
     * so code calling this constructor must still catch or declare it.
     */
    public UserManagerDelegate() throws NoSuchServiceException {
    }


    /**
     * Looks the remote reference up once, at construction, through the naming context that the
     * JndiTemplate wraps. The JNDI name and the lookup style both depend on the platform check
     * below.
     */
    public UserManagerDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {

        try {
            // When OIMPlatformFactory.isWebSphere() is true, the object bound under the bare
            // interface name goes through PortableRemoteObject.narrow, the RMI-IIOP step that
            // converts a looked-up stub to the requested interface, and is then cast to
            // UserManagerExtended.
            if (OIMPlatformFactory.isWebSphere()) {
                userManager = (UserManagerExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.identity.usermgmt.api.UserManagerRemote"), UserManagerExtended.class);
            } else {
                // Otherwise a different, '#'-joined name is used and the typed JndiTemplate lookup
                // checks the type itself. On a mismatch it throws a NamingException subclass,
                // which the catch below converts like any other lookup failure.
                userManager = jndiTemplate.lookup("ejb.stateless.UserManager#oracle.iam.identity.usermgmt.api.UserManagerRemote", UserManagerExtended.class);
            }                
        } catch (NamingException ne) {
            // The NamingException becomes the cause, so callers see one checked
            // NoSuchServiceException whatever went wrong in the lookup, and the field stays unset.
            throw new NoSuchServiceException(ne);
        }
    }

    
    /**
     * Forwards to lockx with the two arguments unchanged. The isUserLogin flag goes through as
     * it is. This overload declares no SearchKeyNotUniqueException, unlike the two attribute
     * overloads.
     */
    public UserManagerResult lock(String usr, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException {
{
    
// Runs before wrapContext so that, on a thread with no context yet, the context set here is
// already in place when wrapping happens. A context that already exists is left as it is.
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

// Stays null if wrapping throws, and lockx then receives null as its last argument.
String userContext = null;
        
try{
    // The wrapped String is passed explicitly as the last argument of the remote call; nothing
    // else carries it across.
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      // Any exception from wrapping, checked or unchecked, is printed to standard error and not
      // rethrown, so the remote call still goes ahead.
      e.printStackTrace();
  }
    // Taken after the context steps, so the logged time covers the remote call and any unwrapping,
    // but not the context setup or the wrapping.
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The return value is computed before the finally block runs, so the timing line is written
    // after lockx completes but before the caller receives the result.
    return userManager.lockx(usr, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // When the container hands back an unchecked bean failure wrapped in an EJBException,
        // rethrowing the cause gives the caller the original type; an IllegalArgumentException
        // raised remotely, for instance, arrives as an IllegalArgumentException. Only EJBException
        // is caught, so the declared checked exceptions pass through untouched.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        // Reached when the cause is a checked exception, an Error or null (instanceof is false for
        // null); the EJBException then propagates unchanged.
        throw ejbe;
    } finally {
        // A finally block, so it runs on a normal return and on every exception path, including
        // the rethrows above. Failed calls are therefore logged with their elapsed time as well.
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        // Guards everything below, so the stack capture and the scan cost nothing unless the
        // logger accepts FINE.
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The new Exception exists only to read the current call stack. Frame 0 is this
            // method, whose class name does not contain ".ui.", so any match the scan finds is a
            // caller frame.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            // Walks from the innermost frame outward and stops at the first match, so the nearest
            // UI caller wins over any outer one. With no match it covers the whole array and
            // leaves null.
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                // A plain substring test on the fully qualified class name. a.b.ui.LoginPage
                // matches, but a.b.gui.LoginPage and a.b.uikit.LoginPage do not, since neither
                // contains a dot, u, i, dot run.
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The array fills placeholders {0} to {4}: the fixed API name, the fixed label
                    // userManager, the UI class and method or the NON-UI fallbacks, and the
                    // elapsed milliseconds. A call from a.b.ui.LoginPage.onLock that takes 42 ms
                    // logs API:[lock,userManager] UI:[a.b.ui.LoginPage,onLock] TIME:[42].
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "lock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Same as the two-argument lock, with sysDetails passed between isUserLogin and the wrapped
     * context. It logs under the same name, lock, so its log lines cannot be told apart from the
     * other five lock overloads.
     */
    public UserManagerResult lock(String usr, boolean isUserLogin, boolean sysDetails) throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException {
{
    
// Only a missing context triggers ClientContextSetter; a context already present is never replaced
// here.
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      // On a wrapping failure the stack trace goes to standard error and userContext keeps its
      // null, which lockx receives below.
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Two booleans sit side by side, so exchanging isUserLogin and sysDetails would still compile.
    // The positions must match the parameter order of lockx.
    return userManager.lockx(usr, isUserLogin, sysDetails, userContext); }
    
    catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Building a stack trace walks the whole thread stack, which is why it sits inside the
            // FINE check rather than ahead of it.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The elapsed value is read when this array is built, after the scan above, so
                    // with FINE enabled TIME also includes the stack capture and the scan.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "lock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Looks the user up by attributeName and attributeValue on the remote side. Only the
     * attribute overloads declare SearchKeyNotUniqueException; as a checked exception it passes
     * through the try unchanged. attributeValue is forwarded as an Object without any type check
     * here.
     */
    public UserManagerResult lock(String attributeName, Object attributeValue) throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

// Declared null up front because the assignment inside the try might not complete, and the
// variable is still needed after the try.
String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Overloads are chosen at compile time. lock("mail", true) binds to lock(String, boolean)
    // because Java first tries the overloads that need no boxing. lock("mail", Boolean.TRUE), or
    // any String or Integer value, lands here.
    return userManager.lockx(attributeName, attributeValue, userContext); }
    
    catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        // Unwrapping goes one level only. If the unchecked cause itself wraps another exception,
        // the caller receives that outer unchecked exception.
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Frames are ordered innermost first, with this method at index 0 and its callers
            // after it; the loop relies on that order to find the nearest UI frame.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // With no UI frame found, both UI fields use the fallbacks, so a call from
                    // code outside any ".ui." package logs UI:[NON-UI Class,NON-UI Method].
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "lock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Combines the attribute lookup with sysDetails, forwarded in that order before the wrapped
     * context. It declares SearchKeyNotUniqueException like the other attribute overload. It logs
     * as lock.
     */
    public UserManagerResult lock(String attributeName, Object attributeValue, boolean sysDetails) throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException, SearchKeyNotUniqueException {
{
    
// Context setup and wrapping sit outside the timed try, so an exception thrown by setClientContext
// itself leaves the method before any timing or logging.
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    // wrapContext runs on every invocation and nothing caches its result, so each remote call
    // carries a value made for that call.
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // lock("mail", "a@b", false) picks this overload. With a boolean second argument, lock(String,
    // boolean, boolean) would be chosen instead, since it needs no boxing.
    return userManager.lockx(attributeName, attributeValue, sysDetails, userContext); }
    
    catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        // The bare rethrow keeps the original EJBException and its stack trace; nothing new is
        // created on this path.
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                // contains is case-sensitive, so a package segment written .UI. does not count as
                // a UI frame.
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "lock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Bulk lock that takes a raw ArrayList and forwards it with isUserLogin to lockx in one remote
     * call. A literal null first argument does not compile, because lock(String, boolean) fits
     * equally well and neither is more specific; callers pass a typed variable or a cast.
     */
    public UserManagerResult lock(ArrayList usrs, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

// One wrapped context is made per call, not per list entry, and it is sent once together with the
// whole list.
String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The list reference goes to the remote method as the caller built it. ArrayList is raw here,
    // so any mix of element types compiles and nothing checks the contents on this side.
    return userManager.lockx(usrs, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // An unchecked cause may be rethrown even though the throws clause does not list it, since
        // unchecked exceptions need no declaration.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        // Looked up by name on every call. Setting oracle.iam.clientperf to FINE therefore turns
        // these timing lines on for every method in this class at once.
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // For this bulk call the logged time spans the whole remote list operation;
                    // there is no per-entry figure.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "lock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Bulk form with sysDetails, forwarded after isUserLogin. It declares the same exceptions as the
     * single-user form and logs as lock.
     */
    public UserManagerResult lock(ArrayList usrs, boolean isUserLogin, boolean sysDetails) throws ValidationFailedException, AccessDeniedException, UserLockException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

// null until wrapContext returns; if it throws, lockx gets null along with the list and both
// flags.
String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // lock(list, true, false) and lock(list, false, true) are both valid calls with opposite
    // meanings, because the compiler cannot tell the two adjacent booleans apart.
    return userManager.lockx(usrs, isUserLogin, sysDetails, userContext); }
    
    catch (EJBException ejbe) {
        // A remote NullPointerException wrapped in an EJBException reaches the caller as that
        // NullPointerException, not as UserLockException or any other declared type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            // The loop condition tests both the array bound and whether a match has been found, so
            // the loop needs no break.
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The log entry gives no sign that sysDetails was set; the arguments
                    // themselves are never logged.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "lock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Forwards to deletex with usr and isUserLogin unchanged. It declares UserDeleteException and
     * NoSuchUserException, which pass through as checked exceptions. Unchecked server errors reach
     * the caller as their original type after unwrapping.
     */
    public UserManagerResult delete(String usr, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException {
{
    
// Comes first in every method here, because the wrapping two steps later needs the context decided
// by this check.
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The UserManagerResult from deletex is returned as it arrives; this method neither inspects
    // nor changes it.
    return userManager.deletex(usr, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        // A checked cause stays wrapped, so if the container delivers a checked failure as the
        // cause of an EJBException, the caller sees the EJBException rather than
        // UserDeleteException.
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        // isLoggable uses the logger's effective level, so a FINE level inherited from a parent
        // logger also enables this block.
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Every delete overload logs with the API name delete.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "delete",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Attribute form of delete, forwarded to deletex. It is the only delete overload that declares
     * SearchKeyNotUniqueException.
     */
    public UserManagerResult delete(String attributeName, Object attributeValue) throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    // Wrapping always follows the guard; reversing the two would run wrapContext before a context
    // exists on a thread that had none.
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // delete("mail", "a@b") reaches this overload because a String second argument cannot match
    // delete(String, boolean).
    return userManager.deletex(attributeName, attributeValue, userContext); }
    
    catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        // An Error such as OutOfMemoryError as the cause is not a RuntimeException, so it stays
        // inside the EJBException thrown here.
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // With FINE off, no Exception is allocated, and the only timing cost per call is the
            // single currentTimeMillis read taken before the remote call.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The second placeholder is always userManager, the same label in every
                    // method, so only the first one names the operation.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "delete",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Bulk delete that forwards the raw list and isUserLogin to deletex in one remote call.
     * Nothing here inspects the list, so an empty or null list is sent as given and the outcome is
     * decided remotely.
     */
    public UserManagerResult delete(ArrayList usrs, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserDeleteException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The whole list and the wrapped context travel in one request; nothing is split into batches
    // on this side.
    return userManager.deletex(usrs, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // Only the direct cause is examined; a RuntimeException nested deeper under a checked
        // cause leaves this method as the EJBException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            // The loop counter starts at 0, and since frame 0 is this method's own, which never
            // matches, the first possible hit is the direct caller at index 1.
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The elapsed time, a long, is boxed into the Object array, so the message
                    // formatter renders it as a number.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "delete",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Forwards searchCriteria, attrs and params to searchx and returns its raw List unchanged,
     * empty or not. The HashMap parameter type means a variable typed only as Map does not match;
     * the caller must pass a HashMap.
     */
    public List search(SearchCriteria searchCriteria, Set attrs, HashMap params) throws AccessDeniedException, UserSearchException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Nothing is filtered, sorted or copied here; the list object from searchx is what the caller
    // gets.
    return userManager.searchx(searchCriteria, attrs, params, userContext); }
    
    catch (EJBException ejbe) {
        // Only AccessDeniedException and UserSearchException are declared, so any other remote
        // failure reaches the caller unchecked, either unwrapped here or as the EJBException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        // The finally block logs even when searchx throws, so a failed search still leaves a
        // timing entry when FINE is on.
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Elapsed time is formatted through the logging formatter's MessageFormat
                    // handling, so in an English locale 1500 ms may print as 1,500.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "search",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Creates from a single User value object by forwarding it to createx with the wrapped
     * context. UserAlreadyExistsException and UserCreateException are declared, so they reach the
     * caller unchanged.
     */
    public UserManagerResult create(User user) throws ValidationFailedException, AccessDeniedException, UserAlreadyExistsException, UserCreateException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The User reference passed in is handed to createx as it is; this method does not check it
    // for null.
    return userManager.createx(user, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException thrown remotely during creation leaves as its own type, not as
        // UserCreateException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Created after the remote call has finished, so the trace reflects the stack in the
            // finally block, which has the same frames as at the call.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Both create overloads log as create, so they cannot be told apart in the
                    // timing log except by the UI frame.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "create",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Same as create(User) with an extra Map passed to createx between the user and the wrapped
     * context. create(user, null) compiles and selects this overload, since only it takes a second
     * argument.
     */
    public UserManagerResult create(User user, Map params) throws ValidationFailedException, AccessDeniedException, UserAlreadyExistsException, UserCreateException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // params is raw Map, so any key and value types compile; their meaning is left to createx.
    return userManager.createx(user, params, userContext); }
    
    catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        // Not reached for a checked cause such as UserCreateException when the container throws it
        // directly, because only EJBException is caught.
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The stack is captured inside this method, so frame 0 names create even though the
            // call went to createx.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "create",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Forwards to disablex with usr and isUserLogin unchanged. It declares no
     * SearchKeyNotUniqueException, unlike the attribute overload below.
     */
    public UserManagerResult disable(String usr, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // disablex gets usr, isUserLogin and the wrapped context, in that order, and its result is
    // returned directly.
    return userManager.disablex(usr, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // An unchecked failure inside the bean reaches the caller as that same unchecked type,
        // after this step unwraps it.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The stack is captured even when the call failed, because this is in finally; the UI
            // frame is found either way.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // TIME covers the period from just before disablex to this line, so it
                    // includes the wait for the remote response.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "disable",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Attribute form of disable. The remote side looks the user up by attributeName and
     * attributeValue, and a non-unique match arrives as SearchKeyNotUniqueException.
     */
    public UserManagerResult disable(String attributeName, Object attributeValue) throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // disable("mail", "a@b") and disable("mail", 42) both bind here, since only disable(String,
    // boolean) competes and neither argument is a boolean.
    return userManager.disablex(attributeName, attributeValue, userContext); }
    
    catch (EJBException ejbe) {
        // getCause is read twice, once for the test and once for the cast, and returns the same
        // object both times.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The allocation happens per logged call; at FINE this block adds a full stack capture
            // to every disable.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as disable for every disable overload.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "disable",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Bulk disable: the raw list and isUserLogin go to disablex in one remote call. As with the
     * other bulk methods, a bare null first argument is ambiguous with disable(String, boolean)
     * and does not compile.
     */
    public UserManagerResult disable(ArrayList usrs, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserDisableException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The result for the whole list comes back as one UserManagerResult, returned unchanged.
    return userManager.disablex(usrs, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        // An EJBException whose cause is checked, or has no cause, is rethrown as it came.
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The TIME value covers the single remote round trip for the entire list.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "disable",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Forwards to enablex with usr and isUserLogin unchanged. It is the single-user counterpart of
     * disable(String, boolean), with UserEnableException in place of UserDisableException.
     */
    public UserManagerResult enable(String usr, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // enablex receives the same three arguments in the same order as disablex does in the matching
    // disable.
    return userManager.enablex(usr, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // Unwrapping makes a remote unchecked failure indistinguishable from one raised locally of
        // the same type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // This frame capture lists every method on the current stack, but only class and
            // method names of the chosen frame are logged.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The enable overloads share the API name enable in the log.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "enable",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Attribute form of enable. Only this enable overload declares SearchKeyNotUniqueException.
     */
    public UserManagerResult enable(String attributeName, Object attributeValue) throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Because attributeValue is an Object, enable("mail", 'x') boxes the char to Character and
    // lands here instead of enable(String, boolean).
    return userManager.enablex(attributeName, attributeValue, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause is thrown as is, so its original stack trace from the remote
        // side is what the caller sees.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only frame class and method names are read from the trace; line numbers and file
            // names are never logged.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // NON-UI Class and NON-UI Method are logged together; one of them never
                    // appears without the other.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "enable",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Bulk enable: the raw list and isUserLogin go to enablex in one call, and the single
     * UserManagerResult is returned.
     */
    public UserManagerResult enable(ArrayList usrs, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserEnableException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The list is passed by reference, so any change the caller makes to it after this call
    // returns does not affect the request already sent.
    return userManager.enablex(usrs, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type even though only UserEnableException and a few
        // others are declared.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // With FINE disabled, the bulk call pays no stack-capture cost however many users are
            // in the list.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // TIME is one figure for the whole list, so dividing it by the list size gives
                    // at most an average per user.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "enable",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Forwards to unlockx with userKey and isUserLogin unchanged. UserUnlockException and
     * NoSuchUserException pass through as checked exceptions.
     */
    public UserManagerResult unlock(String userKey, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The value from unlockx is returned to the caller without inspection.
    return userManager.unlockx(userKey, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // A remote IllegalStateException, for example, arrives at the caller as
        // IllegalStateException, not as UserUnlockException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Captured in the finally block, so it still runs when unlockx threw.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // All unlock overloads log under the same API name, unlock.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "unlock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Attribute form of unlock. It adds SearchKeyNotUniqueException to the declared exceptions.
     */
    public UserManagerResult unlock(String attributeName, Object attributeValue) throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // unlock("mail", "a@b") picks this overload; a boolean second argument would pick
    // unlock(String, boolean) instead, as that needs no boxing.
    return userManager.unlockx(attributeName, attributeValue, userContext); }
    
    catch (EJBException ejbe) {
        // The catch handles only EJBException, so SearchKeyNotUniqueException from unlockx is
        // never examined here.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // This allocation and stack walk are the costliest steps in the method apart from the
            // remote call.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The log gives no sign of which attribute was used; the arguments are never
                    // logged.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "unlock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Bulk unlock: the raw list of keys and isUserLogin go to unlockx in one remote call. A bare
     * null first argument is ambiguous with unlock(String, boolean) and does not compile.
     */
    public UserManagerResult unlock(ArrayList userKeys, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserUnlockException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Whatever the list holds is sent as given; nothing here checks that its entries are Strings.
    return userManager.unlockx(userKeys, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // The unwrapping applies to the whole bulk call; there is no per-entry error handling on
        // this side.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Inside the FINE branch only, so large bulk unlocks with logging off pay nothing
            // extra here.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The bulk unlock is logged like the single-user form, as unlock.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "unlock",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Fetches one User by usr, passing attrsToGet and isUserLogin to getDetailsx with the wrapped
     * context, and returns the User unchanged. getDetails("u", set, true) binds here;
     * getDetails("mail", value, set) binds to the attribute form, since its third parameter is a
     * Set.
     */
    public User getDetails(String usr, Set attrsToGet, boolean isUserLogin) throws AccessDeniedException, NoSuchUserException, UserLookupException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The returned User comes straight from getDetailsx; it is not copied or filtered here.
    return userManager.getDetailsx(usr, attrsToGet, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // A remote unchecked failure leaves as its own type rather than as UserLookupException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Captured even for a failed lookup, so failed getDetails calls are timed too.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // All three getDetails overloads log as getDetails.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getDetails",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Same as getDetails(String, Set, boolean), with the OperationContext forwarded as the fourth
     * argument, ahead of the wrapped context. The remote method therefore receives two context
     * values: the caller's OperationContext and the wrapped String.
     */
    public User getDetails(String usr, Set attrsToGet, boolean isUserLogin, OperationContext operationContext) throws AccessDeniedException, NoSuchUserException, UserLookupException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Five arguments reach getDetailsx; operationContext is passed as given, null included.
    return userManager.getDetailsx(usr, attrsToGet, isUserLogin, operationContext, userContext); }
    
    catch (EJBException ejbe) {
        // Unwrapping does not depend on the OperationContext; unchecked causes are rethrown the
        // same way.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The stack is read inside this method, so frame 0 names getDetails.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The OperationContext is not part of the log line; only names and the time
                    // are recorded.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getDetails",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Attribute form of getDetails. Note the argument order differs from the other overloads:
     * attributeName, attributeValue, then the attribute set. It declares
     * SearchKeyNotUniqueException.
     */
    public User getDetails(String attributeName, Object attributeValue, Set attrs) throws AccessDeniedException, NoSuchUserException, UserLookupException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The wrapped context follows the Set, so getDetailsx gets four arguments in total.
    return userManager.getDetailsx(attributeName, attributeValue, attrs, userContext); }
    
    catch (EJBException ejbe) {
        // SearchKeyNotUniqueException is checked and never arrives through this catch; only
        // unchecked causes are unwrapped.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The capture runs in this method's frame, regardless of which getDetails overload the
            // caller meant.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The attribute form is logged under getDetails like the other two overloads.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getDetails",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Resets the password of usr by forwarding usr and isUserLogin to resetPasswordx. The method
     * returns nothing, so success shows only as the absence of an exception.
     */
    public void resetPassword(String usr, boolean isUserLogin) throws NoSuchUserException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // The void call is the whole try body, so the finally block starts as soon as resetPasswordx
     // returns or throws.
     userManager.resetPasswordx(usr, isUserLogin, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves; the declared UserManagerException is not
        // used as a wrapper.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // With no return value to wait for, the finally block runs straight after the remote
            // call.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // All resetPassword overloads share the API name resetPassword.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "resetPassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Same as the two-argument resetPassword, with sendNotification forwarded after isUserLogin.
     * Every resetPassword overload logs under the same name.
     */
    public void resetPassword(String usr, boolean isUserLogin, boolean sendNotification) throws NoSuchUserException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // resetPassword("u", true, false) binds here, while a Map third argument picks the Map
     // overload; the choice depends only on the static type.
     userManager.resetPasswordx(usr, isUserLogin, sendNotification, userContext);
}
    
    catch (EJBException ejbe) {
        // A null cause fails the instanceof test, so a bare EJBException propagates as is.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Even a void call is timed and traced the same way as the calls that return a value.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The notification flag is not logged.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "resetPassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * resetPassword with a Map of reset options forwarded after isUserLogin. Java picks this overload
     * over the boolean one by the third argument's static type.
     */
    public void resetPassword(String usr, boolean isUserLogin, Map resetParams) throws NoSuchUserException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // resetPassword("u", true, null) compiles and binds here, because null fits Map but not
     // boolean.
     userManager.resetPasswordx(usr, isUserLogin, resetParams, userContext);
}
    
    catch (EJBException ejbe) {
        // Only one level of cause is examined before rethrowing.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The stack is captured after resetPasswordx has finished, in the finally block.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The reset options map is never logged; only names and the elapsed time are.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "resetPassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Modifies the user found through attributeName and attributeValue, applying the given User.
     * The argument order is attributeName, attributeValue, user, then the wrapped context. This is
     * the only modify overload that declares SearchKeyNotUniqueException.
     */
    public UserManagerResult modify(String attributeName, Object attributeValue, User user) throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The User carries the changes and is passed as given; this method does not merge or check it.
    return userManager.modifyx(attributeName, attributeValue, user, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes come back as their own type, not as UserModifyException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Captured for failed modifications too, since it sits in finally.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // All three modify overloads share the API name modify in the log.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "modify",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Forwards the User to the two-argument modifyx with the wrapped context. There are no lookup
     * arguments here, so this overload declares no SearchKeyNotUniqueException.
     */
    public UserManagerResult modify(User user) throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The UserManagerResult from modifyx is returned unchanged.
    return userManager.modifyx(user, userContext); }
    
    catch (EJBException ejbe) {
        // An unchecked failure during the remote modify reaches the caller as its original type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The stack capture runs only when FINE is enabled, even on failure.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as modify, like the other modify overloads.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "modify",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Bulk modify: the raw list of keys, the HashMap and isUserLogin go to modifyx in one call.
     * attrStatus is declared as HashMap, so a variable typed only as Map does not compile here;
     * the caller must pass a HashMap.
     */
    public UserManagerResult modify(ArrayList usrKeys, HashMap attrStatus, boolean isUserLogin) throws ValidationFailedException, AccessDeniedException, UserModifyException, NoSuchUserException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Four arguments reach modifyx: list, map, flag, then the wrapped context; the map goes as
    // given.
    return userManager.modifyx(usrKeys, attrStatus, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // The unwrapping covers the bulk call as a whole.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // With FINE off, bulk modifies pay nothing extra for tracing.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The logged time is for the whole bulk operation.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "modify",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Fetches a policy description for policyKey and locale from getPolicyDescriptionx and returns
     * the String as it is. Only UserManagerException is declared, so access failures and other
     * problems from the remote side arrive either as that or as unchecked exceptions.
     */
    public String getPolicyDescription(String policyKey, Locale locale) throws UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // locale is passed as given, null included; no default locale is substituted here.
    return userManager.getPolicyDescriptionx(policyKey, locale, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself even though only UserManagerException is
        // declared.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // The stack is captured only when FINE is enabled.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The policy key is not logged, only the method name and the time.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getPolicyDescription",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Returns the login String for userKey from getUserLoginx, as it arrives.
     */
    public String getUserLogin(String userKey) throws AccessDeniedException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // userKey goes to the remote call with no format check on this side.
    return userManager.getUserLoginx(userKey, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes are unwrapped; checked failures arrive as declared, or stay inside the
        // EJBException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Stack capture happens only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as getUserLogin with the elapsed time.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getUserLogin",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Generates a user name from the Map by calling generateUserNameFromDefaultPolicyx, and
     * returns its String unchanged. This is a different remote method from the one
     * generateUserName(Map) calls, though the two signatures look alike.
     */
    public String generateUserNameFromDefaultPolicy(Map user) throws UserNameGenerationException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The Map is raw, so any key and value types compile; the remote side decides what they mean.
    return userManager.generateUserNameFromDefaultPolicyx(user, userContext); }
    
    catch (EJBException ejbe) {
        // A remote unchecked failure reaches the caller as its own type, not as
        // UserNameGenerationException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE is the stack captured.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged under generateUserNameFromDefaultPolicy, separate from
                    // generateUserName entries.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "generateUserNameFromDefaultPolicy",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Returns the raw List from getCurrentProxiesx for userKey and isUserLogin. The two other
     * proxy listing methods, getPastProxies and getAllProxies, have the same shape but call
     * different remote methods.
     */
    public List getCurrentProxies(String userKey, boolean isUserLogin) throws AccessDeniedException, NoSuchUserException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The list is returned as getCurrentProxiesx produced it, empty or not.
    return userManager.getCurrentProxiesx(userKey, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as getCurrentProxies, separate from the past and all variants.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getCurrentProxies",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Returns the raw List from getPastProxiesx for usr and isUserLogin, unchanged.
     */
    public List getPastProxies(String usr, boolean isUserLogin) throws AccessDeniedException, NoSuchUserException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Same argument order as getCurrentProxies: identifier, flag, wrapped context.
    return userManager.getPastProxiesx(usr, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as getPastProxies.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getPastProxies",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Adds a proxy with a long proxyusr and returns the long from addProxyForUserx. Overloads are
     * chosen by the second argument's static type: addProxyForUser("u", 7, ...) widens the int to
     * long and lands here, while a String or a bare null picks the String overload.
     */
    public long addProxyForUser(String usr, long proxyusr, Date startDate, Date endDate, boolean isUserLogin) throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // startDate and endDate are Date references passed through with no ordering or null check
    // here.
    return userManager.addProxyForUserx(usr, proxyusr, startDate, endDate, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type, not as RecursiveProxyException or
        // UserManagerException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Both addProxyForUser overloads log under the same name.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "addProxyForUser",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * String-keyed variant of addProxyForUser: it forwards the same five arguments plus the
     * wrapped context and returns the String from addProxyForUserx.
     */
    public String addProxyForUser(String usr, String proxyusr, Date startDate, Date endDate, boolean isUserLogin) throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The return type here is String, unlike the long overload, because the String
    // addProxyForUserx is the one selected.
    return userManager.addProxyForUserx(usr, proxyusr, startDate, endDate, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as addProxyForUser; the log does not say which key type was used.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "addProxyForUser",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Updates a proxy identified by a long key with the proxyInfo Map; void, so success shows only
     * as the absence of an exception. updateProxyForUser(5, map) widens the int and binds here,
     * while a String key or a bare null binds to the String overload.
     */
    public void updateProxyForUser(long proxyKey, Map proxyInfo) throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // The Map is passed to updateProxyForUserx as given.
     userManager.updateProxyForUserx(proxyKey, proxyInfo, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Both updateProxyForUser overloads log under one name.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "updateProxyForUser",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * String-keyed variant of updateProxyForUser; it forwards proxyKey and proxyAttrMap in the
     * same order.
     */
    public void updateProxyForUser(String proxyKey, Map proxyAttrMap) throws NoSuchUserException, RecursiveProxyException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // The String updateProxyForUserx is selected by the static type of proxyKey.
     userManager.updateProxyForUserx(proxyKey, proxyAttrMap, userContext);
}
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as updateProxyForUser.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "updateProxyForUser",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Checks userid against the user Map through isUserNameValidx and returns the boolean result.
     * Only UserManagerException is declared.
     */
    public boolean isUserNameValid(String userid, Map user) throws UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Two arguments plus the wrapped context; no policy key is involved in this overload.
    return userManager.isUserNameValidx(userid, user, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Both isUserNameValid overloads log under the same name.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isUserNameValid",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Three-argument isUserNameValid: the policyKey is forwarded between userId and the Map.
     * isUserNameValid("id", map) and isUserNameValid("id", "policy", map) are told apart by
     * argument count alone.
     */
    public boolean isUserNameValid(String userId, String policyKey, Map user) throws UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // policyKey is forwarded as given; a null key still selects this overload when written as a
    // typed String.
    return userManager.isUserNameValidx(userId, policyKey, user, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as isUserNameValid.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isUserNameValid",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Five-argument changePassword: the password arrives as a char array and goes to
     * changePasswordx with the other arguments. The trailing boolean here is sendNotification,
     * while the six-argument form has pwdIsGenerated and skipScreening in that area.
     */
    public void changePassword(String usr, char[] password, boolean isUserLogin, Locale locale, boolean sendNotification) throws NoSuchUserException, AccessDeniedException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // The argument order here is usr, password, isUserLogin, locale, sendNotification, then
     // the wrapped context.
     userManager.changePasswordx(usr, password, isUserLogin, locale, sendNotification, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The password array is never logged; only the method name, UI frame and time
                    // appear.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "changePassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Shortest changePassword form: the user, the password array and isUserLogin, forwarded
     * in that order. All six changePassword overloads log as changePassword.
     */
    public void changePassword(String usr, char[] password, boolean isUserLogin) throws NoSuchUserException, AccessDeniedException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // changePassword("u", pwd, true) binds here; the attribute form needs a char array in third
     // position, which a boolean cannot fill.
     userManager.changePasswordx(usr, password, isUserLogin, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // No password content reaches the log.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "changePassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Attribute form of changePassword. It declares SearchKeyNotUniqueException, which the
     * other forms do not.
     */
    public void changePassword(String attributeName, Object attributeValue, char[] newPassword) throws NoSuchUserException, AccessDeniedException, UserManagerException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // changePassword("mail", "a@b", pwd) binds here because a String second argument cannot fill
     // the char[] slot of the user-key forms.
     userManager.changePasswordx(attributeName, attributeValue, newPassword, userContext);
}
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as changePassword like every other overload.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "changePassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Differs from the three-argument form only by the trailing sendNotification flag, forwarded
     * after isUserLogin.
     */
    public void changePassword(String userKey, char[] password, boolean isUserLogin, boolean sendNotification) throws NoSuchUserException, AccessDeniedException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // Five arguments reach changePasswordx: key, password, isUserLogin, sendNotification and the
     // wrapped context.
     userManager.changePasswordx(userKey, password, isUserLogin, sendNotification, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as changePassword.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "changePassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Longest changePassword form: locale sits between isUserLogin and the two trailing
     * flags, pwdIsGenerated and then skipScreening. The order must match changePasswordx exactly,
     * because swapping the two booleans would still compile.
     */
    public void changePassword(String userKey, char[] password, boolean isUserLogin, Locale locale, boolean pwdIsGenerated, boolean skipScreening) throws NoSuchUserException, AccessDeniedException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // The remote call receives seven arguments, the wrapped context last.
     userManager.changePasswordx(userKey, password, isUserLogin, locale, pwdIsGenerated, skipScreening, userContext);
}
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Neither trailing flag is logged.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "changePassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Attribute form with sendNotification, forwarded after the new password. It declares
     * SearchKeyNotUniqueException.
     */
    public void changePassword(String attributeName, Object attributeValue, char[] newPassword, boolean sendNotification) throws NoSuchUserException, AccessDeniedException, UserManagerException, SearchKeyNotUniqueException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // Five arguments reach changePasswordx: attribute name, value, new password, flag, wrapped
     // context.
     userManager.changePasswordx(attributeName, attributeValue, newPassword, sendNotification, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as changePassword.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "changePassword",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Returns the raw List from getAllProxiesx for userKey and isUserLogin. It has the same shape
     * as getCurrentProxies and getPastProxies but calls a different remote method.
     */
    public List getAllProxies(String userKey, boolean isUserLogin) throws AccessDeniedException, NoSuchUserException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The list is returned as produced, empty or not.
    return userManager.getAllProxiesx(userKey, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as getAllProxies.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getAllProxies",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Removes every proxy for userKey through removeAllProxiesForUserx. It is void, so completion
     * without an exception is the only success signal.
     */
    public void removeAllProxiesForUser(String userKey, boolean isUserLogin) throws NoSuchUserException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // Only the key, the flag and the wrapped context are sent; no proxy key is needed.
     userManager.removeAllProxiesForUserx(userKey, isUserLogin, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as removeAllProxiesForUser, separate from removeProxy entries.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "removeAllProxiesForUser",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Four-argument removeProxy: the proxy key and the proxyInfo Map are forwarded before isUserLogin.
     * All three removeProxy overloads log under one name.
     */
    public void removeProxy(String userKey, long proxyKey, Map proxyInfo, boolean isUserLogin) throws NoSuchUserException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // Five arguments reach removeProxyx, the wrapped context last.
     userManager.removeProxyx(userKey, proxyKey, proxyInfo, isUserLogin, userContext);
}
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The proxyInfo map is not logged.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "removeProxy",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Removes one proxy by long key. removeProxy("u", 9, true) widens the int and binds here,
     * while a String key binds to the String overload.
     */
    public void removeProxy(String usr, long proxyKey, boolean isUserLogin) throws NoSuchUserException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // The long removeProxyx is selected by the static type of proxyKey.
     userManager.removeProxyx(usr, proxyKey, isUserLogin, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as removeProxy.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "removeProxy",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * A String proxyKey selects this overload. It declares the same exceptions as the long form.
     */
    public void removeProxy(String usr, String proxyKey, boolean isUserLogin) throws NoSuchUserException, UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // removeProxy("u", null, true) compiles and binds here, because null fits String but not
     // long.
     userManager.removeProxyx(usr, proxyKey, isUserLogin, userContext);
}
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as removeProxy; the key type is not recorded.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "removeProxy",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Generates a user name from userdata through generateUserNamex, with no policy name, and
     * returns the String. generateUserName(map) and generateUserName("policy", map) are told apart
     * by argument count.
     */
    public String generateUserName(Map userdata) throws UserNameGenerationException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // One data argument plus the wrapped context reach the remote call.
    return userManager.generateUserNamex(userdata, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type, not as UserNameGenerationException.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Both generateUserName overloads log under the same name.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "generateUserName",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Named-policy variant: policyName goes to generateUserNamex before the userdata Map.
     */
    public String generateUserName(String policyName, Map userdata) throws UserNameGenerationException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The String result is returned as it arrives.
    return userManager.generateUserNamex(policyName, userdata, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The policy name is not part of the log line.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "generateUserName",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Returns the raw List from getAllUserNamePoliciesx for the given locale; locale is the only
     * caller argument.
     */
    public List getAllUserNamePolicies(Locale locale) throws UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The locale goes as given, and the list comes back unchanged.
    return userManager.getAllUserNamePoliciesx(locale, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as getAllUserNamePolicies.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getAllUserNamePolicies",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Generates a user name under the policy called name, forwarding name and the user Map to
     * generateUserNameFromPolicyx. This remote method differs from the one
     * generateUserName(String, Map) calls.
     */
    public String generateUserNameFromPolicy(String name, Map user) throws UserNameGenerationException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The String result is returned unchanged.
    return userManager.generateUserNameFromPolicyx(name, user, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as generateUserNameFromPolicy.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "generateUserNameFromPolicy",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Checks userId against input under the default policy through
     * isUserNameValidForDefaultPolicyx and returns its boolean.
     */
    public boolean isUserNameValidForDefaultPolicy(String userId, Map input) throws UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Two arguments plus the wrapped context.
    return userManager.isUserNameValidForDefaultPolicyx(userId, input, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as isUserNameValidForDefaultPolicy.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isUserNameValidForDefaultPolicy",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Checks userLogin against the named policy, passing policyName between the login and the Map,
     * and returns the boolean from isUserNameValidForPolicyx.
     */
    public boolean isUserNameValidForPolicy(String userLogin, String policyName, Map user) throws UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Three arguments plus the wrapped context, in declaration order.
    return userManager.isUserNameValidForPolicyx(userLogin, policyName, user, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as isUserNameValidForPolicy.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "isUserNameValidForPolicy",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Returns the raw List of organization memberships for usr from
     * getUserOrganizationMembershipsx. The attribute Set and the labels Map are forwarded as
     * given.
     */
    public List getUserOrganizationMemberships(String usr, Set attrSet, Map labels) throws UserManagerException, AccessDeniedException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The list is returned as produced, empty or not.
    return userManager.getUserOrganizationMembershipsx(usr, attrSet, labels, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as getUserOrganizationMemberships.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getUserOrganizationMemberships",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Returns the raw List from getUsersAssignedx for entityID. The method has no throws clause,
     * so callers see only unchecked exceptions: either the unwrapped cause or the EJBException
     * itself.
     */
    public List getUsersAssigned(String entityID, Set attrs, HashMap params) {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // params is a HashMap parameter, so a Map-typed variable does not match without a cast.
    return userManager.getUsersAssignedx(entityID, attrs, params, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself; with no declared checked exceptions, this is
        // the only unwrapping that applies.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as getUsersAssigned.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getUsersAssigned",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Same as getUsersAssigned with a scope String forwarded after params. It also declares no
     * checked exceptions.
     */
    public List getUsersAssignedWithScope(String entityId, Set attrs, HashMap params, String scope) {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // Five arguments reach getUsersAssignedWithScopex, the wrapped context last.
    return userManager.getUsersAssignedWithScopex(entityId, attrs, params, scope, userContext); }
    
    catch (EJBException ejbe) {
        // Unchecked causes leave as their own type.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Logged as getUsersAssignedWithScope, separate from getUsersAssigned entries.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getUsersAssignedWithScope",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * Returns the raw Map from getUserChallengeValuesx for usr and isUserLogin, unchanged.
     */
    public Map getUserChallengeValues(String usr, boolean isUserLogin) throws AccessDeniedException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
    // The Map comes straight from the remote call and is not copied here.
    return userManager.getUserChallengeValuesx(usr, isUserLogin, userContext); }
    
    catch (EJBException ejbe) {
        // A RuntimeException cause leaves as itself.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // Map contents are never logged, only the method name and the time.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getUserChallengeValues",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    /**
     * void call: the challenges HashMap is forwarded after isUserLogin. Success is signalled only by
     * the absence of an exception.
     */
    public void setUserChallengeValues(String usr, boolean isUserLogin, HashMap challenges) throws AccessDeniedException, UserManagerException {
{
    
if (oracle.iam.platform.context.ContextManager.getContext() == null)
    oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();

String userContext = null;
        
try{
    userContext = oracle.iam.platform.context.ContextManager.wrapContext();
  }catch(Exception e){
      e.printStackTrace();
  }
    final long _beginPerfDebugTime = System.currentTimeMillis();
    try {
    
     // Four arguments reach setUserChallengeValuesx, with the wrapped context after the HashMap.
     userManager.setUserChallengeValuesx(usr, isUserLogin, challenges, userContext);
}
    
    catch (EJBException ejbe) {
        // Unchecked causes are rethrown as themselves.
        if (ejbe.getCause() instanceof RuntimeException) 
            throw (RuntimeException) ejbe.getCause(); 
        throw ejbe;
    } finally {
        final Logger _perfDebugLogger = Logger.getLogger("oracle.iam.clientperf");
        if (_perfDebugLogger.isLoggable(Level.FINE)) {
            // Only under FINE.
            final StackTraceElement[] _implStacktrace = new Exception().getStackTrace();
            StackTraceElement _uiStacktrace = null;
            for (int count = 0; count < _implStacktrace.length
                    && _uiStacktrace == null; count++) {
                if (_implStacktrace[count].getClassName().contains(".ui."))
                    _uiStacktrace = _implStacktrace[count];
                }
                    // The challenges map is not logged.
                    _perfDebugLogger.log(
                        Level.FINE,
                        "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "setUserChallengeValues",
                        "userManager",
                        (_uiStacktrace != null) ? _uiStacktrace.getClassName() : "NON-UI Class",
                        (_uiStacktrace != null) ? _uiStacktrace.getMethodName() : "NON-UI Method",
                        (System.currentTimeMillis() - _beginPerfDebugTime) });

        }
    }

    }
}

    
    

    /**
     * Replaces the remote reference outright, null included. It is the only way to give an
     * instance from the no-argument constructor a working reference without serializing it.
     */
    public void setUserManager(UserManagerExtended userManagerExtended) {
        // All forwarding methods read this field at call time, so the new reference applies from
        // their next call onward.
        userManager = userManagerExtended;
    }    
    /**
     * Called by Java serialization instead of the default restore. It reads the default field
     * data, then fetches the reference by bean name.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Must come first so the stream is read in step with what default writing produced.
        in.defaultReadObject();
        // A deserialized copy therefore always uses the bean named UserManagerEJB, even when the
        // original instance was built through JNDI or setUserManager.
        userManager = SpringBeanFactory.getBean("UserManagerEJB", oracle.iam.identity.usermgmt.api.UserManagerExtended.class);
    }


}
