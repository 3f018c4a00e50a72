package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

/**
 * Condition for making comparisons on integers.
 *
 */
class IntegerConditionHelper extends AbstractConditionHelper {
	
	/**
	 * Static helper only; every method here is package-level and static.
	 */
	private IntegerConditionHelper() {
		// don't allow instantiation.
	}
	
	/**
	 * compare two integers or string and integer.
	 * @param thatVal 						Integer or String of integer.
	 * @param argVal						Integer or String of Integer.
	 * @param outputKey						key for the output value.
	 * @param outputMap						map receiving the output value, may be null.
	 * @return true if equal
	 */
	static boolean eq(Object thatVal, Object argVal, String outputKey, Map<String, Object> outputMap) {
	    // The output entry is written only when the comparison holds; on a false result the map is
	    // left untouched.
	    StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res == 0 && outputMap != null){
		    
		    outputMap.put(outputKey, sb.toString());
		}
		return (res == 0);
	}
	
    /**
     * equivalent to not eq.
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if not equal
     */
	static boolean ne(Object thatVal, Object argVal, String outputKey, Map<String, Object> outputMap) {
	    StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res != 0 && outputMap != null){
            
            outputMap.put(outputKey, sb.toString());
        }
		return (res != 0); // NOT_EQUAL
	}
	
    /**
     * equivalent to greater than
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if greater than
     */
	static boolean gt(Object thatVal, Object argVal, String outputKey, Map<String, Object> outputMap) {
	    StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res > 0 && outputMap != null){
            
            outputMap.put(outputKey, sb.toString());
        }
		return (res > 0); //GREATER_THAN
	}
	
    /**
     * lt.
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if less than
     */
	static boolean lt(Object thatVal, Object argVal, String outputKey, Map<String, Object> outputMap) {
	    StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res < 0 && outputMap != null){
            
            outputMap.put(outputKey, sb.toString());
        }
		return (res < 0); // LESS_THAN
	}
	
    /**
     * lte
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if less than or equal
     */
	static boolean lte(Object thatVal, Object argVal, String outputKey, Map<String, Object> outputMap) {
	    StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res <= 0 && outputMap != null){
            
            outputMap.put(outputKey, sb.toString());
        }
	    return (res <= 0);  //LESS_EQUAL
	}
	
	/**
	 * gte
	 * @param thatVal 
	 * @param argVal
	 * @param outputKey
	 * @param outputMap
	 * @return true if greater than or equal
	 */
	static boolean gte(Object thatVal, Object argVal, String outputKey, Map<String, Object> outputMap) {
	    StringBuilder sb = new StringBuilder();
	    int res = compare(thatVal, argVal, sb);
	    if (res >= 0 && outputMap != null){
            
            outputMap.put(outputKey, sb.toString());
        }
		return (res >= 0); // GREATER_EQUAL
	}
	
	private static int compare(Object thatVal, Object argVal, StringBuilder sb) {
		// Returns the sign of thatVal compared with argVal, so callers test the result against
		// zero rather than for -1 or 1.
		int res = 0;
		// One side may be a String; it is parsed to Integer, and a string that is not a decimal
		// int throws NumberFormatException instead of returning a result.
		if (argVal instanceof Integer && thatVal instanceof Integer){
			res = ((Integer) thatVal).compareTo(((Integer) argVal));
			// Whatever the branch, sb receives thatVal as the caller gave it, so the output value
			// is the left operand in its original form.
			sb.append(thatVal.toString());
		}
		else if (argVal instanceof String && thatVal instanceof Integer) {
			Integer argInt = new Integer((String) argVal);
            res = ((Integer) thatVal).compareTo(argInt);
            sb.append(thatVal.toString());
		} 
		else if (thatVal instanceof String && argVal instanceof Integer) {
            Integer thatValInt = new Integer((String) thatVal);
            res = thatValInt.compareTo(((Integer) argVal));
            sb.append(thatVal.toString());
		} 
		else 
			throw new IllegalArgumentException("Invalid object, not Integer or String type.");
		return res;
	}

}
