/*
 * Collects the string constants and enums shared by organization management: entity and relation
 * names, attribute names and values, operation flags, IAM-prefixed error codes, and the mapping
 * from operations to privilege ids. A static initializer fills two maps from Operations names to
 * Privilege ids. Between them the two maps cover each Operations constant exactly once, with the
 * general operations in the first and the resource operations in the second. Three constants are
 * computed from AttributeName ids during class initialization, so they are not compile-time
 * constants and cannot be used as case labels or annotation values.
 */
package oracle.iam.identity.orgmgmt.api;

import java.util.HashMap;
import java.util.Map;

public final class OrganizationManagerConstants {

    public static final String ENABLE_DELETE_SYS_PROP = "ORG.DisableDeleteActionEnabled";
    /**
     * ORG_ENTITY_NAME and ORGANIZATION_ENTITY hold the same string "Organization", so equals()
     * treats them as interchangeable.
     */
    public static final String ORG_ENTITY_NAME = "Organization";
    public static final String ORGANIZATION_ENTITY = "Organization";
    public static final String TOP_ORGANIZATION_NAME = "Top";
    public static final String IGNORE_ORPHANED_PUBLISHED_ENTITIES = "ignoreOrphanedPublishedEntities";
    
    public static final String IS_ORGANIZATION_NAME = "isOrgName";
    public static final String ORGANIZATION_USER = "OrganizationUser";
    public static final String MEMBERSHIP_TARGET_PARTICIPANT = "user";
    public static final String MEMBERSHIP_ORG_PARTICIPANT = "organization";
    public static final String MEMBERSHIP_RELATION_TYPE = "members";
    public static final String USER_MBR_ATTRNAME_RULEBASED = "oum_rule_based";
    public static final String ROLE_MBR_ATTRNAME_RULEBASED = "oar_rule_based";
    public static final String ORGANIZATION_ROLE = "OrganizationRole";
    public static final String AVAILABLE_ROLES_PARTICIPANT = "role";
    public static final String AVAILABLE_ROLES_RELATION_TYPE = "roles";
    public static final String SET_RULE_OPERATION = "SET_MEMBERSHIP_RULE";
    public static final String SET_AVAILABLE_ROLES_RULE_OPERATION = "SET_AVAILABLE_ROLES_RULE";
    public static final String ORG_ENTITY_TYPE = "O";
    public static final String SDC_LABEL_FOR_CUSTOM_ATTRIBUTE = "categories.udf";
    public static final String CUSTOM_ATTRIBUTE = "Custom Attributes";
    /**
     * This value is "Old Org User Membership Rule", which differs from OLD_RULE_VALUE below. That
     * one is built as "Old User Membership Rule", so the two keys do not match each other.
     */
    public static final String OLD_ORG_USER_MEMBERSHIP_RULE = "Old Org User Membership Rule";
    public static final String OLD_ORG_ROLE_MEMBERSHIP_RULE = "Old Org Role Membership Rule";
    public static final String REFRESH_ROLE_USER_MEMBERSHIP_FLAG = "refreshRoleUserMemberships";
    public static final String EVAL_ORG_USER_MEM_RULE_LATER = "evaluateOrgUserRuleLater";
    public static final String ORG_USER_RULE_USER_TO_ADD = "usersToAdd";
    public static final String ORG_USER_RULE_USER_TO_REMOVE = "usersToRemove";
    public static final String STATIC_MEMBERS_ONLY = "staticMembersOnly";
    public static final String HOME_ORG_FIRST_PARAM = "homeOrgFirst";
    public static final String ORG_UPDATE_ON = "act_update";
    public static final String ORG_CREATE_ON = "act_create";
    public static final String ORG_OPER_MODIFY_RULE = "MODIFY_RULE";
    public static final String ORG_OPER_CREATE_RULE = "CREATE_RULE";
    public static final String ORG_OPER_DELETE_RULE = "DELETE_RULE";

