/*
 * Completes or rejects a manual provisioning task when a caller answers through this web service
 * operation. The database provider is built for the current user from the platform context. The
 * task key is first checked against the account's process and its open statuses, then the task row
 * is updated and saved, and only a completed Provision also changes the account's status. Any
 * failure is logged and reaches the caller as an unchecked exception.
 */
package oracle.iam.provisioning.ws;

import com.oracle.xmlns.oracle.iam.provisioning.ProvisioningCallbackService;
import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.PreparedStatementUtil;
import com.selmedor.xl.dataobj.tcDataBase;
import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.orb.dataaccess.tcError;
import com.selmedor.xl.dataobj.tcScheduleItem;
import com.selmedor.xl.dataobj.util.XLEJBContext;

import java.sql.Timestamp;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.jws.WebMethod;
import javax.jws.WebParam;

import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.webservices.annotations.PortableWebService;
import oracle.webservices.annotations.SecurityPolicy;

/**
 * Web service endpoint the manual provisioning composite answers through: the account's open
 * manual task (operationKey, a sch_key of the account's process) is completed when the operation's
 * response is COMPLETED, otherwise rejected. A completed Provision moves the account to its
 * object's Provisioned status. Returns the task's new status.
 */
@PortableWebService(portName = "ProvisioningCallbackServicePort")
@SecurityPolicy("oracle/wss_username_token_service_policy")
public class ProvisioningCallbackServiceImpl implements ProvisioningCallbackService {

    private static final Logger LOGGER = SuperLogger.getLogger();

    @WebMethod(action = "manualProvisioning")
    public String manualProvisioning(@WebParam(name = "accountID") String accountID,
            @WebParam(name = "operationName") String operationName,
            @WebParam(name = "operationResponse") String operationResponse,
            @WebParam(name = "requestKey") String requestKey,
            @WebParam(name = "operationKey") String operationKey) {
        try {
            tcDataProvider db = new tcDataBase(new XLEJBContext(ContextManager.getOIMUser()), ContextManager.getOIMUser());
            PreparedStatementUtil ps = new PreparedStatementUtil();
            // Links the task to the account through the process instance key, so a task key from
            // another account's process, or one not in the listed statuses, finds no row.
            ps.setStatement(db, "select osi.sch_key from osi osi, sch sch, oiu oiu where osi.sch_key = sch.sch_key"
                    + " and osi.orc_key = oiu.orc_key and oiu.oiu_key = ? and osi.sch_key = ?"
                    + " and sch.sch_status in ('P', 'R', 'W')");
            ps.setString(1, accountID);
            ps.setString(2, operationKey);
            ps.execute();
            tcDataSet ds = ps.getDataSet();
            if (ds.getRowCount() == 0) {
                throw new IllegalArgumentException("No open manual task " + operationKey + " of account " + accountID);
            }
            // Any other response, including null, counts as rejection, because equalsIgnoreCase
            // called on the constant never throws.
            boolean completed = "COMPLETED".equalsIgnoreCase(operationResponse);
            tcScheduleItem task = new tcScheduleItem(db, operationKey, null, null, null, null);
            task.setString("sch_status", completed ? "C" : "R");
            if (completed) {
                // Only a completion records an end time; a rejected task gets no new end time.
                task.setTimestamp("sch_actual_end", new Timestamp(System.currentTimeMillis()));
            }
            if (!task.save()) {
                tcError[] errors = task.getErrors();
                // The message is the first error's description when the save reports errors,
                // otherwise a fixed text.
                throw new IllegalStateException(errors != null && errors.length > 0 ? errors[0].isDescription
                        : "Save of sch failed");
            }
            if (completed && "Provision".equalsIgnoreCase(operationName)) {
                ps = new PreparedStatementUtil();
                // Points the account at its object's status row named Provisioned. The EXISTS
                // clause keeps the update from running when the object has no such status, since
                // the scalar subquery would otherwise set ost_key to null.
                ps.setStatement(db, "update oiu set ost_key = (select ost.ost_key from ost ost, obi obi"
                        + " where obi.obi_key = oiu.obi_key and ost.obj_key = obi.obj_key and ost.ost_status = ?)"
                        + " where oiu.oiu_key = ? and exists (select ost.ost_key from ost ost, obi obi"
                        + " where obi.obi_key = oiu.obi_key and ost.obj_key = obi.obj_key and ost.ost_status = ?)");
                ps.setString(1, "Provisioned");
                ps.setString(2, accountID);
                ps.setString(3, "Provisioned");
                ps.executeUpdate();
            }
            // Read back from the saved task, so the caller gets the status just written.
            return task.getString("sch_status");
        } catch (RuntimeException e) {
            LOGGER.logp(Level.SEVERE, getClass().getName(), "manualProvisioning", e.getMessage(), e);
            throw e;
        } catch (Exception e) {
            LOGGER.logp(Level.SEVERE, getClass().getName(), "manualProvisioning", e.getMessage(), e);
            throw new IllegalStateException(e.getMessage(), e);
        }
    }
}
