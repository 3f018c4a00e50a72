package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

/**
 * Contains the String manipulation logic based on callback of the condition implementation
 * To allow their sharing across the different different Arg context operator
 * 
 * 
 */
class StringConditionHelper extends
      AbstractConditionHelper
{

   private StringConditionHelper()
   {
      // to avoid instantiation
   }

   /**
    * This method implements the EQUAL operator
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * 
    * @param outputKey
    *           the map entry key set if out put generation is true. May be a simple attribute
    *           index or a context path
    * 
    * @param outputMap generated output
    * 
    * @return true or false as of the logic of the condition
    */
   static boolean eq(Object thatVal, Object arg2, String outputKey,
         Map<String, Object> outputMap)
   {
      // Comparison ignores case, and the output holds the attribute value with its original case.
      StringBuilder sb = new StringBuilder();
      int res = compareTo(thatVal, arg2, sb);
      if (res == 0 && outputMap != null)
      {
         outputMap.put(outputKey, sb.toString());
      }
      return res == 0;
   }

   /**
    * This method implements the NOT EQUAL operator
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * 
    * @param outputKey
    *           the map entry key set if out put generation is true. May be a simple attribute
    *           index or a context path
    * 
    * @param outputMap generated output
    * 
    * @return true or false as of the logic of the condition
    */
   static boolean ne(Object thatVal, Object arg2, String outputKey,
         Map<String, Object> outputMap)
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
    * This method implements the Contains operator
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * 
    * @param outputKey
    *           the map entry key set if out put generation is true. May be a simple attribute
    *           index or a context path
    * 
    * @param outputMap generated output
    * 
    * @return true or false as of the logic of the condition
    */
   static boolean contains(Object thatVal, Object arg2,
         String outputKey, Map<String, Object> outputMap)
   {
      StringBuilder sb = new StringBuilder();
      // Both sides are lowercased, so matching ignores case; a ClassCastException follows if
      // either operand is not a String.
      boolean res = ((String) thatVal).toLowerCase().contains(
            ((String) arg2).toLowerCase());
      sb.append((String) thatVal);

      if (res && outputMap != null)
         outputMap.put(outputKey, sb.toString());

      return res;
   }

   /**
    * This method implements the BEGINS_WITH operator
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * 
    * @param outputKey
    *           the map entry key set if output generation is true. May be a simple attribute
    *           index or a context path
    * 
    * @param outputMap generated output
    * 
    * @return true or false as of the logic of the condition
    */

   static boolean beginsWith(Object thatVal, Object arg2,
         String outputKey, Map<String, Object> outputMap)
   {

      StringBuilder sb = new StringBuilder();
      boolean res = ((String) thatVal).toLowerCase().startsWith(
            ((String) arg2).toLowerCase());
      sb.append((String) thatVal);

      if (res && outputMap != null)
         outputMap.put(outputKey, sb.toString());

      return res;
   }

   /**
    * This method implements the ENDS_WITH operator
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * 
    * @param outputKey
    *           the map entry key set if output generation is true. May be a simple attribute
    *           index or a context path
    * 
    * @param outputMap generated output
    * 
    * @return true or false as of the logic of the condition
    */
   static boolean endsWith(Object thatVal, Object arg2,
         String outputKey, Map<String, Object> outputMap)
   {
      StringBuilder sb = new StringBuilder();
      boolean res = ((String) thatVal).toLowerCase().endsWith(
            ((String) arg2).toLowerCase());
      sb.append((String) thatVal);

      if (res && outputMap != null)
         outputMap.put(outputKey, sb.toString());

      return res;
   }

   /**
    * This method implements the DOES NOT END WITH operator
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * 
    * @param outputKey
    *           the map entry key set if output generation is true. May be a simple attribute
    *           index or a context path
    * 
    * @param outputMap generated output
    * 
    * @return true or false as of the logic of the condition
    */
   static boolean notEndsWith(Object thatVal, Object arg2,
         String outputKey, Map<String, Object> outputMap)
   {
      StringBuilder sb = new StringBuilder();
      boolean res = !((String) thatVal).toLowerCase().endsWith(
            ((String) arg2).toLowerCase());
      sb.append((String) thatVal);

      if (res && outputMap != null)
         outputMap.put(outputKey, sb.toString());

      return res;
   }

   /**
    * This method implements the DOES NOT BEGIN WITH operator
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * 
    * @param outputKey
    *           the map entry key set if output generation is true. May be a simple attribute
    *           index or a context path
    * 
    * @param outputMap generated output
    * 
    * @return true or false as of the logic of the condition
    */
   static boolean notBeginsWith(Object thatVal, Object arg2,
         String outputKey, Map<String, Object> outputMap)
   {

      StringBuilder sb = new StringBuilder();
      boolean res = !((String) thatVal).toLowerCase().startsWith(
            ((String) arg2).toLowerCase());
      sb.append((String) thatVal);

      if (res && outputMap != null)
         outputMap.put(outputKey, sb.toString());

      return res;
   }

   /**
    * This method implements the DOES NOT CONTAINS operator
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * 
    * @param outputKey
    *           the map entry key set if output generation is true. May be a simple attribute
    *           index or a context path
    * 
    * @param outputMap generated output
    * 
    * @return true or false as of the logic of the condition
    */
   static boolean notContains(Object thatVal, Object arg2,
         String outputKey, Map<String, Object> outputMap)
   {
      StringBuilder sb = new StringBuilder();
      boolean res = !((String) thatVal).toLowerCase().contains(
            ((String) arg2).toLowerCase());
      sb.append((String) thatVal);

      if (res && outputMap != null)
         outputMap.put(outputKey, sb.toString());

      return res;
   }

   /**
    * Common compare method for eq/ne methods
    * 
    * @param thatVal
    *           the left operand
    * 
    * @param arg2
    *           the right operand
    * @param sb
    *           the string builder to be updated
    * @return integer - the same a the String compareTo index semantic
    */
   private static int compareTo(Object thatVal, Object arg2, StringBuilder sb)
   {
      // Lowercasing uses the default locale, so case-insensitive results can vary with the
      // platform locale.
      int res = ((String) thatVal).toLowerCase().compareTo(
            ((String) arg2).toLowerCase());
      sb.append((String) thatVal);
      return res;
   }

}
