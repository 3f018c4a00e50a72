/*
 * Stores orchestration processes in the ORCHPROCESS table and reads them back, either as whole
 * objects or as summary rows. save compresses a Java-serialized copy of the process into the
 * ORCHESTRATION column and fills flat columns next to it for searching. findProcess builds a
 * filtered query over those columns and turns each row into a full process or a BasicProcess
 * summary through getBasicProcessFromResultset. loadProcessId and getProcessFamily build on
 * findProcess, while delete, getProcessFamily and getRootParent use recursive WITH queries over
 * the PARENTPROCESSID and BULKPARENTID links. save and delete each run in a new transaction; the
 * reads go through a JdbcTemplate over the operational data source.
 */
package oracle.iam.platform.kernel.impl;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLWarning;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.logging.Level;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.kernel.ChangeType;
import oracle.iam.platform.kernel.Id;
import oracle.iam.platform.kernel.ProcessException;
import oracle.iam.platform.kernel.ProcessNotFoundException;
import oracle.iam.platform.kernel.Stage;
import oracle.iam.platform.kernel.StorageProvider;
import oracle.iam.platform.kernel.vo.AbstractGenericOrchestration;
import oracle.iam.platform.tx.OIMTransactionCallback;
import oracle.iam.platform.tx.OIMTransactionCallbackWithoutResult;
import oracle.iam.platform.tx.OIMTransactionManager;

import org.springframework.dao.DataAccessException;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.jdbc.core.PreparedStatementSetter;
import org.springframework.jdbc.core.ResultSetExtractor;
import org.springframework.transaction.TransactionDefinition;
import org.springframework.transaction.TransactionStatus;

/**
 * Implements StorageProvider against the one table ORCHPROCESS, where a process row is identified
 * by the pair ID and NAME; the class has no fields, so each public method starts its own database
 * work from Platform.getOperationalDS().
 */
class DBStorageProvider implements StorageProvider {

    /**
     * Loads the given process from database.
     *
     * @param processId IN Process business ID
     * @return process if found
     * @throws ProcessNotFoundException if process is not available in the source
     * @throws ProcessException if more than one process matches the given ID
     */
    @Override
    public oracle.iam.platform.kernel.Process loadProcessId(final Id processId) {
        // With neither ID nor NAME set, findProcess would add no key filter and could match rows
        // of any process, so the lookup is refused up front as not found.
        if (null == processId.getId() && null == processId.getName()) {
            throw new ProcessNotFoundException(processId, "Failed to load processId " + processId, null);
        }
        // completeObject true makes each result the deserialized full process, and pageSize and
        // pageNumber of 0 turn paging off in isPagingRequired.
        oracle.iam.platform.kernel.Process[] processList = findProcess(new BasicProcess(processId), null, true, 0, 0);
        if (processList.length == 0) {
            throw new ProcessNotFoundException(processId, "Failed to load process " + processId, null);
        }
        else if (processList.length > 1) {
            String processes = "";
            for (oracle.iam.platform.kernel.Process p : processList) {
                processes += p.getProcessId() + " ";
            }
            throw new ProcessException("Multiple Process Found Exception : " + processes);
        }
        else {
            return processList[0];
        }
    }


    /**
     * Converts given data from byte array to {@link Serializable} object
     *
     * @param type Type of the object to be derived
     * @param processData Byte data from process orchestration column
     * @return parameter object
     * @throws RuntimeException if byte array is not a valid serialized object
     */
    private <T> T getObjectFromByteArray(final Class<T> type, final byte[] processData) {
        ByteArrayInputStream bais = null;
        ObjectInputStream ins = null;
        try {
            bais = new ByteArrayInputStream(processData);
            // Reverses getByteArrayFromObject: the bytes are GZIP data wrapping a Java
            // serialization stream, so the GZIP layer must be unwrapped before ObjectInputStream
            // reads its stream header.
            ins = new ObjectInputStream(new GZIPInputStream(bais));
            // The cast is unchecked and type is not consulted, so an object of another class
            // surfaces only where the caller uses the result.
            return (T)ins.readObject();
        }
        catch (Exception e) {
            // Any failure, such as a corrupt stream or a class that cannot be found while reading,
            // is rethrown unchecked with the cause kept.
            throw new RuntimeException(e);
        }
        finally {
            // Closing the object stream also closes the GZIP stream beneath it; close on a
            // ByteArrayInputStream has no effect, and errors from either close are dropped.
            if (null != ins) {
                try {
                    ins.close();
                }
                catch (IOException e) {
                }
            }
            if (null != bais) {
                try {
                    bais.close();
                }
                catch (IOException e) {
                }
            }
        }
    }

