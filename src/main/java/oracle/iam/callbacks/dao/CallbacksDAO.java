/*
 * Storage for failed callbacks: a destination per URL, the message as a payload, and a failed
 * record linking correlation id, destination id, payload id and failure time; the add methods
 * return the new ids.
 */
package oracle.iam.callbacks.dao;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import oracle.iam.callbacks.exception.CallbackException;
import oracle.iam.callbacks.vo.CallbackDestinations;
import oracle.iam.callbacks.vo.FailedCallbacks;

/**
 * Keeps failed callbacks, with their destinations and messages, so they can be sent again.
 */
public interface CallbacksDAO {

    Long addCallbackPayload(Serializable message) throws CallbackException;

    CallbackDestinations getCallbackDestination(String url);

    Long addCallbackDestination(String url) throws CallbackException;

    void addFailedCallbacks(long correlationId, Long destinationId, Long payloadId, Calendar failedTime) throws CallbackException;

    List<FailedCallbacks> getFailedCallbacks(Long destinationId, int maxRows);
}
