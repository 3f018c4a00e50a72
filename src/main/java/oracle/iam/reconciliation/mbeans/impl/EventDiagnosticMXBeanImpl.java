/*
 * Builds a diagnostic view of one reconciliation event for a management bean. diagnose loads the
 * event and its history through EventMgmtDao and writes them into a multi-line text report.
 * getOrchestrationIds picks the first entity key the event holds and reads the matching
 * ORCHPROCESS ids through DBAccessTemplate. Each call creates its own DAO or template, so the only
 * state the bean keeps between calls is the static objectName.
 */
package oracle.iam.reconciliation.mbeans.impl;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;

import oracle.iam.reconciliation.dao.event.EventMgmtDao;
import oracle.iam.reconciliation.dao.event.ReconEvent;
import oracle.iam.reconciliation.dao.event.ReconHistory;
import oracle.iam.reconciliation.mbeans.EventDiagnosticMXBean;
import oracle.iam.reconciliation.utils.DBAccessTemplate;
import oracle.iam.reconciliation.utils.QueryProcessor;

/**
 * Reports on a reconciliation event: its state and history, and the orchestrations run on the
 * entity it is linked to.
 */
public class EventDiagnosticMXBeanImpl implements EventDiagnosticMXBean {

    public static final ObjectName objectName;

    static {
        // The name is built once, when the class loads. A malformed name is rethrown as
        // ExceptionInInitializerError, so the class fails to load instead of leaving objectName
        // unset.
        try {
            objectName = new ObjectName(beanName);
        } catch (MalformedObjectNameException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /**
     * reconEventKey must not be null, because it is unboxed before any lookup.
     */
    public String diagnose(Long reconEventKey) {
        EventMgmtDao dao = new EventMgmtDao();
        ReconEvent event = dao.searchEventById(reconEventKey.longValue());
        // An unknown key yields a one-line message instead of an exception.
        if (event == null) {
            return "No reconciliation event with key " + reconEventKey;
        }
        StringBuilder report = new StringBuilder();
        report.append("Event ").append(reconEventKey)
              .append("\n  entity type: ").append(event.getReEntityType())
              .append("\n  change type: ").append(event.getReChangeType())
              .append("\n  status: ").append(event.getReStatus())
              .append("\n  reason: ").append(event.getReReason())
              .append("\n  retry count: ").append(event.getReRetryCount())
              .append("\n  note: ").append(event.getReNote());
        // History lines follow the event fields in the order the DAO returns them. Each line reads
        // like "history: <modify> <action> -> <status>", and " (<note>)" is added only when the
        // note is not null.
        for (ReconHistory history : dao.searchHistoryByEventId(reconEventKey.longValue())) {
            report.append("\n  history: ").append(history.getRhModify()).append(' ')
                  .append(history.getRhActionPerformed()).append(" -> ").append(history.getRhStatus());
            if (history.getRhNote() != null) {
                report.append(" (").append(history.getRhNote()).append(')');
            }
        }
        return report.toString();
    }

    /**
     * @return the ids of the orchestrations run on the user, account, organization or role the
     *         event is linked to; empty when the event is not linked
     */
    public Long[] getOrchestrationIds(Long reconEventKey) {
        // An unknown event and an unlinked event both give an empty array rather than null.
        ReconEvent event = new EventMgmtDao().searchEventById(reconEventKey.longValue());
        if (event == null) {
            return new Long[0];
        }
        // The first key that is not null wins, tried in the order usr, orc, act, ugp. An event
        // that holds both a usr key and an orc key is therefore looked up by its usr key alone.
        Long entityKey = event.getUsrKey();
        if (entityKey == null) {
            entityKey = event.getOrcKey();
        }
        if (entityKey == null) {
            entityKey = event.getActKey();
        }
        if (entityKey == null) {
            entityKey = event.getUgpKey();
        }
        if (entityKey == null) {
            return new Long[0];
        }
        // The key is bound as a string through String.valueOf to match ENTITYID. Rows come back in
        // ascending ID order, and no rows give an empty list.
        List<Long> ids = new DBAccessTemplate().executeQuery(
                "SELECT ID FROM ORCHPROCESS WHERE ENTITYID = ? ORDER BY ID",
                new Object[] { String.valueOf(entityKey) }, new QueryProcessor<List<Long>>() {
                    public List<Long> process(ResultSet rs) throws Exception {
                        List<Long> result = new ArrayList<Long>();
                        while (rs.next()) {
                            result.add(Long.valueOf(rs.getLong(1)));
                        }
                        return result;
                    }
                });
        return ids.toArray(new Long[ids.size()]);
    }
}
