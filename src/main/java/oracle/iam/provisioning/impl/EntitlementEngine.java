package oracle.iam.provisioning.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the SQL the entitlement code runs, by key. Parameters are bound through ? placeholders.
 */
public class EntitlementEngine {

    /**
     * The columns of an entitlement with those of its application instance, resource object and
     * IT resource, and the tables they come from, the live application instance outer joined;
     * follows SELECT or SELECT DISTINCT.
     */
    public static final String ENTITLEMENT_COLUMNS =
            "ENT_LIST.ENT_LIST_KEY, ENT_LIST.ENT_CODE, ENT_LIST.ENT_VALUE, "
            + "ENT_LIST.ENT_DISPLAY_NAME, ENT_LIST.ENT_DESCRIPTION, ENT_LIST.SDC_KEY, ENT_LIST.SDK_KEY, "
            + "ENT_LIST.SVR_KEY, ENT_LIST.OBJ_KEY, ENT_LIST.LKV_KEY, ENT_LIST.ENT_VALID, "
            + "APP_INSTANCE.APP_INSTANCE_KEY, APP_INSTANCE.APP_INSTANCE_NAME, "
            + "APP_INSTANCE.ITRESOURCE_KEY, "
            + "APP_INSTANCE.OBJECT_KEY, APP_INSTANCE.APP_INSTANCE_DESCRIPTION, "
            + "APP_INSTANCE.APP_INSTANCE_DATASET, APP_INSTANCE.APP_INSTANCE_DISPLAY_NAME, "
            + "APP_INSTANCE.APP_INSTANCE_PARENT_KEY, APP_INSTANCE.APP_INSTANCE_IS_SOFT_DELETE, "
            + "OBJ.OBJ_NAME, OBJ.OBJ_TYPE, SVR.SVR_NAME FROM ENT_LIST JOIN OBJ ON ENT_LIST.OBJ_KEY = "
            + "OBJ.OBJ_KEY JOIN SVR ON ENT_LIST.SVR_KEY = SVR.SVR_KEY LEFT OUTER JOIN APP_INSTANCE ON "
            + "APP_INSTANCE.OBJECT_KEY = ENT_LIST.OBJ_KEY AND APP_INSTANCE.ITRESOURCE_KEY = "
            + "ENT_LIST.SVR_KEY AND APP_INSTANCE.APP_INSTANCE_IS_SOFT_DELETE = '0'";

    /**
     * Starts the conditions after ENTITLEMENT_COLUMNS (the joins are in its FROM clause); ends in
     * AND, before the condition that follows.
     */
    public static final String ENTITLEMENT_JOINS = "WHERE ";

    /**
     * Built when the class loads; getFeatureEngine always hands out this one instance, so every
     * caller reads the same map.
     */
    private static final EntitlementEngine INSTANCE = new EntitlementEngine();

    /**
     * Filled only in the constructor and never written afterwards; callers only read it.
     */
    private final Map<String, String> queries = new HashMap<String, String>();

