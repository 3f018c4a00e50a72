// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.vo): a user's account state: enabled, locked (why and until when), failed-attempt
// counters and password dates and flags.
package oracle.idm.common.ipf.api.vo;

import java.io.Serializable;
import java.util.Date;

public class UserStatus implements Serializable {

    private static final long serialVersionUID = 1L;

    /** Who changes a password and how; it decides which policy checks and state changes apply. */
    public enum PasswordChangeType {
        ADMIN_CREATE, SELFREG_CREATE, ADMIN_RESET, SELF_RESET, SELF_RECOVER
    }

    private boolean enabled = true;
    private boolean locked;
    private String lockedReason;
    private Date lockedOn;
    private Date lockedUntil;
    private long loginAttempts;
    private long passwordResetAttempts;
    private boolean passwordMustChange;
    private boolean passwordExpired;
    private Date passwordCreationDate;
    private Date passwordExpireDate;
    private Date passwordWarnDate;
    private Date passwordMinAgeDate;

    /** Locks the account now, for the given number of seconds; a negative duration locks it until unlocked. */
    public void lock(String reason, long durationInSeconds) {
        locked = true;
        lockedReason = reason;
        lockedOn = new Date();
        lockedUntil = durationInSeconds < 0 ? null : new Date(lockedOn.getTime() + durationInSeconds * 1000L);
    }

    public void unlock() {
        locked = false;
        lockedReason = null;
        lockedOn = null;
        lockedUntil = null;
        loginAttempts = 0;
        passwordResetAttempts = 0;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabledFlag(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isLocked() {
        return locked;
    }

    public String getLockedReason() {
        return lockedReason;
    }

    public Date getLockedOn() {
        return lockedOn;
    }

    /** Null while the lock has no end. */
    public Date getLockedUntil() {
        return lockedUntil;
    }

    public long getLoginAttempts() {
        return loginAttempts;
    }

    public void setLoginAttempts(long loginAttempts) {
        this.loginAttempts = loginAttempts;
    }

    public long getPasswordResetAttempts() {
        return passwordResetAttempts;
    }

    public void setPasswordResetAttempts(long passwordResetAttempts) {
        this.passwordResetAttempts = passwordResetAttempts;
    }

    public boolean isPasswordMustChange() {
        return passwordMustChange;
    }

    public void setPasswordMustChangeFlag(boolean passwordMustChange) {
        this.passwordMustChange = passwordMustChange;
    }

    public boolean isPasswordExpired() {
        return passwordExpired;
    }

    public void setPasswordExpired(boolean passwordExpired) {
        this.passwordExpired = passwordExpired;
    }

    public Date getPasswordCreationDate() {
        return passwordCreationDate;
    }

    public void setPasswordCreationDate(Date passwordCreationDate) {
        this.passwordCreationDate = passwordCreationDate;
    }

    public Date getPasswordExpireDate() {
        return passwordExpireDate;
    }

    public void setPasswordExpireDate(Date passwordExpireDate) {
        this.passwordExpireDate = passwordExpireDate;
    }

    public Date getPasswordWarnDate() {
        return passwordWarnDate;
    }

    public void setPasswordWarnDate(Date passwordWarnDate) {
        this.passwordWarnDate = passwordWarnDate;
    }

    public Date getPasswordMinAgeDate() {
        return passwordMinAgeDate;
    }

    public void setPasswordMinAgeDate(Date passwordMinAgeDate) {
        this.passwordMinAgeDate = passwordMinAgeDate;
    }

    /** Sets the lock state as it was stored; lockedUntil is null for a lock without end. */
    public void setLockState(boolean locked, String reason, Date lockedOn, Date lockedUntil) {
        this.locked = locked;
        this.lockedReason = reason;
        this.lockedOn = lockedOn;
        this.lockedUntil = lockedUntil;
    }
}
