/*
 * Static helpers shared by the provisioning services. They read process-form and child-form
 * metadata through the legacy form APIs plus named SQL queries, and turn SearchCriteria trees into
 * SQL WHERE text or set-operation subqueries. They also run authorization checks against
 * AuthorizationService and two workflow system properties, auto-publish application instances and
 * entitlements to scopes, and offer small date, crypto and map utilities. The form readers wrap
 * their work in beginLegacyAuth and endLegacyAuth, which move the thread to an admin session and
 * back, so any other caller of that pair must close it in a finally block. Besides constants, the
 * only shared state is the unmodifiable keyFieldSet and the user key held in the APIUtils
 * thread-local between those two calls.
 */
package oracle.iam.provisioning.util;

import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataaccess.tcDataSetException;
import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.orb.dataaccess.tcDataAccessException;

import java.io.PrintWriter;
import java.io.Serializable;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import javax.security.auth.login.LoginException;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.ApprovalObligation;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.EntityPublicationService;
import oracle.iam.platform.authopss.api.EntityPublicationServiceInternal;
import oracle.iam.platform.authopss.api.OrganizationScopeObligation;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.api.ScopeObligation;
import oracle.iam.platform.authopss.api.SearchAuthorizationUtil;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.EntityPublication;
import oracle.iam.platform.authopss.vo.OperationContext;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.platform.workflowservice.api.WorkflowProvider;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.impl.BPELProvider;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.exception.GenericAppInstanceServiceException;
import oracle.iam.provisioning.exception.GenericEntitlementServiceException;
import oracle.iam.provisioning.exception.GenericProvisioningConfigException;
import oracle.iam.provisioning.exception.GenericProvisioningException;
import oracle.iam.provisioning.impl.ApplicationInstanceEngine;
import oracle.iam.provisioning.impl.EntitlementEngine;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.FormField;
import oracle.iam.provisioning.vo.FormInfo;

/**
 * Common util class
 */

public class CommonUtil {
    private static final String APP_INSTANCE_NAME = "APP_INSTANCE_NAME";
    private static String CLASS_NAME = CommonUtil.class.getSimpleName();
    /**
     * System property read by isWorkflowPolicyEnabled. When its value parses as true,
     * hasDirectAccessBasedOnAuthZResult grants every allowed result at once, without looking at
     * approval obligations.
     */
    private static String SYS_PROP_IS_WF_POLICY_ENABLED = "Workflow Policies Enabled";

    /**
     * Search attribute names treated as key columns. getWhereClause checks them against the
     * caller's UI name, before any fldMap translation. A wildcard-free String value for one of
     * these names is compared with a plain "=" instead of the case-insensitive UPPER form. The
     * field is set once at class load by createKeyFieldSet.
     */
    private static Set<String> keyFieldSet = createKeyFieldSet();

    /**
     * Name of the system property read by isWorkflowsDisabled. It is public so that other classes
     * can look up the same property.
     */
    public static final String SYS_PROP_WORKFLOWS_ENABLED = "Workflows Enabled";

    /**
     * Builds the key-name set from the ProvisioningConstants ids plus three literal names that
     * callers use in criteria, for example "itResourceKey" in getEntitlementKeyListForAppInstance.
     * Duplicate ids collapse in the HashSet. The result is wrapped unmodifiable, so no caller can
     * change this shared static set.
     */
    private static Set<String> createKeyFieldSet() {
        Set<String> keyFieldSet = new HashSet<String>();

        keyFieldSet.add(ProvisioningConstants.EntitlementSearchAttribute.OBJ_KEY.getId());
        keyFieldSet.add(ProvisioningConstants.EntitlementSearchAttribute.ITRES_KEY.getId());
        keyFieldSet.add(ProvisioningConstants.EntitlementSearchAttribute.ENTITLEMENT_KEY.getId());
        keyFieldSet.add(ProvisioningConstants.EntitlementSearchAttribute.FORMFIELD_KEY.getId());
        keyFieldSet.add(ProvisioningConstants.AccountSearchAttribute.APPINST_KEY.getId());
        keyFieldSet.add("itResourceKey");
        keyFieldSet.add("appInstanceKey");
        keyFieldSet.add("APP_INSTANCE.OBJECT_KEY");
        return Collections.unmodifiableSet(keyFieldSet);
    }

