/*
 * Handles a provisioned-resource modification event. execute parses the instance key from
 * "ResourceInstanceKey" and looks up the account's provisioning process to get its orc_key. It
 * then passes that key, with every orchestration parameter, to setProcessFormData.
 * setProcessFormData chooses the form version, reads the form's field definitions, and writes back
 * only the parameters whose names equal a field label, keyed by column name. ProvisionResource
 * reuses setProcessFormData, so the same label-to-column matching serves both handlers. Any
 * exception in execute is logged and rethrown as EventFailedException.
 */
package oracle.iam.requestactions.eventhandlers;

import Thor.API.Operations.tcFormDefinitionOperationsIntf;
import Thor.API.Operations.tcFormInstanceOperationsIntf;
import Thor.API.Operations.tcProvisioningOperationsIntf;
import Thor.API.Exceptions.tcVersionNotFoundException;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.APIUtils;

import java.util.HashMap;
import java.util.Map;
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
 * The action of a Resource MODIFY ("Modify Provisioned Resource", ModifyProvisionedResourcePlugin):
 * the process form of the provisioned resource instance in "ResourceInstanceKey" takes the
 * orchestration's parameters that name its fields by label (the data set's attribute references).
 */
public class ModifyProvisionedResource implements ActionHandler {

    public ContextAware execute(long processId, long eventId, Orchestration orchestration) {
        RequestactionsLogger.LOGGER.entering(getClass().getName(), "execute",
                new Object[] { processId, eventId, orchestration });
        // The whole parameter map goes to setProcessFormData, and only entries keyed by a form
        // field label are written from it, so the other orchestration parameters are ignored
        // there.
        HashMap orchParameters = orchestration.getParameters();
        String entityInstanceId = (String) orchParameters.get("ResourceInstanceKey");
        try {
            // A missing or non-numeric key throws NumberFormatException here, before any service
            // call; the catch below turns it into EventFailedException.
            long oiuKey = Long.parseLong(entityInstanceId);
            tcResultSet account = Platform.getService(tcProvisioningOperationsIntf.class)
                    .getUserProvisioningProcessInformation(oiuKey);
            // orc_key on the result set's current row identifies the process instance whose form
            // is written.
            setProcessFormData(account.getLongValue("orc_key"), orchParameters);
            // Reached only after the form write succeeded; any earlier failure skips it and goes
            // straight to the catch.
            APIUtils.updateOrchestrationParamForRequestStatus(processId, orchestration);
            return new ContextAwareString(entityInstanceId);
        } catch (Exception e) {
            RequestactionsLogger.LOGGER.log(Level.SEVERE, "IAM-2040005", e);
            // Some exceptions carry no message, so the bundled text under key IAM-2040005 gives
            // EventFailedException a non-null message.
            if (e.getMessage() == null) {
                throw new EventFailedException(LRB.DEFAULT.getString("IAM-2040005"), e);
            }
            throw new EventFailedException(e.getMessage(), e);
        }
    }

    /**
     * Writes the parameters whose names are field labels of the process instance's form (its
     * recorded version, else the form's active one) into the form, by column name.
     */
    static void setProcessFormData(long processInstanceKey, Map parameters) throws Exception {
        tcFormInstanceOperationsIntf formInstance = Platform.getService(tcFormInstanceOperationsIntf.class);
        // The form definition key is needed twice: for the fallback version lookup and for reading
        // the field definitions.
        long formKey = formInstance.getProcessFormDefinitionKey(processInstanceKey);
        int version;
        // An instance with no recorded form version falls back to the form's active version, so
        // the field labels come from the definition currently in force.
        try {
            version = formInstance.getProcessFormVersion(processInstanceKey);
        } catch (tcVersionNotFoundException e) {
            version = formInstance.getActiveVersion(formKey);
        }
        tcResultSet fields = Platform.getService(tcFormDefinitionOperationsIntf.class).getFormFields(formKey, version);
        HashMap<String, Object> data = new HashMap<String, Object>();
        // Example: a field labelled "Email" with column UD_X_EMAIL, and a parameter "Email"="x",
        // gives data {UD_X_EMAIL=x}. A field whose label has no parameter is left out of the map.
        // If two fields share a label, both columns get that parameter's value.
        for (int k = 0; k < fields.getRowCount(); k++) {
            fields.goToRow(k);
            String label = fields.getStringValue("Structure Utility.Additional Columns.Field Label");
            if (parameters.containsKey(label)) {
                data.put(fields.getStringValue("Structure Utility.Additional Columns.Name"), parameters.get(label));
            }
        }
        // Called even when no label matched, and then with an empty map.
        formInstance.setProcessFormData(processInstanceKey, data);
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
