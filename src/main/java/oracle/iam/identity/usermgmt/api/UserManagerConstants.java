/*
 * Collects the constant strings the user code shares: attribute names, values stored in some of
 * those attributes, and operation names. Each AttributeName and AttributeValues constant keeps its
 * string in id, which getId returns. Operations has no id and relies on the enum constant names.
 * The class is final and declares nothing but the three nested enums.
 */
package oracle.iam.identity.usermgmt.api;

/**
 * Names of the user attributes, the values some of them take, and the user operations.
 */
public final class UserManagerConstants {

    /**
     * Ids are the attribute names used in stored user data, searches and orchestration
     * parameters. Renaming an id breaks reads and writes of that attribute.
     */
    public enum AttributeName {
        /**
         * RuleEngine reads this id as the single attribute it fetches for users that match a
         * membership rule.
         */
        USER_KEY("usr_key"),
        USER_LOGIN("User Login"),
        NON_MT_USER_LOGIN("Non MT User Login"),
        PASSWORD("usr_password"),
        PASSWORD_GENERATED("Password Generated"),
        FIRSTNAME("First Name"),
        MIDDLENAME("Middle Name"),
        LASTNAME("Last Name"),
        FULLNAME("Full Name"),
        DISPLAYNAME("Display Name"),
        COMMONNAME("Common Name"),
        COMMONNAME_GENERATED("Common Name Generated"),
        GENERATION_QUALIFIER("Generation Qualifier"),
        DESCRIPTION("Description"),
        EMAIL("Email"),
        EMPLOYEE_NUMBER("Employee Number"),
        /**
         * The constant names and ids differ here; stored data and searches use the id strings, not
         * the constant names.
         */
        EMPTYPE("Role"),
        USERTYPE("Xellerate Type"),
        STATUS("Status"),
        IS_USER_DISABLED("usr_disabled"),
        USER_ORGANIZATION("act_key"),
        MANAGER_KEY("usr_manager_key"),
        MANAGER_NAME("usr_manager"),
        USER_COUNTRY("Country"),
        LOCALE("usr_locale"),
        TIMEZONE("usr_timezone"),
        LDAP_DN("LDAP DN"),
        HASH_KEY("Hash Key"),
        TENANT_ID("Tenant GUID"),
        TENANT_NAME("Tenant Name"),
        ACCOUNT_START_DATE("Start Date"),
        ACCOUNT_END_DATE("End Date"),
        /**
         * The value stored under this id for a locked account is the id of ACCOUNT_STATUS_LOCKED.
         */
        ACCOUNT_STATUS("usr_locked"),
        ACCOUNT_LOCKED_ON("Locked On"),
        ACCOUNT_LOCK_DURATION_INSEC("usr_lock_duration_insec"),
        MANUALLY_LOCKED("Manually Locked"),
        AUTOMATICALLY_DELETED_ON("Automatically Delete On"),
        LOGIN_ATTEMPTS_CTR("usr_login_attempts_ctr"),
        PWD_RESET_ATTEMPTS_CTR("usr_pwd_reset_attempts_ctr"),
        CHANGE_PWD_AT_NEXT_LOGON("usr_change_pwd_at_next_logon"),
        PWD_EXPIRED("usr_pwd_expired"),
        PWD_EXPIRE_DATE("usr_pwd_expire_date"),
        PWD_WARN_DATE("usr_pwd_warn_date"),
        PWD_MIN_AGE_DATE("usr_pwd_min_age_date"),
        USR_PWD_CREATION_DATE("usr_pwd_creation_date"),
        USR_PWD_NEVER_EXPIRES("usr_pwd_never_expires"),
        USER_PWD_CANT_CHANGE("usr_pwd_cant_change"),
        USER_PWD_MUST_CHANGE("usr_pwd_must_change"),
        USR_POLICY_UPDATE("usr_policy_update"),
        PROVISIONINGDATE("usr_provisioning_date"),
        PROVISIONEDDATE("usr_provisioned_date"),
        DEPROVISIONINGDATE("usr_deprovisioning_date"),
        DEPROVISIONEDDATE("usr_deprovisioned_date"),
        USRCREATED("usr_create"),
        USER_CREATEBY("usr_createby"),
        USER_UPDATEBY("usr_updateby"),
        USR_DATA_LEVEL("usr_data_level");

        /**
         * Assigned only in the constructor and never changed afterwards.
         */
        private String id;

        private AttributeName(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        /**
         * The attribute name, the same string as getId.
         */
        public String getName() {
            // Returns the same id string, so getName and getId are interchangeable.
            return id;
        }
    }

    /**
     * The values stored in the status, lock, type, flag and data-level attributes.
     */
    public enum AttributeValues {
        USER_STATUS_ACTIVE("Active"),
        USER_STATUS_DISABLED("Disabled"),
        USER_STATUS_DISABLED_UNTIL_START_DATE("Disabled Until Start Date"),
        USER_STATUS_DELETED("Deleted"),
        USER_TYPE_END_USER("End-User"),
        USER_TYPE_END_USER_ADMIN("End-User Administrator"),
        /**
         * Several constants share the id "1", so a stored "1" can't be mapped back to one
         * constant; compare it with the constant meant for that attribute.
         */
        ACCOUNT_STATUS_LOCKED("1"),
        MANUALLY_LOCKED_YES("1"),
        LOCK_REASON_DUE_TO_MANUAL("1"),
        AUTO_GENERATED_TRUE("1"),
        CHANGE_PASSWORD_AT_NEXT_LOGIN_TRUE("1"),
        DATA_LEVEL_ALLOW_ROW_DELETE("1"),
        /**
         * Only this constant's id is "2"; every other flag constant here stores "1".
         */
        DATA_LEVEL_DISALLOW_ROW_MODIFICATION("2");

        private String id;

        private AttributeValues(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Names from toString() are the operation names that orchestrations carry.
     */
    public enum Operations {
        /**
         * The enum declares no toString, so each name is the constant name exactly, for example
         * "CHANGE_PASSWORD"; renaming a constant changes the operation name carried.
         */
        CREATE,
        CHANGE_PASSWORD,
        RESET_PASSWORD
    }
}
