/*
 * Declares the full set of operations on policies: create, modify, delete, detail lookup and
 * search, lock and unlock, enable and disable, rule assignment and ordering, and evaluation. Only
 * create and modify take a whole Policy; every other operation names its policy by a String key.
 * Mutating calls return a PolicyManagerResult, while lookups return Policy or Rule objects.
 * Modify, delete, enable, disable, assignRuleToPolicy, unAssignRuleFromPolicy and
 * reorderPolicyRules declare EntityLockedException, whereas lock and unlock declare
 * EntityLockException.
 */
package oracle.iam.policyengine.api;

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
import oracle.iam.policyengine.exception.PolicyManagerException;
import oracle.iam.policyengine.exception.RuleManagerException;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.PolicyManagerResult;
import oracle.iam.policyengine.vo.Rule;
import oracle.iam.policyengine.vo.ValueObject;

@Service
public abstract interface PolicyManager
{
	/**
	 * Creation declares EntityAlreadyExistsException and no NoSuchEntityException, the reverse of
	 * modify, which also declares EntityLockedException.
	 */
	public abstract PolicyManagerResult create(Policy policy)
    throws ValidationFailedException, EntityAlreadyExistsException, EntityCreateException, AccessDeniedException;
	
	public abstract PolicyManagerResult modify(Policy policy)
    throws ValidationFailedException, EntityModifyException, NoSuchEntityException, AccessDeniedException, EntityLockedException;
	
	public abstract PolicyManagerResult delete(String policyKey)
    throws EntityDeleteException, NoSuchEntityException, AccessDeniedException, ValidationFailedException, EntityLockedException;
	
	/**
	 * The attributes set is a set of plain strings, and search takes the same kind of set
	 * alongside its criteria and a String-to-Object config map.
	 */
	public abstract Policy getDetails(String policyKey, Set<String> attributes)
    throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntitySearchException;
	
	public abstract List<Policy> search(SearchCriteria criteria, Set<String> attributes, Map<String, Object> configParams)
	throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException;
	
	/**
	 * Lock and unlock share one throws list, with EntityLockException rather than the
	 * EntityLockedException declared by the modifying calls.
	 */
	public abstract PolicyManagerResult lock(String policyKey)
			throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException;
	
	public abstract PolicyManagerResult unlock(String policyKey)
			throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException;
	
	/**
	 * Enable and disable share an identical throws list, which includes EntityDisableException
	 * from the policy engine package and EntitySearchException.
	 */
	public abstract PolicyManagerResult enable(String policyKey)
			throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException;
	
	public abstract PolicyManagerResult disable(String policyKey)
			throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException;
	
	/**
	 * The sequence is a Long wrapper rather than a primitive, so null is a legal argument at the
	 * type level.
	 */
	public abstract PolicyManagerResult assignRuleToPolicy(String policyKey, String ruleKey, Long sequence)
			throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, ValidationFailedException, EntityModifyException, EntitySearchException, EntityLockedException;
	
	public abstract PolicyManagerResult unAssignRuleFromPolicy(String policyKey, String ruleKey)
			throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, EntityModifyException, ValidationFailedException, EntitySearchException, EntityLockedException;
	
	public abstract List<Rule> getRulesAssignedToPolicy(String policyKey)
			throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, EntitySearchException, ValidationFailedException;
	
	/**
	 * ruleSequences maps String keys to Long sequence values, which is the same Long type
	 * assignRuleToPolicy takes for a single rule.
	 */
	public abstract PolicyManagerResult reorderPolicyRules(String policyKey, Map<String, Long> ruleSequences)
			throws NoSuchEntityException, EntityLockedException, ValidationFailedException, AccessDeniedException, EntityModifyException;
	
	/**
	 * Only PolicyManagerException is declared here, so callers catch that one checked type instead
	 * of the entity-level exceptions the other rule operations list.
	 */
	public abstract PolicyManagerResult replacePolicyRules(String policyKey, List<String> ruleKeyList)
	throws PolicyManagerException;
	
	/**
	 * Evaluation takes and returns a ValueObject, and it is the only method in this interface that
	 * declares RuleManagerException.
	 */
	public abstract ValueObject evaluate(String policyKey, ValueObject input)
			throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, RuleManagerException, ValidationFailedException, EntitySearchException;
}
