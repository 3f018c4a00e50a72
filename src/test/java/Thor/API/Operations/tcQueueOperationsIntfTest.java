/*
 * Exercises queues through tcQueueOperationsIntf. A root and a child queue are created, and a
 * group holding user key 1 joins the root. The root's member users and that user's queues are then
 * read back. Afterwards the child's description is edited, and a repeated membership, a duplicate
 * name and an unknown parent must each be refused.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcDuplicateQueueException;
import Thor.API.Exceptions.tcExistingMemberException;
import Thor.API.Exceptions.tcInvalidParentException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcQueueOperationsIntfTest {

    /**
     * A queue with a child queue is created, a group holding the administrator becomes a member,
     * and the administrator's queues are those of his group.
     */
    @Test
    public void queueMembersAndTheirUsers() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcQueueOperationsIntf queues = (tcQueueOperationsIntf) factory.getUtility("Thor.API.Operations.tcQueueOperationsIntf");
            tcGroupOperationsIntf groups = (tcGroupOperationsIntf) factory.getUtility("Thor.API.Operations.tcGroupOperationsIntf");
            Map<String, String> group = new HashMap<String, String>();
            group.put("Groups.Group Name", "LegacyTest-QueueGroup");
            long groupKey = groups.createGroup(group);
            // User key 1 joins the group, and the assertions expect its login to be XELSYSADM, so
            // queue membership through the group reaches that user.
            groups.addMemberUser(groupKey, 1L);

            // A parent key of 0 makes a top-level queue; the child passes the root's returned key
            // as its parent.
            long root = queues.createQueue("LegacyTest-Root", "root queue", 0);
            long child = queues.createQueue("LegacyTest-Child", "child queue", root);
            // Only the root gets the group as member, with flags true and false.
            queues.addMember(root, groupKey, true, false);

            assertEquals(child, queues.getChildQueues(root).getLongValue("Queues.Key"));
            tcResultSet users = queues.getMemberUsersForQueue(root);
            assertEquals(1, users.getRowCount());
            assertEquals("XELSYSADM", users.getStringValue("Users.User ID"));
            // Only the root is returned, not the child, though the child's parent has the group as
            // member.
            tcResultSet mine = queues.getQueuesForMemberUser(1L, "1", "1");
            assertEquals(1, mine.getRowCount());
            assertEquals("LegacyTest-Root", mine.getStringValue("Queues.Queue Name"));
            // Changing the last argument from "1" to "0" makes the same user's query return no
            // queue.
            assertEquals(0, queues.getQueuesForMemberUser(1L, "1", "0").getRowCount());

            Map<String, String> changes = new HashMap<String, String>();
            changes.put("Queues.Description", "changed");
            queues.editQueue(child, changes);
            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("Queues.Queue Name", "LegacyTest-Child");
            assertEquals("changed", queues.findQueues(criteria).getStringValue("Queues.Description"));
            try {
                // The group is already a member of the root, so adding it again with other flags
                // must throw tcExistingMemberException.
                queues.addMember(root, groupKey, false, false);
                fail("a group became a member twice");
            } catch (tcExistingMemberException expected) {
            }
            try {
                queues.createQueue("LegacyTest-Root", "again", 0);
                fail("a second queue of the same name was created");
            } catch (tcDuplicateQueueException expected) {
            }
            try {
                // 987654321 is a parent key this test never created, so tcInvalidParentException
                // is expected.
                queues.createQueue("LegacyTest-Orphan", "", 987654321L);
                fail("a queue with an unknown parent was created");
            } catch (tcInvalidParentException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
