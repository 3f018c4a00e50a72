package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.ValueObject;

/**
 * Base for single-operator conditions; holds the attribute path and the value, which may name
 * another path to substitute.
 */
@SuppressWarnings("unchecked")
abstract class SimpleCondition extends AbstractCondition
{
   private final String attributeDataType; // maps to first argument
   private final String valueDataType;     // maps to second argument
   private final boolean isSubstitute;     // true if second argument is substitutable


   SimpleCondition(final Condition tmpCond)
   {
      super(tmpCond);
      
      this.attributeDataType = (String) tmpCond.getFirstArgument();

      // A substitutable second argument is wrapped in two leading characters and one trailing
      // character, which are stripped to get the inner path.
      this.isSubstitute = checkArg2Substitute(tmpCond.getSecondArgument());

      if (this.isSubstitute)
      {
         String arg2 = (String) tmpCond.getSecondArgument();
         // For example a 10-character argument yields the 7 characters between index 2 and index
         // 9.
         this.valueDataType = arg2.substring(2, arg2.length() - 1);
      }
      else
      {
         this.valueDataType = (String) tmpCond.getSecondArgument();
      }
      
   }

   @Override
   public String toString()
   {  
      String ret = this.valueDataType + "." + getOperator() + "." + this.attributeDataType;
      return ret;
   }

   final String getArg1()
   {
      return attributeDataType;

   }


    /**
     * Validates the condition on one or the other data fact and as matter of fact
     * allows different field to be evaluated agianst the same input VO
     * 
     * @param inputVO  - input declared value object
     * @param outputVO - result set. If the condition is true, the attribute data path 
     *         is set as the key in the map with the path of the other evaluation data as key.
     *         It's up to the engine to consolidate all condition result set.
     * @param genOutput - whether output should be generated
     * @param firstMatch  - whether evaluation should stop for first failure
     * 
     * @return true or false as of the evaluation of the condition
     *         always false if the first argument data does not exist in the input VO
     */
  @Override
   public boolean isTrue(final ValueObject inputVO,
                         final Map<String,Object>outputVO, 
                         final boolean genOutput,
                         final boolean firstMatch)
   {
      // A FactSet is built per call, so evaluation state is not shared between calls on the same
      // condition.
      final FactSet factSet  = new FactSet(inputVO,genOutput,firstMatch);

      /* as soon as we know the expression will not eval to true - we bail */
      if (!factSet.preEvaluate(this))
         return false;
      
      
      boolean retValue = false;


      // Output mode evaluates against outputVO; plain mode validates both operands first, so type
      // errors raise before comparison.
      if (genOutput)
      {
         retValue = factSet.evalForOutput(this,outputVO);
      }
      else
      {
         factSet.validateAttrEval();
         factSet.validateValueEval();
         retValue = factSet.evalSimpleCond0(this);   
      }
      
      
      
      return retValue;
      
   }


   /**
    * Resolves the first argument against the input VO.
    * Without output generation, an unresolved path whose parent context is missing
    * is returned as the literal attribute string.
    */
   Object resolveAttrData(final ValueObject inputVO, boolean genOutput)
   {
      Object retValue = null;

      if (genOutput)
      {
         // Save-path is switched on only for this lookup so the resolved path is recorded for
         // output, then switched off for later gets.
         inputVO.setSavePath(true);
         retValue = inputVO.get(this.attributeDataType);   
         inputVO.setSavePath(false);
      }
      else
      {
         retValue = inputVO.get(this.attributeDataType);
         
         // A missing value whose parent is an indexed element (ends with "]") resolves to null; if
         // the parent is also missing, the attribute string itself is used as a literal operand.
         if (retValue == null)
         {
            String s;
            Object o = null;
           int i = this.attributeDataType.lastIndexOf('.');
            if (i>-1)
            {
              s  = this.attributeDataType.substring(0,i);
              
              if (s.endsWith("]"))
                 return null;
              o = inputVO.get(s);
            }
           // No dot means o stays null, so a path with no parent also falls back to the literal
           // when a value type is set.
           if (o == null && this.valueDataType != null)
              return this.attributeDataType;
         }
      }
      
      return retValue;
   }


