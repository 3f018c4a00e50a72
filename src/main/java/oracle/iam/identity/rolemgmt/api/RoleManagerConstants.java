/*
 * Holds the fixed strings and enums that the role-management API uses as keys and labels: role,
 * role-category, relationship and grant attribute names, event parameter names, operation and
 * result labels, error message ids and privilege ids. Many top-level constants are read from a
 * nested enum's getId while the class initializes, so each of them always equals its enum's string
 * and changes with it. Each enum keeps its strings in private fields that only its constructors
 * assign, so no value changes after loading. Nothing here calls out to other code or holds state
 * beyond these values.
 */
package oracle.iam.identity.rolemgmt.api;

/**
 * Several strings repeat across constants; for example, ROLE_PARENT_KEY and ROLE_PARENT_KEY_PARAM
 * are both roleParentKey, so a key that matches one also matches the other.
 */
public class RoleManagerConstants {

    // Constants
    public static final String ROLE_ENTITY_NAME = "Role";


    /**
     * Role attribute name constant
     */
    public static final String ROLE_KEY = RoleAttributeName.KEY.getId();
    /**
     * Constants set through getId are not compile-time constant expressions. Unlike the literal
     * strings in this class, they are not inlined into callers and cannot serve as switch case
     * labels, and editing the enum string updates them without recompiling the classes that read
     * them.
     */
    public static final String ROLE_UNIQUE_NAME = RoleAttributeName.UNIQUE_NAME.getId();
    public static final String ROLE_NAME = RoleAttributeName.NAME.getId();
    public static final String ROLE_NAMESPACE = RoleAttributeName.NAMESPACE.getId();
    public static final String ROLE_DISPLAY_NAME = RoleAttributeName.DISPLAY_NAME.getId();
    public static final String ROLE_EMAIL = RoleAttributeName.EMAIL.getId();
    public static final String ROLE_DESCRIPTION = RoleAttributeName.DESCRIPTION.getId();
    public static final String ROLE_OWNER_KEY = RoleAttributeName.OWNER_KEY.getId();
    public static final String ROLE_REQUEST_ID = RoleAttributeName.REQUEST_ID.getId();
    public static final String ROLE_HASH_KEY = RoleAttributeName.HASH_KEY.getId();
    /**
     * SUB_TYPE is the attribute key subType, while the two constants below are its values from
     * SubType, Static and Dynamic.
     */
    public static final String SUB_TYPE = RoleAttributeName.SUB_TYPE.getId();
    public static final String SUB_TYPE_STATIC = SubType.STATIC.getId();
    public static final String SUB_TYPE_DYNAMIC = SubType.DYNAMIC.getId();
    /**
     * Members attribute name constant
     */
    public static final String ROLE_ATTR_UNIQUEMEMBER = "uniquemember";

    // role hierarchy

    public static final String ROLE_PARENTS = "Role Parents";

    /**
     * Plain spaced labels with no counterpart in RoleAttributeName.
     */
    public static final String ROLE_MEMBERSHIPS = "Role Memberships";
    public static final String MEMBERSHIP_USER_KEY = "User Key";

    public static final String ROLE_LDAP_GUID = RoleAttributeName.LDAP_GUID.getId();
    public static final String ROLE_LDAP_DN = RoleAttributeName.LDAP_DN.getId();


    /**
     * These resolve to column-style ids with the ugp_ prefix, such as ugp_create and ugp_updateby,
     * rather than spaced labels like Role Name.
     */
    public static final String ROLE_CREATE_DATE = RoleAttributeName.CREATE_DATE.getId();
    public static final String ROLE_UPDATE_DATE = RoleAttributeName.UPDATE_DATE.getId();
    public static final String ROLE_UPDATED_BY = RoleAttributeName.UPDATED_BY.getId();
    public static final String ROLE_DATA_LEVEL = RoleAttributeName.DATA_LEVEL.getId();

    public static final String ROLE_TID = RoleAttributeName.TID.getId();
    public static final String ROLE_TNAME = RoleAttributeName.TNAME.getId();
    public static final String ROLE_MTID = RoleAttributeName.MTID.getId();

    public static final String ROLE_USER_MEMBERSHIP_RULE = RoleAttributeName.USER_MEMBERSHIP_RULE.getId();
    public static final String EVAL_ROLE_USER_MEM_RULE_LATER = "evaluateRoleUserRuleLater";

