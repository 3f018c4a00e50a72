package oracle.iam.identity.entityresolver.user;

import oracle.iam.platform.utils.entityresolver.IExternalEntity;

/**
 * A user as the authorization code sees it: key, status and display name.
 */
public class ExternalUserEntity implements IExternalEntity {

    /**
     * Handed out by resolve for ROLE_KEY; no USER_KEY-style case exists, so the user resolver must
     * ask with ROLE_KEY to get it.
     */
    private final String userKey;

    private final String status;

    private final String displayName;

    public ExternalUserEntity(String userKey, String status, String displayName) {
        this.userKey = userKey;
        this.status = status;
        this.displayName = displayName;
    }

    public String getStatus() {
        return status;
    }

    /**
     * USER_NAME gives the display name. ROLE_KEY gives the user key, the id the user resolver
     * reads through it; any other attribute gives null.
     */
    @Override
    public String resolve(Attribute attribute) {
        // A null attribute throws NullPointerException here, since switching on a null enum fails
        // before any case is tried.
        switch (attribute) {
        case USER_NAME:
            return displayName;
        case ROLE_KEY:
            return userKey;
        default:
            return null;
        }
    }

    /**
     * Null fields print as the word null, e.g. a user built with key 42 and nothing else shows as
     * "User 42 (null, null)".
     */
    public String toString() {
        return "User " + userKey + " (" + displayName + ", " + status + ")";
    }
}
