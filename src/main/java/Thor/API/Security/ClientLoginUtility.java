/*
 * Logs a client in through the handler from LoginHandlerFactory, either with a username and
 * password or with a signed message, and reports failures as tcLoginException. The String-password
 * overloads convert the password to a char array and delegate to the char[] versions. A
 * tcLoginException raised by the handler is rethrown as is. Any other LoginException is wrapped
 * with error code 0, with its toString() as the first argument and its message as the last.
 */
package Thor.API.Security;

import Thor.API.Security.LoginHandler.LoginHandlerFactory;
import Thor.API.Security.LoginHandler.LoginSession;

import com.selmedor.xl.crypto.tcSignatureMessage;
import com.selmedor.xl.security.tcLoginException;
import com.selmedor.xl.security.tcLoginExceptionUtil;

import java.util.Hashtable;

import javax.security.auth.login.LoginException;

public class ClientLoginUtility {

    @Deprecated
    public static LoginSession login(Hashtable env, String username, String password) throws tcLoginException {
        // A null password throws NullPointerException here, before any handler is reached.
        return login(env, username, password.toCharArray());
    }

    public static LoginSession login(Hashtable env, String username, char[] password) throws tcLoginException{

        LoginSession loginSession = null;

        // An empty password, or one whose first character is a space, is passed to
        // tcLoginExceptionUtil.createException with code 1029 before the handler is tried.
        if (password.length == 0 || password[0] == ' ') {
            tcLoginExceptionUtil.createException(1029);
        }

        try {
            loginSession = LoginHandlerFactory.getLoginHandler().login(env, username, password);
            return loginSession;
        } catch (LoginException e) {

            // Handler-raised tcLoginExceptions keep their own code and message instead of being
            // rewrapped.
            if (e instanceof tcLoginException) {
                throw (tcLoginException) e;
            } else {
                int errorCode = 0;
                String msg = e.getMessage();

                // A message that parses as an integer is passed to
                // tcLoginExceptionUtil.createException as an error code; a non-numeric one goes
                // straight to the generic wrapper.
                try {
                    int erCode = Integer.parseInt(msg);
                    tcLoginExceptionUtil.createException(erCode);
                } catch (NumberFormatException nfe) {

                    throw new tcLoginException(e.toString(), "", -1, "", errorCode, e.getMessage());
                }
                // Reached when createException returns normally, and builds the same wrapper as
                // the non-numeric case.
                throw new tcLoginException(e.toString(), "", -1, "", errorCode, e.getMessage());
            }
        }
    }

    @Deprecated
    public static void handleJBossClientLogin(Hashtable env, String username, String password) throws tcLoginException {
        handleJBossClientLogin(env, username, password.toCharArray());
    }

    public static void handleJBossClientLogin(Hashtable env, String username, char[] password) throws tcLoginException{

        int errorCode = 0;
    }

    public static LoginSession login(Hashtable env, tcSignatureMessage signMessage) throws tcLoginException {


        LoginSession loginSession = null;
        try {
            // Changes the caller's Hashtable, so the isClient entry stays in env after the call. A
            // null env throws NullPointerException, which the LoginException catch does not
            // intercept.
            env.put("isClient", "true");
            loginSession = LoginHandlerFactory.getLoginHandler().login(env, signMessage);
        } catch (LoginException e) {
            int errorCode = 0;
            throw e instanceof tcLoginException ? (tcLoginException) e
                    : new tcLoginException(e.toString(), "", -1, "", errorCode, e.getMessage());
        }
        // Returns null only when the handler itself returned null.
        return loginSession;
    }
}
