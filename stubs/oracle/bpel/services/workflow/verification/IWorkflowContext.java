// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.verification): an authenticated context.
package oracle.bpel.services.workflow.verification;

public interface IWorkflowContext {

    String getUser();
}
