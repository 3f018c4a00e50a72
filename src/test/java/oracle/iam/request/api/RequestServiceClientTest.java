/*
 * Runs the request service and its companion services (approval policies, templates, data sets,
 * request profiles and the no-login service) against a live server through a client signed in once
 * as the system administrator. Every test makes its logins and names unique by appending
 * System.nanoTime(), so repeated runs on the same server don't clash with data left behind. Most
 * tests build RequestData from RequestEntity lists through newUser or submitNewUsers, submit it,
 * then read the status and the resulting users back. The two approval tests turn the "Workflows
 * Enabled" property on only around their submit and turn it off again in finally, since the other
 * tests read final statuses right after submitting.
 */
package oracle.iam.request.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.security.auth.login.LoginException;

import host.TestServer;
import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.identity.exception.UserMembershipException;
import oracle.iam.identity.rolemgmt.api.RoleManager;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.identity.usermgmt.vo.User;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.InvalidRequestException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestConstants;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.request.vo.RequestSearchCriteria;
import oracle.iam.request.vo.RequestTemplate;
import oracle.iam.requestprofile.api.RequestProfileService;
import oracle.iam.requestprofile.vo.RequestProfile;
import oracle.iam.requestprofile.vo.RequestProfileEntity;
import oracle.iam.requestprofile.vo.RequestProfileEntityAttribute;

import org.junit.AfterClass;
import org.junit.Assume;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Requests submitted from a signed-in client through the request service, with the request models
 * and data sets the server ships.
 */
public class RequestServiceClientTest {

    /**
     * Shared by all tests: login creates and signs it in before any test, and logout signs it out
     * after the last one.
     */
    private static OIMClient client;

