/*
 * Integration tests of the resource object operations: finding and updating objects, provisioning
 * an object to a user, administrators, authorizers and their priorities, reconciliation fields,
 * and dependencies with cycle refusal. Rows are seeded through
 * tcFormInstanceOperationsIntfTest.sql or processWithForm. Users and the factory come from
 * tcUserOperationsIntfTest, and each test closes the factory in a finally block.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcCycleDetectedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcObjectOperationsIntfTest {

    /**
     * A resource object is found by name and updated, then provisioned to a user through the user
     * API; the account and its process are read through the provisioning API and the object lists
     * the user.
     */
    @Test
    public void resourceObjectReadUpdatedAndProvisioned() throws Exception {
        // Key 922300 gives resource object L2OBJ and a process definition named "L2OBJ Process".
        tcFormInstanceOperationsIntfTest.processWithForm(922300, "L2OBJ");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcObjectOperationsIntf objects = (tcObjectOperationsIntf) factory.getUtility("Thor.API.Operations.tcObjectOperationsIntf");
            Map<String, String> criteria = new HashMap<String, String>();
            // The same name criterion is reused for the description check and for the
            // provisionable-objects query at the end.
            criteria.put("Objects.Name", "L2OBJ");
            tcResultSet found = objects.findObjects(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(922300L, found.getLongValue("Objects.Key"));
            Map<String, String> change = new HashMap<String, String>();
            change.put("Objects.Description", "Second directory");
            objects.updateResourceObject(922300L, change);
            assertEquals("Second directory", objects.findObjects(criteria).getStringValue("Objects.Description"));
            // The process name is the pkg_name that processWithForm builds as the name plus "
            // Process".
            assertEquals("L2OBJ Process", objects.getProcessesForObject(922300L).getStringValue("Process Definition.Name"));

            long user = tcUserOperationsIntfTest.createUser(factory, "L2OBJUSER",
                    tcUserOperationsIntfTest.organizationWithPolicy("L2ObjOrg"));
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            // The returned key is expected to appear as Users-Object Instance For User.Key in the
            // object detail below.
            long account = users.provisionObject(user, 922300L);
            tcProvisioningOperationsIntf provisioning = (tcProvisioningOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcProvisioningOperationsIntf");
            tcResultSet process = provisioning.getUserProvisioningProcessInformation(account);
            assertEquals(1, process.getRowCount());
            assertEquals("L2OBJ", process.getStringValue("Objects.Name"));
            // The object instance key read from the process information feeds getObjectDetail.
            tcResultSet detail = provisioning.getObjectDetail(process.getLongValue("Object Instance.Key"));
            assertEquals(account, detail.getLongValue("Users-Object Instance For User.Key"));
            // An empty raw map is passed as the filter.
            tcResultSet associated = objects.getAssociatedUsers(922300L, new HashMap());
            assertEquals(1, associated.getRowCount());
            assertEquals("L2OBJUSER", associated.getStringValue("Users.User ID"));
            // With the name criterion, the user is expected to get no rows once L2OBJ is already
            // provisioned to them.
            assertEquals(0, objects.findProvisionableObjectsForUser(user, criteria).getRowCount());
        } finally {
            factory.close();
        }
    }

    /** An unknown resource object is refused with tcObjectNotFoundException, for a read and a write. */
    @Test
    public void unknownResourceObjectIsRefused() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcObjectOperationsIntf objects = (tcObjectOperationsIntf) factory.getUtility("Thor.API.Operations.tcObjectOperationsIntf");
            try {
                // Key 922399 is never inserted.
                objects.getProcessesForObject(922399L);
                fail("an unknown object was read");
            } catch (tcObjectNotFoundException expected) {
            }
            try {
                objects.updateResourceObject(922399L, new HashMap());
                fail("an unknown object was updated");
            } catch (tcObjectNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A group administers and authorizes a resource object, read back with its rights and
     * priority; its reconciliation field is listed; the object depends on another, and a dependency
     * back is refused as a cycle.
     */
    @Test
    public void administratorsAuthorizersAndDependenciesAreKept() throws Exception {
        // The object, the group and the reconciliation field all use key 922810, and a second
        // object, 922811, is added as the dependency target.
        tcFormInstanceOperationsIntfTest.sql("insert into obj (obj_key, obj_name) values (922810, 'L2OBJADM')",
                "insert into obj (obj_key, obj_name) values (922811, 'L2OBJBASE')",
                "insert into ugp (ugp_key, ugp_name) values (922810, 'L2OBJ ADMINS')",
                "insert into orf (orf_key, obj_key, orf_fieldname, orf_fieldtype) values (922810, 922810, 'Login', 'String')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcObjectOperationsIntf objects = (tcObjectOperationsIntf) factory.getUtility("Thor.API.Operations.tcObjectOperationsIntf");
            // The group and the object share key 922810, so this test does not depend on the order
            // of the two key arguments.
            objects.addAdministrator(922810L, 922810L, true, false);
            objects.updateAdministrator(922810L, 922810L, true, true);
            tcResultSet admins = objects.getAdministrators(922810L);
            assertEquals(1, admins.getRowCount());
            // After the update, oug_write reads "1", showing the change was kept.
            assertEquals("1", admins.getStringValue("oug_write"));
            objects.addAuthorizer(922810L, 922810L);
            // With a single authorizer, raising its priority is expected to leave oba_priority at
            // 2.
            objects.increaseGroupPriority(922810L, 922810L);
            assertEquals(2, objects.getAuthorizers(922810L).getIntValue("oba_priority"));

            assertEquals("Login", objects.getReconciliationFields(922810L).getStringValue("orf_fieldname"));

            // Object 922810 now depends on 922811, so a dependency of 922811 on 922810 would close
            // a loop.
            objects.addDependency(922810L, 922811L);
            assertEquals("L2OBJBASE", objects.getDependencies(922810L).getStringValue("Objects.Name"));
            try {
                objects.addDependency(922811L, 922810L);
                fail("a cyclic dependency was added");
            } catch (tcCycleDetectedException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /** Raising the priority of the first of two authorizers swaps it with the second. */
    @Test
    public void raisedAuthorizerSwapsWithItsNeighbour() throws Exception {
        tcFormInstanceOperationsIntfTest.sql("insert into obj (obj_key, obj_name) values (922820, 'L2OBJAUTH')",
                "insert into ugp (ugp_key, ugp_name) values (922821, 'L2OBJ AUTH A')",
                "insert into ugp (ugp_key, ugp_name) values (922822, 'L2OBJ AUTH B')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcObjectOperationsIntf objects = (tcObjectOperationsIntf) factory.getUtility("Thor.API.Operations.tcObjectOperationsIntf");
            // Authorizers A (922821) and B (922822) are added in that order, so A is first.
            objects.addAuthorizers(922820L, new long[] { 922821L, 922822L });
            // The group key comes first here and the object key second.
            objects.increaseGroupPriority(922821L, 922820L);
            tcResultSet authorizers = objects.getAuthorizers(922820L);
            // After A is raised, B is expected in the first row with priority 1.
            assertEquals("L2OBJ AUTH B", authorizers.getStringValue("Groups.Group Name"));
            assertEquals(1, authorizers.getIntValue("oba_priority"));
            // goToRow(1) moves to the second row, which now holds A with priority 2.
            authorizers.goToRow(1);
            assertEquals(2, authorizers.getIntValue("oba_priority"));
        } finally {
            factory.close();
        }
    }
}
