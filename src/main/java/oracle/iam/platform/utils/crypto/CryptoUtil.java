/*
 * Static facade that forwards signing, certificate lookup, encryption and decryption to
 * tcCryptoUtil, keeping that class out of callers' signatures. SignatureMessage objects are
 * unwrapped to the underlying tcCryptoUtil message on the way in and wrapped around the result on
 * the way out. The password helpers fix the key alias to DBSecretKey and the encoding to UTF-8,
 * adding a salt when one is given.
 */
package oracle.iam.platform.utils.crypto;

import com.selmedor.xl.crypto.tcCryptoUtil;

import java.security.cert.X509Certificate;

public class CryptoUtil {
    public static boolean verifySignature(SignatureMessage poMessage) throws CryptoException {
        return tcCryptoUtil.verifySignature(poMessage.getTcSignatureMessage());
    }// verifySignature

    public static SignatureMessage sign(String pstrMessageText, String pstrKeyAlias) throws CryptoException {
        return new SignatureMessage(tcCryptoUtil.sign(pstrMessageText, pstrKeyAlias));
    }// sign

    public static X509Certificate getCertificate(String pstrKeyAlias) throws CryptoException {
        return tcCryptoUtil.getCertificate(pstrKeyAlias);
    }// getCertificate

    /**
     * The byte-array overloads take a certificate alias, while the String overloads below take a
     * key alias; both are passed through unchanged.
     */
    public static byte[] encrypt(byte[] data, String certAlias) throws CryptoException {
        return tcCryptoUtil.encrypt(data, certAlias);
    }//encrypt

    public static byte[] decrypt(byte[] data, String certAlias) throws CryptoException {
        return tcCryptoUtil.decrypt(data, certAlias);
    }//decrypt

    public static int getEncryptedSize(int size, String certAlias) throws CryptoException {
        return tcCryptoUtil.getEncryptedSize(size, certAlias);
    }

    public static String encrypt(String plainText, String keyAlias) throws CryptoException {
        return tcCryptoUtil.encrypt(plainText, keyAlias);
    }

    public static String decrypt(String cipherText, String keyAlias) throws CryptoException {
        return tcCryptoUtil.decrypt(cipherText, keyAlias);
    }

    public static String encrypt(String plainText, String keyAlias, String encoding) throws CryptoException {
        return tcCryptoUtil.encrypt(plainText, keyAlias, encoding);
    }

    public static String decrypt(String fromDBString, String keyAlias, String encoding) throws CryptoException {
        return tcCryptoUtil.decrypt(fromDBString, keyAlias, encoding);
    }

    /**
     * Declared to throw Exception rather than CryptoException, so callers must handle the broader
     * type.
     */
    public static byte[] getSerializedMessage(SignatureMessage poMessage) throws Exception {
        return tcCryptoUtil.getSerializedMessage(poMessage.getTcSignatureMessage());
    }// getSerializedMessage

    public static SignatureMessage getSignedMessage(byte[] pabMessage) throws CryptoException {
        return new SignatureMessage(tcCryptoUtil.getSignedMessage(pabMessage));
    }// getSignedMessage

    /**
     * A null char array yields null without calling the crypto layer. A non-null salt selects the
     * salted encrypt and a null salt the unsalted one, both under DBSecretKey with UTF-8.
     */
    public static String getEncryptedPassword(char[] ch, String salt) throws CryptoException {
        String encryptedpassword = null;
        if (ch == null) {
            return null;
        }
        if (!(salt == null)) {
            encryptedpassword =
                    tcCryptoUtil.encrypt(ch, "DBSecretKey", "UTF-8", new tcCryptoUtil.Salt(salt));
        } else {
            encryptedpassword = tcCryptoUtil.encrypt(ch, "DBSecretKey", "UTF-8");

        }
        return encryptedpassword;
    }

    public static char[] getDecryptedPassword(String encryptedPassword, String salt) throws CryptoException {
        char[] password = null;

        // Decrypts under DBSecretKey with UTF-8 and converts the resulting String to a char array.
        password = tcCryptoUtil.decrypt(encryptedPassword, "DBSecretKey", "UTF-8").toCharArray();
        return password;
    }

    public static String encrypt(char[] password, String alias, String encoding, String salt)
            throws CryptoException {
        // Builds a Salt from salt and encrypts under DBSecretKey with UTF-8, the same call
        // getEncryptedPassword makes when it is given a salt.
        return tcCryptoUtil.encrypt(password, "DBSecretKey", "UTF-8", new tcCryptoUtil.Salt(salt));

    }
}