    /**
     * @param objName
     *            name of parent form
     * @return requested form metadata
     */
    public static FormInfo getParentFormInfo(String objName) throws GenericProvisioningConfigException {

        // Stays null until exactly one usable row has been picked; the zero-row path returns null
        // directly.
        FormInfo formDetails = null;

        final String METHOD_NAME = "getParentFormInfo";

        // The named query takes one String bind, the object name. Its rows must carry sdk_key,
        // sdk_name, sdk_form_description, sdk_latest_version, sdk_active_version, sdl_label and
        // pkg_obj_default.
        String sqlQuery = ApplicationInstanceEngine.getFeatureEngine().getQuery("FIND_PARENTFORMINFO");

        OIMInternalClient oimClient = null;
        // Read before beginLegacyAuth switches the thread to an admin session. The finally passes
        // this name to endLegacyAuth, which uses it to restore the caller's session.
        String loggedInUser = ContextManager.getOIMUser();

        try {
            // From here until the finally, the form service calls run under the admin login made
            // in beginLegacyAuth.
            oimClient = beginLegacyAuth();
            // get form service details
            tcFormDefinitionOperationsIntf formDef = oimClient
                    .getService(tcFormDefinitionOperationsIntf.class);
            tcFormInstanceOperationsIntf formInstDef = oimClient
                    .getService(tcFormInstanceOperationsIntf.class);

            // check for existing similar process form
            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            // The statement runs on the XLDatabase singleton from getDatabase, and objName fills
            // the only bind marker.
            psUtil.setStatement(getDatabase(), sqlQuery);
            psUtil.setString(1, objName);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();

            // No matching form is not an error here. A warning is logged and null is returned, so
            // callers must handle null. The finally still restores the session.
            if (ds.getRowCount() == 0) {
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                        "IAM-40700021", objName);
                return null;
            }
            // Several matches are accepted only when one row has pkg_obj_default equal to "1". The
            // loop breaks on that row and leaves the data set positioned there, so the column
            // reads below take its values. For example, with defaults "0", "1", "0" the cursor
            // stops on row 1. If no row is marked, the exception thrown below is caught by the
            // outer catch and rewrapped under IAM-4067027.
            if (ds.getRowCount() > 1) {
                Serializable[] params = { objName };

                // The SEVERE entry is logged on every multi-row result, even when a default row is
                // found and the method goes on normally.
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                        "IAM-40700022", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-40700022", params);
                boolean defaultFound = false;
                for (int i = 0; i < ds.getRowCount(); i++) {
                    ds.goToRow(i);
                    String objDefault = ds.getString("pkg_obj_default");
                    if (objDefault.equals("1")) {
                        defaultFound = true;
                        break;
                    }
                }
                if (!defaultFound) {
                    throw new GenericProvisioningConfigException("IAM-40700022", errorMessage,
                            params);
                }
            } else {
                ds.goToRow(0);
            }

            // These reads use whichever row the cursor sits on: row 0 for a single match, or the
            // default-marked row for several matches.
            long sdkKey = ds.getLong("sdk_key");
            String sdkName = ds.getString("sdk_name");
            int sdkActiveVersion = ds.getInt("sdk_active_version");
            String sdlLabel = ds.getString("sdl_label");

            formDetails = new FormInfo(sdkName,
                    ds.getString("sdk_form_description"),
                    ds.getString("sdk_latest_version"),
                    ds.getString("sdk_active_version"));
            formDetails.setFormKey(sdkKey);
            // Marks the result as a parent form, unlike the entries built by the single-argument
            // getChildFormInfo.
            formDetails.setChild(false);

            // get process form properties for the selected version

            try {

                // Fields are listed for the active version taken from sdk_active_version, not for
                // sdk_latest_version.
                tcResultSet rs = formDef.getFormFields(sdkKey, sdkActiveVersion);

                for (int i = 0; i < rs.getRowCount(); i++) {
                    rs.goToRow(i);
                    String fldName = rs.getStringValue("Structure Utility.Additional Columns.Name");
                    long fldKey = rs.getLongValue("Structure Utility.Additional Columns.Key");
                    String fldLabel = rs.getStringValue("Structure Utility.Additional Columns.Field Label");
                    String fldType = rs.getStringValue("Structure Utility.Additional Columns.Field Type");
                    String variantType = rs.getStringValue("Structure Utility.Additional Columns.Variant Type");
                    long fldLength = rs.getLongValue("Structure Utility.Additional Columns.Length"); // length
                    String fldDefaultVal = rs.getStringValue("Structure Utility.Additional Columns.Default Value");
                    if (fldType != null && fldType.equalsIgnoreCase("ITResourceLookupField")) {
                        // IT resource lookup fields always default to "0"
                        fldDefaultVal = "0";
                    }
                    // On the parent form a field counts as encrypted only when the trimmed value
                    // is "1", so " 1 " gives true and "true" gives false. The child-form readers
                    // below test for "true" instead.
                    String fldEncryptVal = rs.getStringValue("Structure Utility.Additional Columns.Encrypted");
                    boolean encryptFlag = false;
                    if (fldEncryptVal != null) {
                        if (fldEncryptVal.trim().equals("1")) {
                            encryptFlag = true;
                        }
                    }

                    FormField fld = new FormField(fldName, fldKey, fldLabel, fldType, fldDefaultVal, encryptFlag);
                    fld.setVariantType(variantType);
                    fld.setLength(fldLength);
                    // getFieldProperties runs one more query for each field, so a form with N
                    // fields costs N property queries on top of the field listing.
                    fld.setProperties(getFieldProperties(fldKey));
                    formDetails.addFormField(fld);
                }

                // The inner catch wraps field-loading failures. The outer catch then wraps them a
                // second time, so the final exception's cause is another
                // GenericProvisioningConfigException.
                return formDetails;

            } catch (Exception e) {
                Serializable[] params = { METHOD_NAME, e.getMessage() };
                String errorMsg = LRB.DEFAULT.getString("IAM-4067027", params);
                throw new GenericProvisioningConfigException("IAM-4067027", errorMsg, params, e);
            }

        } catch (Exception e) {

            Serializable[] params = { METHOD_NAME, e.getMessage() };
            String errorMsg = LRB.DEFAULT.getString("IAM-4067027", params);
            throw new GenericProvisioningConfigException("IAM-4067027", errorMsg, params, e);
        } finally {
            // Runs on every exit, including the early null return and both exception paths, so the
            // caller's session is always handed back to endLegacyAuth.
            endLegacyAuth(oimClient, loggedInUser);
        }

    }// End getParentFormInfo()

    /**
     * @param parentKey
     *            is the key for the parent form
     * @return Child table information for the metadata from the parent form
     */
    public static ArrayList<FormInfo> getChildFormInfo(long parentKey) throws GenericProvisioningConfigException {

        // Builds one FormInfo per child table of the parent's active version. Each entry is filled
        // with its fields and their properties.
        final String METHOD_NAME = "getChildFormInfo";

        OIMInternalClient oimClient = null;
        String loggedInUser = ContextManager.getOIMUser();

        try {
            // Same admin bracket as getParentFormInfo. The finally below restores the user
            // captured just before this call.
            oimClient = beginLegacyAuth();

            // get form service details
            tcFormDefinitionOperationsIntf formDef = oimClient
                    .getService(tcFormDefinitionOperationsIntf.class);
            tcFormInstanceOperationsIntf formInstDef = oimClient
                    .getService(tcFormInstanceOperationsIntf.class);

            tcResultSet rs;

            // child forms are read for the parent's active version
            int parentActiveVersion = formInstDef.getActiveVersion(parentKey);

            ArrayList<FormInfo> childList = new ArrayList<FormInfo>();

            // Each row of the result describes one child table: its key and version come as
            // strings, together with its table name and description.
            rs = formInstDef.getChildFormDefinition(parentKey, parentActiveVersion);

            for (int i = 0; i < rs.getRowCount(); i++) {
                rs.goToRow(i);
                // The child key arrives as a String and is converted with new Long. A non-numeric
                // value raises NumberFormatException, which the catch wraps like any other
                // failure.
                String childKey = rs.getStringValue("Structure Utility.Child Tables.Child Key");
                String childVer = rs.getStringValue("Structure Utility.Child Tables.Child Version");
                String childName = rs.getStringValue("Structure Utility.Table Name");
                String childDescription = rs.getStringValue("Structure Utility.Description");

                // The active-version argument is left null. The version stored is the child
                // version recorded in the parent's definition.
                FormInfo childformDetails = new FormInfo(childName, childDescription, childVer, null);
                childformDetails.setFormKey(new Long(childKey));
                childformDetails.setChild(true);

                long childKeyLong = new Long(childKey);
                // Field metadata is read for the child's own active version, which is looked up
                // separately from the childVer stored above.
                tcResultSet childRs = formDef.getFormFields(childKeyLong, formInstDef.getActiveVersion(childKeyLong));
                for (int j = 0; j < childRs.getRowCount(); j++) {

                    childRs.goToRow(j);
                    String fldName = childRs.getStringValue("Structure Utility.Additional Columns.Name");
                    long fldKey = childRs.getLongValue("Structure Utility.Additional Columns.Key");
                    String fldLabel = childRs.getStringValue("Structure Utility.Additional Columns.Field Label");
                    String fldType = childRs.getStringValue("Structure Utility.Additional Columns.Field Type");
                    String fldDefaultVal = childRs.getStringValue("Structure Utility.Additional Columns.Default Value");
                    String fldEncryptVal = childRs.getStringValue("Structure Utility.Additional Columns.Encrypted");
                    String variantType = childRs.getStringValue("Structure Utility.Additional Columns.Variant Type");
                    long fldLength = childRs.getLongValue("Structure Utility.Additional Columns.Length");

                    boolean encryptFlag = false;
                    if (fldEncryptVal != null) {
                        // Child fields count as encrypted when the trimmed value equals "true",
                        // ignoring case, so "TRUE" and " true " both set the flag.
                        if (fldEncryptVal.trim().equalsIgnoreCase("true")) {
                            encryptFlag = true;
                        }
                    }

                    FormField fld = new FormField(fldName, fldKey, fldLabel, fldType, fldDefaultVal, encryptFlag);
                    fld.setVariantType(variantType);
                    fld.setLength(fldLength);
                    fld.setProperties(getFieldProperties(fldKey));
                    childformDetails.addFormField(fld);
                }
                childList.add(childformDetails);
            }

            // An empty list, never null, comes back when the parent version has no child tables.
            return childList;

        } catch (Exception e) {

            // Every failure, including NumberFormatException from a bad child key, is reported
            // under the same IAM-4067027 code with the method name and the cause's message.
            Serializable[] params = { METHOD_NAME, e.getMessage() };
            String errorMsg = LRB.DEFAULT.getString("IAM-4067027", params);
            throw new GenericProvisioningConfigException("IAM-4067027", errorMsg, params, e);

        } finally {
            endLegacyAuth(oimClient, loggedInUser);
        }

    }// End getChildFormInfo()

    /**
     * @param childFormKey
     *            key of the child form
     * @param childFormVersion
     *            version of the child form
     * @return requested form metadata
     */
    public static FormInfo getChildFormInfo(long childFormKey, int childFormVersion)
            throws GenericProvisioningConfigException {

        // Reads one child form's metadata for an explicit version, not the active one.
        FormInfo childFormInfo = null;
        final String METHOD_NAME = "getChildFormInfo";

        OIMInternalClient oimClient = null;

        // The named query takes two binds in order: the form key as a long, then the version as an
        // int.
        String sqlQuery = ApplicationInstanceEngine.getFeatureEngine().getQuery("FIND_CHILDFORMINFO");
        String loggedInUser = ContextManager.getOIMUser();

        try {
            oimClient = beginLegacyAuth();
            // get form service details
            tcFormDefinitionOperationsIntf formDef = oimClient
                    .getService(tcFormDefinitionOperationsIntf.class);

            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(getDatabase(), sqlQuery);

            psUtil.setLong(1, childFormKey);
            psUtil.setInt(2, childFormVersion);

            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();

            // The same parameter array, holding the location, key and version, feeds both the
            // warning and the error message.
            Serializable[] params = { CLASS_NAME + "/" + METHOD_NAME, childFormKey, childFormVersion };

            // No row is logged as a warning and returns null. It is not an exception.
            if (ds.getRowCount() == 0) {
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                        "IAM-40700031", params);
                return null;
            }
            // Unlike the parent lookup, there is no default-row fallback: any duplicate is an
            // error. The exception thrown here is caught by this method's own catch and rewrapped
            // under IAM-40700033.
            if (ds.getRowCount() > 1) {
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                        "IAM-40700032", params);
                String errorMessage = LRB.DEFAULT.getString("IAM-40700032", params);

                throw new GenericProvisioningConfigException("IAM-40700032",
                        errorMessage, params);
            } else {
                ds.goToRow(0);
            }

            long sdkKey = ds.getLong("sdk_key");
            String sdkName = ds.getString("sdk_name");
            int sdkActiveVersion = ds.getInt("sdk_active_version");
            String sdlLabel = ds.getString("sdl_label");

            childFormInfo = new FormInfo(sdkName,
                    ds.getString("sdk_form_description"),
                    ds.getString("sdk_latest_version"),
                    ds.getString("sdk_active_version"));

            childFormInfo.setFormKey(sdkKey);
            childFormInfo.setChild(false);

            // Fields come from the version the caller passed, even though the row also supplies an
            // active version.
            tcResultSet childRs = formDef.getFormFields(childFormKey, childFormVersion);

            for (int j = 0; j < childRs.getRowCount(); j++) {

                childRs.goToRow(j);
                String fldName = childRs.getStringValue("Structure Utility.Additional Columns.Name");
                long fldKey = childRs.getLongValue("Structure Utility.Additional Columns.Key");
                String fldLabel = childRs.getStringValue("Structure Utility.Additional Columns.Field Label");
                String fldType = childRs.getStringValue("Structure Utility.Additional Columns.Field Type");
                String fldDefaultVal = childRs.getStringValue("Structure Utility.Additional Columns.Default Value");

                String fldEncryptVal = childRs.getStringValue("Structure Utility.Additional Columns.Encrypted");
                String variantType = childRs.getStringValue("Structure Utility.Additional Columns.Variant Type");
                long fldLength = childRs.getLongValue("Structure Utility.Additional Columns.Length");

                boolean encryptFlag = false;
                if (fldEncryptVal != null) {
                    if (fldEncryptVal.trim().equalsIgnoreCase("true")) {
                        encryptFlag = true;
                    }
                }
                FormField fld = new FormField(fldName, fldKey, fldLabel, fldType, fldDefaultVal, encryptFlag);
                fld.setVariantType(variantType);
                fld.setLength(fldLength);
                fld.setProperties(getFieldProperties(fldKey));
                childFormInfo.addFormField(fld);
            }
            return childFormInfo;

        } catch (Exception e) {
            // The wrapper message carries the location, key, version and cause message. Config
            // exceptions raised inside the try end up as its cause.
            Serializable[] param = { CLASS_NAME + "/" + METHOD_NAME, childFormKey, childFormVersion, e.getMessage() };

            String errorMsg = LRB.DEFAULT.getString("IAM-40700033", param);
            throw new GenericProvisioningConfigException("IAM-40700033", errorMsg,
                    param, e);

        } finally {
            endLegacyAuth(oimClient, loggedInUser);
        }

    }

    /**
     * @param crit
     *            passed search criteria
     * @param fldMap
     *            mapping between UI field names and database column names
     * @return actual SQL search clause
     */
    public static String buildSearchWhereClause(SearchCriteria crit, HashMap fldMap, List<String> pstmtArgs) {

        // Each subtree collects its bind values in its own list. The values are then appended left
        // subtree first, so pstmtArgs matches the order of "?" markers in the returned "first AND
        // second" text. Example: (name CONTAINS "ab") AND (appInstanceKey EQUAL "5"), with fldMap
        // mapping name to N and appInstanceKey to A, returns "(UPPER(N) LIKE UPPER(?)) AND (A =
        // ?)" and appends ["%ab%", "5"].
        List<String> pstmtArgs1 = new ArrayList<String>();
        List<String> pstmtArgs2 = new ArrayList<String>();

        Object firstArg = crit.getFirstArgument();
        Object secondArg = crit.getSecondArgument();
        SearchCriteria.Operator op = crit.getOperator();

        // an "AND" or "OR" operator should be used to concatenate the criteria or single criteria otherwise
        if (((op == SearchCriteria.Operator.AND) || (op == SearchCriteria.Operator.OR))
                && ((!(firstArg instanceof SearchCriteria)) || (!(secondArg instanceof SearchCriteria)))) {
            // Validation failures are unchecked RuntimeExceptions carrying the IAM-40700013
            // message, not checked provisioning exceptions.
            throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700013"));
        }

        // In-valid use of "equal" or "notequal" operator if one of the operand is search criteria
        if (((op == SearchCriteria.Operator.EQUAL) || (op == SearchCriteria.Operator.NOT_EQUAL)
                || (op == SearchCriteria.Operator.BEGINS_WITH) || (op == SearchCriteria.Operator.ENDS_WITH)
                || (op == SearchCriteria.Operator.CONTAINS)) && ((firstArg instanceof SearchCriteria))) {
            throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700013"));
        }

        String first = null;
        String second = null;

        // Recursion walks the tree depth first. Only leaves, whose first argument is a String
        // attribute name, produce SQL text.
        if (firstArg instanceof SearchCriteria) {
            first = buildSearchWhereClause((SearchCriteria) firstArg, fldMap, pstmtArgs1);
            if (pstmtArgs1.size() > 0) {
                pstmtArgs.addAll(pstmtArgs1);
            }
        }
        if (secondArg instanceof SearchCriteria) {
            second = buildSearchWhereClause((SearchCriteria) secondArg, fldMap, pstmtArgs2);
            if (pstmtArgs2.size() > 0) {
                pstmtArgs.addAll(pstmtArgs2);
            }
            // A leaf with a null or blank value yields "", and that side is dropped instead of
            // producing a dangling connector. Example: first "(A = ?)" and second "" returns "(A =
            // ?)" alone. When both sides are "", the first branch returns "".
            if (crit.getOperator() == SearchCriteria.Operator.AND) {
                if (first != null && "".equals(second)) {
                    return first;
                } else if (("".equals(first)) && second != null) {
                    return second;
                } else {
                    return first + " AND " + second;
                }
            } else if (crit.getOperator() == SearchCriteria.Operator.OR) {
                if (first != null && "".equals(second)) {
                    return first;
                } else if (("".equals(first)) && second != null) {
                    return second;
                } else {
                    return first + " OR " + second;
                }
            }
        } else if (firstArg instanceof String) {
            // A leaf must compare an attribute name with a plain value. A nested criteria as its
            // value is rejected.
            if (secondArg instanceof SearchCriteria) {
                throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700013"));
            } else {
                // first is always null at this point, so getWhereClause starts a fresh clause. The
                // leaf's own operator passed as the conjunction never causes any appending.
                return getWhereClause(first, (String) firstArg, secondArg, op, crit.getOperator(), fldMap, pstmtArgs);
            }
        }
        // Reached with null when the first argument is neither a criteria nor a String. It is also
        // reached when two nested criteria are joined by an operator other than AND or OR, and
        // then the left subtree's text is returned.
        return first;
    }// End buildSearchWhereClause()

    /**
     * Return where clause based on passed input params
     * 
     * @param whereClause
     *            where clause build till now
     * @param key
     *            field name
     * @param val
     *            value for the key
     * @param op
     *            seach oprator
     * @param conjunctionOp
     *            AND/OR search operator
     * @param fldMap
     *            mapping between UI field names and database column names
     * @return updated where clause based on input params
     */
    private static String getWhereClause(String whereClause, String key, Object val, SearchCriteria.Operator op,
            SearchCriteria.Operator conjunctionOp, HashMap<String, String> fldMap, List<String> pstmtArgs)
            throws RuntimeException {

        // A null or whitespace-only value returns "" instead of the incoming whereClause. The
        // parent conjunction then drops this side.
        String newClause = "";
        if (isNullOrEmpty(val)) {
            return newClause;
        }

        // map the UI field names to the database column names
        String inpKey = key;
        // With a field map, every UI name must be mapped or an exception naming the input is
        // thrown. Without a map, the key is written into the SQL text exactly as given.
        if (fldMap != null) {
            key = fldMap.get(key);
            if (key == null) {
                throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700014", inpKey));
            }
        }
        // handle the contains operator and convert the input into search pattern
        if (op == SearchCriteria.Operator.CONTAINS) {
            val = "*" + val + "*";
        } else if (op == SearchCriteria.Operator.BEGINS_WITH) {
            val = val + "*";
        } else if (op == SearchCriteria.Operator.ENDS_WITH) {
            val = "*" + val;
        }

        // convert the input into database search pattern
        if (val instanceof String) {
            val = ((String) val).replace('*', '%');
        }

        switch (op) {
        case EQUAL:
        case BEGINS_WITH:
        case ENDS_WITH:
        case CONTAINS:

            // This is the exact-match path. A Long is always inlined through toSqlLiteral, even
            // when a bind list is supplied. A key-field String without "%" is bound when a list
            // exists and inlined as a quoted literal otherwise.
            if ((val instanceof Long)
                    || (keyFieldSet.contains(inpKey) && (val instanceof String) && ((String) val).indexOf('%') == -1)) {
                if (val instanceof String && pstmtArgs != null) {
                    pstmtArgs.add(val.toString());
                    newClause = "(" + key + " = ?)";
                } else {
                    newClause = "(" + key + " = " + toSqlLiteral(val) + ")";
                }
            } else if (val instanceof String) {
                // Other String values are compared ignoring case by wrapping both sides in UPPER.
                // They are bound with "?" when a list exists and inlined otherwise. Example:
                // BEGINS_WITH "ab" becomes "ab%", giving "(UPPER(col) LIKE UPPER(?))" with "ab%"
                // bound.
                String param = (pstmtArgs == null) ? toSqlLiteral(val) : "?";
                if (pstmtArgs != null) {
                    pstmtArgs.add(val.toString());
                }
                if (((String) val).indexOf('%') >= 0) {
                    newClause = "(UPPER(" + key + ") LIKE UPPER(" + param + "))";
                } else {
                    newClause = "(UPPER(" + key + ") = UPPER(" + param + "))";
                }
            }
            break;
        // NOT_EQUAL always binds, so it expects a String value and a non-null pstmtArgs. NVL turns
        // a null column into ' ', so rows with no value still satisfy != or NOT LIKE instead of
        // dropping out as unknown.
        case NOT_EQUAL:
            if (((String) val).indexOf('%') >= 0) {

                pstmtArgs.add(val.toString());
                newClause = "(NVL(UPPER(" + key + "), ' ') NOT LIKE UPPER(?))";
            } else {
                pstmtArgs.add(val.toString());
                newClause = "(NVL (UPPER(" + key + "), ' ') != UPPER(?))";
            }
            break;
        // Every other operator, such as IN, NOT_IN, or AND and OR reaching a leaf, is rejected
        // with the operator named in the message.
        default:
            throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700012", op));
        }

        // When whereClause is empty the new clause stands alone. Otherwise it is appended with the
        // conjunction, and any conjunction other than AND or OR leaves whereClause unchanged.
        if (whereClause == null || whereClause.trim().equals("")) {
            whereClause = newClause;
        } else {
            if (conjunctionOp == SearchCriteria.Operator.AND) {
                whereClause += " AND " + newClause;
            } else if (conjunctionOp == SearchCriteria.Operator.OR) {
                whereClause += " OR " + newClause;
            }
        }
        return whereClause;
    }// End getWhereClause()

    /**
     * Only null and whitespace-only Strings count as empty. Any other object, such as 0L or an
     * empty collection, is treated as a real value.
     */
    public static boolean isNullOrEmpty(Object val) {
        if (val == null) {
            return true;
        }

        if ((val instanceof String) && ("".equals(((String) val).trim()))) {
            return true;
        }

        return false;
    }

    /**
     * Maps each property name of one form field to its value. A field with no rows gives an empty
     * map. If a name repeats, the last row wins. Exceptions propagate raw, so the form readers
     * wrap them in their own catch blocks.
     */
    private static HashMap<String, Object> getFieldProperties(long fldKey) throws Exception {
        String sqlQuery = ApplicationInstanceEngine.getFeatureEngine().getQuery("FIND_FORMFIELDPARAMS");

        PreparedStatementUtil psUtil = new PreparedStatementUtil();
        psUtil.setStatement(getDatabase(), sqlQuery);
        psUtil.setLong(1, fldKey);
        psUtil.execute();
        tcDataSet ds = psUtil.getDataSet();
        HashMap<String, Object> props = new HashMap<String, Object>();
        for (int i = 0; i < ds.getRowCount(); i++) {
            ds.goToRow(i);
            String propName = ds.getString("sdp_property_name");
            String propVal = ds.getString("sdp_property_value");
            props.put(propName, propVal);

        }
        return props;
    }

    /**
     * Runs without a field map and without a bind list, so attribute names go into the SQL
     * unchanged and leaf values are inlined as escaped literals through toSqlLiteral.
     */
    public static String buildSearchWhereClause(SearchCriteria crit) {
        return buildSearchWhereClause(crit, null, null);
    }// End buildSearchWhereClause()

    /**
     * Return where clause based on passed input params
     * 
     * @param whereClause
     *            where clause build till now
     * @param key
     *            field name
     * @param val
     *            value for the key
     * @param op
     *            seach oprator
     * @param conjunctionOp
     *            AND/OR search operator
     * @return updated where clause based on input params
     */
    private static String getWhereClause(String whereClause, String key, Object val, SearchCriteria.Operator op,
            SearchCriteria.Operator conjunctionOp) throws RuntimeException {

        // This variant has no field map and no bind list. Values are always inlined, and
        // comparisons keep the column's case, unlike the UPPER form above.
        String newClause = "";

        // convert the input into database search pattern
        if (val instanceof String) {
            val = ((String) val).replace('*', '%');
        }

        switch (op) {
        case EQUAL:
            // A Long, or a wildcard-free key-field String, gets a plain equality. Other Strings
            // use LIKE only when they contain "%". Example: EQUAL "ab*" becomes "(key LIKE
            // 'ab%')".
            if ((val instanceof Long)
                    || (keyFieldSet.contains(key) && (val instanceof String) && ((String) val).indexOf('%') == -1)) {
                newClause = "(" + key + " = " + toSqlLiteral(val) + ")";
            } else if (val instanceof String) {
                if (((String) val).indexOf('%') >= 0) {
                    newClause = "(" + key + " LIKE " + toSqlLiteral(val) + ")";
                } else {
                    newClause = "(" + key + " = " + toSqlLiteral(val) + ")";
                }
            }
            break;
        case NOT_EQUAL:
            // This branch casts the value to String, so NOT_EQUAL here expects a String value.
            if (((String) val).indexOf('%') >= 0) {
                newClause = "(" + key + " NOT LIKE " + toSqlLiteral(val) + ")";
            } else {
                newClause = "(" + key + " != " + toSqlLiteral(val) + ")";
            }
            break;
        default:
            break;
        }

        if (whereClause == null || whereClause.trim().equals("")) {
            whereClause = newClause;
        } else {
            if (conjunctionOp == SearchCriteria.Operator.AND) {
                whereClause += " AND " + newClause;
            } else if (conjunctionOp == SearchCriteria.Operator.OR) {
                whereClause += " OR " + newClause;
            }
        }
        return whereClause;
    }// End getWhereClause()

    /**
     * Every query in this class runs through this XLDatabase singleton.
     */
    private static tcDataBase getDatabase() {
        return XLDatabase.getInstance();
    }

    /**
     * Builds inline SQL literals. null gives the keyword NULL and any Number is written unquoted.
     * Everything else is quoted after doubling single quotes, so O'Brien becomes 'O''Brien', and a
     * Date is quoted as its toString text.
     */
    private static String toSqlLiteral(Object val) {
        if (val == null) {
            return "NULL";
        }
        if (val instanceof Number) {
            return val.toString();
        }
        return "'" + val.toString().replace("'", "''") + "'";
    }

    /**
     * Checks a type-level action on application instances. This variant goes through the private
     * three-argument hasAccess, which has no event-handler bypass, unlike the four-argument public
     * hasAccess used by the targeted variants.
     */
    public static boolean hasAccessForAppInstance(String loggedinUsrKey, PolicyConstants.Actions action)
            throws AccessDeniedException {

        final String METHOD_NAME = "hasAccessForAppInstance()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + " action: " + action);

        boolean hasAccess = false;
        PolicyConstants.Resources resourceType = PolicyConstants.Resources.APPLICATION_INSTANCE;

        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        hasAccess = CommonUtil.hasAccess(loggedinUsrKey, resourceType, action);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "hasAccess: " + hasAccess);
        oracle.iam.provisioning.spi.__.LOGGER.exiting(CLASS_NAME, METHOD_NAME);

        return hasAccess;
    }

    /**
     * Checks an action on one application instance through the public four-argument hasAccess.
     * That method returns true at once when APIUtils marks the caller as an event-handler call.
     */
    public static boolean hasAccessForAppInstance(String loggedinUsrKey, PolicyConstants.Actions action,
            String targetEntityId) throws AccessDeniedException {

        final String METHOD_NAME = "hasAccessForAppInstance()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + " action: " + action + " targetEntityId: " + targetEntityId);

        boolean hasAccess = false;
        PolicyConstants.Resources resourceType = PolicyConstants.Resources.APPLICATION_INSTANCE;

        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        hasAccess = CommonUtil.hasAccess(loggedinUsrKey, resourceType, action, targetEntityId);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "hasAccess: " + hasAccess);
        oracle.iam.provisioning.spi.__.LOGGER.exiting(CLASS_NAME, METHOD_NAME);

        return hasAccess;
    }

    /**
     * Same targeted check as the other wrappers, with the resource type fixed to ROLE.
     */
    public static boolean hasAccessForRole(String loggedinUsrKey, PolicyConstants.Actions action,
            String targetEntityId) throws AccessDeniedException {

        final String METHOD_NAME = "hasAccessForRole()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + " action: " + action + " targetEntityId: " + targetEntityId);

        boolean hasAccess = false;
        PolicyConstants.Resources resourceType = PolicyConstants.Resources.ROLE;

        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        hasAccess = CommonUtil.hasAccess(loggedinUsrKey, resourceType, action, targetEntityId);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "hasAccess: " + hasAccess);
        oracle.iam.provisioning.spi.__.LOGGER.exiting(CLASS_NAME, METHOD_NAME);

        return hasAccess;
    }

    /**
     * Type-level entitlement check. Like the application-instance variant, it has no event-handler
     * bypass.
     */
    public static boolean hasAccessForEntitlement(String loggedinUsrKey, PolicyConstants.Actions action)
            throws AccessDeniedException {

        final String METHOD_NAME = "hasAccessForAppInstance()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + " action: " + action);

        boolean hasAccess = false;
        PolicyConstants.Resources resourceType = PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT;

        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        hasAccess = CommonUtil.hasAccess(loggedinUsrKey, resourceType, action);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "hasAccess: " + hasAccess);
        oracle.iam.provisioning.spi.__.LOGGER.exiting(CLASS_NAME, METHOD_NAME);

        return hasAccess;
    }

    /**
     * Targeted entitlement check through the public four-argument hasAccess.
     */
    public static boolean hasAccessForEntitlement(String loggedinUsrKey, PolicyConstants.Actions action,
            String targetEntityId) throws AccessDeniedException {

        final String METHOD_NAME = "hasAccessForAppInstance()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + " action: " + action);

        boolean hasAccess = false;
        PolicyConstants.Resources resourceType = PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT;

        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        hasAccess = CommonUtil.hasAccess(loggedinUsrKey, resourceType, action, targetEntityId);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "hasAccess: " + hasAccess);
        oracle.iam.provisioning.spi.__.LOGGER.exiting(CLASS_NAME, METHOD_NAME);

        return hasAccess;
    }

    /**
     * Relationship check between a user beneficiary and one application instance. The beneficiary
     * type is always USER.
     */
    public static boolean hasAccessRelationshipForAppInstance(String loggedinUsrKey, String beneficiaryId,
            String targetEntityId, PolicyConstants.Actions action) throws AccessDeniedException {
        boolean hasAccess = false;

        PolicyConstants.Resources targetEntityType = PolicyConstants.Resources.APPLICATION_INSTANCE;
        PolicyConstants.Resources beneficiaryType = PolicyConstants.Resources.USER;

        hasAccess = CommonUtil.hasAccessRelationship(loggedinUsrKey, beneficiaryType, beneficiaryId, targetEntityType,
                targetEntityId, action);
        return hasAccess;
    }

    /**
     * Same relationship check with the target type fixed to IT_RESOURCE_ENTITLEMENT.
     */
    public static boolean hasAccessRelationshipForEntitlement(String loggedinUsrKey, String beneficiaryId,
            String targetEntityId, PolicyConstants.Actions action) throws AccessDeniedException {
        boolean hasAccess = false;

        PolicyConstants.Resources targetEntityType = PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT;
        PolicyConstants.Resources beneficiaryType = PolicyConstants.Resources.USER;

        hasAccess = CommonUtil.hasAccessRelationship(loggedinUsrKey, beneficiaryType, beneficiaryId, targetEntityType,
                targetEntityId, action);
        return hasAccess;
    }

    private static boolean hasAccessRelationship(String loggedinUsrKey, PolicyConstants.Resources beneficiaryType,
            String beneficiaryId, PolicyConstants.Resources targetEntityType, String targetEntityId,
            PolicyConstants.Actions action) throws AccessDeniedException {

        final String METHOD_NAME = "hasAccessRelationship()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + " beneficiaryType: " + beneficiaryType + "  targetEntityType: " + targetEntityType
                + " targetEntityId: " + targetEntityId + " action: " + action);

        // Event-handler calls flagged by APIUtils are granted before the authorization service is
        // contacted at all.
        if (APIUtils.skipAuthZForEventHandlerCalls(loggedinUsrKey)) {
            return true;
        }

        boolean hasAccess = false;
        AuthorizationService authorizationService = Platform.getService(AuthorizationService.class);
        try {

            AuthorizationResult accessResults = authorizationService.hasAccessRelationship(loggedinUsrKey,
                    beneficiaryType, beneficiaryId, targetEntityType, targetEntityId, action);

            // hasDirectAccessBasedOnAuthZResult turns the raw result into a boolean. The
            // beneficiary and target ids are passed on only to choose which log message a denial
            // writes.
            hasAccess = hasDirectAccessBasedOnAuthZResult(loggedinUsrKey, targetEntityType, action, accessResults,
                    beneficiaryType, beneficiaryId, targetEntityId);

        } catch (AccessDeniedException e) {
            Serializable[] params = { loggedinUsrKey, targetEntityType, action.getId(), e.getMessage() };
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "IAM-4067007", params);
            // An AccessDeniedException raised by the service is logged with its context and
            // rethrown unchanged. A plain denial comes back as false instead.
            throw e;
        }

        return hasAccess;
    }

    /**
     * Type-level check with no target or beneficiary, so any denial logs the three-parameter
     * messages in hasDirectAccessBasedOnAuthZResult.
     */
    private static boolean hasAccess(String loggedinUsrKey, PolicyConstants.Resources resourceType,
            PolicyConstants.Actions action) throws AccessDeniedException {

        final String METHOD_NAME = "hasAccess()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + "  resourceType: " + resourceType + " action: " + action);

        boolean hasAccess = false;
        AuthorizationService authorizationService = Platform.getService(AuthorizationService.class);
        try {
            AuthorizationResult accessResults = authorizationService.hasAccess(loggedinUsrKey, resourceType, action);

            hasAccess = hasDirectAccessBasedOnAuthZResult(loggedinUsrKey, resourceType, action, accessResults, null,
                    null, null);

        } catch (AccessDeniedException e) {
            Serializable[] params = { loggedinUsrKey, action.getId(), resourceType, e.getMessage() };
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "IAM-4067007", params);
            throw e;
        }

        return hasAccess;
    }

    /**
     * Picks the key column by resource type: APP_INSTANCE_KEY or ENT_LIST_KEY. Any other type
     * leaves the column name empty. A null list returns "" without calling APIUtils.
     */
    private static String getInClauseFromEntityKeys(List<String> entityKeyList,
            PolicyConstants.Resources resourceType) {
        String inClause = "";
        if (entityKeyList == null) {
            return inClause;
        }
        String[] data = entityKeyList.toArray(new String[0]);
        String querySubject = "";
        if (resourceType.equals(PolicyConstants.Resources.APPLICATION_INSTANCE)) {
            querySubject = "APP_INSTANCE_KEY";
        } else if (resourceType.equals(PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT)) {
            querySubject = "ENT_LIST_KEY";
        }
        inClause = APIUtils.getInClauseFromStringArray(data, querySubject);
        return inClause;
    }

    /**
     * Throws AccessDeniedException if the search is not allowed or needs approval; otherwise puts the organization
     * scope filter, if any, into the config params.
     * 
     * @param loggedinUsrKey
     * @param accessResults
     * @param resourceType
     * @param action
     * @param configParams
     * @throws AccessDeniedException
     * @throws Exception
     */
    private static void populateSecurityFilterInConfigParam(String loggedinUsrKey, AuthorizationResult accessResults,
            PolicyConstants.Resources resourceType, PolicyConstants.Actions action,
            HashMap<String, Object> configParams) throws AccessDeniedException, Exception {

        // Checks run in order. A disallowed result throws IAM-4067025, a required approval throws
        // IAM-4067024, and only then is an organization-scope filter stored. An allowed result
        // without obligations leaves configParams untouched.
        final String METHOD_NAME = "populateSecurityFilterInConfigParam()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, " resourceType: "
                + resourceType.getId());

        SearchAuthorizationUtil searchAuthorizationUtil = null;
        // if operationNotAllowed then
        // throw exception

        if (!accessResults.isAllowed()) {
            Serializable[] accessDeniedExceptionParam = { CLASS_NAME + "/" + METHOD_NAME, loggedinUsrKey,
                    action.getId(), resourceType.getId() };
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "IAM-4067025", accessDeniedExceptionParam);
            String errorMessage = LRB.DEFAULT.getString("IAM-4067025",
                    accessDeniedExceptionParam);
            throw new AccessDeniedException("IAM-4067025", errorMessage,
                    accessDeniedExceptionParam, null);
        }

        if (accessResults.hasObligations()) {

            // The obligation map is read once to test for presence and again to fetch the value,
            // with the same id both times.
            if (accessResults.getObligation(PolicyConstants.Obligations.APPROVAL_REQUIRED.getId()) != null) {
                ApprovalObligation approvalObligation = (ApprovalObligation) accessResults
                        .getObligation(PolicyConstants.Obligations.APPROVAL_REQUIRED.getId());

                if (approvalObligation != null && approvalObligation.approvalRequired()) {
                    /** throw new exception here with operation name in formatted message. */

                    Serializable[] accessDeniedExceptionParam = { CLASS_NAME + "/" + METHOD_NAME, loggedinUsrKey,
                            action.getId(), resourceType.getId(), approvalObligation.getName() };
                    oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                            "IAM-4067024", accessDeniedExceptionParam);
                    String errorMessage = LRB.DEFAULT.getString("IAM-4067024",
                            accessDeniedExceptionParam);
                    throw new AccessDeniedException("IAM-4067024", errorMessage,
                            accessDeniedExceptionParam, null);
                }

            }

            if (accessResults.getObligation(PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId()) != null) {
                OrganizationScopeObligation organizationScopeObligation = (OrganizationScopeObligation) accessResults
                        .getObligation(PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId());
                if (organizationScopeObligation != null) {

                    // Organizations with and without hierarchy are kept apart, so the
                    // SearchAuthorizationUtil can apply each set with its own hierarchy handling.
                    Set<String> orgNoHieararchy = organizationScopeObligation.getOrganizationsWithOutHierarchy();
                    Set<String> orgsWithHierarchy = organizationScopeObligation.getOrganizationsWithHierarchy();
                    searchAuthorizationUtil = new SearchAuthorizationUtil(orgNoHieararchy, orgsWithHierarchy,
                            resourceType);

                    // The filter is stored under "ORGSCOPEFILTER". checkAuthorization removes that
                    // key at the start of each check, so a filter from an earlier call does not
                    // linger.
                    configParams.put("ORGSCOPEFILTER", searchAuthorizationUtil);
                }
            }
        }
    }

    /**
     * Returns the raw service result without the event-handler bypass and without reading it.
     * populateSecurityFilterInConfigParam does the reading.
     */
    private static AuthorizationResult getAuthorizationResult(String loggedinUsrKey,
            PolicyConstants.Resources resourceType, PolicyConstants.Actions action) throws AccessDeniedException {

        final String METHOD_NAME = "getAuthorizationResultForSearch()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + "  resourceType: " + resourceType.getId() + " action: " + action);

        AuthorizationResult authorizationResult = null;
        AuthorizationService authorizationService = Platform.getService(AuthorizationService.class);
        authorizationResult = authorizationService.hasAccess(loggedinUsrKey, resourceType, action);

        return authorizationResult;
    }

    /**
     * 
     * @param loggedinUsrKey
     * @param resourceType
     * @param entityId
     * @param operationContext
     * @throws AccessDeniedException
     */
    public static void getAuthorizationResultInOperationContext(final String loggedinUsrKey,
            final PolicyConstants.Resources resourceType, final String entityId, OperationContext operationContext)
            throws AccessDeniedException {

        // Checks view/search access to one entity and throws IAM-4067031 on denial. It returns
        // nothing on success. Only isAllowed is tested, so approval or scope obligations on this
        // result are not enforced here.
        final String METHOD_NAME = "getAuthorizationResultInOperationContext()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + "  resourceType: " + resourceType.getId());

        AuthorizationResult authorizationResult;
        AuthorizationService authorizationService = Platform.getService(AuthorizationService.class);

        // The default action is the application-instance view/search. Entitlements switch to the
        // entitlement view/search action. Any other type keeps the application-instance action.
        PolicyConstants.Actions action = PolicyConstants.ApplicationInstanceActions.VIEW_SEARCH;
        if (PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT.equals(resourceType)) {
            action = PolicyConstants.EntitlementActions.VIEW_SEARCH;
        }

        // With an operation context, the context is sent in place of the action, so the action
        // chosen above is used only when no context is given.
        if (operationContext == null) {
            authorizationResult = authorizationService.hasAccess(loggedinUsrKey, resourceType, entityId, action);
        } else {
            authorizationResult = authorizationService
                    .hasAccess(loggedinUsrKey, resourceType, entityId, operationContext);
        }

        if (!authorizationResult.isAllowed()) {
            Serializable[] accessDeniedExceptionParam = { CLASS_NAME + "/" + METHOD_NAME, loggedinUsrKey,
                    resourceType.getId(), entityId };
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "IAM-4067031", accessDeniedExceptionParam);
            String errorMessage = LRB.DEFAULT.getString("IAM-4067031", accessDeniedExceptionParam);
            throw new AccessDeniedException("IAM-4067031", errorMessage, accessDeniedExceptionParam, null);
        }

    }

    /**
     * 
     * @param loggedinUsrKey
     * @param resourceType
     * @param action
     * @param configParams
     * @throws AccessDeniedException
     * @throws Exception
     */
    public static void checkAuthorization(final String loggedinUsrKey, final PolicyConstants.Resources resourceType,
            final PolicyConstants.Actions action, HashMap<String, Object> configParams)
            throws AccessDeniedException, Exception {

        // Decides between a per-entity check and a type-level search check, based on the keys
        // present in configParams.
        final String METHOD_NAME = "checkAuthorization";

        OperationContext operationContext = null;
        String entityId = null;

        // A filter left over from an earlier call is removed first, so only this call's obligation
        // can set it again.
        if (configParams != null && configParams.containsKey("ORGSCOPEFILTER")) {
            configParams.remove("ORGSCOPEFILTER");
        }

        // The entity key is read as toString of whatever object is stored. For example,
        // appInstanceKey 42L becomes "42". Keys for other resource types are ignored.
        if (resourceType.equals(PolicyConstants.Resources.APPLICATION_INSTANCE)) {
            if (configParams != null && configParams.containsKey("appInstanceKey")) {
                if (configParams.get("appInstanceKey") != null) {
                    entityId = configParams.get("appInstanceKey").toString();
                }
            }
        } else if (resourceType.equals(PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT)) {
            if (configParams != null && configParams.containsKey("entitlementKey")) {
                if (configParams.get("entitlementKey") != null) {
                    entityId = configParams.get("entitlementKey").toString();
                }
            }
        }

        // A value under OPERATIONCONTEXT is used only when it really is an OperationContext. Any
        // other object is ignored.
        if (configParams != null && configParams.containsKey("OPERATIONCONTEXT")) {
            if (configParams.get("OPERATIONCONTEXT") != null
                    && (configParams.get("OPERATIONCONTEXT") instanceof OperationContext)) {
                operationContext = (OperationContext) configParams.get("OPERATIONCONTEXT");
            }
        }

        // A key that is present but blank, such as "  ", is refused with IAM-4067032 before any
        // service call. A non-blank key gets the per-entity check.
        if (entityId != null) {
            if (entityId.trim().equals("")) {
                Serializable[] accessDeniedExceptionParam = { CLASS_NAME + "/" + METHOD_NAME, resourceType.getId(),
                        loggedinUsrKey, resourceType.getId(), entityId };
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                        "IAM-4067032", accessDeniedExceptionParam);
                String errorMessage = LRB.DEFAULT.getString("IAM-4067032", accessDeniedExceptionParam);
                throw new AccessDeniedException("IAM-4067032", errorMessage, accessDeniedExceptionParam, null);
            }
            getAuthorizationResultInOperationContext(loggedinUsrKey, resourceType, entityId, operationContext);
        }

        // The type-level check, which may store an organization-scope filter, runs only when there
        // is neither an entity key nor an operation context.
        if (entityId == null && operationContext == null) {
            AuthorizationResult authorizationResult = getAuthorizationResult(loggedinUsrKey, resourceType, action);
            populateSecurityFilterInConfigParam(loggedinUsrKey, authorizationResult, resourceType, action, configParams);
        }
    }

    /**
     * Public targeted check. Event-handler calls get the APIUtils bypass, and other calls are read
     * through hasDirectAccessBasedOnAuthZResult with the target id passed on for logging.
     */
    public static boolean hasAccess(String loggedinUsrKey, PolicyConstants.Resources resourceType,
            PolicyConstants.Actions action, String targetEntityId) throws AccessDeniedException {

        final String METHOD_NAME = "hasAccess()";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME, "loggedinUsrKey: "
                + loggedinUsrKey + "  resourceType: " + resourceType.getId() + " action: " + action
                + " targetEntityId: " + targetEntityId);

        if (APIUtils.skipAuthZForEventHandlerCalls(loggedinUsrKey)) {
            return true;
        }

        boolean hasAccess = false;
        AuthorizationService authorizationService = Platform.getService(AuthorizationService.class);
        try {
            AuthorizationResult accessResults = authorizationService.hasAccess(loggedinUsrKey, resourceType,
                    targetEntityId, action);

            hasAccess = hasDirectAccessBasedOnAuthZResult(loggedinUsrKey, resourceType, action, accessResults, null,
                    null, targetEntityId);

        } catch (AccessDeniedException e) {
            Serializable[] params = { CLASS_NAME + "/" + METHOD_NAME, loggedinUsrKey, action.getId(), resourceType,
                    targetEntityId, e.getMessage() };
            // Unlike the other checks, this entry is logged without class and method names. The
            // location travels in the first parameter instead.
            oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE, "IAM-4067014", params);

            throw e;
        }

        return hasAccess;
    }

    /**
     * Method checks if logged in user has administrator role. Throws exception.
     * 
     * @throws AccessDeniedException
     */
    public static void hasAccessByAdminRole() throws AccessDeniedException {
        // Passes only when the caller holds the role named "SYSTEM ADMINISTRATORS", checked with
        // isRoleGranted and its third argument set to true.
        final String METHOD_NAME = "hasAccessByAdminRole";
        boolean isAdminRoleGranted = false;
        String loggedinUsrName = ContextManager.getOIMUser();
        String loggedinUsrKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        // Any failure while looking up the role or the grant is logged only as a warning.
        // isAdminRoleGranted stays false, so the caller is then denied.
        try {
            RoleManager roleManager = Platform.getService(RoleManager.class);
            Set<String> returnAttrs = new HashSet<String>();
            returnAttrs.add(RoleManagerConstants.RoleAttributeName.KEY.getId());
            Role role = roleManager.getDetails(RoleManagerConstants.RoleAttributeName.NAME.getId(),
                    "SYSTEM ADMINISTRATORS", returnAttrs);
            // A missing role also leaves the flag false and ends in the same
            // AccessDeniedException.
            if (role != null) {
                String roleKey = role.getEntityId();
                isAdminRoleGranted = roleManager.isRoleGranted(roleKey, loggedinUsrKey, true);
            }
        } catch (Exception e) {
            oracle.iam.provisioning.spi.__.LOGGER.log(Level.WARNING, "Error while checking user's membership roles");
        }

        if (!isAdminRoleGranted) {
            String errorCode = "IAM-4062112";
            Serializable[] param = { loggedinUsrName };
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CommonUtil.class.getName(), METHOD_NAME, errorCode,
                    param);
            throw new AccessDeniedException(errorCode, LRB.DEFAULT.getString(errorCode, param), param, null);
        }
    }

    /**
     * Workflows count as enabled by default, so a configuration service error returns false,
     * meaning not disabled. Boolean.parseBoolean makes "TRUE" enabled, while "yes" or an empty
     * value count as disabled.
     */
    public static boolean isWorkflowsDisabled() {
        boolean workflowsEnabled = true;
        SystemConfigurationService scs = Platform.getService(SystemConfigurationService.class);
        try {
            SystemProperty prop = scs.getSystemProperty(SYS_PROP_WORKFLOWS_ENABLED);
            oracle.iam.provisioning.spi.__.LOGGER.log(Level.FINE, "OIM System property " + SYS_PROP_WORKFLOWS_ENABLED
                    + " is set to " + prop.getPtyValue());
            workflowsEnabled = Boolean.parseBoolean(prop.getPtyValue());
        } catch (SystemConfigurationServiceException e) {
            oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE, CLASS_NAME, e.getMessage());
        }

        return !workflowsEnabled;
    }

    /**
     * Reading order for an allowed result: workflow policies enabled grants, workflows disabled
     * grants, no obligations grants, and a required approval denies. Otherwise access is granted.
     * Each call reads both system properties before looking at obligations. Example: allowed,
     * policies off, workflows on, approval required, target "42" and no beneficiary logs
     * IAM-4067012 and returns false.
     */
    private static boolean hasDirectAccessBasedOnAuthZResult(String loggedinUsrKey,
            PolicyConstants.Resources resourceType, PolicyConstants.Actions action, AuthorizationResult accessResults,
            PolicyConstants.Resources beneficiaryType, String beneficiaryId, String targetEntityId) {

        final String METHOD_NAME = "hasDirectAccessBasedOnAuthZResult()";

        if (accessResults.isAllowed()) {

            if (isWorkflowPolicyEnabled()) {
                return true;
            }

            if (isWorkflowsDisabled()) {
                return true;
            }

            if (!accessResults.hasObligations()) {
                return true;
            }

            if (accessResults.getObligation(PolicyConstants.Obligations.APPROVAL_REQUIRED.getId()) != null) {
                ApprovalObligation approvalObligation = (ApprovalObligation) accessResults
                        .getObligation(PolicyConstants.Obligations.APPROVAL_REQUIRED.getId());

                if (approvalObligation != null && approvalObligation.approvalRequired()) {
                    // Which ids are null only picks the message text: type-level, targeted, or
                    // relationship. All three paths return false.
                    if (beneficiaryId == null && targetEntityId == null) {
                        Serializable[] params = { loggedinUsrKey, action.getId(), resourceType };
                        oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                                "IAM-4067008", params);
                    } else if (beneficiaryId == null && targetEntityId != null) {
                        Serializable[] params = { loggedinUsrKey, action.getId(), resourceType, targetEntityId };
                        oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE, "IAM-4067012",
                                params);
                    } else {
                        Serializable[] params = { loggedinUsrKey, action.getId(), resourceType, targetEntityId,
                                beneficiaryType, beneficiaryId };
                        oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE, "IAM-4067009",
                                params);
                    }
                    return false;
                }
            }

            return true;

        } else {
            // A disallowed result is never thrown here. It is logged by the same three-way split
            // and reported as false.
            if (beneficiaryId == null && targetEntityId == null) {
                Serializable[] params = { loggedinUsrKey, action.getId(), resourceType };
                oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE, "IAM-4067010",
                        params);
            } else if (beneficiaryId == null && targetEntityId != null) {
                Serializable[] params = { loggedinUsrKey, action.getId(), resourceType, targetEntityId };
                oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE,
                        "IAM-4067013", params);
            } else {
                Serializable[] params = { loggedinUsrKey, action.getId(), resourceType, targetEntityId, beneficiaryType,
                        beneficiaryId };
                oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE,
                        "IAM-4067011", params);
            }
            return false;

        }
    }

    /**
     * Check if workflow policy is enabled
     * 
     * @return If workflow policy is enabled
     */
    public static boolean isWorkflowPolicyEnabled() {
        // Defaults to false, so a configuration service error leaves approval obligations in force
        // in hasDirectAccessBasedOnAuthZResult.
        boolean workflowPolicyEnabled = false;

        SystemConfigurationService scs = Platform.getService(SystemConfigurationService.class);
        try {
            SystemProperty prop = scs.getSystemProperty(SYS_PROP_IS_WF_POLICY_ENABLED);
            oracle.iam.provisioning.spi.__.LOGGER.log(Level.FINE, "OIM System property " + SYS_PROP_IS_WF_POLICY_ENABLED
                    + " is set to " + prop.getPtyValue());
            workflowPolicyEnabled = Boolean.parseBoolean(prop.getPtyValue());
        } catch (SystemConfigurationServiceException e) {
            oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE, CommonUtil.class.getName(), e.getMessage());
        }
        return workflowPolicyEnabled;
    }

    /**
     * Returns the organization-scope values of the view/search result as one comma-joined string,
     * for example "3,7" from ["3", "7"]. The values are not quoted. It returns "" when the result
     * is null, denied, has no obligations, or has no scope obligation.
     */
    public static String getInClauseForScopeList(String loggedinUsrKey, PolicyConstants.Resources resourceType)
            throws AccessDeniedException {

        SearchCriteria criteria = null;
        ScopeObligation scope = null;
        List<String> scopeList = new ArrayList<String>();
        AuthorizationService authorizationService = Platform.getService(AuthorizationService.class);
        AuthorizationResult searchResults = null;
        PolicyConstants.Actions action = PolicyConstants.CommonActions.VIEW_SEARCH_ENTITY;
        String inclause = "";

        searchResults = authorizationService.hasAccess(loggedinUsrKey, resourceType, action);

        if (searchResults == null || !searchResults.isAllowed() || !searchResults.hasObligations()) {
            return inclause;
        }
        scope = (ScopeObligation) searchResults.getObligation(PolicyConstants.Obligations.ORGANIZATION_SCOPE.getId());
        if (scope != null) {
            scopeList = scope.getValues();
        }
        StringBuilder sb = new StringBuilder();
        for (String s : scopeList) {
            sb.append(s);
            sb.append(",");
        }

        if (sb.length() > 0) {
            inclause = sb.substring(0, sb.lastIndexOf(","));
        }

        return inclause;
    }

    public static OIMInternalClient beginLegacyAuth() throws LoginException {

        // A new client is made on each call, and the caller must hand the same instance to
        // endLegacyAuth.
        OIMInternalClient oimClient = new OIMInternalClient();

        // The caller's user key is kept in the APIUtils thread-local before the admin login, so
        // code running under the admin session can still tell who made the request.
        APIUtils.loggedInUserThreadLocal.set((String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY
                .getKey()));
        String loggedInUser = ContextManager.getOIMUser();
        String loggedInUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        // After this the client acts as admin until endLegacyAuth logs back in as the original
        // user and logs out.
        oimClient.loginAsAdmin();

        return oimClient;
    }

    public static void endLegacyAuth(OIMInternalClient oimClient, String loggedInUser) {
        // Clears the thread-local set by beginLegacyAuth, so a pooled thread does not carry this
        // user's key into later work.
        String loggedInUserKey = APIUtils.loggedInUserThreadLocal.get();

        if (loggedInUserKey != null) {
            APIUtils.loggedInUserThreadLocal.set(null);
        }

        // Restoring the user session by signature login is best effort. Any failure is ignored,
        // and the logout in the finally runs whatever happens.
        try {
            oimClient.signatureLogin(loggedInUser);
        } catch (Exception e) {
            // failure to restore the user session is ignored
        } finally {
            oimClient.logout();
        }
    }

    private static void publishEntitiesWithAutoPublish(List<String> entityIdList,
            PolicyConstants.Resources resourceType) throws Exception {

        final String METHOD_NAME = "publishEntitiesWithAutoPublish";
        // Starts as "" so the log parameters have a value even if the context lookup itself fails.
        String loggedinUsrKey = "";
        try {
            loggedinUsrKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
            EntityPublicationServiceInternal entityPublicationServiceInternal = Platform
                    .getService(EntityPublicationServiceInternal.class);
            // Publication rules are applied by the internal service for the current user's key.
            // Any failure is logged with the entity list and rethrown unchanged.
            entityPublicationServiceInternal.autoPublish(loggedinUsrKey, entityIdList, resourceType);
        } catch (Exception exp) {
            Serializable[] params = { CLASS_NAME + "/" + METHOD_NAME, loggedinUsrKey, resourceType,
                    entityIdList.toString(), exp.getMessage() };
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "IAM-4067015", params);
            throw exp;
        }
    }

    private static void autoPublishEntities(List<String> entityIdList, PolicyConstants.Resources resourceType)
            throws Exception {

        final String METHOD_NAME = "autoPublishEntities";

        // Application instances are auto-published directly. Each entitlement first tries to
        // inherit its application instance's publications. Any other type is only logged and
        // raises nothing.
        if ((resourceType != null) && resourceType.equals(PolicyConstants.Resources.APPLICATION_INSTANCE)) {
            publishEntitiesWithAutoPublish(entityIdList, resourceType);
        } else if ((resourceType != null) && resourceType.equals(PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT)) {
            for (String entitlementKey : entityIdList) {
                // Example: entitlement "9" whose application instance "4" is published to scope 1
                // (hierarchical) and scope 2 gets two publications, one per scope with the same
                // hierarchy flags. They are added in one batch.
                String appInstKey = getAppInstanceKeyOfEntitlement(entitlementKey);
                if (appInstKey != null) {
                    // publish the entitlement wherever its application instance is published
                    EntityPublicationService entityPublicationService = Platform
                            .getService(EntityPublicationService.class);
                    List<EntityPublication> eList = new LinkedList<EntityPublication>();
                    List<EntityPublication> appInstEntPub = entityPublicationService.listEntityPublications(
                            PolicyConstants.Resources.APPLICATION_INSTANCE, appInstKey, null);
                    for (EntityPublication ap : appInstEntPub) {
                        EntityPublication entPub;
                        entPub = new EntityPublication(entitlementKey, PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT,
                                ap.getScopeIdAsLong(), ap.isHierarchicalScope());
                        eList.add(entPub);
                    }
                    // If the application instance has no publications, nothing is added for that
                    // entitlement, and there is no fallback to auto-publish.
                    if (!eList.isEmpty()) {
                        entityPublicationService.addEntityPublications(eList);
                    }
                } else {
                    oracle.iam.provisioning.spi.__.LOGGER.logp(Level.FINER, CLASS_NAME, METHOD_NAME,
                            "Cannot find application instance key for entitlement " + entitlementKey);
                    List<String> entitlementKeyList = new ArrayList<String>();
                    entitlementKeyList.add(entitlementKey);
                    // With no application instance found, this one entitlement goes through the
                    // auto-publish service instead of inheriting publications.
                    publishEntitiesWithAutoPublish(entitlementKeyList, resourceType);

                }

            }
        } else {
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "Incorrect entity type provided !");

        }
    }

    /**
     * Method to get App Instance Key of given entitlement
     * 
     * @param entKey
     *            Entitlement key
     * @return App Instance Key, null if cannot find
     * @throws Exception
     */
    public static String getAppInstanceKeyOfEntitlement(String entKey) throws Exception {

        final String METHOD_NAME = "getAppInstanceKeyOfEntitlement";
        String appInstanceKey = null;
        // The query comes from the entitlement feature engine rather than the application-instance
        // one, and takes the entitlement key as its only String bind.
        String sqlQuery = EntitlementEngine.getFeatureEngine().getQuery("FIND_APP_INST_KEY");
        PreparedStatementUtil preparedStatementUtil = new PreparedStatementUtil();
        preparedStatementUtil.setStatement(getDatabase(), sqlQuery);
        preparedStatementUtil.setString(1, entKey);
        try {
            preparedStatementUtil.execute();
            tcDataSet appInst = preparedStatementUtil.getDataSet();
            // Only a single row gives a key. Zero or several rows leave the result null. Data
            // access and data set errors are logged and also give null, while other exceptions
            // propagate.
            if (appInst.getRowCount() == 1) {
                appInst.goToRow(0);
                appInstanceKey = appInst.getString("app_instance_key");
            }
        } catch (tcDataAccessException e) {
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "Error while finding application instance key for entitlement " + entKey);
        } catch (tcDataSetException e) {
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "Error while finding application instance key for entitlement " + entKey);
        }
        return appInstanceKey;
    }

    /**
     * @param objApplicationInstance
     *            is the ApplicationInstance which given key, object key, name
     * @return keys of the entitlements of the application instance
     */
    public static List<String> getEntitlementKeyListForAppInstance(ApplicationInstance objApplicationInstance) {
        // A null instance or a GenericEntitlementServiceException both give an empty list, so
        // callers cannot tell "no entitlements" from "search failed".
        EntitlementService entitlementService = null;
        List<String> entitlementKeyList = new ArrayList<String>();
        List<Entitlement> entitlementList = new ArrayList<Entitlement>();

        if (objApplicationInstance == null) {
            return entitlementKeyList;
        }
        SearchCriteria crit1 = new SearchCriteria("itResourceKey",
                objApplicationInstance.getItResourceKey(), SearchCriteria.Operator.EQUAL);
        SearchCriteria crit2 = new SearchCriteria("objectKey",
                objApplicationInstance.getObjectKey(), SearchCriteria.Operator.EQUAL);

        // Entitlements are matched on both the IT resource key and the object key of the instance,
        // joined with AND.
        SearchCriteria criteria = new SearchCriteria(crit1, crit2, SearchCriteria.Operator.AND);
        try {
            entitlementService = Platform.getService(EntitlementService.class);
            entitlementList = entitlementService.findEntitlements(criteria, null);
        } catch (GenericEntitlementServiceException e) {
            return entitlementKeyList;
        }
        for (Entitlement entitlement : entitlementList) {
            long entKey = entitlement.getEntitlementKey();
            entitlementKeyList.add(String.valueOf(entKey));
        }
        return entitlementKeyList;
    }

    /**
     * Publishes one application instance. Any failure is wrapped as
     * GenericAppInstanceServiceException IAM-4067027, with the method name as the first parameter.
     */
    public static void autoPublishAppInstance(ApplicationInstance objApplicationInstance)
            throws GenericAppInstanceServiceException {

        List<String> appInstanceKeyList = new ArrayList<String>();
        appInstanceKeyList.add(String.valueOf(objApplicationInstance.getApplicationInstanceKey()));

        try {
            autoPublishEntities(appInstanceKeyList, PolicyConstants.Resources.APPLICATION_INSTANCE);
        } catch (Exception exp) {
            Serializable[] params = { "autoPublishAppInstance", exp.getMessage() };
            String errorMsg = LRB.DEFAULT.getString("IAM-4067027", params);
            throw new GenericAppInstanceServiceException("IAM-4067027", errorMsg, params, exp);
        }
    }

    public static void autoPublishEntitlement(ApplicationInstance objApplicationInstance)
            throws GenericAppInstanceServiceException {

        // When the search finds no entitlements, nothing is published and no error is raised.
        List<String> entitlementKeyList = getEntitlementKeyListForAppInstance(objApplicationInstance);
        if (entitlementKeyList != null && entitlementKeyList.size() > 0) {

            try {
                autoPublishEntities(entitlementKeyList, PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT);
            } catch (Exception exp) {
                Serializable[] params = { "autoPublishEntitlement", exp.getMessage() };
                String errorMsg = LRB.DEFAULT.getString("IAM-4067027", params);
                throw new GenericAppInstanceServiceException("IAM-4067027", errorMsg, params, exp);
            }
        }
    }

    /**
     * This method is used to publish entitlement against the application instance. It publishes the entitlement to all
     * entities to which application instance is published
     * 
     * @param entitlement
     */
    public static void autoPublishEntitlement(Entitlement entitlement) throws GenericEntitlementServiceException {

        // Publishes one entitlement, inheriting its application instance's publications where it
        // can. Failures are wrapped without a message code.
        List<String> entitlementKeyList = new ArrayList<String>();
        entitlementKeyList.add(entitlement.getEntitlementKey() + "");
        try {
            autoPublishEntities(entitlementKeyList, PolicyConstants.Resources.IT_RESOURCE_ENTITLEMENT);
        } catch (Exception exp) {
            throw new GenericEntitlementServiceException(exp);
        }
    }

    /**
     * This method will return the comma separated string for given list of entitlemet ids
     * 
     * @param entitlementKeys
     * @return
     */
    public static String getCommaSeparatedString(List<String> entitlementKeys) {
        // Joins the items with commas, without quoting or escaping, and an empty list returns "".
        // Every item is followed by a comma, so lastIndexOf always finds the trailing one. For
        // example, ["1", "2"] builds "1,2," and returns "1,2".
        StringBuilder sb = new StringBuilder();
        for (String s : entitlementKeys) {
            sb.append(s);
            sb.append(",");
        }
        String inclause = "";
        if (sb.length() > 0) {
            inclause = sb.substring(0, sb.lastIndexOf(","));
        }

        return inclause;
    }

    /**
     * Method to refresh the cached entity publications for given entity
     * 
     * @param entityId
     *            Entity Id
     * @param resourceType
     *            Entity Type
     */
    public static void refreshEntityPublicationCache(long entityId, PolicyConstants.Resources resourceType) {

        // Failures are logged as warnings and never thrown, so a stale cache does not fail the
        // calling operation.
        String METHOD_NAME = "refreshEntityPublicationCache";
        try {
            EntityPublicationServiceInternal entityPublicationServiceInternal = Platform
                    .getService(EntityPublicationServiceInternal.class);

            entityPublicationServiceInternal.refreshObject(String.valueOf(entityId), resourceType);
        } catch (Exception exp) {
            Serializable[] params = { CLASS_NAME + "/" + METHOD_NAME, resourceType.getId(), entityId };
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                    "IAM-4067030", params);
        }

    }

    /**
     * Returns the form name only when the key matches exactly one row. Otherwise it logs a warning
     * and returns null. Any exception prints its stack trace and also returns null.
     */
    public static String getFormName(String formKey) {

        String METHOD_NAME = "getFormName";
        try {
            String sqlQuery = ApplicationInstanceEngine.getFeatureEngine().getQuery("FIND_FORMNAME");

            PreparedStatementUtil psUtil = new PreparedStatementUtil();
            psUtil.setStatement(getDatabase(), sqlQuery);
            psUtil.setString(1, formKey);
            psUtil.execute();
            tcDataSet ds = psUtil.getDataSet();

            if (ds.getRowCount() != 1) {
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.WARNING, CLASS_NAME, METHOD_NAME,
                        "IAM-40700021", formKey);
                return null;
            }
            ds.goToRow(0);
            String sdkName = ds.getString("sdk_name");
            return sdkName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads a Date from the nested map stored under formDataParam. The entry is removed from that
     * inner map even when the value is not a Date, so the caller's map changes and a second call
     * for the same name returns null.
     */
    public static Date getDateParamFromOrchParameters(HashMap orchParameters, String formDataParam, String paramName) {
        Date dateValue = null;
        if (((orchParameters.containsKey(formDataParam)) && (orchParameters.get(formDataParam) != null))) {
            HashMap<String, Object> parentData = (HashMap) orchParameters.get(formDataParam);
            if (parentData.containsKey(paramName)) {
                if ((parentData.get(paramName) != null) && parentData.get(paramName) instanceof Date) {
                    dateValue = (Date) parentData.get(paramName);
                }
                parentData.remove(paramName);
            }
        }
        return dateValue;
    }

    /**
     * Each call takes a new snapshot of the current instant, so two calls can differ slightly.
     */
    public static Date getCurrentDate() {
        GregorianCalendar calendar = new GregorianCalendar();
        Date currentDate = calendar.getTime();
        return currentDate;
    }

    public static Date getValidSunriseDate(Date sunriseDate) {
        Date currentDate = getCurrentDate();
        // if sunriseDate is null or it's in past then assign sunriseDate to currentDate
        if (sunriseDate == null || (sunriseDate.before(currentDate))) {
            sunriseDate = currentDate;
        }
        return sunriseDate;
    }

    public static Date getValidSunsetDate(Date sunsetDate) {
        Date currentDate = getCurrentDate();
        // if sunsetDate is null or it's in past then assign sunsetDate to null
        if (sunsetDate == null || (sunsetDate.before(currentDate))) {
            sunsetDate = null;
        }
        return sunsetDate;
    }

    /**
     * Decrypts with the key named "DBSecretKey". It undoes encrypt below, which uses the same key
     * name.
     */
    public static String decrypt(String encVal) throws Exception {
        return CryptoUtil.decrypt(encVal, "DBSecretKey");
    }

    /**
     * Encrypts with the key named "DBSecretKey" and UTF-8 encoding. The result is meant for
     * decrypt above.
     */
    public static String encrypt(String val) throws Exception {
        return CryptoUtil.encrypt(val, "DBSecretKey", "UTF-8");
    }

    /**
     * Handles one level of criteria, split into owner and non-owner parts. A child whose attribute
     * matches owerColumn, ignoring case, becomes an IN clause over its value, which must be a
     * Set<String>. Other children go through buildQuery. The three pieces are concatenated
     * directly, with no separator added here.
     */
    public static String buildQueryForOwner(SearchCriteria sc, String columnToFetch,
            Map<String, String> grantTablesMap, String owerColumn) {

        Object firstArg = sc.getFirstArgument();
        Object secondArg = sc.getSecondArgument();
        SearchCriteria.Operator op = sc.getOperator();

        // Runs the same checks as buildQuery before any child is looked at, so a malformed top
        // level fails before any SQL is built.
        validateSearchCriteria(sc);

        SearchCriteria firstSC = null;
        SearchCriteria secondSC = null;
        String first = "";
        String second = "";
        String userCriteria = "";

        if (firstArg instanceof SearchCriteria) {
            firstSC = (SearchCriteria) firstArg;
            if ((firstSC.getFirstArgument() instanceof String)
                    && ((String) firstSC.getFirstArgument()).equalsIgnoreCase(owerColumn)) {
                Set<String> userIds = (Set<String>) firstSC.getSecondArgument();
                userCriteria = APIUtils.getInClauseForString(new ArrayList(userIds), owerColumn, true, true);
            } else {

                first = buildQuery((SearchCriteria) firstArg, columnToFetch, grantTablesMap);
            }
        }
        if (secondArg instanceof SearchCriteria) {
            secondSC = (SearchCriteria) secondArg;
            if ((secondSC.getFirstArgument() instanceof String)
                    && ((String) secondSC.getFirstArgument()).equalsIgnoreCase(owerColumn)) {
                Set<String> userIds = (Set<String>) secondSC.getSecondArgument();
                userCriteria = APIUtils.getInClauseForString(new ArrayList(userIds), owerColumn, true, true);
            } else {

                second = buildQuery((SearchCriteria) secondArg, columnToFetch, grantTablesMap);
            }

        }

        return first + second + userCriteria;

    }

    /**
     * Same structure rules as buildSearchWhereClause, extended so that IN and NOT_IN, like the
     * comparison operators, also refuse a nested criteria as their first argument.
     */
    public static void validateSearchCriteria(SearchCriteria sc) {
        Object firstArg = sc.getFirstArgument();
        Object secondArg = sc.getSecondArgument();
        SearchCriteria.Operator op = sc.getOperator();

        // an "AND" or "OR" operator should be used to concatenate the criteria or single criteria otherwise
        if (((op == SearchCriteria.Operator.AND) || (op == SearchCriteria.Operator.OR))
                && ((!(firstArg instanceof SearchCriteria)) || (!(secondArg instanceof SearchCriteria)))) {
            throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700013"));
        }

        // In-valid use of a comparison operator if one of the operand is search criteria
        if (((op == SearchCriteria.Operator.EQUAL) || (op == SearchCriteria.Operator.NOT_EQUAL)
                || (op == SearchCriteria.Operator.BEGINS_WITH) || (op == SearchCriteria.Operator.ENDS_WITH)
                || (op == SearchCriteria.Operator.CONTAINS)
                || (op == SearchCriteria.Operator.NOT_IN) || (op == SearchCriteria.Operator.IN))
                && ((firstArg instanceof SearchCriteria))) {
            throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700013"));
        }

    }

    /**
     * Each leaf becomes a subquery selecting columnToFetch from the table mapped to its attribute,
     * with an "=" test against an inline literal. AND becomes intersect and OR becomes union.
     * Example: (roleKey EQUAL 5) AND (orgKey EQUAL "x"), with tables T1 and T2 and column usr_key,
     * gives "((select usr_key from T1 where roleKey = 5) intersect (select usr_key from T2 where
     * orgKey = 'x'))".
     */
    public static String buildQuery(SearchCriteria sc, String columnToFetch, Map<String, String> grantTablesMap) {

        Object firstArg = sc.getFirstArgument();
        Object secondArg = sc.getSecondArgument();
        SearchCriteria.Operator op = sc.getOperator();

        validateSearchCriteria(sc);

        String first = null;
        String second = null;
        if (firstArg instanceof SearchCriteria) {
            first = buildQuery((SearchCriteria) firstArg, columnToFetch, grantTablesMap);
        }
        if (secondArg instanceof SearchCriteria) {
            second = buildQuery((SearchCriteria) secondArg, columnToFetch, grantTablesMap);
            // An empty side is dropped, as in buildSearchWhereClause, so a blank subtree does not
            // produce an empty set operand.
            if (op == SearchCriteria.Operator.AND) {
                if (first != null && "".equals(second)) {
                    return first;
                } else if (("".equals(first)) && second != null) {
                    return second;
                } else {
                    return "(" + first + " intersect " + second + ")";
                }
            } else if (op == SearchCriteria.Operator.OR) {
                if (first != null && "".equals(second)) {
                    return first;
                } else if (("".equals(first)) && second != null) {
                    return second;
                } else {
                    return "(" + first + " union " + second + ")";
                }
            }
        } else if (firstArg instanceof String) {
            if (secondArg instanceof SearchCriteria) {
                throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700013"));
            } else {
                first = "(select " + columnToFetch + " from " + grantTablesMap.get(firstArg) + " where " + firstArg
                        + " = " + toSqlLiteral(secondArg) + ")";
            }
        }
        return first;
    }

    /**
     * Accepts only a single leaf on the application-instance name, compared with EQUAL or CONTAINS
     * against a String value. Any other shape throws IAM-40700013.
     */
    public static void validateSodSearchCriteria(SearchCriteria sc) {
        Object arg1 = sc.getFirstArgument();
        Object arg2 = sc.getSecondArgument();
        SearchCriteria.Operator op = sc.getOperator();

        if ((op != SearchCriteria.Operator.EQUAL && op != SearchCriteria.Operator.CONTAINS)
                || !(arg1 instanceof String) || !(arg2 instanceof String)) {
            throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700013"));
        }

        if (!arg1.equals(ProvisioningConstants.AccountSearchAttribute.APPINST_NAME.getId())) {
            throw new RuntimeException(LRB.DEFAULT.getString("IAM-40700013"));

        }

    }

    /**
     * Renders the full stack trace, including causes, as one string for logging or messages.
     */
    public static String getStackTrace(final Exception e) {
        final StringWriter sw = new StringWriter();
        e.printStackTrace(new PrintWriter(sw));
        return sw.toString();
    }

    /**
     * Only non-null arguments are stored, under the ids from
     * Constants.PolicyRuleBuilderAttributes. When every argument is null, the map is empty.
     */
    public static Map<String, Object> getMapForPolicyRuleConfiguration(String name, String type, String dataType,
            String entityType, String parentEntityType, String parentEntityValue, String displayName) {
        Map<String, Object> map = new HashMap<String, Object>();

        if (name != null) {
            map.put(Constants.PolicyRuleBuilderAttributes.NAME.getId(), name);
        }

        if (type != null) {
            map.put(Constants.PolicyRuleBuilderAttributes.TYPE.getId(), type);
        }

        if (dataType != null) {
            map.put(Constants.PolicyRuleBuilderAttributes.DATATYPE.getId(), dataType);
        }

        if (entityType != null) {
            map.put(Constants.PolicyRuleBuilderAttributes.ENTITYTYPE.getId(), entityType);
        }

        if (parentEntityType != null) {
            map.put(Constants.PolicyRuleBuilderAttributes.PARENTENTITYTYPE.getId(), parentEntityType);
        }
        if (parentEntityValue != null) {
            map.put(Constants.PolicyRuleBuilderAttributes.PARENTENTITYVALUE.getId(), parentEntityValue);
        }

        if (displayName != null) {
            map.put(Constants.PolicyRuleBuilderAttributes.DISPLAYNAME.getId(), displayName);
        }

        return map;
    }

    /**
     * This function will check user authorization for SOA Task
     * 
     * @param taskId
     * @param accountKey
     * @param entityKey
     * @throws AccessDeniedException
     * @throws GenericProvisioningException
     */

    public static void checkIfSOATaskIsAssignedToUser(int taskId, String accountKey, String entityKey)
            throws AccessDeniedException, GenericProvisioningException {
        final String METHOD_NAME = "checkIfSOATaskIsAssignedToUser";
        oracle.iam.provisioning.spi.__.LOGGER.entering(CLASS_NAME, METHOD_NAME);
        String loggedinUsrName = ContextManager.getOIMUser();
        String loggedinUsrKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
        String errorMessage = "";
        try {
            // ProvisioningUtil.checkSOA runs first, before any role lookup or task check.
            ProvisioningUtil.checkSOA(ApplicationInstance.TYPE.Disconnected, "check if SOA task is assigned to user");
            WorkflowProvider provider = new BPELProvider();
            List<String> roleNames = ProvisioningUtil.getUserMembershipRoleNames(loggedinUsrKey);

            // Holders of the "SYSTEM ADMINISTRATORS" role pass without a task check. This early
            // return skips the exiting log call.
            if (roleNames.contains("SYSTEM ADMINISTRATORS")) {
                return;
            }

            // Only non-empty keys are sent, so the workflow check sees AccountID, EntityKey, both,
            // or neither.
            Map<String, String> entities = new HashMap<String, String>();
            if (accountKey != null && !accountKey.isEmpty())
                entities.put("AccountID", accountKey);
            if (entityKey != null && !entityKey.isEmpty()) {
                entities.put("EntityKey", entityKey);
            }
            boolean isAuthorized = provider.checkAuthzForManualSOATask(taskId, loggedinUsrName, roleNames, entities);
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, CLASS_NAME, METHOD_NAME,
                    "Authorization result for logged in user " + loggedinUsrName + " for task number : " + taskId
                            + " is " + isAuthorized);
            // A negative answer becomes AccessDeniedException IAM-4062107, with MODIFY_ACCOUNT in
            // its parameters.
            if (!isAuthorized) {
                Serializable[] params = { CLASS_NAME + "/" + METHOD_NAME, loggedinUsrName, "MODIFY_ACCOUNT" };
                oracle.iam.provisioning.spi.__.LOGGER.log(Level.SEVERE,
                        "IAM-4062107", params);
                errorMessage = LRB.DEFAULT.getString("IAM-4062107", params);
                throw new AccessDeniedException(errorMessage);
            }
        } catch (IAMWorkflowException i) {
            Serializable[] params = { CLASS_NAME + "/" + METHOD_NAME, loggedinUsrName, "MODIFY_ACCOUNT",
                    i.getMessage() };
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, CLASS_NAME, METHOD_NAME,
                    "IAM-4062106", params);
            errorMessage = LRB.DEFAULT.getString("IAM-4062106", params);
            throw new AccessDeniedException(errorMessage, i);
        }
        oracle.iam.provisioning.spi.__.LOGGER.exiting(CLASS_NAME, METHOD_NAME);
    }

}// END CommonUtil
