// Stand-in for the outside privileged account manager server (OPAM) whose REST interface the OPAM
// catalog synchronization (oracle.iam.opamintg.scheduletasks.OPAMCatalogSynchronizationTask) reads:
// an HTTPS server on this machine, started in the server's process (its certificate, for localhost,
// is made with the JDK's keytool at start, and the process trusts it), that lets one user in with
// basic authentication. GET /opam/group/oim/privileged lists the privileged groups of the identity
// store, {"groups": [{"group": {"name", "dn", "url"}}]}, and GET of a group's url gives the group
// with the accounts it is granted, {"group": {"accounts": [{"accountName", "targetName",
// "targetType", "targetDomain"}]}}. grant(...) gives a group an account, making the group
// privileged. The host (host.AppServer) starts it at its own start when -Dopam.port is set, see
// startIfSet.
package host;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import com.sun.net.httpserver.BasicAuthenticator;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.codehaus.jettison.json.JSONArray;
import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public final class PrivilegedAccessServer {

    private static final String GROUPS = "/opam/group/oim/privileged";

    private final HttpsServer server;

    /** The accounts granted to each privileged group, by the group's DN. */
    private final Map<String, List<JSONObject>> grants = new LinkedHashMap<String, List<JSONObject>>();

    private PrivilegedAccessServer(HttpsServer server) {
        this.server = server;
    }

    /** The server started by startIfSet, or null. */
    private static PrivilegedAccessServer started;

    /**
     * Starts the server in this process when -Dopam.port is set (0: a free port; the property is
     * then set to the port taken), letting in -Dopam.user (default opamadmin) with -Dopam.password,
     * and grants the accounts of the file -Dopam.grants, one a line:
     * "group DN;account;target;type;domain". The host calls it at its start.
     */
    public static synchronized PrivilegedAccessServer startIfSet() throws Exception {
        String port = System.getProperty("opam.port");
        if (started != null || port == null) {
            return started;
        }
        String password = System.getProperty("opam.password");
        if (password == null) {
            throw new IllegalStateException("-Dopam.port is set without -Dopam.password");
        }
        PrivilegedAccessServer opam = start(Integer.parseInt(port.trim()), System.getProperty("opam.user", "opamadmin"), password);
        String grants = System.getProperty("opam.grants");
        if (grants != null) {
            for (String line : Files.readAllLines(new File(grants).toPath(), StandardCharsets.UTF_8)) {
                String[] fields = line.split(";");
                if (fields.length == 5) {
                    opam.grant(fields[0].trim(), fields[1].trim(), fields[2].trim(), fields[3].trim(), fields[4].trim());
                }
            }
        }
        System.setProperty("opam.port", String.valueOf(opam.port()));
        started = opam;
        return opam;
    }

    /** Starts the server on the port of localhost (0: a free one), letting the user in with the password. */
    private static PrivilegedAccessServer start(int port, final String user, final String password) throws Exception {
        char[] storePassword = new java.math.BigInteger(130, new SecureRandom()).toString(32).toCharArray();
        KeyStore keys = certificate(storePassword);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, storePassword);
        SSLContext serverContext = SSLContext.getInstance("TLS");
        serverContext.init(keyManagers.getKeyManagers(), null, null);
        trust(keys.getCertificate("opam"));

        HttpsServer https = HttpsServer.create(new InetSocketAddress("localhost", port), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(serverContext));
        final PrivilegedAccessServer opam = new PrivilegedAccessServer(https);
        https.createContext(GROUPS, exchange -> opam.answer(exchange)).setAuthenticator(new BasicAuthenticator("opam") {
            public boolean checkCredentials(String name, String secret) {
                return user.equals(name) && password.equals(secret);
            }
        });
        https.start();
        return opam;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Grants the account of the target to the group. */
    public synchronized void grant(String groupDn, String accountName, String targetName, String targetType,
            String targetDomain) throws JSONException {
        JSONObject account = new JSONObject();
        account.put("accountName", accountName);
        account.put("targetName", targetName);
        account.put("targetType", targetType);
        account.put("targetDomain", targetDomain);
        grants.computeIfAbsent(groupDn, dn -> new ArrayList<JSONObject>()).add(account);
    }

    private synchronized void answer(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            JSONObject body;
            if (path.equals(GROUPS) || path.equals(GROUPS + "/")) {
                JSONArray groups = new JSONArray();
                for (String dn : grants.keySet()) {
                    JSONObject group = new JSONObject();
                    group.put("name", dn.substring(dn.indexOf('=') + 1, dn.contains(",") ? dn.indexOf(',') : dn.length()));
                    group.put("dn", dn);
                    group.put("url", "https://localhost:" + port() + GROUPS + "/" + URLEncoder.encode(dn, "UTF-8"));
                    groups.put(new JSONObject().put("group", group));
                }
                body = new JSONObject().put("tenant", "OIM").put("groups", groups);
            } else {
                String dn = URLDecoder.decode(path.substring(GROUPS.length() + 1), "UTF-8");
                if (!grants.containsKey(dn)) {
                    exchange.sendResponseHeaders(404, -1);
                    return;
                }
                body = new JSONObject().put("group", new JSONObject().put("dn", dn).put("accounts", new JSONArray(grants.get(dn))));
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } catch (JSONException e) {
            throw new IOException(e);
        } finally {
            exchange.close();
        }
    }

    /** A key pair with a certificate for localhost, made by the JDK's keytool. */
    private static KeyStore certificate(char[] password) throws Exception {
        File dir = Files.createTempDirectory("opam").toFile();
        File file = new File(dir, "opam.p12");
        Process keytool = new ProcessBuilder(new File(System.getProperty("java.home"), "bin/keytool").getPath(),
                "-genkeypair", "-alias", "opam", "-keyalg", "RSA", "-keysize", "2048", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "30", "-storetype", "PKCS12",
                "-keystore", file.getPath(), "-storepass", new String(password), "-keypass", new String(password))
                .redirectErrorStream(true).start();
        keytool.getInputStream().transferTo(OutputStream.nullOutputStream());
        if (keytool.waitFor() != 0) {
            throw new IllegalStateException("keytool could not make " + file);
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(file)) {
            keys.load(in, password);
        }
        file.delete();
        dir.delete();
        return keys;
    }

    /** Makes this process trust the certificate, besides the certificates it trusts already. */
    private static void trust(Certificate certificate) throws Exception {
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        try (InputStream in = new FileInputStream(cacerts)) {
            trusted.load(in, null);
        }
        trusted.setCertificateEntry("opam-" + certificate.hashCode(), certificate);
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext client = SSLContext.getInstance("TLS");
        client.init(null, trustManagers.getTrustManagers(), null);
        // This replaces the process-wide default TLS context, so every HTTPS client in this
        // process now trusts this certificate. A real OPAM server runs apart and changes nothing
        // in this process.
        SSLContext.setDefault(client);
        HttpsURLConnection.setDefaultSSLSocketFactory(client.getSocketFactory());
    }
}
