/*
 * Gathers the shared constant values of the certification layer: database sequence names, numeric
 * status and type keys with their display labels, configuration section keys, report renderer and
 * format names, email template placeholders, reminder parameter names, request and object type
 * codes, and attribute capability bit flags. An interface holding only fields makes every member
 * implicitly public, static and final, so classes read them by qualified name or by implementing
 * the interface. Keys and labels sit in parallel groups that are matched only by naming; nothing
 * here links a key to its label. The primitive and String fields are compile-time constants that
 * the compiler copies into each calling class, so changing one means recompiling every reader,
 * while the boxed Long and Integer fields and the array are read at run time.
 */
package oracle.iam.certification.vo;

/**
 * Holds no methods, so nothing here fixes the order of use or carries state beyond these fixed
 * values.
 */
public interface Constants {

	/**
	 * Sequence names for generating keys; the first nine values end in "Key" and the rest end in
	 * "Id", so callers must use the exact string rather than build it from the entity name.
	 */
	public static final String BUSINESS_UNIT_SEQUENCE_NAME = "BusinessUnitKey";
	public static final String GLOBAL_USER_SEQUENCE_NAME = "GlobalUserKey";
	public static final String ROLE_SEQUENCE_NAME = "RoleKey";
	public static final String POLICY_SEQUENCE_NAME = "PolicyKey";
	public static final String ACCOUNT_SEQUENCE_NAME = "AccountKey";
	public static final String NAMESPACE_SEQUENCE_NAME = "NamespaceKey";
	public static final String ATTRIBUTE_CATEGORY_SEQUENCE_NAME = "AttributeCategoryKey";
	public static final String ATTRIBUTE_SEQUENCE_NAME = "AttributeKey";
	public static final String RBACX_USER_SEQUENCE_NAME = "RbacxUserKey";
	public static final String ACCOUNT_ATTRIBUTE_SEQUENCE_NAME = "AccountAttributeId";
	public static final String PROXY_ASSIGNMENT_SEQUENCE_NAME = "ProxyAssignmentId";
	public static final String POLICY_ATTRIBUTE_SEQUENCE_NAME = "PolicyAttributeId";
	public static final String POLICY_ATTRIBUTE_HIERARCHY_SEQUENCE_NAME = "PolicyAttributeHierarchyId";
	public static final String ATTRIBUTE_VALUE_SEQUENCE_NAME = "AttributeValueId";
	public static final String ACCOUNT_ATTRIBUTE_HIERARCHY_SEQUENCE_NAME = "AccountAttributeHierarchyId";
	public static final String REPORT_DEFINITION_SEQUENCE_NAME = "ReportDefinitionId";
	public static final String APPLICATION_SEQUENCE_NAME = "ApplicationId";
	public static final String APPLICATION_OWNER_SEQUENCE_NAME = "ApplicationOwnerId";
	public static final String EMAIL_TEMPLATE_SEQUENCE_NAME = "EmailTemplateId";
	public static final String ROLE_OWNER_SEQUENCE_NAME = "RoleOwnerId";
	public static final String POLICY_OWNER_SEQUENCE_NAME = "PolicyOwnerId";

	/**
	 * Global user status keys. ALL is 0, below the active value 1 and the inactive value 2.
	 */
	public static final long GU_STATUS_KEY_ALL = 0l;	
	public static final long GU_STATUS_KEY_ACTIVE = 1l;
	/**
	 * Unlike its neighbours this is a boxed Long. Comparing it with == against another Long object
	 * compares identity, so compare with equals or unbox it first.
	 */
	public static final Long GU_STATUS_KEY_INACTIVE = 2l;
	public static final String GU_STATUS_LABEL_ACTIVE = "Active";
	public static final String GU_STATUS_LABEL_INACTIVE = "Inactive";
	
