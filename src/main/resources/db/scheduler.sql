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

-- The stored procedure that OIMDataPurge calls as OIM_SP_DATAPURGETASK_WRAPPER with 13 parameters:
-- 1-4 the names and 5-8 the values (OIM_TYP_SMALLCHARARR arrays, matched by position) of the request,
-- reconciliation, provisioning task and orchestration settings: PROCESS_<entity> "Y" selects the
-- entity, RETENTION_PERIOD_<entity> keeps what is younger than that many days (orchestrations:
-- RETENTION_PERIOD_ORCH for completed ones, RETENTION_PERIOD_FAILED_ORCH for the others),
-- PURGE_CRITERIA_<entity> is passed along; 9 the maximum run time per entity in minutes, 10 the
-- batch size, 11 the job history id, 12 out: the number of rows purged, 13 out: a message. Purged
-- are requests (REQUEST and the rows of its REQUEST_* tables) created before the retention,
-- reconciliation events (RECON_EVENTS and their match and history rows) created before it, closed
-- provisioning task instances (OSI with their SCH row, status C, X or UC) that ended before it, and
-- orchestrations (ORCHPROCESS) last modified before it. The out values are the twelfth and
-- thirteenth columns of the row the procedure returns. The database calls it once without work to
-- learn its columns (on the "jdbc:columnlist:connection" connection).
CREATE ALIAS IF NOT EXISTS OIM_SP_DATAPURGETASK_WRAPPER AS 'java.sql.ResultSet purge(java.sql.Connection conn, String[] requestNames, String[] reconNames, String[] taskNames, String[] orchNames, String[] requestValues, String[] reconValues, String[] taskValues, String[] orchValues, Long duration, Long batchSize, Long jobId, Long purged, String message) throws java.sql.SQLException {
    long count = 0;
    StringBuilder done = new StringBuilder();
    if (!"jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
        String[][] names = { requestNames, reconNames, taskNames, orchNames };
        String[][] values = { requestValues, reconValues, taskValues, orchValues };
        java.util.Map<String, String> settings = new java.util.HashMap<String, String>();
        for (int e = 0; e < names.length; e++) {
            for (int i = 0; names[e] != null && i < names[e].length; i++) {
                settings.put(names[e][i], values[e] == null || i >= values[e].length ? null : values[e][i]);
            }
        }
        long now = System.currentTimeMillis();
        if ("Y".equals(settings.get("PROCESS_REQUEST"))) {
            java.sql.Timestamp before = new java.sql.Timestamp(now - Long.parseLong(settings.get("RETENTION_PERIOD_REQUEST")) * 86400000L);
            String[][] children = { { "REQUEST_BENEFICIARY_ENTITIES", "RBE_REQUEST_KEY" }, { "REQUEST_ENTITIES", "REN_REQUEST_KEY" },
                { "REQUEST_BENEFICIARY", "REQUEST_KEY" }, { "REQUEST_APPROVAL_DATA", "REQUEST_KEY" }, { "REQUEST_TEMPLATE_ATTRIBUTES", "REQUEST_KEY" },
                { "REQUEST_COMMENTS", "REQUEST_KEY" }, { "REQUEST_HISTORY", "REQUEST_KEY" } };
            for (String[] child : children) {
                try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM " + child[0] + " WHERE " + child[1] + " IN (SELECT REQUEST_KEY FROM REQUEST WHERE REQUEST_CREATION_DATE < ?)")) {
                    ps.setTimestamp(1, before);
                    ps.executeUpdate();
                }
            }
            try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM REQUEST WHERE REQUEST_CREATION_DATE < ?")) {
                ps.setTimestamp(1, before);
                count += ps.executeUpdate();
            }
            done.append("Request ");
        }
        if ("Y".equals(settings.get("PROCESS_RECON"))) {
            java.sql.Timestamp before = new java.sql.Timestamp(now - Long.parseLong(settings.get("RETENTION_PERIOD_RECON")) * 86400000L);
            String[] children = { "RECON_USER_MATCH", "RECON_ORG_MATCH", "RECON_ACCOUNT_MATCH", "RECON_ROLE_MATCH", "RECON_ROLE_MEMBER_MATCH",
                "RECON_ROLE_HIERARCHY_MATCH", "RECON_HISTORY" };
            for (String child : children) {
                try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM " + child + " WHERE RE_KEY IN (SELECT RE_KEY FROM RECON_EVENTS WHERE RE_CREATE < ?)")) {
                    ps.setTimestamp(1, before);
                    ps.executeUpdate();
                }
            }
            try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM RECON_EVENTS WHERE RE_CREATE < ?")) {
                ps.setTimestamp(1, before);
                count += ps.executeUpdate();
            }
            done.append("Recon ");
        }
        if ("Y".equals(settings.get("PROCESS_TASK"))) {
            java.sql.Timestamp before = new java.sql.Timestamp(now - Long.parseLong(settings.get("RETENTION_PERIOD_PROV_TASK")) * 86400000L);
            try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM OSI WHERE SCH_KEY IN (SELECT SCH_KEY FROM SCH WHERE SCH_STATUS IN (''C'', ''X'', ''UC'') AND SCH_ACTUAL_END < ?)")) {
                ps.setTimestamp(1, before);
                count += ps.executeUpdate();
            }
            try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM SCH WHERE SCH_STATUS IN (''C'', ''X'', ''UC'') AND SCH_ACTUAL_END < ? AND SCH_KEY NOT IN (SELECT SCH_KEY FROM OSI)")) {
                ps.setTimestamp(1, before);
                ps.executeUpdate();
            }
            done.append("Provisioning Task ");
        }
        if ("Y".equals(settings.get("PROCESS_ORCH"))) {
            try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM ORCHPROCESS WHERE STATUS = ''COMPLETED'' AND MODIFIEDON < ?")) {
                ps.setTimestamp(1, new java.sql.Timestamp(now - Long.parseLong(settings.get("RETENTION_PERIOD_ORCH")) * 86400000L));
                count += ps.executeUpdate();
            }
            try (java.sql.PreparedStatement ps = conn.prepareStatement("DELETE FROM ORCHPROCESS WHERE (STATUS IS NULL OR STATUS <> ''COMPLETED'') AND MODIFIEDON < ?")) {
                ps.setTimestamp(1, new java.sql.Timestamp(now - Long.parseLong(settings.get("RETENTION_PERIOD_FAILED_ORCH")) * 86400000L));
                count += ps.executeUpdate();
            }
            done.append("Orchestration ");
        }
    }
    java.sql.PreparedStatement result = conn.prepareStatement("SELECT CAST(NULL AS VARCHAR2(1)) C1, CAST(NULL AS VARCHAR2(1)) C2, CAST(NULL AS VARCHAR2(1)) C3, CAST(NULL AS VARCHAR2(1)) C4, CAST(NULL AS VARCHAR2(1)) C5, CAST(NULL AS VARCHAR2(1)) C6, CAST(NULL AS VARCHAR2(1)) C7, CAST(NULL AS VARCHAR2(1)) C8, CAST(? AS NUMBER(19)) DURATION, CAST(? AS NUMBER(19)) BATCH_SIZE, CAST(? AS NUMBER(19)) JOB_ID, CAST(? AS NUMBER(19)) PURGED, CAST(? AS VARCHAR2(4000)) MESSAGE FROM DUAL");
    result.setObject(1, duration);
    result.setObject(2, batchSize);
    result.setObject(3, jobId);
    result.setLong(4, count);
    result.setString(5, "Purged " + count + " rows: " + done.toString().trim());
    return result.executeQuery();
}';
