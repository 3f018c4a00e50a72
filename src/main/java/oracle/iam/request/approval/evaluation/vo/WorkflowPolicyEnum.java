/*
 * Lists the request operations that can carry a workflow policy, each with a display name, an
 * operation name, a workflow policy type and a mode flag. Single operations take their type from
 * PolicyConstants.WorkflowPolicyType. The Bulk constants supply no type, so the constructor
 * derives both their operation name and the shared bulk workflow type. Several operations share
 * one type, so the type is not a unique key.
 */
package oracle.iam.request.approval.evaluation.vo;

import oracle.iam.policyengine.vo.PolicyConstants;

public enum WorkflowPolicyEnum {
    /**
     * Assigning and revoking roles both map to the role grant workflow type, and delete, enable
     * and disable of a user share one user workflow type.
     */
    ASSIGN_ROLES("Assign Roles", PolicyConstants.WorkflowPolicyType.ROLE_GRANT_WORKFLOW.getName(), true),
    CREATE_ROLE("Create Role", PolicyConstants.WorkflowPolicyType.ROLE_CREATE_WORKFLOW.getName(), true),
    CREATE_USER("Create User", PolicyConstants.WorkflowPolicyType.USER_CREATE_WORKFLOW.getName(), true),
    DELETE_ROLE("Delete Role", PolicyConstants.WorkflowPolicyType.ROLE_DELETE_WORKFLOW.getName(), true),
    DELETE_USER("Delete User", PolicyConstants.WorkflowPolicyType.USER_WORKFLOW.getName(), true),
    DISABLE_ACCOUNT("Disable Account", PolicyConstants.WorkflowPolicyType.ACCOUNT_WORKFLOW.getName(), false),
    DISABLE_USER("Disable User", PolicyConstants.WorkflowPolicyType.USER_WORKFLOW.getName(), true),
    ENABLE_ACCOUNT("Enable Account", PolicyConstants.WorkflowPolicyType.ACCOUNT_WORKFLOW.getName(), false),
    ENABLE_USER("Enable User", PolicyConstants.WorkflowPolicyType.USER_WORKFLOW.getName(), true),
    MODIFY_ACCOUNT("Modify Account", PolicyConstants.WorkflowPolicyType.ACCOUNT_MODIFY_WORKFLOW.getName(), false),
    MODIFY_ENTITLEMENT("Modify Entitlement", PolicyConstants.WorkflowPolicyType.ENTITLEMENT_MODIFY_WORKFLOW.getName(),
            false),
    MODIFY_ROLE("Modify Role", PolicyConstants.WorkflowPolicyType.ROLE_MODIFY_WORKFLOW.getName(), true),
    MODIFY_USER("Modify User Profile", PolicyConstants.WorkflowPolicyType.USER_MODIFY_WORKFLOW.getName(), true),
    PROV_APPINSTANCE("Provision ApplicationInstance",
            PolicyConstants.WorkflowPolicyType.ACCOUNT_CREATE_WORKFLOW.getName(), false),
    PROV_ENTITLEMENT("Provision Entitlement", PolicyConstants.WorkflowPolicyType.ENTITLEMENT_CREATE_WORKFLOW.getName(),
            false),
    REVOKE_ROLES("Remove from Roles", PolicyConstants.WorkflowPolicyType.ROLE_GRANT_WORKFLOW.getName(), true),
    REVOKE_ACCOUNT("Revoke Account", PolicyConstants.WorkflowPolicyType.ACCOUNT_WORKFLOW.getName(), false),
    REVOKE_ENTITLEMENT("Revoke Entitlement", PolicyConstants.WorkflowPolicyType.ENTITLEMENT_DELETE_WORKFLOW.getName(),
            false),
    SELF_REGISTRATION("Self-Register User",
            PolicyConstants.WorkflowPolicyType.USER_SELF_REGISTRATION_WORKFLOW.getName(), true),
    MODIFY_ROLE_GRANT("Modify Role Grant",
            PolicyConstants.WorkflowPolicyType.ROLE_GRANT_MODIFICATION_WORKFLOW.getName(), true),
    HETEROGENEOUS("Heterogeneous Request", PolicyConstants.WorkflowPolicyType.HETEROGENEOUS_WORKFLOW.getName(), false),
    /**
     * The two-argument constants pass an empty type, which sends them down the bulk branch of the
     * constructor.
     */
    BULK_ASSIGN_ROLES("Bulk Assign Roles", true),
    BULK_DELETE_ROLE("Bulk Delete Role", true),
    BULK_DELETE_USER("Bulk Delete User", true),
    BULK_DISABLE_ACCOUNT("Bulk Disable Account", false),
    BULK_DISABLE_USER("Bulk Disable User", true),
    BULK_ENABLE_ACCOUNT("Bulk Enable Account", false),
    BULK_ENABLE_USER("Bulk Enable User", true),
    BULK_MODIFY_USER("Bulk Modify User Profile", true),
    BULK_PROV_APPINSTANCE("Bulk Provision ApplicationInstance", false),
    BULK_PROV_ENTITLEMENT("Bulk Provision Entitlement", false),
    BULK_REVOKE_ROLES("Bulk Remove from Roles", true),
    BULK_REVOKE_ACCOUNT("Bulk Revoke Account", false),
    BULK_REVOKE_ENTITLEMENT("Bulk Revoke Entitlement", false);

    private String name;
    private String operationName;
    private String type;
    private boolean requiredInLDAPMode;
    public static final String BULK_OPERATION_PREFIX = "Bulk ";
    public static final String BULK_OPERATION_WORKFLOW_TYPE = "Bulk Operation Workflow";

    /**
     * Delegates with an empty type, which selects the bulk branch; that branch removes the first
     * BULK_OPERATION_PREFIX.length() characters from the name.
     */
    WorkflowPolicyEnum(String name, boolean requiredInLDAPMode) {
        this(name, "", requiredInLDAPMode);
    }

    WorkflowPolicyEnum(String name, String type, boolean requiredInLDAPMode) {
        this.name = name;
        // A constant takes the single-operation branch only when its name lacks the bulk prefix
        // and its type is non-empty; a bulk-prefixed name overrides any type passed in.
        if (!name.startsWith(BULK_OPERATION_PREFIX) && !("".equals(type))) {
            this.operationName = name;
            this.type = type;
        } else {
            // Example: "Bulk Assign Roles" yields the operation name "Assign Roles", the same as
            // the name of ASSIGN_ROLES, with the type "Bulk Operation Workflow".
            this.operationName = name.substring(BULK_OPERATION_PREFIX.length());
            this.type = BULK_OPERATION_WORKFLOW_TYPE;
        }
        this.requiredInLDAPMode = requiredInLDAPMode;
    }

    /**
     * Returns the flag passed as the last constructor argument: true for the user and role
     * operations, false for the account, entitlement and heterogeneous ones.
     */
    public boolean isCompatibleWithOIMMode() {
        return this.requiredInLDAPMode;
    }

    /**
     * Each enum constant is a single shared instance, so this setter and the others change the
     * values that every user of the constant sees.
     */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setOperationName(String operationName) {
        this.operationName = operationName;
    }

    public String getOperationName() {
        return operationName;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

}
