// Stand-in for the LDAP SDK (org.opends.sdk): an LDAP URL (RFC 4516),
// "ldap://host:port/dn?attributes?scope?filter?extensions".
package org.opends.sdk;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

public final class LDAPUrl {

    private final String url;
    private final DN name;
    private final Integer scope;
    private final Filter filter;

    private LDAPUrl(String url, DN name, Integer scope, Filter filter) {
        this.url = url;
        this.name = name;
        this.scope = scope;
        this.filter = filter;
    }

    /**
     * The scope is 0 for "base" (the default), 1 for "one" and 2 for "sub"; the filter defaults to
     * "(objectClass=*)".
     */
    public static LDAPUrl valueOf(String url) {
        String lower = url == null ? "" : url.toLowerCase();
        int schemeEnd;
        if (lower.startsWith("ldap://")) {
            schemeEnd = 7;
        } else if (lower.startsWith("ldaps://")) {
            schemeEnd = 8;
        } else {
            throw new LocalizedIllegalArgumentException("Not an LDAP URL: " + url);
        }
        // Host, port and the attribute list are dropped here, unlike the SDK's LDAPUrl, which
        // parses and exposes them.
        int slash = url.indexOf('/', schemeEnd);
        String[] parts = slash < 0 ? new String[0] : url.substring(slash + 1).split("\\?", -1);
        String dn = parts.length > 0 ? decode(parts[0], url) : "";
        String scopeText = parts.length > 2 ? decode(parts[2], url).toLowerCase() : "";
        String filterText = parts.length > 3 ? decode(parts[3], url) : "";
        if (parts.length > 5) {
            throw new LocalizedIllegalArgumentException("Too many parts in LDAP URL: " + url);
        }
        Integer scope;
        if (scopeText.isEmpty() || scopeText.equals("base")) {
            scope = Integer.valueOf(0);
        } else if (scopeText.equals("one")) {
            scope = Integer.valueOf(1);
        } else if (scopeText.equals("sub")) {
            scope = Integer.valueOf(2);
        } else {
            throw new LocalizedIllegalArgumentException("Invalid scope in LDAP URL: " + url);
        }
        Filter filter = Filter.valueOf(filterText.isEmpty() ? "(objectClass=*)" : filterText);
        return new LDAPUrl(url, DN.valueOf(dn), scope, filter);
    }

    public DN getName() {
        return name;
    }

    public Integer getScope() {
        return scope;
    }

    public Filter getFilter() {
        return filter;
    }

    public String toString() {
        return url;
    }

    private static String decode(String part, String url) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < part.length(); i++) {
            char c = part.charAt(i);
            if (c == '%') {
                if (i + 2 >= part.length()) {
                    throw new LocalizedIllegalArgumentException("Invalid escape in LDAP URL: " + url);
                }
                try {
                    out.write(Integer.parseInt(part.substring(i + 1, i + 3), 16));
                } catch (NumberFormatException e) {
                    throw new LocalizedIllegalArgumentException("Invalid escape in LDAP URL: " + url, e);
                }
                i += 2;
            } else {
                byte[] bytes = String.valueOf(c).getBytes(StandardCharsets.UTF_8);
                out.write(bytes, 0, bytes.length);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
