/*
 * Validates a search rule's operands and operator when it is constructed. arg1 must be a non-null
 * String or Condition. A null or String arg2 goes to nullStrCk. Any other arg2 is accepted only
 * when a Condition is involved and conditionChk passes. The second operand is also kept in a local
 * field that getSecondArgument returns.
 */
package oracle.iam.policyengine.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.entitymgr.vo.SearchRule;

public final class Condition
  extends SearchRule
  implements Serializable
{
  private static final long serialVersionUID = -9010735856286018714L;
  /**
   * Set only after arg1 passes its type check; this is the value getSecondArgument returns.
   */
  private Object arg2;
  private boolean subArg2 = false;
  
  public Condition(Object arg1, Object arg2, SearchCriteria.Operator operator)
  {
    super(arg1, arg2, operator);
    if ((arg1 != null) && ((arg1 instanceof String) || ((arg1 instanceof Condition))))
    {
      this.arg2 = arg2;
      // An arg2 that is neither null nor a String, with no Condition on either side, is rejected:
      // arg1 "name" with arg2 Integer 5 throws below.
      if ((arg2 != null) && (!(arg2 instanceof String))) {
        if (((arg1 instanceof Condition)) || ((arg2 instanceof Condition))) {
          conditionChk(arg1, arg2, operator);
        } else if (!(arg2 instanceof String)) {
          throw new IllegalArgumentException("Invalid arg2 argument " + arg2.toString());
        }
      } else {
        // A null or String arg2 lands here, including a String arg2 paired with a Condition arg1.
        nullStrCk(arg2, operator);
      }
    }
    else
    {
      throw new IllegalArgumentException("Invalid arg1 argument");
    }
  }
  
  @Override
  public Object getSecondArgument()
  {
    return this.arg2;
  }
  
  public boolean isSubstituteArg2()
  {
    return this.subArg2;
  }
  
  private void nullStrCk(Object arg2, SearchCriteria.Operator operator)
  {
    // Null is allowed only with EQUAL or NOT_EQUAL, so null with CONTAINS throws; a non-null
    // String arg2 passes with no check.
    if ((arg2 == null) && (SearchCriteria.Operator.EQUAL != operator) && (SearchCriteria.Operator.NOT_EQUAL != operator)) {
      throw new IllegalArgumentException("null arg2 invalid for " + operator.toString());
    }
  }
  
  private void conditionChk(Object arg1, Object arg2, SearchCriteria.Operator operator)
  {
    // Two nested Conditions must be joined by AND or OR.
    if (((arg1 instanceof Condition)) && ((arg2 instanceof Condition)) && (SearchCriteria.Operator.AND != operator) && (SearchCriteria.Operator.OR != operator)) {
      throw new IllegalArgumentException("Composite condition type invalid for operator " + operator.toString());
    }
    if ((arg1 != null) && (arg2 != null))
    {
      if (((SearchCriteria.Operator.EQUAL == operator) || (SearchCriteria.Operator.NOT_EQUAL == operator) || (SearchCriteria.Operator.BEGINS_WITH == operator) || (SearchCriteria.Operator.ENDS_WITH == operator) || (SearchCriteria.Operator.CONTAINS == operator)) && ((arg1 instanceof Condition))) {
        throw new IllegalArgumentException("Arg1 condition type invalid for operator " + operator.toString());
      }
      // Returns only when both operands are Conditions or neither is; a mix, such as String "name"
      // with a Condition arg2, throws on the next line.
      if (((!(arg1 instanceof Condition)) || ((arg2 instanceof Condition))) && (((arg1 instanceof Condition)) || (!(arg2 instanceof Condition)))) {
        return;
      }
      throw new IllegalArgumentException("Composite condition both args must be Condition type " + operator.toString());
    }
    throw new IllegalArgumentException("Composite condition cannot have null arg " + operator.toString());
  }
}
