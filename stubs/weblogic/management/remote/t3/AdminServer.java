// Stand-in for the application server's administration server as its management beans show it
// (weblogic.management.remote.t3): one per host:port in this process, holding the domain's
// security realm "myrealm" with its authentication providers. The beans answer what the
// configuration tools use: the edit service with its configuration manager (startEdit, save,
// activate, undo), the domain and its security configuration, the realm
// (create/lookup/destroyAuthenticationProvider, AuthenticationProviders) and each provider's
// attributes. A new realm holds the default authenticator and identity asserter. The
// administrator is the one the system properties weblogic.admin.user and weblogic.admin.password
// name (by default any user with a password).
package weblogic.management.remote.t3;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.JMException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.ReflectionException;

public class AdminServer {

    private static final Map<String, AdminServer> SERVERS = new HashMap<String, AdminServer>();

    static final String REALM = "Security:Name=myrealm";

    /** The provider implementation class each provider type runs. */
    private static final Map<String, String> IMPLEMENTATIONS = new HashMap<String, String>();
    static {
        String ldap = "weblogic.security.providers.authentication.LDAPAuthenticationProviderImpl";
        IMPLEMENTATIONS.put("weblogic.security.providers.authentication.DefaultAuthenticator",
                "weblogic.security.providers.authentication.DefaultAuthenticationProviderImpl");
        IMPLEMENTATIONS.put("weblogic.security.providers.identityassertion.DefaultIdentityAsserter",
                "weblogic.security.providers.identityassertion.DefaultIdentityAsserterProviderImpl");
        IMPLEMENTATIONS.put("oracle.security.wls.oam.providers.asserter.OAMIdentityAsserter",
                "oracle.security.wls.oam.providers.asserter.OAMIdentityAssertionProviderImpl");
        IMPLEMENTATIONS.put("oracle.iam.platform.auth.providers.wls.OIMSignatureAuthenticator",
                "oracle.iam.platform.auth.providers.wls.OIMSignatureAuthProvider");
        IMPLEMENTATIONS.put("oracle.iam.platform.auth.providers.wls.OIMAuthenticator",
                "oracle.iam.platform.auth.providers.wls.OIMAuthenticationProvider");
        for (String type : new String[] { "OracleInternetDirectoryAuthenticator", "OracleVirtualDirectoryAuthenticator",
                "ActiveDirectoryAuthenticator", "IPlanetAuthenticator", "NovellAuthenticator", "OpenLDAPAuthenticator" }) {
            IMPLEMENTATIONS.put("weblogic.security.providers.authentication." + type, ldap);
        }
    }

    /** The token types an identity asserter of the type accepts when it is created. */
    private static final Map<String, String[]> ACTIVE_TYPES = new HashMap<String, String[]>();
    static {
        ACTIVE_TYPES.put("weblogic.security.providers.identityassertion.DefaultIdentityAsserter",
                new String[] { "AuthenticatedUser" });
        ACTIVE_TYPES.put("oracle.security.wls.oam.providers.asserter.OAMIdentityAsserter", new String[] { "ObSSOCookie" });
    }

    private final MBeanServer mbeanServer = MBeanServerFactory.newMBeanServer();
    /** The realm's providers in their order, by name. */
    private Map<String, Map<String, Object>> providers = new LinkedHashMap<String, Map<String, Object>>();
    /** The providers as they were when the edit session started; null outside a session. */
    private Map<String, Map<String, Object>> beforeEdit;

    /** The administration server at host:port, started on first use. */
    public static synchronized AdminServer at(String host, int port) throws IOException {
        String key = host + ":" + port;
        AdminServer server = SERVERS.get(key);
        if (server == null) {
            server = new AdminServer();
            SERVERS.put(key, server);
        }
        return server;
    }

    private AdminServer() throws IOException {
        try {
            ObjectName configurationManager = new ObjectName(
                    "com.bea:Name=ConfigurationManager,Type=weblogic.management.mbeanservers.edit.ConfigurationManagerMBean");
            ObjectName domain = new ObjectName("com.bea:Name=domain,Type=Domain");
            ObjectName security = new ObjectName("com.bea:Name=domain,Type=SecurityConfiguration");
            register(new ObjectName("com.bea:Name=EditService,Type=weblogic.management.mbeanservers.edit.EditServiceMBean"),
                    attributes("ConfigurationManager", configurationManager, "DomainConfiguration", domain), null);
            register(configurationManager, new HashMap<String, Object>(), "configuration");
            register(domain, attributes("SecurityConfiguration", security), null);
            register(security, attributes("DefaultRealm", new ObjectName(REALM)), null);
            register(new ObjectName(REALM), new HashMap<String, Object>(), "realm");
            createProvider("DefaultAuthenticator", "weblogic.security.providers.authentication.DefaultAuthenticator");
            createProvider("DefaultIdentityAsserter", "weblogic.security.providers.identityassertion.DefaultIdentityAsserter");
        } catch (JMException e) {
            throw new IOException(e);
        }
    }

