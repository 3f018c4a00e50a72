/*
 * Looks up, adds, updates and soft deletes application instances, mostly by handing off to
 * ApplicationInstanceUtil, and runs its own SQL on APP_INSTANCE for the liveness and child checks
 * and on SDK for forms. Update and delete first check that the key names a live row. After they
 * write, they flush the instance's cache entry so that a later read reloads it. The bulk methods
 * call the single-item method for each element and collect the failures as text. They throw one
 * BulkException after the loop, and items that already succeeded stay written. The internal
 * methods resolve parent and child forms through CommonUtil and rewrap its exceptions.
 */
package oracle.iam.provisioning.impl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;

import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.provisioning.api.ApplicationInstanceInternalService;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.BulkException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceNameException;
import oracle.iam.provisioning.exception.FormNotFoundException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.GenericProvisioningConfigException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.exception.RequestDataSetNotFoundException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ApplicationInstanceUtil;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.util.__;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.FormInfo;

/**
 * The application instance service of the server, over ApplicationInstanceUtil and the SQL of
 * ApplicationInstanceEngine: an application instance joins a resource object (OBJ) and an IT
 * resource (SVR) in APP_INSTANCE; a deleted one is soft deleted.
 */
public class ApplicationInstanceServiceImpl implements ApplicationInstanceService, ApplicationInstanceInternalService {

    /**
     * Used as the source class of the log record that notFound writes.
     */
    private static final String CLASS_NAME = ApplicationInstanceServiceImpl.class.getName();

    // a live application instance by key (1)
    private static final String LIVE_INSTANCE =
            "SELECT APP_INSTANCE_KEY FROM APP_INSTANCE WHERE APP_INSTANCE_KEY = ? AND "
            + "APP_INSTANCE_IS_SOFT_DELETE = '0'";

    // the live application instances whose parent is the instance (1)
    private static final String LIVE_CHILDREN =
            "SELECT APP_INSTANCE_KEY FROM APP_INSTANCE WHERE APP_INSTANCE_PARENT_KEY = ? AND "
            + "APP_INSTANCE_IS_SOFT_DELETE = '0'";

    // a form by name (1)
    private static final String FORM_BY_NAME = "SELECT SDK_KEY, SDK_ACTIVE_VERSION FROM SDK WHERE SDK_NAME = ?";

    /**
     * Hands the criteria and the optional map to the utility unchanged, so any filtering or paging
     * comes from there.
     */
    public List findApplicationInstance(SearchCriteria searchCriteria, HashMap hashMap)
            throws GenericAppInstanceServiceException {
        return ApplicationInstanceUtil.findAppInstances(searchCriteria, hashMap);
    }

    public ApplicationInstance findApplicationInstanceByKey(long key)
            throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException {
        // The key is turned to text only so that the not-found message and log can name it.
        return findOne(new SearchCriteria(ApplicationInstance.APPINST_KEY, key, SearchCriteria.Operator.EQUAL),
                String.valueOf(key));
    }

    public ApplicationInstance findApplicationInstanceByKey(long key, OperationContext operationContext)
            throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException {
        return findApplicationInstanceByKey(key);
    }

    public ApplicationInstance findApplicationInstanceByName(String name)
            throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException {
        // When several instances match the name, findOne returns the first one in the order the
        // utility gives.
        return findOne(new SearchCriteria(ApplicationInstance.APPINST_NAME, name, SearchCriteria.Operator.EQUAL),
                name);
    }

