package oracle.iam.identity.usermgmt.api;

import java.util.Map;

/**
 * Plugin that maps the legacy user column codes to user attribute names.
 */
public interface UserEntityAttributeMapping {

    /**
     * Column code to user attribute name.
     */
    Map<String, String> getBackEndNames();

    /**
     * Column code to user attribute name, for the columns of the legacy data sets.
     */
    Map<String, String> getMappingEntityAttrAndColumnCode();
}
