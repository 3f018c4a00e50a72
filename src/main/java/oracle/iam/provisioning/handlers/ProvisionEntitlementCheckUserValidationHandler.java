/*
 * Vetoes single provisioning orchestrations whose beneficiary user cannot be found; bulk
 * orchestrations pass unchecked. The public validate method puts the encrypted user key into
 * context, delegates to checkUserExists, and clears the key again in a finally block.
 * checkUserExists reads the BeneficiaryKey parameter and asks DOBProvisioningUtil whether that
 * user exists. It turns failures in the read and in the lookup into ValidationFailedExceptions
 * with their own message codes, which validate rethrows unchanged.
 */
package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;

import oracle.iam.platform.kernel.ValidationException;
import oracle.iam.platform.kernel.ValidationFailedException;
import oracle.iam.platform.kernel.spi.ValidationHandler;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.exception.UserNotFoundException;
import oracle.iam.provisioning.resources.LRB;
import oracle.iam.provisioning.spi.DOBProvisioningUtil;
import oracle.iam.provisioning.util.ProvisioningUtil;

/**
 * The ProvisionEntitlementCheckUserValidationHandler class is a biz Logic class that checks that the
 * beneficiary user exists before an entitlement is provisioned.
 * It implements the ValidationHandler of the Kernel Plugin Framework.
 *  
 * @see oracle.iam.platform.kernel.spi.ValidationHandler
 */
public class ProvisionEntitlementCheckUserValidationHandler implements ValidationHandler {

    List<String> status;

    /**
     * Initializes the validation handler. It is called only once during the life of this handler.
     * No initialization parameters provided
     * {@inheritDoc}
     */
    @Override
    public void initialize(HashMap<String, String> hashMap) {
        //Do nothing.
    }

    /**
     * Validates the input to the handler
     * {@inheritDoc}
     */
    @Override
    public void validate(long processId, long eventId, Orchestration orchestration) throws ValidationException, ValidationFailedException {
        final String METHOD_NAME = "validate";
        Serializable[] params = null;
        oracle.iam.provisioning.spi.__.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[]{processId, eventId, orchestration});

        try {
            // The key is placed in context before any check runs, and the finally block below
            // removes it on every exit path, including a rethrown validation failure.
            APIUtils.setEncryptedUserKeyInContext();

            checkUserExists(processId, eventId,orchestration);

        } catch (ValidationFailedException vfe) {
            // Failures already raised by checkUserExists keep their specific code; only other
            // exceptions fall through to the generic IAM-4060049 wrapping below.
            throw vfe;
        } catch (Exception e) {
            params = new Serializable[] {getClass().getName(), processId, eventId, e.getMessage()};
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                    "IAM-4060049", params);
            throw ProvisioningUtil.createValidationFailedException("IAM-4060049", null,
                    processId, e, params);
        }finally{
            APIUtils.clearEncryptedUserKeyFromContext();
        }

        oracle.iam.provisioning.spi.__.LOGGER.exiting(getClass().getName(), METHOD_NAME, new Object[] {processId, eventId, orchestration});
    }

    /**
     * Bulk event orchestrations are not validated.
     */
    @Override
    public void validate(long processId, long eventId, BulkOrchestration bulkOrchestration) throws ValidationException, ValidationFailedException {
        //Do nothing.
    }

    /*
     * Fails the validation if the beneficiary user does not exist.
     */
    private void checkUserExists(long processId, long eventId, Orchestration orchestration) {

        final String METHOD_NAME = "checkUserExists";
        oracle.iam.provisioning.spi.__.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[]{processId, eventId, orchestration});

        Serializable[] params = null;

        String userId = "";

        HashMap orchParameters = orchestration.getParameters();
        try{
            // A value that is not a String makes the cast throw, which the catch reports as
            // IAM-4060000. A missing key simply yields null, since HashMap.get returns null for
            // absent keys.
            userId = (String)orchParameters.get("BeneficiaryKey");

            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "userId: " + userId);


        }catch (Exception e){
            params = new Serializable[]{getClass().getName(), userId, e.getMessage()};
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060000", params);
            throw ProvisioningUtil.createValidationFailedException("IAM-4060000", null, processId, e, params);
        }
        try {
            boolean isUserExist = DOBProvisioningUtil.checkUserExists(userId, true);

            if(!isUserExist){
                String userName = ProvisioningUtil.getUserLoginFromUserKey(userId);
                Serializable[] input = {getClass().getName() + "/" + METHOD_NAME, userName};
                oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME,
                        "IAM-4060025", input);
                String errorMessage = LRB.DEFAULT.getString("IAM-4060025", input);

                // This exception is caught by the catch just below, so callers see it wrapped as
                // IAM-4060024 with the user key, not as IAM-4060025. The IAM-4060025 text survives
                // only in the log and inside the cause.
                throw new UserNotFoundException("IAM_4060025", errorMessage, input);
            }

        } catch(Exception e) {
            // Any failure in this block is reported under IAM-4060024 with the user key as a
            // parameter, whether it is the not-found case above or an exception from the existence
            // or login lookup.
            params = new Serializable[]{getClass().getName() + "/" + METHOD_NAME, userId, e.getMessage()};
            oracle.iam.provisioning.spi.__.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-4060024", params);
            throw ProvisioningUtil.createValidationFailedException("IAM-4060024", null, processId, e, params);
        }
        // Exit is logged only when the user exists; every failure leaves by an exception before
        // this line.
        oracle.iam.provisioning.spi.__.LOGGER.exiting(getClass().getName(), METHOD_NAME, new Object[]{processId, eventId, orchestration});
    }
}
