/*
 * Exercises the entity manager service against User and Organization entities: creating, changing
 * and deleting a user through the kernel's default action handler, turning nested search criteria
 * into filtered, sorted, ranged results, mapping logical attribute names to physical columns,
 * walking the organization hierarchy, and reading and writing users through the password identity
 * store. Rows are created through createEntity and read back through findEntity or findEntities.
 * Each test uses its own login or name prefix, and the search test filters every query on its
 * EMSRCH. prefix so that users from other tests stay out of its result lists.
 */
package oracle.iam.platform.entitymgr.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import oracle.iam.identity.orgmgmt.utils.OrganizationManagerUtils;
import oracle.iam.passwordmgmt.domain.repository.OIMIDStoreRepository;
import oracle.iam.identity.utils.Utils;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.UnsupportedOperationException;
import oracle.iam.platform.entitymgr.spi.entity.Searchable;
import oracle.iam.platform.entitymgr.spi.entity.SubEntitiesFindable;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;
import oracle.iam.platform.kernel.impl.EntityDefaultActionHandler;
import oracle.iam.platform.kernel.vo.EntityOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.crypto.CryptoUtil;
import oracle.idm.common.ipf.api.vo.UserId;

import org.junit.Test;

/**
 * The entity manager the server's context gives (Platform.getService), over the User and
 * Organization definitions it loads into MDS and the USR and ACT tables.
 */
public class EntityManagerImplTest {

    /**
     * Logical User attribute names, used both as map keys when creating and as search and sort
     * attribute names; the metadata test shows User Login mapping to the USR_LOGIN column.
     */
    private static final String LOGIN = "User Login";
    private static final String LAST = "Last Name";

    /**
     * The service is looked up on every call rather than held in a field.
     */
    private static EntityManager em() {
        return Platform.getService(EntityManager.class);
    }

    /**
     * Sets only login, last name and act_key (given as the string "1"); the returned ID is the key
     * later passed to findEntity and modifyEntity.
     */
    private static String createUser(String login, String last) {
        HashMap<String, Object> attrs = new HashMap<String, Object>();
        attrs.put(LOGIN, login);
        attrs.put(LAST, last);
        attrs.put("act_key", "1");
        return em().createEntity("User", attrs).getID();
    }

    /**
     * Asks findEntities for the login attribute only, sorted on login in the given order, and
     * keeps the returned order; callers pass 0 and -1 to get every match, and null to leave the
     * order unset.
     */
    private static List<String> logins(SearchCriteria criteria, long start, long end, Searchable.SortOrder order) {
        List<String> result = new ArrayList<String>();
        for (Entity user : em().findEntities("User", criteria, Collections.singleton(LOGIN), start, end, LOGIN, order)) {
            result.add((String) user.getAttribute(LOGIN));
        }
        return result;
    }

    @Test
    public void theKernelsDefaultActionCreatesModifiesAndDeletesAUser() {
        EntityDefaultActionHandler handler = new EntityDefaultActionHandler();
        EntityOrchestration target = new EntityOrchestration("User");
        Orchestration create = new Orchestration("CREATE", true, target);
        create.addParameter(LOGIN, "EMTEST.KERNEL");
        create.addParameter(LAST, "Kernel");
        create.addParameter("act_key", 1L);
        // This key names no User attribute, and the create is still expected to succeed.
        create.addParameter("not an attribute", "left out");
        // The new user's key is both returned and recorded on the target EntityOrchestration,
        // which the next assert checks.
        String key = (String) handler.execute(1L, 1L, create);
        assertEquals(key, target.getEntityId());

        Entity user = em().findEntity("User", key);
        assertEquals("EMTEST.KERNEL", user.getAttribute(LOGIN));
        // act_key went in as the long 1L and comes back as a Long, while usr_key equals the
        // returned ID read as a number.
        assertEquals(Long.valueOf(1L), user.getAttribute("act_key"));
        assertEquals(Long.valueOf(key), user.getAttribute("usr_key"));

        Orchestration modify = new Orchestration("MODIFY", true, new EntityOrchestration("User", key));
        modify.addParameter(LAST, "Changed");
        handler.execute(1L, 2L, modify);
        // Passing a one-element attribute set loads only that attribute.
        assertEquals("Changed", em().findEntity("User", key, Collections.singleton(LAST)).getAttribute(LAST));

        handler.execute(1L, 3L, new Orchestration("DELETE", true, new EntityOrchestration("User", key)));
        // Once a user is deleted, findEntity returns null instead of throwing.
        assertNull(em().findEntity("User", key));
    }

