// Stand-in for the application server's remote side: answers the calls of host.Remote. "login"
// checks a user name and password against the users in the server's database; "invoke" checks
// them the same way, restores the caller's context and calls the server's bean for service X
// (looked up as "ejb.<kind>.X#<package>.XRemote"): an x-suffixed method with the wrapped context
// last becomes the method of the same name less the "x", without the context.
package host;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;

import javax.security.auth.login.FailedLoginException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.SpringBeanFactory;

public class RemoteInvokerServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Object[] answer;
        try (ObjectInputStream in = new ObjectInputStream(request.getInputStream())) {
            Object[] call = (Object[]) in.readObject();
            authenticate((String) call[1], (char[]) call[2]);
            answer = new Object[] { true, "login".equals(call[0]) ? null
                    : invoke((String) call[1], (String) call[3], (String) call[4], (String[]) call[5], (Object[]) call[6]) };
        } catch (InvocationTargetException e) {
            answer = new Object[] { false, e.getCause() };
        } catch (Throwable e) {
            answer = new Object[] { false, e };
        }
        response.setContentType("application/x-java-serialized-object");
        try (ObjectOutputStream out = new ObjectOutputStream(response.getOutputStream())) {
            out.writeObject(answer);
        }
    }

    /** Refuses a user that the USR table doesn't hold with that password (a SHA-256 hex digest). */
    static void authenticate(String user, char[] password) throws Exception {
        if (user == null || password == null) {
            throw new FailedLoginException("No user name or password");
        }
        DataSource ds = SpringBeanFactory.getBean("operationsDB", DataSource.class);
        try (Connection conn = ds.getConnection();
             PreparedStatement stmt = conn.prepareStatement("SELECT USR_PASSWORD FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)")) {
            stmt.setString(1, user);
            try (ResultSet rs = stmt.executeQuery()) {
                if (!rs.next() || !sha256(password).equalsIgnoreCase(rs.getString(1))) {
                    throw new FailedLoginException("Invalid user name or password for " + user);
                }
            }
        }
    }

    static String sha256(char[] password) throws Exception {
        byte[] digest = MessageDigest.getInstance("SHA-256")
                .digest(new String(password).getBytes(StandardCharsets.UTF_8));
        StringBuilder hex = new StringBuilder();
        for (byte b : digest) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    private static Object invoke(String user, String jndiName, String methodName, String[] typeNames, Object[] args)
            throws Exception {
        String remoteName = jndiName.substring(jndiName.indexOf('#') + 1);
        String beanName = jndiName.substring(jndiName.lastIndexOf('.', jndiName.indexOf('#')) + 1, jndiName.indexOf('#'));
        Class<?> service = Class.forName(remoteName.substring(0, remoteName.lastIndexOf('.') + 1) + beanName);
        Object bean = Platform.getService(service);

        Class<?>[] types = new Class<?>[typeNames.length - 1];
        for (int i = 0; i < types.length; i++) {
            types[i] = primitiveOrClass(typeNames[i]);
        }
        Method method = service.getMethod(methodName.substring(0, methodName.length() - 1), types);
        if (args[args.length - 1] != null) {
            ContextManager.loadWrappedContext((String) args[args.length - 1]);
        }
        ContextManager.setOIMUser(user);
        try {
            return method.invoke(bean, Arrays.copyOf(args, types.length));
        } finally {
            ContextManager.clearContext();
        }
    }

    private static Class<?> primitiveOrClass(String name) throws ClassNotFoundException {
        switch (name) {
        case "int": return int.class;
        case "long": return long.class;
        case "boolean": return boolean.class;
        case "double": return double.class;
        case "float": return float.class;
        case "short": return short.class;
        case "byte": return byte.class;
        case "char": return char.class;
        default: return Class.forName(name);
        }
    }
}
