// Stand-in for the identity-governance directory API (oracle.igf.ids.config): identity store settings.
package oracle.igf.ids.config;

public class IdentityStoreConfig {

    /** How a directory records whether a user is enabled or locked. */
    public enum UserStateMode {
        ORACLE, OBLIX, NONE
    }
}
