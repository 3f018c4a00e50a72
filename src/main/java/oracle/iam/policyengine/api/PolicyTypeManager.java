/*
 * Declares read-only lookups for policy types and the path elements that describe their
 * attributes. Policy types are fetched by key or searched with criteria, as policies are in
 * PolicyManager. The path methods come in pairs, a plain one and a Return variant, and each pair
 * has a key-only form, a form that takes a parent path and config map, and a value form that adds
 * search criteria. Only the path methods declare PolicyTypeManagerException.
 */
package oracle.iam.policyengine.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.exception.PolicyTypeManagerException;
import oracle.iam.policyengine.vo.PathElement;
import oracle.iam.policyengine.vo.PolicyType;

@Service
public abstract interface PolicyTypeManager
{
	public abstract PolicyType getDetails(String policyTypeKey, Set<String> attributes)
			throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntitySearchException;
	
	public abstract List<PolicyType> search(SearchCriteria criteria, Set<String> attributes, Map<String, Object> configParams)
			throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException;
	
	/**
	 * The single-argument overload takes only the type key, while the three-argument overload
	 * below also takes a parent path list and a config map.
	 */
	public abstract List<PathElement> getAllowedAttributePathElements(String policyTypeKey)
			throws PolicyTypeManagerException;
	
	public abstract List<PathElement> getAllowedReturnAttributePathElements(String policyTypeKey)
			throws PolicyTypeManagerException;
	
	public abstract List<PathElement> getAllowedAttributePathElements(String policyTypeKey, List<PathElement> parentPath, Map<String, Object> configParams)
			throws PolicyTypeManagerException;
	
	public abstract List<PathElement> getAllowedReturnAttributePathElements(String policyTypeKey, List<PathElement> parentPath, Map<String, Object> configParams)
			throws PolicyTypeManagerException;
	
	/**
	 * This value form adds a SearchCriteria on top of the parent path and config map of the
	 * three-argument overload.
	 */
	public abstract List<PathElement> getAllowedAttributeValuePathElements(String policyTypeKey, List<PathElement> parentPath, SearchCriteria criteria, Map<String, Object> configParams)
			throws PolicyTypeManagerException;
	
	public abstract List<PathElement> getAllowedReturnAttributeValuePathElements(String policyTypeKey, List<PathElement> parentPath, SearchCriteria criteria, Map<String, Object> configParams)
			throws PolicyTypeManagerException;
	
	/**
	 * Takes the attribute path as one String and returns a list of PathElement.
	 */
	public abstract List<PathElement> getPathElements(String policyTypeKey, String attributePath)
			throws PolicyTypeManagerException;
	
	public abstract List<PathElement> getReturnPathElements(String policyTypeKey, String attributePath)
			throws PolicyTypeManagerException;
}
