// Stand-in for the directory utility library (oracle.ldap.util.jndi): opens directory contexts through
// JNDI's LDAP provider.
package oracle.ldap.util.jndi;

import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.DirContext;
import javax.naming.ldap.InitialLdapContext;

public class ConnectionUtil {

    private ConnectionUtil() {
    }

    public static DirContext getDefaultDirCtx(String host, String port, String bindDN, String bindPassword)
            throws NamingException {
        return open("ldap://" + host + ":" + port, false, bindDN, bindPassword);
    }

    public static DirContext getSSLDirCtx(String host, String port, String bindDN, String bindPassword)
            throws NamingException {
        return open("ldaps://" + host + ":" + port, true, bindDN, bindPassword);
    }

    private static DirContext open(String url, boolean ssl, String bindDN, String bindPassword)
            throws NamingException {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, "com.sun.jndi.ldap.LdapCtxFactory");
        env.put(Context.PROVIDER_URL, url);
        if (ssl) {
            env.put(Context.SECURITY_PROTOCOL, "ssl");
        }
        if (bindDN != null) {
            env.put(Context.SECURITY_AUTHENTICATION, "simple");
            env.put(Context.SECURITY_PRINCIPAL, bindDN);
            env.put(Context.SECURITY_CREDENTIALS, bindPassword == null ? "" : bindPassword);
        }
        return new InitialLdapContext(env, null);
    }
}
