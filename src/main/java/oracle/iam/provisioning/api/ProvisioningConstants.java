/*
 * Shared constants for provisioning calls. The enums map each constant to a string id, used as
 * search-attribute keys, application instance types, object statuses and removal modes. There are
 * also entitlement status strings, paging and sort keys, and a lookup table from grant mechanism
 * text to Grant.GrantMechanism. Each enum stores its id in its constructor and returns it from
 * getId().
 */
package oracle.iam.provisioning.api;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.provisioning.vo.Grant;

public final class ProvisioningConstants {

    /**
     * Each id here is spelled exactly like its constant, so getId() returns the same text as
     * name() for this enum.
     */
    public enum ApplicationInstanceType {
        OIM("OIM"), ICF("ICF"), DISCONNECTED("DISCONNECTED"), SPML("SPML");

        private String id;

        private ApplicationInstanceType(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

    }

    ;


    /**
     * Keys for entitlement searches. Callers pass getId() rather than the constant name; for
     * example, ENTITLEMENT_DISPLAYNAME yields "displayName".
     */
    public enum EntitlementSearchAttribute {
        ENTITLEMENT_KEY("entitlementKey"),
        ENTITLEMENT_CODE("entitlementCode"),
        ENTITLEMENT_VALUE("entitlementValue"),
        ENTITLEMENT_DISPLAYNAME("displayName"),
        ENTITLEMENT_NAME("entitlementName"),
        ENTITLEMENT_DESCRIPTION("description"), OBJ_KEY("objectKey"),
        ITRES_KEY("itResourceKey"), FORMFIELD_KEY("formFieldKey"),
        APPINST_NAME("appInstanceName"), ACCOUNT_NAME("accountName"),
        RESOURCE_NAME("resourceName"), START_DATE("startDate"),
        END_DATE("endtDate"), ENT_PROVISIONED_DATE("entProvisionedDate"),
        ENTITLEMENT_ASSIGN_STATUS("entitlementAssignStatus");


        private String id;

        private EntitlementSearchAttribute(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

    }

    ;

    public enum EntitlementInstanceSearchAttribute {
        /**
         * ENTITLEMENT_KEY and ENTITLEMENT_ID carry the same id, "entitlementKey", so either
         * constant selects the same search attribute.
         */
        @Deprecated ENTITLEMENT_KEY("entitlementKey"),
        ENTITLEMENT_ID("entitlementKey"),
        ENT_ASSIGN_STATUS("entitlementInstanceStatus"),
        ENT_ASSIGN_OPEN_SOD_VIOLATION("entitlementInstanceSODViolation"),
        ENT_ASSIGN_ITEM_RISK("entitlementInstanceItemRisk"),
        ENT_ASSIGN_SUMMERY_RISK("entitlementInstanceSummaryRisk"),
        ENTITLEMENT_CODE("entitlementCode"),
        ENTITLEMENT_VALUE("entitlementValue"),
        ENTITLEMENT_DISPLAYNAME("displayName"),
        ENTITLEMENT_DESCRIPTION("description"), OBJ_KEY("objectKey"),
        ITRES_KEY("itResourceKey"),
        OBJ_NAME("objectName"), ITRES_NAME("itResourceName");


        private String id;

        private EntitlementInstanceSearchAttribute(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

    }

    ;

    public enum AccountSearchAttribute {
        /**
         * As with USER_ID below, these deprecated constants share their id with a replacement
         * constant, so switching to the replacement does not change the key that is sent.
         */
        @Deprecated USER_KEY("userKey"),
        USER_ID("userKey"),
        APPINST_NAME("appInstanceName"),
        OBJ_NAME("objectName"), ITRES_NAME("itResourceName"),
        DISPLAY_NAME("displayName"), APPINST_TYPE("appInstanceType"),
        DESCRIPTION("description"), DATASET("dataset"),

        @Deprecated APPINST_KEY("appInstanceKey"),
        APPINST_ID("appInstanceKey"),

        ITRES_KEY("itResourceKey"),
        OBJ_KEY("objectKey"), ACCOUNT_STATUS("accountStatus"),
        PROVISIONED_ON("provisionedOn"), ACCOUNT_TYPE("accountType"),
        ACCOUNT_START_DATE("accountStartDate"),
        ACCOUNT_END_DATE("accountEndDate"),
        ACCOUNT_DESCRIPTIVE_FIELD("acountName");


        private String id;

        private AccountSearchAttribute(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

    }

    ;


    /**
     * ENT_PROV_IN_PROGRESS_STATUS and its _DB form hold the same text. The two future-grant
     * strings differ by a space versus an underscore, so they do not match each other in string
     * comparisons.
     */
    public static final String ENT_PROVISIONED_STATUS = "Provisioned";
    public static final String ENT_PROV_IN_PROGRESS_STATUS = "In Progress";
    public static final String ENT_FUTURE_GRANT_STATUS = "Future Grant";
    public static final String ENT_FUTURE_GRANT_STATUS_DB = "Future_Grant";
    public static final String ENT_PROV_IN_PROGRESS_STATUS_DB = "In Progress";
    /**
     * Keys must match exactly, including case and spaces; an unknown key gives null from get.
     * Three of the keys map to ACCESS_POLICY. The anonymous subclass fills the map in its instance
     * initializer when the class is initialized.
     */
    public static Map<String, Grant.GrantMechanism> grantMechanism =
        new HashMap<String, Grant.GrantMechanism>() {
            {
                put("DIRECT PROVISION", Grant.GrantMechanism.ADMIN);
                put("AP HARVESTED", Grant.GrantMechanism.ACCESS_POLICY);
                put("REQUEST", Grant.GrantMechanism.REQUEST);
            put("RECONCILIATION",Grant.GrantMechanism.RECONCILIATION);
            put("ACCESS POLICY", Grant.GrantMechanism.ACCESS_POLICY);
            put("BULK LOAD", Grant.GrantMechanism.BULKLOAD);
            put("ACCESS POLICY BY REQUEST", Grant.GrantMechanism.ACCESS_POLICY);
        };
    }
    ;

    /**
     * Each key string equals its own constant name.
     */
    public static final String STARTROW = "STARTROW";
    public static final String ENDROW = "ENDROW";
    public static final String SORTORDER = "SORTORDER";
    public static final String SORTEDBY = "SORTEDBY";


    public enum ObjectStatus {
        PROVISIONED("Provisioned"), REVOKED("Revoked"), ENABLED("Enabled"),
        DISABLED("Disabled"), PROVISIONING("Provisioning"),
        WAITING("Waiting");

        private String id;

        private ObjectStatus(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

    }

    ;

    /**
     * Removal modes; getId() returns the capitalized word, for example "Decommission" for
     * DECOMMISSION.
     */
    public enum Mode {REVOKE("Revoke"), DELETE("Delete"),
        DECOMMISSION("Decommission");

        private String id;

        private Mode(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
    ;
}
