/*
 * Prefix test delegated to StringConditionHelper.beginsWith; validateFacts rejects a null fact or
 * value with false and otherwise passes both to validateListOpArgs, which can throw
 * IllegalArgumentException.
 */
package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

class BeginsWithCondition extends SimpleCondition
{
	private static final String CLASSNAME = BeginsWithCondition.class.getName();

	BeginsWithCondition(Condition tmpCond) {
		super(tmpCond);
	}
	@Override
	public boolean evalCond(final Object attrObj, final Object valObj,
		final String outputKeyStr, final Map<String, Object> outputVO)
	{
		return StringConditionHelper.beginsWith(attrObj, valObj, outputKeyStr, outputVO);
	}

	@Override
	public final boolean validateFacts(final Object attrEvalData, final Object valueEvalData)
		throws IllegalArgumentException
	{
		// Either side null means the condition cannot hold, so false is returned without any
		// validation.
		if (valueEvalData != null && attrEvalData != null) {
			validateListOpArgs(attrEvalData, valueEvalData, CLASSNAME);
		}
		else {
			return false;
		}
		return true;
	}
}
