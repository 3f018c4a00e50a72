-- What the scheduled tasks of the scheduler's own package (oracle.iam.scheduler.scheduledtasks)
-- need in the database.

-- Job history rows that the "Job History Archival" task (JobHistoryArchival) archived.
CREATE TABLE IF NOT EXISTS JOB_HISTORY_ARCHIVE (
    ID              NUMBER(19) PRIMARY KEY,
    JOB_NAME        VARCHAR2(255),
    STATUS          VARCHAR2(10),
    INFOTYPE        VARCHAR2(10),
    JOB_START_TIME  TIMESTAMP,
    JOB_END_TIME    TIMESTAMP,
    ERROR_DATA      BLOB
);

-- The stored procedure that JobHistoryArchival calls as oim_sp_job_history_archive(?,?,?,?):
-- 1 the archival date (ddMMyyyy), 2 the mode ("0" purge, "1" archive), 3 out: the number of
-- job history rows handled, 4 the batch size (the rows are handled in one statement each here).
-- The job history rows of jobs started before the archival date are deleted; in archive mode
-- they are first copied into JOB_HISTORY_ARCHIVE. The out value is the third column of the
-- row the procedure returns. The database calls it once without work to learn its columns (on
-- the "jdbc:columnlist:connection" connection).
CREATE ALIAS IF NOT EXISTS OIM_SP_JOB_HISTORY_ARCHIVE AS 'java.sql.ResultSet archive(java.sql.Connection conn, String archivalDate, String mode, Long records, Long batchSize) throws java.sql.SQLException {
    long count = 0;
    if (!"jdbc:columnlist:connection".equals(conn.getMetaData().getURL())) {
        String before = " FROM JOB_HISTORY WHERE JOB_START_TIME < TO_DATE(?, ''DDMMYYYY'')";
        if ("1".equals(mode)) {
            try (java.sql.PreparedStatement copy = conn.prepareStatement("INSERT INTO JOB_HISTORY_ARCHIVE (ID, JOB_NAME, STATUS, INFOTYPE, JOB_START_TIME, JOB_END_TIME, ERROR_DATA) SELECT ID, JOB_NAME, STATUS, INFOTYPE, JOB_START_TIME, JOB_END_TIME, ERROR_DATA" + before)) {
                copy.setString(1, archivalDate);
                copy.executeUpdate();
            }
        }
        try (java.sql.PreparedStatement delete = conn.prepareStatement("DELETE" + before)) {
            delete.setString(1, archivalDate);
            count = delete.executeUpdate();
        }
    }
    java.sql.PreparedStatement result = conn.prepareStatement("SELECT CAST(? AS VARCHAR2(8)) ARCHIVAL_DATE, CAST(? AS VARCHAR2(1)) OPERATION_TYPE, CAST(? AS NUMBER(19)) RECORDS, CAST(? AS NUMBER(19)) BATCH_SIZE FROM DUAL");
    result.setString(1, archivalDate);
    result.setString(2, mode);
    result.setLong(3, count);
    result.setObject(4, batchSize);
    return result.executeQuery();
}';