   /**
    * Resolves the second argument, substituting it from the input VO when substitutable.
    */
   Object resolveValueData(final ValueObject inputVO, boolean genOutput)
   {
      Object retValue = null;

      if (genOutput)
      {
         if (this.isSubstitute)
         {
            inputVO.setSavePath(true);
            retValue = inputVO.get(this.valueDataType);
            inputVO.setSavePath(false);
         }
         else
         {
            // A literal value in output mode is keyed by the VO root path and wrapped in an
            // EvalList so both operands share the map shape.
            Map<String,Object> m = new HashMap<String,Object>();

            m.put(inputVO.getPathToRoot(), this.valueDataType);
            EvalList evalList = new EvalList(m,false);
            retValue = evalList;   
         }
      }
      else
      {
         if (this.isSubstitute)
         {
            retValue = inputVO.get(this.valueDataType);
         }
         else
         {
            retValue = this.valueDataType;
         }
      }

      return retValue;
   }



   /**
    * Checks if it's really a well formatted key meaing value context.index 
    * with index in brackets like user.contact[1].street
    * If not, then assumes that the context
    * point to array that is non indexed the way it is generated
    * Mostly used with query array in which case the last ".":
    * - if it does not exists, then the path is erroneous
    * - if last meaningful char preceeding it is "]" then it is a well format key
    * representing a context path in a non successfull query or denormalized query array element
    */
   boolean specialCheckAttrData(final ValueObject inputVO)
   {
      // Defaults to true; only a missing value under a parent ending in "]" reports a bad indexed
      // path.
      boolean retValue = true;
      
      Object tmpObj = inputVO.get(this.attributeDataType);

      if (tmpObj == null)
      {
         String s;
         int i = this.attributeDataType.lastIndexOf('.');

         if (i>-1)
         {
           s  = this.attributeDataType.substring(0,i);
           
           /* what we evalauted is a invalid index path of a context */
           if (s.endsWith("]"))
           {
              retValue = false;
           }
         }
      }
      
      
      return retValue;
   }

   

   abstract boolean validateFacts(final Object attrEvalData, final Object valueEvalData)
         throws IllegalArgumentException;

   abstract boolean evalCond(final Object attrEvalData, final Object valueEvalData,
         String outputKey, Map<String, Object> outputMap);

   protected void validateListOpArgs(Object attrEvalData, Object valueEvalData, String cn)
   {
      // Allowed pairs are String with List either way, or String with String; two Integers, Longs
      // or Booleans are rejected by name.
      if (
            // none of the allowed operand combinations
            !((valueEvalData instanceof String && attrEvalData instanceof List)
            || (valueEvalData instanceof List && attrEvalData instanceof String)

            ||

            (valueEvalData instanceof String && attrEvalData instanceof String))

            // both same non allowed operands
            || (valueEvalData instanceof Integer && attrEvalData instanceof Integer)

            || (valueEvalData instanceof Long && attrEvalData instanceof Long)

            || (valueEvalData instanceof Boolean && attrEvalData instanceof Boolean)
            )
      {
         // Cannot use operator "{0}" when the attribute "{2}" has value "{1}" of
         // a different type.
         FactSet.illegalArgumentException("IAM-1090205", getErrData(attrEvalData,
               valueEvalData), cn);
      }
      // A String compared against a list is rejected when the first element is numeric, boolean or
      // a date; only element 0 is inspected, so an empty list passes.
      if (valueEvalData instanceof String && attrEvalData instanceof List)
      {
         List l = (List) attrEvalData;
         if (l.size() > 0 &&                
               (       l.get(0) instanceof Integer
               || l.get(0) instanceof Boolean
               || l.get(0) instanceof Long
               || l.get(0) instanceof Date
               ))
         {

            // Cannot use operator "{0}" when the attribute "{2}" has value "{1}" of
            // a different type.
            FactSet.illegalArgumentException("IAM-1090205", getErrData(attrEvalData,
                  valueEvalData), cn);
         }
      }
   }


