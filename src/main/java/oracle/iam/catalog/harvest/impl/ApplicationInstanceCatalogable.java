/*
 * Supplies the base harvester with the query for application instances; soft-deleted rows are left
 * out.
 */
package oracle.iam.catalog.harvest.impl;

import oracle.iam.platform.utils.vo.OIMType;

/** Catalog items of the application instances that are not soft-deleted (table APP_INSTANCE). */
public class ApplicationInstanceCatalogable extends DBCatalogable {

    protected OIMType getType() {
        return OIMType.ApplicationInstance;
    }

    /**
     * Category and parent key come back NULL. The seventh column takes the update date, or the
     * create date when there is none, for the incremental skip test.
     */
    protected String getEntityQuery() {
        return "SELECT APP_INSTANCE_KEY, APP_INSTANCE_NAME, APP_INSTANCE_DISPLAY_NAME, APP_INSTANCE_DESCRIPTION, NULL, NULL,"
                + " COALESCE(APP_INSTANCE_UPDATE_DATE, APP_INSTANCE_CREATE_DATE) FROM APP_INSTANCE"
                + " WHERE APP_INSTANCE_IS_SOFT_DELETE IS NULL OR APP_INSTANCE_IS_SOFT_DELETE = '0' ORDER BY APP_INSTANCE_KEY";
    }
}
