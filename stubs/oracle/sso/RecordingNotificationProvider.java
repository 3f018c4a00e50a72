// Stand-in for the single sign-on server told of user changes: each notice is recorded.
package oracle.sso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.iam.sso.api.NotificationProvider;

/**
 * Stands in for the single sign-on server that the sso event handlers tell of users' changes
 * (oracle.iam.sso.api.NotificationProvider): there is none here, so each notice is recorded, in
 * order, as "LOCKED <login>" or "UPDATED <user>", and can be read back.
 */
public class RecordingNotificationProvider implements NotificationProvider {

    private static final List<String> SENT = Collections.synchronizedList(new ArrayList<String>());

    public void sendUserUpdatedNotification(String userId) {
        SENT.add("UPDATED " + userId);
    }

    public void sendUserLockedNotification(String userLogin) {
        SENT.add("LOCKED " + userLogin);
    }

    /** The notices recorded so far, oldest first. */
    public static List<String> sent() {
        synchronized (SENT) {
            return new ArrayList<String>(SENT);
        }
    }
}
