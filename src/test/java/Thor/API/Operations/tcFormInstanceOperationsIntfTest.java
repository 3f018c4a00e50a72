/*
 * Integration tests of the form definition and form instance operations against the in-process
 * test server's database. Each test seeds rows with raw SQL through sql(), usually starting with
 * processWithForm, which builds a process form with a child form, a resource object, a process
 * definition and a process instance, all keyed from one number. The test then gets utilities from
 * the factory made by tcUserOperationsIntfTest.factory(), calls the operations and asserts, and
 * closes the factory in a finally block. Each test uses its own key block (922100, 922150, 922200
 * and so on), so tables and rows from different tests do not collide. The SoD tests switch
 * XL.SoDCheckRequired to TRUE only around the check and set it back to FALSE in a finally block.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcFormNotFoundException;
import Thor.API.Exceptions.tcInvalidValueException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.util.XLDatabase;

import host.TestServer;

import java.util.HashMap;
import java.util.Map;

import oracle.iam.requestactions.plugins.RequestProvHelperImpl;

import org.junit.Test;

public class tcFormInstanceOperationsIntfTest {

    /**
     * Runs the statements on the server's database (in-process).
     */
    static void sql(String... statements) throws Exception {
        // The returned port is ignored, so this call is made only for its effect on the test
        // server before XLDatabase.getInstance() is reached.
        TestServer.port();
        // One statement object is reused for every statement, and the statements run in the order
        // given, so later inserts can refer to tables and rows created earlier in the same call.
        // An exception stops the remaining statements, and this method does not undo the ones
        // already run.
        PreparedStatementUtil ps = new PreparedStatementUtil();
        for (String statement : statements) {
            ps.setStatement(XLDatabase.getInstance(), statement);
            ps.executeUpdate();
        }
    }

    /**
     * A resource object (key n) whose process definition has the process form UD_name (form key
     * n, active version 1, fields USERID and SERVER) with the child form UD_nameC (form key n+1,
     * field ROLE), and a process instance (key n) of it.
     */
    static void processWithForm(long n, String name) throws Exception {
        // For a name such as "L2ACCT", the form table is UD_L2ACCT and the child table is
        // UD_L2ACCTC. Each column is the table name plus a suffix (UD_L2ACCT_USERID), and the
        // tests use these column names as field names.
        String form = "UD_" + name;
        String child = form + "C";
        // Keys used: sdk and sdl rows n and n+1, and sdc rows n (USERID, order 1), n+1 (SERVER,
        // order 2) and n+2 (child ROLE). For n = 922100 this fills sdc 922100 to 922102, so
        // callers must leave n to n+2 free. sdh ties parent version 1 to child version 1, tos ties
        // process definition n to form n, and orc n points at pkg n. The obj row gets no sdk_key,
        // so the resource object itself has no form unless a test sets one.
        sql("create table " + form + " (" + form + "_key number(19) primary key, orc_key number(19), " + form
                + "_userid varchar2(100), " + form + "_server varchar2(100), " + form + "_version number(10))",
                "create sequence " + form + "_seq",
                "create table " + child + " (" + child + "_key number(19) primary key, " + form + "_key number(19), "
                        + child + "_role varchar2(100))",
                "create sequence " + child + "_seq",
                "insert into sdk (sdk_key, sdk_name, sdk_type, sdk_description, sdk_active_version, sdk_latest_version)"
                        + " values (" + n + ", '" + form + "', 'P', 'Account form', '1', '1')",
                "insert into sdk (sdk_key, sdk_name, sdk_type, sdk_description, sdk_active_version, sdk_latest_version)"
                        + " values (" + (n + 1) + ", '" + child + "', 'P', 'Roles', '1', '1')",
                "insert into sdl (sdl_key, sdk_key, sdl_version, sdl_label) values (" + n + ", " + n + ", 1, 'Initial')",
                "insert into sdl (sdl_key, sdk_key, sdl_version, sdl_label) values (" + (n + 1) + ", " + (n + 1) + ", 1, 'Initial')",
                "insert into sdc (sdc_key, sdk_key, sdc_name, sdc_label, sdc_field_type, sdc_version, sdc_order)"
                        + " values (" + n + ", " + n + ", '" + form + "_USERID', 'User ID', 'TextField', '1', 1)",
                "insert into sdc (sdc_key, sdk_key, sdc_name, sdc_label, sdc_field_type, sdc_version, sdc_order)"
                        + " values (" + (n + 1) + ", " + n + ", '" + form + "_SERVER', 'Server', 'TextField', '1', 2)",
                "insert into sdc (sdc_key, sdk_key, sdc_name, sdc_label, sdc_field_type, sdc_version, sdc_order)"
                        + " values (" + (n + 2) + ", " + (n + 1) + ", '" + child + "_ROLE', 'Role', 'TextField', '1', 1)",
                "insert into sdh (sdh_parent_key, sdh_parent_version, sdh_child_key, sdh_child_version) values (" + n
                        + ", 1, " + (n + 1) + ", 1)",
                "insert into obj (obj_key, obj_name, obj_type) values (" + n + ", '" + name + "', 'Application')",
                "insert into pkg (pkg_key, obj_key, pkg_name, pkg_type) values (" + n + ", " + n + ", '" + name
                        + " Process', 'Provisioning')",
                "insert into tos (tos_key, pkg_key, sdk_key) values (" + n + ", " + n + ", " + n + ")",
                "insert into orc (orc_key, pkg_key, orc_status) values (" + n + ", " + n + ", 'C')");
    }

    /**
     * A process form's definition is read and a field relabelled; the account's form data is
     * written, read and updated, and a child row is added, read, updated and removed.
     */
    @Test
    public void processFormDefinitionAndDataReadAndUpdated() throws Exception {
        // Form key 922100 and child form key 922101 come from processWithForm.
        processWithForm(922100, "L2ACCT");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcFormDefinitionOperationsIntf definitions = (tcFormDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcFormDefinitionOperationsIntf");
            // Version 1 of form 922100 has the two parent fields, and USERID comes first because
            // its sdc_order is 1.
            tcResultSet fields = definitions.getFormFields(922100L, 1);
            assertEquals(2, fields.getRowCount());
            assertEquals("UD_L2ACCT_USERID", fields.getStringValue("Structure Utility.Additional Columns.Name"));
            Map<String, String> label = new HashMap<String, String>();
            label.put("Structure Utility.Additional Columns.Field Label", "Login");
            // Key 922100 is also the sdc key of the USERID field, so the relabelled field is the
            // one read back by form name on the next line.
            definitions.updateFormField(922100L, label);
            assertEquals("Login", definitions.getFormFields("UD_L2ACCT", 1)
                    .getStringValue("Structure Utility.Additional Columns.Field Label"));

            tcFormInstanceOperationsIntf forms = (tcFormInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
            // The form key is reached from process instance 922100 through its pkg and the tos row
            // that links that pkg to form 922100.
            assertEquals(922100L, forms.getProcessFormDefinitionKey(922100L));
            assertEquals(1, forms.getActiveVersion(922100L));
            Map<String, String> data = new HashMap<String, String>();
            data.put("UD_L2ACCT_USERID", "jdoe");
            data.put("UD_L2ACCT_SERVER", "ldap1");
            forms.setProcessFormData(922100L, data);
            // The second write carries only SERVER. The asserts below show that it updates the
            // existing row rather than adding one, and that USERID keeps "jdoe".
            data.clear();
            data.put("UD_L2ACCT_SERVER", "ldap2");
            forms.setProcessFormData(922100L, data);
            tcResultSet row = forms.getProcessFormData(922100L);
            assertEquals(1, row.getRowCount());
            assertEquals("jdoe", row.getStringValue("UD_L2ACCT_USERID"));
            assertEquals("ldap2", row.getStringValue("UD_L2ACCT_SERVER"));

            // The child is found through the sdh row that links parent 922100 version 1 to child
            // 922101.
            tcResultSet children = forms.getChildFormDefinition(922100L, 1);
            assertEquals(1, children.getRowCount());
            assertEquals(922101L, children.getLongValue("Structure Utility.Child Tables.Child Key"));
            assertEquals("UD_L2ACCTC", children.getStringValue("Structure Utility.Table Name"));
            Map<String, String> role = new HashMap<String, String>();
            role.put("UD_L2ACCTC_ROLE", "admin");
            // The key returned for the new child row is what the update and remove calls below
            // need.
            long childKey = forms.addProcessFormChildData(922101L, 922100L, role);
            // The same map is reused with its one value replaced.
            role.put("UD_L2ACCTC_ROLE", "auditor");
            forms.updateProcessFormChildData(922101L, childKey, role);
            tcResultSet childRows = forms.getProcessFormChildData(922101L, 922100L);
            assertEquals(1, childRows.getRowCount());
            assertEquals("auditor", childRows.getStringValue("UD_L2ACCTC_ROLE"));
            forms.removeProcessFormChildData(922101L, childKey);
            assertEquals(0, forms.getProcessFormChildData(922101L, 922100L).getRowCount());
        } finally {
            factory.close();
        }
    }

    /**
     * Pre-populating a process form with no row yet, and the same form as a resource object's
     * form, fills the field that has a default value and keeps the value given.
     */
    @Test
    public void prepopulateFillsTheFieldWithADefaultValue() throws Exception {
        // Key 922781 is the SERVER field, which gets the default. Giving obj a form key lets
        // prepopulateObjectForm find a form.
        processWithForm(922780, "L2PRE");
        sql("update sdc set sdc_default_value = 'ldap0' where sdc_key = 922781",
                "update obj set sdk_key = 922780 where obj_key = 922780");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcFormInstanceOperationsIntf forms = (tcFormInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
            Map<String, String> given = new HashMap<String, String>();
            given.put("UD_L2PRE_USERID", "jdoe");
            // Only USERID is given, so SERVER can only come from the field's default value.
            tcResultSet process = forms.prepopulateProcessForm(922780L, 1L, given);
            assertEquals("ldap0", process.getStringValue("UD_L2PRE_SERVER"));
            assertEquals("jdoe", process.getStringValue("UD_L2PRE_USERID"));
            // A null map is accepted for the object form, and the default still fills SERVER.
            assertEquals("ldap0", forms.prepopulateObjectForm(922780L, 1L, null).getStringValue("UD_L2PRE_SERVER"));
        } finally {
            factory.close();
        }
    }

    /**
     * The request helper, which asks for the provisioning and form instance beans by their
     * class, reads the process form columns of an account.
     */
    @Test
    public void requestHelperReadsAccountFormColumnsThroughBeansByClass() throws Exception {
        // The obi and oiu rows link object instance 922150 to process instance 922150, which owns
        // the one form row. Only USERID is set in that row.
        processWithForm(922150, "L2REQ");
        sql("insert into obi (obi_key, obj_key) values (922150, 922150)",
                "insert into oiu (oiu_key, obi_key, orc_key) values (922150, 922150, 922150)",
                "insert into ud_l2req (ud_l2req_key, orc_key, ud_l2req_userid) values (1, 922150, 'jroe')");
        // The account is passed as the oiu key in string form.
        Map<String, String> columns = new RequestProvHelperImpl().getResourceAttr("922150");
        // SERVER was never given a value, yet both columns are expected, so the map holds a key
        // for each form column whether or not it is set.
        assertEquals(true, columns.containsKey("UD_L2REQ_USERID"));
        assertEquals(true, columns.containsKey("UD_L2REQ_SERVER"));
    }

    /**
     * An unknown process instance, an unknown form, a resource object without a form and a field
     * the form does not have are refused with the interface's exceptions.
     */
    @Test
    public void unknownProcessFormOrFieldIsRefused() throws Exception {
        // Key 922299 is never inserted, which makes it the unknown process instance in the calls
        // below.
        processWithForm(922200, "L2BAD");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcFormInstanceOperationsIntf forms = (tcFormInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
            try {
                forms.getProcessFormData(922299L);
                fail("an unknown process instance was read");
            } catch (tcProcessNotFoundException expected) {
            }
            try {
                // For the same unknown process instance, this call is expected to throw
                // tcFormNotFoundException rather than tcProcessNotFoundException.
                forms.getActiveVersion(922299L);
                fail("an unknown form was read");
            } catch (tcFormNotFoundException expected) {
            }
            try {
                // processWithForm leaves obj.sdk_key unset, so resource object 922200 has no form.
                forms.prepopulateObjectForm(922200L, 1L, null);
                fail("a resource object without a form was pre-populated");
            } catch (tcFormNotFoundException expected) {
            }
            Map<String, String> data = new HashMap<String, String>();
            // No sdc row of form 922200 is named UD_L2BAD_NOFIELD.
            data.put("UD_L2BAD_NOFIELD", "x");
            try {
                forms.setProcessFormData(922200L, data);
                fail("a field the form does not have was written");
            } catch (tcInvalidValueException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /**
     * With SoD checks required, the SoD check of an account's process (its form row with an IT
     * resource field and an entitlement field) adds an instance of the process's SoD checker task,
     * whose handler (InitiateSODCheck) runs on the insert.
     */
    @Test
    public void sodCheckRunsTheSoDCheckerTaskOfTheProcess() throws Exception {
        // sdc 922731 (SERVER) becomes the IT resource field and sdc 922730 (USERID) the
        // entitlement field. The form row selects IT resource "1" for user 1. The mil task copies
        // its event key from evt by select, so if no InitiateSODCheck event exists, no task row is
        // inserted and the final assert fails.
        processWithForm(922730, "L2SOD");
        sql("update orc set tos_key = 922730 where orc_key = 922730",
                "update sdc set sdc_field_type = 'ITResourceLookupField' where sdc_key = 922731",
                "insert into sdp (sdp_key, sdc_key, sdp_property_name, sdp_property_value) values (922731, 922731, 'ITResource', 'TRUE')",
                "insert into sdp (sdp_key, sdc_key, sdp_property_name, sdp_property_value) values (922730, 922730, 'Entitlement', 'TRUE')",
                "insert into ud_l2sod (ud_l2sod_key, orc_key, ud_l2sod_server) values (922730, 922730, '1')",
                "insert into oiu (oiu_key, usr_key, orc_key) values (922730, 1, 922730)",
                "insert into mil (mil_key, tos_key, mil_name, evt_key) select 922730, 922730, 'SOD Checker', evt_key from evt"
                        + " where evt_name = 'InitiateSODCheck'");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcFormInstanceOperationsIntf forms = (tcFormInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
            // The property is switched on only after the utility is obtained. The finally block
            // resets it to FALSE even when the check throws, so other tests are not left with SoD
            // checks on.
            sql("update pty set pty_value = 'TRUE' where pty_keyword = 'XL.SoDCheckRequired'");
            try {
                forms.executeSODCheck(922730L);
            } finally {
                sql("update pty set pty_value = 'FALSE' where pty_keyword = 'XL.SoDCheckRequired'");
            }
            PreparedStatementUtil ps = new PreparedStatementUtil();
            // One osi row for the task and the process instance shows that the check added an
            // instance of the SOD Checker task.
            ps.setStatement(XLDatabase.getInstance(), "select sch_key from osi where mil_key = 922730 and orc_key = 922730");
            ps.execute();
            assertEquals(1, ps.getDataSet().getRowCount());
        } finally {
            factory.close();
        }
    }

    /**
     * With no IT resource selected on the account's form, the SoD check is skipped as for an IT
     * resource without a topology: the form's SoD result says so and the SoD checker task completes.
     */
    @Test
    public void sodCheckWithoutAnITResourceIsSkipped() throws Exception {
        processWithForm(922860, "L2NOITR");
        // Five SoD result columns are added, which the check writes into.
        String[] fields = {"SODCHECKSTATUS", "SODCHECKTRACKINGID", "SODCHECKRESULT", "SODCHECKENTITLEMENTVIOLATION",
                "SODCHECKTIMESTAMP"};
        // Each pass adds a column and its field. For i = 0 to 4 the sdc keys are 922863 to 922867
        // with orders 3 to 7, starting past 922862, which processWithForm already used for the
        // child's ROLE field.
        for (int i = 0; i < fields.length; i++) {
            sql("alter table ud_l2noitr add column ud_l2noitr_" + fields[i] + " varchar2(4000)",
                    "insert into sdc (sdc_key, sdk_key, sdc_name, sdc_label, sdc_field_type, sdc_version, sdc_order) values ("
                            + (922863 + i) + ", 922860, 'UD_L2NOITR_" + fields[i] + "', '" + fields[i] + "', 'TextField', '1', "
                            + (3 + i) + ")");
        }
        // The form row sets only USERID, so the IT resource field (SERVER, sdc 922861) stays
        // empty. This empty field is the case under test.
        sql("update orc set tos_key = 922860 where orc_key = 922860",
                "update sdc set sdc_field_type = 'ITResourceLookupField' where sdc_key = 922861",
                "insert into sdp (sdp_key, sdc_key, sdp_property_name, sdp_property_value) values (922861, 922861, 'ITResource', 'TRUE')",
                "insert into sdp (sdp_key, sdc_key, sdp_property_name, sdp_property_value) values (922860, 922860, 'Entitlement', 'TRUE')",
                "insert into ud_l2noitr (ud_l2noitr_key, orc_key, ud_l2noitr_userid) values (922860, 922860, 'jdoe')",
                "insert into ud_l2noitrc (ud_l2noitrc_key, ud_l2noitr_key, ud_l2noitrc_role) values (922860, 922860, 'admin')",
                "insert into oiu (oiu_key, usr_key, orc_key) values (922860, 1, 922860)",
                "insert into mil (mil_key, tos_key, mil_name, evt_key) select 922860, 922860, 'SOD Checker', evt_key from evt"
                        + " where evt_name = 'InitiateSODCheck'");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcFormInstanceOperationsIntf forms = (tcFormInstanceOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcFormInstanceOperationsIntf");
            sql("update pty set pty_value = 'TRUE' where pty_keyword = 'XL.SoDCheckRequired'");
            try {
                forms.executeSODCheck(922860L);
            } finally {
                sql("update pty set pty_value = 'FALSE' where pty_keyword = 'XL.SoDCheckRequired'");
            }
            tcResultSet row = forms.getProcessFormData(922860L);
            // "Topology Name Not Found" is the result the skip writes to the form, matching the
            // skip for an IT resource without a topology.
            assertEquals("Topology Name Not Found", row.getStringValue("UD_L2NOITR_SODCHECKRESULT"));
            PreparedStatementUtil ps = new PreparedStatementUtil();
            ps.setStatement(XLDatabase.getInstance(), "select sch.sch_status from sch, osi where sch.sch_key = osi.sch_key"
                    + " and osi.mil_key = 922860 and osi.orc_key = 922860");
            ps.execute();
            // Status "C" of the task's schedule row shows the SOD Checker task completed.
            assertEquals("C", ps.getDataSet().getString("sch_status"));
        } finally {
            factory.close();
        }
    }
}
