/*
 * Runs as a scheduled job that brings provisioning form rows for the chosen application instances
 * up to date with each form's active version. execute first resolves the instance names.
 * populateAllVersionMaps then fills the static tableVersionMap and the per-instance parent and
 * child form name maps from the database, one instance at a time. Next, execute pages through each
 * instance's process instance keys in batches and, for every form of that instance, submits one
 * FormUpdateWorkerThread per key to a fixed pool of ten threads. All queries share the single
 * connection opened in the constructor, and clearResources shuts the pool down and closes that
 * connection when the run ends or is stopped.
 */
package oracle.iam.provisioning.scheduletasks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.scheduler.vo.TaskSupport;

public class FormUpdateTask extends TaskSupport {

    private static final String FORM_NAME = "sdk_name";
    protected static final String VERSION_DETAILS = "version_details";
    protected static final String FORM_KEY = "sdk_key";
    protected static final String ACTIVE_VERSION = "active_version";

    private String appInstanceList;
    private Long batchSize;
    private ApplicationInstanceService appInstService;
    /**
     * Maps an application instance name to the name of its parent form. It is filled by
     * populateParentVersionMap and read by updateUdTablesInParallel, which puts the parent first
     * in the list of forms to process.
     */
    protected HashMap parentFormNamesForAppInst = new HashMap();
    /**
     * Maps an application instance name to its child form names, in the order the child query
     * returned them; only the first list stored for a name is kept.
     */
    protected HashMap<String, List<String>> childFormNamesForAppInst = new HashMap<String, List<String>>();
    /**
     * One connection shared by every query in this class; it stays null if the constructor could
     * not obtain it.
     */
    private Connection con = null;
    /**
     * Unbounded work queue for the pool, so the pool never rejects a task for lack of room and
     * never grows past its core size.
     */
    private BlockingQueue<Runnable> formUpdateQueue = new LinkedBlockingQueue<Runnable>();
    /**
     * Form name to FormInformation. It is static, so every instance of this class shares it;
     * execute clears it at the start of each run, and each form is stored once even if several
     * application instances use it.
     */
    protected static LinkedHashMap<String, FormInformation> tableVersionMap = new LinkedHashMap<String, FormInformation>();

    private static final String scheduledTaskName = "FormUpdateTask";
    private static final int defaultBatchSize = 500;
    /**
     * Ten core and ten maximum threads with the unbounded queue above; the zero keep-alive has no
     * effect because the pool never holds more than its core threads.
     */
    private ThreadPoolExecutor tpe = new ThreadPoolExecutor(10, 10, 0, TimeUnit.SECONDS, formUpdateQueue, Executors.defaultThreadFactory());
    private static final String delimiter = ",";

