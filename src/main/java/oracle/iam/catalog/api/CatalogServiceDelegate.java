/*
 * Client-side delegate that sends each catalog call to a remote bean held in the catalogService
 * field. Every call method follows the same path: make sure a client context exists, turn it into
 * a string with ContextManager.wrapContext, call the bean's matching method (same name ending in
 * x) with that string appended, unwrap an EJBException that carries a RuntimeException, and in a
 * finally block log the elapsed time at FINE. The bean reference comes from a JNDI lookup in one
 * constructor, from setCatalogService, or from Spring when the object is deserialized.
 */
package oracle.iam.catalog.api;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;

import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchResult;
import oracle.iam.catalog.vo.HierarchicalAttributeDetails;
import oracle.iam.catalog.vo.HierarchicalAttributes;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.iam.platform.utils.vo.OIMType;

import org.springframework.jndi.JndiTemplate;

/**
 * Service delegate of the remote catalog methods
 */
public class CatalogServiceDelegate implements CatalogService, Serializable {
    /**
     * Every forwarded call goes to this bean. It is transient, so it is not written when the
     * delegate is serialized, and readObject fetches it again. After the no-argument constructor
     * it stays null until setCatalogService runs, and the call methods use it without a null
     * check, so a call made before then throws NullPointerException.
     */
    private transient CatalogServiceExtended catalogService;

    /**
     * Leaves catalogService null. The caller must supply the bean through setCatalogService before
     * using any call method.
     */
    public CatalogServiceDelegate() throws NoSuchServiceException {

    }

