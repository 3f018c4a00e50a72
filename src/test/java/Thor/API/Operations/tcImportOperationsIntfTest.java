/*
 * Tests the export and import APIs together. Lookups are exported to XML, removed, and imported
 * back. A hand-written file is previewed and imported under a new name. An import without the lock
 * and an export of an unknown type are refused. acquireLock must come before performImport, which
 * otherwise throws DDMException. Each test closes the factory in finally.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidLookupException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.ddm.exception.DDMException;
import com.selmedor.xl.vo.ddm.ImportView;
import com.selmedor.xl.vo.ddm.RootObject;

import java.util.ArrayList;
import java.util.Arrays;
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
            // The wildcard must match exactly the two lookups made above; any other lookup named
            // Lookup.L2Export.* would break the count of 2.
            Collection found = export.findObjects("Lookup", "Lookup.L2Export.*");
            assertEquals(2, found.size());
            // The dependencies of the two found objects become the XML that is imported later. The
            // export view then holds the same two objects.
            String xml = export.getExportXML(export.getDependencies(found), "two lookups");
            assertEquals(2, export.getExportView().size());

            // Both lookups are removed, and each read must throw tcInvalidLookupException, so the
            // values found later can only come from the import.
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
            // The lock is taken before the file is added and the import is run. Without the lock,
            // performImport throws DDMException, as the last test shows.
            imports.acquireLock(false);
            imports.addXMLFile("L2Export.xml", xml);
            imports.performImport(new ArrayList());
            imports.close();
            // close is called before these reads. The two Colors values and the Sizes value are
            // back.
            assertEquals(2, lookups.getLookupValues("Lookup.L2Export.Colors").getRowCount());
            assertEquals("Green", lookups.getDecodedValueForEncodedValue("Lookup.L2Export.Colors", "G"));
            assertEquals("Small", lookups.getDecodedValueForEncodedValue("Lookup.L2Export.Sizes", "S"));
        } finally {
            factory.close();
        }
    }

    /**
     * A previewed file is added; its import view tells the lookup the database holds from the
     * application instance it does not, whose IT resource is missing; the lock names its holder,
     * and the lookup is imported under a substituted name.
     */
    @Test
    public void previewedFileIsImportedUnderASubstitutedName() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        // imports is obtained before the try, so the finally block can close it before the
        // factory, whether or not the test passes.
        tcImportOperationsIntf imports = (tcImportOperationsIntf) factory.getUtility("Thor.API.Operations.tcImportOperationsIntf");
        try {
            tcLookupOperationsIntf lookups = (tcLookupOperationsIntf) factory.getUtility("Thor.API.Operations.tcLookupOperationsIntf");
            // Lookup.L2Sub.Kept is created empty, so the value K=Kept can only come from the file.
            // Because the lookup already exists, it shows up among the existing objects.
            lookups.addLookupCode("Lookup.L2Sub.Kept");
            String xml = "<xl-ddm-data><Lookup name=\"Lookup.L2Sub.Kept\"><LookupValue encoded=\"K\" decoded=\"Kept\""
                + " language=\"en\" country=\"US\"/></Lookup><ApplicationInstance name=\"L2Sub-App\">"
                + "<Attribute name=\"itResourceName\">L2Sub-NoServer</Attribute></ApplicationInstance></xl-ddm-data>";
            // The file holds two root objects: a Lookup and an ApplicationInstance.
            // addLastPreviewedFile adds the file just previewed, so it must follow getFilePreview.
            assertEquals(2, imports.getFilePreview("sub.xml", xml).getRootObjects().size());
            imports.addLastPreviewedFile();
            RootObject kept = new RootObject("Lookup", "Lookup.L2Sub.Kept");
            ImportView view = imports.getImportView(new ArrayList());
            assertEquals(2, view.getRootObjects().size());
            // The lists are compared with RootObject instances built here, so the checks rely on
            // RootObject's equals matching the objects read from the file.
            assertEquals(Arrays.asList(kept), view.getExistingObjects());
            // The application instance names the IT resource L2Sub-NoServer, which the database
            // does not hold, so it is the only missing ITResource dependency.
            assertEquals(Arrays.asList(new RootObject("ITResource", "L2Sub-NoServer")),
                         imports.getMissingDependencies(new ArrayList(), "ITResource"));

            imports.acquireLock(false);
            // The lock holder's login is lowercased before the comparison, so the check does not
            // depend on its case.
            assertEquals("xelsysadm", imports.getCurrentLockInfo().getUserLogin().toLowerCase());
            // The substitution maps the kept lookup to a new name, so performImport writes its
            // value under Lookup.L2Sub.Copy.
            imports.addSubstitution(kept, "Lookup.L2Sub.Copy");
            imports.performImport(Arrays.asList(kept));
            assertEquals("Kept", lookups.getDecodedValueForEncodedValue("Lookup.L2Sub.Copy", "K"));
        } finally {
            imports.close();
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
                // No acquireLock was called on this import, so performImport throws DDMException.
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
