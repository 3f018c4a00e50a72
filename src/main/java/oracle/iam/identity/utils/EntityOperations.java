package oracle.iam.identity.utils;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;

import oracle.iam.identity.exception.ValidationFailedException;
import oracle.iam.identity.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.api.AuthorizationResult;
import oracle.iam.platform.authopss.api.AuthorizationService;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authz.exception.AccessDeniedException;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.entitymgr.EntityManager;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.kernel.OrchestrationEngine;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.kernel.vo.Orchestration;
import oracle.iam.platform.kernel.vo.OrchestrationResult;

/**
 * The reads, orchestrations and access checks of an entity that the user, role and organization
 * services share.
 */
public final class EntityOperations
{
  private EntityOperations()
  {
  }

  /**
   * Checks that the signed-in user may do the action on the entity (null: a new one), as
   * AuthorizationUtils checks it (a refusal is IAM-3054113); a call made inside the server with no
   * signed-in user (a scheduled task, an event handler) is not checked. A new entity has no key
   * whose name AuthorizationUtils could look up for its refusal, so that refusal names none.
   */
  public static void checkAccess(String key, Resources resourceType, Actions action, Class<?> service, String method)
    throws AccessDeniedException
  {
    // No signed-in user key means an internal call, which returns without any check.
    String user = (String)ContextManager.getUserPreference(ContextManager.USERDETAILS.KEY.getKey());
    if (user == null)
      return;
    if (key != null)
    {
      // For an existing entity, AuthorizationUtils makes the refusal itself.
      AuthorizationUtils.checkAuthorization(user, key, resourceType, action, "IAM-3054113", service.getName(), method);
      return;
    }
    AuthorizationResult result;
    try
    {
      // For a new entity, access is checked on the resource type with no entity id.
      result = Platform.getService(AuthorizationService.class).hasAccess(user, resourceType, null, action);
    }
    catch (Exception e)
    {
      // A failure of the authorization service is turned into a refusal. Only the failure's
      // message and its cause are kept, not the failure itself.
      throw new AccessDeniedException(e.getMessage(), e.getCause());
    }
    // A null result counts as a refusal.
    if (result == null || !result.isAllowed())
      throw new AccessDeniedException("IAM-3054113", LRB.DEFAULT.getString("IAM-3054113", (Object)null), new Serializable[] { null });
  }

  /**
   * The entity of the type with the key, or null if there is none; any other failure gives the
   * error.
   */
  public static <E extends Exception> Entity findEntity(String entityType, String key, Set returnAttrs,
                                                        BiFunction<String, Throwable, E> error)
    throws E
  {
    try
    {
      return Platform.getService(EntityManager.class).findEntity(entityType, key, returnAttrs);
    }
    catch (NoSuchEntityException e)
    {
      // A missing entity is not an error; callers test for null.
      return null;
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
  }

  /**
   * Runs the operation on the entity as an orchestration with the attributes as its parameters,
   * and gives the key of the entity it worked on. A refusal of the validation stage gives
   * ValidationFailedException; any other failure the error of the operation.
   */
  public static <E extends Exception> String orchestrate(String key, String entityType, String operation,
                                                         Map<String, Object> attrs, String what,
                                                         BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, E
  {
    Orchestration orchestration = Utils.getOrchestration(key, entityType, operation, true);
    // Every value must be Serializable. Otherwise the cast throws ClassCastException before
    // anything runs.
    for (Map.Entry<String, Object> attr : attrs.entrySet())
      orchestration.addParameter(attr.getKey(), (Serializable)attr.getValue());
    Serializable result = run(orchestration, what, error);
    // A handler may return the key as its result, as UserActionHandler does. Otherwise the
    // orchestration target's id is returned.
    if (result instanceof String)
      return (String)result;
    return orchestration.getTarget().getEntityId();
  }

  /**
   * Runs the orchestration and gives its result. A refusal of the validation stage gives
   * ValidationFailedException; any other failure the error of the operation.
   */
  public static <E extends Exception> Serializable run(AbstractGenericOrchestration orchestration, String what,
                                                       BiFunction<String, Throwable, E> error)
    throws ValidationFailedException, E
  {
    OrchestrationEngine engine = Platform.getService(OrchestrationEngine.class);
    OrchestrationResult result;
    try
    {
      result = engine.orchestrate(orchestration);
    }
    catch (oracle.iam.platform.kernel.ValidationFailedException e)
    {
      // The kernel's validation exception is mapped to the identity ValidationFailedException, so
      // callers can tell it apart from other failures.
      throw new ValidationFailedException(e.getMessage(), e);
    }
    catch (Exception e)
    {
      throw error.apply(e.getMessage(), e);
    }
    // The engine can return without throwing yet leave the orchestration unfinished. In that case
    // the reason is fetched by process id.
    if (Utils.isOrchestrationNotCompleted(result))
    {
      Throwable reason = engine.getFailureReason(result.getProcessId());
      // If no reason is stored, the message is what plus " failed"; for example, "Create user"
      // gives "Create user failed".
      throw error.apply(reason == null ? what + " failed" : reason.getMessage(), reason);
    }
    return result.getResult();
  }
}