    public static final String DELETED_ROLES = "deletedRoles";


    // For role user process 
    public static final String USG_UPDATEBY = "usg_updateby";

    /**
     * Characters for separating the relation names while creating relation key
     */

    public static final String RELATION_KEY_CONCAT = ",";


    /**
     * GROUP_NAME and ROLE_CREATEBY are ugp_ column names written as literals, unlike
     * ROLE_CREATE_DATE, which reaches the same prefix through RoleAttributeName.
     */
    public static final String GROUP_NAME = "ugp_name";
    public static final String ROLE_CREATEBY = "ugp_createby";
    public static final String ROLE_PARENT_KEY = "roleParentKey";
    public static final String ROLE_PARENT_KEY_OPERATION = "roleParentKeyOperation";

    /**
     * Parameter names for pre process event
     */
    public static final String ROLE_PARENT_KEY_PARAM = "roleParentKey";
    /**
     * Each key comes in a singular and a plural form, such as roleKey and roleKeys, so single-item
     * and multi-item parameters stay distinct.
     */
    public static final String ROLE_PARENT_KEYS_PARAM = "roleParentKeys";
    public static final String ROLE_CHILD_KEY_PARAM = "roleChildKey";
    public static final String ROLE_CHILD_KEYS_PARAM = "roleChildKeys";
    public static final String ROLE_KEY_PARAM = "roleKey";
    public static final String ROLE_KEYS_PARAM = "roleKeys";

    public static final String USER_KEY_PARAM = "userKey";
    public static final String USER_KEYS_PARAM = "userKeys";

    // Role Membership processing constants

    public static final String WOULD_BE_ADDED_MEMBERS = "Would Be Added";
    public static final String WOULD_BE_REMOVED_MEMBERS = "Would Be Removed";
    public static final String WOULD_BE_RETAINED_MEMBERS = "Would Be Retained";
    /**
     * DATA_LEVEL_PROTECTED and ROLE_GRANT_IS_RULE_BASED are both the string 1, not a number, so a
     * value equal to one of them is also equal to the other.
     */
    public static final String DATA_LEVEL_PROTECTED = "1";
    public static final String ROLE_GRANT_IS_RULE_BASED = "1";
    public static final String MEMBERSHIP_TYPE = "Membership Type";


    public static final String DESCENDING = "DESCENDING";
    public static final String ASCENDING = "ASCENDING";
    /**
     * The name is all upper case, so an exact equals check against a mixed-case name returns
     * false.
     */
    public static final String SYS_ADMIN_ROLE_NAME = "SYSTEM ADMINISTRATORS";
    public static final String RDN = "RDN";

    /**
     * Maps each role attribute to the string id used as its key. The ROLE_ constants above read
     * these ids, so changing a string here also changes the matching constant.
     */
    public enum RoleAttributeName {

        KEY("Role Key"),
        UNIQUE_NAME("Role Unique Name"),
        NAME("Role Name"),
        NAMESPACE("Role Namespace"),
        DISPLAY_NAME("Role Display Name"),
        EMAIL("Role Email"),
        DESCRIPTION("Role Description"),
        /**
         * The id Role Category Key equals the id of RoleCategoryAttributeName.KEY.
         * ROLE_CATEGORY_KEY reads the category enum, not this constant.
         */
        CATEGORY_KEY("Role Category Key"),
        REQUEST_ID("Request Id"),
        OWNER_KEY("Role Owner Key"),
        LDAP_GUID("LDAP GUID"),
        LDAP_DN("LDAP DN"),
        /**
         * From CREATE_DATE to DATA_LEVEL the ids are ugp_ column names instead of spaced labels.
         */
        CREATE_DATE("ugp_create"),
        UPDATE_DATE("ugp_update"),
        UPDATED_BY("ugp_updateby"),
        DATA_LEVEL("ugp_data_level"),
        USER_MEMBERSHIP_RULE("User Membership Rule"),
        TID("Tenant GUID"),
        TNAME("Tenant Name"),
        MTID("MT Role Name"),
        HASH_KEY("Hash Key"),
        SUB_TYPE("subType");

        /**
         * Only the constructor assigns this field and there is no setter, so each constant keeps
         * its id for as long as the class is loaded.
         */
        private String id;

        RoleAttributeName(String id) {

            this.id = id;
        }

        public String getId() {

            return this.id;
        }
    }

