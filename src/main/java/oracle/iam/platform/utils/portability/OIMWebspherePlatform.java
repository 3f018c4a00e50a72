package oracle.iam.platform.utils.portability;

import java.io.File;

/**
 * WebSphere: the keystore lives in the cell's fmwconfig directory.
 */
public class OIMWebspherePlatform implements OIMPlatform {

    public String getKeyStoreFileLocation() {
        // The path comes out as <user.install.root>/config/cells/<local.cell>/fmwconfig, from
        // those two system properties.
        return System.getProperty("user.install.root") + File.separator + "config" + File.separator + "cells"
               + File.separator + System.getProperty("local.cell") + File.separator + "fmwconfig";
    }
}
