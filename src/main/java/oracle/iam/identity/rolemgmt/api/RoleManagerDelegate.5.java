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
import oracle.iam.identity.exception.RoleAlreadyExistsException;
import oracle.iam.identity.exception.RoleCreateException;
import oracle.iam.identity.exception.RoleDeleteException;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.exception.RoleManagerException;
import oracle.iam.identity.exception.RoleModifyException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;

/**
 * Client-side delegate that implements RoleManager by forwarding each call to the matching "x"
 * method on roleManager, passing along a serialized copy of the caller's context. Every method
 * follows the same steps: make sure a context exists, wrap it, time the remote call, unwrap
 * container exceptions, and optionally log the elapsed time. The class is Serializable, but
 * roleManager is transient, so the field is not part of the serialized form.
 */
public class RoleManagerDelegate implements RoleManager, Serializable {

    /**
     * Transient, so it is never written out with this delegate. Every method dereferences it
     * directly.
     */
    private transient RoleManagerExtended roleManager;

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

        RoleManagerResult roleManagerResult = null;
        // This must run before wrapContext below. Wrapping serializes whatever context is current,
        // so if this thread has none yet, a client context is installed first.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            // The wrapped string is what carries the caller's context into the roleManager call.
            // If wrapping throws, the exception is printed and the call still goes ahead with
            // serializedCtx left null.
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        // The clock starts only after context setup and wrapping, so the logged time covers just
        // the roleManager call and the bookkeeping in the finally block.
        startTime = System.currentTimeMillis();
        try {
            roleManagerResult = this.roleManager.revokeRoleGrantsx(key, roleKeys, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Containers wrap failures in EJBException. When the cause is a RuntimeException, that
            // cause is rethrown so callers see the original exception type. If the cause is
            // checked or absent, the EJBException itself propagates unchanged.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            // This runs on both normal return and exception, so failed calls are timed as well.
            // Nothing is measured or formatted unless the "oracle.iam.clientperf" logger is
            // enabled at FINE.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                // The end time is read only inside the FINE check, so endTime stays 0 when logging
                // is off. For example, a start of 1000 ms and an end of 1250 ms logs TIME:[250].
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                // A fresh Exception is used only to capture the current call stack. It is never
                // thrown.
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                // The stack is scanned from the innermost frame outward, and the loop stops at the
                // first frame whose class name contains ".ui.". That frame is therefore the
                // UI-package caller nearest to this delegate, not the outermost one.
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // Parameters {0} and {1} are the API method name and the fixed label
                // "roleManager", and {4} is the elapsed time in milliseconds. When no frame
                // matched, the literal placeholders "NON-UI Class" and "NON-UI Method" are logged
                // instead.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"revokeRoleGrants", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

    /**
     * Creates a role through createWithIntentAnyx, using the same context, exception and timing
     * handling as revokeRoleGrants.
     */
    public RoleManagerResult createWithIntentAny(Role role) throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException {

        RoleManagerResult roleManagerResult = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // The result from roleManager is returned as is, with no checks or conversion here.
            roleManagerResult = this.roleManager.createWithIntentAnyx(role, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"createWithIntentAny", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

        /**
         * Returns the request identifier produced by createRequestx, where the other create method
         * returns a RoleManagerResult.
         */
        public String createRequest(Role role) throws ValidationFailedException, AccessDeniedException, RoleAlreadyExistsException, RoleCreateException {

            String requestId = null;
            if (ContextManager.getContext() == null) {
                ClientContextSetter.setClientContext();
            }
            String serializedCtx = null;
            try {
                serializedCtx = ContextManager.wrapContext();
            } catch (Exception e) {
                e.printStackTrace();
            }

            long startTime = 0, endTime = 0;
            startTime = System.currentTimeMillis();
            try {
                requestId = this.roleManager.createRequestx(role, serializedCtx);
                return requestId;

            } catch (EJBException e) {
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw e;
            } finally {
                // The logged method name here is "createRequest", which keeps it separate from
                // createWithIntentAny in the perf log.
                Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
                if (perfLogger.isLoggable(Level.FINE)) {
                    endTime = System.currentTimeMillis();

                    StackTraceElement lastUIElement = null;
                    StackTraceElement[] stackTrace = new Exception().getStackTrace();
                    for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                        if (stackTrace[i].getClassName().contains(".ui.")) {
                            lastUIElement = stackTrace[i];
                        }
                    }
                    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"createRequest", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
                }
            }
        }

    /**
     * Modifies a role through modifyWithIntentAnyx, using the same wrap, unwrap and timing steps
     * as the other methods.
     */
    public RoleManagerResult modifyWithIntentAny(Role role) throws ValidationFailedException, AccessDeniedException, RoleModifyException, NoSuchRoleException {

        RoleManagerResult roleManagerResult = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            roleManagerResult = this.roleManager.modifyWithIntentAnyx(role, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            // Braceless form, but the behaviour is the same as in the other methods: only a
            // RuntimeException cause is unwrapped.
            if (e.getCause() instanceof RuntimeException)
                throw (RuntimeException) e.getCause();
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui."))
                        lastUIElement = stackTrace[i];
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"modifyWithIntentAny", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

    /**
     * Single-argument delete. It calls the two-argument deleteWithIntentAnyx and supplies no
     * intent flag of its own.
     */
    public RoleManagerResult deleteWithIntentAny(String roleKey) throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException {

        RoleManagerResult roleManagerResult = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            roleManagerResult = this.roleManager.deleteWithIntentAnyx(roleKey, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // This overload and the one taking intent both log "deleteWithIntentAny", so perf
                // lines cannot tell them apart.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"deleteWithIntentAny", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }


    /**
     * The intent flag is passed through to deleteWithIntentAnyx unchanged. This class does not
     * read it.
     */
    public RoleManagerResult deleteWithIntentAny(String roleKey, boolean intent) throws ValidationFailedException, AccessDeniedException, RoleDeleteException, NoSuchRoleException {

        RoleManagerResult roleManagerResult = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            roleManagerResult = this.roleManager.deleteWithIntentAnyx(roleKey, intent, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"deleteWithIntentAny", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }



    /**
     * Unlike the other methods, this one declares RoleManagerException and returns whatever List
     * getSimilarRolesx yields. The List is not copied or checked.
     */
    public List getSimilarRoles(Role role) throws RoleManagerException, AccessDeniedException {
        List list = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();

        try {
            // A null return from roleManager would be passed straight to the caller, because
            // nothing here replaces it.
            list = this.roleManager.getSimilarRolesx(role, serializedCtx);
            return list;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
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
        RoleManagerResult roleManagerResult = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            roleManagerResult = this.roleManager.grantRolex(key, roleKeys, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                // All five grantRole overloads log the same name "grantRole", so the perf log
                // shows timings but not which overload was called.
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

    /**
     * Same as grantRole(String, Set), except the intent flag is also forwarded to grantRolex.
     */
    public RoleManagerResult grantRole(String key, Set roleKeys, boolean intent) throws ValidationFailedException, AccessDeniedException, RoleGrantException {
        RoleManagerResult roleManagerResult = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // The argument order must match the grantRolex overload that takes (key, roleKeys,
            // intent, context). The context always goes last.
            roleManagerResult = this.roleManager.grantRolex(key, roleKeys, intent, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

    /**
     * Identifies the user by userKeyAttribute and attrValue rather than by key. It can
     * additionally fail with SearchKeyNotUniqueException, NoSuchRoleException or
     * NoSuchUserException, which arrive from grantRolex as declared checked exceptions.
     */
    public RoleManagerResult grantRole(String loginUserId, Object userKey, String userKeyAttribute, Object attrValue) throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException {
        RoleManagerResult roleManagerResult = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // The four identifying arguments are forwarded in declaration order, followed by the
            // serialized context.
            roleManagerResult = this.roleManager.grantRolex(loginUserId, userKey, userKeyAttribute, attrValue, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }


    /**
     * The same lookup-based grant as above, plus a Map of additional properties that is passed
     * through without being inspected here.
     */
    public RoleManagerResult grantRole(String loginUserId, Object userKey, String userKeyAttribute, Object attrValue, Map additionalProperties) throws ValidationFailedException, AccessDeniedException, RoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException {
        RoleManagerResult roleManagerResult = null;
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String serializedCtx = null;
        try {
            serializedCtx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long startTime = 0, endTime = 0;
        startTime = System.currentTimeMillis();
        try {
            // additionalProperties sits just before the context, matching the six-argument
            // grantRolex.
            roleManagerResult = this.roleManager.grantRolex(loginUserId, userKey, userKeyAttribute, attrValue, additionalProperties, serializedCtx);
            return roleManagerResult;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw e;
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                endTime = System.currentTimeMillis();

                StackTraceElement lastUIElement = null;
                StackTraceElement[] stackTrace = new Exception().getStackTrace();
                for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                    if (stackTrace[i].getClassName().contains(".ui.")) {
                        lastUIElement = stackTrace[i];
                    }
                }
                perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
            }
        }
    }

        /**
         * Grants a Set of role keys to loginId together with a Map of additional attributes. The
         * local variable is named result here, but the handling is the same as in the other
         * methods.
         */
        public RoleManagerResult grantRole(String loginId, Set roleKeys, Map additionalAttributes) throws ValidationFailedException, AccessDeniedException, RoleGrantException {
            RoleManagerResult result = null;
            if (ContextManager.getContext() == null) {
                ClientContextSetter.setClientContext();
            }
            String serializedCtx = null;
            try {
                serializedCtx = ContextManager.wrapContext();
            } catch (Exception e) {
                e.printStackTrace();
            }

            long startTime = 0, endTime = 0;
            startTime = System.currentTimeMillis();
            try {
                // Overload resolution picks grantRolex(String, Set, Map, String). Changing the
                // parameter types would route the call to a different overload.
                result = this.roleManager.grantRolex(loginId, roleKeys, additionalAttributes, serializedCtx);
                return result;

            } catch (EJBException e) {
                // Only RuntimeException causes are unwrapped, so checked failures from the remote
                // side still reach callers wrapped in EJBException.
                if (e.getCause() instanceof RuntimeException) {
                    throw (RuntimeException) e.getCause();
                }
                throw e;
            } finally {
                Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
                if (perfLogger.isLoggable(Level.FINE)) {
                    // As elsewhere, the end time and the stack walk are computed only when FINE
                    // logging is on, which keeps the normal path free of stack capture.
                    endTime = System.currentTimeMillis();

                    StackTraceElement lastUIElement = null;
                    StackTraceElement[] stackTrace = new Exception().getStackTrace();
                    for (int i = 0; i < stackTrace.length && lastUIElement == null; i++) {
                        if (stackTrace[i].getClassName().contains(".ui.")) {
                            lastUIElement = stackTrace[i];
                        }
                    }
                    perfLogger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[]{"grantRole", "roleManager", (lastUIElement != null ? lastUIElement.getClassName() : "NON-UI Class"), (lastUIElement != null ? lastUIElement.getMethodName() : "NON-UI Method"), (endTime - startTime)});
                }
            }
        }
    }
