package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 *
 * 
 * Not Equals Condition
 * 
 */
class NotEqualCondition extends SimpleCondition {
  private static final String CLASSNAME = NotEqualCondition.class.getName();

  /**
   *
   * @param tmpCond Condition
   */
  NotEqualCondition(Condition tmpCond) {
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

    boolean result = false;

    // Exactly one null value means not equal; otherwise pick the helper by type.
    if ((attrObj == null && valObj != null) ||
        (attrObj != null && valObj == null)) {
      if (outputVO != null)
        outputVO.put(outputKeyStr, "null");
      result = true;
    } else if (attrObj instanceof String && valObj instanceof String) {
      result = StringConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
    } else if (attrObj instanceof Date ||
               valObj instanceof Date) {
      result = DateConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
    } else if (attrObj instanceof Boolean || valObj instanceof Boolean) {
      result = BooleanConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
    } else if (attrObj instanceof Integer || valObj instanceof Integer) {
      result =
          IntegerConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
    } else if (attrObj instanceof Long || valObj instanceof Long) {
      result = LongConditionHelper.ne(attrObj, valObj, outputKeyStr, outputVO);
    }

    return result;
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
    // Only the both-null case is rejected here, because a single null is a valid not-equal fact.
    if (attrEvalData == null && valueEvalData == null)
      return false;

    validateNullString(attrEvalData, valueEvalData, CLASSNAME);

    return true;
  }

}
