/*
 * Integration tests of the entitlement service, called from a remote client over fixture rows
 * written straight into the operations database. The rows are a resource object, an IT resource, a
 * child form with one field, and two lookup values. signIn writes them once for the class, and
 * signOut removes every entitlement of the object before the fixture. Entitlements are built by
 * one helper with fixed object, IT resource, form and field keys, so tests differ only in code,
 * value and lookup value. The ENT_VALID column is read directly to see what deletion does to a
 * row.
 */
package oracle.iam.provisioning.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.api.ProvisioningConstants;
import oracle.iam.provisioning.exception.DuplicateEntitlementException;
import oracle.iam.provisioning.exception.LookupValueNotFoundException;
import oracle.iam.provisioning.vo.Entitlement;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Resource object 7501 with IT resource 7511, its child form 7521 whose field 7522 takes the
 * lookup values 7531 and 7532, and the entitlements created over them from a client.
 */
public class EntitlementServiceImplTest {

    /**
     * Shared by all tests; set in signIn, used by signOut to end the session.
     */
    private static OIMClient client;
    /**
     * Remote proxy from the signed-in client.
     */
    private static EntitlementService service;

    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        service = client.getService(EntitlementService.class);
        // SDK type 'C' marks 7521 as a child form, and 7522 is its field. Both lookup values
        // belong to lookup 7530 and pair the IT resource key (encoded) or name (decoded) with a
        // group after a tilde, the form the entitlement codes and values below use.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (7501, 'ENT-Resource', 'Application')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7511, 'ENT-Server')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (7521, 'UD_ENT_GRP', 'C', '1')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME) VALUES (7522, 7521, 'UD_ENT_GRP_NAME')",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (7531, 7530, '7511~Admins', 'ENT-Server~Admins')",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (7532, 7530, '7511~Users', 'ENT-Server~Users')");
    }

    @AfterClass
    public static void signOut() throws Exception {
        client.logout();
        // ENT_LIST goes first: deleted entitlements stay as rows and still refer to the object,
        // form and lookup values removed after them.
        sql("DELETE FROM ENT_LIST WHERE OBJ_KEY = 7501", "DELETE FROM OBJ WHERE OBJ_KEY = 7501",
            "DELETE FROM SVR WHERE SVR_KEY = 7511", "DELETE FROM SDC WHERE SDC_KEY = 7522",
            "DELETE FROM SDK WHERE SDK_KEY = 7521", "DELETE FROM LKV WHERE LKV_KEY IN (7531, 7532)");
    }

    /**
     * Two entitlements are created, the same one again is refused, and one is deleted: it stays
     * as an invalid row.
     */
    @Test
    public void createsAndDeletesEntitlements() throws Exception {
        Entitlement admins = service.addEntitlement(entitlement("7511~Admins", "ENT-Server~Admins", 7531));
        Entitlement users = service.addEntitlement(entitlement("7511~Users", "ENT-Server~Users", 7532));
        // The display name is expected to be the part of the value after the tilde:
        // "ENT-Server~Admins" gives "Admins".
        assertEquals("Admins", admins.getDisplayName());
        assertTrue(users.getEntitlementKey() != admins.getEntitlementKey());
        assertEquals(1, valid(admins.getEntitlementKey()));
        try {
            // Same code and lookup value as admins, so it is refused as a duplicate.
            service.addEntitlement(entitlement("7511~Admins", "ENT-Server~Admins", 7531));
            fail();
        } catch (DuplicateEntitlementException e) {
            assertEquals("IAM-4062063", e.getErrorCode());
        }
        // Deletion reports true and flips ENT_VALID to 0 instead of removing the row; admins,
        // checked next, keeps 1.
        assertTrue(service.deleteEntitlement(users.getEntitlementKey()));
        assertEquals(0, valid(users.getEntitlementKey()));
        assertEquals(1, valid(admins.getEntitlementKey()));
    }

    /** An entitlement naming a lookup value that is not there is refused. */
    @Test
    public void refusesAnUnknownLookupValue() throws Exception {
        try {
            // 7539 has no LKV row, so the lookup value check fails before the entitlement is
            // stored.
            service.addEntitlement(entitlement("7511~Nobody", "ENT-Server~Nobody", 7539));
            fail();
        } catch (LookupValueNotFoundException e) {
            assertEquals("IAM-4062072", e.getErrorCode());
        }
    }

    /**
     * The valid entitlements of the resource object are listed with their application instance
     * columns. Reading an entitlement asks the legacy form services for its child form.
     */
    @Test
    public void listsTheValidEntitlementsOfAResourceObject() throws Exception {
        Assume.assumeTrue("the legacy form services are not on this branch",
                ApplicationInstanceServiceImplTest.formServices());
        // Shares lookup value 7531 with Admins but has its own code, and is expected to be
        // accepted.
        Entitlement readers = service.addEntitlement(entitlement("7511~Readers", "ENT-Server~Readers", 7531));
        // The criterion matches the code exactly, so entitlements from other tests are not
        // returned and one result is expected.
        List<Entitlement> found = service.findEntitlements(new SearchCriteria(
                ProvisioningConstants.EntitlementSearchAttribute.ENTITLEMENT_CODE.getId(), "7511~Readers",
                SearchCriteria.Operator.EQUAL), null);
        assertEquals(1, found.size());
        assertEquals(readers.getEntitlementKey(), found.get(0).getEntitlementKey());
        assertEquals("ENT-Server", found.get(0).getAppInstance().getItResourceName());
        // The entitlement's application instance is filled in from the IT resource, and is
        // expected not to be soft-deleted.
        assertFalse(found.get(0).getAppInstance().isSoftDelete());
    }

    /**
     * Every entitlement hangs on the fixture object 7501, IT resource 7511, form 7521 and field
     * 7522.
     */
    private static Entitlement entitlement(String code, String value, long lookupValueKey) {
        Entitlement entitlement = new Entitlement();
        entitlement.setObjectKey(7501);
        entitlement.setItResourceKey(7511);
        entitlement.setFormKey(7521);
        entitlement.setFormFieldKey(7522);
        entitlement.setLookupValueKey(lookupValueKey);
        entitlement.setEntitlementCode(code);
        entitlement.setEntitlementValue(value);
        return entitlement;
    }

    /**
     * Returns ENT_VALID as an int, 1 for live and 0 for deleted in these tests; the row is assumed
     * to exist since rs.next() is not checked.
     */
    private static int valid(long key) throws Exception {
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             PreparedStatement s = c.prepareStatement("SELECT ENT_VALID FROM ENT_LIST WHERE ENT_LIST_KEY = ?")) {
            s.setLong(1, key);
            try (ResultSet rs = s.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    /**
     * Runs the statements in order on one connection; the first failure stops the rest.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }
}
