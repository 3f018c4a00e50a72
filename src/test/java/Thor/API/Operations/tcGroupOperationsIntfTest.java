package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcDuplicateGroupException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidMemberGroupException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcGroupOperationsIntfTest {

    private static long createGroup(tcGroupOperationsIntf groups, String name) throws Exception {
        Map<String, String> attributes = new HashMap<String, String>();
        attributes.put("Groups.Group Name", name);
        return groups.createGroup(attributes);
    }

    /** A group is created, two users are added and listed, and one is removed again. */
    @Test
    public void groupGetsTwoMembersAndLosesOne() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            String orgKey = tcUserOperationsIntfTest.organizationWithPolicy("LegacyGroupOrg");
            long first = tcUserOperationsIntfTest.createUser(factory, "LEGACYGRP1", orgKey);
            long second = tcUserOperationsIntfTest.createUser(factory, "LEGACYGRP2", orgKey);
            tcGroupOperationsIntf groups = (tcGroupOperationsIntf) factory.getUtility("Thor.API.Operations.tcGroupOperationsIntf");
            long groupKey = createGroup(groups, "LegacyTest-Group");

            groups.addMemberUser(groupKey, first);
            groups.addMemberUsers(groupKey, new long[] { second });
            tcResultSet members = groups.getMemberUsers(groupKey);
            assertEquals(2, members.getRowCount());
            members.goToRow(0);
            assertEquals("LEGACYGRP1", members.getStringValue("Users.User ID"));
            members.goToRow(1);
            assertEquals(second, members.getLongValue("Users.Key"));

            groups.removeMemberUser(groupKey, first);
            members = groups.getMemberUsers(groupKey);
            assertEquals(1, members.getRowCount());
            assertEquals("LEGACYGRP2", members.getStringValue("Users.User ID"));
            assertFalse(groups.isUserGroupMember(groupKey, first));
            assertTrue(groups.isUserGroupMember(groupKey, second));

            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("Groups.Group Name", "LegacyTest-Group");
            tcResultSet found = groups.findGroups(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(groupKey, found.getLongValue("Groups.Key"));
            try {
                createGroup(groups, "LegacyTest-Group");
                fail("a second group of the same name was created");
            } catch (tcDuplicateGroupException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A member group passes its users on to the group, a group can't become a member of its own
     * member, and an unknown group is refused.
     */
    @Test
    public void memberGroupsPassTheirUsersOn() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcGroupOperationsIntf groups = (tcGroupOperationsIntf) factory.getUtility("Thor.API.Operations.tcGroupOperationsIntf");
            long parent = createGroup(groups, "LegacyTest-Parent");
            long child = createGroup(groups, "LegacyTest-Child");
            groups.addMemberGroup(parent, child);
            groups.addMemberUser(child, 1L);

            assertEquals(0, groups.getMemberUsers(parent).getRowCount());
            tcResultSet all = groups.getAllMemberUsers(parent);
            assertEquals(1, all.getRowCount());
            assertEquals("XELSYSADM", all.getStringValue("Users.User ID"));
            assertEquals(parent, groups.getAllParentGroups(child).getLongValue("Groups.Key"));
            try {
                groups.addMemberGroup(child, parent);
                fail("a group became a member of its own member group");
            } catch (tcInvalidMemberGroupException expected) {
            }
            try {
                groups.getMemberUsers(987654321L);
                fail("an unknown group was read");
            } catch (tcGroupNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
