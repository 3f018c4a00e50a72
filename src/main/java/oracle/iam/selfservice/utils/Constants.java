/*
 * Central constants for self-service: paths of logging resource bundles, a system-property id,
 * display labels for request states, error codes, attribute names with their @ placeholder tokens,
 * and the names the home-organization policy helpers use to find, seed and evaluate their policy.
 * The enums hold only fixed values, so a lookup such as getId or getValue gives the same result on
 * every call.
 */
package oracle.iam.selfservice.utils;

/**
 * Constants for Self Service.
 */
public class Constants {

    /**
     * Resource bundle to localize logging messages.
     */
    public static final String IDENTITY_LOGGING_BUNDLE = "oracle/iam/identity/resources/Logging";
    public static final String REQUESTACTIONS_LOGGING_BUNDLE = "oracle/iam/requestactions/resources/Logging";
    public static final String SELF_LOGGING_BUNDLE = "oracle/iam/selfservice/self/resources/Logging";

    /**
     * name of the parameter representing return URL
     */
    public final static String BACK_URL = "backUrl";

    /**
     * ID for system property for email uniqueness check
     */
    public enum SecurityOptionsSystemProperties {

        /**
         * System property id for enabling email uniqueness check
         */
        EMAIL_UNIQUE_CHECK("OIM.EmailUniqueCheck");

        /**
         * Set only by the constructor and returned unchanged by getId, so EMAIL_UNIQUE_CHECK
         * always yields OIM.EmailUniqueCheck.
         */
        private String id;

        SecurityOptionsSystemProperties(String id) {
            this.id = id;
        }

        public String getId() {
            return this.id;
        }
    }

    /**
     * Request lifecycle states. getValue gives each one a space-separated, title-case label:
     * REQUEST_PARTIALLY_FAILED gives Request Partially Failed.
     */
    public enum TrackRequestStatus {
        REQUEST_CREATED, OPERATION_INITIATED, OBTAINING_REQUEST_APPROVAL, OBTAINING_OPERATION_APPROVAL, REQUEST_FAILED, REQUEST_COMPLETED, REQUEST_APPROVAL_APPROVED,
        TEMPLATE_APPROVAL_APPROVED, OPERATION_APPROVAL_APPROVED, TEMPLATE_APPROVAL_REJECTED, OPERATION_APPROVAL_REJECTED,
        REQUEST_APPROVAL_REJECTED, REQUEST_WITHDRAWN, REQUEST_CLOSED, REQUEST_PARTIALLY_FAILED, REQUEST_AWAITING_COMPLETION,
        REQUEST_INITIALIZED;
        /**
         * The switch maps each constant by name, not by position, so reordering the constants
         * keeps their labels. A newly added constant needs its own case here.
         */
        public String getValue() {
            switch (this) {
            case REQUEST_CREATED:
                return "Request Created";
            case OPERATION_INITIATED:
                return "Operation Initiated";
            case OBTAINING_REQUEST_APPROVAL:
                return "Obtaining Request Approval";
            case OBTAINING_OPERATION_APPROVAL:
                return "Obtaining Operation Approval";
            case REQUEST_FAILED:
                return "Request Failed";
            case REQUEST_COMPLETED:
                return "Request Completed";
            case REQUEST_APPROVAL_APPROVED:
                return "Request Approval Approved";
            case TEMPLATE_APPROVAL_APPROVED:
                return "Template Approval Approved";
            case OPERATION_APPROVAL_APPROVED:
                return "Operation Approval Approved";
            case TEMPLATE_APPROVAL_REJECTED:
                return "Template Approval Rejected";
            case REQUEST_APPROVAL_REJECTED:
                return "Request Approval Rejected";
            case OPERATION_APPROVAL_REJECTED:
                return "Operation Approval Rejected";
            case REQUEST_WITHDRAWN:
                return "Request Withdrawn";
            case REQUEST_CLOSED:
                return "Request Closed";
            case REQUEST_PARTIALLY_FAILED:
                return "Request Partially Failed";
            case REQUEST_AWAITING_COMPLETION:
                return "Request Awaiting Completion";
            case REQUEST_INITIALIZED:
                return "Request Initialized";
            // Every current constant has its own case, so this empty label is reached only by a
            // constant added without one.
            default:
                return "";
            }
        }
    }

