/*
 * Presents the scheduler service's jobs, job parameters and task definitions as rows under the
 * legacy column names, and turns legacy edits back into service calls. jobs() reads all jobs and
 * gives each a numeric key through the static KEYS map, shared by every instance of the class and
 * guarded by its own lock. Every method that takes a task key resolves it through jobs(), so a key
 * works only while a job of that name exists. Row lists go to table, which runs them through the
 * database as a VALUES list so the base class's filter and ordering apply to them.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.DuplicateScheduleTaskAttributeException;
import Thor.API.Exceptions.DuplicateScheduleTaskException;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAttributeMissingException;
import Thor.API.Exceptions.tcInvalidAttributeException;
import Thor.API.Exceptions.tcNoSuchTaskAttributeException;
import Thor.API.Exceptions.tcScheduledTaskNotFoundException;
import Thor.API.Operations.tcSchedulerOperationsIntf;
import Thor.API.tcResultSet;

import oracle.iam.platform.Platform;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.ScheduledTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Server-side scheduled task operations over the scheduler service: a legacy scheduled task
 * (columns sch_key, sch_name, sct_name, sch_status) is a job of the service, its key given to the
 * job when it is first seen and kept while the job exists; a job has its own copies of its
 * definition's parameters. A task attribute (sta_key, sta_name, sta_value, sta_data_type) is a
 * parameter of the job, its key its 1-based place among the job's parameters in name order. A
 * task class (sct_name, sct_class_name, sct_description) is a scheduled task definition of the
 * service.
 */
public class tcSchedulerOperationsBean extends tcTableOperationsBase implements tcSchedulerOperationsIntf {

    /**
     * Column names of findScheduleTasks rows, in the order each row array fills them; also the
     * only names createScheduleTask accepts.
     */
    private static final String[] TASK_COLUMNS = { "sch_key", "sch_name", "sct_name", "sch_status" };

    /**
     * Order of the attributeRows arrays and the names the attribute update and add methods accept,
     * though those read only sta_name, sta_value and sta_data_type.
     */
    private static final String[] ATTRIBUTE_COLUMNS = { "sch_key", "sta_key", "sta_name", "sta_value", "sta_data_type" };

    /**
     * Order of the three values findScheduleTaskClassesFiltered puts in each row.
     */
    private static final String[] CLASS_COLUMNS = { "sct_name", "sct_class_name", "sct_description" };

    /** The keys of the service's jobs, by job name, and the next key to give. */
    private static final Map<String, Long> KEYS = new HashMap<String, Long>();

    /**
     * Read and advanced only inside synchronized (KEYS); it only grows, so a key value once given
     * is not handed out again.
     */
    private static long nextKey = 1;

    public tcSchedulerOperationsBean() {
        super("tcSchedulerOperations");
    }

    public tcResultSet findScheduleTasks(Map criteria) throws tcAPIException {
        List<Object[]> rows = new ArrayList<Object[]>();
        // Each job costs one more service call through status.
        for (Map.Entry<Long, JobDetails> job : jobs().entrySet()) {
            rows.add(new Object[] { String.valueOf(job.getKey()), job.getValue().getName(), job.getValue().getTaskName(),
                    status(job.getValue()) });
        }
        // sch_key is cast to int for ordering, so key 10 sorts after 9 rather than between 1 and
        // 2.
        return table(TASK_COLUMNS, rows, criteria, "cast(sch_key as int)");
    }

    public tcResultSet getScheduleTaskAttributes(long taskKey) throws tcAPIException, tcScheduledTaskNotFoundException {
        // Fails with tcScheduledTaskNotFoundException through job(); no criteria apply, so every
        // parameter of the one job is returned.
        return table(ATTRIBUTE_COLUMNS, attributeRows(taskKey, job(taskKey)), null, "cast(sta_key as int)");
    }

    public tcResultSet findScheduleTaskAttributes(Map criteria) throws tcAPIException {
        List<Object[]> rows = new ArrayList<Object[]>();
        for (Map.Entry<Long, JobDetails> job : jobs().entrySet()) {
            // Each job numbers its parameters from 1 on its own, so sta_key repeats across jobs
            // and only the pair sch_key, sta_key identifies a row, which is why both are ordered
            // on.
            rows.addAll(attributeRows(job.getKey(), job.getValue()));
        }
        return table(ATTRIBUTE_COLUMNS, rows, criteria, "cast(sch_key as int), cast(sta_key as int)");
    }

