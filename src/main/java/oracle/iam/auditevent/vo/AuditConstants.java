/*
 * Holds the attribute keys under which AuditEvent stores its fields, the status codes, the paging
 * and sorting keys for searches, and a fixed set of action names. AuditEvent reads and writes each
 * field by passing one of these keys to getAttribute or setAttribute.
 */
package oracle.iam.auditevent.vo;

public class AuditConstants {

    public static final String DELIM = ";;";

    public static final String EVENT_ACTION = "eventAction";
    public static final String EVENT_DATE = "eventDate";
    public static final String EVENT_ACTOR_ID = "eventActorId";
    public static final String EVENT_ACTOR_NAME = "eventActorName";
    public static final String EVENT_MECHANISM = "eventMechanism";
    public static final String EVENT_REQUEST_ID = "eventRequestId";
    public static final String EVENT_STATUS = "eventStatus";
    public static final String EVENT_FAIL_REASON = "eventFailReason";
    public static final String EVENT_VALUES_ADDED = "eventValuesAdded";
    public static final String EVENT_VALUES_REMOVED = "eventValuesRemoved";
    /**
     * The stored names lack the contained prefix, so searches must use the values entityType,
     * entityId and entityName, not the constant names.
     */
    public static final String CONTAINED_ENTITY_TYPE = "entityType";
    public static final String CONTAINED_ENTITY_ID = "entityId";
    public static final String CONTAINED_ENTITY_NAME = "entityName";
    public static final String TO_ENTITY_TYPE = "toEntityType";
    public static final String TO_ENTITY_ID = "toEntityId";
    public static final String TO_ENTITY_NAME = "toEntityName";
    /**
     * AuditEvent.setEventStatus upper-cases its input and turns null into S; setEventFailReason
     * always sets F.
     */
    public static final String EVENT_STATUS_SUCCESS = "S";
    public static final String EVENT_STATUS_FAILURE = "F";
    public static final String SELFREG_KEY = "-1000";

    //search consts
    public static final String SEARCH_STARTROW = "start";
    /**
     * These are keys, not values: start and end bound a page of search results, and sortAttrName
     * and order choose the sorting.
     */
    public static final String SEARCH_ENDROW = "end";
    public static final String SEARCH_SORTEDBY = "sortAttrName";
    public static final String SEARCH_SORTORDER = "order";
    public static final String ANONYMOUS_USER = "<ANONYMOUS>";

    /**
     * AuditEvent.setEventAction takes a String, so callers pass a constant's name(), for example
     * RESET_PASSWORD.name().
     */
    public enum AuditEventActions {
        CREATE,
        MODIFY,
        DELETE,
        ADD,
        REMOVE,
        UPDATE,
        ENABLE,
        DISABLE,
        LOCK,
        UNLOCK,
        CHANGE_PASSWORD,
        RESET_PASSWORD,
        BULK_CREATE,
        BULK_MODIFY,
        BULK_DELETE,
        BULK_ADD,
        BULK_REMOVE,
        LOGIN,
        LOGOFF,        
        APPROVE,
        REJECT,
        PROVISION,
        REPROVISION,
        DEPROVISION,
        CREATE_RULE,
        MODIFY_RULE,
        DELETE_RULE
    };

}
