-- What the scheduled tasks of the identity, audit and database-utility packages need in the
-- database (its name sorts before schema.sql: the tables here stand alone).

-- The entities whose membership rules are to be evaluated by the membership-refresh tasks
-- (DynamicEvaluationChangelogHelper): an organization (ORG_USER), role (ROLE_USER) or admin role
-- (ADMINROLE_USER) by its key.
CREATE TABLE IF NOT EXISTS DYN_EVAL_CHANGELOG (
    ENTITY_ID       VARCHAR2(256) NOT NULL,
    RELATION_TYP    VARCHAR2(32) NOT NULL
);

-- The organization memberships that the organizations' user membership rules give (relation
-- OrganizationUser, META-INF/relation-definition/OrganizationUser.xml).
CREATE TABLE IF NOT EXISTS OUM (
    ACT_KEY         NUMBER(19) NOT NULL,
    USR_KEY         NUMBER(19) NOT NULL,
    OUM_RULE_BASED  VARCHAR2(1)
);

-- Audit events (entity AuditEvent, META-INF/entity-definition/AuditEvent.xml), which the
-- RemoveAuditLogEvents task removes through the audit event manager.
CREATE SEQUENCE IF NOT EXISTS AUDIT_EVENT_SEQ;
CREATE TABLE IF NOT EXISTS AUDIT_EVENT (
    AUD_KEY             NUMBER(19) PRIMARY KEY,
    AUD_EVENT_ACTION    VARCHAR2(256),
    AUD_EVENT_DATE      TIMESTAMP,
    AUD_ACTOR_ID        VARCHAR2(256),
    AUD_ACTOR_NAME      VARCHAR2(256),
    AUD_MECHANISM       VARCHAR2(256),
    AUD_REQUEST_ID      VARCHAR2(256),
    AUD_STATUS          VARCHAR2(256),
    AUD_FAIL_REASON     VARCHAR2(4000),
    AUD_VALUES_ADDED    VARCHAR2(4000),
    AUD_VALUES_REMOVED  VARCHAR2(4000),
    AUD_ENTITY_TYPE     VARCHAR2(256),
    AUD_ENTITY_ID       VARCHAR2(256),
    AUD_ENTITY_NAME     VARCHAR2(256),
    AUD_TO_ENTITY_TYPE  VARCHAR2(256),
    AUD_TO_ENTITY_ID    VARCHAR2(256),
    AUD_TO_ENTITY_NAME  VARCHAR2(256)
);
