package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 * This class represents the greater than or equals operator condition.
 */
class GreaterEqualCondition extends SimpleCondition {

	/**
	 * Class name
	 */
	private static final String CLASSNAME = GreaterEqualCondition.class.getName();


	/**
	 * This constructor takes a condition object as a parameter
	 * @param tmpCond condition object
	 */
	GreaterEqualCondition(Condition tmpCond) {
		super(tmpCond);
	}


	/**
	 * This method checks whether attrObj is greater than or equal to valObj
	 * @param attrObj attribute object
	 * @param valObj value object
	 * @return true if the attrObj is greater than or equal to valObj, otherwise false
	 */
	public boolean evalCond(Object attrObj, Object valObj, String outputKeyStr, Map<String, Object> outputVO) {
		boolean result = false;

		// Date is tested first, so a Date paired with a number goes to the date helper, which
		// rejects it. Booleans and strings without a Date or number partner give false.
		if ((attrObj instanceof Date) || (valObj instanceof Date)) {
			result = DateConditionHelper.gte(attrObj, valObj, outputKeyStr, outputVO);
		} else if ((attrObj instanceof Integer) || (valObj instanceof Integer)) {
			result = IntegerConditionHelper.gte(attrObj, valObj, outputKeyStr, outputVO);
		} else if ((attrObj instanceof Long) || (valObj instanceof Long)) {
			result = LongConditionHelper.gte(attrObj, valObj, outputKeyStr, outputVO);
		}

		return result;
	}


	@Override
	public final boolean validateFacts(final Object attrEvalData, final Object valueEvalData)
		throws IllegalArgumentException {
		return validateRelationalOpFacts(attrEvalData, valueEvalData, CLASSNAME);
	}
}
