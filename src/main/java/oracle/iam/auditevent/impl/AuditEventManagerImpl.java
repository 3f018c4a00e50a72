/*
 * Stores audit events as entities through the platform EntityManager, which is looked up on each
 * call. Each log overload builds an AuditEvent with event() and passes it to log(). log() runs
 * create() and turns any failure except AccessDeniedException into AuditEventCreateException.
 * Reads turn entities back into events with toEvent. The bulk delete searches and deletes batch by
 * batch and reports runtime failures in its return values instead of throwing them.
 */
package oracle.iam.auditevent.impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.auditevent.api.AuditEventManager;
import oracle.iam.auditevent.vo.AuditConstants;
import oracle.iam.auditevent.vo.AuditEvent;
import oracle.iam.auditevent.vo.AuditEventManagerBulkResult;
import oracle.iam.auditevent.vo.AuditEventManagerResult;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.EntityManager;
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
import oracle.iam.platform.entitymgr.vo.BulkResult;
import oracle.iam.platform.entitymgr.vo.Entity;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;

/**
 * The audit event manager (bean "oracle.iam.auditevent.api.AuditEventManager"): keeps audit
 * events as entities of the type "AuditEvent" (META-INF/entity-definition/AuditEvent.xml, table
 * AUDIT_EVENT) through the entity manager. The bulk delete removes the events that match the
 * criteria, at most "Batch Size" at a time, until none is left or "Maximum Job Duration (in Mins)"
 * has passed, and returns the count under "Audit Events Removed" and the return code (0, or -1
 * with "Audit Event Remove Error" when a batch failed) under "Remove Audit Events SP Return Code".
 * The log methods record the event type as the action on the target entity, with the old and new
 * state as the values removed and added and the failure reason; an audit event has no place for
 * the description or the client's address, agent and session.
 */
public class AuditEventManagerImpl implements AuditEventManager {

    /**
     * Entity type passed to every EntityManager call in this class.
     */
    private static final String ENTITY_TYPE = "AuditEvent";
    /**
     * The bulk delete asks for only this attribute, because it uses just each entity's id.
     */
    private static final String KEY = "aud_key";

    /**
     * Fetched anew on each call, with no cached reference in the class.
     */
    private static EntityManager entityManager() {
        return Platform.getService(EntityManager.class);
    }

    public void log(AuditEvent auditEvent) throws AuditEventCreateException, AccessDeniedException {
        // Both checked and runtime exceptions from create are wrapped with the same message and
        // cause. AccessDeniedException is rethrown unchanged.
        try {
            create(auditEvent);
        } catch (AccessDeniedException e) {
            throw e;
        } catch (Exception e) {
            throw new AuditEventCreateException(e.getMessage(), e);
        }
    }

    public void logSuccess(String eventType, String targetEntity, String targetEntityId, String eventDescription)
            throws AuditEventCreateException, AccessDeniedException {
        // Null states and reason leave the event with only the action, entity type and entity id.
        log(event(eventType, targetEntity, targetEntityId, null, null, null));
    }

    public void logSuccess(String eventType, String targetEntity, String targetEntityId, String eventDescription,
                           Map<String, Object> oldState, Map<String, Object> newState)
            throws AuditEventCreateException, AccessDeniedException {
        log(event(eventType, targetEntity, targetEntityId, oldState, newState, null));
    }

    public void logSuccess(String eventType, String targetEntity, String targetEntityId, String eventDescription,
                           String ipAddress, String userAgent, String sessionId)
            throws AuditEventCreateException, AccessDeniedException {
        log(event(eventType, targetEntity, targetEntityId, null, null, null));
    }

    public void logSuccess(String eventType, String targetEntity, String targetEntityId, String eventDescription,
                           Map<String, Object> oldState, Map<String, Object> newState,
                           String ipAddress, String userAgent, String sessionId)
            throws AuditEventCreateException, AccessDeniedException {
        log(event(eventType, targetEntity, targetEntityId, oldState, newState, null));
    }

    public void logFailure(String eventType, String targetEntity, String targetEntityId, String eventDescription,
                           String failureReason) throws AuditEventCreateException, AccessDeniedException {
        // A non-null failureReason is the only thing that marks a failed event. Passing null here
        // builds the same event that logSuccess would.
        log(event(eventType, targetEntity, targetEntityId, null, null, failureReason));
    }

    public void logFailure(String eventType, String targetEntity, String targetEntityId, String eventDescription,
                           Map<String, Object> oldState, Map<String, Object> newState, String failureReason)
            throws AuditEventCreateException, AccessDeniedException {
        log(event(eventType, targetEntity, targetEntityId, oldState, newState, failureReason));
    }

