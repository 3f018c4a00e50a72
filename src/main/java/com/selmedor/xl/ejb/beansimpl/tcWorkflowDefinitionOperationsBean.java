/*
 * Serves workflow designer requests against the process tables through helpers inherited from
 * tcTableOperationsBase: query, result, exists and update run statements with bound values, while
 * openRow and tcMIL give a row object that save writes. Reads join pkg with its obj and tos rows
 * through the shared PROCESS select and build a WorkflowDefinition with its live tasks, which xml
 * can turn into text. Writes check names, referenced keys and uniqueness first, then save pkg,
 * then tos with the pkg key, then each task with the tos key. Permission checks look up the
 * caller's usr key from the context login.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcAdminNotFoundException;
import Thor.API.Exceptions.tcGroupNotFoundException;
import Thor.API.Exceptions.tcProcessNotFoundException;
import Thor.API.Operations.tcWorkflowDefinitionOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcMIL;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.vo.workflow.ProcessDefinition;
import com.selmedor.xl.vo.workflow.WorkflowDefinition;

import java.io.StringWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.iam.configservice.api.ConfigManager;
import oracle.iam.configservice.api.Constants;
import oracle.iam.configservice.vo.AttributeDefinition;
import oracle.iam.platform.Platform;
import oracle.iam.platform.authopss.util.AuthorizationServiceUtil;
import oracle.iam.platform.context.ContextManager;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Server-side workflow (process) definition operations: a process definition (pkg) of a resource
 * object (obj), its task list (tos, naming the process form) and its tasks (mil, soft-deleted
 * with mil_is_soft_delete); the groups that administer a process (pug, with the write and delete
 * rights); and the forms, event handlers, adapters, rules and statuses a workflow designer picks
 * from.
 */
