/*
 * Forwards each application-management operation to a target object of type
 * ApplicationServiceExtended, adding the caller's context and client-side timing. Every public
 * operation follows the same path. It makes sure a client context exists and wraps it into a
 * string. It calls the matching x-suffixed target method with that string as the last argument. It
 * unwraps runtime failures from EJBException, and in a finally block it logs elapsed milliseconds
 * at FINE. The target comes from a JNDI lookup, from setApplicationService, or after
 * deserialization from a Spring bean, because the field holding it is transient.
 */
package oracle.iam.provisioning.api;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.provisioning.exception.AuthorizationFailedException;
import oracle.iam.provisioning.exception.ConnectorException;
import oracle.iam.provisioning.exception.DuplicateApplicationException;
import oracle.iam.provisioning.exception.DuplicateApplicationObjectclassException;
import oracle.iam.provisioning.exception.GenericAppConfigException;
import oracle.iam.provisioning.exception.NoSuchEntityException;
import oracle.iam.provisioning.vo.Application;
import oracle.iam.provisioning.vo.OperationResult;

import org.springframework.jndi.JndiTemplate;

/**
 * Holds no state besides the target reference, and every result and declared checked exception
 * comes from the target unchanged.
 */
public class ApplicationServiceDelegate implements ApplicationService, Serializable {
    /**
     * Target of every call. Java serialization skips it because it is transient, and readObject
     * fetches it again instead. It stays null after the no-argument constructor until
     * setApplicationService is called, and any operation invoked before then fails when it
     * dereferences this field.
     */
    private transient ApplicationServiceExtended applicationService;

    /**
     * Creates a delegate with no target, so setApplicationService must be called before any
     * operation; the declared NoSuchServiceException is never thrown here.
     */
    public ApplicationServiceDelegate() throws NoSuchServiceException {
        super();
    }