    @Test
    public void searchCriteriaBecomeSqlConditions() {
        createUser("EMSRCH.ANN", "Alpha");
        createUser("EMSRCH.BOB", "Beta");
        createUser("EMSRCH.CID", "Gamma");
        SearchCriteria mine = new SearchCriteria(LOGIN, "emsrch.", Operator.BEGINS_WITH);

        assertEquals(Arrays.asList("EMSRCH.BOB"), logins(new SearchCriteria(LOGIN, "emsrch.bob", Operator.EQUAL), 0L, -1L, null));
        assertEquals(Arrays.asList("EMSRCH.ANN"),
                     logins(new SearchCriteria(mine, new SearchCriteria(LAST, "HA", Operator.ENDS_WITH), Operator.AND), 0L, -1L, null));
        // Beta contains "et" and Gamma equals itself, so the OR keeps BOB and CID and drops Alpha.
        assertEquals(Arrays.asList("EMSRCH.BOB", "EMSRCH.CID"),
                     logins(new SearchCriteria(mine, new SearchCriteria(new SearchCriteria(LAST, "et", Operator.CONTAINS),
                                                                        new SearchCriteria(LAST, "Gamma", Operator.EQUAL),
                                                                        Operator.OR), Operator.AND), 0L, -1L, null));
        // NOT takes a single operand, with null in the second place, and excludes only Beta.
        assertEquals(Arrays.asList("EMSRCH.ANN", "EMSRCH.CID"),
                     logins(new SearchCriteria(mine, new SearchCriteria(new SearchCriteria(LAST, "Beta", Operator.EQUAL), null,
                                                                        Operator.NOT), Operator.AND), 0L, -1L, null));
        assertEquals(Arrays.asList("EMSRCH.ANN", "EMSRCH.BOB"),
                     logins(new SearchCriteria(mine, new SearchCriteria(LAST, Arrays.asList("Alpha", "Beta"), Operator.IN), Operator.AND), 0L, -1L, null));
        // 1-based, inclusive range over the sorted rows
        assertEquals(Arrays.asList("EMSRCH.BOB", "EMSRCH.ANN"), logins(mine, 2L, 3L, Searchable.SortOrder.DESCENDING));
        // A criterion on an unknown attribute must throw a RuntimeException, even with a null
        // attribute set, sort attribute and order.
        try {
            em().findEntities("User", new SearchCriteria("No Such Attribute", "x", Operator.EQUAL), null, 0L, -1L, null, null);
            fail("an unknown attribute was searched");
        } catch (RuntimeException expected) {
        }
    }

    @Test
    public void metadataMapsAttributesToColumnsAndUnknownTypesFail() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put(LOGIN, "x");
        params.put("usr_manager_key", 2L);
        params.put("not an attribute", "y");
        // A logical name becomes its column, and an already column-style key such as
        // usr_manager_key is upper-cased; a key that is neither is dropped, which is why only two
        // keys remain.
        Map<String, Object> physical = Utils.logical2physical("User", params);
        assertEquals(new HashSet<String>(Arrays.asList("USR_LOGIN", "USR_MANAGER_KEY")), physical.keySet());
        // Mapping the physical map back restores the logical name User Login.
        assertEquals("x", Utils.physical2logical("User", physical).get(LOGIN));
        assertEquals("number", em().getEntityDefinition("Organization").getAttributeDefinition("Password Policy").getType());
        try {
            // An unknown entity type raises NoSuchEntityException rather than returning null.
            em().getEntityMetadata("NoSuchType");
            fail("an unknown type has metadata");
        } catch (NoSuchEntityException expected) {
        }
        try {
            // The platform's own UnsupportedOperationException, not java.lang's, is thrown when a
            // type lacks the requested capability.
            em().getEntityCapability("User", SubEntitiesFindable.class);
            fail("users have no hierarchy");
        } catch (UnsupportedOperationException expected) {
        }
    }

    @Test
    public void organizationsFormAHierarchyThroughTheirParentKey() {
        HashMap<String, Object> attrs = new HashMap<String, Object>();
        attrs.put("Organization Name", "EMTEST Parent");
        // Organization "1" acts as the root; the same map is reused, and the later puts overwrite
        // both keys for the child.
        attrs.put("parent_key", "1");
        String parent = em().createEntity("Organization", attrs).getID();
        attrs.put("Organization Name", "EMTEST Child");
        attrs.put("parent_key", parent);
        String child = em().createEntity("Organization", attrs).getID();

        // Only direct children are listed, so the parent yields just the child.
        assertEquals(Arrays.asList(child), OrganizationManagerUtils.getSubOrganizationIds(parent));
        // Descendants of "1" span both levels created here, among any others already present.
        assertTrue(OrganizationManagerUtils.getDescendentOrgIds("1").containsAll(Arrays.asList(parent, child)));
        // The chain for the child starts at its nearest parent and climbs to "1", leaving out the
        // child itself; the map is keyed by each requested ID.
        assertEquals(Arrays.asList(parent, "1"), OrganizationManagerUtils.getOrgChainsForOrgIds(new String[] {child}).get(child));
    }

    @Test
    public void thePasswordIdentityStoreReadsAndChangesUsersByLogin() throws Exception {
        String key = createUser("EMTEST.IDS", "Store");
        OIMIDStoreRepository store = new OIMIDStoreRepository();
        // The login is given in lower case, so lookup by login must ignore case to find
        // EMTEST.IDS.
        UserId byLogin = new UserId(UserId.Type.LOGIN, null, "emtest.ids", "");
        assertEquals("Store", store.getAttributes(byLogin, Arrays.asList(LAST), null).get(LAST));

        Map<String, Object> change = new HashMap<String, Object>();
        change.put("First Name", "Ida");
        // A GUID-type UserId is given the usr key that createUser returned.
        store.setAttributes(new UserId(UserId.Type.GUID, null, key, ""), null, change, null);
        assertEquals("Ida", em().findEntity("User", key).getAttribute("First Name"));
    }

    @Test
    public void thePasswordIdentityStoreValidatesOnlyTheStoredPassword() throws Exception {
        String key = createUser("EMTEST.PWD", "Store");
        HashMap<String, Object> change = new HashMap<String, Object>();
        // The password is encrypted through CryptoUtil before being written straight into
        // usr_password, so validation has to compare against the encrypted form.
        change.put("usr_password", CryptoUtil.getEncryptedPassword("Right#123".toCharArray(), null));
        em().modifyEntity("User", key, change);
        OIMIDStoreRepository store = new OIMIDStoreRepository();
        UserId byLogin = new UserId(UserId.Type.LOGIN, null, "emtest.pwd", "");
        assertTrue(store.validatePassword(byLogin, "Right#123".toCharArray(), null));
        assertFalse(store.validatePassword(byLogin, "Wrong#123".toCharArray(), null));
    }
}