	/**
	 * Role status keys run 1 to 5, but decommissioned (5) is declared before pending approval (4),
	 * so declaration order does not follow numeric order.
	 */
	public static final long ROLE_STATUS_KEY_ACTIVE = 1l;
	public static final long ROLE_STATUS_KEY_INACTIVE = 2l;
	public static final long ROLE_STATUS_KEY_COMPOSING = 3l;
	public static final long ROLE_STATUS_KEY_DECOMISSIONED = 5l;
	public static final long ROLE_STATUS_KEY_PENDING_APPROVAL = 4l;
	
	/**
	 * Policy status keys use the same numbers as the role status keys above (1 active through 5
	 * decommissioned), so a bare number does not say whether it came from a role or a policy.
	 */
	public static final long POLICY_STATUS_KEY_ACTIVE = 1l;
	public static final long POLICY_STATUS_KEY_INACTIVE = 2l;
	public static final long POLICY_STATUS_KEY_COMPOSING = 3l;
	public static final long POLICY_STATUS_KEY_PENDING_APPROVAL = 4l;
    public static final long POLICY_STATUS_KEY_DECOMISSIONED = 5l;
	
	/**
	 * Display labels paired by name with the policy status keys above; the same strings also
	 * appear as role, version and membership labels.
	 */
	public static final String POLICY_STATUS_LABEL_ACTIVE = "Active";
	public static final String POLICY_STATUS_LABEL_INACTIVE = "Inactive";
	public static final String POLICY_STATUS_LABEL_COMPOSING = "Composing";
	public static final String POLICY_STATUS_LABEL_DECOMISSIONED = "Decomissioned";
	public static final String POLICY_STATUS_LABEL_PENDING_APPROVAL = "Pending Approval";
	
	/**
	 * Policy version keys are boxed Longs covering only 1 to 4, with no decommissioned value.
	 */
	public static final Long POLICYVERSION_STATUS_KEY_ACTIVE = 1l;
	public static final Long POLICYVERSION_STATUS_KEY_INACTIVE = 2l;
	public static final Long POLICYVERSION_STATUS_KEY_COMPOSING = 3l;
	public static final Long POLICYVERSION_STATUS_KEY_PENDING_APPROVAL = 4l;
	
	public static final String POLICYVERSION_STATUS_LABEL_ACTIVE = "Active";
	public static final String POLICYVERSION_STATUS_LABEL_INACTIVE = "Inactive";
	public static final String POLICYVERSION_STATUS_LABEL_COMPOSING = "Composing";
	public static final String POLICYVERSION_STATUS_LABEL_PENDING_APPROVAL = "Pending Approval";
	/**
	 * A role version rejected key of 7, outside the 1 to 4 range of the role version keys declared
	 * further down.
	 */
	public static final long ROLE_VERSION_STATUS_KEY_REJECTED = 7l;

	
	
	public static final String ROLE_STATUS_LABEL_ACTIVE = "Active";
	public static final String ROLE_STATUS_LABEL_INACTIVE = "Inactive";
	public static final String ROLE_STATUS_LABEL_COMPOSING = "Composing";
	public static final String ROLE_STATUS_LABEL_DECOMISSIONED = "Decomissioned";
	public static final String ROLE_STATUS_LABEL_PENDING_APPROVAL = "Pending Approval";
	
	/**
	 * Role type ids 1 to 3, paired by name with the type labels that follow.
	 */
	public static final long ROLE_TYPE_ID_PROVISIONING = 1l;
	public static final long ROLE_TYPE_ID_ACCESS_CONTROL = 2l;
	public static final long ROLE_TYPE_ID_ORGANIZATIONAL = 3l;
	
	public static final String ROLE_TYPE_LABEL_PROVISIONING = "Provisioning";
	public static final String ROLE_TYPE_LABEL_ACCESS_CONTROL = "Access Control";
	public static final String ROLE_TYPE_LABEL_ORGANIZATIONAL = "Organizational";
	
