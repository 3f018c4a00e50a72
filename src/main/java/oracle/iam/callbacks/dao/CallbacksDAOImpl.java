/*
 * Stores destinations, serialized payloads and failed-callback records, and reads failed callbacks
 * back per destination, all through the persistence session from getSession. Each add method
 * builds a new object and hands it to write, which registers it in a unit of work and commits; the
 * id returned is read from the registered copy. The read methods run straight on the session
 * without a unit of work, and only write turns runtime failures into CallbackException.
 */
package oracle.iam.callbacks.dao;

import java.io.Serializable;
import java.util.Calendar;
import java.util.List;

import oracle.iam.callbacks.exception.CallbackException;
import oracle.iam.callbacks.vo.CallbackDestinations;
import oracle.iam.callbacks.vo.CallbackPayload;
import oracle.iam.callbacks.vo.FailedCallbacks;
import oracle.iam.platform.Platform;

import org.eclipse.persistence.expressions.ExpressionBuilder;
import org.eclipse.persistence.queries.ReadAllQuery;
import org.eclipse.persistence.queries.ReadObjectQuery;
import org.eclipse.persistence.sessions.Session;
import org.eclipse.persistence.sessions.UnitOfWork;

/**
 * Failed callbacks, destinations and messages kept as objects in the persistence session; their
 * ids are assigned when they are written.
 */
public class CallbacksDAOImpl implements CallbacksDAO {

    @Override
    public Long addCallbackPayload(Serializable message) throws CallbackException {
        CallbackPayload payload = new CallbackPayload();
        payload.setCallbackPayloadData(message);
        // The returned id is taken from the registered copy that write returns.
        return ((CallbackPayload) write(payload)).getCallbackPayloadId();
    }

    /**
     * The destination with the given URL, or null when there is none.
     */
    @Override
    public CallbackDestinations getCallbackDestination(String url) {
        ReadObjectQuery query = new ReadObjectQuery(CallbackDestinations.class);
        query.setSelectionCriteria(new ExpressionBuilder().get("callbackDestination").equal(url));
        return (CallbackDestinations) getSession().executeQuery(query);
    }

    @Override
    public Long addCallbackDestination(String url) throws CallbackException {
        // Nothing here looks for an existing destination with the same URL; getCallbackDestination
        // is the lookup.
        CallbackDestinations destination = new CallbackDestinations();
        destination.setCallbackDestination(url);
        return ((CallbackDestinations) write(destination)).getCallbackDestinationId();
    }

    @Override
    public void addFailedCallbacks(long correlationId, Long destinationId, Long payloadId, Calendar failedTime) throws CallbackException {
        // failedTime is what getFailedCallbacks sorts on, so it sets where this record falls among
        // the failed callbacks of its destination.
        FailedCallbacks failed = new FailedCallbacks();
        failed.setCorrelationId(correlationId);
        failed.setCallbackDestinationId(destinationId);
        failed.setCallbackPayloadId(payloadId);
        failed.setFailedTime(failedTime);
        write(failed);
    }

    /**
     * The oldest failed callbacks of the destination, at most maxRows of them.
     */
    @SuppressWarnings("unchecked")
    @Override
    public List<FailedCallbacks> getFailedCallbacks(Long destinationId, int maxRows) {
        ReadAllQuery query = new ReadAllQuery(FailedCallbacks.class);
        ExpressionBuilder builder = new ExpressionBuilder();
        query.setSelectionCriteria(builder.get("callbackDestinationId").equal(destinationId));
        query.addOrdering(builder.get("failedTime").ascending());
        // With maxRows 10 and 25 failed callbacks for the destination, the ten with the earliest
        // failedTime come back, earliest first.
        query.setMaxRows(maxRows);
        return (List<FailedCallbacks>) getSession().executeQuery(query);
    }

    /**
     * Writes the object and returns the written copy, which carries the assigned id.
     */
    private Object write(Object object) throws CallbackException {
        try {
            // registerObject returns the working copy the unit of work tracks; commit writes it as
            // a new row.
            UnitOfWork unitOfWork = getSession().acquireUnitOfWork();
            Object clone = unitOfWork.registerObject(object);
            unitOfWork.commit();
            return clone;
        } catch (RuntimeException e) {
            throw new CallbackException(e.getMessage(), e);
        }
    }

    protected Session getSession() {
        return Platform.getToplinkSession();
    }
}
