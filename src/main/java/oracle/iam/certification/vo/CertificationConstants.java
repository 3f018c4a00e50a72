/*
 * Holds the shared codes for certification processing: lifecycle and phase states, task and
 * line-item statuses, certification type values, certifier and selection kinds, remediation
 * states, batch sizes, job and attribute key names, action-history event codes, and three nested
 * enums. Because it is an interface, every field is implicitly public static final, including the
 * ones declared without final, and any implementing class also inherits whatever Constants
 * defines. Several groups reuse the same numbers, so a stored value only has meaning next to the
 * group it was taken from. EntityType is the only part with logic, mapping integer keys to
 * decision table names.
 */
package oracle.iam.certification.vo;

public interface CertificationConstants extends Constants
{
  /**
   * These are boxed Integer codes, so compare them with equals, since == on Integer objects relies
   * on the JVM's small-value cache rather than on the numbers. NEW through EXPIRED run 1 to 4,
   * leaving a gap before the phase states.
   */
  public static final Integer STATE_NEW = 1;
  public static final Integer STATE_IN_PROGRESS = 2;
  public static final Integer STATE_COMPLETE = 3;
  public static final Integer STATE_EXPIRED = 4;

  /**
   * Phase states run 11 to 17 and do not overlap the 1 to 4 states above; each of the two phases
   * has a D and a V state after it, and final review comes last.
   */
  public static final Integer STATE_PHASE_1 = 11;
  public static final Integer STATE_PHASE_1_D = 12;
  public static final Integer STATE_PHASE_1_V = 13;
  public static final Integer STATE_PHASE_2 = 14;
  public static final Integer STATE_PHASE_2_D = 15;
  public static final Integer STATE_PHASE_2_V = 16;
  public static final Integer STATE_FINAL_REVIEW = 17;

  /**
   * These are declared without final, yet interface fields are final by the language, so these
   * plain int codes cannot be reassigned.
   */
  public static int TASK_STATUS_ASSIGNED    = 1;
  public static int TASK_STATUS_SIGNED_OFF  = 2;
  public static int TASK_STATUS_EXPIRED     = 3;
 
  
  /**
   * The type values combine as bits: TYPE_USER is 1 | 2 = 3, TYPE_ROLE is 4 | 8 = 12, and
   * TYPE_ENDPOINT_ENTITLEMENT at 16 and TYPE_DATA_OWNER at 1 << 5 = 32 each hold a single bit of
   * their own.
   */
  public static int TYPE_USER_ENTITLEMENT   = 1;
  public static int TYPE_USER_ROLES         = 2;
  public static int TYPE_USER               = 3;
  public static int TYPE_ROLE_ENTITLEMENT   = 4;
  public static int TYPE_ROLE_MEMBERSHIP    = 8;
  public static int TYPE_ROLE               = 12;
  public static int TYPE_ENDPOINT_ENTITLEMENT    = 16;
  
  
  public static int TYPE_DATA_OWNER         = (1 << 5);
  /**
   * TYPE_DEFAULT is 3, and it is the starting certificationType of CertificationDefinition.
   */
  public static int TYPE_DEFAULT            = TYPE_USER;

  //Global Line Item Status
  public static final Integer USER_DONT_USE               = -1;
  /**
   * 0 here is the same number as LINE_ITEM_REVOKED and STATUS_REVOKED, so these global values
   * cannot be told apart from line-item values by number alone.
   */
  public static final Integer USER_DOES_NOT_WORK_FOR_ME   =  0;
  public static final Integer USER_TERMINATED             =  2;

  //Primary Line Item Status
  public static final Integer LINE_ITEM_REVOKED           =  0;
  /**
   * Claimed 1 and revoked 0 match STATUS_CERTIFIED and STATUS_REVOKED numerically.
   */
  public static final Integer LINE_ITEM_CLAIMED           =  1;

  //Delegated Line Item Status
  public static final Integer LINE_ITEM_ABSTAINED         =  2;
  /**
   * The delegated codes continue from 2, so primary and delegated values together cover 0 through
   * 4 without clashing.
   */
  public static final Integer LINE_ITEM_REASSIGNED        =  3;
  public static final Integer LINE_ITEM_DELEGATED         =  4;

  public static final Integer ATTRIBUTE_VALUE_DOES_NOT_BELONG_TO_ME =  0;
  public static final Integer ATTRIBUTE_VALUE_BELONGS_TO_ME         =  1;

  public static final Integer MEMBER_DOES_NOT_BELONG_IN_ROLE = 0;
  public static final Integer MEMBER_BELONGS_IN_ROLE         = 1;

