// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api): the API over a user store
// (read and written with the attribute names of AttributeSchema, mapped through the store's attribute
// map) and a policy provider.
package oracle.idm.common.ipf.api;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.idm.common.ipf.api.exception.ConfigException;
import oracle.idm.common.ipf.api.exception.OperationNotSupportedException;
import oracle.idm.common.ipf.api.exception.PasswordManagementException;
import oracle.idm.common.ipf.api.exception.PasswordManagementException.PSWDEXCEPTIONTYPE;
import oracle.idm.common.ipf.api.exception.UserDataException;
import oracle.idm.common.ipf.api.password.RandomPasswordGeneratorImpl;
import oracle.idm.common.ipf.api.rules.PasswordHistoryRule;
import oracle.idm.common.ipf.api.rules.PasswordRule;
import oracle.idm.common.ipf.api.schema.AttributeSchema;
import oracle.idm.common.ipf.api.schema.Schema;
import oracle.idm.common.ipf.api.vo.PasswordChangeResult;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.PasswordPolicyInfo;
import oracle.idm.common.ipf.api.vo.PasswordValidationResult;
import oracle.idm.common.ipf.api.vo.UserChallenges;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserInfo;
import oracle.idm.common.ipf.api.vo.UserStatus;
import oracle.idm.common.ipf.dpi.IdentityStoreDpi;
import oracle.idm.common.ipf.dpi.PasswordPolicyDpi;
import oracle.idm.common.ipf.dpi.WellKnownSchemaAttributes;

class IpfApiImpl implements IpfApi {

    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final String ACTIVE = "Active";
    private static final String DISABLED = "Disabled";

    private final Logger logger;
    private final Mode mode;
    private final IdentityStoreDpi identityStore;
    private final PasswordPolicyDpi policyProvider;
    private boolean useNativeValues;

    IpfApiImpl(Logger logger, Mode mode, IdentityStoreDpi identityStore, PasswordPolicyDpi policyProvider) {
        this.logger = logger == null ? Logger.getLogger(IpfApi.class.getName()) : logger;
        this.mode = mode;
        this.identityStore = identityStore;
        this.policyProvider = policyProvider;
    }

    public void setIsUseNativeAttrValues(boolean useNativeValues) {
        this.useNativeValues = useNativeValues;
    }

    public PasswordPolicy getApplicablePasswordPolicy(UserId userId, Locale locale, Object appContext)
            throws PasswordManagementException {
        try {
            return policyProvider.getApplicablePolicy(userId, identityStore, locale, appContext);
        } catch (ConfigException e) {
            throw new PasswordManagementException(PSWDEXCEPTIONTYPE.CONFIG, e.getMessage(), e);
        }
    }

    public PasswordValidationResult validatePasswordAgainstPolicy(UserId userId, UserStatus.PasswordChangeType type,
            char[] password, PasswordPolicy policy, Locale locale, Object appContext)
            throws PasswordManagementException {
        PasswordPolicy applicable = policy(userId, policy, locale, appContext);
        UserInfo info = getInfo(userId, MASK_STATE | MASK_IDENTITY, null, applicable, locale, appContext);
        loadHistory(userId, applicable, appContext);
        return applicable.validatePassword(password, info, locale);
    }

    public PasswordValidationResult validatePasswordAgainstPolicyForNewUser(UserInfo userInfo,
            UserStatus.PasswordChangeType type, char[] password, PasswordPolicy policy, Locale locale,
            Object appContext) throws PasswordManagementException {
        PasswordPolicy applicable = policy(userInfo.getUserId(), policy, locale, appContext);
        return applicable.validatePassword(password, userInfo, locale);
    }

