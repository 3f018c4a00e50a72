package oracle.iam.callbacks.impl;

import java.util.List;

import oracle.iam.callbacks.api.CallbackService;
import oracle.iam.callbacks.common.CallbackHelper;
import oracle.iam.callbacks.exception.CallbackException;

/**
 * The callbacks that failed (CallbackInvocationResult records with status FAILURE), read through the
 * callback result DAO: those of the request with the given id, or with no id those of the
 * operations made without a request.
 */
public class CallbackServiceImpl implements CallbackService {

    /**
     * The query string is not parsed; the whole string must equal the stored request id.
     */
    public List getCallbackFailures(String queryString) throws CallbackException {
        return CallbackHelper.getCallbackResultDAO().getFailedResultsForRequest(queryString);
    }
}
