/*
 * Holds string constants for the access-policy code: orchestration entity and operation names, a
 * context key, configuration names and identifiers. ProvisionAccountPlugin uses ACCOUNT_ENTITY,
 * ACCOUNT_OPER_PROVISION and ACCESS_POLICY_DATA directly. Several other values have the same text
 * as parameter names written out as literals in the plugin, or as columns in the upgrade SQL.
 * Nothing here is computed, so changing a value changes every comparison or lookup that relies on
 * it.
 */
package oracle.iam.accesspolicy.utils;

public class Constants {

	/**
	 * Entity name given to EntityOrchestration; the five ACCOUNT_OPER values that follow name
	 * operations on it, and the plugin builds its orchestration with ACCOUNT_OPER_PROVISION.
	 */
	public static final String ACCOUNT_ENTITY = "Resource";
	public static final String ACCOUNT_OPER_PROVISION = "ACCESS_POLICY_BASED_PROVISION";
	public static final String ACCOUNT_OPER_MODIFY = "ACCESS_POLICY_BASED_MODIFY";
	public static final String ACCOUNT_OPER_REVOKE = "ACCESS_POLICY_BASED_REVOKE";
	public static final String ACCOUNT_OPER_DISABLE = "ACCESS_POLICY_BASED_DISABLE";
	public static final String ACCOUNT_OPER_ENABLE = "ACCESS_POLICY_BASED_ENABLE";
	public static final String ACCOUNT_CHANGE = "ACCOUNT_CHANGE";
	/**
	 * From here on, many values match column names that appear in lower case in the upgrade SQL,
	 * such as OBJ_KEY, POL_KEY, POP_REVOKE_OBJECT and POL_RETROFIT_POLICY.
	 */
	public static final String ACCOUNT_KEY = "ORC_KEY";
	public static final String USER_ACCOUNT_KEY = "OIU_KEY";
	public static final String OBJECT_INSTANCE_KEY = "OBI_KEY";
	public static final String POLICY_ALLOWED_USER_ACCOUNT = "OIU_POLICY_BASED";
	public static final String ACCOUNT_TYPE = "ACCOUNT_TYPE";
	/**
	 * Same text as the parameter name the plugin fills from the second entry of the policy details
	 * list.
	 */
	public static final String OBJACTION_INAPPLICABLE_ACCOUNT = "OIU_POLICY_REVOKE";
	public static final String USER_ACCOUNT_ROWVER = "OIU_ROWVER";
	public static final String OBJECT_INSTANCE_ROWVER = "OBI_ROWVER";
	