   protected void validateValEvalDataList(Object attrEvalData, Object valueEvalData, String cn)
   {
      if (!(valueEvalData instanceof List))
         // Cannot use operator "{0}" when the attribute "{2}" has value "{1}" of
         // a different type.
         FactSet.illegalArgumentException("IAM-1090205", getErrData(attrEvalData,
               valueEvalData), cn);
   }

   protected void validateNullString(Object attrEvalData, Object valueEvalData, String cn)
   {
      // A null on one side is allowed only when the other side is a String.
      if ((attrEvalData == null && !(valueEvalData instanceof String))
            || (valueEvalData == null && !(attrEvalData instanceof String))
      )

      {
         String arg1Str = attrEvalData != null ? attrEvalData.toString() : null;
         String arg2Str = valueEvalData != null ? valueEvalData.toString() : null;
         String[] errData =
         {
            arg1Str,
            arg2Str,
            this.getOperator().toString()
         };
         // Cannot use operator "{0}" when the attribute "{2}" has value "{1}" of
         // a different type.
         FactSet.illegalArgumentException("IAM-1090205", errData, cn);

      }
   }

   private void validateRelationalOpArgs(Object attrEvalData, Object valueEvalData, String cn)
   {

      // Fails when neither argument order is comparable, or when both are Strings or both
      // Booleans.
      if (
            // different types
            (!(FactSet.validateCompOpFacts(valueEvalData, attrEvalData)) && !(FactSet
                  .validateCompOpFacts(attrEvalData, valueEvalData)))

            ||

            // both same non allowed operands
            (valueEvalData instanceof String && attrEvalData instanceof String)

            || (valueEvalData instanceof Boolean && attrEvalData instanceof Boolean)
            )
      {
         // Cannot use operator "{0}" when the attribute "{2}" has value "{1}" of
         // a different type.
         FactSet.illegalArgumentException("IAM-1090205", getErrData(attrEvalData,
               valueEvalData), cn);
      }
      if (valueEvalData instanceof String && attrEvalData instanceof List)
      {
         List l = (List) attrEvalData;
         // A String compared with a list of Strings or Booleans is rejected by checking element 0
         // only.
         if (l.size() > 0 && (l.get(0) instanceof String || l.get(0) instanceof Boolean))
         {
            // Cannot use operator "{0}" when the attribute "{2}" has value "{1}" of
            // a different type.
            FactSet.illegalArgumentException("IAM-1090205", getErrData(attrEvalData,
                  valueEvalData), cn);
         }

      }
   }


   protected String[] getErrData(Object attrEvalData, Object valueEvalData)
   {

      // Message order is value, attribute, operator; both arguments must be non-null or toString
      // throws.
      String[] errDatas =
      {
         valueEvalData.toString(),
         attrEvalData.toString(),
         this.getOperator().toString()
      };

      return errDatas;
   }


   protected boolean validateRelationalOpFacts(Object attrEvalData, Object valueEvalData, String cn)
         throws IllegalArgumentException
   {
      // A null on either side returns false without validating, so the caller treats the condition
      // as not applicable.
      if (valueEvalData != null && attrEvalData != null)
      {
         validateRelationalOpArgs(attrEvalData, valueEvalData, cn);
         return true;
      }
      return false;
   }

   protected boolean validateContainOpFacts(Object attrEvalData, Object valueEvalData, String cn)
         throws IllegalArgumentException
   {
      if (attrEvalData != null && valueEvalData != null)
      {
         // CONTAINS accepts a String or List attribute; a String attribute needs a String value,
         // while a List attribute takes any value type.
         if (!(attrEvalData instanceof String) && !(attrEvalData instanceof List))
         {
            FactSet.illegalArgumentException("IAM-1090205", getErrData(attrEvalData,
                  valueEvalData), cn);
         }
         if (attrEvalData instanceof String && !(valueEvalData instanceof String))
         {
            FactSet.illegalArgumentException("IAM-1090205", getErrData(attrEvalData,
                  valueEvalData), cn);
         }
         return true;
      }
      return false;
   }
}
