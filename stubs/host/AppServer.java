// Stand-in for the application server that hosts the server's web parts: an embedded Jetty
// servlet container with Jetty's own JNDI, serving WEB-INF/web.xml from the classpath, with the
// operational datasource of the application context bound under its JNDI name, and the remote
// side that answers the clients (host.RemoteInvokerServlet) under /remote. Its domain (system
// property domain.home, by default target/domain) holds the database encryption key. When ldap.url
// names this machine, the directory stand-in (host.DirectoryServer) is started first; so is the
// privileged account manager stand-in (host.PrivilegedAccessServer) when opam.port is set.
package host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.sql.Connection;
import java.sql.PreparedStatement;

import javax.crypto.KeyGenerator;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import com.selmedor.xl.crypto.tcCryptoHelper;

import oracle.iam.platform.config.PKIProviderConfigParams;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.security.jps.service.credstore.CredentialFactory;
import oracle.security.jps.service.credstore.CredentialStore;

import org.eclipse.jetty.jndi.NamingUtil;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.webapp.WebAppContext;

/**
 * Besides the database encryption key, the domain holds the key pair the server signs with and
 * the deployed application (applications/oim: the class root adf/ beside META-INF with the
 * application's policy files); at start the host sets the system administrator's password
 * (-Dxelsysadm.password, by default Welcome1) the way the server stores passwords.
 */
public class AppServer {

    /** The port the server listens on, on this machine; set with -Dserver.port. */
    public static final int PORT = Integer.getInteger("server.port", 14000);

    /** The system administrator's password, set at start; set with -Dxelsysadm.password. */
    public static final String ADMIN_PASSWORD = System.getProperty("xelsysadm.password", "Welcome1");

    public static void main(String[] args) throws Exception {
        start(PORT).join();
    }

    public static Server start(int port) throws Exception {
        // Names the weblogic platform, although the container that serves the web parts here is
        // Jetty.
        System.setProperty("server.platform", "weblogic");
        System.setProperty("server.port", String.valueOf(port));
        System.setProperty("domain.home", System.getProperty("domain.home", new File("target/domain").getAbsolutePath()));
        installDatabaseKey(new File(System.getProperty("domain.home"), "config/fmwconfig"));
        DirectoryServer.startIfLocal();
        PrivilegedAccessServer.startIfSet();
        System.setProperty("XL.HomeDir", System.getProperty("XL.HomeDir", System.getProperty("domain.home")));
        installConfiguration(new File(System.getProperty("XL.HomeDir"), "config/xlconfig.xml"));
        System.setProperty("java.naming.factory.initial", "org.eclipse.jetty.jndi.InitialContextFactory");
        NamingUtil.bind(new InitialContext(), "jdbc/operationsDB",
                        SpringBeanFactory.getBean("operationsDB", DataSource.class));
        installSigningKey(new File(System.getProperty("domain.home"), "config/fmwconfig"));
        // This runs at every start, so an administrator password changed through the server is
        // overwritten again with ADMIN_PASSWORD; a real server keeps the changed one.
        setAdministratorPassword(SpringBeanFactory.getBean("operationsDB", DataSource.class));

        URL webapp = AppServer.class.getClassLoader().getResource("webapp");
        WebAppContext context = new WebAppContext();
        context.setContextPath("/SchedulerService-web");
        context.setResourceBase(webapp.toExternalForm());
        context.setDescriptor(webapp.toExternalForm() + "/WEB-INF/web.xml");
        context.setParentLoaderPriority(false);
        context.setExtraClasspath(deployApplication(new File(System.getProperty("domain.home"), "applications/oim")));
        context.setThrowUnavailableOnStartupException(true);

        ServletContextHandler remote = new ServletContextHandler();
        remote.setContextPath(Remote.PATH);
        remote.addServlet(RemoteInvokerServlet.class, "/");

        Server server = new Server(port);
        server.setHandler(new ContextHandlerCollection(context, remote));
        server.start();
        return server;
    }

    /** The server's configuration file (XL.HomeDir/config/xlconfig.xml): the shipped one when missing. */
    private static void installConfiguration(File xlconfig) throws Exception {
        if (!xlconfig.exists()) {
            xlconfig.getParentFile().mkdirs();
            try (InputStream in = AppServer.class.getResourceAsStream("/config/xlconfig.xml")) {
                Files.copy(in, xlconfig.toPath());
            }
        }
    }

