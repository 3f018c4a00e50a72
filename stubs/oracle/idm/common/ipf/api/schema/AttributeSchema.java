// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.schema): the logical names of
// the user-state attributes and the lock reasons stored in them. The names are the ones the user
// store of this project uses, so an identity map between logical and store names fits it.
package oracle.idm.common.ipf.api.schema;

public final class AttributeSchema {

    /** Why an account is locked, as stored in the lock-reason attribute. */
    public static final class LockedReason {
        public static final String MANUAL = "1";
        public static final String TOO_MANY_LOGIN_ATTEMPTS = "2";

        private LockedReason() {
        }
    }

    public static final String STATUS = "Status";
    public static final String ACCOUNT_LOCKED = "usr_locked";
    public static final String LOCKED_ON = "Locked On";
    public static final String LOCKED_UNTIL_INSEC = "usr_lock_duration_insec";
    public static final String LOCKED_REASON = "Manually Locked";
    public static final String LOGIN_ATTEMPTS = "usr_login_attempts_ctr";
    public static final String PASSWORD_RESET_ATTEMPTS = "usr_pwd_reset_attempts_ctr";
    public static final String PASSWORD_MUST_CHANGE = "usr_change_pwd_at_next_logon";
    public static final String PASSWORD_EXPIRED = "usr_pwd_expired";
    public static final String PASSWORD_EXPIRE_DATE = "usr_pwd_expire_date";
    public static final String PASSWORD_WARN_DATE = "usr_pwd_warn_date";
    public static final String PASSWORD_MIN_AGE_DATE = "usr_pwd_min_age_date";
    public static final String PASSWORD_CREATION_DATE = "usr_pwd_creation_date";
    public static final String PASSWORD = "usr_password";

    private AttributeSchema() {
    }
}
