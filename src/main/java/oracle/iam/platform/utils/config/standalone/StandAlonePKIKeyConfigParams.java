package oracle.iam.platform.utils.config.standalone;

import oracle.iam.platform.config.KeyConfigParams;

/**
 * The public-key key used outside the server: alias xell, used with block mode ECB and padding PKCS1Padding.
 */
public class StandAlonePKIKeyConfigParams implements KeyConfigParams {

    /**
     * The values are fixed and there are no setters, so every instance names the same key.
     */
    public String getAlias() {
        return "xell";
    }

    public String getBlockMode() {
        return "ECB";
    }

    public String getPadding() {
        return "PKCS1Padding";
    }
}
