/*
 * Declares the audit-event service operations: logging one event, searching, fetching one event,
 * creating one or many events, and deleting events that match a search. The logx, logFailurex and
 * logSuccessx methods return nothing and report failure only through their declared exceptions.
 * The create methods return the result types from the vo package. The logFailurex and logSuccessx
 * overloads take the event's fields as separate strings and maps rather than a built AuditEvent.
 */
package oracle.iam.auditevent.api;

import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.auditevent.vo.AuditEvent;
import oracle.iam.auditevent.vo.AuditEventManagerBulkResult;
import oracle.iam.auditevent.vo.AuditEventManagerResult;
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

public interface AuditEventManagerExtended {

    /**
     * Takes a fully built AuditEvent, so the caller sets status, actor and entity fields first;
     * unlike createx, no result object comes back.
     */
    public void logx(AuditEvent auditEvent, String containerId) throws AuditEventCreateException, AccessDeniedException;

    /**
     * The returned List and the attrNames and groupBy arguments are raw types, so the signature
     * fixes no element types and callers must cast what they read.
     */
    public List searchx(SearchCriteria criteria, Set attrNames, Map groupBy, String containerId) throws EntitySearchException, NoSuchEntityException, ValidationFailedException, AccessDeniedException;

    public AuditEventManagerResult createx(AuditEvent event, String containerId) throws ValidationFailedException, EntityAlreadyExistsException, EntityLockedException, EntityCreateException, AccessDeniedException;

    /**
     * Looks up one event by its entity id; NoSuchEntityException is declared for an id that has no
     * event.
     */
    public AuditEvent getDetailsx(String entityId, Set attrNames, String containerId) throws NoSuchEntityException, EntitySearchException, ValidationFailedException, AccessDeniedException;

    /**
     * Returns an AuditEventManagerBulkResult, which can report each event as successful, pending
     * or failed rather than failing the whole batch in one exception.
     */
    public AuditEventManagerBulkResult createBulkAuditEventsx(List auditEvents, String containerId) throws ValidationFailedException, EntityAlreadyExistsException, EntityLockedException, EntityCreateException, AccessDeniedException;

    /**
     * None of the logFailurex or logSuccessx overloads takes a container id, unlike logx and
     * createx.
     */
    public void logFailurex(String eventActorId, String eventActorName, String eventMechanism, String eventAction, String containedEntityId, String eventFailReason) throws AuditEventCreateException, AccessDeniedException;

    /**
     * Of the three failure overloads, this one alone takes no eventFailReason parameter.
     */
    public void logFailurex(String eventActorId, String eventActorName, String eventMechanism, String eventAction, Map valuesAdded, Map valuesRemoved, String containedEntityType, String containedEntityId) throws AuditEventCreateException, AccessDeniedException;

    public void logFailurex(String eventActorId, String eventActorName, String eventMechanism, String eventAction, Map valuesAdded, Map valuesRemoved, String containedEntityType, String containedEntityId, String toEntityType, String toEntityId, String eventFailReason) throws AuditEventCreateException, AccessDeniedException;

    /**
     * No logSuccessx overload takes a failure reason; the overloads differ only in whether value
     * maps and contained or target entity type and id are given.
     */
    public void logSuccessx(String eventActorId, String eventActorName, String eventMechanism, String eventAction, String containedEntityId) throws AuditEventCreateException, AccessDeniedException;

    public void logSuccessx(String eventActorId, String eventActorName, String eventMechanism, String eventAction, Map valuesAdded, Map valuesRemoved, String containedEntityId) throws AuditEventCreateException, AccessDeniedException;

    public void logSuccessx(String eventActorId, String eventActorName, String eventMechanism, String eventAction, String containedEntityType, String containedEntityId, String toEntityType, String toEntityId) throws AuditEventCreateException, AccessDeniedException;

    public void logSuccessx(String eventActorId, String eventActorName, String eventMechanism, String eventAction, Map valuesAdded, Map valuesRemoved, String containedEntityType, String containedEntityId, String toEntityType, String toEntityId) throws AuditEventCreateException, AccessDeniedException;

    /**
     * Selects events by SearchCriteria rather than by ids, and takes deletedBy in place of a
     * container id; unlike the other methods it does not declare AccessDeniedException.
     */
    public AuditEventManagerBulkResult deleteBulkAuditEventsx (SearchCriteria searchCriteria, Map params, String deletedBy) throws NoSuchEntityException,
            UnsupportedOperationException, ProviderException, EntityLockedException, EntityDeleteException;
}
