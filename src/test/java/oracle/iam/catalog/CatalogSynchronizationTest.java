/*
 * Exercises the catalog service against roles, an application instance and an entitlement written
 * straight into the operational tables with fixed keys in the 927000 range. Class setup signs in
 * once and keeps only the catalog service, which every test shares. Items reach the catalog in one
 * of two ways: through a run of the synchronization task started with JobRunner, or through
 * addCatalogItems. Tests then read them back through getCatalogItemDetails, search or findCatalog.
 * The glossary test polls, because seeding finishes after the job run returns.
 */
package oracle.iam.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.nio.file.Files;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import host.TestServer;
import oracle.iam.catalog.api.CatalogService;
import oracle.iam.catalog.exception.CatalogException;
import oracle.iam.catalog.vo.Catalog;
import oracle.iam.catalog.vo.CatalogSearchCriteria;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.scheduler.JobRunner;
import oracle.iam.scheduler.vo.JobHistory;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The catalog as the scheduler's "Catalog Synchronization Task" harvests it through the
 * catalogable beans of CatalogableEntities.xml, searched by a client through CatalogService.
 */
public class CatalogSynchronizationTest {

    /**
     * Assigned once by signIn and shared by all tests of the class.
     */
    private static CatalogService catalog;

    /**
     * The client itself is not kept; only the service it hands out is.
     */
    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        catalog = client.getService(CatalogService.class);
    }

    /**
     * Runs one update with its values bound in order; JDBC parameters count from 1, so the value
     * at index i goes to parameter i + 1. With no values the statement runs unbound.
     * Try-with-resources closes the connection and statement even when the update fails.
     */
    private static void sql(String sql, Object... values) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement(sql)) {
            for (int i = 0; i < values.length; i++) {
                ps.setObject(i + 1, values[i]);
            }
            ps.executeUpdate();
        }
    }

    /**
     * Writes a bare role row holding only its key, name and display name.
     */
    private static void role(long key, String name, String displayName) throws Exception {
        try (Connection con = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = con.prepareStatement("INSERT INTO UGP (UGP_KEY, UGP_NAME, UGP_DISPLAY_NAME) VALUES (?, ?, ?)")) {
            ps.setLong(1, key);
            ps.setString(2, name);
            ps.setString(3, displayName);
            ps.executeUpdate();
        }
    }

    /** A full synchronization over two roles writes two catalog items that a tag search finds. */
    @Test
    public void aFullSyncOverTwoRolesWritesTwoItemsThatSearchFinds() throws Exception {
        role(927001, "CatSyncPayables", "CatSync Payables Clerk");
        role(927002, "CatSyncReceivables", "CatSync Receivables Clerk");
        // Parameters follow the task name as name, value pairs: Mode is Full and roles are
        // processed. The run's status must come back as the string "2".
        JobHistory run = JobRunner.run("CatalogSyncTestJob", "Catalog Synchronization Task", "Mode", "Full",
                "Process Roles", Boolean.TRUE);
        assertEquals("2", run.getStatus());
        // Searches tags containing "catsync*", first page of ten, sorted by entity name ascending.
        // CatSyncPayables sorts before CatSyncReceivables because P comes before R, so item 0 is
        // role 927001 and item 1 is role 927002.
        List<Catalog> found = catalog.search(new CatalogSearchCriteria(CatalogSearchCriteria.Argument.TAG, "catsync*",
                CatalogSearchCriteria.Operator.CONTAINS), 1, 10, "ENTITY_NAME", CatalogSearchCriteria.SortCriteria.ASCENDING)
                .getCatalogs();
        // Exactly two items must match, so no other item in the catalog may carry a tag this
        // search finds.
        assertEquals(2, found.size());
        assertEquals("CatSyncPayables", found.get(0).getEntityName());
        assertEquals(OIMType.Role, found.get(1).getEntityType());
        assertEquals("927002", found.get(1).getEntityKey());
    }

    /**
     * Items are read by their entity; a deleted item is no longer found by search, and an item
     * that is not in the catalog is refused with the catalog's exception.
     */
    @Test
    public void deletedItemsLeaveTheSearchAndUnknownItemsAreRefused() throws Exception {
        role(927003, "CatDelOne", "CatDel One");
        assertEquals("2", JobRunner.run("CatalogSyncDeleteJob", "Catalog Synchronization Task", "Mode", "Full",
                "Process Roles", Boolean.TRUE).getStatus());
        // The item is read by its entity key and type alone, with the first and last arguments
        // null.
        Catalog item = catalog.getCatalogItemDetails(null, "927003", OIMType.Role, null);
        assertEquals("CatDel One", item.getEntityDisplayName());
        List<Catalog> items = new ArrayList<Catalog>();
        items.add(item);
        // Deletion reports one result per item; the first and only one must carry a true status
        // flag.
        assertEquals(true, catalog.deleteCatalogItems(items, false).get(0).isStatusFlag());
        assertEquals(0, catalog.search(new CatalogSearchCriteria(CatalogSearchCriteria.Argument.TAG, "CatDel",
                CatalogSearchCriteria.Operator.CONTAINS), 1, 10, null, null).getCatalogs().size());
        try {
            // Key 927999 is never inserted, so no item exists for it and the catalog exception is
            // expected.
            catalog.getCatalogItemDetails(null, "927999", OIMType.Role, null);
            fail("no catalog item has that role");
        } catch (CatalogException expected) {
        }
    }

    /** Audit objectives and a user defined tag given to updateCatalogItems are kept, and a tag search finds the item by that tag. */
    @Test
    public void anUpdatedItemKeepsItsAuditObjectivesAndUserDefinedTags() throws Exception {
        role(927201, "CatUpdRole", "CatUpd Role");
        // The item is added directly, without a synchronization run; item builds it with type, key
        // and name only.
        catalog.addCatalogItems(item(927201, "CatUpdRole"));
        Catalog item = catalog.getCatalogItemDetails(null, "927201", OIMType.Role, null);
        item.setAuditObjectives("SOX");
        item.setUserDefinedTags("catupdtag");
        assertTrue(catalog.updateCatalogItems(item).isStatusFlag());

        // The item is re-read from the service, so the asserts check what was stored rather than
        // the local object.
        item = catalog.getCatalogItemDetails(null, "927201", OIMType.Role, null);
        assertEquals("SOX", item.getAuditObjectives());
        assertEquals("catupdtag", item.getUserDefinedTags());
        // The user-defined tag alone must find exactly this item.
        List<Catalog> found = catalog.search(new CatalogSearchCriteria(CatalogSearchCriteria.Argument.TAG, "catupdtag",
                CatalogSearchCriteria.Operator.CONTAINS), 1, 10, null, null).getCatalogs();
        assertEquals(1, found.size());
        assertEquals("927201", found.get(0).getEntityKey());
    }

    /** findCatalog on TAGS finds the two roles whose items carry the tag. */
    @Test
    public void findCatalogOnTagsFindsTwoRoles() throws Exception {
        role(927211, "CatFindOne", "CatFind One");
        role(927212, "CatFindTwo", "CatFind Two");
        catalog.addCatalogItems(item(927211, "CatFindOne"));
        catalog.addCatalogItems(item(927212, "CatFindTwo"));
        // TAGS with EQUAL on "catfind" must find both items; sorting by entity name puts
        // CatFindOne before CatFindTwo, since O comes before T.
        List<Catalog> found = catalog.findCatalog(new SearchCriteria("TAGS", "catfind", SearchCriteria.Operator.EQUAL),
                1, 10, "ENTITY_NAME", CatalogSearchCriteria.SortCriteria.ASCENDING);
        assertEquals(2, found.size());
        assertEquals("CatFindOne", found.get(0).getEntityName());
        assertEquals("CatFindTwo", found.get(1).getEntityName());
    }

    /**
     * Builds a minimal role item; the key is the role key written in decimal, so 927201 becomes
     * "927201".
     */
    private static Catalog item(long roleKey, String name) {
        Catalog item = new Catalog();
        item.setEntityType(OIMType.Role);
        item.setEntityKey(String.valueOf(roleKey));
        item.setEntityName(name);
        return item;
    }

    /**
     * The "Technical Glossary" mode seeds, in the background, an entitlement's hierarchical data
     * from an identity-analytics export: its application instance by endPoint, its form field by
     * attribute name, itself by encodedValue.
     */
    @Test
    public void technicalGlossarySeedsAnEntitlementsHierarchicalData() throws Exception {
        // The keys chain the rows: entitlement 927105 names the application instance's object
        // 927102 and resource 927103, and its SDC 927104 carries the label that the export's
        // attribute name must match.
        sql("INSERT INTO APP_INSTANCE (APP_INSTANCE_KEY, APP_INSTANCE_NAME, OBJECT_KEY, ITRESOURCE_KEY) VALUES (?, ?, ?, ?)",
                927101, "CatGlossApp", 927102, 927103);
        sql("INSERT INTO SDC (SDC_KEY, SDC_LABEL) VALUES (?, ?)", 927104, "CatGloss Group");
        sql("INSERT INTO ENT_LIST (ENT_LIST_KEY, ENT_VALUE, SDC_KEY, SVR_KEY, OBJ_KEY) VALUES (?, ?, ?, ?, ?)",
                927105, "927103~Payables", 927104, 927103, 927102);
        // The export is a temporary file holding one account whose endPoint, attribute name and
        // encodedValue match the application instance name, the SDC label and the entitlement
        // value inserted above.
        File export = File.createTempFile("glossary", ".xml");
        Files.write(export.toPath(), ("<accounts><account><endPoint>CatGlossApp</endPoint>"
                + "<attribute name=\"CatGloss Group\"><attributeValue><value>Payables</value>"
                + "<encodedValue>927103~Payables</encodedValue><owner>Finance</owner></attributeValue>"
                + "</attribute></account></accounts>").getBytes("UTF-8"));
        // The job takes the export's path as File Path and returns status "2" before seeding is
        // done.
        assertEquals("2", JobRunner.run("CatalogGlossaryJob", "Catalog Synchronization Task", "Mode", "Technical Glossary",
                "File Path", export.getPath()).getStatus());
        Catalog item = null;
        // Polls up to 100 times, 100 ms apart, so for about ten seconds, and stops once an item
        // with hierarchical data is read; a CatalogException only means the item is not there yet.
        // If no read ever succeeds, item is still null and the next line ends the test with a
        // NullPointerException.
        for (int i = 0; i < 100 && (item == null || !item.isHierachicalDataAvailable()); i++) {
            Thread.sleep(100);
            try {
                item = catalog.getCatalogItemDetails(null, "927105", OIMType.Entitlement, null);
            } catch (CatalogException notYet) {
            }
        }
        // The parent must be application instance 927101, the one the export's endPoint named.
        assertEquals("927101", item.getParentEntityKey());
        assertTrue(item.isHierachicalDataAvailable());
    }
}
