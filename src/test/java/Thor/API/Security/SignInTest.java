/*
 * Tests signing in to the test server from a client, and whose identity the server's calls then
 * carry. Users are either written straight into the USR table with a chosen status and locked
 * flag, or created through the user manager service. Each test signs in through OIMClient,
 * tcUtilityFactory or a signed message, then checks who it is by reading the caller's own login
 * from getSelfProfile. Refusals are checked by the exception type that each kind of client
 * surfaces.
 */
package Thor.API.Security;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcLoginAttemptsExceededException;
import Thor.API.Exceptions.tcUserAccountDisabledException;
import Thor.API.Operations.tcUserOperationsIntf;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.crypto.tcCryptoUtil;
import com.selmedor.xl.crypto.tcSignatureMessage;
import com.selmedor.xl.security.tcLoginException;

import java.lang.reflect.UndeclaredThrowableException;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Hashtable;

import javax.naming.Context;
import javax.security.auth.login.FailedLoginException;
import javax.security.auth.login.LoginException;
import javax.sql.DataSource;

import host.TestServer;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.OIMInternalClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.selfservice.self.selfmgmt.api.AuthenticatedSelfService;

import org.junit.Test;

/** Signing in to the server from a client, and who the server's calls then run as. */
public class SignInTest {

    /**
     * A new table is built on each call, so no caller can change another caller's environment.
     */
    private static Hashtable<String, String> env() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        return env;
    }

    /** A user row as the server writes it: the password encrypted with the database key. */
    private static void createUser(String login, String password, String status, String locked) throws Exception {
        // Its return value is discarded; the call comes before the operational data source is used
        // in this JVM.
        TestServer.port();
        // USR_SEQ.NEXTVAL gives each inserted row a new key; logins are stored upper-case.
        try (Connection conn = Platform.getOperationalDS().getConnection();
             PreparedStatement stmt = conn.prepareStatement("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_PASSWORD, USR_STATUS,"
                     + " USR_LOCKED, USR_FIRST_NAME, USR_LAST_NAME) VALUES (USR_SEQ.NEXTVAL, ?, ?, ?, ?, ?, ?)")) {
            stmt.setString(1, login);
            stmt.setString(2, CryptoUtil.getEncryptedPassword(password.toCharArray(), null));
            stmt.setString(3, status);
            // In these tests a locked flag of "1" makes the sign-in fail as locked, while "0" and
            // null both sign in.
            stmt.setString(4, locked);
            stmt.setString(5, "Sign");
            stmt.setString(6, login);
            stmt.executeUpdate();
        }
    }

    /**
     * Reads the login of whoever the server takes the caller to be.
     */
    private static String selfLogin(tcUserOperationsIntf users) throws Exception {
        return users.getSelfProfile().getStringValue("Users.User ID");
    }

    /** After signing in as xelsysadm and then as a second user, the same thread calls as the second user. */
    @Test
    public void callsRunAsTheLastSignedInUser() throws Exception {
        createUser("SIGNIN-SECOND", "Second#1", "Active", "0");
        tcUtilityFactory admin = new tcUtilityFactory(env(), "xelsysadm", "Welcome1");
        // The login comes back upper-case.
        assertEquals("XELSYSADM", selfLogin((tcUserOperationsIntf) admin.getUtility("Thor.API.Operations.tcUserOperationsIntf")));

        // The second user signs in with a lower-case login that matches the upper-case row, and
        // the same thread then calls as that user.
        tcUtilityFactory second = new tcUtilityFactory(env(), "signin-second", "Second#1");
        assertEquals("SIGNIN-SECOND", selfLogin((tcUserOperationsIntf) second.getUtility("Thor.API.Operations.tcUserOperationsIntf")));
    }

    /** A created user signs in with its password; another password, or a deleted, disabled or locked account, is refused. */
    @Test
    public void aCreatedUserSignsInWithItsPasswordOnly() throws Exception {
        // Active status with a null locked flag leaves the account usable.
        createUser("SIGNIN-NEW", "Created#1", "Active", null);
        OIMClient client = new OIMClient(env());
        client.login("signin-new", "Created#1".toCharArray());
        client.logout();
        try {
            // A fresh client is used for each attempt, so no earlier session is in play.
            new OIMClient(env()).login("signin-new", "Created#2".toCharArray());
            fail("a wrong password signed in");
        } catch (LoginException expected) {
        }

        createUser("SIGNIN-DELETED", "Created#1", "Deleted", null);
        try {
            new OIMClient(env()).login("signin-deleted", "Created#1".toCharArray());
            fail("a deleted user signed in");
        } catch (LoginException expected) {
        }
        createUser("SIGNIN-DISABLED", "Created#1", "Disabled", null);
        try {
            // Through the legacy factory, a disabled account fails as
            // tcUserAccountDisabledException rather than a generic login error.
            new tcUtilityFactory(env(), "signin-disabled", "Created#1");
            fail("a disabled user signed in");
        } catch (tcUserAccountDisabledException expected) {
        }
        // The account is Active but its locked flag is "1", so the factory refuses it as
        // tcLoginAttemptsExceededException.
        createUser("SIGNIN-LOCKED", "Created#1", "Active", "1");
        try {
            new tcUtilityFactory(env(), "signin-locked", "Created#1");
            fail("a locked user signed in");
        } catch (tcLoginAttemptsExceededException expected) {
        }
    }

    /** A member marked unauthenticated is served without a login; the service's other members are not. */
    @Test
    public void unauthenticatedMembersNeedNoLogin() throws Exception {
        // The service comes from a client that never signed in.
        SystemConfigurationService config = new OIMClient(env()).getService(SystemConfigurationService.class);
        // The member marked unauthenticated still returns the property, expected to be 3.
        assertEquals("3", config.getSystemPropertiesForUnauthenticatedUsers("OIM.DBConnectionRetryAttempts").getPtyValue());
        try {
            // Any other member of the same service fails. The service proxy throws
            // UndeclaredThrowableException, which wraps the checked FailedLoginException that the
            // method does not declare.
            config.getAllSystemProperties();
            fail("an authenticated member was served without a login");
        } catch (UndeclaredThrowableException expected) {
            assertEquals(FailedLoginException.class, expected.getCause().getClass());
        }
    }

    /** The server's own client and a factory signed in with a signed message call as the user signed for; a changed message is refused. */
    @Test
    public void signedLoginsAreVerified() throws Exception {
        createUser("SIGNIN-SIGNED", "Signed#1", "Active", null);
        OIMInternalClient internal = new OIMInternalClient(env());
        // The server's internal client signs in by login alone; no password is given.
        internal.signatureLogin("SIGNIN-SIGNED");
        assertEquals("SIGNIN-SIGNED", selfLogin(internal.getService(tcUserOperationsIntf.class)));

        // The factory signs in with a signed message carrying the login instead of a password.
        tcUtilityFactory factory = new tcUtilityFactory(env(), tcCryptoUtil.sign("SIGNIN-SIGNED", "xell"));
        assertEquals("SIGNIN-SIGNED", selfLogin((tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf")));

        // Serializes a message signed for a different login.
        byte[] signed = tcCryptoUtil.getSerializedMessage(tcCryptoUtil.sign("SIGNIN-SIGNEE", "xell"));
        // ISO-8859-1 maps each byte to one char and back, so only the login's bytes change. Both
        // logins have 13 characters, so the length is kept.
        byte[] changed = new String(signed, StandardCharsets.ISO_8859_1).replace("SIGNIN-SIGNEE", "SIGNIN-SIGNED")
                .getBytes(StandardCharsets.ISO_8859_1);
        tcSignatureMessage message = tcCryptoUtil.getSignedMessage(changed);
        // The changed message still deserializes and claims the other login, so only the signature
        // check can catch it.
        assertEquals("SIGNIN-SIGNED", message.getSignedObject().getObject());
        try {
            // Signing in with the changed message must fail as tcAPIException.
            new tcUtilityFactory(env(), message);
            fail("a changed message signed in");
        } catch (tcAPIException expected) {
        }
    }

    /**
     * A signed-in client goes on calling after its user changes its own password, by the service and
     * by the legacy API; a new sign-in takes the new password only, and the session is refused once
     * an administrator disables the user.
     */
    @Test
    public void aSessionOutlivesItsUsersPasswordChange() throws Exception {
        OIMClient admin = new OIMClient(env());
        admin.login("xelsysadm", "Welcome1".toCharArray());
        User user = new User(null);
        user.setLogin("SIGNIN-CHANGER");
        user.setFirstName("Sign");
        user.setLastName("Changer");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey("1");
        user.setAttribute("usr_password", "Start#123");
        // create returns the new user's entity id, which is kept as the key for the lookups and
        // the disable below.
        String key = admin.getService(UserManager.class).create(user).getEntityId();

        OIMClient self = new OIMClient(env());
        self.login("signin-changer", "Start#123".toCharArray());
        // The user changes its own password through the self service while its session stays open.
        self.getService(AuthenticatedSelfService.class).changePassword("Start#123".toCharArray(),
                "Changed#45".toCharArray(), "Changed#45".toCharArray());
        // The same session still serves calls after the change.
        assertEquals("SIGNIN-CHANGER", self.getService(UserManager.class).getDetails(key, null, false).getLogin());
        try {
            // The old password now fails as FailedLoginException.
            new OIMClient(env()).login("signin-changer", "Start#123".toCharArray());
            fail("the old password signed in");
        } catch (FailedLoginException expected) {
        }

        tcUtilityFactory legacy = new tcUtilityFactory(env(), "signin-changer", "Changed#45");
        tcUserOperationsIntf users = (tcUserOperationsIntf) legacy.getUtility("Thor.API.Operations.tcUserOperationsIntf");
        // A second change through the legacy API, giving the newer password as the old one.
        users.changePasswordforSelf("Changed#45", "Again#678", "Again#678");
        assertEquals("SIGNIN-CHANGER", selfLogin(users));
        // A fresh sign-in with the latest password works; a refusal would throw here.
        new OIMClient(env()).login("signin-changer", "Again#678".toCharArray());

        // The administrator's session disables the user, and the user's still-open session is
        // checked next.
        admin.getService(UserManager.class).disable(key, false);
        try {
            self.getService(UserManager.class).getDetails(key, null, false);
            fail("a disabled user's session was served");
        } catch (UndeclaredThrowableException expected) {
            // The proxy wraps the server's tcLoginException, whose inExceptionCode must be 1053.
            assertEquals(1053, ((tcLoginException) expected.getCause()).inExceptionCode);
        }
    }
}
