/*
 * Groups shared constants for risk work: three risk levels, numeric provisioning-method codes with
 * string labels for some of them, and user attribute names for risk summaries. It also holds
 * filter selectors and status keys for policy violations and their causes. Nothing here is
 * computed; every member is a public static final field.
 */
package oracle.iam.oimcommon.vo;

public class RiskConstants {
	
	
	
	
	/**
	 * The values order as HIGH 7 above MEDIUM 5 above LOW 3, with gaps between them. They are
	 * boxed Integer values, so == between two Integer objects compares references while equals
	 * compares the numbers.
	 */
	public final static Integer  RISK_LEVEL_HIGH        = 7;
	public final static Integer  RISK_LEVEL_MEDIUM      = 5;
	public final static Integer  RISK_LEVEL_LOW         = 3;
	
	
	
	
	

	/**
	 * Codes 0 to 14 are all distinct, and UNKNOWN is 0. Like the risk levels they are Integer
	 * objects, not ints, so they cannot serve as switch case labels.
	 */
	public final static Integer PROVISIONING_METHOD_UNKNOWN                         =   0;
	public final static Integer PROVISIONING_METHOD_RECONCILATION                   =   1;
	public final static Integer PROVISIONING_METHOD_DIRECT_PROVISIONING             =   2;
	public final static Integer PROVISIONING_METHOD_REQUEST                         =   3;
	public final static Integer PROVISIONING_METHOD_ACCESSPOLICY                    =   4;
	public final static Integer PROVISIONING_METHOD_APPROVALWORKFLOW                =   5;
	public final static Integer PROVISIONING_METHOD_APPROVALWORKFLOW_WITHSOD        =   6;
	public final static Integer PROVISIONING_METHOD_APPROVALWORKFLOW_WITHSODOVERRIDEN= 7;
	public final static Integer PROVISIONING_METHOD_DIRECT                          =   8;
	public final static Integer PROVISIONING_METHOD_RULE                            =   9;
	public final static Integer PROVISIONING_METHOD_ROLE_MINING                    =  10;
	public final static Integer PROVISIONING_METHOD_IMPORT                          = 11;
	public final static Integer PROVISIONING_METHOD_OIM_RULE                        = 12;
	public final static Integer PROVISIONING_METHOD_ACCESSPOLICY_VIA_REQUEST        = 13;

	/**
	 * Code 14 follows the block above and has its own label string further down.
	 */
	public final static Integer PROVISIONING_METHOD_APHARVESTED = 14;
	
	/**
	 * Labels exist for only seven of the methods, and nothing here links a label to its numeric
	 * code; a code such as 5 has no label at all.
	 */
	public final static String PROVISIONING_METHOD_RECON_STRING    = "RECONCILIATION";
  	public final static String PROVISIONING_METHOD_DIRECT_PROV_STRING    = "DIRECT PROVISION";
  	
  	public final static String PROVISIONING_METHOD_POLICY_REQUEST_STRING = "ACCESS POLICY VIA REQUEST";
  	
	public final static String PROVISIONING_METHOD_POLICY_STRING   = "ACCESS POLICY";
  	public final static String PROVISIONING_METHOD_REQUEST_STRING  = "REQUEST";
  	public final static String PROVISIONING_METHOD_RULE_ROLE_STRING  = "RULE-BASED ROLE-ASSIGNMENT";
  	
  	public final static String PROVISIONING_METHOD_APHARVESTED_STRING = "AP HARVESTED";
	
  	
 	
  	
  	/**
  	 * Plain strings naming per-user risk values; they are text constants with no link to the
  	 * numeric levels above.
  	 */
  	public final static String USR_SUMM_RSK_FLD = "Summary Risk";
  	public final static String USR_ROLE_SUMM_RSK_FLD = "Role Summary Risk";
  	public final static String USR_ACCT_SUMM_RSK_FLD = "Account Summary Risk";
  	public final static String USR_ENT_SUMM_RSK_FLD = "Entitlement Summary Risk";
  	public final static String USR_HAS_HIGH_RSK_ROLE = "Has High Risk Role";
  	public final static String USR_HAS_HIGH_RSK_RESOURCE = "Has High Risk Resource";
  	public final static String USR_HAS_HIGH_RSK_ENTITLEMENT = "Has High Risk Entitlement";
  	public final static String USR_HAS_HIGH_RSK_PROV_METH = "Has High Risk Prov Meth";
  	public final static String USR_HAS_HIGH_RSK_OPEN_SOD = "Has High Risk Open Sod";
	public final static String USR_HAS_HIGH_RSK_LAST_CERT = "Has High Risk Last Cert";
	
	
	public final static String USR_RISK_UPDATE_DATE =   "Risk Update Date";
	
	/**
	 * Unlike the Integer constants, these are primitive ints, so they are compile-time constants
	 * usable in switch statements; the values run 0 to 3.
	 */
	public final static int FILTER_HIGH_RISK_SUMMARY = 0;
    public final static int FILTER_HIGH_RISK_ROLES = 1;
    public final static int FILTER_HIGH_RISK_ENTITLEMENTS = 2;
    public final static int FILTER_HIGH_RISK_APP_INSTANCES = 3;
	
    
    // PV Config 
    public final static String PV_STATUS_ASSIGNED = "policyviolation.status.assigned";
    public final static String PV_STATUS_CLOSED  = "policyviolation.status.closed";
    public final static String PV_STATUS_EXPIRED ="policyviolation.status.expired";
    public final static String PV_STATUS_OPEN = "policyviolation.status.open";
    public final static String PV_STATUS_PREVIEW = "policyviolation.status.preview";
    public final static String PV_STATUS_REMEDIATION_COMPLETED = "policyviolation.status.remediationcompleted";
    public final static String PV_STATUS_REMEDIATION_IN_PROGRESS ="policyviolation.status.remediationinprogress";
    public final static String PV_STATUS_REMEDIATION_UNDER_REVIEW = "policyviolation.status.remediationunderreview";
	
    /**
     * Cause statuses use the prefix policyviolationcause.status. while the violation statuses
     * above use policyviolation.status., so no value in one group equals one in the other.
     */
    public final static String PVC_STATUS_ACTIVE = "policyviolationcause.status.active";
    public final static String PVC_STATUS_MANUALLY_FIXED = "policyviolationcause.status.fixedmanually";
    public final static String PVC_STATUS_REMEDIATION_INFERRED = "policyviolationcause.status.remediationinferred";
    public final static String PVC_STATUS_REMEDIATION_REQUESTED = "policyviolationcause.status.remediationrequested";
    public final static String PVC_STATUS_RESOLVED= "policyviolationcause.status.resolved";
    public final static String PVC_STATUS_RISK_ACCEPTED = "policyviolationcause.status.riskaccepted";

  }
