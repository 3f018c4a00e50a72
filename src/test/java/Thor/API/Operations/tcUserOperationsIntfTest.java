/*
 * Integration tests for the legacy user operations API, run against a live test server through a
 * tcUtilityFactory signed in as the administrator. Each test first makes its own organization with
 * organizationWithPolicy, which runs in-process under an admin context, then creates users through
 * the client with createUser and calls the API under test. Some tests also seed resource-object
 * rows straight into the database with fixed keys. Every factory a test opens is closed in a
 * finally block, except the administrator factory that the password test closes right after
 * creating its user. The database is shared, so each test uses its own logins, organization names
 * and seeded keys.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcPasswordIncorrectException;
import Thor.API.Exceptions.tcPasswordPolicyException;

import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.vo.ResourceData;

import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.identity.orgmgmt.api.OrganizationManager;
import oracle.iam.identity.orgmgmt.vo.Organization;
import oracle.iam.passwordmgmt.api.PasswordMgmtService;
import oracle.iam.passwordmgmt.vo.PasswordPolicyInfo;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;

import org.junit.Test;

public class tcUserOperationsIntfTest {

    /**
     * Builds a JNDI environment for the test server and signs in as the administrator. Callers own
     * the returned factory and must close it. The workflow definition test also uses this helper.
     */
    static tcUtilityFactory factory() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        return new tcUtilityFactory(env, "xelsysadm", "Welcome1");
    }

    /**
     * The key of a new organization under Top whose password policy lets users be created in it,
     * made on the server in-process.
     */
    static String organizationWithPolicy(String name) throws Exception {
        // Its return value is discarded; the call comes before the in-process services below are
        // looked up.
        TestServer.port();
        // The admin context lets the password-policy and organization services run with admin
        // rights. The finally block pops it even if a creation fails, so the thread's context
        // stack stays balanced.
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        try {
            Map<String, Object> details = new HashMap<String, Object>();
            // Both the hash key and the user key are set to "1", the key the factory test finds
            // for the seeded administrator.
            details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
            details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
            ContextManager.setUserDetails(details);
            PasswordMgmtService policies = Platform.getService(PasswordMgmtService.class);
            PasswordPolicyInfo policy = new PasswordPolicyInfo();
            // The policy is named after the organization plus "-Policy" so it can be fetched again
            // by that name below to get its id.
            policy.setName(name + "-Policy");
            // A minimum length of 6 is what the self-password test relies on: its four-character
            // new password falls short of it, and its eight-character one passes.
            policy.setMinLength(6);
            policies.create(policy);
            OrganizationManager orgs = Platform.getService(OrganizationManager.class);
            Organization org = new Organization(null);
            org.setAttribute("Organization Name", name);
            // The policy is linked by the id the server gave it, read back by name because the
            // result of the create call is not kept.
            org.setAttribute("Password Policy", Long.valueOf(policies.getDetails(name + "-Policy").getId()));
            // Parents the new organization under Top by Top's entity id.
            org.setAttribute("parent_key", Long.valueOf(orgs.getDetails("Top", null, true).getEntityId()));
            // The key comes back as a string, the form that Organizations.Key takes in the
            // attribute maps passed to createUser.
            return orgs.create(org);
        } finally {
            ContextManager.popContext();
        }
    }

    /**
     * The key of a new user of the given login in the organization, created through the client.
     */
    static long createUser(tcUtilityFactory factory, String login, String orgKey) throws Exception {
        // The utility is looked up by interface name on each call, so the factory must still be
        // open.
        tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("Users.User ID", login);
        attributes.put("Users.First Name", "Legacy");
        // The last name repeats the login, so users made here differ by last name as well.
        attributes.put("Users.Last Name", login);
        attributes.put("Organizations.Key", orgKey);
        attributes.put("Users.Role", "Full-Time");
        attributes.put("Users.Xellerate Type", "End-User");
        return users.createUser(attributes);
    }

    /** A user is created and updated with legacy column codes, then deleted. */
    @Test
    public void userCreatedUpdatedAndDeletedWithColumnCodes() throws Exception {
        tcUtilityFactory factory = factory();
        try {
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Users.User ID", "LEGACYUSER1");
            attributes.put("Users.First Name", "Legacy");
            attributes.put("Users.Last Name", "One");
            // The organization is created in-process before the client call, so its key is ready
            // when createUser runs.
            attributes.put("Organizations.Key", organizationWithPolicy("LegacyUserOrg"));
            attributes.put("Users.Role", "Full-Time");
            attributes.put("Users.Xellerate Type", "End-User");
            long key = users.createUser(attributes);

            Map<String, String> criteria = new HashMap<String, String>();
            // A search by the key just returned should match exactly one row.
            criteria.put("Users.Key", String.valueOf(key));
            tcResultSet found = users.findUsers(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals("One", found.getStringValue("Users.Last Name"));

            // Before any seeding, the user holds no objects of type Application.
            assertEquals(0, users.getObjectsByType(key, "Application").getRowCount());
            // Seeds a resource object directly with the fixed key 987201, bypassing the API. The
            // same key is reused for the instance, status and account rows below.
            PreparedStatementUtil insert = new PreparedStatementUtil();
            insert.setStatement(XLDatabase.getInstance(), "insert into obj (obj_key, obj_name) values (987201, 'LegacyTest-UserObject')");
            insert.executeUpdate();
            // With the object present but no account for this user, the resource can still be
            // provisioned.
            assertEquals(true, users.canResourceBeProvisioned(key, 987201L));
            // Chains an object instance, a Provisioned status row and an oiu account row that ties
            // the user's key to that instance and status. Each row is inserted after the rows
            // whose keys it names.
            for (String sql : new String[] { "insert into obi (obi_key, obj_key) values (987201, 987201)",
                    "insert into ost (ost_key, obj_key, ost_status) values (987201, 987201, 'Provisioned')",
                    "insert into oiu (oiu_key, usr_key, obi_key, ost_key) values (987201, " + key + ", 987201, 987201)" }) {
                insert.setStatement(XLDatabase.getInstance(), sql);
                insert.executeUpdate();
            }
            // Once the user has a Provisioned account of the object, provisioning is refused, and
            // getObjects lists that one account.
            assertEquals(false, users.canResourceBeProvisioned(key, 987201L));
            assertEquals(1, users.getObjects(key).getRowCount());

            Map<String, String> changes = new HashMap<String, String>();
            changes.put("Users.Last Name", "Changed");
            // The user is picked by the row found earlier, and only Last Name is in the changes
            // map.
            users.updateUser(found, changes);
            assertEquals("Changed", users.findUsers(criteria).getStringValue("Users.Last Name"));

            // the user manager's delete runs as the kernel's DELETE and leaves the user Deleted
            users.deleteUser(key);
            // The deleted user is read back through findAllUsers and must show the Deleted status.
            assertEquals("Deleted", users.findAllUsers(criteria).getStringValue("Users.Status"));
        } finally {
            factory.close();
        }
    }

    /** A resource object is provisioned to a user as a resource: the user's account has the resource's process instance. */
    @Test
    public void resourceIsProvisionedToAUser() throws Exception {
        tcUtilityFactory factory = factory();
        try {
            long key = createUser(factory, "LEGACYRES1", organizationWithPolicy("LegacyResOrg"));
            // Seeds a resource object, its Provisioned status and a pkg row for the object with
            // pkg_obj_default '1', all under the key 987202. This gives provisionResource a
            // process to start for the object.
            for (String sql : new String[] { "insert into obj (obj_key, obj_name) values (987202, 'LegacyTest-ResObject')",
                    "insert into ost (ost_key, obj_key, ost_status) values (987202, 987202, 'Provisioned')",
                    "insert into pkg (pkg_key, obj_key, pkg_name, pkg_obj_default) values (987202, 987202, 'LegacyTest-ResProcess', '1')" }) {
                // A new statement helper is made for each insert.
                PreparedStatementUtil insert = new PreparedStatementUtil();
                insert.setStatement(XLDatabase.getInstance(), sql);
                insert.executeUpdate();
            }
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            // The returned ResourceData carries the new process instance key and the object key.
            ResourceData resource = users.provisionResource(key, 987202L);
            tcResultSet accounts = users.getObjects(key);
            assertEquals(1, accounts.getRowCount());
            // The account row's orc_key must equal the process instance key that the provisioning
            // call returned.
            assertEquals(resource.getProcessInstanceKey(), accounts.getLongValue("orc_key"));
            assertEquals(987202L, resource.getObjectKey());
        } finally {
            factory.close();
        }
    }

    /** A user made another's proxy lists that user as proxied; the proxy list of the other user names the proxy. */
    @Test
    public void proxiesAreListed() throws Exception {
        tcUtilityFactory factory = factory();
        try {
            String orgKey = organizationWithPolicy("LegacyProxyOrg");
            long original = createUser(factory, "LEGACYPXO1", orgKey);
            long proxy = createUser(factory, "LEGACYPXP1", orgKey);
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            // Makes proxy the proxy of original, starting now, with null passed as the last
            // argument.
            users.setProxyForUser(original, proxy, new Date(), null);

            // getProxiedUser takes the proxy's key and lists the users it stands in for, here just
            // the original.
            tcResultSet proxied = users.getProxiedUser(proxy);
            assertEquals(1, proxied.getRowCount());
            assertEquals("LEGACYPXO1", proxied.getStringValue("Users.User ID"));
            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("Users.User ID", "LEGACYPXO1");
            // The original is found by login, and only the pxd_proxy_key column is requested; it
            // must hold the proxy's key.
            assertEquals(proxy, users.getProxyList(criteria, new String[] { "pxd_proxy_key" }).getLongValue("pxd_proxy_key"));
        } finally {
            factory.close();
        }
    }

    /** An account is relinked to another user together with its process instance. */
    @Test
    public void accountRelinkedWithItsProcess() throws Exception {
        // Builds a process with a form for object key 922750, through the form instance test's
        // helper, before the factory opens.
        tcFormInstanceOperationsIntfTest.processWithForm(922750, "L2RELINK");
        tcUtilityFactory factory = factory();
        try {
            String org = organizationWithPolicy("L2RelinkOrg");
            long from = createUser(factory, "L2RELINKFROM", org);
            long to = createUser(factory, "L2RELINKTO", org);
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            // provisionObject returns the account key that the relink and the lookups below use.
            long account = users.provisionObject(from, 922750L);
            // The relink is passed true as its last argument; the checks below confirm that both
            // the account and its process instance now name the target user.
            users.relinkAccount(account, to, true);
            tcProvisioningOperationsIntf provisioning = (tcProvisioningOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
            // The account's provisioning information gives both the owning user and the orc_key of
            // its process instance.
            tcResultSet info = provisioning.getUserProvisioningProcessInformation(account);
            assertEquals(to, info.getLongValue("Users.Key"));
            // The process instance read on its own must also name the target user.
            assertEquals(to, provisioning.getProcessDetail(info.getLongValue("orc_key")).getLongValue("Users.Key"));
        } finally {
            factory.close();
        }
    }

    /**
     * A user's own password change refuses a wrong old password as incorrect and a password the policy
     * refuses as against the policy, with the rule, keeping the old one; it takes a clean one.
     */
    @Test
    public void ownPasswordChangeChecksTheOldPassword() throws Exception {
        // The admin factory only creates the user and is closed before the user signs in as
        // itself.
        tcUtilityFactory admin = factory();
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("Users.User ID", "LEGACYSELFPWD1");
        attributes.put("Users.First Name", "Legacy");
        attributes.put("Users.Last Name", "Pwd");
        // The initial password is set at creation so the user can sign in with it below.
        attributes.put("Users.Password", "Start123");
        attributes.put("Organizations.Key", organizationWithPolicy("LegacySelfPwdOrg"));
        attributes.put("Users.Role", "Full-Time");
        attributes.put("Users.Xellerate Type", "End-User");
        ((tcUserOperationsIntf) admin.getUtility("Thor.API.Operations.tcUserOperationsIntf")).createUser(attributes);
        admin.close();
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        // Signs in as the new user itself, so the self-service calls below act on its own
        // password.
        tcUtilityFactory self = new tcUtilityFactory(env, "LEGACYSELFPWD1", "Start123");
        try {
            tcUserOperationsIntf users = (tcUserOperationsIntf) self.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            try {
                // A wrong old password must fail as tcPasswordIncorrectException.
                users.changePasswordforSelf("Wrong123", "Next1234", "Next1234");
                fail("a wrong old password was taken");
            } catch (tcPasswordIncorrectException expected) {
            }
            try {
                // With the right old password, a four-character new one breaks the organization's
                // minimum length of 6. The message must carry IAM-3053056.
                users.changeCredForSelf("Start123", "Ab#1", "Ab#1");
                fail("a password the policy refuses was taken");
            } catch (tcPasswordPolicyException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().contains("IAM-3053056"));
            }
            // Both refused attempts left the initial password in place, so it is still accepted as
            // the old password here.
            users.changePasswordforSelf("Start123", "Next1234", "Next1234");
        } finally {
            self.close();
        }
        // Signing in with the new password and closing at once shows the change took; a refused
        // login would throw from the constructor.
        new tcUtilityFactory(env, "LEGACYSELFPWD1", "Next1234").close();
    }
}
