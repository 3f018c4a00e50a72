// Stand-in for the application server's remote side: answers the calls of host.Remote. "login"
// signs a user in: a user of the USR table (not Deleted), neither Disabled nor locked, with the
// password the table holds encrypted with the database key, or with a message that the server's
// signing key signed for that user (the password "xlSigned::" and the message's Base64
// serialized form), and answers with such a signed password for the user, which the client
// keeps for its later calls in place of the typed one.
// "invoke" signs the caller in the same way, except for the members a service marks
// unauthenticated, which are called without a user when none is sent; the call runs in a new
// context of the signed-in user alone (with the user's details), whatever the client's wrapped
// context says, and calls the server's bean for service X (built in that context; looked up as
// "ejb.<kind>.X#<package>.XRemote"): an x-suffixed method with the wrapped context last becomes
// the method of the same name less the "x", without the context. A stateful service (looked up
// as "ejb.stateful.", marked @Service(stateful = true), or a data object of
// com.selmedor.xl.ejb.interfaces) keeps one bean per client-side object, under the id that object
// sends, until the client sends "release" for it. A transaction that the call's persistence session
// began and left open is rolled back when the call ends (SpringTransactionController).
package host;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.security.auth.login.FailedLoginException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

import Thor.API.Security.LoginHandler.AssertionLoginSession;
import Thor.API.Security.LoginHandler.LoginHandler;

import com.selmedor.xl.crypto.Base64;
import com.selmedor.xl.crypto.tcCryptoHelper;
import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.crypto.tcSignatureMessage;
import com.selmedor.xl.security.tcLoginExceptionUtil;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.platform.Platform;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.annotations.ServiceMethod;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.platform.utils.toplink.SpringTransactionController;

public class RemoteInvokerServlet extends HttpServlet {

    private static final long serialVersionUID = 1L;

    /** The login error codes of a disabled and of a locked account (see tcUtilityFactory). */
    static final int ACCOUNT_DISABLED = 1053;
    static final int ACCOUNT_LOCKED = 1071;

