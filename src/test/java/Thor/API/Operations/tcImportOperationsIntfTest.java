package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.ddm.exception.DDMException;

import java.util.ArrayList;
import java.util.Collection;

import org.junit.Test;

public class tcImportOperationsIntfTest {

    /**
     * Two lookups are exported, removed from the database and imported back from the export with
     * their values.
     */
    @Test
    public void exportOfTwoLookupsIsImportedBack() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcLookupOperationsIntf lookups = (tcLookupOperationsIntf) factory.getUtility("Thor.API.Operations.tcLookupOperationsIntf");
            lookups.addLookupCode("Lookup.L2Export.Colors");
            lookups.addLookupValue("Lookup.L2Export.Colors", "R", "Red", "en", "US");
            lookups.addLookupValue("Lookup.L2Export.Colors", "G", "Green", "en", "US");
            lookups.addLookupCode("Lookup.L2Export.Sizes");
            lookups.addLookupValue("Lookup.L2Export.Sizes", "S", "Small", "en", "US");

            tcExportOperationsIntf export = (tcExportOperationsIntf) factory.getUtility("Thor.API.Operations.tcExportOperationsIntf");
            Collection found = export.findObjects("Lookup", "Lookup.L2Export.*");
            assertEquals(2, found.size());
            String xml = export.getExportXML(export.getDependencies(found), "two lookups");
            assertEquals(2, export.getExportView().size());

            lookups.removeLookupCode("Lookup.L2Export.Colors");
            lookups.removeLookupCode("Lookup.L2Export.Sizes");
            try {
                lookups.getLookupValues("Lookup.L2Export.Colors");
                fail("a removed lookup was read");
            } catch (tcInvalidLookupException expected) {
            }
            try {
                lookups.getLookupValues("Lookup.L2Export.Sizes");
                fail("a removed lookup was read");
            } catch (tcInvalidLookupException expected) {
            }

            tcImportOperationsIntf imports = (tcImportOperationsIntf) factory.getUtility("Thor.API.Operations.tcImportOperationsIntf");
            imports.acquireLock(false);
            imports.addXMLFile("L2Export.xml", xml);
            imports.performImport(new ArrayList());
            imports.close();
            assertEquals(2, lookups.getLookupValues("Lookup.L2Export.Colors").getRowCount());
            assertEquals("Green", lookups.getDecodedValueForEncodedValue("Lookup.L2Export.Colors", "G"));
            assertEquals("Small", lookups.getDecodedValueForEncodedValue("Lookup.L2Export.Sizes", "S"));
        } finally {
            factory.close();
        }
    }

    /** An import without the import lock and an export of an unknown type are refused. */
    @Test
    public void importWithoutLockAndUnknownExportTypeAreRefused() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcImportOperationsIntf imports = (tcImportOperationsIntf) factory.getUtility("Thor.API.Operations.tcImportOperationsIntf");
            try {
                imports.performImport(new ArrayList());
                fail("an import ran without the lock");
            } catch (DDMException expected) {
            }
            tcExportOperationsIntf export = (tcExportOperationsIntf) factory.getUtility("Thor.API.Operations.tcExportOperationsIntf");
            try {
                export.findObjects("Nothing", "*");
                fail("an unknown type was exported");
            } catch (tcAPIException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
