/*
 * Base exception for workflow policy evaluation, built on OIMServiceException. Each of the six
 * constructors only forwards to its superclass counterpart: the coded forms carry an error code,
 * its message text and Serializable parameters, optionally with a cause, and the other forms
 * mirror the plain Exception constructors.
 */
package oracle.iam.request.approval.evaluation.exception;

import java.io.Serializable;

import oracle.iam.exception.OIMServiceException;

public class WorkflowPolicyEvaluationException extends OIMServiceException {

    public WorkflowPolicyEvaluationException(String errorCode, String errorMessage, Serializable[] errorParams) {
        super(errorCode, errorMessage, errorParams);

    }

    public WorkflowPolicyEvaluationException(String errorCode, String errorMessage, Serializable[] errorParams,
                                             Throwable cause) {
        super(errorCode, errorMessage, errorParams, cause);

    }

    public WorkflowPolicyEvaluationException(Throwable cause) {
        super(cause);

    }

    public WorkflowPolicyEvaluationException(String message, Throwable cause) {
        super(message, cause);

    }

    public WorkflowPolicyEvaluationException(String message) {
        super(message);

    }

    public WorkflowPolicyEvaluationException() {
        super();

    }

}
