-- Reconciliation profiles as ReconConfigService keeps them: the profile document (XML) by name.
CREATE TABLE IF NOT EXISTS RECON_PROFILES (
    RP_NAME     VARCHAR2(256) PRIMARY KEY,
    RP_XML      CLOB
);

-- The stored procedure that EventMgmtDao.create calls as RECON_CREATE_EVENTS.XL_SP_RECON_CREATE_EVENTS
-- with 18 parameters (named, in this order): the job id and the profile name, the job name, the batch
-- size, the event status, change type and entity type, the resource object key, the signed-in user's
-- login, the maximum retry count, the action performed, the key field, the event note and the action
-- date; out: the event id, the batch id, the id of the batch this event filled (0 when none) and "Y"
-- when the event filled its batch. The job is added when it is not there yet; the event goes into the
-- job's Initiated batch of that profile that is not full yet, or a new one; the event's first history
-- entry records the action performed. The out values are the fifteenth to eighteenth columns of the row
-- the procedure returns. The database calls it once without work to learn its columns (on the
-- "jdbc:columnlist:connection" connection).
CREATE SCHEMA IF NOT EXISTS RECON_CREATE_EVENTS;
CREATE ALIAS IF NOT EXISTS RECON_CREATE_EVENTS.XL_SP_RECON_CREATE_EVENTS AS 'java.sql.ResultSet createEvent(java.sql.Connection conn, Long jobId, String profileName, String jobName, Long batchSize, String eventStatus, String changeType, String entityType, Long objKey, String userName, Integer maxRetryCount, String actionPerformed, String keyField, String note, java.sql.Timestamp actionDate, Long eventIdOut, Long batchIdOut, Long prevBatchIdOut, String completeOut) throws java.sql.SQLException {
    Long eventId = null;
    Long batchId = null;
    long prevBatchId = 0;
    String complete = "N";
    if (!"jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
        java.sql.Timestamp now = new java.sql.Timestamp(System.currentTimeMillis());
        Long creator = null;
        try (java.sql.PreparedStatement ps = conn.prepareStatement("SELECT USR_KEY FROM USR WHERE UPPER(USR_LOGIN) = UPPER(?)")) {
            ps.setString(1, userName);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    creator = rs.getLong(1);
                }
            }
        }
        try (java.sql.PreparedStatement ps = conn.prepareStatement("INSERT INTO RECON_JOBS (RJ_KEY, RJ_NAME, RJ_JOB_STATUS, RJ_EVENT_CNT, RJ_START_TIME) SELECT ?, ?, ''Job Started'', 0, ? FROM DUAL WHERE NOT EXISTS (SELECT 1 FROM RECON_JOBS WHERE RJ_KEY = ?)")) {
            ps.setLong(1, jobId);
            ps.setString(2, jobName);
            ps.setTimestamp(3, now);
            ps.setLong(4, jobId);
            ps.executeUpdate();
        }
        try (java.sql.PreparedStatement ps = conn.prepareStatement("UPDATE RECON_JOBS SET RJ_EVENT_CNT = COALESCE(RJ_EVENT_CNT, 0) + 1 WHERE RJ_KEY = ?")) {
            ps.setLong(1, jobId);
            ps.executeUpdate();
        }
        long size = batchSize == null || batchSize <= 0 ? 1 : batchSize;
        long count = 0;
        try (java.sql.PreparedStatement ps = conn.prepareStatement("SELECT RB_KEY, RB_EVENT_CNT FROM RECON_BATCHES WHERE RJ_KEY = ? AND RB_PROFILE_NAME = ? AND RB_BATCH_STATUS = ''Initiated'' AND RB_EVENT_CNT < ? ORDER BY RB_KEY")) {
            ps.setLong(1, jobId);
            ps.setString(2, profileName);
            ps.setLong(3, size);
            try (java.sql.ResultSet rs = ps.executeQuery()) {
                if (rs.next()) {
                    batchId = rs.getLong(1);
                    count = rs.getLong(2);
                }
            }
        }
        if (batchId == null) {
            try (java.sql.ResultSet rs = conn.createStatement().executeQuery("SELECT RECON_BATCHES_SEQ.NEXTVAL FROM DUAL")) {
                rs.next();
                batchId = rs.getLong(1);
            }
            try (java.sql.PreparedStatement ps = conn.prepareStatement("INSERT INTO RECON_BATCHES (RB_KEY, RJ_KEY, RB_BATCH_STATUS, RB_PROFILE_NAME, RB_EVENT_CNT, RB_EVT_OPEN_CNT, RB_EVT_MAN_LK_CNT, RB_EVT_AUTO_LK_CNT, RB_EVT_FAILED_CNT) VALUES (?, ?, ''Initiated'', ?, 0, 0, 0, 0, 0)")) {
                ps.setLong(1, batchId);
                ps.setLong(2, jobId);
                ps.setString(3, profileName);
                ps.executeUpdate();
            }
        }
        try (java.sql.PreparedStatement ps = conn.prepareStatement("UPDATE RECON_BATCHES SET RB_EVENT_CNT = RB_EVENT_CNT + 1, RB_EVT_OPEN_CNT = RB_EVT_OPEN_CNT + 1 WHERE RB_KEY = ?")) {
            ps.setLong(1, batchId);
            ps.executeUpdate();
        }
        if (count + 1 >= size) {
            complete = "Y";
            prevBatchId = batchId;
        }
        try (java.sql.ResultSet rs = conn.createStatement().executeQuery("SELECT RECON_EVENTS_SEQ.NEXTVAL FROM DUAL")) {
            rs.next();
            eventId = rs.getLong(1);
        }
        try (java.sql.PreparedStatement ps = conn.prepareStatement("INSERT INTO RECON_EVENTS (RE_KEY, RJ_KEY, RB_KEY, OBJ_KEY, RE_CURR_RETRY_CNT, RE_ENTITY_TYPE, RE_CHANGE_TYPE, RE_STATUS, RE_NOTE, RE_CREATE, RE_CREATOR, RE_MODIFY, RE_MODIFIER, RE_ROWVER, RE_KEYFIELD, RE_ACTION_DATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, 0, ?, ?)")) {
            ps.setLong(1, eventId);
            ps.setLong(2, jobId);
            ps.setLong(3, batchId);
            ps.setObject(4, objKey);
            ps.setObject(5, maxRetryCount);
            ps.setString(6, entityType);
            ps.setString(7, changeType);
            ps.setString(8, eventStatus);
            ps.setString(9, note);
            ps.setTimestamp(10, now);
            ps.setObject(11, creator);
            ps.setTimestamp(12, now);
            ps.setObject(13, creator);
            ps.setString(14, keyField);
            ps.setTimestamp(15, actionDate);
            ps.executeUpdate();
        }
        try (java.sql.PreparedStatement ps = conn.prepareStatement("INSERT INTO RECON_HISTORY (RH_KEY, RE_KEY, RH_STATUS, RH_NOTE, RH_ACTION_PERFORMED, RH_MODIFY, RH_MODIFIER, RH_ROWVER) VALUES (RECON_HISTORY_SEQ.NEXTVAL, ?, ?, ?, ?, ?, ?, 0)")) {
            ps.setLong(1, eventId);
            ps.setString(2, eventStatus);
            ps.setString(3, note);
            ps.setString(4, actionPerformed);
            ps.setTimestamp(5, now);
            ps.setObject(6, creator);
            ps.executeUpdate();
        }
    }
    java.sql.PreparedStatement result = conn.prepareStatement("SELECT CAST(? AS NUMBER(19)) P_INTJOBID, CAST(? AS VARCHAR2(256)) P_STRPROFILENAME, CAST(? AS VARCHAR2(256)) P_STRJOBNAME, CAST(? AS NUMBER(19)) P_INTBATCHSIZE, CAST(? AS VARCHAR2(50)) P_STREVENTSTATUS, CAST(? AS VARCHAR2(50)) P_STRCHANGETYPE, CAST(? AS VARCHAR2(50)) P_STRENTITYTYPE, CAST(? AS NUMBER(19)) P_INTRESOURCEOBJECTKEY, CAST(? AS VARCHAR2(256)) P_STRLOGGEDINUSERNAME, CAST(? AS NUMBER(19)) P_INTMAXRETRYCOUNT, CAST(? AS VARCHAR2(256)) P_STRACTIONPERFORMED, CAST(? AS VARCHAR2(4000)) P_STRKEYFIELD, CAST(? AS VARCHAR2(4000)) P_STREVENTNOTE, CAST(? AS TIMESTAMP) P_DATEACTIONDATE, CAST(? AS NUMBER(19)) P_INTEVENTID, CAST(? AS NUMBER(19)) P_INTBATCHID, CAST(? AS NUMBER(19)) P_INTPREVBATCHID, CAST(? AS VARCHAR2(1)) P_STRBATCHCOMPLETEFLAG FROM DUAL");
    Object[] values = { jobId, profileName, jobName, batchSize, eventStatus, changeType, entityType, objKey, userName, maxRetryCount, actionPerformed, keyField, note, actionDate, eventId, batchId, prevBatchId, complete };
    for (int i = 0; i < values.length; i++) {
        result.setObject(i + 1, values[i]);
    }
    return result.executeQuery();
}';