  /**
   * STATUS codes run 0 to 5, and the first three share numbers with the line-item codes: revoked
   * 0, certified or claimed 1, abstain 2.
   */
  public static final Integer STATUS_REVOKED    =  0;
  public static final Integer STATUS_CERTIFIED  =  1;
  public static final Integer STATUS_ABSTAIN    =  2;
  public static final Integer STATUS_EXCEPTION_ALLOWED = 3;
  public static final Integer STATUS_IN_PROGRESS = 4;
  public static final Integer STATUS_NEVER_ACTED_ON = 5;

  /**
   * Selection kinds are negative Long values -1 to -4, and the certifier kinds below reuse -1 to
   * -4 with different meanings.
   */
  public static final Long SELECTION_TYPE_USER_SELECTION = -1L;
  public static final Long SELECTION_TYPE_BY_CRITERIA    = -2L;
  public static final Long SELECTION_TYPE_BY_ALL_USER     = -3L;
  public static final Long SELECTION_TYPE_BY_ALL_BU     = -4L;

  public static final Long CERTIFIER_TYPE_GLOBAL_USER_MANAGER    = -1L;
  public static final Long CERTIFIER_TYPE_BUSINESS_UNIT_MANAGER  = -2L;
  public static final Long CERTIFIER_TYPE_ROLE_OWNER             = -3L;
  public static final Long CERTIFIER_TYPE_DATA_OWNER             = -4L;
  public static final Long CERTIFIER_TYPE_APP_INSTANCE_OWNER     = -5L;
  public static final Long CERTIFIER_TYPE_CUSTOM_METHOD          = -6L;
  public static final Long CERTIFIER_TYPE_REVIEWERS_IN_ROLE      = -7L;

  public static final Integer REMEDIATION_STATUS_NOT_REQUIRED  = 0;
  public static final Integer REMEDIATION_STATUS_REQUIRED      = 1;
  public static final Integer REMEDIATION_STATUS_REQUESTED     = 2;
  public static final Integer REMEDIATION_STATUS_COMPLETED     = 3;

  // Select batch size defaults
  public static final int DEFAULT_USERS_BATCH_SIZE              = 25;
  /**
   * Server-side batch sizes are 500 for accounts, roles, role members and policies, while users
   * take 25, resources and attribute values 50, and application-instance users 100.
   */
  public static final int DEFAULT_ACCOUNTS_BATCH_SIZE           = 500;
  public static final int DEFAULT_ROLES_BATCH_SIZE              = 500;
  public static final int DEFAULT_ROLEMEMBERS_BATCH_SIZE        = 500;
  public static final int DEFAULT_POLICIES_BATCH_SIZE           = 500;
  public static final int DEFAULT_RESOURCES_BATCH_SIZE          = 50;
  public static final int DEFAULT_ATTRIBUTE_VALUES_BATCH_SIZE   = 50;
  public static final int DEFAULT_APP_INSTANCE_USERS_BATCH_SIZE = 100;
  /**
   * The UI_ sizes are all 50 except resource entitlements at 500, so several differ from the
   * matching defaults above, for example users 50 here against 25.
   */
  public static final int UI_DEFAULT_USERS_BATCH_SIZE              = 50;
  public static final int UI_DEFAULT_ACCOUNTS_BATCH_SIZE           = 50;
  public static final int UI_DEFAULT_ROLES_BATCH_SIZE              = 50;
  public static final int UI_DEFAULT_ROLEMEMBER_BATCH_SIZE        = 50;
  public static final int UI_DEFAULT_POLICIES_BATCH_SIZE           = 50;
  public static final int UI_DEFAULT_RESOURCES_BATCH_SIZE          = 50;
  public static final int UI_DEFAULT_ATTRIBUTEVALUE_BATCH_SIZE     = 50;
  public static final int UI_DEFAULT_RESOURCE_ENTITLEMENT_BATCH_SIZE       = 500;

  public static final String PROXY_ASSIGNMENT_CERTIFICATION_NAME_PREFIX   = "_Proxy_Assignment";

  public static final long CONFIGURATION_KEY_IDC = 103;

