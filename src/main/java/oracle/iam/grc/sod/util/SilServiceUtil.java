package oracle.iam.grc.sod.util;

import java.util.Hashtable;

import javax.naming.Context;

import oracle.iam.grc.sod.api.SILService;
import oracle.iam.grc.sod.exception.SILException;
import oracle.iam.platform.OIMClient;

/**
 * Logs in to the server named by the system properties "providerURL" and "naming.factory" and
 * returns its SIL service.
 */
public class SilServiceUtil {

    public static SILService getService(String userName, char[] password) throws SILException {
        try {
            Hashtable<String, String> env = new Hashtable<String, String>();
            // Hashtable rejects null values, so an unset "naming.factory" or "providerURL"
            // property fails here with NullPointerException, which is rewrapped as SILException.
            env.put(Context.INITIAL_CONTEXT_FACTORY, System.getProperty("naming.factory"));
            env.put(Context.PROVIDER_URL, System.getProperty("providerURL"));
            OIMClient client = new OIMClient(env);
            client.login(userName, password);
            return client.getService(SILService.class);
        } catch (Exception e) {
            throw new SILException(e);
        }
    }
}
