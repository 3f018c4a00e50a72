package oracle.iam.policyengine.vo.conditions;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.iam.policyengine.vo.Util;

/**
 * Static helpers for list-valued operands under output generation; each method records matching
 * keys from the left map into vo.
 */
class OutPutGenerationHelper extends AbstractConditionHelper
{
   private OutPutGenerationHelper()
   {
      // to avoid instantiation
   }

   /**
    * Evaluates condition where both or either arguments are multi-valued
    * 
    * @param valueToEval - evaluation data expected to be a list of Strings 
    * @param arg2 - the other evaluation data. I may be a Map or a list of Strings
    *               
    * @param vo  - result set. The keys are names (or partial name: muliple indexes are grouped under
    *             the index context substring. The values are lists.
    * @param sCond - current simple condition. Its operator is not checked here
    * @param bothListsArgument - whether both evaluation data are multi-valued
    * @return boolean. True or false as of logical result of the condition.
    */
   static boolean evalListUseMap(Map<String, Object> valueToEval, Object arg2,
         Map<String, Object> vo, SimpleCondition sCond, boolean bothListsArgument)
   {
      // Dispatches by operator; operators not listed here have no list form and raise
      // IllegalArgumentException.
      boolean res = false;

      switch (sCond.getOperator())
      {     
         case IN:
            res = evaluateListsUseMapIN(valueToEval, arg2, vo, sCond);
            break;
            
         case EQUAL:
            res = evaluateListsUseMapEQ(valueToEval, arg2, vo, sCond, bothListsArgument);
            break;
            
         case NOT_EQUAL:
            res = evaluateListsUseMapNEQ(valueToEval, arg2, vo, sCond, bothListsArgument);
            break;
            
         case NOT_IN:
            res = evaluateListsUseMapNIN(valueToEval, arg2, vo, sCond);
            break;
            
         case CONTAINS:
            res = evaluateListsUseMapContains(valueToEval, arg2, vo, sCond, bothListsArgument);
            break;
            
         case LESS_THAN:
         case LESS_EQUAL:
         case GREATER_THAN:
         case GREATER_EQUAL:
         case BEGINS_WITH:
         case DOES_NOT_BEGIN_WITH:
         case ENDS_WITH:
         case DOES_NOT_END_WITH:
         case DOES_NOT_CONTAIN:
            res = evaluateListsUseMap(valueToEval, arg2, vo, sCond);
            break;
            
         default:
            throw new IllegalArgumentException("evalListUseMap invalid operator for lists: " +  sCond.getOperator().toString());
       
      }
      return res;
   }