    /**
     * Role category attributes
     */

    public static final String ROLE_CATEGORY_KEY = RoleCategoryAttributeName.KEY.getId();
    /**
     * Read from RoleCategoryAttributeName; the two date constants resolve to rc_create and
     * rc_update.
     */
    public static final String ROLE_CATEGORY_NAME = RoleCategoryAttributeName.NAME.getId();
    public static final String ROLE_CATEGORY_DESCRIPTION = RoleCategoryAttributeName.DESCRIPTION.getId();
    public static final String ROLE_CATEGORY_CREATE_DATE = RoleCategoryAttributeName.CREATE_DATE.getId();
    public static final String ROLE_CATEGORY_UPDATE_DATE = RoleCategoryAttributeName.UPDATE_DATE.getId();

    /**
     * ROLE_OPER_DELETE and DELETE further down share the value DELETE. For CREATE, MODIFY, DELETE,
     * SEARCH and LOOKUP, Operations.X.name() gives the same string, while the _RULE labels have no
     * constant in Operations.
     */
    public static final String ROLE_OPER_CREATE = "CREATE";
    public static final String ROLE_OPER_MODIFY = "MODIFY";
    public static final String ROLE_OPER_MODIFY_RULE = "MODIFY_RULE";
    public static final String ROLE_OPER_CREATE_RULE = "CREATE_RULE";
    public static final String ROLE_OPER_DELETE_RULE = "DELETE_RULE";
    public static final String ROLE_OPER_DELETE = "DELETE";
    public static final String ROLE_OPER_SEARCH = "SEARCH";
    public static final String ROLE_OPER_LOOKUP = "LOOKUP";

    /**
     * Spaced model names, separate from the upper-case operation labels above.
     */
    public static final String MODEL_CREATE_ROLE = "Create Role";
    public static final String MODEL_MODIFY_ROLE = "Modify Role";
    public static final String MODEL_DELETE_ROLE = "Delete Role";


    public static final String SUCCESS = "SUCCESS";
    public static final String FAILURE = "FAILURE";
    public static final String REQUEST = "REQUEST";

    /**
     * Literal boolean constants are inlined into callers at compile time, so changing them
     * requires recompiling every class that reads them.
     */
    public static final boolean SYNC = true;
    public static final boolean ASYNC = false;


    /**
     * Follows the RoleAttributeName pattern for role categories: KEY, NAME and DESCRIPTION are
     * spaced labels, while the two dates use rc_ column names.
     */
    public enum RoleCategoryAttributeName {
        KEY("Role Category Key"),
        NAME("Role Category Name"),
        DESCRIPTION("Role Category Description"),
        CREATE_DATE("rc_create"),
        UPDATE_DATE("rc_update");

        private String id;

        RoleCategoryAttributeName(String id) {

            this.id = id;
        }

        public String getId() {

            return this.id;
        }
    }

    /**
     * Role policies
     */

    public static final String ACCESS_POLICY_KEY_COLUMN = "Access Policies.Key";
    /**
     * The _COLUMN constants join ACCESS_POLICIES and a field with a dot, giving Access
     * Policies.Key and Access Policies.Name.
     */
    public static final String ACCESS_POLICIES = "Access Policies";
    public static final String ACCESS_POLICY_KEY = "Access Policy Key";
    public static final String ACCESS_POLICY_NAME = "Access Policy Name";
    public static final String ACCESS_POLICY_NAME_COLUMN = "Access Policies.Name";

    public static final String ORGANIZATIONS_PUBLISHED_TO = "Organizations Published To";
    public static final String PUBLICATION_ID = "Publication ID";
    public static final String ORGANIZATION_KEY = "Organization Key";
    public static final String HIERARCHICAL_SCOPE = "Hierarchical Scope";
    public static final String CATALOG_ATTRIBUTES = "Catalog Attributes";
    public static final String FORCE_UNLINK = "Force Unlink";
    public static final String EVALUATE_RULE = "Evaluate Rule";
    public static final String ANY_PENDING_GRANTS = "Any Pending Grants";
    /**
     * OPERATION is a spaced key, and the four upper-case words after it are separate strings;
     * DELETE equals ROLE_OPER_DELETE.
     */
    public static final String OPERATION = "Operation";
    public static final String ADD = "ADD";
    public static final String DELETE = "DELETE";
    public static final String UPDATE = "UPDATE";
    public static final String REMOVE = "REMOVE";