    /**
     * Checks the resource object, the IT resource, that the pair and the name are not taken, the
     * data set and the parent, then inserts the instance.
     */
    public ApplicationInstance addApplicationInstance(ApplicationInstance applicationInstance)
            throws ITResourceNotFoundException, ObjectNotFoundException, DuplicateApplicationInstanceException,
            DuplicateApplicationInstanceNameException, RequestDataSetNotFoundException, AccessDeniedException,
            GenericAppInstanceServiceException {
        // A resource object given only by name (key 0) is turned into its key here, so that the
        // checks and the insert below see a key. A key the caller already set wins over the name.
        if (applicationInstance.getObjectKey() == 0 && applicationInstance.getObjectName() != null) {
            applicationInstance.setObjectKey(
                    ApplicationInstanceUtil.validateResourceName(applicationInstance.getObjectName()));
        }
        // The IT resource is validated by its key turned to text. The name it returns overwrites
        // any IT resource name the caller set, so the stored row always carries the name that
        // matches the key.
        applicationInstance.setItResourceName(
                ApplicationInstanceUtil.validateITResource(String.valueOf(applicationInstance.getItResourceKey())));
        // Runs after the object key and IT resource name are filled in, because its pair and name
        // checks read them.
        ApplicationInstanceUtil.validateApplicationInstance(applicationInstance);
        // Must follow the resolving of the object key, because the parent is checked against the
        // resource object the instance's resource object depends on.
        checkParent(applicationInstance);
        // The type is derived from the resource object only when the caller left it null, so an
        // explicit type is kept.
        if (applicationInstance.getType() == null) {
            applicationInstance.setType(
                    ApplicationInstanceUtil.getAppInstanceType(String.valueOf(applicationInstance.getObjectKey())));
        }
        // The generated key is written back into the caller's object, and that same object is
        // returned.
        long key = ApplicationInstanceUtil.insertIntoAppInstanceTable(applicationInstance);
        applicationInstance.setApplicationInstanceKey(key);
        return applicationInstance;
    }

    public ApplicationInstance updateApplicationInstance(ApplicationInstance applicationInstance)
            throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericAppInstanceServiceException {
        long key = applicationInstance.getApplicationInstanceKey();
        // An absent or soft-deleted key fails with not found before anything is validated or
        // written.
        checkLive(key);
        try {
            // Only the check matters here: unlike add, the returned name is not copied into the
            // instance. A missing IT resource is rewrapped as a generic error that keeps its code,
            // message and data.
            ApplicationInstanceUtil.validateITResource(String.valueOf(applicationInstance.getItResourceKey()));
        } catch (ITResourceNotFoundException e) {
            throw new GenericAppInstanceServiceException(e.getErrorCode(), e.getMessage(), e.getErrorData(), e);
        }
        checkParent(applicationInstance);
        ApplicationInstanceUtil.updateAppInstanceRecordInTable(applicationInstance);
        // Flushed after the write, so a read that follows rebuilds the cache entry from the
        // updated row instead of returning the old copy.
        forget(key);
        return applicationInstance;
    }

