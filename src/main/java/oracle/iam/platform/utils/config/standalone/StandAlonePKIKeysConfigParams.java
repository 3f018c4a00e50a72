/*
 * Holds the public-key key settings used outside the server in a settable field. It is null until
 * setKeyConfigParams runs, and the getter returns the object that was set.
 */
package oracle.iam.platform.utils.config.standalone;

import oracle.iam.platform.config.KeyConfigParams;
import oracle.iam.platform.config.KeysConfigParams;

/**
 * The public-key keys used outside the server.
 */
public class StandAlonePKIKeysConfigParams implements KeysConfigParams {

    private KeyConfigParams keyConfigParams;

    public KeyConfigParams getKeyConfigParams() {
        return keyConfigParams;
    }

    public void setKeyConfigParams(KeyConfigParams keyConfigParams) {
        this.keyConfigParams = keyConfigParams;
    }
}