    public PasswordChangeResult updateInfoForNewUser(UserInfo userInfo, UserId userId,
            UserStatus.PasswordChangeType type, char[] password, UserChallenges challenges, PasswordPolicy policy,
            Locale locale, boolean generatePassword, boolean validatePassword, boolean setPasswordDates,
            boolean applyChangeType, Object appContext) throws PasswordManagementException {
        PasswordPolicy applicable = generatePassword || validatePassword || setPasswordDates
                ? policy(userId, policy, locale, appContext) : policy;
        char[] newPassword = password;
        PasswordValidationResult validation = null;
        if (generatePassword) {
            try {
                newPassword = new RandomPasswordGeneratorImpl().generatePassword(applicable, userInfo);
            } catch (IllegalStateException e) {
                throw new PasswordManagementException(PSWDEXCEPTIONTYPE.INVALID_PASSWORD, e.getMessage(), e);
            }
        } else if (validatePassword) {
            validation = applicable.validatePassword(password, userInfo, locale);
            if (!validation.isValid()) {
                throw new PasswordManagementException(PSWDEXCEPTIONTYPE.INVALID_PASSWORD,
                        validation.getDisplayValue());
            }
        }
        if (challenges != null) {
            userInfo.setChallenges(challenges);
        }
        UserStatus status = userInfo.getStatus();
        if (setPasswordDates) {
            setPasswordDates(status, applicable == null ? null : applicable.getPasswordPolicyInfo());
        }
        if (applyChangeType) {
            // A password set by an administrator is only known to them, so the user must change it.
            status.setPasswordMustChangeFlag(type == UserStatus.PasswordChangeType.ADMIN_CREATE
                    || type == UserStatus.PasswordChangeType.ADMIN_RESET);
            status.setLoginAttempts(0);
            status.setPasswordResetAttempts(0);
        }
        return new PasswordChangeResult(newPassword, validation);
    }

    public Map<String, Object> getIdStoreAttrsFromInfo(UserInfo userInfo, int mask, boolean includeEmpty,
            boolean useStoreNames, Object appContext) throws PasswordManagementException {
        Map<String, Object> logical = new LinkedHashMap<String, Object>();
        if ((mask & MASK_STATE) != 0) {
            UserStatus s = userInfo.getStatus();
            logical.put(AttributeSchema.STATUS, useNativeValues ? (s.isEnabled() ? ACTIVE : DISABLED)
                    : flag(s.isEnabled()));
            logical.put(AttributeSchema.ACCOUNT_LOCKED, s.isLocked() ? "1" : "0");
            logical.put(AttributeSchema.LOCKED_ON, s.getLockedOn());
            logical.put(AttributeSchema.LOCKED_REASON, s.getLockedReason());
            logical.put(AttributeSchema.LOCKED_UNTIL_INSEC,
                    s.getLockedUntil() == null ? null : Long.valueOf(s.getLockedUntil().getTime() / 1000L));
            logical.put(AttributeSchema.LOGIN_ATTEMPTS, Long.valueOf(s.getLoginAttempts()));
            logical.put(AttributeSchema.PASSWORD_RESET_ATTEMPTS, Long.valueOf(s.getPasswordResetAttempts()));
            logical.put(AttributeSchema.PASSWORD_MUST_CHANGE, flag(s.isPasswordMustChange()));
            logical.put(AttributeSchema.PASSWORD_EXPIRED, flag(s.isPasswordExpired()));
            logical.put(AttributeSchema.PASSWORD_CREATION_DATE, s.getPasswordCreationDate());
            logical.put(AttributeSchema.PASSWORD_EXPIRE_DATE, s.getPasswordExpireDate());
            logical.put(AttributeSchema.PASSWORD_WARN_DATE, s.getPasswordWarnDate());
            logical.put(AttributeSchema.PASSWORD_MIN_AGE_DATE, s.getPasswordMinAgeDate());
        }
        if ((mask & MASK_IDENTITY) != 0) {
            WellKnownSchemaAttributes names = identityStore.getWellKnownSchemaAttributes(appContext);
            if (names != null) {
                putName(logical, names.getLoginIdAttr(), userInfo.getLoginId());
                putName(logical, names.getCommonIdAttr(), userInfo.getCommonId());
                putName(logical, names.getFirstNameAttr(), userInfo.getFirstName());
                putName(logical, names.getLastNameAttr(), userInfo.getLastName());
            }
        }
        Map<String, String> storeNames = useStoreNames ? identityStore.getAttributeMap(appContext) : null;
        Map<String, Object> result = new HashMap<String, Object>();
        for (Map.Entry<String, Object> e : logical.entrySet()) {
            if (e.getValue() == null && !includeEmpty) {
                continue;
            }
            result.put(storeName(storeNames, e.getKey()), e.getValue());
        }
        return result;
    }

