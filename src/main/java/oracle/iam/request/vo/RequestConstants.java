/*
 * Shared string keys and values for request handling: map keys for request fields, requester and
 * beneficiary details, search paging and sorting parameters, operation names of request models,
 * permission types, authorization operations, SoD check data, entity types, approval outcomes and
 * role SoD states. Several constants share one value, so code comparing by value cannot tell them
 * apart. DATASET_DELIMITER_PATTERN is the regex-escaped form of the dot delimiter, because
 * String.split takes a regular expression in which a bare "." matches any character. For example,
 * "a.b".split("\\.") gives ["a", "b"], while split(".") gives an empty array.
 */
package oracle.iam.request.vo;

/**
 * Request constants
 *
 *
 */
public class RequestConstants {

    /**
     * Sort direction, presumably paired with the SEARCH_SORTORDER key.
     */
    public static enum SortOrder {
    	ASCENDING,
    	DESCENDING
    };
    public static final String MODEL_MODIFY_USER_PROFILE = "Modify User Profile";
    /**
     * Keys for request fields; note that REQUEST_EFFECTIVE_DATE maps to "executionDate", and that
     * REQUEST_ENTITY_TYPE and the requester and beneficiary name keys contain spaces while most
     * others are camelCase.
     */
    public static final String REQUEST_KEY ="reqKey";
    public static final String REQUEST_ID = "reqID";
    public static final String REQUEST_MODEL_NAME = "requestModelName";
    public static final String REQUEST_STATUS = "requestStatus";
    public static final String REQUEST_TEMPLATE_NAME = "requestTemplateName";
    public static final String REQUEST_ENTITY_TYPE = "Entity Type";
    public static final String REQUEST_JUSTIFICATION = "justification";
    public static final String REQUEST_EFFECTIVE_DATE = "executionDate";
    public static final String REQUEST_CREATION_DATE = "creationDate";
    public static final String REQUEST_END_DATE = "endDate";
    public static final String REQUESTER_USER_KEY = "requesterKey";
    public static final String REQUEST_BENEFICIARY_INFO = "beneficiaries";
    public static final String REQUEST_TARGET_ENTITY_INFO = "targetEntities";
    public static final String REQUEST_PARENT_INFO = "parentRequest";
    public static final String REQUEST_CHILD_INFO = "childRequests";
    public static final String REQUESTER_FIRST_NAME = "Requester First Name";
    public static final String REQUESTER_USERID = "Requester User ID";
    public static final String REQUESTER_DISPLAYNAME = "Requester Display Name";
    public static final String REQUESTER_LAST_NAME = "Requester Last Name";
    public static final String REQUEST_BENEFICIARY_USERID = "Beneficiary User ID";
    public static final String REQUEST_BENEFICIARY_DISPLAYNAME = "Beneficiary User Display Name";
    public static final String REQUEST_BENEFICIARY_FIRST_NAME = "Beneficiary User First Name";
    public static final String REQUEST_BENEFICIARY_LAST_NAME = "Beneficiary User Last Name";
    public static final String REQUEST_BENEFICIARY_ORG_NAME = "Beneficiary Org Name";
    /**
     * Has the same value, "requesterKey", as REQUESTER_USER_KEY, so either constant reads and
     * writes the same entry.
     */
    public static final String REQUESTER_KEY = "requesterKey";
    public static final String REQUEST_BENEFICIARY_TYPE = "beneficiaryType";
    public static final String DESCRIPTION = "description";
    public static final String REQUEST_STATE  = "requestState";
    public static final String REQUEST_STATE_PENDING  = "PENDING";
    public static final String REQUEST_BENEFICIARY_KEY  = "beneficiaryKey";
    public static final String APPLICATION_INSTANCE_KEY  = "ApplicationInstanceKey";
    
    
    /**
     * Search parameter keys for row range and sorting; the values contain spaces and must be used
     * exactly as written.
     */
    public static final String SEARCH_STARTROW   = "Start Row";
    public static final String SEARCH_ENDROW     = "End Row";
    public static final String SEARCH_SORTBY     = "Sort By";
    public static final String SEARCH_SORTORDER  = "Sort Order";    
    
    // Generic Request Model CustomAttributes
    public static final String MODEL_NAME     = "MODEL_NAME";
    /**
     * Together with MODEL_NAME above, these are custom attribute names for the generic request
     * model.
     */
    public static final String USER_NAME      = "USER_NAME";
    public static final String RESOURCE_NAME  = "RESOURCE_NAME";
    public static final String ROLE_NAME      = "ROLE_NAME";

