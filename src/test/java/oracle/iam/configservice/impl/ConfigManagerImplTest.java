/*
 * Checks the configuration manager from client sessions on the test server, and each helper call
 * opens a new session. Attribute definitions added, changed or deleted through it are checked
 * three ways: against the USR table's columns via JDBC metadata, against users created and read
 * through the user manager, and against entity metadata read through the entity manager. Access is
 * tested by comparing xelsysadm with a user created during the test. Seeded attributes are tested
 * for new labels and for backend types that cannot change.
 */
package oracle.iam.configservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.ResultSet;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.Map;

import javax.naming.Context;

import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.exception.AccessDeniedException;
import oracle.iam.configservice.exception.CannotModifyForSystemAttributeException;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;

import host.TestServer;

import org.junit.Test;

/**
 * The configuration service from a client: the attribute definitions of the entities, kept in the
 * entity definitions that the entity manager reads.
 */
public class ConfigManagerImplTest {

    /**
     * Signs in as the system administrator.
     */
    private static OIMClient client() throws Exception {
        return client("xelsysadm");
    }

    /**
     * Every call makes a new client and logs it in with the same password for any login, so a test
     * user must be created with that password to sign in.
     */
    private static OIMClient client(String login) throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login(login, "Welcome1".toCharArray());
        return client;
    }

    /**
     * Builds a custom text attribute stored as a string, kept in clear, at most 40 long; its
     * backend name gives its column in the user table.
     */
    private static AttributeDefinition textAttribute(String name, String backendName) {
        AttributeDefinition ad = new AttributeDefinition(name);
        ad.setBackendName(backendName);
        ad.setBackendType("string");
        ad.setType("string");
        ad.setDisplayType("TEXT");
        ad.setEncryption("CLEAR");
        ad.setMaxSize(40);
        ad.setCustomAttribute(true);
        return ad;
    }

    /**
     * True when the metadata lists at least one USR column matching the name; callers pass the
     * name in upper case, and in a JDBC pattern each underscore also matches any single character.
     */
    private static boolean usrHasColumn(String column) throws Exception {
        try (Connection conn = Platform.getOperationalDS().getConnection();
             ResultSet rs = conn.getMetaData().getColumns(null, null, "USR", column)) {
            return rs.next();
        }
    }

    /**
     * A user without an admin role reads the attribute definitions but is refused adding (no column
     * is added), changing and deleting one; the system administrator changes and deletes it.
     */
    @Test
    public void onlyTheAdministratorChangesAttributeDefinitions() throws Exception {
        ConfigManager admin = configManager();
        // Adding the attribute as the administrator must create its column, which the next line
        // checks.
        admin.addAttribute(Constants.Entity.USER, textAttribute("CfgTest Desk", "usr_udf_cfgtest_desk"));
        assertTrue(usrHasColumn("USR_UDF_CFGTEST_DESK"));
        // The plain user is created through an administrator session; its usr_password is set so
        // that the login helper can sign it in below.
        User user = new User(null);
        user.setLogin("CFGTEST-PLAIN1");
        user.setLastName("Plain");
        user.setOrganizationKey("1");
        user.setUserType("End-User");
        user.setAttribute("usr_password", "Welcome1");
        client().getService(UserManager.class).create(user);

        // A session for the new user, who holds no admin role.
        ConfigManager plain = client("CFGTEST-PLAIN1").getService(ConfigManager.class);
        // Reading is allowed: the plain user sees the maximum size of 40 set at creation.
        assertEquals(Integer.valueOf(40), plain.getAttribute(Constants.Entity.USER, "CfgTest Desk").getMaxSize());
        try {
            plain.addAttribute(Constants.Entity.USER, textAttribute("CfgTest Room", "usr_udf_cfgtest_room"));
            fail("a plain user added an attribute");
        } catch (AccessDeniedException expected) {
        }
        // The refused add left neither a column nor a definition behind.
        assertFalse(usrHasColumn("USR_UDF_CFGTEST_ROOM"));
        assertFalse(admin.getAttributes(Constants.Entity.USER).containsKey("CfgTest Room"));
        // The definition is read and widened to 60 locally; the administrator later applies this
        // same object.
        AttributeDefinition wider = plain.getAttribute(Constants.Entity.USER, "CfgTest Desk");
        wider.setMaxSize(60);
        try {
            plain.updateAttribute(Constants.Entity.USER, wider);
            fail("a plain user changed an attribute");
        } catch (AccessDeniedException expected) {
        }
        try {
            plain.deleteAttribute(Constants.Entity.USER, "CfgTest Desk");
            fail("a plain user deleted an attribute");
        } catch (AccessDeniedException expected) {
        }
        // After the refused calls the stored size is still 40.
        assertEquals(Integer.valueOf(40), admin.getAttribute(Constants.Entity.USER, "CfgTest Desk").getMaxSize());

        admin.updateAttribute(Constants.Entity.USER, wider);
        assertEquals(Integer.valueOf(60), admin.getAttribute(Constants.Entity.USER, "CfgTest Desk").getMaxSize());
        admin.deleteAttribute(Constants.Entity.USER, "CfgTest Desk");
        assertFalse(admin.getAttributes(Constants.Entity.USER).containsKey("CfgTest Desk"));
    }

    /**
     * Opens a new administrator session on each call.
     */
    private static ConfigManager configManager() throws Exception {
        return client().getService(ConfigManager.class);
    }

    /** After an attribute is added to USER, a user is created with a value for it and read back. */
    @Test
    public void anAddedUserAttributeGetsItsColumn() throws Exception {
        OIMClient client = client();
        // Defined like textAttribute but without the custom-attribute flag.
        AttributeDefinition badge = new AttributeDefinition("CfgTest Badge");
        badge.setBackendName("usr_udf_cfgtest_badge");
        badge.setBackendType("string");
        badge.setType("string");
        badge.setDisplayType("TEXT");
        badge.setEncryption("CLEAR");
        badge.setMaxSize(40);
        client.getService(ConfigManager.class).addAttribute(Constants.Entity.USER, badge);

        User user = new User(null);
        user.setLogin("CFGTEST-BADGE1");
        user.setLastName("Badge");
        user.setOrganizationKey("1");
        user.setUserType("End-User");
        // The value is set under the attribute's name, not its backend name, and is read back the
        // same way.
        user.setAttribute("CfgTest Badge", "B-17");
        UserManager users = client.getService(UserManager.class);
        // The key returned by create is used to read the user back, with false passed where the
        // lookup by login string passes true.
        String key = users.create(user).getEntityId();
        assertEquals("B-17", users.getDetails(key, null, false).getAttribute("CfgTest Badge"));
    }

    /** The system administrator gives seeded user attributes a new label (their description). */
    @Test
    public void seededUserAttributesTakeANewLabel() throws Exception {
        ConfigManager config = configManager();
        // Each seeded attribute's description is changed and read back; nothing else about it is
        // altered.
        for (String name : Arrays.asList("Middle Name", "Start Date")) {
            AttributeDefinition seeded = config.getAttribute(Constants.Entity.USER, name);
            seeded.setDescription("CfgTest " + name);
            config.updateAttribute(Constants.Entity.USER, seeded);
            assertEquals("CfgTest " + name, config.getAttribute(Constants.Entity.USER, name).getDescription());
        }
    }

    /** A seeded user attribute keeps the backend type of its column. */
    @Test
    public void aSeededUserAttributeKeepsItsBackendType() throws Exception {
        ConfigManager config = configManager();
        // Looked up by its backend-style name; its backend type is number, and switching it to
        // string must be refused.
        AttributeDefinition counter = config.getAttribute(Constants.Entity.USER, "usr_login_attempts_ctr");
        counter.setBackendType("string");
        try {
            config.updateAttribute(Constants.Entity.USER, counter);
            fail("the backend type of a seeded attribute changed");
        } catch (CannotModifyForSystemAttributeException expected) {
        }
        // Re-read from the service, it still reports number, so the refused update stored nothing.
        assertEquals("number", config.getAttribute(Constants.Entity.USER, "usr_login_attempts_ctr").getBackendType());
    }

    /**
     * The system administrator gives seeded role, organization and role-category attributes a new
     * label; a seeded role attribute keeps the backend type of its column.
     */
    @Test
    public void seededRoleOrganizationAndRoleCategoryAttributesTakeANewLabel() throws Exception {
        ConfigManager config = configManager();
        // Each row pairs an entity enum name with a seeded attribute; valueOf turns the name into
        // the enum constant and would throw IllegalArgumentException for a name it lacks.
        String[][] seeded = { { "ROLE", "Role Display Name" }, { "ROLE", "Role Description" },
                { "ORGANIZATION", "Organization Name" }, { "ROLE_CATEGORY", "Role Category Name" } };
        for (String[] entry : seeded) {
            Constants.Entity entity = Constants.Entity.valueOf(entry[0]);
            AttributeDefinition attr = config.getAttribute(entity, entry[1]);
            attr.setDescription("CfgTest " + entry[1]);
            config.updateAttribute(entity, attr);
            assertEquals("CfgTest " + entry[1], config.getAttribute(entity, entry[1]).getDescription());
        }
        // The same backend-type rule, checked on a role attribute: number must not become string.
        AttributeDefinition category = config.getAttribute(Constants.Entity.ROLE, "Role Category Key");
        category.setBackendType("string");
        try {
            config.updateAttribute(Constants.Entity.ROLE, category);
            fail("the backend type of a seeded role attribute changed");
        } catch (CannotModifyForSystemAttributeException expected) {
        }
        assertEquals("number", config.getAttribute(Constants.Entity.ROLE, "Role Category Key").getBackendType());
    }

    /** The user attributes are listed, and those with a property value picked out. */
    @Test
    public void theUserAttributesAreListedAndFilteredByAProperty() throws Exception {
        ConfigManager config = configManager();
        Map<String, AttributeDefinition> all = config.getAttributes(Constants.Entity.USER);
        // Required is first read from the full map and then used as the filter: REQUIRED with
        // value "1" keeps Last Name and drops Middle Name.
        assertTrue(all.get("Last Name").isRequired());
        Map<String, AttributeDefinition> required =
            config.getAttributes(Constants.Entity.USER, Constants.Properties.REQUIRED, "1");
        assertTrue(required.containsKey("Last Name"));
        assertFalse(required.containsKey("Middle Name"));
    }

    /** Search attributes set on the role definition are read back, in order. */
    @Test
    public void searchResultAttributesAreKeptInTheEntityDefinition() throws Exception {
        ConfigManager config = configManager();
        // The list is stored with the role definition, and it is read back in the order given.
        config.setSearchResultsTableAttributes(Constants.Entity.ROLE, Arrays.asList("Role Name", "Role Description"));
        assertEquals(Arrays.asList("Role Name", "Role Description"), config.getSearchResultsTableAttributes(Constants.Entity.ROLE));
        // The entity manager sees the same setting as attached metadata named search.results, in
        // which Role Name maps to itself.
        assertEquals("Role Name", Platform.getService(EntityManager.class).getEntityMetadata("Role")
            .getAttachedMetadata("search.results").get("Role Name"));
    }
}
