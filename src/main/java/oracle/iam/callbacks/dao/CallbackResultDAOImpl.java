/*
 * Reads and writes CallbackInvocationResult records through the persistence session that
 * getSession returns. The two write methods both go through setResult, which loads one record by
 * correlation id in a unit of work, sets status and error, and commits. The three read methods
 * build an expression and run it as a read-all query in readAll. A RuntimeException from the
 * persistence layer reaches the caller as a CallbackException with the same message and cause.
 */
package oracle.iam.callbacks.dao;

import java.util.List;

import oracle.iam.callbacks.exception.CallbackException;
import oracle.iam.callbacks.vo.CallbackInvocationResult;
import oracle.iam.platform.Platform;

import org.eclipse.persistence.expressions.Expression;
import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * Callback results kept as CallbackInvocationResult objects in the persistence session. A result
 * with no status yet is pending.
 */
public class CallbackResultDAOImpl implements CallbackResultDAO {

    /**
     * Matched exactly, case included, against the stored status by getFailedResultsForRequest; a
     * record with any other status, or with none, is left out.
     */
    public static final String STATUS_FAILURE = "FAILURE";

    /**
     * Sets the status and error of the invocation with the given correlation id.
     */
    @Override
    public void addCallbackResult(long correlationId, String status, String error) throws CallbackException {
        // This and changeCallbackResult both end in setResult, so they behave the same: neither
        // creates a record, and either fails when no invocation has the correlation id.
        setResult(correlationId, status, error);
    }

    /**
     * Replaces the status and error already recorded for the invocation.
     */
    @Override
    public void changeCallbackResult(long correlationId, String status, String error) throws CallbackException {
        setResult(correlationId, status, error);
    }

    @Override
    public List<CallbackInvocationResult> getResults(long orchestrationId, long eventId) throws CallbackException {
        ExpressionBuilder builder = new ExpressionBuilder();
        return readAll(forEvent(builder, orchestrationId, eventId));
    }

    @Override
    public List<CallbackInvocationResult> getPendingResults(long orchestrationId, long eventId) throws CallbackException {
        ExpressionBuilder builder = new ExpressionBuilder();
        // Adds status IS NULL to the event criterion, so a record with any status, FAILURE
        // included, is not pending.
        return readAll(forEvent(builder, orchestrationId, eventId).and(builder.get("status").isNull()));
    }

    @Override
    public List<CallbackInvocationResult> getFailedResultsForRequest(String requestId) throws CallbackException {
        ExpressionBuilder builder = new ExpressionBuilder();
        return readAll(builder.get("requestId").equal(requestId).and(builder.get("status").equal(STATUS_FAILURE)));
    }

    private Expression forEvent(ExpressionBuilder builder, long orchestrationId, long eventId) {
        return builder.get("orchestrationId").equal(orchestrationId).and(builder.get("eventId").equal(eventId));
    }

    @SuppressWarnings("unchecked")
    private List<CallbackInvocationResult> readAll(Expression criteria) throws CallbackException {
        try {
            // No ordering is set, so the list comes back in whatever order the database returns.
            ReadAllQuery query = new ReadAllQuery(CallbackInvocationResult.class);
            query.setSelectionCriteria(criteria);
            return (List<CallbackInvocationResult>) getSession().executeQuery(query);
        } catch (RuntimeException e) {
            throw new CallbackException(e.getMessage(), e);
        }
    }

    private void setResult(long correlationId, String status, String error) throws CallbackException {
        try {
            ReadObjectQuery query = new ReadObjectQuery(CallbackInvocationResult.class);
            query.setSelectionCriteria(new ExpressionBuilder().get("correlationId").equal(correlationId));
            // The record is read through the unit of work so the returned object is its working
            // copy; the setters below change that copy, and commit writes the difference.
            UnitOfWork unitOfWork = getSession().acquireUnitOfWork();
            CallbackInvocationResult result = (CallbackInvocationResult) unitOfWork.executeQuery(query);
            if (result == null) {
                throw new CallbackException("No callback invocation with correlation id " + correlationId);
            }
            result.setStatus(status);
            result.setErrorMessage(error);
            unitOfWork.commit();
        } catch (RuntimeException e) {
            throw new CallbackException(e.getMessage(), e);
        }
    }

    protected Session getSession() {
        return Platform.getToplinkSession();
    }
}