    // Generic Request Model Operations
    public static final String MODEL_CREATE_OPERATION = "CREATE";
    /**
     * Operation names for request models; the SELF variants mirror the plain ones with a SELF
     * prefix, e.g. MODIFY and SELFMODIFY.
     */
    public static final String MODEL_SELF_REGISTER_OPERATION = "SELFREGISTER";    
    public static final String MODEL_MODIFY_OPERATION = "MODIFY";    
    public static final String MODEL_DELETE_OPERATION = "DELETE";
    public static final String MODEL_ASSIGN_ROLES_OPERATION = "ASSIGNROLES";
    public static final String MODEL_REMOVE_ROLES_OPERATION = "REMOVEROLES";
    public static final String MODEL_ROLE_GRANT_OPERATION = "MODIFYGRANT";
    public static final String MODEL_ENABLE_OPERATION = "ENABLE";
    public static final String MODEL_DISABLE_OPERATION = "DISABLE";
    public static final String MODEL_PROVISION_OPERATION = "PROVISION";
    public static final String MODEL_DEPROVISION_OPERATION = "DEPROVISION";
    public static final String MODEL_MODIFY_RESOURCE_OPERATION = "MODIFYRESOURCE";
    public static final String MODEL_SELF_MODIFY_OPERATION = "SELFMODIFY";
    public static final String MODEL_SELF_ASSIGN_ROLES_OPERATION = "SELFASSIGNROLES";
    public static final String MODEL_SELF_REMOVE_ROLES_OPERATION = "SELFREMOVEROLES";
    public static final String MODEL_SELF_PROVISION_OPERATION = "SELFPROVISION";
    public static final String MODEL_SELF_DEPROVISION_OPERATION = "SELFDEPROVISION"; 
    public static final String MODEL_SELF_MODIFY_RESOURCE_OPERATION = "SELFMODIFYRESOURCE";
    /**
     * The two access-policy operations have different values: "ACCESS_POLICY_BASED_PROVISION" and
     * "PROVISION_APPINSTANCE_BY_AP".
     */
    public static final String MODEL_ACCESS_POLICY_PROVISION_OPERATION = "ACCESS_POLICY_BASED_PROVISION";
    public static final String MODEL_ACCESS_POLICY_PROVISION_APPINSANCE_OPERATION = "PROVISION_APPINSTANCE_BY_AP";

    /**
     * Both this and MODEL_PROVISION_ENTITLEMENT_OPERATION equal "PROVISION", the same value as
     * MODEL_PROVISION_OPERATION, so the operation string alone does not tell which entity is being
     * provisioned.
     */
    public static final String MODEL_PROVISION_APPLICATION_INSTANCE_OPERATION = "PROVISION";
    public static final String MODEL_PROVISION_ENTITLEMENT_OPERATION = "PROVISION";
    public static final String MODEL_REVOKE_ENTITLEMENT_OPERATION = "REVOKE";
	/**
	 * "MODIFY" is also the value of MODEL_MODIFY_OPERATION and MODEL_MODIFY_ACCOUNT_OPERATION.
	 */
	public static final String MODEL_MODIFY_ENTITLEMENT_OPERATION = "MODIFY";

    // Accounts
    public static final String MODEL_MODIFY_ACCOUNT_OPERATION = "MODIFY";
    /**
     * With the entitlement revoke constant this shares "REVOKE", and the enable and disable values
     * below repeat those of the user model operations.
     */
    public static final String MODEL_REVOKE_ACCOUNT_OPERATION = "REVOKE";   
    public static final String MODEL_ENABLE_ACCOUNT_OPERATION = "ENABLE";
    public static final String MODEL_DISABLE_ACCOUNT_OPERATION = "DISABLE";
    
    // Generic Request Constants
    public static final String REQUEST_TYPE_HETEROGENEOUS = "Heterogeneous Request";
    
    // Request Permission Constants    
    public static final String REQUEST_PERMISSION_TYPE_ADMINISTRATORS = "RequestAdmin";
    /**
     * Permission type names; these values are compared as exact strings, including
     * REQUEST_PERMISSION_TYPE_CERTIFICATION_VIEWER as spelled.
     */
    public static final String REQUEST_PERMISSION_TYPE_BEN = "RequestBeneficiary";
    public static final String REQUEST_PERMISSION_TYPE_CREATOR = "RequestCreator";
    public static final String REQUEST_PERMISSION_TYPE_APPROVER = "RequestApprover";
    public static final String REQUEST_PERMISSION_TYPE_TARGETENTITY = "TargetEntity";
    public static final String REQUEST_PERMISSION_TYPE_DELEGATED_ADMIN = "DelegatedAdmin";
    public static final String REQUEST_PERMISSION_TYPE_CERTIFICATION_VIEWER = "CertificatinoViewer";
    public static final String REQUEST_PERMISSION_TYPE_INTERNAL = "Internal";
    
