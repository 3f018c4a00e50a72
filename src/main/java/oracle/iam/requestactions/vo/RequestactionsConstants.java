/*
 * Holds the string constants that the request actions share: request model names, trigger types,
 * operation and entity type names, object and task status values, handler state and names,
 * challenge question labels and orchestration parameter keys. As public static final Strings
 * initialised with literals they are compile-time constants. Code compiled against them therefore
 * carries the values inlined and must be recompiled when one changes.
 */
package oracle.iam.requestactions.vo;

/**
 * Repository to hold constants used by the request actions
 */
public class RequestactionsConstants {

	// Request Models
	
	public final static String PROVISION_APP_INSTANCE_MODEL = "Provision ApplicationInstance";
	/**
	 * Model names for account-level requests; these values contain spaces and mixed case, unlike
	 * the upper-case trigger and operation values further down.
	 */
	public final static String REVOKE_APP_INSTANCE_MODEL = "Revoke Account";
	public final static String ENABLE_APP_INSTANCE_MODEL = "Enable Account";
	public final static String DISABLE_APP_INSTANCE_MODEL = "Disable Account";
	public final static String AP_BASED_PROVISION_APP_INSTANCE_MODEL = "Access Policy Based Application Instance Provisioning";
	public final static String MODIFY_ACCOUNT_MODEL = "Modify Account";
	
	/**
	 * Resource model names, including the two self-request variants.
	 */
	public final static String PROVISION_RESOURCE_MODEL = "Provision Resource";
	public final static String ENABLE_RESOURCE_MODEL = "Enable Provisioned Resource";
	public final static String DISABLE_RESOURCE_MODEL = "Disable Provisioned Resource";
	public final static String DEPROVISION_RESOURCE_MODEL = "De-Provision Resource";
	public final static String SELF_PROVISION_RESOURCE_MODEL = "Self-Request Resource";
	public final static String SELF_DEPROVISION_RESOURCE_MODEL = "Self De-Provision Resource";
	
	/**
	 * The user model constants carry a _NAME suffix, unlike the other model groups.
	 */
	public final static String CREATE_USER_MODEL_NAME = "Create User";
	public final static String SELF_REGISTER_USER_MODEL_NAME = "Self-Register User";
	public final static String MODIFY_USER_MODEL_NAME = "Modify User Profile";
	
	public final static String PROVISION_ENTITLEMENT_MODEL = "Provision Entitlement";
	public final static String MODIFY_ENTITLEMENT_MODEL = "Modify Entitlement";
	public final static String REVOKE_ENTITLEMENT_MODEL = "Revoke Entitlement";
	
	//Trigger type
	public static final String TRIGGER_TYPE_INSERT = "INSERT";
	/**
	 * Trigger values are upper-case words, written the same way as the operation values below.
	 */
	public static final String TRIGGER_TYPE_UPDATE = "UPDATE";
	public static final String TRIGGER_TYPE_DELETE = "DELETE";
	
	//Operation
	public static final String OPERATION_MODIFY = "MODIFY";
	
	public static final String  ENTITY_TYPE_ENTIELEMENT = "Entitlement";
	public static final String OPERATION_PROVISION = "PROVISION";
	
	public static final String ENTITY_TYPE_APPLICATION_INSTANCE = "ApplicationInstance";
	
	
	/**
	 * Object status values are capitalised words, not the one- or two-letter codes used for task
	 * status.
	 */
	public static final String OBJECT_STATUS_PROVISIONED = "Provisioned";
	public static final String OBJECT_STATUS_ENABLED = "Enabled";
	public static final String OBJECT_STATUS_DISABLED = "Disabled";
	public static final String OBJECT_STATUS_REVOKED = "Revoked";
	
	public static final String OBJECT_STATUS_PROVISIONING = "Provisioning";
	
	
	//Handler state
	public final static String POST_PROCESS_HANDLER = "POSTPROCESS";
	/**
	 * Handler state value, upper-case like POST_PROCESS_HANDLER above it.
	 */
	public final static String HANDLER_STATE_PENDING = "PENDING";
	//Custom Handler names
	public final static String CHECK_PROVISIONING_STATUS_HANDLER_NAME = "CheckProvisioningStatus";
	public final static String ACCOUNT_DEP_STATUS_HANDLER_NAME = "AccountDependencyPostProcessHandler";
	
	/**
	 * Labels for challenge answers, challenge questions, and the two together.
	 */
	public final static String ANSWERS = "Answers";
	public final static String QUESTIONS = "Questions";	
	public final static String CHALLENGEQA = "Challenge Questions Answers";
	
	//Orchestration Process Parameters
	public final static String ORCH_PARAM_REQUEST_STATUS = "RequestStatus";
	
	public final static String ORCH_PARAM_FAILURE_REASON = "FailureReason";
	
	/**
	 * Unlike the other orchestration keys, these two start with a lower-case letter.
	 */
	public final static String ORCH_PARAM_TASK_STATUS = "taskStatus";
	public final static String ORCH_PARAM_UPDATE_TASK_MAP = "updateScheduleItemsKeyToStatusMap";

	// Task status codes
	
	public final static String TASK_STATUS_COMPLETE ="C";
	/**
	 * Task status values are short codes of one or two capital letters rather than words.
	 */
	public final static String TASK_STATUS_CANCEL ="X";
	public final static String TASK_STATUS_REJECT="R";
	public final static String TASK_STATUS_SUSPEND ="S";
	public final static String TASK_STATUS_MC ="MC";
	public final static String TASK_STATUS_UC ="UC";
}
