// Stand-in for the directory utility library (oracle.ldap.util): DN helpers over javax.naming.ldap.LdapName.
package oracle.ldap.util;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

public class Util {

    private Util() {
    }

    /** The leftmost RDN of a DN, e.g. "cn=jdoe" for "cn=jdoe,ou=people,dc=example,dc=com". */
    public static String getRDN(String dn) throws InvalidNameException {
        LdapName name = new LdapName(dn);
        return name.isEmpty() ? "" : name.getRdn(name.size() - 1).toString();
    }
}
