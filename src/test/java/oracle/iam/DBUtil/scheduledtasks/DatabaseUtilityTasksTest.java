/*
 * Runs the audit-removal and data-purge scheduled tasks through JobRunner and checks rows in the
 * operational database. Each test seeds rows dated relative to the current time, runs the job with
 * its named parameters and expects the status "2". It then counts what is left, by key. The
 * helpers insert a row by first taking a key from a sequence and then binding it with a creation
 * or end date, and they count a table's rows by its key column.
 */
package oracle.iam.DBUtil.scheduledtasks;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.Date;
import java.util.List;

import oracle.iam.auditevent.api.AuditEventManager;
import oracle.iam.auditevent.vo.AuditEvent;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.scheduler.JobRunner;

import org.junit.Test;

/** The database utility tasks, each run once as a job from a client, and their effect in the database. */
public class DatabaseUtilityTasksTest {

    /**
     * Milliseconds in a day, kept long so that products such as 40 * DAY are long as well.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Audit events older than the given number of days are removed, younger ones are kept. */
    @Test
    public void removeAuditLogEventsRemovesTheOlderEvents() throws Exception {
        // Ensures JobRunner's scheduler is set up before events are created and the job is run.
        JobRunner.scheduler();
        AuditEventManager audit = Platform.getService(AuditEventManager.class);
        long now = System.currentTimeMillis();
        // Events 40 and 31 days old are past the 30-day limit given below; the one 29 days old is
        // inside it and is the only one expected to remain.
        event(audit, "SchTestAudit", new Date(now - 40 * DAY));
        event(audit, "SchTestAudit", new Date(now - 31 * DAY));
        String recent = event(audit, "SchTestAudit", new Date(now - 29 * DAY));

        assertEquals("2", JobRunner.run("SchTest Remove Audit Job", "Remove Audit Log Events",
                "Remove Audit Log Events Older Than (in days)", Long.valueOf(30), "Batch Size", Long.valueOf(1)).getStatus());

        // Searches by the entity type the events were created with, so events from other tests
        // don't count; exactly one must remain, the recent one.
        List<AuditEvent> left = audit.search(new SearchCriteria("entityType", "SchTestAudit", SearchCriteria.Operator.EQUAL), null, null);
        assertEquals(1, left.size());
        assertEquals(recent, left.get(0).getEntityId());
    }

    /** The purge removes the requests older than their retention period, and only the selected entities. */
    @Test
    public void dataPurgeRemovesTheSelectedOlderData() throws Exception {
        long now = System.currentTimeMillis();
        // Requests 40 and 10 days old fall on either side of the 30-day request retention. The
        // recon event is old enough to purge, but recon is not selected, so it must stay.
        long oldRequest = request(new Date(now - 40 * DAY));
        long recentRequest = request(new Date(now - 10 * DAY));
        long oldReconEvent = reconEvent(new Date(now - 40 * DAY));

        assertEquals("2", JobRunner.run("SchTest Purge Job", "OIM Data Purge Job",
                "Maximum Purge Run Duration Per Entity(in Mins)", Long.valueOf(30), "Batch Size", Long.valueOf(100),
                "Request Entity Selection", Boolean.TRUE, "Recon Entity Selection", Boolean.FALSE,
                "Provisioning Task Entity Selection", Boolean.FALSE, "Orchestration Entity Selection", Boolean.FALSE,
                "Request Retention Period(in days)", Long.valueOf(30), "Request Purge Criteria", Long.valueOf(1),
                "Recon Retention Period(in days)", Long.valueOf(30), "Recon Purge Criteria", Long.valueOf(1),
                "Provisioning Tasks Retention Period(in days)", Long.valueOf(30), "Provisioning Tasks Purge Criteria", Long.valueOf(1),
                "Orchestration[COMPLETED] Retention Period(in days)", Long.valueOf(30),
                "Orchestration[OTHERS] Retention Period(in days)", Long.valueOf(30), "Orchestration Purge Criteria", Long.valueOf(1)).getStatus());

        // 0 means the old request was purged; 1 means the recent request and the unselected recon
        // event survived.
        assertEquals(0, count("REQUEST", "REQUEST_KEY", oldRequest));
        assertEquals(1, count("REQUEST", "REQUEST_KEY", recentRequest));
        assertEquals(1, count("RECON_EVENTS", "RE_KEY", oldReconEvent));
    }

