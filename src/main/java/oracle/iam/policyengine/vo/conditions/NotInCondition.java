package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 *
 * 
 * Not In Condition
 * 
 */
class NotInCondition extends SimpleCondition {
	private static final String CLASSNAME = NotInCondition.class.getName();

	/**
	 * NotInCondition:
	 * @param tmpCond Condition
	 */
	NotInCondition(Condition tmpCond) {
		super(tmpCond);
	}

	/**
	 * evalCond       
	 * @param attrObj      Object
	 * @param valObj       OBject
	 * @param outputKeyStr String
	 * @param outputVO     Map
	 * @return boolean
	 */
	public boolean evalCond(Object attrObj, Object valObj, String outputKeyStr, Map<String, Object> outputVO) {
		boolean result = false;
		
		// Pick the helper by the type of the values.
		if (attrObj == null && valObj == null) {
			if (outputVO != null)
				outputVO.put(outputKeyStr, "null");
			result = true;
		} else if (attrObj instanceof String && valObj instanceof String) {
			result = StringConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
		} else if (attrObj instanceof Date || valObj instanceof Date) {
			result = DateConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
		} else if (attrObj instanceof Boolean || valObj instanceof Boolean) {
			result = BooleanConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
		} else if (attrObj instanceof Integer || valObj instanceof Integer) {
			result = IntegerConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
		} else if (attrObj instanceof Long || valObj instanceof Long) {
			result = LongConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
		}

		return result;
	}
	/**
	 * Validate the facts to evaluate
	 * @param attrEvalData - Object
	 * @param valueEvalData - Object
	 * @exception IllegalArgumentException
	 */
	public final boolean validateFacts(Object attrEvalData, Object valueEvalData) throws IllegalArgumentException{
		// Null on either side invalidates the facts; the value is then checked as a list for this
		// operator.
		if (valueEvalData == null || attrEvalData == null)
			return false;
		validateValEvalDataList(attrEvalData, valueEvalData, CLASSNAME);
		return true;
	}

}
