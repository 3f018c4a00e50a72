package oracle.iam.identity.usermgmt.impl.handlers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import oracle.iam.identity.usermgmt.api.UserManagerConstants.AttributeName;
import oracle.iam.identity.usermgmt.utils.UserManagerUtils;
import oracle.iam.passwordmgmt.domain.PasswordManager;
import oracle.iam.passwordmgmt.domain.repository.OIMIDStoreRepository;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.resources.LRB;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.utils.cache.Cache;

/**
 * The action of the User operations that the kernel's default action does not cover: LOCK, UNLOCK
 * and DELETE write the attributes the user service passes (a deleted user stays as a row with the
 * status "Deleted", which DelayedDeleteSchedulerTask and the searches rely on); CHANGE_PASSWORD
 * stores the new (encrypted) password through the identity store; RESET_PASSWORD stores it through
 * the password manager, which makes the user change it at the next logon.
 */
public class UserActionHandler implements ActionHandler {

    public void initialize(HashMap<String, String> parameters) {
    }

    public Serializable execute(long processId, long eventId, Orchestration orchestration) {
        String userKey = orchestration.getTarget().getEntityId();
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Parameters may arrive wrapped as ContextAware. They are unwrapped here, so the entity
        // manager and the password stores get the plain values, not the wrappers.
        for (Object entry : orchestration.getParameters().entrySet()) {
            Map.Entry<?, ?> param = (Map.Entry<?, ?>) entry;
            Object value = param.getValue();
            params.put((String) param.getKey(), value instanceof ContextAware ? ((ContextAware) value).getObjectValue() : value);
        }
        String operation = orchestration.getOperation();
        try {
            if ("CHANGE_PASSWORD".equals(operation)) {
                // The password is taken out of the map so that it is written only through the
                // identity store. The attributes left in the map are written separately below.
                Object password = params.remove(AttributeName.PASSWORD.getId());
                new OIMIDStoreRepository().setPassword(UserManagerUtils.getUserId(userKey, false), null,
                                                       String.valueOf(password).toCharArray(), null);
                // A second write happens only when attributes other than the password came with
                // the change.
                if (!params.isEmpty())
                    Platform.getService(EntityManager.class).modifyEntity("User", userKey, params);
            } else if ("RESET_PASSWORD".equals(operation)) {
                // A reset stores only the password. Any other parameters of a reset are not
                // written.
                new PasswordManager().setUserPasswordInDB("User", userKey, (String) params.get(AttributeName.PASSWORD.getId()));
            } else {
                // LOCK, UNLOCK, DELETE and every other operation write all parameters as given.
                Platform.getService(EntityManager.class).modifyEntity("User", userKey, params);
            }
        } catch (Exception e) {
            // Any failure of the writes fails the event for this process. The cache is then not
            // flushed.
            throw new EventFailedException(processId, "IAM-0080001", LRB.DEFAULT.getString("IAM-0080001"), null, null, e);
        }
        // The cache is flushed only after a successful write, so later reads of this user see the
        // new values.
        Cache.getInstance().flushCategory("User." + userKey);
        // The user key is the result of the event.
        return userKey;
    }

    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        // Bulk orchestrations of any operation are always refused.
        throw new EventFailedException("IAM-0080015", LRB.DEFAULT.getString("IAM-0080015", orchestration.getOperation()),
                                       null, null, null);
    }

    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        // Cancelling is not supported.
        return false;
    }

    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }
}
