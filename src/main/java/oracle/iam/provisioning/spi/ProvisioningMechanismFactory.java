package oracle.iam.provisioning.spi;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.provisioning.impl.EntitlementEngine;

/**
 * Gives the default provisioning mechanism and the SQL the provisioning code runs, by key.
 * Parameters are bound through ? placeholders.
 */
public class ProvisioningMechanismFactory {

    // entitlement instance columns with those of the entitlement and the name of its form
    private static final String ENTITLEMENT_INSTANCE_COLUMNS =
            "SELECT ENT_ASSIGN.ENT_ASSIGN_KEY, ENT_ASSIGN.USR_KEY, ENT_ASSIGN.OIU_KEY, "
            + "ENT_ASSIGN.UD_CHILD_KEY, ENT_ASSIGN.ENT_STATUS, ENT_ASSIGN.VALID_FROM_DATE, "
            + "ENT_ASSIGN.VALID_TO_DATE, ENT_ASSIGN.ENT_ASSIGN_CREATE, "
            + "ENT_ASSIGN.ENT_ASSIGN_PROV_MECHANISM, ENT_ASSIGN.ENT_ASSIGN_PROV_BY, "
            + "ENT_ASSIGN.ENT_ASSIGN_PROV_MECH_RISK, ENT_ASSIGN.ENT_ASSIGN_SUMMARY_RISK, "
            + "ENT_ASSIGN.ENT_ASSIGN_ITEM_RISK, ENT_ASSIGN.ENT_ASSIGN_OPEN_SOD_VIOLATION, "
            + "ENT_ASSIGN.ENT_ASSIGN_LAST_CERT_DECISION, ENT_ASSIGN.ENT_ASSIGN_LAST_CERT_RISK, "
            + "ENT_ASSIGN.ENT_ASSIGN_RISK_UPDATE_DATE, SDK.SDK_NAME, SDK.SDK_ACTIVE_VERSION, ENT_LIST.ENT_LIST_KEY, "
            + "ENT_LIST.ENT_CODE, ENT_LIST.ENT_VALUE, ENT_LIST.ENT_DISPLAY_NAME, "
            + "ENT_LIST.ENT_DESCRIPTION, ENT_LIST.SDC_KEY, ENT_LIST.SDK_KEY, ENT_LIST.SVR_KEY, "
            + "ENT_LIST.OBJ_KEY, ENT_LIST.LKV_KEY, ENT_LIST.ENT_VALID";

    // joins an entitlement instance to its entitlement and the entitlement's form
    private static final String ENTITLEMENT_INSTANCE_JOINS =
            "ENT_ASSIGN.ENT_LIST_KEY = ENT_LIST.ENT_LIST_KEY AND ENT_LIST.SDK_KEY = SDK.SDK_KEY";

    // the name of the resource object of the entitlement
    private static final String ENTITLEMENT_OBJ_NAME =
            "(SELECT OBJ.OBJ_NAME FROM OBJ WHERE OBJ.OBJ_KEY = ENT_LIST.OBJ_KEY) OBJ_NAME";

    // entitlement instances with their entitlements and forms, the process form row of the
    // account and the resource object's name; callers add conditions after AND
    private static final String ENTITLEMENT_INSTANCES =
            ENTITLEMENT_INSTANCE_COLUMNS + ", (SELECT ORC.ORC_TOS_INSTANCE_KEY FROM OIU, ORC WHERE "
            + "OIU.OIU_KEY = ENT_ASSIGN.OIU_KEY AND ORC.ORC_KEY = OIU.ORC_KEY) ORC_TOS_INSTANCE_KEY, "
            + ENTITLEMENT_OBJ_NAME + " FROM ENT_ASSIGN, ENT_LIST, SDK WHERE " + ENTITLEMENT_INSTANCE_JOINS;

