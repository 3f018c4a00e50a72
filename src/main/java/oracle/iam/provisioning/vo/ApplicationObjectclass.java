package oracle.iam.provisioning.vo;

import java.io.Serializable;

/**
 * An object class of an application, with the names of its properties and the responses it can
 * configure for reconciliation situations.
 */
public class ApplicationObjectclass implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Properties of an application object class; getId gives the key under which the value is
     * kept in the property map.
     */
    public enum APP_OC_PROPERTIES {
        ALLOW_MULTIPLE("allowMultiple"),
        CASE_SENSITIVE("caseSensitive"),
        STORE_ACCOUNT_PASSWORD_AS_HASH("storeAccountPasswordAsHash"),
        BUNDLE_ALLOWS_SCRIPT_ON_RESOURCE("bundleAllowsScriptOnResource"),
        BUNDLE_ALLOWS_SCRIPT_ON_CONNECTOR("bundleAllowsScriptOnConnector"),
        CURRENT_PASSWORD_REQD_FOR_RESET("currentPasswordReqdForReset"),
        CURRENT_VALUES_REQD_FOR_MODIFY("currentValuesReqdForModify");

        private final String id;

        APP_OC_PROPERTIES(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Reconciliation situations an object class can configure a response for.
     */
    public enum RECON_SITUATIONS {
    }
}
