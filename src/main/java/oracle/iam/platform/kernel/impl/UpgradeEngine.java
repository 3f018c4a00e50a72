/*
 * Rebuilds orchestration processes held in the ORCHPROCESS_TMP and ORCHEVENTS_TMP staging tables
 * into live kernel processes and resumes them. upgrade(Long) works only if the staging table
 * exists, which is checked once and cached. It then climbs PARENTPROCESSID links to the topmost
 * ancestor and upgrades from there downward. Each node's other children are upgraded depth first,
 * and the child the climb came from is handled by its own frame after the parent returns. Each
 * process is named "UPG:" plus its id, and doUpgrade's query skips ids that ORCHPROCESS already
 * holds under that name.
 */
package oracle.iam.platform.kernel.impl;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import oracle.iam.platform.Platform;
import oracle.iam.platform.kernel.ChangeType;
import oracle.iam.platform.kernel.Event;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;

enum UpgradeEngine {
    instance;
    
    /**
     * 0 means not yet checked, 1 means the staging table exists, and 2 means it does not.
     */
    private AtomicInteger upgradeFlag = new AtomicInteger(0);
    /**
     * Returns null when there is no staging table. Otherwise it passes childId 0, so none of this
     * process's children is left out.
     */
    public Id upgrade(Long processId) throws Exception {
        if(!isUpgradedEnv()) {
            return null;
        }
        return upgrade(processId, Long.valueOf(0));
    }

    /**
     * Upgrade processId, in addition upgrade potentially all parents and children as well.
     * @param processId
     * @param childId
     * @throws Exception
     */
    private Id upgrade(Long processId, Long childId) throws Exception {
        __.LOGGER.log(Level.INFO, "IAM-0089999", "Going to upgrade processId " + 
                        processId + " childId " + childId);
        // getLong yields 0 for a NULL PARENTPROCESSID, and getParent returns null when no row
        // exists, so both cases end the climb.
        Long parentId = getParent(processId);
        if(null != parentId && 0 < parentId) {
            upgrade(parentId, processId);
        }
        List<Long> children = getChildren(processId);
        // The isParent flag (the process has children) lets doUpgrade mark it CHILDACTIVE.
        Id upgradedId = doUpgrade(processId, !children.isEmpty());
        // Because childId is a Long, this calls remove(Object) and not remove(int index). It drops
        // the child whose own frame upgrades it after this call returns, so that child is not
        // upgraded again from here.
        children.remove(childId);
        for(Long child:children) {
            doChildrenUpgrade(child);
        }
        return upgradedId;
    }

    /**
     * Upgrade processId, in addition to all children as well.
     * @param processId
     * @throws Exception
     */
    private void doChildrenUpgrade(Long processId) throws Exception {
        // Upgrades the parent before its children, recursing depth first through all descendants.
        List<Long> children = getChildren(processId);
        doUpgrade(processId, !children.isEmpty());
        for (Long child : children) {
            doChildrenUpgrade(child);
        }
    }

    /**
     * Get the parent Id of the process
     * @param processId
     * @return
     * @throws Exception
     */
    private Long getParent(Long processId) throws Exception {
        // Returns null when the process has no staging row, and the parent id (0 if NULL)
        // otherwise.
        Statement stmt = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            conn = Platform.getOperationalDS().getConnection();
            stmt = conn.createStatement();
            rs = stmt.executeQuery("select PARENTPROCESSID from orchprocess_tmp where ID="
                            + processId);
            if(rs.next()) {
                return rs.getLong("PARENTPROCESSID");
            }
            return null;
        } finally {
            // Resources are closed in reverse order of opening, and close failures are swallowed
            // so they don't replace the method's result or exception.
            if(null != rs) {
                try {
                    rs.close();
                } catch (SQLException e) {
                }
            }
            if(null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                }
            }
            if(null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
    }

