// Stand-in for the credential store (oracle.security.jps.service.credstore): the process's one
// in-memory store of credentials, by map name and key.
package oracle.security.jps.service.credstore;

import java.util.HashMap;
import java.util.Map;

public class CredentialStore {

    private static final CredentialStore STORE = new CredentialStore();

    private final Map<String, Map<String, Credential>> maps = new HashMap<String, Map<String, Credential>>();

    /** The store that the security context hands out. */
    public static CredentialStore getStore() {
        return STORE;
    }

    /** The credential under the key of the map, or null when there is none. */
    public synchronized Credential getCredential(String mapName, String key) throws CredStoreException {
        Map<String, Credential> map = maps.get(mapName);
        return map == null ? null : map.get(key);
    }

    /** Stores a credential; the key must not be in use in the map yet. */
    public synchronized void setCredential(String mapName, String key, Credential credential)
            throws CredStoreException {
        Map<String, Credential> map = maps.computeIfAbsent(mapName, m -> new HashMap<String, Credential>());
        if (map.containsKey(key)) {
            throw new CredStoreException("Credential already exists: " + mapName + "/" + key);
        }
        map.put(key, credential);
    }

    /** Stores a credential, replacing the one under the key if there is one. */
    public synchronized void resetCredential(String mapName, String key, Credential credential)
            throws CredStoreException {
        maps.computeIfAbsent(mapName, m -> new HashMap<String, Credential>()).put(key, credential);
    }

    public synchronized void deleteCredential(String mapName, String key) throws CredStoreException {
        Map<String, Credential> map = maps.get(mapName);
        if (map == null || map.remove(key) == null) {
            throw new CredStoreException("No credential: " + mapName + "/" + key);
        }
    }

    /** A live view of the named map. */
    public CredentialMap getCredentialMap(final String mapName) throws CredStoreException {
        return new CredentialMap() {
            public boolean containsKey(String key) throws CredStoreException {
                return CredentialStore.this.getCredential(mapName, key) != null;
            }

            public Credential getCredential(String key) throws CredStoreException {
                return CredentialStore.this.getCredential(mapName, key);
            }
        };
    }
}
