package oracle.iam.platform;

/**
 * Roles a login session can carry; a role is held when the subject has a principal of that name.
 */
public enum Role {
    /**
     * The names must match principal names exactly, because ClientContextSetter skips them when it
     * picks the user.
     */
    challengenotset,
    pswdexpired
}
