/*
 * Drives one approval case end to end through a remote client. It inserts a user straight into the
 * database, creates an operation-level policy scoped to organization 1, and submits a modify
 * request for that user with workflows switched on. Right after submission, a finally block
 * switches workflows off and deletes the policy. The status checks and the approval then run
 * against the request as submission left it.
 */
package oracle.iam.requestactions.approval.operationlevel;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Hashtable;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.ApprovalPolicyService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;

import org.junit.Test;

/**
 * The organization-based operation-level approval of the user models, from a client: user 8741 in
 * the organization Top (1).
 */
public class OrgBasedMethodologyTest {

    /**
     * With workflows on, a "Modify User Profile" request waits for the process of the
     * operation-level policy scoped to the user's organization, which the model's organization
     * methodology picks; approved, it completes.
     */
    @Test
    public void anOperationLevelPolicyOfTheUsersOrganizationHoldsTheRequest() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             Statement s = c.createStatement()) {
            // ACT_KEY 1 puts the user in the organization that the policy's scope names below, and
            // USR_KEY 8741 is the entity key the request targets.
            s.executeUpdate("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                    + "VALUES (8741, 'OBM-USER1', 'Active', 'Obm', 'One', 1)");
        }
        ApprovalPolicyService policies = client.getService(ApprovalPolicyService.class);
        ApprovalPolicy policy = new ApprovalPolicy("OBM profile approval");
        policy.setModelName("Modify User Profile");
        policy.setPolicyLevel(ApprovalPolicy.OPERATION_APPROVAL);
        policy.setScopeType(ApprovalPolicy.ORGANIZATION_SCOPETYPE);
        // The scope is the organization key as a string, matching the user's ACT_KEY.
        policy.setApprovalScope("1");
        policy.setApprovalProcess("default/OperationApproval!1.0");
        policy.setPriority(1L);
        policies.createApprovalPolicy(policy);
        RequestEntity user = new RequestEntity();
        user.setRequestEntityType(OIMType.User);
        user.setEntityKey("8741");
        user.setOperation("MODIFY");
        user.setEntityData(new ArrayList<RequestEntityAttribute>(Arrays.asList(
                new RequestEntityAttribute("Email", "obm@example.com", RequestEntityAttribute.TYPE.String))));
        RequestData data = new RequestData();
        data.setTargetEntities(new ArrayList<RequestEntity>(Arrays.asList(user)));
        RequestService service = client.getService(RequestService.class);
        String id;
        // Workflows are on only around submitRequest. The finally block turns them off and deletes
        // the policy even when submission throws, so neither outlives this test.
        setWorkflowsEnabled(client, "true");
        try {
            id = service.submitRequest(data);
        } finally {
            setWorkflowsEnabled(client, "false");
            policies.deleteApprovalPolicy(Arrays.asList("OBM profile approval"));
        }
        // The status is read after the policy is gone and workflows are off, yet the request is
        // still expected to be awaiting approval.
        assertEquals("Obtaining Request Approval", service.getBasicRequestData(id).getRequestStatus());

        // The request is approved by its ID, and the next read expects it completed at once, with
        // no waiting.
        policies.updateApprovalResult(id, "APPROVE");
        assertEquals("Request Completed", service.getBasicRequestData(id).getRequestStatus());
        client.logout();
    }

    /**
     * Reads the "Workflows Enabled" system property, sets its value to the given string and saves
     * it with the current time as the update date.
     */
    private static void setWorkflowsEnabled(OIMClient client, String value) throws Exception {
        SystemConfigurationService configuration = client.getService(SystemConfigurationService.class);
        SystemProperty property = configuration.getSystemProperty("Workflows Enabled");
        property.setPtyValue(value);
        configuration.updateSystemProperty(property, new Date());
    }
}