  public static final String TASK_NAME = "Certification Creation Task";
  /**
   * These strings serve as lookup keys, so renaming one changes which entries it matches, spaces
   * and case included.
   */
  public static final String JOB_PARAMETER_CERT_DEFINITION_NAME = "Certification Definition Name";
  public static final String JOB_PARAMETER_CERT_CREATOR = "certificationCreator";
  public static final String ATTRIBUTE_NAME_CURRENT_PHASE = "currentPhase";
  public static final String ATTRIBUTE_NAME_TOTAL_PHASES = "totalPhases";
  public static final String ATTRIBUTE_NAME_STATE = "state";
  public static final String ATTRIBUTE_NAME_START_DATE = "startDate";
  public static final String ATTRIBUTE_NAME_END_DATE = "endDate";
  public static final String ATTRIBUTE_NAME_INCREMENTAL = "incremental";
  public static final String ATTRIBUTE_NAME_REVIEWER_TYPE = "reviewerType";

  public static final String TASK_REVIEWER_TYPE_USER = "User";
  public static final String TASK_REVIEWER_TYPE_GROUP = "Group";

  public static final int CONTENT_TYPE_ALL = 0;
  public static final int CONTENT_TYPE_ROLES = 1;
  public static final int CONTENT_TYPE_ENTITLEMENTS = 2;

  public static final int TECHNICAL_REVIEWER_STRATEGY_PRIVILAGE_OWNER = 1;

  public static final int REVIEWER_TYPE_PRIMARY = 1;
  public static final int REVIEWER_TYPE_DELEGATED = 2;

  /**
   * Each constant carries an explicit id rather than relying on ordinal(), so getId stays 0 or 1
   * even if the constants are reordered.
   */
  public enum PhaseDecisionConflict
  {
    NO_CONFLICT(0),
    DECISION_CONFLICT(1);
    private int id;
    PhaseDecisionConflict(int value)
    {
      this.id = value;
    }
    public int getId()
    {
      return id;
    }
  }

  public enum ReviewerIdType
  {
    USER,
    ROLE;
    private static final long serialVersionUID = 1L;

  }
  
  // Action History Elements
  public static final Long    ACTION_HISTORY_ID_TYPE_ALL                  =  -1L;
  public static final Long    ACTION_HISTORY_ID_TYPE_NONE                 =  -2L;

  /**
   * Event codes 1 through 29 are each used exactly once, though not declared in numeric order: 26
   * and 28 come before 15 to 25, and 27 and 29 come after. The next unused code is therefore 30.
   */
  public static final int    ACTION_HISTORY_EVENT_GENERATE_SCHEDULED     =  1;
  public static final int    ACTION_HISTORY_EVENT_GENERATE_REASSIGNED    =  2;
  public static final int    ACTION_HISTORY_EVENT_CLAIM_AUTOMATICALLY    =  3;
  public static final int    ACTION_HISTORY_EVENT_CLAIM_MANUALLY         =  4;
  public static final int    ACTION_HISTORY_EVENT_REASSIGN               =  5;
  public static final int    ACTION_HISTORY_EVENT_DELEGATE               =  6;
  public static final int    ACTION_HISTORY_EVENT_UNDELEGATE             =  7;
  public static final int    ACTION_HISTORY_EVENT_CERTIFY                =  8;
  public static final int    ACTION_HISTORY_EVENT_REVOKE                 =  9;
  public static final int    ACTION_HISTORY_EVENT_CERTIFY_CONDITIONALLY  =  10;
  public static final int    ACTION_HISTORY_EVENT_ABSTAIN                =  11;
  public static final int    ACTION_HISTORY_EVENT_RESET                  =  12;
  public static final int    ACTION_HISTORY_EVENT_SIGNOFF                =  13;
  public static final int    ACTION_HISTORY_EVENT_CLOSE                  =  14;

  public static final int    ACTION_HISTORY_EVENT_SYS_RESET              =  26;
  public static final int    ACTION_HISTORY_EVENT_SYS_SKIP_PHASE_2       =  28;

  public static final int    ACTION_HISTORY_EVENT_ENTER_P_1              =  15;
  public static final int    ACTION_HISTORY_EVENT_ENTER_P_1_D            =  16;
  public static final int    ACTION_HISTORY_EVENT_ENTER_P_1_V            =  17;
  public static final int    ACTION_HISTORY_EVENT_ENTER_P_2              =  18;
  public static final int    ACTION_HISTORY_EVENT_ENTER_P_2_D            =  19;
  public static final int    ACTION_HISTORY_EVENT_ENTER_P_2_V            =  20;
  public static final int    ACTION_HISTORY_EVENT_ENTER_FRD              =  21;
  public static final int    ACTION_HISTORY_EVENT_PROXY                  =  22;
  public static final int    ACTION_HISTORY_EVENT_ESCALATE               =  23;
  public static final int    ACTION_HISTORY_EVENT_EXPIRE                 =  24;
  public static final int    ACTION_HISTORY_EVENT_ROUTED                 =  25;
  public static final int    ACTION_HISTORY_EVENT_ACQUIRED               =  27;
  
