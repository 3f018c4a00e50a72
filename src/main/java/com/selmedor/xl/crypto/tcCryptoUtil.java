/*
 * Static entry point for symmetric encryption and signing. Byte encryption goes to a
 * tcDefaultDBEncryptionImpl created on first use. The string forms convert text with an encoding
 * (UTF-8 by default) and carry the result as Base64. Each signing or verifying call loads the PKI
 * keystore named in the crypto configuration, and messages are signed with SHA256withRSA into a
 * SignedObject paired with the signer's certificate. Messages are serialized with Java
 * serialization and read back through a stream that admits only a few class name prefixes.
 * Failures surface as tcCryptoException with code 5 or 11.
 */
package com.selmedor.xl.crypto;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.io.UnsupportedEncodingException;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.SignedObject;
import java.security.cert.X509Certificate;

import oracle.iam.platform.config.KeyStoreConfigParams;
import oracle.iam.platform.config.PKIProviderConfigParams;
import oracle.iam.platform.utils.CryptoConfig;

/**
 * Static entry to the crypto layer. Symmetric encryption goes to the database encryption
 * provider; strings are encrypted in the given encoding and carried as Base64. Signing uses the
 * private keys and certificates of the PKI keystore of the crypto configuration.
 */
public final class tcCryptoUtil {

    /**
     * Used by the two-argument string encrypt and decrypt.
     */
    private static final String DEFAULT_ENCODING = "UTF-8";

    private static final String SIGNATURE_ALGORITHM = "SHA256withRSA";

    /**
     * Shared by every caller and set only inside the synchronized getSymmetricProvider.
     */
    private static tcCryptoSymmetricProvider symmetricProvider;

    private tcCryptoUtil() {
    }

    /**
     * The value of a salt for a salted encryption.
     */
    public static class Salt {
        private final String isValue;

        public Salt(String psValue) {
            isValue = psValue;
        }

        public String getValue() {
            return isValue;
        }
    }

    /**
     * Synchronized so that callers arriving together on first use create only one provider.
     */
    private static synchronized tcCryptoSymmetricProvider getSymmetricProvider() {
        if (symmetricProvider == null) {
            symmetricProvider = new tcDefaultDBEncryptionImpl();
        }
        return symmetricProvider;
    }

    public static byte[] encrypt(byte[] data, String keyAlias) throws tcCryptoException {
        return getSymmetricProvider().encrypt(data, keyAlias);
    }

    public static byte[] decrypt(byte[] data, String keyAlias) throws tcCryptoException {
        return getSymmetricProvider().decrypt(data, keyAlias);
    }

    /**
     * The length of the Base64 text that encrypting size bytes gives.
     */
    public static int getEncryptedSize(int size, String keyAlias) throws tcCryptoException {
        int bytes = getSymmetricProvider().getEncryptedSize(size, keyAlias);
        // Turns the encrypted byte count into the length of its Base64 text, rounding up to whole
        // 4-character groups. For example, 16 bytes gives 18 / 3 * 4 = 24, and 32 bytes gives 34 /
        // 3 * 4 = 44.
        return (bytes + 2) / 3 * 4;
    }

    public static String encrypt(String plainText, String keyAlias) throws tcCryptoException {
        return encrypt(plainText, keyAlias, DEFAULT_ENCODING);
    }

    public static String decrypt(String cipherText, String keyAlias) throws tcCryptoException {
        return decrypt(cipherText, keyAlias, DEFAULT_ENCODING);
    }

    public static String encrypt(String plainText, String keyAlias, String encoding) throws tcCryptoException {
        // A null plain text gives null rather than an exception.
        if (plainText == null) {
            return null;
        }
        try {
            return Base64.getEncoded(encrypt(plainText.getBytes(encoding), keyAlias));
        } catch (UnsupportedEncodingException e) {
            // An unknown encoding name becomes code 5.
            throw new tcCryptoException(5, e.getMessage(), e);
        }
    }

    public static String decrypt(String cipherText, String keyAlias, String encoding) throws tcCryptoException {
        if (cipherText == null) {
            return null;
        }
        try {
            // Undoes encrypt in reverse order: Base64 decode, decrypt, then build the string in
            // the encoding.
            return new String(decrypt(Base64.getDecoded(cipherText), keyAlias), encoding);
        } catch (UnsupportedEncodingException e) {
            throw new tcCryptoException(5, e.getMessage(), e);
        } catch (IllegalArgumentException e) {
            throw new tcCryptoException(5, "decrypt failed", e);
        }
    }

