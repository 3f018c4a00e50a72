// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.client): hands out clients of
// the in-memory task service.
package oracle.bpel.services.workflow.client;

import java.util.Map;
import java.util.logging.Logger;

public class WorkflowServiceClientFactory {

    private WorkflowServiceClientFactory() {
    }

    /**
     * The client type ("REMOTE", "SOAP", ...) only says how a real client would reach the server;
     * every client here talks to the one in-memory task service.
     */
    public static IWorkflowServiceClient getWorkflowServiceClient(String clientType,
            Map<IWorkflowServiceClientConstants.CONNECTION_PROPERTY, String> properties, Logger logger) {
        return WorkflowServer.getInstance().newClient(properties);
    }
}
