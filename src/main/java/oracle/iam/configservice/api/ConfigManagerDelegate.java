/*
 * Forwards each configuration call made on a ConfigManager to a remote ConfigManagerExtended bean,
 * adding a context string as the last argument of every remote call. Every public method runs the
 * same steps in the same order: make sure the thread has a context, turn it into a string with
 * ContextManager.wrapContext, start a timer, call the matching x-suffixed remote method, unwrap an
 * EJBException that carries a RuntimeException, and in a finally block log the elapsed time with
 * the nearest ".ui." caller frame at FINE level. The remote reference is set in one of three ways:
 * by a JNDI lookup in one constructor, by setConfigManager, or from a Spring bean after
 * deserialization. It is transient, so it is never written with the delegate. Results pass
 * straight through, with nothing cached, copied or altered here.
 */
package oracle.iam.configservice.api;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.configservice.exception.AccessDeniedException;
import oracle.iam.configservice.exception.AttributeAlreadyExistsException;
import oracle.iam.configservice.exception.AttributeCannotBeRequiredException;
import oracle.iam.configservice.exception.AttributeCreateException;
import oracle.iam.configservice.exception.CannotChangeToRequiredYetException;
import oracle.iam.configservice.exception.CannotHideMandatoryWithoutDefaultException;
import oracle.iam.configservice.exception.CannotModifyAttributePropertyException;
import oracle.iam.configservice.exception.CannotModifyForSystemAttributeException;
import oracle.iam.configservice.exception.CategoryDoesNotExistException;
import oracle.iam.configservice.exception.ConfigManagerException;
import oracle.iam.configservice.exception.DeleteCategoryException;
import oracle.iam.configservice.exception.DeleteSystemAttributeException;
import oracle.iam.configservice.exception.DuplicateCategoryException;
import oracle.iam.configservice.exception.EmptyAdvancedSearchAttributesException;
import oracle.iam.configservice.exception.EmptySearchResultsException;
import oracle.iam.configservice.exception.EmptySimpleSearchAttributesException;
import oracle.iam.configservice.exception.InvalidCharacterException;
import oracle.iam.configservice.exception.NoSuchAttributeException;
import oracle.iam.configservice.exception.NoSuchCategoryException;
import oracle.iam.configservice.exception.NoSuchEntityException;
import oracle.iam.configservice.exception.SearchResultsNotSubsetException;
import oracle.iam.configservice.exception.SimpleSearchNotSubsetException;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.configservice.vo.CategoryDefinition;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;

import org.springframework.jndi.JndiTemplate;

/**
 * Callers see the ConfigManager interface, while the delegate holds a ConfigManagerExtended whose
 * methods take the same arguments plus a trailing context string. Because the class is
 * Serializable, the delegate can be stored or sent in serialized form. Only the remote reference
 * has to be rebuilt afterwards, and readObject does that.
 */
public class ConfigManagerDelegate implements ConfigManager, Serializable {

    /**
     * Default serialization skips this transient field, so it is null after the stream is read
     * until readObject assigns it. No public method checks it for null before using it. It must
     * therefore be set by the JNDI constructor, by setConfigManager or by readObject before the
     * first API call.
     */
    private transient ConfigManagerExtended configManager;

    /**
     * This constructor leaves configManager null. A caller that uses it must call setConfigManager
     * before any API method. Otherwise the first remote call throws NullPointerException inside
     * the try block, after the context has already been set up, and the finally block still logs
     * it.
     */
    public ConfigManagerDelegate()
        throws NoSuchServiceException {
    }

