// Stand-in for the LDAP SDK (org.opends.sdk): a distinguished name, parsed by the JDK's javax.naming.ldap.LdapName.
package org.opends.sdk;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;

public final class DN {

    private final LdapName name;

    private DN(LdapName name) {
        this.name = name;
    }

    public static DN valueOf(String dn) {
        try {
            return new DN(new LdapName(dn));
        } catch (InvalidNameException e) {
            throw new LocalizedIllegalArgumentException("Invalid DN: " + dn, e);
        } catch (IllegalArgumentException e) {
            throw new LocalizedIllegalArgumentException("Invalid DN: " + dn, e);
        }
    }

    /** True when this DN is the given one or lies below it; RDNs are compared as LDAP does, ignoring case. */
    public boolean isSubordinateOrEqualTo(DN dn) {
        return name.startsWith(dn.name.getRdns());
    }

    public boolean equals(Object other) {
        return other instanceof DN && name.equals(((DN) other).name);
    }

    public int hashCode() {
        return name.hashCode();
    }

    public String toString() {
        return name.toString();
    }
}
