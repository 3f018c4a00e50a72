/*
 * Provisions a resource object to a user on a provisioning event and fills in the new process
 * instance's form. execute parses the user key from "BeneficiaryKey" and the object key from
 * "ResourceKey", then calls provisionResource. It hands the returned process instance key and all
 * orchestration parameters to ModifyProvisionedResource.setProcessFormData, which writes only the
 * parameters named like a form field label. The process instance key, as a string, is the result.
 * Every failure is logged and rethrown as EventFailedException.
 */
package oracle.iam.requestactions.eventhandlers;

import Thor.API.Operations.tcUserOperationsIntf;

import com.selmedor.xl.dataobj.APIUtils;
import com.selmedor.xl.vo.ResourceData;

import java.util.HashMap;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextAwareString;
import oracle.iam.platform.kernel.EventFailedException;
import oracle.iam.platform.kernel.spi.ActionHandler;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.BulkOrchestration;
import oracle.iam.platform.kernel.vo.BulkResult;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.requestactions.impl.RequestactionsLogger;
import oracle.iam.requestactions.resources.LRB;

/**
 * The action of a Resource PROVISION ("Provision Resource", ProvisionResourcePlugin): the resource
 * object in "ResourceKey" is provisioned to the user in "BeneficiaryKey", and the new process
 * instance's form takes the orchestration's parameters that name its fields by label.
 */
public class ProvisionResource implements ActionHandler {

    public ContextAware execute(long processId, long eventId, Orchestration orchestration) {
        RequestactionsLogger.LOGGER.entering(getClass().getName(), "execute",
                new Object[] { processId, eventId, orchestration });
        HashMap orchParameters = orchestration.getParameters();
        try {
            // Both keys must be decimal strings; a missing or malformed one throws before anything
            // is provisioned.
            long userKey = Long.parseLong((String) orchParameters.get("BeneficiaryKey"));
            long objectKey = Long.parseLong((String) orchParameters.get("ResourceKey"));
            ResourceData resource = Platform.getService(tcUserOperationsIntf.class).provisionResource(userKey, objectKey);
            // This runs after provisioning has already happened, so if the form write throws, the
            // resource stays provisioned while the event still fails.
            ModifyProvisionedResource.setProcessFormData(resource.getProcessInstanceKey(), orchParameters);
            APIUtils.updateOrchestrationParamForRequestStatus(processId, orchestration);
            return new ContextAwareString(String.valueOf(resource.getProcessInstanceKey()));
        } catch (Exception e) {
            RequestactionsLogger.LOGGER.log(Level.SEVERE, "IAM-2040005", e);
            // Exceptions without a message get the bundled IAM-2040005 text, so
            // EventFailedException never carries a null message.
            if (e.getMessage() == null) {
                throw new EventFailedException(LRB.DEFAULT.getString("IAM-2040005"), e);
            }
            throw new EventFailedException(e.getMessage(), e);
        }
    }

    public BulkResult execute(long processId, long eventId, BulkOrchestration bulkOrchestration) {
        return null;
    }

    public boolean cancel(long processId, long eventId, AbstractGenericOrchestration orchestration) {
        return false;
    }

    public void compensate(long processId, long eventId, AbstractGenericOrchestration orchestration) {
    }

    public void initialize(HashMap<String, String> parameters) {
    }
}