    public UserInfo getInfo(UserId userId, int mask, List<String> extraAttributes, PasswordPolicy policy,
            Locale locale, Object appContext) throws PasswordManagementException {
        UserInfo info = new UserInfo(userId, mask);
        Map<String, String> storeNames = identityStore.getAttributeMap(appContext);
        WellKnownSchemaAttributes names = identityStore.getWellKnownSchemaAttributes(appContext);
        List<String> wanted = new ArrayList<String>();
        String[] state = {AttributeSchema.STATUS, AttributeSchema.ACCOUNT_LOCKED, AttributeSchema.LOCKED_ON,
            AttributeSchema.LOCKED_REASON, AttributeSchema.LOCKED_UNTIL_INSEC, AttributeSchema.LOGIN_ATTEMPTS,
            AttributeSchema.PASSWORD_RESET_ATTEMPTS, AttributeSchema.PASSWORD_MUST_CHANGE,
            AttributeSchema.PASSWORD_EXPIRED, AttributeSchema.PASSWORD_CREATION_DATE,
            AttributeSchema.PASSWORD_EXPIRE_DATE, AttributeSchema.PASSWORD_WARN_DATE,
            AttributeSchema.PASSWORD_MIN_AGE_DATE};
        if ((mask & MASK_STATE) != 0) {
            for (String name : state) {
                wanted.add(storeName(storeNames, name));
            }
        }
        if ((mask & MASK_IDENTITY) != 0 && names != null) {
            for (String name : new String[] {names.getLoginIdAttr(), names.getCommonIdAttr(),
                names.getFirstNameAttr(), names.getLastNameAttr()}) {
                if (name != null) {
                    wanted.add(name);
                }
            }
        }
        if (extraAttributes != null) {
            wanted.addAll(extraAttributes);
        }
        Map<String, Object> values;
        try {
            values = identityStore.getAttributes(userId, wanted, appContext);
        } catch (UserDataException e) {
            throw new PasswordManagementException(PSWDEXCEPTIONTYPE.USER_DATA, e.getMessage(), e);
        } catch (OperationNotSupportedException e) {
            throw new PasswordManagementException(PSWDEXCEPTIONTYPE.USER_DATA, e.getMessage(), e);
        }
        if ((mask & MASK_STATE) != 0) {
            UserStatus s = info.getStatus();
            Object status = values.get(storeName(storeNames, AttributeSchema.STATUS));
            s.setEnabledFlag(status == null || ACTIVE.equalsIgnoreCase(String.valueOf(status)) || isTrue(status));
            Object until = values.get(storeName(storeNames, AttributeSchema.LOCKED_UNTIL_INSEC));
            s.setLockState(isTrue(values.get(storeName(storeNames, AttributeSchema.ACCOUNT_LOCKED))),
                    string(values.get(storeName(storeNames, AttributeSchema.LOCKED_REASON))),
                    date(values.get(storeName(storeNames, AttributeSchema.LOCKED_ON))),
                    until == null || number(until) <= 0 ? null : new Date(number(until) * 1000L));
            s.setLoginAttempts(number(values.get(storeName(storeNames, AttributeSchema.LOGIN_ATTEMPTS))));
            s.setPasswordResetAttempts(number(values.get(storeName(storeNames, AttributeSchema.PASSWORD_RESET_ATTEMPTS))));
            s.setPasswordMustChangeFlag(isTrue(values.get(storeName(storeNames, AttributeSchema.PASSWORD_MUST_CHANGE))));
            s.setPasswordCreationDate(date(values.get(storeName(storeNames, AttributeSchema.PASSWORD_CREATION_DATE))));
            s.setPasswordExpireDate(date(values.get(storeName(storeNames, AttributeSchema.PASSWORD_EXPIRE_DATE))));
            s.setPasswordWarnDate(date(values.get(storeName(storeNames, AttributeSchema.PASSWORD_WARN_DATE))));
            s.setPasswordMinAgeDate(date(values.get(storeName(storeNames, AttributeSchema.PASSWORD_MIN_AGE_DATE))));
            Date expires = s.getPasswordExpireDate();
            s.setPasswordExpired(isTrue(values.get(storeName(storeNames, AttributeSchema.PASSWORD_EXPIRED)))
                    || expires != null && expires.before(new Date()));
        }
        if ((mask & MASK_IDENTITY) != 0 && names != null) {
            info.setLoginId(string(values.get(names.getLoginIdAttr())));
            info.setCommonId(string(values.get(names.getCommonIdAttr())));
            info.setFirstName(string(values.get(names.getFirstNameAttr())));
            info.setLastName(string(values.get(names.getLastNameAttr())));
        }
        return info;
    }

