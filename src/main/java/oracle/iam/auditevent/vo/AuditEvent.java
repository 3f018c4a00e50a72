package oracle.iam.auditevent.vo;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.platform.entitymgr.vo.AbstractEntity;

/**
 * Audit event VO carrying the details of an audited action.
 */
public class AuditEvent extends AbstractEntity {
    private static final long serialVersionUID = 1L;

    /**
     * Bookkeeping attributes that are dropped when value maps are flattened into the added or
     * removed strings.
     */
    private static List<String> excludeAttrs;

    static {
        excludeAttrs = new ArrayList<String>();
        excludeAttrs.add("update");
        excludeAttrs.add("updateById");
        excludeAttrs.add("create");
        excludeAttrs.add("createById");
    }

    @Override
    public String getEntityType() {
        return "AuditEvent";
    }

    /**
     * Creates an AuditEvent object with the current timestamp.
     * Status is defaulted to success.
     */

    public AuditEvent() {
        super();
        // New events default to success with the current time, so callers only need to set these
        // fields to record a failure or a different time.
        this.setEventStatus("S");
        this.setEventDate(new Date());
    }

    public AuditEvent(String entityId, boolean containmentFlag) {
        super(entityId, containmentFlag);
        this.setEventStatus("S");
        this.setEventDate(new Date());
    }

    /**
     * Returns the action for the AuditEvent.
     *
     * @return String action.
     */
    public String getEventAction() {
        return (String)this.getAttribute(AuditConstants.EVENT_ACTION);
    }

    /**
     * Sets the action for the AuditEvent.  See enum for standard actions.
     *
     * @param eventAction the name of the action
     */
    public void setEventAction(String eventAction) {
        // A null action is ignored instead of clearing a value that was already set; setEventDate
        // behaves the same way.
        if (eventAction != null)
            this.setAttribute(AuditConstants.EVENT_ACTION, eventAction);
    }

    /**
     * Get the date of the event.
     *
     * @return Date the date the event occurred.
     */
    public Date getEventDate() {
        return (Date)this.getAttribute(AuditConstants.EVENT_DATE);
    }

    /**
     * Set the date the event occurred.
     *
     * @param eventDate the date the event occurred.
     */
    public void setEventDate(Date eventDate) {
        if (eventDate != null)
            this.setAttribute(AuditConstants.EVENT_DATE, eventDate);
    }

    /**
     * Get the id of the entity that took the action.
     *
     * @return String eventActorId the entity id.
     */
    public String getEventActorId() {
        return (String)this.getAttribute(AuditConstants.EVENT_ACTOR_ID);
    }

    /**
     * Set the entity id of the entity that took the action.
     *
     * @param eventActorId the entity id of the entity that performed the action.
     */
    public void setEventActorId(String eventActorId) {
        this.setAttribute(AuditConstants.EVENT_ACTOR_ID, eventActorId);
    }

    /**
     * Get the name of the entity that took the action.
     *
     * @return String eventActorName the name of the entity that took the action.
     */
    public String getEventActorName() {
        return (String)this.getAttribute(AuditConstants.EVENT_ACTOR_NAME);
    }

    /**
     * Set the name of the entity that took the action.
     *
     * @param eventActorName the name of the entity that took the action.
     */
    public void setEventActorName(String eventActorName) {
        this.setAttribute(AuditConstants.EVENT_ACTOR_NAME, eventActorName);
    }

    /**
     * Get a description of how the action occurred (the mechanism).
     *
     * @return String mechanism the details.
     */
    public String getEventMechanism() {
        return (String)this.getAttribute(AuditConstants.EVENT_MECHANISM);
    }

    /**
     * Set a description of how the action occurred (the mechanism).
     *
     * @param mechanism the details.
     */
    public void setEventMechanism(String mechanism) {
        this.setAttribute(AuditConstants.EVENT_MECHANISM, mechanism);
    }

    /**
     * Get the request id associated with the event. This only makes
     * sense when there was a request ID actually associated with
     * the orchestration.
     *
     * @return String the request id.
     */
    public String getEventRequestId() {
        return (String)this.getAttribute(AuditConstants.EVENT_REQUEST_ID);
    }

    /**
     * Set the request id associated with the event. This only makes
     * sense when there was a request ID actually associated with
     * the orchestration.
     *
     * @param requestId the request id
     */
    public void setEventRequestId(String requestId) {
        this.setAttribute(AuditConstants.EVENT_REQUEST_ID, requestId);
    }

