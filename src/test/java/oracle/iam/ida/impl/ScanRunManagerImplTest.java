/*
 * Runs preview scans from a signed-in client, using ScanTaskTest's user, policy and
 * setWorkflowsEnabled to seed data and toggle workflows. The preventive test previews a request
 * that sets a user's last name to the value given to a policy. It checks the preview violation and
 * its deletion together with the scan token. The detective test starts a preview job, polls the
 * scheduler until the job is gone, and then checks the run, its removed scan definition and its
 * preview violation. Workflows are enabled before sign-in and disabled after sign-out around each
 * test.
 */
package oracle.iam.ida.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static oracle.iam.ida.scheduledtasks.ScanTaskTest.policy;
import static oracle.iam.ida.scheduledtasks.ScanTaskTest.setWorkflowsEnabled;
import static oracle.iam.ida.scheduledtasks.ScanTaskTest.user;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.ida.api.ScanDefinitionManager;
import oracle.iam.ida.api.ScanRunManager;
import oracle.iam.ida.scheduledtasks.ScanTask;
import oracle.iam.ida.vo.PolicySelectionCriteria;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchCriteria.Operator;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.scheduler.JobRunner;
import oracle.iam.scheduler.api.SchedulerService;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Preview scans from a client: a preventive preview of a user change and a detective preview of a
 * policy run as the scan task's job, their violations kept as previews and deleted with the scan.
 */
public class ScanRunManagerImplTest {

    /**
     * Created in signIn and released in signOut for each test.
     */
    private OIMClient client;

    /** Scans run only while workflows are enabled (ScanTask refuses with IAM-8100047 otherwise). */
    @Before
    public void signIn() throws Exception {
        setWorkflowsEnabled("true");
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void signOut() throws Exception {
        client.logout();
        // Workflows are switched off again after sign-out, leaving them disabled for other tests.
        setWorkflowsEnabled("false");
    }

    /**
     * A request changing a user's last name to one an identity audit policy (named by a scan
     * definition) forbids previews that violation for the user (the user itself unchanged has
     * none); deleting the scan deletes the preview.
     */
    @Test
    public void aUserChangeIsPreviewedWithTheViolationItWouldCause() throws Exception {
        // The user is seeded with IDAPrevBefore. The request below sets Last Name to IDAPrevAfter,
        // the value given to the policy.
        user(929101, "IDAPREVA", "IDAPrevBefore");
        String policyKey = policy("IDA Preview Policy", "IDAPrevAfter");
        ScanDefinition definition = new ScanDefinition();
        definition.setName("IDA Preview Policy Scan");
        PolicySelectionCriteria policies = new PolicySelectionCriteria();
        // The definition selects the policy by its key only.
        policies.setPolicyIds(new HashSet<String>(Collections.singleton(policyKey)));
        definition.setPolicySelectionCriteria(policies);
        client.getService(ScanDefinitionManager.class).create(definition);
        RequestEntity change = new RequestEntity();
        change.setEntityType("User");
        change.setEntityKey("929101");
        List<RequestEntityAttribute> data = new ArrayList<RequestEntityAttribute>();
        data.add(new RequestEntityAttribute("Last Name", "IDAPrevAfter", RequestEntityAttribute.TYPE.String));
        change.setEntityData(data);
        RequestData request = new RequestData();
        request.setTargetEntities(Collections.singletonList(change));
        ScanRunManager scans = client.getService(ScanRunManager.class);

        // With the flag false, the user is scanned without the requested change, and no violation
        // is expected.
        String unchanged = scans.createUserPreventivePreviewScan(request, false, Collections.singleton("929101"));
        assertEquals(0, scans.findPolicyViolations(unchanged, null, null, null).size());

        // With the flag true, the requested Last Name is taken into the preview. The result is
        // exactly one violation for this policy and user, held with status PREVIEW, under the
        // returned token.
        String token = scans.createUserPreventivePreviewScan(request, true, new HashSet<String>(Collections.singleton("929101")));
        List<PolicyViolation> previews = scans.findPolicyViolations(token, null, null, null);
        assertEquals(1, previews.size());
        assertEquals(policyKey, previews.get(0).getPolicyId());
        assertEquals("929101", previews.get(0).getTargetUserId());
        assertEquals(PolicyViolation.Status.PREVIEW, previews.get(0).getStatus());
        assertEquals(ScanRun.RUN_STATUS.COMPLETED, scans.getDetails(token, null).getRunStatus());

        // Deleting by token removes the preview violations and the run itself. The run is found by
        // a NAME equal to the token.
        scans.deleteByScanToken(token);
        assertEquals(0, scans.findPolicyViolations(token, null, null, null).size());
        assertEquals(0, scans.search(new SearchCriteria(ScanRun.ATTRIBUTE.NAME.getId(), token, Operator.EQUAL), null, null).size());
    }

    /**
     * A detective preview of a policy runs as the scan task's job: its task listener then deletes
     * the job and the preview's scan definition, and the run keeps the previewed violation.
     */
    @Test
    public void aDetectivePreviewRunsAsAJobThatItsListenerRemoves() throws Exception {
        user(929201, "IDAPREVB", "IDADetPrev");
        String policyKey = policy("IDA Detective Preview Policy", "IDADetPrev");
        SchedulerService scheduler = JobRunner.scheduler();
        BasicSelectionCriteria selected = new BasicSelectionCriteria();
        selected.setIds(Collections.singletonList(Long.valueOf(policyKey)));
        ScanRunManager scans = client.getService(ScanRunManager.class);

        // The token also names the scheduler job and the temporary scan definition, and the checks
        // below look both up by it.
        String token = scans.createDetectivePreviewScan(selected, "IDADetectivePreview1");
        // Polls every 100 ms, for up to 60 seconds, until the token is no longer among the scan
        // task's jobs. Going past the deadline fails the test.
        long deadline = System.currentTimeMillis() + 60000;
        while (Arrays.asList(scheduler.getJobs(ScanTask.TASK_NAME)).contains(token)) {
            assertTrue("the preview job was not removed", System.currentTimeMillis() < deadline);
            Thread.sleep(100);
        }

        ScanRun run = scans.getDetails(token, null);
        assertEquals(ScanRun.RUN_STATUS.COMPLETED, run.getRunStatus());
        // Once the run completes, its definition id reads -1, and no definition named by the token
        // remains.
        assertEquals("-1", run.getScanDefinitionId());
        assertEquals(0, client.getService(ScanDefinitionManager.class).search(new SearchCriteria(
                ScanDefinition.Attribute.NAME.attributeName, token, Operator.EQUAL), null, null).size());
        // The user is seeded with IDADetPrev, the same value given to the policy, so the preview
        // holds one PREVIEW violation for 929201.
        List<PolicyViolation> previews = scans.findPolicyViolations(token, null, null, null);
        assertEquals(1, previews.size());
        assertEquals("929201", previews.get(0).getTargetUserId());
        assertEquals(PolicyViolation.Status.PREVIEW, previews.get(0).getStatus());
    }
}
