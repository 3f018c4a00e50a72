// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.schema): the attribute names a
// store uses for the user state.
package oracle.idm.common.ipf.api.schema;

import java.util.Map;

public interface Schema {

    /** Logical attribute name to the store's attribute name. */
    Map<String, String> getAttributeNames();
}
