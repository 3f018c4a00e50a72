package oracle.iam.platform.utils.config.standalone;

import oracle.iam.platform.config.KeyConfigParams;

/**
 * The database-encryption key used outside the server: alias DBSecretKey, used with block mode CBC and padding PKCS5Padding.
 */
public class StandAloneKeyConfigParams implements KeyConfigParams {

    /**
     * The values are fixed and there are no setters, so every instance names the same key.
     */
    public String getAlias() {
        return "DBSecretKey";
    }

    public String getBlockMode() {
        return "CBC";
    }

    public String getPadding() {
        return "PKCS5Padding";
    }
}
