/*
 * Drives entitlement grants and revocations through submitted requests against a running server.
 * signIn signs in once and uses raw SQL to seed a resource with a parent account form and a child
 * form whose lookup field is marked as the entitlement, along with two lookup values and two
 * users. Each test then creates its own application instance, provisions an account directly to
 * its own user, and registers an entitlement on that IT resource. It then submits one request
 * built inline and checks the result through ProvisioningService. The two tests use different
 * users, IT resources and lookup values, so their grants don't mix.
 */
package oracle.iam.provisioning.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.EntitlementService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.provisioning.vo.Entitlement;
import oracle.iam.provisioning.vo.EntitlementInstance;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Entitlement requests from a client through the request models naming the provisioning
 * plug-ins: resource object 7801 with its default process 7821 over the process form 7823
 * (table UD_ERT) with its child form 7825 (UD_ERTG) of entitlements, IT resources 7811 and 7812
 * and users 7841 and 7842.
 */
public class EntitlementRequestTest {

    /**
     * Shared by the tests; set in signIn, so it is null until that runs.
     */
    private static OIMClient client;

    @BeforeClass
    public static void signIn() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // Resource 7801 gets the statuses 'Provisioned' (7831) and 'Revoked' (7832). SDK 7823 is
        // the parent form (type 'P'), bound to process 7821 by the TOS row. SDK 7825 is the child
        // form (type 'C'), tied to version 1 of the parent by the SDH row. Its lookup field
        // UD_ERTG_GROUP carries the SDP property 'Entitlement' = 'true'. Each LKV code is an IT
        // resource key, '~' and a group; the decoded form puts the server name in place of the
        // key, so '7811~Admins' decodes to 'ERT-Server~Admins'.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (7801, 'ERT-Resource', 'Application')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7831, 7801, 'Provisioned')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (7832, 7801, 'Revoked')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7811, 'ERT-Server')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (7812, 'ERT-Server2')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (7823, 'UD_ERT', 'P', '1')",
            "INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (7821, 7801, 'ERT-Process', '1')",
            "INSERT INTO TOS (TOS_KEY, PKG_KEY, SDK_KEY) VALUES (7822, 7821, 7823)",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (7823, 1, 'ERT Form')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (7824, 7823, 'UD_ERT_USERID', 'User ID', 'String', 'TextField', '1')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (7825, 'UD_ERTG', 'C', '1')",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (7825, 1, 'ERT Groups')",
            "INSERT INTO SDH (SDH_PARENT_KEY, SDH_PARENT_VERSION, SDH_CHILD_KEY, SDH_CHILD_VERSION) VALUES (7823, '1', 7825, '1')",
            "INSERT INTO SDC (SDC_KEY, SDK_KEY, SDC_NAME, SDC_LABEL, SDC_VARIANT_TYPE, SDC_FIELD_TYPE, SDC_VERSION) "
                + "VALUES (7826, 7825, 'UD_ERTG_GROUP', 'Group', 'String', 'LookupField', '1')",
            "INSERT INTO SDP (SDP_KEY, SDC_KEY, SDP_PROPERTY_NAME, SDP_PROPERTY_VALUE) VALUES (7827, 7826, 'Entitlement', 'true')",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (7851, 7850, '7811~Admins', 'ERT-Server~Admins')",
            "INSERT INTO LKV (LKV_KEY, LKU_KEY, LKV_ENCODED, LKV_DECODED) VALUES (7852, 7850, '7812~Users', 'ERT-Server2~Users')",
            "CREATE TABLE UD_ERTG (UD_ERTG_KEY NUMBER(19) PRIMARY KEY, UD_ERT_KEY NUMBER(19), ORC_KEY NUMBER(19), "
                + "POL_KEY NUMBER(19), REQUEST_KEY NUMBER(19), UD_ERTG_GROUP VARCHAR2(100))",
            "CREATE SEQUENCE UD_ERTG_SEQ",
            "CREATE TABLE UD_ERT (UD_ERT_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19), UD_ERT_USERID VARCHAR2(100))",
            "CREATE SEQUENCE UD_ERT_SEQ",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (7841, 'ERT-USER1', 'Active', 'Ert', 'One', 1)",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (7842, 'ERT-USER2', 'Active', 'Ert', 'Two', 1)");
    }

    @AfterClass
    public static void signOut() throws Exception {
        client.logout();
    }

    /**
     * A request provisioning an entitlement to a user with an account in its application instance
     * runs through the "Provision Entitlement" model, completes, and the account holds the
     * entitlement.
     */
    @Test
    public void aRequestProvisioningAnEntitlementCompletesWithTheGrant() throws Exception {
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("ERT-App");
        appInstance.setDisplayName("ERT-App");
        appInstance.setObjectKey(7801);
        // IT resource 7811 is the server that lookup value 7851, '7811~Admins', belongs to.
        appInstance.setItResourceKey(7811);
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        ProvisioningService provisioning = client.getService(ProvisioningService.class);
        // The account is created first and without a request, so the entitlement request has an
        // existing account in this instance to attach to.
        long accountKey = provisioning.provision("7841",
                new Account(appInstance, new AccountData("7823", null, new HashMap<String, Object>())));
        // The entitlement points at child form 7825, its field 7826 and lookup value 7851. Its
        // code and value repeat that row's encoded '7811~Admins'.
        Entitlement entitlement = new Entitlement();
        entitlement.setObjectKey(7801);
        entitlement.setItResourceKey(7811);
        entitlement.setFormKey(7825);
        entitlement.setFormFieldKey(7826);
        entitlement.setLookupValueKey(7851L);
        entitlement.setEntitlementCode("7811~Admins");
        entitlement.setEntitlementValue("7811~Admins");
        entitlement = client.getService(EntitlementService.class).addEntitlement(entitlement);

        RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
        entity.setRequestEntityType(OIMType.Entitlement);
        // For a grant, the entity key and the subtype are both the entitlement key that
        // addEntitlement returned.
        entity.setEntityKey(String.valueOf(entitlement.getEntitlementKey()));
        entity.setEntitySubType(String.valueOf(entitlement.getEntitlementKey()));
        entity.setOperation("PROVISION");
        // The beneficiary is user 7841, who holds the account provisioned above.
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "7841");
        beneficiary.setTargetEntities(new ArrayList<RequestBeneficiaryEntity>(Arrays.asList(entity)));
        RequestData data = new RequestData();
        data.setBeneficiaries(new ArrayList<Beneficiary>(Arrays.asList(beneficiary)));

        RequestService service = client.getService(RequestService.class);
        String id = service.submitRequest(data);

        Request request = service.getBasicRequestData(id);
        assertEquals("Provision Entitlement", request.getRequestModelName());
        assertEquals("Request Completed", request.getRequestStatus());
        List<EntitlementInstance> granted = provisioning.getEntitlementsForUser("7841");
        assertEquals(1, granted.size());
        assertEquals(entitlement.getEntitlementKey(), granted.get(0).getEntitlement().getEntitlementKey());
        // The single grant sits on the account provisioned above, not on a new account.
        assertEquals(accountKey, granted.get(0).getAccountKey());
        // All three entitlement model names have to be registered, not only the one this test
        // used.
        assertTrue(service.getAllModelNames().containsAll(
                Arrays.asList("Provision Entitlement", "Revoke Entitlement", "Modify Entitlement")));
    }

    /**
     * A request revoking a user's entitlement instance runs through the "Revoke Entitlement"
     * model, completes, and the user holds the entitlement no longer.
     */
    @Test
    public void aRequestRevokingAnEntitlementCompletesWithoutTheGrant() throws Exception {
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("ERT-RevokeApp");
        appInstance.setDisplayName("ERT-RevokeApp");
        appInstance.setObjectKey(7801);
        // IT resource 7812 and user 7842 match lookup value 7852, '7812~Users', and keep this
        // grant out of the first test's count for user 7841.
        appInstance.setItResourceKey(7812);
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        ProvisioningService provisioning = client.getService(ProvisioningService.class);
        long accountKey = provisioning.provision("7842",
                new Account(appInstance, new AccountData("7823", null, new HashMap<String, Object>())));
        Entitlement entitlement = new Entitlement();
        entitlement.setObjectKey(7801);
        entitlement.setItResourceKey(7812);
        entitlement.setFormKey(7825);
        entitlement.setFormFieldKey(7826);
        entitlement.setLookupValueKey(7852L);
        entitlement.setEntitlementCode("7812~Users");
        entitlement.setEntitlementValue("7812~Users");
        // The grant is made directly, without a request, on the account just provisioned. The size
        // check confirms it exists before the revoke.
        EntitlementInstance instance = new EntitlementInstance(
                client.getService(EntitlementService.class).addEntitlement(entitlement));
        instance.setAccountKey(accountKey);
        provisioning.grantEntitlement(instance);
        List<EntitlementInstance> granted = provisioning.getEntitlementsForUser("7842");
        assertEquals(1, granted.size());

        RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
        entity.setRequestEntityType(OIMType.Entitlement);
        // For a revoke, the entity key is the grant's entitlement instance key, while the subtype
        // stays the entitlement key.
        entity.setEntityKey(String.valueOf(granted.get(0).getEntitlementInstanceKey()));
        entity.setEntitySubType(String.valueOf(granted.get(0).getEntitlement().getEntitlementKey()));
        entity.setOperation("REVOKE");
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "7842");
        beneficiary.setTargetEntities(new ArrayList<RequestBeneficiaryEntity>(Arrays.asList(entity)));
        RequestData data = new RequestData();
        data.setBeneficiaries(new ArrayList<Beneficiary>(Arrays.asList(beneficiary)));

        RequestService service = client.getService(RequestService.class);
        Request request = service.getBasicRequestData(service.submitRequest(data));
        assertEquals("Revoke Entitlement", request.getRequestModelName());
        assertEquals("Request Completed", request.getRequestStatus());
        // Zero grants for user 7842 afterwards means the revoke removed the only one.
        assertEquals(0, provisioning.getEntitlementsForUser("7842").size());
    }

    /**
     * Runs the statements in order on one connection and one statement. The first failure throws,
     * and the statements after it are skipped.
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
