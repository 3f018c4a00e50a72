/*
 * Stores policies and their ordered rule assignments through the static PolicyEngineDB helpers,
 * and evaluates a policy by running each assigned rule through RuleManagerImpl's static evaluate
 * into one shared map. Changes to an existing policy or its assignments first go through
 * unlockedPolicy, which refuses a missing or locked policy. Lock and unlock are the exception, so
 * a locked policy can still be released. Create, modify, delete, enable and disable also pass
 * checkSysAdmin. Database failures are rethrown as one of the method's declared exceptions, with
 * the SQLException as cause.
 */
package oracle.iam.policyengine.impl;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.context.ContextManager;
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
import oracle.iam.policyengine.exception.PolicyManagerException;
import oracle.iam.policyengine.exception.RuleManagerException;
import oracle.iam.policyengine.internal.api.PolicyManagerInternal;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.PolicyManagerResult;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.policyengine.vo.ValueObject;

/**
 * Policies kept in PE_POLICY, with the rules assigned to them in sequence order (PE_POLICY_RULE).
 * Evaluating a policy evaluates its enabled rules in that order on the input and joins the values
 * of the rules that hold.
 */
public class PolicyManagerImpl implements PolicyManagerInternal
{
  @Override
  public PolicyManagerResult create(Policy policy)
      throws ValidationFailedException, EntityAlreadyExistsException, EntityCreateException, AccessDeniedException
  {
    // The name is read with the Rule attribute constant, the same key policyColumn maps to
    // POL_NAME. A missing or blank name is refused before any access check or database work.
    String name = (String) policy.getAttribute(Rule.Attribute.NAME.attributeName);
    if (name == null || name.trim().length() == 0) {
      throw new ValidationFailedException("A policy needs a name");
    }
    // A signed-in user creates policies only as a system administrator; the server's own
    // seeding runs without one.
    checkSysAdmin("create policy " + name);
    try {
      // Duplicates are found by exact name through findPolicyByName. A match stops creation before
      // a key is drawn from the sequence.
      if (PolicyEngineDB.findPolicyByName(name) != null) {
        throw new EntityAlreadyExistsException("Policy " + name + " already exists");
      }
      // Keys always come from the PE_POLICY_SEQ sequence, not from the caller; any entity id
      // already set on the policy is overwritten below.
      long key = PolicyEngineDB.nextKey("PE_POLICY_SEQ");
      // A policy without a status is stored as enabled. A new policy always starts unlocked,
      // because the insert writes POL_LOCKED as 0.
      String status = policy.getStatus() == null ? PolicyEngineDB.STATUS_ENABLED : policy.getStatus();
      PolicyEngineDB.update("INSERT INTO PE_POLICY (POL_KEY, POL_NAME, POL_DESCRIPTION, POL_TYPE_ID, POL_STATUS, POL_LOCKED)"
          + " VALUES (?, ?, ?, ?, ?, 0)", key, name, policy.getAttribute(Rule.Attribute.DESCRIPTION.attributeName),
          policy.getTypeId(), status);
      // The caller's Policy object gets the new key as its entity id, the same string returned in
      // the result.
      policy.setEntityId(String.valueOf(key));
      return new PolicyManagerResult(String.valueOf(key), PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityCreateException("Cannot create policy " + name, e);
    }
  }

  @Override
  public PolicyManagerResult modify(Policy policy)
      throws ValidationFailedException, EntityModifyException, NoSuchEntityException, AccessDeniedException, EntityLockedException
  {
    checkSysAdmin("modify policy " + policy.getEntityId());
    // Looking up the stored policy first makes a missing or locked policy fail before any column
    // is written; its key then addresses every update.
    Policy stored = unlockedPolicy(policy.getEntityId());
    try {
      // Each recognised attribute is written with its own UPDATE, and attributes policyColumn does
      // not know are skipped without error. The column spliced into the SQL is always one of the
      // four literals policyColumn returns, while the value stays a bind parameter. An empty
      // attribute map still passes the checks and returns success with no write.
      for (Map.Entry<String, Object> attr : policy.getAttributes().entrySet()) {
        String column = policyColumn(attr.getKey());
        if (column != null) {
          PolicyEngineDB.update("UPDATE PE_POLICY SET " + column + " = ? WHERE POL_KEY = ?", attr.getValue(),
              PolicyEngineDB.toKey(stored.getEntityId()));
        }
      }
      return new PolicyManagerResult(stored.getEntityId(), PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot modify policy " + stored.getEntityId(), e);
    }
  }

  /** The PE_POLICY column a policy attribute is kept in; null for attributes that are not kept. */
  private static String policyColumn(String attribute)
  {
    // Plain equals against each constant means a null attribute name falls through to null instead
    // of throwing.
    if (Rule.Attribute.NAME.attributeName.equals(attribute)) {
      return "POL_NAME";
    }
    if (Rule.Attribute.DESCRIPTION.attributeName.equals(attribute)) {
      return "POL_DESCRIPTION";
    }
    if (Rule.Attribute.TYPE_ID.attributeName.equals(attribute)) {
      return "POL_TYPE_ID";
    }
    if (Rule.Attribute.STATUS.attributeName.equals(attribute)) {
      return "POL_STATUS";
    }
    return null;
  }

  @Override
  public PolicyManagerResult delete(String policyKey)
      throws EntityDeleteException, NoSuchEntityException, AccessDeniedException, ValidationFailedException, EntityLockedException
  {
    // Access is checked before the lock, so a non-administrator is refused even for a locked or
    // missing policy.
    checkSysAdmin("delete policy " + policyKey);
    unlockedPolicy(policyKey);
    try {
      // Assignment rows go first so that no PE_POLICY_RULE row is left naming the deleted policy;
      // the rules themselves stay in PE_RULE.
      PolicyEngineDB.update("DELETE FROM PE_POLICY_RULE WHERE POL_KEY = ?", PolicyEngineDB.toKey(policyKey));
      PolicyEngineDB.update("DELETE FROM PE_POLICY WHERE POL_KEY = ?", PolicyEngineDB.toKey(policyKey));
      return new PolicyManagerResult(policyKey, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityDeleteException("Cannot delete policy " + policyKey, e);
    }
  }

  @Override
  public Policy getDetails(String policyKey, Set<String> attributes)
      throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntitySearchException
  {
    try {
      // A null from findPolicy becomes NoSuchEntityException. That exception is not a
      // SQLException, so it passes the catch unchanged.
      Policy policy = PolicyEngineDB.findPolicy(policyKey);
      if (policy == null) {
        throw new NoSuchEntityException("No policy " + policyKey);
      }
      return policy;
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot read policy " + policyKey, e);
    }
  }

  @Override
  public List<Policy> search(SearchCriteria criteria, Set<String> attributes, Map<String, Object> configParams)
      throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException
  {
    List<Policy> found = new ArrayList<Policy>();
    try {
      // Every stored policy is loaded and filtered in memory by PolicyEngineDB.matches, keeping
      // the order allPolicies gives. No match yields an empty list, not an exception.
      for (Policy policy : PolicyEngineDB.allPolicies()) {
        if (PolicyEngineDB.matches(criteria, policy)) {
          found.add(policy);
        }
      }
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot search policies", e);
    }
    return found;
  }

  @Override
  public PolicyManagerResult lock(String policyKey)
      throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException
  {
    // Lock and unlock write the flag through setLocked directly, without unlockedPolicy, so an
    // already locked policy can be unlocked and locking twice succeeds.
    return setLocked(policyKey, 1);
  }

  @Override
  public PolicyManagerResult unlock(String policyKey)
      throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException
  {
    return setLocked(policyKey, 0);
  }

  private PolicyManagerResult setLocked(String policyKey, int locked) throws NoSuchEntityException, EntityLockException
  {
    try {
      // The row count from the update decides existence: zero rows means no policy has that key.
      // The NoSuchEntityException thrown then is not a SQLException, so it escapes the catch
      // unchanged. The flag is 1 for locked and 0 for unlocked.
      if (PolicyEngineDB.update("UPDATE PE_POLICY SET POL_LOCKED = ? WHERE POL_KEY = ?", locked, PolicyEngineDB.toKey(policyKey)) == 0) {
        throw new NoSuchEntityException("No policy " + policyKey);
      }
      return new PolicyManagerResult(policyKey, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityLockException("Cannot lock or unlock policy " + policyKey, e);
    }
  }

  @Override
  public PolicyManagerResult enable(String policyKey)
      throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException
  {
    // Enabling and disabling need the administrator check here and, through setStatus, an unlocked
    // policy.
    checkSysAdmin("enable policy " + policyKey);
    return setStatus(policyKey, PolicyEngineDB.STATUS_ENABLED);
  }

  @Override
  public PolicyManagerResult disable(String policyKey)
      throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException
  {
    checkSysAdmin("disable policy " + policyKey);
    return setStatus(policyKey, PolicyEngineDB.STATUS_DISABLED);
  }

  private PolicyManagerResult setStatus(String policyKey, String status)
      throws NoSuchEntityException, EntityModifyException, EntityLockedException
  {
    // Called only for its checks, so a missing or locked policy stops here before the status
    // update. Setting the status a policy already has still succeeds.
    unlockedPolicy(policyKey);
    try {
      PolicyEngineDB.update("UPDATE PE_POLICY SET POL_STATUS = ? WHERE POL_KEY = ?", status, PolicyEngineDB.toKey(policyKey));
      return new PolicyManagerResult(policyKey, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot change the status of policy " + policyKey, e);
    }
  }

  /**
   * A null sequence puts the rule after the rules already assigned.
   */
  @Override
  public PolicyManagerResult assignRuleToPolicy(String policyKey, String ruleKey, Long sequence)
      throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, ValidationFailedException, EntityModifyException, EntitySearchException, EntityLockedException
  {
    // The checks run in this order: the policy exists and is unlocked, the rule exists, and the
    // pair is not yet assigned. Only then is a sequence chosen and the row inserted.
    unlockedPolicy(policyKey);
    try {
      if (PolicyEngineDB.findRule(ruleKey) == null) {
        throw new NoSuchEntityException("No rule " + ruleKey);
      }
      Long policy = PolicyEngineDB.toKey(policyKey);
      Long rule = PolicyEngineDB.toKey(ruleKey);
      // ONE reads the constant 1 of each matching row. A non-empty list means the rule is already
      // in this policy, which is refused rather than inserted twice.
      if (!PolicyEngineDB.query("SELECT 1 FROM PE_POLICY_RULE WHERE POL_KEY = ? AND RUL_KEY = ?", ONE, policy, rule).isEmpty()) {
        throw new PolicyManagerException("Rule " + ruleKey + " is already assigned to policy " + policyKey);
      }
      // With no sequence given, the next one is the largest in this policy plus one: sequences 1,
      // 2 and 5 give the new rule 6. For a policy with no rules, COALESCE turns the NULL maximum
      // into 0, giving 1. An explicit sequence is stored as given.
      if (sequence == null) {
        sequence = PolicyEngineDB.query("SELECT COALESCE(MAX(PRL_SEQUENCE), 0) + 1 FROM PE_POLICY_RULE WHERE POL_KEY = ?",
            ONE, policy).get(0);
      }
      PolicyEngineDB.update("INSERT INTO PE_POLICY_RULE (POL_KEY, RUL_KEY, PRL_SEQUENCE) VALUES (?, ?, ?)", policy, rule, sequence);
      return new PolicyManagerResult(policyKey, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot assign rule " + ruleKey + " to policy " + policyKey, e);
    }
  }

  /**
   * Reads column 1 of a row as a long. It serves both the assignment probe and the next-sequence
   * query, each of which selects one numeric column.
   */
  private static final PolicyEngineDB.RowReader<Long> ONE = new PolicyEngineDB.RowReader<Long>() {
    public Long read(java.sql.ResultSet rs) throws SQLException { return rs.getLong(1); }
  };

  @Override
  public PolicyManagerResult unAssignRuleFromPolicy(String policyKey, String ruleKey)
      throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, EntityModifyException, ValidationFailedException, EntitySearchException, EntityLockedException
  {
    unlockedPolicy(policyKey);
    try {
      // Only the pair is deleted; neither the rule nor the policy is touched. Zero deleted rows
      // gives PolicyManagerException, whether the rule key is unknown or just not assigned.
      if (PolicyEngineDB.update("DELETE FROM PE_POLICY_RULE WHERE POL_KEY = ? AND RUL_KEY = ?",
          PolicyEngineDB.toKey(policyKey), PolicyEngineDB.toKey(ruleKey)) == 0) {
        throw new PolicyManagerException("Rule " + ruleKey + " is not assigned to policy " + policyKey);
      }
      return new PolicyManagerResult(policyKey, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot unassign rule " + ruleKey + " from policy " + policyKey, e);
    }
  }

  @Override
  public List<Rule> getRulesAssignedToPolicy(String policyKey)
      throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, EntitySearchException, ValidationFailedException
  {
    // Called for its NoSuchEntityException on an unknown policy; its result is discarded. Locked
    // policies can still be read.
    getDetails(policyKey, null);
    try {
      // The list comes in the order rulesOfPolicy returns, which is the order evaluate runs the
      // rules in.
      return PolicyEngineDB.rulesOfPolicy(policyKey);
    } catch (SQLException e) {
      throw new EntitySearchException("Cannot read the rules of policy " + policyKey, e);
    }
  }

  @Override
  public PolicyManagerResult reorderPolicyRules(String policyKey, Map<String, Long> ruleSequences)
      throws NoSuchEntityException, EntityLockedException, ValidationFailedException, AccessDeniedException, EntityModifyException
  {
    unlockedPolicy(policyKey);
    try {
      // Each entry moves one assigned rule to the given sequence, for example {r3=1, r7=2}, and
      // rules not named keep theirs. The map's own iteration order decides which entry is applied
      // first. An entry naming a rule not in the policy stops the loop with
      // ValidationFailedException, after the entries before it have already been updated.
      for (Map.Entry<String, Long> entry : ruleSequences.entrySet()) {
        if (PolicyEngineDB.update("UPDATE PE_POLICY_RULE SET PRL_SEQUENCE = ? WHERE POL_KEY = ? AND RUL_KEY = ?",
            entry.getValue(), PolicyEngineDB.toKey(policyKey), PolicyEngineDB.toKey(entry.getKey())) == 0) {
          throw new ValidationFailedException("Rule " + entry.getKey() + " is not assigned to policy " + policyKey);
        }
      }
      return new PolicyManagerResult(policyKey, PolicyEngineDB.RESULT_COMPLETED);
    } catch (SQLException e) {
      throw new EntityModifyException("Cannot reorder the rules of policy " + policyKey, e);
    }
  }

  /**
   * The policy's rules become the listed ones, in the list's order.
   */
  @Override
  public PolicyManagerResult replacePolicyRules(String policyKey, List<String> ruleKeyList) throws PolicyManagerException
  {
    try {
      // Inside the try, so that missing-policy and locked-policy errors are also wrapped into the
      // single PolicyManagerException the method declares.
      unlockedPolicy(policyKey);
      // All rule keys are checked before anything is deleted, so an unknown key leaves the current
      // assignments as they were.
      for (String ruleKey : ruleKeyList) {
        if (PolicyEngineDB.findRule(ruleKey) == null) {
          throw new NoSuchEntityException("No rule " + ruleKey);
        }
      }
      // Old assignments are dropped and the list is renumbered from 1: [r7, r3] gives r7 sequence
      // 1 and r3 sequence 2. An empty list leaves the policy with no rules, and a key listed twice
      // is passed to the insert twice.
      PolicyEngineDB.update("DELETE FROM PE_POLICY_RULE WHERE POL_KEY = ?", PolicyEngineDB.toKey(policyKey));
      long sequence = 1;
      for (String ruleKey : ruleKeyList) {
        PolicyEngineDB.update("INSERT INTO PE_POLICY_RULE (POL_KEY, RUL_KEY, PRL_SEQUENCE) VALUES (?, ?, ?)",
            PolicyEngineDB.toKey(policyKey), PolicyEngineDB.toKey(ruleKey), sequence++);
      }
      return new PolicyManagerResult(policyKey, PolicyEngineDB.RESULT_COMPLETED);
    } catch (Exception e) {
      throw new PolicyManagerException("Cannot replace the rules of policy " + policyKey, e);
    }
  }

  /**
   * The values of the policy's enabled rules that hold for the input, evaluated in sequence
   * order; a disabled policy returns no values. A name that more than one rule returns gets the
   * List of their values.
   */
  @Override
  public ValueObject evaluate(String policyKey, ValueObject input)
      throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, RuleManagerException, ValidationFailedException, EntitySearchException
  {
    // getDetails supplies the missing-policy error and the status. A disabled policy skips the
    // rule loop and returns an empty ValueObject.
    Policy policy = getDetails(policyKey, null);
    Map<String, Object> out = new HashMap<String, Object>();
    if (!policy.isDisabled()) {
      // Every rule writes into the same out map, so a name returned by two rules ends up as a List
      // in rule order, as addValue collects it. The null policy type means matched input values
      // are not copied and no stop-on-first-match is asked of the conditions. A
      // RuleManagerException from any rule ends the whole evaluation.
      for (Rule rule : getRulesAssignedToPolicy(policyKey)) {
        RuleManagerImpl.evaluate(rule, input, null, out);
      }
    }
    ValueObject result = new ValueObject();
    // Entries are copied out of a HashMap, so the result carries no particular name order.
    for (Map.Entry<String, Object> entry : out.entrySet()) {
      result.add(entry.getKey(), entry.getValue());
    }
    return result;
  }

  /** Refuses a signed-in user without the system administrator role; the server's own work runs without one. */
  private static void checkSysAdmin(String action) throws AccessDeniedException
  {
    // The user key comes from the request context; when one is present, AuthorizationServiceUtil
    // decides. The action text only feeds the message.
    String loggedUserKey = (String) ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
    if (loggedUserKey != null && !AuthorizationServiceUtil.subjectHasSysAdminRole(loggedUserKey)) {
      throw new AccessDeniedException("User " + loggedUserKey + " may not " + action);
    }
  }

  /** The stored policy, refused when there is none or it is locked. */
  private static Policy unlockedPolicy(String policyKey) throws NoSuchEntityException, EntityLockedException
  {
    Policy policy;
    try {
      // A database error is reported as NoSuchEntityException with the SQLException as cause, so
      // callers need only the exceptions they already declare.
      policy = PolicyEngineDB.findPolicy(policyKey);
    } catch (SQLException e) {
      throw new NoSuchEntityException("Cannot read policy " + policyKey, e);
    }
    if (policy == null) {
      throw new NoSuchEntityException("No policy " + policyKey);
    }
    // The lock test comes after the existence test, and PolicyEngineDB.isLocked reads it from the
    // loaded policy.
    if (PolicyEngineDB.isLocked(policy)) {
      throw new EntityLockedException("Policy " + policyKey + " is locked");
    }
    return policy;
  }
}
