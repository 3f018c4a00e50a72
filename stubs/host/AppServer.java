// Stand-in for the application server that hosts the server's web parts: an embedded Jetty
// servlet container with Jetty's own JNDI, serving WEB-INF/web.xml from the classpath, with the
// operational datasource of the application context bound under its JNDI name, and the remote
// side that answers the clients (host.RemoteInvokerServlet) under /remote.
package host;

import java.net.URL;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import oracle.iam.platform.utils.SpringBeanFactory;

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
}
