/*
 * Supplies the base harvester with the query for roles. The role category key fills the category
 * column, there is no parent, and the update date falls back to the create date.
 */
package oracle.iam.catalog.harvest.impl;

import oracle.iam.platform.utils.vo.OIMType;

/** Catalog items of the roles (table UGP). */
public class RoleCatalogable extends DBCatalogable {

    protected OIMType getType() {
        return OIMType.Role;
    }

    protected String getEntityQuery() {
        return "SELECT UGP_KEY, UGP_NAME, UGP_DISPLAY_NAME, UGP_DESCRIPTION, ROLE_CATEGORY_KEY, NULL,"
                + " COALESCE(UGP_UPDATE, UGP_CREATE) FROM UGP ORDER BY UGP_KEY";
    }
}