    /**
     * The remote bean is resolved once, at construction, through the given JndiTemplate, and that
     * single reference is reused by every later call. A naming failure aborts construction, so a
     * failed lookup never yields an instance.
     */
    public ConfigManagerDelegate(JndiTemplate jndiTemp)
        throws NoSuchServiceException {
        try {
            // The platform decides both the JNDI name and how the result is typed. On WebSphere,
            // the raw lookup result goes through PortableRemoteObject.narrow, the RMI-IIOP way to
            // get a stub of the wanted interface, before the cast. Elsewhere, Spring's typed
            // lookup is used. It rejects an object that is not assignable to ConfigManagerExtended
            // with a NamingException subclass, which the catch below then wraps.
            if(OIMPlatformFactory.isWebSphere()) 
                configManager = (ConfigManagerExtended)PortableRemoteObject.narrow(jndiTemp.lookup("oracle.iam.configservice.api.ConfigManagerRemote"), oracle.iam.configservice.api.ConfigManagerExtended.class);
            else
                configManager = jndiTemp.lookup("ejb.stateless.ConfigManager#oracle.iam.configservice.api.ConfigManagerRemote", oracle.iam.configservice.api.ConfigManagerExtended.class);
        } catch(NamingException e) {
            // Only NamingException is converted; it becomes the cause of the
            // NoSuchServiceException. A ClassCastException from narrow or from the WebSphere cast,
            // or any other runtime exception, leaves the constructor unwrapped.
            throw new NoSuchServiceException(e);
        }
    }