    /**
     * Saves the state of the given process
     *
     * @param p IN    process
     */
    @Override
    public void save(oracle.iam.platform.kernel.Process p) {
        // The cast requires a ProcessImpl, since fields such as the retry count and isObjectSaved
        // are read from it below.
        final ProcessImpl process = (ProcessImpl)p;
        // Serialization runs before any transaction is opened, so a serialization failure throws
        // RuntimeException without touching the database.
        final byte[] processData = getByteArrayFromObject(process);
        // ENTITYID is taken from the entity of the orchestration target, which requires the
        // process target to be an AbstractGenericOrchestration.
        final String targetId = ((AbstractGenericOrchestration)process.getTarget()).getTarget().getEntityId();
        final String sql;
        // isObjectSaved chooses update or insert; both statements place their fifteen markers in
        // the same column order, ending with ID and NAME, so the one binding sequence below serves
        // either statement.
        if (process.isObjectSaved()) {
            sql =
"update ORCHPROCESS " +
"set " +
"STATUS=?,ORCHESTRATION=?,PARENTPROCESSID=?,BULKPARENTID=?,ENTITYTYPE=?," +
"OPERATION=?,STAGE=?,CREATEDON=?,MODIFIEDON=?,ENTITYID=?,CHANGETYPE=?,CONTEXTVAL=?," +
"RETRY=? " +
"where ID=? and NAME=?";
        }
        else {
            sql =
"insert into ORCHPROCESS" +
"(STATUS,ORCHESTRATION,PARENTPROCESSID,BULKPARENTID,ENTITYTYPE," +
"OPERATION,STAGE,CREATEDON,MODIFIEDON,ENTITYID,CHANGETYPE,CONTEXTVAL," +
"RETRY,ID,NAME) " +
"values (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        // The propagation is set on the manager before execute, so the write gets its own
        // transaction that commits or rolls back apart from any transaction the caller has open.
        txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        txManager.execute(new OIMTransactionCallbackWithoutResult() {
            @Override
            public void processWithoutResult(TransactionStatus txStatus) throws Throwable {
                Connection conn = null;
                PreparedStatement ps = null;
                try {
                    conn = Platform.getOperationalDS().getConnection();
                    ps = conn.prepareStatement(sql);
                    Id pid = process.getProcessId();
                    // index is incremented before each bind, so parameters land at positions 1 to
                    // 15 in the column order of the SQL above; adding a column means changing both
                    // SQL strings and this sequence together.
                    int index = 0;
                    ps.setString(++index, process.getStatus().toString());
                    ps.setObject(++index, processData);
                    // A missing parent is bound as SQL NULL through setObject; getRootParent
                    // relies on rows whose PARENTPROCESSID and BULKPARENTID are both null to find
                    // the root of a family.
                    Long parentProcessId = (null!=process.getParentId()) ? process.getParentId().getId() : null;
                    ps.setObject(++index, parentProcessId);
                    parentProcessId = (null!=process.getBulkParentId()) ? process.getBulkParentId().getId() : null;
                    ps.setObject(++index, parentProcessId);
                    ps.setString(++index, process.getTargetType());
                    ps.setString(++index, process.getOperation());
                    ps.setObject(++index, (null!=process.getStage()) ? process.getStage().toString() : null);
                    // The Timestamp constructor takes a primitive long, so getCreatedOn must not
                    // be null here, while a null modified time is stored as SQL NULL.
                    ps.setTimestamp(++index, new Timestamp(process.getCreatedOn()));
                    ps.setTimestamp(++index, (null!=process.getModifiedOn()) ? new Timestamp(process.getModifiedOn()) : null);
                    ps.setObject(++index, targetId);
                    ps.setObject(++index, (null!=process.getChangeType()) ? process.getChangeType().toString() : null);
                    // CONTEXTVAL holds context type, subtype and key joined by dots, for example
                    // type T, subtype S and key K give "T.S.K"; findProcess later matches it by
                    // the prefix "T.".
                    StringBuilder contextVal = new StringBuilder().append(ContextManager.getContextType()).append(".").append(ContextManager.getContextSubType()).append(".").append(ContextManager.getContextKey());
                    // Values longer than 2048 characters keep only their first 2048, so the bound
                    // string never exceeds that length.
                    if (contextVal.length() > 2048) {
                        contextVal.delete(2048, contextVal.length());
                    }
                    ps.setString(++index, contextVal.toString());
                    ps.setLong(++index, process.getRetryCount());
                    ps.setLong(++index, pid.getId());
                    ps.setString(++index, pid.getName());
                    // A count of zero, such as an update whose ID and NAME match no row, is only
                    // logged and does not fail the save.
                    int count = ps.executeUpdate();
                    if (count <= 0) {
                        __.LOGGER.log(Level.INFO, "IAM-0089999", pid + " sql query : " + sql + " updated/inserted records : " + count);
                    }
                    // Warnings are read only after the statement succeeded, and printWarnings logs
                    // its own errors, so reading them cannot fail the save.
                    printWarnings(ps, pid);
                }
                catch (Throwable t) {
                    // Marks the new transaction for rollback and rethrows with the SQL text, so a
                    // failed bind or statement leaves no change behind.
                    txStatus.setRollbackOnly();
                    throw new ProcessException("Failed: " + sql, t);
                }
                finally {
                    // The statement is closed before the connection, and each close ignores its
                    // own errors so the exception from the try block is the one that propagates.
                    if (null != ps) {
                        try { ps.clearParameters(); ps.close(); } catch (Exception e) {}
                    }
                    if (null != conn) {
                        try{ conn.close(); } catch (Exception e){}
                    }
                }
            }
        });
    }

    /**
     * Gets the Byte data for process object
     *
     * @param process IN    process instance object
     * @return byte[] representation of {@link Serializable} object
     * @throws RuntimeException Any {@link IOException} internal exception
     */
    private byte[] getByteArrayFromObject(ProcessImpl process) {
        ByteArrayOutputStream bos = null;
        ObjectOutputStream oos = null;
        try {
            bos = new ByteArrayOutputStream();
            // Wrapping in GZIP compresses the stored blob; flush alone does not finish the
            // compressed stream.
            oos = new ObjectOutputStream(new GZIPOutputStream(bos));
            oos.writeObject(process);
            oos.flush();
        }
        catch (Exception e) {
            // Failures such as a field that is not serializable are rethrown unchecked with the
            // cause kept.
            throw new RuntimeException(e);
        }
        finally {
            if (null != oos) {
                try {
                    oos.close();
                }
                catch (IOException e) {
                }
            }
            if (null != bos) {
                try {
                    bos.close();
                }
                catch (IOException e) {
                }
            }
        }
        // The bytes are read only after the finally block has closed the object stream, because
        // closing it writes the end of the GZIP stream; bytes taken before the close would not
        // decompress fully.
        byte[] processData = bos.toByteArray();
        // The logged size is the compressed length stored in the ORCHESTRATION column.
        __.LOGGER.log(Level.INFO, "IAM-0089999", "Size of Process " + process.getProcessId() + " = " + processData.length);
        return processData;
    }

    /**
     * Extract all warnings if any exists from given database {@link PreparedStatement}
     *
     * @param ps IN    database {@link PreparedStatement}
     * @param pid IN    Process ID
     * @throws SQLException any internal exception
     */
    private void printWarnings(PreparedStatement ps, Object pid) throws SQLException {
        try {
            // Walks the statement's warning chain through getNextWarning until it reaches null,
            // logging one warning per link.
            for (SQLWarning warning = ps.getWarnings();
                 null!=warning;
                 warning=warning.getNextWarning()) {
                __.LOGGER.log(Level.WARNING, "IAM-0089999", pid + " warnings " + warning);
            }
        }
        catch (Throwable t) {
            // Any error while reading warnings is logged instead of thrown, so the declared
            // SQLException never leaves this body.
            __.LOGGER.log(Level.WARNING, "IAM-0089999", t);
        }
    }

    /**
     * Checks whether all immediate child processes of the given process have a completed status.
     *
     * @param processId IN    ID of the parent process whose child processes are checked
     * @return true if no child process with immediate change type is in a non-completed status. False otherwise.
     */
    @Override
    public boolean areChildrenCompleted(Id processId) {
        // The NOT IN list is built from every Status whose isCompleted() is true, quoted and comma
        // separated; two completed statuses A and B give "not in ('A','B')".
        final StringBuilder sql =
            new StringBuilder("select 1 from ORCHPROCESS where PARENTPROCESSID=? and STATUS not in (");
        for (oracle.iam.platform.kernel.Process.Status status:oracle.iam.platform.kernel.Process.Status.values()) {
            if (status.isCompleted()) {
                sql.append("'").append(status.toString()).append("'").append(",");
            }
        }
        // Removes the comma left after the last status; this needs at least one completed status,
        // since with none lastIndexOf returns -1 and deleteCharAt throws.
        sql.deleteCharAt(sql.lastIndexOf(","));
        // Only children with change type immediate are counted; children with any other change
        // type do not hold up completion.
        sql.append(") and CHANGETYPE=").append("'").append(ChangeType.immediate.toString()).append("'");
        JdbcTemplate jdbcTemplate = new JdbcTemplate(Platform.getOperationalDS());
        try {
            Boolean result = (Boolean)jdbcTemplate.query(sql.toString(), new Object[] { processId.getId() },
                new ResultSetExtractor() {
                    @Override
                    public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                        // true when no row came back, meaning no immediate child is in a
                        // non-completed status; a process with no children at all also yields
                        // true.
                        return !rs.next();
                    }
                });
            return result;
        }
        catch(Exception e) {
            throw new ProcessException(e.getMessage(), e);
        }
    }

