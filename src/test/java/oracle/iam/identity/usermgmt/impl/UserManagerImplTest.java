package oracle.iam.identity.usermgmt.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.identity.exception.NoSuchUserException;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.internal.api.UserManagerInternal;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Users kept through the user service (Platform.getService): created in an organization as an
 * orchestration, read back through the entity manager.
 */
public class UserManagerImplTest {

    /** The user service runs in the server's domain, which holds the database encryption key. */
    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.port();
    }

    @Before
    public void login() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    /**
     * A user created in an organization (whose password policy the creation applies) is read back
     * by its key and by its login, in that organization.
     */
    @Test
    public void aUserCreatedInAnOrganizationIsReadBackByKeyAndLogin() throws Exception {
        PasswordMgmtService policies = Platform.getService(PasswordMgmtService.class);
        PasswordPolicyInfo policy = new PasswordPolicyInfo();
        policy.setName("UsrTest-Policy");
        policy.setMinLength(6);
        policies.create(policy);
        Organization org = new Organization(null);
        org.setAttribute("Organization Name", "UsrTest-Sales");
        org.setAttribute("Password Policy", Long.valueOf(policies.getDetails("UsrTest-Policy").getId()));
        org.setAttribute("parent_key", Long.valueOf(Platform.getService(OrganizationManager.class)
                .getDetails("Top", null, true).getEntityId()));
        String orgKey = Platform.getService(OrganizationManager.class).create(org);

        User user = new User(null);
        user.setLogin("USRTEST-JDOE");
        user.setFirstName("John");
        user.setLastName("Doe");
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey(orgKey);
        String key = Platform.getService(UserManager.class).create(user).getEntityId();

        UserManagerInternal users = Platform.getService(UserManagerInternal.class);
        User byKey = users.getDetails(key, null, false);
        assertEquals("USRTEST-JDOE", byKey.getLogin());
        assertEquals(orgKey, byKey.getOrganizationKey());
        assertEquals("Active", byKey.getStatus());
        assertEquals(key, users.getDetails("USRTEST-JDOE", null, true).getEntityId());
    }

    /** An unknown user is refused with NoSuchUserException, for a read and for a change alike. */
    @Test
    public void anUnknownUserIsRefused() throws Exception {
        UserManager users = Platform.getService(UserManager.class);
        try {
            users.getDetails("987654321", null, false);
            fail("an unknown user key was found");
        } catch (NoSuchUserException expected) {
        }
        try {
            users.lock("USRTEST-NOBODY", true);
            fail("an unknown login was locked");
        } catch (NoSuchUserException expected) {
        }
    }
}
