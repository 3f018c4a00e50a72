/*
 * Provisions a resource through a request, then modifies that account through a second request; a
 * third test provisions with child table rows. One client, signed in by the class setup, is shared
 * by every test. That setup writes the resource, its form and a user with plain SQL and creates a
 * data set for each model, and the teardown signs the client out. request builds the data for each
 * submission, and sql runs raw statements on the operations data source. The child-row test uses
 * its own user and data set, apart from the account the first test makes.
 */
package oracle.iam.requestactions.plugins;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.Operations.tcUserOperationsIntf;
import Thor.API.tcResultSet;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.request.api.RequestDataSetService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Resource requests from a client through the "Provision Resource" and "Modify Provisioned
 * Resource" models (ProvisionResourcePlugin, ModifyProvisionedResourcePlugin): resource object
 * 6401 (RRTResource) with its default process 6421 over the process form 6423 (table UD_RRT),
 * user 6441 and the models' data sets of the resource.
 */
public class ResourceRequestTest {

    /**
     * Set once in signIn and used by every test and helper, so it is null until the class setup
     * has run.
     */
    private static OIMClient client;

    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // SDC row 6424 defines the form field UD_RRT_USERID, labelled "User ID", which the tests
        // later read back, so UD_RRT must carry that column.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (6401, 'RRTResource', 'Application')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (6431, 6401, 'Provisioned')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (6423, 'UD_RRT', 'P', '1')",
            "INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (6421, 6401, 'RRT-Process', '1')",
            "INSERT INTO TOS (TOS_KEY, PKG_KEY, SDK_KEY) VALUES (6422, 6421, 6423)",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (6423, 1, 'RRT Form')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (6424, 6423, 'UD_RRT_USERID', 'User ID', 'String', 'TextField', '1')",
            "CREATE TABLE UD_RRT (UD_RRT_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19), UD_RRT_VERSION VARCHAR2(10), "
                + "UD_RRT_USERID VARCHAR2(100))",
            "CREATE SEQUENCE UD_RRT_SEQ",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (6441, 'RRT-USER1', 'Active', 'Rrt', 'One', 1)");
        // Both data set names end in RRTResource, the entity subtype the requests use, and each
        // exposes the single "User ID" attribute the requests carry.
        for (String name : new String[] { "ProvisionResourceRRTResource", "ModifyResourceRRTResource" }) {
            RequestDataSet dataSet = new RequestDataSet();
            dataSet.setName(name);
            dataSet.setEntity("Resource");
            AttributeReference userId = new AttributeReference();
            userId.setName("User ID");
            userId.setAttrRef("User ID");
            userId.setType("String");
            dataSet.getAttributeReference().add(userId);
            client.getService(RequestDataSetService.class).createRequestDataSet(dataSet);
        }
    }

    @AfterClass
    public static void signOut() throws Exception {
        client.logout();
    }

    /**
     * A request for a resource runs through the "Provision Resource" model and completes with the
     * user's account, its form holding the requested value; a "Modify Provisioned Resource"
     * request on that account completes with the form's new value.
     */
    @Test
    public void resourceRequestsGiveAndModifyTheResource() throws Exception {
        RequestService service = client.getService(RequestService.class);
        // The first request targets resource key 6401 with PROVISION; the modify step depends on
        // the account it creates.
        Request request = service.getBasicRequestData(service.submitRequest(request("6401", "PROVISION", "rrt-one")));
        assertEquals("Provision Resource", request.getRequestModelName());
        assertEquals(request.getReasonForFailure(), "Request Completed", request.getRequestStatus());
        // Exactly one resource instance is expected for user 6441, and its oiu_key and orc_key are
        // read from that row.
        tcResultSet accounts = client.getService(tcUserOperationsIntf.class).getObjects(6441);
        assertEquals(1, accounts.getRowCount());
        // oiu_key becomes the entity key of the modify request. orc_key, the process instance key,
        // finds the process form whose UD_RRT_USERID holds the submitted "User ID".
        String accountKey = accounts.getStringValue("oiu_key");
        long processInstanceKey = accounts.getLongValue("orc_key");
        tcFormInstanceOperationsIntf forms = client.getService(tcFormInstanceOperationsIntf.class);
        assertEquals("rrt-one", forms.getProcessFormData(processInstanceKey).getStringValue("UD_RRT_USERID"));

        // The modify request targets the account key, not the resource key, and the same process
        // instance's form is read again for the new value.
        request = service.getBasicRequestData(service.submitRequest(request(accountKey, "MODIFY", "rrt-two")));
        assertEquals("Modify Provisioned Resource", request.getRequestModelName());
        assertEquals(request.getReasonForFailure(), "Request Completed", request.getRequestStatus());
        assertEquals("rrt-two", forms.getProcessFormData(processInstanceKey).getStringValue("UD_RRT_USERID"));
    }

    /**
     * Builds data with beneficiary user 6441 and one Resource entity of subtype "RRTResource"
     * carrying one "User ID" attribute; callers may change these on the returned object.
     */
    private static RequestData request(String entityKey, String operation, String userId) {
        RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
        entity.setEntityData(new ArrayList<RequestBeneficiaryEntityAttribute>(Arrays.asList(
                new RequestBeneficiaryEntityAttribute("User ID", userId, RequestBeneficiaryEntityAttribute.TYPE.String))));
        entity.setRequestEntityType(OIMType.Resource);
        entity.setEntityKey(entityKey);
        entity.setEntitySubType("RRTResource");
        entity.setOperation(operation);
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "6441");
        beneficiary.setTargetEntities(new ArrayList<RequestBeneficiaryEntity>(Arrays.asList(entity)));
        RequestData data = new RequestData();
        data.setBeneficiaries(new ArrayList<Beneficiary>(Arrays.asList(beneficiary)));
        return data;
    }

    /**
     * Runs each statement in order on one Statement; the first one that throws stops the rest.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }

    /**
     * A resource request whose child table row carries no action, beside a child attribute that
     * the data set lacks, completes with the account.
     */
    @Test
    public void provisionRequestWithChildRowsCompletes() throws Exception {
        // A second user keeps this test's account apart from the one provisioned for 6441.
        sql("INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (6442, 'RRT-USER2', 'Active', 'Rrt', 'Two', 1)");
        RequestDataSet dataSet = new RequestDataSet();
        dataSet.setName("ProvisionResourceRRTChild");
        dataSet.setEntity("Resource");
        // "User ID" and the table "Groups" are added at the top level, with the column "Group"
        // nested under "Groups".
        AttributeReference[] refs = new AttributeReference[3];
        String[] names = { "User ID", "Groups", "Group" };
        for (int i = 0; i < 3; i++) {
            refs[i] = new AttributeReference();
            refs[i].setName(names[i]);
            refs[i].setAttrRef(names[i]);
            refs[i].setType("String");
        }
        refs[1].getAttributeReference().add(refs[2]);
        dataSet.getAttributeReference().addAll(Arrays.asList(refs[0], refs[1]));
        client.getService(RequestDataSetService.class).createRequestDataSet(dataSet);
        RequestData data = request("6401", "PROVISION", "rrt-child");
        // User 6442 becomes the beneficiary, and the subtype RRTChild matches the suffix of the
        // data set name created above.
        data.getBeneficiaries().get(0).setBeneficiaryKey("6442");
        RequestBeneficiaryEntity entity = data.getBeneficiaries().get(0).getTargetEntities().get(0);
        entity.setEntitySubType("RRTChild");
        // Adds two rows with a null value and no action, each holding one "Group" child set to
        // "g1"; "Groups" is in the data set and "Unknown Table" is not.
        for (String name : new String[] { "Groups", "Unknown Table" }) {
            RequestBeneficiaryEntityAttribute row = new RequestBeneficiaryEntityAttribute(name, null,
                    RequestBeneficiaryEntityAttribute.TYPE.String);
            row.addEntityAttribute(new RequestBeneficiaryEntityAttribute("Group", "g1",
                    RequestBeneficiaryEntityAttribute.TYPE.String));
            entity.getEntityData().add(row);
        }
        RequestService service = client.getService(RequestService.class);
        Request request = service.getBasicRequestData(service.submitRequest(data));
        // Only completion is checked; the account and its form are not read back.
        assertEquals(request.getReasonForFailure(), "Request Completed", request.getRequestStatus());
    }
}
