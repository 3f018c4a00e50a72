/*
 * Builds and caches one process-wide CryptoConfig that describes the symmetric and PKI keystores,
 * and offers static helpers that open a keystore and read keys and certificates from it.
 * setKeystoreProviderName must run before the first getCryptoConfiguration call to have any
 * effect, because the config is built once and then reused. loadKeyStore gets the file from
 * getKeyStoreFile, which asks the platform layer for the keystore directory, then registers the
 * named JCA provider and loads the store with the given password. The lookup helpers wrap KeyStore
 * calls and turn each checked failure into a logged tcCryptoException with a numeric code.
 */
package com.selmedor.xl.crypto;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.util.logging.LoggerMessages;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.security.UnrecoverableKeyException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;

import oracle.iam.platform.config.KeyConfigParams;
import oracle.iam.platform.config.KeyStoreConfigParams;
import oracle.iam.platform.config.KeysConfigParams;
import oracle.iam.platform.config.PKIProviderConfigParams;
import oracle.iam.platform.config.SymmetricProviderConfigParams;
import oracle.iam.platform.utils.CryptoConfig;
import oracle.iam.platform.utils.config.standalone.StandAloneCryptoConfig;
import oracle.iam.platform.utils.config.standalone.StandAloneKeyConfigParams;
import oracle.iam.platform.utils.config.standalone.StandAloneKeyStoreConfigParams;
import oracle.iam.platform.utils.config.standalone.StandAloneKeysConfigParams;
import oracle.iam.platform.utils.config.standalone.StandAlonePKIKeyConfigParams;
import oracle.iam.platform.utils.config.standalone.StandAlonePKIKeyStoreConfigParams;
import oracle.iam.platform.utils.config.standalone.StandAlonePKIKeysConfigParams;
import oracle.iam.platform.utils.config.standalone.StandAlonePKIProviderConfigParams;
import oracle.iam.platform.utils.config.standalone.StandAloneSymmetricProviderConfigParams;
import oracle.iam.platform.utils.portability.OIMPlatform;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import oracle.jrf.UnknownPlatformException;

public class tcCryptoHelper {

	/**
	 * Same logging category as tcDefaultDBEncryptionImpl, so helper and provider errors appear
	 * together.
	 */
	private static Logger logger = Logger.getLogger("Xellerate.AccountManagement");

	/**
	 * Applied to the PKI signature provider and keystore only when getCryptoConfiguration first
	 * builds the config; null leaves the standalone default in place.
	 */
	private static String pKIKeystoreProviderName = null;

	/**
	 * Symmetric counterpart of pKIKeystoreProviderName, read only during the first successful
	 * build of the config.
	 */
	private static String symmetricKeyKeystoreProviderName = null;

	/**
	 * Compared case-sensitively with the APPSERVER_TYPE value in getKeyStoreFile.
	 */
	private static final String APP_SERVER_WAS = "was";

	private static final String APP_SERVER_WLS = "wls";

	/**
	 * Lazily built cache; it stays null if the build throws before it is assigned, so the next
	 * call repeats the whole build.
	 */
	private static CryptoConfig cryptoConfig = null;

	/**
	 * Forced onto both providers whenever isJVMVendorIBM is true, replacing any name given to
	 * setKeystoreProviderName.
	 */
	private static final String IBM_KEYSTORE_PROVIDER = "com.ibm.crypto.provider.IBMJCE";

