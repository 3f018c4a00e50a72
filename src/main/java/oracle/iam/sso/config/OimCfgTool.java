package oracle.iam.sso.config;

/**
 * Configuration tool of the single sign-on integration.
 */
public class OimCfgTool {

    /**
     * Versions of the web gate the authenticators are configured for.
     */
    public static enum WEBGATE_VERSION {
        WEBGATE_10G, WEBGATE_11G
    }
}
