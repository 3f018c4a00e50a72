/*
 * Tests the group API: membership of users and of nested groups, search by name, duplicate names,
 * and forms, menu items and data object permissions. The permissions are given to a group and seen
 * through a member user. Groups are made through createGroup, while users and organizations come
 * from the user test's helpers. Each test closes its factory in finally. The group names are fixed
 * strings, so the duplicate-name check depends on the group made earlier in the same test.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcDataObjectNotFoundException;
import Thor.API.Exceptions.tcDuplicateGroupException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcInvalidMemberGroupException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.vo.DataObjectPermissions;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcGroupOperationsIntfTest {

    /**
     * Builds an attribute map holding only the group name and returns the key that createGroup
     * gives back. Passing a name twice provokes tcDuplicateGroupException.
     */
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

            // One user is added singly and one through the array form, so both add methods are
            // covered by the same two-row listing.
            groups.addMemberUser(groupKey, first);
            groups.addMemberUsers(groupKey, new long[] { second });
            tcResultSet members = groups.getMemberUsers(groupKey);
            assertEquals(2, members.getRowCount());
            // The test expects row 0 to be the first user and row 1 the second, so it relies on
            // the order that getMemberUsers returns.
            members.goToRow(0);
            assertEquals("LEGACYGRP1", members.getStringValue("Users.User ID"));
            members.goToRow(1);
            assertEquals(second, members.getLongValue("Users.Key"));

            // After the first user is removed, the single remaining row and isUserGroupMember
            // agree that only the second user is still a member.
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
                // The name matches the group found above, so this second create must throw
                // tcDuplicateGroupException; reaching fail means it was accepted.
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
            // User key 1 is added to the child only; the assertions below show that this user is
            // XELSYSADM.
            groups.addMemberUser(child, 1L);

            // getMemberUsers counts direct members only, so the parent shows 0 rows.
            // getAllMemberUsers also takes in the child's user and shows 1.
            assertEquals(0, groups.getMemberUsers(parent).getRowCount());
            tcResultSet all = groups.getAllMemberUsers(parent);
            assertEquals(1, all.getRowCount());
            assertEquals("XELSYSADM", all.getStringValue("Users.User ID"));
            assertEquals(parent, groups.getAllParentGroups(child).getLongValue("Groups.Key"));
            try {
                // The child is already a member of the parent, so making the parent a member of
                // the child would close a loop and is refused with tcInvalidMemberGroupException.
                groups.addMemberGroup(child, parent);
                fail("a group became a member of its own member group");
            } catch (tcInvalidMemberGroupException expected) {
            }
            try {
                // 987654321 is not the key of any group these tests make, so the call throws
                // tcGroupNotFoundException.
                groups.getMemberUsers(987654321L);
                fail("an unknown group was read");
            } catch (tcGroupNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A group is given a form, a menu item and permissions on a data object; a member user's menu
     * list and data object permissions are those of the group.
     */
    @Test
    public void formsMenuItemsAndDataObjectPermissionsOfAGroup() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            // Key 987301 is inserted both as a form (sdk) and as a data object (dob). The same key
            // is used again below as the menu item, read back as Structure Utility.Key.
            for (String sql : new String[] { "insert into sdk (sdk_key, sdk_name) values (987301, 'UD_LEGACY4')",
                    "insert into dob (dob_key, dob_name) values (987301, 'LegacyTest.DataObject')" }) {
                PreparedStatementUtil insert = new PreparedStatementUtil();
                insert.setStatement(XLDatabase.getInstance(), sql);
                insert.executeUpdate();
            }
            long user = tcUserOperationsIntfTest.createUser(factory, "LEGACYGRP4",
                    tcUserOperationsIntfTest.organizationWithPolicy("LegacyGroupOrg4"));
            tcGroupOperationsIntf groups = (tcGroupOperationsIntf) factory.getUtility("Thor.API.Operations.tcGroupOperationsIntf");
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            long groupKey = createGroup(groups, "LegacyTest-Group4");
            groups.addMemberUser(groupKey, user);

            // Of the numeric arguments, only the 2 is checked, and it reads back as fug_priority.
            groups.addForm(groupKey, 987301L, 0L, 2, 1);
            assertEquals("UD_LEGACY4", groups.getAssignedForms(groupKey).getStringValue("Structure Utility.Table Name"));
            assertEquals(2, groups.getAssignedForms(groupKey).getIntValue("fug_priority"));
            groups.removeForm(groupKey, 987301L);
            assertEquals(0, groups.getAssignedForms(groupKey).getRowCount());

            groups.addMenuItem(groupKey, 987301L);
            assertEquals(987301L, users.getMenuList(user).getLongValue("Structure Utility.Key"));

            // The first grant sets only the first right. The update then sets the first two. The
            // member sees one row with update_allowed "1" and delete_allowed "0", so the update
            // replaced the earlier rights.
            groups.addObjectPermission(groupKey, 987301L, true, false, false);
            groups.updateObjectPermissions(groupKey, new DataObjectPermissions[] { new DataObjectPermissions(987301L, true, true, false) });
            tcResultSet permissions = users.getObjectAuthorizationPermissions(user);
            assertEquals(1, permissions.getRowCount());
            assertEquals("1", permissions.getStringValue("update_allowed"));
            assertEquals("0", permissions.getStringValue("delete_allowed"));
            try {
                // 987399 has no dob row, so granting a permission on it throws
                // tcDataObjectNotFoundException.
                groups.addObjectPermission(groupKey, 987399L, true, true, true);
                fail("a permission on an unknown data object was given");
            } catch (tcDataObjectNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