    /**
     * Get the status the event
     *
     * @return String the event status.
     */
    public String getEventStatus() {
        return (String)this.getAttribute(AuditConstants.EVENT_STATUS);
    }

    /**
     * Set the status of the event.  Defaults to success (S).  Use setEventFailReason for setting the
     * reason for failure, and it will set the status to failure.
     * Set this to 'F' for failure.
     * @param eventStatus the status of the event.
     */
    public void setEventStatus(String eventStatus) {
        // A null status falls back to success, and every status is stored upper-cased, so "f" is
        // saved as "F".
        if (eventStatus == null)
            eventStatus = AuditConstants.EVENT_STATUS_SUCCESS;
        this.setAttribute(AuditConstants.EVENT_STATUS, eventStatus.toUpperCase());
    }

    /**
     * Get the reason for failure of the event
     *
     * @return String eventFailReason the reason for failure.
     */
    public String getEventFailReason() {
        return (String)this.getAttribute(AuditConstants.EVENT_FAIL_REASON);
    }

    /**
     * Set the reason for event failure.
     *
     * @param eventFailReason the name of the reason for failure
     */
    public void setEventFailReason(String eventFailReason) {
        this.setAttribute(AuditConstants.EVENT_FAIL_REASON, eventFailReason);
        // Setting a reason always marks the event as failed, even when the reason is null.
        this.setEventStatus(AuditConstants.EVENT_STATUS_FAILURE);
    }

    public String getEventValuesAdded() {
        return (String)this.getAttribute(AuditConstants.EVENT_VALUES_ADDED);
    }


    /**
     * Returns an empty map when no values were recorded. Any value stored as the text null comes
     * back as a null value.
     */
    public Map<String, String> getEventValuesAddedAsMap() {
        Map<String, String> map = parse(this.getEventValuesAdded());
        return map;
    }

    /**
     * Set the added values as a string of key/value pairs.
     * The expected format is:
     * key="val"
     *
     * @param eventValuesAdded the key/value pairs to add.
     */
    private void setEventValuesAdded(String eventValuesAdded) {
        if (eventValuesAdded != null)
            this.setAttribute(AuditConstants.EVENT_VALUES_ADDED, eventValuesAdded);
    }


    /**
     * Set the added values as a string of key/value pairs.
     * The format is:
     * key="val"
     *
     * @param valuesAdded the key/value pairs to add.
     */
    public void setEventValuesAdded(Map<String, Object> valuesAdded) {
        // Builds a string such as a="1" b="x\"y" from the map, with a trailing space after each
        // pair. Null values become "", and embedded quotes are escaped, with the backslashes
        // before a quote or at the end doubled, so parse can split the pairs again. Throws if the
        // map is null.
        StringBuilder sb = new StringBuilder();

        for (String key : valuesAdded.keySet()) {
            if (!excludeAttrs.contains(key)) {
                String value1 =
                    valuesAdded.get(key) == null ? "" : valuesAdded.get(key).toString();
                String value2 = value1.replaceAll("(\\\\*)\"", "$1$1\\\\\"").replaceAll("(\\\\+)\\z", "$1$1");
                sb.append(key + "=\"" + value2).append("\" ");
            }
        }
        // An empty or fully excluded map still stores "", because only a null string is skipped.
        setEventValuesAdded(sb.toString());
    }


    public String getEventValuesRemoved() {
        return (String)this.getAttribute(AuditConstants.EVENT_VALUES_REMOVED);
    }

    public Map<String, String> getEventValuesRemovedAsMap() {
        Map<String, String> map = parse(this.getEventValuesRemoved());
        return map;
    }

    /**
     * Set the removed values as a string of key/value pairs.
     * The expected format is:
     * key="val"
     *
     * @param eventValuesRemovedString the removed key/value pairs.
     */
    private void setEventValuesRemoved(String eventValuesRemovedString) {
        if (eventValuesRemovedString != null)
            this.setAttribute(AuditConstants.EVENT_VALUES_REMOVED, eventValuesRemovedString);
    }


    /**
     * Set the removed values as a string of key/value pairs.
     * The format is:
     * key="val"
     *
     * @param valuesRemoved the removed key/value pairs.
     */
    public void setEventValuesRemoved(Map<String, Object> valuesRemoved) {
        // Uses the same encoding as setEventValuesAdded, so both strings can be read back with
        // parse.
        StringBuilder sb = new StringBuilder();
        for (String key : valuesRemoved.keySet()) {
            if (!excludeAttrs.contains(key)) {
                String value1 =
                    valuesRemoved.get(key) == null ? "" : valuesRemoved.get(key).toString();
                String value2 = value1.replaceAll("(\\\\*)\"", "$1$1\\\\\"").replaceAll("(\\\\+)\\z", "$1$1");
                sb.append(key + "=\"" + value2).append("\" ");
            }
        }
        setEventValuesRemoved(sb.toString());
    }


