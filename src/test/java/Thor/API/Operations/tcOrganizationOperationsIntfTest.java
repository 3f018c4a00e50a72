package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcDuplicateOrganizationException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcOrganizationOperationsIntfTest {

    /** An organization is created under Top, found by its name and listed as a sub-organization of Top. */
    @Test
    public void organizationIsCreatedAndFound() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcOrganizationOperationsIntf orgs = (tcOrganizationOperationsIntf) factory.getUtility("Thor.API.Operations.tcOrganizationOperationsIntf");
            Map<String, String> attributes = new HashMap<String, String>();
            attributes.put("Organizations.Organization Name", "LegacyTest-Org");
            attributes.put("Organizations.Type", "Company");
            long orgKey = orgs.createOrganization(attributes);

            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("Organizations.Organization Name", "LegacyTest-Org");
            tcResultSet found = orgs.findOrganizations(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(orgKey, found.getLongValue("Organizations.Key"));
            assertEquals("Company", found.getStringValue("Organizations.Type"));
            assertEquals(1L, found.getLongValue("Organizations.Parent Key"));
            assertEquals(0L, orgs.getNumberOfUsers(orgKey));

            Map<String, String> changes = new HashMap<String, String>();
            changes.put("Organizations.Type", "Department");
            orgs.updateOrganization(found, changes);
            assertEquals("Department", orgs.findOrganizations(criteria).getStringValue("Organizations.Type"));
            try {
                orgs.createOrganization(attributes);
                fail("a second organization of the same name was created");
            } catch (tcDuplicateOrganizationException expected) {
            }
            try {
                orgs.createOrganization(new HashMap<String, String>());
                fail("an organization without a name was created");
            } catch (tcAttributeMissingException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