    /**
     * deletes the given process.
     *
     * @param process IN process to be deleted
     * @return count of records deleted
     */
    @Override
    public int delete(final oracle.iam.platform.kernel.Process process) {
        // The recursive WITH starts at the given ID and NAME and follows PARENTPROCESSID down to
        // every descendant. NOT EXISTS then deletes the whole tree only if every other row in it
        // has the same status as the given process; for a parent P with status X and children C1
        // with X and C2 with Y, C2 differs, so nothing is deleted.
        final String sql =
"DELETE FROM ORCHPROCESS WHERE (ID,NAME) IN " +
"(WITH ORCHP (ID, NAME, PARENTPROCESSID, STATUS) AS ( SELECT ID, NAME, PARENTPROCESSID, STATUS " +
"FROM ORCHPROCESS WHERE ID=? AND NAME=? UNION ALL SELECT P.ID, P.NAME, P.PARENTPROCESSID,P.STATUS " +
"FROM ORCHPROCESS P JOIN ORCHP ON (ORCHP.ID = P.PARENTPROCESSID)) " +
"SELECT ID,NAME FROM ORCHP WHERE NOT EXISTS(SELECT 1 FROM ORCHP WHERE ORCHP.STATUS!=? AND (ID!=? or NAME!=?)))";
        OIMTransactionManager txManager = Platform.getOIMTransactionManager();
        // As in save, the delete runs in its own new transaction, so it commits or rolls back
        // apart from the caller.
        txManager.setPropagationBehavior(TransactionDefinition.PROPAGATION_REQUIRES_NEW);
        Integer result = txManager.execute(new OIMTransactionCallback<Integer>() {
            @Override
            public Integer process(TransactionStatus txStatus) throws Throwable {
                JdbcTemplate jdbcTemplate = new JdbcTemplate(Platform.getOperationalDS());
                Id pid = process.getProcessId();
                try {
                    int count = jdbcTemplate.update(sql, new PreparedStatementSetter() {
                        @Override
                        public void setValues(PreparedStatement ps) throws SQLException {
                            // Positions 1 and 2 start the recursion, 3 is the status every other
                            // member of the tree must share, and 4 and 5 leave the given process
                            // itself out of that status check.
                            ps.setLong(1,pid.getId());
                            ps.setString(2,pid.getName());
                            ps.setString(3,process.getStatus().toString());
                            ps.setLong(4,pid.getId());
                            ps.setString(5,pid.getName());
                        }
                    });
                    __.LOGGER.log(Level.INFO,"IAM-0089999",pid + " rows deleted: " + count);
                    // The count is 0 when any descendant has another status or when no row has the
                    // given ID and NAME.
                    return count;
                }
                catch (Throwable t) {
                    txStatus.setRollbackOnly();
                    throw new ProcessException(t.getMessage(), t);
                }
            }
        });
        return result.intValue();
    }