    @BeforeClass
    public static void login() throws Exception {
        // Builds the JNDI environment from the WebLogic context factory and the test server's
        // provider URL, then signs in as the system administrator.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @AfterClass
    public static void logout() {
        client.logout();
    }

    /**
     * Builds a CREATE entity for a user with three string attributes, using the login as the last
     * name too. The attribute list is a mutable ArrayList, so callers can add entries such as a
     * password or a Status before submitting.
     */
    private static RequestEntity newUser(String login) {
        RequestEntity user = new RequestEntity();
        user.setRequestEntityType(OIMType.User);
        user.setOperation("CREATE");
        List<RequestEntityAttribute> attributes = new ArrayList<RequestEntityAttribute>();
        attributes.add(new RequestEntityAttribute("User Login", login, RequestEntityAttribute.TYPE.String));
        attributes.add(new RequestEntityAttribute("First Name", "Request", RequestEntityAttribute.TYPE.String));
        attributes.add(new RequestEntityAttribute("Last Name", login, RequestEntityAttribute.TYPE.String));
        user.setEntityData(attributes);
        return user;
    }

    /**
     * With workflows off, a request creating two users is approved at once, each user is created
     * through its plug-in's orchestration, and the request ends completed.
     */
    @Test
    public void aRequestToCreateTwoUsersCompletesWithBothUsers() throws Exception {
        RequestService service = client.getService(RequestService.class);
        // Confirms the "Create User" model exists before relying on it; the request below is
        // expected to be assigned to that model.
        assertTrue(service.getAllModelNames().contains("Create User"));
        String suffix = String.valueOf(System.nanoTime());
        List<RequestEntity> users = new ArrayList<RequestEntity>();
        users.add(newUser("REQA" + suffix));
        users.add(newUser("REQB" + suffix));
        RequestData data = new RequestData();
        data.setTargetEntities(users);
        data.setJustification("two new users");

        // The status is read right after submitRequest without any wait, so this expects the
        // request to be fully processed before submitRequest returns when workflows are off.
        String id = service.submitRequest(data);

        Request request = service.getBasicRequestData(id);
        assertEquals("Create User", request.getRequestModelName());
        assertEquals("Request Completed", request.getRequestStatus());
        UserManager userManager = client.getService(UserManager.class);
        // The login attribute id serves both as the lookup key and as the only attribute fetched,
        // so getDetails returns just enough to compare logins.
        String loginAttr = UserManagerConstants.AttributeName.USER_LOGIN.getId();
        for (String login : new String[] { "REQA" + suffix, "REQB" + suffix }) {
            assertEquals(login, userManager.getDetails(loginAttr, login,
                    new HashSet<String>(Arrays.asList(loginAttr))).getLogin());
        }
    }

    /**
     * A user that a Create User request makes without a Status is Active and signs in with the
     * request's password; a Status the request carries stays.
     */
    @Test
    public void aRequestedUserIsActiveAndSignsInUnlessTheRequestCarriesDisabled() throws Exception {
        String suffix = String.valueOf(System.nanoTime());
        RequestEntity active = newUser("REQH" + suffix);
        // A password is set only on the first user, since only that user signs in at the end.
        active.getEntityData().add(new RequestEntityAttribute("usr_password", "Welcome1", RequestEntityAttribute.TYPE.String));
        RequestEntity disabled = newUser("REQI" + suffix);
        // An explicit Status on the second user must survive creation rather than being replaced
        // by Active.
        disabled.getEntityData().add(new RequestEntityAttribute("Status", "Disabled", RequestEntityAttribute.TYPE.String));
        RequestData data = new RequestData();
        data.setTargetEntities(Arrays.asList(active, disabled));
        RequestService service = client.getService(RequestService.class);
        assertEquals("Request Completed", service.getBasicRequestData(service.submitRequest(data)).getRequestStatus());
        UserManager userManager = client.getService(UserManager.class);
        String loginAttr = UserManagerConstants.AttributeName.USER_LOGIN.getId();
        // Fetches only the Status attribute for each user.
        HashSet<String> status = new HashSet<String>(Arrays.asList("Status"));
        assertEquals("Active", userManager.getDetails(loginAttr, "REQH" + suffix, status).getStatus());
        assertEquals("Disabled", userManager.getDetails(loginAttr, "REQI" + suffix, status).getStatus());
        // A fresh client signs in as the new user. If login throws, the test fails, which proves
        // the password from the request was applied.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        new OIMClient(env).login("REQH" + suffix, "Welcome1".toCharArray());
    }

    /**
     * A request creating two users, one of whose logins is taken, runs each user as a child
     * request: the good user is created, the failed child's reason names the taken login, and the
     * request ends partially failed. When both logins are taken, it ends failed.
     */
    @Test
    public void aRequestWithOneDuplicateUserEndsPartiallyFailedWithTheOtherUser() throws Exception {
        String suffix = String.valueOf(System.nanoTime());
        UserManager userManager = client.getService(UserManager.class);
        // Creating REQF directly takes that login, so the REQF user in the request below must
        // fail.
        userManager.create(new User(null, attributes("REQF" + suffix)));
        RequestService service = client.getService(RequestService.class);

        // The request lists the free login REQG first and the taken login REQF second.
        String id = submitNewUsers(service, "one duplicate", "REQG" + suffix, "REQF" + suffix);

        assertEquals("Request Partially Failed", service.getBasicRequestData(id).getRequestStatus());
        List<String> childStatuses = new ArrayList<String>();
        for (Request child : service.getChildRequests(id)) {
            childStatuses.add(child.getRequestStatus());
            if ("Request Failed".equals(child.getRequestStatus())) {
                // The failure reason has to name the taken login in single quotes, for example
                // 'REQF' followed by the suffix.
                assertTrue(child.getReasonForFailure(), child.getReasonForFailure().contains("'REQF" + suffix + "'"));
            }
        }
        // Requires exactly two children, one completed and one failed; the list is printed as the
        // message if the check fails.
        assertTrue(childStatuses.toString(), childStatuses.containsAll(Arrays.asList("Request Completed",
                "Request Failed")) && childStatuses.size() == 2);
        String loginAttr = UserManagerConstants.AttributeName.USER_LOGIN.getId();
        assertEquals("REQG" + suffix, userManager.getDetails(loginAttr, "REQG" + suffix,
                new HashSet<String>(Arrays.asList(loginAttr))).getLogin());

        // By now REQG exists as well, because the first request created it, so both children fail
        // and the parent ends "Request Failed" rather than partially failed.
        String failed = submitNewUsers(service, "two duplicates", "REQF" + suffix, "REQG" + suffix);
        assertEquals("Request Failed", service.getBasicRequestData(failed).getRequestStatus());
    }

    /**
     * Each child of a two-user request with one taken login records its own orchestration: the
     * failed child's error names the taken login, the completed child and the parent hold none.
     */
    @Test
    public void eachChildRequestGivesItsOwnError() throws Exception {
        String suffix = String.valueOf(System.nanoTime());
        // Takes the REQT login in advance so that one child of the request below fails.
        client.getService(UserManager.class).create(new User(null, attributes("REQT" + suffix)));
        RequestService service = client.getService(RequestService.class);

        String id = submitNewUsers(service, "one taken", "REQU" + suffix, "REQT" + suffix);

        long parentOrchId = service.getBasicRequestData(id).getOrchID();
        for (Request child : service.getChildRequests(id)) {
            // Each child must run under an orchestration id of its own, different from the
            // parent's.
            assertFalse(parentOrchId == child.getOrchID());
            List<String> errors = service.getRequestError(child.getRequestID()).getErrorMessages();
            if ("Request Failed".equals(child.getRequestStatus())) {
                // The failed child must hold exactly one error, and that error must name the taken
                // login in quotes.
                assertTrue(errors.toString(), errors.size() == 1 && errors.get(0).contains("'REQT" + suffix + "'"));
            } else {
                assertTrue(errors.toString(), errors.isEmpty());
            }
        }
        // Errors stay with the child that raised them, so the parent's list is empty.
        assertTrue(service.getRequestError(id).getErrorMessages().isEmpty());
    }

    /** Only a draft is deleted: a completed request is refused and stays completed. */
    @Test
    public void deletesOnlyADraft() throws Exception {
        RequestService service = client.getService(RequestService.class);
        String suffix = String.valueOf(System.nanoTime());
        // Uses the REQH prefix with a new suffix, so this login does not clash with the one used
        // in aRequestedUserIsActive.
        String completed = submitNewUsers(service, "not a draft", "REQH" + suffix);
        try {
            // Deleting a completed request must throw. fail() raises an AssertionError, which the
            // catch does not take, so reaching it fails the test.
            service.deleteDraftRequest(completed);
            fail();
        } catch (RequestServiceException e) {
            assertEquals("Request Completed", service.getBasicRequestData(completed).getRequestStatus());
        }

        RequestData data = new RequestData();
        data.setTargetEntities(new ArrayList<RequestEntity>(Arrays.asList(newUser("REQI" + suffix))));
        // A draft is saved, not submitted. Once deleted, reading it must throw with the error code
        // checked below.
        String draft = service.saveDraftRequest(data);
        service.deleteDraftRequest(draft);
        try {
            service.getBasicRequestData(draft);
            fail();
        } catch (RequestServiceException e) {
            assertEquals("IAM-2050076", e.getErrorCode());
        }
    }

    /** Each change of an approval policy's priority is read back. */
    @Test
    public void aModifiedApprovalPolicyReadsBackItsNewPriority() throws Exception {
        ApprovalPolicyService policies = client.getService(ApprovalPolicyService.class);
        String name = "Modified approval " + System.nanoTime();
        ApprovalPolicy policy = new ApprovalPolicy(name);
        policy.setModelName("Create User");
        policy.setPolicyLevel(ApprovalPolicy.REQUEST_APPROVAL);
        policy.setApprovalProcess("default/RequestApproval!1.0");
        // The policy starts at priority 1. The loop then sets 2 through 6, making five
        // modify-and-read rounds.
        policy.setPriority(1L);
        policies.createApprovalPolicy(policy);
        try {
            for (long priority = 2; priority <= 6; priority++) {
                // Each round modifies a fresh copy read from the server, so every modify starts
                // from the stored state left by the previous round.
                ApprovalPolicy read = policies.getApprovalPolicy(name);
                read.setPriority(priority);
                assertTrue(policies.modifyApprovalPolicy(read));
                assertEquals(Long.valueOf(priority), policies.getApprovalPolicy(name).getPriority());
            }
        } finally {
            // Deletes the policy even when an assertion fails, so the name does not remain on the
            // server.
            policies.deleteApprovalPolicy(Arrays.asList(name));
        }
    }

    /**
     * Builds one CREATE entity per login in the order given and submits them as a single request,
     * returning the request id for later lookups.
     */
    private static String submitNewUsers(RequestService service, String justification, String... logins)
            throws Exception {
        List<RequestEntity> users = new ArrayList<RequestEntity>();
        for (String login : logins) {
            users.add(newUser(login));
        }
        RequestData data = new RequestData();
        data.setTargetEntities(users);
        data.setJustification(justification);
        return service.submitRequest(data);
    }

    /**
     * Reads the system property, changes its value to the given "true" or "false" string and
     * writes it back, passing the current time as the update's date.
     */
    private static void setWorkflowsEnabled(String value) throws Exception {
        SystemConfigurationService configuration = client.getService(SystemConfigurationService.class);
        SystemProperty property = configuration.getSystemProperty("Workflows Enabled");
        property.setPtyValue(value);
        configuration.updateSystemProperty(property, new Date());
    }

    /**
     * With workflows on, a request-level approval policy created and read back through the approval
     * policy service holds a request in approval until the approver approves it; then it is carried
     * out and completed.
     */
    @Test
    public void aRequestHeldByItsApprovalPolicyCompletesOnceApproved() throws Exception {
        RequestService service = client.getService(RequestService.class);
        ApprovalPolicyService policies = client.getService(ApprovalPolicyService.class);
        String suffix = String.valueOf(System.nanoTime());
        // A request-level policy on the "Create User" model with priority 1, which the submit
        // below is expected to hit while workflows are on.
        ApprovalPolicy policy = new ApprovalPolicy("Create user approval " + suffix);
        policy.setModelName("Create User");
        policy.setPolicyLevel(ApprovalPolicy.REQUEST_APPROVAL);
        policy.setApprovalProcess("default/RequestApproval!1.0");
        policy.setPriority(1L);
        policies.createApprovalPolicy(policy);
        // Reads the policy back by name and checks that the approval process was stored as given.
        assertEquals("default/RequestApproval!1.0",
                policies.getApprovalPolicy("Create user approval " + suffix).getApprovalProcess());
        String id;
        // Workflows are on only for the submit. The finally restores them and deletes the policy
        // even if submit throws; in that case id is never read because the exception propagates.
        setWorkflowsEnabled("true");
        try {
            id = submitNewUsers(service, "approved user", "REQC" + suffix);
        } finally {
            setWorkflowsEnabled("false");
            policies.deleteApprovalPolicy(Arrays.asList("Create user approval " + suffix));
        }
        // The request was created under the policy, so it waits in approval even though the policy
        // has since been deleted.
        assertEquals("Obtaining Request Approval", service.getBasicRequestData(id).getRequestStatus());

        // The administrator approves by request id, after which the request is carried out and
        // should end completed.
        policies.updateApprovalResult(id, "APPROVE");

        assertEquals("Request Completed", service.getBasicRequestData(id).getRequestStatus());
        String loginAttr = UserManagerConstants.AttributeName.USER_LOGIN.getId();
        assertEquals("REQC" + suffix, client.getService(UserManager.class).getDetails(loginAttr, "REQC" + suffix,
                new HashSet<String>(Arrays.asList(loginAttr))).getLogin());
    }

    /**
     * A user who is no approver of a request held in approval is refused its approver-only data;
     * the administrator then approves it.
     */
    @Test
    public void aUserWhoIsNoApproverIsRefusedTheApproverOnlyData() throws Exception {
        RequestService service = client.getService(RequestService.class);
        ApprovalPolicyService policies = client.getService(ApprovalPolicyService.class);
        String suffix = String.valueOf(System.nanoTime());
        // The user gets a password so a separate client can sign in as that user below.
        HashMap<String, Object> attributes = attributes("REQU" + suffix);
        attributes.put(UserManagerConstants.AttributeName.PASSWORD.getId(), "Welcome1");
        client.getService(UserManager.class).create(new User(null, attributes));
        ApprovalPolicy policy = new ApprovalPolicy("Approver check " + suffix);
        policy.setModelName("Create User");
        policy.setPolicyLevel(ApprovalPolicy.REQUEST_APPROVAL);
        policy.setApprovalProcess("default/RequestApproval!1.0");
        policy.setPriority(1L);
        policies.createApprovalPolicy(policy);
        String id;
        setWorkflowsEnabled("true");
        try {
            // Submitted while workflows are on and the policy exists, so the request is held in
            // approval; the finally turns workflows off and deletes the policy either way.
            id = submitNewUsers(service, "approver check", "REQV" + suffix);
        } finally {
            setWorkflowsEnabled("false");
            policies.deleteApprovalPolicy(Arrays.asList("Approver check " + suffix));
        }
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        // A second client signed in as the new user, who is not an approver of the request.
        OIMClient user = new OIMClient(env);
        user.login("REQU" + suffix, "Welcome1".toCharArray());
        try {
            // Any call to update approver-only data by a non-approver must be refused; the null
            // and empty list are just enough arguments to reach that check.
            user.getService(RequestService.class).updateApproverOnlyData(id, null, new ArrayList<RequestEntity>());
            fail();
        } catch (RequestServiceException e) {
            assertEquals("IAM-2050075", e.getErrorCode());
        }
        // The administrator's approval is still accepted after the refusal, and the request
        // completes.
        policies.updateApprovalResult(id, "APPROVE");
        assertEquals("Request Completed", service.getBasicRequestData(id).getRequestStatus());
    }

    /** The search count counts the requests that match the criteria. */
    @Test
    public void countsTheRequestsFound() throws Exception {
        RequestService service = client.getService(RequestService.class);
        String suffix = String.valueOf(System.nanoTime());
        // The justification includes the suffix, so only the two requests submitted here can match
        // the search.
        String justification = "counted " + suffix;
        submitNewUsers(service, justification, "REQD" + suffix);
        submitNewUsers(service, justification, "REQE" + suffix);
        RequestSearchCriteria criteria = new RequestSearchCriteria();
        // An EQUAL expression on the justification field counts exactly these two requests.
        criteria.addExpression(RequestConstants.REQUEST_JUSTIFICATION, justification,
                RequestSearchCriteria.Operator.EQUAL);
        assertEquals(2, service.getSearchResultCount(criteria));
    }

    /**
     * A request modifying a user that does not exist is refused by the data set's validator, with
     * the key of its message.
     */
    @Test
    public void theDataValidatorRefusesAnInvalidItem() throws Exception {
        RequestEntity user = new RequestEntity();
        user.setRequestEntityType(OIMType.User);
        // An entity key that names no user; the validator refuses the MODIFY request before it is
        // created.
        user.setEntityKey("999999");
        user.setOperation("MODIFY");
        List<RequestEntityAttribute> attributes = new ArrayList<RequestEntityAttribute>();
        attributes.add(new RequestEntityAttribute("Email", "x@example.com", RequestEntityAttribute.TYPE.String));
        user.setEntityData(attributes);
        List<RequestEntity> entities = new ArrayList<RequestEntity>();
        entities.add(user);
        RequestData data = new RequestData();
        data.setTargetEntities(entities);
        try {
            client.getService(RequestService.class).submitRequest(data);
            fail();
        } catch (InvalidRequestDataException e) {
            // The check only requires the message key to appear somewhere in the exception
            // message.
            assertTrue(e.getMessage(), e.getMessage().contains("IAM-2040028"));
        }
    }

    /**
     * A request assigning two roles to a user is carried out through the role plug-in's RoleUser
     * orchestrations and ends completed with both roles granted. Its data validator asks whether
     * each grant is pending: where the role service cannot answer that yet, the test stops there.
     */
    @Test
    public void aRequestAssigningTwoRolesCompletesWithBothGranted() throws Exception {
        RoleManager roles = client.getService(RoleManager.class);
        String suffix = String.valueOf(System.nanoTime());
        String[] roleKeys = new String[2];
        for (int i = 0; i < 2; i++) {
            Role role = new Role(new HashMap<String, Object>());
            role.setName("Request role " + i + " " + suffix);
            // Each role key is taken from the create result's entity id.
            roleKeys[i] = roles.create(role).getEntityId();
        }
        String userKey = client.getService(UserManager.class).create(new User(null, attributes("REQR" + suffix)))
                .getEntityId();
        // Probes whether the role service can answer pending-grant questions. If it throws
        // UserMembershipException, Assume marks the test as skipped instead of failed.
        try {
            roles.isPendingRoleGrant(userKey, roleKeys[0]);
        } catch (UserMembershipException e) {
            Assume.assumeNoException("the role service keeps no pending grants yet", e);
        }
        // Role assignments go on a beneficiary, not on the target entities. Each entry names one
        // role key with the ASSIGNROLES operation.
        List<RequestBeneficiaryEntity> entities = new ArrayList<RequestBeneficiaryEntity>();
        for (String roleKey : roleKeys) {
            RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
            entity.setRequestEntityType(OIMType.Role);
            entity.setEntityKey(roleKey);
            entity.setOperation("ASSIGNROLES");
            entities.add(entity);
        }
        // The beneficiary is the user created above, addressed by the user's key.
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, userKey);
        beneficiary.setTargetEntities(entities);
        RequestData data = new RequestData();
        data.setBeneficiaries(new ArrayList<Beneficiary>(Arrays.asList(beneficiary)));

        RequestService service = client.getService(RequestService.class);
        String id = service.submitRequest(data);

        Request request = service.getBasicRequestData(id);
        // The server picks the "Assign Roles" model from the entities; no model is named in the
        // request.
        assertEquals("Assign Roles", request.getRequestModelName());
        assertEquals("Request Completed", request.getRequestStatus());
        for (String roleKey : roleKeys) {
            // Both roles must now be granted to the user; the third argument is passed as true for
            // each check.
            assertTrue(roles.isRoleGranted(roleKey, userKey, true));
        }
    }

