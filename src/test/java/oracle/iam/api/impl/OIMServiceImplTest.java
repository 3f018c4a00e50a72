/*
 * Submits request data to the unified operation service on a running test server and checks,
 * through the request and user services, what each submission left behind. Class setup stores a
 * request model in the metadata store before any test runs, and class teardown drops the request
 * service's cached models afterwards. Each test runs in its own client session, which is opened as
 * xelsysadm before the test, closed after it, and held in one field.
 */
package oracle.iam.api.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;

import oracle.iam.api.OIMService;
import oracle.iam.exception.OIMServiceException;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.Platform;
import oracle.iam.platform.utils.cache.Cache;
import oracle.iam.request.util.RequestUtil;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Request;
import oracle.iam.identity.usermgmt.api.UserManager;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;
import oracle.iam.vo.OperationResult;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.iam.platform.utils.vo.OIMType;

import host.TestServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The unified service as a client signed in as xelsysadm calls it: a user creation performed
 * through a request.
 */
public class OIMServiceImplTest {

    /**
     * Holds the session of the running test only; each login overwrites it.
     */
    private OIMClient client;

    /** The account request model, stored as the request service's own test stores it. */
    @BeforeClass
    public static void storeModel() throws Exception {
        // Called before the metadata store is touched; its return value is not used.
        TestServer.port();
        // Changes made in this session reach the store only when flushChanges is called below.
        MDSSession session = Platform.getMDSInstance().createSession(
                new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        // Only a RuntimeException from creating or flushing is absorbed; a checked exception still
        // fails the whole class setup.
        try {
            // The model's name is what the first test expects on its request, and its entity type
            // and operation match the account entity that test submits.
            session.createMetadataObject("/metadata/test/request/ProvisionApplicationInstance.xml", MetadataObject.parse(
                ("<request-model xmlns='http://www.oracle.com/schema/oim/request' name='Provision ApplicationInstance'"
                 + " entity-type='ApplicationInstance' operation='PROVISION'/>").getBytes(StandardCharsets.UTF_8)));
            session.flushChanges();
        } catch (RuntimeException alreadyStored) {
            // the request service's own test stored it first
        }
    }

    /** The request service caches its models once read: forgotten, so that models stored later are read. */
    @AfterClass
    public static void forgetModels() {
        RequestUtil.getInstance().requestTypeMap = null;
        Cache.getInstance().flushCategory("MetaData");
    }

    @Before
    public void login() throws Exception {
        // Connects by JNDI to the test server's provider URL with the client's WLS context
        // factory.
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
    }

    @After
    public void logout() {
        client.logout();
    }

    /** An account asked for as a request is submitted to the request service and stored under its model. */
    @Test
    public void anAccountRequestIsSubmittedThroughTheRequestService() throws Exception {
        // One account to be provisioned from the application instance with key 7 and subtype Test
        // Application, attached as a target entity of a user beneficiary rather than of the
        // request itself.
        RequestBeneficiaryEntity account = new RequestBeneficiaryEntity();
        account.setRequestEntityType(OIMType.ApplicationInstance);
        account.setEntitySubType("Test Application");
        account.setEntityKey("7");
        account.setOperation("PROVISION");
        List<RequestBeneficiaryEntity> entities = new ArrayList<RequestBeneficiaryEntity>();
        entities.add(account);
        // The beneficiary is the user with key "1".
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "1");
        beneficiary.setTargetEntities(entities);
        List<Beneficiary> beneficiaries = new ArrayList<Beneficiary>();
        beneficiaries.add(beneficiary);
        RequestData data = new RequestData();
        data.setBeneficiaries(beneficiaries);
        data.setJustification("needs the account");

        // REQUEST intent makes the service raise a request instead of performing the operation;
        // only the request ID is kept, to read the stored request back.
        String requestId = client.getService(OIMService.class).doOperation(data, OIMService.Intent.REQUEST).getRequestID();
        Request request = client.getService(RequestService.class).getBasicRequestData(requestId);
        assertEquals("Provision ApplicationInstance", request.getRequestModelName());
        // The requester key must be the string "1", the same value used as the beneficiary key
        // above.
        assertEquals("1", request.getRequesterKey());
    }

    /** A user creation asked for as a request creates the user once the request completes. */
    @Test
    public void aUserCreationGoesThroughARequest() throws Exception {
        // A CREATE of a user, given as a target entity of the request with no beneficiary; each
        // attribute carries its name, value and type, and Organization is the only one passed as a
        // Long with TYPE.Long.
        RequestEntity user = new RequestEntity();
        user.setRequestEntityType(OIMType.User);
        user.setOperation("CREATE");
        List<RequestEntityAttribute> attributes = new ArrayList<RequestEntityAttribute>();
        attributes.add(new RequestEntityAttribute("User Login", "OIMSVCTEST-JDOE", RequestEntityAttribute.TYPE.String));
        attributes.add(new RequestEntityAttribute("First Name", "John", RequestEntityAttribute.TYPE.String));
        attributes.add(new RequestEntityAttribute("Last Name", "Doe", RequestEntityAttribute.TYPE.String));
        attributes.add(new RequestEntityAttribute("Organization", Long.valueOf(1), RequestEntityAttribute.TYPE.Long));
        attributes.add(new RequestEntityAttribute("Role", "Full-Time", RequestEntityAttribute.TYPE.String));
        attributes.add(new RequestEntityAttribute("Xellerate Type", "End-User", RequestEntityAttribute.TYPE.String));
        user.setEntityData(attributes);
        List<RequestEntity> entities = new ArrayList<RequestEntity>();
        entities.add(user);
        RequestData data = new RequestData();
        data.setTargetEntities(entities);
        data.setJustification("new hire");

        // The status is read right after doOperation returns, with no waiting, so the request must
        // already be complete by then.
        OperationResult result = client.getService(OIMService.class).doOperation(data, OIMService.Intent.REQUEST);
        assertEquals("Request Completed", client.getService(RequestService.class)
            .getBasicRequestData(result.getRequestID()).getRequestStatus());
        // Looks the new user up by the login string given in the request; a match shows the
        // creation was carried out.
        assertEquals("OIMSVCTEST-JDOE", client.getService(UserManager.class)
            .getDetails("OIMSVCTEST-JDOE", null, true).getLogin());
    }

    /** Without request data nothing is performed. */
    @Test(expected = OIMServiceException.class)
    public void noRequestDataIsRefused() throws Exception {
        // Null data with DIRECT intent must end in OIMServiceException, as the annotation expects.
        client.getService(OIMService.class).doOperation(null, OIMService.Intent.DIRECT);
    }
}