	/**
	 * Configuration section keys form a contiguous run from 100 (system) to 112, so any new
	 * section added after the last one would take 113.
	 */
	public static final long CONFIGURATION_KEY_SYSTEM= 100l;
	public static final long CONFIGURATION_KEY_IAM = 101l;
	public static final long CONFIGURATION_KEY_ROLE_CORELATION = 102l;
	public static final long CONFIGURATION_KEY_IDC = 103l;
	public static final long CONFIGURATION_KEY_ROLE_MINING = 104l;
	public static final long CONFIGURATION_KEY_DATA_TRANSFORMATION = 105l;
	public static final long CONFIGURATION_KEY_REPORT = 106l;
	public static final long CONFIGURATION_KEY_RBACX_SECURITY = 107l;
	public static final long CONFIGURATION_KEY_IDA = 108l;	
	public static final long CONFIGURATION_KEY_ROLE_MANAGEMENT = 109l;	
	public static final long CONFIGURATION_KEY_OIA_RISK_MAPPING = 110l;	
	public static final long CONFIGURATION_KEY_IAM_RISK_MAPPING = 111l;	
	public static final long CONFIGURATION_KEY_IDW = 112l;

	/**
	 * Renderer names; the default renderer below holds the same string "JasperPrint" as the Jasper
	 * renderer, so the two compare equal.
	 */
	public static final String REPORT_RENDERER_JASPER = "JasperPrint";
	public static final String SIEM_REPORT_RENDERER_JASPER = "siemJasperPrint";
	public static final String REPORT_RENDERER_DEFAULT = "JasperPrint";
	
	/**
	 * Report format names are mixed case ("Html", "Pdf" but "CSV"), so exact-match comparisons
	 * must keep each value's case.
	 */
	public static final String REPORT_FORMAT_HTML = "Html";
	public static final String REPORT_FORMAT_XML = "Xml";
	public static final String REPORT_FORMAT_PDF = "Pdf";
	public static final String REPORT_FORMAT_XLS = "Xls";
	public static final String REPORT_FORMAT_CSV = "CSV";
	

	/**
	 * A negative value, so it cannot collide with a page number of zero or more.
	 */
	public final static int REPORT_ALL_PAGES = -1;
	
	public static final String BUSINESS_UNITS_REPORT_PARAM = "businessUnitsKeys";
	/**
	 * Key 0 and the name "$$RbacxSystem$$" are paired by naming as the system business unit; the
	 * "$$" delimiters set the name apart from ordinary names.
	 */
	public static final long SYSTEM_BU_KEY = 0l;
	public static final String SYSTEM_BU_NAME = "$$RbacxSystem$$";
	
	
	public static final String SYSTEM_NAME = "System";
	/**
	 * An int batch size of 1000, read as a compile-time constant by every caller.
	 */
	public static final int BATCH_SIZE = 1000;
	
	/**
	 * Template placeholders all take the form "$(name)"; the text between the parentheses is
	 * case-sensitive, as in "$(proxyUserFullname)" with a lowercase n.
	 */
	public static final String EMAIL_TEMPLATE_VAR_SYSTEM_EMAIL = "$(systemEmail)";
    public static final String EMAIL_TEMPLATE_VAR_USER_EMAIL = "$(userEmail)";
    public static final String EMAIL_TEMPLATE_VAR_USER_SECONDARY_EMAIL = "$(userSecondaryEmail)";
    public static final String EMAIL_TEMPLATE_VAR_USER_FULLNAME = "$(userFullName)";
    public static final String EMAIL_TEMPLATE_VAR_USERS_FULLNAME = "$(usersFullName)";
    public static final String EMAIL_TEMPLATE_VAR_USER_LASTNAME = "$(userLastName)";
    public static final String EMAIL_TEMPLATE_VAR_USER_FIRSTNAME = "$(userFirstName)";
    public static final String EMAIL_TEMPLATE_VAR_SYSTEM_URL = "$(url)";
    public static final String EMAIL_TEMPLATE_VAR_CERTIFICATION_NAME = "$(certificationName)";
    public static final String EMAIL_TEMPLATE_VAR_REPORT_NAME = "$(reportName)";
    public static final String EMAIL_TEMPLATE_VAR_PROXY_USER_EMAIL = "$(proxyUserEmail)";
    public static final String EMAIL_TEMPLATE_VAR_PROXY_USER_FULLNAME = "$(proxyUserFullname)";
    public static final String EMAIL_TEMPLATE_VAR_PROXY_START_DATE = "$(proxyStartDate)";
    public static final String EMAIL_TEMPLATE_VAR_PROXY_END_DATE = "$(proxyEndDate)";
    public static final String EMAIL_TEMPLATE_VAR_ACCESS_REVOKE_DETAILS = "$(accessRevokeDetails)";
    public static final String EMAIL_TEMPLATE_VAR_USER_MANAGER = "$(userManager)";
    public static final String EMAIL_TEMPLATE_VAR_BU_ADMIN = "$(buAdmin)";
    
