/*
 * Drives account requests end to end against a running server through a remote client. signIn
 * signs in once for the class, seeds the resource definitions and two users with raw SQL, and then
 * registers the data set that the application instances name. Each test adds its own application
 * instance, so the tests share the seeded rows but not an instance. The request helper builds
 * every submitted payload, and the tests read the outcome back with getBasicRequestData and
 * ProvisioningService. setWorkflowsEnabled switches a server-wide setting and has to be switched
 * back before a test ends.
 */
package oracle.iam.provisioning.plugins;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import oracle.iam.conf.api.SystemConfigurationService;
import oracle.iam.conf.vo.SystemProperty;
import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.request.api.ApprovalPolicyService;
import oracle.iam.request.api.RequestDataSetService;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.dataset.vo.AttributeReference;
import oracle.iam.request.dataset.vo.RequestDataSet;
import oracle.iam.request.vo.ApprovalPolicy;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestBeneficiaryEntityAttribute;
import oracle.iam.request.vo.RequestData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Account requests from a client through the request models naming the provisioning plug-ins:
 * resource object 8601 with its default process 8621 over the process form 8623 (table UD_ART),
 * IT resources 8611 and 8612, users 8641 and 8642 and the application instances' data set
 * ARTAccountDS.
 */
public class AccountRequestTest {

