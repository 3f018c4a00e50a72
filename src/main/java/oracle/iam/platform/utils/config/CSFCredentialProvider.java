/*
 * Reads and writes entries in the JPS credential store, each addressed by a map name and a key.
 * The three readers share one pattern: get the current JPS context, take its CredentialStore
 * service, fetch the entry through an OIMPrivilegedExceptionAction run under
 * AccessController.doPrivileged, then pick a value by the credential's type, returning null for
 * types they do not handle. Readers use the map held in the instance, which setMap changes, while
 * the writers take the map as an argument. Failures from the privileged action or the JPS context
 * are logged and rethrown unchanged.
 */
package oracle.iam.platform.utils.config;

import java.security.AccessControlException;
import java.security.AccessController;
import java.security.Key;
import java.security.PrivilegedActionException;
import java.security.PrivilegedExceptionAction;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.security.jps.JpsContext;
import oracle.security.jps.JpsContextFactory;
import oracle.security.jps.JpsException;
import oracle.security.jps.service.credstore.CredStoreException;
import oracle.security.jps.service.credstore.Credential;
import oracle.security.jps.service.credstore.CredentialFactory;
import oracle.security.jps.service.credstore.CredentialInvalidException;
import oracle.security.jps.service.credstore.CredentialStore;
import oracle.security.jps.service.credstore.GenericCredential;
import oracle.security.jps.service.credstore.PasswordCredential;

public class CSFCredentialProvider {
	/**
	 * Map used by getPassword, getGenericCredential and getUser until setMap replaces it.
	 */
	private String map = "oim";
	private static final Logger logger = Logger.getLogger(CSFCredentialProvider.class.getClass().getName());

	public char[] getPassword(String key) throws Exception {

		CredentialStore cs = null;
		PasswordCredential passwordCS = null;
		GenericCredential genericCS = null;
		JpsContext ctx = null;
		Credential cred = null;
		
		try {

			final String map = this.map;
			String CSFKey = key;

			ctx = JpsContextFactory.getContextFactory().getContext();
			cs = ctx.getServiceInstance(CredentialStore.class);

			PrivilegedExceptionAction<Credential> action = new OIMPrivilegedExceptionAction<Credential>(map, CSFKey, cs);

			// A null AccessControlContext adds no extra restriction, so the lookup runs with this
			// code's own permissions; a checked exception thrown inside arrives wrapped in
			// PrivilegedActionException.
			cred = AccessController.doPrivileged(action, null);

			if (cred instanceof PasswordCredential) {
				passwordCS = (PasswordCredential) cred;
				return passwordCS.getPassword();

			} else if (cred instanceof GenericCredential) {
				genericCS = (GenericCredential) cred;
				// For a generic credential the payload is treated as a Map, and the value of
				// whichever entry its iterator yields first is returned; that value must be a
				// String, and an empty map gives null.
				Map credMap = (Map) genericCS.getCredential();
				Iterator iterator = credMap.entrySet().iterator();

				if (iterator.hasNext()) {
					Map.Entry entry = (Map.Entry) iterator.next();
					String value = (String) entry.getValue();
					return value.toCharArray();
				}
				
				else {
					return null;
				}
			} else {
    			logger.finest(new StringBuilder().append("Unknown Credential type to find the password for the given map : ").append(map)
					.append("\t").append(" key : ").append(key).toString());
				return null;
			}
		} catch (PrivilegedActionException e) {
			logger.log(Level.SEVERE, "IAM-0077002", e);
			throw e;
		} catch (JpsException e) {
			logger.log(Level.SEVERE, "IAM-0077002", e);
			throw e;
		}
	}

