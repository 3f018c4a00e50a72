/*
 * Stores rules, their serialized conditions and their return values through PolicyEngineDB, and
 * evaluates a rule on input values. PolicyManagerImpl calls the static evaluate for each rule of a
 * policy, all into one map; the instance evaluate wraps it for a single rule. Changes to an
 * existing rule or its return values first pass unlockedRule, which refuses a missing or locked
 * rule. Lock and unlock skip it, so a locked rule can be released. Database failures are rethrown
 * as one of the method's declared exceptions, with the SQLException as cause.
 */
package oracle.iam.policyengine.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.EntityAlreadyExistsException;
import oracle.iam.platform.entitymgr.exception.EntityCreateException;
import oracle.iam.platform.entitymgr.exception.EntityDeleteException;
import oracle.iam.platform.entitymgr.exception.EntityLockException;
import oracle.iam.platform.entitymgr.exception.EntityLockedException;
import oracle.iam.platform.entitymgr.exception.EntityModifyException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.exception.EntityDisableException;
import oracle.iam.policyengine.exception.RuleManagerException;
import oracle.iam.policyengine.internal.api.RuleManagerInternal;
import oracle.iam.policyengine.vo.Condition;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.PolicyConstants;
import oracle.iam.policyengine.vo.PolicyType;
import oracle.iam.policyengine.vo.ReturnValue;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.policyengine.vo.RuleManagerResult;
import oracle.iam.policyengine.vo.ValueObject;
import oracle.iam.policyengine.vo.conditions.AbstractCondition;

/**
 * Rules kept in PE_RULE, each with its condition and the values it returns (PE_RETURN_VALUE). A
 * rule holds for an input when its condition, evaluated by the vo conditions, is true; it then
 * returns its values, a value "$(path)" standing for the input's value at that path.
 */
