package oracle.iam.provisioning.vo;

import java.io.Serializable;

/**
 * An object class of an application: its key, its name (unique among object classes) and the key
 * of its application, with the names of its properties and the responses it can configure for
 * reconciliation situations.
 */
public class ApplicationObjectclass implements Serializable {

    /**
     * Fixed at 1 so serialized instances stay readable after compatible field changes; change it
     * only when old serialized forms must be refused.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The attributes an object class is searched by; getId gives the name used in search criteria.
     */
    public enum ATTRIBUTE {
        ID("id"), NAME("name"), APPLICATIONID("applicationId");

        /**
         * The string, not the constant's name, is what search criteria use; renaming a constant
         * keeps it, editing the string changes it.
         */
        private final String id;

        ATTRIBUTE(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * The two-argument constructor leaves id null; only setId sets it.
     */
    private String id;
    private String name;
    private String applicationId;

    public ApplicationObjectclass() {
    }

    public ApplicationObjectclass(String name, String applicationId) {
        this.name = name;
        this.applicationId = applicationId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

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

        /**
         * Editing a string here changes the property-map key, so values stored under the old key
         * are no longer found.
         */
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
