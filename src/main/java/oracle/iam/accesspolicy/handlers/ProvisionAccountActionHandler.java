package oracle.iam.accesspolicy.handlers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.accesspolicy.utils.Constants;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.util.CommonUtil;
import oracle.iam.provisioning.vo.Account;
import oracle.iam.provisioning.vo.AccountData;
import oracle.iam.provisioning.vo.ApplicationInstance;

/**
 * The action of an access policy based provisioning (entity Resource, operation
 * ACCESS_POLICY_BASED_PROVISION, built by ProvisionAccountPlugin): provisions to the user
 * (usr_key) an account of the application instance of the resource object (OBJ_KEY), marked with
 * the policy (POL_KEY). The account key is the result; of a bulk orchestration, the list of them.
 */
public class ProvisionAccountActionHandler implements ActionHandler {

    /**
     * Ordered by key so that, when several application instances share one object, the lowest key
     * is always picked.
     */
    private static final String APP_INSTANCE_OF_OBJECT =
            "SELECT APP_INSTANCE_KEY FROM APP_INSTANCE WHERE OBJECT_KEY = ? ORDER BY APP_INSTANCE_KEY";

    public void initialize(HashMap<String, String> parameters) {
    }

    public Serializable execute(long processId, long eventId, Orchestration orchestration) {
        return provision(processId, orchestration.getParameters());
    }

    /**
     * Each set of parameters is one account to provision; the result is the list of account keys.
     */
    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        // Keys are added in the order of the bulk parameters, so the result list lines up with
        // them; the first failing entry ends the whole batch with EventFailedException.
        ArrayList<Long> accounts = new ArrayList<Long>();
        for (Map<String, Serializable> parameters : orchestration.getBulkParameters()) {
            accounts.add(provision(processId, parameters));
        }
        BulkResult result = new BulkResult();
        result.setResult(accounts);
        return result;
    }

    private static Long provision(long processId, Map<String, Serializable> parameters) {
        // String.valueOf turns a missing usr_key into the text "null" rather than failing here.
        String userKey = String.valueOf(value(parameters.get("usr_key")));
        // A missing or non-numeric OBJ_KEY makes parseLong throw NumberFormatException before the
        // try, so it is not wrapped as EventFailedException.
        long objectKey = Long.parseLong(String.valueOf(value(parameters.get(Constants.OBJECT_KEY))));
        String policyKey = (String) value(parameters.get(Constants.POLICY_KEY));
        try {
            ApplicationInstance appInstance = new ApplicationInstance(appInstanceOf(objectKey));
            appInstance.setObjectKey(objectKey);
            Account account = new Account(appInstance, new AccountData(null, null, new HashMap<String, Object>()));
            account.setPolicyKey(policyKey);
            if (policyKey != null) {
                // the provisioning marks the account with the policy only when the context holds its key encrypted
                ContextManager.setValue(Constants.ENCRYPTED_POL_KEY,
                        new ContextAwareString(CommonUtil.encrypt(policyKey)), true);
            }
            return Long.valueOf(Platform.getService(ProvisioningService.class).provision(userKey, account));
        } catch (Exception e) {
            // Any failure, including no application instance for the object, fails the event under
            // this process id.
            throw new EventFailedException(processId, e.getMessage(), e);
        }
    }

    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }

    /**
     * Does nothing, so an account already provisioned is not removed by this handler.
     */
    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    private static Object value(Object parameter) {
        // Parameters may arrive wrapped in ContextAware; those are unwrapped, other values pass
        // through unchanged.
        return parameter instanceof ContextAware ? ((ContextAware) parameter).getObjectValue() : parameter;
    }

    private static long appInstanceOf(long objectKey) throws Exception {
        try (java.sql.Connection conn = Platform.getOperationalDS().getConnection();
             java.sql.PreparedStatement ps = conn.prepareStatement(APP_INSTANCE_OF_OBJECT)) {
            ps.setLong(1, objectKey);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                if (!rs.next()) {
                    // Thrown as IllegalStateException, which provision turns into
                    // EventFailedException.
                    throw new IllegalStateException("No application instance of resource object " + objectKey);
                }
                return rs.getLong(1);
            }
        }
    }
}
