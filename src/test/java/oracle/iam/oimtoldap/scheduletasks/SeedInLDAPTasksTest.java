package oracle.iam.oimtoldap.scheduletasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.HashMap;
import java.util.Map;

import com.unboundid.ldap.sdk.LDAPConnection;
import com.unboundid.ldap.sdk.LDAPURL;
import com.unboundid.ldap.sdk.SearchResultEntry;

import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.scheduler.JobRunner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The tasks that seed the directory (the host's directory stand-in), run once as jobs from a client. */
public class SeedInLDAPTasksTest {

    @Before
    public void login() throws Exception {
        JobRunner.scheduler();
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    /** Users not yet in the directory are written into it, and keep the DN of their entry. */
    @Test
    public void seedingWritesTheUsersIntoTheDirectory() throws Exception {
        String first = user("SCHTEST-SEED1", "Seeded");
        String second = user("SCHTEST-SEED2", "Seeded");

        assertEquals("2", JobRunner.run("SchTest Seed Users Job", "Seed OIM Users In LDAP").getStatus());

        LDAPURL url = new LDAPURL(System.getProperty("ldap.url"));
        try (LDAPConnection ldap = new LDAPConnection(url.getHost(), url.getPort(), System.getProperty("ldap.binddn"),
                                                      System.getProperty("ldap.password"))) {
            for (String key : new String[] { first, second }) {
                String dn = (String) Platform.getService(EntityManager.class).findEntity("User", key).getAttribute("LDAP DN");
                SearchResultEntry entry = ldap.getEntry(dn);
                assertNotNull(dn, entry);
                assertEquals("Seeded", entry.getAttributeValue("sn"));
            }
            assertEquals("uid=SCHTEST-SEED1,cn=Users,dc=security,dc=local",
                    Platform.getService(EntityManager.class).findEntity("User", first).getAttribute("LDAP DN"));
        }
    }

    private static String orgKey;

    private static synchronized String orgKey() throws Exception {
        if (orgKey == null) {
            PasswordMgmtService policies = Platform.getService(PasswordMgmtService.class);
            PasswordPolicyInfo policy = new PasswordPolicyInfo();
            policy.setName("SchTest-SeedPolicy");
            policy.setMinLength(6);
            policies.create(policy);
            Organization org = new Organization(null);
            org.setAttribute("Organization Name", "SchTest-Seed");
            org.setAttribute("Password Policy", Long.valueOf(policies.getDetails("SchTest-SeedPolicy").getId()));
            org.setAttribute("parent_key", Long.valueOf(Platform.getService(OrganizationManager.class)
                    .getDetails("Top", null, true).getEntityId()));
            orgKey = Platform.getService(OrganizationManager.class).create(org);
        }
        return orgKey;
    }

    private static String user(String login, String lastName) throws Exception {
        User user = new User(null);
        user.setLogin(login);
        user.setFirstName("Sch");
        user.setLastName(lastName);
        user.setEmployeeType("Full-Time");
        user.setUserType("End-User");
        user.setOrganizationKey(orgKey());
        return Platform.getService(UserManager.class).create(user).getEntityId();
    }
}