    // org membership rule
    public static final String ORGANIZATION_USER_MEMBERSHIP_RULE = AttributeName.ORG_MEMBERSHIP_RULE.getId();
    /**
     * Worked value: "Old " + AttributeName.ORG_MEMBERSHIP_RULE.getId() gives "Old User Membership
     * Rule". It must stay below ORGANIZATION_USER_MEMBERSHIP_RULE: static fields initialize in
     * textual order, and a forward reference by simple name would not compile.
     */
    public static final String OLD_RULE_VALUE = "Old " + ORGANIZATION_USER_MEMBERSHIP_RULE;
    /**
     * Like PARENT_ORG_KEY below, this is read from an AttributeName id at class initialization. It
     * resolves to "Available Roles Rule", and PARENT_ORG_KEY resolves to "parent_key".
     */
    public static final String ORGANIZATION_AVAILABLE_ROLES_RULE = (AttributeName.AVAILABLE_ROLES_RULE).getId();
    // org parent key
    public static final String PARENT_ORG_KEY = (AttributeName.ORG_PARENT_KEY).getId();
    // org Error codes
	public static final String ENABLE_FAILED_ORG_DELETED = "IAM-3051038";
	/**
	 * Each IAM-prefixed code string in this group is different from the others, so a code maps
	 * back to exactly one constant.
	 */
	public static final String DISABLE_FAILED_ORG_DELETED = "IAM-3051032";
	public static final String DISABLE_FAILED_SUB_ORGS_EXIST = "IAM-3051033";
	public static final String DISABLE_FAILED_USERS_MEMBERS_EXIST = "IAM-3051034";
	public static final String DISABLE_FAILED_USER_MEMBERS_AND_SUB_ORGS_EXIST = "IAM-3051035";
	public static final String DISABLE_FAILED_MEMBERSHIP_RULE_SET = "IAM-3051058";
	public static final String DELETE_FAILED_ALREADY_DELETED = "IAM-3051028";
	public static final String DELETE_FAILED_MEMBERSHIP_RULE_SET = "IAM-3051057";
	public static final String DELETE_FAILED_SUB_ORGS_EXIST = "IAM-3051029";
	public static final String DELETE_FAILED_USERS_MEMBERS_EXIST = "IAM-3051030";
	public static final String DELETE_FAILED_USER_MEMBERS_AND_SUB_ORGS_EXIST = "IAM-3051031";
	public static final String DELETE_FAILED_ORPHANED_ENTITIES_EXIST = "IAM-3051324";
	public static final String NO_SUCH_ORGANIZATION = "IAM-3051008";
	public static final String DUPLICATE_ORG_NAME = "IAM-3051020";
	public static final String CANNOT_SET_RULE_ATTRIBUTES = "IAM-3051326";
	public static final String INVALID_RULE_SYNTAX = "IAM-3051327";
	public static final String RULE_ON_TOP_ERR = "IAM-3051329";
	public static final String DISABLE_FAILED_TOP_ORG = "IAM-3051331";
	public static final String DELETE_FAILED_TOP_ORG = "IAM-3051332";
    