    //Ids that distinguish specific email types from each other.
    public static final int EMAIL_TYPE_ACCESS_REVOKE = 1;
    /**
     * Email type ids continue from 1 without gaps, ending at 3 for confirmation.
     */
    public static final int EMAIL_TYPE_OBSOLETE_USER = 2;
    public static final int EMAIL_TYPE_CONFIRMATION = 3;
    
    //Email template variables for non identity certifications.
    public static final String EMAIL_TEMPLATE_VAR_BUSINESSUNIT_NAME = "$(businessUnit.businessUnitName)";

    //remediation
    
    public static final String EMAIL_TEMPLATE_VAR_RULE_NAME = "$(rule.ruleName)";
    /**
     * These two violation placeholders hold the same strings as the user full-name and user email
     * placeholders above, so a substitution keyed on the string cannot tell them apart.
     */
    public static final String EMAIL_TEMPLATE_VAR_IDA_POLICY_VIOLATION_USER_NAME = "$(userFullName)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_POLICY_VIOLATION_USER_EMAIL = "$(userEmail)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_POLICY_VIOLATION_USER_MANAGER_NAME = "$(userManagerFullName)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_POLICY_VIOLATION_USER_MANAGER_EMAIL = "$(userManagerEmail)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_POLICY_VIOLATION_NAME = "$(identityAuditViolationName)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_POLICY_VIOLATION_ACTION_TYPE = "$(identityAuditViolationAction)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_POLICY_OWNER_NAME = "$(identityAuditPolicyOwnerFullName)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_POLICY_OWNER_EMAIL = "$(identityAuditPolicyOwnerEmail)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_REMEDIATOR_NAME = "$(identityAuditViolationRemediatorFullName)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_REMEDIATOR_EMAIL = "$(identityAuditViolationRemediatorEmail)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_REMEDIATOR_MANAGER_EMAIL = "$(identityAuditViolationRemediatorManagerEmail)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_OLD_REMEDIATOR_NAME = "$(identityAuditViolationOldRemediatorFullName)";
    public static final String EMAIL_TEMPLATE_VAR_IDA_OLD_REMEDIATOR_EMAIL = "$(identityAuditViolationOldRemediatorEmail)";
    