    /**
     * Entity name and operation names for request authorization; CREATE, MODIFY and DELETE match
     * the model operation values of the same names.
     */
    public static final String REQUEST_AUTHORIZATION_ENTITY = "REQUEST";
    public static final String REQUEST_AUTHORIZATION_CREATE_OPERATION = "CREATE";
    public static final String REQUEST_AUTHORIZATION_MODIFY_OPERATION = "MODIFY";
    public static final String REQUEST_AUTHORIZATION_SEARCH_OPERATION = "SEARCH";
    public static final String REQUEST_AUTHORIZATION_DELETE_OPERATION = "DELETE";

    // SoD Check related request data
    public static final String SODCHECK_STATUS = "SoDCheckStatus";
    /**
     * Keys under which SoD check status, tracking id, result, time and violating entitlements are
     * stored with request data.
     */
    public static final String SODCHECK_TRACKING_ID = "SoDCheckTrackingID";
    public static final String SODCHECK_RESULT = "SoDCheckResult";
    public static final String SODCHECK_TIMESTAMP = "SoDCheckTimestamp";
    public static final String SODCHECK_VIOLATION = "SoDCheckEntitlementViolation";
    
    /**
     * SoD result value that denotes a passing check; it is capitalized, unlike the outcome values
     * below.
     */
    public static final String SODCHECK_RESULT_PASSED = "Passed";

    // Entity Types
    public static final String ORGANIZATION = "Organization";
    /**
     * Entity type names used by requests; VALUE and LOV are lowercase and uppercase keys
     * respectively and must be matched as written.
     */
    public static final String USER = "User";
    public static final String RESOURCE = "Resource";
    public static final String ROLE = "Role";
    public static final String APPLICATION_INSTANCE = "ApplicationInstance";
    public static final String ENTITLEMENT = "Entitlement";
    public static final String VALUE = "value";
    public static final String LOV = "LOV";
    
    /**
     * Role SoD states, three for the check and three for remediation, each with in-progress,
     * approved and rejected values.
     */
    public static final String ROLE_SOD_CHECK_IN_PROGRESS = "SOD Check In Progress";
    public static final String ROLE_SOD_CHECK_APPROVED = "SOD Check Approved";
    public static final String ROLE_SOD_CHECK_REJECTED = "SOD Check Rejected";
    public static final String ROLE_SOD_REMEDIATION_IN_PROGRESS = "SOD Remediation In Progress";
    public static final String ROLE_SOD_REMEDIATION_APPROVED = "SOD Remediation Approved";
    public static final String ROLE_SOD_REMEDIATION_REJECTED = "SOD Remediation Rejected";
    
    // Outcome
    public static final String APPROVED = "approved";
    /**
     * Outcome values; APPROVED and REJECTED are lowercase, and INVALID_OUTCOME contains a space.
     */
    public static final String REJECTED = "rejected";
    public static final String INVALID_OUTCOME = "approval failure";
    
    // Template update tasks
    public static final String REQTEMPLATE_TEMPLATEDATA = "templateData";
    /**
     * Keys used by template update tasks, alongside REQTEMPLATE_TEMPLATEDATA above.
     */
    public static final String IS_APPROVER_UPDATE = "isApproverUpdate";
    
    /**
     * Key for orchestration parameters that already exist.
     */
    public static final String EXISTING_ORCHESTRATION_PARAMETERS = "ExistingOrchestrationParameters";
    
     //Certification ID
    public static final String CERTIFICATION_ID = "certification id"; 
    // Preventive scan Id
    public static final String PREVENTIVE_SCAN_ID = "preventiveScanID";
    
    // Delimiter used when storing resource form attribute names in OIM.
    public static final String DATASET_DELIMITER = ".";
    // Pattern of the above delimiter
    public static final String DATASET_DELIMITER_PATTERN = "\\.";
    /**
     * Name of the catalog attribute group for roles; the value contains a space.
     */
    public static final String ROLE_DATASET_CATALOG_ATTRS = "Catalog Attributes";
}
