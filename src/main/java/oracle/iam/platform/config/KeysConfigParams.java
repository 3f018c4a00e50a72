package oracle.iam.platform.config;

/**
 * The keys used from a keystore.
 */
public interface KeysConfigParams {

    /**
     * Holds a single key; there is no list of keys at this level.
     */
    KeyConfigParams getKeyConfigParams();

    void setKeyConfigParams(KeyConfigParams keyConfigParams);
}
