package oracle.iam.identity.orgmgmt.api;

import java.util.Map;

/**
 * Plugin that maps the legacy organization column codes to organization attribute names.
 */
public interface OrganizationEntityAttributeMapping {

    /**
     * Column code to organization attribute name.
     */
    Map<String, String> getBackEndNames();

    /**
     * Column code to organization attribute name, for the columns of the legacy data sets.
     */
    Map<String, String> getMappingEntityAttrAndColumnCode();
}
