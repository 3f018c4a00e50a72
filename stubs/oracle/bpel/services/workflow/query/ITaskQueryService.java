// Stand-in for the human-workflow client API (oracle.bpel.services.workflow.query): the task query service.
package oracle.bpel.services.workflow.query;

import java.util.List;

import oracle.bpel.services.workflow.WorkflowException;
import oracle.bpel.services.workflow.repos.Predicate;
import oracle.bpel.services.workflow.verification.IWorkflowContext;

public interface ITaskQueryService {

    /**
     * Only ALL is defined in this stub, while the real workflow API's AssignmentFilter also offers
     * other filters such as MY and GROUP.
     */
    enum AssignmentFilter {
        ALL
    }

    IWorkflowContext authenticate(String user, char[] password, String realm) throws WorkflowException;

    IWorkflowContext authenticateOnBehalfOf(IWorkflowContext adminContext, String user) throws WorkflowException;

    void destroyWorkflowContext(IWorkflowContext context) throws WorkflowException;

    List queryTasks(IWorkflowContext context, List displayColumns, List optionalInfo,
            AssignmentFilter assignmentFilter, String keywords, Predicate predicate, List ordering,
            int startRow, int endRow) throws WorkflowException;
}
