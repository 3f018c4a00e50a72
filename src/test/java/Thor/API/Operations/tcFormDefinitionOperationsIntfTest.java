/*
 * Tests the form definition API against rows inserted through the form instance test's helpers.
 * One test links an object form to a resource object, lets a group administer it, and adds data
 * flows to a process. The other test reads an account's form fields through an attestation task.
 * Each test closes its factory in a finally block, so the factory is closed even when an assertion
 * fails.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.tcProcessFormException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import org.junit.Test;

public class tcFormDefinitionOperationsIntfTest {

    /**
     * An object form is made a resource object's form and lists it; a group administers the form;
     * a data flow from the object form to the process form, and a reconciliation data flow matching
     * on its field, are kept for the process definition. A process form is refused as an object form.
     */
    @Test
    public void objectFormAdministratorsAndDataFlow() throws Exception {
        // The helper gets key 922900 and name L2FDEF. Below, 922900 is used as the process,
        // process form and object key, and L2FDEF is read back as the object's name.
        tcFormInstanceOperationsIntfTest.processWithForm(922900, "L2FDEF");
        // Key 922910 appears in two tables: as an sdk row of type 'O', which is the object form,
        // and as a ugp row, which is the administering group.
        tcFormInstanceOperationsIntfTest.sql("insert into sdk (sdk_key, sdk_name, sdk_type, sdk_active_version)"
                + " values (922910, 'UD_L2FDEFO', 'O', '1')", "insert into ugp (ugp_key, ugp_name) values (922910, 'L2 FORM ADMINS')");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcFormDefinitionOperationsIntf forms = (tcFormDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcFormDefinitionOperationsIntf");
            forms.assignToObject(922910L, 922900L);
            assertEquals("L2FDEF", forms.getObjects(922910L).getStringValue("Objects.Name"));
            // The last argument is false, and sdk_admin_write reads back as the string "0", so
            // rights come back as "0"/"1" strings.
            forms.addAdministrator(922910L, 922910L, true, false);
            tcResultSet admins = forms.getAdministrators(922910L);
            assertEquals(1, admins.getRowCount());
            assertEquals("0", admins.getStringValue("sdk_admin_write"));
            forms.addFormDataFlow(922900L, 922900L, "UD_L2FDEFO_LOGIN", "UD_L2FDEF_USERID");
            tcResultSet flow = forms.getDataFlowForProcess(922900L);
            assertEquals(1, flow.getRowCount());
            assertEquals("UD_L2FDEF_USERID", flow.getStringValue("odf_target_field"));
            forms.addReconDataFlow(922900L, 922900L, "Login", "UD_L2FDEF_USERID", false);
            // The recon flow is added with false as its last argument and then edited to true,
            // which prf_keyfield confirms by reading "1".
            forms.editReconDataFlow(922900L, 922900L, "UD_L2FDEF_USERID", true);
            tcResultSet recon = forms.getReconDataFlowForProcess(922900L);
            assertEquals("Login", recon.getStringValue("prf_fieldname"));
            assertEquals("1", recon.getStringValue("prf_keyfield"));
            try {
                // 922900 is the process form, so assigning it as an object form must throw
                // tcProcessFormException; the empty catch is the passing path.
                forms.assignToObject(922900L, 922900L);
                fail("a process form was made an object form");
            } catch (tcProcessFormException expected) {
            }
        } finally {
            factory.close();
        }
    }

    /** The form fields of the accounts an attestation task reviews are read through the task. */
    @Test
    public void formFieldsOfAnAttestationTaskAreRead() throws Exception {
        tcFormInstanceOperationsIntfTest.processWithForm(922920, "L2ATTF");
        // Every row here uses key 922920. A form row holds jdoe for order 922920, an oiu row ties
        // user 1 to that order, and request, task and detail rows link the task to that oiu row.
        tcFormInstanceOperationsIntfTest.sql("insert into ud_l2attf (ud_l2attf_key, orc_key, ud_l2attf_userid) values (922920, 922920, 'jdoe')",
                "insert into oiu (oiu_key, usr_key, orc_key) values (922920, 1, 922920)",
                "insert into atr (atr_key, apd_key) values (922920, 922920)",
                "insert into apt (apt_key, atr_key, usr_key) values (922920, 922920, 1)",
                "insert into atd (atd_key, apt_key, oiu_key) values (922920, 922920, 922920)");
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            tcFormDefinitionOperationsIntf forms = (tcFormDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.tcFormDefinitionOperationsIntf");
            tcResultSet fields = forms.getFormFieldsAttestation(922920L, 922920L);
            assertEquals(1, fields.getRowCount());
            assertEquals("jdoe", fields.getStringValue("UD_L2ATTF_USERID"));
        } finally {
            factory.close();
        }
    }
}
