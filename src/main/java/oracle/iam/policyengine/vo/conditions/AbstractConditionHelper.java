/*
 * Shared list tests for conditions whose fact is a Collection: each element is compared with the
 * item through the given SimpleCondition's evalCond, which may also write to the output map vo.
 */
package oracle.iam.policyengine.vo.conditions;

import java.util.Collection;
import java.util.Map;

abstract class AbstractConditionHelper {
    /**
     * True as soon as one element satisfies evalCond(element, item); later elements are not
     * evaluated, and an empty collection gives false.
     */
    static boolean itemInList(final Object item, final Object listObject,
		final String retValKey, final Map<String, Object> vo, final SimpleCondition sCond)
	{
        boolean result = false;
        for (Object value : ((Collection) listObject))
		{
			if (sCond.evalCond(value, item, retValKey, vo))
			{
                result = true;
                break;
            }
        }
        return result;
    }

    /**
     * True only if every element satisfies evalCond, and the first failing element stops the loop.
     * An empty collection never sets result, so it gives false.
     */
    static boolean itemNotInList(final Object item, final Object listObject,
        final String retValKey, final Map<String, Object> vo, final SimpleCondition sCond)
	{
        boolean result = false;
        for (Object value : ((Collection) listObject))
		{
			if (!sCond.evalCond(value, item, retValKey, vo)) {
                result = false;
                break;
            }
            result = true;
        }
        return result;
    }
}
