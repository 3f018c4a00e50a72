/*
 * Validates, stores and reads application instance records, each linking a resource object and an
 * IT resource to a named instance. Each method fetches a named SQL text from
 * ApplicationInstanceEngine, binds it with PreparedStatementUtil against the database from
 * getDatabase, and turns data access and data set failures into GenericAppInstanceServiceException
 * or a more specific exception carrying an LRB message code and its parameters.
 * insertIntoAppInstanceTable reads its new key back by IT resource key and object key, the same
 * pair validateApplicationInstance refuses to duplicate, so that check belongs before the insert.
 * findAppInstances builds a search query from criteria and paging options and hands the rows to
 * populateAppInstances, which completes each ApplicationInstance with resource, IT resource and
 * form details and keeps it in the shared Cache. Parent instances are resolved by calling
 * findAppInstances again from inside populateAppInstances.
 */
package oracle.iam.provisioning.util;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.SearchAuthorizationUtil;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.exception.ApplicationInstanceNotFoundException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceException;
import oracle.iam.provisioning.exception.DuplicateApplicationInstanceNameException;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericProvisioningConfigException;
import oracle.iam.provisioning.exception.ITResourceNotFoundException;
import oracle.iam.provisioning.exception.ObjectNotFoundException;
import oracle.iam.provisioning.exception.RequestDataSetNotFoundException;
import oracle.iam.provisioning.impl.ApplicationInstanceEngine;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.FormInfo;
import oracle.iam.request.api.RequestDataSetService;
import oracle.iam.request.dataset.vo.RequestDataSet;

/**
 * This class is responsible for handling sanity check of an application instance entity.
 * 
 */
public class ApplicationInstanceUtil {
    private static ApplicationInstanceEngine obj = ApplicationInstanceEngine.
            getFeatureEngine();
    /**
     * Class name handed, with the local METHOD_NAME and the message code, to every logp call in
     * this class.
     */
    private static String CLASS_NAME = "oracle.iam.provisioning.util.ApplicationInstanceUtil";

    /**
     * This method is responsible for handling application code related sanity checks, when an application instance entity is created.
     * 
     * @param appInstance
     * @throws DuplicateApplicationInstanceNameException
     * @throws DuplicateApplicationInstanceException
     * @throws ObjectNotFoundException
     * @throws RequestDataSetNotFoundException
     */

