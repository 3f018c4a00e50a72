package oracle.iam.platform.utils.portability;

import java.io.File;

/**
 * WebLogic: the keystore lives in the domain's config/fmwconfig directory.
 */
public class OIMWebLogicPlatform implements OIMPlatform {

    public String getKeyStoreFileLocation() {
        // With domain.home unset, the path starts with the string "null".
        return System.getProperty("domain.home") + File.separator + "config" + File.separator + "fmwconfig";
    }
}
