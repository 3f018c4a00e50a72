/*
 * Containment test whose meaning depends on argument types: two Strings use
 * StringConditionHelper.contains, while a Date, Boolean, Integer or Long on either side falls back
 * to plain equality through the matching helper. Fact validation is delegated to
 * validateContainOpFacts.
 */
package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

class ContainsCondition extends SimpleCondition
{
    private static final String CLASSNAME = ContainsCondition.class.getName();

	ContainsCondition(Condition tmpCond) {
		super(tmpCond);
	}

    @Override
	public boolean evalCond(final Object attrObj, final Object valObj,
		final String outputKeyStr, final Map<String,Object> outputVO)
    {
        boolean result = false;
        // Two nulls count as a match, and the output records the text "null".
        if (attrObj == null && valObj == null) {
            if (outputVO != null) {
                outputVO.put(outputKeyStr, "null");
            }
            result = true;
        }
        else if ((attrObj instanceof String) && (valObj instanceof String))
        {
            result = StringConditionHelper.contains(attrObj, valObj, outputKeyStr, outputVO);
        }        
		else if (((attrObj instanceof Date) ||(valObj instanceof Date)))
        {
                result = DateConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
        }
        else if (((attrObj instanceof Boolean) || (valObj instanceof Boolean)))
        {
            result = BooleanConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
        }
		else if ((attrObj instanceof Integer) || (valObj instanceof Integer))
		{
			result = IntegerConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
		}
        else if ((attrObj instanceof Long) || (valObj instanceof Long))
        {
            result = LongConditionHelper.eq(attrObj, valObj, outputKeyStr, outputVO);
        }
        // Any other pairing, such as a String with a null or two Doubles, leaves result false.
        return result;
    }

    @Override
	public final boolean validateFacts(final Object attrEvalData, final Object valueEvalData)
		throws IllegalArgumentException
	{
		return validateContainOpFacts(attrEvalData, valueEvalData, CLASSNAME);
	}
}