    /**
     * Looks up the application instance service and opens the shared connection; a SQLException is
     * only logged, leaving con null.
     */
    public FormUpdateTask() {
        appInstService = Platform.getService(ApplicationInstanceService.class);
        try {
            con = Platform.getOperationalDS().getConnection();
        }
        catch (SQLException e) {
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{"FormUpdateTask", e.getMessage()});
        }

    }

    /**
     * Wrapper class to encapsulate the information related to the table
     */
    protected static class FormInformation {
        /**
         * Holds the active version from the form definition and the form's key. versionMap maps
         * each other version found in the form's table to that version's
         * field-name-to-default-value map, as built by populateVersionMap; isParent separates the
         * parent form from child forms.
         */
        private String formActiveVersion;
        private String formKey;
        private HashMap versionMap;
        private boolean isParent;

        protected FormInformation(String formActiveVersion, String formKey, HashMap<String, FormInformation> versionMap, boolean isParent) {
            this.formActiveVersion = formActiveVersion;
            this.formKey = formKey;
            this.versionMap = versionMap;
            this.isParent = isParent;
        }

        protected String getFormActiveVersion() {
            return formActiveVersion;
        }

        protected String getFormKey() {
            return formKey;
        }

        protected HashMap getVersionMap() {
            return versionMap;
        }

        protected boolean isParent() {
            return isParent;
        }
    }

    /**
     * Expects the attribute "Application Instance Name" to be set, holding "ALL" in any case or a
     * comma-separated list of names. "Batch Size" must be absent or a Long, since it is cast
     * directly.
     */
    public void execute(HashMap attributes) throws Exception {
        final String methodName = "execute";
        __.LOGGER.entering(this.getClass().getName(), methodName);
        long startTime = System.currentTimeMillis();
        appInstanceList = (String) attributes.get("Application Instance Name");

        // A missing batch size falls back to 500.
        if (attributes.get("Batch Size") == null) {
            batchSize = Long.valueOf(defaultBatchSize);
        }
        else {
            batchSize = (Long) attributes.get("Batch Size");
        }

        __.LOGGER.logp(Level.INFO, this.getClass().getName(), methodName, "appInstances: " + appInstanceList + " batch size : " + batchSize);
        List<String> allAppInstanceNames = new ArrayList<String>();

        // With "ALL", every instance returned by the service is processed; otherwise names are
        // split on commas without trimming, so "A, B" yields "A" and " B".
        if (appInstanceList.equalsIgnoreCase("ALL")) {
            allAppInstanceNames = getAllApplicationInstances();
        }
        else {
            String[] appInstances = appInstanceList.split(delimiter);
            if (appInstances.length == 1) {
                allAppInstanceNames.add(appInstanceList);
            }
            else {
                for (String appInst : appInstances) {
                    allAppInstanceNames.add(appInst);
                }
            }
        }

        //Populate table wise version information like active version, versions maps for all the tables related to all app instances being processed
        tableVersionMap.clear();
        // All form metadata is loaded for every instance before any task is submitted, so each
        // form is already in tableVersionMap when updates begin.
        for (String ai : allAppInstanceNames) {
            populateAllVersionMaps(ai);
        }

        for (String ai : allAppInstanceNames) {
            __.LOGGER.log(Level.INFO, "About to update fields for app instance : " + ai);
            HashMap<String, Object> configParams = new HashMap<String, Object>();
            // Rows are 1-based and endRow is exclusive: with a batch size of 500, the first page
            // covers rows 1 to 500 and the next covers rows 501 to 1000.
            int startRow = 1;
            int endRow = batchSize.intValue() + startRow;

            List<String> processInstances;
            do {
                configParams.put("STARTROW", Integer.valueOf(startRow));
                configParams.put("ENDROW", Integer.valueOf(endRow));

                processInstances = getProcessInstancesInAppInstance(ai, configParams);
                updateUdTablesInParallel(processInstances, ai);
                // Both bounds move by one batch, so consecutive pages neither overlap nor skip
                // rows.
                startRow = (int) (startRow + batchSize);
                endRow = (int) (endRow + batchSize);
                // If stop is called, do not process more records
                if (isStop()) {
                    // Stopping mid-run still shuts the pool down and closes the connection, but
                    // skips the remaining batches and instances.
                    clearResources();
                    return;
                }
            } while (processInstances.size() == batchSize.intValue());
            __.LOGGER.log(Level.INFO, "End of processing for app instance : " + ai);
        }

        long stopTime = System.currentTimeMillis();
        long elapsedTime = stopTime - startTime;
        __.LOGGER.log(Level.INFO, "Total time for scheduled tasks execution : " + elapsedTime);
        // After this call the pool accepts no more tasks and the shared connection is closed.
        clearResources();
        if (isStop()) {
            return;
        }
        __.LOGGER.exiting(this.getClass().getName(), methodName);
    }

    /* Release all the resources before returning control to the scheduler
     *
     */
    private void clearResources() throws InterruptedException {

        final String methodName = "clearResources";
        __.LOGGER.entering(this.getClass().getName(), methodName);
        // Lets queued and running tasks finish for up to ten seconds, then interrupts whatever
        // remains; an interrupt during this wait propagates as InterruptedException out of
        // execute.
        if (tpe != null) {
            tpe.shutdown();
            if (!tpe.awaitTermination(10, TimeUnit.SECONDS)) {
                tpe.shutdownNow();
            }
        }

        if (con != null) {
            try {
                // A failing close is ignored so that the exit logging still runs.
                con.close();
            }
            catch (Exception e) {
                //ignore
            }
        }
        __.LOGGER.exiting(this.getClass().getName(), methodName);
    }

    /**
     * Get the names of all the app instances that are present in the system
     */
    private List<String> getAllApplicationInstances() throws Exception {
        final String methodName = "getAllApplicationInstances";
        __.LOGGER.entering(this.getClass().getName(), methodName);
        List<String> appInstanceNames = new ArrayList<String>();
        // Searches on the application instance key with the wildcard "*" and EQUAL to fetch every
        // instance the service returns; only their names are kept.
        SearchCriteria criteria = new SearchCriteria(ProvisioningConstants.AccountSearchAttribute.APPINST_KEY.getId(), "*", SearchCriteria.Operator.EQUAL);
        List<ApplicationInstance> results = appInstService.findApplicationInstance(criteria, null);
        for (ApplicationInstance ai : results) {
            appInstanceNames.add(ai.getApplicationInstanceName());
        }
        __.LOGGER.exiting(this.getClass().getName(), methodName);
        return appInstanceNames;
    }

    /**
     * Method does following:
     * 1. For each process instance in the app instance being processed, for each table corresponding to application instance
     * create an instance of the FormUpdateWorkerThread and send it to the Executor service for processing
     * 2. Waits while queued tasks remain before proceeding
     */
    private void updateUdTablesInParallel(List<String> processInstances, String appInstanceName) {
        final String methodName = "updateUdTablesInParallel";
        __.LOGGER.entering(this.getClass().getName(), methodName);

        try {

            // The parent form comes first, then its child forms, and each one is handled as a
            // separate pass over the same process instance keys.
            ArrayList<String> formsForAppInstance = new ArrayList<String>();
            formsForAppInstance.add((String) parentFormNamesForAppInst.get(appInstanceName));
            formsForAppInstance.addAll(childFormNamesForAppInst.get(appInstanceName));

            for (String currFormName : formsForAppInstance) {
                __.LOGGER.log(Level.INFO, "Updating fields for table : " + currFormName);

                for (int i = 0; i < processInstances.size(); i++) {
                    // One task per process instance key and form name; the pool runs up to ten of
                    // them at a time.
                    Runnable r = new FormUpdateWorkerThread(processInstances.get(i), currFormName);
                    tpe.execute(r);
                }

                // Polls once a second by waiting on the pool's monitor with a timeout. The loop is
                // left once every submitted task has completed or the queue has emptied.
                while (tpe.getTaskCount() != tpe.getCompletedTaskCount() &&
                        !(tpe.getQueue().isEmpty())) {
                    __.LOGGER.log(Level.INFO, "Queue size" + tpe.getQueue().size());
                    synchronized (tpe) {
                        tpe.wait(1000);
                    }
                    __.LOGGER.log(Level.INFO, LRB.DEFAULT.getString("IAM-4068009"), new Object[]{appInstanceName, methodName});
                }
            }
        }
        catch (Exception e) {
            // Any failure ends the passes for this batch; the error is logged, and execute carries
            // on with the next batch.
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068005"), new Object[]{methodName, "FormUpdateTask", e.getMessage()});
            e.printStackTrace();
        }
        __.LOGGER.exiting(this.getClass().getName(), methodName);
    }

    /**
     * Get name of version column for the given table. Version column name is generated using following template :
     * <TableName> + _version
     */
    private String getVersionColumnName(String formName) {
        // For example, "UD_X" gives "UD_X_version".
        return formName + "_version";
    }

    /**
     * For all the process forms associated with the app instance, populate select data on the forms like active version, default values for form fields.
     */
    private void populateAllVersionMaps(String appInstanceName) {
        final String methodName = "populateAllVersionMaps";
        __.LOGGER.entering(this.getClass().getName(), methodName);
        __.LOGGER.logp(Level.INFO, this.getClass().getName(), methodName, "appInstance: " + appInstanceName);
        String parentFormName = null;
        // Returns null when no parent form was found or the query failed; the instance then gets
        // no entry in either form-name map.
        parentFormName = populateParentVersionMap(appInstanceName);

        if (parentFormName == null) {
            __.LOGGER.log(Level.WARNING, "Parent form is missing so FormUpgradeTask cannot not update form version for AppInstance: " + appInstanceName);
            return;
        }

        // Child forms are looked up through the parent's entry in tableVersionMap, so this must
        // run after the parent has been loaded.
        populateChildVersionMaps(appInstanceName, parentFormName, con);
        __.LOGGER.exiting(this.getClass().getName(), methodName);
    }

    /**
     * Populate the information related for parent form associated to the app instance :
     * Query the database to get name of parent form associated to the app instance
     */
    private String populateParentVersionMap(String appInstanceName) {
        final String methodName = "populateParentVersionMap";
        __.LOGGER.entering(this.getClass().getName(), methodName);

        // Joins obj, pkg, tos and sdk to app_instance through their keys, so each matching row
        // gives a form name, its active version and its key for the instance.
        String query = "select " +
                "sdk.sdk_name as PARENT_FORM_NAME, " +
                "sdk.sdk_active_version as PARENT_FORM_ACTIVE_VERSION, sdk.sdk_key as PARENT_FORM_KEY " +
                "from obj, pkg, sdk, tos, app_instance " +
                "where " +
                "obj.obj_key=pkg.obj_key and " +
                "pkg.pkg_key=tos.pkg_key and " +
                "tos.sdk_key=sdk.sdk_key and " +
                "obj.obj_key = app_instance.object_key ";

        String queryForAI = "";
        if (appInstanceName != null) {
            queryForAI = query + "and app_instance.app_instance_name = ?";
        }

        ResultSet rs = null;
        PreparedStatement ps = null;
        String parentFormName = null;
        String parentFormActiveVersion = null;
        String parentFormSdkKey = null;

        try {
            ps = con.prepareStatement(queryForAI);
            ps.setString(1, appInstanceName);
            rs = ps.executeQuery();

            // If several rows match, the values from the last row are kept.
            while (rs.next()) {
                parentFormName = rs.getString("PARENT_FORM_NAME");
                parentFormActiveVersion = rs.getString("PARENT_FORM_ACTIVE_VERSION");
                parentFormSdkKey = rs.getString("PARENT_FORM_KEY");
            }
        }
        catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068006"), new Object[]{appInstanceName, methodName, e.getMessage()});
        }
        finally {
            try {
                if (rs != null)
                    rs.close();
                if (ps != null)
                    ps.close();
            }
            catch (SQLException sqle) {
                //Intentionally blank
            }
        }

        if (parentFormName == null) {
            return parentFormName;
        }

        // Each form is loaded only once, even if shared by several app instances
        if (!tableVersionMap.containsKey(parentFormName)) {
            // Versions still present in the form's table other than the active one; each becomes a
            // key of the version map.
            List<String> distinctParentFormVesions = getDistinctFormVersions(con, parentFormName, parentFormActiveVersion);
            HashMap parentVersionMap = populateVersionMap(distinctParentFormVesions, parentFormActiveVersion, parentFormSdkKey, con);
            FormInformation info = new FormInformation(parentFormActiveVersion, parentFormSdkKey, parentVersionMap, true);
            tableVersionMap.put(parentFormName, info);
        }

        // The first parent name recorded for an instance is kept.
        if (!parentFormNamesForAppInst.containsKey(appInstanceName)) {
            parentFormNamesForAppInst.put(appInstanceName, parentFormName);
        }
        __.LOGGER.exiting(this.getClass().getName(), methodName);
        return parentFormName;
    }

    /**
     * Populate the information related to the child forms associated for the parent : Does following:
     * For the given parent form :
     * 1. Get the table names of all child forms
     * 2. Get the SDK keys of all the child forms
     * 3. Get the active version of each of the child forms
     * 4. Get the field names associated with each of the table
     * 5. Populate the default values for form attributes based on active version
     */
    private void populateChildVersionMaps(String appInstanceName, String parentFormName, Connection con) {

        //Get all information pertaining to table which is present in UD table map
        if (tableVersionMap.containsKey(parentFormName)) {
            // Passes the parent's key and active version, which together select the child rows in
            // sdh.
            FormInformation info = tableVersionMap.get(parentFormName);
            getChildTableDetailsMap(appInstanceName, info.getFormKey(), info.getFormActiveVersion(), con);
        }
    }

    /**
     * Populate the information related to the child forms associated with respect to the parent form.
     */
    private void getChildTableDetailsMap(String appInstanceName, String parentFormSdkKey, String parentFormActiveVersion, Connection con) {
        final String methodName = "getChildTableDetailsMap";
        __.LOGGER.entering(this.getClass().getName(), methodName);
        // Selects the children that sdh registers for the parent's key and version, with each
        // child's key, the version sdh records for it, and its form name from sdk.
        String queryForChildFormFields = "select " +
                "sdh.sdh_child_key as CHILD_FORM_KEY, sdh.sdh_child_version as CHILD_FORM_VERSION, sdk.sdk_name " +
                "from sdh sdh, sdk sdk " +
                " where sdh.sdh_parent_key = ? " +
                " and sdh.sdh_parent_version = ? " +
                " and sdk.sdk_key = sdh.sdh_child_key";

        ResultSet rs = null;
        PreparedStatement ps = null;
        List<String> childFormNamesList = new ArrayList<String>();
        try {
            ps = con.prepareStatement(queryForChildFormFields);
            ps.setString(1, parentFormSdkKey);
            ps.setString(2, parentFormActiveVersion);
            rs = ps.executeQuery();

            while (rs.next()) {
                String childFormName = null;
                String childFormActiveVersion = null;
                String childFormKey = null;

                HashMap childVersionMap = new HashMap();

                childFormName = rs.getString("sdk_name");
                // The child's active version is the one sdh records against the parent's active
                // version, not one read from the child's own form definition.
                childFormActiveVersion = rs.getString("CHILD_FORM_VERSION");
                childFormKey = rs.getString("CHILD_FORM_KEY");
                // Each form is loaded only once, even if shared by several app instances
                if (!tableVersionMap.containsKey(childFormName)) {
                    List<String> distinctChildFormVersions = getDistinctFormVersions(con, childFormName, childFormActiveVersion);
                    childVersionMap = populateVersionMap(distinctChildFormVersions, childFormActiveVersion, childFormKey, con);
                    FormInformation info = new FormInformation(childFormActiveVersion, childFormKey, childVersionMap, false);
                    tableVersionMap.put(childFormName, info);
                }

                // Names are added even when the form was already loaded, so a child shared by two
                // instances appears in both lists.
                childFormNamesList.add(childFormName);
            }
        }
        catch (Exception e) {
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068006"), new Object[]{appInstanceName, methodName, e.getMessage()});
        }
        finally {
            try {
                if (rs != null)
                    rs.close();
                if (ps != null)
                    ps.close();
            }
            catch (SQLException sqle) {
                //Intentionally blank
            }
        }
        // The first child list recorded for an instance is kept; an instance whose child query
        // failed gets the names read before the failure.
        if (!childFormNamesForAppInst.containsKey(appInstanceName)) {
            childFormNamesForAppInst.put(appInstanceName, childFormNamesList);
        }
        __.LOGGER.exiting(this.getClass().getName(), methodName);
    }

    /**
     * For a given table , this method populates the map having information related to default values of each field based on the form version
     */
    private HashMap populateVersionMap(List<String> distinctFormVesions, String formActiveVersion, String formSdkKey, Connection con) {
        HashMap finalVersionMap = new HashMap();
        String formfieldsquery;
        // Oracle MINUS keeps the active version's (name, default, type) rows that have no
        // identical row in version ver. Each result is therefore a field that is new in the active
        // version or whose default or type changed. For example, if the active version adds field
        // F with default "Y" and ver lacks F, then F maps to "Y" under ver.
        formfieldsquery = "select sdc_name, sdc_default_value, sdc_variant_type from sdc where sdc.sdk_key = ? and sdc_version = ? " +
                "minus  " +
                "select sdc_name, sdc_default_value, sdc_variant_type from sdc where sdc.sdk_key = ? and sdc_version = ?";
        for (String ver : distinctFormVesions) {
            PreparedStatement ps = null;
            ResultSet formFieldsRS = null;
            HashMap formFieldForVersion = new HashMap();
            try {
                ps = con.prepareStatement(formfieldsquery);
                ps.setString(1, formSdkKey);
                ps.setString(2, formActiveVersion);
                ps.setString(3, formSdkKey);
                ps.setString(4, ver);
                formFieldsRS = ps.executeQuery();

                while (formFieldsRS.next()) {
                    String formfieldName = formFieldsRS.getString("sdc_name");
                    String formFieldDefaultValue = formFieldsRS.getString("sdc_default_value");
                    String formFieldType = formFieldsRS.getString("sdc_variant_type");

                    // Fields without a default are left out, so the map holds only values that
                    // have something to fill in.
                    if (!isNullOrEmpty(formFieldDefaultValue)) {
                        // DATE defaults must be in MM/dd/yyyy form and are stored as Timestamp
                        // text at local midnight. A parse failure lands in the catch and ends this
                        // version's field list early.
                        if (formFieldType.equalsIgnoreCase("DATE")) {
                            Date dateParsed = new SimpleDateFormat("MM/dd/yyyy").parse(formFieldDefaultValue);
                            Timestamp ts = new Timestamp(dateParsed.getTime());
                            formFieldForVersion.put(formfieldName, ts.toString());
                        }
                        else {
                            formFieldForVersion.put(formfieldName, formFieldDefaultValue);
                        }
                    }
                }
            }
            catch (Exception e) {
                __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{"FormUpdateTask", e.getMessage()});
            }
            finally {
                try {
                    if (formFieldsRS != null)
                        formFieldsRS.close();
                    if (ps != null)
                        ps.close();
                }
                catch (SQLException sqle) {
                    //Intentionally blank
                }
            }
            // The entry for ver is stored even when the query failed, possibly as an empty or
            // partial map.
            finalVersionMap.put(ver, formFieldForVersion);
        }
        return finalVersionMap;
    }

    /**
     * Return all the version numbers associated with the form other than currently active version.
     */

    private List<String> getDistinctFormVersions(Connection con, String parentFormName, String parentFormActiveVersion) {
        List<String> parentFormVersions = new ArrayList<String>();
        // The table is named after the form, and its version column is the upper-cased form name
        // plus "_VERSION". Both names are spliced into the SQL text because JDBC cannot bind
        // identifiers as parameters.
        String udVersionColumnName = parentFormName.toUpperCase() + "_VERSION";
        // Rows with a null version are not returned, since a != comparison with NULL is never true
        // in SQL.
        String udtablequery = "select distinct " + udVersionColumnName + " from " + parentFormName + " where " + udVersionColumnName + " !=  ?";
        ResultSet rs = null;
        PreparedStatement ps = null;
        try {
            ps = con.prepareStatement(udtablequery);
            ps.setString(1, parentFormActiveVersion);
            rs = ps.executeQuery();

            while (rs.next()) {
                parentFormVersions.add(rs.getString(udVersionColumnName));
            }
        }
        catch (Exception e) {
            // On error, the versions read so far are returned.
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068000"), new Object[]{"FormUpdateTask", e.getMessage()});
        }
        finally {
            try {
                if (rs != null)
                    rs.close();
                if (ps != null)
                    ps.close();
            }
            catch (java.sql.SQLException sqle) {
                //Intentionally blank
            }
        }
        return parentFormVersions;
    }

    public void setAttributes() {
    }

    @Override
    public HashMap getAttributes() {
        // Returns null; the task reads its settings from the map passed to execute.
        return null;
    }

    private boolean isNullOrEmpty(String value) {
        if (value == null || value.equals("")) {
            return true;
        }
        return false;
    }


    /**
     * Get all the process instances which are associated with the app instance.
     */
    private List<String> getProcessInstancesInAppInstance(String appInstanceName, HashMap<String, Object> configParams) {
        final String methodName = "getProcessInstancesInAppInstance";
        __.LOGGER.entering(this.getClass().getName(), methodName);
        __.LOGGER.logp(Level.INFO, this.getClass().getName(), methodName, "appInstance: " + appInstanceName);
        PreparedStatement psUtil = null;
        ResultSet rs = null;

        List<String> processInstances = new ArrayList<String>();
        // Only accounts whose status is Provisioned, Disabled or Enabled are picked, ordered by
        // orc_key so that the paging order is stable between calls.
        String query = "select orc.orc_key from app_instance ap, oiu oiu, orc orc, ost ost " +
                "where ap.app_instance_key = oiu.app_instance_key and oiu.orc_key = orc.orc_key and oiu.ost_key = ost.ost_key and OST.OST_STATUS in ('Provisioned','Disabled','Enabled') " +
                "and ap.app_instance_name = ?" +
                "order by orc.orc_key asc";

        // -1 stands in when configParams lacks a bound; with endRow at -1, "rownum < -1" matches
        // nothing and an empty list is returned.
        int startRow = -1;
        int endRow = -1;

        if (configParams != null) {
            if (configParams.get("STARTROW") != null) {
                startRow = ((Integer) configParams.get("STARTROW")).intValue();
            }

            if (configParams.get("ENDROW") != null) {
                endRow = ((Integer) configParams.get("ENDROW")).intValue();
            }
        }

        // Oracle rownum paging: the inner query numbers the ordered rows and stops below endRow,
        // and the outer query keeps rnum at or above startRow. With startRow 501 and endRow 1001,
        // that gives rows 501 to 1000.
        String paginatedQuery = new StringBuilder().append(" select * from ").
                append(" (select rownum rnum, a.* from ( ").
                append(query).append(" ) a ").
                append(" where rownum < ? )").
                append(" where rnum >= ?").toString();
        try {
            psUtil = con.prepareStatement(paginatedQuery);
            // Bind order follows the text: the instance name inside the inner query first, then
            // endRow, then startRow.
            psUtil.setString(1, appInstanceName);
            psUtil.setInt(2, endRow);
            psUtil.setInt(3, startRow);
            rs = psUtil.executeQuery();
            while (rs.next()) {
                processInstances.add(rs.getString("orc_key"));
            }
        }
        catch (Exception e) {
            // A failed query yields the keys read so far, which can be fewer than a full batch and
            // so ends paging in execute.
            __.LOGGER.log(Level.SEVERE, LRB.DEFAULT.getString("IAM-4068007"), new Object[]{appInstanceName, methodName, e.getMessage()});
        }
        finally {
            try {
                if (rs != null)
                    rs.close();
                if (psUtil != null)
                    psUtil.close();
            }
            catch (SQLException sqle) {
                //Intentionally blank
            }
        }
        __.LOGGER.exiting(this.getClass().getName(), methodName);
        return processInstances;
    }
}
