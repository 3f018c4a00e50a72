/*
 * Runs one attestation process end to end on seeded data. A definition over a resource object is
 * initiated, and the reviewer's task is answered record by record and attested. The delegated
 * record is then traced to the delegate's task and to the process history. The seeded rows fix the
 * expected counts, so changing them means changing the asserted numbers.
 */
package Thor.API.Operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.MissingResponsesException;
import Thor.API.tcResultSet;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.vo.AttestationItemResponse;

import org.junit.Test;

public class AttestationOperationsIntfTest {

    /**
     * Initiating a process gives its reviewer a task with a record for each account of its
     * resource object but the revoked one; the reviewer certifies one record and delegates the
     * other, which moves to the delegate's task, then attests his task.
     */
    @Test
    public void processInitiatedAndItsTaskAttested() throws Exception {
        tcUtilityFactory factory = tcUserOperationsIntfTest.factory();
        try {
            // Three account rows link users to the one object instance: two use the provisioned
            // status row and one the revoked row, which is why initiation should yield two
            // records.
            tcFormInstanceOperationsIntfTest.sql("insert into ugp (ugp_key, ugp_name) values (987611, 'L6-AttRunners')",
                    "insert into usg (ugp_key, usr_key) values (987611, 1)",
                    "insert into usr (usr_key, usr_login, usr_status) values (987611, 'L6-ATTUSER1', 'Active')",
                    "insert into usr (usr_key, usr_login, usr_status) values (987612, 'L6-ATTUSER2', 'Active')",
                    "insert into obj (obj_key, obj_name) values (987611, 'L6-AttObject')",
                    "insert into obi (obi_key, obj_key) values (987611, 987611)",
                    "insert into ost (ost_key, obj_key, ost_status) values (987611, 987611, 'Provisioned')",
                    "insert into ost (ost_key, obj_key, ost_status) values (987612, 987611, 'Revoked')",
                    "insert into oiu (oiu_key, usr_key, obi_key, ost_key) values (987611, 987611, 987611, 987611)",
                    "insert into oiu (oiu_key, usr_key, obi_key, ost_key) values (987612, 987612, 987611, 987611)",
                    "insert into oiu (oiu_key, usr_key, obi_key, ost_key) values (987613, 987612, 987611, 987612)");
            AttestationDefinitionOperationsIntf definitions = (AttestationDefinitionOperationsIntf) factory
                    .getUtility("Thor.API.Operations.AttestationDefinitionOperationsIntf");
            // Group 987611, which contains user 1, owns the definition over object 987611; the
            // helper sets reviewer key 1, which is why pending tasks are read for user 1 below.
            long process = definitions.createAttestationDefinition(
                    AttestationDefinitionOperationsIntfTest.definition("L6-AttRun", 987611, 987611));
            AttestationOperationsIntf attestation = (AttestationOperationsIntf) factory
                    .getUtility("Thor.API.Operations.AttestationOperationsIntf");

            attestation.initiateAttestationProcess("L6-AttRun");
            tcResultSet pending = attestation.getPendingAttestationTasks(1L);
            assertEquals(1, pending.getRowCount());
            assertEquals(2, pending.getIntValue("apt_records"));
            long task = pending.getLongValue("apt_key");
            long request = pending.getLongValue("atr_key");
            // Passes a null filter and zero paging arguments; the first row gives the record to
            // certify and the row after goToRow(1) the one to delegate, so at least two rows are
            // needed.
            tcResultSet records = attestation.getAttestationRequestDetails(request, null, 0, 0);
            long certified = records.getLongValue("atd_key");
            records.goToRow(1);
            long delegated = records.getLongValue("atd_key");

            // This first submission answers only one of the two records, so attesting the task
            // must fail with missing responses.
            attestation.submitReponses(task, new AttestationItemResponse[] {
                    new AttestationItemResponse(certified, "Certify", "known", 0) }, "first pass", "Partial");
            try {
                attestation.attestTask(task);
                fail("a task with a record without a response was attested");
            } catch (MissingResponsesException expected) {
            }
            // Delegates the remaining record to user 987612, whose key is the last argument; the
            // certify response from before still counts, so the task can now be attested.
            attestation.submitReponses(task, new AttestationItemResponse[] {
                    new AttestationItemResponse(delegated, "Delegate", "ask the owner", 987612) }, "done", "Complete");
            attestation.attestTask(task);

            // User 987612 now has a pending task holding the single delegated record, and the
            // history shows two tasks for the process, one still pending.
            assertEquals(1, attestation.getPendingAttestationTasks(987612L).getIntValue("apt_records"));
            assertEquals(987612L, attestation.getAttestationRecordDelegatedPath(delegated).getLongValue("adh_to_key"));
            tcResultSet history = attestation.getAttestationProcessExecutionHistory(process);
            assertEquals(2, history.getIntValue("atr_tasks"));
            assertEquals(1, history.getIntValue("atr_pending"));
            try {
                attestation.initiateAttestationProcess("L6-AttNoSuch");
                fail("an unknown process was initiated");
            } catch (AttestationProcessNotFoundException expected) {
            }
        } finally {
            factory.close();
        }
    }
}
