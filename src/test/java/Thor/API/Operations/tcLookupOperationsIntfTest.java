/*
 * Tests the lookup API. A lookup with two values is read, updated and trimmed, and then read back
 * through the user API's encoded-value query. A repeated code and an unknown lookup are refused.
 * Each test closes its factory in finally.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcDuplicateLookupCodeException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import org.junit.Test;

public class tcLookupOperationsIntfTest {

    /** A lookup created with two values is read back, by the lookup API and by the user API's encoded-value read. */
    @Test
    public void lookupCreatedWithTwoValuesIsReadBack() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcLookupOperationsIntf lookups = (tcLookupOperationsIntf) factory.getUtility("Thor.API.Operations.tcLookupOperationsIntf");
            lookups.addLookupCode("Lookup.LegacyTest.Colors");
            lookups.addLookupValue("Lookup.LegacyTest.Colors", "R", "Red", "en", "US");
            lookups.addLookupValue("Lookup.LegacyTest.Colors", "G", "Green", "en", "US");

            tcResultSet values = lookups.getLookupValues("Lookup.LegacyTest.Colors");
            assertEquals(2, values.getRowCount());
            // Row 0 holds G although R was added first, so the assertion relies on the order that
            // getLookupValues returns.
            values.goToRow(0);
            assertEquals("G", values.getStringValue("Lookup Definition.Lookup Code Information.Code Key"));
            assertEquals("Green", values.getStringValue("Lookup Definition.Lookup Code Information.Decode"));
            assertEquals("Red", lookups.getDecodedValueForEncodedValue("Lookup.LegacyTest.Colors", "R"));

            // R is passed as both the old and the new encoded value, so only the decode changes,
            // to Crimson.
            lookups.updateLookupValue("Lookup.LegacyTest.Colors", "R", "R", "Crimson", "en", "US");
            lookups.removeLookupValue("Lookup.LegacyTest.Colors", "G");
            values = lookups.getLookupValues("Lookup.LegacyTest.Colors");
            assertEquals(1, values.getRowCount());
            assertEquals("Crimson", values.getStringValue("Lookup Definition.Lookup Code Information.Decode"));
            tcUserOperationsIntf users = (tcUserOperationsIntf) factory.getUtility("Thor.API.Operations.tcUserOperationsIntf");
            // getEncodedValue maps the decode Crimson back to its code, which is read from the
            // lkv_encoded column.
            assertEquals("R", users.getEncodedValue("Lookup.LegacyTest.Colors", "Crimson").getStringValue("lkv_encoded"));
            try {
                // The code was added at the start of this test, so adding it again throws
                // tcDuplicateLookupCodeException.
                lookups.addLookupCode("Lookup.LegacyTest.Colors");
                fail("a lookup code was added twice");
            } catch (tcDuplicateLookupCodeException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /** An unknown lookup is refused with tcInvalidLookupException, for a read and for a new value. */
    @Test
    public void unknownLookupIsRefused() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcLookupOperationsIntf lookups = (tcLookupOperationsIntf) factory.getUtility("Thor.API.Operations.tcLookupOperationsIntf");
            try {
                lookups.getLookupValues("Lookup.LegacyTest.Nothing");
                fail("an unknown lookup was read");
            } catch (tcInvalidLookupException expected) {
            }
            try {
                // Empty language and country strings are passed; the refusal this test expects
                // comes from the unknown lookup name.
                lookups.addLookupValue("Lookup.LegacyTest.Nothing", "X", "Ex", "", "");
                fail("a value was added to an unknown lookup");
            } catch (tcInvalidLookupException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
