/*
 * Equality tests for Boolean facts where one side may be a String. compareTo converts the String
 * side with Boolean.parseBoolean, returns zero on a match and appends the Boolean value to the
 * caller's builder. eq and ne store that text in the output map under outputKey when their test
 * holds and a map is given.
 */
package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

class BooleanConditionHelper extends AbstractConditionHelper
{
    private BooleanConditionHelper(){}

	static boolean eq(final Object thatVal, final Object arg2,
		final String outputKey, final Map<String,Object> outputMap)
	{
		StringBuilder sb = new StringBuilder();
		int res = compareTo(thatVal, arg2, sb);
		if (res == 0 && outputMap != null)
        {
            outputMap.put(outputKey, sb.toString());
        }
		return res == 0;
	}

	static boolean ne(final Object thatVal, final Object arg2,
		final String outputKey, final Map<String,Object> outputMap)
	{
		StringBuilder sb = new StringBuilder();
		int res = compareTo(thatVal, arg2, sb);
		if (res != 0 && outputMap != null)
        {
            outputMap.put(outputKey, sb.toString());
        }
		return res != 0;
	}

	/**
	 * Example: thatVal Boolean.TRUE and arg2 "TRUE" parse to true, so res is 0 and sb holds
	 * "true"; arg2 "yes" parses to false and res is nonzero. eq and ne use only zero versus
	 * nonzero.
	 */
	static int compareTo(final Object thatVal, final Object arg2,
		final StringBuilder sb)
	{
		int res = 0;
        if (arg2 instanceof Boolean && thatVal instanceof Boolean)
		{
            res = ((Boolean) arg2).compareTo((Boolean) thatVal);
			sb.append(((Boolean)thatVal)).toString();
        }
        else if (arg2 instanceof String && thatVal instanceof Boolean)
		{
            Boolean arg2Bool = Boolean.parseBoolean((String) arg2);
            res = ((Boolean) thatVal).compareTo(arg2Bool);
			sb.append(((Boolean)thatVal)).toString();
        }
        else if ((thatVal instanceof String) && (arg2 instanceof Boolean))
		{
            // Here sb receives the parsed value of the String side.
            Boolean arg2Bool = Boolean.parseBoolean((String) thatVal);
            res = arg2Bool.compareTo((Boolean) arg2);
			sb.append(arg2Bool).toString();
        }
		else
		{
            // Two Strings, a null, or no Boolean on either side all end here.
            throw new IllegalArgumentException("Invalid Boolean type");
        }
		return res;
	}	
}
