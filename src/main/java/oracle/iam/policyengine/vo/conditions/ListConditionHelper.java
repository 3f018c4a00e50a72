package oracle.iam.policyengine.vo.conditions;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Condition for making comparisons on Lists.
 * 
 *
 */
class ListConditionHelper extends AbstractConditionHelper {
		
	private ListConditionHelper() {
		// don't allow instantiation.
	}
	
	static boolean evaluateLists(Object thatVal, Object argVal, String retValKey, Map<String, Object> vo, SimpleCondition sCond) {
		boolean res = false;

		// Dispatches on the operator of the wrapping condition; any operator not listed here
		// throws.
		switch (sCond.getOperator()) {
		case EQUAL:
			res = evaluateListsEQ(thatVal, argVal, retValKey, vo, sCond);
			break;

		case NOT_EQUAL:
			res = evaluateListsNE(thatVal, argVal, retValKey, vo, sCond);
			break;

		case IN:
			res = evaluateListsIN(thatVal, argVal, sCond);
			break;

		case NOT_IN:
			res = evaluateListsNIN(thatVal, argVal, retValKey, vo, sCond);
			break;

		case CONTAINS:
			res = evaluateListsContains(thatVal, argVal, sCond);
			break;

		case DOES_NOT_CONTAIN:
			res = evaluateListsNotContains(thatVal, argVal, sCond);
			break;

		case LESS_THAN:
		case LESS_EQUAL:
		case GREATER_THAN:
		case GREATER_EQUAL:
		case BEGINS_WITH:
		case DOES_NOT_BEGIN_WITH:
		case ENDS_WITH:
		case DOES_NOT_END_WITH:
			// For ordering and prefix or suffix operators, the condition is true as soon as any
			// single list element satisfies it.
			res = evaluateListsOp(thatVal, argVal, retValKey, vo, sCond);
			break;

		default:
			throw new IllegalArgumentException("Invalid operator for lists: "
					+ sCond.getOperator().toString());
		}
		
		return res;

	}

