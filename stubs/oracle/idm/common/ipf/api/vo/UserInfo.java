// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): a user's names, account state, challenges and password history.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;

/**
 * Carries a fixed user id and mask plus settable names, status, challenges and password history;
 * status starts as a fresh UserStatus, while challenges and history start null.
 */
public class UserInfo implements UserInfoInterface, Serializable {

    private static final long serialVersionUID = 1L;

    private final UserId userId;
    private final int mask;
    private String firstName;
    private String lastName;
    private String loginId;
    private String commonId;
    private UserStatus status = new UserStatus();
    private UserChallenges challenges;
    private UserPasswordHistory passwordHistory;

    /** The mask says which attribute sets were read into this info (0 for a user not stored yet). */
    public UserInfo(UserId userId, int mask) {
        this.userId = userId;
        this.mask = mask;
    }

    public UserId getUserId() {
        return userId;
    }

    public int getMask() {
        return mask;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getLoginId() {
        return loginId;
    }

    public void setLoginId(String loginId) {
        this.loginId = loginId;
    }

    public String getCommonId() {
        return commonId;
    }

    public void setCommonId(String commonId) {
        this.commonId = commonId;
    }

    public UserStatus getStatus() {
        return status;
    }

    public void setStatus(UserStatus status) {
        this.status = status;
    }

    public UserChallenges getChallenges() {
        return challenges;
    }

    public void setChallenges(UserChallenges challenges) {
        this.challenges = challenges;
    }

    public UserPasswordHistory getPasswordHistory() {
        return passwordHistory;
    }

    public void setPasswordHistory(UserPasswordHistory passwordHistory) {
        this.passwordHistory = passwordHistory;
    }
}
