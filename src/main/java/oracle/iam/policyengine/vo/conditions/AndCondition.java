/*
 * Logical AND over the two child conditions that CompositeCondition builds. With isShortCircuit
 * set, the second child is skipped once the first is false; otherwise both run, so each can add
 * entries to the output map. Discriminated paths go to isTrueByDPath, which calls
 * evalTwoConditions once per grouped ValueObject.
 */
package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.ValueObject;

class AndCondition extends CompositeCondition
{
	AndCondition(Condition tmpCond)
	{
		super(tmpCond);
	}
	
	@Override
	public final boolean isTrue(ValueObject in, Map<String,Object> vo,
		boolean isVORequired, boolean isShortCircuit)
	{
		boolean resultArg1 = false, resultArg2 = false;
		if (isDiscriminatedPath())
		{
			// Discriminated paths bypass the children built in the constructor and evaluate the
			// rewritten conditions instead.
			return isTrueByDPath(getCond1(), getCond2(), in, vo, isVORequired, isShortCircuit);
		}
		else
		{
			resultArg1 =
				getECond1().isTrue(in, vo, isVORequired, isShortCircuit);
			if (resultArg1 || !isShortCircuit)
			{
				resultArg2 =
					getECond2().isTrue(in, vo, isVORequired, isShortCircuit);
			}
		}
		return resultArg1 && resultArg2;
	}

	/**
	 * Same rule as the plain branch of isTrue, applied to the given conditions and input rather
	 * than this node's children.
	 */
	@Override
	boolean evalTwoConditions(EvaluationCondition cond1, EvaluationCondition cond2,
		ValueObject inputVO, Map<String,Object> outputMap, boolean isVORequired,
		boolean isShortCircuit)
	{
		boolean resultArg1 = false, resultArg2 = false;
		resultArg1 = cond1.isTrue(inputVO, outputMap, isVORequired, isShortCircuit);
		if (resultArg1 || !isShortCircuit)
		{
			resultArg2 = cond2.isTrue(inputVO, outputMap, isVORequired, isShortCircuit);
		}
		return resultArg1 && resultArg2;
	}
}