    public static void validateApplicationInstance(
            ApplicationInstance appInstance) throws DuplicateApplicationInstanceException, DuplicateApplicationInstanceNameException,
            GenericAppInstanceServiceException, RequestDataSetNotFoundException, ObjectNotFoundException {

        // Keys are turned into text for the string-bound query parameters; for example an object
        // key of 42 becomes "42". The resource lookup just below uses String.valueOf, which yields
        // the same text.
        String objectKey = appInstance.getObjectKey() + "";
        String itResourceInstanceKey = appInstance.getItResourceKey() + "";
        String resourceName = appInstance.getObjectName();
        tcDataSet objDataset = null;
        // Resource details are loaded even when the caller already supplied the object name, so an
        // unknown object key fails here with ObjectNotFoundException before either duplicate check
        // runs.
        objDataset = getResourceDetails(String.valueOf(appInstance.getObjectKey()));
        // Only when no name was given is it read from the obj_name column of the first row already
        // loaded.
        if (resourceName == null)
            resourceName = getResourceName(objDataset);

        String itResourceName = appInstance.getItResourceName();
        String appInstanceName = appInstance.getApplicationInstanceName();
        String appInstanceDataset = appInstance.getDataSetName();

        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        String query = null;
        String METHOD_NAME = "validateApplicationInstance";

        // check for duplicate entries
        try {
            psUtil = new PreparedStatementUtil();
            // First check: any existing row for this IT resource key and object key pair, bound in
            // that order, makes the new instance a duplicate.
            query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                    "FIND_ANY_APP_INSTANCE_ENTRY");
            psUtil.setStatement(getDatabase(), query);
            psUtil.setString(1, itResourceInstanceKey);
            psUtil.setString(2, objectKey);
            psUtil.execute();
            ds = psUtil.getDataSet();
            if (ds.getRowCount() != 0) {

                // The IT resource name is looked up only to build the error message, and only when
                // the caller left it null.
                if (itResourceName == null) {
                    try {
                        itResourceName = getITResourceName(itResourceInstanceKey);
                    } catch (ITResourceNotFoundException ie) {
                        // If the lookup throws ITResourceNotFoundException, the raw key text takes
                        // the place of the name in the message parameters.
                        itResourceName = itResourceInstanceKey;
                    }
                }
                // Parameters are resource name then IT resource name; the same array feeds the
                // message text and the thrown exception.
                Serializable[] params = { resourceName, itResourceName };
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070002", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-4070002", params);
                throw new DuplicateApplicationInstanceException("IAM-4070002", errorMessage, params);
            }
            // check for unique name
            psUtil = new PreparedStatementUtil();
            // Second check: the instance name must not match any row returned by
            // FIND_APP_INSTANCE_NAME, the same query getApplicationInstanceDataSetName uses to
            // find an instance by name.
            query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                    "FIND_APP_INSTANCE_NAME");
            psUtil.setStatement(getDatabase(), query);
            psUtil.setString(1, appInstanceName);
            psUtil.execute();
            ds = psUtil.getDataSet();
            if (ds.getRowCount() != 0) {
                Serializable[] params = new Serializable[] { appInstanceName };
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070003", appInstanceName);
                String errorMessage = LRB.DEFAULT.getString("IAM-4070003", appInstanceName);
                throw new DuplicateApplicationInstanceNameException("IAM-4070003", errorMessage, params);
            }

            // The data set check runs only after both duplicate checks pass; a null or blank data
            // set name passes without any lookup.
            validateDataSetName(resourceName, appInstanceDataset);

        } catch (tcDataAccessException e) {
            // query holds whichever statement was prepared last, so the message names the query
            // that was running when the failure happened.
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);
        }
    }

    /**
     * Checks that the given request data set exists for the resource; a null or blank name is accepted.
     * 
     * @param objName
     * @param dataSetName
     * @throws RequestDataSetNotFoundException
     */

    public static void validateDataSetName(String objName, String dataSetName) throws RequestDataSetNotFoundException {
        String METHOD_NAME = "validateDataSetName";
        RequestDataSetService reqDSSvc = null;
        boolean dsFound = false;
        // Null, empty or whitespace-only names return at once; for example "  " trims to "" and is
        // accepted without calling RequestDataSetService.
        if (dataSetName == null || dataSetName.trim().equals("")) {
            // nothing to validate
            return;
        } else {
            try {

                // Request data sets registered for the resource are fetched by the resource object
                // name, not by its key.
                reqDSSvc = Platform.getService(RequestDataSetService.class);
                ArrayList<RequestDataSet> datasetList = (ArrayList<RequestDataSet>) reqDSSvc
                        .getRequestDataSets(OIMType.Resource, objName);
                for (int i = 0; i < datasetList.size(); i++) {
                    // The comparison is exact and case-sensitive: a set named "Default" does not
                    // satisfy "default".
                    if (datasetList.get(i).getName().equals(dataSetName)) {
                        dsFound = true;
                    }
                }
            } catch (Exception e) {
                // Any exception from getting the service, the call, the cast or the scan is
                // reported under the same not-found code with the data set name, keeping the cause
                // attached.
                Serializable[] params = new Serializable[] { dataSetName };
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-40700010", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-40700010", params);
                throw new RequestDataSetNotFoundException("IAM-40700010", errorMessage, params, e);
            }
            // Reaching here with no match means the lookup worked but no set had this name; the
            // same message code is used as for a lookup failure, but without a cause.
            if (!dsFound) {
                Serializable[] params = new Serializable[] { dataSetName };
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-40700010", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-40700010", params);
                throw new RequestDataSetNotFoundException("IAM-40700010", errorMessage, params);
            }
        }
    }

    /**
     * This method is used to update a application instance record in AppInstance table.
     * 
     * @param appInstance
     * @throws GenericAppInstanceServiceException
     */
    public static void updateAppInstanceRecordInTable(ApplicationInstance appInstance)
            throws GenericAppInstanceServiceException {

        String METHOD_NAME = "updateAppInstanceRecordInTable";

        long app_instance_key = appInstance.getApplicationInstanceKey();
        long itResourceKey = appInstance.getItResourceKey();
        long objectKey = appInstance.getObjectKey();
        String appInstanceName = appInstance.getApplicationInstanceName();
        String appInstanceDescription = appInstance.getDescription();
        // A null type stays null in the row; otherwise its toString text is written at the last
        // column parameter.
        String appInstanceTypeStr = null;
        ApplicationInstance.TYPE appInstanceType = appInstance.getType();
        if (appInstanceType != null) {
            appInstanceTypeStr = appInstanceType.toString();
        }
        String appInstanceDataSet = appInstance.getDataSetName();
        long appInstanceParentKey = appInstance.getParentKey();
        boolean softDelete = appInstance.isSoftDelete();

        // Soft delete is stored as the text "1" or "0", which populateAppInstances reads back by
        // trimming and comparing with "1".
        String softDeleteStr = "0";
        if (softDelete) {
            softDeleteStr = "1";
        }

        String displayName = appInstance.getDisplayName();
        // A null display name is refused before any statement is prepared, so no partial update is
        // attempted.
        if (displayName == null) {
            Serializable[] params = new Serializable[] { appInstanceName };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-40700020", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-40700020", params);
            throw new GenericAppInstanceServiceException("IAM-40700020", errorMessage, params);
        }

        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        String query = null;
        try {
            // Parameter positions must match the UPDATE_APP_INSTANCE_RECORD text: IT resource key,
            // object key, name and data set first, parent key at 5, then soft delete flag,
            // database user, display name, description and type, with the instance key bound last
            // at 11.
            query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                    "UPDATE_APP_INSTANCE_RECORD");
            psUtil = new PreparedStatementUtil();
            psUtil.setStatement(getDatabase(), query);
            psUtil.setLong(1, itResourceKey);
            psUtil.setLong(2, objectKey);
            psUtil.setString(3, appInstanceName);
            psUtil.setString(4, appInstanceDataSet);
            // A parent key of 0 means no parent and is written as SQL NULL of NUMERIC type; any
            // other value, for example 17, is bound as that number.
            if (appInstanceParentKey != 0) {
                psUtil.setLong(5, appInstanceParentKey);
            } else {
                psUtil.setNull(5, java.sql.Types.NUMERIC);
            }
            psUtil.setString(6, softDeleteStr);
            // The user name of the current database connection is bound at position 7, between the
            // soft delete flag and the display name.
            psUtil.setString(7, getDatabase().getUser());
            psUtil.setString(8, displayName);
            psUtil.setString(9, appInstanceDescription);
            psUtil.setString(10, appInstanceTypeStr);

            psUtil.setLong(11, app_instance_key);
            psUtil.executeUpdate();
        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);

        }

        return;
    }

    /**
     * This method is responsible for handling sanity checks related to insertion of a application instance into the AppInstance table.
     * 
     * @param appInstance
     * @return key of the inserted application instance
     * @throws GenericAppInstanceServiceException
     */
    public static long insertIntoAppInstanceTable(ApplicationInstance appInstance)
            throws GenericAppInstanceServiceException {

        String METHOD_NAME = "insertIntoAppInstanceTable";

        long itResourceKey = appInstance.getItResourceKey();
        long objectKey = appInstance.getObjectKey();
        String appInstanceName = appInstance.getApplicationInstanceName();
        // Values are read from the instance up front; the null display name guard below runs
        // before the statement is prepared, so nothing is inserted on that error.
        String appInstanceDiscription = appInstance.getDescription();
        String appInstanceTypeStr = null;
        ApplicationInstance.TYPE appInstanceType = appInstance.getType();
        if (appInstanceType != null) {
            appInstanceTypeStr = appInstanceType.toString();
        }
        String appInstanceDataSet = appInstance.getDataSetName();
        long appInstanceParentKey = appInstance.getParentKey();
        String displayName = appInstance.getDisplayName();

        if (displayName == null) {
            Serializable[] params = new Serializable[] { appInstanceName };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-40700020", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-40700020", params);
            throw new GenericAppInstanceServiceException("IAM-40700020", errorMessage, params);
        }
        boolean softDelete = appInstance.isSoftDelete();

        // Same "1" or "0" encoding as the update, read back by populateAppInstances.
        String softDeleteStr = "0";
        if (softDelete) {
            softDeleteStr = "1";
        }

        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        String query = null;
        try {
            // Insert positions differ from the update: the database user is bound twice, at 6 and
            // 7, and the soft delete flag moves to 8; display name, description and type follow at
            // 9 to 11, and no instance key is bound.
            query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                    "INSERT_APP_INSTANCE_RECORD");
            psUtil = new PreparedStatementUtil();
            psUtil.setStatement(getDatabase(), query);
            psUtil.setLong(1, itResourceKey);
            psUtil.setLong(2, objectKey);
            psUtil.setString(3, appInstanceName);
            psUtil.setString(4, appInstanceDataSet);
            // Same parent rule as the update: 0 becomes SQL NULL, any other key is bound as a
            // number.
            if (appInstanceParentKey != 0) {
                psUtil.setLong(5, appInstanceParentKey);
            } else {
                psUtil.setNull(5, java.sql.Types.NUMERIC);
            }
            psUtil.setString(6, getDatabase().getUser());
            psUtil.setString(7, getDatabase().getUser());
            psUtil.setString(8, softDeleteStr);
            psUtil.setString(9, displayName);
            psUtil.setString(10, appInstanceDiscription);
            psUtil.setString(11, appInstanceTypeStr);
            psUtil.executeUpdate();

            // The new key is not taken from the insert itself; it is read back with
            // FIND_APP_INSTANCE by IT resource key and object key, and the first row's
            // app_instance_key is returned. This relies on that pair naming a single instance,
            // which validateApplicationInstance checks before creation.
            psUtil = new PreparedStatementUtil();
            query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                    "FIND_APP_INSTANCE");
            psUtil.setStatement(getDatabase(), query);
            psUtil.setLong(1, itResourceKey);
            psUtil.setLong(2, objectKey);
            psUtil.execute();
            ds = psUtil.getDataSet();
            ds.goToRow(0);
            long app_instance_key = ds.getLong("app_instance_key");

            return app_instance_key;
        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);
        } catch (Exception e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);
        }

    }

    /**
     * This method is responsible for soft delete of an app instance.
     * 
     * @param appKey
     * @throws GenericAppInstanceServiceException
     */
    public static void softDeleteAppInstance(long appKey) throws GenericAppInstanceServiceException {

        String METHOD_NAME = "softDeleteAppInstance";
        String softDeleteStr = "1";
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        String query = null;
        try {
            // DELETE_APP_INSTANCE_RECORD takes three parameters: the current database user first,
            // then the same instance key at both positions 2 and 3.
            query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                    "DELETE_APP_INSTANCE_RECORD");
            psUtil = new PreparedStatementUtil();
            psUtil.setStatement(getDatabase(), query);
            psUtil.setString(1, getDatabase().getUser());
            psUtil.setLong(2, appKey);
            psUtil.setLong(3, appKey);
            psUtil.executeUpdate();
        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);

        }
    }

    /**
     * Returns the keys of updated entitlement records; currently always an empty list.
     * 
     * @param appInstance
     * @return empty list
     */

    public static ArrayList<Long> updateEntitlementRecords(ApplicationInstance appInstance) {

        String METHOD_NAME = "updateEntitlementRecords";
        ArrayList<Long> entKeys = new ArrayList<Long>();

        return entKeys;
    }

    /**
     * Returns the current database instance.
     * 
     * @return database
     */

    public static tcDataBase getDatabase() {
        // Every statement in this class is prepared against this instance, and its getUser value
        // supplies the user name parameters in the insert, update and soft delete.
        return XLDatabase.getInstance();
    }

    /**
     * Returns the stack trace of the given exception as a string.
     * 
     * @param e
     * @return stack trace text
     */

    public static String getPrintableStackTrace(Exception e) {
        // printStackTrace writes into a PrintWriter over an in-memory StringWriter, so the trace
        // comes back as one string with its line breaks instead of going to standard error.
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();

    }

    /**
     * Lazily built lookup from search attribute names to column expressions, shared by
     * findAppInstances for criteria and sorting; columns prefixed "a." refer to the alias a used
     * in the instance query, while OBJ_NAME, SVR_NAME and SVR_KEY are left unqualified.
     */
    private static HashMap appInstanceFieldMap = null;

    /**
     * This method is used to get the application instance information with criteria and sort and all the searchConfig parameters
     * 
     * @param crit
     * @param configparams
     * @return list of matching application instances
     * @throws GenericAppInstanceServiceException
     */
    public static List<ApplicationInstance> findAppInstances(SearchCriteria crit, HashMap<String, Object> configparams)
            throws GenericAppInstanceServiceException {

        String METHOD_NAME = "findAppInstances";
        tcDataSet objDataset = null;
        List<String> pstmtArgs = new ArrayList<String>();
        // maps search attribute names to table columns
        initFieldMap();
        // Defaults: no paging (both rows -1), descending order on the instance name column, no
        // security filter and no parent restriction.
        int startRow = -1;
        int endRow = -1;
        Searchable.SortOrder sortOrder = Searchable.SortOrder.DESCENDING;
        String sortBy = (String) appInstanceFieldMap.get("appInstanceName");
        SearchAuthorizationUtil searchAuthorizationUtil = null;
        List<String> filterValues = new ArrayList<String>();
        String securityFilterFromClause = null;
        boolean blnSecurityFilterAvailable = false;
        String parentAppInstanceQry = "";

        if (configparams != null) {
            // Option values are cast straight to Integer, SortOrder, String and
            // SearchAuthorizationUtil before the try block, so a value of another type fails with
            // ClassCastException rather than a service exception.
            if (configparams.get("STARTROW") != null) {
                startRow = (Integer) configparams.get("STARTROW");
            }
            if (configparams.get("ENDROW") != null) {
                endRow = (Integer) configparams.get("ENDROW");
            }
            if (configparams.get("SORTORDER") != null) {
                sortOrder = (Searchable.SortOrder) configparams.get("SORTORDER");
            }
            if (configparams.get("SORTEDBY") != null) {
                // SORTEDBY is translated through the field map; an attribute name not in the map
                // yields null, and then no ORDER BY is added at all.
                sortBy = (String) appInstanceFieldMap.get(configparams.get("SORTEDBY"));
            }
            // With ORGSCOPEFILTER, the util supplies both a subquery added to the FROM list as
            // entity_pub and the values for its placeholders, which must be bound before the
            // criteria values.
            if (configparams.get("ORGSCOPEFILTER") != null) {
                searchAuthorizationUtil = (SearchAuthorizationUtil) configparams
                        .get("ORGSCOPEFILTER");
                securityFilterFromClause = searchAuthorizationUtil.getSecurityFilter();
                filterValues = searchAuthorizationUtil.getFilterValues();
                blnSecurityFilterAvailable = true;
            }
            if (configparams.get("ASSIGNED_PARENT_APP_INSTANCE") != null) {
                // Any non-null ASSIGNED_PARENT_APP_INSTANCE value, whatever it holds, limits
                // results to instances that some other instance names as its parent.
                parentAppInstanceQry = " and (app_instance_key in (select distinct app_instance_parent_key from app_instance where app_instance_parent_key is not null)) ";
            }
        }

        // Query shape: the base select, the optional security subquery, the fixed where clause,
        // the criteria in parentheses joined by AND, the parent restriction and the join to
        // entity_pub, then ORDER BY.
        StringBuffer sbSelectQuery = new StringBuffer();
        sbSelectQuery.append(ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "GET_APP_INSTANCE_DETAILS"));

        if (blnSecurityFilterAvailable) {
            sbSelectQuery.append(" , (" + securityFilterFromClause + ") entity_pub ");
        }

        sbSelectQuery.append(" "
                + ApplicationInstanceEngine.getFeatureEngine()
                        .getQuery("GET_APP_INSTANCE_DETAILS_WHERE_CLAUSE") + " ");

        if (crit != null) {
            sbSelectQuery.append(" AND ");
            sbSelectQuery.append(" ( ");
            // buildSearchWhereClause also appends the values for its placeholders to pstmtArgs in
            // order; they are bound after the security filter values.
            sbSelectQuery.append(CommonUtil.buildSearchWhereClause(crit, appInstanceFieldMap, pstmtArgs));
            sbSelectQuery.append(" ) ");
        }
        if (!parentAppInstanceQry.trim().equals("")) {
            sbSelectQuery.append(parentAppInstanceQry);
        }

        if (blnSecurityFilterAvailable) {
            String securityFilterWhereClause = " AND a.app_instance_key =  entity_pub.entity_id ";
            sbSelectQuery.append(securityFilterWhereClause);
        }

        String selectQuery = sbSelectQuery.toString();

        // For example SORTEDBY "displayName" with ASCENDING ends the query with " ORDER BY
        // a.APP_INSTANCE_DISPLAY_NAME ASC"; a null sortOrder adds no direction keyword.
        if (sortBy != null && !sortBy.trim().equals("")) {
            selectQuery = selectQuery + " ORDER BY " + sortBy;
            if (sortOrder != null) {
                if (sortOrder.equals(Searchable.SortOrder.ASCENDING)) {
                    selectQuery += " ASC";
                } else if (sortOrder.equals(Searchable.SortOrder.DESCENDING)) {
                    selectQuery += " DESC";
                }
            }
        }

        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;

        ArrayList<ApplicationInstance> appInstList = new ArrayList<ApplicationInstance>();

        try {
            psUtil = new PreparedStatementUtil();
            psUtil.setStatement(getDatabase(), selectQuery);

            // j is shared by both loops so positions continue: with two security filter values and
            // one criteria value, the filters take 1 and 2 and the criteria value takes 3.
            int j = 1;
            if (blnSecurityFilterAvailable) {
                for (String filterValue : filterValues) {
                    psUtil.setString(j, filterValue);
                    j++;
                }
            }
            // Criteria values are bound only when the built query holds a '?' after its first
            // character; all of pstmtArgs is bound in list order.
            if (selectQuery.indexOf('?') > 0) {
                for (int i = 1; i <= pstmtArgs.size(); i++) {
                    String dyanamicArgValue = pstmtArgs.get(i - 1).toString();
                    psUtil.setString(j, dyanamicArgValue);
                    j++;
                }
            }

            // Paging applies only when both STARTROW and ENDROW were given; with one alone all
            // rows are fetched.
            if (startRow != -1 && endRow != -1) {
                psUtil.execute(startRow, endRow);
            } else {
                psUtil.execute();
            }

            ds = psUtil.getDataSet();

            // Row mapping, cache use and parent resolution happen in populateAppInstances; any
            // exception it throws lands in the general handler below.
            appInstList = populateAppInstances(ds);

            return appInstList;
        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { selectQuery };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007",
                    params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { selectQuery };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008",
                    params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params);
        } catch (Exception e) {
            // Unlike the two handlers above, this one reports the method name and the exception's
            // message rather than the query text.
            Serializable[] params = new Serializable[] { METHOD_NAME, e.getMessage() };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4067027",
                    params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4067027", params);
            throw new GenericAppInstanceServiceException("IAM-4067027", errorMessage, params);
        }

    }

    /**
     * 
     * This method is used to populate tcDataset obtained from database into application instance objects.
     * 
     * @param ds
     * @return list of application instances
     * @throws Exception
     */
    public static ArrayList<ApplicationInstance> populateAppInstances(tcDataSet ds) throws Exception {
        String METHOD_NAME = "populateAppInstances";
        ArrayList<ApplicationInstance> appInstList = new ArrayList<ApplicationInstance>();
        ApplicationInstance appInstFromCache = null;
        // Each row is mapped by instance key: a cached instance for that key is added as stored,
        // otherwise a new one is built from the row, completed with lookups and then cached.
        for (int i = 0; i < ds.getRowCount(); i++) {
            ds.goToRow(i);
            long app_instance_key = ds.getLong("app_instance_key");

            Cache cache = Cache.getInstance();
            // Cache key is "APPINSTANCE_" plus the instance key, for example "APPINSTANCE_105" for
            // key 105; entries go into the "AppInstanceDetails" group.
            String uniqStr = "APPINSTANCE_".concat(Long.toString(app_instance_key));

            appInstFromCache = (ApplicationInstance) cache.getFromCache(uniqStr);

            if (appInstFromCache == null) {
                String app_instance_name = ds.getString("app_instance_name");
                long itres_key = ds.getLong("itresource_key");
                long obj_key = ds.getLong("object_key");
                String description = ds.getString("app_instance_description");
                String app_instance_dataset = ds.getString("app_instance_dataset");

                String displayName = ds.getString("app_instance_display_name");

                String parentAppInstanceKey = ds.getString("app_instance_parent_key");

                String softDelete = ds.getString("app_instance_is_soft_delete");
                // Only a stored "1", ignoring surrounding spaces, means soft deleted; null, "0" or
                // any other text gives false.
                boolean isSoftDelete = (softDelete != null && softDelete.trim().equals("1"));

                ApplicationInstance appInstance = new ApplicationInstance();
                appInstance.setDataSetName(app_instance_dataset);
                appInstance.setApplicationInstanceKey(app_instance_key);
                appInstance.setApplicationInstanceName(app_instance_name);
                appInstance.setDisplayName(displayName);
                appInstance.setItResourceKey(itres_key);
                appInstance.setObjectKey(obj_key);
                appInstance.setDescription(description);
                appInstance.setSoftDelete(isSoftDelete);
                // The resource row is loaded once and used for both the object name and the
                // instance type; a missing resource throws ObjectNotFoundException, which ends the
                // whole mapping.
                tcDataSet objDataset = getResourceDetails(String.valueOf(obj_key));
                String objName = getResourceName(objDataset);
                appInstance.setObjectName(objName);
                appInstance.setType(getAppInstanceType(objDataset));

                // getITResourceName returns null for an unknown key, so the instance then carries
                // a null IT resource name rather than failing.
                appInstance.setItResourceName(getITResourceName(String.valueOf(itres_key)));

                FormInfo parentForm = null;
                try {
                    // If the parent form cannot be read, the row is skipped with a WARNING: it is
                    // neither returned nor cached, so a later search tries it again.
                    parentForm = CommonUtil.getParentFormInfo(objName);
                } catch (GenericProvisioningConfigException e) {
                    Serializable[] params = new Serializable[] { objName };
                    __.LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME, "IAM-40700022",
                            params);
                    continue;
                }
                appInstance.setAccountForm(parentForm);

                // Child forms are looked up only when a parent form was found, using that form's
                // key.
                if (parentForm != null) {
                    appInstance.setChildForms(CommonUtil.getChildFormInfo(parentForm.getFormKey()));
                }

                // A parent is attached through a recursive findAppInstances call on the parent
                // key, which maps the parent with this same method, so its own parent is resolved
                // the same way and the cache is consulted.
                if (parentAppInstanceKey != null && !parentAppInstanceKey.trim().equals("")) {
                    SearchCriteria crit = new SearchCriteria("appInstanceKey", new Long(parentAppInstanceKey),
                            SearchCriteria.Operator.EQUAL);

                    List<ApplicationInstance> parentAppInstanceList = findAppInstances(crit, null);
                    // The parent key and object are set only when exactly one instance is found;
                    // when the parent row was skipped for lack of form data, the child gets
                    // neither.
                    if (parentAppInstanceList.size() == 1) {
                        appInstance.setParentKey(Long.parseLong(parentAppInstanceKey));
                        appInstance.setParentAppInstance(parentAppInstanceList.get(0));
                    }
                }

                appInstList.add(appInstance);
                // The instance goes into the cache only after it is fully built, parent included.
                cache.putInCache(uniqStr, appInstance, "AppInstanceDetails");

            } else {
                appInstList.add(appInstFromCache);
            }

        }
        return appInstList;
    }

    /**
     * Initializes the fields which are used to construct an application instance object
     */
    private static void initFieldMap() {
        // Built on the first call only; later calls find the map set and return without change.
        if (appInstanceFieldMap == null) {
            appInstanceFieldMap = new HashMap<String, String>();

            appInstanceFieldMap.put("appInstanceName", "a.APP_INSTANCE_NAME");
            appInstanceFieldMap.put("objectName", "OBJ_NAME");
            appInstanceFieldMap.put("itResourceName", "SVR_NAME");
            appInstanceFieldMap.put("itResourceKey", "SVR_KEY");

            appInstanceFieldMap.put("appInstanceKey", "a.APP_INSTANCE_KEY");

            appInstanceFieldMap.put("displayName", "a.APP_INSTANCE_DISPLAY_NAME");

            appInstanceFieldMap.put("appInstanceType", "a.APP_INSTANCE_TYPE");
            appInstanceFieldMap.put("description",
                    "a.APP_INSTANCE_DESCRIPTION");
            appInstanceFieldMap.put("dataset", "a.APP_INSTANCE_DATASET");

            // These two keys use a table.column form rather than an attribute name, so criteria
            // can name those columns directly.
            appInstanceFieldMap.put("APP_INSTANCE.OBJECT_KEY",
                    "a.OBJECT_KEY");

            appInstanceFieldMap.put("APP_INSTANCE.APP_INSTANCE_PARENT_KEY",
                    "a.APP_INSTANCE_PARENT_KEY");
        }
    }

    /**
     * Returns Disconnected if the resource in the given tcDataset has the disconnected object type, DOBBased otherwise.
     * 
     * @param objDataset
     * @return application instance type
     * @throws GenericAppInstanceServiceException
     */
    public static ApplicationInstance.TYPE getAppInstanceType(tcDataSet objDataset) throws GenericAppInstanceServiceException {
        // DOBBased is the default; only an obj_type equal to "Disconnected" ignoring case, such as
        // "DISCONNECTED", switches to Disconnected, and a null type stays DOBBased.
        ApplicationInstance.TYPE objtype = ApplicationInstance.TYPE.DOBBased;
        String objType = "";
        try {
            // Reads row 0, so the data set must already hold the resource row, as
            // getResourceDetails ensures.
            objDataset.goToRow(0);
            objType = objDataset.getString("obj_type");
        } catch (tcDataSetException exp) {
            throw new GenericAppInstanceServiceException(exp);
        }
        if (objType != null && objType.equalsIgnoreCase("Disconnected")) {
            objtype = ApplicationInstance.TYPE.Disconnected;
        }
        return objtype;
    }

    /**
     * This method gets the resource name from the resource details
     * 
     * @param objDataset
     * @return resource name
     */
    public static String getResourceName(tcDataSet objDataset) throws GenericAppInstanceServiceException {
        String objName = "";
        try {
            // Moves to row 0 before reading obj_name; a data set failure is wrapped without a
            // message code.
            objDataset.goToRow(0);
            objName = objDataset.getString("obj_name");
        } catch (tcDataSetException exp) {
            throw new GenericAppInstanceServiceException(exp);
        }
        return objName;
    }

    /**
     * This method gets the resource name for the given object key
     * 
     * @param objKey
     * @return resource name
     * @throws GenericAppInstanceServiceException
     */
    public static String getResourceName(String objKey) throws GenericAppInstanceServiceException, ObjectNotFoundException {
        // Loading the details first means an unknown key raises ObjectNotFoundException instead of
        // returning the empty default name.
        tcDataSet objDataset = getResourceDetails(objKey);
        String objName = "";
        try {
            objDataset.goToRow(0);
            objName = objDataset.getString("obj_name");
        } catch (tcDataSetException exp) {
            throw new GenericAppInstanceServiceException(exp);
        }
        return objName;
    }

    /**
     * This method gets the application instance type for the resource with the given objKey
     * 
     * @param objKey
     * @return application instance type
     * @throws ObjectNotFoundException
     * @throws GenericAppInstanceServiceException
     */
    public static ApplicationInstance.TYPE getAppInstanceType(String objKey) throws GenericAppInstanceServiceException, ObjectNotFoundException {
        // Same rule as the data set overload, but it loads the resource row itself, so each call
        // runs one FIND_RESOURCE query.
        tcDataSet objDataset = getResourceDetails(objKey);
        ApplicationInstance.TYPE appInstanceType = ApplicationInstance.TYPE.DOBBased;
        String objType = "";
        try {
            objDataset.goToRow(0);
            objType = objDataset.getString("obj_type");
        } catch (tcDataSetException exp) {
            throw new GenericAppInstanceServiceException(exp);
        }
        if (objType != null && objType.equalsIgnoreCase("Disconnected")) {
            appInstanceType = ApplicationInstance.TYPE.Disconnected;
        } else {
            appInstanceType = ApplicationInstance.TYPE.DOBBased;
        }
        return appInstanceType;
    }

    /**
     * Returns the key of the parent resource object of the given child resource, or -1 if it has none.
     * 
     * @param childObjectKey
     * @return parent resource object key
     * @throws ObjectNotFoundException
     * @throws GenericAppInstanceServiceException
     */
    public static long getParentResourceObjectKey(long childObjectKey) throws ObjectNotFoundException, GenericAppInstanceServiceException {

        long retParentObjKey = -1;
        String resourceName = null;
        String METHOD_NAME = "getParentResourceObjectKey";
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        // The statement is prepared before the try, so only execution and reading are covered by
        // the handlers below.
        psUtil = new PreparedStatementUtil();
        String query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "FIND_PARENT_DEP_RESOURCE");
        psUtil.setStatement(getDatabase(), query);
        psUtil.setLong(1, childObjectKey);
        try {
            psUtil.execute();
            ds = psUtil.getDataSet();
            // No dependency row: -1 is returned as the no-parent value.
            if (ds.getRowCount() == 0) {
                return retParentObjKey;
            }
            // More than one parent row is refused with an exception, since only one key can be
            // returned.
            if (ds.getRowCount() > 1) {
                Serializable[] params = new Serializable[] { childObjectKey };
                String errorMessage = LRB.DEFAULT.getString("IAM-4062201", params);
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062201", params);
                throw new GenericAppInstanceServiceException("IAM-4062201", errorMessage, params);
            }
            ds.goToRow(0);
            // With exactly one row, that row's obd_parent_key is the result.
            retParentObjKey = ds.getLong("obd_parent_key");
            return retParentObjKey;

        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query, childObjectKey };
            String errorMessage = LRB.DEFAULT.getString("IAM-4069021", params);
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069021", params);
            throw new GenericAppInstanceServiceException("IAM-4069021", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query, childObjectKey };
            String errorMessage = LRB.DEFAULT.getString("IAM-4069022", params);
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069022", params);
            throw new GenericAppInstanceServiceException("IAM-4069022", errorMessage, params, e);

        }
    }

    /**
     * Checks that the given parent application instance is valid for the child resource.
     * 
     * @param parentAppInstanceKey
     * @param childAppInstObjKey
     * @return true if the parent is valid
     * @throws GenericAppInstanceServiceException
     */
    public static boolean validateParentAppInstance(long parentAppInstanceKey, long childAppInstObjKey)
            throws GenericAppInstanceServiceException {
        boolean validParent = false;
        String METHOD_NAME = "validateParentAppInstance";
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "FIND_PARENT_APP_INSTANCE");
        psUtil.setStatement(getDatabase(), query);
        // Child object key binds at position 1 and parent instance key at 2; any returned row
        // counts as a valid pairing.
        psUtil.setLong(1, childAppInstObjKey);
        psUtil.setLong(2, parentAppInstanceKey);
        try {
            psUtil.execute();
            ds = psUtil.getDataSet();
            // No rows means the parent does not fit this child and an exception is thrown, so the
            // method returns true or throws, never false.
            if (ds.getRowCount() == 0) {
                {
                    Serializable[] params = new Serializable[] { parentAppInstanceKey };
                    String errorMessage = LRB.DEFAULT.getString("IAM-4062200", params);
                    __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4062200", params);
                    throw new GenericAppInstanceServiceException("IAM-4062200", errorMessage, params);
                }
            }
        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query, parentAppInstanceKey };
            String errorMessage = LRB.DEFAULT.getString("IAM-4069021", params);
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069021", params);
            throw new GenericAppInstanceServiceException("IAM-4069021", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query, parentAppInstanceKey };
            String errorMessage = LRB.DEFAULT.getString("IAM-4069022", params);
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069022", params);
            throw new GenericAppInstanceServiceException("IAM-4069022", errorMessage, params, e);

        }
        validParent = true;
        return validParent;
    }

    /**
     * Deletes the entitlements belonging to the given application instance.
     * 
     * @param appInstanceKey
     * @throws GenericAppInstanceServiceException
     */
    public static void postDeleteAppInstance(long appInstanceKey) throws GenericAppInstanceServiceException {

        String METHOD_NAME = "postDeleteAppInstance(long)";
        // The service is obtained once, before the query, and reused for every entitlement row.
        EntitlementService entService = Platform.getService(EntitlementService.class);
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "FIND_ENTITLEMENT_FROM_APP_INSTANCE");
        psUtil.setStatement(getDatabase(), query);
        psUtil.setLong(1, appInstanceKey);

        try {

            psUtil.execute();
            ds = psUtil.getDataSet();
            // Each entitlement key found for the instance is deleted through EntitlementService in
            // row order. The first failed delete stops the loop and is rethrown wrapped;
            // entitlements deleted before it are not restored by this method.
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                long entitlementKey = ds.getLong("ent_list_key");
                try {
                    entService.deleteEntitlement(entitlementKey);

                } catch (Exception e) {

                    throw new GenericAppInstanceServiceException(e);
                }
            }

        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);
        }

        return;
    }

    /**
     * This method returns the IT resource name for the given itResourceInstanceKey and throws if it does not exist
     * 
     * @param itResourceInstanceKey
     * @return IT resource name
     */
    public static String validateITResource(String itResourceInstanceKey) throws ITResourceNotFoundException,
            GenericAppInstanceServiceException {

        String METHOD_NAME = "validateITResource";
        String itResourceName = null;
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "FIND_IT_RESOURCE");
        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, itResourceInstanceKey);

        try {

            psUtil.execute();
            ds = psUtil.getDataSet();
            // Unlike getITResourceName, an unknown key is an error here:
            // ITResourceNotFoundException carries the key as its parameter.
            if (ds.getRowCount() == 0) {
                Serializable[] params = new Serializable[] { itResourceInstanceKey };
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070000",
                        itResourceInstanceKey);
                String errorMessage = LRB.DEFAULT.getString("IAM-4070000",
                        itResourceInstanceKey);
                throw new ITResourceNotFoundException("IAM-4070000", errorMessage, params);
            }
            ds.goToRow(0);
            // The name comes from svr_name of the first row.
            itResourceName = ds.getString("svr_name");
        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);
        }

        return itResourceName;

    }

    /**
     * This method is used to get a IT resource name by itKey.
     * 
     * @param itResourceInstanceKey
     * @return IT resource name, or null if not found
     * @throws ITResourceNotFoundException
     * @throws GenericAppInstanceServiceException
     */
    public static String getITResourceName(String itResourceInstanceKey) throws ITResourceNotFoundException,
            GenericAppInstanceServiceException {

        String METHOD_NAME = "validateITResource";
        String itResourceName = null;
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "FIND_IT_RESOURCE");
        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, itResourceInstanceKey);

        try {

            psUtil.execute();
            ds = psUtil.getDataSet();
            // When several rows match, only the first row's svr_name is read.
            if (ds.getRowCount() > 0) {
                ds.goToRow(0);
                itResourceName = ds.getString("svr_name");
            }
            // if the IT resource is not found, null is returned without throwing
        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);
        }

        return itResourceName;

    }

    /**
     * Returns the resource details for the given object key, throwing if the resource does not exist.
     * 
     * @param objectKey
     * @return resource details
     * @throws ObjectNotFoundException
     * @throws GenericAppInstanceServiceException
     */
    private static tcDataSet getResourceDetails(String objectKey) throws ObjectNotFoundException, GenericAppInstanceServiceException {

        String METHOD_NAME = "validateResource";

        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;

        // check if the resource exist
        psUtil = new PreparedStatementUtil();
        String query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "FIND_RESOURCE");
        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, objectKey);

        try {

            psUtil.execute();

            ds = psUtil.getDataSet();
            // Callers rely on this check: on return the data set has at least one row, so
            // goToRow(0) in getResourceName and getAppInstanceType has a row to read.
            if (ds.getRowCount() == 0) {
                Serializable[] params = new Serializable[] { objectKey };
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070001", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-4070001", params);
                throw new ObjectNotFoundException("IAM-4070001", errorMessage, params);
            }

        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070007", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070007", params);
            throw new GenericAppInstanceServiceException("IAM-4070007", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query };
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4070008", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4070008", params);
            throw new GenericAppInstanceServiceException("IAM-4070008", errorMessage, params, e);
        }

        // The data set is returned as the query left it; each reader moves to row 0 itself.
        return ds;

    }

    /**
     * This method returns the key of the resource object which is sent as objectName.
     * 
     * @param objectName
     * @return resource object key
     * @throws ObjectNotFoundException
     * @throws GenericAppInstanceServiceException
     */
    public static long validateResourceName(String objectName) throws ObjectNotFoundException, GenericAppInstanceServiceException {
        // -1 is only an initial value; a missing name throws, so a returned key is always read
        // from the obj_key column of the first row.
        long objectKey = -1;
        String METHOD_NAME = "validateResourceName";

        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;

        // check if the resource exist
        psUtil = new PreparedStatementUtil();
        String query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "GET_OBJECT_KEY");
        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, objectName);

        try {

            psUtil.execute();
            ds = psUtil.getDataSet();
            if (ds.getRowCount() == 0) {
                // The not-found message carries both the query text and the object name.
                Serializable[] params = new Serializable[] { query, objectName };
                String errorMessage = LRB.DEFAULT.getString("IAM-4069027", params);
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069027", params);
                throw new ObjectNotFoundException("IAM-4069027", errorMessage, params);
            }
            ds.goToRow(0);
            objectKey = ds.getLong("obj_key");

        } catch (tcDataAccessException e) {
            Serializable[] params = new Serializable[] { query, objectName };
            String errorMessage = LRB.DEFAULT.getString("IAM-4069021", params);
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069021", params);
            throw new GenericAppInstanceServiceException("IAM-4069021", errorMessage, params, e);
        } catch (tcDataSetException e) {
            Serializable[] params = new Serializable[] { query, objectName };
            String errorMessage = LRB.DEFAULT.getString("IAM-4069022", params);
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069022", params);
            throw new GenericAppInstanceServiceException("IAM-4069022", errorMessage, params, e);
        }

        return objectKey;

    }

    /**
     * This method is used for getting the dataset name for an application instance
     * 
     * @param appInstanceName
     * @return dataset name
     * @throws ApplicationInstanceNotFoundException
     * @throws GenericAppInstanceServiceException
     */
    public static String getApplicationInstanceDataSetName(String appInstanceName) throws ApplicationInstanceNotFoundException,
            GenericAppInstanceServiceException {
        String METHOD_NAME = "getApplicationInstanceDataSetName";
        String appInstanceDataSetName = "";
        Serializable[] params = null;
        PreparedStatementUtil psUtil = null;
        tcDataSet ds = null;
        psUtil = new PreparedStatementUtil();
        String query = ApplicationInstanceEngine.getFeatureEngine().getQuery(
                "FIND_APP_INSTANCE_NAME");
        psUtil.setStatement(getDatabase(), query);
        psUtil.setString(1, appInstanceName);
        try {
            psUtil.execute();
            ds = psUtil.getDataSet();
            // No matching name raises ApplicationInstanceNotFoundException; otherwise the
            // APP_INSTANCE_DATASET column of the first row is returned.
            if (ds.getRowCount() <= 0) {
                params = new Serializable[] { appInstanceName };
                __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-40700016", appInstanceName);
                String errorMsg = LRB.DEFAULT.getString("IAM-40700016", params);
                throw new ApplicationInstanceNotFoundException("IAM-40700016", errorMsg, params);
            }
            ds.goToRow(0);
            appInstanceDataSetName = ds.getString("APP_INSTANCE_DATASET");
            return appInstanceDataSetName;
        } catch (tcDataAccessException e) {
            // The handlers report the query text and the instance name together as message
            // parameters.
            params = new Serializable[] { query, appInstanceName };
            String errorMessage = LRB.DEFAULT.getString("IAM-4069021", params);
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069021", params);
            throw new GenericAppInstanceServiceException("IAM-4069021", errorMessage, params);
        } catch (tcDataSetException e) {
            params = new Serializable[] { query, appInstanceName };
            String errorMessage = LRB.DEFAULT.getString("IAM-4069022", params);
            __.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME, "IAM-4069022", params);
            throw new GenericAppInstanceServiceException("IAM-4069022", errorMessage, params);
        }
    }

}
