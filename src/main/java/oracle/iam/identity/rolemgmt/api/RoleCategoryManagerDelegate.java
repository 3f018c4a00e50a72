/*
 * Client-side RoleCategoryManager that forwards each operation to a RoleCategoryManagerExtended
 * bean, adding the caller's wrapped context string as a final argument. Every public operation
 * runs the same sequence. It installs a client context if ContextManager has none, wraps it into a
 * string and times the remote call. It rethrows the RuntimeException cause of an EJBException, and
 * in a finally block logs the elapsed time to the oracle.iam.clientperf logger at FINE. The bean
 * reference comes from the JNDI constructor or setRoleCategoryManager, and after deserialization
 * from readObject; it must be set before any operation is called.
 */
package oracle.iam.identity.rolemgmt.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.identity.exception.NoSuchRoleCategoryException;
import oracle.iam.identity.exception.RoleCategoryAlreadyExistsException;
import oracle.iam.identity.exception.RoleCategoryBrowseException;
import oracle.iam.identity.exception.RoleCategoryCreateException;
import oracle.iam.identity.exception.RoleCategoryDeleteException;
import oracle.iam.identity.exception.RoleCategoryLookupException;
import oracle.iam.identity.exception.RoleCategoryModifyException;
import oracle.iam.identity.exception.RoleCategorySearchException;
import oracle.iam.identity.exception.SearchKeyNotUniqueException;
import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.rolemgmt.vo.RoleCategory;
import oracle.iam.identity.rolemgmt.vo.RoleManagerResult;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