    //IDC EMAIL TEMPLATES
	public static final String PARAMETER_FIRST_CERTIFICATION_REMINDER = "FIRST_CERTIFICATION_REMINDER";
	public static final String PARAMETER_SECOND_CERTIFICATION_REMINDER = "SECOND_CERTIFICATION_REMINDER";
	public static final String PARAMETER_THIRD_CERTIFICATION_REMINDER = "THIRD_CERTIFICATION_REMINDER";
	public static final String PARAMETER_FOURTH_CERTIFICATION_REMINDER = "FOURTH_CERTIFICATION_REMINDER";
	public static final String PARAMETER_FIFTH_CERTIFICATION_REMINDER = "FIFTH_CERTIFICATION_REMINDER";
	public static final String PARAMETER_CERTIFICATION_ABOUT_TO_EXPIRE_REMINDER = "CERTIFICATION_ABOUT_TO_EXPIRE_REMINDER";
	public static final String PARAMETER_CERTIFICATION_EXPIRED_REMINDER = "CERTIFICATION_EXPIRED_REMINDER";
	public static final String PARAMETER_UPCOMING_CERTIFICATION_NOTIFICATION = "UPCOMING_CERTIFICATION_NOTIFICATION";
	/**
	 * Collects the eight certification reminder names in a fixed order: the five numbered
	 * reminders, then about to expire, expired, and upcoming notification. The reference is final
	 * but the array's slots can still be written, and any write is seen by every reader.
	 */
	public static final String[] PARAMETER_CERTIFICATION_REMINDERS = new String[] {
		PARAMETER_FIRST_CERTIFICATION_REMINDER,
		PARAMETER_SECOND_CERTIFICATION_REMINDER,
		PARAMETER_THIRD_CERTIFICATION_REMINDER,
		PARAMETER_FOURTH_CERTIFICATION_REMINDER,
		PARAMETER_FIFTH_CERTIFICATION_REMINDER,
		PARAMETER_CERTIFICATION_ABOUT_TO_EXPIRE_REMINDER,
		PARAMETER_CERTIFICATION_EXPIRED_REMINDER,
		PARAMETER_UPCOMING_CERTIFICATION_NOTIFICATION
	};

	/**
	 * Report reminders stop at four and are not gathered into an array like the certification
	 * reminders.
	 */
	public static final String PARAMETER_FIRST_REPORT_REMINDER = "FIRST_REPORT_REMINDER";
	public static final String PARAMETER_SECOND_REPORT_REMINDER = "SECOND_REPORT_REMINDER";
	public static final String PARAMETER_THIRD_REPORT_REMINDER = "THIRD_REPORT_REMINDER";
	public static final String PARAMETER_FOURTH_REPORT_REMINDER = "FOURTH_REPORT_REMINDER";
	/**
	 * The value is "ESCALATIONS_SENT", so the stored parameter name differs from the constant's
	 * name.
	 */
	public static final String PARAMETER_REMINDERS_SENT = "ESCALATIONS_SENT";

	/**
	 * Boxed Integer owner types: 0 for a global user and 1 for a role.
	 */
	public static final Integer OWNER_TYPE_GLOBAL_USER = 0;
    public static final Integer OWNER_TYPE_ROLE = 1;
    
    //Maintenance ACTION Types
    public static final int MAINTENANCE_ACTION_NOTIFY_ONLY = 0;
    /**
     * Maintenance actions run 0 to 4, with notify only at 0 and decommission at 4.
     */
    public static final int MAINTENANCE_ACTION_DELETE = 1;
    public static final int MAINTENANCE_ACTION_SUSPEND = 2;
    public static final int MAINTENANCE_ACTION_INACTIVATE = 3;
    public static final int MAINTENANCE_ACTION_DECOMISSION = 4;
    
    //Request types
    public static final int ROLE_CHANGE_REQUEST = 1;
    /**
     * Request type ids run from 1 to 16 with no gaps, and each has a label constant below.
     */
    public static final int MEMBERSHIP_REQUEST = 2;
    public static final int ROLE_CREATE_REQUEST = 3;
    public static final int MASS_MODIFICATION_REQUEST = 4;
    public static final int POLICY_CREATE_REQUEST = 5;
    public static final int POLICY_CHANGE_REQUEST = 6;
    public static final int RULE_CREATE_REQUEST = 7;
    public static final int RULE_CHANGE_REQUEST = 8;
    public static final int IDA_RULE_CREATE_REQUEST = 9;
    public static final int IDA_RULE_CHANGE_REQUEST = 10;
    public static final int USERBUSINESSUNIT_RULE_CREATE_REQUEST = 11;
    public static final int USERBUSINESSUNIT_RULE_CHANGE_REQUEST = 12;
    public static final int MEMBERSHIP_ACTIVATION_REQUEST = 13;
    public static final int MASS_MEMBERSHIP_MODIFICATION_REQUEST = 14;
    public static final int MASS_POLICY_CREATION_REQUEST = 15;
    public static final int MASS_RMERULE_CREATION_REQUEST = 16;
    
