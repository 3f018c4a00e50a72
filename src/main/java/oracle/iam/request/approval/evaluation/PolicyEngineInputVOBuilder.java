/*
 * Contract for filling a policy-engine ValueObject from a Request; implementations report failures
 * through PolicyEngineInputVOBuilderException and share one prefix constant for existing-entity
 * inputs.
 */
package oracle.iam.request.approval.evaluation;

import oracle.iam.policyengine.vo.ValueObject;
import oracle.iam.request.approval.evaluation.exception.PolicyEngineInputVOBuilderException;
import oracle.iam.request.vo.Request;

public interface PolicyEngineInputVOBuilder
{
    public final static String EXISTING_ENTITY_INPUT_PREFIX = "existing";
    
    public ValueObject buildVO (ValueObject op, Request request) throws PolicyEngineInputVOBuilderException;
    
}
