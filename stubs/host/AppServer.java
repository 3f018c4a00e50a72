// Stand-in for the application server that hosts the server's web parts: an embedded Jetty
// servlet container with Jetty's own JNDI, serving WEB-INF/web.xml from the classpath, with the
// operational datasource of the application context bound under its JNDI name, and the remote
// side that answers the clients (host.RemoteInvokerServlet) under /remote. Its domain (system
// property domain.home, by default target/domain) holds the database encryption key.
package host;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;

import javax.crypto.KeyGenerator;
import javax.naming.InitialContext;
import javax.sql.DataSource;

import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.security.jps.service.credstore.CredentialFactory;
import oracle.security.jps.service.credstore.CredentialStore;

import org.eclipse.jetty.jndi.NamingUtil;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.webapp.WebAppContext;

public class AppServer {

    /** The port the server listens on, on this machine; set with -Dserver.port. */
    public static final int PORT = Integer.getInteger("server.port", 14000);

    public static void main(String[] args) throws Exception {
        start(PORT).join();
    }

    public static Server start(int port) throws Exception {
        System.setProperty("server.platform", "weblogic");
        System.setProperty("server.port", String.valueOf(port));
        System.setProperty("domain.home", System.getProperty("domain.home", new File("target/domain").getAbsolutePath()));
        installDatabaseKey(new File(System.getProperty("domain.home"), "config/fmwconfig"));
        System.setProperty("XL.HomeDir", System.getProperty("XL.HomeDir", System.getProperty("domain.home")));
        installConfiguration(new File(System.getProperty("XL.HomeDir"), "config/xlconfig.xml"));
        System.setProperty("java.naming.factory.initial", "org.eclipse.jetty.jndi.InitialContextFactory");
        NamingUtil.bind(new InitialContext(), "jdbc/operationsDB",
                        SpringBeanFactory.getBean("operationsDB", DataSource.class));

        URL webapp = AppServer.class.getClassLoader().getResource("webapp");
        WebAppContext context = new WebAppContext();
        context.setContextPath("/SchedulerService-web");
        context.setResourceBase(webapp.toExternalForm());
        context.setDescriptor(webapp.toExternalForm() + "/WEB-INF/web.xml");
        context.setParentLoaderPriority(true);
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
}
