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
import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.exception.RoleGrantException;
import oracle.iam.identity.exception.RoleGrantRevokeException;
import oracle.iam.identity.exception.RoleGrantUpdateException;
import oracle.iam.identity.exception.RoleMemberException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * Client-side RoleManager that forwards every call to roleManager, passing the current context as
 * a wrapped string as the last argument. Every method follows the same steps: make sure a context
 * exists, wrap it, time the forwarded call, unwrap container exceptions, and log the elapsed time
 * at FINE.
 */
public class RoleManagerDelegate implements RoleManager, Serializable {

    /**
     * Transient, so serializing this delegate never writes this reference; a deserialized copy
     * holds it only if something sets it again.
     */
    private transient RoleManagerExtended roleManager;

    @Override
    public String grantRolesRequest(String string, Set set, Map map)
            throws ValidationFailedException, AccessDeniedException, RoleGrantException {
        // The context must exist before wrapContext runs, because wrapping reads the current
        // context. Only a missing context is replaced; an existing one is left untouched.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // Stays null if wrapping throws. The exception is only printed, and the forwarded call
        // still runs with a null context string.
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Timing starts after context setup, so the logged time covers only the forwarded call and
        // its exception handling.
        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.grantRolesRequestx(string, set, map, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk below is costly, so it runs only when FINE is enabled for this
            // logger.
            if (logger.isLoggable(Level.FINE)) {
                // The new Exception is used only for its stack trace and is never thrown. The
                // frames run from this method outward toward its callers.
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // Stops at the first match, which is the innermost caller whose class name
                // contains ".ui.". For example, a trace this class, then a.b.ui.Page, then
                // a.ui.Shell gives a.b.ui.Page.
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Elapsed time is end minus mark in milliseconds. For example, a mark of 1000 and
                // an end time of 1250 logs TIME:[250]. With no ".ui." frame, the UI slots read
                // "NON-UI Class" and "NON-UI Method".
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"grantRolesRequest", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});
            }
        }
    }

    /**
     * Forwards to revokeRoleGrantsRequestx with the wrapped context, using the same context,
     * exception and timing steps as grantRolesRequest.
     */
    @Override
    public String revokeRoleGrantsRequest(String string, Set set)
            throws ValidationFailedException, AccessDeniedException, RoleGrantRevokeException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final long mark = System.currentTimeMillis();
        try {
            // The result string comes straight from the forwarded call and is not changed here.
            return this.roleManager.revokeRoleGrantsRequestx(string, set, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"revokeRoleGrantsRequest", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Forwards to the three-argument updateRoleGrantx with the wrapped context appended.
     */
    @Override
    public RoleManagerResult updateRoleGrant(String string, String string2, Map map)
            throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException, NoSuchRoleGrantException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.updateRoleGrantx(string, string2, map, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logs the API name "updateRoleGrant", the same name the five-argument overload
                // logs, so the two overloads look alike in this log.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"updateRoleGrant", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }

    }

    /**
     * Forwards all five arguments, in order, to the matching updateRoleGrantx, with the wrapped
     * context appended.
     */
    @Override
    public RoleManagerResult updateRoleGrant(String string, Object object, String string2, Object object2, Map map)
            throws ValidationFailedException, AccessDeniedException, RoleGrantUpdateException,
            NoSuchRoleGrantException, SearchKeyNotUniqueException, NoSuchRoleException, NoSuchUserException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            // Checked exceptions declared here pass through unchanged. Only an EJBException is
            // examined.
            return this.roleManager.updateRoleGrantx(string, object, string2, object2, map, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logs the same API name as the three-argument overload.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"updateRoleGrant", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }

    }

    /**
     * Forwards to the single-argument getDynamicRoleMembersx. The returned list is passed back as
     * it is.
     */
    @Override
    public List getDynamicRoleMembers(String string)
            throws AccessDeniedException, RoleMemberException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.getDynamicRoleMembersx(string, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDynamicRoleMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }

    }

    /**
     * Forwards attrNames and flags unchanged to getDynamicRoleMembersx, with the wrapped context
     * appended.
     */
    @Override
    public List getDynamicRoleMembers(String string, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.getDynamicRoleMembersx(string, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logs the same API name as the single-argument getDynamicRoleMembers.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getDynamicRoleMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Forwards to getPendingUserGrantsx with the wrapped context appended.
     */
    @Override
    public List getPendingUserGrants(String string, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.getPendingUserGrantsx(string, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getPendingUserGrants", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Forwards criteria along with attrNames and flags to getPendingUserGrantsWithSearchCriteriax.
     */
    @Override
    public List getPendingUserGrantsWithSearchCriteria(String string, Set attrNames, Map flags, SearchCriteria criteria)

            throws AccessDeniedException, RoleMemberException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            // The argument order matches this method's parameters, with the wrapped context last.
            return this.roleManager.getPendingUserGrantsWithSearchCriteriax(
                    string, attrNames, flags, criteria, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getPendingUserGrantsWithSearchCriteria", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Forwards to getPendingRoleGrantsx with the wrapped context appended.
     */
    @Override
    public List getPendingRoleGrants(String string, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.getPendingRoleGrantsx(string, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getPendingRoleGrants", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Forwards searchCriteria, attrNames and flags, in that order, to getRoleIndirectMembersx.
     */
    @Override
    public List getRoleIndirectMembers(String string, SearchCriteria searchCriteria, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.getRoleIndirectMembersx(string, searchCriteria, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getRoleIndirectMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Forwards to the single-argument getUnassignedRoleMembersx.
     */
    @Override
    public List getUnassignedRoleMembers(String string)
            throws AccessDeniedException, RoleMemberException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.getUnassignedRoleMembersx(string, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getUnassignedRoleMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

    /**
     * Forwards searchCriteria, attrNames and flags to the matching getUnassignedRoleMembersx
     * overload.
     */
    @Override
    public List getUnassignedRoleMembers(String string, SearchCriteria searchCriteria, Set attrNames, Map flags)
            throws AccessDeniedException, RoleMemberException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        String wctx = null;
        try {
            wctx = ContextManager.wrapContext();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        final long mark = System.currentTimeMillis();
        try {
            return this.roleManager.getUnassignedRoleMembersx(string, searchCriteria, attrNames, flags, wctx);
        } catch (EJBException ejb) {
            Throwable cause = ejb.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            throw ejb;
        } finally {
            final Logger logger = Logger.getLogger("oracle.iam.clientperf");
            if (logger.isLoggable(Level.FINE)) {
                final StackTraceElement[] stackTraceElements = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < stackTraceElements.length && ste == null; i++) {
                    if (stackTraceElements[i].getClassName().contains(".ui.")) {
                        ste = stackTraceElements[i];
                    }
                }
                // Logs the same API name as the single-argument getUnassignedRoleMembers.
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[]{"getUnassignedRoleMembers", "roleManager",
                            ste != null ? ste.getClassName() : "NON-UI Class",
                            ste != null ? ste.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - mark)});

            }
        }
    }

}
