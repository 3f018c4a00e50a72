/*
 * Sends a disable, an enable and a revoke request in turn against one provisioned account, from a
 * client signed in as the administrator. Setup writes a resource, its statuses, an IT resource, a
 * process form and a user straight into the operations database. It then registers an application
 * instance over them and provisions one account. Each loop pass submits a request built by request
 * and checks the model that handled it, its completion and the account's new status. All steps
 * share that one account, so each starts from the status the previous step left.
 */
package oracle.iam.requestactions.plugins;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;

import javax.naming.Context;
import javax.sql.DataSource;

import host.TestServer;

import oracle.iam.platform.OIMClient;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.vo.OIMType;
import oracle.iam.provisioning.api.ApplicationInstanceService;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;
import oracle.iam.request.api.RequestService;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.Request;
import oracle.iam.request.vo.RequestBeneficiaryEntity;
import oracle.iam.request.vo.RequestData;

import org.junit.Test;

/**
 * Account requests from a client through the "Disable Account", "Enable Account" and "Revoke
 * Account" models (DisableProvisionedResourcePlugin, EnableProvisionedResourcePlugin,
 * DeprovisionResourcePlugin): resource object 9401 with its default process 9421 over the process
 * form 9423 (table UD_AOP), IT resource 9411 and user 9441.
 */
public class AccountStatusRequestTest {

    /**
     * Three requests on a user's account disable it, enable it and revoke it, each completing with
     * the account in its new status.
     */
    @Test
    public void requestsDisableEnableAndRevokeTheAccount() throws Exception {
        Hashtable<String, String> env = new Hashtable<String, String>();
        env.put(Context.INITIAL_CONTEXT_FACTORY, OIMClient.WLS_CONTEXT_FACTORY);
        env.put(Context.PROVIDER_URL, TestServer.providerUrl());
        OIMClient client = new OIMClient(env);
        client.login("xelsysadm", "Welcome1".toCharArray());
        // sql runs these in the order given on one connection, so the PKG, TOS and SDL rows follow
        // the OBJ and SDK rows whose keys they reuse. The UD_AOP table and its sequence exist
        // before any account is provisioned.
        sql("INSERT INTO OBJ (OBJ_KEY, OBJ_NAME, OBJ_TYPE) VALUES (9401, 'AOP-Resource', 'Application')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (9431, 9401, 'Provisioned')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (9432, 9401, 'Disabled')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (9433, 9401, 'Enabled')",
            "INSERT INTO OST (OST_KEY, OBJ_KEY, OST_STATUS) VALUES (9434, 9401, 'Revoked')",
            "INSERT INTO SVR (SVR_KEY, SVR_NAME) VALUES (9411, 'AOP-Server')",
            "INSERT INTO SDK (SDK_KEY, SDK_NAME, SDK_TYPE, SDK_ACTIVE_VERSION) VALUES (9423, 'UD_AOP', 'P', '1')",
            "INSERT INTO PKG (PKG_KEY, OBJ_KEY, PKG_NAME, PKG_OBJ_DEFAULT) VALUES (9421, 9401, 'AOP-Process', '1')",
            "INSERT INTO TOS (TOS_KEY, PKG_KEY, SDK_KEY) VALUES (9422, 9421, 9423)",
            "INSERT INTO SDL (SDK_KEY, SDL_VERSION, SDL_LABEL) VALUES (9423, 1, 'AOP Form')",
            "CREATE TABLE UD_AOP (UD_AOP_KEY NUMBER(19) PRIMARY KEY, ORC_KEY NUMBER(19))",
            "CREATE SEQUENCE UD_AOP_SEQ",
            "INSERT INTO USR (USR_KEY, USR_LOGIN, USR_STATUS, USR_FIRST_NAME, USR_LAST_NAME, ACT_KEY) "
                + "VALUES (9441, 'AOP-USER1', 'Active', 'Aop', 'One', 1)");
        ApplicationInstance appInstance = new ApplicationInstance();
        appInstance.setApplicationInstanceName("AOP-App");
        appInstance.setDisplayName("AOP-App");
        // Ties resource 9401 to IT resource 9411 from the rows above. The instance the service
        // returns replaces the local one and is what the Account below is built from.
        appInstance.setObjectKey(9401);
        appInstance.setItResourceKey(9411);
        appInstance = client.getService(ApplicationInstanceService.class).addApplicationInstance(appInstance);
        ProvisioningService provisioning = client.getService(ProvisioningService.class);
        // Provisions for user key "9441" with form key "9423" and an empty field map, as UD_AOP
        // has no columns beyond its key and ORC_KEY. The returned key is the account that every
        // request below targets.
        long accountKey = provisioning.provision("9441",
                new Account(appInstance, new AccountData("9423", null, new HashMap<String, Object>())));
        RequestService service = client.getService(RequestService.class);
        // Each row holds the operation sent, the model expected to handle it and the account
        // status expected afterwards. For example, DISABLE should go through "Disable Account" and
        // leave "Disabled".
        String[][] steps = { { "DISABLE", "Disable Account", "Disabled" }, { "ENABLE", "Enable Account", "Enabled" },
                { "REVOKE", "Revoke Account", "Revoked" } };
        try {
            for (String[] step : steps) {
                Request request = service.getBasicRequestData(service.submitRequest(request(accountKey, step[0])));
                assertEquals(step[1], request.getRequestModelName());
                // The failure reason is the assertion message, so a request that does not complete
                // reports why.
                assertEquals(request.getReasonForFailure(), "Request Completed", request.getRequestStatus());
                assertEquals(step[2], provisioning.getAccountDetails(accountKey).getAccountStatus());
            }
        } finally {
            client.logout();
        }
    }

    /**
     * Builds request data with one beneficiary, user 9441, whose single target is the account of
     * instance "AOP-App", keyed by account key and carrying the operation; no attributes are set.
     */
    private static RequestData request(long accountKey, String operation) {
        RequestBeneficiaryEntity entity = new RequestBeneficiaryEntity();
        entity.setRequestEntityType(OIMType.ApplicationInstance);
        entity.setEntityKey(String.valueOf(accountKey));
        entity.setEntitySubType("AOP-App");
        entity.setOperation(operation);
        Beneficiary beneficiary = new Beneficiary(Beneficiary.USER_BENEFICIARY, "9441");
        beneficiary.setTargetEntities(new ArrayList<RequestBeneficiaryEntity>(Arrays.asList(entity)));
        RequestData data = new RequestData();
        data.setBeneficiaries(new ArrayList<Beneficiary>(Arrays.asList(beneficiary)));
        return data;
    }

    /**
     * Runs each statement in order on one Statement and closes it and the connection; the first
     * statement that throws stops the rest.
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
