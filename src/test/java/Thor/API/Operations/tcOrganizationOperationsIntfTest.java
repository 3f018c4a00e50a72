/*
 * Exercises the organization API against a running server and its database. It creates, finds and
 * updates an organization, manages an administrator group and an allowed resource object, and
 * provisions a resource object to an organization. Each test takes a utility factory from
 * tcUserOperationsIntfTest.factory() and looks up the interface by its fully qualified name. Each
 * test closes the factory in a finally block, so the session ends even when an assertion or
 * expected exception fails the test. Rows the API only refers to by key, in obj and pkg, are
 * inserted with direct SQL before the API calls that read them.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcDuplicateOrganizationException;
import Thor.API.Exceptions.tcObjectNotFoundException;
import Thor.API.Exceptions.tcProvisioningNotAllowedException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;
import com.selmedor.xl.vo.ResourceData;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcOrganizationOperationsIntfTest {

    /** An organization is created under Top, found by its name and listed as a sub-organization of Top. */
    @Test
    public void organizationIsCreatedAndFound() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            // getUtility is cast to the interface named in its string argument, so the string and
            // the cast must name the same interface or the cast throws ClassCastException.
            tcOrganizationOperationsIntf orgs = (tcOrganizationOperationsIntf) factory.getUtility("Thor.API.Operations.tcOrganizationOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Organizations.Organization Name", "LegacyTest-Org");
            attributes.put("Organizations.Type", "Company");
            // The returned key identifies the new row; it is compared below with the key column of
            // the search result.
            long orgKey = orgs.createOrganization(attributes);

            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("Organizations.Organization Name", "LegacyTest-Org");
            // Search criteria use the same column codes as the creation attributes, and the exact
            // name just created is expected to match exactly one row.
            tcResultSet found = orgs.findOrganizations(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(orgKey, found.getLongValue("Organizations.Key"));
            assertEquals("Company", found.getStringValue("Organizations.Type"));
            // No parent attribute was given, yet the parent key is expected to be 1, the
            // organization the test's comment calls Top.
            assertEquals(1L, found.getLongValue("Organizations.Parent Key"));
            // A freshly created organization is expected to count zero users.
            assertEquals(0L, orgs.getNumberOfUsers(orgKey));

            Map<String, String> changes = new HashMap<String, String>();
            changes.put("Organizations.Type", "Department");
            // updateOrganization takes the search result rather than a key, with a map holding
            // only the column to change; the fresh search that follows confirms the stored value.
            orgs.updateOrganization(found, changes);
            assertEquals("Department", orgs.findOrganizations(criteria).getStringValue("Organizations.Type"));
            try {
                // Reusing the first attribute map repeats the organization name, so this call must
                // throw tcDuplicateOrganizationException; reaching fail means no duplicate check
                // took place.
                orgs.createOrganization(attributes);
                fail("a second organization of the same name was created");
            } catch (tcDuplicateOrganizationException expected) {
            }
            try {
                // An empty map lacks the organization name, so tcAttributeMissingException is
                // expected.
                orgs.createOrganization(new HashMap<String, String>());
                fail("an organization without a name was created");
            } catch (tcAttributeMissingException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * A group becomes an administrator of an organization and a resource object is allowed in it;
     * both are listed, changed and removed.
     */
    @Test
    public void administratorsAndAllowedObjects() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcOrganizationOperationsIntf orgs = (tcOrganizationOperationsIntf) factory.getUtility("Thor.API.Operations.tcOrganizationOperationsIntf");
            tcGroupOperationsIntf groups = (tcGroupOperationsIntf) factory.getUtility("Thor.API.Operations.tcGroupOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Organizations.Organization Name", "LegacyTest-AdminOrg");
            long orgKey = orgs.createOrganization(attributes);
            Map<String, String> group = new HashMap<String, String>();
            group.put("Groups.Group Name", "LegacyTest-OrgAdmins");
            long groupKey = groups.createGroup(group);
            PreparedStatementUtil insert = new PreparedStatementUtil();
            // The resource object is inserted by SQL under key 987101, because the calls below
            // refer to it only by that key.
            insert.setStatement(XLDatabase.getInstance(), "insert into obj (obj_key, obj_name) values (987101, 'LegacyTest-Object')");
            insert.executeUpdate();

            // The last flag shows up as the acp_delete column: false here reads "0", and
            // updateAdministrator with true, true turns it to "1".
            orgs.addAdministrator(orgKey, groupKey, true, false);
            tcResultSet admins = orgs.getAdministrators(orgKey);
            assertEquals(1, admins.getRowCount());
            assertEquals(groupKey, admins.getLongValue("Groups.Key"));
            assertEquals("0", admins.getStringValue("acp_delete"));
            orgs.updateAdministrator(orgKey, groupKey, true, true);
            assertEquals("1", orgs.getAdministrators(orgKey).getStringValue("acp_delete"));
            orgs.removeAdministrator(orgKey, groupKey);
            // After removeAdministrator the organization has no administrator rows left.
            assertEquals(0, orgs.getAdministrators(orgKey).getRowCount());

            // The boolean is stored as acs_approval_required, so true here reads back as "1".
            orgs.addObjectAllowed(orgKey, 987101L, true);
            tcResultSet allowed = orgs.getObjectsAllowed(orgKey);
            assertEquals("LegacyTest-Object", allowed.getStringValue("Objects.Name"));
            assertEquals("1", allowed.getStringValue("acs_approval_required"));
            // The object is allowed in the organization and has not been provisioned to it, so it
            // is reported as provisionable.
            assertEquals(true, orgs.canResourceBeProvisioned(orgKey, 987101L));
            orgs.removeObjectAllowed(orgKey, 987101L);
            assertEquals(0, orgs.getObjectsAllowed(orgKey).getRowCount());
            try {
                // No obj row with key 987199 is inserted by this test, which expects
                // tcObjectNotFoundException for it.
                orgs.addObjectAllowed(orgKey, 987199L, false);
                fail("an unknown resource object was allowed");
            } catch (tcObjectNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /** A resource object with a process is provisioned to an organization once, and listed as its object. */
    @Test
    public void resourceIsProvisionedToAnOrganization() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcOrganizationOperationsIntf orgs = (tcOrganizationOperationsIntf) factory.getUtility("Thor.API.Operations.tcOrganizationOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Organizations.Organization Name", "LegacyTest-ProvOrg");
            long orgKey = orgs.createOrganization(attributes);
            // Both statements use key 987102: the pkg row points at the new object through obj_key
            // and is flagged as its default process with pkg_obj_default '1'.
            for (String sql : new String[] { "insert into obj (obj_key, obj_name) values (987102, 'LegacyTest-OrgObject')",
                    "insert into pkg (pkg_key, obj_key, pkg_name, pkg_obj_default) values (987102, 987102, 'LegacyTest-OrgProcess', '1')" }) {
                PreparedStatementUtil insert = new PreparedStatementUtil();
                insert.setStatement(XLDatabase.getInstance(), sql);
                insert.executeUpdate();
            }

            // The returned ResourceData carries the process instance key, matched below against
            // the orc_key column of getObjects.
            ResourceData resource = orgs.provisionResource(orgKey, 987102L);
            tcResultSet objects = orgs.getObjects(orgKey);
            assertEquals(1, objects.getRowCount());
            assertEquals("LegacyTest-OrgObject", objects.getStringValue("Objects.Name"));
            assertEquals(resource.getProcessInstanceKey(), objects.getLongValue("orc_key"));
            // Once provisioned, the same object is no longer provisionable to this organization.
            assertEquals(false, orgs.canResourceBeProvisioned(orgKey, 987102L));
            try {
                // provisionObject asks for the same object a second time by key, and after
                // provisionResource it must throw tcProvisioningNotAllowedException.
                orgs.provisionObject(orgKey, 987102L);
                fail("a resource object was provisioned twice to an organization");
            } catch (tcProvisioningNotAllowedException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