    /**
     * Labels are not declared in id order (membership activation, id 13, comes third), and the
     * user business unit labels read "BUSINESS STRUCTURE".
     */
    public static final String ROLE_CHANGE_REQUEST_LABEL = "ROLE CHANGE REQUEST";
	public static final String MEMBERSHIP_REQUEST_LABEL = "MEMBERSHIP CHANGE REQUEST";
	public static final String MEMBERSHIP_ACTIVATION_REQUEST_LABEL = "MEMBERSHIP ACTIVATION REQUEST";
	public static final String ROLE_CREATE_REQUEST_LABEL = "ROLE CREATE REQUEST";
	public static final String MASS_MODIFICATION_REQUEST_LABEL = "MASS MODIFICATION REQUEST";
	public static final String POLICY_CREATE_REQUEST_LABEL = "POLICY CREATE REQUEST";
	public static final String POLICY_CHANGE_REQUEST_LABEL = "POLICY CHANGE REQUEST";
	public static final String RULE_CREATE_REQUEST_LABEL = "RULE CREATE REQUEST";
	public static final String RULE_CHANGE_REQUEST_LABEL = "RULE CHANGE REQUEST";
	public static final String IDA_RULE_CREATE_REQUEST_LABEL = "IDA RULE CREATE REQUEST";
	public static final String IDA_RULE_CHANGE_REQUEST_LABEL = "IDA RULE CHANGE REQUEST";
	public static final String USERBUSINESSUNIT_RULE_CREATE_REQUEST_LABEL = "BUSINESS STRUCTURE RULE CREATE REQUEST";
	public static final String USERBUSINESSUNIT_RULE_CHANGE_REQUEST_LABEL = "BUSINESS STRUCTURE RULE CHANGE REQUEST";
	public static final String MASS_MEMBERSHIP_MODIFICATION_REQUEST_LABEL = "MASS MEMBERSHIP MODIFICATION REQUEST";
	public static final String MASS_POLICY_CREATION_REQUEST_LABEL = "MASS POLICY CREATION REQUEST";
	public static final String MASS_RMERULE_CREATION_REQUEST_LABEL = "MASS RME RULE CREATION REQUEST";
	
    /**
     * Object type strings mix cases ("POLICY", "ACCOUNT" versus "User", "Entitlement",
     * "RoleMembership"), so case-sensitive matches must use these exact values.
     */
    public static final String OBJECT_TYPE_POLICY = "POLICY";
    public static final String OBJECT_TYPE_ROLE = "ROLE";
    public static final String OBJECT_TYPE_RULE = "RULE";
	  
	  
	  
    public static final String OBJECT_TYPE_USER = "User";
    public static final String OBJECT_TYPE_ACCOUNT = "ACCOUNT";
    public static final String OBJECT_TYPE_ENTITLEMENT = "Entitlement";
	public static final String OBJECT_TYPE_ROLEMEMBERSHIP = "RoleMembership";

	/**
	 * Request status keys: approved is 1, pending approval 2, rejected 3, an order different from
	 * the entity status keys, where pending approval is 4.
	 */
	public static final long REQUEST_STATUS_KEY_APPROVED = 1l;
	public static final long REQUEST_STATUS_KEY_PENDING_APPROVAL = 2l;
	public static final long REQUEST_STATUS_KEY_REJECTED = 3l;
	