    /**
     * Resolves the remote bean once, at construction, through the given JndiTemplate. The JNDI
     * name and the way the result is converted both depend on the platform.
     */
    public CatalogServiceDelegate(JndiTemplate jndiTemplate) throws NoSuchServiceException {

        try {
            // On WebSphere the lookup result is passed through PortableRemoteObject.narrow before
            // the cast. This is the RMI-IIOP way of turning a remote reference into the wanted
            // interface type.
            if (OIMPlatformFactory.isWebSphere()) {
                catalogService =
                        (CatalogServiceExtended) PortableRemoteObject.narrow(jndiTemplate.lookup("oracle.iam.catalog.api.CatalogServiceRemote"),
                                                                             CatalogServiceExtended.class);
            } else {
                // On other platforms the name joins the bean name and the remote interface with a
                // '#'. The typed JndiTemplate.lookup checks the result against
                // CatalogServiceExtended itself; a result of another type raises a NamingException
                // subclass, which the catch below handles.
                catalogService =
                        jndiTemplate.lookup("ejb.stateless.CatalogService#oracle.iam.catalog.api.CatalogServiceRemote",
                                                                     CatalogServiceExtended.class);
            }

        } catch (NamingException e) {
            // Any lookup failure, including a type mismatch, surfaces as NoSuchServiceException
            // with the NamingException as its cause, so the constructor never returns a delegate
            // whose bean is unset.
            throw new NoSuchServiceException(e);
        }


    }


    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Searches for records based on the specified criteria.
     *  Parameters :<br>
     *
     * criteria- Complex object describing how to restrict/refine the search.
     *
     *  startIndex - Position of the first record to return, counting from 1; 0 also
     * starts with the first record.
     *
     *  endIndex - Position of the last record to return, that record included.
     *
     *  sortedBy - Catalog column to sort the records by; the catalog id when not given.
     *
     *  sortCriteria - Defines if the search has to be performed in an ascending
     * or descending mode
     */
    @Override
    public CatalogSearchResult search(oracle.iam.catalog.vo.CatalogSearchCriteria criteria, int startIndex,
                                      int endIndex, String sortedBy,
                                      oracle.iam.catalog.vo.CatalogSearchCriteria.SortCriteria sortCriteria) throws CatalogException {
        // Creates a client context only when none is present, so a context the caller has already
        // set up is kept and reused.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        // ctx carries the caller's context to the bean as a string. It stays null if wrapping
        // fails.
        String ctx = null;
        try {
            // wrapContext runs after the possible setClientContext above, so it wraps either the
            // existing context or the one just created.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            // A wrapping failure is only printed, not thrown. The remote call below still runs,
            // with a null ctx.
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        // searchx takes the same five arguments plus the wrapped context, and its result is
        // returned as is. Exceptions other than EJBException are not caught here and reach the
        // caller unchanged.
        try {
            return catalogService.searchx(criteria, startIndex, endIndex, sortedBy, sortCriteria, ctx);
        } catch (EJBException ejbex) {
            // The container can wrap an exception thrown by the bean in an EJBException. When the
            // cause is a RuntimeException, that original exception is rethrown, so callers see the
            // same type a local call would give. Any other cause, including none, lets the
            // EJBException itself propagate.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // The finally block runs on success and on every exception, so failed calls are timed
            // and logged too. All the stack walking is skipped unless the oracle.iam.clientperf
            // logger is enabled at FINE.
            if (l.isLoggable(Level.FINE)) {
                // A new exception is created only to capture the current call stack. Frame 0 is
                // this method, and its class name has no '.ui.' segment, so it is never picked.
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                // The loop stops at the first frame, counting from the innermost, whose class name
                // contains '.ui.'. Example: for a stack of this delegate followed by a class such
                // as x.ui.pages.SearchBean, the second frame is chosen. If no frame matches, ste
                // stays null.
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                // Logs the API name, the fixed service label, the UI class and method (or the
                // NON-UI placeholders), and the elapsed milliseconds. With stime 1000 and an end
                // time of 1250, TIME reads 250.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "search", "catalogService", (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Retrieve the details of the specified catalog item
     */
    @Override
    public Catalog getCatalogItemDetails(Long catalogKey, String entityKey, OIMType entityType,
                                         oracle.iam.platform.authopss.vo.OperationContext callerContext) throws CatalogException {
        // Uses the same context, remote-call, unwrapping and timing steps as search. Only the bean
        // method and the logged API name differ.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            // callerContext is an OperationContext object sent alongside the separately wrapped
            // platform context. The delegate does not inspect callerContext; both values go to
            // getCatalogItemDetailsx unchanged.
            return catalogService.getCatalogItemDetailsx(catalogKey, entityKey, entityType, callerContext, ctx);
        } catch (EJBException ejbex) {
            // Only the type of the cause is checked. An EJBException whose cause is null or a
            // checked exception is rethrown unchanged, because instanceof is false for both.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                // The API name in the log is a string literal. Renaming this method does not
                // change what the log line shows.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "getCatalogItemDetails", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Retrieves the specified catalog item in collection of meta data
     * object
     */
    @Override
    public java.util.List getCatalogDetailsAsMetadata(java.lang.Long catalogKey, java.lang.String entityKey,
                                                      oracle.iam.platform.utils.vo.OIMType entityType,
                                                      oracle.iam.platform.authopss.vo.OperationContext callerContext) throws CatalogException {
        // Takes the same four arguments as getCatalogItemDetails, but the result is a raw List
        // rather than a Catalog. The element types are not checked here.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            // The List from getCatalogDetailsAsMetadatax is returned without any cast or check of
            // its elements.
            return catalogService.getCatalogDetailsAsMetadatax(catalogKey, entityKey, entityType, callerContext,
                                                               ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // The logged time covers the remote call and the unwrapping only. The context setup
            // above runs before stime is taken.
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "getCatalogDetailsAsMetadata", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Get the meta data definition of the specified catalog object
     */
    @Override
    public java.util.List getMetaDataDefinition(java.lang.String category) throws CatalogException {
        // Forwards a single category string to getMetaDataDefinitionx, following the same context,
        // unwrapping and timing flow as the other call methods.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        // The category is passed as a String, with the wrapped context.
        try {
            return catalogService.getMetaDataDefinitionx(category, ctx);
        } catch (EJBException ejbex) {
            // A RuntimeException raised by the bean reaches the caller with its own type rather
            // than wrapped in an EJBException.
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "getMetaDataDefinition", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Searches for records based on the <br>
     * searchCondition criteria.
     * Parameters :<br>
     *
     * criteria- Complex object describing how to restrict/refine the search.
     *
     *  startIndex - Position of the first record to return, counting from 1; 0 also
     * starts with the first record.
     *
     *  endIndex - Position of the last record to return, that record included.
     *
     *  sortedBy - Catalog column to sort the records by; the catalog id when not given.
     *
     *  sortCriteria - Defines if the search has to be performed in an ascending
     * or descending mode
     */
    @Override
    public java.util.List findCatalog(oracle.iam.platform.entitymgr.vo.SearchCriteria criteria, int startIndex,
                                      int endIndex, java.lang.String sortedBy,
                                      oracle.iam.catalog.vo.CatalogSearchCriteria.SortCriteria sortCriteria) throws CatalogException {
        // Paged counterpart of search. It takes the entity manager's SearchCriteria instead of
        // CatalogSearchCriteria, and returns a raw List instead of a CatalogSearchResult.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            // wrapContext runs on every call and nothing is cached between calls. Each remote call
            // gets a string built from the context as it stands at that moment.
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        // startIndex, endIndex and sortCriteria are forwarded unchanged; any checking of their
        // ranges is left to the remote side.
        try {
            return catalogService.findCatalogx(criteria, startIndex, endIndex, sortedBy, sortCriteria, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "findCatalog", "catalogService", (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Searches for records
     * based on the specified SearchCriteria.
     *  Parameters :<br>
     *
     * searchCriteria - Complex object describing how to restrict/refine the search.
     */
    @Override
    public oracle.iam.catalog.vo.CategoryTally
    getCategoryWithCountForComplexSearchCriteria(oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws CatalogException {
        // Returns a CategoryTally for entity-manager SearchCriteria, forwarded to
        // getCategoryWithCountForComplexSearchCriteriax. getCategoryWithCount is the counterpart
        // that takes CatalogSearchCriteria.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            return catalogService.getCategoryWithCountForComplexSearchCriteriax(searchCriteria, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                // The long API name fills the {0} slot of the message pattern as is. The literal
                // "catalogService" fills {1} in every call method.
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "getCategoryWithCountForComplexSearchCriteria", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * Method for fetching multiple catalog details of different types
     *
     * @param catalogKeyList catalog keys
     * @param entityKeyList entity keys
     * @param entityTypeList entity types
     * @return list of the fetched details
     * @throws CatalogException
     */
    @Override
    public List getCatalogItemDetailsInBulk(List catalogKeyList, List entityKeyList,
                                            List entityTypeList) throws CatalogException {
        // Sends the three lists to getCatalogItemDetailsInBulkx unchanged. The delegate does not
        // compare their lengths or pair their entries.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            // The whole batch makes one remote round trip, so the logged TIME covers all the items
            // together.
            return catalogService.getCatalogItemDetailsInBulkx(catalogKeyList, entityKeyList, entityTypeList, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "getCatalogItemDetailsInBulk", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }


    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Modifies the specified catalog item. Parameters :<br>
     * entity - Specified entry.
     */
    @Override
    public oracle.iam.catalog.vo.Result updateCatalogItems(oracle.iam.catalog.vo.Catalog entity) throws CatalogException {
        // Sends one Catalog to updateCatalogItemsx and returns the bean's Result unchanged. It
        // follows the same context, unwrapping and timing flow as search.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            return catalogService.updateCatalogItemsx(entity, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // Logged under the API name updateCatalogItems. The UI frame lookup is the same
            // first-match walk described in search.
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "updateCatalogItems", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Searches for records based on the specified criteria.
     *  Parameters :<br>
     *
     * searchCriteria - Complex object describing how to restrict/refine the search.
     */
    @Override
    public oracle.iam.catalog.vo.CategoryTally
    getCategoryWithCount(oracle.iam.catalog.vo.CatalogSearchCriteria searchCriteria) throws CatalogException {
        // Same flow as getCategoryWithCountForComplexSearchCriteria, but it takes
        // CatalogSearchCriteria and forwards to getCategoryWithCountx.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            // The CategoryTally returned by the bean is handed back unchanged.
            return catalogService.getCategoryWithCountx(searchCriteria, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "getCategoryWithCount", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Searches for records based on the specified SearchCriteria.
     */
    @Override
    public java.util.List
    findAvailableCategories(oracle.iam.platform.entitymgr.vo.SearchCriteria searchCriteria) throws CatalogException {
        // Forwards entity-manager SearchCriteria to findAvailableCategoriesx and returns the raw
        // List it gives back.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            return catalogService.findAvailableCategoriesx(searchCriteria, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "findAvailableCategories", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Retrieves the details of the hierarchical data of the specified
     * catalog item at the given path
     */
    @Override
    public HierarchicalAttributeDetails getDetailsOfHierarchicalData (java.lang.Long catalogKey,
                                                                      java.lang.String entityKey,
                                                                      oracle.iam.platform.utils.vo.OIMType entityType,
                                                                      java.lang.String path) throws CatalogException {

        // Forwards the catalog key, entity key, entity type and path to
        // getDetailsOfHierarchicalDatax. The path string is passed unchanged.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            return catalogService.getDetailsOfHierarchicalDatax(catalogKey, entityKey, entityType, path, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // Timing and UI-frame logging work as in search, under the API name
            // getDetailsOfHierarchicalData.
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "getDetailsOfHierarchicalData", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }

    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Deletes the catalog items corresponding to the specified keys
     */
    @Override
    public java.util.List deleteCatalogItems(java.util.List catalogKeyAndEventKeyList, boolean hardDelete) {
        // Like updateCatalogMetadataValues, and unlike the other call methods, this method
        // declares no CatalogException. Failures reach the caller only as unchecked exceptions: a
        // RuntimeException unwrapped from an EJBException, or the EJBException itself.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        // hardDelete is forwarded unchanged; the returned list comes straight from the bean.
        try {
            return catalogService.deleteCatalogItemsx(catalogKeyAndEventKeyList, hardDelete, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "deleteCatalogItems", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /*
     * Passes the given catalog metadata values to the remote component for update.
     */
    @Override
    public oracle.iam.catalog.vo.Result updateCatalogMetadataValues(List catalogKeyMetaDataValuesList) {
        // Also declares no checked exception, so only unchecked ones leave it. The list goes to
        // updateCatalogMetadataValuesx unchanged, in one remote call.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            // The Result comes straight from the bean. Nothing here checks whether the list was
            // empty or whether it held any entries.
            return catalogService.updateCatalogMetadataValuesx(catalogKeyMetaDataValuesList, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "updateCatalogMetadataValues", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Adds the specified catalog item. Parameters :<br>
     * entity - Entity which has all relevant information corresponding to
     * single entry in the catalog storage
     */
    @Override
    public oracle.iam.catalog.vo.Result
    addCatalogItems(oracle.iam.catalog.vo.Catalog entity) throws CatalogException {
        // Sends one Catalog to addCatalogItemsx and passes the bean's Result back unchanged, as
        // updateCatalogItems does.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            // The add is carried out in one remote call with the wrapped context. No local state
            // of the delegate changes.
            return catalogService.addCatalogItemsx(entity, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "addCatalogItems", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }
    }

    /**
     * <strong>oracle.iam.catalog.api.CatalogServiceDelegate</strong>
     *
     * <br><br> Retrieves a page of the hierarchical data of the specified
     * catalog item below the given path
     */
    @Override
    public HierarchicalAttributes getHierarchicalData(java.lang.Long catalogKey,
                                                      java.lang.String entityKey,
                                                      oracle.iam.platform.utils.vo.OIMType entityType,
                                                      java.lang.String childPath, int offset, int limit) throws CatalogException {

        // Forwards offset and limit, together with the other arguments, to getHierarchicalDatax.
        // The delegate does not check that they are non-negative or that limit is positive.
        if (ContextManager.getContext() == null) {
            oracle.iam.platform.auth.util.ClientContextSetter.setClientContext();
        }

        String ctx = null;
        try {
            ctx = ContextManager.wrapContext();
        } catch (Exception e) {
            e.printStackTrace();
        }
        /* log-perf* */
        long stime = System.currentTimeMillis();
        try {
            return catalogService.getHierarchicalDatax(catalogKey, entityKey, entityType, childPath, offset, limit, ctx);
        } catch (EJBException ejbex) {
            if (ejbex.getCause() instanceof RuntimeException) {
                throw (RuntimeException) ejbex.getCause();

            } else
                throw ejbex;

        } finally {
            /* log-perf* */
            Logger l = Logger.getLogger("oracle.iam.clientperf");
            // As in the other call methods, the walk starts from the innermost frame and logs the
            // first class whose name contains '.ui.'.
            if (l.isLoggable(Level.FINE)) {
                StackTraceElement[] stes = new Exception().getStackTrace();
                StackTraceElement ste = null;
                for (int i = 0; (i < stes.length) && (ste == null); i++) {
                    if (stes[i].getClassName().contains(".ui.")) {
                        ste = stes[i];
                    }
                }
                l.log(Level.FINE, "[PerfDebug]  API:[{0},{1}]  UI:[{2},{3}]  TIME:[{4}]",
                      new Object[] { "getHierarchicalData", "catalogService",
                                     (ste != null) ? ste.getClassName() : "NON-UI Class",
                                     (ste != null) ? ste.getMethodName() : "NON-UI Method",
                                     System.currentTimeMillis() - stime });
            }
        }

    }

    /**
     * Sets the bean directly, without JNDI. This is required after the no-argument constructor,
     * and it also replaces a bean found by the JNDI constructor.
     */
    public void setCatalogService(CatalogServiceExtended catalogService) {
        this.catalogService = catalogService;
    }

    /**
     * Custom deserialization hook. Because catalogService is transient, its value is not in the
     * stream, so it is rebuilt here after the default fields are read.
     */
    private void readObject(java.io.ObjectInputStream in) throws IOException, ClassNotFoundException {
        // defaultReadObject has to come first: it reads the non-transient state of the stream
        // before any custom work.
        in.defaultReadObject();
        // The bean is always taken from Spring under the name CatalogServiceEJB, whatever bean the
        // serialized delegate held, including one set through setCatalogService.
        catalogService = SpringBeanFactory.getBean("CatalogServiceEJB",CatalogServiceExtended.class);
    }

}