   /**
    * This method implements the IN operator
    * 
    * @param m - evaluator false. Expected to be a list of something. This list could be also a multi-valued index substring...
    * @param arg2 - evaluation fact
    * @param vo  - result set. The keys are names (or partial name: muliple indexes are grouped under
    *             the index context substring. The values are lists.
    * @param sCond - current simple condition. Its operator is not checked here
    * @return true or false as of the logic of the condition
    */
   @SuppressWarnings("unchecked")
   private static boolean evaluateListsUseMapIN(Map<String, Object> m,
         Object arg2, Map<String, Object> vo, SimpleCondition sCond)
   {
      boolean result = false;
      
      // A null left map never matches and leaves vo untouched.
      if (m == null)
      {
        return false;
      }
      /* check if flattened list containing rhs */
      
      if (m.size() == 1 && !(arg2 instanceof Map))
      {
         /* This is an oddness in case of multivalued scalar with query index 
          * because of additional nesting introduced by the different value objects fact set
          */
         Map.Entry<String, Object> retEntry = null;
         
         // With exactly one entry this loop just picks that single entry.
         for (Map.Entry<String, Object> e : m.entrySet())
         {
            retEntry = e;
         }
         String retValKey = retEntry.getKey();
         Object mapValue = retEntry.getValue();

         // A single list entry is flattened so nested lists from query index facts are searched as
         // one list; a non-list single entry falls through to the per-entry path.
         if (mapValue instanceof List)
         {
            List<Object> retList = new LinkedList<Object>();

            Util.flattenList((List<Object>) mapValue, retList);
            if (!itemInList(arg2, retList, null, null, sCond))
            {
               return false;
            }
            if (vo != null)
               vo.put(retValKey, mapValue);
            return true;

         }
      }
      // Scalar right operand: true if any entry matches; on no match vo is cleared, so vo must be
      // non-null here even though other branches check for null.
      if (!(arg2 instanceof Map))
      {
         int cnt = 0;
         
         for (Map.Entry<String, Object> e : m.entrySet())
         {
            boolean res = false;
            String retValKey = e.getKey();
            Object mapValue = e.getValue();
            
            res = sCond.evalCond(mapValue, arg2, retValKey, vo);
            
            if (res)
               cnt++;
         }
         if (cnt > 0)
            result = true;
         else
            vo.clear();   
         
         return result;
      }

      // Map right operand: its values are flattened and every left entry must be found in them;
      // one miss returns false without writing to vo.
      List<Object> retList = new LinkedList<Object>();
      List<Object> list = new ArrayList<Object>(((Map<String, Object>) arg2).values());

      Util.flattenList(list, retList);

      for (Map.Entry<String, Object> e : m.entrySet())
      {
         Object mapValue = e.getValue();
         if (!itemInList(mapValue, retList, null, null, sCond))
         {
            
            return false;
         }

      }
      result=true;
      
      // Output is written only after all entries passed, so a failed check never leaves partial
      // results.
      for (Map.Entry<String, Object> e : m.entrySet())
         {
            String retValKey = e.getKey();
            Object mapValue = e.getValue();
            if (vo != null)
               vo.put(retValKey, mapValue);
         }
      
      return result;
   }

   /**
    * This method implements the NOT IN operator
    * 
    * @param m - evaluator false. Expected to be a list of something. This list could be also a multi-valued index substring...
    * @param arg2 - evaluation fact
    * @param vo  - result set. The keys are names (or partial name: muliple indexes are grouped under
    *             the index context substring. The values are lists.
    * @param sCond - current simple condition. Its operator is not checked here
    * @return true or false as of the logic of the condition
    */   
   
   @SuppressWarnings("unchecked")
   private static boolean evaluateListsUseMapNIN(Map<String, Object> m,
		   Object arg2, Map<String, Object> vo, SimpleCondition sCond)
   {

      // Mirrors the IN logic with itemNotInList, except the scalar case below needs every entry to
      // match.
      boolean result = false;

      if (m == null)
      {
         return false;
      }
      /* check if flattened list containing rhs */

      if (m.size() == 1 && !(arg2 instanceof Map))
      {
         /*
          * This is an oddness in case of multivalued scalar with query index
          * because of additional nesting introduced by the different value
          * objects fact set
          */
         Map.Entry<String, Object> retEntry = null;

         for (Map.Entry<String, Object> e : m.entrySet())
         {
            retEntry = e;
         }
         String retValKey = retEntry.getKey();
         Object mapValue = retEntry.getValue();

         if (mapValue instanceof List)
         {
            List<Object> retList = new LinkedList<Object>();

            Util.flattenList((List<Object>) mapValue, retList);
            if (!itemNotInList(arg2, retList, null, null, sCond))
            {
               return false;
            }
            if (vo != null)
            {
               vo.put(retValKey, mapValue);
            }
            return true;

         }
      }
      if (!(arg2 instanceof Map))
      {
         int cnt = 0;

         for (Map.Entry<String, Object> e : m.entrySet())
         {
            boolean res = false;
            String retValKey = e.getKey();
            Object mapValue = e.getValue();
            res = sCond.evalCond(mapValue, arg2, retValKey,vo);
            if (res)
            {
               cnt++;
            }
         }
         // NOT IN over a scalar holds only if all entries pass; for example 2 of 3 passing gives
         // false and clears vo.
         if (cnt == m.size())
         {
            result = true;
         }
         else
         {
            vo.clear();
         }
         return result;
      }

      List<Object> retList = new LinkedList<Object>();
      List<Object> list = new ArrayList<Object>(((Map<String, Object>) arg2).values());

      Util.flattenList(list, retList);

      for (Map.Entry<String, Object> e : m.entrySet())
      {
         Object mapValue = e.getValue();
         if (!itemNotInList(mapValue, retList, null, null, sCond))
         {
            return false;
         }

      }
      result = true;
      for (Map.Entry<String, Object> e : m.entrySet())
      {
         String retValKey = e.getKey();
         Object mapValue = e.getValue();
         if (vo != null)
         {
            vo.put(retValKey, mapValue);
         }
      }
      return result;
   }


