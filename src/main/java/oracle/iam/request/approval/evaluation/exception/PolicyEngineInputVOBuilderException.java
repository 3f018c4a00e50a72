/*
 * Narrows WorkflowPolicyEvaluationException to failures while building policy-engine input, the
 * exception that PolicyEngineInputVOBuilder.buildVO declares. Each of the six constructors
 * forwards its arguments unchanged to the matching superclass constructor, so error codes, message
 * parameters and causes reach OIMServiceException intact.
 */
package oracle.iam.request.approval.evaluation.exception;

import java.io.Serializable;

/**
 * Any handler that catches WorkflowPolicyEvaluationException also catches this type.
 */
public class PolicyEngineInputVOBuilderException extends WorkflowPolicyEvaluationException
{

    public PolicyEngineInputVOBuilderException(String errorCode, String errorMessage, Serializable[] errorParams)
    {
        super(errorCode, errorMessage, errorParams);
        
    }

    public PolicyEngineInputVOBuilderException(String errorCode, String errorMessage, Serializable[] errorParams, Throwable cause)
    {
        super(errorCode, errorMessage, errorParams, cause);
        
    }

    public PolicyEngineInputVOBuilderException(Throwable cause)
    {
        super(cause);
        
    }

    public PolicyEngineInputVOBuilderException(String message, Throwable cause)
    {
        super(message, cause);
        
    }

    public PolicyEngineInputVOBuilderException(String message)
    {
        super(message);
        
    }

    public PolicyEngineInputVOBuilderException()
    {
        super();
        
    }

}