    // roleuser membership constants

    public static final String INITIATED_FROM_REQUEST_FLOW = "InitiatedFromRequestFlow";
    /**
     * usg_prov_by is also the id of RoleGrantAttributeName.PROV_BY, so this literal and the enum
     * must be edited together.
     */
    public static final String USG_PROV_BY = "usg_prov_by";
    /**
     * ROLE_ROLE_CREATE_ON equals ROLE_RELATIONSHIP_CREATE_DATE (gpg_create). The two usg_ literals
     * below equal ROLE_GRANT_CREATE_DATE and ROLE_GRANT_UPDATE_DATE, but these are literals, so
     * they do not follow edits to the enums.
     */
    public static final String ROLE_ROLE_CREATE_ON = "gpg_create";

    public static final String ROLE_USER_CREATE_ON = "usg_create";
    public static final String ROLE_USER_UPDATE_ON = "usg_update";
    /**
     * A dotted property name rather than an attribute key.
     */
    public static final String AUDITOR_MODE_PROPERTY = "OIG.IsIdentityAuditorEnabled";

    /**
     * Role disjunctive control obligation type
     */
    public enum ObligationType {

        /**
         * getId returns each short code unchanged, and the code differs from the constant name, so
         * name() and getId() give different strings.
         */
        ROLES("RDC"),
        ROLES_HIERARCHY_AWARE("RDCHA"),
        ALL_ROLES("RDCAR"),
        ROLE_OWNER("RDCROA");

        private String id;

        ObligationType(String id) {

            this.id = id;
        }

        public String getId() {

            return this.id;
        }
    }

    /**
     * Operations has no id field, so its only string form is the constant name from name() or
     * toString().
     */
    public enum Operations {

        CREATE,
        LOOKUP,
        MODIFY,
        SEARCH,
        DELETE
    }


    /**
     * The error messages are externalized into the resources. This enum represents
     * the error message ID pointing to the message in the resource bundles.
     */
    public enum ErrorCodes {

        /**
         * The message ids are not in numeric order, and the enum has no reverse lookup, so finding
         * a constant from an id means looping over values() and comparing getId().
         */
        OPERATION_NOT_SUPPORTED("IAM-3050043"),
        CREATE_PARAMS("IAM-3056000"),
        SUBMITTED_ORCH_REQUEST("IAM-3056001"),
        MODIFY_PARAMS("IAM-3056003"),
        FAILED_DUE_TO_VALIDATION("IAM-3056029"),
        EXCEPTION_WHILE_EXECUTING_OPERATION("IAM-3056030"),
        EXCEPTION_WHILE_UPDATING_MDS("IAM-3056059"),
        RESULT_OF_OPERATION_IS("IAM-3056031"),
        ROLE_WITH_NAME_EXISTS("IAM-3056132"),
        ROLE_WITH_NAME_EXISTS_HIERARCHY("IAM-3056117"),
        ROLE_WITH_NAME_EXISTS_NAMESPACE("IAM-3056127"),
        ROLE_HAS_RELATIONSHIPS("IAM-3056126"),
        ROLE_CATEGORY_CANNOT_BE_DELETED("IAM-3056131"),
        ROLE_CATEGORY_WITH_NAME_EXISTS("IAM-3056138"),
        FETCHING_ROLEXML_FROMMDS("IAM-3056040"),
        CLEANING_OLD_UDF_FROMXML("IAM-3056041"),
        ROLE_CATEGORY_HAS_ASSOCIATED_ROLES("IAM-3056147"),
        ROLEDISPLAYNAME_IS_NULL("IAM-3056149"),
        NO_SUCH_ROLE_EXISTS("IAM-3056153"),
        CANNOT_FIND_ROLES("IAM-3056118"),
        CANNOT_FIND_ROLE_CATEGORY("IAM-3056125");

        private String id;

        ErrorCodes(String id) {

            this.id = id;
        }

        public String getId() {

            return this.id;
        }
    }

    /**
     * Direction labels for role-role links. The two constants after them come from
     * RoleRelationshipAttributeName, giving gpg_create and gpg_update.
     */
    public static final String ROLEROLE_RELATIONSHIP_PARENT = "parent";
    public static final String ROLEROLE_RELATIONSHIP_CHILDREN = "children";
    public static final String ROLEROLE_RELATIONSHIP_CHILD = "child";
    public static final String ROLE_RELATIONSHIP_CREATE_DATE = RoleRelationshipAttributeName.CREATE_DATE.getId();
    public static final String ROLE_RELATIONSHIP_UPDATE_DATE = RoleRelationshipAttributeName.UPDATE_DATE.getId();


