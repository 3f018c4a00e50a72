/*
 * Exercises the access policy utility in three cases. The first creates a policy for a resource
 * object and a group and finds it again. The second checks that an unknown policy or object is
 * refused with the interface's specific exceptions. The third stores process form data with a
 * policy and reads it back. Resource objects are inserted with SQL through the form instance
 * test's helper, while groups and policies go through their utilities from a factory taken from
 * the user operations test. Each test uses its own object keys and policy name.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcObjectNotAssignedException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcPolicyNotFoundException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.vo.AccessPolicyResourceData;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class tcAccessPolicyOperationsIntfTest {

    /** An access policy for a resource object and a group is created, listed and read back. */
    @Test
    public void accessPolicyCreatedAndListed() throws Exception {
        // The object row must exist before the policy refers to key 922500; the second test shows
        // that an unknown object key is refused.
        tcFormInstanceOperationsIntfTest.sql("insert into obj (obj_key, obj_name) values (922500, 'L2POLOBJ')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcGroupOperationsIntf groups = (tcGroupOperationsIntf) factory.getUtility("Thor.API.Operations.tcGroupOperationsIntf");
            Map<String, String> group = new HashMap<String, String>();
            group.put("Groups.Group Name", "L2PolicyGroup");
            // The group is created through its utility so that its generated key can be assigned
            // to the policy below.
            long groupKey = groups.createGroup(group);

            tcAccessPolicyOperationsIntf policies = (tcAccessPolicyOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcAccessPolicyOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Access Policies.Name", "L2 Policy");
            attributes.put("Access Policies.Description", "Directory accounts");
            attributes.put("Access Policies.Priority", "7");
            // The object keys and the boolean flags are parallel arrays matched by index. The
            // third array is left empty and the last holds the group's key.
            long key = policies.createAccessPolicy(attributes, new long[] { 922500L }, new boolean[] { true },
                    new long[0], new long[] { groupKey });

            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("Access Policies.Name", "L2 Policy");
            tcResultSet found = policies.findAccessPolicies(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(key, found.getLongValue("Access Policies.Key"));
            assertEquals("Directory accounts", found.getStringValue("Access Policies.Description"));
            // Assigned objects are returned with their names, so the inserted obj_name 'L2POLOBJ'
            // confirms the link to key 922500.
            assertEquals("L2POLOBJ", policies.getAssignedObjects(key).getStringValue("Objects.Name"));
            assertEquals(1, policies.getAssignedGroups(key).getRowCount());
        } finally {
            factory.close();
        }
    }

    /** An unknown policy or resource object is refused with the interface's exceptions. */
    @Test
    public void unknownPolicyOrObjectIsRefused() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcAccessPolicyOperationsIntf policies = (tcAccessPolicyOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcAccessPolicyOperationsIntf");
            try {
                // No test here inserts anything under key 922599, so it serves as an unknown
                // policy here and as an unknown object below.
                policies.getAssignedObjects(922599L);
                fail("an unknown policy was read");
            } catch (tcPolicyNotFoundException expected) {
            }
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Access Policies.Name", "L2 Bad Policy");
            try {
                // Creation must refuse the unknown object key with tcObjectNotFoundException, not
                // with a general API exception.
                policies.createAccessPolicy(attributes, new long[] { 922599L }, new boolean[] { false }, new long[0],
                        new long[0]);
                fail("a policy of an unknown object was created");
            } catch (tcObjectNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * An access policy is created with the process form data it gives its resource object (a
     * field and a child form record), read back, and the data of an object it does not assign is
     * refused.
     */
    @Test
    public void resourceDataOfAPolicyKeptAndReadBack() throws Exception {
        // This object gets its own key, 922510, apart from the first test's object.
        tcFormInstanceOperationsIntfTest.sql("insert into obj (obj_key, obj_name) values (922510, 'L2POLDATA')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcAccessPolicyOperationsIntf policies = (tcAccessPolicyOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcAccessPolicyOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Access Policies.Name", "L2 Data Policy");
            Map<String, String> form = new HashMap<String, String>();
            form.put("UD_L2POL_SERVER", "dir1");
            Map<String, String> record = new HashMap<String, String>();
            record.put("UD_L2POLC_ROLE", "reader");
            // Child data maps a child form key, 922511 here, to a list of records; one record with
            // one column is enough to check the round trip.
            Map<Long, List<Map<String, String>>> children = new HashMap<Long, List<Map<String, String>>>();
            children.put(Long.valueOf(922511L), Collections.singletonList(record));
            // The policy assigns only object 922510, and the resource data carries the key 922510
            // in both of its key positions.
            long key = policies.createAccessPolicy(attributes, new long[] { 922510L }, new boolean[] { false },
                    new long[0], new long[0], new AccessPolicyResourceData[] {
                            new AccessPolicyResourceData(922510L, 922510L, form, children) });

            // The data is read back with the same two keys it was stored under.
            AccessPolicyResourceData data = policies.getDataSpecifiedForObject(key, 922510L, 922510L);
            assertEquals("dir1", data.getFormData().get("UD_L2POL_SERVER"));
            assertEquals("reader", data.getChildData().get(Long.valueOf(922511L)).get(0).get("UD_L2POLC_ROLE"));
            // One resource data entry was given, so exactly one is expected back.
            assertEquals(1, policies.getDataSpecifiedForObjects(key).length);
            try {
                // Key 922500 is not among this policy's objects, so this read must fail with
                // tcObjectNotAssignedException.
                policies.getDataSpecifiedForObject(key, 922500L, 922510L);
                fail("the data of an object the policy does not assign was read");
            } catch (tcObjectNotAssignedException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
