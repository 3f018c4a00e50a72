// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api): password policy checks and
// the password and lock state of users, kept in the application's user store.
package oracle.idm.common.ipf.api;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.idm.common.ipf.api.exception.PasswordManagementException;
import oracle.idm.common.ipf.api.vo.PasswordChangeResult;
import oracle.idm.common.ipf.api.vo.PasswordPolicy;
import oracle.idm.common.ipf.api.vo.PasswordValidationResult;
import oracle.idm.common.ipf.api.vo.UserChallenges;
import oracle.idm.common.ipf.api.vo.UserId;
import oracle.idm.common.ipf.api.vo.UserInfo;
import oracle.idm.common.ipf.api.vo.UserStatus;

public interface IpfApi {

    /** Where the user state comes from, or how a directory records it. */
    enum Mode {
        GET_FROM_IDSTORE_DPI, ORACLE, OBLIX, NONE
    }

    /** Mask bit: the account state attributes (enabled, lock, counters, password dates and flags). */
    int MASK_STATE = 0x1;

    /** Mask bit: the user's identifying attributes (login, common id, first and last name). */
    int MASK_IDENTITY = 0x10000;

    /** With native values the enabled state is written as the store's status values rather than "1"/"0". */
    void setIsUseNativeAttrValues(boolean useNativeValues);

    PasswordPolicy getApplicablePasswordPolicy(UserId userId, Locale locale, Object appContext)
            throws PasswordManagementException;

    PasswordValidationResult validatePasswordAgainstPolicy(UserId userId, UserStatus.PasswordChangeType type,
            char[] password, PasswordPolicy policy, Locale locale, Object appContext)
            throws PasswordManagementException;

    PasswordValidationResult validatePasswordAgainstPolicyForNewUser(UserInfo userInfo,
            UserStatus.PasswordChangeType type, char[] password, PasswordPolicy policy, Locale locale,
            Object appContext) throws PasswordManagementException;

    PasswordChangeResult updateInfoForNewUser(UserInfo userInfo, UserId userId, UserStatus.PasswordChangeType type,
            char[] password, UserChallenges challenges, PasswordPolicy policy, Locale locale, boolean generatePassword,
            boolean validatePassword, boolean setPasswordDates, boolean applyChangeType, Object appContext)
            throws PasswordManagementException;

    Map<String, Object> getIdStoreAttrsFromInfo(UserInfo userInfo, int mask, boolean includeEmpty,
            boolean useStoreNames, Object appContext) throws PasswordManagementException;

    UserInfo getInfo(UserId userId, int mask, List<String> extraAttributes, PasswordPolicy policy, Locale locale,
            Object appContext) throws PasswordManagementException;
}
