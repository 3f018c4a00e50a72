package oracle.iam.provisioning.handlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareNumber;
import oracle.iam.platform.kernel.CurrentProcess;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.provisioning.exception.EntitlementNotProvisionedException;
import oracle.iam.provisioning.util.ProvisioningUtil;
import oracle.iam.provisioning.vo.EntitlementInstance;

/**
 * The RevokeEntitlementActionHandler class is a biz Logic class that is responsible for
 * revoking an entitlement.
 * It implements the ActionHandler of the Kernel Plugin Framework.
 * 
 * @see oracle.iam.platform.kernel.spi.ActionHandler
 */
public class RevokeEntitlementActionHandler implements ActionHandler {

    /**
     * Initializes the action handler. It is called only once during the life of this handler.
     * No initialization parameters provided  
     * {@inheritDoc}
     */
    @Override
    public void initialize(HashMap<String, String> hashMap) {
        //Do nothing.
    }

    /**
     * This method is called by Kernel plug-in mechanism to cancel the action.
     * Cancellation is not supported, so it always returns false.
     * {@inheritDoc}
     */
    @Override
    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }

    /**
     * It executes any compensation that may be required in case of failures.
     * {@inheritDoc}
     */
    @Override
    public void compensate(long processId, long eventId, AbstractGenericOrchestration abstractGenericOrchestration) {
        //Do nothing.

    }

    /**
     * Called by Kernel Plugin Framework, the method performs the following:
     * <li> obtains the EntitlementInstance data object from the Orchestration
     * <li> updates the account with the SoD data and revokes the entitlement through the ProvisioningService
     * Throws an EventFailedException on error, unless the entitlement was not provisioned.

     * @see oracle.iam.platform.kernel.spi.ActionHandler#execute(long, long, oracle.iam.platform.kernel.vo.Orchestration)
     * {@inheritDoc}
     */
    @Override
    public ContextAware execute(long processId, long eventId, Orchestration orchestration) {
        final String METHOD_NAME = "execute";
        __.LOGGER.entering(getClass().getName(), METHOD_NAME, new Object[]{processId, eventId, orchestration});
        Object[] params = null;

        String userId = "";
        long accountId = 0l;
        ProvisioningService provisioningService = Platform.getService(ProvisioningService.class);
        EntitlementInstance objEntitlementInstance = null;
        HashMap orchParameters = orchestration.getParameters();
        try {
            APIUtils.setEncryptedUserKeyInContext();
            objEntitlementInstance = (EntitlementInstance) orchParameters.get("EntitlementInstance");
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "objEntitlementInstance: " + objEntitlementInstance);

            // A missing EntitlementInstance parameter makes this line throw, which is reported as
            // IAM-40600015 with a null instance key.
            accountId = objEntitlementInstance.getAccountKey();
            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "accountId: " + accountId);

            __.LOGGER.logp(Level.INFO, getClass().getName(), METHOD_NAME, "Calling provisioningService/revokeEntitlement for accountId: " + accountId);

            // The account is updated with the SoD data before the revoke, so the revoke works on
            // the updated account.
            ProvisioningUtil.updateAccountWithSoDForEntitlement(accountId, orchParameters);

            /* Save the current process before revoking */
            CurrentProcess.save();
            // The current process is saved on the line above before this call, so the revoke runs
            // with it stored.
            provisioningService.revokeEntitlement(objEntitlementInstance);

            // The request status is written back to the orchestration only after a revoke that did
            // not throw.
            APIUtils.updateOrchestrationParamForRequestStatus(processId, orchestration);

        } catch (Exception e) {
            params = new Object[]{getClass().getName(),
                    objEntitlementInstance == null ? null : objEntitlementInstance.getEntitlementInstanceKey(), userId,
                    e.getMessage()};
            // A revoke of an entitlement that is not provisioned is only logged as a warning and
            // the handler returns normally; every other failure ends the event with IAM-40600015.
            if(!(e instanceof EntitlementNotProvisionedException)) {
                __.LOGGER.logp(Level.SEVERE, getClass().getName(), METHOD_NAME, "IAM-40600015", params);
                throw ProvisioningUtil.createEventFailedException("IAM-40600015", null, getClass().getName(), e, params);
            }
            __.LOGGER.logp(Level.WARNING, getClass().getName(), METHOD_NAME, e.getMessage());
        } finally {
            // Clearing the key here holds on every path, including the EventFailedException thrown
            // above.
            APIUtils.clearEncryptedUserKeyFromContext();
        }
        __.LOGGER.exiting(getClass().getName(), METHOD_NAME, new Object[]{processId, eventId, orchestration});
        // The account key is returned as the handler result; it is 0 when the failure happened
        // before the account key was read.
        return new ContextAwareNumber(accountId);
    }

    /**
     * This method is invoked as part of the BULK ORCHESTRATION EVENT HANDLER execution. Called by Kernel Plugin Framework, the method is NOT IMPLEMENTED.
     * 
     * @see oracle.iam.platform.kernel.spi.ActionHandler#execute(long, long, oracle.iam.platform.kernel.vo.BulkOrchestration)
     * {@inheritDoc}
     */
    @Override
    public BulkResult execute(long processId, long eventId, BulkOrchestration orchestration) {
        // Bulk revocation is not handled by this class and gives back no result.
        return null;
    }

}
