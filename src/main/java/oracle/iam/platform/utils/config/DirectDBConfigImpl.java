/*
 * Holds the direct database access parameters given at construction and hands them out unchanged;
 * DirectDBConfig declares no methods, so callers reach them through this class.
 */
package oracle.iam.platform.utils.config;

import oracle.iam.platform.config.DirectDBConfigParams;
import oracle.iam.platform.utils.DirectDBConfig;

/**
 * Direct database access settings backed by the configured parameters.
 */
public class DirectDBConfigImpl implements DirectDBConfig {

    private final DirectDBConfigParams directDBConfigParams;

    public DirectDBConfigImpl(DirectDBConfigParams directDBConfigParams) {
        this.directDBConfigParams = directDBConfigParams;
    }

    public DirectDBConfigParams getDirectDBConfigParams() {
        return directDBConfigParams;
    }
}
