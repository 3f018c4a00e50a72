/*
 * Evaluates a two-operand OR over sub-conditions. isTrue either passes both stored sub-conditions
 * to the inherited discriminated-path evaluation, or evaluates them directly. evalTwoConditions
 * applies the same short-circuit rule to the conditions it is given.
 */
package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.ValueObject;

@SuppressWarnings("rawtypes")
class OrCondition extends CompositeCondition
{
   OrCondition(final Condition tmpCond)
   {
      super(tmpCond);
   }

   @Override
   public final boolean isTrue(final ValueObject inputVO, final Map<String, Object> outputVO,
                               final boolean genOutput, final boolean stopOnFirstMatch)
   {
      boolean resultArg1 = false;
      boolean resultArg2 = false;


      if (isDiscriminatedPath())
      {
         return isTrueByDPath(getCond1(), getCond2(), inputVO,
                              outputVO, genOutput, stopOnFirstMatch);
      }
      
      resultArg1 = getECond1().isTrue(inputVO, outputVO, genOutput, stopOnFirstMatch);
      // The second operand is skipped only when the first is true and stopOnFirstMatch is set. For
      // example, true with stop returns true without calling operand two, while true without stop
      // still calls it, so with genOutput both may write to outputVO.
      if (!resultArg1 || !stopOnFirstMatch)
         resultArg2 = getECond2().isTrue(inputVO, outputVO, genOutput, stopOnFirstMatch);
      
      return resultArg1 || resultArg2; 
   }


   
   @Override
   boolean evalTwoConditions(final EvaluationCondition cond1,
         final EvaluationCondition cond2, final ValueObject inputVO,
         final Map<String, Object> outputMap, final boolean genOutput,
         final boolean stopOnFirstMatch)
   {
      boolean resultArg1 = false;
      boolean resultArg2 = false;
      
      resultArg1 = cond1.isTrue(inputVO, outputMap, genOutput, stopOnFirstMatch);
      // Same skip rule as isTrue, applied to the passed conditions and outputMap.
      if (!resultArg1 || !stopOnFirstMatch)
         resultArg2 = cond2.isTrue(inputVO, outputMap, genOutput, stopOnFirstMatch);
      
      return resultArg1 || resultArg2; 
   }

}
