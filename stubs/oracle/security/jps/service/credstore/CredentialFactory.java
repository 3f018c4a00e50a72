// Stand-in for the credential store's credential factory (oracle.security.jps.service.credstore).
package oracle.security.jps.service.credstore;

public class CredentialFactory {

    public static PasswordCredential newPasswordCredential(String name, char[] password)
            throws CredentialInvalidException {
        return newPasswordCredential(name, password, null);
    }

    /** A password credential needs a user name and a password. */
    public static PasswordCredential newPasswordCredential(final String name, char[] password,
            final String description) throws CredentialInvalidException {
        if (name == null || name.isEmpty() || password == null) {
            throw new CredentialInvalidException("A password credential needs a name and a password");
        }
        final char[] copy = password.clone();
        return new PasswordCredential() {
            private static final long serialVersionUID = 1L;

            public String getName() {
                return name;
            }

            public char[] getPassword() {
                return copy.clone();
            }

            public String getDescription() {
                return description;
            }
        };
    }

    public static GenericCredential newGenericCredential(final Object credential) {
        return new GenericCredential() {
            private static final long serialVersionUID = 1L;

            public Object getCredential() {
                return credential;
            }

            public String getDescription() {
                return null;
            }
        };
    }
}