	private static boolean evaluateListsOp(Object valToEval, Object item, String retValKey, Map<String, Object> vo, SimpleCondition sCond) {
		boolean result = false;
		// The cast assumes valToEval is a List; anything else throws ClassCastException.
		List attrList = (List) valToEval;
		for (Object val : attrList) {
			// Evaluation stops at the first match, so the output map reflects only that element.
			if (sCond.evalCond(val, item, retValKey, vo)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@SuppressWarnings("unchecked")
	private static boolean evaluateListsIN(Object valToEval, Object argVal, SimpleCondition sCond) {
		boolean result = false;
		// if this is just a single value, check whether it is in the list.
		if (!(valToEval instanceof List) && (argVal instanceof List)) {
			if (itemInList(valToEval, argVal, null, null, sCond)) 
				result = true;
			else 
				result = false;
			
			return result;
		}
		
		int cnt = 0;
		// if both are lists, check every attribute value item to see if it is in
		// the right side. All atribute items have to be in the right side for a true.
		if (valToEval instanceof List && argVal instanceof List) {
			List attrList = (List) valToEval;
			for (Object val : attrList) {
				if (itemInList(val, argVal, null, null, sCond))
					cnt++;
				else {
					result = false;
					break;
				}
			}
		}
		// If valToEval is not a List, this cast throws. An empty left list gives cnt 0 == size 0,
		// which counts as true.
		if (cnt == ((List)valToEval).size())
			result = true;
		return result;
	}
	
	@SuppressWarnings("unchecked")
	private static boolean evaluateListsNIN(Object valToEval, Object argVal, String retValKey, Map<String, Object> vo, SimpleCondition sCond) {
		boolean result = false;
		// if this is just a single value, check whether it is not in the list.
		if (!(valToEval instanceof List) && (argVal instanceof List)) {
			if (itemNotInList(valToEval, argVal, retValKey, vo, sCond)) 
				result = true;
			else 
				result = false;
			return result;
		}
		
		int cnt = 0;
		// if both are lists, check every attribute value item to see if they are not in
		// the right side. All atribute items have to be not in the right side for a true.
		if (valToEval instanceof List && argVal instanceof List) {
			List valList = (List) valToEval;
			
			for (Object val : valList) {
				if (itemNotInList(val, argVal, null, null, sCond))
					cnt++;
				else {
					result = false;
					break;
				}
			}
		}
		// Every left item must be absent for a true result. An empty left list is vacuously true,
		// and a non-List left side throws here.
		if (cnt == ((List)valToEval).size())
			result = true;
		return result;
	}
	
	@SuppressWarnings("unchecked")
	private static boolean evaluateListsNotContains(Object valToEval, Object argVal, SimpleCondition sCond) {
		boolean result = false;
		
		// see if item is not in the attribute list.
		if ((valToEval instanceof List) && !(argVal instanceof List)) {
			if (itemNotInList(argVal, valToEval, null, null, sCond))
				result = true;
			else 
				result = false;
			return result;
		}
		
		
		// if both are lists, check every left side value to see if it is not in
		// the right side. 
		if (valToEval instanceof List && argVal instanceof List) {
			List valList = (List) valToEval;
			
			// An empty left list leaves result false, unlike IN, which returns true for an empty
			// list.
			for (Object val : valList) {
				if (itemNotInList(val, argVal, null, null, sCond))
					result = true;
				else {
					result = false;
					break;
				}
			}
		} 
		else 
			throw new IllegalArgumentException("Invalid operator for Contains operator");
		
		return result;
	}
	
	@SuppressWarnings("unchecked")
	private static boolean evaluateListsContains(Object valToEval, Object argVal,
			SimpleCondition sCond) {
		boolean result = false;
		// see if item is in the list.
		if ((valToEval instanceof List) && !(argVal instanceof List)) {
			if (itemInList(argVal, valToEval, null, null, sCond))
				result = true;
			else 
				result = false;
			return result;
		}
		

		// if both are lists, check every right side value to see if it is in
		// the left side. 
		if (valToEval instanceof List && argVal instanceof List) {
			List attrList = (List) argVal;
			for (Object val : attrList) {
				// Every right item must appear on the left; an empty right list yields false.
				if (itemInList(val, valToEval, null, null, sCond))
					result = true;
				else {
					result = false;
					break;
				}
			}
		} 
		else 
			throw new IllegalArgumentException("Invalid operator for Contains operator");
		
		return result;
	}

	@SuppressWarnings("unchecked")
	private static boolean evaluateListsEQ(Object valToEval, Object argVal, String retValKey, Map<String, Object> vo, SimpleCondition sCond) {
		boolean result = false;
		if (valToEval instanceof List && argVal instanceof List) {
			List argList = (List) argVal;
			List valList = (List) valToEval;
			// both sides must have the same # of items
			if (argList.size() != ((List)valToEval).size()) {
				return false;
			}
			// go through each item and make sure every left hand value is in the right hand side.
			for (Object val : valList) {
				if (itemInList(val, argVal, null, null, sCond))
					result = true;
				else {
					result = false;
					break;
				}
			}
			return result;
		} 
		// if just the left side is a list, see if any left side value matches the right side value.
		else if (valToEval instanceof List && !(argVal instanceof List)) {
			List valList = (List) valToEval;
			
			for (Object val : valList) {
				// With a scalar on the right, the result is true if any element matches, and the
				// match is recorded in vo.
				if (sCond.evalCond(val, argVal, retValKey, vo)) {
					result = true;
					break;
				}				
			}
		} 
		else 
			throw new IllegalArgumentException("Invalid operator for EQ operator");
		
		return result;
	}
	
	// Same as evaluateListsEQ except check to see if left hand side values are *not* in the right hand side.
	@SuppressWarnings("unchecked")
	private static boolean evaluateListsNE(Object valToEval, Object argVal, String retValKey, Map<String, Object> vo, SimpleCondition sCond) {
		
		boolean result = false;
		if (valToEval instanceof List && argVal instanceof List) {
			List argList = (List) argVal;
			List valList = (List) valToEval;
			// lists of different sizes are not equal
			if (argList.size() != ((List)valToEval).size()) {
				return true;
			}
	
			for (Object val : valList) {
				if (itemNotInList(val, argVal, null, null, sCond)) {
					result = true;
					break;
				}
			}
			return result;
		} 
		// if right side is just a value, see if any left hand value is not that.
		else if (valToEval instanceof List && !(argVal instanceof List)) {
			List valList = (List) valToEval;
	
			for (Object val : valList) {
				// This calls evalCond of the NotEqual condition, so it is true if any element
				// differs from the scalar.
				if (sCond.evalCond(val, argVal, retValKey, vo)) {
					result = true;
					break;
				}				
			}
		} 
		else 
			throw new IllegalArgumentException("Invalid operator for NotEQ operator");
		
		return result;
	}
	
}
