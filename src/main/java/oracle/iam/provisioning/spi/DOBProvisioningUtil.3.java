package oracle.iam.provisioning.spi;
import Thor.API.Exceptions.tcFormEntryNotFoundException;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataSet;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.provisioning.exception.EntitlementNotProvisionedException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.provisioning.vo.RiskSummary;
import oracle.iam.request.vo.Request;

public class DOBProvisioningUtil {

    /**
     * Collects the form field keys returned for the form key into the caller's set and reports
     * whether any were found.
     */
    public static boolean getEntitlementAttrFromFormKey(Long formKey, Set<String> entSet) throws GenericProvisioningException {
        String query = ProvisioningMechanismFactory.getInstance().getQueries("GET_ENTITLEMENT_ATTRIBUTE_FROM_FORM_KEY");
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, formKey);

            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();

            // On no rows the set is left untouched and false is returned; otherwise each SDC_KEY
            // is added, and duplicates collapse because the caller passes a Set.
            if (!(ds.getRowCount() > 0)) {
                return false;
            }

            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                entSet.add(ds.getString("SDC_KEY"));
            }
            return true;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Overwrites the child row identified by the instance's child table primary key on the
     * entitlement's form with the instance's child form values. Any failure is wrapped as
     * GenericProvisioningException.
     */
    public static void updateChildFormData(OIMInternalClient oimClient, EntitlementInstance entitlementInstance)
            throws GenericProvisioningException{
        try {
            tcFormInstanceOperationsIntf formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
                formInstanceOperationsIntf.updateProcessFormChildData(entitlementInstance.getEntitlement().getFormKey(), entitlementInstance.getChildTablePrimaryKey(),
                        entitlementInstance.getChildFormValues());
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }

    }

    public static void removeChildFormData(OIMInternalClient oimClient, EntitlementInstance entitlementInstance)
            throws GenericProvisioningException, EntitlementNotProvisionedException{
        try {
            tcFormInstanceOperationsIntf formInstanceOperationsIntf = oimClient.getService(tcFormInstanceOperationsIntf.class);
                // Removing a child row that no longer exists raises tcFormEntryNotFoundException,
                // which is reported as the entitlement not being provisioned rather than as a
                // generic failure.
                formInstanceOperationsIntf.removeProcessFormChildData(entitlementInstance.getEntitlement().getFormKey(), entitlementInstance.getChildTablePrimaryKey());
        }catch (Exception e){
            // if entitlement is already revoked
            if (e instanceof tcFormEntryNotFoundException){
                // The entitlement display name is the only message parameter for IAM-4065029.
                Serializable params[] = { entitlementInstance.getEntitlement().getDisplayName()};
                String errorMessage = LRB.DEFAULT.getString("IAM-4065029", params);
                throw new EntitlementNotProvisionedException("IAM-4065029", errorMessage, params);
            }else{
                throw new GenericProvisioningException(e);
            }
        }
    }

    /**
     * Helper method to find the name of a form field
     *
     * @param formFieldKey
     * @return
     * @throws GenericProvisioningException
     */
    public static String getFormFieldName(long formFieldKey) throws GenericProvisioningException {
        String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_FORM_FIELD_NAME");
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, formFieldKey);

            pstmt.execute();
            tcDataSet entDS = pstmt.getDataSet();

            // Reads only the first row; an empty result makes goToRow fail, which surfaces as
            // GenericProvisioningException.
            entDS.goToRow(0);
            return entDS.getString("SDC_NAME");
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Returns the name of the form with the given key, or an empty string if none is found.
     *
     * @param object
     * @return
     * @throws GenericProvisioningException
     */
    public static String getUDTableName(Long object) throws GenericProvisioningException {
        String getSdkName;
        getSdkName =  ProvisioningMechanismFactory.getInstance().getQueries("GET_FORMNAME_FROM_KEY");
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), getSdkName);
            pstmt.setLong(1, object);
            pstmt.execute();
            tcDataSet ds = pstmt.getDataSet();
            // Returns the first row's name only; the loop never passes its first pass.
            if (!(ds.getRowCount() > 0))
                return "";
            for (int i = 0; i < ds.getRowCount(); i++) {
                ds.goToRow(i);
                return ds.getString("sdk_name");
            }
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
        // Reached only when the loop body does not run, which the row count check above already
        // excludes.
        return "";
    }

    /**
     * This method checks whether the entitlement available in OIM is valid
     *
     * @param entitlement
     * @return
     * @throws GenericProvisioningException
     */
    public static boolean isEntitlementValid(Entitlement entitlement) throws GenericProvisioningException {
        String query = ProvisioningMechanismFactory.getInstance().getQueries("FIND_ENTITLEMENT");
        try {
            PreparedStatementUtil pstmt = new PreparedStatementUtil();
            pstmt.setStatement(getDatabase(), query);
            pstmt.setLong(1, entitlement.getEntitlementKey());

            pstmt.execute();
            tcDataSet entDS = pstmt.getDataSet();

            // Valid means only that the entitlement key yields at least one row; no column of the
            // row is checked.
            if (!(entDS.getRowCount() > 0)) {
                return false;
            }
            return true;
        } catch (Exception e) {
            throw new GenericProvisioningException(e);
        }
    }

    /**
     * Builds an Account from the current row of the data set.
     *
     * @param ds
     */
    private static Account getAccountVO(tcDataSet ds) throws Exception {
        int activeVersion = -1;
        List<String> formKeyList = new ArrayList<String>();
        String udTableRecordPrimaryKey = "";
        HashMap<String, String> formDataMap = new HashMap<String, String>();
        Date provisionedOnDate = null;
        String requestID = "";

        long appInstanceKey = ds.getLong("APP_INSTANCE_KEY");
        long processInstanceKey = ds.getLong("ORC_KEY");

        String accountType = ds.getString("ACCOUNT_TYPE");
        String accountKey = ds.getString("OIU_KEY");
        processInstanceKey = ds.getLong("ORC_KEY");

        String userKey = ds.getString("USR_KEY"); // OIM user key
        String policyKey = ds.getString("POL_KEY"); // Policy Key

        String accountDescriptiveField = ds.getString("ORC_TOS_INSTANCE_KEY");

        boolean isServiceAccount = ds.getBoolean("OIU_SERVICEACCOUNT");

        long processFormKey = ds.getLong("PROCESSFORMKEY");
        String processFormName = ds.getString("PROCESSFORMNAME");

        // ACTIVEVERSION stays -1 when the column is null or empty; any other non-numeric text
        // makes parseInt throw.
        if (ds.getString("ACTIVEVERSION") != null && !ds.getString("ACTIVEVERSION").isEmpty()) {
            activeVersion = Integer.parseInt(ds.getString("ACTIVEVERSION"));
        }

        String accountStatus = ds.getString("OST_STATUS");
        provisionedOnDate = ds.getDate("ORC_CREATE");
        // A zero epoch time is read as "no date" and mapped to null; the same rule applies to
        // every date column read here.
        if (provisionedOnDate != null && provisionedOnDate.getTime() == 0) {
            provisionedOnDate = null;
        }
        Date startDate = ds.getDate("OIU_PROV_START_DATE");
        if (startDate != null && startDate.getTime() == 0) {
            startDate = null;
        }
        Date endDate = ds.getDate("OIU_PROV_END_DATE");
        if (endDate != null && endDate.getTime() == 0) {
            endDate = null;
        }

        String requestKey = ds.getString("REQUEST_KEY");
        String provisionedBy = ds.getString("OIU_PROV_BY");
        String provisionedByMechanism = ds.getString("OIU_PROV_MECHANISM");

        Integer provisioningMethodRisk = ds.getInt("OIU_PROV_MECH_RISK");
        Integer summaryRisk = ds.getInt("OIU_SUMMARY_RISK");
        Integer itemRisk = ds.getInt("OIU_ITEM_RISK");
        Boolean openSodViolations = ds.getBoolean("OIU_OPEN_SOD_VIOLATION");
        Integer lastCertificationDecision = ds.getInt("OIU_LAST_CERT_DECISION");
        Integer lastCertificationRisk = ds.getInt("OIU_LAST_CERT_RISK");

        Date riskUpdateDate = ds.getDate("OIU_RISK_UPDATE_DATE");
        if (riskUpdateDate != null && riskUpdateDate.getTime() == 0) {
            riskUpdateDate = null;
        }
        RiskSummary riskSummary = new RiskSummary(provisioningMethodRisk, itemRisk, openSodViolations, lastCertificationDecision, lastCertificationRisk, riskUpdateDate,
                summaryRisk);
        // A non-empty request key is swapped for the request's readable ID; if no request is found
        // the ID stays empty. A null or empty key is copied through unchanged.
        if (requestKey != null && !requestKey.equals("")) {
            Request request = ProvisioningUtil.getRequestVOFromRequestKey(Long.valueOf(requestKey));
            if (request != null)
                requestID = request.getRequestID();
        } else {
            requestID = requestKey;
        }
        // The process instance key is stored as a string, so 1234 becomes "1234".
        Account objAccount = new Account(accountKey, processInstanceKey + "", userKey, riskSummary);
        objAccount.setAccountType(getDBAccountType(accountType));
        objAccount.setServiceAccount(isServiceAccount);
        objAccount.setPolicyKey(policyKey);
        objAccount.setAccountStatus(accountStatus);
        objAccount.setProvisionedOnDate(provisionedOnDate);
        objAccount.setValidFromDate(startDate);
        objAccount.setValidToDate(endDate);
        objAccount.setProvisionedBy(provisionedBy);
        objAccount.setProvisionedByMechanism(provisionedByMechanism);
        objAccount.setRequestKey(requestID);
        objAccount.setAccountDescriptiveField(accountDescriptiveField);
        return objAccount;
    }

    /**
     * Helper method to build an EntitlementInstance from the current row of the data set
     *
     * @param ds
     * @throws Exception
     */

    private static EntitlementInstance getEntitlementInstanceVO(tcDataSet ds) throws Exception {
        long usrKey = ds.getLong("USR_KEY");
        String childTableName = ds.getString("SDK_NAME");

        long formKey = ds.getLong("SDK_KEY");
        long appInstanceKey = ds.getLong("ENT_LIST_KEY");
        long childTablePrimaryKey = ds.getLong("UD_CHILD_KEY");
        // This is the UD_TABLENAME_KEY
        String childTablePrimaryKeyName = childTableName + "_KEY";
        long accountKey = ds.getLong("OIU_KEY");

        long entitlementInstanceKey = ds.getLong("ENT_ASSIGN_KEY");
        String entProvMechanism = ds.getString("ENT_ASSIGN_PROV_MECHANISM");
        String entProvBy = ds.getString("ENT_ASSIGN_PROV_BY");

        String entStatus = ds.getString("ENT_STATUS");

        Date validFrom = ds.getDate("VALID_FROM_DATE");
        if (validFrom != null && validFrom.getTime() == 0) {
            validFrom = null;
        }
        Date validTo = ds.getDate("VALID_TO_DATE");
        if (validTo != null && validTo.getTime() == 0) {
            validTo = null;
        }
        Date provisionedOn = ds.getDate("ENT_ASSIGN_CREATE");

        if (provisionedOn != null && provisionedOn.getTime() == 0) {
            provisionedOn = null;
        }

        Integer provisioningMethodRisk = ds.getInt("ENT_ASSIGN_PROV_MECH_RISK");
        Integer summaryRisk = ds.getInt("ENT_ASSIGN_SUMMARY_RISK");
        Integer itemRisk = ds.getInt("ENT_ASSIGN_ITEM_RISK");
        Boolean openSodViolations = ds.getBoolean("ENT_ASSIGN_OPEN_SOD_VIOLATION");
        Integer lastCertificationDecision = ds.getInt("ENT_ASSIGN_LAST_CERT_DECISION");
        Integer lastCertificationRisk = ds.getInt("ENT_ASSIGN_LAST_CERT_RISK");
        Date riskUpdateDate = ds.getDate("ENT_ASSIGN_RISK_UPDATE_DATE");

        if (riskUpdateDate != null && riskUpdateDate.getTime() == 0) {
            riskUpdateDate = null;
        }
        RiskSummary riskSummary = new RiskSummary(provisioningMethodRisk, itemRisk, openSodViolations, lastCertificationDecision, lastCertificationRisk, riskUpdateDate,
                summaryRisk);

        EntitlementInstance entInstance = new EntitlementInstance(riskSummary);

        entInstance.setChildTablePrimaryKey(childTablePrimaryKey);
        entInstance.setProvisionedOn(provisionedOn);
        entInstance.setAccountKey(accountKey);
        entInstance.setEntitlementInstanceKey(entitlementInstanceKey);
        entInstance.setProvisionedByMechanism(entProvMechanism);
        entInstance.setProvisionedBy(entProvBy);
        entInstance.setStatus(entStatus);
        entInstance.setValidFromDate(validFrom);
        entInstance.setValidToDate(validTo);
        entInstance.setUsrKey(usrKey);
        entInstance.setChildFormName(childTableName);

        return entInstance;
    }

    /**
     * Copies entitlement columns from the current row; SDC_KEY is the entitlement's form field and
     * SDK_KEY its child form.
     */
    private static Entitlement getEntitlementVO(tcDataSet ds) throws Exception {
        Entitlement entitlement = new Entitlement();
        entitlement.setDescription(ds.getString("ENT_DESCRIPTION"));
        entitlement.setDisplayName(ds.getString("ENT_DISPLAY_NAME"));
        entitlement.setEntitlementCode(ds.getString("ENT_CODE"));
        entitlement.setEntitlementValue(ds.getString("ENT_VALUE"));
        entitlement.setEntitlementKey(ds.getLong("ENT_LIST_KEY"));

        entitlement.setFormFieldKey(ds.getLong("SDC_KEY"));
        entitlement.setFormKey(ds.getLong("SDK_KEY"));
        entitlement.setItResourceKey(ds.getLong("SVR_KEY"));
        entitlement.setObjectKey(ds.getLong("OBJ_KEY"));
        entitlement.setLookupValueKey(ds.getLong("LKV_KEY"));
        entitlement.setValid(ds.getBoolean("ENT_VALID"));

        return entitlement;
    }
}
