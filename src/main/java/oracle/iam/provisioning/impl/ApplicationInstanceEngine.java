package oracle.iam.provisioning.impl;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the SQL the application instance code runs, by key. Parameters are bound through ?
 * placeholders.
 */
public class ApplicationInstanceEngine {

    /**
     * Built once when the class is initialized; every caller of getFeatureEngine shares it.
     */
    private static final ApplicationInstanceEngine INSTANCE = new ApplicationInstanceEngine();

    /**
     * Filled only in the constructor; getQuery only reads it, so the SQL cannot change after the
     * class is initialized.
     */
    private final Map<String, String> queries = new HashMap<String, String>();

    /**
     * The UPDATE binds in another order than the INSERT: the soft delete flag is its sixth value
     * and updated by its seventh, and the key is the eleventh; each statement takes eleven values.
     */
    private ApplicationInstanceEngine() {
        // any application instance, deleted or not, of an IT resource (1) and resource object (2)
        queries.put("FIND_ANY_APP_INSTANCE_ENTRY",
                "SELECT APP_INSTANCE_KEY FROM APP_INSTANCE WHERE ITRESOURCE_KEY = ? AND "
                + "OBJECT_KEY = ?");

        // the live application instance of an IT resource (1) and resource object (2)
        queries.put("FIND_APP_INSTANCE",
                "SELECT APP_INSTANCE_KEY FROM APP_INSTANCE WHERE ITRESOURCE_KEY = ? AND "
                + "OBJECT_KEY = ? AND APP_INSTANCE_IS_SOFT_DELETE = '0'");

        // a live application instance by name (1)
        queries.put("FIND_APP_INSTANCE_NAME",
                "SELECT APP_INSTANCE_KEY, APP_INSTANCE_DATASET FROM APP_INSTANCE WHERE APP_INSTANCE_NAME "
                + "= ? AND APP_INSTANCE_IS_SOFT_DELETE = '0'");

        // IT resource, resource object, name, data set, parent, created by, updated by,
        // soft delete flag, display name, description, type
        queries.put("INSERT_APP_INSTANCE_RECORD",
                "INSERT INTO APP_INSTANCE (APP_INSTANCE_KEY, ITRESOURCE_KEY, "
                + "OBJECT_KEY, APP_INSTANCE_NAME, APP_INSTANCE_DATASET, "
                + "APP_INSTANCE_PARENT_KEY, APP_INSTANCE_CREATEBY, APP_INSTANCE_UPDATEBY, "
                + "APP_INSTANCE_IS_SOFT_DELETE, APP_INSTANCE_DISPLAY_NAME, APP_INSTANCE_DESCRIPTION, "
                + "APP_INSTANCE_TYPE, APP_INSTANCE_CREATE_DATE, APP_INSTANCE_UPDATE_DATE) VALUES "
                + "(APP_INSTANCE_SEQ.NEXTVAL, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE, SYSDATE)");

        // same values as the insert, updated by in place of created by, then the key
        queries.put("UPDATE_APP_INSTANCE_RECORD",
                "UPDATE APP_INSTANCE SET ITRESOURCE_KEY = ?, OBJECT_KEY = ?, "
                + "APP_INSTANCE_NAME = ?, APP_INSTANCE_DATASET = ?, APP_INSTANCE_PARENT_KEY = ?, "
                + "APP_INSTANCE_IS_SOFT_DELETE = ?, APP_INSTANCE_UPDATEBY = ?, APP_INSTANCE_DISPLAY_NAME = "
                + "?, APP_INSTANCE_DESCRIPTION = ?, APP_INSTANCE_TYPE = ?, APP_INSTANCE_UPDATE_DATE = "
                + "SYSDATE WHERE APP_INSTANCE_KEY = ?");

        // soft deletes an instance (3); (1) is the user, and the key (2) is appended to the name so
        // that the name can be used again
        queries.put("DELETE_APP_INSTANCE_RECORD",
                "UPDATE APP_INSTANCE SET APP_INSTANCE_IS_SOFT_DELETE = '1', APP_INSTANCE_UPDATEBY = ?, "
                + "APP_INSTANCE_NAME = APP_INSTANCE_NAME || '_' || ?, APP_INSTANCE_UPDATE_DATE = SYSDATE "
                + "WHERE APP_INSTANCE_KEY = ?");

        // an IT resource by key (1)
        queries.put("FIND_IT_RESOURCE",
                "SELECT SVR_KEY, SVR_NAME FROM SVR WHERE SVR_KEY = ?");

        // a resource object by key (1)
        queries.put("FIND_RESOURCE",
                "SELECT OBJ_KEY, OBJ_NAME, OBJ_TYPE FROM OBJ WHERE OBJ_KEY = ?");

        // a resource object by name (1)
        queries.put("GET_OBJECT_KEY",
                "SELECT OBJ_KEY FROM OBJ WHERE OBJ_NAME = ?");

        // the resource object a resource object (1) depends on
        queries.put("FIND_PARENT_DEP_RESOURCE",
                "SELECT OBD_PARENT_KEY FROM OBD WHERE OBJ_KEY = ?");

        // the instance (2) when it is of the resource object the child resource object
        // (1) depends on
        queries.put("FIND_PARENT_APP_INSTANCE",
                "SELECT APP_INSTANCE_KEY FROM APP_INSTANCE WHERE OBJECT_KEY = (SELECT "
                + "OBD_PARENT_KEY FROM OBD WHERE OBJ_KEY = ?) AND APP_INSTANCE_KEY = ? AND "
                + "APP_INSTANCE_IS_SOFT_DELETE = '0'");

        // the entitlements of an application instance (1)
        queries.put("FIND_ENTITLEMENT_FROM_APP_INSTANCE",
                "SELECT ENT_LIST.ENT_LIST_KEY FROM ENT_LIST, APP_INSTANCE WHERE ENT_LIST.OBJ_KEY = "
                + "APP_INSTANCE.OBJECT_KEY AND ENT_LIST.SVR_KEY = "
                + "APP_INSTANCE.ITRESOURCE_KEY AND APP_INSTANCE.APP_INSTANCE_KEY = ?");

        // the process forms of the processes of a resource object (1), with the default
        // process flag
        queries.put("FIND_PARENTFORMINFO",
                "SELECT PKG.PKG_OBJ_DEFAULT, SDK.SDK_KEY, SDK.SDK_NAME, SDK.SDK_ACTIVE_VERSION, "
                + "SDK.SDK_LATEST_VERSION, SDK.SDK_FORM_DESCRIPTION, SDL.SDL_LABEL FROM OBJ, PKG, TOS, SDK, "
                + "SDL WHERE OBJ.OBJ_NAME = ? AND PKG.OBJ_KEY = OBJ.OBJ_KEY AND TOS.PKG_KEY = PKG.PKG_KEY "
                + "AND TOS.SDK_KEY = SDK.SDK_KEY AND SDL.SDK_KEY = SDK.SDK_KEY AND SDL.SDL_VERSION = "
                + "SDK.SDK_ACTIVE_VERSION");

        // a child form (1) at a version (2)
        queries.put("FIND_CHILDFORMINFO",
                "SELECT SDK.SDK_KEY, SDK.SDK_NAME, SDK.SDK_ACTIVE_VERSION, SDK.SDK_LATEST_VERSION, "
                + "SDK.SDK_FORM_DESCRIPTION, SDL.SDL_LABEL FROM SDK, SDL WHERE SDK.SDK_KEY = ? AND "
                + "SDL.SDK_KEY = SDK.SDK_KEY AND SDL.SDL_VERSION = ?");

        // the properties of a form field (1)
        queries.put("FIND_FORMFIELDPARAMS",
                "SELECT SDP_PROPERTY_NAME, SDP_PROPERTY_VALUE FROM SDP WHERE SDC_KEY = ?");

        // a form name by key (1)
        queries.put("FIND_FORMNAME",
                "SELECT SDK_NAME FROM SDK WHERE SDK_KEY = ?");

        // application instance search, followed by the optional security filter and
        // GET_APP_INSTANCE_DETAILS_WHERE_CLAUSE
        queries.put("GET_APP_INSTANCE_DETAILS",
                "SELECT DISTINCT a.APP_INSTANCE_KEY, a.APP_INSTANCE_NAME, a.ITRESOURCE_KEY, "
                + "a.OBJECT_KEY, a.APP_INSTANCE_DESCRIPTION, "
                + "a.APP_INSTANCE_DATASET, a.APP_INSTANCE_DISPLAY_NAME, a.APP_INSTANCE_PARENT_KEY, "
                + "a.APP_INSTANCE_IS_SOFT_DELETE, a.APP_INSTANCE_TYPE, OBJ.OBJ_NAME, SVR.SVR_NAME FROM "
                + "APP_INSTANCE a, OBJ, SVR");

        // Holds the joins to OBJ and SVR and the live filter; run without it,
        // GET_APP_INSTANCE_DETAILS pairs every instance with every OBJ and SVR row and returns
        // deleted instances too.
        queries.put("GET_APP_INSTANCE_DETAILS_WHERE_CLAUSE",
                "WHERE a.OBJECT_KEY = OBJ.OBJ_KEY AND a.ITRESOURCE_KEY = "
                + "SVR.SVR_KEY AND a.APP_INSTANCE_IS_SOFT_DELETE = '0'");
    }

    public static ApplicationInstanceEngine getFeatureEngine() {
        return INSTANCE;
    }

    /**
     * @return the SQL stored under the key, or null when there is none
     */
    public String getQuery(String queryKey) {
        // An unknown key gives null rather than an exception, so a caller must check before
        // binding.
        return queries.get(queryKey);
    }
}