	public Object getGenericCredential(String key) throws Exception {

		CredentialStore cs = null;
		GenericCredential genericCred = null;
		JpsContext ctx = null;
		Credential cred = null;

		try {

			final String map = this.map;
			String CSFKey = key;

			ctx = JpsContextFactory.getContextFactory().getContext();
			cs = ctx.getServiceInstance(CredentialStore.class);

			PrivilegedExceptionAction<Credential> action = new OIMPrivilegedExceptionAction<Credential>(map, CSFKey, cs);

			cred = AccessController.doPrivileged(action, null);

			if (cred instanceof GenericCredential) {
				genericCred = (GenericCredential) cred;
				// Only a java.security.Key payload is returned; a generic credential holding
				// anything else gives null, as does a password credential.
				if (genericCred.getCredential() instanceof Key) {
					return genericCred.getCredential();
				} else {
					logger.finest(new StringBuilder().append("Unknown Credential object returned from map : ").append(map)
							.append("\t").append(" for key : ").append(key).toString());
					return null;
				}
			}

			else {
				logger.finest(new StringBuilder().append("Unknown Credential type returned from map : ").append(map).append("\t")
						.append(" for key : ").append(key).toString());
				return null;
			}

		} catch (PrivilegedActionException e) {
			logger.log(Level.SEVERE, "IAM-0077003", e);
			throw e;
		} catch (JpsException e) {
			logger.log(Level.SEVERE, "IAM-0077003", e);
			throw e;
		}
	}

	public String getUser(String key) throws Exception {
		CredentialStore cs = null;
		PasswordCredential passwordCS = null;
		JpsContext ctx = null;
		Credential cred = null;

		try {

			final String map = this.map;
			String CSFKey = key;

			ctx = JpsContextFactory.getContextFactory().getContext();
			cs = ctx.getServiceInstance(CredentialStore.class);

			PrivilegedExceptionAction<Credential> action = new OIMPrivilegedExceptionAction<Credential>(map, CSFKey, cs);

			cred = AccessController.doPrivileged(action, null);

			if (cred instanceof PasswordCredential) {
				passwordCS = (PasswordCredential) cred;
				// Returns the name stored with the password credential, not the password.
				return passwordCS.getName();

			} else {
				logger.finest(new StringBuilder().append("Unknown Credential type to find the password for the given map : ").append(map)
						.append("\t").append(" key : ").append(key).toString());

				return null;
			}
		} catch (PrivilegedActionException e) {
			logger.log(Level.SEVERE, "IAM-0077004", e);
			throw e;
		} catch (JpsException e) {
			logger.log(Level.SEVERE, "IAM-0077004", e);
			throw e;
		}
	}

	/**
	 * Affects later reads on this instance only; setCSFPassword ignores this field.
	 */
	public void setMap(String map) {
		this.map = map;
	}

	public void setCSFPassword(String map, String key, char[] password) throws Exception {
		// Uses the key itself as the user name, so key "db" stores a credential whose user is
		// "db".
		setCSFPassword(map, key, key, password);
	}

	public void setCSFPassword(String map, String key, String user, char[] password) throws Exception {
		try {
			final String mapName = map;
			JpsContext ctx = JpsContextFactory.getContextFactory().getContext();
			final CredentialStore cs = ctx.getServiceInstance(CredentialStore.class);
			final char[] pwd = password;
			final String keyVal = key;
			final String userName = user;

			// Replaces rather than updates: an existing entry under the same map and key is
			// deleted before the new password credential is stored, and the new credential is
			// built before the delete, so if building it throws, the old entry is left untouched.
			Credential cred = AccessController.doPrivileged(new PrivilegedExceptionAction<Credential>() {
				public Credential run() throws CredStoreException {
					Credential c = null;
					try {
						Credential existingCred = cs.getCredential(mapName, keyVal);
						c = CredentialFactory.newPasswordCredential(userName, pwd);
						if (existingCred != null) {
							cs.deleteCredential(mapName, keyVal);
						}

						cs.setCredential(mapName, keyVal, c);
					} catch (CredentialInvalidException e) {
						// An invalid credential is printed and rethrown so the caller sees it.
						e.printStackTrace();
						throw e;
					} catch (AccessControlException e) {
						e.printStackTrace();
						throw e;
					}

					return c;
				}
			}, null);
		} catch (PrivilegedActionException e) {
			logger.log(Level.SEVERE, "IAM-0077005", e);
			throw e;
		} catch (JpsException e) {
			logger.log(Level.SEVERE, "IAM-0077005", e);
			throw e;
		}
	}
}
