// Stand-in for the application server's client login module (the JAAS entry "xellerate" in
// jaas.conf): it sends the user name and password to the server at the URL the callback handler
// gives, and on success puts the user's principal and, as its password, the signed password that the
// server answers with (valid while the user may sign in, whatever its password) into the Subject.
package host;

import java.security.Principal;
import java.util.Map;
import java.util.Set;

import javax.security.auth.Subject;
import javax.security.auth.callback.Callback;
import javax.security.auth.callback.CallbackHandler;
import javax.security.auth.callback.NameCallback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.security.auth.spi.LoginModule;

import weblogic.security.auth.callback.URLCallback;

public class RemoteLoginModule implements LoginModule {

    /** The signed-in user. */
    public static final class UserPrincipal implements Principal, java.io.Serializable {
        private final String name;

        public UserPrincipal(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public boolean equals(Object o) {
            return o instanceof UserPrincipal && ((UserPrincipal) o).name.equals(name);
        }

        public int hashCode() {
            return name.hashCode();
        }

        public String toString() {
            return name;
        }
    }

    private Subject subject;
    private CallbackHandler handler;
    private UserPrincipal principal;
    private char[] password;

    public void initialize(Subject subject, CallbackHandler handler, Map<String, ?> sharedState, Map<String, ?> options) {
        this.subject = subject;
        this.handler = handler;
    }

    public boolean login() throws LoginException {
        NameCallback name = new NameCallback("user");
        PasswordCallback pass = new PasswordCallback("password", false);
        URLCallback url = new URLCallback();
        try {
            handler.handle(new Callback[] { name, pass, url });
            password = (char[]) Remote.call(url.getURL(), new Object[] { "login", name.getName(), pass.getPassword() });
        } catch (LoginException e) {
            throw e;
        } catch (Throwable e) {
            LoginException le = new FailedLoginException(e.getMessage());
            le.initCause(e);
            throw le;
        }
        principal = new UserPrincipal(name.getName());
        return true;
    }

    public boolean commit() {
        subject.getPrincipals().add(principal);
        subject.getPrivateCredentials().add(password);
        return true;
    }

    public boolean abort() {
        principal = null;
        password = null;
        return true;
    }

    public boolean logout() {
        subject.getPrincipals().remove(principal);
        subject.getPrivateCredentials().remove(password);
        return true;
    }

    /** The user this module signed in, else the user of an asserted login (a JDK UserPrincipal). */
    public static String user(Subject subject) {
        Set<UserPrincipal> users = subject == null ? null : subject.getPrincipals(UserPrincipal.class);
        if (users != null && users.isEmpty()) {
            Set<com.sun.security.auth.UserPrincipal> asserted = subject.getPrincipals(com.sun.security.auth.UserPrincipal.class);
            return asserted.isEmpty() ? null : asserted.iterator().next().getName();
        }
        return users == null ? null : users.iterator().next().getName();
    }

    public static char[] password(Subject subject) {
        Set<char[]> passwords = subject == null ? null : subject.getPrivateCredentials(char[].class);
        return passwords == null || passwords.isEmpty() ? null : passwords.iterator().next();
    }
}
