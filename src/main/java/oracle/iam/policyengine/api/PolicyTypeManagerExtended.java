/*
 * Remote contract that the client delegate calls. Each method mirrors a public PolicyTypeManager
 * query with an extra trailing String that carries the caller's wrapped context. The overloads
 * differ only in whether current path elements, search criteria and a configuration map are passed
 * along.
 */
package oracle.iam.policyengine.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.policyengine.exception.PolicyTypeManagerException;
import oracle.iam.policyengine.vo.PolicyType;

public abstract interface PolicyTypeManagerExtended
{
  /**
   * The checked exceptions declared here are the ones the delegate's search lets through to its
   * callers unchanged.
   */
  public abstract List searchx(SearchCriteria criteria, Set attrsToFetch, Map caseInsensitiveMap, String wrappedCtx)
    throws EntitySearchException, AccessDeniedException, NoSuchEntityException, ValidationFailedException;

  public abstract PolicyType getDetailsx(String uid, Set paths, String wrappedCtx)
    throws ValidationFailedException, NoSuchEntityException, AccessDeniedException, EntitySearchException;

  /**
   * The delegate passes a policy type key as expression. wrappedCtx can arrive null when wrapping
   * failed on the client.
   */
  public abstract List getAllowedAttributePathElementsx(String expression, String wrappedCtx)
    throws PolicyTypeManagerException;

  /**
   * The delegate passes its configParams map as attributes.
   */
  public abstract List getAllowedAttributePathElementsx(String expression, List curElements, Map attributes, String wrappedCtx)
    throws PolicyTypeManagerException;

  public abstract List getAllowedReturnAttributePathElementsx(String expression, String wrappedCtx)
    throws PolicyTypeManagerException;

  public abstract List getAllowedReturnAttributePathElementsx(String expression, List curElements, Map attributes, String wrappedCtx)
    throws PolicyTypeManagerException;

  /**
   * crit comes between curElements and attributes, matching the order in which the delegate passes
   * its arguments.
   */
  public abstract List getAllowedAttributeValuePathElementsx(String expression, List curElements, SearchCriteria crit, Map attributes, String wrappedCtx)
    throws PolicyTypeManagerException;

  public abstract List getAllowedReturnAttributeValuePathElementsx(String expression, List curElements, SearchCriteria crit, Map attributes, String wrappedCtx)
    throws PolicyTypeManagerException;

  public abstract List getPathElementsx(String policyType, String attributePath, String wrappedCtx)
    throws PolicyTypeManagerException;

  public abstract List getReturnPathElementsx(String policyType, String attributePath, String wrappedCtx)
    throws PolicyTypeManagerException;
}