    /**
     * Returns the getAttributesx result exactly as received, with no copy or cache kept here; its
     * keys and values are whatever the remote bean supplies. Every other public method repeats
     * this sequence of steps inline. A change to the context set-up, the unwrapping or the logging
     * made here is therefore not picked up by the others.
     */
    public Map getAttributes(Constants.Entity pEntity)
        throws NoSuchEntityException, ConfigManagerException, AccessDeniedException {
        // A context must exist before wrapContext runs, so a client-side default is installed when
        // the thread has none. This step has to stay ahead of the wrapContext call.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        // ctx starts as null so that, if wrapContext fails below, the remote call still goes ahead
        // with a null context string instead of the method stopping.
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            // The failure is only printed to standard error; it is not rethrown and not sent to a
            // logger. Execution falls through to the remote call with ctx still null.
            e.printStackTrace();
        }
        // The start time is taken after the context set-up, so the logged TIME covers the remote
        // call and the exception unwrapping only. For example, if _t1 is 1000 and the finally
        // block reads 1042, the log shows TIME:[42].
        long _t1 = System.currentTimeMillis();
        try {
            Map map = configManager.getAttributesx(pEntity, ctx);
            return map;
        } catch(EJBException ejbe) {
            // instanceof is false for a null cause, so an EJBException without a cause is rethrown
            // as it is. When the container has wrapped a runtime exception, for example an
            // IllegalStateException raised in the bean, the caller gets that original exception
            // instead of the wrapper. A cause that is a checked exception or an Error stays inside
            // the rethrown EJBException.
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            // The finally block runs after both a return and a throw, so failed calls are timed
            // and logged too. The logger is looked up by name again on every call.
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            // All the work below, including the stack capture, is skipped unless FINE is the
            // effective level of this logger, whether set on it directly or inherited from a
            // parent.
            if(log.isLoggable(Level.FINE)) {
                // This Exception is never thrown; it exists only to take a snapshot of the current
                // stack. Frame 0 is this method, and the later frames are its callers, moving
                // outward.
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                // The stackElement == null test ends the loop at the first match, so the nearest
                // caller in a ".ui." package wins. Given the frames
                // [ConfigManagerDelegate.getAttributes, x.ui.UserPage.load, x.ui.Shell.run], the
                // result is x.ui.UserPage and load. If nothing matches, stackElement stays null
                // and the fallbacks are logged.
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    // This is a plain substring test that needs a dot on both sides.
                    // "x.ui.UserPage" matches, while "x.uikit.Page" does not.
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                // The five message parameters are: the API name, the fixed text "configManager",
                // the UI frame's class and method (or the NON-UI fallbacks), and the elapsed
                // milliseconds. A typical line reads: [PerfDebug]
                // API:[getAttributes,configManager]  UI:[x.ui.UserPage,load]  TIME:[42]. Because
                // the log formatter treats the Long as a number, 1234 ms can print with a grouping
                // separator, for example 1,234 under an English locale.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * In this filtered overload, pShowOnly and pFilter are handed to the remote getAttributesx
     * untouched, so how they narrow the map is decided remotely. Both overloads log under the same
     * API name, getAttributes, so the perf lines do not tell them apart.
     */
    public Map getAttributes(Constants.Entity pEntity, Constants.Properties pShowOnly, Object pFilter)
        throws NoSuchEntityException, ConfigManagerException, AccessDeniedException {
        // A client context is installed only when none is present, so a context the caller has
        // already set is left in place rather than overwritten.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // pFilter is typed Object, and neither it nor pShowOnly is checked here; null values
            // reach the remote bean unchanged.
            Map map = configManager.getAttributesx(pEntity, pShowOnly, pFilter, ctx);
            return map;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Fetches one attribute definition by name and returns it as the remote bean gives it. This
     * method does no lookup of its own, so an unknown name is for the remote side to report.
     */
    public AttributeDefinition getAttribute(Constants.Entity pEntity, String pAttributeName)
        throws NoSuchEntityException, NoSuchAttributeException, ConfigManagerException, AccessDeniedException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // pAttributeName is forwarded without trimming or case change, so any matching rules
            // are those of the remote getAttributex.
            AttributeDefinition attributeDefinition = configManager.getAttributex(pEntity, pAttributeName, ctx);
            return attributeDefinition;
        } catch(EJBException ejbe) {
            // Only EJBException and its subclasses are caught here. Every other exception from the
            // remote call, including the declared ones, leaves the method as thrown once the
            // finally block has logged.
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getAttribute", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Adds an attribute to the entity. Nothing here validates pEntity or pAttributeDefinition; the
     * long list of declared validation exceptions is left to the remote addAttributex.
     */
    public void addAttribute(Constants.Entity pEntity, AttributeDefinition pAttributeDefinition)
        throws NoSuchEntityException, InvalidCharacterException, AttributeAlreadyExistsException, CategoryDoesNotExistException, AttributeCannotBeRequiredException, ValidationFailedException, AttributeCreateException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // This is a void call, so the only local signs of success are the absence of an
            // exception and, at FINE level, the perf log line.
            configManager.addAttributex(pEntity, pAttributeDefinition, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "addAttribute", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Looks up one category by name. Its throws clause lists fewer checked exceptions than most
     * methods here, yet runtime exceptions unwrapped from an EJBException can still escape it.
     */
    public CategoryDefinition getCategory(Constants.Entity pEntity, String pCategoryName)
        throws NoSuchEntityException, AccessDeniedException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // The CategoryDefinition comes straight from getCategoryx with no null check, so a
            // missing category reaches the caller in whatever form the remote bean returns or
            // throws it.
            CategoryDefinition categoryDefinition = configManager.getCategoryx(pEntity, pCategoryName, ctx);
            return categoryDefinition;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getCategory", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Removes an attribute by name. The delete and all its rules live in deleteAttributex; this
     * method only adds the context string, the timing and the unwrapping.
     */
    public void deleteAttribute(Constants.Entity pEntity, String pAttributeName)
        throws NoSuchEntityException, AccessDeniedException, NoSuchAttributeException, DeleteSystemAttributeException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // If wrapContext failed earlier, this delete is still sent, carrying a null context
            // string.
            configManager.deleteAttributex(pEntity, pAttributeName, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "deleteAttribute", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Reads the list through getSimpleSearchAttributesx and returns the object the remote call
     * produced, without copying it.
     */
    public List getSimpleSearchAttributes(Constants.Entity pEntity)
        throws NoSuchEntityException, AccessDeniedException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // The only declared checked exceptions here are NoSuchEntityException and
            // AccessDeniedException. A runtime exception wrapped by the container is still
            // unwrapped and thrown by the catch below.
            List simpleSearchAttributes = configManager.getSimpleSearchAttributesx(pEntity, ctx);
            return simpleSearchAttributes;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getSimpleSearchAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Replaces an attribute's definition through updateAttributex. The definition is sent whole,
     * with no local comparison against the current one.
     */
    public void updateAttribute(Constants.Entity pEntity, AttributeDefinition pAttributeDefinition)
        throws AccessDeniedException, CannotModifyForSystemAttributeException, CannotModifyAttributePropertyException, CannotHideMandatoryWithoutDefaultException, CannotChangeToRequiredYetException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // The context string must be built before this call because it is the call's last
            // argument. If the wrapContext block were moved after this line, the remote bean would
            // receive null.
            configManager.updateAttributex(pEntity, pAttributeDefinition, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "updateAttribute", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Reads the searchable attributes through their own remote method. This is separate from the
     * calls that read the simple-search, advanced-search and results-table attributes.
     */
    public List getSearchableAttributes(Constants.Entity pEntity)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            List searchableAttributes = configManager.getSearchableAttributesx(pEntity, ctx);
            return searchableAttributes;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getSearchableAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Returns the category map from getCategoriesx unchanged. Single categories are read by
     * getCategory and changed by addCategory, updateCategory and deleteCategory, each a separate
     * remote call with its own context string.
     */
    public Map getCategories(Constants.Entity pEntity)
        throws NoSuchEntityException, AccessDeniedException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            Map map = configManager.getCategoriesx(pEntity, ctx);
            return map;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getCategories", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Returns the admin-defined LOV codes for the given attribute. The attribute name is passed
     * through unchanged.
     */
    public List getAdminDefinedLOVCodes(Constants.Entity pEntity, String pAttributeName)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        // As in every method here, the context set-up runs again on each call; nothing from a
        // previous call is reused.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // No default is substituted here; a null or empty result from getAdminDefinedLOVCodesx
            // reaches the caller as it is.
            List lovCodes = configManager.getAdminDefinedLOVCodesx(pEntity, pAttributeName, ctx);
            return lovCodes;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            // The perf line is logged under getAdminDefinedLOVCodes. With FINE off, this whole
            // block costs one level check.
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getAdminDefinedLOVCodes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Creates a category through addCategoryx. No list of categories is kept here, so any
     * duplicate check belongs to the remote bean.
     */
    public void addCategory(Constants.Entity pEntity, CategoryDefinition pCategoryDefinition)
        throws NoSuchEntityException, AccessDeniedException, DuplicateCategoryException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // pCategoryDefinition is forwarded as given, including when it is null.
            configManager.addCategoryx(pEntity, pCategoryDefinition, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "addCategory", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Deletes the category named pCategoryName through deleteCategoryx; the name is not checked or
     * normalized here.
     */
    public void deleteCategory(Constants.Entity pEntity, String pCategoryName)
        throws NoSuchEntityException, DeleteCategoryException, AccessDeniedException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // Failure path, traced: if deleteCategoryx throws an EJBException wrapping an
            // IllegalArgumentException, the catch rethrows the IllegalArgumentException. The
            // finally block then logs deleteCategory with its TIME, and the exception reaches the
            // caller.
            configManager.deleteCategoryx(pEntity, pCategoryName, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "deleteCategory", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * No name argument is passed, so which category to change has to be carried inside
     * pCategoryDefinition when updateCategoryx receives it.
     */
    public void updateCategory(Constants.Entity pEntity, CategoryDefinition pCategoryDefinition)
        throws NoSuchEntityException, AccessDeniedException, NoSuchCategoryException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // The update is sent in one call, and there is no read-back of the category
            // afterwards.
            configManager.updateCategoryx(pEntity, pCategoryDefinition, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "updateCategory", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Returns the derived attribute names the remote service holds for one attribute.
     */
    public List getDerivedAttribute(Constants.Entity pEntity, String pAttributeName)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        // ctx is a local variable, so a wrapContext failure here affects this call only and leaves
        // no state behind for later calls.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // This method returns a List for one attribute, while getDerivedAttributes returns a
            // Map for the whole entity; each makes its own remote call.
            List derivedAttribute = configManager.getDerivedAttributex(pEntity, pAttributeName, ctx);
            return derivedAttribute;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getDerivedAttribute", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Returns the entity's derived attributes as the Map produced by getDerivedAttributesx.
     * addDerivedAttributes writes a Map back through a separate call.
     */
    public Map getDerivedAttributes(Constants.Entity pEntity)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            Map map = configManager.getDerivedAttributesx(pEntity, ctx);
            return map;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getDerivedAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Adds derived attributes given as a Map. pDerivedAttributes is forwarded without looking at
     * its keys or values, and the raw Map type means no element types are enforced here.
     */
    public void addDerivedAttributes(Constants.Entity pEntity, Map pDerivedAttributes)
        throws NoSuchEntityException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // A null map or null entity is not rejected here; the remote addDerivedAttributesx
            // gets them as passed.
            configManager.addDerivedAttributesx(pEntity, pDerivedAttributes, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "addDerivedAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Sets the search results table, simple-search and advanced-search attributes in one remote call.
     * Checks for empty lists and for subset rules are made remotely and raised as the declared
     * exceptions.
     */
    public void setSearchAttributes(Constants.Entity pEntity, List pSearchResultAttributes, List pSimpleSearchAttributes, List pAdvancedSearchAttributes)
        throws NoSuchEntityException, AccessDeniedException, EmptyAdvancedSearchAttributesException, EmptySimpleSearchAttributesException, EmptySearchResultsException, SearchResultsNotSubsetException, SimpleSearchNotSubsetException, ConfigManagerException {
        // All three lists travel in one remote call with one context string.
        // setSimpleSearchAttributes, setAdvancedSearchAttributes and
        // setSearchResultsTableAttributes each make their own call instead.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // Argument order matters: the results-table list comes first, then simple search, then
            // advanced search. All three are raw Lists, so swapping them would still compile and
            // would send the lists in the wrong roles.
            configManager.setSearchAttributesx(pEntity, pSearchResultAttributes, pSimpleSearchAttributes, pAdvancedSearchAttributes, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                // This is logged as setSearchAttributes, while the three single setters log under
                // their own names, so the perf log shows which path a caller took.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "setSearchAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Sets only the simple-search list through setSimpleSearchAttributesx. Its throws clause lists
     * none of the empty-list or subset exceptions that setSearchAttributes declares.
     */
    public void setSimpleSearchAttributes(Constants.Entity pEntity, List pSearchAttributeNames)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // pSearchAttributeNames is a raw List and is sent as it is; the type of its elements
            // is not checked here.
            configManager.setSimpleSearchAttributesx(pEntity, pSearchAttributeNames, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "setSimpleSearchAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Reads the advanced-search attributes as a Map, while setAdvancedSearchAttributes takes a
     * List of names; the Map's layout comes from getAdvancedSearchAttributesx.
     */
    public Map getAdvancedSearchAttributes(Constants.Entity pEntity)
        throws NoSuchEntityException, AccessDeniedException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // The Map is returned without a copy, so the caller gets exactly the object the remote
            // call produced.
            Map map = configManager.getAdvancedSearchAttributesx(pEntity, ctx);
            return map;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getAdvancedSearchAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Writes the advanced-search list on its own through setAdvancedSearchAttributesx, with no
     * check against the simple-search or results-table lists.
     */
    public void setAdvancedSearchAttributes(Constants.Entity pEntity, List pSearchAttributeNames)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // If the context could not be wrapped, this write still goes out with a null context
            // string.
            configManager.setAdvancedSearchAttributesx(pEntity, pSearchAttributeNames, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "setAdvancedSearchAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Reads the results-table attributes as the List returned by getSearchResultsTableAttributesx.
     */
    public List getSearchResultsTableAttributes(Constants.Entity pEntity)
        throws NoSuchEntityException, AccessDeniedException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            List resultsTableAttributes = configManager.getSearchResultsTableAttributesx(pEntity, ctx);
            return resultsTableAttributes;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getSearchResultsTableAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Writes the results-table list on its own. It declares ConfigManagerException, which the
     * matching getter does not.
     */
    public void setSearchResultsTableAttributes(Constants.Entity pEntity, List pSearchAttributeNames)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // pSearchAttributeNames is forwarded untouched; an empty or null list reaches the
            // remote bean as passed.
            configManager.setSearchResultsTableAttributesx(pEntity, pSearchAttributeNames, ctx);
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "setSearchResultsTableAttributes", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Takes no entity; the remote lookup is keyed only by pOimObjectClassName. The two longer
     * overloads add flags and forward to different getLDAPAttributeListx overloads.
     */
    public List getLDAPAttributeList(String pOimObjectClassName)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // Returns the remote List without a copy, as the other readers here do.
            List ldapAttributes = configManager.getLDAPAttributeListx(pOimObjectClassName, ctx);
            return ldapAttributes;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getLDAPAttributeList", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Adds pShowAttributesSelectedInEBSAttributeTree and forwards it to the two-argument remote
     * overload with the context; what the flag does is decided remotely.
     */
    public List getLDAPAttributeList(String pOimObjectClassName, boolean pShowAttributesSelectedInEBSAttributeTree)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            List ldapAttributes = configManager.getLDAPAttributeListx(pOimObjectClassName, pShowAttributesSelectedInEBSAttributeTree, ctx);
            return ldapAttributes;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                // All three getLDAPAttributeList overloads log under the same API name, so their
                // perf lines differ only in caller frame and time.
                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getLDAPAttributeList", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Variant filtered by front-end data type. All arguments are forwarded
     * unchanged.
     */
    public List getLDAPAttributeList(String pOimObjectClassName, Constants.FrontEndDataType pFEDType, boolean pShowAttributesSelectedInEBSAttributeTree)
        throws NoSuchEntityException, AccessDeniedException, ConfigManagerException {
        // The context is set up again for this overload, so each of the three overloads can be
        // called on its own without the others having run first.
        if(ContextManager.getContext() == null)
            ClientContextSetter.setClientContext();
        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch(Exception e) {
            e.printStackTrace();
        }
        long _t1 = System.currentTimeMillis();
        try {
            // pFEDType is not checked and may reach getLDAPAttributeListx as null; the boolean is
            // sent as given.
            List ldapAttributes = configManager.getLDAPAttributeListx(pOimObjectClassName, pFEDType, pShowAttributesSelectedInEBSAttributeTree, ctx);
            return ldapAttributes;
        } catch(EJBException ejbe) {
            if(ejbe.getCause() instanceof RuntimeException)
                throw (RuntimeException)ejbe.getCause();
            else
                throw ejbe;
        } finally {
            java.util.logging.Logger log = java.util.logging.Logger.getLogger("oracle.iam.clientperf");
            if(log.isLoggable(Level.FINE)) {
                StackTraceElement[] currentStackTrace = (new Exception()).getStackTrace();
                StackTraceElement stackElement = null;
                for(int i = 0; i < currentStackTrace.length && stackElement == null; i++) {
                    StackTraceElement ste = currentStackTrace[i];
                    if(ste.getClassName().contains(".ui."))
                        stackElement = ste;
                }

                log.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]", new Object[] {

                "getLDAPAttributeList", "configManager", stackElement != null ? stackElement.getClassName() : "NON-UI Class", stackElement != null ? stackElement.getMethodName() : "NON-UI Method", new Long(System.currentTimeMillis() - _t1)

                });
            }
        }
    }

    /**
     * Supplies the remote bean after the no-arg constructor, or replaces one obtained from JNDI.
     * The argument is not checked, so passing null makes every later API call fail with
     * NullPointerException.
     */
    public void setConfigManager(ConfigManagerExtended configManager) {
        this.configManager = configManager;
    }

    /**
     * Runs when the delegate is deserialized, which is needed because configManager is transient
     * and arrives null.
     */
    private void readObject(java.io.ObjectInputStream s)
        throws java.io.IOException, ClassNotFoundException {
        // defaultReadObject comes first, as the serialization contract expects, so the stream is
        // read in the order writeObject produced it. This class declares no non-transient fields,
        // so it restores no state of its own.
        s.defaultReadObject();
        // The reference is rebuilt from the Spring bean named ConfigManagerEJB, whatever way the
        // original delegate obtained it. Any exception from getBean leaves readObject, so
        // deserialization fails rather than producing a delegate with a null reference.
        configManager = SpringBeanFactory.getBean("ConfigManagerEJB", oracle.iam.configservice.api.ConfigManagerExtended.class);
    }

}