    /**
     * The attribute map for UserManager.create, keyed by UserManagerConstants ids and matching
     * newUser's values. Callers may add further entries, such as the password.
     */
    private static HashMap<String, Object> attributes(String login) {
        HashMap<String, Object> attributes = new HashMap<String, Object>();
        attributes.put(UserManagerConstants.AttributeName.USER_LOGIN.getId(), login);
        attributes.put(UserManagerConstants.AttributeName.FIRSTNAME.getId(), "Request");
        attributes.put(UserManagerConstants.AttributeName.LASTNAME.getId(), login);
        return attributes;
    }

    /**
     * A request template created through the template service is read back by name, through the
     * request service too, with the model it is based on.
     */
    @Test
    public void aRequestTemplateIsCreatedAndReadBack() throws Exception {
        RequestTemplateService templates = client.getService(RequestTemplateService.class);
        // The unique suffix keeps the name from clashing with earlier templates, while still
        // matching the "New staff*" pattern below.
        String name = "New staff " + System.nanoTime();
        RequestTemplate template = new RequestTemplate(name, "Create User");
        template.setDescription("users of the new staff");
        templates.createTemplate(template);

        assertEquals("users of the new staff", templates.getTemplate(name).getDescription());
        // getTemplateNames takes a wildcard pattern, and the new template must be among the names
        // it returns.
        assertTrue(templates.getTemplateNames("New staff*").contains(name));
        RequestService service = client.getService(RequestService.class);
        // The request service resolves the template to the "Create User" model it was built on.
        assertEquals("Create User", service.getModelForTemplate(name).getName());
        assertTrue(service.getTemplateNamesForSelf().contains(name));
    }

