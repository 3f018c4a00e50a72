package oracle.iam.policyengine.vo.conditions;

import java.util.Date;
import java.util.Map;

import oracle.iam.policyengine.vo.Condition;

/**
 *
 * 
 * Less Than Equal Condition
 * 
 */
class LessEqualCondition extends SimpleCondition {
  private static final String CLASSNAME = LessEqualCondition.class.getName();

  LessEqualCondition(Condition tmpCond) {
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

    // Pick the helper by the type of either value.
    if (attrObj instanceof Date || valObj instanceof Date) {
      result =
          DateConditionHelper.lte(attrObj, valObj, outputKeyStr, outputVO);
    } else if (attrObj instanceof Integer || valObj instanceof Integer) {
      result =
          IntegerConditionHelper.lte(attrObj, valObj, outputKeyStr, outputVO);
    } else if (attrObj instanceof Long || valObj instanceof Long) {
      result =
          LongConditionHelper.lte(attrObj, valObj, outputKeyStr, outputVO);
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
    // The relational validation is shared with the other ordering conditions and identifies the
    // failing class by CLASSNAME.
    return validateRelationalOpFacts(attrEvalData, valueEvalData, CLASSNAME);
  }
}