    // account columns with the status and the process instance ORC_EXIST of the account
    private static final String ACCOUNT_COLUMNS =
            "OIU.OIU_KEY, OIU.USR_KEY, OIU.APP_INSTANCE_KEY, OIU.ORC_KEY, OIU.ACCOUNT_TYPE, "
            + "OIU.POL_KEY, OIU.REQUEST_KEY, OIU.OIU_SERVICEACCOUNT, OIU.OIU_PROV_START_DATE, "
            + "OIU.OIU_PROV_END_DATE, OIU.OIU_PROV_BY, OIU.OIU_PROV_MECHANISM, OIU.OIU_PROV_MECH_RISK, "
            + "OIU.OIU_SUMMARY_RISK, OIU.OIU_ITEM_RISK, OIU.OIU_OPEN_SOD_VIOLATION, "
            + "OIU.OIU_LAST_CERT_DECISION, OIU.OIU_LAST_CERT_RISK, OIU.OIU_RISK_UPDATE_DATE, "
            + "OST.OST_STATUS, ORC_EXIST.ORC_TOS_INSTANCE_KEY, ORC_EXIST.ORC_CREATE";

    // accounts with their process forms, joined to status, process instance, object instance,
    // resource object and application instance; callers add conditions after AND
    private static final String ACCOUNTS =
            "SELECT " + ACCOUNT_COLUMNS + ", (SELECT "
            + "SDK.SDK_KEY FROM TOS, SDK WHERE TOS.TOS_KEY = ORC_EXIST.TOS_KEY AND SDK.SDK_KEY = "
            + "TOS.SDK_KEY) PROCESSFORMKEY, (SELECT SDK.SDK_NAME FROM TOS, SDK WHERE TOS.TOS_KEY = "
            + "ORC_EXIST.TOS_KEY AND SDK.SDK_KEY = TOS.SDK_KEY) PROCESSFORMNAME, (SELECT "
            + "SDK.SDK_ACTIVE_VERSION FROM TOS, SDK WHERE TOS.TOS_KEY = ORC_EXIST.TOS_KEY AND "
            + "SDK.SDK_KEY = TOS.SDK_KEY) ACTIVEVERSION FROM OIU, OST, ORC ORC_EXIST, OBI, OBJ, "
            + "APP_INSTANCE WHERE OIU.OST_KEY = OST.OST_KEY AND OIU.ORC_KEY = ORC_EXIST.ORC_KEY AND "
            + "OIU.OBI_KEY = OBI.OBI_KEY AND OBI.OBJ_KEY = OBJ.OBJ_KEY AND OIU.APP_INSTANCE_KEY = "
            + "APP_INSTANCE.APP_INSTANCE_KEY";

    /**
     * Built during class initialization, after the string constants above it, so the constructor
     * can use them. The constructor also calls EntitlementEngine. If that call throws, class
     * initialization fails with ExceptionInInitializerError, and every later use of this class
     * fails with NoClassDefFoundError. The FIND_ENTITLEMENT text is taken from the feature engine
     * this one time and is not read again.
     */
    private static final ProvisioningMechanismFactory INSTANCE = new ProvisioningMechanismFactory();

    /**
     * A plain HashMap, written only in the constructor and only read afterwards. Class
     * initialization makes the filled map visible to every thread, so the map needs no locking as
     * long as nothing is put into it after construction. Keys are matched exactly and
     * case-sensitively.
     */
    private final Map<String, String> queries = new HashMap<String, String>();

    /**
     * Created once, before the constructor body runs, and handed to every caller, so any state it
     * keeps is shared by all of them.
     */
    private final DOBProvisioningMechanism defaultMechanism = new DOBProvisioningMechanism();

