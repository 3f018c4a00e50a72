package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 * This class represents the equals operator condition.
 */
class EqualCondition extends SimpleCondition {

	/**
	 * Class name
	 */
	private static final String CLASSNAME = EqualCondition.class.getName();


	/**
	 * This constructor takes a condition object as parameter
	 * @param tmpCond condition object
	 */
	EqualCondition(Condition tmpCond) {
		super(tmpCond);
	}


	/**
	 * This method evaluates the simple condition object and generates the result based
	 * on the input attribute object and the value object.
	 * @param attrObj attribute object
	 * @param valObj value object
	 * @param outputKeyStr output key
	 * @param outputVO output value object
	 * @return true if arg1 is equal to arg2, otherwise false
	 */
	public boolean evalCond(Object attrObj, Object valObj, String outputKeyStr, Map<String, Object> outputVO) {
		// Pairs whose types match none of the branches below leave the result false.
		boolean result = false;

		// Precondition
		// Make sure that null == null is true
		if ((attrObj == null) && (valObj == null)) {
			// Both sides null counts as equal and records the literal string "null" as output.
			result = true;

			if (outputVO != null) {
				outputVO.put(outputKeyStr, "null");
			}
		}
		else if ((attrObj instanceof String) && (valObj instanceof String)) {
			result = StringConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
		} else if ((attrObj instanceof Date) || (valObj instanceof Date)) {
			result = DateConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
		} else if ((attrObj instanceof Boolean) || (valObj instanceof Boolean)) {
			result = BooleanConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
		} else if ((attrObj instanceof Integer) || (valObj instanceof Integer)) {
			result = IntegerConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
		} else if ((attrObj instanceof Long) || (valObj instanceof Long)) {
			result = LongConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
		}

		return result;
	}


	/**
	 * This method validates the data types.
	 * @param attrEvalData attribute data
	 * @param valueEvalData value data
	 * @return true if the facts are valid
	 * @throws IllegalArgumentException is a result if the input arguments types are invalid
	 */
	public final boolean validateFacts(Object attrEvalData, Object valueEvalData)
		throws IllegalArgumentException {

		// Two nulls are accepted here so that evalCond can treat them as equal.
		if ((attrEvalData == null) && (valueEvalData == null)) {
			return true;
		}

		validateNullString(attrEvalData, valueEvalData, CLASSNAME);

		return true;
	}
}