   /**
    * This method implements the following operators
    * LESS_THAN LESS_EQUAL GREATER_THAN GREATER_EQUAL BEGINS_WITH DOES_NOT_BEGIN_WITH
    * ENDS_WITH DOES_NOT_END_WITH DOES_NOT_CONTAIN, and the single list case of
    * EQUAL NOT_EQUAL CONTAINS
    * 
    * @param m - evaluator false. Expected to be a list of something. This list could be also a multi-valued index substring...
    * @param arg2 - evaluation fact
    * @param vo  - result set. The keys are names (or partial name: muliple indexes are grouped under
    *             the index context substring. The values are lists.
    * @param sCond - current simple condition. Its operator is not checked here
    * @return true or false as of the logic of the condition
    */   
   private static boolean evaluateListsUseMap(Map<String, Object> m,
         Object arg2, Map<String, Object> vo, SimpleCondition sCond)
   {
      // Any one matching entry makes the result true; evalCond itself writes per-entry output, and
      // vo is cleared when none match.
      boolean result = false;
      int cnt = 0;
      if (m != null)
      {
         for (Map.Entry<String, Object> e : m.entrySet())
         {
            boolean res = false;
            String retValKey = e.getKey();
            Object val = e.getValue();
            res = sCond.evalCond(val, arg2, retValKey, vo);
            if (res) cnt ++;
         }

         // The clear is reached only when m is non-null; a null m returns false without touching
         // vo.
         if (cnt > 0)
            result = true;
         else
           vo.clear();      
      }
      
      return result;
   }
   

   /**
    * This method implements the EQUAL operator
    * 
    * @param m - evaluator false. Expected to be a list of something. This list could be also a multi-valued index substring...
    * @param arg2 - evaluation fact
    * @param vo  - result set. The keys are names (or partial name: muliple indexes are grouped under
    *             the index context substring. The values are lists.
    * @param sCond - current simple condition. Its operator is not checked here
    * @param bothListsArgument whether arg2 is also a list
    * @return true or false as of the logic of the condition
    */   
   @SuppressWarnings("unchecked")
   private static boolean evaluateListsUseMapEQ(Map<String, Object> m, Object arg2,
         Map<String, Object> vo, SimpleCondition sCond, boolean bothListsArgument)
   {
      // Without a list on the right, EQUAL uses the any-entry rule of evaluateListsUseMap.
      boolean result = false;

      if (m != null)
      {

         // bothListsArgument implies arg2 is a Map; the cast below relies on it.
         if (!bothListsArgument)
         {
            result = evaluateListsUseMap(m, arg2, vo, sCond);
            return result;
         }

         List<Object> retList = new LinkedList<Object>();
         List<Object> list = new ArrayList<Object>(((Map<String, Object>) arg2).values());

         Util.flattenList(list, retList);

         for (Map.Entry<String, Object> e : m.entrySet())
         {
            Object mapValue = e.getValue();
            // Every flattened element of every left entry must appear in the right values; an
            // empty left list adds nothing and leaves result unchanged.
            if (mapValue instanceof List)
            {
               List<Object> mList = new LinkedList<Object>();
               Util.flattenList((List<Object>) mapValue, mList);
               for (Object v : mList)
               {
                  if (!itemInList(v, retList, null, null, sCond))
                     return false;
                  else
                     result = true;

               }
            }
            else if (!itemInList(mapValue, retList, null, null, sCond))
               return false;
            else
               result = true;
         }
      }
      // An empty or null m leaves result false, so m is not dereferenced here when it is null.
      if (result)
      {
         for (Map.Entry<String, Object> e : m.entrySet())
         {
            String retValKey = e.getKey();
            Object mapValue = e.getValue();

            if (vo != null)
               vo.put(retValKey, mapValue);
         }

      }
      return result;

   }
   
   
  
