/*
 * Each public member resolves its keys through request, task, record or the base's process, which
 * throw when the row is missing, before it reads or writes anything. Listings wrap their select in
 * an outer select so that filter and page work on computed columns too, and bind values are added
 * to a list in the order of their placeholders. A task's apt_status moves from Pending to Attested
 * only in attest. submitReponses and updateResponses set atd_response, delegate clears it, and
 * atr_end_date is set once no task of a request remains Pending.
 */
package com.selmedor.xl.ejb.beansimpl;

import Thor.API.Exceptions.AttestationProcessNotFoundException;
import Thor.API.Exceptions.AttestationRecordNotDelegatedException;
import Thor.API.Exceptions.MissingResponsesException;
import Thor.API.Exceptions.TaskAlreadyAttestedException;
import Thor.API.Exceptions.UnknownAttestationRecordResponse;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.Exceptions.tcInvalidPermissionsException;
import Thor.API.Operations.AttestationOperationsIntf;
import Thor.API.tcResultSet;

import com.selmedor.xl.dataobj.tcDataSet;
import com.selmedor.xl.dataobj.tcTableDataObj;
import com.selmedor.xl.vo.AttestationItemResponse;
import com.selmedor.xl.vo.UDFormData;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import oracle.iam.notification.api.NotificationService;
import oracle.iam.notification.vo.NotificationEvent;
import oracle.iam.platform.Platform;

/**
 * Server-side attestation: initiating an enabled process definition (apd) makes an attestation
 * request (atr) and gives the definition's reviewer a task (apt) holding an entitlement record
 * (atd) for each account (oiu) of the definition's resource object (any, when it names none) that
 * is not revoked, of a user who is not deleted. The reviewer responds to each record (Certify,
 * Reject, Decline, or Delegate to another user, whose pending task of the request takes the
 * record, each delegation kept in adh) and attests the task once every record has a response; the
 * request ends when none of its tasks is pending.
 */
public class AttestationOperationsBean extends AttestationOperationsBase implements AttestationOperationsIntf {

    /**
     * The task status written by newTask. The pending-task queries and the check that ends a
     * request also compare against it.
     */
    private static final String PENDING = "Pending";

    /**
     * The status that attest writes. submitReponses and updateResponses refuse tasks that carry
     * it.
     */
    private static final String ATTESTED = "Attested";

    private static final String DELEGATE = "Delegate";

    /**
     * The accepted record responses, matched by List.contains with equals and so case-sensitive.
     * Delegate is handled separately by submitReponses and refused by updateResponses.
     */
    private static final List<String> RESPONSES = Arrays.asList("Certify", "Reject", "Decline", DELEGATE);

    public AttestationOperationsBean() {
        super("AttestationOperations");
    }

