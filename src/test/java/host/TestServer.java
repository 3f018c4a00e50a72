/*
 * Starts the embedded server lazily on first use and keeps its port in a static field, so every
 * test in the JVM shares one server. The other helpers derive a t3 provider URL or make plain HTTP
 * requests from that port.
 */
package host;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;

/** Starts the server once for the tests of a run, on a free port of this machine. */
public final class TestServer {

    /**
     * Zero until the first port() call; the method is synchronized so concurrent callers start
     * only one server.
     */
    private static int port;

    private TestServer() {
    }

    public static synchronized int port() throws Exception {
        if (port == 0) {
            // The JAAS configuration property is set before the server starts, pointing at the
            // file under the working directory.
            System.setProperty("java.security.auth.login.config", new File("src/main/resources/jaas.conf").getAbsolutePath());
            // Port 0 lets the system pick a free port, which is then read back from the first
            // connector.
            Server server = AppServer.start(0);
            port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
        }
        return port;
    }

    public static String providerUrl() throws Exception {
        return "t3://localhost:" + port();
    }

    /** GETs the path and returns the response code and body. */
    public static String get(String path) throws Exception {
        HttpURLConnection http = (HttpURLConnection) new URL("http://localhost:" + port() + path).openConnection();
        // Redirects are not followed, so a 3xx code is returned as is. Codes of 400 and up read
        // the error stream, and when that is null the body is empty.
        http.setInstanceFollowRedirects(false);
        try (InputStream in = http.getResponseCode() < 400 ? http.getInputStream() : http.getErrorStream()) {
            return http.getResponseCode() + " " + (in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (IOException e) {
            return http.getResponseCode() + " " + e;
        }
    }
}
