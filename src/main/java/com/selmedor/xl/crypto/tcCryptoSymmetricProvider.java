package com.selmedor.xl.crypto;

import javax.crypto.Cipher;

/**
 * A provider of symmetric encryption under named keys (the database key is "DBSecretKey").
 */
public interface tcCryptoSymmetricProvider {
    public Cipher getCipher(String keyAlias, boolean encryptMode) throws tcCryptoException;

    public byte[] encrypt(byte[] data, String keyAlias) throws tcCryptoException;

    public byte[] decrypt(byte[] data, String keyAlias) throws tcCryptoException;

    /**
     * The result is a byte count; tcCryptoUtil.getEncryptedSize turns it into a Base64 text
     * length.
     */
    public int getEncryptedSize(int size, String keyAlias) throws tcCryptoException;
}