public class RuleManagerImpl implements RuleManagerInternal
{
  @Override
  public RuleManagerResult create(Rule rule)
      throws ValidationFailedException, EntityAlreadyExistsException, EntityCreateException, AccessDeniedException
  {
    // A missing or blank name is refused before any database access. Names must be unique, which
    // findRuleByName checks.
    String name = (String) rule.getAttribute(Rule.Attribute.NAME.attributeName);
    if (name == null || name.trim().length() == 0) {
      throw new ValidationFailedException("A rule needs a name");
    }
    try {
      if (PolicyEngineDB.findRuleByName(name) != null) {
        throw new EntityAlreadyExistsException("Rule " + name + " already exists");
      }
      // The key comes from PE_RULE_SEQ. The rule row is written first, unlocked, with the
      // condition serialized by toBytes. Its return values are then inserted under the new key,
      // before the key is set on the caller's Rule.
      long key = PolicyEngineDB.nextKey("PE_RULE_SEQ");
      String status = rule.getStatus() == null ? PolicyEngineDB.STATUS_ENABLED : rule.getStatus();
      PolicyEngineDB.update("INSERT INTO PE_RULE (RUL_KEY, RUL_NAME, RUL_DESCRIPTION, RUL_TYPE_ID, RUL_STATUS, RUL_LOCKED, RUL_CONDITION)"
          + " VALUES (?, ?, ?, ?, ?, 0, ?)", key, name, rule.getAttribute(Rule.Attribute.DESCRIPTION.attributeName),
          rule.getTypeId(), status, PolicyEngineDB.toBytes(rule.getCondition()));
      // returnValuesCarried gives the return values held on the Rule object, and each becomes a
      // PE_RETURN_VALUE row of the new rule.
      for (ReturnValue value : PolicyEngineDB.returnValuesCarried(rule)) {
        PolicyEngineDB.insertReturnValue(String.valueOf(key), value);
      }
      rule.setEntityId(String.valueOf(key));
      return new RuleManagerResult(String.valueOf(key), PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityCreateException("Cannot create rule " + name, e);
    }
  }

  @Override
  public RuleManagerResult modify(Rule rule)
      throws ValidationFailedException, EntityModifyException, NoSuchEntityException, AccessDeniedException, EntityLockedException
  {
    // The stored rule supplies the key, so a missing or locked rule fails before any column
    // changes.
    Rule stored = unlockedRule(rule.getEntityId());
    Map<String, Object> attrs = rule.getAttributes();
    try {
      for (Map.Entry<String, Object> attr : attrs.entrySet()) {
        String column = ruleColumn(attr.getKey());
        if (column != null) {
          // A Condition value is serialized with toBytes, the form create stores in RUL_CONDITION;
          // other values are bound as they are. The column name is always one of the five literals
          // ruleColumn returns.
          Object value = attr.getValue() instanceof Condition ? PolicyEngineDB.toBytes((Condition) attr.getValue()) : attr.getValue();
          PolicyEngineDB.update("UPDATE PE_RULE SET " + column + " = ? WHERE RUL_KEY = ?", value, PolicyEngineDB.toKey(stored.getEntityId()));
        }
      }
      // Return values are rewritten only when the attribute map has the RETURN_VALUES_VO key: all
      // stored ones are deleted, and those the rule carries are inserted as new rows. Without that
      // key the stored return values stay as they were.
      if (attrs.containsKey(PolicyConstants.RETURN_VALUES_VO)) {
        PolicyEngineDB.update("DELETE FROM PE_RETURN_VALUE WHERE RUL_KEY = ?", PolicyEngineDB.toKey(stored.getEntityId()));
        for (ReturnValue value : PolicyEngineDB.returnValuesCarried(rule)) {
          PolicyEngineDB.insertReturnValue(stored.getEntityId(), value);
        }
      }
      return new RuleManagerResult(stored.getEntityId(), PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot modify rule " + stored.getEntityId(), e);
    }
  }

  /** The PE_RULE column a rule attribute is kept in; null for attributes that are not kept. */
  private static String ruleColumn(String attribute)
  {
    // Unlike policyColumn, this mapping also keeps the condition, in RUL_CONDITION.
    if (Rule.Attribute.NAME.attributeName.equals(attribute)) {
      return "RUL_NAME";
    }
    if (Rule.Attribute.DESCRIPTION.attributeName.equals(attribute)) {
      return "RUL_DESCRIPTION";
    }
    if (Rule.Attribute.TYPE_ID.attributeName.equals(attribute)) {
      return "RUL_TYPE_ID";
    }
    if (Rule.Attribute.STATUS.attributeName.equals(attribute)) {
      return "RUL_STATUS";
    }
    if (Rule.Attribute.CONDITION.attributeName.equals(attribute)) {
      return "RUL_CONDITION";
    }
    return null;
  }

  @Override
  public RuleManagerResult delete(String ruleId)
      throws EntityDeleteException, NoSuchEntityException, AccessDeniedException, ValidationFailedException, EntityLockedException
  {
    Rule rule = unlockedRule(ruleId);
    Long key = PolicyEngineDB.toKey(rule.getEntityId());
    try {
      // Return values and policy assignments are removed before the rule row, so no row in either
      // table is left naming the deleted key; the policies themselves remain.
      PolicyEngineDB.update("DELETE FROM PE_RETURN_VALUE WHERE RUL_KEY = ?", key);
      PolicyEngineDB.update("DELETE FROM PE_POLICY_RULE WHERE RUL_KEY = ?", key);
      PolicyEngineDB.update("DELETE FROM PE_RULE WHERE RUL_KEY = ?", key);
      return new RuleManagerResult(ruleId, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityDeleteException("Cannot delete rule " + ruleId, e);
    }
  }

  @Override
  public Rule getDetails(String ruleId, Set<String> attributes)
      throws NoSuchEntityException, AccessDeniedException, EntitySearchException, ValidationFailedException
  {
    try {
      // findRule's null becomes NoSuchEntityException, which is not a SQLException and so passes
      // the catch unchanged.
      Rule rule = PolicyEngineDB.findRule(ruleId);
      if (rule == null) {
        throw new NoSuchEntityException("No rule " + ruleId);
      }
      return rule;
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot read rule " + ruleId, e);
    }
  }

  @Override
  public List<Rule> search(SearchCriteria criteria, Set<String> attributes, Map<String, Object> configParams)
      throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException
  {
    List<Rule> found = new ArrayList<Rule>();
    try {
      // All rules are loaded and filtered in memory with PolicyEngineDB.matches; no match gives an
      // empty list.
      for (Rule rule : PolicyEngineDB.allRules()) {
        if (PolicyEngineDB.matches(criteria, rule)) {
          found.add(rule);
        }
      }
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot search rules", e);
    }
    return found;
  }

  @Override
  public RuleManagerResult lock(String ruleId)
      throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException
  {
    // Lock and unlock skip unlockedRule, so a locked rule can be unlocked and locking twice
    // succeeds.
    return setLocked(ruleId, 1);
  }

  @Override
  public RuleManagerResult unlock(String ruleId)
      throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException
  {
    return setLocked(ruleId, 0);
  }

  private RuleManagerResult setLocked(String ruleId, int locked) throws NoSuchEntityException, EntityLockException
  {
    try {
      // Zero changed rows means no rule has that key. The flag is 1 for locked and 0 for unlocked.
      if (PolicyEngineDB.update("UPDATE PE_RULE SET RUL_LOCKED = ? WHERE RUL_KEY = ?", locked, PolicyEngineDB.toKey(ruleId)) == 0) {
        throw new NoSuchEntityException("No rule " + ruleId);
      }
      return new RuleManagerResult(ruleId, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityLockException("Cannot lock or unlock rule " + ruleId, e);
    }
  }

  @Override
  public RuleManagerResult enable(String ruleId)
      throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException
  {
    // Status changes go through setStatus, which refuses a missing or locked rule.
    return setStatus(ruleId, PolicyEngineDB.STATUS_ENABLED);
  }

  @Override
  public RuleManagerResult disable(String ruleId)
      throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException
  {
    return setStatus(ruleId, PolicyEngineDB.STATUS_DISABLED);
  }

  private RuleManagerResult setStatus(String ruleId, String status)
      throws NoSuchEntityException, EntityModifyException, EntityLockedException
  {
    unlockedRule(ruleId);
    try {
      PolicyEngineDB.update("UPDATE PE_RULE SET RUL_STATUS = ? WHERE RUL_KEY = ?", status, PolicyEngineDB.toKey(ruleId));
      return new RuleManagerResult(ruleId, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot change the status of rule " + ruleId, e);
    }
  }

  @Override
  public List<Policy> getAssignedPolicies(String ruleId, Set<String> attributes, HashMap<String, Object> configParams)
      throws RuleManagerException, EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException
  {
    // Called for its NoSuchEntityException on an unknown rule; the returned rule is not used.
    getDetails(ruleId, attributes);
    List<Policy> policies = new ArrayList<Policy>();
    try {
      // Policy keys come from the assignment table in POL_KEY order and each is loaded with
      // findPolicy, so the list follows key order. A rule in no policy gives an empty list.
      List<Long> keys = PolicyEngineDB.query("SELECT POL_KEY FROM PE_POLICY_RULE WHERE RUL_KEY = ? ORDER BY POL_KEY",
          new PolicyEngineDB.RowReader<Long>() {
            public Long read(java.sql.ResultSet rs) throws SQLException { return rs.getLong(1); }
          }, PolicyEngineDB.toKey(ruleId));
      for (Long key : keys) {
        policies.add(PolicyEngineDB.findPolicy(String.valueOf(key)));
      }
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot read the policies of rule " + ruleId, e);
    }
    return policies;
  }

  /**
   * The values the rule returns for the input, or an empty value object when the rule is
   * disabled or its condition does not hold.
   */
  @Override
  public ValueObject evaluate(Rule rule, ValueObject valueObject, PolicyType policyType)
      throws RuleManagerException, AccessDeniedException, NoSuchEntityException, EntitySearchException, ValidationFailedException
  {
    Map<String, Object> out = new HashMap<String, Object>();
    // The static evaluate fills a fresh map, and its true or false answer is dropped. A disabled
    // rule or a false condition leaves the map empty, so the result is an empty ValueObject.
    evaluate(rule, valueObject, policyType, out);
    ValueObject result = new ValueObject();
    for (Map.Entry<String, Object> entry : out.entrySet()) {
      result.add(entry.getKey(), entry.getValue());
    }
    return result;
  }

  /**
   * Evaluates the rule on the input and, when it holds, adds its return values to out (a name
   * returned more than once collects its values in a List). A rule without a condition always
   * holds. With a policy type that generates output, the input values the condition matched are
   * added as well.
   */
  static boolean evaluate(Rule rule, ValueObject input, PolicyType policyType, Map<String, Object> out)
      throws RuleManagerException
  {
    // A disabled rule returns false at once and adds nothing to out.
    if (rule.isDisabled()) {
      return false;
    }
    Condition condition = rule.getCondition();
    // A rule with a groovy expression but no condition is refused rather than treated as
    // conditionless, which would always hold.
    if (condition == null && rule.getGroovyExpression() != null) {
      throw new RuleManagerException("Rule " + rule.getEntityId() + " has a groovy expression, which the policy engine does not evaluate");
    }
    // Both flags are false without a policy type, as when PolicyManagerImpl evaluates a policy;
    // then the condition's matched values are not copied.
    boolean genOutput = policyType != null && policyType.isOutputGenerated();
    boolean stopOnFirstMatch = policyType != null && policyType.stopEvalationOnFirstConditionMatch();
    Map<String, Object> matched = new HashMap<String, Object>();
    String ruleName = (String) rule.getAttribute(Rule.Attribute.NAME.attributeName);
    boolean holds;
    try {
      // A new condition object is built from the stored Condition on each call and tested against
      // input, and it records the input values it matched in matched. Runtime failures in
      // condition code become RuleManagerException.
      holds = condition == null
          || AbstractCondition.newCondition(condition, ruleName).isTrue(input, matched, genOutput, stopOnFirstMatch);
    } catch (RuntimeException e) {
      throw new RuleManagerException("Cannot evaluate rule " + ruleName, e);
    }
    if (holds) {
      if (genOutput) {
        // Matched input values go in with putAll, so they replace any value already in out under
        // the same name instead of being collected like return values.
        out.putAll(matched);
      }
      for (ReturnValue value : PolicyEngineDB.returnValuesCarried(rule)) {
        Object v = value.getAttributeValue();
        String s = value.getAttributeValue();
        // A value that starts with ATTRIBUTE_REFERENCE and ends with ')' is a reference. The
        // prefix and the closing parenthesis are cut off, and the rest is looked up in input. With
        // a two-character prefix, a twelve-character value keeps the nine characters at indexes 2
        // to 10. Other values, including null, are added as stored.
        if (s != null && s.startsWith(PolicyConstants.ATTRIBUTE_REFERENCE) && s.endsWith(")")) {
          v = input.get(s.substring(PolicyConstants.ATTRIBUTE_REFERENCE.length(), s.length() - 1));
        }
        addValue(out, value.getAttributeName(), v);
      }
    }
    return holds;
  }

  @SuppressWarnings("unchecked")
  private static void addValue(Map<String, Object> out, String name, Object value)
  {
    // The first value for a name is stored as it is. A second turns it into a List of both, and
    // later ones are appended: read, write and admin under capability give [read, write, admin]. A
    // value that was already a List when first stored is appended to directly.
    if (!out.containsKey(name)) {
      out.put(name, value);
      return;
    }
    Object current = out.get(name);
    List<Object> values;
    if (current instanceof List) {
      values = (List<Object>) current;
    } else {
      values = new ArrayList<Object>();
      values.add(current);
      out.put(name, values);
    }
    values.add(value);
  }

  @Override
  public ReturnValue getReturnValue(String ruleId, String returnValueId, Set<String> attributes)
      throws NoSuchEntityException, EntitySearchException, ValidationFailedException
  {
    // A linear scan of the rule's return values, compared by entity id. No match, including a null
    // id, gives NoSuchEntityException.
    for (ReturnValue value : returnValues(ruleId)) {
      if (value.getEntityId().equals(returnValueId)) {
        return value;
      }
    }
    throw new NoSuchEntityException("No return value " + returnValueId + " in rule " + ruleId);
  }

  @Override
  public List<ReturnValue> getReturnValues(String ruleId, SearchCriteria criteria, Set<String> attributes, HashMap<String, Object> configParams)
      throws NoSuchEntityException, EntitySearchException, ValidationFailedException
  {
    List<ReturnValue> found = new ArrayList<ReturnValue>();
    // The rule's return values are filtered in memory with PolicyEngineDB.matches, keeping their
    // order.
    for (ReturnValue value : returnValues(ruleId)) {
      if (PolicyEngineDB.matches(criteria, value)) {
        found.add(value);
      }
    }
    return found;
  }

  private List<ReturnValue> returnValues(String ruleId) throws NoSuchEntityException, EntitySearchException
  {
    try {
      // The rule is checked first, so an unknown rule gives NoSuchEntityException rather than an
      // empty list.
      if (PolicyEngineDB.findRule(ruleId) == null) {
        throw new NoSuchEntityException("No rule " + ruleId);
      }
      return PolicyEngineDB.returnValuesOfRule(ruleId);
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot read the return values of rule " + ruleId, e);
    }
  }

  @Override
  public void addReturnValue(String ruleId, ReturnValue returnValue)
      throws NoSuchEntityException, EntityModifyException, ValidationFailedException, EntityLockedException
  {
    List<ReturnValue> values = new ArrayList<ReturnValue>();
    values.add(returnValue);
    // The single value is wrapped in a one-element set, so the batch method does the lock check,
    // validation and insert.
    addReturnValues(ruleId, new java.util.LinkedHashSet<ReturnValue>(values));
  }

  @Override
  public void addReturnValues(String ruleId, Set<ReturnValue> returnValues)
      throws NoSuchEntityException, EntityModifyException, ValidationFailedException, EntityLockedException
  {
    unlockedRule(ruleId);
    try {
      for (ReturnValue value : returnValues) {
        // Each value needs an attribute name. The check runs inside the loop, so values ahead of a
        // nameless one have already been passed to insertReturnValue when the exception is thrown.
        if (value.getAttributeName() == null) {
          throw new ValidationFailedException("A return value needs an attribute name");
        }
        PolicyEngineDB.insertReturnValue(ruleId, value);
      }
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot add return values to rule " + ruleId, e);
    }
  }

  @Override
  public void modifyReturnValue(String ruleId, ReturnValue returnValue)
      throws NoSuchEntityException, ValidationFailedException, EntityModifyException, EntityLockedException
  {
    List<ReturnValue> values = new ArrayList<ReturnValue>();
    values.add(returnValue);
    // Wrapped in a one-element set so the batch method does the lock check and the update.
    modifyReturnValues(ruleId, new java.util.LinkedHashSet<ReturnValue>(values));
  }

  @Override
  public void modifyReturnValues(String ruleId, Set<ReturnValue> returnValues)
      throws NoSuchEntityException, ValidationFailedException, EntityModifyException, EntityLockedException
  {
    unlockedRule(ruleId);
    try {
      for (ReturnValue value : returnValues) {
        // COALESCE keeps the stored name when the new one is null, but RTV_VALUE is always
        // written, so a null value stores NULL. The row must match both the return value key and
        // the rule key, so an id from another rule counts as missing.
        if (PolicyEngineDB.update("UPDATE PE_RETURN_VALUE SET RTV_NAME = COALESCE(?, RTV_NAME), RTV_VALUE = ? WHERE RTV_KEY = ? AND RUL_KEY = ?",
            value.getAttributeName(), value.getAttributeValue(), PolicyEngineDB.toKey(value.getEntityId()), PolicyEngineDB.toKey(ruleId)) == 0) {
          throw new NoSuchEntityException("No return value " + value.getEntityId() + " in rule " + ruleId);
        }
      }
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot modify return values of rule " + ruleId, e);
    }
  }

  @Override
  public void removeReturnValue(String ruleId, String returnValueId)
      throws NoSuchEntityException, EntityModifyException, EntityLockedException
  {
    List<String> ids = new ArrayList<String>();
    ids.add(returnValueId);
    // Wrapped in a one-element list so the batch method does the lock check and the delete.
    removeReturnValues(ruleId, ids);
  }

  @Override
  public void removeReturnValues(String ruleId, List<String> returnValueIds)
      throws NoSuchEntityException, EntityModifyException, EntityLockedException
  {
    unlockedRule(ruleId);
    try {
      for (String id : returnValueIds) {
        // Deletion matches both keys, so an id belonging to another rule is reported as missing;
        // ids ahead of it in the list have already been deleted.
        if (PolicyEngineDB.update("DELETE FROM PE_RETURN_VALUE WHERE RTV_KEY = ? AND RUL_KEY = ?",
            PolicyEngineDB.toKey(id), PolicyEngineDB.toKey(ruleId)) == 0) {
          throw new NoSuchEntityException("No return value " + id + " in rule " + ruleId);
        }
      }
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot remove return values of rule " + ruleId, e);
    }
  }

  @Override
  public void replaceReturnValues(String ruleId, List<ReturnValue> returnValues) throws RuleManagerException
  {
    try {
      // Inside the try, so lock and missing-rule errors are wrapped too. All stored values are
      // deleted before the given ones are inserted, and an empty list leaves the rule with none.
      unlockedRule(ruleId);
      PolicyEngineDB.update("DELETE FROM PE_RETURN_VALUE WHERE RUL_KEY = ?", PolicyEngineDB.toKey(ruleId));
      for (ReturnValue value : returnValues) {
        PolicyEngineDB.insertReturnValue(ruleId, value);
      }
    } catch (Exception e) {
      throw new RuleManagerException("Cannot replace the return values of rule " + ruleId, e);
    }
  }

  /** The stored rule, refused when there is none or it is locked. */
  private static Rule unlockedRule(String ruleId) throws NoSuchEntityException, EntityLockedException
  {
    Rule rule;
    try {
      rule = PolicyEngineDB.findRule(ruleId);
    } catch (SQLException e) {
      // A database error is reported as NoSuchEntityException with the SQLException as cause.
      throw new NoSuchEntityException("Cannot read rule " + ruleId, e);
    }
    if (rule == null) {
      throw new NoSuchEntityException("No rule " + ruleId);
    }
    // The lock test follows the existence test and reads the lock from the loaded rule through
    // PolicyEngineDB.isLocked.
    if (PolicyEngineDB.isLocked(rule)) {
      throw new EntityLockedException("Rule " + ruleId + " is locked");
    }
    return rule;
  }
}
