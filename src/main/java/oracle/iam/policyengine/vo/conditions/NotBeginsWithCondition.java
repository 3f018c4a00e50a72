package oracle.iam.policyengine.vo.conditions;

import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 *
 * 
 * Not Begins With
 * 
 */
class NotBeginsWithCondition extends SimpleCondition {
  /**
   * CLASSNAME is taken from EndsWithCondition, so validation messages name that class.
   */
  private static final String CLASSNAME = EndsWithCondition.class.getName();

  /**
   *
   * @param tmpCond Condition
   */
  NotBeginsWithCondition(Condition tmpCond) {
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
    // Evaluation is left entirely to the string helper, which handles any type checks.
    return StringConditionHelper.notBeginsWith(attrObj, valObj, outputKeyStr,
                                               outputVO);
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
    // A null on either side makes the facts invalid without throwing; otherwise the list-argument
    // checks may throw.
    if (valueEvalData == null || attrEvalData == null)
      return false;
    validateListOpArgs(attrEvalData, valueEvalData, CLASSNAME);

    return true;
  }

}
