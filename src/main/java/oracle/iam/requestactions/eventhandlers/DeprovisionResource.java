/*
 * An action handler that revokes a provisioned resource instance as part of a request. execute
 * copies the "requestData" context into a string map to find the request key. It then checks that
 * the BeneficiaryKey and ResourceInstanceKey orchestration parameters parse as numbers. Next it
 * saves the current process, revokes the instance through ProvisioningService, and passes the
 * orchestration to APIUtils.updateOrchestrationParamForRequestStatus. On success it returns the
 * request key as a ContextAwareString; every failure inside the try surfaces as an
 * EventFailedException.
 */
package oracle.iam.requestactions.eventhandlers;

import com.selmedor.xl.dataobj.APIUtils;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.CurrentProcess;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.provisioning.api.ProvisioningService;
import oracle.iam.requestactions.impl.RequestactionsLogger;
import oracle.iam.requestactions.resources.LRB;

public class DeprovisionResource implements ActionHandler {

    @Override
    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {

        return false;
    }

    @Override
    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    @Override
    public ContextAware execute(long processId, long eventId, Orchestration orchestration) {
        RequestactionsLogger.LOGGER.entering(this.getClass().getName(),
                "execute", new Object[]
                { processId, eventId, orchestration });

        String requestKey = "";
        RequestactionsLogger.LOGGER.log(
                Level.INFO,
                "IAM-2040008",
                "Process id "
                        + processId
+ "." + "Event Id " + eventId
+ ".");
        // This runs before the try, so a context value whose object value is not a String throws
        // ClassCastException unwrapped. With no context, params stays null and requestKey stays
        // "". With a context that lacks "requestKey", the key becomes null and is returned that
        // way.
        HashMap<String, ContextAware> requestContext =
                (HashMap<String, ContextAware>) ContextManager
                        .getValue("requestData");
        HashMap<String, String> params = null;
        if (requestContext != null) {
            params = new HashMap<String, String>();
            for (String name : requestContext.keySet()) {
                params.put(name, (String) requestContext.get(name)
                        .getObjectValue());
            }
        }

        if (null != params) {
            requestKey = params.get("requestKey");
        }
        RequestactionsLogger.LOGGER.log(Level.FINE, "Request Key  :  "
                + requestKey);

        HashMap orchParameters = orchestration.getParameters();
        RequestactionsLogger.LOGGER.log(Level.FINEST,
                "Orchestration Parameters : " + orchParameters);

        try {
            ProvisioningService provisioningService = Platform
                    .getService(ProvisioningService.class);

            // Get the user Key
            String usr_key = "";
            try {
                usr_key = (String) orchParameters.get("BeneficiaryKey");
                RequestactionsLogger.LOGGER.log(Level.FINE,
                        "Beneficairy Key  :  " + usr_key);

                // The parsed number is discarded; this call only checks that the beneficiary key
                // is numeric. A null or non-numeric value such as "12a" throws, and the failure is
                // reported as IAM-2040002 with the offending value.
                Long.parseLong(usr_key);
            } catch (Exception ex) {
                Object[] paramsEx =
                    { usr_key, ex.getMessage() };
                RequestactionsLogger.LOGGER.log(Level.SEVERE, "IAM-2040002",
                        paramsEx);
                throw new EventFailedException(LRB.DEFAULT.getString(
                        "IAM-2040002", paramsEx), ex);
            }

            // OIU key
            String entityInstanceId =
                    (String) orchParameters.get("ResourceInstanceKey");
            RequestactionsLogger.LOGGER.log(Level.FINE,
                    "Resource Instance  Key  :  " + entityInstanceId);
            long oiuKey = 0;

            try {
                // The instance key must parse as a long; otherwise the failure is reported as
                // IAM-2040003. String.valueOf lets a null key show as "null" in the message.
                oiuKey = Long.parseLong(entityInstanceId);
            } catch (Exception ex) {
                Object[] paramsEx =
                    { String.valueOf(entityInstanceId), ex.getMessage() };
                RequestactionsLogger.LOGGER.log(Level.SEVERE, "IAM-2040003",
                        paramsEx);
                throw new EventFailedException(LRB.DEFAULT.getString(
                        "IAM-2040003", paramsEx), ex);
            }

            RequestactionsLogger.LOGGER.log(Level.INFO, "IAM-2040009 ", (oiuKey
                    + "for user " + usr_key));
            CurrentProcess.save();
            // Revoke the account
            provisioningService.revoke(oiuKey);
            // Set Orch parameters accrding the Request Status
            APIUtils.updateOrchestrationParamForRequestStatus(processId,
                    orchestration);
        } catch (EventFailedException EventExcep) {
            throw EventExcep;
        } catch (Exception e) {
            RequestactionsLogger.LOGGER.log(Level.SEVERE, "IAM-2040005", e);
            // The wrapped exception's own message is used when it has one; otherwise the message
            // falls back to the IAM-2040005 text.
            if (e.getMessage() == null) {
                throw new EventFailedException(LRB.DEFAULT.getString("IAM-2040005"), e);
            } else {
                throw new EventFailedException(e.getMessage(), e);
            }
        }
          return new ContextAwareString(requestKey);
    }

    @Override
    public void initialize(HashMap<String,String> parameters) {
    }

    @Override
    public BulkResult execute(long processId, long eventId, BulkOrchestration bulkOrchestration)
    {
        return null;
    }
}
