package oracle.iam.identity.rolemgmt.api;

import java.util.Map;

/**
 * Plugin that maps the legacy role (group) column codes to role attribute names.
 */
public interface RoleEntityAttributeMapping {

    /**
     * Column code to role attribute name.
     */
    Map<String, String> map_columnCode_to_entityName();
}
