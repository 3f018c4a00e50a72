package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

/**
 * Condition for making comparisons on longs.
 * 
 *
 */
class LongConditionHelper  extends AbstractConditionHelper {
		
	/**
	 * Static helper only; instances are never created.
	 */
	private LongConditionHelper() {
		// don't allow instantiation.
	}
	
	/**
	 * equivalent to equals.
	 * @param thatVal 
	 * @param argVal
	 * @param outputKey
	 * @param outputMap
	 * @return true if equal
	 */
	static boolean eq( Object thatVal, Object argVal, String outputKey, Map<String,Object> outputMap) {
	    // The output is written only when the predicate is true; an absent map is allowed.
	    StringBuilder sb = new StringBuilder();
	    int res = compare(thatVal, argVal, sb);
		if (res == 0 && outputMap != null)
            outputMap.put(outputKey, sb.toString());
		return (res == 0);
	}
	
    /**
     * equivalent to not equals
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if not equal
     */
	static boolean ne( Object thatVal, Object argVal, String outputKey, Map<String,Object> outputMap) {
	    StringBuilder sb = new StringBuilder();
	    int res = compare(thatVal, argVal, sb);
	    if (res != 0 && outputMap != null)
            outputMap.put(outputKey, sb.toString());
		return (res != 0);
	}
	
    /**
     * gt
     * equivalent to greater than 
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if greater than
     */
	static boolean gt(Object thatVal, Object argVal, String outputKey, Map<String,Object> outputMap) {
	    StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res > 0 && outputMap != null)
            outputMap.put(outputKey, sb.toString());
        return (res > 0);
	}
	
    /**
     * lt 
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if less than
     */
	static boolean lt(Object thatVal, Object argVal, String outputKey, Map<String,Object> outputMap) {
	    StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res < 0 && outputMap != null)
            outputMap.put(outputKey, sb.toString());
        return ((res < 0));
	}
	
    /**
     * lte
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if less than or equal
     */
	static boolean lte(Object thatVal, Object argVal, String outputKey, Map<String,Object> outputMap) {
        StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res <= 0 && outputMap != null)
            outputMap.put(outputKey, sb.toString());
		return (res <= 0);
	}
	
    /**
     * gte
     * @param thatVal 
     * @param argVal
     * @param outputKey
     * @param outputMap
     * @return true if greater than or equal
     */
	static boolean gte(Object thatVal, Object argVal, String outputKey, Map<String,Object> outputMap) {
		StringBuilder sb = new StringBuilder();
		int res = compare(thatVal, argVal, sb);
		if (res >= 0 && outputMap != null)
            outputMap.put(outputKey, sb.toString());
        return (res >= 0);
	}
	
	/**
	 * This mirrors the Integer helper but parses Strings as Long. A non-numeric or out-of-range
	 * string throws NumberFormatException.
	 */
	private static int compare(Object thatVal, Object argVal, StringBuilder sb) {
		int res = 0;
		if (argVal instanceof Long && thatVal instanceof Long){
			res = ((Long)thatVal).compareTo(((Long)argVal));
			sb.append(thatVal.toString());
		}
		else if (argVal instanceof String && thatVal instanceof Long) {
			Long argLong = new Long((String) argVal);
			res = ((Long) thatVal).compareTo(argLong);
			sb.append(thatVal.toString());
		}
		else if (thatVal instanceof String && argVal instanceof Long) {
            Long thatValLong = new Long((String) thatVal);
            res = thatValLong.compareTo(((Long) argVal));
            // The String form of thatVal is recorded, not the parsed Long.
            sb.append(thatVal.toString());
		}
		else 
			throw new IllegalArgumentException("Invalid object, not Long or String type.");
		return res;
	}
}
