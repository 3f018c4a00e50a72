/*
 * Shared string constants for the identity audit module, held as interface fields, which Java
 * makes implicitly public, static and final. They cover prefixes, delimiters and attribute names
 * for policy value-object expressions, remediation type labels, a lookup key and the default
 * composite name.
 */
package oracle.iam.ida.vo;

/**
 * Constants used by the identity audit module.
 */
public interface IDAConstants {
	public static final String POLICY_VO_PREFIX_APP_TYPE = "appType";
	public static final String POLICY_VO_PREFIX_APP_INSTANCE = "appInstance";
	public static final String POLICY_VO_PREFIX_ACCOUNT = "account";
	public static final String POLICY_VO_PREFIX_ROLE = "role";
	public static final String POLICY_VO_PREFIX_USER = "user";
	public static final String POLICY_VO_PREFIX_CATALOG = "catalog";

	public static final String POLICY_VO_OPENING_BRACKET = "[";
	public static final String POLICY_VO_CLOSING_BRACKET = "]";

	public static final String POLICY_VO_FIELD_SEPARATOR = ".";

	public static final String POLICY_VO_INDEX_MARKER = "#";

	public static final String POLICY_VO_ATTRIBUTE_PROV_METHOD_RISK = "provMechRisk";
	public static final String POLICY_VO_ATTRIBUTE_ITEM_RISK = "itemRisk";
	public static final String POLICY_VO_ATTRIBUTE_OPEN_SOD_VIOLATIONS = "openSODViolation";
	public static final String POLICY_VO_ATTRIBUTE_LAST_CERT_DECISION = "lastCertDecision";
	public static final String POLICY_VO_ATTRIBUTE_LAST_CERT_RISK = "lastCertRisk";
	public static final String POLICY_VO_ATTRIBUTE_RISK_UPDATE_DATE = "riskUpdateDate";
	public static final String POLICY_VO_ATTRIBUTE_SUMMARY_RISK = "summaryRisk";

	public static final String POLICY_VO_ATTRIBUTE_ENTITLEMENT = "entitlement";
	public static final String POLICY_VO_ATTRIBUTE_ACCOUNT_ID = "id";
	public static final String POLICY_VO_ATTRIBUTE_ACCOUNT_NAME = "name";
	public static final String POLICY_VO_ATTRIBUTE_ACCOUNT_STATUS = "status";
	public static final String POLICY_VO_ATTRIBUTE_ACCOUNT_TYPE = "type";
	public static final String POLICY_VO_ATTRIBUTE_UNKNOWN_ACCOUNT_SUFFIX = "-New Account";

	public static final String POLICY_VO_ATTRIBUTE_ENT_KEY = "entKey";
	public static final String POLICY_VO_ATTRIBUTE_ROLE_KEY = "Role Key";

	public static final String REMEDIATION_TYPE_ACCOUNT = "Account";
	public static final String REMEDIATION_TYPE_ENTITLEMENT = "Entitlement";
	public static final String REMEDIATION_TYPE_ROLE = "Role";

	public static final String ALTERNATE_REMEDIATOR_TYPE_MANAGER = "-1";

	/**
	 * The value is a key name under which the limit is looked up, not the limit itself.
	 */
	public static final String POLICY_VIOLATION_ASSIGNMENT_THREAD_LIMIT = "OIM.IDAPolicyViolationAssignmentThreadLimit";

	/**
	 * Default for IDAConfiguration's compositeNameForViolationAssignment. Passed to
	 * IdentityAuditRemediationTaskPayload.toXML, the text between the first "/" and the first "!"
	 * becomes the project name, here "IdentityAuditRemediation", which replaces "IdentityAudit" in
	 * the marshalled XML. A replacement needs a "!" after any first "/", or substring throws
	 * StringIndexOutOfBoundsException.
	 */
	public static final String DEFAULT_COMPOSITE_NAME = "default/IdentityAuditRemediation!1.0";

}