    /**
     * Keys are Operations constant names, and values are Privilege ids. Several operations share a
     * privilege: get("SELECT"), get("SEARCH") and get("FILTER") all return "SEARCH", and ENABLE
     * and DISABLE both return "MODIFY_ORGANIZATION_STATUS". A name absent from this map, such as
     * "ORG_EDIT_RESOURCE", returns null here because it lives in the resource map.
     */
    public static final Map<String, String> orgOperation_Privilege_Mapping = new HashMap<>();
    /**
     * Every entry in this map has the value "PROVISION_TO_ORGANIZATION". That is the id of
     * PROVISION_TO_ORG, not its constant name.
     */
    public static final Map<String, String> orgResourceOperation_Privilege_Mapping = new HashMap<>();
    static {
        // The block runs after both map fields are assigned, because static initializers execute
        // in textual order. Moving it above the field declarations would not compile. Keys come
        // from toString(), which for Operations is the constant name.
        orgOperation_Privilege_Mapping.put(Operations.CREATE.toString(), Privilege.CREATE.getId());
        orgOperation_Privilege_Mapping.put(Operations.LOOKUP.toString(), Privilege.VIEW_ORGANIZATION_DETAILS.getId());
        orgOperation_Privilege_Mapping.put(Operations.MODIFY.toString(), Privilege.MODIFY_ORGANIZATION_PROFILE.getId());
        orgOperation_Privilege_Mapping.put(Operations.SELECT.toString(), Privilege.SEARCH.getId());
        orgOperation_Privilege_Mapping.put(Operations.SEARCH.toString(), Privilege.SEARCH.getId());
        orgOperation_Privilege_Mapping.put(Operations.FILTER.toString(), Privilege.SEARCH.getId());
        orgOperation_Privilege_Mapping.put(Operations.ENABLE.toString(), Privilege.MODIFY_ORGANIZATION_STATUS.getId());
        orgOperation_Privilege_Mapping.put(Operations.DISABLE.toString(), Privilege.MODIFY_ORGANIZATION_STATUS.getId());
        orgOperation_Privilege_Mapping.put(Operations.DELETE.toString(), Privilege.DELETE_ORGANIZATION.getId());
        orgOperation_Privilege_Mapping.put(Operations.BROWSE.toString(), Privilege.ACCESS_ORGANIZATION_FEATURE.getId());
        orgOperation_Privilege_Mapping.put(Operations.BROWSE_ORGANIZATION_RESULT.toString(), Privilege.VIEW_ORGANIZATION_DETAILS.getId());
        
        // Each of the seven resource operations maps to the same provisioning privilege id.
        orgResourceOperation_Privilege_Mapping.put(Operations.ORG_PROVISION_RESOURCE.toString(), Privilege.PROVISION_TO_ORG.getId());
        orgResourceOperation_Privilege_Mapping.put(Operations.ORG_REVOKE_RESOURCE.toString(), Privilege.PROVISION_TO_ORG.getId());
        orgResourceOperation_Privilege_Mapping.put(Operations.ORG_EDIT_RESOURCE.toString(), Privilege.PROVISION_TO_ORG.getId());
        orgResourceOperation_Privilege_Mapping.put(Operations.ORG_RESOURCE_HISTORY.toString(), Privilege.PROVISION_TO_ORG.getId());
        orgResourceOperation_Privilege_Mapping.put(Operations.ORG_ENABLE_RESOURCE.toString(), Privilege.PROVISION_TO_ORG.getId());
        orgResourceOperation_Privilege_Mapping.put(Operations.ORG_DISABLE_RESOURCE.toString(), Privilege.PROVISION_TO_ORG.getId());
        orgResourceOperation_Privilege_Mapping.put(Operations.REFRESH_RESOURCE.toString(), Privilege.PROVISION_TO_ORG.getId());
    }

    /**
     * SEARCH is the only constant whose second argument is true. Every other privilege reports
     * false from convertDCtoObligation().
     */
    public enum Privilege {
        //Privilege, whether Decision Component convertable to Obligation
    	ACCESS_ORGANIZATION_FEATURE("ACCESS_ORGANIZATION_FEATURE", false),
    	CREATE("CREATE", false),
    	MODIFY_ORGANIZATION_PROFILE("MODIFY_ORGANIZATION_PROFILE", false),
    	VIEW_ORGANIZATION_DETAILS("VIEW_ORGANIZATION_DETAILS", false),
    	MODIFY_ORGANIZATION_STATUS("MODIFY_ORGANIZATION_STATUS", false),
    	DELETE_ORGANIZATION("DELETE_ORGANIZATION", false),
    	/**
    	 * The constant name PROVISION_TO_ORG differs from its id "PROVISION_TO_ORGANIZATION". Code
    	 * that compares against stored ids must use getId() rather than name().
    	 */
    	PROVISION_TO_ORG("PROVISION_TO_ORGANIZATION", false),
        MODIFY_MEMBERSHIP_OF_ORG("MODIFY_MEMBERSHIP_OF_ORG", false),
        MODIFY_ORGANIZATION_HIERARCHY("MODIFY_ORGANIZATION_HIERARCHY", false),
        SEARCH("SEARCH", true);
        
        private String id;
        private boolean convertDCtoObligation;

        private Privilege(String id, boolean convertDCtoObligation) {
            this.id = id;
            this.convertDCtoObligation = convertDCtoObligation;
        }

        public String getId() {
            return id;
        }
        
        public boolean convertDCtoObligation() {
            return convertDCtoObligation;
        }
    }
    