  public static final int    ACTION_HISTORY_EVENT_SOAREASSIGNED          =  29;

  /**
   * These are negative actor ids -1 to -3, numerically the same as the ID_TYPE values above.
   */
  public static final Long    ACTION_HISTORY_SCHEDULER_ID                 = -1L;
  public static final Long    ACTION_HISTORY_CERT_SERVER_ID               = -2L;
  public static final Long    ACTION_HISTORY_CALC_FRD_ID                  = -3L;

  /**
   * Pairs each entity kind with an integer key and a decision table name. NONE and ALL have empty
   * table names, and USER_ROLE and ROLE_USER share one table.
   */
  public enum EntityType
  {
    NONE(-1,""),
    ALL(0,""),
    ACCOUNT(1,"CERTD_USER_ACCT"),
    ACCOUNT_ATTRIBUTE_VALUE(2,"CERTD_ACCT_ENT_ASGN"),
    ROLE(3,"CERTD_ROLE"),
    POLICY(4,"CERTD_ROLE_POLICY"),
    POLICY_ATTRIBUTE_VALUE(5,"CERTD_POL_ENT_DEFN"),
    USER_ROLE(6,"CERTDS_USER_ROLE_ASGN"),
    APPLICATION_INSTANCE(7,"CERTD_APP_INST"),
    ROLE_USER(8,"CERTDS_USER_ROLE_ASGN"),
    USER(9,"CERTD_USER"),
    ENTITLEMENT_DEFINITION(10,"CERTD_ENT_DEFN"),
    ENTITLEMENT_DEFINITION_USER(11, "CERTDS_ENT_ASGN");

    private int key;
    private String decisionTableName;
    EntityType(int key, String decisionTableName)
    {
      this.key=key;
      this.decisionTableName = decisionTableName;
    }
    public int key()
    {
      return key;
    }
    public String decisionTableName()
    {
      return this.decisionTableName;
    }
    /**
     * Linear scan over values(); the keys are unique, so at most one constant matches.
     * findByKey(8) returns ROLE_USER, while an unknown key such as 12 returns null, so callers
     * must check for null.
     */
    public static EntityType findByKey(int paramKey)
    {
      for(EntityType t: EntityType.values())
      {
        if(t.key == paramKey)
        {
          return t;
        }
      }
      return null;
    }
  };

  public static final String CERTIFICATION_TYPE_USER = "User";
  public static final String CERTIFICATION_TYPE_ROLE = "Role";
  public static final String CERTIFICATION_TYPE_APP_INSTANCE = "Application";
  public static final String CERTIFICATION_TYPE_ENTITLEMENT = "Entitlement";

  public static final String CONTEXT_SUBTYPE_AUTHORIZATION = "ContextSubtypeAuthorization";
  public static final String CONTEXT_PARAM_TASKUID = "ContextParamTaskUid";

  public static final String  CERTIFICATION_SEARCH_FIELDPRIMARY_REVIEWER_ID = "primary_reviewer_id";

  public static final String REMEDIATION_TYPE_ACCOUNT = "Account";
  public static final String REMEDIATION_TYPE_ENTITLEMENT = "Entitlement";
  public static final String REMEDIATION_TYPE_ROLE = "Role";
  public static final String REMEDIATION_TYPE_USER = "User";

  /**
   * The dependency constants differ, so a stored value tells a listener from a job.
   */
  public static final Integer CERTIFICATION_DEFINITION_DEPENDENCY_EVENT_LISTENER = 1;
  public static final Integer CERTIFICATION_DEFINITION_DEPENDENCY_JOB = 2;

  public static final String CUSTOMREVIEWER_DISPLAYNAME_KEY = "DisplayName";
  public static final String CUSTOMREVIEWER_CLASSNAME_KEY = "ClassName";
  /**
   * The second name is the first one placed under the JNDI java:comp/env component namespace.
   */
  public static final String DEFAULT_WORK_MANAGER_WAS = "wm/default";
  public static final String OIM_WORK_MANAGER_DEFAULT = "java:comp/env/wm/default";

  public static final String CERTIFICATION_PERMIT_LIMIT = "OIM.CertificationThreadLimit";
  public static final Integer CERTIFICATION_PERMIT_DEFAULT_SIZE = 5;
}
