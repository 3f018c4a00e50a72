// Stand-in for the security services configuration file (jps-config.xml) binding: the kinds of service (oracle.security.jps.v11_1.config.jaxb).
package oracle.security.jps.v11_1.config.jaxb;

import javax.xml.bind.annotation.XmlEnum;

@XmlEnum
public enum ServiceType {
    ANONYMOUS, AUDIT, CREDENTIAL_STORE, IDENTITY_ASSERTION, IDENTITY_STORE, KEY_STORE, LOGIN, PDP, POLICY_STORE,
    TRUST, USER_ASSERTION
}
