/*
 * Declares the audit event service contract, which has two groups of operations. The void log and
 * logSuccess/logFailure overloads record one event and report problems only through
 * AuditEventCreateException or AccessDeniedException. The entity-style methods create,
 * bulk-create, fetch, search and bulk-delete audit events using SearchCriteria and result objects.
 */
package oracle.iam.auditevent.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.auditevent.vo.AuditEvent;
import oracle.iam.auditevent.vo.AuditEventManagerBulkResult;
import oracle.iam.auditevent.vo.AuditEventManagerResult;
import oracle.iam.platform.annotations.Service;
import oracle.iam.platform.entitymgr.NoSuchEntityException;
import oracle.iam.platform.entitymgr.ProviderException;
import oracle.iam.platform.entitymgr.exception.AccessDeniedException;
import oracle.iam.platform.entitymgr.exception.AuditEventCreateException;
import oracle.iam.platform.entitymgr.exception.EntityAlreadyExistsException;
import oracle.iam.platform.entitymgr.exception.EntityCreateException;
import oracle.iam.platform.entitymgr.exception.EntityDeleteException;
import oracle.iam.platform.entitymgr.exception.EntityLockedException;
import oracle.iam.platform.entitymgr.exception.EntitySearchException;
import oracle.iam.platform.entitymgr.exception.ValidationFailedException;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * AuditEventManager Interface - Defines operations for Audit Event Management
 */
@Service
public interface AuditEventManager {

    /**
     * Takes a fully built AuditEvent, while the overloads below take loose fields. Nothing is
     * returned, so callers learn of failure only from the declared exceptions, unlike create.
     */
    public void log(AuditEvent auditEvent)
            throws AuditEventCreateException, AccessDeniedException;

    /**
     * Smallest success form: only event type, target entity, entity id and description, with no
     * state snapshots or request context.
     */
    public void logSuccess(String eventType, String targetEntity,
                           String targetEntityId, String eventDescription)
            throws AuditEventCreateException, AccessDeniedException;

    /**
     * Adds before and after state as String-to-Object maps alongside the four basic fields.
     */
    public void logSuccess(String eventType, String targetEntity,
                           String targetEntityId, String eventDescription,
                           Map<String, Object> oldState, Map<String, Object> newState)
            throws AuditEventCreateException, AccessDeniedException;

    /**
     * Adds request context (IP address, user agent, session id) in place of the state maps.
     */
    public void logSuccess(String eventType, String targetEntity,
                           String targetEntityId, String eventDescription,
                           String ipAddress, String userAgent, String sessionId)
            throws AuditEventCreateException, AccessDeniedException;

    /**
     * Combines the state maps and the request context in one call.
     */
    public void logSuccess(String eventType, String targetEntity,
                           String targetEntityId, String eventDescription,
                           Map<String, Object> oldState, Map<String, Object> newState,
                           String ipAddress, String userAgent, String sessionId)
            throws AuditEventCreateException, AccessDeniedException;

    /**
     * Failure forms repeat the success parameter order and always append failureReason as the last
     * argument.
     */
    public void logFailure(String eventType, String targetEntity,
                           String targetEntityId, String eventDescription,
                           String failureReason)
            throws AuditEventCreateException, AccessDeniedException;

    /**
     * Failure form with before and after state but no request context.
     */
    public void logFailure(String eventType, String targetEntity,
                           String targetEntityId, String eventDescription,
                           Map<String, Object> oldState, Map<String, Object> newState,
                           String failureReason)
            throws AuditEventCreateException, AccessDeniedException;

    /**
     * Fullest failure form: state maps, then request context, then failureReason.
     */
    public void logFailure(String eventType, String targetEntity,
                           String targetEntityId, String eventDescription,
                           Map<String, Object> oldState, Map<String, Object> newState,
                           String ipAddress, String userAgent, String sessionId, String failureReason)
            throws AuditEventCreateException, AccessDeniedException;

    /**
     * Returns an AuditEventManagerResult and declares entity-manager exceptions such as
     * validation, duplicate and lock failures rather than AuditEventCreateException.
     */
    public AuditEventManagerResult create(AuditEvent auditEvent)
            throws ValidationFailedException, EntityAlreadyExistsException,
            EntityLockedException, EntityCreateException,
            AccessDeniedException;

    /**
     * Bulk counterpart of create that takes a list and reports through one bulk result.
     */
    public AuditEventManagerBulkResult createBulkAuditEvents(List<AuditEvent> auditEvents)
            throws ValidationFailedException, EntityAlreadyExistsException,
            EntityLockedException, EntityCreateException,
            AccessDeniedException;

    /**
     * retrieveAttributes names which attributes of the event are to be loaded.
     */
    public AuditEvent getDetails(String auditEventId, Set<String> retrieveAttributes)
            throws NoSuchEntityException, EntitySearchException,
            ValidationFailedException, AccessDeniedException;

    /**
     * Selects events by SearchCriteria, limits attributes through retrieveAttributes, and passes
     * extra settings in the searchOptions map.
     */
    public List<AuditEvent> search(SearchCriteria criteria,
                                   Set<String> retrieveAttributes,
                                   Map<String, Object> searchOptions)
            throws EntitySearchException, NoSuchEntityException,
            ValidationFailedException, AccessDeniedException;

    /**
     * Deletes by criteria rather than by ids. It is the only method here that does not declare
     * AccessDeniedException, and it lists the unchecked UnsupportedOperationException, so callers
     * should be ready to handle that exception.
     */
    public AuditEventManagerBulkResult deleteBulkAuditEvents(SearchCriteria criteria,
                                                             Map<String, Object> deleteOptions)
            throws NoSuchEntityException, UnsupportedOperationException,
            ProviderException, EntityLockedException,
            EntityDeleteException;

}
