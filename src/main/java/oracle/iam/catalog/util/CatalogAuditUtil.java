/*
 * Decides whether catalog auditing is switched on, and records one catalog change with the audit
 * engine. isCatalogAuditEnable reads the XL.CatalogAuditDataCollection system property. It answers
 * true only when that value is "catalog" and the deployment is not an LDAP data provider with
 * provisioning off. audit loads the old and new catalog states into a catalog data object. It then
 * opens an audit transaction, pushes a reason built from the current context type, subtype and
 * key, notifies the auditor with an INSERT, UPDATE or DELETE code, pops the reason and finishes
 * the transaction. audit itself does not check the enable flag.
 */
package oracle.iam.catalog.util;

import com.selmedor.xl.audit.engine.AuditEngine;
import com.selmedor.xl.dataobj.tcCatalog;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.util.StringTokenizer;
import java.util.logging.Level;

import oracle.iam.catalog.vo.Catalog;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.exception.SystemConfigurationServiceException;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.OIMEnv;

public class CatalogAuditUtil {
    /**
     * Data-object operation codes passed to notifyAuditor; getDataObjectOperation picks one of
     * them from the service operation name.
     */
    private static final String     CATALOG_DO_OPER_INSERT
                                          = "INSERT";
    private static final String     CATALOG_DO_OPER_UPDATE
                                          = "UPDATE";
    private static final String     CATALOG_DO_OPER_DELETE
                                          = "DELETE";
    /**
     * Name of the system property whose value must be "catalog" for auditing to count as enabled.
     */
    private final String            CATALOG_AUDIT_DATA_COLLECTION
                                          = "XL.CatalogAuditDataCollection";

    /**
     * Checks the XL.CatalogAuditDataCollection system property.
     *
     * @return true if catalog audit is enabled
     */
    public boolean isCatalogAuditEnable() {
        // With an LDAP data provider and provisioning disabled, auditing is off whatever the
        // property says, and the configuration service is never asked.
        if (OIMEnv.isLDAPDataProvider()
                && !OIMEnv.isProvisioningEnable()) {
            return false;
         }

        try {
            SystemConfigurationService sysConfService
                                       = Platform.getService(SystemConfigurationService.class);
            SystemProperty             sysProperty
                                       = sysConfService.getSystemProperty(CATALOG_AUDIT_DATA_COLLECTION);

            // A missing property or a null value means disabled. The value is trimmed and compared
            // ignoring case, so " Catalog " passes and "none" returns false.
            if (sysProperty == null) {
                return false;
            }

            String ptyValue = sysProperty.getPtyValue();

            if (ptyValue == null
                    || !ptyValue.trim().equalsIgnoreCase("catalog")) {
                return false;
            }
        } catch (SystemConfigurationServiceException sce) {
            // Simply mute the Audit exception.
            Logging.LOGGER.log(Level.INFO, "IAM-7130651",
                    new String[] {CATALOG_AUDIT_DATA_COLLECTION});
            // A failed property lookup is logged and treated as disabled instead of being thrown
            // to the caller.
            Logging.LOGGER.log(Level.SEVERE, sce.getMessage(), sce);

            return false;
        }

        return true;
    }

