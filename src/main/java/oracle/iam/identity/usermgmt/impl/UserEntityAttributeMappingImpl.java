/*
 * Holds one fixed table of user columns and builds two lookup maps from it on demand. Each row
 * gives a legacy column code, the user attribute it is kept as, and its USR column. Each call
 * walks the whole table and returns a new HashMap, so callers may change the result without
 * touching the table or one another. Both maps use the attribute as the value; only the key column
 * differs.
 */
package oracle.iam.identity.usermgmt.impl;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.identity.usermgmt.api.UserEntityAttributeMapping;

/**
 * The legacy user column codes ("Users.User ID", ...) and USR columns with the user attribute
 * each is kept as (see META-INF/entity-definition/User.xml).
 */
public class UserEntityAttributeMappingImpl implements UserEntityAttributeMapping {

    /** Column code, user attribute, USR column. */
    private static final String[][] MAPPING = {
        { "Users.Key", "usr_key", "USR_KEY" },
        { "Users.User ID", "User Login", "USR_LOGIN" },
        { "Users.Password", "usr_password", "USR_PASSWORD" },
        { "Users.First Name", "First Name", "USR_FIRST_NAME" },
        { "Users.Middle Name", "Middle Name", "USR_MIDDLE_NAME" },
        { "Users.Last Name", "Last Name", "USR_LAST_NAME" },
        { "Users.Display Name", "Display Name", "USR_DISPLAY_NAME" },
        { "Users.Common Name", "Common Name", "USR_COMMON_NAME" },
        { "Users.Description", "Description", "USR_DESCRIPTION" },
        { "Users.Email", "Email", "USR_EMAIL" },
        { "Users.Employee Number", "Employee Number", "USR_EMP_NO" },
        { "Users.Role", "Role", "USR_EMP_TYPE" },
        { "Users.Xellerate Type", "Xellerate Type", "USR_TYPE" },
        { "Users.Status", "Status", "USR_STATUS" },
        { "Users.Disable User", "usr_disabled", "USR_DISABLED" },
        { "Organizations.Key", "act_key", "ACT_KEY" },
        { "Users.Manager Key", "usr_manager_key", "USR_MANAGER_KEY" },
        { "Users.Country", "Country", "USR_COUNTRY" },
        { "Users.Locale", "usr_locale", "USR_LOCALE" },
        { "Users.Time Zone", "usr_timezone", "USR_TIMEZONE" },
        { "Users.LDAP DN", "LDAP DN", "USR_LDAP_DN" },
        { "Users.Start Date", "Start Date", "USR_START_DATE" },
        { "Users.End Date", "End Date", "USR_END_DATE" },
        { "Users.Lock User", "usr_locked", "USR_LOCKED" },
        { "Users.Locked On", "Locked On", "USR_LOCKED_ON" },
        { "Users.Manually Locked", "Manually Locked", "USR_MANUALLY_LOCKED" },
        { "Users.Automatically Delete On", "Automatically Delete On", "USR_AUTOMATICALLY_DELETE_ON" },
        { "Users.Password Never Expires", "usr_pwd_never_expires", "USR_PWD_NEVER_EXPIRES" },
        { "Users.Password Cannot Change", "usr_pwd_cant_change", "USR_PWD_CANT_CHANGE" },
        { "Users.Password Must Change", "usr_pwd_must_change", "USR_PWD_MUST_CHANGE" },
        { "Users.Password Expiration Date", "usr_pwd_expire_date", "USR_PWD_EXPIRE_DATE" },
        { "Users.Creation Date", "usr_create", "USR_CREATE" },
        { "Users.Update Date", "usr_update", "USR_UPDATE" },
        { "Users.Created By", "usr_createby", "USR_CREATEBY" },
        { "Users.Updated By", "usr_updateby", "USR_UPDATEBY" },
    };

    /**
     * USR column name (upper case) to user attribute name.
     */
    public Map<String, String> getBackEndNames() {
        // A new map is built on each call. No USR column repeats across the 35 rows, so each row
        // gives one entry, e.g. "USR_LOGIN" to "User Login".
        Map<String, String> names = new HashMap<String, String>();
        for (String[] row : MAPPING) {
            // Index 2 is the USR column and index 1 the attribute; if a key repeated, the last
            // row's value would be kept.
            names.put(row[2], row[1]);
        }
        return names;
    }

    /**
     * Column code to user attribute name.
     */
    public Map<String, String> getMappingEntityAttrAndColumnCode() {
        // The same walk, keyed on index 0 instead, e.g. "Users.Role" to "Role", whose USR column
        // is USR_EMP_TYPE.
        Map<String, String> names = new HashMap<String, String>();
        for (String[] row : MAPPING) {
            names.put(row[0], row[1]);
        }
        return names;
    }
}
