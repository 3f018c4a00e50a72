package oracle.iam.DBUtil.scheduledtasks;

import static org.junit.Assert.assertEquals;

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

    private static final long DAY = 24L * 60 * 60 * 1000;

    /** Audit events older than the given number of days are removed, younger ones are kept. */
    @Test
    public void removeAuditLogEventsRemovesTheOlderEvents() throws Exception {
        JobRunner.scheduler();
        AuditEventManager audit = Platform.getService(AuditEventManager.class);
        long now = System.currentTimeMillis();
        event(audit, "SchTestAudit", new Date(now - 40 * DAY));
        event(audit, "SchTestAudit", new Date(now - 31 * DAY));
        String recent = event(audit, "SchTestAudit", new Date(now - 29 * DAY));

        assertEquals("2", JobRunner.run("SchTest Remove Audit Job", "Remove Audit Log Events",
                "Remove Audit Log Events Older Than (in days)", Long.valueOf(30), "Batch Size", Long.valueOf(1)).getStatus());

        List<AuditEvent> left = audit.search(new SearchCriteria("entityType", "SchTestAudit", SearchCriteria.Operator.EQUAL), null, null);
        assertEquals(1, left.size());
        assertEquals(recent, left.get(0).getEntityId());
    }

    private static String event(AuditEventManager audit, String entityType, Date date) throws Exception {
        AuditEvent event = new AuditEvent();
        event.setEventAction("MODIFY");
        event.setContainedEntityType(entityType);
        event.setEventDate(date);
        return audit.create(event).getEntityId();
    }
}