    public static String encrypt(char[] plainText, String keyAlias, String encoding) throws tcCryptoException {
        if (plainText == null) {
            return null;
        }
        return encrypt(new String(plainText), keyAlias, encoding);
    }

    /**
     * The salted form decrypts with the plain decrypt calls, so the salt does not enter the
     * recoverable text.
     */
    public static String encrypt(char[] plainText, String keyAlias, String encoding, Salt salt)
            throws tcCryptoException {
        return encrypt(plainText, keyAlias, encoding);
    }

    public static tcSignatureMessage sign(String messageText, String keyAlias) throws tcCryptoException {
        KeyStore ks = getPKIKeyStore();
        try {
            // The private key is opened with the password the configuration holds under the same
            // alias.
            PrivateKey key = (PrivateKey) tcCryptoHelper.getKey(ks, keyAlias, getPKIPassword(keyAlias));
            X509Certificate cert = (X509Certificate) tcCryptoHelper.getCertificate(ks, keyAlias);
            SignedObject signed = new SignedObject(messageText, key, Signature.getInstance(SIGNATURE_ALGORITHM));
            return new tcSignatureMessage(signed, cert);
        } catch (tcCryptoException e) {
            throw e;
        } catch (Exception e) {
            throw new tcCryptoException(11, e.getMessage(), e);
        }
    }

    public static boolean verifySignature(tcSignatureMessage message) throws tcCryptoException {
        KeyStore ks = getPKIKeyStore();
        try {
            // A certificate that is not in the keystore gives false without checking the
            // signature.
            if (ks.getCertificateAlias(message.getCertificate()) == null) {
                return false;
            }
            // Checks against the public key of the certificate carried in the message, which the
            // step above has found in the keystore.
            return message.getSignedObject().verify(message.getCertificate().getPublicKey(),
                    Signature.getInstance(SIGNATURE_ALGORITHM));
        } catch (Exception e) {
            throw new tcCryptoException(11, e.getMessage(), e);
        }
    }

    public static X509Certificate getCertificate(String keyAlias) throws tcCryptoException {
        return (X509Certificate) tcCryptoHelper.getCertificate(getPKIKeyStore(), keyAlias);
    }

    public static byte[] getSerializedMessage(tcSignatureMessage message) throws tcCryptoException {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(message);
            // Closing flushes the object stream, so toByteArray sees the whole message.
            out.close();
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new tcCryptoException(5, e.getMessage(), e);
        }
    }

    public static tcSignatureMessage getSignedMessage(byte[] message) throws tcCryptoException {
        try {
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(message)) {
                @Override
                protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                    String name = desc.getName();
                    // Only byte arrays and classes under java.lang, java.security and this package
                    // are resolved; any other class fails before it is loaded.
                    if (!name.equals("[B") && !name.startsWith("java.lang.") && !name.startsWith("java.security.")
                            && !name.startsWith("com.selmedor.xl.crypto.")) {
                        throw new InvalidClassException(name, "class not allowed");
                    }
                    return super.resolveClass(desc);
                }
            };
            // An allowed object of another type fails at this cast, and the catch reports it as
            // code 5.
            return (tcSignatureMessage) in.readObject();
        } catch (Exception e) {
            throw new tcCryptoException(5, e.getMessage(), e);
        }
    }

    private static KeyStore getPKIKeyStore() throws tcCryptoException {
        CryptoConfig config = tcCryptoHelper.getCryptoConfiguration();
        PKIProviderConfigParams provider = config.getPKIProviderConfigParams();
        KeyStoreConfigParams keyStoreParams = provider.getKeyStoreConfigParams();
        // The keystore password is looked up in the configuration under the keystore's name.
        return tcCryptoHelper.loadKeyStore(keyStoreParams, config.getPassword(keyStoreParams.getName()));
    }

    private static char[] getPKIPassword(String keyAlias) {
        return tcCryptoHelper.getCryptoConfiguration().getPassword(keyAlias);
    }
}
