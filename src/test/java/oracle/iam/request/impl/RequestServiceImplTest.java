/*
 * Drives the request service and its internal counterpart through Platform.getService, inside an
 * admin context that login pushes as XELSYSADM with user key 1 and logout pops. accountRequest
 * builds the one kind of request the tests use, a PROVISION of an application instance for user 1,
 * and the tests pass instance keys 5 to 8 so isAccountRequestPending can be asked about each. The
 * approval test brackets its single submission with withWorkflowsAndPolicy and
 * withoutWorkflowsAndPolicy, which change a server-wide system property and an approval policy, so
 * the finally block around that submission matters to every test that runs after it.
 */
package oracle.iam.request.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.ApprovalPolicyService;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Requests submitted, read, approved, closed and withdrawn through the request service the server
 * hands out, with the request models and data sets it ships.
 */
public class RequestServiceImplTest {

    @Before
    public void login() {
        ContextManager.pushContext(null, ContextManager.ContextTypes.ADMIN, null);
        ContextManager.setOIMUser("XELSYSADM");
        Map<String, Object> details = new HashMap<String, Object>();
        details.put(ContextManager.USERDETAILS.KEY.getKey(), "1");
        details.put(ContextManager.USERDETAILS.HASHKEY.getKey(), "1");
        ContextManager.setUserDetails(details);
    }

    @After
    public void logout() {
        ContextManager.popContext();
    }

