// Stand-in for the identity-platform password API (oracle.idm.common.ipf.api.password): character classes.
package oracle.idm.common.ipf.api.password;

public final class PasswordCharSet {

    /** The printable ASCII characters that are neither letters, digits nor space. */
    public static final Character[] SPECIAL_CHARACTERS = {
        '!', '"', '#', '$', '%', '&', '\'', '(', ')', '*', '+', ',', '-', '.', '/', ':', ';', '<', '=', '>',
        '?', '@', '[', '\\', ']', '^', '_', '`', '{', '|', '}', '~'
    };

    private PasswordCharSet() {
    }

    public static boolean isSpecial(char c) {
        for (Character special : SPECIAL_CHARACTERS) {
            if (special.charValue() == c) {
                return true;
            }
        }
        return false;
    }
}
