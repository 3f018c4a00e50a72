/*
 * Declares the rule-management contract of the policy engine. It covers lifecycle operations on a
 * rule addressed by id or by Rule object, reads and searches, evaluation of a Rule against a
 * ValueObject for a PolicyType, and upkeep of a rule's ReturnValue entries singly, in sets or by
 * replacement. Every method is abstract and the interface holds no state, so results reach the
 * caller only as return values or as the exceptions each method declares. Most mutating methods
 * declare EntityLockedException, which ties them to the lock and unlock operations of the same
 * contract.
 */
package oracle.iam.policyengine.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.annotations.Service;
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
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.PolicyType;
import oracle.iam.policyengine.vo.ReturnValue;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.policyengine.vo.RuleManagerResult;
import oracle.iam.policyengine.vo.ValueObject;

@Service
public abstract interface RuleManager
{
  /**
   * Unlike modify and delete, create declares neither NoSuchEntityException nor
   * EntityLockedException, and it is the only method here that declares
   * EntityAlreadyExistsException.
   */
  public abstract RuleManagerResult create(Rule rule)
    throws ValidationFailedException, 
    EntityAlreadyExistsException, 
    EntityCreateException, 
    AccessDeniedException;

  public abstract RuleManagerResult modify(Rule rule)
    throws ValidationFailedException, 
    EntityModifyException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntityLockedException;

  public abstract RuleManagerResult delete(String ruleId)
    throws EntityDeleteException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    ValidationFailedException, 
    EntityLockedException;

  public abstract Rule getDetails(String ruleId, Set<String> attributes)
    throws NoSuchEntityException, 
    AccessDeniedException, 
    EntitySearchException, 
    ValidationFailedException;

  /**
   * search is the only method taking a general Map for configParams. getAssignedPolicies and
   * getReturnValues require a HashMap, so a caller holding another Map type must copy it into a
   * HashMap for those two.
   */
  public abstract List<Rule> search(SearchCriteria criteria, Set<String> attributes, Map<String, Object> configParams)
    throws EntitySearchException, 
    AccessDeniedException, 
    NoSuchEntityException, 
    ValidationFailedException;

  /**
   * lock and unlock declare EntityLockException. That is a different type from the
   * EntityLockedException declared by modify, delete, enable, disable and the add, modify and
   * remove return-value methods.
   */
  public abstract RuleManagerResult lock(String ruleId)
    throws ValidationFailedException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntityLockException;

  public abstract RuleManagerResult unlock(String ruleId)
    throws ValidationFailedException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntityLockException;

  /**
   * enable and disable declare the same seven exceptions, including EntityDisableException from
   * this engine's own exception package, so one catch sequence serves both.
   */
  public abstract RuleManagerResult enable(String ruleId)
    throws ValidationFailedException, 
    EntityDisableException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntitySearchException, 
    EntityModifyException, 
    EntityLockedException;

  public abstract RuleManagerResult disable(String ruleId)
    throws ValidationFailedException, 
    EntityDisableException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntitySearchException, 
    EntityModifyException, 
    EntityLockedException;

  /**
   * Besides the platform exceptions, this method declares RuleManagerException; among the other
   * methods, only evaluate and replaceReturnValues declare it.
   */
  public abstract List<Policy> getAssignedPolicies(String ruleId, Set<String> attributes, HashMap<String, Object> configParams)
    throws RuleManagerException, 
    EntitySearchException, 
    AccessDeniedException, 
    NoSuchEntityException, 
    ValidationFailedException;

  /**
   * Returns a ValueObject, the only method here that does so, and takes a Rule object rather than
   * a rule id.
   */
  public abstract ValueObject evaluate(Rule rule, ValueObject valueObject, PolicyType policyType)
    throws RuleManagerException, 
    AccessDeniedException, 
    NoSuchEntityException, 
    EntitySearchException, 
    ValidationFailedException;

  /**
   * None of the ReturnValue methods from here on declares AccessDeniedException, so an access
   * failure cannot reach the caller from them as that checked type.
   */
  public abstract ReturnValue getReturnValue(String ruleId, String returnValueId, Set<String> attributes)
    throws NoSuchEntityException, 
    EntitySearchException, 
    ValidationFailedException;

  public abstract List<ReturnValue> getReturnValues(String ruleId, SearchCriteria criteria, Set<String> attributes, HashMap<String, Object> configParams)
    throws NoSuchEntityException, 
    EntitySearchException, 
    ValidationFailedException;

  public abstract void addReturnValue(String ruleId, ReturnValue returnValue)
    throws NoSuchEntityException, 
    EntityModifyException, 
    ValidationFailedException, 
    EntityLockedException;

  /**
   * Takes a Set, so entries equal under ReturnValue.equals reach the method only once; a single
   * entry can go through addReturnValue instead.
   */
  public abstract void addReturnValues(String ruleId, Set<ReturnValue> returnValues)
    throws NoSuchEntityException, 
    EntityModifyException, 
    ValidationFailedException, 
    EntityLockedException;

  public abstract void modifyReturnValue(String ruleId, ReturnValue returnValue)
    throws NoSuchEntityException, 
    ValidationFailedException, 
    EntityModifyException, 
    EntityLockedException;

  public abstract void modifyReturnValues(String ruleId, Set<ReturnValue> returnValues)
    throws NoSuchEntityException, 
    ValidationFailedException, 
    EntityModifyException, 
    EntityLockedException;

  public abstract void removeReturnValue(String ruleId, String returnValueId)
    throws NoSuchEntityException, 
    EntityModifyException, 
    EntityLockedException;

  /**
   * Ids arrive as a List, so the same id may appear more than once, unlike the Sets taken by
   * addReturnValues and modifyReturnValues.
   */
  public abstract void removeReturnValues(String ruleId, List<String> returnValueIds)
    throws NoSuchEntityException, 
    EntityModifyException, 
    EntityLockedException;

  /**
   * Declares only RuleManagerException, so callers handle a single exception type here. It takes a
   * List, so duplicate ReturnValue entries are not filtered out by the collection type.
   */
  public abstract void replaceReturnValues(String ruleId, List<ReturnValue> returnValues)
    throws RuleManagerException;
}