    public void logFailure(String eventType, String targetEntity, String targetEntityId, String eventDescription,
                           Map<String, Object> oldState, Map<String, Object> newState,
                           String ipAddress, String userAgent, String sessionId, String failureReason)
            throws AuditEventCreateException, AccessDeniedException {
        log(event(eventType, targetEntity, targetEntityId, oldState, newState, failureReason));
    }

    /** An event of the action on the entity; a failure reason makes it a failed event. */
    private static AuditEvent event(String eventType, String targetEntity, String targetEntityId,
                                    Map<String, Object> oldState, Map<String, Object> newState, String failureReason) {
        AuditEvent event = new AuditEvent();
        event.setEventAction(eventType);
        event.setContainedEntityType(targetEntity);
        event.setContainedEntityId(targetEntityId);
        // Null maps are skipped rather than set, so the event keeps whatever removed and added
        // values it started with.
        if (oldState != null) {
            event.setEventValuesRemoved(oldState);
        }
        if (newState != null) {
            event.setEventValuesAdded(newState);
        }
        if (failureReason != null) {
            event.setEventFailReason(failureReason);
        }
        return event;
    }

    public AuditEventManagerResult create(AuditEvent auditEvent) throws ValidationFailedException,
            EntityAlreadyExistsException, EntityLockedException, EntityCreateException, AccessDeniedException {
        try {
            // Passes a fresh HashMap copy of the event's attributes to the entity manager.
            Entity created = entityManager().createEntity(ENTITY_TYPE, new HashMap<String, Object>(auditEvent.getAttributes()));
            // Writes the generated id back into the caller's event, so the caller can read it from
            // its own object.
            auditEvent.setEntityId(created.getID());
            // The status is always "COMPLETED"; any failure leaves by exception instead.
            return new AuditEventManagerResult(created.getID(), "COMPLETED");
        } catch (RuntimeException e) {
            // Only runtime exceptions are wrapped here; checked exceptions are not caught in this
            // method.
            throw new EntityCreateException(e.getMessage(), e);
        }
    }

    public AuditEventManagerBulkResult createBulkAuditEvents(List<AuditEvent> auditEvents) throws ValidationFailedException,
            EntityAlreadyExistsException, EntityLockedException, EntityCreateException, AccessDeniedException {
        // Index i holds a copy of the attributes of event i. An empty list sends a zero-length
        // array, and a null list throws at size().
        HashMap<String, Object>[] attributes = new HashMap[auditEvents.size()];
        for (int i = 0; i < attributes.length; i++) {
            attributes[i] = new HashMap<String, Object>(auditEvents.get(i).getAttributes());
        }
        try {
            // Unlike create, no ids are written back into the events; they exist only in the bulk
            // result.
            return new AuditEventManagerBulkResult(entityManager().createBulkEntity(ENTITY_TYPE, attributes));
        } catch (RuntimeException e) {
            throw new EntityCreateException(e.getMessage(), e);
        }
    }

    public AuditEvent getDetails(String auditEventId, Set<String> retrieveAttributes) throws NoSuchEntityException,
            EntitySearchException, ValidationFailedException, AccessDeniedException {
        // A null result becomes NoSuchEntityException with the requested id as its message, so
        // callers never receive null.
        Entity entity = entityManager().findEntity(ENTITY_TYPE, auditEventId, retrieveAttributes);
        if (entity == null) {
            throw new NoSuchEntityException(auditEventId);
        }
        return toEvent(entity);
    }

    public List<AuditEvent> search(SearchCriteria criteria, Set<String> retrieveAttributes, Map<String, Object> searchOptions)
            throws EntitySearchException, NoSuchEntityException, ValidationFailedException, AccessDeniedException {
        // Rows default to start 1 and end -1, and both go to findEntities as they are. For
        // example, options with start row 11 and end row 20 give start=11, end=20. Values must be
        // Numbers, so Integer and Long both work, but a String throws ClassCastException.
        long start = 1;
        long end = -1;
        if (searchOptions != null && searchOptions.get(AuditConstants.SEARCH_STARTROW) != null) {
            start = ((Number) searchOptions.get(AuditConstants.SEARCH_STARTROW)).longValue();
        }
        if (searchOptions != null && searchOptions.get(AuditConstants.SEARCH_ENDROW) != null) {
            end = ((Number) searchOptions.get(AuditConstants.SEARCH_ENDROW)).longValue();
        }
        // The sort key must be a String; with null options or a missing key, null is passed.
        String sortBy = searchOptions == null ? null : (String) searchOptions.get(AuditConstants.SEARCH_SORTEDBY);
        List<AuditEvent> events = new ArrayList<AuditEvent>();
        try {
            for (Entity entity : entityManager().findEntities(ENTITY_TYPE, criteria, retrieveAttributes, start, end, sortBy, null)) {
                events.add(toEvent(entity));
            }
        } catch (RuntimeException e) {
            // Runtime failures during the search or conversion become EntitySearchException. The
            // option casts above run outside the try and are not wrapped.
            throw new EntitySearchException(e.getMessage(), e);
        }
        return events;
    }

