package oracle.iam.catalog.harvest.impl;

import oracle.iam.platform.utils.vo.OIMType;

/**
 * Catalog items of the valid entitlements (table ENT_LIST), under the application instance of
 * the same resource object and IT resource when there is one.
 */
public class EntitlementCatalogable extends DBCatalogable {

    protected OIMType getType() {
        return OIMType.Entitlement;
    }

    /**
     * The parent key of an entitlement refers to an application instance.
     */
    protected OIMType getParentType() {
        return OIMType.ApplicationInstance;
    }

    protected String getEntityQuery() {
        // The parent is the lowest application instance key sharing the entitlement's resource
        // object and IT resource. When there is none the parent is null, and DBCatalogable then
        // leaves the parent type null too.
        return "SELECT e.ENT_LIST_KEY, e.ENT_VALUE, e.ENT_DISPLAY_NAME, e.ENT_DESCRIPTION, NULL,"
                + " (SELECT MIN(a.APP_INSTANCE_KEY) FROM APP_INSTANCE a WHERE a.OBJECT_KEY = e.OBJ_KEY"
                + " AND a.ITRESOURCE_KEY = e.SVR_KEY),"
                + " COALESCE(e.ENT_LIST_UPDATE, e.ENT_LIST_CREATE) FROM ENT_LIST e"
                + " WHERE e.ENT_VALID IS NULL OR e.ENT_VALID = 1 ORDER BY e.ENT_LIST_KEY";
    }
}
