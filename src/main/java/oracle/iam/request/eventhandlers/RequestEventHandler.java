package oracle.iam.request.eventhandlers;

import java.util.HashMap;

import oracle.iam.platform.context.ContextAware;
import oracle.iam.platform.context.ContextManager;

/**
 * Base of the request event handlers: gives them the key of the request the current
 * orchestration runs for.
 */
public class RequestEventHandler {

    /**
     * @return the requestKey value of the "requestData" context, or -1 when there is no such
     *         context
     */
    @SuppressWarnings("unchecked")
    protected long getRequestKeyFromContext() {
        HashMap<String, ContextAware> requestContext =
                (HashMap<String, ContextAware>) ContextManager.getValue("requestData", true);
        if (requestContext == null) {
            return -1;
        }
        // Throws NullPointerException when the context has no requestKey, ClassCastException when
        // its value is not a String, and NumberFormatException when it is not a decimal long.
        return Long.parseLong((String) requestContext.get("requestKey").getObjectValue());
    }
}
