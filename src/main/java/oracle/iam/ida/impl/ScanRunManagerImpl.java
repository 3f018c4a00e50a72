/*
 * Starts, reads, stops and deletes identity audit scan runs in three ways. A preventive preview
 * builds a throwaway ScanDefinition named by a new UUID token, gathers the policy ids of all
 * stored definitions and runs a ScanTask in the calling thread. Detective previews and detective
 * scans instead go through SchedulerService as jobs of ScanTask.TASK_NAME, and a detective preview
 * first stores a definition named after the scan. Stored runs are read, searched, stopped and
 * deleted through IDAStore by scan token, and search turns a SearchCriteria tree into a WHERE
 * fragment with predicate.
 */
package oracle.iam.ida.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.ida.api.ScanDefinitionManager;
import oracle.iam.ida.exception.AlreadyExistsException;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.internal.impl.IDAStore;
import oracle.iam.ida.internal.api.ScanRunManagerInternal;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.ida.internal.impl.ScanRunConstants;
import oracle.iam.ida.plugin.DetectivePreviewScanTaskListener;
import oracle.iam.ida.scheduledtasks.ScanTask;
import oracle.iam.ida.vo.PolicySelectionCriteria;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.request.vo.Beneficiary;
import oracle.iam.request.vo.RequestData;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.Trigger;

/**
 * The runs of the identity audit scans (IDA_SCAN_RUN), each known by its scan token, with the
 * violations each detected; detective scans are scheduler jobs of the "Identity Audit Scan Task".
 * Preview scans store their violations as previews (status PREVIEW), deleted with their run.
 */
public class ScanRunManagerImpl implements ScanRunManagerInternal {

    /**
     * Passed to IDAUtil.logAndConstructServerException so that logged failures name this class.
     */
    private static final String CLASSNAME = ScanRunManagerImpl.class.getName();

    /** The preventive preview of the request's changes to its beneficiaries. */
    public String createAccessRequestPreventivePreviewScan(RequestData requestData) throws InvalidArgumentException {
        // The set merges a beneficiary that appears twice. With no beneficiaries, the preview
        // covers an empty user set.
        Set<String> users = new HashSet<String>();
        if (requestData.getBeneficiaries() != null) {
            for (Beneficiary beneficiary : requestData.getBeneficiaries()) {
                users.add(beneficiary.getBeneficiaryKey());
            }
        }
        // changedUser is passed as true, so the request data is handed to the task.
        return createUserPreventivePreviewScan(requestData, true, users);
    }

    /** The preventive preview of the role's change to its members. */
    public String createRoleLCMPreventivePreviewScan(Role role, String action) throws InvalidArgumentException {
        Set<String> members = new HashSet<String>();
        // A role without an id has no members to look up, so the preview gets an empty set.
        // Members are the USR_KEY values of USG rows whose UGP_KEY is the role's id, and that id
        // must parse as a long.
        if (role.getEntityId() != null) {
            try (Connection con = IDAStore.connection();
                 PreparedStatement ps = con.prepareStatement("SELECT USR_KEY FROM USG WHERE UGP_KEY = ?")) {
                ps.setLong(1, Long.parseLong(role.getEntityId()));
                try (ResultSet rs = ps.executeQuery()) {
                    while (rs.next()) {
                        members.add(rs.getString(1));
                    }
                }
            } catch (SQLException e) {
                throw IDAUtil.logAndConstructServerException(CLASSNAME, "createRoleLCMPreventivePreviewScan", e);
            }
        }
        return createRolePreventivePreviewScan(role, true, members);
    }

    /** The violations the impacted users (by key) would have with the role: a preventive preview run. */
    public String createRolePreventivePreviewScan(Role role, boolean changedRole, Set<String> impactedUsersUri)
            throws InvalidArgumentException {
        // The role is set on the task before preventivePreview adds the definition and the name
        // and runs it.
        ScanTask task = new ScanTask();
        task.setRole(role);
        return preventivePreview(task, impactedUsersUri);
    }

    /**
     * The violations the impacted users (by key) would have with the request's changes to them (when
     * changedUser): a preventive preview run.
     */
    public String createUserPreventivePreviewScan(RequestData requestData, boolean changedUser, Set<String> impactedUsersUserid)
            throws InvalidArgumentException {
        ScanTask task = new ScanTask();
        // When changedUser is false, the request data stays off the task, so the task sees only
        // the selected users.
        if (changedUser) {
            task.setRequestData(requestData);
        }
        return preventivePreview(task, impactedUsersUserid);
    }

