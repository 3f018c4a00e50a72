package com.oracle.iam.platform.utils.dbschema;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.platform.Platform;

/**
 * Recompiles the stored database code that a schema change (new columns, new tables) left
 * invalid. Only Oracle databases keep such code; on others there is nothing to do.
 */
public final class RecompilePackages {

    private static final Logger LOGGER = Logger.getLogger(RecompilePackages.class.getName());

    /**
     * USER is the connected schema. With compile_all FALSE, only the invalid objects are
     * recompiled and valid ones are left alone.
     */
    private static final String COMPILE_SCHEMA = "BEGIN DBMS_UTILITY.COMPILE_SCHEMA(schema => USER, compile_all => FALSE); END;";

    private RecompilePackages() {
    }

    /**
     * Recompiles the invalid stored code of the operational schema after the change named by
     * reason (e.g. "RDBMS", "PrimaryColumns"). Failures are logged, not thrown.
     */
    public static void recompilePackages(String reason) {
        // The connection is closed when the method ends, on success, on return and on failure.
        try (Connection conn = Platform.getOperationalDS().getConnection()) {
            String product = conn.getMetaData().getDatabaseProductName();
            // The product name is matched without regard to case; a null name is treated as
            // non-Oracle.
            if (product == null || !product.toLowerCase().contains("oracle")) {
                LOGGER.log(Level.FINE, "No stored code to recompile on " + product + " after " + reason);
                return;
            }
            try (CallableStatement stmt = conn.prepareCall(COMPILE_SCHEMA)) {
                stmt.execute();
            }
            LOGGER.log(Level.FINE, "Recompiled invalid stored code after " + reason);
        } catch (SQLException e) {
            LOGGER.log(Level.WARNING, "Recompiling stored code after " + reason + " failed", e);
        }
    }
}