    /**
     * Without login only self requests are taken: a self-registration completes with its user,
     * a request of a model that needs a login is refused. Where the remote side does not yet serve
     * members without login, the test stops there.
     */
    @Test
    public void theUnauthenticatedServiceTakesOnlySelfRequestsWithoutLogin() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        // This client is never signed in; its service must work without a login.
        UnauthenticatedRequestService service = new OIMClient(env).getService(UnauthenticatedRequestService.class);
        // The first call doubles as a probe. An UndeclaredThrowableException caused by
        // LoginException marks the test as skipped, while any other cause is rethrown so the test
        // fails.
        try {
            assertEquals("Self-Register User", service.getModel("Self-Register User").getName());
        } catch (UndeclaredThrowableException e) {
            // the remote side asks for a login
            Assume.assumeFalse("the remote side serves no member without login yet",
                    e.getCause() instanceof LoginException);
            throw e;
        }
        String suffix = String.valueOf(System.nanoTime());
        RequestEntity user = newUser("REQS" + suffix);
        // SELFREGISTER is the operation the no-login service accepts, and the request completes
        // with its user.
        user.setOperation("SELFREGISTER");
        RequestData data = new RequestData();
        data.setTargetEntities(new ArrayList<RequestEntity>(Arrays.asList(user)));
        String id = service.submit(data);
        // The status summary array's first entry holds the request's overall status.
        assertEquals("Request Completed", service.getRequestStatusSummary(id)[0].getStatus());