    private static AuditEvent toEvent(Entity entity) {
        // Builds the event from the entity id, then copies every entity attribute into the event's
        // map with putAll. A key present in both takes the entity's value.
        AuditEvent event = new AuditEvent(entity.getID(), false);
        event.getAttributes().putAll(entity.getAttributes());
        return event;
    }

    public AuditEventManagerBulkResult deleteBulkAuditEvents(SearchCriteria criteria, Map<String, Object> deleteOptions)
            throws NoSuchEntityException, UnsupportedOperationException, ProviderException, EntityLockedException,
            EntityDeleteException {
        // A missing, non-numeric or non-positive option falls back to its default. Batches are
        // therefore 10000 unless set, and a timeout of 0 means no deadline.
        long batchSize = option(deleteOptions, "Batch Size", 10000L);
        long timeOutMins = option(deleteOptions, "Maximum Job Duration (in Mins)", 0L);
        // For example, 30 minutes gives now plus 1,800,000 ms. With no timeout the deadline is
        // Long.MAX_VALUE, and the loop ends only on an empty batch, a failed delete or an
        // exception.
        long deadline = timeOutMins > 0 ? System.currentTimeMillis() + timeOutMins * 60000L : Long.MAX_VALUE;
        AuditEventManagerBulkResult result = new AuditEventManagerBulkResult();
        Map<String, Object> returnValues = new HashMap<String, Object>();
        int removed = 0;
        int returnCode = 0;
        EntityManager em = entityManager();
        try {
            // The deadline is checked only before each batch, so a batch that has started always
            // finishes its search and delete.
            while (System.currentTimeMillis() < deadline) {
                // Always reads rows 1 to batchSize, because deleted events stop matching and the
                // next search returns the following ones. That is also why a batch with failures
                // breaks the loop: the failed ids would be read again on every pass.
                List<Entity> batch = em.findEntities(ENTITY_TYPE, criteria, java.util.Collections.singleton(KEY),
                                                     1, batchSize, null, null);
                if (batch.isEmpty()) {
                    break;
                }
                String[] ids = new String[batch.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = batch.get(i).getID();
                }
                BulkResult deleted = em.deleteBulkEntity(ENTITY_TYPE, ids, false, null);
                for (String id : deleted.getSuccessful()) {
                    result.addSuccess(id);
                }
                // Counts successes across batches. For example, batches of 10000, 10000 and 3500
                // with no failures give 23500, and the next, empty search ends the loop.
                removed += deleted.getSuccessful().length;
                if (deleted.getFailed().length > 0) {
                    returnCode = -1;
                    // Only the first failure's reason is kept, and String.valueOf turns a null
                    // reason into "null".
                    returnValues.put("Audit Event Remove Error", String.valueOf(deleted.getFailed()[0].getReason()));
                    break;
                }
            }
        } catch (RuntimeException e) {
            // Successes already added to result and counted in removed are kept. Exceptions that
            // are not RuntimeException propagate without a result.
            returnCode = -1;
            returnValues.put("Audit Event Remove Error", e.getMessage());
        }
        // Both entries are set whether the loop ended on an empty batch, the deadline, a failed
        // delete or a runtime exception.
        returnValues.put("Audit Events Removed", Integer.valueOf(removed));
        returnValues.put("Remove Audit Events SP Return Code", Integer.valueOf(returnCode));
        result.setReturnValues(returnValues);
        return result;
    }

    /**
     * For example, a "Batch Size" of Integer 500 gives 500. A String "500", 0 or -5 each give the
     * default.
     */
    private static long option(Map<String, Object> options, String name, long defaultValue) {
        Object value = options == null ? null : options.get(name);
        return value instanceof Number && ((Number) value).longValue() > 0 ? ((Number) value).longValue() : defaultValue;
    }
}
