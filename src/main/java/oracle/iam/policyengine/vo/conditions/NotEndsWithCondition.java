package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 *
 * 
 * Not Ends With
 * 
 */
class NotEndsWithCondition extends SimpleCondition {
  private static final String CLASSNAME =
    oracle.iam.policyengine.vo.conditions.NotEndsWithCondition.class.getName();

  /**
   *
   * @param tmpCond Condition
   */
  NotEndsWithCondition(Condition tmpCond) {
    super(tmpCond);
  }

  /**
   *
   * @param attrObj      Object
   * @param valObj       Object
   * @param outputKeyStr String
   * @param outputVO     Map
   *
   * @return boolean
   */
  public boolean evalCond(Object attrObj, Object valObj,
                          String outputKeyStr,
                          Map<String, Object> outputVO) {
    // The string helper does all of the evaluation here.
    return StringConditionHelper.notEndsWith(attrObj, valObj, outputKeyStr, outputVO);
  }

  /**
   * Validate the facts to evaluate
   * @param attrEvalData Object
   * @param valueEvalData  Object
   * @exception IllegalArgumentException
   * @return boolean
   */
  public final boolean validateFacts(Object attrEvalData,
                                     Object valueEvalData) throws
                            IllegalArgumentException {
    // Null facts are rejected by returning false rather than by an exception.
    if (valueEvalData == null || attrEvalData == null)
      return false;

    validateListOpArgs(attrEvalData, valueEvalData, CLASSNAME);

    return true;
  }

}
