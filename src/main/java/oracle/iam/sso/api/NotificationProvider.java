package oracle.iam.sso.api;

/**
 * Tells the single sign-on server about changes to users, so it can refresh its view of them.
 */
public interface NotificationProvider {

    /**
     * A user's groups or attributes changed.
     */
    public void sendUserUpdatedNotification(String userId);

    /**
     * A user was locked or unlocked.
     */
    public void sendUserLockedNotification(String userLogin);
}