    public tcResultSet findScheduleTaskClassesFiltered(Map criteria, String[] types)
            throws tcAPIException, tcInvalidAttributeException {
        List<Object[]> rows = new ArrayList<Object[]>();
        try {
            // Values are cast to ScheduledTask; a failed cast, like any service failure, ends in
            // tcAPIException.
            for (Object task : service().listScheduledTasks().values()) {
                ScheduledTask definition = (ScheduledTask) task;
                rows.add(new Object[] { definition.getName(), definition.getClassName(), definition.getDescription() });
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return table(CLASS_COLUMNS, rows, criteria, "sct_name");
    }

    /**
     * Adds a job (sch_name) of the scheduled task definition (sct_name) with the definition's
     * parameters and returns its key.
     */
    public long createScheduleTask(Map attributes) throws tcAPIException, tcAttributeMissingException,
            DuplicateScheduleTaskException, tcInvalidAttributeException {
        // columns() rejects any key outside TASK_COLUMNS; sch_key and sch_status are accepted but
        // not read here.
        Map<String, String> values = columns(attributes, TASK_COLUMNS);
        String name = values.get("sch_name");
        String taskName = values.get("sct_name");
        if (name == null || name.length() == 0 || taskName == null || taskName.length() == 0) {
            throw new tcAttributeMissingException("A scheduled task needs sch_name and sct_name");
        }
        // Uniqueness is checked against the full job list, which also gives keys to any jobs not
        // seen before.
        for (JobDetails job : jobs().values()) {
            if (job.getName().equals(name)) {
                throw new DuplicateScheduleTaskException("Scheduled task " + name + " already exists");
            }
        }
        try {
            ScheduledTask definition = service().lookupScheduledTask(taskName);
            // A null lookup is reported as an invalid attribute, which the first catch rethrows as
            // is instead of wrapping.
            if (definition == null) {
                throw new tcInvalidAttributeException("No scheduled task definition " + taskName);
            }
            JobDetails job = new JobDetails();
            job.setName(name);
            job.setTaskName(taskName);
            HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
            if (definition.getParameters() != null) {
                // Each definition parameter is copied into a new JobParameter, so setting values
                // on the job's parameters later changes those new objects, not the definition's.
                for (JobParameter given : definition.getParameters().values()) {
                    JobParameter param = new JobParameter();
                    param.setName(given.getName());
                    param.setValue(given.getValue());
                    param.setDataType(given.getDataType());
                    param.setRequired(given.isRequired());
                    params.put(param.getName(), param);
                }
            }
            job.setParams(params);
            service().addJob(job);
        } catch (tcInvalidAttributeException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // The new key is learned by re-reading all jobs, which gives the new job the next key; if
        // no job of the name shows up, the call fails even though addJob returned.
        for (Map.Entry<Long, JobDetails> job : jobs().entrySet()) {
            if (job.getValue().getName().equals(name)) {
                return job.getKey();
            }
        }
        throw new tcAPIException("Scheduled task " + name + " was not added");
    }

    /**
     * Sets the values of the job's parameters that the map names (by parameter name).
     */
    public void updateScheduleTask(long taskKey, Map attributes) throws tcAPIException, tcScheduledTaskNotFoundException,
            tcInvalidAttributeException, tcAttributeMissingException {
        JobDetails job = job(taskKey);
        for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // Map keys here are parameter names taken as strings, not column codes; a name the job
            // lacks throws, and updateJob is reached only after every entry matched.
            JobParameter param = job.getParams().get(String.valueOf(entry.getKey()));
            if (param == null) {
                throw new tcInvalidAttributeException("Invalid attribute " + entry.getKey());
            }
            param.setValue(entry.getValue());
        }
        updateJob(job);
    }

    /**
     * Sets the value (sta_value) of the job's parameter of the key.
     */
    public void updateScheduleTaskAttribute(long taskAttrKey, long taskKey, Map attributes)
            throws tcAPIException, tcScheduledTaskNotFoundException, tcNoSuchTaskAttributeException {
        JobDetails job = job(taskKey);
        // Parameter names in TreeMap string order; the attribute key is a 1-based index into this
        // list, e.g. with Batch, Mode and Url, key 2 is Mode.
        List<String> names = new ArrayList<String>(new TreeMap<String, JobParameter>(job.getParams()).keySet());
        // Keys below 1 or above the count throw here, which also keeps the int cast below within
        // range.
        if (taskAttrKey < 1 || taskAttrKey > names.size()) {
            throw new tcNoSuchTaskAttributeException("Scheduled task " + taskKey + " has no attribute " + taskAttrKey);
        }
        Map<String, String> values;
        try {
            // Validation failures become tcAPIException because this method does not declare
            // tcInvalidAttributeException.
            values = columns(attributes, ATTRIBUTE_COLUMNS);
        } catch (tcInvalidAttributeException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // Only sta_value is applied; a map without a sta_value entry sets the parameter's value to
        // null.
        job.getParams().get(names.get((int) taskAttrKey - 1)).setValue(values.get("sta_value"));
        updateJob(job);
    }

    /**
     * Adds a parameter (sta_name, sta_value, sta_data_type) to the job of the key and returns
     * the parameter's key.
     */
    public long addScheduleTaskAttribute(long taskKey, Map attributes)
            throws tcAPIException, tcInvalidAttributeException, DuplicateScheduleTaskAttributeException {
        JobDetails job;
        try {
            // A missing job becomes tcAPIException since tcScheduledTaskNotFoundException is not
            // declared here.
            job = job(taskKey);
        } catch (tcScheduledTaskNotFoundException e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        Map<String, String> values = columns(attributes, ATTRIBUTE_COLUMNS);
        String name = values.get("sta_name");
        if (name == null || name.length() == 0) {
            throw new tcInvalidAttributeException("A task attribute needs sta_name");
        }
        if (job.getParams().containsKey(name)) {
            throw new DuplicateScheduleTaskAttributeException("Scheduled task " + taskKey + " already has " + name);
        }
        JobParameter param = new JobParameter();
        param.setName(name);
        param.setValue(values.get("sta_value"));
        // "String" is used only when sta_data_type is absent; an entry mapped to null stores a
        // null data type.
        param.setDataType(values.containsKey("sta_data_type") ? values.get("sta_data_type") : "String");
        job.getParams().put(name, param);
        updateJob(job);
        // The returned key is the new name's place in sorted order, so adding can shift later
        // keys: adding Limit to Batch, Mode and Url returns 2 and moves Mode to 3 and Url to 4.
        return new ArrayList<String>(new TreeMap<String, JobParameter>(job.getParams()).keySet()).indexOf(name) + 1;
    }

    public void deleteScheduleTaskAttribute(long taskAttrKey) throws tcAPIException, tcNoSuchTaskAttributeException {
        throw new tcAPIException("tcSchedulerOperations.deleteScheduleTaskAttribute is not supported: a task attribute"
                + " key names no scheduled task, and a job's parameters are those of its task definition");
    }

    public void deleteScheduleTask(long taskKey) throws tcAPIException, tcScheduledTaskNotFoundException {
        // The not-found case comes from job() before the service is called; the job's key leaves
        // KEYS on the next jobs() call that no longer sees it.
        JobDetails job = job(taskKey);
        try {
            service().deleteJob(job);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    // ---- helpers ----

    private static SchedulerService service() {
        return Platform.getService(SchedulerService.class);
    }

    /**
     * The service's jobs by key: a job not seen before gets the next key, and the keys of jobs
     * that are gone are dropped.
     */
    private static Map<Long, JobDetails> jobs() throws tcAPIException {
        JobDetails[] jobs;
        try {
            // Any failure of the service call becomes tcAPIException; a null array is then treated
            // as no jobs.
            jobs = service().getAllJobDetails();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        // A TreeMap, so callers walk jobs in ascending key order.
        Map<Long, JobDetails> keyed = new TreeMap<Long, JobDetails>();
        // The lock makes lookup, numbering and pruning one step, so concurrent calls cannot give
        // one new name two keys or hand one key to two names.
        synchronized (KEYS) {
            Map<String, Long> kept = new HashMap<String, Long>();
            for (JobDetails job : jobs == null ? new JobDetails[0] : jobs) {
                Long key = KEYS.get(job.getName());
                if (key == null) {
                    // New jobs are numbered in the order the service returns them; e.g. first
                    // seeing A and B gives A key 1 and B key 2.
                    key = nextKey++;
                }
                kept.put(job.getName(), key);
                keyed.put(key, job);
            }
            // Drops names no longer returned, so a job deleted and re-created under the same name
            // gets a fresh key: after B goes and C appears, A stays 1 and C gets 3, and a later B
            // gets 4.
            KEYS.keySet().retainAll(kept.keySet());
            KEYS.putAll(kept);
        }
        return keyed;
    }

    private static JobDetails job(long taskKey) throws tcScheduledTaskNotFoundException, tcAPIException {
        // Each lookup rereads and renumbers all jobs, so a key resolves only to a job still
        // present.
        JobDetails job = jobs().get(taskKey);
        if (job == null) {
            throw new tcScheduledTaskNotFoundException("Scheduled task " + taskKey + " not found");
        }
        return job;
    }

    private static void updateJob(JobDetails job) throws tcAPIException {
        try {
            service().updateJob(job);
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private static String status(JobDetails job) throws tcAPIException {
        try {
            // The status is whatever getStatusOfJob returns, in string form.
            return String.valueOf(service().getStatusOfJob(job.getName()));
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    private static List<Object[]> attributeRows(long taskKey, JobDetails job) {
        List<Object[]> rows = new ArrayList<Object[]>();
        // Numbering restarts at 1 for each job and follows name order, matching the keys the
        // attribute update and add methods use; a job with null parameters yields no rows.
        int key = 1;
        if (job.getParams() != null) {
            for (JobParameter param : new TreeMap<String, JobParameter>(job.getParams()).values()) {
                // Every value goes out as a string or null, since table casts each cell to
                // varchar.
                rows.add(new Object[] { String.valueOf(taskKey), String.valueOf(key++), param.getName(),
                        param.getValue() == null ? null : String.valueOf(param.getValue()), param.getDataType() });
            }
        }
        return rows;
    }

    /**
     * The values of the map by column (its codes resolved to column names); a column that is
     * not one of the given ones is an invalid attribute.
     */
    private Map<String, String> columns(Map attributes, String[] columns) throws tcInvalidAttributeException, tcAPIException {
        Map<String, String> values = new HashMap<String, String>();
        // A null map gives an empty result, so callers see every column as absent.
        if (attributes == null) {
            return values;
        }
        for (Iterator it = attributes.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            // The name getColumnName returns for each key is lower-cased before it is matched
            // against the lower-case column lists.
            String column = getColumnName(String.valueOf(entry.getKey())).toLowerCase();
            if (!java.util.Arrays.asList(columns).contains(column)) {
                throw new tcInvalidAttributeException("Invalid attribute " + entry.getKey());
            }
            // Values are kept as their string form, and null stays null.
            values.put(column, entry.getValue() == null ? null : String.valueOf(entry.getValue()));
        }
        return values;
    }

    /**
     * The rows as a result set of the columns, filtered by the column codes of the criteria.
     */
    private tcResultSet table(String[] columns, List<Object[]> rows, Map criteria, String order) throws tcAPIException {
        List<Object> params = new ArrayList<Object>();
        StringBuilder values = new StringBuilder();
        // An empty row list is replaced by one all-null row, because a VALUES list needs at least
        // one row; the 1 = 0 condition below then removes it.
        for (Object[] row : rows.isEmpty() ? java.util.Collections.singletonList(new Object[columns.length]) : rows) {
            values.append(values.length() == 0 ? "(" : ", (");
            for (int i = 0; i < columns.length; i++) {
                // Each cell is one varchar-cast placeholder, so two rows of four columns bind
                // eight values, and filter's values follow them in params.
                values.append(i == 0 ? "cast(? as varchar)" : ", cast(? as varchar)");
                params.add(row[i]);
            }
            values.append(")");
        }
        // The derived table t names its columns after the given list, so filter's conditions and
        // the order expression refer to them by those names.
        String sql = "select * from (values " + values + ") t (" + String.join(", ", columns) + ") where "
                + (rows.isEmpty() ? "1 = 0" : "1 = 1") + filter(criteria, params) + " order by " + order;
        return result(sql, params.toArray());
    }
}
