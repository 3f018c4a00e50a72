/*
 * Runs the shipped Job History Archival job against rows it writes straight into JOB_HISTORY
 * through the operational data source, then checks by row ID which table holds each row. Before
 * each run, runJob replaces the shipped job's whole parameter map through updateJob, so the job
 * keeps the parameters of whichever test ran last. Rows left in JOB_HISTORY are deleted at the end
 * of each test by purge.
 */
package oracle.iam.scheduler.scheduledtasks;

import static org.junit.Assert.assertEquals;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Timestamp;
import java.util.HashMap;

import oracle.iam.platform.Platform;
import oracle.iam.scheduler.JobRunner;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobHistory;
import oracle.iam.scheduler.vo.JobParameter;

import org.junit.Before;
import org.junit.Test;

public class JobHistoryArchivalTest {

    /** The task reads its job, and its task definition, under this name: both ship with the server. */
    private static final String NAME = "Job History Archival";

    /**
     * This is set anew before each test by connect.
     */
    private SchedulerService scheduler;

    @Before
    public void connect() throws Exception {
        scheduler = JobRunner.scheduler();
    }

    /** Run as a job, the task archives the history of jobs started before the archival date and moves the date on. */
    @Test
    public void jobArchivesOlderHistoryAndAdvancesTheArchivalDate() throws Exception {
        // The old row starts in June 2020 and the recent one in June 2021, placing them on either
        // side of the archival date 01012021 given below.
        long old = insertHistory("archival-test-old", "2020-06-01 10:00:00");
        long recent = insertHistory("archival-test-recent", "2021-06-01 10:00:00");

        // After the run, the stored Archival Date must read 02012021; only the old row moves into
        // JOB_HISTORY_ARCHIVE.
        JobHistory run = runJob(params("Archival Date", "01012021", "Operation Type", "Archive", "Batch Size", Long.valueOf(10)));

        assertEquals("2", run.getStatus());
        assertEquals(0, count("JOB_HISTORY", old));
        assertEquals(1, count("JOB_HISTORY_ARCHIVE", old));
        assertEquals(1, count("JOB_HISTORY", recent));
        assertEquals("02012021", scheduler.getJobDetail(NAME).getParams().get("Archival Date").getValue());
        purge(recent);
    }

    /** An archival date in neither accepted format fails the run, which the job history records, and touches no row. */
    @Test
    public void badArchivalDateFailsTheRun() throws Exception {
        long old = insertHistory("archival-test-kept", "2020-06-01 10:00:00");

        // The dashed date is the rejected form. A Purge operation with a null batch size still
        // leaves the old row where it is, since the run fails first.
        JobHistory run = runJob(params("Archival Date", "2021-01-01", "Operation Type", "Purge", "Batch Size", null));

        assertEquals("6", run.getStatus());
        assertEquals(1, count("JOB_HISTORY", old));
        purge(old);
    }

    private JobHistory runJob(HashMap<String, JobParameter> params) throws Exception {
        // The shipped job is read, its parameters replaced whole and saved, so runOnce runs it
        // with exactly these values.
        JobDetails job = scheduler.getJobDetail(NAME);
        job.setParams(params);
        scheduler.updateJob(job);
        return JobRunner.runOnce(scheduler, NAME);
    }

    private static HashMap<String, JobParameter> params(Object... nameValues) {
        return JobRunner.params(nameValues);
    }

    private static long insertHistory(String jobName, String started) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection()) {
            long id;
            // The ID is the sequence's next value plus 1000000, placing it above the IDs the
            // sequence is handing out.
            try (ResultSet rs = c.createStatement().executeQuery("SELECT JOB_HISTORY_SEQ.NEXTVAL + 1000000 FROM DUAL")) {
                rs.next();
                id = rs.getLong(1);
            }
            // Start and end are the same instant, so only the start time decides which side of the
            // archival date a row falls on.
            try (PreparedStatement ps = c.prepareStatement(
                    "INSERT INTO JOB_HISTORY (ID, JOB_NAME, STATUS, INFOTYPE, JOB_START_TIME, JOB_END_TIME) VALUES (?, ?, '2', 'S', ?, ?)")) {
                ps.setLong(1, id);
                ps.setString(2, jobName);
                ps.setTimestamp(3, Timestamp.valueOf(started));
                ps.setTimestamp(4, Timestamp.valueOf(started));
                ps.executeUpdate();
            }
            return id;
        }
    }

    private static int count(String table, long id) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("SELECT COUNT(*) FROM " + table + " WHERE ID = ?")) {
            ps.setLong(1, id);
            try (ResultSet rs = ps.executeQuery()) {
                rs.next();
                return rs.getInt(1);
            }
        }
    }

    private static void purge(long id) throws Exception {
        try (Connection c = Platform.getOperationalDS().getConnection();
             PreparedStatement ps = c.prepareStatement("DELETE FROM JOB_HISTORY WHERE ID = ?")) {
            ps.setLong(1, id);
            ps.executeUpdate();
        }
    }
}