    /**
     * Each id is the attribute's key string as used in the constants above. Most ids are
     * display-style names such as "Organization Name", while ID_FIELD and ORG_PARENT_KEY hold
     * "act_key" and "parent_key".
     */
    public enum AttributeName {
        ID_FIELD("act_key"),
        ORG_NAME("Organization Name"),
        ORG_PARENT_KEY("parent_key"),
        ORG_STATUS("Organization Status"),
        ORG_TYPE("Organization Customer Type"),
        ORG_PARENT_NAME("Parent Organization Name"),
        ORG_MEMBERSHIP_RULE("User Membership Rule"),
        AVAILABLE_ROLES_RULE("Available Roles Rule"),
        ORG_PASSWORD_POLICY_KEY("Password Policy"),
        ORG_PASSWORD_POLICY_NAME("Password Policy Name"),
        ORG_CERTIFIER_USER_KEY("Certifier User Key"),
        ORG_CERTIFIER_USER_NAME("Certifier User Login"),
        ORG_ENFORCE_NEW_PWD_POLICY("Enforce New Password Policy"),
        ORG_APPLICABLE_PASSWORD_POLICY_KEY("Applicable Password Policy"),
        ORG_APPLICABLE_PASSWORD_POLICY_NAME("Applicable Password Policy Name");
        
        private String id;

        private AttributeName(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
    
    /**
     * getId() returns the stored text, for example "Disabled" for ORG_STATUS_DISABLED. Comparisons
     * against attribute values need that text rather than the constant name.
     */
    public enum AttributeValue {
        ORG_STATUS_ACTIVE("Active"),
        ORG_STATUS_DISABLED("Disabled"),
        ORG_STATUS_DELETED("Deleted"),
        ORG_TYPE_SYSTEM("System"),
        ORG_TYPE_DEPARTMENT("Department"),
        ORG_TYPE_COMPANY("Company"),
        ORG_ENFORCE_PASSWORD_POLICY_INHERIT("Inherit"),
        ORG_ENFORCE_PASSWORD_POLICY_YES("Yes"),
        ORG_ENFORCE_PASSWORD_POLICY_NO("No");

        private String id;

        private AttributeValue(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
    
    /**
     * There is no constructor or toString override, so toString() returns the constant name, which
     * is exactly the key string used in the privilege maps. Renaming a constant changes the lookup
     * key, and the old string will then return null from the map.
     */
    public enum Operations {
        CREATE,
        LOOKUP,
        MODIFY,
        SEARCH,
        SELECT,
        FILTER,
        ENABLE, 
        DISABLE, 
        DELETE, 
        BROWSE, 
        BROWSE_ORGANIZATION_RESULT, 
        ORG_PROVISION_RESOURCE, 
        ORG_REVOKE_RESOURCE, 
        ORG_EDIT_RESOURCE, 
        ORG_DISABLE_RESOURCE, 
        ORG_ENABLE_RESOURCE, 
        ORG_RESOURCE_HISTORY, 
        REFRESH_RESOURCE
    }
    
    /**
     * Unlike the IAM-prefixed strings above, these constants carry no id. The only text they have
     * is the constant name.
     */
    public enum ErrorCodes {
        ORG_DELETE_FAILED,
        ORG_ALREADY_DELETED,
        ORG_DELETE_FAILED_SUB_ORGS_EXIST,
        ORG_DELETE_FAILED_USERS_EXIST,
        ORG_DELETE_FAILED_SUB_ORGS_USERS_EXIST,
        ORG_DELETE_FAILED_NOT_AUTHORIZED,
        ORG_DELETE_FAILED_ORPHANED_ENTITIES_EXIST,
        ORG_DISABLE_FAILED,
        ORG_DISABLE_FAILED_STATUS_DELETED, 
        ORG_DISABLE_FAILED_SUB_ORGS_EXIST, 
        ORG_DISABLE_FAILED_USERS_EXIST, 
        ORG_DISABLE_FAILED_SUB_ORGS_USERS_EXIST, 
        ORG_DISABLE_FAILED_NOT_AUTHORIZED,    
        ORG_ENABLE_FAILED, 
        ORG_ENABLE_FAILED_STATUS_DELETED, 
        ORG_ENABLE_FAILED_NOT_AUTHORIZED, 
        ORG_NOT_FOUND, 
        RESOURCE_NOT_FOUND, 
        RESOURCE_ENABLE_FAILED, 
        RESOURCE_DISABLE_FAILED, 
        RESOURCE_REMOVE_FAILED, 
        ORGS_NOT_FOUND
    }

}
