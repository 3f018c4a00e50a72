/*
 * Holds one password-history record: the owning user key, a hashed password string, and
 * create/update audit fields. It has no behaviour beyond constructors and accessors. The
 * four-argument constructor fills both audit pairs at once, while the three-argument one sets only
 * user, hash and create time.
 */
package oracle.iam.passwordmgmt.domain.history;

import java.sql.Timestamp;

public class PasswordHistoryEntry {
    private Long id;
    private Timestamp createDate;
    private String createBy;
    private Timestamp updateDate;
    private String updateBy;
    private String userKey;
    private String hashedPassword;

    public PasswordHistoryEntry() {
    }

    /**
     * Leaves updateDate, createBy and updateBy null, so callers that need audit data must set them
     * through the setters or use the four-argument constructor.
     */
    public PasswordHistoryEntry(String userKey, String hashedPassword, Timestamp createDate) {
        this.userKey = userKey;
        this.hashedPassword = hashedPassword;
        this.createDate = createDate;
    }

    /**
     * Copies createDate into updateDate and the logged-in user id into both createBy and updateBy,
     * so a new entry reads as created and last updated by the same user at the same moment.
     */
    public PasswordHistoryEntry(String userKey, String hashedPassword, Timestamp createDate, String loggedInUserId) {
        this.userKey = userKey;
        this.hashedPassword = hashedPassword;
        this.createDate = createDate;
        this.updateDate = createDate;
        this.createBy = loggedInUserId;
        this.updateBy = loggedInUserId;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setHashedPassword(String hashedPassword) {
        this.hashedPassword = hashedPassword;
    }

    public void setCreateDate(Timestamp createDate) {
        this.createDate = createDate;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public void setUpdateDate(Timestamp updateDate) {
        this.updateDate = updateDate;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUserKey() {
        return userKey;
    }

    public String getHashedPassword() {
        return hashedPassword;
    }

    public Timestamp getCreateDate() {
        return createDate;
    }

    public Timestamp getUpdateDate() {
        return updateDate;
    }

    public String getCreateBy() {
        return createBy;
    }

    public String getUpdateBy() {
        return updateBy;
    }
}