    /**
     * Retrieve immediate children.
     * @param processId
     * @return
     * @throws Exception
     */
    private List<Long> getChildren(Long processId) throws Exception {
        Statement stmt = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            conn = Platform.getOperationalDS().getConnection();
            stmt = conn.createStatement();
            // Returns an empty list when the process has no children.
            rs = stmt.executeQuery("select ID from orchprocess_tmp where PARENTPROCESSID="
                    + processId);
            List<Long> children = new ArrayList<Long>();
            while (rs.next()) {
                long id = rs.getLong("ID");
                children.add(id);
            }
            return children;
        } finally {
            if(null != rs) {
                try {
                    rs.close();
                } catch (SQLException e) {
                }
            }
            if(null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                }
            }
            if(null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
    }

    /**
     * Upgrade this process.
     * @param processId
     * @param isParent
     * @return
     * @throws Exception
     */
    private Id doUpgrade(Long processId, boolean isParent) throws Exception {
        __.LOGGER.log(Level.INFO, "IAM-0089999",
                        "Invoked UpgradeEngine.doUpgrade() processId " + 
                                        processId + " is parent " + isParent);
        Statement stmt = null;
        ResultSet rs = null;
        Connection conn = null;
        try {
            conn = Platform.getOperationalDS().getConnection();
            stmt = conn.createStatement();
            // Selects the staging row only when ORCHPROCESS has no row with the same ID and the
            // name "UPG:"||ID. For an already upgraded id, rs.next() is false and null is
            // returned.
            rs = stmt
                    .executeQuery("select ID,ECID,BULKPARENTID,STATUS,PARENTPROCESSID,DEPPROCESSID,ENTITYID,ENTITYTYPE,OPERATION,STAGE,CHANGETYPE,RETRY,ORCHTARGET,ORCHESTRATION,CONTEXTVAL,CREATEDON,MODIFIEDON from ORCHPROCESS_TMP where ID="
                                    + processId
                                    + " and not exists ("
                                    + "select 1 from ORCHPROCESS where ORCHPROCESS.ID=ORCHPROCESS_TMP.ID and ORCHPROCESS.NAME='"
                                    + getPrefix()
                                    + "'||ORCHPROCESS_TMP.ID)");
            if(rs.next()) {
                long id = rs.getLong("ID");
                String name = getName(id);
                long bulkParentId = rs.getLong("BULKPARENTID");
                // valueOf throws IllegalArgumentException if the stored text matches no Status
                // constant.
                oracle.iam.platform.kernel.Process.Status status = oracle.iam.platform.kernel.Process.Status.valueOf(rs.getString("STATUS"));
                long parentId = rs.getLong("PARENTPROCESSID");
                @SuppressWarnings("unused")
                long depId = rs.getLong("DEPPROCESSID");
                ChangeType changeType = null;
                // CHANGETYPE may be NULL, in which case changeType stays null.
                if(null != rs.getString("CHANGETYPE")) {
                    changeType = ChangeType.valueOf(rs.getString("CHANGETYPE"));
                }
                @SuppressWarnings("unused")
                int retry = rs.getInt("RETRY");
                // The orchestration is deserialized from the ORCHESTRATION bytes, and its context
                // string is restored from the CONTEXTVAL CLOB.
                AbstractGenericOrchestration orch = processBlobObject(
                                AbstractGenericOrchestration.class,
                                rs.getBytes("ORCHESTRATION"));
                orch.setContextVal(getContext(rs.getClob("CONTEXTVAL")));
                Timestamp createdOn = rs.getTimestamp("CREATEDON");
                Timestamp modifiedOn = rs.getTimestamp("MODIFIEDON");
                Id newProcessId = new Id(id, name);
                // Handlers arrive in orchorder, and stage becomes the stage of the last handler
                // before the first NOTSTARTED one. For example, COMPLETED(PREPROCESS),
                // COMPLETED(ACTION), NOTSTARTED(POSTPROCESS) gives ACTION. It stays null if the
                // list is empty or the first handler is NOTSTARTED.
                Stage stage = null;
                List<EventImpl> events = getHandlers(newProcessId);
                for (Iterator<EventImpl> eventIterator = events.iterator(); eventIterator.hasNext();) {
                    Event event = eventIterator.next();
                    if(Event.Status.NOTSTARTED == event.getStatus()) {
                        break;
                    }
                    stage = event.getStage();
                }
                ProcessImpl process = new ProcessImpl(orch.getTarget().getType(),
                                                                      orch, orch.getOperation(), stage, false);
                final OIMProcess oimProcess = new OIMProcess(
                                newProcessId, process, events, createdOn.getTime(),
                                modifiedOn.getTime());
                // 0, which is also what a NULL column yields, means there is no bulk parent.
                if(0 != bulkParentId) {
                    oimProcess.setBulkParentId(new Id(bulkParentId, getName(bulkParentId)));
                }
                oimProcess.setChangeType(changeType);
                // Walks the same started prefix, leaving the last started handler as current. Any
                // asynchronous handler still PENDING switches the status to WAITING.
                for (Iterator<EventImpl> handlerIterator = events.iterator(); handlerIterator.hasNext();) {
                    Event event = handlerIterator.next();
                    if(Event.Status.NOTSTARTED == event.getStatus()) {
                        break;
                    }
                    if(!event.isSync() && Event.Status.PENDING == event.getStatus()) {
                        status = oracle.iam.platform.kernel.Process.Status.WAITING;
                    }
                    oimProcess.setCurrentHandler(event);
                }
                if(0 != parentId) {
                    oimProcess.setParent(new Id(parentId, getName(parentId)));
                }
                // A process with children that is ACTIVE in PREPROCESS or POSTPROCESS is recorded
                // as CHILDACTIVE. Every other case keeps the computed status.
                if(isParent && (stage == Stage.PREPROCESS || stage == Stage.POSTPROCESS)
                                && oracle.iam.platform.kernel.Process.Status.ACTIVE == status) {
                    oimProcess.setStatus(oracle.iam.platform.kernel.Process.Status.CHILDACTIVE);
                } else {
                    oimProcess.setStatus(status);
                }
                // deferredExecute runs synchronously under the orchestration's stored context, and
                // the caller's context is restored afterwards.
                Utils.executeInContext(oimProcess, true,
                                new ContextCallback<Object>() {
                                    @Override
                                    public Object execute() {
                                        oimProcess.deferredExecute(null);
                                        return null;
                                    }
                                });
                return newProcessId;
            }
            return null;
        } finally {
            if(null != rs) {
                try {
                    rs.close();
                } catch (SQLException e) {
                }
            }
            if(null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                }
            }
            if(null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
    }

    /**
     * Gets process instance name
     * @param id
     * @return
     * @throws SQLException
     */
    private String getName(long id) throws SQLException {
        // For example, id 42 gives "UPG:42". It must agree with the prefix used in doUpgrade's NOT
        // EXISTS query.
        return getPrefix() + id;
    }

    private String getPrefix() throws SQLException {
        return "UPG:";
    }

    /**
     * Get immediate handlers of the process.
     * @param processId
     * @return
     * @throws Exception
     */
    private List<EventImpl> getHandlers(Id processId) throws Exception {
        // Builds the handler list in orchorder, which the stage and current-handler loops in
        // doUpgrade depend on.
        ArrayList<EventImpl> eventList = new ArrayList<EventImpl>();
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            conn = Platform.getOperationalDS().getConnection();
            stmt = conn.createStatement();
            rs = stmt
                    .executeQuery("select ID,NAME,STATUS,PROCESSID,STAGE,ORCHORDER,RETRY,ERROR_CODE,ERROR_MESSAGE,RESULT,STARTTIME,ENDTIME FROM ORCHEVENTS_TMP where PROCESSID="
                                    + processId.getPrimitiveId()
                                    + " order by orchorder");
            while (rs.next()) {
                long id = rs.getLong("ID");
                String name = rs.getString("NAME");
                Event.Status status = Event.Status.valueOf(rs.getString("STATUS"));
                rs.getLong("PROCESSID");
                Stage stage = Stage.getStage(rs.getString("STAGE"));
                int order = rs.getInt("ORCHORDER");
                @SuppressWarnings("unused")
                long retry = rs.getLong("RETRY");
                @SuppressWarnings("unused")
                String errorCode = rs.getString("ERROR_CODE");
                @SuppressWarnings("unused")
                String errorMsg = rs.getString("ERROR_MESSAGE");
                byte[] resultBytes = rs.getBytes("RESULT");
                // A NULL RESULT column stays null instead of being deserialized.
                Object result = null == resultBytes ? null : processBlobObject(Object.class,
                                resultBytes);
                @SuppressWarnings("unused")
                Timestamp startTime = rs.getTimestamp("STARTTIME");
                @SuppressWarnings("unused")
                Timestamp endTime = rs.getTimestamp("ENDTIME");
                // The stored row gives only the name, status, order and stage. The operation,
                // event, class and sync and transactional flags come from the configured handler
                // of that name, and a missing one aborts the upgrade with a RuntimeException.
                EventHandlerProxy handler = KernelObjFactory.getInstance().getOrchConfig().getEventHandlerProxy(name);
                if(null == handler) {
                    throw new RuntimeException("Failed to load event handler "
                                    + name);
                }
                MonitoredOIMEvent event = new MonitoredOIMEvent(processId,
                                                                          new Id(Long.valueOf(id), name),
                                                                          handler.getOperation(), order, stage,
                                                                          handler.getEvent(), handler.getHandler(),
                                                                          handler.getException(), handler.isSync(),
                                                                          handler.getClassName(),
                                                                          handler.isTransactional().booleanValue(),
                                                                          status);
                event.setResult((Serializable) result);
                eventList.add(event);
            }
            return eventList;
        } finally {
            if(null != rs) {
                try {
                    rs.close();
                } catch (SQLException e) {
                }
            }
            if(null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                }
            }
            if(null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
    }

    /**
     * Returns null for a NULL CLOB. readLine strips line terminators, so the lines are joined with
     * no separator: "a\nb" becomes "ab".
     */
    private String getContext(Clob clob) throws Exception {
        if(null == clob) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        BufferedReader br = null;
        try {
            br = new BufferedReader(clob.getCharacterStream());
            String line;
            while(null != (line = br.readLine())) {
                sb.append(line);
            }
            return sb.toString();
        } finally {
            if(null != br) {
                try {
                    br.close();
                } catch (IOException e) {
                }
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T processBlobObject(Class<T> clazz, byte[] bytes)
                    throws Exception {
        // clazz serves only to infer T at compile time. The cast is unchecked here, so an object
        // of another type fails with ClassCastException where the result is assigned.
        ByteArrayInputStream bais = null;
        ObjectInputStream ins = null;
        try {
            bais = new ByteArrayInputStream(bytes);
            ins = new ObjectInputStream(bais);
            return (T) ins.readObject();
        } finally {
            if(null != ins) {
                try {
                    ins.close();
                } catch (IOException e) {
                }
            }
            if(null != bais) {
                try {
                    bais.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Is orchprocess_tmp table present ?
     * @return
     * @throws Exception
     */
    @SuppressWarnings("boxing")
    boolean isUpgradedEnv() throws Exception {
        // After the first check, the cached answer is returned without a query.
        if(0 != upgradeFlag.get()) {
            return 1 == upgradeFlag.get();
        }
        Connection conn = null;
        Statement stmt = null;
        ResultSet rs = null;
        try {
            conn = Platform.getOperationalDS().getConnection();
            stmt = conn.createStatement();
            rs = stmt
                            .executeQuery("select 1 from user_tables where table_name='ORCHPROCESS_TMP'");
            // compareAndSet keeps the first recorded answer when several callers check at once.
            // user_tables lists only the tables of the connection's own schema.
            upgradeFlag.compareAndSet(0, rs.next() ? 1 : 2);
            return 1 == upgradeFlag.get();
        } finally {
            if(null != rs) {
                try {
                    rs.close();
                } catch (SQLException e) {
                }
            }
            if(null != stmt) {
                try {
                    stmt.close();
                } catch (SQLException e) {
                }
            }
            if(null != conn) {
                try {
                    conn.close();
                } catch (SQLException e) {
                }
            }
        }
    }
}