public class RoleCategoryManagerDelegate
    implements RoleCategoryManager, Serializable {
    /**
     * Remote bean that every operation delegates to; being transient, it is skipped when the
     * delegate is serialized and is restored by readObject.
     */
    private transient RoleCategoryManagerExtended roleCategoryManager;

    /**
     * Leaves the bean reference null, so setRoleCategoryManager has to supply it before the first
     * operation.
     */
    public RoleCategoryManagerDelegate() throws NoSuchServiceException { }

    /**
     * Looks the bean up through the given JNDI template, choosing the lookup name by platform; a
     * NamingException from either branch becomes NoSuchServiceException.
     */
    public RoleCategoryManagerDelegate(JndiTemplate rootTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere the object found under the plain remote interface name is narrowed with
            // PortableRemoteObject, the RMI-IIOP way to cast a remote stub.
            if (OIMPlatformFactory.isWebSphere()) {
                roleCategoryManager = (RoleCategoryManagerExtended)PortableRemoteObject.
                    narrow(rootTemplate.lookup("oracle.iam.identity.rolemgmt.api.RoleCategoryManagerRemote"),
                           RoleCategoryManagerExtended.class);
            } else {
                // On other platforms the name joins a mapped name and the interface name with '#',
                // and JndiTemplate's typed lookup checks the result against
                // RoleCategoryManagerExtended.
                roleCategoryManager = rootTemplate.
                    lookup("ejb.stateless.RoleCategoryManager#oracle.iam.identity.rolemgmt.api.RoleCategoryManagerRemote",
                           RoleCategoryManagerExtended.class);
            }
        } catch (NamingException e) {
            // The naming failure is kept as the cause, so callers can see which lookup failed.
            throw new NoSuchServiceException(e);
        }
    }


    /**
     * Deletes the category named roleCategoryName through the single-key deletex and returns that
     * call's result unchanged.
     */
    @Override
    public RoleManagerResult delete(String roleCategoryName) throws ValidationFailedException,
                                                                                        AccessDeniedException,
                                                                                        RoleCategoryDeleteException,
                                                                                        NoSuchRoleCategoryException {

        // check to set client context
        if (ContextManager.getContext() == null) {
            // Runs only when ContextManager reports no current context, so that there is something
            // for wrapContext to wrap below.
            ClientContextSetter.setClientContext();
        }
        // wrap and pass context
        String context = null;
        // A failure while wrapping only prints its stack trace; context stays null and the remote
        // call still goes ahead with that null.
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The start time is taken after context setup, so the logged duration covers the remote
        // call alone.
        long st = System.currentTimeMillis();
        try {
            // The wrapped context goes as the trailing argument that every
            // RoleCategoryManagerExtended method takes.
            RoleManagerResult result =
                roleCategoryManager.deletex(roleCategoryName, context);
            return result;
        } catch (EJBException e) {
            // When the container wraps an unchecked exception in EJBException, the cause is
            // rethrown so callers see the original RuntimeException; any other EJBException
            // propagates as it is. Checked exceptions declared by deletex are not caught here at
            // all.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            // Because this block is in finally, calls that throw are timed and logged as well as
            // calls that return.
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            // The stack walk and message array are built only when FINE is enabled for this
            // logger.
            if (perfLogger.isLoggable(Level.FINE)) {
                // A new exception's stack trace is the current call stack, with this delete method
                // as the first frame.
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                // Takes the first frame whose class name contains ".ui.", that is, the one nearest
                // this call. With frames [RoleCategoryManagerDelegate.delete,
                // a.ui.CategoryBean.remove, a.ui.Page.submit], ste becomes CategoryBean.remove. An
                // empty trace or one with no such class leaves ste null.
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // The five message fields are the operation, the service, the calling UI class and
                // method (or the NON-UI placeholders) and the elapsed milliseconds, giving for
                // example TIME:[42].
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "delete",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }

    }


    /**
     * Deletes the category matched by keyValue under searchKey. Beyond the name-based form's
     * exceptions, it can report that the key matches more than one category, or that the lookup
     * failed.
     */
    @Override
    public RoleManagerResult delete(String searchKey,
                                    Object keyValue) throws SearchKeyNotUniqueException,
                                                      ValidationFailedException,
                                                      AccessDeniedException,
                                                      RoleCategoryDeleteException,
                                                      NoSuchRoleCategoryException,
                                                      RoleCategoryLookupException {

        // Same context guard as delete(String), repeated because each operation may be the first
        // call made on this thread's context.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // wrap and pass context
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long st = System.currentTimeMillis();
        try {
            // Only the remote overload differs from delete(String); timing, unwrapping and logging
            // are identical.
            RoleManagerResult result =
                roleCategoryManager.deletex(searchKey, keyValue, context);
            return result;
        } catch (EJBException e) {
            // Unwrapping keeps SearchKeyNotUniqueException and the other checked exceptions
            // untouched; it applies only to EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // Both delete overloads log under the name delete, so their entries look the same
                // in the perf log.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "delete",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }

    }


    /**
     * Returns whatever list searchx produces for the criteria, attribute set and parameters, all
     * passed unchanged; the raw List type leaves the element type to the remote side.
     */
    @Override
    public List search(SearchCriteria searchCriteria, Set attrs,
                       Map params) throws AccessDeniedException,
                                          RoleCategorySearchException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // wrap and pass context
        String context = null;
        try {
            // If wrapping throws, searchx receives a null context, just as the other operations
            // do.
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long st = System.currentTimeMillis();
        try {
            // No result is copied or checked here; a null or empty list from searchx is returned
            // as it is.
            List l =
                roleCategoryManager.searchx(searchCriteria, attrs, params, context);
            return l;
        } catch (EJBException e) {
            // Only an EJBException is intercepted; RoleCategorySearchException and
            // AccessDeniedException reach the caller directly.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // Logged under the operation name search, with the same UI-frame lookup as the
                // other methods.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "search",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }

    }

    /**
     * Creates roleCategory through createx. A duplicate is reported by the remote side as
     * RoleCategoryAlreadyExistsException, which passes through without wrapping.
     */
    @Override
    public RoleManagerResult create(RoleCategory roleCategory) throws ValidationFailedException,
                                                                            AccessDeniedException,
                                                                            RoleCategoryAlreadyExistsException,
                                                                            RoleCategoryCreateException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // wrap and pass context
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long st = System.currentTimeMillis();
        try {
            // The category object is handed over as given; any validation happens behind createx
            // and shows up as ValidationFailedException.
            RoleManagerResult result = roleCategoryManager.createx(roleCategory, context);
            return result;
        } catch (EJBException e) {
            // Cause unwrapping keeps, for example, a remote IllegalArgumentException recognisable
            // to callers, instead of hiding it inside EJBException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // The entry names the create operation; its elapsed time includes only the createx
                // round trip.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "create",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }

    }

    /**
     * Fetches one category by key, asking getDetailsx for the attributes named in attrs.
     */
    @Override
    public RoleCategory getDetails(String key,
                                    Set attrs) throws AccessDeniedException,
                                                      NoSuchRoleCategoryException,
                                                      RoleCategoryLookupException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // wrap and pass context
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long st = System.currentTimeMillis();
        try {
            // The fetched category is returned as it is, with no null check here.
            RoleCategory p = roleCategoryManager.getDetailsx(key, attrs, context);
            return p;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // Both getDetails overloads log the name getDetails, so the perf log does not tell
                // key lookups from searchKey lookups.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getDetails",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }
    }


    /**
     * Fetches the single category matched by keyValue under searchKey, returning the attributes
     * named in attrs; several matches surface as SearchKeyNotUniqueException.
     */
    @Override
    public RoleCategory getDetails(String searchKey, Object keyValue,
                                    Set attrs) throws SearchKeyNotUniqueException,
                                                      AccessDeniedException,
                                                      NoSuchRoleCategoryException,
                                                      RoleCategoryLookupException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // wrap and pass context
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long st = System.currentTimeMillis();
        // The four caller arguments and the context string go to the four-argument getDetailsx
        // overload in the same order.
        try {
            RoleCategory r =
                roleCategoryManager.getDetailsx(searchKey, keyValue, attrs, context);
            return r;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // Timing and the UI-frame search run even when the lookup threw
                // NoSuchRoleCategoryException.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "getDetails",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }
    }

    /**
     * Applies roleCategory through modifyx; in this form the category object itself identifies the
     * category to change.
     */
    @Override
    public RoleManagerResult modify(RoleCategory roleCategory) throws ValidationFailedException,
                                                                             AccessDeniedException,
                                                                            RoleCategoryModifyException,
                                                                             NoSuchRoleCategoryException {

        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // wrap and pass context
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long st = System.currentTimeMillis();
        try {
            // The RoleManagerResult from the remote side is returned without inspection.
            RoleManagerResult result = roleCategoryManager.modifyx(roleCategory, context);
            return result;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // Logged under modify, the same name as the searchKey-based overload below.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "modify",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }
    }


    /**
     * Modifies the category selected by searchKey and keyValue, applying roleCategory; all three
     * reach modifyx unchanged.
     */
    @Override
    public RoleManagerResult modify(String searchKey,
                                             Object keyValue,
                                              RoleCategory roleCategory) throws ValidationFailedException,
                                                             AccessDeniedException,
                                                             RoleCategoryModifyException,
                                                             NoSuchRoleCategoryException,
                                                             SearchKeyNotUniqueException,
                                                             RoleCategoryLookupException {

        // The context guard and wrapping come before the timer starts, as in every other
        // operation.
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }
        // wrap and pass context
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        long st = System.currentTimeMillis();
        try {
            // The arguments keep the order searchKey, keyValue, roleCategory, context that the
            // remote overload expects.
            RoleManagerResult result =
                roleCategoryManager.modifyx(searchKey, keyValue, roleCategory, context);
            return result;
        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // The finally block logs even when modifyx reports a non-unique key or a failed
                // lookup.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "modify",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }
    }


    /**
     * Lists categories without any search criteria, passing only the attribute set and parameters
     * to browsex.
     */
    @Override
    public List browse(Set attrs,
                           Map params) throws AccessDeniedException,
                                              RoleCategoryBrowseException {
        if (ContextManager.getContext() == null) {
            ClientContextSetter.setClientContext();
        }

        // wrap and pass context
        String context = null;
        try {
            context = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The timer starts after the context is ready, matching the other operations.
        long st = System.currentTimeMillis();

        try {
            // Like search, the remote list is returned unchanged.
            List l =
                roleCategoryManager.browsex(attrs, params, context);
            return l;

        } catch (EJBException e) {
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException)e.getCause();
            } else {
                throw e;
            }
        } finally {
            Logger perfLogger = Logger.getLogger("oracle.iam.clientperf");
            if (perfLogger.isLoggable(Level.FINE)) {
                Exception dryd = new Exception();
                StackTraceElement[] sta = dryd.getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; i < sta.length && ste == null; i++) {
                    if (sta[i].getClassName().contains(".ui.")) {
                        ste = sta[i];
                    }
                }
                // Logged under the name browse.
                perfLogger.log(Level.FINE,
                               "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                               new Object[] { "browse",
                                              "roleCategoryManager",
                                              (ste != null ? ste.getClassName() :
                                               "NON-UI Class"),
                                              (ste != null ? ste.getMethodName() :
                                               "NON-UI Method"),
                                              new Long(System.currentTimeMillis() -
                                                       st) });
            }
        }
    }

    /**
     * Supplies the bean to a delegate built with the no-argument constructor; on a JNDI-built
     * delegate it replaces the bean found at construction.
     */
    public void setRoleCategoryManager(RoleCategoryManagerExtended roleCategoryManager) {
        this.roleCategoryManager = roleCategoryManager;
    }

    /**
     * Serialization hook. After the default fields are restored, the transient bean is fetched
     * from the Spring bean factory under the name RoleCategoryManagerEJB, not by the JNDI path the
     * constructor uses. A deserialized delegate therefore needs that bean defined where it is
     * read.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        // Restore the non-static fields
        in.defaultReadObject();
        // look up the EJB again, the field is transient
        roleCategoryManager =
            SpringBeanFactory.getBean("RoleCategoryManagerEJB",RoleCategoryManagerExtended.class);
    }
}