    /**
     * Deploys the application into the directory: an empty class root adf/ and, beside it,
     * META-INF/jazn-data.xml and META-INF/jazn-data-sysadmin.xml copied from the classpath.
     * Returns the class root.
     */
    private static String deployApplication(File application) throws Exception {
        for (String name : new String[] { "META-INF/jazn-data.xml", "META-INF/jazn-data-sysadmin.xml" }) {
            File file = new File(application, name);
            file.getParentFile().mkdirs();
            try (InputStream in = AppServer.class.getClassLoader().getResourceAsStream(name)) {
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        File classRoot = new File(application, "adf");
        classRoot.mkdirs();
        return classRoot.getAbsolutePath() + "/";
    }

    /**
     * The domain's database encryption key: the JCEKS key store .xldatabasekey with a fresh AES key
     * under DBSecretKey, made when missing. Its password, kept beside it, goes to the credential
     * store (map "oim") under the store's name and the key's alias.
     */
    private static void installDatabaseKey(File fmwconfig) throws Exception {
        File keyStoreFile = new File(fmwconfig, ".xldatabasekey");
        File passwordFile = new File(fmwconfig, ".xldatabasekey.password");
        if (!keyStoreFile.exists()) {
            char[] password = new BigInteger(130, new SecureRandom()).toString(32).toCharArray();
            KeyGenerator generator = KeyGenerator.getInstance("AES");
            generator.init(128);
            KeyStore keyStore = KeyStore.getInstance("JCEKS");
            keyStore.load(null, null);
            keyStore.setKeyEntry("DBSecretKey", generator.generateKey(), password, null);
            fmwconfig.mkdirs();
            Files.write(passwordFile.toPath(), new String(password).getBytes(StandardCharsets.UTF_8));
            try (OutputStream out = new FileOutputStream(keyStoreFile)) {
                keyStore.store(out, password);
            }
        }
        char[] password = new String(Files.readAllBytes(passwordFile.toPath()), StandardCharsets.UTF_8).toCharArray();
        CredentialStore store = CredentialStore.getStore();
        store.resetCredential("oim", ".xldatabasekey", CredentialFactory.newPasswordCredential(".xldatabasekey", password));
        store.resetCredential("oim", "DBSecretKey", CredentialFactory.newPasswordCredential("DBSecretKey", password));
    }

    /**
     * The key pair the server signs with: the key store and alias of the crypto configuration's
     * PKI provider (default-keystore.jks, xell), a fresh RSA key with a self-signed certificate,
     * made with the JDK's keytool when missing. Its password, kept beside it, goes to the credential store (map "oim")
     * under the store's name and the key's alias.
     */
    private static void installSigningKey(File fmwconfig) throws Exception {
        PKIProviderConfigParams pki = tcCryptoHelper.getCryptoConfiguration().getPKIProviderConfigParams();
        String storeName = pki.getKeyStoreConfigParams().getName();
        String alias = pki.getKeysConfigParams().getKeyConfigParams().getAlias();
        File keyStoreFile = new File(fmwconfig, storeName);
        File passwordFile = new File(fmwconfig, storeName + ".password");
        if (!keyStoreFile.exists()) {
            char[] password = new BigInteger(130, new SecureRandom()).toString(32).toCharArray();
            fmwconfig.mkdirs();
            Files.write(passwordFile.toPath(), new String(password).getBytes(StandardCharsets.UTF_8));
            Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                    "-genkeypair", "-alias", alias, "-keyalg", "RSA", "-keysize", "2048", "-sigalg", "SHA256withRSA",
                    "-dname", "CN=" + alias, "-validity", "3650", "-storetype", pki.getKeyStoreConfigParams().getType(),
                    "-keystore", keyStoreFile.getPath(), "-storepass", new String(password),
                    "-keypass", new String(password)).inheritIO().start();
            if (keytool.waitFor() != 0) {
                throw new IllegalStateException("keytool could not make " + keyStoreFile);
            }
        }
        char[] password = new String(Files.readAllBytes(passwordFile.toPath()), StandardCharsets.UTF_8).toCharArray();
        CredentialStore store = CredentialStore.getStore();
        store.resetCredential("oim", storeName, CredentialFactory.newPasswordCredential(storeName, password));
        store.resetCredential("oim", alias, CredentialFactory.newPasswordCredential(alias, password));
    }

    /** Stores ADMIN_PASSWORD as XELSYSADM's password, encrypted the way the server stores passwords. */
    private static void setAdministratorPassword(DataSource operationsDB) throws Exception {
        try (Connection conn = operationsDB.getConnection();
             PreparedStatement stmt = conn.prepareStatement("UPDATE USR SET USR_PASSWORD = ? WHERE USR_LOGIN = ?")) {
            stmt.setString(1, CryptoUtil.getEncryptedPassword(ADMIN_PASSWORD.toCharArray(), null));
            stmt.setString(2, "XELSYSADM");
            stmt.executeUpdate();
        }
    }
}