	/**
	 * Membership states reuse the 1 to 5 status numbers and add 6 for pending activation, all as
	 * boxed Longs.
	 */
	public static final Long MEMBERSHIP_ACTIVE = 1l;
	public static final Long MEMBERSHIP_INACTIVE = 2l;
	public static final Long MEMBERSHIP_COMPOSING = 3l;
	public static final Long MEMBERSHIP_PENDING_APPROVAL = 4l;
	public static final Long MEMBERSHIP_DECOMISSIONED = 5l;
	public static final Long MEMBERSHIP_PENDING_ACTIVATION = 6l;

	
	public static final String MEMBERSHIP_ACTIVE_LABEL = "Active";
	public static final String MEMBERSHIP_INACTIVE_LABEL = "Inactive";
	public static final String MEMBERSHIP_COMPOSING_LABEL = "Composing";
	public static final String MEMBERSHIP_PENDING_APPROVAL_LABEL = "Pending Approval";
	public static final String MEMBERSHIP_DECOMISSIONED_LABEL = "Decomissioned";
	public static final String MEMBERSHIP_PENDING_ACTIVATION_LABEL = "Pending Activation";

	/**
	 * Role version keys match the policy version keys (1 to 4) number for number.
	 */
	public static final Long ROLEVERSION_STATUS_KEY_ACTIVE = 1l;
	public static final Long ROLEVERSION_STATUS_KEY_INACTIVE = 2l;
	public static final Long ROLEVERSION_STATUS_KEY_COMPOSING = 3l;
	public static final Long ROLEVERSION_STATUS_KEY_PENDING_APPROVAL = 4l;
	
	public static final String ROLEVERSION_STATUS_LABEL_ACTIVE = "Active";
	public static final String ROLEVERSION_STATUS_LABEL_INACTIVE = "Inactive";
	public static final String ROLEVERSION_STATUS_LABEL_COMPOSING = "Composing";
	public static final String ROLEVERSION_STATUS_LABEL_PENDING_APPROVAL = "Pending Approval";
	
	
	/**
	 * Assign and unassign keys as boxed Longs, 1 and 2, paired with the labels below.
	 */
	public static final Long MEMBERSHIP_ASSIGN_KEY = 1l;
	public static final Long MEMBERSHIP_UNASSIGN_KEY = 2l;

	public static final String MEMBERSHIP_ASSIGN_LABEL = "Assign";
	public static final String MEMBERSHIP_UNASSIGN_LABEL = "UnAssign";

	
	/**
	 * Role consolidation modes: 1 by membership, 2 by entitlements.
	 */
	public static final int RME_ROLE_CONSOLIDATION_BY_MEMBERSHIP = 1;
	public static final int RME_ROLE_CONSOLIDATION_BY_ENTITLEMENTS= 2;
	
	/**
	 * Removal actions are numbered from most immediate (1) to doing nothing (4), declared here in
	 * reverse.
	 */
	public static final int ROLE_REMOVAL_ACTION_DO_NOTHING = 4;
	public static final int ROLE_REMOVAL_ACTION_NOTIFY_ADMIN = 3;
	public static final int ROLE_REMOVAL_ACTION_REMOVE_IN_FUTURE = 2;
	public static final int ROLE_REMOVAL_ACTION_IMMEDIATE = 1;
	
	/**
	 * Prompt ids jump from 4 (date) to 7 (account); 5 and 6 are not defined in this interface.
	 */
	public static final int BUSINESS_UNIT_PROMPT = 1;
	public static final int GLOBALUSER_PROMPT = 2;
	public static final int IDENTITY_CERTIFICATION_PROMPT = 3;
	public static final int DATE_PROMPT = 4;
	public static final int ACCOUNT_PROMPT = 7;
	public static final int NAMESPACE_PROMPT = 8;
	public static final int ROLE_PROMPT = 9;
	public static final int POLICY_PROMPT = 10;
	
