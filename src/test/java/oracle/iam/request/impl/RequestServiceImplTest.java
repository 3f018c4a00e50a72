package oracle.iam.request.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestInternalService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.exception.InvalidRequestDataException;
import oracle.iam.request.exception.RequestServiceException;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;
import oracle.iam.request.vo.RequestEntity;
import oracle.iam.request.vo.RequestEntityAttribute;
import oracle.mds.core.IsolationLevel;
import oracle.mds.core.MDSSession;
import oracle.mds.core.MetadataObject;
import oracle.mds.core.SessionOptions;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Requests submitted, read, closed and withdrawn through the request service the server hands out;
 * the request models and data set are stored in the metadata repository by the test.
 */
public class RequestServiceImplTest {

    private static final String NS = "http://www.oracle.com/schema/oim/request";

    @BeforeClass
    public static void storeModels() throws Exception {
        MDSSession session = Platform.getMDSInstance().createSession(
                new SessionOptions(IsolationLevel.READ_COMMITTED, null, null), null);
        store(session, "/metadata/test/request/ProvisionApplicationInstance.xml", "<request-model xmlns='" + NS
                + "' name='Provision ApplicationInstance' entity-type='ApplicationInstance' operation='PROVISION'/>");
        store(session, "/metadata/test/request/ModifyUser.xml", "<request-model xmlns='" + NS
                + "' name='Modify User' entity-type='User' operation='MODIFY'>"
                + "<submission dataset-ref='TestModifyUserDataSet'/></request-model>");
        store(session, "/metadata/test/request/TestModifyUserDataSet.xml", "<request-data-set xmlns='" + NS
                + "' name='TestModifyUserDataSet' entity='User' operation='MODIFY'><data-set-validator"
                + " classname='oracle.iam.requestactions.plugins.datavalidator.ModifyUserDataValidator'/>"
                + "</request-data-set>");
        session.flushChanges();
    }

    private static void store(MDSSession session, String name, String xml) {
        session.createMetadataObject(name, MetadataObject.parse(xml.getBytes(StandardCharsets.UTF_8)));
    }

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
        entity.setEntityKey(appInstanceKey);
        entity.setOperation("PROVISION");
        List<RequestBeneficiaryEntity> entities = new ArrayList<RequestBeneficiaryEntity>();
        entities.add(entity);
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
     * A submitted request is stored under its model, with its requester and beneficiary, in the
     * created stage, and is a pending account request until it is closed.
     */
    @Test
    public void submitsARequestAndReadsItBack() throws Exception {
        RequestService service = Platform.getService(RequestService.class);
        RequestInternalService internal = Platform.getService(RequestInternalService.class);

        String id = service.submitRequest(accountRequest("5"));

        Request basic = service.getBasicRequestData(id);
        assertEquals("Request Created", basic.getRequestStatus());
        assertEquals("Provision ApplicationInstance", basic.getRequestModelName());
        assertEquals("1", basic.getRequesterKey());
        Request complete = internal.getCompleteRequestData(id);
        assertEquals("needs the account", complete.getJustification());
        assertEquals("5", complete.getBeneficiaries().get(0).getTargetEntities().get(0).getEntityKey());
        assertTrue(internal.isAccountRequestPending("1", "5"));

        service.closeRequest(id);
        assertEquals("Request Closed", service.getBasicRequestData(id).getRequestStatus());
        assertFalse(internal.isAccountRequestPending("1", "5"));
    }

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
        String id = service.submitRequest(accountRequest("6"));
        service.closeRequest(id);
        try {
            service.withdrawRequest(id);
            fail();
        } catch (RequestServiceException e) {
            assertEquals("Request Closed", service.getBasicRequestData(id).getRequestStatus());
        }
    }

    /** The data set's validator refuses a modification of a user that does not exist. */
    @Test
    public void theDataValidatorRefusesAnUnknownUser() throws Exception {
        RequestEntity user = new RequestEntity();
        user.setRequestEntityType(OIMType.User);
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
            Platform.getService(RequestService.class).submitRequest(data);
            fail();
        } catch (InvalidRequestDataException e) {
            assertTrue(e.getMessage(), e.getMessage().contains("IAM-2040028"));
        }
    }
}
