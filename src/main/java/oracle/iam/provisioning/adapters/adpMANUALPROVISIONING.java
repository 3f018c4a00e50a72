package oracle.iam.provisioning.adapters;

import com.selmedor.xl.adapterfactory.events.tcAdpEvent;
import com.selmedor.xl.dataobj.util.tcAdapterTaskException;

/**
 * The process task adapter of a disconnected application's provisioning task (task adapter
 * adpMANUALPROVISIONING, db/zmanualprov.sql): on the new task it starts the manual provisioning
 * composite for the task's process instance through ManualProvisioning.invokeSOA, with the
 * composite name, service name, operation and composite URL mapped on the task. The task stays
 * pending until the composite answers through the ProvisioningCallbackService; when the composite
 * could not be started (Rejected) the task is rejected.
 */
public class adpMANUALPROVISIONING extends tcAdpEvent {

    public adpMANUALPROVISIONING() {
        // Must match the name given to initAdapter below.
        setEventName("adpMANUALPROVISIONING");
    }

    protected void implementation() throws Exception {
        try {
            // On false nothing runs: no composite call and no return value.
            if (!initAdapter("adpMANUALPROVISIONING")) {
                return;
            }
            String response = new ManualProvisioning().invokeSOA(getDataBase(),
                    (String) getRunTimeValue("Composite Name"), (String) getRunTimeValue("Service Name"),
                    getDataObject().getString("orc_key"), (String) getRunTimeValue("Operation"),
                    (String) getRunTimeValue("Composite URL"));
            // Set before the rejection check, so the task gets the response even when it is
            // rejected.
            setAdpRetVal(response, "String");
            if ("Rejected".equals(response)) {
                // Only the exact string "Rejected" rejects the task; any other response leaves it
                // pending.
                updateSchItem("R", response, "");
            }
        } catch (tcAdapterTaskException e) {
            // No failure propagates; both branches hand the exception to adapterError.
            adapterError(e);
        } catch (Exception e) {
            adapterError(e);
        }
    }
}