    /**
     * The pending tasks of the reviewer, with their process and number of records.
     */
    public tcResultSet getPendingAttestationTasks(long userKey, Map attributes) throws tcAPIException {
        // The user is checked first, so an unknown key fails with tcAPIException instead of
        // returning an empty result set.
        if (!exists("select usr_key from usr where usr_key = ?", userKey)) {
            throw new tcAPIException("User " + userKey + " not found");
        }
        // userKey and PENDING go first to match the two placeholders of the inner select, and the
        // values filter adds for the outer where follow them.
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(userKey));
        params.add(PENDING);
        String where = filter(attributes, params);
        // The inner select adds the process key, its name, the initiation date and a record count
        // to each task, so the outer filter can use those columns as well.
        return result("select * from (select apt.*, atr.apd_key, apd.apd_name, atr.atr_init_date,"
                + " (select count(*) from atd atd where atd.apt_key = apt.apt_key) as apt_records"
                + " from apt apt, atr atr, apd apd where apt.atr_key = atr.atr_key and atr.apd_key = apd.apd_key"
                + " and apt.usr_key = ? and apt.apt_status = ?) tasks where 1 = 1" + where + " order by apt_key",
                params.toArray());
    }

    public tcResultSet getPendingAttestationTasks(long userKey) throws tcAPIException {
        return getPendingAttestationTasks(userKey, null);
    }

    public tcResultSet getAttestationRequestDetails(long requestKey, Map attributes, int beginIndex, int endIndex)
            throws tcAPIException {
        // This overload passes no group keys and countOnly false, so it pages through the records
        // of the request.
        return getAttestationRequestDetails(requestKey, attributes, beginIndex, endIndex, null, false);
    }

    /**
     * The entitlement records of the request (rows beginIndex to endIndex), with their account's
     * user and resource object and their task's reviewer and status; groupKeys narrows them to the
     * users of those groups; countOnly gives their number (record_count) instead.
     */
    public tcResultSet getAttestationRequestDetails(long requestKey, Map attributes, int beginIndex, int endIndex,
            String[] groupKeys, boolean countOnly) throws tcAPIException {
        // request throws tcAPIException for an unknown request instead of returning an empty
        // result set.
        request(requestKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(requestKey));
        // Records join their task, account and user directly. The instance and object joins are
        // left joins, so an account without an instance still appears, with null object columns.
        StringBuilder sql = new StringBuilder("select * from (select atd.*, apt.usr_key as apt_reviewer_key, apt.apt_status,"
                + " oiu.usr_key, usr.usr_login, obj.obj_key, obj.obj_name from atd atd join apt apt on apt.apt_key = atd.apt_key"
                + " join oiu oiu on oiu.oiu_key = atd.oiu_key join usr usr on usr.usr_key = oiu.usr_key"
                + " left join obi obi on obi.obi_key = oiu.obi_key left join obj obj on obj.obj_key = obi.obj_key"
                + " where apt.atr_key = ?) records where 1 = 1");
        // One placeholder is added per group. For example, {"3", "8"} gives "in (?, ?)" with bind
        // values 3 and 8. Long.valueOf throws NumberFormatException for a key that is not numeric.
        if (groupKeys != null && groupKeys.length > 0) {
            sql.append(" and usr_key in (select usg.usr_key from usg usg where usg.ugp_key in (");
            for (int i = 0; i < groupKeys.length; i++) {
                sql.append(i == 0 ? "?" : ", ?");
                params.add(Long.valueOf(groupKeys[i]));
            }
            sql.append("))");
        }
        sql.append(filter(attributes, params));
        // The count wraps the whole filtered select, so beginIndex and endIndex have no effect
        // when countOnly is true.
        if (countOnly) {
            return result("select count(*) as record_count from (" + sql + ") counted", params.toArray());
        }
        // Ordering by atd_key gives page a fixed row order across calls.
        return page(sql + " order by atd_key", beginIndex, endIndex, params);
    }

    public void initiateAttestationProcess(String processName) throws tcAPIException, tcInvalidPermissionsException,
            AttestationProcessNotFoundException {
        // first gives null when no definition has that name, which is the case turned into
        // AttestationProcessNotFoundException.
        String processKey = first(query("select apd_key from apd where apd_name = ?", processName), "apd_key");
        if (processKey == null) {
            throw new AttestationProcessNotFoundException("Attestation process " + processName + " not found");
        }
        long key = Long.parseLong(processKey);
        tcDataSet apd = process(key);
        // The caller needs the write right on the definition, either through its owner group or
        // through an administrator group with apa_write '1'.
        checkPermission(key, "apa_write");
        // Only the exact value "1" counts as enabled, the value createAttestationDefinition and
        // setEnabled write.
        if (!"1".equals(first(apd, "apd_enabled"))) {
            throw new tcAPIException("Attestation process " + processName + " is disabled");
        }
        String reviewer = first(apd, "apd_reviewer_key");
        // A reviewer is required because the single initial task of the request goes to that user.
        if (empty(reviewer)) {
            throw new tcAPIException("Attestation process " + processName + " has no reviewer");
        }
        List<Object> params = new ArrayList<Object>();
        // The left join to ost keeps accounts that have no status row, and a null status counts as
        // not revoked. A user whose status is null counts as not deleted.
        String sql = "select oiu.oiu_key from oiu oiu join usr usr on usr.usr_key = oiu.usr_key"
                + " left join obi obi on obi.obi_key = oiu.obi_key left join ost ost on ost.ost_key = oiu.ost_key"
                + " where (usr.usr_status is null or usr.usr_status <> 'Deleted')"
                + " and (ost.ost_status is null or ost.ost_status <> 'Revoked')";
        String objKey = first(apd, "obj_key");
        // An empty obj_key, stored as null for key 0, adds no resource condition, so accounts of
        // every resource object qualify.
        if (!empty(objKey)) {
            sql += " and obi.obj_key = ?";
            params.add(Long.valueOf(objKey));
        }
        List<Long> accounts = longs(query(sql + " order by oiu.oiu_key", params.toArray()), "oiu_key");

        // The request is saved even when there are no accounts. In that case its end date equals
        // its initiation date, so it is already ended and gets no task.
        tcTableDataObj atr = openRow("atr", 0);
        atr.setLong("apd_key", key);
        atr.setLong("atr_init_by", callerKey());
        Timestamp now = new Timestamp(System.currentTimeMillis());
        atr.setTimestamp("atr_init_date", now);
        if (accounts.isEmpty()) {
            atr.setTimestamp("atr_end_date", now);
        }
        save(atr);
        if (accounts.isEmpty()) {
            return;
        }
        // All records of a new request go into one task for the definition's reviewer. More tasks
        // appear only through delegation.
        long task = newTask(Long.parseLong(atr.getKeyValue()), Long.parseLong(reviewer));
        // Each selected account gets one atd row in oiu_key order, all pointing at the new task.
        for (Long account : accounts) {
            tcTableDataObj atd = openRow("atd", 0);
            atd.setLong("apt_key", task);
            atd.setLong("oiu_key", account.longValue());
            save(atd);
        }
    }

    /**
     * Records the reviewer's responses to records of the task, and the remarks and response of the
     * submission on the task; a delegated record moves to the delegate's pending task.
     */
    public void submitReponses(long taskKey, AttestationItemResponse[] response, String submitterRemarks,
            String submitterResponse) throws TaskAlreadyAttestedException, tcAPIException, tcInvalidPermissionsException,
            UnknownAttestationRecordResponse {
        tcDataSet apt = task(taskKey);
        // An attested task takes no further responses.
        if (ATTESTED.equals(first(apt, "apt_status"))) {
            throw new TaskAlreadyAttestedException("Attestation task " + taskKey + " is already attested");
        }
        // Only the task's reviewer may submit responses. An administrator cannot submit on the
        // reviewer's behalf.
        long reviewer = Long.parseLong(first(apt, "usr_key"));
        if (reviewer != callerKey()) {
            throw new tcInvalidPermissionsException("Attestation task " + taskKey + " is not the caller's");
        }
        // Every item is validated before anything is written, so one unknown record, response or
        // delegate leaves the whole task unchanged.
        for (AttestationItemResponse item : response) {
            if (!exists("select atd_key from atd where atd_key = ? and apt_key = ?", item.getRecordKey(), taskKey)) {
                throw new UnknownAttestationRecordResponse("Record " + item.getRecordKey() + " is not in attestation task "
                        + taskKey);
            }
            if (!RESPONSES.contains(item.getResponse())) {
                throw new UnknownAttestationRecordResponse("Unknown response " + item.getResponse() + " to record "
                        + item.getRecordKey());
            }
            if (DELEGATE.equals(item.getResponse())
                    && !exists("select usr_key from usr where usr_key = ?", item.getDelegateToKey())) {
                throw new tcAPIException("User " + item.getDelegateToKey() + " not found");
            }
        }
        // The request key lets delegate look for the delegate's pending task within the same
        // request.
        long requestOfTask = Long.parseLong(first(apt, "atr_key"));
        for (AttestationItemResponse item : response) {
            // A delegated record leaves this task. Any other response is written with its comments
            // and the database time.
            if (DELEGATE.equals(item.getResponse())) {
                delegate(item, requestOfTask, reviewer);
            } else {
                update("update atd set atd_response = ?, atd_comments = ?, atd_response_date = current_timestamp"
                        + " where atd_key = ?", item.getResponse(), item.getComments(), item.getRecordKey());
            }
        }
        // The submission's remarks and response overwrite those of any earlier submission on the
        // task.
        update("update apt set apt_remarks = ?, apt_response = ? where apt_key = ?", submitterRemarks, submitterResponse,
                taskKey);
    }

    public void attestTask(long taskKey) throws MissingResponsesException, tcAPIException,
            tcInvalidPermissionsException {
        // The caller attests for himself, so attest needs no extra right when he is the task's
        // reviewer.
        attest(taskKey, callerKey());
    }

    /**
     * Attests each task on behalf of the user of the given key, its reviewer or an administrator
     * of its process.
     */
    public void attestSpecificTask(String[] taskKeys, long userKey) throws MissingResponsesException,
            tcAPIException, tcInvalidPermissionsException {
        for (String key : taskKeys) {
            long taskKey = Long.parseLong(key);
            // The check applies only when the caller acts for another user. The caller then needs
            // the write right on the task's process, and attest also checks userKey against the
            // reviewer.
            if (userKey != callerKey()) {
                long requestOfTask = Long.parseLong(first(task(taskKey), "atr_key"));
                long processKey = Long.parseLong(first(query("select apd_key from atr where atr_key = ?",
                        requestOfTask), "apd_key"));
                if (!permitted(processKey, "apa_write", callerKey())) {
                    throw new tcInvalidPermissionsException("Caller may not attest task " + taskKey + " for user "
                            + userKey);
                }
            }
            // Tasks are attested one at a time, so a failure stops the loop and leaves the earlier
            // tasks attested.
            attest(taskKey, userKey);
        }
    }

    /**
     * The process form data of the record's account.
     */
    public UDFormData getEntitlementRecordDetails(long recordKey) throws tcAPIException {
        // record throws for an unknown record. orc_key is empty when the record's account row has
        // none or is missing.
        String orcKey = first(record(recordKey, "oiu.orc_key"), "orc_key");
        Map<String, String> data = new LinkedHashMap<String, String>();
        // The form table name comes from the sdk row linked to the account's process through tos.
        // It is null when there is no orc_key or no match.
        String table = empty(orcKey) ? null : first(query("select sdk.sdk_name from orc orc, tos tos, sdk sdk"
                + " where orc.orc_key = ? and tos.pkg_key = orc.pkg_key and tos.sdk_key = sdk.sdk_key",
                Long.valueOf(orcKey)), "sdk_name");
        if (!empty(table)) {
            tcDataSet row = query("select * from " + table + " where orc_key = ?", Long.valueOf(orcKey));
            try {
                // Only the first row is read, and its columns are copied in column order, which
                // LinkedHashMap preserves.
                if (row.getRowCount() > 0) {
                    row.goToRow(0);
                    for (int i = 0; i < row.getColumnCount(); i++) {
                        data.put(row.getColumnName(i), row.getString(i));
                    }
                }
            } catch (Exception e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
        // When no form table is found, the table name is null and the map is empty.
        return new UDFormData(table, data);
    }

    public int getAttestationRequestTasksCount(long requestkey) throws tcAPIException {
        // request makes an unknown request fail instead of reporting zero tasks. The count is read
        // back as text and parsed.
        request(requestkey);
        return Integer.parseInt(first(query("select count(*) as apt_count from apt where atr_key = ?", requestkey),
                "apt_count"));
    }

    /**
     * The tasks of the request (rows beginIndex to endIndex) with their reviewer, their number of
     * records and of records responded to.
     */
    public tcResultSet getRequestDetailsForDashBoard(long certificationKey, Map retAttr, int beginIndex, int endIndex)
            throws tcAPIException {
        request(certificationKey);
        List<Object> params = new ArrayList<Object>();
        params.add(Long.valueOf(certificationKey));
        String where = filter(retAttr, params);
        // apt_records and apt_responded together give the progress of each task. For example, 5
        // and 3 mean two records still await a response before attest will accept the task.
        return page("select * from (select apt.*, usr.usr_login,"
                + " (select count(*) from atd atd where atd.apt_key = apt.apt_key) as apt_records,"
                + " (select count(*) from atd atd where atd.apt_key = apt.apt_key and atd.atd_response is not null)"
                + " as apt_responded from apt apt join usr usr on usr.usr_key = apt.usr_key where apt.atr_key = ?) tasks"
                + " where 1 = 1" + where + " order by apt_key", beginIndex, endIndex, params);
    }

    /**
     * The requests the process ran, with their number of tasks and of pending tasks.
     */
    public tcResultSet getAttestationProcessExecutionHistory(long processKey) throws tcAPIException,
            AttestationProcessNotFoundException {
        process(processKey);
        // PENDING binds the subquery's placeholder, which comes first in the text, and processKey
        // the outer one.
        return result("select atr.*, (select count(*) from apt apt where apt.atr_key = atr.atr_key) as atr_tasks,"
                + " (select count(*) from apt apt where apt.atr_key = atr.atr_key and apt.apt_status = ?) as atr_pending"
                + " from atr atr where atr.apd_key = ? order by atr.atr_key", PENDING, processKey);
    }

    public tcResultSet getAttestationRecordDelegatedPath(long recordKey) throws tcAPIException,
            AttestationRecordNotDelegatedException {
        // Selecting atd.atd_key only confirms that the record exists. record throws when it does
        // not.
        record(recordKey, "atd.atd_key");
        // A record without delegation history fails with AttestationRecordNotDelegatedException
        // instead of returning an empty result set.
        if (!exists("select adh_key from adh where atd_key = ?", recordKey)) {
            throw new AttestationRecordNotDelegatedException("Record " + recordKey + " was not delegated");
        }
        // The left joins keep history rows whose users no longer exist, with null logins. Ordering
        // by adh_key lists the delegations in the order they were made.
        return result("select adh.*, f.usr_login as adh_from_login, t.usr_login as adh_to_login from adh adh"
                + " left join usr f on f.usr_key = adh.adh_from_key left join usr t on t.usr_key = adh.adh_to_key"
                + " where adh.atd_key = ? order by adh.adh_key", recordKey);
    }

    /**
     * The processes whose owner group the caller is a member of.
     */
    public tcResultSet getOwnerAttestationProcesses() throws tcAPIException {
        // The processes are those whose owner group has the caller as a member, ordered by name.
        return result("select apd.* from apd apd where apd.apd_owner_key in (select usg.ugp_key from usg usg"
                + " where usg.usr_key = ?) order by apd.apd_name", callerKey());
    }

    public tcDataSet getAttestationTaskDetailKeys(long taskId) throws tcAPIException {
        // task makes an unknown task fail instead of returning no keys.
        task(taskId);
        return query("select atd_key from atd where apt_key = ? order by atd_key", taskId);
    }

    /**
     * Gives every record of each pending task the response and remarks.
     */
    public void updateResponses(String[] taskKeys, String response, String remarks) throws tcAPIException {
        // Delegate is refused because one response for all records cannot name a delegate.
        if (!RESPONSES.contains(response) || DELEGATE.equals(response)) {
            throw new tcAPIException("Unknown response " + response);
        }
        // Every task is checked before any is updated, so one attested task leaves all of them
        // unchanged.
        for (String key : taskKeys) {
            if (ATTESTED.equals(first(task(Long.parseLong(key)), "apt_status"))) {
                throw new tcAPIException("Attestation task " + key + " is already attested");
            }
        }
        for (String key : taskKeys) {
            // Every record of the task is overwritten, including records that already had a
            // response.
            update("update atd set atd_response = ?, atd_comments = ?, atd_response_date = current_timestamp"
                    + " where apt_key = ?", response, remarks, Long.valueOf(key));
        }
    }

    /**
     * Sends the reviewer of each pending task the warning e-mail its process names.
     */
    public void sendWarningEmails(List taskKeys) throws tcAPIException {
        List<tcDataSet> tasks = new ArrayList<tcDataSet>();
        // The first pass checks that every task exists and that its process names a template, so a
        // bad key sends no mail at all.
        for (Object key : taskKeys) {
            tcDataSet task = query("select apt.apt_key, apt.apt_status, usr.usr_login, apd.apd_name, apd.apd_email_template"
                    + " from apt apt join usr usr on usr.usr_key = apt.usr_key join atr atr on atr.atr_key = apt.atr_key"
                    + " join apd apd on apd.apd_key = atr.apd_key where apt.apt_key = ?", Long.valueOf(String.valueOf(key)));
            if (first(task, "apt_key") == null) {
                throw new tcAPIException("Attestation task " + key + " not found");
            }
            if (empty(first(task, "apd_email_template"))) {
                throw new tcAPIException("Attestation process " + first(task, "apd_name") + " names no e-mail template");
            }
            tasks.add(task);
        }
        NotificationService notifications = Platform.getService(NotificationService.class);
        for (tcDataSet task : tasks) {
            // Tasks that are no longer Pending are skipped without an error.
            if (!PENDING.equals(first(task, "apt_status"))) {
                continue;
            }
            NotificationEvent event = new NotificationEvent();
            event.setTemplateName(first(task, "apd_email_template"));
            // The mail goes to the task's reviewer, addressed by login.
            event.setUserIds(new String[] { first(task, "usr_login") });
            // The template receives the process name and the task key under these two names.
            HashMap<String, Object> params = new HashMap<String, Object>();
            params.put("processName", first(task, "apd_name"));
            params.put("taskKey", first(task, "apt_key"));
            event.setParams(params);
            try {
                // A failure stops the remaining notifications, and those already sent stay sent.
                notifications.notify(event);
            } catch (Exception e) {
                throw new tcAPIException(e.getMessage(), e);
            }
        }
    }

    private void attest(long taskKey, long userKey) throws MissingResponsesException, tcAPIException,
            tcInvalidPermissionsException {
        tcDataSet apt = task(taskKey);
        long requestOfTask = Long.parseLong(first(apt, "atr_key"));
        // Permission is checked only when userKey is not the task's reviewer. Such a user needs
        // the write right on the task's process.
        if (Long.parseLong(first(apt, "usr_key")) != userKey) {
            long processKey = Long.parseLong(first(query("select apd_key from atr where atr_key = ?", requestOfTask),
                    "apd_key"));
            if (!permitted(processKey, "apa_write", userKey)) {
                throw new tcInvalidPermissionsException("User " + userKey + " may not attest task " + taskKey);
            }
        }
        // This check follows the permission check, so a user without the right gets
        // tcInvalidPermissionsException even for an attested task.
        if (ATTESTED.equals(first(apt, "apt_status"))) {
            throw new tcAPIException("Attestation task " + taskKey + " is already attested");
        }
        // A single record without a response blocks attestation, including a record just delegated
        // into this task.
        if (exists("select atd_key from atd where apt_key = ? and atd_response is null", taskKey)) {
            throw new MissingResponsesException("Attestation task " + taskKey + " has records without a response");
        }
        update("update apt set apt_status = ?, apt_attested_by = ?, apt_attest_date = current_timestamp where apt_key = ?",
                ATTESTED, userKey, taskKey);
        // The request ends when its last Pending task is attested. For example, with tasks 4
        // (Attested) and 6 (Pending), attesting 6 sets atr_end_date.
        if (!exists("select apt_key from apt where atr_key = ? and apt_status = ?", requestOfTask, PENDING)) {
            update("update atr set atr_end_date = current_timestamp where atr_key = ?", requestOfTask);
        }
    }

    /**
     * Moves the record to the delegate's pending task of the request, made when he has none.
     */
    private void delegate(AttestationItemResponse item, long requestKey, long fromKey) throws tcAPIException {
        // The delegate's pending task in the same request is reused. Delegating to the task's own
        // reviewer finds this same task, so the record stays and only its response is cleared.
        String target = first(query("select apt_key from apt where atr_key = ? and usr_key = ? and apt_status = ?",
                requestKey, item.getDelegateToKey(), PENDING), "apt_key");
        long task = target == null ? newTask(requestKey, item.getDelegateToKey()) : Long.parseLong(target);
        // The response and its date are cleared so the delegate must respond again, and the
        // delegator's comments stay on the record.
        update("update atd set apt_key = ?, atd_response = null, atd_comments = ?, atd_response_date = null"
                + " where atd_key = ?", task, item.getComments(), item.getRecordKey());
        // Each delegation adds one history row from the reviewer to the delegate, which
        // getAttestationRecordDelegatedPath lists in order.
        tcTableDataObj adh = openRow("adh", 0);
        adh.setLong("atd_key", item.getRecordKey());
        adh.setLong("adh_from_key", fromKey);
        adh.setLong("adh_to_key", item.getDelegateToKey());
        adh.setTimestamp("adh_date", new Timestamp(System.currentTimeMillis()));
        save(adh);
    }

    private long newTask(long requestKey, long reviewerKey) throws tcAPIException {
        // A new task starts Pending for the given reviewer and is stamped with the server clock.
        // Its key is read after save.
        tcTableDataObj apt = openRow("apt", 0);
        apt.setLong("atr_key", requestKey);
        apt.setLong("usr_key", reviewerKey);
        apt.setString("apt_status", PENDING);
        apt.setTimestamp("apt_assign_date", new Timestamp(System.currentTimeMillis()));
        save(apt);
        return Long.parseLong(apt.getKeyValue());
    }

    private void request(long requestKey) throws tcAPIException {
        if (!exists("select atr_key from atr where atr_key = ?", requestKey)) {
            throw new tcAPIException("Attestation request " + requestKey + " not found");
        }
    }

    private tcDataSet task(long taskKey) throws tcAPIException {
        tcDataSet apt = query("select * from apt where apt_key = ?", taskKey);
        if (first(apt, "apt_key") == null) {
            throw new tcAPIException("Attestation task " + taskKey + " not found");
        }
        return apt;
    }

    private tcDataSet record(long recordKey, String column) throws tcAPIException {
        // The left join keeps a record whose account is missing. The column to select is chosen by
        // the caller.
        tcDataSet atd = query("select " + column + " from atd atd left join oiu oiu on oiu.oiu_key = atd.oiu_key"
                + " where atd.atd_key = ?", recordKey);
        try {
            // The tcAPIException for a missing record is rethrown unchanged, and any other
            // exception from the data set is wrapped in tcAPIException.
            if (atd.getRowCount() == 0) {
                throw new tcAPIException("Attestation record " + recordKey + " not found");
            }
        } catch (tcAPIException e) {
            throw e;
        } catch (Exception e) {
            throw new tcAPIException(e.getMessage(), e);
        }
        return atd;
    }
}
