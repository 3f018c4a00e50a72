/*
 * Mirrors every RuleManager operation under the same name with an x suffix, adding a trailing
 * String context argument to each method while keeping the same declared exceptions. Collections
 * here are raw types, so the compiler checks neither what goes into the Set, Map, HashMap or List
 * arguments nor what comes out of returned lists. Callers must cast elements themselves, and a
 * wrong element type shows up only at run time. The interface does not extend RuleManager, so
 * implementing one does not make a class an instance of the other.
 */
package oracle.iam.policyengine.api;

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
import oracle.iam.policyengine.vo.PolicyType;
import oracle.iam.policyengine.vo.ReturnValue;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.policyengine.vo.RuleManagerResult;
import oracle.iam.policyengine.vo.ValueObject;

public abstract interface RuleManagerExtended
{
  /**
   * As in RuleManager, lockx and unlockx declare EntityLockException, while the mutating x methods
   * declare EntityLockedException instead.
   */
  public abstract RuleManagerResult lockx(String ruleId, String context)
    throws ValidationFailedException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntityLockException;

  public abstract RuleManagerResult deletex(String ruleId, String context)
    throws EntityDeleteException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    ValidationFailedException, 
    EntityLockedException;

  /**
   * Returns a raw List where RuleManager.search returns List<Rule>, and nothing in this signature
   * enforces that element type. The attributes Set and configParams Map are likewise unchecked.
   */
  public abstract List searchx(SearchCriteria criteria, Set attributes, Map configParams, String context)
    throws EntitySearchException, 
    AccessDeniedException, 
    NoSuchEntityException, 
    ValidationFailedException;

  public abstract RuleManagerResult createx(Rule rule, String context)
    throws ValidationFailedException, 
    EntityAlreadyExistsException, 
    EntityCreateException, 
    AccessDeniedException;

  public abstract RuleManagerResult disablex(String ruleId, String context)
    throws ValidationFailedException, 
    EntityDisableException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntitySearchException, 
    EntityModifyException, 
    EntityLockedException;

  public abstract RuleManagerResult enablex(String ruleId, String context)
    throws ValidationFailedException, 
    EntityDisableException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntitySearchException, 
    EntityModifyException, 
    EntityLockedException;

  public abstract RuleManagerResult unlockx(String ruleId, String context)
    throws ValidationFailedException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntityLockException;

  /**
   * Takes a Rule object rather than an id, and is the only x method returning a ValueObject.
   */
  public abstract ValueObject evaluatex(Rule rule, ValueObject valueObject, PolicyType policyType, String context)
    throws RuleManagerException, 
    AccessDeniedException, 
    NoSuchEntityException, 
    EntitySearchException, 
    ValidationFailedException;

  public abstract Rule getDetailsx(String ruleId, Set attributes, String context)
    throws NoSuchEntityException, 
    AccessDeniedException, 
    EntitySearchException, 
    ValidationFailedException;

  public abstract RuleManagerResult modifyx(Rule rule, String context)
    throws ValidationFailedException, 
    EntityModifyException, 
    NoSuchEntityException, 
    AccessDeniedException, 
    EntityLockedException;

  /**
   * Needs a HashMap for configParams, as in RuleManager, but raw. It returns a raw List where the
   * non-context version returns List<Policy>.
   */
  public abstract List getAssignedPoliciesx(String ruleId, Set attributes, HashMap configParams, String context)
    throws RuleManagerException, 
    EntitySearchException, 
    AccessDeniedException, 
    NoSuchEntityException, 
    ValidationFailedException;

  public abstract ReturnValue getReturnValuex(String ruleId, String returnValueId, Set attributes, String context)
    throws NoSuchEntityException, 
    EntitySearchException, 
    ValidationFailedException;

  /**
   * Combines a typed SearchCriteria with raw Set and HashMap arguments, and the returned List
   * carries no ReturnValue element type.
   */
  public abstract List getReturnValuesx(String ruleId, SearchCriteria criteria, Set attributes, HashMap configParams, String context)
    throws NoSuchEntityException, 
    EntitySearchException, 
    ValidationFailedException;

  public abstract void addReturnValuex(String ruleId, ReturnValue returnValue, String context)
    throws NoSuchEntityException, 
    EntityModifyException, 
    ValidationFailedException, 
    EntityLockedException;

  /**
   * Because the Set is raw, one holding non-ReturnValue objects still compiles, and any mismatch
   * is found only when the implementation reads its elements.
   */
  public abstract void addReturnValuesx(String ruleId, Set returnValues, String context)
    throws NoSuchEntityException, 
    EntityModifyException, 
    ValidationFailedException, 
    EntityLockedException;

  public abstract void modifyReturnValuex(String ruleId, ReturnValue returnValue, String context)
    throws NoSuchEntityException, 
    ValidationFailedException, 
    EntityModifyException, 
    EntityLockedException;

  public abstract void modifyReturnValuesx(String ruleId, Set returnValues, String context)
    throws NoSuchEntityException, 
    ValidationFailedException, 
    EntityModifyException, 
    EntityLockedException;

  public abstract void removeReturnValuex(String ruleId, String returnValueId, String context)
    throws NoSuchEntityException, 
    EntityModifyException, 
    EntityLockedException;

  /**
   * Takes ids in a raw List, so duplicates are possible and the element type is unchecked.
   */
  public abstract void removeReturnValuesx(String ruleId, List returnValueIds, String context)
    throws NoSuchEntityException, 
    EntityModifyException, 
    EntityLockedException;

  /**
   * Takes a raw List rather than the Set used by addReturnValuesx, and it declares only
   * RuleManagerException.
   */
  public abstract void replaceReturnValuesx(String ruleId, List returnValues, String context)
    throws RuleManagerException;
}
