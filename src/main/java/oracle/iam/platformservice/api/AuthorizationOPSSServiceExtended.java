/*
 * Declares the remote counterparts of the delegate's queries. Each method takes the same arguments
 * as the matching public delegate method, plus a trailing String that carries the caller context
 * wrapped by ContextManager.wrapContext. The delegate gets an implementation through a JNDI
 * lookup, the setter or a Spring bean, and it calls only these methods, so any signature change
 * here must be matched in AuthorizationOPSSServiceDelegate.
 */
package oracle.iam.platformservice.api;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.PolicyConstants;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.OperationContext;

public abstract interface AuthorizationOPSSServiceExtended
{
  /**
   * Implementations can receive a null context string, because the delegate passes null when
   * wrapping fails on the calling side.
   */
  public abstract Map allowedActionsx(String entity, String context)
    throws AccessDeniedException;

  public abstract AuthorizationResult hasAccessx(String entity, PolicyConstants.Resources resource, PolicyConstants.Actions action, String context)
    throws AccessDeniedException;

  public abstract AuthorizationResult hasAccessx(String entity, PolicyConstants.Resources resource, String resourceId, PolicyConstants.Actions action, String context)
    throws AccessDeniedException;

  public abstract AuthorizationResult hasAccessx(String entity, PolicyConstants.Resources resource, String resourceId, OperationContext operationContext, String context)
    throws AccessDeniedException;

  public abstract AuthorizationResult hasAccessx(String entity, PolicyConstants.Resources resource, String resourceId, PolicyConstants.Actions action, Map parameters, String context)
    throws AccessDeniedException;

  public abstract AuthorizationResult bulkHasAccessx(String entity, PolicyConstants.Resources resource, List resourceIds, PolicyConstants.Actions action, String context)
    throws AccessDeniedException;

  public abstract AuthorizationResult bulkHasAccessx(String entity, PolicyConstants.Resources resource, List resourceIds, PolicyConstants.Actions action, Map parameters, String context)
    throws AccessDeniedException;

  /**
   * ignoreStatus is the only primitive argument, so it reaches the implementation as a plain
   * boolean with no null case.
   */
  public abstract AuthorizationResult bulkHasAccessRelationshipx(String entityId1, PolicyConstants.Resources resourceType1, List resourceId1List, PolicyConstants.Resources resourceType2, List resourceId2List, PolicyConstants.Actions relationship, boolean ignoreStatus, String context)
    throws AccessDeniedException;

  public abstract AuthorizationResult hasAccessRelationshipx(String entity1, PolicyConstants.Resources resourceType1, String resourceId1, PolicyConstants.Resources resourceType2, String resourceId2, PolicyConstants.Actions relationship, String context)
    throws AccessDeniedException;

  /**
   * Overloads allowedActionsx with an added resourceType and returns a List, where the
   * two-argument form returns a Map.
   */
  public abstract List allowedActionsx(String entity, PolicyConstants.Resources resourceType, String context)
    throws AccessDeniedException;
}
