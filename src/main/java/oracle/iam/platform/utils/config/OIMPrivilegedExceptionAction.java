/*
 * Privileged action that, when run, reads one credential, named by map and key, from the given
 * credential store. Any exception from the store propagates out of run.
 */
package oracle.iam.platform.utils.config;

import java.security.PrivilegedExceptionAction;

import oracle.security.jps.service.credstore.CredentialStore;

/**
 * Reads the credential of the given map and key from the credential store.
 */
public class OIMPrivilegedExceptionAction<T> implements PrivilegedExceptionAction<T> {

    private final String map;

    private final String key;

    private final CredentialStore credentialStore;

    public OIMPrivilegedExceptionAction(String map, String key, CredentialStore credentialStore) {
        this.map = map;
        this.key = key;
        this.credentialStore = credentialStore;
    }

    /**
     * The cast is unchecked: T is erased, so a wrong type fails only where the caller uses the
     * result.
     */
    @SuppressWarnings("unchecked")
    public T run() throws Exception {
        return (T) credentialStore.getCredential(map, key);
    }
}