	public static final String USER_ACCOUNT = "OIU";
	public static final String SERVICE_ACCOUNT = "OIU_SERVICEACCOUNT";
	public static final String OIU_PROV_MECHANISM = "OIU_PROV_MECHANISM";
	public static final String OIU_PROV_MECHANISM_RECONCILIATION = "RECONCILIATION";
	public static final String OIU_PROV_MECHANISM_BULKLOAD = "BULK LOAD";
	public static final String OIU_PROV_MECHANISM_APHARVESTED = "AP HARVESTED";
	public static final String ENTITLEMENT_MATCHING_ATTRIBUTE = "PRF_COLUMNNAME";
	public static final String USER_KEY = "USR_KEY";
	public static final String USER_PROVISIOING_DATE = "USR_PROVISIONING_DATE";
	public static final String USER_DEPROVISIONED_DATE = "USR_DEPROVISIONED_DATE";
	public static final String USER_POLICY_EVAL_REQUIRED = "POLICY_EVAL_NEEDED";
	public static final String USER_POLICY_EVAL_IN_PROGRESS = "POLICY_EVAL_IN_PROGRESS";
	/**
	 * OBJECT_KEY and POLICY_KEY equal the parameter names the plugin sets to the parsed object key
	 * and to the first policy detail entry.
	 */
	public static final String OBJECT_KEY = "OBJ_KEY";
	public static final String OBJECT_NAME = "OBJ_NAME";
	public static final String OBJECT_DENIED_BY_POLICY = "POP_DENIAL";
	/**
	 * The pop_revoke_object column of this name is what the upgrade reads and writes; a stored "0"
	 * is what the scan looks for, and an action of "0" makes upgradeRN skip the update.
	 */
	public static final String OBJACTION_INAPPLICABLE = "POP_REVOKE_OBJECT";
	public static final String ALLOW_OBJECT_FOR_ALL_ORGS = "OBJ_ALLOWALL";
	public static final String ALLOW_MULTIPLE_OBJECT_INSTANCES = "OBJ_ALLOW_MULTIPLE";
	public static final String OBJECT_STATUS = "OST_STATUS";
	public static final String POLICY_KEY = "POL_KEY";
	public static final String POLICY_PRIORITY = "POL_PRIORITY";
	public static final String POLICY_NAME = "POL_NAME";
	/**
	 * Same text as the parameter the plugin fills from the third entry of the policy details list.
	 */
	public static final String POLICY_PROVISIONED_WITH_REQUEST = "POL_REQUEST";
	/**
	 * The upgrade reads the pol_retrofit_policy column and acts only when its trimmed value is
	 * "1".
	 */
	public static final String POLICY_RETROFIT = "POL_RETROFIT_POLICY";
	public static final String PARENT_FORM_FIELD_NAME = "POF_FIELD_NAME";
	public static final String PARENT_FORM_FIELD_VALUE = "POF_FIELD_VALUE";
	public static final String CHILD_FORM_FIELD_NAME = "POC_FIELD_NAME";
	public static final String CHILD_FORM_FIELD_VALUE = "POC_FIELD_VALUE";
	public static final String CHILD_FORM_RECORD_NUMBER = "POC_RECORD_NUMBER";
	/**
	 * Current profile names cover key, row version, allow, deny and organisation deny lists, with
	 * separate detail allow, deny and row-version names; the archived set that follows mirrors the
	 * key and list names but has no row-version entries.
	 */
	public static final String POLICY_PROFILE_KEY = "UPP_KEY";
	public static final String POLICY_PROFILE_ROWVER = "UPP_ROWVER";
	public static final String POLICY_PROFILE_ALLOW_LIST = "UPP_ALLOW_LIST";
	public static final String POLICY_PROFILE_DENY_LIST = "UPP_DENY_LIST";
	public static final String POLICY_PROFILE_ORG_DENY_LIST = "UPP_ORG_NOT_ALLOW_LIST";
	public static final String POLICY_PROFILE_DETAILS_ALLOW_LIST = "UPD_ALLOW_LIST";
	public static final String POLICY_PROFILE_DETAILS_DENY_LIST = "UPD_DENY_LIST";
	public static final String POLICY_PROFILE_DETAILS_ROWVER = "UPD_ROWVER";
	public static final String ARCHIVED_POLICY_PROFILE_KEY = "UPH_KEY";
	public static final String ARCHIVED_POLICY_PROFILE_ALLOW_LIST = "UPH_ALLOW_LIST";
	public static final String ARCHIVED_POLICY_PROFILE_DENY_LIST = "UPH_DENY_LIST";
	public static final String ARCHIVED_POLICY_PROFILE_ORG_DENY_LIST = "UPH_ORG_NOT_ALLOW_LIST";
	public static final String ARCHIVED_POLICY_PROFILE_DETAILS_ALLOW_LIST = "UHD_ALLOW_LIST";
	public static final String ARCHIVED_POLICY_PROFILE_DETAILS_DENY_LIST = "UHD_DENY_LIST";
	public static final String FORM_KEY = "SDK_KEY";
	public static final String FORM_NAME = "SDK_NAME";
	public static final String FORM_ACTIVE_VERSION = "SDK_ACTIVE_VERSION";
	public static final String FORM_FIELD_NAME = "SDC_NAME";
	public static final String FORM_FIELD_LABEL = "SDC_LABEL";
	public static final String FORM_FIELD_TYPE = "SDC_VARIANT_TYPE";
	public static final String FORM_FIELD_VERSION = "SDC_VERSION";
	public static final String CHILD_FORM_KEY = "SDH_CHILD_KEY";
	public static final String FORM_FIELD_PROPERTY_NAME = "SDP_PROPERTY_NAME";
	public static final String FORM_FIELD_PROPERTY_VALUE = "SDP_PROPERTY_VALUE";
	public static final String PARENT_FORM_NAME = "PARENT_SDK_NAME";
	public static final String CHILD_FORM_NAME = "CHILD_SDK_NAME";
	public static final String CHILD_SDK_KEY = "CHILD_SDK_KEY";
	public static final String DATE = "DATE";
	public static final String ACCESS_POLICY = "Access Policy";
	/**
	 * Key under which ContextManager holds a HashMap from a target identifier string to a
	 * ContextAwareArrayList of at least three ContextAwareString values, read by position in the
	 * plugin.
	 */
	public static final String ACCESS_POLICY_DATA = "$AccessPolicyData$";
	public static final String ENCRYPTED_POL_KEY = "ENCRYPTED_POL_KEY";
	
	public static final String OLD_USER_STATE= "CURRENT_USER";
	public static final String NEW_USER_STATE= "NEW_USER_STATE";
	
	public static final String ACCESS_POLICY_BASED_PROV_REQUEST_TEMPLATE = "Access Policy Based Provisioning";
	public static final String ALLOW_AP_BASED_MULTIPLE_ACCOUNT_PROVISIONING = "XL.AllowAPBasedMultipleAccountProvisioning";
	public static final String ACCOUNT_DISCRIMINATOR = "Account Discriminator";
	public static final String ALLOW_ENTITLEMENT_REVOKE_IF_NO_LONGER_APPLIES = "XL.AccessPolicyRevokeIfNoLongerAppliesEnhancement";
	public static final String ALLOW_AP_HARVESTING = "XL.AllowAPHarvesting";
	public static final String ALLOW_AP_BASED_CONCURRENT_PROCESSING = "XL.AllowAccessPolicyFulfillmentViaMultiThreading"; 
	public static final String DISABLED="Disabled";
	/**
	 * REVOKE and DISABLE are the codes "1" and "2"; the upgrade scan writes "2" as the action for
	 * every link it finds.
	 */
	public static final String REVOKE="1";
	public static final String DISABLE="2";
	public static final String ORCH_PARAM_ACCOUNT = "Account";

	
}
