package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 * This class represents the in operator condition.
 * */
class InCondition extends SimpleCondition {

	/**
	 * Class name
	 */
	private static final String CLASSNAME = InCondition.class.getName();

	/**
	 * This constructor takes a condition object as parameter
	 * @param tmpCond condition object
	 */
	InCondition(Condition tmpCond) {
		super(tmpCond);
	}


	/**
	 * This method evaluates the simple condition object and generates the result based
	 * on the input attribute object and the value object.
	 * @param attrObj attribute object
	 * @param valObj value object
	 * @param outputKeyStr output key
	 * @param outputVO output value object
	 * @return true if attrObj can be found in valObj, otherwise false
	 */
	public boolean evalCond(Object attrObj, Object valObj, String outputKeyStr, Map<String, Object> outputVO) {
		boolean result = false;

		// Precondition
		// Check for null is true if attrObj and valObj is null
		if ((attrObj == null) && (valObj == null)) {
			if (outputVO != null) {
				outputVO.put(outputKeyStr, "null");
			}

			result = true;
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
	 * This method validates the input facts as valid List or not.
	 * @param attrEvalData attribute data
	 * @param valueEvalData value data
	 * @return true if both facts are present and valid, otherwise false
	 * @throws IllegalArgumentException  is a result if the input arguments types are invalid
	 */
	public final boolean validateFacts(
									final Object attrEvalData,
									final Object valueEvalData)
		throws IllegalArgumentException {
		boolean result = false;

		// Either operand missing makes the condition false without throwing; only present operands
		// have their list shape checked.
		if ((valueEvalData != null) && (attrEvalData != null)) {
			validateValEvalDataList(attrEvalData, valueEvalData, CLASSNAME);
			result = true;
		} else {
			result = false;
		}

		return result;
	}
}
