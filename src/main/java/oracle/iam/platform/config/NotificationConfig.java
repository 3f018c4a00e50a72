package oracle.iam.platform.config;

/**
 * Notification settings: the e-mail provider's messaging web service (its address, or the IT
 * resource that holds it) and the security policy it is called with, the keystore alias and the
 * credential-store key of that policy.
 */
public interface NotificationConfig {

    String getItrName();

    /**
     * Either this address or the IT resource named by getItrName gives the service location.
     */
    String getWs_url();

    String getPolicies();

    String getKeystoreAlias();

    String getCSFKey();
}