    /**
     * Runs the task in place over the users against the identity audit policies (those the scan
     * definitions name), as a preventive preview scan named by a new token, and answers the token.
     */
    private String preventivePreview(ScanTask task, Set<String> users) {
        // The random token serves as the definition name, the task name and the scan definition
        // name parameter, and it is returned as the scan token.
        String token = UUID.randomUUID().toString();
        ScanDefinition definition = new ScanDefinition();
        definition.setName(token);
        BasicSelectionCriteria selection = new BasicSelectionCriteria();
        List<Long> ids = new ArrayList<Long>();
        // Each user key must parse as a long; otherwise NumberFormatException is thrown before the
        // task runs. A null set gives an empty id list.
        if (users != null) {
            for (String user : users) {
                ids.add(Long.valueOf(user));
            }
        }
        selection.setIds(ids);
        definition.setBaseSelectionCriteria(selection);
        task.setScanDefn(definition);
        task.setName(token);
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put(ScanTask.PARAM_SCAN_DEFINITION_NAME, token);
        params.put(ScanTask.PARAM_SCAN_RUN_TYPE, ScanRunConstants.ScanRunType.PREVENTIVE_PREVIEW.name());
        try {
            // The policy ids of every stored definition are merged into one set, so a policy named
            // by two definitions is evaluated once.
            Set<String> policyIds = new HashSet<String>();
            for (ScanDefinition scan : Platform.getService(ScanDefinitionManager.class).search(null, null, null)) {
                policyIds.addAll(scan.getPolicySelectionCriteria().getPolicyIds());
            }
            PolicySelectionCriteria policies = new PolicySelectionCriteria();
            policies.setPolicyIds(policyIds);
            definition.setPolicySelectionCriteria(policies);
            // The task runs synchronously here, and the token is returned only after execute
            // finishes.
            task.execute(params);
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "preventivePreview", e);
        }
        return token;
    }

    /**
     * Runs, as the "Identity Audit Scan Task" does, a scan of the selected policies (by key) over all
     * users in a job named scanName, with a scan definition of that name; the job's task listener
     * deletes the job and the definition when the run has ended. The scan token is scanName.
     */
    public String createDetectivePreviewScan(BasicSelectionCriteria selectedPreviews, String scanName) throws InvalidArgumentException {
        ScanDefinition definition = new ScanDefinition();
        definition.setName(scanName);
        Set<String> policyIds = new HashSet<String>();
        // Each selected id becomes a policy id in text form, e.g. 12L becomes "12".
        for (Long policyId : selectedPreviews.getIds()) {
            policyIds.add(String.valueOf(policyId));
        }
        PolicySelectionCriteria policies = new PolicySelectionCriteria();
        policies.setPolicyIds(policyIds);
        definition.setPolicySelectionCriteria(policies);
        try {
            // The job refers to the definition only by name, through the scan definition name
            // parameter, so the definition is stored before the job is added. A name already in
            // use is reported as InvalidArgumentException naming scanName.
            Platform.getService(ScanDefinitionManager.class).create(definition);
        } catch (AlreadyExistsException e) {
            throw new InvalidArgumentException("IAM-8140011", new String[] {scanName});
        }
        HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
        params.put(ScanTask.PARAM_SCAN_DEFINITION_NAME, parameter(ScanTask.PARAM_SCAN_DEFINITION_NAME, scanName));
        params.put(ScanTask.PARAM_SCAN_RUN_TYPE, parameter(ScanTask.PARAM_SCAN_RUN_TYPE,
                ScanRunConstants.ScanRunType.DETECTIVE_PREVIEW.name()));
        // The job has the same name as the definition, scanName, so triggerNow can start it by
        // that name right after addJob.
        JobDetails job = new JobDetails();
        job.setName(scanName);
        job.setTaskName(ScanTask.TASK_NAME);
        job.setParams(params);
        job.setTaskListener(DetectivePreviewScanTaskListener.DETECTIVE_PREVIEW_TASK_LISTENER);
        SchedulerService scheduler = Platform.getService(SchedulerService.class);
        try {
            scheduler.addJob(job);
            scheduler.triggerNow(scanName);
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "createDetectivePreviewScan", e);
        }
        return scanName;
    }

    /**
     * Builds a job parameter whose name and value are both set from the arguments.
     */
    private static JobParameter parameter(String name, String value) {
        JobParameter parameter = new JobParameter();
        parameter.setName(name);
        parameter.setValue(value);
        return parameter;
    }

    /** Adds the scheduler job scanName that scans with the definition (given by id or name) on the trigger. */
    public boolean createDetectiveScan(String scanName, String scanDefinitionUri, Trigger trigger)
            throws AlreadyExistsException, InvalidArgumentException {
        ScanDefinition definition;
        try {
            // The argument is tried as a definition id first. When getDetails rejects it, it is
            // looked up as an exact name, and the original exception is rethrown if that also
            // finds nothing. If several definitions match, the first is used.
            definition = Platform.getService(ScanDefinitionManager.class).getDetails(scanDefinitionUri, null);
        } catch (InvalidArgumentException e) {
            List<ScanDefinition> byName = Platform.getService(ScanDefinitionManager.class).search(new SearchCriteria(
                    ScanDefinition.Attribute.NAME.attributeName, scanDefinitionUri, SearchCriteria.Operator.EQUAL), null, null);
            if (byName.isEmpty()) {
                throw e;
            }
            definition = byName.get(0);
        }
        // Only the definition's name is passed to the job; unlike the preview, no run type
        // parameter is set.
        JobParameter name = new JobParameter();
        name.setName(ScanTask.PARAM_SCAN_DEFINITION_NAME);
        name.setValue(definition.getAttribute(ScanDefinition.Attribute.NAME.attributeName));
        HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();
        params.put(name.getName(), name);
        JobDetails job = new JobDetails();
        job.setName(scanName);
        job.setTaskName(ScanTask.TASK_NAME);
        job.setParams(params);
        SchedulerService scheduler = Platform.getService(SchedulerService.class);
        try {
            // An existing job of that name raises AlreadyExistsException, which the next handler
            // rethrows. Any other failure of the lookup is taken to mean there is no such job, and
            // the add goes ahead.
            if (scheduler.getJobDetail(scanName) != null) {
                throw new AlreadyExistsException("IAM-8140011", new String[] {scanName});
            }
        } catch (AlreadyExistsException e) {
            throw e;
        } catch (Exception e) {
            // no job of that name
        }
        try {
            // Without a trigger the job is only added, not scheduled; with one, it is scheduled on
            // that trigger.
            if (trigger == null) {
                scheduler.addJob(job);
            } else {
                scheduler.scheduleJob(job, trigger);
            }
            return true;
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "createDetectiveScan", e);
        }
    }

    /** Marks the run interrupted and stops its job. */
    public void stopDetectivePreviewScan(String scanToken) throws InvalidArgumentException {
        // Looking up the run first makes an unknown token fail with InvalidArgumentException
        // before any update.
        ScanRun run = getDetails(scanToken, null);
        try (Connection con = IDAStore.connection()) {
            // Only a run that is still IN_PROGRESS becomes INTERRUPTED, so a run that has already
            // ended keeps its status. The job is stopped even when no row changed.
            IDAStore.update(con, "UPDATE IDA_SCAN_RUN SET ISR_STATUS = ? WHERE ISR_NAME = ? AND ISR_STATUS = ?",
                    ScanRun.RUN_STATUS.INTERRUPTED.getId(), scanToken, ScanRun.RUN_STATUS.IN_PROGRESS.getId());
            if (run.getScanJobName() != null) {
                Platform.getService(SchedulerService.class).stopJob(run.getScanJobName());
            }
        } catch (Exception e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "stopDetectivePreviewScan", e);
        }
    }

    /** Stores the run's scan definition. */
    public void modify(ScanRun scanRun) throws Exception {
        // Only the scan definition key is written, and both ids must parse as longs. SQL failures
        // propagate unwrapped, since the method declares Exception.
        try (Connection con = IDAStore.connection()) {
            IDAStore.update(con, "UPDATE IDA_SCAN_RUN SET ISD_KEY = ? WHERE ISR_KEY = ?",
                    Long.valueOf(scanRun.getScanDefinitionId()), Long.valueOf(scanRun.getEntityId()));
        }
    }

    public void deleteByScanToken(String scanToken) throws InvalidArgumentException {
        // getDetails throws InvalidArgumentException for an unknown token, so in that case nothing
        // is deleted.
        ScanRun run = getDetails(scanToken, null);
        try (Connection con = IDAStore.connection()) {
            // Causes are found through their violations, so they must be deleted before those
            // violations; afterwards the subquery would match nothing. Only the run's PREVIEW
            // violations are removed, and its other violations stay.
            IDAStore.update(con, "DELETE FROM IDA_POLICY_VIOLATION_CAUSE WHERE IPV_KEY IN (SELECT IPV_KEY FROM IDA_POLICY_VIOLATION"
                    + " WHERE ISR_KEY = ? AND IPV_STATUS = ?)", Long.valueOf(run.getEntityId()), PolicyViolation.Status.PREVIEW.name());
            IDAStore.update(con, "DELETE FROM IDA_POLICY_VIOLATION WHERE ISR_KEY = ? AND IPV_STATUS = ?",
                    Long.valueOf(run.getEntityId()), PolicyViolation.Status.PREVIEW.name());
            // The run's violation link rows are deleted next, then the run row itself.
            IDAStore.update(con, "DELETE FROM IDA_SCAN_RUN_VIOLATION WHERE ISR_KEY = ?", Long.valueOf(run.getEntityId()));
            IDAStore.update(con, "DELETE FROM IDA_SCAN_RUN WHERE ISR_KEY = ?", Long.valueOf(run.getEntityId()));
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "deleteByScanToken", e);
        }
    }

    /** Runs by name (the scan token), scan definition id or run status (EQUAL, joined by AND); null finds all. */
    public List<ScanRun> search(SearchCriteria searchKey, Set<String> attrIds, Map<String, Object> additionalParams) {
        // predicate fills values in placeholder order for IDAStore.findScanRuns to bind. With null
        // criteria no WHERE fragment is built.
        List<Object> values = new ArrayList<Object>();
        try {
            return IDAStore.findScanRuns(searchKey == null ? null : predicate(searchKey, values), values.toArray());
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "search", e);
        }
    }

    private static String predicate(SearchCriteria criteria, List<Object> values) {
        Object left = criteria.getFirstArgument();
        Object right = criteria.getSecondArgument();
        // A node joining two criteria becomes a bracketed OR when its operator is OR, and a
        // bracketed AND otherwise, with the left side first.
        if (left instanceof SearchCriteria && right instanceof SearchCriteria) {
            String operator = criteria.getOperator() == SearchCriteria.Operator.OR ? " OR " : " AND ";
            return "(" + predicate((SearchCriteria) left, values) + operator + predicate((SearchCriteria) right, values) + ")";
        }
        String column;
        // Name, definition id, status and job name are the only attributes with columns, and any
        // other attribute throws InvalidArgumentException. Every leaf renders as equality whatever
        // its operator.
        if (ScanRun.ATTRIBUTE.NAME.getId().equals(left)) {
            column = "r.ISR_NAME";
        } else if (ScanRun.ATTRIBUTE.SCAN_DEFINITION_ID.getId().equals(left)) {
            column = "r.ISD_KEY";
        } else if (ScanRun.ATTRIBUTE.RUN_STATUS.getId().equals(left)) {
            column = "r.ISR_STATUS";
        } else if (ScanRun.ATTRIBUTE.SCANJOB_NAME.getId().equals(left)) {
            column = "r.ISR_JOB_NAME";
        } else {
            throw new InvalidArgumentException("IAM-8140011", new String[] {"No scan run attribute " + left});
        }
        // A RUN_STATUS value binds its id, the same form stopDetectivePreviewScan writes. Anything
        // else binds as text, e.g. definition id 4 binds "4".
        values.add(right instanceof ScanRun.RUN_STATUS ? ((ScanRun.RUN_STATUS) right).getId() : String.valueOf(right));
        return column + " = ?";
    }

    public ScanRun getDetails(String scanToken, Set<String> attrIds) throws InvalidArgumentException {
        try {
            // A null from the store becomes InvalidArgumentException, so callers never get a null
            // run.
            ScanRun run = IDAStore.findScanRun(scanToken);
            if (run == null) {
                throw new InvalidArgumentException(ScanRun.class, scanToken);
            }
            return run;
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "getDetails", e);
        }
    }

    /** The per-policy runs of the scan: a scan here evaluates all its policies in the one run. */
    public List<ScanRun> findPolicyScanRuns(String scanToken, SearchCriteria searchKey, Set<String> attrIds,
            Map<String, Object> additionalParams) {
        // The token is ANDed with any extra criteria, e.g. token t plus status S renders
        // (r.ISR_NAME = ? AND r.ISR_STATUS = ?).
        SearchCriteria token = new SearchCriteria(ScanRun.ATTRIBUTE.NAME.getId(), scanToken, SearchCriteria.Operator.EQUAL);
        return search(searchKey == null ? token : new SearchCriteria(token, searchKey, SearchCriteria.Operator.AND), attrIds,
                additionalParams);
    }

    public List<PolicyViolation> findPolicyViolations(String scanToken, SearchCriteria searchKey, Set<String> attrIds,
            Map<String, Object> additionalParams) {
        // Violations are limited to the scan token through a pseudo attribute, which is ANDed with
        // searchKey when one is given.
        SearchCriteria token = new SearchCriteria(PolicyViolation.SearchPseudoAttribute.SCAN_TOKEN.attributeName, scanToken,
                SearchCriteria.Operator.EQUAL);
        try {
            return IDAStore.findViolations(searchKey == null ? token : new SearchCriteria(token, searchKey, SearchCriteria.Operator.AND));
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "findPolicyViolations", e);
        }
    }
}