    /**
     * Shared by every test and helper. It is set in signIn, so it is null until that runs.
     */
    private static OIMClient client;

    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // All rows go in before the data set and before any application instance, because those
        // instances name resource object 8601, IT resource 8611 or 8612, and the data set. The SDC
        // row gives form field UD_ART_USERID the label 'User ID', which the data set and the
        // modify requests use. The statements run in order, and CREATE TABLE fails if UD_ART
        // already exists, so the class needs a database without these objects.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (8601, 'ART-Resource', 'Application')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (8631, 8601, 'Provisioned')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (8611, 'ART-Server')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (8612, 'ART-Server2')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (8623, 'UD_ART', 'P', '1')",
            "INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (8621, 8601, 'ART-Process', '1')",
            "INSERT INTO TOS (TOS_KEY, PKG_KEY, SDK_KEY) VALUES (8622, 8621, 8623)",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (8623, 1, 'ART Form')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (8624, 8623, 'UD_ART_USERID', 'User ID', 'String', 'TextField', '1')",
            "CREATE TABLE UD_ART (UD_ART_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19), UD_ART_USERID VARCHAR2(100))",
            "CREATE SEQUENCE UD_ART_SEQ",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (8641, 'ART-USER1', 'Active', 'Art', 'One', 1)",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (8642, 'ART-USER2', 'Active', 'Art', 'Two', 1)");
        // ARTAccountDS exposes a single attribute, 'User ID', which references the form field with
        // that label. Requests address the field by this name, while the tests read it back under
        // its column name.
        RequestDataSet dataSet = new RequestDataSet();
        dataSet.setName("ARTAccountDS");
        dataSet.setEntity("Resource");
        AttributeReference userId = new AttributeReference();
        userId.setName("User ID");
        userId.setAttrRef("User ID");
        userId.setType("String");
        dataSet.getAttributeReference().add(userId);
        client.getService(RequestDataSetService.class).createRequestDataSet(dataSet);
    }

    @AfterClass
    public static void signOut() throws Exception {
        client.logout();
    }

    /**
     * A request for an account in an application instance runs through the "Provision
     * ApplicationInstance" model and completes with the user's account; a "Modify Account" request
     * on that account completes with the account's new form data.
     */
    @Test
    public void accountRequestsGiveAndModifyTheAccount() throws Exception {
        // addApplicationInstance returns the stored instance, and the request needs its key, so
        // the result replaces the local object.
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("ART-App");
        appInstance.setDisplayName("ART-App");
        appInstance.setObjectKey(8601);
        appInstance.setItResourceKey(8611);
        appInstance.setDataSetName("ARTAccountDS");
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);

        RequestService service = client.getService(RequestService.class);
        // For PROVISION the entity key is the application instance key and no attribute is passed,
        // so the entity carries no form data.
        Request request = service.getBasicRequestData(service.submitRequest(
                request("ART-App", String.valueOf(appInstance.getApplicationInstanceKey()), "PROVISION", null)));
        assertEquals("Provision ApplicationInstance", request.getRequestModelName());
        // The failure reason serves as the assertion message, so a request that did not complete
        // reports why.
        assertEquals(request.getReasonForFailure(), "Request Completed", request.getRequestStatus());
        // The request helper always names user 8641 as beneficiary, so the new account belongs to
        // that user. Exactly one account shows that only this request provisioned one.
        List<Account> accounts = client.getService(ProvisioningService.class).getAccountsProvisionedToUser("8641");
        assertEquals(1, accounts.size());
        assertEquals(appInstance.getApplicationInstanceKey(), accounts.get(0).getAppInstance().getApplicationInstanceKey());

        // For MODIFY the entity key becomes the account ID, while the subtype stays the
        // application instance name.
        String accountKey = accounts.get(0).getAccountID();
        request = service.getBasicRequestData(service.submitRequest(request("ART-App", accountKey, "MODIFY",
                new RequestBeneficiaryEntityAttribute("User ID", "art-one", RequestBeneficiaryEntityAttribute.TYPE.String))));
        assertEquals("Modify Account", request.getRequestModelName());
        assertEquals(request.getReasonForFailure(), "Request Completed", request.getRequestStatus());
        // The value sent under the label 'User ID' lands in column UD_ART_USERID, through the
        // mapping in the seeded SDC row.
        assertEquals("art-one", client.getService(ProvisioningService.class).getAccountDetails(Long.parseLong(accountKey))
                .getAccountData().getData().get("UD_ART_USERID"));
    }

    /**
     * With workflows on, a "Modify Account" request waits for the process of the operation-level
     * approval policy scoped to the account's application instance, which the model's application
     * instance methodology picks; approved, it modifies the account.
     */
    @Test
    public void anOperationLevelPolicyOfTheApplicationInstanceHoldsTheModifyRequest() throws Exception {
        // A separate instance on IT resource 8612 keeps this test's policy scope and account apart
        // from the first test's instance.
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("ART-ApprovedApp");
        appInstance.setDisplayName("ART-ApprovedApp");
        appInstance.setObjectKey(8601);
        appInstance.setItResourceKey(8612);
        appInstance.setDataSetName("ARTAccountDS");
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        ProvisioningService provisioning = client.getService(ProvisioningService.class);
        // The account is provisioned directly, not by request, with form key 8623 and an empty
        // data map.
        long accountKey = provisioning.provision("8642",
                new Account(appInstance, new AccountData("8623", null, new HashMap<String, Object>())));
        ApprovalPolicyService policies = client.getService(ApprovalPolicyService.class);
        // The policy covers 'Modify Account' at operation level, is scoped by the instance key
        // given as a string, and routes requests to the named approval process.
        ApprovalPolicy policy = new ApprovalPolicy("ART account approval");
        policy.setModelName("Modify Account");
        policy.setPolicyLevel(ApprovalPolicy.OPERATION_APPROVAL);
        policy.setScopeType(ApprovalPolicy.APP_INSTANCE_SCOPETYPE);
        policy.setApprovalScope(String.valueOf(appInstance.getApplicationInstanceKey()));
        policy.setApprovalProcess("default/OperationApproval!1.0");
        policy.setPriority(1L);
        policies.createApprovalPolicy(policy);
        RequestService service = client.getService(RequestService.class);
        String id;
        // Workflows are on only around the submission. The finally block turns them off and
        // deletes the policy even when submitRequest throws, so a failed submission doesn't leave
        // either behind.
        setWorkflowsEnabled("true");
        try {
            id = service.submitRequest(request("ART-ApprovedApp", String.valueOf(accountKey), "MODIFY",
                    new RequestBeneficiaryEntityAttribute("User ID", "art-two", RequestBeneficiaryEntityAttribute.TYPE.String)));
        } finally {
            setWorkflowsEnabled("false");
            policies.deleteApprovalPolicy(Arrays.asList("ART account approval"));
        }
        // The status is read after the policy is deleted, so it shows that the request was bound
        // to its approval when it was submitted.
        assertEquals("Obtaining Request Approval", service.getBasicRequestData(id).getRequestStatus());

        // Approval alone completes the request; nothing is resubmitted, and the new value reaches
        // the form table.
        policies.updateApprovalResult(id, "APPROVE");
        assertEquals("Request Completed", service.getBasicRequestData(id).getRequestStatus());
        assertEquals("art-two", provisioning.getAccountDetails(accountKey).getAccountData().getData().get("UD_ART_USERID"));
    }

    /**
     * Reads the 'Workflows Enabled' system property, replaces its value with the given string
     * ('true' or 'false' here), and saves it together with the current time.
     */
    private static void setWorkflowsEnabled(String value) throws Exception {
        SystemConfigurationService configuration = client.getService(SystemConfigurationService.class);
        SystemProperty property = configuration.getSystemProperty("Workflows Enabled");
        property.setPtyValue(value);
        configuration.updateSystemProperty(property, new Date());
    }

    /**
     * Builds a request with one beneficiary (always user 8641) and one application-instance
     * entity, whose subtype is appInstanceName. A null attribute leaves the entity data unset;
     * otherwise the attribute is the only entry.
     */
    private static RequestData request(String appInstanceName, String entityKey, String operation,
            RequestBeneficiaryEntityAttribute attribute) {
        RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
        if (attribute != null) {
            // Arrays.asList returns a fixed-size list, so it is copied into a modifiable
            // ArrayList, as are the other lists below.
            entity.setEntityData(new ArrayList<RequestBeneficiaryEntityAttribute>(Arrays.asList(attribute)));
        }
        entity.setRequestEntityType(OIMType.ApplicationInstance);
        entity.setEntityKey(entityKey);
        entity.setEntitySubType(appInstanceName);
        entity.setOperation(operation);
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "8641");
        beneficiary.setTargetEntities(new ArrayList<RequestBeneficiaryEntity>(Arrays.asList(entity)));
        RequestData data = new RequestData();
        data.setBeneficiaries(new ArrayList<Beneficiary>(Arrays.asList(beneficiary)));
        return data;
    }

    /**
     * Runs the statements in order, all on one connection and one statement from the operationsDB
     * data source. A failing statement throws, and the ones after it never run. try-with-resources
     * closes both the connection and the statement in either case.
     */
    private static void sql(String... statements) throws Exception {
        try (Connection c = SpringBeanFactory.getBean("operationsDB", DataSource.class).getConnection();
             Statement s = c.createStatement()) {
            for (String statement : statements) {
                s.executeUpdate(statement);
            }
        }
    }
}
