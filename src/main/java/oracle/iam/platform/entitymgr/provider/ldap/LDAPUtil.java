package oracle.iam.platform.entitymgr.provider.ldap;

import java.util.Locale;
import java.util.Map;

import javax.naming.InvalidNameException;
import javax.naming.ldap.LdapName;
import javax.naming.ldap.Rdn;

/**
 * Helpers for data read from a directory.
 */
public class LDAPUtil {

    /**
     * Holds only static helpers and is never instantiated.
     */
    private LDAPUtil() {
    }

    /**
     * Puts a DN in the form it is stored in: lower case, no blanks around the separators, for
     * example "CN=John Doe, OU=People" becomes "cn=john doe,ou=people".
     * @return the normalized DN, null for null
     */
    public static String OIMNormalizeDN(String dn) {
        if (null == dn) {
            return null;
        }
        try {
            LdapName name = new LdapName(dn);
            StringBuilder normalized = new StringBuilder();
            // LdapName keeps RDNs rightmost first, so walking down from the last index writes them
            // in the order of the DN text.
            for (int i = name.size() - 1; i >= 0; i--) {
                Rdn rdn = name.getRdns().get(i);
                if (normalized.length() > 0) {
                    normalized.append(',');
                }
                // escapeValue puts back the escaping that parsing removed, so "cn=a\,b" keeps its
                // comma escaped.
                normalized.append(rdn.getType().trim()).append('=')
                          .append(Rdn.escapeValue(rdn.getValue()).trim());
            }
            // A fixed locale keeps lower-casing the same whatever the default locale is, for
            // example for "I".
            return normalized.toString().toLowerCase(Locale.ENGLISH);
        } catch (InvalidNameException e) {
            // Text that does not parse as a DN is only trimmed and lower-cased; blanks around its
            // separators stay.
            return dn.trim().toLowerCase(Locale.ENGLISH);
        }
    }

    /**
     * @return the value of the key, looked up without regard to case when the exact key is absent
     */
    public static Object getIgnoreCase(Map<String, ?> map, String key) {
        if (null == map || null == key) {
            return null;
        }
        if (map.containsKey(key)) {
            return map.get(key);
        }
        // When several keys differ only in case, the first one in the map's iteration order wins.
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (key.equalsIgnoreCase(entry.getKey())) {
                return entry.getValue();
            }
        }
        return null;
    }
}
