package com.selmedor.xl.systemverification.impl;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import com.selmedor.xl.systemverification.api.DDKernelService;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.FailedEventResultIsNullException;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.ProcessNotInFailedStageException;
import oracle.iam.platform.kernel.vo.FailedEventResult;

/**
 * System verification of the orchestration kernel: calls the orchestration engine for a client,
 * by method name and argument types, and follows and settles its processes.
 */
public class DDKernelServiceImpl implements DDKernelService {

    /** Calls the orchestration engine's method of that name and argument types; its failure is rethrown. */
    public Object invoke(String methodName, Object[] args, Class[] argTypes) {
        OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
        Method method;
        try {
            // getMethod finds only public methods whose parameter types equal argTypes exactly. A
            // subtype or a boxed type in argTypes finds nothing.
            method = OrchestrationEngine.class.getMethod(methodName, argTypes);
        } catch (NoSuchMethodException e) {
            throw new IllegalArgumentException("The orchestration engine has no method " + methodName, e);
        }
        // If args do not fit the parameter types, invoke throws IllegalArgumentException, which
        // passes through uncaught.
        try {
            return method.invoke(engine, args);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper so callers see the engine's own exception. Runtime
            // exceptions are rethrown as they are; checked exceptions and errors are wrapped in
            // IllegalStateException.
            if (e.getCause() instanceof RuntimeException) {
                throw (RuntimeException) e.getCause();
            }
            throw new IllegalStateException(e.getCause().getMessage(), e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e.getMessage(), e);
        }
    }

    /** The steps of the process, in order, with their status and result. */
    public List getStatus(long id) {
        return Platform.getService(OrchestrationEngine.class).getStatus(id);
    }

    public void handleFailed(long id, FailedEventResult result)
        throws ProcessNotInFailedStageException, FailedEventResultIsNullException {
        Platform.getService(OrchestrationEngine.class).handleFailed(id, result);
    }
}
