package oracle.iam.callbacks.api;

import java.util.List;

import oracle.iam.callbacks.exception.CallbackException;

/**
 * Remote-side counterpart of CallbackService. Each method takes the serialized caller context as
 * a trailing string, which is the value produced by ContextManager.wrapContext on the client.
 */
public interface CallbackServiceExtended
{
  /**
   * Counterpart of getCallbackFailures; queryString means the same as it does there.
   */
  List getCallbackFailuresx(String queryString, String serContext)
    throws CallbackException;
}
