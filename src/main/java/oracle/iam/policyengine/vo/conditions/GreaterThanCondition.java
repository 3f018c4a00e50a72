package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 * This class represents the greater than operator condition.
 */
class GreaterThanCondition extends SimpleCondition {

	/**
	 * Class name
	 */
	private static final String CLASSNAME = GreaterThanCondition.class.getName();


	/**
	 * This constructor takes a condition object as a parameter
	 * @param tmpCond condition object
	 */
	GreaterThanCondition(Condition tmpCond) {
		super(tmpCond);
	}


	/**
	 * This method compares whether attrObj is greater than valObj
	 * @param attrObj attribute object
	 * @param valObj value object
	 * @return true if the attrObj is greater than valObj, otherwise false
	 */
	public boolean evalCond(Object attrObj, Object valObj, String outputKeyStr, Map<String, Object> outputVO) {
		boolean result = false;

		// Date is checked before Integer and Long, so the date helper decides every pair that
		// contains a Date.
		if ((attrObj instanceof Date) || (valObj instanceof Date)) {
			result = DateConditionHelper.gt(attrObj, valObj, outputKeyStr, outputVO);
		} else if ((attrObj instanceof Integer) || (valObj instanceof Integer)) {
			result = IntegerConditionHelper.gt(attrObj, valObj, outputKeyStr, outputVO);
		} else if ((attrObj instanceof Long) || (valObj instanceof Long)) {
			result = LongConditionHelper.gt(attrObj, valObj, outputKeyStr, outputVO);
		}

		return result;
	}


	@Override
	public final boolean validateFacts(final Object attrEvalData, final Object valueEvalData)
		throws IllegalArgumentException {
		return validateRelationalOpFacts(attrEvalData, valueEvalData, CLASSNAME);
	}
}