public class tcWorkflowDefinitionOperationsBean extends tcTableOperationsBase
        implements tcWorkflowDefinitionOperationsIntf {

    /**
     * Left outer joins keep a process that has no resource object or no task list, leaving
     * obj_name, tos_key and sdk_key empty. Callers append one where condition and bind its single
     * value.
     */
    private static final String PROCESS = "select pkg.pkg_key, pkg.pkg_name, pkg.pkg_type, pkg.obj_key,"
            + " pkg.pkg_obj_default, obj.obj_name, tos.tos_key, tos.sdk_key from pkg pkg"
            + " left outer join obj obj on obj.obj_key = pkg.obj_key"
            + " left outer join tos tos on tos.pkg_key = pkg.pkg_key where ";

    public tcWorkflowDefinitionOperationsBean() {
        super("tcWorkflowDefinitionOperations");
    }

    // ---- workflow definitions ----

    public WorkflowDefinition getWorkflowDefinition(String processName) throws tcAPIException {
        // The name is bound as a value and also labels the not-found message.
        return definition(query(PROCESS + "pkg.pkg_name = ?", processName), processName);
    }

    public WorkflowDefinition getWorkflowDefinition(long processKey) throws tcAPIException {
        // The key is bound as a long, and its text names the process in a not-found message: key
        // 42 gives "Process definition 42 not found".
        return definition(query(PROCESS + "pkg.pkg_key = ?", processKey), String.valueOf(processKey));
    }

    /**
     * Creates the process definition with its task list naming its form; the name must not be
     * taken and the resource object and form must exist. The tasks of a WorkflowDefinition given
     * here are created with it.
     */
    public void createProcess(ProcessDefinition processDef) throws tcAPIException {
        String name = processDef.getName();
        // Blank names count as missing: "  " trims to length 0 and is refused before any query
        // runs.
        if (name == null || name.trim().length() == 0) {
            throw new tcAPIException("A process definition needs a name");
        }
        // Uniqueness is checked before anything is written, so a refused duplicate leaves no new
        // rows.
        if (exists("select pkg_key from pkg where pkg_name = ?", name)) {
            throw new tcAPIException("Process definition " + name + " already exists");
        }
        // An object or form key of 0 means none and skips that existence check.
        checkObjectAndForm(processDef);
        // openRow with key 0 is used to start a new row. pkg is saved before tos because the task
        // list row needs the key that save gives the process, read back with getKeyValue.
        tcTableDataObj pkg = openRow("pkg", 0);
        setProcess(pkg, processDef);
        save(pkg);
        tcTableDataObj tos = openRow("tos", 0);
        tos.setString("pkg_key", pkg.getKeyValue());
        // A form key of 0 stores a null sdk_key rather than the text "0".
        tos.setString("sdk_key", processDef.getFormKey() == 0 ? null : String.valueOf(processDef.getFormKey()));
        save(tos);
        // A plain ProcessDefinition gets no tasks. Only a WorkflowDefinition carries a list, and
        // its tasks are tied to the new tos key.
        if (processDef instanceof WorkflowDefinition) {
            saveTasks(Long.parseLong(pkg.getKeyValue()), Long.parseLong(tos.getKeyValue()),
                    ((WorkflowDefinition) processDef).getTasks());
        }
    }

    /**
     * Writes the process definition of the workflow's key: its name, type, object, default flag
     * and form, and its tasks: a task of key 0 is added, one of a key is updated, and a task of
     * the process that the workflow no longer lists is deleted (soft).
     */
    public void updateWorkflow(WorkflowDefinition wf) throws tcAPIException {
        // The PROCESS row is read once and used twice: here to prove the process exists, later for
        // the key of its current task list.
        tcDataSet ds = query(PROCESS + "pkg.pkg_key = ?", wf.getKey());
        if (first(ds, "pkg_key") == null) {
            throw new tcAPIException("Process definition " + wf.getKey() + " not found");
        }
        if (wf.getName() == null || wf.getName().trim().length() == 0) {
            throw new tcAPIException("A process definition needs a name");
        }
        // The process's own key is excluded, so keeping its current name is not a clash, but
        // another process with that name is.
        if (exists("select pkg_key from pkg where pkg_name = ? and pkg_key <> ?", wf.getName(), wf.getKey())) {
            throw new tcAPIException("Process definition " + wf.getName() + " already exists");
        }
        checkObjectAndForm(wf);
        tcTableDataObj pkg = openRow("pkg", wf.getKey());
        setProcess(pkg, wf);
        save(pkg);
        // A null tos_key from the outer join means the process has no task list yet. Key 0 then
        // opens a new row, which is saved and used for the tasks.
        String tosKey = first(ds, "tos_key");
        tcTableDataObj tos = openRow("tos", tosKey == null ? 0 : Long.parseLong(tosKey));
        tos.setString("pkg_key", String.valueOf(wf.getKey()));
        tos.setString("sdk_key", wf.getFormKey() == 0 ? null : String.valueOf(wf.getFormKey()));
        save(tos);
        // The task checks run inside saveTasks, after pkg and tos have already been saved.
        saveTasks(wf.getKey(), Long.parseLong(tos.getKeyValue()), wf.getTasks());
    }

    /**
     * Reads the definition as getWorkflowDefinition does, so an unknown name raises the same
     * not-found exception before any XML is built.
     */
    public String getWorkflowDefinitionXML(String processName) throws tcAPIException {
        return xml(getWorkflowDefinition(processName));
    }

    public String getWorkflowDefinitionXML(long processKey) throws tcAPIException {
        return xml(getWorkflowDefinition(processKey));
    }

    // ---- what a workflow is made of ----

    /**
     * The child forms of the form at the version.
     */
    public tcResultSet getChildForms(long formKey, int formVersion) throws tcAPIException {
        // The parent form is checked first, so an unknown key raises an exception instead of
        // giving an empty set. A known form with no children still returns an empty set.
        if (!exists("select sdk_key from sdk where sdk_key = ?", formKey)) {
            throw new tcAPIException("Form " + formKey + " not found");
        }
        // The key is bound as a number but the version as text. Each child row carries its sdk
        // columns plus sdh_child_version, sorted by form name.
        return result("select sdk.*, sdh.sdh_child_version from sdh sdh, sdk sdk where sdh.sdh_parent_key = ?"
                + " and sdh.sdh_parent_version = ? and sdk.sdk_key = sdh.sdh_child_key order by sdk.sdk_name",
                formKey, String.valueOf(formVersion));
    }

    /**
     * The process forms (sdk_type 'P').
     */
    public tcResultSet getForms() throws tcAPIException {
        return result("select sdk.* from sdk sdk where sdk.sdk_type = 'P' order by sdk.sdk_name");
    }

    /**
     * The variables of the adapter that the event handler runs, each with its mapping: on the
     * task of the key for a task or task-assignment adapter (mav), on the data object of the key
     * for an entity or rule adapter (dav).
     */
    public tcResultSet getAdapterMappings(String eventName, long key) throws tcAPIException {
        // Finds the adapter whose evt_key is the named event handler. A name with no such adapter
        // is refused.
        tcDataSet adp = query("select adp.adp_key, adp.adp_type from adp adp, evt evt where adp.evt_key = evt.evt_key"
                + " and evt.evt_name = ?", eventName);
        String adpKey = first(adp, "adp_key");
        if (adpKey == null) {
            throw new tcAPIException("No adapter runs as event handler " + eventName);
        }
        String type = first(adp, "adp_type");
        // Types "T" and "A" match the key against mav.mil_key. Any other type, a null one
        // included, goes to the dav branch, where the key is matched as a dob_key.
        if ("T".equals(type) || "A".equals(type)) {
            // The outer join lists every variable of the adapter even without a mapping for this
            // key, leaving the mapping columns empty. The adapter key text is parsed to a Long for
            // binding.
            return result("select adv.adv_key, adv.adv_name, adv.adv_data_type, mav.mav_map_to, mav.mav_map_qualifier,"
                    + " mav.mav_map_value from adv adv left outer join mav mav on mav.adv_key = adv.adv_key"
                    + " and mav.mil_key = ? where adv.adp_key = ? order by adv.adv_key", key, Long.valueOf(adpKey));
        }
        return result("select adv.adv_key, adv.adv_name, adv.adv_data_type, dav.dav_map_to, dav.dav_map_qualifier,"
                + " dav.dav_map_value from adv adv left outer join dav dav on dav.adv_key = adv.adv_key"
                + " and dav.dob_key = ? where adv.adp_key = ? order by adv.adv_key", key, Long.valueOf(adpKey));
    }

    /**
     * The event handlers that are not those of adapters.
     */
    public tcResultSet getAvailableEventHandlers() throws tcAPIException {
        // The is-not-null filter is needed: a null in a not-in subquery makes the condition
        // unknown for every row, and the query would return nothing.
        return result("select evt.* from evt evt where evt.evt_key not in (select adp.evt_key from adp adp"
                + " where adp.evt_key is not null) order by evt.evt_name");
    }

    /**
     * The task adapters (adp_type 'T').
     */
    public tcResultSet getAvailableAdapters() throws tcAPIException {
        return result("select adp.* from adp adp where adp.adp_type = 'T' order by adp.adp_name");
    }

    /**
     * The task-assignment adapters (adp_type 'A').
     */
    public tcResultSet getAvailableTaskAssignmentAdapters() throws tcAPIException {
        return result("select adp.* from adp adp where adp.adp_type = 'A' order by adp.adp_name");
    }

    /**
     * The user-defined fields of the system table of the name (its form of sdk_type 'S').
     */
    public tcResultSet getUserDefinedFields(String tableName) throws tcAPIException {
        // Fields come back in sdc_order, with sdc_key breaking ties. An unknown table name gives
        // an empty set, not an exception.
        return result("select sdc.* from sdk sdk, sdc sdc where sdk.sdk_type = 'S' and sdk.sdk_name = ?"
                + " and sdc.sdk_key = sdk.sdk_key order by sdc.sdc_order, sdc.sdc_key", tableName);
    }

    /**
     * The rules that assign tasks (rml), with the task each assigns.
     */
    public tcResultSet getTaskAssignmentRule() throws tcAPIException {
        // An inner join, so a rule linked to no task is left out and a rule linked to several
        // tasks appears once per task.
        return result("select rml.mil_key, rul.* from rul rul, rml rml where rml.rul_key = rul.rul_key"
                + " order by rml.mil_key, rul.rul_key");
    }

    /**
     * The task statuses (sta) by key.
     */
    public tcResultSet getTaskStatusKeyMapping() throws tcAPIException {
        return result("select sta.sta_key, sta.sta_status from sta sta order by sta.sta_key");
    }

    /**
     * The statuses of the resource object of the process definition.
     */
    public tcResultSet getObjectStatuses(long processKey) throws tcAPIException {
        if (!exists("select pkg_key from pkg where pkg_key = ?", processKey)) {
            throw new tcAPIException("Process definition " + processKey + " not found");
        }
        // The process is checked separately because the join alone gives an empty set both for an
        // unknown process and for one with no object or statuses.
        return result("select ost.* from ost ost, pkg pkg where pkg.pkg_key = ? and ost.obj_key = pkg.obj_key"
                + " order by ost.ost_status", processKey);
    }

    public tcResultSet getAllRules() throws tcAPIException {
        return result("select rul.* from rul rul order by rul.rul_name, rul.rul_key");
    }

    /**
     * The assignment types the task instances were given.
     */
    public tcResultSet getTaskAssignmentTypes() throws tcAPIException {
        // distinct gives each assignment type once, however many osi rows use it.
        return result("select distinct osi.osi_assign_type from osi osi where osi.osi_assign_type is not null"
                + " order by osi.osi_assign_type");
    }

    // ---- permissions and administrators ----

    /**
     * A system administrator may create process definitions.
     */
    public boolean isWorkflowCreationPermitted() throws tcAPIException {
        // Creation depends only on the caller's system-administrator role. Group rights in pug are
        // not consulted.
        return AuthorizationServiceUtil.subjectHasSysAdminRole(callerKey());
    }

    /**
     * A system administrator, or a member of a group that administers a process definition with
     * the write right, may update process definitions.
     */
    public boolean isWorkflowUpdatePermitted() throws tcAPIException {
        String userKey = callerKey();
        // The role check comes first, so the pug query runs only for other users, with the key
        // text turned into a Long. The query asks whether any group the caller belongs to (usg)
        // has pug_write "1" on any process, not on one in particular.
        return AuthorizationServiceUtil.subjectHasSysAdminRole(userKey)
                || exists("select pug.ugp_key from pug pug, usg usg where usg.ugp_key = pug.ugp_key and usg.usr_key = ?"
                        + " and pug.pug_write = '1'", Long.valueOf(userKey));
    }

    /**
     * Walks the arrays by index, so adminKeys[i] gets allowEdits[i] and allowDeletes[i]. A failure
     * at index i stops the loop after the earlier groups have been handled.
     */
    public void addAdministrators(long processKey, long[] adminKeys, boolean[] allowEdits, boolean[] allowDeletes)
            throws tcAdminNotFoundException, tcAPIException, tcProcessNotFoundException, tcGroupNotFoundException {
        for (int i = 0; i < adminKeys.length; i++) {
            addAdministrator(processKey, adminKeys[i], allowEdits[i], allowDeletes[i]);
        }
    }

    /**
     * Lets the group administer the process definition with the rights given; a group that
     * already does is refused.
     */
    public void addAdministrator(long processKey, long adminKey, boolean allowEdit, boolean allowDelete)
            throws tcAdminNotFoundException, tcAPIException, tcProcessNotFoundException, tcGroupNotFoundException {
        // The process and group checks come before the duplicate test. A missing process therefore
        // raises tcProcessNotFoundException rather than the duplicate error.
        checkProcess(processKey);
        checkGroup(adminKey);
        if (exists("select ugp_key from pug where pkg_key = ? and ugp_key = ?", processKey, adminKey)) {
            throw new tcAPIException("Group " + adminKey + " already administers process definition " + processKey);
        }
        // Rights are stored as "1" or "0" by flag. Both timestamps take the database's current
        // time at insert.
        update("insert into pug (pkg_key, ugp_key, pug_write, pug_delete, pug_create, pug_update)"
                + " values (?, ?, ?, ?, current_timestamp, current_timestamp)", processKey, adminKey, flag(allowEdit),
                flag(allowDelete));
    }

    public void removeAdministrators(long processKey, long[] adminKeys)
            throws tcAPIException, tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException {
        // Removes in array order. The first group that does not administer the process stops the
        // loop, with the earlier groups already removed.
        for (long adminKey : adminKeys) {
            removeAdministrator(processKey, adminKey);
        }
    }

    public void removeAdministrator(long processKey, long adminKey)
            throws tcAPIException, tcAdminNotFoundException, tcProcessNotFoundException, tcGroupNotFoundException {
        checkProcess(processKey);
        // The row count returned by update serves as the existence check: 0 means no pug row
        // linked that group to the process.
        if (update("delete from pug where pkg_key = ? and ugp_key = ?", processKey, adminKey) == 0) {
            throw new tcAdminNotFoundException("Group " + adminKey + " does not administer process definition "
                    + processKey);
        }
    }

    public void updateAdministrators(long processKey, long[] adminKeys, boolean[] allowEdits, boolean[] allowDeletes)
            throws tcAdminNotFoundException, tcAPIException, tcProcessNotFoundException, tcGroupNotFoundException {
        // Same index pairing as addAdministrators. A group with no pug row for the process stops
        // the loop.
        for (int i = 0; i < adminKeys.length; i++) {
            updateAdministrator(processKey, adminKeys[i], allowEdits[i], allowDeletes[i]);
        }
    }

    public void updateAdministrator(long processKey, long adminKey, boolean allowEdit, boolean allowDelete)
            throws tcAdminNotFoundException, tcAPIException, tcProcessNotFoundException, tcGroupNotFoundException {
        checkProcess(processKey);
        // Only the two rights and pug_update change; pug_create keeps its insert time. Zero
        // updated rows means the pair was never added.
        if (update("update pug set pug_write = ?, pug_delete = ?, pug_update = current_timestamp"
                + " where pkg_key = ? and ugp_key = ?", flag(allowEdit), flag(allowDelete), processKey, adminKey) == 0) {
            throw new tcAdminNotFoundException("Group " + adminKey + " does not administer process definition "
                    + processKey);
        }
    }

    // ---- trusted reconciliation and columns ----

    /**
     * The user attributes a trusted reconciliation may map to: those not controlled by the
     * system.
     */
    public Vector getUserAttributesForTrustedSourceReconMapping() throws tcAPIException {
        // Both entity methods share attributes(), which drops system-controlled attributes. The
        // Vector holds attribute names only.
        return attributes(Constants.Entity.USER);
    }

    public Vector getOrgAttributesForTrustedSourceReconMapping() throws tcAPIException {
        return attributes(Constants.Entity.ORGANIZATION);
    }

    /**
     * The length of the column of the table, as the database gives it.
     */
    public String getColumnLength(String tableName, String columnName) throws tcAPIException {
        // The connection comes from the operational data source, and try-with-resources closes it
        // and the result set even on error.
        try (Connection conn = Platform.getOperationalDS().getConnection()) {
            DatabaseMetaData meta = conn.getMetaData();
            // Names are upper-cased before the metadata lookup, so "pkg" and "pkg_name" are
            // searched as "PKG" and "PKG_NAME". Null catalog and schema leave those out of the
            // match. Only the first matching row is read.
            try (ResultSet rs = meta.getColumns(null, null, tableName.toUpperCase(), columnName.toUpperCase())) {
                if (!rs.next()) {
                    throw new tcAPIException("Column " + columnName + " of table " + tableName + " not found");
                }
                // COLUMN_SIZE is read as an int and returned as text: 80 becomes "80".
                return String.valueOf(rs.getInt("COLUMN_SIZE"));
            }
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    // ---- helpers ----

    private WorkflowDefinition definition(tcDataSet ds, String which) throws tcAPIException {
        // A null pkg_key means the query matched no process.
        String key = first(ds, "pkg_key");
        if (key == null) {
            throw new tcAPIException("Process definition " + which + " not found");
        }
        WorkflowDefinition wf = new WorkflowDefinition();
        wf.setKey(Long.parseLong(key));
        wf.setName(first(ds, "pkg_name"));
        // text() turns empty columns into null and number() turns them into 0. A process with no
        // object therefore reads objectKey 0 and objectName null.
        wf.setType(text(first(ds, "pkg_type")));
        wf.setObjectKey(number(first(ds, "obj_key")));
        wf.setObjectName(text(first(ds, "obj_name")));
        wf.setFormKey(number(first(ds, "sdk_key")));
        // Only the text "1" marks the default. "0", an empty value or anything else reads as
        // false.
        wf.setDefault("1".equals(first(ds, "pkg_obj_default")));
        // Tasks that saveTasks marked in mil_is_soft_delete are left out. The rest come in key
        // order.
        tcDataSet tasks = query("select mil.* from mil mil, tos tos where mil.tos_key = tos.tos_key and tos.pkg_key = ?"
                + " and mil.mil_is_soft_delete is null order by mil.mil_key", wf.getKey());
        try {
            // Row access goes through goToRow and typed getters, and any exception they throw is
            // wrapped as tcAPIException.
            for (int i = 0; i < tasks.getRowCount(); i++) {
                tasks.goToRow(i);
                WorkflowDefinition.Task task = new WorkflowDefinition.Task();
                task.setKey(tasks.getLong("mil_key"));
                task.setName(tasks.getString("mil_name"));
                task.setEffect(text(tasks.getString("mil_app_effect")));
                task.setConditional("1".equals(tasks.getString("mil_conditional")));
                task.setTriggerType(text(tasks.getString("mil_trigger_type")));
                task.setChildTableName(text(tasks.getString("mil_child_table_name")));
                task.setEventHandlerKey(number(tasks.getString("evt_key")));
                wf.getTasks().add(task);
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return wf;
    }

    /**
     * Runs on both create and update, before anything is saved, so a bad object or form key leaves
     * the tables untouched.
     */
    private void checkObjectAndForm(ProcessDefinition processDef) throws tcAPIException {
        if (processDef.getObjectKey() != 0
                && !exists("select obj_key from obj where obj_key = ?", processDef.getObjectKey())) {
            throw new tcAPIException("Resource object " + processDef.getObjectKey() + " not found");
        }
        if (processDef.getFormKey() != 0 && !exists("select sdk_key from sdk where sdk_key = ?", processDef.getFormKey())) {
            throw new tcAPIException("Form " + processDef.getFormKey() + " not found");
        }
    }

    /**
     * Shared by create and update, so both write the same four columns. An object key of 0 becomes
     * null, and the default flag becomes "1" or "0".
     */
    private static void setProcess(tcTableDataObj pkg, ProcessDefinition processDef) {
        pkg.setString("pkg_name", processDef.getName());
        pkg.setString("pkg_type", processDef.getType());
        pkg.setString("obj_key", processDef.getObjectKey() == 0 ? null : String.valueOf(processDef.getObjectKey()));
        pkg.setString("pkg_obj_default", flag(processDef.isDefault()));
    }

    /**
     * Adds the tasks of key 0, updates those of a key of this process and deletes (soft) the
     * process's tasks the list does not hold.
     */
    private void saveTasks(long processKey, long tosKey, java.util.List<WorkflowDefinition.Task> tasks)
            throws tcAPIException {
        // kept gathers the key of every task saved here, including keys that save gives new tasks,
        // so the sweep below does not soft-delete them.
        Set<Long> kept = new HashSet<Long>();
        for (WorkflowDefinition.Task task : tasks) {
            if (task.getName() == null || task.getName().trim().length() == 0) {
                throw new tcAPIException("A task needs a name");
            }
            // A task key must belong to this process through its tos row. A task key from another
            // process is refused, so one workflow cannot take over another's tasks.
            if (task.getKey() != 0 && !exists("select mil.mil_key from mil mil, tos tos where mil.mil_key = ?"
                    + " and mil.tos_key = tos.tos_key and tos.pkg_key = ?", task.getKey(), processKey)) {
                throw new tcAPIException("Task " + task.getKey() + " of process definition " + processKey + " not found");
            }
            if (task.getEventHandlerKey() != 0
                    && !exists("select evt_key from evt where evt_key = ?", task.getEventHandlerKey())) {
                throw new tcAPIException("Event handler " + task.getEventHandlerKey() + " not found");
            }
            // A null key is passed for a new task and the key text for an existing one.
            tcMIL mil = new tcMIL(getDataBase(), task.getKey() == 0 ? null : String.valueOf(task.getKey()), null);
            mil.setString("tos_key", String.valueOf(tosKey));
            mil.setString("mil_name", task.getName());
            mil.setString("mil_app_effect", task.getEffect());
            // Conditional is stored as "1" or null, not flag's "0", and definition reads only "1"
            // back as true.
            mil.setString("mil_conditional", task.isConditional() ? "1" : null);
            mil.setString("mil_trigger_type", task.getTriggerType());
            mil.setString("mil_child_table_name", task.getChildTableName());
            mil.setString("evt_key", task.getEventHandlerKey() == 0 ? null : String.valueOf(task.getEventHandlerKey()));
            // Clearing the mark brings back a listed task that had been soft-deleted, since the
            // key check above matches soft-deleted tasks as well.
            mil.setString("mil_is_soft_delete", null);
            save(mil);
            kept.add(Long.valueOf(mil.getKeyValue()));
        }
        // The sweep reads only live tasks. Example: live tasks 5, 6 and 7, with a list holding 5
        // and one new task saved as 8, leave kept = {5, 8}, so 6 and 7 get mil_is_soft_delete "1".
        // An empty list soft-deletes every live task.
        for (Long key : longs(query("select mil.mil_key from mil mil, tos tos where mil.tos_key = tos.tos_key"
                + " and tos.pkg_key = ? and mil.mil_is_soft_delete is null", processKey), "mil_key")) {
            if (!kept.contains(key)) {
                // Only the mark changes; the task row itself stays.
                tcMIL mil = new tcMIL(getDataBase(), String.valueOf(key), null);
                mil.setString("mil_is_soft_delete", "1");
                save(mil);
            }
        }
    }

    /**
     * The definition as an XML document: a WorkflowDefinition element with the process's fields
     * as attributes and a Task element per task.
     */
    private static String xml(WorkflowDefinition wf) throws tcAPIException {
        // Any parser or transformer failure is wrapped as tcAPIException.
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElement("WorkflowDefinition");
            doc.appendChild(root);
            // Numeric and boolean fields are always written, 0 and false included. Optional text
            // goes through attribute() and is left out when null.
            root.setAttribute("key", String.valueOf(wf.getKey()));
            root.setAttribute("name", wf.getName());
            attribute(root, "type", wf.getType());
            root.setAttribute("objectKey", String.valueOf(wf.getObjectKey()));
            attribute(root, "objectName", wf.getObjectName());
            root.setAttribute("formKey", String.valueOf(wf.getFormKey()));
            root.setAttribute("default", String.valueOf(wf.isDefault()));
            for (WorkflowDefinition.Task task : wf.getTasks()) {
                Element element = doc.createElement("Task");
                root.appendChild(element);
                element.setAttribute("key", String.valueOf(task.getKey()));
                element.setAttribute("name", task.getName());
                attribute(element, "effect", task.getEffect());
                element.setAttribute("conditional", String.valueOf(task.isConditional()));
                attribute(element, "triggerType", task.getTriggerType());
                attribute(element, "childTableName", task.getChildTableName());
                element.setAttribute("eventHandlerKey", String.valueOf(task.getEventHandlerKey()));
            }
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            // INDENT asks the transformer to break lines and indent nested Task elements in the
            // output text.
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            StringWriter out = new StringWriter();
            transformer.transform(new DOMSource(doc), new StreamResult(out));
            return out.toString();
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
    }

    /**
     * A null value leaves the attribute out entirely, so a reader sees no attribute rather than an
     * empty one.
     */
    private static void attribute(Element element, String name, String value) {
        if (value != null) {
            element.setAttribute(name, value);
        }
    }

    /**
     * Looks up ConfigManager through Platform on each call. Any failure, the lookup included, is
     * wrapped as tcAPIException.
     */
    private Vector attributes(Constants.Entity entity) throws tcAPIException {
        Vector<String> names = new Vector<String>();
        try {
            for (AttributeDefinition attribute : Platform.getService(ConfigManager.class).getAttributes(entity).values()) {
                if (!attribute.isSystemControlled()) {
                    names.add(attribute.getName());
                }
            }
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return names;
    }

    /**
     * A missing process raises tcProcessNotFoundException here, the type the administrator methods
     * declare, unlike the plain tcAPIException of the read methods.
     */
    private void checkProcess(long processKey) throws tcProcessNotFoundException, tcAPIException {
        if (!exists("select pkg_key from pkg where pkg_key = ?", processKey)) {
            throw new tcProcessNotFoundException("Process definition " + processKey + " not found");
        }
    }

    /**
     * The key of the signed-in user.
     */
    private String callerKey() throws tcAPIException {
        // The context login is matched case-insensitively by upper-casing both sides, so "admin"
        // finds "ADMIN".
        String key = first(query("select usr_key from usr where upper(usr_login) = upper(?)", ContextManager.getOIMUser()),
                "usr_key");
        if (key == null) {
            throw new tcAPIException("User " + ContextManager.getOIMUser() + " not found");
        }
        return key;
    }

    /**
     * Null or empty text reads as 0, the value the bean uses for no key. Any other text must parse
     * as a long, or NumberFormatException is thrown.
     */
    private static long number(String value) {
        return value == null || value.length() == 0 ? 0 : Long.parseLong(value);
    }

    /** The value, or null for an empty one (a null column reads as ""). */
    private static String text(String value) {
        return value == null || value.length() == 0 ? null : value;
    }

    /**
     * Used for pug_write, pug_delete and pkg_obj_default. Reads of these columns treat only "1" as
     * true.
     */
    private static String flag(boolean value) {
        return value ? "1" : "0";
    }
}
