/*
 * A checked exception that every LDAPContainerMapper method declares; its constructors forward a
 * message, a cause or both to Exception.
 */
package oracle.iam.ldapsync.exception;

public class LDAPContainerMappingException extends Exception {

    private static final long serialVersionUID = 1L;

    public LDAPContainerMappingException(String message) {
        super(message);
    }

    public LDAPContainerMappingException(Throwable cause) {
        super(cause);
    }

    public LDAPContainerMappingException(String message, Throwable cause) {
        super(message, cause);
    }
}
