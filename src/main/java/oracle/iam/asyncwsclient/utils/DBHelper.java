package oracle.iam.asyncwsclient.utils;

import java.util.logging.Level;

import oracle.iam.callbacks.common.CallbackHelper;
import oracle.iam.callbacks.common.CallbackLogger;
import oracle.iam.callbacks.dao.CallbackResultDAO;
import oracle.iam.callbacks.dao.CallbackResultDAOImpl;
import oracle.iam.callbacks.vo.CallbackInvocationResult;
import oracle.iam.platform.Platform;

import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * Records each callback invocation and its outcome. The record's correlation id is what an
 * asynchronous answer quotes. Failures to update a record are logged, not thrown.
 */
public class DBHelper {

    /**
     * Failures use CallbackResultDAOImpl.STATUS_FAILURE, so both statuses must stay in step with
     * what the DAO stores.
     */
    public static final String STATUS_SUCCESS = "SUCCESS";

    /**
     * Creates the record of an invocation that is about to be made (no status yet) and returns its
     * correlation id.
     */
    public long createInvocationRecord(long orchestrationId, long eventId, String requestId, String externalMsgId,
            String callbackName) {
        CallbackInvocationResult result = new CallbackInvocationResult();
        result.setOrchestrationId(orchestrationId);
        result.setEventId(eventId);
        result.setRequestId(requestId);
        result.setExternalMsgId(externalMsgId);
        result.setCallbackName(callbackName);
        // Unlike the updates, errors here are not caught; a caller cannot get a correlation id
        // without a committed record.
        UnitOfWork unitOfWork = Platform.getToplinkSession().acquireUnitOfWork();
        // Only the registered copy is used after this, and the id is read from it.
        CallbackInvocationResult registered = (CallbackInvocationResult) unitOfWork.registerObject(result);
        // Sequence numbers are assigned before commit, so the correlation id exists when the
        // transaction ends.
        unitOfWork.assignSequenceNumbers();
        unitOfWork.commit();
        return registered.getCorrelationId();
    }

    public void updateRecordWithSuccess(long correlationId) {
        update(correlationId, STATUS_SUCCESS, null);
    }

    public void updateRecordWithFailure(long correlationId, String error) {
        update(correlationId, CallbackResultDAOImpl.STATUS_FAILURE, error);
    }

    /**
     * Marks a failed SoD status callback; a null id is ignored.
     */
    public void updateSoDCallbackWithFailure(Long correlationId, String error) {
        if (correlationId != null) {
            update(correlationId.longValue(), CallbackResultDAOImpl.STATUS_FAILURE, error);
        }
    }

    /**
     * Errors are logged with the status and id and swallowed, so a failed update never fails the
     * callback.
     */
    private void update(long correlationId, String status, String error) {
        try {
            CallbackResultDAO dao = CallbackHelper.getCallbackResultDAO();
            dao.changeCallbackResult(correlationId, status, error);
        } catch (Exception e) {
            CallbackLogger.LOGGER.log(Level.WARNING, "Could not set status " + status
                    + " on callback invocation record " + correlationId, e);
        }
    }
}
