// Stand-in for the application server's remote protocol, the client side: one call to the
// server's invoker, as Java-serialized objects over HTTP on the host and port of the JNDI provider
// URL (a setting on this machine, e.g. t3://localhost:14000).
package host;

import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.HttpURLConnection;
import java.net.URI;

public final class Remote {

    public static final String PATH = "/remote";

    private Remote() {
    }

    /** Sends the request to the server and returns its answer, or throws what the server threw. */
    public static Object call(String providerUrl, Object[] request) throws Throwable {
        URI uri = URI.create(providerUrl);
        HttpURLConnection http = (HttpURLConnection) new URI("http", null, uri.getHost(), uri.getPort(), PATH + "/", null, null)
                .toURL().openConnection();
        http.setRequestMethod("POST");
        http.setDoOutput(true);
        try (ObjectOutputStream out = new ObjectOutputStream(http.getOutputStream())) {
            out.writeObject(request);
        }
        Object[] answer;
        try (ObjectInputStream in = new ObjectInputStream(http.getInputStream())) {
            answer = (Object[]) in.readObject();
        }
        if (Boolean.TRUE.equals(answer[0])) {
            return answer[1];
        }
        throw (Throwable) answer[1];
    }
}
