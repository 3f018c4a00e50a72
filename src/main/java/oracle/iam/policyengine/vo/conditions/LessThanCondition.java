package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 * Less Than Condition
 * 
 */
class LessThanCondition extends SimpleCondition {
	private static final String CLASSNAME = LessThanCondition.class.getName();

	/**
	 * Constructor  
	 * @param tmpCond - Condition
	 */
	LessThanCondition(Condition tmpCond) {
		super(tmpCond);
	}

	/**
	 * evalCond
       
	 * @param attrObj      Object
	 * @param valObj       Object
	 * @param outputKeyStr String
	 * @param outputVO     Map
	 * @return boolean
	 */
	public boolean evalCond(Object attrObj, Object valObj, String outputKeyStr, Map<String, Object> outputVO) {

			boolean result = false;

			// Pick the helper by the type of either value.
	        if (attrObj instanceof Date || valObj instanceof Date) {
	        	result = DateConditionHelper.lt(attrObj, valObj, outputKeyStr, outputVO);
	        } else if (attrObj instanceof Integer || valObj instanceof Integer) {
	        	result = IntegerConditionHelper.lt(attrObj, valObj, outputKeyStr, outputVO);
	        } else if (attrObj instanceof Long || valObj instanceof Long) {
	        	result = LongConditionHelper.lt(attrObj, valObj, outputKeyStr, outputVO);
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
		// Validation is delegated to the shared relational check under this class's name.
		return validateRelationalOpFacts(attrEvalData, valueEvalData, CLASSNAME);
	}

}