	/**
	 * Returns the cached config, building it on first use; any Throwable during the build is
	 * logged and swallowed, so callers may receive null.
	 */
	public static CryptoConfig getCryptoConfiguration() {
		try {
			if (cryptoConfig == null) {

				SymmetricProviderConfigParams symmetricProvider = new StandAloneSymmetricProviderConfigParams();

				// For symmetric keys
				KeyStoreConfigParams keyStoreConfigParams = new StandAloneKeyStoreConfigParams();
				KeysConfigParams keysConfigParams = new StandAloneKeysConfigParams();
				KeyConfigParams keyConfigParams = new StandAloneKeyConfigParams();
				// The single key entry is nested in the keys container before the container is
				// attached to the provider below.
				keysConfigParams.setKeyConfigParams(keyConfigParams);

				// A caller-supplied name is applied first and the vendor check then overrides it;
				// for example a name "X" on a JVM whose vendor contains IBM ends up as
				// IBM_KEYSTORE_PROVIDER.
				if (symmetricKeyKeystoreProviderName != null) {
					symmetricProvider.setSignatureProvider(symmetricKeyKeystoreProviderName);
					keyStoreConfigParams.setProvider(symmetricKeyKeystoreProviderName);
				}
				if (isJVMVendorIBM()) {
					symmetricProvider.setSignatureProvider(IBM_KEYSTORE_PROVIDER);
					keyStoreConfigParams.setProvider(IBM_KEYSTORE_PROVIDER);
				}
				symmetricProvider.setKeysConfigParams(keysConfigParams);
				symmetricProvider.setKeyStoreConfigParams(keyStoreConfigParams);

				// For PKIkeys
				PKIProviderConfigParams pkiProvider = new StandAlonePKIProviderConfigParams();
				KeyStoreConfigParams pkiKeyStoreConfigParams = new StandAlonePKIKeyStoreConfigParams();
				KeysConfigParams pkiKeysConfigParams = new StandAlonePKIKeysConfigParams();
				KeyConfigParams pkiKeyConfigParams = new StandAlonePKIKeyConfigParams();
				pkiKeysConfigParams.setKeyConfigParams(pkiKeyConfigParams);

				if (pKIKeystoreProviderName != null) {
					pkiProvider.setSignatureProvider(pKIKeystoreProviderName);
					pkiKeyStoreConfigParams.setProvider(pKIKeystoreProviderName);
				}
				if (isJVMVendorIBM()) {
					pkiProvider.setSignatureProvider(IBM_KEYSTORE_PROVIDER);
					pkiKeyStoreConfigParams.setProvider(IBM_KEYSTORE_PROVIDER);
				}
				pkiProvider.setKeysConfigParams(pkiKeysConfigParams);
				pkiProvider.setKeyStoreConfigParams(pkiKeyStoreConfigParams);

				// Assigned only after both providers are fully assembled, so a failure earlier in
				// the block leaves the cache null.
				cryptoConfig = new StandAloneCryptoConfig();
				cryptoConfig.setPKIProviderConfigParams(pkiProvider);
				cryptoConfig.setSymmetricProviderConfig(symmetricProvider);
			}
		} catch (Throwable e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getCryptoConfiguration",
					e.getMessage()), e);

		}
		return cryptoConfig;
	}

	/**
	 * Has no effect once cryptoConfig is cached, because the names are read only inside the build
	 * block.
	 */
	public static void setKeystoreProviderName(String pkiKeystoreProvider, String symKeystoreProvider) {
		pKIKeystoreProviderName = pkiKeystoreProvider;
		symmetricKeyKeystoreProviderName = symKeystoreProvider;
	}

	/**
	 * This methods load and initialize the keyStore
	 * 
	 * @see oracle.iam.platform.config.KeyStoreConfigParams to know more about key
	 *      attributes
	 * @throws tcCryptoException
	 **/
	public static KeyStore loadKeyStore(KeyStoreConfigParams xlKeyStore, char[] pass_word) throws tcCryptoException {
		// Declared outside the try so the catch blocks can report the provider class or keystore
		// type that failed.
		String ksType = null;
		String providerClass = null;
		Provider m_securityProvider = null;
		try {
			providerClass = xlKeyStore.getProvider();
			ksType = xlKeyStore.getType();

			File keyStoreFile = getKeyStoreFile(xlKeyStore);

			// Checks run in the order file, password, provider, type, each throwing code 13 naming
			// the missing piece before any provider class is loaded.
			if (!keyStoreFile.exists()) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore",
						"Keystore file is missing"));
				throw new tcCryptoException(
						13,
						"KeyStore File : " + keyStoreFile + " missing.");
			}
			if (pass_word == null) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore",
						"Keystore Password value is null"));
				throw new tcCryptoException(13,
						"KeyStore password");
			}
			if (providerClass == null) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore",
						"Keystore provider value is null"));
				throw new tcCryptoException(13,
						"KeyStore provider");
			}
			if (ksType == null) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore",
						"Keystore Type value is null"));
				throw new tcCryptoException(13,
						"KeyStore type");
			}
			// The provider is created by reflection and needs an accessible no-arg constructor;
			// Security.addProvider appends it at the lowest priority and leaves the list unchanged
			// if a provider of that name is already installed.
			Class moProviderClass = Class.forName(providerClass);
			m_securityProvider = (Provider) moProviderClass.newInstance();
			Security.addProvider(m_securityProvider);
			// getInstance picks the type from the registered providers in preference order, not
			// necessarily the one just added.
			KeyStore ret_store = KeyStore.getInstance(ksType);
			if (keyStoreFile.exists()) {
				// try-with-resources closes the stream even when load fails on a wrong password or
				// unreadable data.
				try (FileInputStream keyStoreStream = new FileInputStream(keyStoreFile)) {
					ret_store.load(keyStoreStream, pass_word);
				}
			} else
				ret_store.load(null, pass_word);
			return ret_store;
		} catch (ClassNotFoundException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(1,
					providerClass, e);
		} catch (InstantiationException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(1,
					providerClass, e);
		} catch (IllegalAccessException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(1,
					providerClass, e);
		} catch (KeyStoreException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(2, ksType,
					e);
		} catch (NoSuchAlgorithmException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(11,
					(m_securityProvider == null ? providerClass : m_securityProvider.getName()), e);
		} catch (CertificateException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(9,
					"Invalid certificates found in keystore", e);
		} catch (FileNotFoundException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(4, e.getMessage(),
					e);
		} catch (IOException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/loadKeyStore", e
					.getMessage()), e);
			throw new tcCryptoException(4, e.getMessage(),
					e);
		}
	}

	/**
	 * Resolves the keystore file inside the platform's keystore directory.
	 * 
	 * @return the keystore file
	 */
	private static File getKeyStoreFile(KeyStoreConfigParams xlKeyStore) throws tcCryptoException {
		OIMPlatform oimPlatform = null;
		try {
			// On UnknownPlatformException the platform is chosen from APPSERVER_TYPE, first as an
			// environment variable and then as a system property.
			oimPlatform = OIMPlatformFactory.getInstance();
		} catch (UnknownPlatformException e) {
			try {
				logger.info("Not able to fetch OIMPlatform instance for the given Platform.");
				logger.info("Searching App Server Information in System Enviroment...");
				String appServer = System.getenv("APPSERVER_TYPE");
				logger.info("APPSERVER_TYPE = [" + appServer + "]");
				// An empty environment value counts as unset, so the system property is consulted.
				if (appServer == null || appServer.equals("")) {
					appServer = System.getProperty("APPSERVER_TYPE");
				}
				// Exact match: "was" selects OIMWebspherePlatform, "wls" or no value selects
				// OIMWebLogicPlatform, and anything else, for example "WLS", throws and becomes
				// code 20.
				if (appServer != null && appServer.equals(APP_SERVER_WAS)) {
					oimPlatform = (OIMPlatform) Class.forName(
							"oracle.iam.platform.utils.portability.OIMWebspherePlatform")
							.newInstance();
				} else if (appServer == null || appServer.equals(APP_SERVER_WLS)) {
					oimPlatform = (OIMPlatform) Class.forName(
							"oracle.iam.platform.utils.portability.OIMWebLogicPlatform")
							.newInstance();
				} else {
					throw new RuntimeException("No information availabe for APPSERVER_TYPE");
				}
			} catch (Exception ie) {
				logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getKeyStoreFile", ie
						.getMessage()), ie);
				throw new tcCryptoException(20,
						ie.getMessage(), ie);
			}
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getKeyStoreFile", e
					.getMessage()), e);
			throw new tcCryptoException(20, e
					.getMessage(), e);
		}
		String keyStoreDir = null;
		try {
			// Directory lookup failures use code 4, the code loadKeyStore uses for I/O errors.
			keyStoreDir = oimPlatform.getKeyStoreFileLocation();
		} catch (Exception e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getKeyStoreFile", e
					.getMessage()), e);
			throw new tcCryptoException(4, e.getMessage(), e);
		}
		String keyStoreFileName = xlKeyStore.getName();
		// The configured name is taken relative to the platform directory; with a null directory,
		// File treats the name as a path on its own.
		File keyStoreFile = new File(keyStoreDir, keyStoreFileName);
		return keyStoreFile;
	}

	/**
	 * This Method used to get key from keyStore with a specified alias
	 * and Password
	 * 
	 * @param ks
	 * @param alias
	 * @param password
	 * @return Key
	 * @throws tcCryptoException
	 */
	public static Key getKey(KeyStore ks, String alias, char[] password) throws tcCryptoException {
		try {
			// KeyStore.getKey returns null rather than throwing when the alias is absent or names
			// a non-key entry, so callers must check.
			return ks.getKey(alias, password);
		} catch (KeyStoreException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getKey", e
					.getMessage()), e);
			// Raised when the store was not loaded; code 2 carries the store type.
			throw new tcCryptoException(2, ks
					.getType(), e);
		} catch (NoSuchAlgorithmException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getKey", e
					.getMessage()), e);
			// Unsupported algorithm gives code 11 and a password that cannot recover the key gives
			// code 10, both naming the alias.
			throw new tcCryptoException(11, alias, e);
		} catch (UnrecoverableKeyException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getKey", e
					.getMessage()), e);
			throw new tcCryptoException(10, alias, e);
		}
	}

	/**
	 * This Method used to get certificate from keyStore with a specified alias
	 * 
	 * @param ks
	 * @param alias
	 * @return Certificate
	 * @throws tcCryptoException
	 */
	public static Certificate getCertificate(KeyStore ks, String alias) throws tcCryptoException {
		try {
			// Returns null when the alias has no certificate.
			return ks.getCertificate(alias);
		} catch (KeyStoreException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getCertificate", e
					.getMessage()), e);
			throw new tcCryptoException(2, ks
					.getType(), e);
		}
	}

	/**
	 * This Method used to get certificate Chain from keyStore for a specified
	 * alias
	 * 
	 * @param ks
	 * @param alias
	 * @return Certificate[]
	 * @throws tcCryptoException
	 */
	public static Certificate[] getCertificateChain(KeyStore ks, String alias) throws tcCryptoException {
		try {
			// Returns null when the alias is absent or is not a key entry.
			return ks.getCertificateChain(alias);
		} catch (KeyStoreException e) {
			logger.error(LoggerMessages.getMessage("ErrorMethodDebug", "tcCryptoHelper/getCertificateChain",
					e.getMessage()), e);
			throw new tcCryptoException(2, ks
					.getType(), e);
		}
	}

	public static boolean isJVMVendorIBM() {
		// Matches "IBM" case-insensitively anywhere in java.vm.vendor, so a vendor string of "ibm
		// corporation" returns true.
		String vendor = System.getProperty("java.vm.vendor");
		if (vendor.toUpperCase().contains("IBM"))
			return true;
		return false;

	}

}
