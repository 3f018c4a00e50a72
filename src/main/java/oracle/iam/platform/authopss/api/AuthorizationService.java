/*
 * Declares the access checks. Each takes a subject id, answers with an AuthorizationResult, and
 * may throw AccessDeniedException. Single checks name one resource or only a resource type,
 * relationship checks involve a beneficiary and a target entity, and the bulk variants take id
 * lists yet still return one result.
 */
package oracle.iam.platform.authopss.api;

import java.util.List;
import java.util.Map;

import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.authopss.api.PolicyConstants.Actions;
import oracle.iam.platform.authopss.api.PolicyConstants.Resources;
import oracle.iam.platform.authopss.exception.AccessDeniedException;
import oracle.iam.platform.authopss.vo.OperationContext;

/**
 * Decides whether a subject may perform an action on a resource.
 */
@Service
public interface AuthorizationService {

    /**
     * This overload takes no resource id, only the resource type and the action.
     */
    AuthorizationResult hasAccess(String subjectId, Resources resourceType, Actions action)
        throws AccessDeniedException;

    AuthorizationResult hasAccess(String subjectId, Resources resourceType, String resourceId, Actions actionId)
        throws AccessDeniedException;

    /**
     * When this check is denied, the result's DenialReason tells which pair failed: requestor on
     * beneficiary, requestor on target entity, or beneficiary on target entity.
     */
    AuthorizationResult hasAccessRelationship(String subjectId, Resources beneficiaryType, String beneficiaryId,
                                              Resources targetEntityType, String targetEntityId,
                                              Actions targetAction) throws AccessDeniedException;

    List<String> allowedActions(String subjectId, Resources resource) throws AccessDeniedException;

    /**
     * Here the caller passes performBeneficiaryCheck explicitly; the single-entity relationship
     * check above has no such flag.
     */
    AuthorizationResult bulkHasAccessRelationship(String subjectId, Resources beneficiaryType,
                                                  List<String> beneficiaryIds, Resources targetEntityType,
                                                  List<String> targetEntityIds, Actions targetAction,
                                                  boolean performBeneficiaryCheck) throws AccessDeniedException;

    AuthorizationResult bulkHasAccess(String subjectId, Resources resourceType, List<String> resourceIds,
                                      Actions actionId) throws AccessDeniedException;

    /**
     * This overload and those after it either add an environment map or replace the action with an
     * OperationContext.
     */
    AuthorizationResult hasAccess(String subjectId, Resources resourceType, String resourceId, Actions actionId,
                                  Map<String, Object> envMap) throws AccessDeniedException;

    AuthorizationResult bulkHasAccess(String subjectId, Resources resourceType, List<String> resourceIds,
                                      Actions actionId, Map<String, Object> envMap) throws AccessDeniedException;

    AuthorizationResult hasAccess(String subjectId, Resources resourceType, String resourceId,
                                  OperationContext opContext) throws AccessDeniedException;
}