    /** An account request for user 1 on application instance 5. */
    private static RequestData accountRequest(String appInstanceKey) {
        RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
        entity.setRequestEntityType(OIMType.ApplicationInstance);
        entity.setEntitySubType("Test Application");
        // The instance key comes from the caller rather than being fixed, and
        // isAccountRequestPending is later asked about the same key.
        entity.setEntityKey(appInstanceKey);
        entity.setOperation("PROVISION");
        List<RequestBeneficiaryEntity> entities = new ArrayList<RequestBeneficiaryEntity>();
        entities.add(entity);
        // The beneficiary is user 1, the same key the context gives the requester, which is why
        // the pending checks and the requester assertion both use "1".
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "1");
        beneficiary.setTargetEntities(entities);
        List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
        beneficiaries.add(beneficiary);
        RequestData data = new RequestData();
        data.setBeneficiaries(beneficiaries);
        data.setJustification("needs the account");
        return data;
    }

    /**
     * With workflows on, a request whose model has a request-level approval policy is stored under
     * its model, with its requester and beneficiary, and waits for its approval process (started on
     * the workflow provider) as a pending account request until it is closed.
     */
    @Test
    public void aRequestWaitsForItsApprovalPolicysProcessUntilClosed() throws Exception {
        RequestService service = Platform.getService(RequestService.class);
        RequestInternalService internal = Platform.getService(RequestInternalService.class);
        // The nanoTime suffix gives each run its own policy name, so creating it does not meet a
        // policy of the same name.
        String policy = "Account approval " + System.nanoTime();
        withWorkflowsAndPolicy(policy, "Provision ApplicationInstance");
        String id;
        try {
            id = service.submitRequest(accountRequest("5"));
        } finally {
            withoutWorkflowsAndPolicy(policy);
        }

        Request basic = service.getBasicRequestData(id);
        // With workflows on and the policy in place, the request is found waiting for approval
        // here.
        assertEquals("Obtaining Request Approval", basic.getRequestStatus());
        assertEquals("Provision ApplicationInstance", basic.getRequestModelName());
        assertEquals("1", basic.getRequesterKey());
        Request complete = internal.getCompleteRequestData(id);
        assertEquals("needs the account", complete.getJustification());
        assertEquals("5", complete.getBeneficiaries().get(0).getTargetEntities().get(0).getEntityKey());
        assertTrue(internal.isAccountRequestPending("1", "5"));

        // Closing is what ends the wait: the same pair of requester and instance is no longer
        // pending afterwards.
        service.closeRequest(id);
        assertEquals("Request Closed", service.getBasicRequestData(id).getRequestStatus());
        assertFalse(internal.isAccountRequestPending("1", "5"));
    }

    /** Turns workflows on and adds a request-level approval policy of the model. */
    static void withWorkflowsAndPolicy(String policyName, String model) throws Exception {
        setWorkflowsEnabled("true");
        ApprovalPolicy policy = new ApprovalPolicy(policyName);
        policy.setModelName(model);
        // Request level with priority 1 and a named approval process, for the model given; the
        // test passes the model its account request is stored under.
        policy.setPolicyLevel(ApprovalPolicy.REQUEST_APPROVAL);
        policy.setApprovalProcess("default/RequestApproval!1.0");
        policy.setPriority(1L);
        Platform.getService(ApprovalPolicyService.class).createApprovalPolicy(policy);
    }

    /**
     * Undoes withWorkflowsAndPolicy: sets the property to "false" whatever it was before, and
     * deletes the policy by the name it was created with.
     */
    static void withoutWorkflowsAndPolicy(String policyName) throws Exception {
        setWorkflowsEnabled("false");
        Platform.getService(ApprovalPolicyService.class).deleteApprovalPolicy(Arrays.asList(policyName));
    }

    /**
     * Reads the "Workflows Enabled" system property, puts the string value into it and writes it
     * back stamped with the current time.
     */
    private static void setWorkflowsEnabled(String value) throws Exception {
        SystemConfigurationService configuration = Platform.getService(SystemConfigurationService.class);
        SystemProperty property = configuration.getSystemProperty("Workflows Enabled");
        property.setPtyValue(value);
        configuration.updateSystemProperty(property, new Date());
    }

    /** An account request that fails in its execution ends failed with the reason, no longer pending. */
    @Test
    public void aRequestWhoseItemFailsEndsFailed() throws Exception {
        RequestInternalService internal = Platform.getService(RequestInternalService.class);
        String id = Platform.getService(RequestService.class).submitRequest(accountRequest("6"));
        Request request = internal.getCompleteRequestData(id);
        // The status is read straight after submitRequest returns, so the failure must already be
        // recorded with its reason by then.
        assertEquals("Request Failed", request.getRequestStatus());
        assertNotNull(request.getReasonForFailure());
        assertFalse(internal.isAccountRequestPending("1", "6"));
    }

    /**
     * Asking for a request ID that is not stored throws RequestServiceException with the code
     * checked below rather than returning a request.
     */
    @Test
    public void refusesAnUnknownRequest() throws Exception {
        try {
            Platform.getService(RequestService.class).getBasicRequestData("no-such-request");
            fail();
        } catch (RequestServiceException e) {
            assertEquals("IAM-2050076", e.getErrorCode());
        }
    }

    /** A closed request can no longer be withdrawn and stays closed. */
    @Test
    public void refusesWithdrawingAClosedRequest() throws Exception {
        RequestService service = Platform.getService(RequestService.class);
        // A draft is saved and closed without being submitted, so the refused withdrawal is
        // checked on a closed draft.
        String id = service.saveDraftRequest(accountRequest("7"));
        service.closeRequest(id);
        try {
            service.withdrawRequest(id);
            fail();
        } catch (RequestServiceException e) {
            assertEquals("Request Closed", service.getBasicRequestData(id).getRequestStatus());
        }
    }

    /** A draft updated with the same beneficiary and a new justification keeps the beneficiary. */
    @Test
    public void updatesADraftKeepingItsBeneficiary() throws Exception {
        RequestService service = Platform.getService(RequestService.class);
        String id = service.saveDraftRequest(accountRequest("8"));
        // A fresh accountRequest for the same instance, so only the justification differs from the
        // saved draft.
        RequestData data = accountRequest("8");
        data.setJustification("still needs the account");
        service.updateDraftRequest(id, data);
        Request draft = Platform.getService(RequestInternalService.class).getCompleteRequestData(id);
        assertEquals("still needs the account", draft.getJustification());
        assertEquals("1", draft.getBeneficiaries().get(0).getBeneficiaryKey());
        assertEquals("8", draft.getBeneficiaries().get(0).getTargetEntities().get(0).getEntityKey());
        assertEquals("Request Draft Created", draft.getRequestStatus());
    }

    /** A submitted draft is not submitted again: the second submission is refused. */
    @Test
    public void refusesSubmittingADraftTwice() throws Exception {
        RequestService service = Platform.getService(RequestService.class);
        // Instance 6 is the key whose request ends failed in the test above, so the status after
        // the first submission is read rather than assumed.
        String id = service.saveDraftRequest(accountRequest("6"));
        service.submitDraftRequest(id, accountRequest("6"));
        String status = service.getBasicRequestData(id).getRequestStatus();
        try {
            service.submitDraftRequest(id, accountRequest("6"));
            fail();
        } catch (RequestServiceException e) {
            assertEquals(status, service.getBasicRequestData(id).getRequestStatus());
        }
    }
}
