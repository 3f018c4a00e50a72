/*
 * Remote counterpart of DDKernelService whose methods each take an extra context string.
 * DDKernelServiceDelegate fills that string with the caller's wrapped context.
 */
package com.selmedor.xl.systemverification.api;

import java.util.List;

import oracle.iam.platform.kernel.FailedEventResultIsNullException;
import oracle.iam.platform.kernel.ProcessNotInFailedStageException;
import oracle.iam.platform.kernel.vo.FailedEventResult;

public abstract interface DDKernelServiceExtended
{
  public abstract Object invokex(String methodName, Object[] args, Class[] argTypes, String context);

  public abstract List getStatusx(long id, String context);

  /**
   * The checked exceptions declared here pass through the delegate's handleFailed unchanged.
   */
  public abstract void handleFailedx(long id, FailedEventResult result, String context)
    throws ProcessNotInFailedStageException, FailedEventResultIsNullException;
}
