// Stand-in for the LDAP SDK (org.opends.sdk): thrown when an LDAP string (DN, filter, URL) cannot be parsed.
package org.opends.sdk;

public class LocalizedIllegalArgumentException extends IllegalArgumentException {

    public LocalizedIllegalArgumentException(String message) {
        super(message);
    }

    public LocalizedIllegalArgumentException(String message, Throwable cause) {
        super(message, cause);
    }
}
