package oracle.iam.platform.config;

/**
 * One key of a keystore: its alias and the cipher block mode and padding used with it.
 */
public interface KeyConfigParams {

    String getAlias();

    /**
     * Block mode and padding are given with the key, not with the keystore.
     */
    String getBlockMode();

    String getPadding();
}