    public enum RoleRelationshipAttributeName {

        CREATE_DATE("gpg_create"),
        UPDATE_DATE("gpg_update");

        private String id;

        RoleRelationshipAttributeName(String id) {
            this.id = id;
        }

        public String getId() {

            return this.id;
        }
    }

    /**
     * Each pending key is the plain key with a trailing p, for example role and rolep, or members
     * and membersp.
     */
    public static final String ROLEUSER_MEMBERSHIP_ROLE = "role";
    public static final String ROLEUSER_MEMBERSHIP_MEMBERS = "members";
    public static final String ROLEUSER_MEMBERSHIP_USER = "user";
    public static final String ROLEUSER_MEMBERSHIP_GRANTS = "grants";
    public static final String PENDING_ROLEUSER_MEMBERSHIP_ROLE = "rolep";
    public static final String PENDING_ROLEUSER_MEMBERSHIP_MEMBERS = "membersp";
    public static final String PENDING_ROLEUSER_MEMBERSHIP_USER = "userp";
    public static final String PENDING_ROLEUSER_MEMBERSHIP_GRANTS = "grantsp";
    public static final String PENDING_ROLE_USER = "PendingRoleUser";


    /**
     * All of these read getId except the two FIELD constants, so ROLE_GRANT_START_DATE is
     * startDate while ROLE_GRANT_FIELD_START_DATE is usg_start_date.
     */
    public static final String ROLE_GRANT_CREATE_DATE = RoleGrantAttributeName.CREATE_DATE.getId();
    public static final String ROLE_GRANT_UPDATE_DATE = RoleGrantAttributeName.UPDATE_DATE.getId();
    public static final String ROLE_GRANT_RULE_BASED = RoleGrantAttributeName.RULE_BASED.getId();
    /**
     * Reads the constant spelled RUL_KEY, whose id is rul_key.
     */
    public static final String ROLE_GRANT_RULE_KEY = RoleGrantAttributeName.RUL_KEY.getId();
    public static final String ROLE_GRANT_REQUEST_KEY = RoleGrantAttributeName.REQUEST_KEY.getId();
    public static final String ROLE_GRANT_REQUEST_ID = RoleGrantAttributeName.REQUEST_ID.getId();
    public static final String ROLE_GRANT_START_DATE = RoleGrantAttributeName.START_DATE.getId();
    public static final String ROLE_GRANT_END_DATE = RoleGrantAttributeName.END_DATE.getId();
    public static final String ROLE_GRANT_FIELD_START_DATE = RoleGrantAttributeName.START_DATE.getFieldId();
    public static final String ROLE_GRANT_FIELD_END_DATE = RoleGrantAttributeName.END_DATE.getFieldId();
    public static final String ROLE_GRANT_EVALUATE_POLICIES = "evaluate_policies";

/**
 * Mirrors the grant constants for pending grants: PENDING_ROLE_GRANT_START_DATE is startDate and
 * PENDING_ROLE_GRANT_FIELD_START_DATE is start_date.
 */
public static final String PENDING_ROLE_GRANT_ROLE_KEY = PendingRoleGrantAttributeName.ROLE_KEY.getId();
    public static final String PENDING_ROLE_GRANT_USER_KEY = PendingRoleGrantAttributeName.USER_KEY.getId();
    public static final String PENDING_ROLE_GRANT_CREATE_DATE = PendingRoleGrantAttributeName.CREATE_DATE.getId();
    public static final String PENDING_ROLE_GRANT_UPDATE_DATE = PendingRoleGrantAttributeName.UPDATE_DATE.getId();
    public static final String PENDING_ROLE_GRANT_REQUEST_KEY = PendingRoleGrantAttributeName.REQUEST_KEY.getId();
    public static final String PENDING_ROLE_GRANT_REQUEST_ID = PendingRoleGrantAttributeName.REQUEST_ID.getId();
    public static final String PENDING_ROLE_GRANT_START_DATE = PendingRoleGrantAttributeName.START_DATE.getId();
    public static final String PENDING_ROLE_GRANT_FIELD_START_DATE = PendingRoleGrantAttributeName.START_DATE.getFieldId();
    public static final String PENDING_ROLE_GRANT_END_DATE = PendingRoleGrantAttributeName.END_DATE.getId();
    public static final String PENDING_ROLE_GRANT_FIELD_END_DATE = PendingRoleGrantAttributeName.END_DATE.getFieldId();

