package oracle.iam.diagnostic.impl;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.api.RoleManagerConstants;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.Platform;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.iam.diagnostic.api.DiagnosticService;
import oracle.iam.identity.usermgmt.api.UserNamePolicy;

/**
 * Reports on the parts of the server: each test runs the part and answers with a line that begins
 * "SUCCESS" or "FAILURE" and tells what was done or what went wrong. The user and role tests
 * create an entity through its service and delete it again. The server's identity store is its
 * database; it runs no directory, SPML or web-service part, and the tests of those say so.
 */
public class DiagnosticServiceImpl implements DiagnosticService {

    private static final String USER_NAME_POLICY_PROPERTY = "XL.DefaultUserNamePolicyImpl";

    /** The server publishes no SPML service, so it maps no SPML attributes: the map is empty. */
    public Map getSPMLOIMAttrMap() {
        return new HashMap<String, String>();
    }

    /** For each user name policy plug-in, the name it makes of a sample user (or why it makes none). */
    public Map generateUserName() {
        // A fixed sample user, so every policy gets the same input and their names can be compared
        // directly.
        Map<String, String> sample = new HashMap<String, String>();
        sample.put(UserManagerConstants.AttributeName.FIRSTNAME.getId(), "Diag");
        sample.put(UserManagerConstants.AttributeName.LASTNAME.getId(), "Nostic");
        sample.put(UserManagerConstants.AttributeName.EMAIL.getId(), "diag.nostic@example.com");
        // Insertion order keeps the policies in the order the registry lists them.
        Map<String, String> names = new LinkedHashMap<String, String>();
        try {
            for (String policy : PluginFramework.getPluginRegistry().getPluginIDs(UserNamePolicy.class.getName())) {
                try {
                    names.put(policy, Platform.getService(UserManager.class).generateUserName(policy, sample));
                } catch (Exception e) {
                    // One failing policy is recorded under its own ID and the rest still run.
                    names.put(policy, "FAILURE: " + e.getMessage());
                }
            }
        } catch (Exception e) {
            // If the plug-ins cannot be listed at all, a single entry under the policy interface
            // name holds the reason.
            names.put(UserNamePolicy.class.getName(), "FAILURE: " + e.getMessage());
        }
        return names;
    }

    public String getWSDL(String name) throws Exception {
        // Thrown rather than returned, unlike the create tests, which put FAILURE in their answer
        // text.
        throw new Exception("FAILURE: the server publishes no web service " + name);
    }

    public String testOwsmHeader(String login, char[] password) throws Exception {
        throw new Exception("FAILURE: the server has no web-service security policy to test");
    }

    public String testSpmlOimReqInvocation(String url, String login, char[] password) throws Exception {
        throw new Exception("FAILURE: the server publishes no SPML service");
    }

    /** The default user name policy of the system configuration. */
    public String getUserNameGenPolicy() throws Exception {
        // No catch here: a failed lookup reaches the caller as an exception, not as a FAILURE
        // line.
        return Platform.getService(SystemConfigurationService.class).getSystemProperty(USER_NAME_POLICY_PROPERTY)
            .getPtyValue();
    }

    /** Creates a user of the given login and password in the top organization, reads it back and deletes it. */
    public String testUserCreate(String login, char[] password) throws Exception {
        UserManager users = Platform.getService(UserManager.class);
        try {
            User user = new User(null);
            user.setLogin(login);
            user.setFirstName("Diag");
            user.setLastName("Nostic");
            user.setEmployeeType("Full-Time");
            user.setUserType("End-User");
            user.setAttribute("usr_password", CryptoUtil.getEncryptedPassword(password, null));
            // The user goes into the organization named Top; if it cannot be found, the answer is
            // FAILURE.
            user.setOrganizationKey(Platform.getService(OrganizationManager.class).getDetails("Top", null, true).getEntityId());
            String key = users.create(user).getEntityId();
            // Deleted at once so the test leaves no user behind; if delete throws, the answer is
            // FAILURE although the user was created.
            users.delete(key, false);
            return "SUCCESS: user " + login + " created (key " + key + ") and deleted";
        } catch (Exception e) {
            return "FAILURE: user " + login + " not created: " + e.getMessage();
        }
    }

    /** Creates a role named by the login, and deletes it. */
    public String testRoleCreate(String login, char[] password) throws Exception {
        RoleManager roles = Platform.getService(RoleManager.class);
        // The prefix keeps the test role apart from any role named by the login itself; "bob"
        // gives "DIAG-bob".
        String name = "DIAG-" + login;
        try {
            HashMap<String, Object> attrs = new HashMap<String, Object>();
            attrs.put(RoleManagerConstants.ROLE_NAME, name);
            String key = roles.create(new Role(attrs)).getEntityId();
            // If delete throws, the answer is FAILURE although the role was created.
            roles.delete(key);
            return "SUCCESS: role " + name + " created (key " + key + ") and deleted";
        } catch (Exception e) {
            return "FAILURE: role " + name + " not created: " + e.getMessage();
        }
    }

    /** The identity store is the operational database: its product and whether a connection is valid. */
    public String testOvdConnect() throws Exception {
        // try-with-resources closes the connection even when a metadata call throws.
        try (Connection connection = Platform.getOperationalDS().getConnection()) {
            DatabaseMetaData meta = connection.getMetaData();
            // isValid waits up to 10 seconds; an invalid connection still reports its metadata,
            // under FAILURE.
            return (connection.isValid(10) ? "SUCCESS" : "FAILURE") + ": identity store " + meta.getDatabaseProductName()
                + " " + meta.getDatabaseProductVersion() + " at " + meta.getURL();
        } catch (Exception e) {
            return "FAILURE: identity store not reachable: " + e.getMessage();
        }
    }

    public String testLdapUserReserveContainer() throws Exception {
        return "FAILURE: no directory is configured, so there is no user reservation container";
    }

    /** The server has no connector server: nothing is tested and the output tells so. */
    public boolean testConnector(HashMap params, String name, String value, StringBuffer output) throws Exception {
        // Appends, so text already in output stays before this line; the result is always false.
        output.append("FAILURE: no connector server is configured for ").append(name);
        return false;
    }
}
