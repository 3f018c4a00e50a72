/*
 * Drives the workflow registration service end to end through a logged-in remote client. Each test
 * opens a client session on the test server's provider URL before it runs and closes it
 * afterwards, so every service call goes through that session. One test deploys a composite with
 * two components and registers a definition for it. It then checks the listing, the filter by name
 * pattern and category, and a disable and enable round trip. The other test checks that a
 * definition for a composite that was never deployed is refused with IAMWorkflowException.
 */
package oracle.iam.platformservice.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.workflowservice.exception.IAMWorkflowException;
import oracle.iam.platform.workflowservice.vo.WorkflowDefinition;
import oracle.iam.platformservice.api.WorkflowRegistrationService;
import oracle.soa.management.CompositeDN;
import oracle.soa.management.facade.LocatorFactory;

import host.TestServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Workflow definitions registered by a client for composites deployed on the SOA server stand-in.
 */
public class WorkflowRegistrationServiceImplTest {

    /**
     * Opened by login before each test and closed by logout after it, so each test gets a fresh
     * session.
     */
    private OIMClient client;

    @Before
    public void login() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        // OIMClient is given only these two entries: the naming context factory and the provider
        // URL of the server the test harness runs.
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void logout() {
        // JUnit runs this after every test, failed ones included, so no session stays open into
        // the next test.
        client.logout();
    }

    /** A deployed composite's workflow is registered with its human tasks, listed, disabled and enabled again. */
    @Test
    public void aWorkflowIsRegisteredAndListed() throws Exception {
        // Deployment has to come first, because the other test shows registration is refused
        // otherwise. Each component is a name, a type and a null third value. Only the component
        // of type "workflow" is expected back as the definition's task list.
        LocatorFactory.deploy(new CompositeDN("default/WfRegTestApproval!1.0"), "default",
            Arrays.asList(new String[] { "ApprovalTask", "workflow", null }, new String[] { "ApprovalProcess", "bpel", null }), true);
        WorkflowRegistrationService workflows = client.getService(WorkflowRegistrationService.class);
        workflows.registerWorkFlowDefinition(definition("default/WfRegTestApproval!1.0"));

        // The test re-reads the full listing instead of using the object it registered, so the
        // assertions check what the service stored. find fails the test if the name is missing.
        WorkflowDefinition listed = find(workflows.getAllWorkflowDefinitions(), "default/WfRegTestApproval!1.0");
        assertEquals("ApprovalTask", listed.getListOfTasks());
        assertTrue(listed.isEnabled());
        // With the same trailing-wildcard name pattern, category "Approval" must find the one
        // definition and "Certification" must find none.
        assertEquals(1, workflows.getWorkflowDefinitions("default/WfRegTest*", "Approval").size());
        assertEquals(0, workflows.getWorkflowDefinitions("default/WfRegTest*", "Certification").size());

        // disable must report true, and each state change is then checked against a fresh listing.
        assertTrue(workflows.disableWorkflowDefinition("default/WfRegTestApproval!1.0"));
        assertFalse(find(workflows.getAllWorkflowDefinitions(), "default/WfRegTestApproval!1.0").isEnabled());
        workflows.enableWorkFlowDefinition("default/WfRegTestApproval!1.0");
        assertTrue(find(workflows.getAllWorkflowDefinitions(), "default/WfRegTestApproval!1.0").isEnabled());
    }

    /** A composite that is not deployed can't be registered. */
    @Test
    public void aCompositeNotDeployedIsRefused() throws Exception {
        try {
            client.getService(WorkflowRegistrationService.class).registerWorkFlowDefinition(definition("default/WfRegTestNone!1.0"));
            fail("a workflow of no deployed composite was registered");
        } catch (IAMWorkflowException expected) {
        }
    }

    /**
     * Only the name varies. The category "Approval" set here is what the category filter in the
     * first test matches.
     */
    private static WorkflowDefinition definition(String name) {
        WorkflowDefinition definition = new WorkflowDefinition();
        definition.setName(name);
        definition.setCategory("Approval");
        definition.setProviderType("BPEL");
        definition.setServiceName("RequestApprovalService");
        return definition;
    }

    /**
     * Takes a raw List and casts each element to WorkflowDefinition. If no name matches, it throws
     * AssertionError with the whole listing in the message, and JUnit reports that as a failure.
     */
    private static WorkflowDefinition find(List definitions, String name) {
        for (Object o : definitions) {
            if (name.equals(((WorkflowDefinition) o).getName())) {
                return (WorkflowDefinition) o;
            }
        }
        throw new AssertionError(name + " not listed in " + definitions);
    }
}