    /**
     * Get the type of the entity associated with the event.
     * This is typically the entity that the action was performed on.
     *
     * @return String the type of entity associated with the event.
     */
    public String getContainedEntityType() {
        return (String)this.getAttribute(AuditConstants.CONTAINED_ENTITY_TYPE);
    }

    /**
     * Set the type of the entity associated with the event.
     *
     * @param entity the type of entity associated with the action.
     */
    public void setContainedEntityType(String entity) {
        this.setAttribute(AuditConstants.CONTAINED_ENTITY_TYPE, entity);
    }

    /**
     * Get the entity id of the entity associated with the event.
     * This is typically the entity that the action was performed on.
     *
     * @return String the id of the entity associated with the event.
     */
    public String getContainedEntityId() {
        return (String)this.getAttribute(AuditConstants.CONTAINED_ENTITY_ID);
    }

    /**
     * Set the entity id of the entity associated with the event.
     *
     * @param entity the entity id associated with the action.
     */
    public void setContainedEntityId(String entity) {
        this.setAttribute(AuditConstants.CONTAINED_ENTITY_ID, entity);
    }

    /**
     * Get the entity name of the entity associated with the event.
     * This is typically the entity that the action was performed on - note this is a display name.
     *
     * @return String the name of the entity associated with the event.
     */
    public String getContainedEntityName() {
        return (String)this.getAttribute(AuditConstants.CONTAINED_ENTITY_NAME);
    }

    /**
     * Set the name of the entity associated with the event.
     *
     * @param entity the name of the entity associated with the action.
     */
    public void setContainedEntityName(String entity) {
        this.setAttribute(AuditConstants.CONTAINED_ENTITY_NAME, entity);
    }

    /**
     * Get the to-entity type associated with the event.
     *
     * @return String the to-entity type associated with the event.
     */
    public String getToEntityType() {

        return (String)this.getAttribute(AuditConstants.TO_ENTITY_TYPE);
    }

    /**
     * Set the to-entity type associated with the event.
     *
     * @param entity the to-entity type associated with the action.
     */
    public void setToEntityType(String entity) {
        this.setAttribute(AuditConstants.TO_ENTITY_TYPE, entity);
    }

    public String getToEntityId() {
        return (String)this.getAttribute(AuditConstants.TO_ENTITY_ID);
    }

    public void setToEntityId(String id) {
        this.setAttribute(AuditConstants.TO_ENTITY_ID, id);
    }

    public String getToEntityName() {
        return (String)this.getAttribute(AuditConstants.TO_ENTITY_NAME);
    }

    public void setToEntityName(String name) {
        this.setAttribute(AuditConstants.TO_ENTITY_NAME, name);
    }


    /**
     * Break the passed in <value>key1="value1"key2="key2"</value>
     * string into a map of attribute name/value pairs
     */
    private Map<String, String> parse(String in) {
        // Reads pairs in the form name="value"; the name runs from the cursor up to the next =",
        // and the cursor then moves two characters past the closing quote to skip the separating
        // space.
        int equal;
        int endQuote;
        int beginQuote;
        Map<String, String> map = new HashMap<String, String>();
        if (in == null)
            return map;
        if (in == null)
            return map;
        int cursor;
        cursor = 0;
        while ((equal = in.indexOf("=\"", cursor)) >= 0) {
            String name = in.substring(cursor, equal);
            beginQuote = equal + 1;
            endQuote = beginQuote + 1;
            // skip quotes escaped with a backslash (an odd number of backslashes before them)
            while (true) {
                endQuote = in.indexOf('"', endQuote);
                int slash = endQuote - 1;
                while (in.charAt(slash) == '\\')
                    slash--;
                if ((endQuote - 1 - slash) % 2 == 0)
                    break;
                endQuote += 1;
            }
            String value = in.substring(beginQuote + 1, endQuote);
            value = value.replaceAll("\\\\(\\\\*)\\1\"", "$1\"").replaceAll("(\\\\*)\\1\\z", "$1");
            // The literal text null is turned back into a Java null, which means a real value of
            // "null" cannot be stored or read back as text.
            if (value.equals("null"))
                value = null;
            map.put(name, value);
            cursor = endQuote + 2;
        }
        return map;
    }
}
