package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 * This class represents the ends with operator condition.
 */
class EndsWithCondition extends SimpleCondition {

	/**
	 * Class name
	 */
	private static final String CLASSNAME = EndsWithCondition.class.getName();

	/**
	 * This constructor takes a condition object as parameter
	 * @param tmpCond condition object
	 */
	EndsWithCondition(Condition tmpCond) {
		super(tmpCond);
	}

	@Override
	public boolean evalCond(final Object attrObj, final Object valObj, final String outputKeyStr,
			final Map<String, Object> outputVO) {
		return StringConditionHelper.endsWith(attrObj, valObj, outputKeyStr, outputVO);
	}

	@Override
	public final boolean validateFacts(final Object attrEvalData, final Object valueEvalData)
			throws IllegalArgumentException {
		// A missing operand on either side makes the condition false without evaluating it;
		// otherwise argument checks run and may throw.
		final boolean result;

		if ((valueEvalData == null) || (attrEvalData == null)) {
			result = false;
		} else {
			validateListOpArgs(attrEvalData, valueEvalData, CLASSNAME);
			result = true;
		}

		return result;
	}
}