    private PasswordPolicy policy(UserId userId, PasswordPolicy given, Locale locale, Object appContext)
            throws PasswordManagementException {
        PasswordPolicy policy = given != null ? given : getApplicablePasswordPolicy(userId, locale, appContext);
        if (policy == null) {
            throw new PasswordManagementException(PSWDEXCEPTIONTYPE.NO_POLICY, "No password policy applies to " + userId);
        }
        return policy;
    }

    /** Gives each history rule the user's stored history, read through the rule's SPI. */
    private void loadHistory(UserId userId, PasswordPolicy policy, Object appContext) {
        for (PasswordRule rule : policy.getPasswordRules()) {
            if (!(rule instanceof PasswordHistoryRule) || ((PasswordHistoryRule) rule).getSpi() == null) {
                continue;
            }
            PasswordHistoryRule history = (PasswordHistoryRule) rule;
            Schema schema = history.getSpi().getAttributeSchema();
            Map<String, Object> attributes = new HashMap<String, Object>();
            if (schema != null && schema.getAttributeNames() != null) {
                try {
                    attributes = identityStore.getAttributes(userId,
                            new ArrayList<String>(schema.getAttributeNames().values()), appContext);
                } catch (Exception e) {
                    logger.log(Level.FINE, "Password history of " + userId + " cannot be read", e);
                }
            }
            history.setHistory(history.getSpi().getPasswordHistoryFromIdStoreAttrs(userId, attributes, appContext));
        }
    }

    private static void setPasswordDates(UserStatus status, PasswordPolicyInfo info) {
        long now = System.currentTimeMillis();
        status.setPasswordCreationDate(new Date(now));
        status.setPasswordExpired(false);
        status.setPasswordExpireDate(days(now, info == null ? null : info.getPasswordExpiresAfterInDays()));
        status.setPasswordWarnDate(days(now, info == null ? null : info.getPasswordWarningAfterInDays()));
        status.setPasswordMinAgeDate(days(now, info == null ? null : info.getMinPasswordAgeInDays()));
    }

    private static Date days(long from, Integer days) {
        return days == null || days.intValue() <= 0 ? null : new Date(from + days.intValue() * DAY);
    }

    private static void putName(Map<String, Object> map, String name, String value) {
        if (name != null) {
            map.put(name, value);
        }
    }

    private static String storeName(Map<String, String> storeNames, String logical) {
        String name = storeNames == null ? null : storeNames.get(logical);
        return name == null ? logical : name;
    }

    private static String flag(boolean value) {
        return value ? "1" : "0";
    }

    private static boolean isTrue(Object value) {
        if (value instanceof Boolean) {
            return ((Boolean) value).booleanValue();
        }
        String s = value == null ? "" : String.valueOf(value).trim();
        return s.equals("1") || s.equalsIgnoreCase("true") || s.equalsIgnoreCase("y") || s.equalsIgnoreCase("yes");
    }

    private static long number(Object value) {
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        try {
            return value == null ? 0 : Long.parseLong(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static Date date(Object value) {
        if (value instanceof Date) {
            return new Date(((Date) value).getTime());
        }
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        return null;
    }

    private static String string(Object value) {
        return value == null ? null : String.valueOf(value);
    }

    public String toString() {
        return "IpfApi[" + mode + "]";
    }
}