    void authenticate(String user, String password) throws IOException {
        String admin = System.getProperty("weblogic.admin.user");
        String adminPassword = System.getProperty("weblogic.admin.password");
        if (user == null || password == null || password.isEmpty() || (admin != null && !admin.equals(user))
                || (adminPassword != null && !adminPassword.equals(password))) {
            throw new SecurityException("User " + user + " is not the administrator");
        }
    }

    MBeanServer mbeanServer() {
        return mbeanServer;
    }

    /** The names of the realm's authentication providers, in order. */
    public synchronized List<String> providerNames() {
        return new ArrayList<String>(providers.keySet());
    }

    /** The attributes of one provider of the realm, or null when there is none of that name. */
    public synchronized Map<String, Object> provider(String name) {
        return providers.get(name);
    }

    private static Map<String, Object> attributes(Object... nameAndValue) {
        Map<String, Object> result = new HashMap<String, Object>();
        for (int i = 0; i < nameAndValue.length; i += 2) {
            result.put((String) nameAndValue[i], nameAndValue[i + 1]);
        }
        return result;
    }

    private void register(ObjectName name, Map<String, Object> attributes, String operations) throws JMException {
        mbeanServer.registerMBean(new Bean(name, attributes, operations), name);
    }

    private ObjectName createProvider(String name, String type) throws JMException {
        if (providers.containsKey(name)) {
            throw new javax.management.InstanceAlreadyExistsException(REALM + name);
        }
        String implementation = IMPLEMENTATIONS.containsKey(type) ? IMPLEMENTATIONS.get(type) : type;
        Map<String, Object> attributes = attributes("Name", name, "ProviderClassName", implementation,
                "Realm", new ObjectName(REALM), "ControlFlag", "OPTIONAL");
        if (ACTIVE_TYPES.containsKey(type)) {
            attributes.put("ActiveTypes", ACTIVE_TYPES.get(type).clone());
        }
        ObjectName objectName = new ObjectName(REALM + name);
        register(objectName, attributes, null);
        providers.put(name, attributes);
        return objectName;
    }

    private synchronized Object invokeRealm(String operation, Object[] params) throws JMException {
        if ("createAuthenticationProvider".equals(operation)) {
            return createProvider((String) params[0], (String) params[1]);
        }
        if ("lookupAuthenticationProvider".equals(operation)) {
            return providers.containsKey(params[0]) ? new ObjectName(REALM + params[0]) : null;
        }
        if ("destroyAuthenticationProvider".equals(operation)) {
            ObjectName provider = (ObjectName) params[0];
            mbeanServer.unregisterMBean(provider);
            providers.values().removeIf(p -> provider.toString().equals(REALM + p.get("Name")));
            return null;
        }
        throw new ReflectionException(new NoSuchMethodException(operation), operation);
    }

    private synchronized Object invokeConfiguration(String operation) throws JMException {
        // The wait and timeout arguments of startEdit are ignored here, since only the operation
        // name is passed in. No lock owner is kept either, so any connection joins the open
        // session. In the server, the edit lock belongs to one user, and another user's startEdit
        // waits and then fails.
        if ("startEdit".equals(operation)) {
            if (beforeEdit != null) {
                return null;
            }
            beforeEdit = copy(providers);
            return new ObjectName("com.bea:Name=domain,Type=Domain");
        }
        // Save does nothing in this stub. In the server, edits wait in pending configuration files
        // until activate. Here every change reaches the realm and its beans as it is made.
        if ("save".equals(operation)) {
            return null;
        }
        // Activate here only ends the session. It returns a fixed task name, and no task bean is
        // registered under it. The server would apply pending changes and return a task that can
        // be watched.
        if ("activate".equals(operation)) {
            beforeEdit = null;
            return new ObjectName("com.bea:Name=ActivationTask,Type=ActivationTaskMBean");
        }
        if ("undo".equals(operation)) {
            if (beforeEdit != null) {
                for (String name : providers.keySet()) {
                    mbeanServer.unregisterMBean(new ObjectName(REALM + name));
                }
                providers = beforeEdit;
                beforeEdit = null;
                for (Map.Entry<String, Map<String, Object>> p : providers.entrySet()) {
                    register(new ObjectName(REALM + p.getKey()), p.getValue(), null);
                }
            }
            return null;
        }
        throw new ReflectionException(new NoSuchMethodException(operation), operation);
    }