    /**
     * These equal the getId results of START_DATE and END_DATE in both grant enums, so startDate
     * and endDate name the same key for current and pending grants.
     */
    public static final String TEMPORAL_START_DATE = "startDate";
    public static final String TEMPORAL_END_DATE = "endDate";

    public static final String INVOKE_REQUEST = "invokeRequest";

    /**
     * Each constant carries an id and a field id. The one-argument constructor makes them equal,
     * so only START_DATE and END_DATE return different strings from getId and getFieldId.
     */
    public enum RoleGrantAttributeName {

        ROLE_KEY("ugp_key"),
        USER_KEY("usr_key"),
        CREATE_DATE("usg_create"),
        UPDATE_DATE("usg_update"),
        RUL_KEY("rul_key"),
        REQUEST_KEY("request_key"),
        REQUEST_ID("request_id"),
        RULE_BASED("usg_rule_based"),
        DATA_LEVEL("usg_data_level"),
        /**
         * START_DATE gives getId() = startDate and getFieldId() = usg_start_date, while
         * CREATE_DATE, built with one argument, gives usg_create from both.
         */
        START_DATE("startDate", "usg_start_date"),
        END_DATE("endDate", "usg_end_date"),
        PROV_MECH("usg_prov_mechanism"),
        PROV_BY("usg_prov_by");

        private String id;
        private String fieldId;

        RoleGrantAttributeName(String id) {
            this.id = id;
            // Copying id into fieldId means getFieldId never returns null for constants built with
            // this constructor.
            fieldId = id;
        }

        RoleGrantAttributeName(String id, String fieldId) {
            this.id = id;
            this.fieldId = fieldId;
        }

        public String getId() {

            return this.id;
        }

        /**
         * Returns the second constructor argument when one was given; otherwise returns the same
         * string as getId.
         */
        public String getFieldId() {

            return this.fieldId;
        }
    }

    /**
     * Same shape as RoleGrantAttributeName with pending-grant names: CREATE_DATE is
     * prg_create_date, and PROV_BY is prov_by rather than usg_prov_by.
     */
    public enum PendingRoleGrantAttributeName {

        ROLE_KEY("ugp_key"),
        USER_KEY("usr_key"),
        CREATE_DATE("prg_create_date"),
        UPDATE_DATE("prg_update_date"),
        REQUEST_KEY("request_key"),
        REQUEST_ID("request_id"),
        PROV_BY("prov_by"),
        PROV_MECH("prov_mechanism"),
        /**
         * START_DATE gives startDate and start_date. The first matches the id in
         * RoleGrantAttributeName, but the field id differs from usg_start_date.
         */
        START_DATE("startDate", "start_date"),
        END_DATE("endDate", "end_date");

        private String id;
        private String fieldId;

        PendingRoleGrantAttributeName(String id) {
            this.id = id;
            fieldId = id;
        }

        PendingRoleGrantAttributeName(String id, String fieldId) {
            this.id = id;
            this.fieldId = fieldId;
        }

        public String getId() {

            return this.id;
        }

        public String getFieldId() {

            return this.fieldId;
        }
    }

    // Role Membership Policy Enrichment Constants
    public static final String MEMBERSHIP_MATCH = "MEMBERSHIP_MATCH";
    public static final String ENTITLEMENTS_OF_MATCH = "ENTITLEMENTS_OF_MATCH";
    public static final String ENTITLEMENTS_OF_ROLE = "ENTITLEMENTS_OF_ROLE";

    // Add Constants for Role Creation Process

    public static final String DEFAULT_ROLE_NAMESPACE = "Default";
    /**
     * The default namespace and the default category are both the string Default; the MT and OIM
     * constants hold the other names.
     */
    public static final String DEFAULT_MT_ROLE_NAMESPACE = "MT Role Container";
    public static final String DEFAULT_ROLE_CATEGORY_NAME = "Default";
    public static final String DEFAULT_OIM_ROLE_CATEGORY_NAME = "OIM Roles";


