// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.client): connection property names.
package oracle.bpel.services.workflow.client;

public interface IWorkflowServiceClientConstants {

    enum CONNECTION_PROPERTY {
        EJB_PROVIDER_URL,
        EJB_SECURITY_PRINCIPAL,
        EJB_SECURITY_CREDENTIALS,
        EJB_INITIAL_CONTEXT_FACTORY,
        MODE,
        SOAP_END_POINT_ROOT
    }
}