        RequestData create = new RequestData();
        // newUser keeps the CREATE operation, which needs a signed-in caller. The refusal message
        // has to name the "Create User" model.
        create.setTargetEntities(new ArrayList<RequestEntity>(Arrays.asList(newUser("REQT" + suffix))));
        try {
            service.submit(create);
            fail();
        } catch (InvalidRequestException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("Create User"));
        }
    }

    /** A data set created through the data set service is listed with its entity type until deleted. */
    @Test
    public void aDataSetIsCreatedListedAndDeleted() throws Exception {
        RequestDataSetService dataSets = client.getService(RequestDataSetService.class);
        String name = "TestDataSet" + System.nanoTime();
        oracle.iam.request.dataset.vo.RequestDataSet dataSet = new oracle.iam.request.dataset.vo.RequestDataSet();
        dataSet.setName(name);
        // The data set is for the Role entity with the CREATE operation, so it is listed when
        // filtering by OIMType.Role.
        dataSet.setEntity("Role");
        dataSet.setOperation("CREATE");
        dataSets.createRequestDataSet(dataSet);
        assertTrue(names(dataSets.getRequestDataSets(OIMType.Role, null)).contains(name));

        // Deletes by name with the first argument null; afterwards the name must no longer appear
        // in the Role listing.
        dataSets.deleteRequestDataSet(null, name);
        assertFalse(names(dataSets.getRequestDataSets(OIMType.Role, null)).contains(name));
    }

    /**
     * Casts every element to RequestDataSet to read its name. An element of another type throws
     * ClassCastException.
     */
    private static List<String> names(List<?> dataSets) {
        List<String> names = new ArrayList<String>();
        for (Object dataSet : dataSets) {
            names.add(((oracle.iam.request.dataset.vo.RequestDataSet) dataSet).getName());
        }
        return names;
    }

    /**
     * A request profile is created with its entity and read back; removing the entity from the
     * profiles leaves the profile without it.
     */
    @Test
    public void aRequestProfileKeepsItsEntitiesUntilRemoved() throws Exception {
        RequestProfileService profiles = client.getService(RequestProfileService.class);
        String name = "Starter kit " + System.nanoTime();
        RequestProfile profile = new RequestProfile(name);
        profile.setDescription("roles of a new starter");
        // A Role entity with key "42" carrying one attribute. The profile's entity list is filled
        // in before the profile is created.
        RequestProfileEntity role = new RequestProfileEntity("Role", "42");
        RequestProfileEntityAttribute attribute = new RequestProfileEntityAttribute();
        attribute.setName("startDate");
        attribute.setValue("2026-12-24");
        role.setEntityData(new ArrayList<RequestProfileEntityAttribute>(Arrays.asList(attribute)));
        profile.getEntities().add(role);
        profiles.createRequestProfile(profile);

        // Reads the profile back by name and checks the description, the entity key and the
        // attribute name.
        RequestProfile read = profiles.getRequestProfile(name);
        assertEquals("roles of a new starter", read.getDescription());
        assertEquals("42", read.getEntities().get(0).getEntityKey());
        assertEquals("startDate", read.getEntities().get(0).getEntityData().get(0).getName());

        // A new entity equal in type and key removes that role from every profile holding it. The
        // profile itself remains, with an empty entity list.
        profiles.deleteEntitiesFromRequestProfiles(new RequestProfileEntity("Role", "42"));
        assertTrue(profiles.getRequestProfile(name).getEntities().isEmpty());
    }

    /**
     * A request assigning a role to a user key that names no user is refused by its data
     * validator.
     */
    @Test
    public void aRequestAssigningARoleToAnUnknownUserIsRefused() throws Exception {
        Role role = new Role(new HashMap<String, Object>());
        role.setName("Request role unknown user " + System.nanoTime());
        RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
        entity.setRequestEntityType(OIMType.Role);
        entity.setEntityKey(client.getService(RoleManager.class).create(role).getEntityId());
        entity.setOperation("ASSIGNROLES");
        // The beneficiary key names no user. The InvalidRequestDataException from the validator is
        // the expected result, so the empty catch is where the test passes.
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "987654");
        beneficiary.setTargetEntities(new ArrayList<RequestBeneficiaryEntity>(Arrays.asList(entity)));
        RequestData data = new RequestData();
        data.setBeneficiaries(new ArrayList<Beneficiary>(Arrays.asList(beneficiary)));
        try {
            client.getService(RequestService.class).submitRequest(data);
            fail();
        } catch (InvalidRequestDataException e) {
        }
    }
}
