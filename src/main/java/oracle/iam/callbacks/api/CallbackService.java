package oracle.iam.callbacks.api;

import java.util.List;

import oracle.iam.callbacks.exception.CallbackException;
import oracle.iam.platform.annotations.Service;

/**
 * Callback service: reports the callbacks that failed.
 */
@Service
public interface CallbackService
{
  /**
   * Throws CallbackException when the failures cannot be read.
   */
  public List getCallbackFailures(String queryString)
    throws CallbackException;
}
