package oracle.iam.passwordmgmt.vo;

/**
 * Names used by the password management code.
 */
public class Constants {

    /**
     * The user attribute that holds the tenant name.
     */
    public static final String TENANT_NAME = "Tenant Name";

    /**
     * Password policy columns, by name, and the policy attribute each one is stored in.
     */
    public enum Attributes {
        /**
         * Each field names a property of OimPasswordPolicy: id, create, createBy, update and
         * updateBy, with name read from its policy details.
         */
        PWR_KEY("id"),
        PWR_NAME("name"),
        PWR_CREATE("create"),
        PWR_CREATEBY("createBy"),
        PWR_UPDATE("update"),
        PWR_UPDATEBY("updateBy");

        private final String field;

        Attributes(String field) {
            this.field = field;
        }

        public String getField() {
            return field;
        }
    }

    /**
     * Names from toString() are the operation names that orchestrations carry.
     */
    public enum Operations {
        /**
         * Renaming a constant changes its toString() and so changes the operation name that
         * orchestrations carry.
         */
        CREATE,
        CHANGE_PASSWORD,
        RESET_PASSWORD
    }
}