    /**
     * finds the list of process matching the given criteria. Page size is used to
     * limit the size of result set.
     *
     * @param process IN Search criterion
     * @param contextType IN process tags to search for
     * @param completeObject IN Whether the complete process object needs to be sent as part of the result set
     * @param pageSize IN count of result to be sent as response
     * @param pageNumber IN page number to be sent as response
     * @return processes matching the criteria
     */
    @Override
    public oracle.iam.platform.kernel.Process[] findProcess(oracle.iam.platform.kernel.Process process,
        final ContextManager.ContextTypes contextType, final boolean completeObject, int pageSize, int pageNumber) {
        // One SELECT is built whose WHERE clause gains an AND term for each criterion set on
        // process, with params appended in the same order as the markers they fill.
        StringBuilder sql = new StringBuilder("SELECT ");
        // completeObject selects only the serialized blob; otherwise the summary columns that
        // getBasicProcessFromResultset reads are selected.
        if (completeObject) {
            sql.append("ORCHESTRATION ");
        }
        else {
            sql.append(getBasicProcessSelectSql(""));
        }
        Id processId = process.getProcessId();
        // Paging applies only when both page values are positive and the search names no ID or
        // NAME, so a lookup by key is never paged.
        final boolean pagingRequired = isPagingRequired(pageSize, pageNumber, processId);
        if (pagingRequired) {
            // Rows are numbered by ID in descending order, so page 1 holds the highest IDs.
            sql.append(", ROW_NUMBER() OVER (ORDER BY ID DESC) RN ");
        }
        // The constant condition lets every filter below begin with AND whether or not an earlier
        // one was added.
        sql.append(" FROM ORCHPROCESS WHERE 1=1 ");
        ArrayList<Object> params = new ArrayList<Object>();
        if (null != processId) {
            if (null != processId.getId()) {
                sql.append(" and ID=?");
                params.add(processId.getId());
            }
            if (null != processId.getName()) {
                sql.append(" and NAME=?");
                params.add(processId.getName());
            }
        }
        if (null != process.getTargetType()) {
            sql.append(" AND ENTITYTYPE=?");
            params.add(process.getTargetType());
        }
        if (null != process.getOperation()) {
            sql.append(" AND OPERATION=?");
            params.add(process.getOperation());
        }
        if (null != process.getStatus()) {
            sql.append(" AND STATUS=?");
            params.add(process.getStatus().toString());
        }
        if (null != process.getStage()) {
            sql.append(" AND STAGE=?");
            params.add(process.getStage().toString());
        }
        if (null != process.getChangeType()) {
            sql.append(" AND CHANGETYPE=?");
            params.add(process.getChangeType().toString());
        }
        if (null != process.getParentId()) {
            sql.append(" AND PARENTPROCESSID=?");
            params.add(process.getParentId().getId());
        }
        if (null != process.getBulkParentId()) {
            sql.append(" AND BULKPARENTID=?");
            params.add(process.getBulkParentId().getId());
        }
        // A retry count of 0 adds no filter; a positive count N keeps only rows retried N or more
        // times.
        if (process.getRetryCount() > 0) {
            sql.append(" AND RETRY>=?");
            params.add(process.getRetryCount());
        }
        // createdOn acts as a lower bound and modifiedOn as an upper bound, not as exact matches,
        // so together they select a time window.
        if (null != process.getCreatedOn()) {
            sql.append(" AND CREATEDON>=?");
            params.add(new Timestamp(process.getCreatedOn()));
        }
        if (null != process.getModifiedOn()) {
            sql.append(" AND MODIFIEDON<=?");
            params.add(new Timestamp(process.getModifiedOn()));
        }
        // Matches rows whose stored context value starts with the type name and a dot, as save
        // writes it.
        if (null != contextType) {
            sql.append(" AND CONTEXTVAL LIKE ?");
            params.add(contextType.toString() + ".%");
        }
        if (pagingRequired) {
            // With page size 10 and page 1, end is 10 and start is 1, so rows numbered 1 to 10 are
            // returned, because BETWEEN is inclusive and ROW_NUMBER starts at 1.
            int end = pageSize * pageNumber;
            int start = end - pageSize + 1;
            // The numbered query becomes a subquery, since RN cannot be filtered in the WHERE of
            // the query that computes it.
            sql.insert(0, "SELECT * FROM (").append(") WHERE RN BETWEEN ").append(start).append(" AND ").append(end);
        }
        JdbcTemplate jdbcTemplate = new JdbcTemplate(Platform.getOperationalDS());
        try {
        	oracle.iam.platform.kernel.Process[] processList =
                (oracle.iam.platform.kernel.Process[])jdbcTemplate.query(sql.toString(),params.toArray(new Object[0]),
                    new ResultSetExtractor() {
                        @Override
                        public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                            // Each row becomes the deserialized process or a BasicProcess summary;
                            // a search with no match returns an empty array rather than null.
                            ArrayList<oracle.iam.platform.kernel.Process> result = 
                                new ArrayList<oracle.iam.platform.kernel.Process>();
                            while (rs.next()) {
                                result.add(getBasicProcessFromResultset(rs, completeObject));
                            }
                            return result.toArray(new oracle.iam.platform.kernel.Process[0]);
                        }
                    });
        	return processList;
        }
        catch(Exception e) {
            // The SQL is logged on failure so the query built from these criteria can be seen next
            // to the error.
            __.LOGGER.log(Level.INFO, "IAM-0089999", "Executed SQL :" + sql);
            throw new ProcessException(e.getMessage(), e);
        }
    }

    private boolean isPagingRequired(int pageSize, int pageNumber, Id processId) {
        // For example pageSize 10 and pageNumber 2 with no ID or NAME give true, while pageNumber
        // 0, or a set ID, give false.
        return pageSize > 0 && pageNumber > 0 && (null==processId || (null==processId.getId() && null==processId.getName()));
    }

    /**
     * creates a family tree for the given process
     *
     * @param processId IN process instance id whose family information is to be extracted.
     * @return processes of the family, starting from the root parent process.
     * @throws ProcessException internal database failure exception codes
     */
    @Override
    public oracle.iam.platform.kernel.Process[] getProcessFamily(Id processId, final boolean completeObject) {
        // The process is loaded first, so an unknown or ambiguous ID fails with the exceptions of
        // loadProcessId before any family query runs.
        oracle.iam.platform.kernel.Process process = loadProcessId(processId);
        // getRootParent climbs the parent links to the ancestor that has neither parent.
        Id rootParentId = getRootParent(process.getProcessId());
        if (process.getProcessId() == rootParentId) {
            return new oracle.iam.platform.kernel.Process[] { process };
        }
        StringBuilder sql = new StringBuilder();
        if (completeObject) {
            // Descends from the root through both PARENTPROCESSID and BULKPARENTID, so the family
            // covers regular and bulk children along with the root row that starts the recursion.
            sql.append("WITH ORCHP (ID,NAME,ORCHESTRATION) AS ( SELECT ID,NAME,ORCHESTRATION FROM ORCHPROCESS WHERE ID=? AND NAME=? UNION ALL " +
                "SELECT P.ID,P.NAME,P.ORCHESTRATION FROM ORCHPROCESS P JOIN ORCHP ON (ORCHP.ID = P.PARENTPROCESSID OR ORCHP.ID=P.BULKPARENTID))" +
                "SELECT * FROM ORCHP");
        }
        else {
            // The summary column list appears three times, as the WITH column names, the starting
            // select and the recursive select with the "P." prefix, and the three must match in
            // count and order.
            sql
                .append("WITH ORCHP (")
                .append(getBasicProcessSelectSql(""))
                .append(") AS ( SELECT ")
                .append(getBasicProcessSelectSql(""))
                .append(" FROM ORCHPROCESS WHERE ID=? AND NAME=? UNION ALL SELECT ")
                .append(getBasicProcessSelectSql("P."))
                .append(" FROM ORCHPROCESS P JOIN ORCHP ON (ORCHP.ID = P.PARENTPROCESSID OR ORCHP.ID=P.BULKPARENTID))" +
                		"SELECT * FROM ORCHP");
        }
        JdbcTemplate jdbcTemplate = new JdbcTemplate(Platform.getOperationalDS());
        try {
            oracle.iam.platform.kernel.Process results[] =
                (oracle.iam.platform.kernel.Process[])jdbcTemplate.query(sql.toString(),
                    new Object[] { rootParentId.getId(), rootParentId.getName() }, new ResultSetExtractor() {
                        @Override
                        public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                            ArrayList<oracle.iam.platform.kernel.Process> result = 
                                new ArrayList<oracle.iam.platform.kernel.Process>();
                            while (rs.next()) {
                                result.add(getBasicProcessFromResultset(rs, completeObject));
                            }
                            return result.toArray(new oracle.iam.platform.kernel.Process[0]);
                        }
                    });
            return results;
        }
        catch(Exception e) {
            __.LOGGER.log(Level.INFO, "IAM-0089999", "Executed SQL :" + sql);
            throw new ProcessException(e.getMessage(), e);
        }
    }

    /**
     * finds the root parent process for the given children
     *
     * @param processId IN process instance id who root family is to be extracted.
     * @return root parent id if there is one. null otherwise
     */
    private Id getRootParent(Id processId) {
        // Climbs upward from the given row, joining each row to the process named by its
        // PARENTPROCESSID or BULKPARENTID, and keeps only an ancestor with both links null; a row
        // with no parents is its own root.
        final String sql =
            "WITH ORCHP (ID, NAME, PARENTPROCESSID,BULKPARENTID) AS ( SELECT ID, NAME, PARENTPROCESSID, BULKPARENTID " +
            "FROM ORCHPROCESS WHERE ID=? AND NAME=? UNION ALL SELECT P.ID, P.NAME, P.PARENTPROCESSID,P.BULKPARENTID " +
            "FROM ORCHPROCESS P JOIN ORCHP ON (ORCHP.PARENTPROCESSID = P.ID OR ORCHP.BULKPARENTID=P.ID)) " +
            "select * from orchp WHERE PARENTPROCESSID IS NULL AND BULKPARENTID IS NULL";
        JdbcTemplate jdbcTemplate = new JdbcTemplate(Platform.getOperationalDS());
        try {
            Id results = (Id)jdbcTemplate.query(sql, new Object[] { processId.getId(), processId.getName() }, 
                new ResultSetExtractor() {
                    @Override
                    public Object extractData(ResultSet rs) throws SQLException, DataAccessException {
                        // Only the first qualifying row is used, and no row gives null.
                        if (rs.next()) {
                            return new Id(rs.getLong("ID"), rs.getString("NAME"));
                        }
                        return null;
                    }
                });
            return results;
        }
        catch(Exception e) {
            __.LOGGER.log(Level.INFO, "IAM-0089999", "Executed SQL :" + sql);
            throw new ProcessException(e.getMessage(), e);
        }
    }

    /**
     * extracts process from {@link ResultSet}
     *
     * @param rs IN SQL result set object
     * @param completeObject IN Need to get complete object or not
     * @return process object extracted from given result set
     * @throws SQLException failure accessing columns from result set
     */
    private oracle.iam.platform.kernel.Process getBasicProcessFromResultset(ResultSet rs, boolean completeObject)
        throws SQLException {
        if (completeObject) {
            // The blob holds the whole serialized process, so no other column is read in this
            // case.
            byte[] processData = rs.getBytes("ORCHESTRATION");
            return getObjectFromByteArray(oracle.iam.platform.kernel.Process.class, processData);
        }
        Id id = new Id(rs.getLong("ID"), rs.getString("NAME"));
        String entityType = rs.getString("ENTITYTYPE");
        String operation = rs.getString("OPERATION");
        // STATUS must hold a Status name, since valueOf throws on null or an unknown name; STAGE
        // and CHANGETYPE may be null and then stay null.
        oracle.iam.platform.kernel.Process.Status status = oracle.iam.platform.kernel.Process.Status.valueOf(rs.getString("STATUS"));
        Stage stage = (null != rs.getString("STAGE")) ? Stage.valueOf(rs.getString("STAGE")) : null;
        ChangeType changeType = (null != rs.getString("CHANGETYPE")) ? ChangeType.valueOf(rs.getString("CHANGETYPE")) : null;
        Id parentId = new Id(rs.getLong("PARENTPROCESSID"), null);
        // getLong returns 0 for SQL NULL, so the column's null state is taken from wasNull
        if (rs.wasNull() || null == parentId.getId()) {
            parentId = null;
        }
        // wasNull reports only the column read most recently, so each check must come right after
        // its getLong and before any other column is read.
        Id bulkParentId = new Id(rs.getLong("BULKPARENTID"), null);
        if (rs.wasNull() || null == bulkParentId.getId()) {
            bulkParentId = null;
        }
        // A null RETRY reads as 0.
        int retry = rs.getInt("RETRY");
        // Timestamps become milliseconds since the epoch, and a null column stays null.
        Long createdOn = (null != rs.getTimestamp("CREATEDON")) ? rs.getTimestamp("CREATEDON").getTime() : null;
        Long modifiedOn = (null != rs.getTimestamp("MODIFIEDON")) ? rs.getTimestamp("MODIFIEDON").getTime() : null;
        return new BasicProcess(id, entityType, operation, status, stage, changeType, parentId, bulkParentId,
            retry, createdOn, modifiedOn);
    }


    /**
     * Gets available columns from Process table. Need to append the resulting string with SELECT
     *
     * @param prefix IN table alias prefix put before each column name, empty for none
     * @return columns to be appended with SELECT statement
     */
    private String getBasicProcessSelectSql(String prefix) {
        // Yields thirteen column names from ID to MODIFIEDON, each with the prefix, for example
        // "P." gives "P.ID,P.NAME,…,P.MODIFIEDON "; the trailing space lets a caller append FROM
        // or a closing parenthesis directly.
        StringBuilder sql = new StringBuilder();
        sql.append(prefix).append("ID,").append(prefix).append("NAME,").append(prefix).append("ENTITYTYPE,").
            append(prefix).append("OPERATION,");
        sql.append(prefix).append("STATUS,").append(prefix).append("STAGE,").append(prefix).append("CONTEXTVAL,").
            append(prefix).append("CHANGETYPE,");
        sql.append(prefix).append("PARENTPROCESSID,").append(prefix).append("BULKPARENTID,").
            append(prefix).append("RETRY,").append(prefix).append("CREATEDON,").append(prefix).append("MODIFIEDON ");
        return sql.toString();
    }
}