    /**
     * Soft deletes the instance and its entitlements; an instance that is the parent of a live
     * instance is in use and stays.
     */
    public void deleteApplicationInstance(long key)
            throws ApplicationInstanceNotFoundException, AccessDeniedException, GenericAppInstanceServiceException {
        // Same liveness check as update, so deleting an already soft-deleted key reports not
        // found.
        checkLive(key);
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            // Any live child blocks the delete, but the message names only the first child row
            // returned.
            psUtil.setStatement(ApplicationInstanceUtil.getDatabase(), LIVE_CHILDREN);
            psUtil.setLong(1, key);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            if (ds.getRowCount() > 0) {
                ds.goToRow(0);
                throw new GenericAppInstanceServiceException("Application instance " + key
                        + " is the parent of application instance " + ds.getLong("APP_INSTANCE_KEY")
                        + " and cannot be deleted");
            }
        } catch (GenericAppInstanceServiceException e) {
            // Rethrown as is, so the in-use message is not rewrapped by the general catch below.
            throw e;
        } catch (Exception e) {
            throw new GenericAppInstanceServiceException(e);
        }
        // The row is marked deleted before its cache entry is dropped, so a reload after the flush
        // already sees the soft delete. The post-delete step runs last.
        ApplicationInstanceUtil.softDeleteAppInstance(key);
        forget(key);
        ApplicationInstanceUtil.postDeleteAppInstance(key);
    }

    /**
     * The cast sits outside the try, so an element that is not an ApplicationInstance stops the
     * loop with a ClassCastException. For three items where the second is a duplicate, the first
     * and third are inserted and the BulkException names only the second. The list of added
     * instances is not returned in that case.
     */
    public List addApplicationInstances(List list) throws BulkException {
        List<ApplicationInstance> added = new ArrayList<ApplicationInstance>();
        List<String> failed = new ArrayList<String>();
        for (Object o : list) {
            ApplicationInstance appInstance = (ApplicationInstance) o;
            try {
                added.add(addApplicationInstance(appInstance));
            } catch (Exception e) {
                failed.add(appInstance.getApplicationInstanceName() + ": " + e.getMessage());
            }
        }
        bulkFailures("addApplicationInstances", failed);
        return added;
    }

    /**
     * Each key is deleted on its own, and the keys that fail are reported together after every key
     * has been tried.
     */
    public void deleteApplicationInstances(long[] keys) throws BulkException {
        List<String> failed = new ArrayList<String>();
        for (long key : keys) {
            try {
                deleteApplicationInstance(key);
            } catch (Exception e) {
                failed.add(key + ": " + e.getMessage());
            }
        }
        bulkFailures("deleteApplicationInstances", failed);
    }

    /**
     * Failures are reported by instance key, whereas bulk add reports them by instance name.
     */
    public List updateApplicationInstances(List list) throws BulkException {
        List<ApplicationInstance> updated = new ArrayList<ApplicationInstance>();
        List<String> failed = new ArrayList<String>();
        for (Object o : list) {
            ApplicationInstance appInstance = (ApplicationInstance) o;
            try {
                updated.add(updateApplicationInstance(appInstance));
            } catch (Exception e) {
                failed.add(appInstance.getApplicationInstanceKey() + ": " + e.getMessage());
            }
        }
        bulkFailures("updateApplicationInstances", failed);
        return updated;
    }

    /**
     * The live instances of the resource object that the resource object named depends on.
     */
    public List findParentApplicationInstance(String objectName, SearchCriteria searchCriteria, HashMap hashMap)
            throws ObjectNotFoundException, GenericAppInstanceServiceException {
        // An unknown resource object name throws ObjectNotFoundException before any search.
        long objectKey = ApplicationInstanceUtil.validateResourceName(objectName);
        long parentObjectKey = ApplicationInstanceUtil.getParentResourceObjectKey(objectKey);
        // -1 marks a resource object with no parent resource object, and gives an empty list
        // without searching.
        if (parentObjectKey == -1) {
            return new ArrayList<ApplicationInstance>();
        }
        SearchCriteria parent = new SearchCriteria(ApplicationInstance.OBJ_KEY, parentObjectKey,
                SearchCriteria.Operator.EQUAL);
        if (searchCriteria != null) {
            // The caller's criteria can only narrow the parent-object filter, because the two are
            // joined with AND.
            parent = new SearchCriteria(parent, searchCriteria, SearchCriteria.Operator.AND);
        }
        return ApplicationInstanceUtil.findAppInstances(parent, hashMap);
    }

    // ---- internal ----

    public FormInfo findParentFormDetailsForObject(String objectName)
            throws ObjectNotFoundException, AccessDeniedException, GenericAppInstanceServiceException {
        // Called only for its not-found check; the key it returns is not used, and the name is
        // passed on.
        ApplicationInstanceUtil.validateResourceName(objectName);
        try {
            return CommonUtil.getParentFormInfo(objectName);
        } catch (GenericProvisioningConfigException e) {
            throw new GenericAppInstanceServiceException(e.getErrorCode(), e.getMessage(), e.getErrorData(), e);
        }
    }

    public ArrayList<FormInfo> findChildForms(String parentFormName)
            throws FormNotFoundException, AccessDeniedException, GenericAppInstanceServiceException {
        // form() returns the SDK row already positioned, so its key can be read directly.
        tcDataSet form = form(parentFormName);
        try {
            return CommonUtil.getChildFormInfo(form.getLong("SDK_KEY"));
        } catch (GenericProvisioningConfigException e) {
            throw new GenericAppInstanceServiceException(e.getErrorCode(), e.getMessage(), e.getErrorData(), e);
        } catch (Exception e) {
            throw new GenericAppInstanceServiceException(e);
        }
    }

    public FormInfo getFormInfo(String formName, String formVersion)
            throws FormNotFoundException, AccessDeniedException, GenericAppInstanceServiceException {
        tcDataSet form = form(formName);
        try {
            // With no version given, the form's active version is used; for example,
            // SDK_ACTIVE_VERSION "3" gives version 3. A version that is not a number fails in
            // parseInt and reaches the general catch as a generic error.
            String version = formVersion != null ? formVersion : form.getString("SDK_ACTIVE_VERSION");
            return CommonUtil.getChildFormInfo(form.getLong("SDK_KEY"), Integer.parseInt(version));
        } catch (GenericProvisioningConfigException e) {
            throw new GenericAppInstanceServiceException(e.getErrorCode(), e.getMessage(), e.getErrorData(), e);
        } catch (Exception e) {
            throw new GenericAppInstanceServiceException(e);
        }
    }

    public ApplicationInstance getAppInstanceForEntitlement(long entitlementId)
            throws GenericAppInstanceServiceException, GenericEntitlementServiceException {
        String appInstanceKey;
        try {
            // Any failure to read the entitlement's instance key is reported as an entitlement
            // error, not an application instance error.
            appInstanceKey = CommonUtil.getAppInstanceKeyOfEntitlement(String.valueOf(entitlementId));
        } catch (Exception e) {
            throw new GenericEntitlementServiceException(e);
        }
        // An entitlement with no application instance gives null rather than an exception.
        if (appInstanceKey == null) {
            return null;
        }
        try {
            return findApplicationInstanceByKey(Long.parseLong(appInstanceKey));
        } catch (ApplicationInstanceNotFoundException e) {
            // Not found is rewrapped so that callers only see the two declared exception types.
            throw new GenericAppInstanceServiceException(e.getErrorCode(), e.getMessage(), e.getErrorData(), e);
        }
    }

    // ---- helpers ----

    private static ApplicationInstance findOne(SearchCriteria criteria, String which)
            throws ApplicationInstanceNotFoundException, GenericAppInstanceServiceException {
        // No optional parameters are passed, and only the first match is used.
        List<ApplicationInstance> found = ApplicationInstanceUtil.findAppInstances(criteria, null);
        if (found.isEmpty()) {
            throw notFound(which);
        }
        return found.get(0);
    }

    /**
     * Only counts rows of the live-instance query, so a row that exists but is soft deleted counts
     * as missing. Database errors become a generic error, kept apart from not found.
     */
    private static void checkLive(long key) throws ApplicationInstanceNotFoundException,
            GenericAppInstanceServiceException {
        boolean live;
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(ApplicationInstanceUtil.getDatabase(), LIVE_INSTANCE);
            psUtil.setLong(1, key);
            psUtil.execute();
            live = psUtil.getDataSet().getRowCount() > 0;
        } catch (Exception e) {
            throw new GenericAppInstanceServiceException(e);
        }
        if (!live) {
            throw notFound(String.valueOf(key));
        }
    }

    /**
     * Returns the exception instead of throwing it, so callers write "throw notFound(...)" and the
     * compiler sees that the path ends. The log names the method "findApplicationInstance" even
     * when the call comes from checkLive.
     */
    private static ApplicationInstanceNotFoundException notFound(String which) {
        Serializable[] params = new Serializable[] { which };
        __.LOGGER.logp(Level.SEVERE, CLASS_NAME, "findApplicationInstance", "IAM-40700016", params);
        return new ApplicationInstanceNotFoundException("IAM-40700016",
                LRB.DEFAULT.getString("IAM-40700016", params), params);
    }

    /**
     * A parent, when given, must be a live instance of the resource object the instance's
     * resource object depends on.
     */
    private static void checkParent(ApplicationInstance applicationInstance) throws GenericAppInstanceServiceException {
        // A parent key of 0 means no parent, and then no check is made.
        if (applicationInstance.getParentKey() != 0) {
            ApplicationInstanceUtil.validateParentAppInstance(applicationInstance.getParentKey(),
                    applicationInstance.getObjectKey());
        }
    }

    /**
     * Drops the cached copy ApplicationInstanceUtil.populateAppInstances keeps of the instance.
     */
    private static void forget(long key) {
        // The cache key is the prefix plus the numeric key; key 42 gives "APPINSTANCE_42".
        Cache.getInstance().flushEntry("APPINSTANCE_" + key);
    }

    /**
     * Returns the data set positioned on its first row. If several forms share the name, the first
     * row returned is used.
     */
    private static tcDataSet form(String formName) throws FormNotFoundException, GenericAppInstanceServiceException {
        try {
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(ApplicationInstanceUtil.getDatabase(), FORM_BY_NAME);
            psUtil.setString(1, formName);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();
            if (ds.getRowCount() == 0) {
                // Thrown inside the try and rethrown by the first catch, so it is not wrapped as a
                // generic error.
                throw new FormNotFoundException("Form " + formName + " not found");
            }
            ds.goToRow(0);
            return ds;
        } catch (FormNotFoundException e) {
            throw e;
        } catch (Exception e) {
            throw new GenericAppInstanceServiceException(e);
        }
    }

    /**
     * An empty list is a no-op. Otherwise the message embeds the list's text, such as
     * "deleteApplicationInstances failed for [7: ..., 9: ...]".
     */
    private static void bulkFailures(String operation, List<String> failed) throws BulkException {
        if (!failed.isEmpty()) {
            throw new BulkException(operation + " failed for " + failed);
        }
    }
}