    /**
     * The soft-delete test on APP_INSTANCE is in the outer join's ON clause, not the WHERE clause.
     * So an entitlement whose application instance is missing or soft deleted still comes back,
     * with null application instance columns. FIND_ENTITLEMENT_BY_KEY has no ENT_VALID test, so it
     * also finds entitlements marked invalid. INSERT_ENTITLEMENT binds 12 values, and
     * UPDATE_ENTITLEMENT binds 12 (11 values, then the key). The key comes from ENT_LIST_SEQ and
     * the dates from the database's SYSDATE, never from a parameter.
     */
    private EntitlementEngine() {
        // an entitlement by resource object (1), IT resource (2), code (3) and child form (4)
        queries.put("FIND_ENTITLEMENT",
                "SELECT ENT_LIST_KEY FROM ENT_LIST WHERE OBJ_KEY = ? AND SVR_KEY = ? AND ENT_CODE = ? AND "
                + "SDK_KEY = ? AND ENT_VALID = 1");

        // an entitlement by key (1), with its application instance
        queries.put("FIND_ENTITLEMENT_BY_KEY",
                "SELECT " + ENTITLEMENT_COLUMNS + " " + ENTITLEMENT_JOINS + "ENT_LIST.ENT_LIST_KEY = ?");

        // valid entitlements with their application instances; callers add conditions
        queries.put("FIND_ENTITLEMENTS",
                "SELECT " + ENTITLEMENT_COLUMNS + " " + ENTITLEMENT_JOINS + "ENT_LIST.ENT_VALID = 1");

        // entitlement search, followed by the optional security filter and
        // GET_ENTITLEMENTS_WHERE_CLAUSE
        queries.put("GET_ENTITLEMENTS",
                "SELECT DISTINCT " + ENTITLEMENT_COLUMNS);

        // Kept apart from GET_ENTITLEMENTS so a filter can go between the FROM clause and these
        // conditions. ENT_VALID = 1 keeps invalid entitlements out of every search.
        queries.put("GET_ENTITLEMENTS_WHERE_CLAUSE",
                ENTITLEMENT_JOINS + "ENT_LIST.ENT_VALID = 1");

        // a form field (1), a lookup value (1), a resource object (1), an IT resource by key (1)
        // and by name (1), for the checks of EntitlementUtil.isValid
        queries.put("FIND_FORM_FIELD", "SELECT SDC_KEY FROM SDC WHERE SDC_KEY = ?");
        queries.put("FIND_LOOKUP", "SELECT LKV_KEY FROM LKV WHERE LKV_KEY = ?");
        queries.put("FIND_RESOURCE", "SELECT OBJ_KEY FROM OBJ WHERE OBJ_KEY = ?");
        queries.put("FIND_IT_RESOURCE", "SELECT SVR_KEY FROM SVR WHERE SVR_KEY = ?");
        queries.put("FIND_IT_RESOURCE_BY_NAME", "SELECT SVR_KEY FROM SVR WHERE SVR_NAME = ?");

        // a form name by key (1)
        queries.put("FIND_FORM",
                "SELECT SDK_NAME FROM SDK WHERE SDK_KEY = ?");

        // the versions of a child form (1) as a child of its parent form, latest first
        queries.put("FIND_CHILD_FORM_VERSION",
                "SELECT SDH_CHILD_VERSION FROM SDH WHERE SDH_CHILD_KEY = ? ORDER BY SDH_CHILD_VERSION "
                + "DESC");

        // the application instance of an entitlement (1)
        queries.put("FIND_APP_INST_KEY",
                "SELECT APP_INSTANCE.APP_INSTANCE_KEY FROM APP_INSTANCE, ENT_LIST WHERE "
                + "APP_INSTANCE.OBJECT_KEY = ENT_LIST.OBJ_KEY AND "
                + "APP_INSTANCE.ITRESOURCE_KEY = ENT_LIST.SVR_KEY AND "
                + "APP_INSTANCE.APP_INSTANCE_IS_SOFT_DELETE = '0' AND ENT_LIST.ENT_LIST_KEY = ?");

        // resource object, form, lookup value, code, value, valid flag, IT resource,
        // form field, display name, description, created by, updated by
        queries.put("INSERT_ENTITLEMENT",
                "INSERT INTO ENT_LIST (ENT_LIST_KEY, OBJ_KEY, SDK_KEY, LKV_KEY, ENT_CODE, ENT_VALUE, "
                + "ENT_VALID, SVR_KEY, SDC_KEY, ENT_DISPLAY_NAME, ENT_DESCRIPTION, ENT_LIST_CREATEBY, "
                + "ENT_LIST_UPDATEBY, ENT_LIST_CREATE, ENT_LIST_UPDATE) VALUES (ENT_LIST_SEQ.NEXTVAL, ?, ?, "
                + "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, SYSDATE)");

        // same values as the insert, updated by in place of created by, then the key
        queries.put("UPDATE_ENTITLEMENT",
                "UPDATE ENT_LIST SET OBJ_KEY = ?, SDK_KEY = ?, LKV_KEY = ?, ENT_CODE = ?, ENT_VALUE = ?, "
                + "ENT_VALID = ?, SVR_KEY = ?, SDC_KEY = ?, ENT_DISPLAY_NAME = ?, ENT_DESCRIPTION = ?, "
                + "ENT_LIST_UPDATEBY = ?, ENT_LIST_UPDATE = SYSDATE WHERE ENT_LIST_KEY = ?");

        // marks an entitlement (2) invalid; (1) is the user
        queries.put("SOFTDELETE_ENTITLEMENT",
                "UPDATE ENT_LIST SET ENT_VALID = 0, ENT_LIST_UPDATEBY = ?, ENT_LIST_UPDATE = SYSDATE "
                + "WHERE ENT_LIST_KEY = ?");
    }

    /**
     * The constructor is private, so the instance built at class load is the only one there is.
     */
    public static EntitlementEngine getFeatureEngine() {
        return INSTANCE;
    }

    /**
     * @return the SQL stored under the key, or null when there is none
     */
    public String getQuery(String queryKey) {
        // An unknown key gives null rather than an exception, so a misspelt key shows up only when
        // the null is used as SQL.
        return queries.get(queryKey);
    }
}