	/**
	 * Manager ids and the two import flag names; IS_CLUSTER_IMPORTING and CLUSTER_IS_IMPORTING
	 * hold different strings and are not interchangeable.
	 */
	public static final String APPLICATION_MANAGER_ID = "applicationManager";
	public static final String GLOBALUSER_MANAGER_ID = "globalUserManager";
	public static final String ACCOUNT_MANAGER_ID = "accountManager";
	public static final String IS_CLUSTER_IMPORTING = "isClusterImporting";
	public static final String CLUSTER_IS_IMPORTING = "clusterIsImporting";

	
	//Policy Wrong-doer remediation mode
	public static final Integer REMEDIATION_MODE_DISABLED = 0;
	/**
	 * Remediation modes are boxed Integers, 0 disabled, 1 manual, 2 automatic.
	 */
	public static final Integer REMEDIATION_MODE_MANUAL = 1;
	public static final Integer REMEDIATION_MODE_AUTOMATIC = 2;
	
	/**
	 * A "by type" numbering where 1 means business unit and 2 means role.
	 */
	public static final Integer SELECTION_CRITERIA_BY_TYPE_USER = 0;
	public static final Integer SELECTION_CRITERIA_BY_TYPE_BUSINESS_UNIT = 1;
	public static final Integer SELECTION_CRITERIA_BY_TYPE_ROLE = 2;
	public static final Integer SELECTION_CRITERIA_BY_TYPE_POLICY = 3;
	
	/**
	 * A separate numbering where 1 means role and 2 means application instance, so a value from
	 * one group cannot be read with the other.
	 */
	public static final Integer SELECTION_CRITERIA_TYPE_USER = 0;
	public static final Integer SELECTION_CRITERIA_TYPE_ROLE = 1;
	public static final Integer SELECTION_CRITERIA_TYPE_APP_INSTANCE = 2;
	public static final Integer SELECTION_CRITERIA_TYPE_POLICY = 3;
	
	/**
	 * Attribute capability flags are distinct powers of two (1 through 64), so they combine with
	 * bitwise OR and are tested with AND, for example (mask & AUDITABLE_ATTRS) != 0.
	 */
	public static final int MANDATORY_ATTRS = 1;
    public static final int MANAGED_ATTRS = 2;
    public static final int AUDITABLE_ATTRS = 4;
    public static final int IMPORTABLE_ATTRS = 8;
    public static final int MINABLE_ATTRS = 16;
    public static final int ENTITLEMENT_MINABLE_ATTRS = 32;
    public static final int CERTIFIABLE_ATTRS = 64;
    /**
     * Equals MANDATORY_ATTRS | MANAGED_ATTRS, that is 1 | 2 = 3.
     */
    public static final int MANGED_MANDATORY_ATTRS = 3;
    /**
     * 127 is the sum 1+2+4+8+16+32+64, all seven flags set; a new flag at 128 would not be
     * included until this value changes.
     */
    public static final int ALL_ATTRS = 127;

    /**Extension/Sufix of the changes key file name **/
    public static final String TRIGGER_FILENAME_SUFFIX = ".properties";
    
    /**
     * "UTF-8" is a standard charset name that Java's Charset lookup accepts on every platform.
     */
    public static final String DEFAULT_CHARSET = "UTF-8";
    
    /**
     * Bounds of 10 and 60000 with no unit stated here; callers supply the unit.
     */
    public static final long SLEEP_MIN = 10;
    public static final long SLEEP_MAX = 60000;
    
    /**
     * The name "RBACX_HOME" as a lookup key string, not a path.
     */
    public static final String RBACX_HOME = "RBACX_HOME";
    
    /**
     * Property key strings; the second is in the OWASP ESAPI library's "org.owasp.esapi"
     * namespace.
     */
    public static final String MYSQL_MODE = "mysql.mode";
    public static final String ESAPI_RESOURCES_LOCATION = "org.owasp.esapi.resources";

	
}