   /**
    * This method implements the NOT_EQUAL operator
    * 
    * @param m - evaluator false. Expected to be a list of something. This list could be also a multi-valued index substring...
    * @param arg2 - evaluation fact
    * @param vo  - result set. The keys are names (or partial name: muliple indexes are grouped under
    *             the index context substring. The values are lists.
    * @param sCond - current simple condition. Its operator is not checked here
    * @param bothListsArgument whether arg2 is also a list
    * @return true or false as of the logic of the condition
    */   
   @SuppressWarnings("unchecked")
   private static boolean evaluateListsUseMapNEQ(Map<String, Object> m,
                                                 Object arg2,
                                                 Map<String, Object> vo,
                                                 SimpleCondition sCond,
                                                 boolean bothListsArgument)
   {
      // NOT_EQUAL with two lists holds when some left element is absent from the flattened right
      // values.
      boolean result=false;
      
      if (m != null)
      {
         
         if (!bothListsArgument)
         {
            result = evaluateListsUseMap(m, arg2, vo, sCond);
            return result;
         }
         
         List<Object>retList = new LinkedList<Object>();
         List<Object>list = new ArrayList<Object>(((Map<String,Object>)arg2).values());
         
         Util.flattenList(list,retList);
         
         for(Map.Entry<String, Object> e : m.entrySet())
         {
            Object mapValue = e.getValue();
            if (mapValue instanceof List)
            {
               List<Object> mList = new LinkedList<Object>();
               Util.flattenList((List<Object>)mapValue,mList);
               for(Object v: mList)
               {
                  if (itemNotInList(v, retList, null, null, sCond))
                     result=true;
                  
               }
            }
            else 
            if (itemNotInList(mapValue, retList, null, null,sCond))
                 result=true;
         }
      }
      if (result)
         for (Map.Entry<String, Object> e: m.entrySet())
         {
            String retValKey = e.getKey();
            Object mapValue = e.getValue();
            if (vo!=null )
               vo.put(retValKey,mapValue);
         }

      return result;
      
   }
   
   
   /**
    * This method implements the CONTAINS operator
    * 
    * @param m - evaluator false. Expected to be a list of something. This list could be also a multi-valued index substring...
    * @param arg2 - evaluation fact
    * @param vo  - result set. The keys are names (or partial name: muliple indexes are grouped under
    *             the index context substring. The values are lists.
    * @param sCond - current simple condition. Its operator is not checked here
    * @param bothListsArgument whether arg2 is also a list
    * @return true or false as of the logic of the condition
    */   
   private static boolean evaluateListsUseMapContains(Map<String, Object> m, Object arg2,
                                                      Map<String, Object> vo, SimpleCondition sCond, boolean bothListsArgument)
   {
      // With two lists this records matching entries in vo and returns true if any entry matched.
      boolean result = false;
      
      if (m != null)
      {
         
         if (!bothListsArgument)
         {
            result = evaluateListsUseMap(m, arg2, vo, sCond);
            return result;
         }
         
         Object rhs = arg2;
         if (arg2 instanceof Map)
         {
            List<Object> rhsList = new LinkedList<Object>();
            Util.flattenList(new ArrayList<Object>(((Map<String, Object>) arg2).values()), rhsList);
            rhs = rhsList;
         }
         
         for (Map.Entry<String, Object> e : m.entrySet())
         {
            String retValKey = e.getKey();
            Object mapValue = e.getValue();
            
            // Only entries holding a list are checked, against the flattened Map values when arg2
            // is a Map; an entry that holds every one of them is recorded as a whole list.
            if (mapValue instanceof List && ListConditionHelper.evaluateLists(mapValue, rhs, null, null, sCond))
            {
               result = true;
               if (vo!=null)
                  vo.put(retValKey, mapValue);
            }
         }
         
      }
      
      return result;
   }

}
