/*
 * Result store for callback invocations: sets status and error on an invocation found by
 * correlation id, and reads results by orchestration event, the pending ones of an event, or the
 * failed ones of a request.
 */
package oracle.iam.callbacks.dao;

import java.util.List;

import oracle.iam.callbacks.exception.CallbackException;
import oracle.iam.callbacks.vo.CallbackInvocationResult;

/**
 * Reads and records the results of callback invocations.
 */
public interface CallbackResultDAO {

    void addCallbackResult(long correlationId, String status, String error) throws CallbackException;

    void changeCallbackResult(long correlationId, String status, String error) throws CallbackException;

    List<CallbackInvocationResult> getResults(long orchestrationId, long eventId) throws CallbackException;

    List<CallbackInvocationResult> getPendingResults(long orchestrationId, long eventId) throws CallbackException;

    List<CallbackInvocationResult> getFailedResultsForRequest(String requestId) throws CallbackException;
}
