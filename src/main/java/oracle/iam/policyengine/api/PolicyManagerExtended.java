/*
 * Mirrors the PolicyManager operations with an extra trailing String context parameter. All
 * fifteen methods take the same leading parameters as the PolicyManager method of the same base
 * name plus that context, and declare the same throws list. Collections here are raw Set, List and
 * Map types instead of the generic forms PolicyManager uses, so element types are not checked at
 * compile time. Unlike PolicyManager, this interface has no Service annotation and extends
 * nothing.
 */
package oracle.iam.policyengine.api;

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
import oracle.iam.policyengine.exception.PolicyManagerException;
import oracle.iam.policyengine.exception.RuleManagerException;
import oracle.iam.policyengine.vo.Policy;
import oracle.iam.policyengine.vo.PolicyManagerResult;
import oracle.iam.policyengine.vo.ValueObject;

public abstract interface PolicyManagerExtended
{
	
	/**
	 * attributes is a raw Set, so the compiler accepts any element type here, unlike the Set of
	 * String in PolicyManager.getDetails.
	 */
	public abstract Policy getDetailsx(String policyKey, Set attributes, String context)
			throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntitySearchException;
	
	public abstract PolicyManagerResult modifyx(Policy policy, String context)
		throws ValidationFailedException, EntityModifyException, NoSuchEntityException, AccessDeniedException, EntityLockedException;
	
	public abstract PolicyManagerResult deletex(String policyKey, String context)
		throws EntityDeleteException, NoSuchEntityException, AccessDeniedException, ValidationFailedException, EntityLockedException;
	
	/**
	 * Every collection in this signature is raw, including the returned List, so callers must cast
	 * each element they read from the result.
	 */
	public abstract List searchx(SearchCriteria criteria, Set attributes, Map configParams, String context)
			throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException;
	
	public abstract PolicyManagerResult createx(Policy policy, String context)
			throws ValidationFailedException, EntityAlreadyExistsException, EntityCreateException, AccessDeniedException;
	
	/**
	 * Takes and returns a ValueObject, as PolicyManager.evaluate does; the context string is the
	 * only added argument.
	 */
	public abstract ValueObject evaluatex(String policyKey, ValueObject input, String context)
			throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, RuleManagerException, ValidationFailedException, EntitySearchException;
	
	public abstract PolicyManagerResult enablex(String policyKey, String context)
			throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException;
	
	public abstract PolicyManagerResult disablex(String policyKey, String context)
			throws ValidationFailedException, EntityDisableException, NoSuchEntityException, AccessDeniedException, EntitySearchException, EntityModifyException, EntityLockedException;
	
	/**
	 * Lock and unlock keep the EntityLockException contract of their PolicyManager counterparts.
	 */
	public abstract PolicyManagerResult lockx(String policyKey, String context)
			throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException;
	
	public abstract PolicyManagerResult unlockx(String policyKey, String context)
			throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntityLockException;
	
	public abstract PolicyManagerResult assignRuleToPolicyx(String policyKey, String ruleKey, Long sequence, String context)
			throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, ValidationFailedException, EntityModifyException, EntitySearchException, EntityLockedException;
	
	public abstract PolicyManagerResult unAssignRuleFromPolicyx(String policyKey, String ruleKey, String context)
			throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, EntityModifyException, ValidationFailedException, EntitySearchException, EntityLockedException;
	
	/**
	 * Returns a raw List, where PolicyManager.getRulesAssignedToPolicy returns a List of Rule.
	 */
	public abstract List getRulesAssignedToPolicyx(String policyKey, String context)
			throws NoSuchEntityException, PolicyManagerException, AccessDeniedException, EntitySearchException, ValidationFailedException;
	
	/**
	 * ruleSequences is a raw Map, so both the key and the value types are left unchecked.
	 */
	public abstract PolicyManagerResult reorderPolicyRulesx(String policyKey, Map ruleSequences, String context)
			throws NoSuchEntityException, EntityLockedException, ValidationFailedException, AccessDeniedException, EntityModifyException;
	
	/**
	 * The rule keys arrive as a raw List, and just as in PolicyManager, PolicyManagerException is
	 * the only checked exception declared.
	 */
	public abstract PolicyManagerResult replacePolicyRulesx(String policyKey, List ruleKeyList, String context)
	throws PolicyManagerException;
}