    private static Map<String, Map<String, Object>> copy(Map<String, Map<String, Object>> providers) {
        Map<String, Map<String, Object>> copy = new LinkedHashMap<String, Map<String, Object>>();
        for (Map.Entry<String, Map<String, Object>> p : providers.entrySet()) {
            copy.put(p.getKey(), new HashMap<String, Object>(p.getValue()));
        }
        return copy;
    }

    /** One management bean: its attributes, and the realm's or configuration manager's operations. */
    private class Bean implements DynamicMBean {

        private final ObjectName name;
        private final Map<String, Object> attributes;
        private final String operations;

        Bean(ObjectName name, Map<String, Object> attributes, String operations) {
            this.name = name;
            this.attributes = attributes;
            this.operations = operations;
        }

        public Object getAttribute(String attribute) throws AttributeNotFoundException {
            synchronized (AdminServer.this) {
                if ("realm".equals(operations) && "AuthenticationProviders".equals(attribute)) {
                    List<ObjectName> names = new ArrayList<ObjectName>();
                    for (String provider : providers.keySet()) {
                        names.add(objectName(REALM + provider));
                    }
                    return names.toArray(new ObjectName[0]);
                }
                if (!attributes.containsKey(attribute)) {
                    throw new AttributeNotFoundException(attribute + " of " + name);
                }
                return attributes.get(attribute);
            }
        }

        public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
            synchronized (AdminServer.this) {
                if ("realm".equals(operations) && "AuthenticationProviders".equals(attribute.getName())) {
                    Map<String, Map<String, Object>> ordered = new LinkedHashMap<String, Map<String, Object>>();
                    for (ObjectName provider : (ObjectName[]) attribute.getValue()) {
                        String providerName = provider.toString().substring(REALM.length());
                        if (!providers.containsKey(providerName)) {
                            throw new AttributeNotFoundException("No provider " + provider + " in " + name);
                        }
                        ordered.put(providerName, providers.get(providerName));
                    }
                    if (ordered.size() != providers.size()) {
                        throw new AttributeNotFoundException("The order must name each provider of " + name + " once");
                    }
                    providers = ordered;
                    return;
                }
                attributes.put(attribute.getName(), attribute.getValue());
            }
        }

        public AttributeList getAttributes(String[] names) {
            AttributeList list = new AttributeList();
            for (String attribute : names) {
                try {
                    list.add(new Attribute(attribute, getAttribute(attribute)));
                } catch (AttributeNotFoundException e) {
                    // left out, as the interface has it
                }
            }
            return list;
        }

        public AttributeList setAttributes(AttributeList list) {
            AttributeList set = new AttributeList();
            for (Attribute attribute : list.asList()) {
                try {
                    setAttribute(attribute);
                    set.add(attribute);
                } catch (AttributeNotFoundException e) {
                    // left out, as the interface has it
                }
            }
            return set;
        }

        public Object invoke(String operation, Object[] params, String[] signature) throws javax.management.MBeanException,
                ReflectionException {
            try {
                if ("realm".equals(operations)) {
                    return invokeRealm(operation, params);
                }
                if ("configuration".equals(operations)) {
                    return invokeConfiguration(operation);
                }
            } catch (ReflectionException e) {
                throw e;
            } catch (JMException e) {
                throw new javax.management.MBeanException(e);
            }
            throw new ReflectionException(new NoSuchMethodException(operation), operation + " of " + name);
        }

        /**
         * This stub gives an empty MBeanInfo, with no attributes, operations or constructors
         * listed. The server's beans describe each of their attributes and operations, so tools
         * that read the info to find members see nothing here.
         */
        public MBeanInfo getMBeanInfo() {
            return new MBeanInfo(getClass().getName(), name.toString(), null, null, null, null);
        }
    }

    private static ObjectName objectName(String name) {
        try {
            return new ObjectName(name);
        } catch (JMException e) {
            throw new IllegalArgumentException(name, e);
        }
    }
}