    /**
     * Store catalog audit
     */
    public void audit(Catalog catalogOldState,
                      Catalog catalogNewState,
                      String operation) {
        tcCatalog catalogDAO = null;

        // The data object is keyed by the new state's id, so catalogNewState must be non-null even
        // for a delete, or getId throws NullPointerException.
        catalogDAO = new tcCatalog(getDatabase(),
                catalogNewState.getId(),
                null);

        try {
            // Each state load has its own try block, so a failure is logged and the later steps
            // still run. The old state goes in with the true flag and the new state with false.
            catalogDAO.setCurrentData(catalogOldState, true);
        } catch (Exception exp) {
            // simply log the exception
            Logging.LOGGER.log(Level.INFO, "IAM-7130652");
            Logging.LOGGER.log(Level.SEVERE, exp.getMessage(), exp);
        }

        try {
            catalogDAO.setData(catalogOldState, true);
        } catch (Exception exp) {
            // simply log the exception
            Logging.LOGGER.log(Level.INFO, "IAM-7130653");
            Logging.LOGGER.log(Level.SEVERE, exp.getMessage(), exp);
        }

        try {
            catalogDAO.setData(catalogNewState, false);
        } catch (Exception exp) {
            // simply log the exception
            Logging.LOGGER.log(Level.INFO, "IAM-7130654");
            Logging.LOGGER.log(Level.SEVERE, exp.getMessage(), exp);
        }

        boolean successfullyAudited = false;
        // The one database handle from getDatabase is used to get the engine, start the
        // transaction and finish it.
        AuditEngine auditEngine = AuditEngine.getAuditEngine(getDatabase());

        try {
            auditEngine.startTransaction(operation,
                    "oracle.iam.catalog.CatalogService",
                    getDatabase());
            // The reason pushed here is popped only after notifyAuditor returns; if notifyAuditor
            // throws, popReason is skipped.
            auditEngine.pushReason(getContextInfo(ContextManager.getContextType(),
                            ContextManager.getContextSubType()),
                    getContextKey(ContextManager.getContextKey()));
            catalogDAO.notifyAuditor(getDataObjectOperation(catalogOldState,
                    catalogNewState,
                    operation));
            auditEngine.popReason();
            successfullyAudited = true;
        } catch (Exception exp) {
            Logging.LOGGER.log(Level.INFO, "IAM-7130655");
            Logging.LOGGER.log(Level.SEVERE, exp.getMessage(), exp);

            // Audit failures are logged and swallowed; the finally block still runs and finishes
            // the transaction with successfullyAudited false.
            return;
        } finally {
            auditEngine.finishTransaction(successfullyAudited, getDatabase());
        }
    }

    /**
     * Get Database instance from IAM
     *
     * @return DB object.
     */
    public tcDataBase getDatabase() {
        return XLDatabase.getInstance();
     }

    /**
     * Helper method to get audit context information
     *
     * @return java.lang.String
     */
    private String getContextInfo(final ContextManager.ContextTypes contextType,
                                  final String contextSubType) {
        // Joins type and subtype with " - ": a type printing as T with subtype S gives "T - S",
        // only a subtype gives S alone, and neither gives null.
        String contextInfo = null;

        if (contextType != null
                && !isNullOrEmpty(contextType.toString())) {
            contextInfo = contextType.toString();
        }

        if (!isNullOrEmpty(contextSubType)) {
            contextInfo = (contextInfo == null)
                    ? contextSubType : contextInfo + " - "
                    + contextSubType;
        }

        return contextInfo;
    }

    /**
     * Result is true if string is null or empty string.
     */
    private boolean isNullOrEmpty(final String str) {
        if (str == null || str.equals("")) {
            return true;
        }

        return false;
    }

    /**
     * Reads the context for context key
     *
     * @return long
     */
    private long getContextKey(final String contextKey) {
        // Returns 0 for a null, empty or unparsable key. "42" gives 42; "42,17" fails the first
        // parse and falls back to the first token, 42; "abc,1" logs a warning and stays 0.
        long key = 0;

        if (!isNullOrEmpty(contextKey)) {
            try {
                key = Long.parseLong(contextKey);
            } catch (NumberFormatException nfe) {
                // May be a comma separated multi-valued string of key; only the first one is used
                StringTokenizer tokenizer = new StringTokenizer(contextKey, ",");

                if (tokenizer.hasMoreTokens()) {
                    try {
                        key = Long.parseLong(tokenizer.nextToken());
                    } catch (NumberFormatException ex) {
                        Logging.LOGGER.log(Level.WARNING,
                                "IAM-7130656", contextKey);
                    }
                }
            }
        }

        return key;
    }

    /**
     * Get dataobject operation.
     */
    private String getDataObjectOperation(Catalog oldCatalog,
                                          Catalog newCatalog,
                                          String operation) {
        // CREATE maps to INSERT, DELETE to DELETE, and every other name, MODIFY included, to
        // UPDATE; a null operation throws NullPointerException.
        String dataObjectOperation = CATALOG_DO_OPER_UPDATE;

        if (operation.equals(Constants.CREATE_OPERATION)) {
            dataObjectOperation = CATALOG_DO_OPER_INSERT;
        } else if (operation.equals(Constants.DELETE_OPERATION)) {
            dataObjectOperation = CATALOG_DO_OPER_DELETE;
        }

        return dataObjectOperation;
    }
}
