/*
 * Creates a password policy that keeps two passwords in history, an organization using it, and a
 * user in that organization, then sets three passwords on the user through UserManager.modify. It
 * counts the user's PWH rows and asks the service to check the earlier passwords against the
 * user's policy. Before each test an admin context with user key 1 and login XELSYSADM is pushed,
 * and after it the context is popped, so each service call runs as that user.
 */
package oracle.iam.passwordmgmt.eventhandlers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A password set on a user goes into the user's history, and the password policy's history rule
 * then refuses it, as long as it is among the last passwords the policy keeps.
 */
public class UserPasswordHistoryHandlerTest {

    @Before
    public void login() throws Exception {
        // TestServer.port() is called before the context is pushed and before any Platform service
        // is used.
        TestServer.port();
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        ContextManager.setUserDetails(details);
        ContextManager.setOIMUser("XELSYSADM");
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    @Test
    public void aPasswordWithinTheHistoryCountIsRefused() throws Exception {
        PasswordMgmtService passwords = Platform.getService(PasswordMgmtService.class);
        PasswordPolicyInfo policy = new PasswordPolicyInfo();
        policy.setName("PwhTest-Policy");
        policy.setMinLength(6);
        policy.setNumPasswordsInHistory(2);
        passwords.create(policy);
        OrganizationManager organizations = Platform.getService(OrganizationManager.class);
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", "PwhTest-Org");
        org.setAttribute("Password Policy", Long.valueOf(passwords.getDetails("PwhTest-Policy").getId()));
        org.setAttribute("parent_key", Long.valueOf(organizations.getDetails("Top", null, true).getEntityId()));
        User user = new User(null);
        user.setLogin("PWHTEST-JDOE");
        user.setFirstName("John");
        user.setLastName("Doe");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey(organizations.create(org));
        UserManager users = Platform.getService(UserManager.class);
        String key = users.create(user).getEntityId();

        // Each password is set in its own modify call, so each one is written to the history as a
        // separate entry.
        for (String password : new String[] { "first1", "second2", "third3" }) {
            User change = new User(key);
            change.setAttribute("usr_password", password);
            users.modify(change);
        }

        // the password generated at creation and the three set since
        assertEquals(4, count("SELECT COUNT(*) FROM PWH WHERE USR_KEY = ?", key));
        // With two passwords kept, the last two set (third3, then second2) are refused, and
        // first1, one step further back, is accepted again.
        assertFalse(passwords.validatePasswordAgainstPolicy("third3".toCharArray(), key, Locale.US).isPasswordValid());
        assertFalse(passwords.validatePasswordAgainstPolicy("second2".toCharArray(), key, Locale.US).isPasswordValid());
        assertTrue(passwords.validatePasswordAgainstPolicy("first1".toCharArray(), key, Locale.US).isPasswordValid());
    }

    /**
     * Binds the user key as a number to the single placeholder and returns the one count column.
     */
    private static int count(String sql, String key) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection(); PreparedStatement ps = c.prepareStatement(sql)) {
            ps.setLong(1, Long.parseLong(key));
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }
}
