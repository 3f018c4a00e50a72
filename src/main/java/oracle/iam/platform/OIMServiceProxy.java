package oracle.iam.platform;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;

import oracle.iam.platform.context.ContextManager;

/**
 * Invocation handler that runs each call on the service inside a context of the given key, type,
 * subtype and values, pushed before the call and popped after it.
 */
public class OIMServiceProxy implements InvocationHandler {

    private final Object service;

    private final String contextKey;

    private final String contextType;

    private final String contextSubType;

    /**
     * The same map instance is pushed on every call.
     */
    private final HashMap contextValues;

    public OIMServiceProxy(Object service, String contextKey, String contextType, String contextSubType,
                           HashMap contextValues) {
        this.service = service;
        this.contextKey = contextKey;
        this.contextType = contextType;
        this.contextSubType = contextSubType;
        this.contextValues = contextValues;
    }

    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // The push comes before the try, so popContext runs only after a successful push. If
        // pushing throws, nothing is popped.
        ContextManager.pushContext(contextKey, contextType, contextSubType, contextValues);
        try {
            return method.invoke(service, args);
        } catch (InvocationTargetException e) {
            // This unwraps the reflection wrapper, so callers see the exception the service threw,
            // as if they had called it directly.
            throw e.getTargetException();
        } finally {
            ContextManager.popContext();
        }
    }
}
