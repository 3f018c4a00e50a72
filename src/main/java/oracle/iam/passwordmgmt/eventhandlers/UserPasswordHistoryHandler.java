package oracle.iam.passwordmgmt.eventhandlers;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.HashMap;

import oracle.iam.identity.usermgmt.api.UserManagerConstants;
import oracle.iam.passwordmgmt.domain.PasswordHasher;
import oracle.iam.passwordmgmt.domain.PasswordManager;
import oracle.iam.passwordmgmt.domain.history.PasswordHistoryEntry;
import oracle.iam.passwordmgmt.domain.repository.PasswordHistoryRepositoryFactory;
import oracle.iam.passwordmgmt.utils.Utils;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.spi.PostProcessHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkEventResult;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.EventResult;
import oracle.iam.platform.kernel.vo.Orchestration;

/**
 * Post-process handler of the user operations that set a password (create, modify, change and
 * reset password): the new password goes into the user's password history, encrypted into the PWH
 * table (PasswordManager.insertPasswordInPWH) and hashed, as the password history rule compares
 * it, into the history that PasswordPolicyDeterminer gives that rule.
 */
public class UserPasswordHistoryHandler implements PostProcessHandler {

    @Override
    public EventResult execute(long processId, long eventId, Orchestration orchestration) {
        // Operations without a target write nothing. The result is always empty.
        if (orchestration.getTarget() != null) {
            addToHistory(orchestration.getTarget().getEntityId(),
                    orchestration.getParameters().get(UserManagerConstants.AttributeName.PASSWORD.getId()));
        }
        return new EventResult();
    }

    /** Each user of the bulk operation with the parameters of its index (or the one set all share). */
    @Override
    public BulkEventResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        HashMap<String, Serializable>[] bulkParameters = orchestration.getBulkParameters();
        String[] userKeys = orchestration.getTarget() == null ? null : orchestration.getTarget().getAllEntityId();
        if (bulkParameters != null && bulkParameters.length > 0 && userKeys != null) {
            for (int i = 0; i < userKeys.length; i++) {
                // A single parameter set is shared by all users. Otherwise set i belongs to user
                // i, so the array must be at least as long as the key list.
                HashMap<String, Serializable> parameters = bulkParameters[bulkParameters.length == 1 ? 0 : i];
                addToHistory(userKeys[i], parameters.get(UserManagerConstants.AttributeName.PASSWORD.getId()));
            }
        }
        return new BulkEventResult();
    }

    /** A user key and an encrypted password (ContextAware or not); either missing, nothing is written. */
    private static void addToHistory(String userKey, Object passwdOrchParam) {
        if (passwdOrchParam == null || userKey == null) {
            return;
        }
        // If the password cannot be decrypted to a value, nothing is written.
        String password = Utils.getDecryptedPassword(passwdOrchParam, userKey);
        if (password != null) {
            // Long.parseLong throws NumberFormatException for a non-numeric key before either
            // history is written. Order matters: the encrypted PWH row is written before the
            // hashed entry.
            new PasswordManager().insertPasswordInPWH(password, Long.parseLong(userKey), 0L, null);
            // The user key is the salt, so one password hashes differently for each user. Whatever
            // compares against this history must hash the same way.
            PasswordHistoryRepositoryFactory.getPasswordHistoryRepository().add(new PasswordHistoryEntry(userKey,
                    new PasswordHasher().hash(password, userKey), new Timestamp(System.currentTimeMillis()),
                    ContextManager.getOIMUser()));
        }
    }

    /**
     * Reads no configuration.
     */
    @Override
    public void initialize(HashMap<String, String> parameters) {
    }

    @Override
    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        // This handler never cancels.
        return false;
    }

    /**
     * Nothing is undone here; history already written stays.
     */
    @Override
    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }
}
