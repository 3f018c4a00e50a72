/*
 * Symmetric encryption provider that encrypts and decrypts byte arrays with a secret key held in
 * the keystore described by tcCryptoHelper's shared config. The first getCipher call loads the
 * keystore and caches its key under "DBSecretKey"; later calls reuse it and build one Cipher per
 * alias, transformation and direction, kept in separate encrypt and decrypt tables. encrypt,
 * decrypt and getEncryptedSize obtain their Cipher from getCipher and lock on it while using it,
 * since a Cipher holds state between init and doFinal. A decrypt failure discards the whole
 * decrypt cache so later calls build fresh instances.
 */
package com.selmedor.xl.crypto;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Provider;
import java.util.Hashtable;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;

import oracle.iam.platform.config.KeyStoreConfigParams;
import oracle.iam.platform.config.SymmetricProviderConfigParams;
import oracle.iam.platform.utils.CryptoConfig;

public class tcDefaultDBEncryptionImpl implements tcCryptoSymmetricProvider {

	private static Logger logger = Logger.getLogger("Xellerate.AccountManagement");

	/**
	 * Null until initKeyStore succeeds; getCipher treats null as the signal to load.
	 */
	private KeyStore keyStore;

	private Provider keyStoreProvider;

	/**
	 * Name of the provider that supplied the loaded keystore; every Cipher is requested from this
	 * provider.
	 */
	private String keyStoreProviderName;

	/**
	 * Only "DBSecretKey" is ever stored, so keys for other aliases are read from the keystore on
	 * every getCipher call.
	 */
	private Hashtable m_keys = new Hashtable();

	/**
	 * Encrypt-mode ciphers keyed by alias, "|" and transformation, for example
	 * "DBSecretKey|AES/CBC/PKCS5Padding".
	 */
	private Hashtable eciphers = new Hashtable();

	/**
	 * Decrypt-mode counterpart; decrypt replaces the whole table after a failure.
	 */
	private Hashtable dciphers = new Hashtable();