    /** The beans of the stateful services, by the id of their client-side object. */
    private static final Map<String, Object> STATEFUL = new ConcurrentHashMap<String, Object>();

    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
        Object[] answer;
        try (ObjectInputStream in = new ObjectInputStream(request.getInputStream())) {
            Object[] call = (Object[]) in.readObject();
            Object result = null;
            if ("login".equals(call[0])) {
                result = RemoteLoginModule.password(new AssertionLoginSession(authenticate((String) call[1], (char[]) call[2])).getSubject());
            } else if ("release".equals(call[0])) {
                STATEFUL.remove((String) call[3]);
            } else {
                result = invoke((String) call[1], (char[]) call[2], (String) call[3], (String) call[4],
                        (String[]) call[5], (Object[]) call[6], (String) call[7]);
            }
            answer = new Object[] { true, result };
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

    /**
     * Returns the login of the USR row of the user that the password signs in, or refuses it:
     * an unknown user or a wrong password with FailedLoginException, a disabled or locked user
     * with the tcLoginException of its login error code.
     */
    static String authenticate(String user, char[] password) throws Exception {
        if (user == null || password == null) {
            throw new FailedLoginException("No user name or password");
        }
        DataSource ds = SpringBeanFactory.getBean("operationsDB", DataSource.class);
        try (Connection conn = ds.getConnection();
             PreparedStatement stmt = conn.prepareStatement(
                     "SELECT USR_LOGIN, USR_PASSWORD, USR_STATUS, USR_LOCKED FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)"
                     + " AND (USR_STATUS IS NULL OR USR_STATUS <> ?)")) {
            stmt.setString(1, user);
            stmt.setString(2, UserManagerConstants.AttributeValues.USER_STATUS_DELETED.getId());
            try (ResultSet rs = stmt.executeQuery()) {
                if (!rs.next() || !passwordMatches(rs.getString(1), rs.getString(2), password)) {
                    throw new FailedLoginException("Invalid user name or password for " + user);
                }
                if (UserManagerConstants.AttributeValues.USER_STATUS_DISABLED.getId().equals(rs.getString(3))) {
                    tcLoginExceptionUtil.createException(ACCOUNT_DISABLED);
                }
                if (UserManagerConstants.AttributeValues.ACCOUNT_STATUS_LOCKED.getId().equals(rs.getString(4))) {
                    tcLoginExceptionUtil.createException(ACCOUNT_LOCKED);
                }
                return rs.getString(1);
            }
        }
    }

    /**
     * A signed password holds a message that the server's signing key signed for the login; any
     * other password must be the one stored encrypted for the user.
     */
    private static boolean passwordMatches(String login, String stored, char[] password) throws Exception {
        String given = new String(password);
        if (given.startsWith(LoginHandler.SIGNED_PASSWORD_PREFIX)) {
            tcSignatureMessage message;
            try {
                message = tcCryptoUtil.getSignedMessage(
                        Base64.getDecoded(given.substring(LoginHandler.SIGNED_PASSWORD_PREFIX.length())));
            } catch (Exception e) {
                return false;
            }
            String alias = tcCryptoHelper.getCryptoConfiguration().getPKIProviderConfigParams()
                    .getKeysConfigParams().getKeyConfigParams().getAlias();
            return message.getCertificate() != null
                    && message.getCertificate().equals(tcCryptoUtil.getCertificate(alias))
                    && tcCryptoUtil.verifySignature(message)
                    && login.equalsIgnoreCase(String.valueOf(message.getSignedObject().getObject()));
        }
        return stored != null && given.equals(new String(CryptoUtil.getDecryptedPassword(stored, null)));
    }

    private static Object invoke(String user, char[] password, String jndiName, String methodName, String[] typeNames,
            Object[] args, String instance) throws Exception {
        String remoteName = jndiName.substring(jndiName.indexOf('#') + 1);
        String beanName = jndiName.substring(jndiName.lastIndexOf('.', jndiName.indexOf('#')) + 1, jndiName.indexOf('#'));
        Class<?> service = Class.forName(remoteName.substring(0, remoteName.lastIndexOf('.') + 1) + beanName);

        Class<?>[] types = new Class<?>[typeNames.length - 1];
        for (int i = 0; i < types.length; i++) {
            types[i] = primitiveOrClass(typeNames[i]);
        }
        Method method = service.getMethod(methodName.substring(0, methodName.length() - 1), types);

        String login = null;
        if (user != null || password != null || !unauthenticated(service, method)) {
            login = authenticate(user, password);
        }
        ContextManager.clearContext();
        ContextManager.pushContext();
        try {
            if (login != null) {
                ContextManager.setJAASUser(login);
                ContextManager.setOIMUser(login);
                // loaded back as a wrapped context, which adds the user's details
                ContextManager.loadWrappedContext(ContextManager.wrapContext(), true);
            }
            // built in the caller's context, as a bean may bind its user when it is built
            Object bean = stateful(service, jndiName) ? STATEFUL.computeIfAbsent(instance, id -> Platform.getService(service))
                    : Platform.getService(service);
            return method.invoke(bean, Arrays.copyOf(args, types.length));
        } finally {
            ContextManager.clearContext();
            SpringTransactionController.rollbackBegunTransaction();
        }
    }

    /** A member of a service marked unauthenticated, or a member marked so itself. */
    private static boolean unauthenticated(Class<?> service, Method method) {
        Service marks = service.getAnnotation(Service.class);
        ServiceMethod methodMarks = method.getAnnotation(ServiceMethod.class);
        return (marks != null && marks.unauthenticated()) || (methodMarks != null && methodMarks.unauthenticated());
    }

    private static boolean stateful(Class<?> service, String jndiName) {
        Service marks = service.getAnnotation(Service.class);
        return jndiName.startsWith("ejb.stateful.") || (marks != null && marks.stateful())
                || service.getName().startsWith("com.selmedor.xl.ejb.interfaces.");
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
