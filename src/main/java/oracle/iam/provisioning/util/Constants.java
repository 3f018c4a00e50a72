/*
 * Collects shared string keys and fixed values for provisioning. These include keys for
 * orchestration parameter maps and the request context, dataset attribute labels, labels for how
 * many accounts a user has in a target, flags, a batch size, and the SoD check field names. The
 * two nested enums pair each constant with a string id returned by getId. Map lookups are
 * case-sensitive, so callers should use these constants rather than retyped spellings.
 */
package oracle.iam.provisioning.util;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class Constants {

	public static final String ORCH_PARAM_BENEFICIARY_KEY = "BeneficiaryKey";

	public static final String ORCH_PARAM_APPINSTANCE_KEY = "AppInstanceKey";

	public static final String ORCH_PARAM_PARENT_DATA = "ParentData";

	public static final String ORCH_PARAM_CHILD_DATA = "ChildData";

	/**
	 * Unlike most orchestration keys, this key and the account type key are all lowercase, so a
	 * capitalized spelling misses the entry.
	 */
	public static final String ORCH_PARAM_SERVICE_ACCOUNT = "serviceaccount";

	public static final String ORCH_PARAM_ACCOUNT_TYPE = "accounttype";

	public static final String REQUEST_CONTEXT_PARAM_REQUEST_DATA = "requestData";

	public static final String REQUEST_CONTEXT_PARAM_REQUEST_KEY = "requestKey";

	public static final String REQUEST_CONTEXT_PARAM_REQUEST_ID = "requestId";

	public static final String ORCH_PARAM_ENTITLEMENT_KEY = "EntitlementKey";

	public static final String ORCH_PARAM_ACCOUNT_KEY = "AccountKey";

	public static final String ORCH_PARAM_ENTITLEMENT = "Entitlement";

	public static final String ORCH_PARAM_ENTITLEMENT_INSTANCE_KEY = "EntitlementInstanceKey";

	public static final String ORCH_PARAM_ENTITLEMENT_INSTANCE = "EntitlementInstance";

	public static final String ORCH_PARAM_PARENT_APPINSTANCE = "ParentAppInstanceAvailable";

	public static final String ORCH_PARAM_APPINSTANCE_LIST_FROM_REQUEST = "AppInstanceListFromRequest";

	public static final String ORCH_PARAM_PARENT_REQUEST_ID = "ParentRequestId";

	public static final String ORCH_PARAM_IT_RESOURCE_KEY = "ITResourceKey";

	public static final String ORCH_PARAM_ACCOUNT = "Account";

	public static final String ORGSCOPEFILTER = "ORGSCOPEFILTER";

	public static final String ORCH_PARAM_APP_INSTNACE_NAME = "AppInstanceName";

	public static final String ORCH_PARAM_ACCOUNT_PASSWORD = "AccountPassword";

	public static final String ORCH_PARAM_DEPENDENCY_CASE = "DependencyCase";

	/**
	 * Same literal that ProvisioningPluginUtil.getChildFormFields adds to every entitlement field
	 * set, so this key and the end date key pass its filter.
	 */
	public static final String ORCH_PARAM_START_DATE = "startDate";

	public static final String ORCH_PARAM_END_DATE = "endDate";

	public static final String COMMON_DATASET_START_ATTR = "Start Date";

	public static final String COMMON_DATASET_END_ATTR = "End Date";

	/**
	 * These four labels name the outcomes for zero, one, or several accounts of a user in a
	 * target; the last two differ by whether the target was identified.
	 */
	public static final String ZERO_ACCOUNT_PROVISIONED = "Account Not Provisioned";

	public static final String SINGLE_ACCOUNT_PROVISIONED = "Single Account Provisioned";

	public static final String MULTIPLE_ACCOUNTSPROV_ACCOUNT_IDENTIFIED = "Multiple Accounts Target Identified";

	public static final String MULTIPLE_ACCOUNTSPROV_ACCOUNT_NOT_IDENTIFIED = "Multiple Accounts Target Not Identified";

	public static final String JUSTIFICATION_FOR_DEPENDENT_REQUEST = "System generated account request to enable provisioning of entitlements in application";

	public static final String CHECK_ACCNTREQUEST_ENTITY_FOR_DEPENDENCY = "ApplicationInstance";

	public static final String CHECK_ACCNTREQUEST_OPERATION_FOR_DEPENDENCY = "Provision";

	public static final String COMMON_DATASET_PARENTACCOUNTID_ATTR = "ParentAccountId";

	public static final String AUDITABLE_FLAG = "Auditable";

	public static final String CERTIFIABLE_FLAG = "Certifiable";

	public static final int DELETE_BATCH_SIZE = 1000;

	/**
	 * The five SoD check field names, held in a set for membership tests; order is not kept.
	 */
	public static final Set<String> sodFieldSet = new HashSet(
			Arrays.asList(new String[] { "SoDCheckStatus", "SoDCheckResult",
					"SoDCheckTimestamp", "SoDCheckTrackingID",
					"SoDCheckEntitlementViolation" }));

	public static enum ValidActiveAccountStatuses {

		PROVISIONED("PROVISIONED"), 
		DISABLED("DISABLED"), 
		ENABLED("ENABLED");
		/**
		 * Built with allOf, so it holds every constant of this enum, including any constant added
		 * to it.
		 */
		public static final EnumSet<ValidActiveAccountStatuses> ALL_VALID_STATUSES = EnumSet
				.allOf(ValidActiveAccountStatuses.class);
		/**
		 * Each id here equals its constant's name, so getId and name() agree for this enum.
		 */
		private String id;

		private ValidActiveAccountStatuses(String id) {
			this.id = id;
		}

		public String getId() {
			return this.id;
		}
	}

	public static enum PolicyRuleBuilderAttributes {

		NAME("name"),
		DISPLAYNAME("displayName"),
		TYPE("type"),
		DATATYPE("dataType"),
		ENTITYTYPE("entityType"),
		PARENTENTITYTYPE("parentEntityType"),
		PARENTENTITYVALUE("parentEntityValue");
		
		/**
		 * Unlike the status enum, ids here are camelCase and differ from the constant names
		 * (DATATYPE has id dataType), so string lookups must compare against getId, not name().
		 */
		private String id;

		private PolicyRuleBuilderAttributes(String id) {
			this.id = id;
		}

		public String getId() {
			return this.id;
		}
	}

}