    /**
     * Resolves the target through the given JNDI template, choosing the lookup name and style by
     * platform.
     */
    public ApplicationServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {
        try {
            // On WebSphere the object is looked up by the remote interface name and passed through
            // PortableRemoteObject.narrow, the RMI-IIOP way of casting a remote reference.
            // Elsewhere the template's typed lookup, under a different name, checks the type
            // itself.
            if (OIMPlatformFactory.isWebSphere())
                this.applicationService =
                        (ApplicationServiceExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.provisioning.api.ApplicationServiceRemote"),
                                ApplicationServiceExtended.class);
            else
                this.applicationService =
                        jndiTemplate
                                .lookup("ejb.stateless.ApplicationService#oracle.iam.provisioning.api.ApplicationServiceRemote",
                                        ApplicationServiceExtended.class);
        } catch (NamingException e) {
            // Any naming failure, such as an unbound name, surfaces as NoSuchServiceException with
            // the cause kept, so callers handle a single exception type.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Deletes the application with the given key through deletex and returns its boolean result.
     * The steps in this method are the template every operation below repeats; only the target
     * method and the logged operation name differ.
     */
    @Override
    public boolean delete(String key) throws NoSuchEntityException, AuthorizationFailedException,
            GenericAppConfigException {
        // Wrapping needs a current context, so when the thread has none a client context is set
        // first and calls from plain client code still carry one.
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            // Packs the current context into the string passed as the target call's last argument.
            // If wrapping throws, the stack trace is printed and the call still goes ahead with
            // null as that argument.
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Timing starts only after context setup, so the logged time covers the target call, the
        // exception handling and the stack scan in the finally block, not the context work above.
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.deletex(key, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            // Runs on success and failure alike, so every call is timed, including ones that
            // throw. All operations in this class log under this one logger name, so enabling FINE
            // on it turns on messages for all of them.
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            // The stack scan below is relatively costly, so it runs only when FINE is enabled.
            if (logger.isLoggable(Level.FINE)) {
                // A new exception is created only to capture the current call stack; frame 0 is
                // this method and later frames are its callers, innermost first.
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                // Stops at the first frame, moving outward, whose class name contains .ui.; this
                // class's own frame never matches. Example: for a stack of this method, then
                // a.ui.Page.save, then b.ui.Shell.run, the loop picks a.ui.Page.save and never
                // reaches b.ui.Shell.run.
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                // Placeholders 0 to 4 are the operation name, the fixed label applicationService,
                // the caller's class and method, and elapsed milliseconds. When no frame matched,
                // the caller's class and method are NON-UI Class and NON-UI Method. Example: a
                // start of 1000 and an end of 1250 logs TIME:[250].
                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "delete", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Creates an application through the two-argument createx and returns the Application the
     * target sends back, which need not be the argument object.
     */
    @Override
    public Application create(Application arguments) throws DuplicateApplicationException,
            AuthorizationFailedException, GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.createx(arguments, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "create", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Sends the application together with a raw List of object classes to the three-argument
     * createx and returns its OperationResult; element types are not checked here. It logs under
     * the name create, so the two create overloads cannot be told apart in the timing log.
     */
    @Override
    public OperationResult create(Application application, List objectClasses)
            throws DuplicateApplicationException, DuplicateApplicationObjectclassException,
                   AuthorizationFailedException, GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            // The list is handed over as given, so a null or empty list reaches the target
            // unchanged and any rule about it is the target's.
            return this.applicationService.createx(application, objectClasses, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "create", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Updates an application through the two-argument modifyx and returns the Application the
     * target sends back.
     */
    @Override
    public Application modify(Application application) throws NoSuchEntityException,
            AuthorizationFailedException,
            GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.modifyx(application, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "modify", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Modifies an application and its object classes in one call through the three-argument
     * modifyx. Unlike the matching create overload, it declares no duplicate-object-class
     * exception, so only the three listed checked exceptions can leave it. It logs under modify,
     * like the single-argument form.
     */
    @Override
    public OperationResult modify(Application application, List objectClasses)
            throws NoSuchEntityException, AuthorizationFailedException,
                   GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.modifyx(application, objectClasses, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "modify", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Activates the application with the given key through activatex and returns the target's
     * boolean unchanged; what false means is decided by the target.
     */
    @Override
    public boolean activate(String appKey) throws NoSuchEntityException, AuthorizationFailedException,
            GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.activatex(appKey, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "activate", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }


    /**
     * Checks connectivity for the given application through testConnectionx. Success is simply the
     * absence of an exception, and a connection failure arrives as ConnectorException, which the
     * EJBException catch leaves alone.
     */
    @Override
    public void testConnection(String appKey) throws NoSuchEntityException, AuthorizationFailedException,
            ConnectorException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            // There is no return value, so on success control leaves through the finally block and
            // the method ends normally.
            this.applicationService.testConnectionx(appKey, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "testConnection", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Counterpart of activate: calls deactivatex with the same key and context string and passes
     * its boolean result through.
     */
    @Override
    public boolean deactivate(String appKey) throws NoSuchEntityException, AuthorizationFailedException,
            GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.deactivatex(appKey, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "deactivate", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Looks up an application by name through findApplicationByNamex. The signature declares no
     * NoSuchEntityException, so how an unknown name is reported is decided by the target.
     */
    @Override
    public Application findApplicationByName(String name) throws AuthorizationFailedException,
            GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.findApplicationByNamex(name, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "findApplicationByName", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Same lookup keyed by id through findApplicationByIDx, where the id fills the target's
     * applicationKey parameter.
     */
    @Override
    public Application findApplicationByID(String id) throws AuthorizationFailedException,
            GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.findApplicationByIDx(id, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "findApplicationByID", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Searches with the given criteria and extra parameters through findApplicationx and returns
     * the raw List the target produces. The HashMap is forwarded as given, so a null or empty map
     * reaches the target unchanged.
     */
    @Override
    public List findApplication(SearchCriteria criteria, HashMap extendedParams)
            throws AuthorizationFailedException,
                   GenericAppConfigException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.findApplicationx(criteria, extendedParams, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "findApplication", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Asks the target which object classes the given application supports, through
     * getSupportedApplicationObjectclassesx. It takes a whole Application rather than a key, and
     * connector failures come back as ConnectorException.
     */
    @Override
    public List getSupportedApplicationObjectclasses(Application application) throws AuthorizationFailedException,
            ConnectorException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.getSupportedApplicationObjectclassesx(application, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getSupportedApplicationObjectclasses", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Returns the object classes already configured for the application with the given key,
     * through getConfiguredApplicationObjectclassesx. An unknown key can surface as
     * NoSuchEntityException, which is declared here.
     */
    @Override
    public List getConfiguredApplicationObjectclasses(String appKey)
            throws NoSuchEntityException, AuthorizationFailedException,
                   ConnectorException {
        if (ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String wrapContext = null;
        long StartTimer = 0;
        try {
            wrapContext = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        StartTimer = System.currentTimeMillis();
        try {
            return this.applicationService.getConfiguredApplicationObjectclassesx(appKey, wrapContext);
        } catch (EJBException ejbException) {
            if (ejbException.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbException.getCause();
            } else {
                throw ejbException;
            }
        } finally {
            Logger logger = Logger.getLogger("oracle.iam.clientperf");

            if (logger.isLoggable(Level.FINE)) {
                StackTraceElement[] stackTraceElement = (new Exception()).getStackTrace();

                StackTraceElement UIStackTraceElement = null;
                for (int i = 0; i < stackTraceElement.length && UIStackTraceElement == null; i++) {
                    if (stackTraceElement[i].getClassName().contains(".ui.")) {
                        UIStackTraceElement = stackTraceElement[i];
                    }
                }

                logger.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                        new Object[] { "getConfiguredApplicationObjectclasses", "applicationService",
                                UIStackTraceElement != null ? UIStackTraceElement.getClassName() : "NON-UI Class",
                                UIStackTraceElement != null ? UIStackTraceElement.getMethodName() : "NON-UI Method",
                                Long.valueOf(System.currentTimeMillis() - StartTimer) });
            }
        }
    }

    /**
     * Sets or replaces the target used by every later call, and is required after the no-argument
     * constructor. A null argument leaves the delegate unable to serve any operation.
     */
    public void setApplicationService(ApplicationServiceExtended applicationService) {
        this.applicationService = applicationService;
    }

    /**
     * Custom deserialization hook. Default reading restores the non-transient fields, of which
     * this class declares none. The target is then fetched as the Spring bean
     * ApplicationServiceEJB typed as ApplicationServiceExtended, so a deserialized delegate uses
     * that bean whatever target it held before.
     */
    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        this.applicationService =
                SpringBeanFactory.getBean("ApplicationServiceEJB",
                        ApplicationServiceExtended.class);
    }
}
