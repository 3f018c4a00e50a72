package oracle.iam.request.approval.evaluation;

/**
 * Contract for picking the workflow id of a request; NO_WORKFLOW and NO_MATCH_FOUND are the two
 * non-id outcomes callers compare against.
 */
public interface IWorkflowEvaluationStrategy {

    // No workflow outcome value
    static final String NO_WORKFLOW_OUTCOME = "NO_WORKFLOW";
    // no workflow policy match outcome
    final static String WORKFLOW_POLICY_NO_MATCH_FOUND = "NO_MATCH_FOUND";

    /**
     *
     * Evaluate the workflow Id
     *
     * @throws Exception
     */
    public String evaluateWorkflowId() throws Exception;
}