    private ProvisioningMechanismFactory() {
        // process instance of an account (1)
        queries.put("FIND_PROCESS_INSTANCE_KEY",
                "SELECT ORC_KEY FROM OIU WHERE OIU_KEY = ?");

        // form name by key (1)
        queries.put("FIND_FORM_NAME",
                "SELECT SDK_NAME FROM SDK WHERE SDK_KEY = ?");

        // the name, which is its table's, of a form by key (1); its callers pass form keys
        queries.put("GET_FORMNAME_FROM_KEY",
                "SELECT SDK_NAME FROM SDK WHERE SDK_KEY = ?");

        // process form of a process instance (1)
        queries.put("FIND_FORM_DETAILS",
                "SELECT SDK.SDK_KEY, SDK.SDK_NAME, SDK.SDK_ACTIVE_VERSION FROM ORC, TOS, SDK WHERE "
                + "ORC.ORC_KEY = ? AND TOS.TOS_KEY = ORC.TOS_KEY AND SDK.SDK_KEY = TOS.SDK_KEY");

        // form field name by key (1)
        queries.put("FIND_FORM_FIELD_NAME",
                "SELECT SDC_NAME FROM SDC WHERE SDC_KEY = ?");

        // a user (1) and its status
        queries.put("CHECK_USER_EXISTS",
                "SELECT USR_KEY, USR_STATUS FROM USR WHERE USR_KEY = ?");

        // owner of an account (1)
        queries.put("GET_USR_STATUS_FOR_ACCOUNT",
                "SELECT USR.USR_KEY, USR.USR_STATUS FROM USR, OIU WHERE OIU.OIU_KEY = ? AND USR.USR_KEY = "
                + "OIU.USR_KEY");

        // start and end dates of a user (1)
        queries.put("GET_USR_EFFECTIVE_DATES",
                "SELECT USR_START_DATE, USR_END_DATE FROM USR WHERE USR_KEY = ?");

        // provisioning window of a user (1)
        queries.put("GET_PROVISIONING_WINDOW",
                "SELECT USR_PROVISIONING_DATE, USR_DEPROVISIONED_DATE FROM USR WHERE USR_KEY = ?");

        // an account row (1)
        queries.put("GET_OIU_RECORD_FOR_ACCOUNT_KEY",
                "SELECT OIU_KEY, USR_KEY, ORC_KEY, APP_INSTANCE_KEY, ACCOUNT_TYPE, OIU_SERVICEACCOUNT "
                + "FROM OIU WHERE OIU_KEY = ?");

        // object instance of an account (1), with the row versions
        queries.put("GET_OBI_DETAILS",
                "SELECT OBI.OBI_KEY, OBI.OBI_ROWVER, OIU.OIU_ROWVER FROM OIU, OBI WHERE OIU.OIU_KEY = ? "
                + "AND OBI.OBI_KEY = OIU.OBI_KEY");

        // resource object name of an account (1)
        queries.put("GET_OBJECTNAME_IN_ACCOUNT",
                "SELECT OBJ.OBJ_NAME FROM OIU, OBI, OBJ WHERE OIU.OIU_KEY = ? AND OBI.OBI_KEY = "
                + "OIU.OBI_KEY AND OBJ.OBJ_KEY = OBI.OBJ_KEY");

        // a process instance (1) with its process form
        queries.put("GET_PROCESS_DETAILS",
                "SELECT ORC.ORC_KEY, ORC.TOS_KEY, ORC.PKG_KEY, ORC.ACT_KEY, ORC.ORD_KEY, SDK.SDK_KEY, "
                + "SDK.SDK_NAME, SDK.SDK_ACTIVE_VERSION FROM ORC, TOS, SDK WHERE ORC.ORC_KEY = ? AND "
                + "TOS.TOS_KEY = ORC.TOS_KEY AND SDK.SDK_KEY = TOS.SDK_KEY");

        // an account (1) that is not revoked
        queries.put("IS_ACCOUNT_VALID",
                "SELECT OIU.OIU_KEY FROM OIU, OST WHERE OIU.OIU_KEY = ? AND OST.OST_KEY = OIU.OST_KEY AND "
                + "OST.OST_STATUS <> 'Revoked'");

        // sets the type (1) of an account (2)
        queries.put("UPDATE_ACCOUNT_TYPE",
                "UPDATE OIU SET ACCOUNT_TYPE = ? WHERE OIU_KEY = ?");

        // sets the type (1) of a user's (2) accounts of a type (3) in an application instance (4)
        queries.put("UPDATE_EXISTING_PRIMARY_ACCOUNT_FOR_USER",
                "UPDATE OIU SET ACCOUNT_TYPE = ? WHERE USR_KEY = ? AND ACCOUNT_TYPE = ? AND "
                + "APP_INSTANCE_KEY = ?");

        // a user's (1) live accounts of a type (3, upper case) in an application instance (2)
        queries.put("CHECK_MULTIPLE_PRIMARY_IN_APP_INSTANCE",
                "SELECT OIU.OIU_KEY FROM OIU, OST WHERE OIU.USR_KEY = ? AND OIU.APP_INSTANCE_KEY = ? AND "
                + "UPPER(OIU.ACCOUNT_TYPE) = ? AND OST.OST_KEY = OIU.OST_KEY AND OST.OST_STATUS <> "
                + "'Revoked'");

        // application instance key by name (1)
        queries.put("GET_APPLICATION_INSTANCE_KEY_FROM_NAME",
                "SELECT APP_INSTANCE_KEY FROM APP_INSTANCE WHERE APP_INSTANCE_NAME = ? AND "
                + "APP_INSTANCE_IS_SOFT_DELETE = '0'");

        // type of the application instance of a resource object (1) and IT resource (2)
        queries.put("GET_APP_INSTANCE_TYPE",
                "SELECT APP_INSTANCE_TYPE FROM APP_INSTANCE WHERE OBJECT_KEY = ? AND "
                + "ITRESOURCE_KEY = ? AND APP_INSTANCE_IS_SOFT_DELETE = '0'");

        // an application instance by key (1)
        queries.put("FIND_APP_INSTANCE",
                "SELECT APP_INSTANCE.APP_INSTANCE_KEY, APP_INSTANCE.APP_INSTANCE_NAME, "
                + "APP_INSTANCE.ITRESOURCE_KEY, "
                + "APP_INSTANCE.OBJECT_KEY, APP_INSTANCE.APP_INSTANCE_DESCRIPTION, "
                + "APP_INSTANCE.APP_INSTANCE_DATASET, APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME, "
                + "APP_INSTANCE.APP_INSTANCE_PARENT_KEY, APP_INSTANCE.APP_INSTANCE_IS_SOFT_DELETE, "
                + "APP_INSTANCE.APP_INSTANCE_TYPE FROM APP_INSTANCE WHERE APP_INSTANCE_KEY = ?");

        // entitlement key by code (1)
        queries.put("GET_ENTITLEMENT_KEY_FROM_NAME",
                "SELECT ENT_LIST_KEY FROM ENT_LIST WHERE ENT_CODE = ? AND ENT_VALID = 1");

        // form field of an entitlement (1)
        queries.put("CHECK_ENTITLEMENT_ATTRIBUTE",
                "SELECT SDC.SDC_KEY FROM ENT_LIST, SDC WHERE ENT_LIST.ENT_LIST_KEY = ? AND SDC.SDC_KEY = "
                + "ENT_LIST.SDC_KEY");

        // fields of a form (1) marked as entitlements
        queries.put("GET_ENTITLEMENT_ATTRIBUTE_FROM_FORM_KEY",
                "SELECT SDC.SDC_KEY FROM SDC, SDP WHERE SDC.SDK_KEY = ? AND SDP.SDC_KEY = SDC.SDC_KEY AND "
                + "SDP.SDP_PROPERTY_NAME = 'Entitlement' AND UPPER(SDP.SDP_PROPERTY_VALUE) = 'TRUE'");

        // entitlement fields of a form (1) that a reconciliation field maps to
        queries.put("CHECK_RECON_FIELD_MAPPING",
                "SELECT SDC.SDC_KEY FROM SDC, SDP WHERE SDC.SDK_KEY = ? AND SDP.SDC_KEY = SDC.SDC_KEY AND "
                + "SDP.SDP_PROPERTY_NAME = 'Entitlement' AND UPPER(SDP.SDP_PROPERTY_VALUE) = 'TRUE' AND "
                + "EXISTS (SELECT 1 FROM PRF WHERE PRF.PRF_COLUMNNAME = SDC.SDC_NAME)");

        // names of the form fields marked as entitlements (used as a subquery)
        queries.put("GET_FIELD_NAME_MARKED_ENTITLEMENT",
                "SELECT SDC.SDC_NAME FROM SDC, SDP WHERE SDP.SDC_KEY = SDC.SDC_KEY AND "
                + "SDP.SDP_PROPERTY_NAME = 'Entitlement' AND UPPER(SDP.SDP_PROPERTY_VALUE) = 'TRUE'");

        // fields of a child form (1) in the version used by a parent form (2) at a
        // version (4); (3) is the child form again
        queries.put("GET_FORM_FIELD_DETAILS",
                "SELECT SDC.SDC_NAME, SDC.SDC_VARIANT_TYPE, SDH.SDH_CHILD_VERSION SDC_VERSION FROM SDC, "
                + "SDH WHERE SDC.SDK_KEY = ? AND SDH.SDH_PARENT_KEY = ? AND SDH.SDH_CHILD_KEY = ? AND "
                + "SDH.SDH_PARENT_VERSION = ? AND SDC.SDC_VERSION = SDH.SDH_CHILD_VERSION");

        // process tasks of a trigger type (1) on a child form (2) in the process of a
        // process instance (3)
        queries.put("GET_BULK_INSERT_TASK_DETAILS",
                "SELECT MIL.MIL_KEY FROM MIL, ORC, SDK WHERE MIL.MIL_TRIGGER_TYPE = ? AND SDK.SDK_NAME = "
                + "? AND MIL.SDK_KEY = SDK.SDK_KEY AND MIL.TOS_KEY = ORC.TOS_KEY AND ORC.ORC_KEY = ?");

        // open tasks whose note names the entitlement row, as form key:row key (1) or as
        // entitlement instance key (2)
        queries.put("GET_REVOKE_ENTITLEMENT_COUNT",
                "SELECT COUNT(1) FROM SCH, OSI WHERE OSI.SCH_KEY = SCH.SCH_KEY AND SCH.SCH_STATUS IN "
                + "('P', 'R', 'W') AND (SCH.SCH_NOTE = ? OR SCH.SCH_NOTE = ?)");

        // request ids; callers append an IN clause on REQUEST_KEY
        queries.put("GET_REQUEST_ID",
                "SELECT REQUEST_KEY, REQUEST_ID FROM REQUEST WHERE  ");

        // roles whose access policies grant the entitlements; callers replace INCLAUSE
        // with a condition on ENT_LIST.ENT_LIST_KEY
        queries.put("GET_ROLES_FOR_ENTITLEMENTS",
                "SELECT DISTINCT POG.UGP_KEY, ENT_LIST.ENT_LIST_KEY FROM POG, POC, ENT_LIST WHERE "
                + "POC.POL_KEY = POG.POL_KEY AND POC.POC_FIELD_VALUE = ENT_LIST.ENT_CODE AND INCLAUSE");

        // account of an entitlement instance (1)
        queries.put("GET_ACCOUNT_ID_BY_ENTITLEMENT_INSTANCE_KEY",
                "SELECT OIU_KEY FROM ENT_ASSIGN WHERE ENT_ASSIGN_KEY = ?");

        // an entitlement instance row (1)
        queries.put("GET_ENTITLEMENT_INSTANCE_BY_KEY",
                "SELECT ENT_ASSIGN_KEY, USR_KEY, OIU_KEY, ENT_LIST_KEY FROM ENT_ASSIGN WHERE "
                + "ENT_ASSIGN_KEY = ?");

        // entitlement instance of an account (1) and entitlement (2)
        queries.put("GET_ENTITLEMENT_INSTANCE_KEY_BY_ACCOUNT_ID_AND_ENTITLEMENT_KEY",
                "SELECT ENT_ASSIGN_KEY FROM ENT_ASSIGN WHERE OIU_KEY = ? AND ENT_LIST_KEY = ?");

        // entitlements with their application instances; callers append an IN clause on
        // ent_list_key
        queries.put("GET_ENTITLEMENT",
                "SELECT " + EntitlementEngine.ENTITLEMENT_COLUMNS + " " + EntitlementEngine.ENTITLEMENT_JOINS
                + " ");

        // an entitlement by key (1) with its application instance
        queries.put("FIND_ENTITLEMENT",
                EntitlementEngine.getFeatureEngine().getQuery("FIND_ENTITLEMENT_BY_KEY"));

        // entitlement instances; callers append an IN clause on oiu_key
        queries.put("GET_ENTITLEMENT_INSTANCES",
                ENTITLEMENT_INSTANCES);

        // entitlement instances of an account (1)
        queries.put("GET_ENTITLEMENT_INSTANCE_BY_ACCOUNT_KEY",
                ENTITLEMENT_INSTANCES + " AND ENT_ASSIGN.OIU_KEY = ?");

        // an entitlement instance (1)
        queries.put("GET_ENTITLEMENT_INSTANCE_DETAILS",
                ENTITLEMENT_INSTANCES + " AND ENT_ASSIGN.ENT_ASSIGN_KEY = ?");

        // instances of an entitlement; callers add conditions on ENT_ASSIGN
        queries.put("GET_ENTITLEMENTINSTANCE_FOR_ENTITLEMENT",
                ENTITLEMENT_INSTANCE_COLUMNS + ", ORC.ORC_TOS_INSTANCE_KEY, " + ENTITLEMENT_OBJ_NAME
                + " FROM ENT_ASSIGN, ENT_LIST, SDK, "
                + "OIU, ORC WHERE " + ENTITLEMENT_INSTANCE_JOINS + " AND OIU.OIU_KEY = ENT_ASSIGN.OIU_KEY "
                + "AND ORC.ORC_KEY = OIU.ORC_KEY");

        // provisioned entitlement instances; callers add a condition on ENT_LIST.ENT_LIST_KEY
        queries.put("FIND_ENTITLEMENT_PROVISIONED",
                ENTITLEMENT_INSTANCES + " AND ENT_ASSIGN.ENT_STATUS = 'Provisioned'");

        // entitlement instances of a user (1); callers add search conditions
        queries.put("FIND_ENTITLEMENT_PROVISIONED_TO_USER",
                ENTITLEMENT_INSTANCE_COLUMNS + ", APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME, OBJ.OBJ_NAME, "
                + "ORC.ORC_TOS_INSTANCE_KEY FROM ENT_ASSIGN, ENT_LIST, SDK, OIU, ORC, OBI, OBJ, APP_INSTANCE "
                + "WHERE " + ENTITLEMENT_INSTANCE_JOINS + " AND OIU.OIU_KEY = ENT_ASSIGN.OIU_KEY AND "
                + "ORC.ORC_KEY = OIU.ORC_KEY AND OBI.OBI_KEY = OIU.OBI_KEY AND OBJ.OBJ_KEY = OBI.OBJ_KEY AND "
                + "APP_INSTANCE.APP_INSTANCE_KEY = OIU.APP_INSTANCE_KEY AND ENT_ASSIGN.USR_KEY = ?");

        // an entitlement (1) provisioned to a user (2)
        queries.put("IS_ENTITLEMENT_PROVISIONED_TO_USER",
                "SELECT ENT_ASSIGN_KEY FROM ENT_ASSIGN WHERE ENT_LIST_KEY = ? AND USR_KEY = ? AND "
                + "ENT_STATUS = 'Provisioned'");

        // an entitlement (1) held by a user (2) in any state but revoked
        queries.put("IS_ENTITLEMENT_ASSIGNED_TO_USER",
                "SELECT ENT_ASSIGN_KEY FROM ENT_ASSIGN WHERE ENT_LIST_KEY = ? AND USR_KEY = ? AND "
                + "ENT_STATUS <> 'Revoked'");

        // a user's (1) provisioned accounts in an application instance (2)
        queries.put("IS_APP_INST_PROVISIONED_TO_USER",
                "SELECT OIU.OIU_KEY FROM OIU, OST WHERE OIU.USR_KEY = ? AND OIU.APP_INSTANCE_KEY = ? AND "
                + "OST.OST_KEY = OIU.OST_KEY AND OST.OST_STATUS IN ('Provisioned', 'Enabled', 'Disabled')");

        // a user's (1) accounts in an application instance (2) in any state but revoked
        queries.put("IS_APP_INST_ASSIGNED_TO_USER",
                "SELECT OIU.OIU_KEY FROM OIU, OST WHERE OIU.USR_KEY = ? AND OIU.APP_INSTANCE_KEY = ? AND "
                + "OST.OST_KEY = OIU.OST_KEY AND OST.OST_STATUS <> 'Revoked'");

        // an account (1, bound twice)
        queries.put("GET_ACCOUNT_DETAILS",
                ACCOUNTS + " AND OIU.OIU_KEY = ? AND ORC_EXIST.ORC_KEY = (SELECT ORC_KEY FROM OIU WHERE "
                + "OIU_KEY = ?)");

        // a user's (2) accounts in an application instance (1)
        queries.put("GET_ACCOUNTS_PROVISIONED_TO_USER_IN_APP_INSTANCE",
                ACCOUNTS + " AND OIU.APP_INSTANCE_KEY = ? AND OIU.USR_KEY = ? AND OST.OST_STATUS <> "
                + "'Revoked'");

        // a user's accounts, by the account's and its process instance's user (the user is bound
        // twice); callers add search conditions
        queries.put("GET_ACCOUNTS_PROVISIONED_TO_USER",
                ACCOUNTS + " AND OIU.USR_KEY = ? AND ORC_EXIST.USR_KEY = ? AND OST.OST_STATUS <> 'Revoked'");

        // accounts; callers add an IN clause on APP_INSTANCE.APP_INSTANCE_KEY and search conditions
        queries.put("GET_ACCOUNTS_PROVISIONED",
                ACCOUNTS + " AND OST.OST_STATUS <> 'Revoked'");

        // accounts with their process instances; callers append the IN clause on
        // oiu_key, the join with ORC_EXIST, OBI and OST, and the IN clause again
        queries.put("GET_ACCOUNTS_DETAILS",
                "SELECT " + ACCOUNT_COLUMNS + ", "
                + "ORC_EXIST.PROCESSFORMKEY, ORC_EXIST.PROCESSFORMNAME, ORC_EXIST.ACTIVEVERSION FROM OIU "
                + "OIU, OBJ OBJ, (SELECT ORC.ORC_KEY, ORC.ORC_TOS_INSTANCE_KEY, ORC.ORC_CREATE, (SELECT "
                + "SDK.SDK_KEY FROM TOS, SDK WHERE TOS.TOS_KEY = ORC.TOS_KEY AND SDK.SDK_KEY = TOS.SDK_KEY) "
                + "PROCESSFORMKEY, (SELECT SDK.SDK_NAME FROM TOS, SDK WHERE TOS.TOS_KEY = ORC.TOS_KEY AND "
                + "SDK.SDK_KEY = TOS.SDK_KEY) PROCESSFORMNAME, (SELECT SDK.SDK_ACTIVE_VERSION FROM TOS, SDK "
                + "WHERE TOS.TOS_KEY = ORC.TOS_KEY AND SDK.SDK_KEY = TOS.SDK_KEY) ACTIVEVERSION FROM ORC "
                + "ORC, OIU OIU_ORC WHERE ORC.ORC_KEY = OIU_ORC.ORC_KEY");
    }

    /**
     * Always returns the single instance built at class initialization, so no lazy creation or
     * locking is needed here.
     */
    public static ProvisioningMechanismFactory getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same object on every call, never a new one.
     */
    public DOBProvisioningMechanism getDefaultProvisioningMechanism() {
        return defaultMechanism;
    }

    /**
     * @return the SQL stored under the key, or null when there is none
     */
    public String getQueries(String queryKey) {
        // Returns null for an unknown key, for a null key, and for a key stored with a null value,
        // such as FIND_ENTITLEMENT if the feature engine returned null. Callers must check the
        // result before preparing a statement from it.
        return queries.get(queryKey);
    }
}
