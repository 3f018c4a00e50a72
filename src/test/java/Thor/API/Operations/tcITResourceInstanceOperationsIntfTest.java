/*
 * Tests the IT resource type and instance APIs on rows inserted through the form instance test's
 * sql helper. A type with two parameters gets an instance whose values are found, read and
 * updated. Unknown keys are refused. A group's rights and a remote manager's served resources are
 * read back. Each test closes its factory in finally, and each expected exception is caught by an
 * empty catch after a fail call.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.DuplicateITResourceInstanceException;
import Thor.API.Exceptions.tcITResourceDefinitionNotFoundException;
import Thor.API.Exceptions.tcITResourceNotFoundException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcRemoteManagerNotFoundException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcITResourceInstanceOperationsIntfTest {

    /**
     * An IT resource of a type with two parameters is created with their values, read back by
     * name (with both column code forms in use) and by type, and a parameter is updated.
     */
    @Test
    public void itResourceWithTwoParametersCreatedAndReadBack() throws Exception {
        // Type 922400 gets two parameters: Host with no default, and Port with the default '389'.
        // The instance below is checked against both, in this order.
        tcFormInstanceOperationsIntfTest.sql("insert into svd (svd_key, svd_svr_type) values (922400, 'L2 Directory')",
                "insert into spd (spd_key, svd_key, spd_field_name, spd_field_default_value) values (922400, 922400, 'Host', null)",
                "insert into spd (spd_key, svd_key, spd_field_name, spd_field_default_value) values (922401, 922400, 'Port', '389')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcITResourceDefinitionOperationsIntf types = (tcITResourceDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceDefinitionOperationsIntf");
            Map<String, String> typeName = new HashMap<String, String>();
            typeName.put("IT Resources Type Definition.Server Type", "L2 Directory");
            // The type is looked up by its server type name and must come back as key 922400, the
            // key the inserted rows use.
            assertEquals(922400L, types.getITResourceDefinition(typeName).getLongValue("IT Resources Type Definition.Key"));
            assertEquals(2, types.getITResourceDefinitionParameters(922400L).getRowCount());

            tcITResourceInstanceOperationsIntf resources = (tcITResourceInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceInstanceOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("IT Resources.Name", "L2 Directory One");
            // The type key is passed as the string "922400". Host is given a value and Port is
            // not.
            attributes.put("IT Resources Type Definition.Key", "922400");
            attributes.put("Host", "dir1.example.test");
            long key = resources.createITResourceInstance(attributes);

            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("IT Resources.Name", "L2 Directory One");
            tcResultSet found = resources.findITResourceInstances(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(key, found.getLongValue("IT Resources.Key"));
            assertEquals(1, resources.findITResourceInstancesByDefinition(922400L).getRowCount());
            // The criteria are refilled with the singular "IT Resource.Name" code, and reading "IT
            // Resource.Key" must give the same key. This shows both code forms work for the search
            // and for the result.
            criteria.clear();
            criteria.put("IT Resource.Name", "L2 Directory One");
            assertEquals(key, resources.findITResourceInstances(criteria).getLongValue("IT Resource.Key"));
            Map<String, String> port = new HashMap<String, String>();
            port.put("Port", "636");
            // Only Port is written, so Host keeps its value from creation. Row 0 is therefore Host
            // and row 1 is Port, now 636.
            resources.updateITResourceInstanceParameters(key, port);
            tcResultSet parameters = resources.getITResourceInstanceParameters(key);
            assertEquals(2, parameters.getRowCount());
            parameters.goToRow(0);
            assertEquals("Host", parameters.getStringValue("IT Resources Type Parameter.Name"));
            assertEquals("dir1.example.test", parameters.getStringValue("IT Resources Type Parameter Value.Value"));
            parameters.goToRow(1);
            assertEquals("636", parameters.getStringValue("IT Resources Type Parameter Value.Value"));
            try {
                // The same attributes map is sent again with a name already taken, so
                // DuplicateITResourceInstanceException is expected.
                resources.createITResourceInstance(attributes);
                fail("an IT resource name was used twice");
            } catch (DuplicateITResourceInstanceException expected) {
            }
            // The port map is reused holding only Realm, a name the type does not define, so the
            // update is refused with tcInvalidAttributeException.
            port.clear();
            port.put("Realm", "x");
            try {
                resources.updateITResourceInstanceParameters(key, port);
                fail("a parameter the type does not have was written");
            } catch (tcInvalidAttributeException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /** An unknown IT resource and an unknown type are refused with the interfaces' exceptions. */
    @Test
    public void unknownItResourceOrTypeIsRefused() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcITResourceInstanceOperationsIntf resources = (tcITResourceInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceInstanceOperationsIntf");
            try {
                // 922499 has no svr row in these tests, so reading its parameters throws
                // tcITResourceNotFoundException.
                resources.getITResourceInstanceParameters(922499L);
                fail("an unknown IT resource was read");
            } catch (tcITResourceNotFoundException expected) {
            }
            tcITResourceDefinitionOperationsIntf types = (tcITResourceDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceDefinitionOperationsIntf");
            try {
                // The map is empty; the refusal this test expects comes from the unknown type key.
                types.updateITResourceDefinitionName(922499L, new HashMap());
                fail("an unknown IT resource type was updated");
            } catch (tcITResourceDefinitionNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A group administers an IT resource, read back with its rights; the IT resources a remote
     * manager serves are found by the manager's key, and a key that is no remote manager is refused.
     */
    @Test
    public void administratorsAndRemoteManagerOfItResources() throws Exception {
        // Row 922411 takes as its type the smallest svd key named 'Remote Manager', so such a type
        // must already exist. Row 922412 points to 922411 through svr_child_key, and ugp 922410 is
        // the administering group.
        tcFormInstanceOperationsIntfTest.sql("insert into svd (svd_key, svd_svr_type) values (922410, 'L2 Mainframe')",
                "insert into svr (svr_key, svd_key, svr_name) values (922411, (select min(svd_key) from svd where"
                        + " svd_svr_type = 'Remote Manager'), 'L2 RM')",
                "insert into svr (svr_key, svd_key, svr_name, svr_child_key) values (922412, 922410, 'L2 Mainframe One', 922411)",
                "insert into ugp (ugp_key, ugp_name) values (922410, 'L2 IT ADMINS')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcITResourceInstanceOperationsIntf resources = (tcITResourceInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcITResourceInstanceOperationsIntf");
            // The four arrays run in parallel, with one entry per group key. Only sug_delete is
            // checked, and it reads back as "0".
            resources.addAdministrators(922412L, new long[] { 922410L }, new boolean[] { true }, new boolean[] { false },
                    new boolean[] { false });
            tcResultSet admins = resources.getAdministrators(922412L);
            assertEquals(1, admins.getRowCount());
            assertEquals("0", admins.getStringValue("sug_delete"));
            // Manager key 922411 finds the one resource whose svr_child_key points to it.
            tcResultSet served = resources.findITResourceInstancesByRemoteManager(922411L);
            assertEquals(1, served.getRowCount());
            assertEquals("L2 Mainframe One", served.getStringValue("IT Resources.Name"));
            try {
                // 922412 is of the mainframe type, not a remote manager, so it is refused with
                // tcRemoteManagerNotFoundException.
                resources.findITResourceInstancesByRemoteManager(922412L);
                fail("an IT resource that is no remote manager was taken as one");
            } catch (tcRemoteManagerNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