    /**
     * Current relastionship status for rolerole relationship
     * */
    public static final String CURRENT_RELATIONSHIP_STATUS = "CURRENT_RELATIONSHIP_STATUS";
    /**
     * Update request via request workflow
     * */
    public static final String UPDATE_REQUEST_STATUS_FOR_PENDING = "UpdateRequestToPending";

    // Create Constants for Role History Feature

    public static final String ROLE_GRANT_USERS_MAP = "RoleGrantUsersMap";
    public static final String ROLE_GRANT_ROLES_MAP = "RoleGrantRolesMap";
    public static final String POLICY_KEY_NAME_MAP = "PolicyKeyNameMap";

    /**
     * RoleHistoryType has no id field. ALL sits beside the six specific kinds as a seventh
     * constant.
     */
    public enum RoleHistoryType {ATTRIBUTES, ACCESS_POLICY, HIERARCHY, ORGANIZATION,
        MEMBERSHIP_RULE, USER_MEMBERSHIP, ALL}

    /**
     * Same value as ROLE_NAME, Role Name, so both address one entry when used as keys.
     */
    public static final String INTER_EVENT_ROLE_NAME = "Role Name";

    public enum SubType {

        /**
         * SUB_TYPE_STATIC and SUB_TYPE_DYNAMIC near the top read these capitalised strings.
         */
        STATIC("Static"),
        DYNAMIC("Dynamic");

        private String id;

        SubType(String id) {
            this.id = id;
        }

        public String getId() {

            return this.id;
        }
    }

    /**
     * The plural LDAP Attributes differs from the LDAP GUID and LDAP DN role attribute ids.
     */
    public static final String LDAP_ATTRIBUTE = "LDAP Attributes";

    public enum Privilege {

        /**
         * Several privileges share one id; for example, CREATE, MODIFY and DELETE of role-user
         * membership all give Modify_Role_Membership, so an id does not map back to a single
         * constant. Names and ids also differ, as in MODIFY_ROLE with Update_Role.
         */
        CREATE_ROLE("Create_Role"),
        MODIFY_ROLE("Update_Role"),
        DELETE_ROLE("Delete_Role"),
        VIEW_ROLE("View_Role_Detail"),
        /**
         * Only SEARCH_ROLE and SEARCH_USER_ROLE_MEMBERSHIP use the two-argument constructor with
         * true, and both carry the id Search_for_Role.
         */
        SEARCH_ROLE("Search_for_Role", true),
        CREATE_ROLE_CATEGORY("Create_Role_Category"),
        MODIFY_ROLE_CATEGORY("Update_Role_Category"),
        DELETE_ROLE_CATEGORY("Delete_Role_Category"),
        VIEW_ROLE_CATEGORY("View_Role_Category_Detail"),
        SEARCH_ROLE_CATEGORY("Search_for_Role_Categories"),
        CREATE_ROLE_USER_MEMBERSHIP("Modify_Role_Membership"),
        MODIFY_ROLE_USER_MEMBERSHIP("Modify_Role_Membership"),
        DELETE_ROLE_USER_MEMBERSHIP("Modify_Role_Membership"),
        VIEW_ROLE_USER_MEMBERSHIP("View_Role_Detail"),
        SEARCH_ROLE_USER_MEMBERSHIP("View_Role_Membership"),
        SEARCH_USER_ROLE_MEMBERSHIP("Search_for_Role", true),
        CREATE_ROLE_ROLE_RELATIONSHIP("Modify_Role_Hierarchy"),
        MODIFY_ROLE_ROLE_RELATIONSHIP("Modify_Role_Hierarchy"),
        DELETE_ROLE_ROLE_RELATIONSHIP("Modify_Role_Hierarchy"),
        VIEW_ROLE_ROLE_RELATIONSHIP("View_Role_Detail"),
        SEARCH_ROLE_ROLE_RELATIONSHIP("View_Role_Detail");

        private String id;
        /**
         * False for every constant built with the one-argument constructor.
         */
        private boolean convertDCtoObligation;

        Privilege(String id) {

            this.id = id;
            this.convertDCtoObligation = false;
        }

        Privilege(String id, boolean convertDCtoObligation) {

            this.id = id;
            this.convertDCtoObligation = convertDCtoObligation;
        }

        public String getId() {

            return this.id;
        }

        public boolean getConvertDCtoObligation() {

            return this.convertDCtoObligation;
        }
    }

}
