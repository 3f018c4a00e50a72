package oracle.iam.provisioning.spi;

import Thor.API.Operations.tcGroupOperationsIntf;
import Thor.API.tcResultSet;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.tcUDProcess;
import com.selmedor.xl.orb.dataaccess.tcError;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.provisioning.exception.FormFieldNotFoundException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.ChildTableRecord;
import oracle.iam.provisioning.vo.FormInfo;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestSearchCriteria;

public class DOBProvisioningUtil {

    /**
     * Finds the request with this key only if it was made by OIMINTERNAL under the access-policy
     * provisioning model and is still open. Open means its status is none of the closed,
     * completed, withdrawn, failed or rejected states.
     */
    private static List<Request> getRequestInfo(String requestKey) throws RequestServiceException, Exception {
        List<Request> requestList = null;
        RequestSearchCriteria searchCriteria1 = new RequestSearchCriteria();

        searchCriteria1.setConjunctionOp(RequestSearchCriteria.Operator.AND);
        searchCriteria1.addExpression("requestStatus", "Request Closed", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Request Completed", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Request Withdrawn", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Request Failed", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Template Approval Rejected", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Request Approval Rejected", RequestSearchCriteria.Operator.NOT_EQUAL);
        searchCriteria1.addExpression("requestStatus", "Operation Approval Rejected", RequestSearchCriteria.Operator.NOT_EQUAL);

        SearchCriteria critera1 = searchCriteria1.getSearchCriteria();

        RequestSearchCriteria searchCriteria2 = new RequestSearchCriteria();
        searchCriteria2.setConjunctionOp(RequestSearchCriteria.Operator.AND);
        searchCriteria2.addExpression("requestModelName", "Access Policy Based Application Instance Provisioning", RequestSearchCriteria.Operator.EQUAL);
        searchCriteria2.addExpression("Requester User ID", "OIMINTERNAL", RequestSearchCriteria.Operator.EQUAL);
        searchCriteria2.addExpression("reqKey", requestKey, RequestSearchCriteria.Operator.EQUAL);
        // The status exclusions are ANDed in as one nested criteria block.
        searchCriteria2.addExpression(critera1, SearchCriteria.Operator.AND);

        RequestService requestService = Platform.getService(RequestService.class);
        requestList = requestService.search(searchCriteria2, null, null);
        return requestList;
    }

    public static void processChildDataAddition(OIMInternalClient oimClient, long orcKey, ApplicationInstance objAppInstance, Map<String, ArrayList<ChildTableRecord>> childData, int entThreshold) throws GenericProvisioningException {
        tcDataSet bulkTaskDS;
        List<FormInfo> childForms = objAppInstance.getChildForms();
        // With no child forms, childData is ignored entirely.
        if (childForms == null || childForms.size() == 0)
            return;
        else {
            try {
                for (FormInfo childForm : childForms) {
                    String childFormName = childForm.getName();
                    long childFormKey = childForm.getFormKey();
                    // set the child forms only if data passed for them
                    if (childData.containsKey(childFormName)) {
                        bulkTaskDS = getBulkTaskDetails(childFormName, orcKey);
                        // If a bulk-insert task is configured for this child form on the process,
                        // records are inserted in bulk and scheduled. Otherwise the form
                        // configuration is validated and the records are set through the regular
                        // child-data path.
                        if (!bulkTaskDS.isEmpty()) {
                            ArrayList<ChildTableRecord> childTableRecords = childData.get(childFormName);
                            addChildDataInBulk(childFormKey, orcKey, childTableRecords, entThreshold);
                        } else {
                            validateChildformConfiguration(objAppInstance, childFormName, childFormKey);
                            ArrayList<ChildTableRecord> childTableRecords = childData.get(childFormName);
                            setChildDataForChildForm(orcKey, childFormName, childFormKey, objAppInstance.getAccountForm().getName(), oimClient, childTableRecords);
                        }
                    }
                }
            } catch (Exception e) {
                // Any failure is wrapped. Child forms handled before the failure are not undone
                // here.
                throw new GenericProvisioningException(e);
            }
        }
    }
    
    private static tcDataSet getBulkTaskDetails (String childFormName, long processInstKey) throws GenericProvisioningException {
        String METHOD_NAME =  "getBulkTaskDetails";
        String bulkInsertTriggerType = "bulk-insert";
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_BULK_INSERT_TASK_DETAILS");
        tcDataSet ds = null;
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setString(1, bulkInsertTriggerType);
            pstmt.setString(2, childFormName);
            pstmt.setLong(3, processInstKey);
            pstmt.execute();
            ds = pstmt.getDataSet();
            return ds;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }
    
    /*
     * mil_key - MIL_KEY
     * childFormKeys - sch_note
     */
    private static void scheduleBulkInsertTask (String childFormName, long processInstKey, List<String> childFormKeys) throws GenericProvisioningException {
        final String METHOD_NAME = "scheduleBulkInsertTask";
        String bulkInsertTriggerType = "bulk-insert";

        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_BULK_INSERT_TASK_DETAILS");
        tcDataSet ds = null;
        try {
            ds = getBulkTaskDetails(childFormName, processInstKey);
            if (!ds.isEmpty()) {
                for (int i = 0; i < ds.getRowCount(); i++) {
                    ds.goToRow(i);
                    String mil_key = ds.getString("mil_key");
                    //create a new schedule item for the object
                    tcScheduleItem schItem = new tcScheduleItem(getDatabase(), null, processInstKey + "", mil_key, new byte[0], new byte[0]);
                    tcDataSet orcDS = getProcessDetails(processInstKey);
                    schItem.setString("tos_key", orcDS.getString("tos_key"));
                    schItem.setString("pkg_key", orcDS.getString("pkg_key"));
                    schItem.setString("act_key", orcDS.getString("act_key"));
                    schItem.setString("ord_key", orcDS.getString("ord_key"));
                    schItem.setString("sch_status", "P");
                    // The keys are stored in their List.toString form, for example "[101, 102]".
                    // Whoever reads sch_note must parse that format.
                    schItem.setString("sch_note", childFormKeys.toString());
                    schItem.setString("osi_child_table_key", childFormName + "_KEY");
                    if (!schItem.save()) {
                        Object[] params = {DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, childFormName};
                        oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-90400084", params);
                        String errorMessage = LRB.DEFAULT.getString("IAM-90400084", params);
                        throw new GenericProvisioningException (errorMessage);
                    }
                }
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    private static tcDataSet getProcessDetails (long processInstKey) throws GenericProvisioningException {
        String METHOD_NAME =  "getProcessDetails";
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_PROCESS_DETAILS");
        tcDataSet ds = null;
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, processInstKey);
            pstmt.execute();
            ds = pstmt.getDataSet();
            return ds;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }
    
    
    public static void addChildDataInBulk(long childFormKey, long processInstKey, ArrayList<ChildTableRecord> childTableRecords, int entThreshold) throws GenericProvisioningException {
        String METHOD_NAME = "addChildDataInBulk";
        int parentFormActiveVersion = -1;
        String[] foreignKeyNames = new String[2];
        String[] foreignKeyValues = new String[2];
        HashMap<String, String> fieldVariantMap = new HashMap();
        try {

            String childFormName = getFormName(childFormKey);
            String childPrimaryKeyName = childFormName + "_key";
            // The process instance must match exactly one process-details row. Otherwise
            // FormFieldNotFoundException is thrown, then wrapped by the outer catch.
            if (!validateProcessInstanceKey(processInstKey)) {
                Serializable[] params = {processInstKey};
                oracle.iam.provisioning.util.__.LOGGER.logp(Level.SEVERE, DOBProvisioningUtil.class.getName(), METHOD_NAME, "IAM-4067034", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-4067034", params);
                throw new FormFieldNotFoundException("IAM-4067034", errorMessage, params);
            }
            tcDataSet parentFormDS = getFormDetailsFromProcessInstanceKey(processInstKey);
            String parentFormName = parentFormDS.getString("sdk_name");
            String parentFormKey = parentFormDS.getString("sdk_key");
            String parentFormVersionColumn = parentFormName + "_version";
            String parentFormPrimaryKeyName = parentFormName + "_key";
            // The active version stays -1 when the column is null. A non-numeric value makes
            // parseInt throw, and the outer catch wraps it.
            if (parentFormDS.getString("sdk_active_version") != null) {
                parentFormActiveVersion = Integer.parseInt(parentFormDS.getString("sdk_active_version"));
            }
            String parentFormPrimaryKeyValue = getPrimaryKeyValueFromParentTable(parentFormName, parentFormPrimaryKeyName, processInstKey);
            // Each child row is linked to both the process instance (ORC_KEY) and the parent form
            // row's primary key.
            foreignKeyNames[0] = "ORC_KEY";
            foreignKeyValues[0] = Long.toString(processInstKey);
            foreignKeyNames[1] = parentFormPrimaryKeyName;
            foreignKeyValues[1] = parentFormPrimaryKeyValue;

            tcDataSet childFormDetails = getChildFormFieldsDataSet(childFormKey, parentFormKey, parentFormActiveVersion);
            String childFormVersion = getChildFormVersion(childFormDetails);
            fieldVariantMap = getFieldVariantMap(childFormDetails);
            // An empty or null record list returns only after the process, parent form and child
            // form lookups have run. Those lookups can still throw for an empty list.
            if (childTableRecords == null || childTableRecords.size() == 0) {
                return;
            }
            else {
                
                // A list strictly shorter than entThreshold is inserted and scheduled as one
                // batch. A list of exactly entThreshold records takes the batching path.
                if (childTableRecords.size() < entThreshold) {
                    List<String> childFormKeys = new ArrayList();
                    childFormKeys = addChildRecords(processInstKey, childPrimaryKeyName, childFormName, parentFormName, foreignKeyNames, foreignKeyValues, childFormVersion, fieldVariantMap, childTableRecords);
                    scheduleBulkInsertTask(childFormName, processInstKey, childFormKeys);
                    
                }
                else {
                    // insert and schedule the records in batches of entThreshold
                    int startIndex = 0;
                    int endIndex = entThreshold;
                    List<String> childFormKeys;
                    List<ChildTableRecord> batchedChildTableRecordsList;
                    // Batches run while each one returns a full entThreshold of keys. For example,
                    // 250 records with a threshold of 100 become batches [0,100), [100,200) and
                    // [200,250); the last returns 50 keys, so the loop ends.
                    do {
                        childFormKeys = new ArrayList();
                        batchedChildTableRecordsList = childTableRecords.subList(startIndex, Math.min(childTableRecords.size(), endIndex));
                        childFormKeys = addChildRecords(processInstKey, childPrimaryKeyName, childFormName, parentFormName, foreignKeyNames, foreignKeyValues, childFormVersion, fieldVariantMap, batchedChildTableRecordsList);
                        scheduleBulkInsertTask(childFormName, processInstKey, childFormKeys);
                        startIndex = endIndex;
                        endIndex += entThreshold;
                    } while (childFormKeys.size() == entThreshold && startIndex < childTableRecords.size());
                }
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }
    
    private static List<String> addChildRecords(long processInstKey, String childPrimaryKeyName, String childFormName, String parentFormName, String[] foreignKeyNames, String[] foreignKeyValues, String childFormVersion, HashMap<String, String> fieldVariantMap, List<ChildTableRecord> batchedChildTableRecordsList) throws GenericProvisioningException {
        List<String> childFormKeys = new ArrayList ();
        for(ChildTableRecord childTableRecord: batchedChildTableRecordsList) {
            long childTablePrimaryKey = 0L;
            Map<String, Object> childRecordData = ProvisioningUtil.deleteSystemFieldEntries(childFormName, childTableRecord.getChildData(), parentFormName);
            String operation = childTableRecord.getAction().name();
            //Currently this is intended only for addition of child form records in bulk
            if("ADD".equalsIgnoreCase(operation))
                childTablePrimaryKey = addChildTableRecord(processInstKey, childPrimaryKeyName, childFormName, foreignKeyNames, foreignKeyValues, childFormVersion, fieldVariantMap, childRecordData);
            // Records whose action is not ADD still add a key, as "0". This keeps one key per
            // input record, so the batch loop's size check counts records, not inserts.
            childFormKeys.add(String.valueOf(childTablePrimaryKey));
        }
        return childFormKeys;
    }

    private static long addChildTableRecord(long processInstKey, String childPrimaryKeyName, String childFormName, String[] foreignKeyNames, String[] foreignKeyValues, String childFormVersion, HashMap<String, String> fieldVariantMap, Map<String, Object> childRecordData) throws GenericProvisioningException {
        tcUDProcess ud;
        ud = new tcUDProcess(getDatabase(), childFormName, processInstKey + "", childPrimaryKeyName, null, foreignKeyNames, foreignKeyValues, null);
        ud.setChildTableFlag(true);
        for (String record : childRecordData.keySet()) {
            if (fieldVariantMap.containsKey(record)) {
                String variantType = fieldVariantMap.get(record);
                // Every mapped field value is cast to String before its type is checked, so a
                // non-String value throws ClassCastException, even for Date fields.
                String fieldValue = (String) childRecordData.get(record);
                if (variantType.equalsIgnoreCase("Date")) {
                    // A null Date value is written as an empty string rather than skipped.
                    if (childRecordData.get(record) == null) {
                        ud.setString(record, "");
                    }
                    else {
                        // Timestamp.valueOf accepts only the form yyyy-mm-dd hh:mm:ss[.fffffffff],
                        // for example "2020-01-31 13:05:00". Any other text throws
                        // IllegalArgumentException.
                        ud.setTimestamp(record, Timestamp.valueOf(fieldValue));
                    }
                }
                else {
                    ud.setString(record, fieldValue);
                }
            }
            else if ("POL_KEY".equalsIgnoreCase(record)) {
                ud.setLong(record, (Long) childRecordData.get(record));
            }

        }

        // The version column is named after the child form, for example a form named X gets
        // X_VERSION.
        ud.setString(childFormName + "_VERSION", childFormVersion);
        ud.setBulkInsertOperationTask(true);
        if (!ud.save()) {

            StringBuffer dobErrorMsg = new StringBuffer();
            String strAddlMessage = "";
            Object[] params = null;

            tcError[] objError = ud.getErrors();
            tcError[] objRejections = ud.getRejections();

            // Only the first error is reported, or the first rejection if there are no errors. If
            // neither exists, the message is empty.
            if (objError.length > 0) {
                dobErrorMsg = dobErrorMsg.append(objError[0].isCode + ": ").append(objError[0].isSeverity + ": ").append(objError[0].isDescription);

            }
            else if (objRejections.length > 0) {
                dobErrorMsg = dobErrorMsg.append(objRejections[0].isCode + ": ").append(objRejections[0].isSeverity + ": ").append(objRejections[0].isDescription);

            }
            strAddlMessage = dobErrorMsg.toString();

            params = new Object[] {DOBProvisioningUtil.class.getName(), childFormName, processInstKey, strAddlMessage};

            throw new GenericProvisioningException(strAddlMessage);

        }
        // The generated primary key is read from the saved record and becomes this record's entry
        // in the scheduled key list.
        return ud.getLong(childPrimaryKeyName);
    }

    /**
     * Maps field name to variant type for every row. If a field name repeats, the last row wins.
     */
    private static HashMap<String, String> getFieldVariantMap(tcDataSet childFormDetails) throws GenericProvisioningException {
        HashMap<String, String> fieldVariantMap = new HashMap<>();
        try {
            for (int i = 0; i < childFormDetails.getRowCount(); i++) {
                childFormDetails.goToRow(i);
                String fieldName = childFormDetails.getString("SDC_NAME");
                String fieldType = childFormDetails.getString("SDC_VARIANT_TYPE");
                fieldVariantMap.put(fieldName, fieldType);
            }
            return fieldVariantMap;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    private static String getChildFormVersion(tcDataSet childFormDetails) throws GenericProvisioningException {
        String formVersion = "";
        try {
            // The version is taken from the data set's current row. It stays an empty string only
            // when the set is empty.
            if (!childFormDetails.isEmpty()) {
                formVersion = childFormDetails.getString("SDC_VERSION");
            }
            return formVersion;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    private static tcDataSet getChildFormFieldsDataSet(long childFormKey, String parentFormKey, int parentFormActiveVersion) throws GenericProvisioningException {
        String METHOD_NAME = "getChildFormFieldsDataSet";
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_FORM_FIELD_DETAILS");
        tcDataSet ds = null;
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, childFormKey);
            pstmt.setString(2, parentFormKey);
            // The child form key is bound twice because the query uses it at positions 1 and 3.
            pstmt.setLong(3, childFormKey);
            pstmt.setInt(4, parentFormActiveVersion);
            pstmt.execute();
            ds = pstmt.getDataSet();
            // An empty field set is an error. The catch below wraps even this exception into a new
            // GenericProvisioningException.
            if (ds.isEmpty()) {
                Serializable[] inputParams = {DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, parentFormKey};
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-40700030", inputParams);
                String errorMessage = LRB.DEFAULT.getString("IAM-40700030", inputParams);
                throw new GenericProvisioningException("IAM-40700030", errorMessage, inputParams);
            }
            return ds;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    public static String getPrimaryKeyValueFromParentTable(String parentFormName, String parentFormPrimaryKeyName, long processInstKey) throws GenericProvisioningException {
        tcDataSet ds;
        String METHOD_NAME = "getPrimaryKeyValueFromParentTable";
        // Table and column names cannot be bound as parameters, so they are concatenated into the
        // SQL. Only the process key is bound.
        String query = "select " + parentFormPrimaryKeyName + " from " + parentFormName + " where orc_key = ?";
        String parentFormPrimaryKeyValue = "";
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, processInstKey);
            pstmt.execute();
            ds = pstmt.getDataSet();
            // No parent row for the process is an error. If there are several rows, the first one
            // is used.
            if (ds.getRowCount() == 0) {
                Object[] params = {DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, processInstKey};
                oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-90400083", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-90400083", params);
                throw new GenericProvisioningException(errorMessage);
            }
            ds.goToRow(0);
            parentFormPrimaryKeyValue = ds.getString(parentFormPrimaryKeyName);
            return parentFormPrimaryKeyValue;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    public static boolean validateProcessInstanceKey(long processInstKey) throws GenericProvisioningException {
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_PROCESS_DETAILS");
        tcDataSet ds = null;
        PreparedStatementUtil pstmt;
        try {
            pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, processInstKey);
            pstmt.execute();
            ds = pstmt.getDataSet();

            // Both zero rows and more than one row count as invalid.
            if (ds.getRowCount() != 1)
                return false;
            else
                return true;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    public static List<String> getPolicyKeysForRole(OIMInternalClient oimClient, String roleKey) throws GenericProvisioningException {

        final String METHOD_NAME = "getPolicyKeysForRole";
        oracle.iam.provisioning.util.__.LOGGER.entering("DOBProvisioningUtil.getPolicyKeysForRole", "getPolicyKeysForRole");
        List<String> policyKeys = new ArrayList<String>();
        tcGroupOperationsIntf groupOperations = oimClient.getService(tcGroupOperationsIntf.class);

        try {
            // roleKey must parse as a long. A NumberFormatException is caught and reported as the
            // same IAM-4062120 failure.
            tcResultSet result = groupOperations.getAssignedProvisionPolicies(Long.valueOf(roleKey));
            if (!result.isEmpty()) {
                for (int i = 0; i < result.getTotalRowCount(); i++) {
                    result.goToRow(i);
                    // Each policy key is returned as its decimal string.
                    policyKeys.add(String.valueOf(result.getLongValue("Access Policies.Key")));
                }
            }
        } catch (Exception e) {
            Object[] params = {DOBProvisioningUtil.class.getName() + "/" + METHOD_NAME, roleKey};
            oracle.iam.provisioning.util.__.LOGGER.log(Level.SEVERE, "IAM-4062120", params);
            String errorMessage = LRB.DEFAULT.getString("IAM-4062120", params);
            throw new GenericProvisioningException(errorMessage);
        }
        oracle.iam.provisioning.util.__.LOGGER.exiting("DOBProvisioningUtil.getPolicyKeysForRole", "getPolicyKeysForRole");
        return policyKeys;
    }
    /**
     * Returns the full stack trace, including causes, as one string for logging.
     */
    public static String getPrintableStackTrace(Exception e) {
        StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }
}
