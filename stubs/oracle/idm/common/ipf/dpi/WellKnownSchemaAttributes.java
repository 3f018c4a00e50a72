// Stand-in for the identity-platform password API (oracle.idm.common.ipf.dpi): the store's names for the
// well-known user attributes.
package oracle.idm.common.ipf.dpi;

public interface WellKnownSchemaAttributes {

    String getCommonIdAttr();

    String getLoginIdAttr();

    String getFirstNameAttr();

    String getLastNameAttr();
}
