package oracle.iam.passwordmgmt.domain;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Hashes passwords for the password history: SHA-256 over the salt followed by the password,
 * written as lower-case hex.
 */
public class PasswordHasher {

    /**
     * A null salt counts as empty.
     */
    public String hash(String password, String salt) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            if (salt != null) {
                // Salt and password are joined with no separator, so salt "ab" with password "c"
                // hashes like salt "a" with password "bc".
                digest.update(salt.getBytes(StandardCharsets.UTF_8));
            }
            // A null password throws NullPointerException.
            byte[] hash = digest.digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // %02x keeps leading zeros, so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256, so this is not expected to happen.
            throw new IllegalStateException(e);
        }
    }
}