    /**
     * Enum to hold the error codes.
     */
    public enum ErrorCodes {
        USER_ACCOUNT_DISABLED, USER_ACCOUNT_INVALID, QUESTIONS_NOT_DEFINED, PASSWORD_INCORRECT,
        /** user is logged in */
        USER_ALREADY_LOGGED_IN,
        /** password does not fullfil password policy */
        PASSWORD_POLICY_FAILURE,
        /** New and confirm password do not match */
        PASSWORD_MISMATCH,
        /** Not enough challenge questions defined */
        NOT_ENOUGH_QUES_DEFINED,
        /** in case of challenge questions feature is not enable */
        CHALLENGE_QUESTIONS_NOT_SET,
        /** User has no questions defined */
        USER_QUES_NOT_DEFINED,
        /** Some questions do not have answers */
        NUMBER_OF_MISMATCH_QUESTIONS,
        /** number of password reset attempts exceeded */
        PASSWORD_RESET_ATTEMPTS_EXCEDED
    };

    public static final String REQUEST_ENTITY = "REQUEST";
    public static final String RESOURCE_KEY = "Objects.Key";
    public static final String PROCESS_INSTANCE_KEY = "Process Instance.Key";
    public static final String USER_OBJECT_INSTANCE_FOR_USER_KEY = "Users-Object Instance For User.Key";
    public static final String RESOURCE_STATUS = "Objects.Object Status.Status";
    public static final String OBJECT_INSTANCE_FOR_ORG_KEY = "Object Instance.Key";
    public static final String RESOURCE_NAME = "Objects.Name";
    public static final String PROCESS_INSTANCE_TASK_ARCHIVED   = "Process Instance.Tasks Archived";

    /**
     * Placeholder tokens marked by a leading @. Each stands for a key or name value such as a user
     * key, resource key or resource name.
     */
    public static final String REPLACE_BY_USER_KEY_VAL = "@userKey";
    public static final String REPLACE_BY_RESOURCE_KEY_VAL = "@resourceKey";
    public static final String REPLACE_BY_PROCESS_INSTANCE_KEY_VAL = "@processInstanceKey";
    public static final String REPLACE_BY_OBJECT_INSTANCE_FOR_USER_KEY_VAL = "@objectInstanceForUserKey";
    public static final String REPLACE_BY_RESOURCE_NAME_VAL = "@resourceName";
    public static final String REPLACE_BY_TASK_ARCHIVED_VAL  = "@tasksArchived";

    /**
     * Separator between a parameter name and its value, as in name=value.
     */
    public static final String PARAM_NAME_VAL_SEPERATOR = "=";

    /**
     * The home-organization helper looks up a policy type by this name when its class loads. If no
     * type has this name, that class fails to initialize with a RuntimeException.
     */
    public static final String HOME_ORG_POLICY_TYPE = "User Home Organization";
    /**
     * The operation that home-organization evaluation uses when it is given a null or empty
     * operation.
     */
    public static final String OPERATION_SELF_REG = "User Self Registeration";
    /**
     * Input key under which the operation name is passed to policy evaluation.
     */
    public static final String POLICY_ATTR_OPERATION = "operation";
    /**
     * Prefix added to each non-null input attribute name before evaluation, so an input key Email
     * becomes user.Email. The seeded default rule's condition uses it too.
     */
    public static final String POLICY_ATTR_USER_PREFIX = "user.";
    /**
     * Output key read from the evaluation result; the seeded rule's return value is stored under
     * it. If the result holds a list with more than one entry, evaluation fails.
     */
    public static final String POLICY_OUTCOME_PREFIX = "organization";
    /**
     * Used both to seed the default policy and to search for it later. If the search finds no
     * policy with this name, the fetch returns null.
     */
    public static final String HOME_ORG_POLICY_NAME = "Home Organization Determination Policy";
    /**
     * Name given to the seeded rule, which is created under the home-organization policy type and
     * then assigned to the seeded policy.
     */
    public static final String DEFAULT_RULE_NAME = "Default All Users To Single Organization Rule";
}
