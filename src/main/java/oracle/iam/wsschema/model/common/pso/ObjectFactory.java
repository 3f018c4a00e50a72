/*
 * Creates the provisioning objects for JAXB, both as bare instances and wrapped as elements of the
 * namespace. With these, a marshaller can write an identity, an identity with its roles, or a role
 * as a top-level element.
 */
package oracle.iam.wsschema.model.common.pso;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Registry of the provisioning service object elements.
 */
@XmlRegistry
public class ObjectFactory {

    public static final String NAMESPACE = "http://xmlns.oracle.com/idm/identity/pso";

    /**
     * Each name pairs the namespace with the local element name declared on the matching create
     * method below; the two must agree for an element to bind back to its class.
     */
    private static final QName _Identity_QNAME = new QName(NAMESPACE, "identity");
    private static final QName _IdentityWithRelations_QNAME = new QName(NAMESPACE, "identityWithRelations");
    private static final QName _Role_QNAME = new QName(NAMESPACE, "role");

    public ObjectFactory() {
    }

    public Identity createIdentity() {
        return new Identity();
    }

    public IdentityWithRelations createIdentityWithRelations() {
        return new IdentityWithRelations();
    }

    public Role createRole() {
        return new Role();
    }

    public DsmlAttr createDsmlAttr() {
        return new DsmlAttr();
    }

    public UnboundedAttributes createUnboundedAttributes() {
        return new UnboundedAttributes();
    }

    @XmlElementDecl(namespace = NAMESPACE, name = "identity")
    public JAXBElement<Identity> createIdentity(Identity value) {
        // The null scope makes this a global element instead of one local to another type.
        return new JAXBElement<Identity>(_Identity_QNAME, Identity.class, null, value);
    }

    @XmlElementDecl(namespace = NAMESPACE, name = "identityWithRelations")
    public JAXBElement<IdentityWithRelations> createIdentityWithRelations(IdentityWithRelations value) {
        return new JAXBElement<IdentityWithRelations>(_IdentityWithRelations_QNAME, IdentityWithRelations.class, null,
                value);
    }

    @XmlElementDecl(namespace = NAMESPACE, name = "role")
    public JAXBElement<Role> createRole(Role value) {
        return new JAXBElement<Role>(_Role_QNAME, Role.class, null, value);
    }
}
