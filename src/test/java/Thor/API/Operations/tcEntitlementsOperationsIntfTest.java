/*
 * Creates an entitlement through the entitlements utility from attributes named after columns,
 * finds it by ent_code and renames it. It also checks that an attribute naming no column is
 * refused. The created entitlement is expected to come back marked valid, with ent_valid "1".
 * Changes are passed as a list of maps, each carrying its own ent_list_key.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class tcEntitlementsOperationsIntfTest {

    /** An entitlement is created, found by its code and renamed; an unknown column is refused. */
    @Test
    public void entitlementCreatedFoundAndModified() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcEntitlementsOperationsIntf entitlements = (tcEntitlementsOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcEntitlementsOperationsIntf");
            Map<String, String> entitlement = new HashMap<String, String>();
            entitlement.put("ent_code", "L2~Admins");
            entitlement.put("ent_value", "L2 Directory~Admins");
            entitlement.put("ent_display_name", "Admins");
            long key = entitlements.createEntitlementList(entitlement);

            Map<String, String> criteria = new HashMap<String, String>();
            criteria.put("ent_code", "L2~Admins");
            tcResultSet found = entitlements.findEntitlements(criteria);
            assertEquals(1, found.getRowCount());
            assertEquals(key, found.getLongValue("ent_list_key"));
            assertEquals("1", found.getStringValue("ent_valid"));

            Map<String, String> change = new HashMap<String, String>();
            // The row to change is chosen by the ent_list_key inside the map, and only the display
            // name is given a new value.
            change.put("ent_list_key", String.valueOf(key));
            change.put("ent_display_name", "Administrators");
            // The second argument is passed as null. The rename is checked through a fresh find
            // with the same criteria.
            entitlements.modfiyEntitlementlist(Collections.singletonList(change), null);
            assertEquals("Administrators", entitlements.findEntitlements(criteria).getStringValue("ent_display_name"));

            // The original map is reused with one extra key. ent_nothing names no column, so
            // creation must fail with tcInvalidAttributeException.
            entitlement.put("ent_nothing", "x");
            try {
                entitlements.createEntitlementList(entitlement);
                fail("an entitlement with an unknown column was created");
            } catch (tcInvalidAttributeException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
