/*
 * Copies a platform BulkResult into the audit-specific result type. Failed, successful and pending
 * entries and the return values are re-added one by one.
 */
package oracle.iam.auditevent.vo;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.entitymgr.vo.BulkResult;
import oracle.iam.platform.entitymgr.vo.FailedResult;

public class AuditEventManagerBulkResult extends BulkResult {
    public AuditEventManagerBulkResult() {
        super();
    }

    public AuditEventManagerBulkResult (BulkResult result) {
        super (); 

        FailedResult failedResults[] = result.getFailed();
        for (FailedResult failedResult : failedResults) {
            addFailed(failedResult.getParams(),
                       failedResult.getReason());
        }

        String successEntityIDs[] = result.getSuccessful();
        List<Map<String,Object>> successAttrs = result.getSuccessfulEntityAttrs();
        // The attribute lists must not be null, since iterator() is called on them directly.
        Iterator<Map<String,Object>> iter = successAttrs.iterator();
        // Ids and attribute maps are paired by position. With three ids and two maps, the third id
        // is added without attributes, and maps beyond the last id are skipped.
        for (String entityID:successEntityIDs) {

            if (iter.hasNext())
                addSuccess(entityID, iter.next());
            else
                addSuccess(entityID);
        }

         String pendingEntityIDs[] = result.getPending();
        List<Map<String,Object>> pendingAttrs = result.getPendingEntityAttrs();
        iter = pendingAttrs.iterator();
        for (String entityID:pendingEntityIDs) {

            if (iter.hasNext())
                addPending(entityID, iter.next());
            else
                addPending(entityID);
        }


        Map<String,Object> returnValues = result.getReturnValues();
        // Return values are copied only when present, so a null map leaves the new result's
        // default.
        if (returnValues != null)
            setReturnValues(returnValues);
    }
}