	private void initKeyStore() throws tcCryptoException {
		try {
			CryptoConfig cryptoConfig = tcCryptoHelper.getCryptoConfiguration();

			SymmetricProviderConfigParams provider = cryptoConfig
					.getSymmetricProviderConfig();
			KeyStoreConfigParams xlKeyStore = provider.getKeyStoreConfigParams();
			String alias = provider.getKeysConfigParams().getKeyConfigParams()
					.getAlias();
			// The store password is looked up under ".xldatabasekey" and the key password under
			// the configured alias.
			keyStore = tcCryptoHelper.loadKeyStore(xlKeyStore, cryptoConfig
					.getPassword(".xldatabasekey"));
			keyStoreProviderName = keyStore.getProvider().getName();
			char[] keyPassword = cryptoConfig.getPassword(alias);
			Key m_dbKey = tcCryptoHelper.getKey(keyStore, alias, keyPassword);
			// Stored under the fixed name regardless of the configured alias; Hashtable rejects a
			// null key value, so a missing key surfaces here as code 5.
			m_keys.put("DBSecretKey", m_dbKey);
		} catch (tcCryptoException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/initKeyStore",
					e.getMessage()), e);
			throw e;
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/initKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(5, e.getMessage(),
					e);
		}
	}

	public Cipher getCipher(String keyAlias, boolean encryptMode)
			throws tcCryptoException {
		Key m_dbKey = null;
		CryptoConfig cryptoConfig = tcCryptoHelper.getCryptoConfiguration();
		SymmetricProviderConfigParams provider = cryptoConfig
				.getSymmetricProviderConfig();
		// Holding the instance lock makes only one thread load the keystore; cipher creation below
		// runs outside it.
		synchronized (this) {
			if (keyStore == null)
				initKeyStore();
			m_dbKey = (Key) m_keys.get(keyAlias);
			if (m_dbKey == null) {
				char[] password = null;
				try {
					// Case-insensitive, so a spelling like "dbsecretkey", which misses the
					// case-sensitive cache, still uses the "DataBaseKey" password.
					if (keyAlias.equalsIgnoreCase("DBSecretKey"))
						password = cryptoConfig.getPassword("DataBaseKey");
					else
						password = cryptoConfig.getPassword(keyAlias);
				} catch (Exception e1) {
					logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/getCipher",
							e1.getMessage()), e1);
				}
				m_dbKey = tcCryptoHelper.getKey(keyStore, keyAlias, password);
			}
		}

		try {
			String transformation = m_dbKey.getAlgorithm();
			String blockmode = provider.getKeysConfigParams().getKeyConfigParams()
					.getBlockMode();
			String padding = provider.getKeysConfigParams().getKeyConfigParams()
					.getPadding();
			// Builds algorithm/mode/padding, for example key algorithm "AES", mode "CBC" and
			// padding "PKCS5Padding" give "AES/CBC/PKCS5Padding".
			transformation = transformation + "/" + blockmode + "/" + padding;
			Hashtable cipherStore = encryptMode ? eciphers : dciphers;
			Cipher cipher = (Cipher) cipherStore.get(keyAlias + "|" + transformation);
			if (cipher == null) {
				byte ivBytes[] = null;
				// Blowfish has a 64-bit block, so it gets an 8-byte IV; other algorithms get 16
				// bytes.
				if (transformation.toLowerCase().startsWith("blowfish")) {
					ivBytes = new byte[8];
					ivBytes[0] = (byte) 0xA;
					ivBytes[1] = (byte) 0x1;
					ivBytes[2] = (byte) 0x2;
					ivBytes[3] = (byte) 0x3;
					ivBytes[4] = (byte) 0x4;
					ivBytes[5] = (byte) 0xB;
					ivBytes[6] = (byte) 0xC;
					ivBytes[7] = (byte) 0xD;
				} else {
					ivBytes = new byte[16];
					ivBytes[0] = (byte) 0xA;
					ivBytes[1] = (byte) 0x1;
					ivBytes[2] = (byte) 0x2;
					ivBytes[3] = (byte) 0x3;
					ivBytes[4] = (byte) 0x4;
					ivBytes[5] = (byte) 0xB;
					ivBytes[6] = (byte) 0xC;
					ivBytes[7] = (byte) 0xD;
					ivBytes[8] = (byte) 0x1A;
					ivBytes[9] = (byte) 0x11;
					ivBytes[10] = (byte) 0x12;
					ivBytes[11] = (byte) 0x13;
					ivBytes[12] = (byte) 0x14;
					ivBytes[13] = (byte) 0x1B;
					ivBytes[14] = (byte) 0x1C;
					ivBytes[15] = (byte) 0x1D;
				}

				IvParameterSpec iv = new IvParameterSpec(ivBytes);
				// Requested from the keystore's provider, so a provider lacking the transformation
				// throws NoSuchAlgorithmException or NoSuchProviderException.
				cipher = Cipher.getInstance(transformation, keyStoreProviderName);
				// ECB takes no IV, so only the key is passed; other modes receive iv.
				if (blockmode.equals("ECB"))
					cipher.init(encryptMode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
							m_dbKey);
				else
					cipher.init(encryptMode ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
							m_dbKey, iv);
				// Cached only after init succeeds, so a failed build is retried on the next call.
				cipherStore.put(keyAlias + "|" + transformation, cipher);
			}
			return cipher;
		} catch (NoSuchAlgorithmException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/getCipher", e
					.getMessage()), e);
			throw new tcCryptoException(11, "Algorithm "
					+ m_dbKey.getAlgorithm() + " is not supported by provider", e);
		} catch (NoSuchPaddingException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/getCipher", e
					.getMessage()), e);
			throw new tcCryptoException(11,
					"padding is not supported by provider", e);
		} catch (InvalidKeyException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/getCipher", e
					.getMessage()), e);
			// An unusable key gives code 7; the other creation failures give code 11.
			throw new tcCryptoException(7,
					m_dbKey.toString(), e);
		} catch (NoSuchProviderException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/getCipher", e
					.getMessage()), e);
			throw new tcCryptoException(11, e.getMessage(),
					e);
		} catch (InvalidAlgorithmParameterException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/getCipher", e
					.getMessage()), e);
			throw new tcCryptoException(11, e.getMessage(),
					e);
		}
	}

	/**
	 * This method uses any registered keys in the Keystore file if present to
	 * encrypt data
	 * 
	 * @param data
	 *            The data to encrypt
	 * @param keyAlias
	 *            Alias for the key when present in a Keystore
	 * @return a byte array containing the encrypted data
	 */
	@Override
	public byte[] encrypt(byte[] data, String keyAlias) throws tcCryptoException {
		try {
			Cipher cipher = getCipher(keyAlias, true);
			// The lock stops threads interleaving on one shared Cipher; doFinal resets it to its
			// init state for reuse.
			synchronized (cipher) {
				return cipher.doFinal(data);
			}
		} catch (IllegalStateException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/encrypt", e
					.getMessage()), e);
			throw new tcCryptoException(5,
					"padding is not supported by provider", e);
		} catch (IllegalBlockSizeException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/encrypt", e
					.getMessage()), e);
			throw new tcCryptoException(5,
					"padding is not supported by provider", e);
		} catch (BadPaddingException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/encrypt", e
					.getMessage()), e);
			throw new tcCryptoException(5,
					"padding is not supported by provider", e);
		}
	}

	/**
	 * This method uses any registered keys in the Keystore file if present to
	 * decrypt data
	 * 
	 * @param data
	 *            The data to decrypt
	 * @param keyAlias
	 *            Alias for the key when present in a Keystore
	 * @return a byte array containing the decrypted data
	 */
	@Override
	public byte[] decrypt(byte[] data, String keyAlias) throws tcCryptoException {
		// Set by each catch so the finally block knows to drop the decrypt cache.
		boolean decryptfailed = false;
		try {
			Cipher cipher = getCipher(keyAlias, false);
			synchronized (cipher) {
				return cipher.doFinal(data);
			}
		} catch (IllegalStateException e) {
			decryptfailed = true;
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/decrypt", e
					.getMessage()), e);
			throw new tcCryptoException(5,
					"decrypt failed");
		} catch (IllegalBlockSizeException e) {
			decryptfailed = true;
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/decrypt", e
					.getMessage()), e);
			throw new tcCryptoException(5,
					"decrypt failed");
		} catch (BadPaddingException e) {
			decryptfailed = true;
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/decrypt", e
					.getMessage()), e);
			throw new tcCryptoException(5,
					"decrypt failed");
		} finally {
			if (decryptfailed)
				dciphers = new Hashtable();
		}
	}

	/**
	 * @param size
	 *            The length of the data to encrypt
	 * @param keyAlias
	 *            Alias for the key when present in a Keystore
	 * @return The size of to encrypted buffer
	 */
	@Override
	public int getEncryptedSize(int size, String keyAlias) throws tcCryptoException {
		try {
			Cipher cipher = getCipher(keyAlias, true);
			synchronized (cipher) {
				// Returns an upper bound that includes padding; with a 16-byte block and PKCS5
				// padding, 20 input bytes give 32.
				return cipher.getOutputSize(size);
			}
		} catch (IllegalStateException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcDefaultDBEncryptionImpl/getEncryptedSize", e
					.getMessage()), e);
			throw new tcCryptoException(5,
					"padding is not supported by provider", e);
		}
	}
}