    /** With provisioning tasks chosen and 0 days, a completed task instance is purged; a pending one is kept. */
    @Test
    public void dataPurgeRemovesTheClosedProvisioningTasks() throws Exception {
        // The completed task ended a second ago, already past a retention of 0 days; the pending
        // one has no end date.
        long completed = task("C", new Date(System.currentTimeMillis() - 1000));
        long pending = task("P", null);

        assertEquals("2", JobRunner.run("SchTest Task Purge Job", "OIM Data Purge Job",
                "Maximum Purge Run Duration Per Entity(in Mins)", Long.valueOf(30), "Batch Size", Long.valueOf(100),
                "Request Entity Selection", Boolean.FALSE, "Recon Entity Selection", Boolean.FALSE,
                "Provisioning Task Entity Selection", Boolean.TRUE, "Orchestration Entity Selection", Boolean.FALSE,
                "Request Retention Period(in days)", Long.valueOf(30), "Request Purge Criteria", Long.valueOf(1),
                "Recon Retention Period(in days)", Long.valueOf(30), "Recon Purge Criteria", Long.valueOf(1),
                "Provisioning Tasks Retention Period(in days)", Long.valueOf(0), "Provisioning Tasks Purge Criteria", Long.valueOf(1),
                "Orchestration[COMPLETED] Retention Period(in days)", Long.valueOf(30),
                "Orchestration[OTHERS] Retention Period(in days)", Long.valueOf(30), "Orchestration Purge Criteria", Long.valueOf(1)).getStatus());

        // Each task is one SCH row and one OSI row, so 0 means both were removed and 2 that both
        // remain.
        assertEquals(0, count("OSI", "SCH_KEY", completed) + count("SCH", "SCH_KEY", completed));
        assertEquals(2, count("OSI", "SCH_KEY", pending) + count("SCH", "SCH_KEY", pending));
    }

    /** A task instance (OSI with its SCH row) in the status, ended at the date (or not ended). */
    private static long task(String status, Date ended) throws Exception {
        // Takes the next SCH key and writes the end date, null when not ended; the status and the
        // OSI row are then added by that key.
        long key = insert("SELECT SCH_SEQ.NEXTVAL FROM DUAL", "INSERT INTO SCH (SCH_KEY, SCH_ACTUAL_END) VALUES (?, ?)", ended);
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement sch = c.prepareStatement("UPDATE SCH SET SCH_STATUS = ? WHERE SCH_KEY = ?");
             PreparedStatement osi = c.prepareStatement("INSERT INTO OSI (SCH_KEY) VALUES (?)")) {
            sch.setString(1, status);
            sch.setLong(2, key);
            sch.executeUpdate();
            osi.setLong(1, key);
            osi.executeUpdate();
        }
        return key;
    }

    private static long request(Date created) throws Exception {
        return insert("SELECT REQUEST_SEQ.NEXTVAL FROM DUAL",
                "INSERT INTO REQUEST (REQUEST_KEY, REQUEST_ID, REQUEST_CREATION_DATE) VALUES (?, 'SchTest', ?)", created);
    }

    private static long reconEvent(Date created) throws Exception {
        return insert("SELECT RECON_EVENTS_SEQ.NEXTVAL FROM DUAL",
                "INSERT INTO RECON_EVENTS (RE_KEY, RE_ENTITY_TYPE, RE_CREATE) VALUES (?, 'SchTest', ?)", created);
    }

    /**
     * Reads one value from the sequence query, then inserts it as parameter 1 with the date as
     * parameter 2, converted to a Timestamp or bound as null. Both statements share one
     * connection.
     */
    private static long insert(String nextKey, String insert, Date created) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection()) {
            long key;
            try (ResultSet rs = c.createStatement().executeQuery(nextKey)) {
                rs.next();
                key = rs.getLong(1);
            }
            try (PreparedStatement ps = c.prepareStatement(insert)) {
                ps.setLong(1, key);
                ps.setTimestamp(2, created == null ? null : new Timestamp(created.getTime()));
                ps.executeUpdate();
            }
            return key;
        }
    }

    /**
     * Table and column names are joined into the SQL text because they can't be bound; only the
     * key is a parameter, and the count is 0 when no row matches.
     */
    private static int count(String table, String keyColumn, long key) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE " + keyColumn + " = ?")) {
            ps.setLong(1, key);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    /**
     * Sets the action, the contained entity type and the date, then returns the entity id the
     * manager reports for the created event, which the first test compares with what is left.
     */
    private static String event(AuditEventManager audit, String entityType, Date date) throws Exception {
        AuditEvent event = new AuditEvent();
        event.setEventAction("MODIFY");
        event.setContainedEntityType(entityType);
        event.setEventDate(date);
        return audit.create(event).getEntityId();
    }
}
