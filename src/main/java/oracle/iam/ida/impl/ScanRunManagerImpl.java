package oracle.iam.ida.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.iam.certification.vo.BasicSelectionCriteria;
import oracle.iam.ida.api.ScanDefinitionManager;
import oracle.iam.ida.api.ScanRunManager;
import oracle.iam.ida.exception.AlreadyExistsException;
import oracle.iam.ida.exception.InvalidArgumentException;
import oracle.iam.ida.internal.impl.IDAStore;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.ida.scheduledtasks.ScanTask;
import oracle.iam.ida.vo.PolicyViolation;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.request.vo.RequestData;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.Trigger;

/**
 * The runs of the identity audit scans (IDA_SCAN_RUN), each known by its scan token, with the
 * violations each detected; detective scans are scheduler jobs of the "Identity Audit Scan Task".
 */
public class ScanRunManagerImpl implements ScanRunManager {

    private static final String CLASSNAME = ScanRunManagerImpl.class.getName();

    public String createAccessRequestPreventivePreviewScan(RequestData requestData) throws InvalidArgumentException {
        throw new UnsupportedOperationException("Preventive preview scans are not run by this server");
    }

    public String createRoleLCMPreventivePreviewScan(Role role, String action) throws InvalidArgumentException {
        throw new UnsupportedOperationException("Preventive preview scans are not run by this server");
    }

    public String createRolePreventivePreviewScan(Role role, boolean changedRole, Set<String> impactedUsersUri)
            throws InvalidArgumentException {
        throw new UnsupportedOperationException("Preventive preview scans are not run by this server");
    }

    public String createUserPreventivePreviewScan(RequestData requestData, boolean changedUser, Set<String> impactedUsersUserid)
            throws InvalidArgumentException {
        throw new UnsupportedOperationException("Preventive preview scans are not run by this server");
    }

    public String createDetectivePreviewScan(BasicSelectionCriteria selectedPreviews, String scanName) throws InvalidArgumentException {
        throw new UnsupportedOperationException("Detective preview scans are not run by this server");
    }

    /** Adds the scheduler job scanName that scans with the definition (given by id or name) on the trigger. */
    public boolean createDetectiveScan(String scanName, String scanDefinitionUri, Trigger trigger)
            throws AlreadyExistsException, InvalidArgumentException {
        ScanDefinition definition;
        try {
            definition = Platform.getService(ScanDefinitionManager.class).getDetails(scanDefinitionUri, null);
        } catch (InvalidArgumentException e) {
            List<ScanDefinition> byName = Platform.getService(ScanDefinitionManager.class).search(new SearchCriteria(
                    ScanDefinition.Attribute.NAME.attributeName, scanDefinitionUri, SearchCriteria.Operator.EQUAL), null, null);
            if (byName.isEmpty()) {
                throw e;
            }
            definition = byName.get(0);
        }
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
            if (scheduler.getJobDetail(scanName) != null) {
                throw new AlreadyExistsException("IAM-8140011", new String[] {scanName});
            }
        } catch (AlreadyExistsException e) {
            throw e;
        } catch (Exception e) {
            // no job of that name
        }
        try {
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

    /** Marks the run interrupted. */
    public void stopDetectivePreviewScan(String scanToken) throws InvalidArgumentException {
        getDetails(scanToken, null);
        try (Connection con = IDAStore.connection()) {
            IDAStore.update(con, "UPDATE IDA_SCAN_RUN SET ISR_STATUS = ? WHERE ISR_NAME = ? AND ISR_STATUS = ?",
                    ScanRun.RUN_STATUS.INTERRUPTED.getId(), scanToken, ScanRun.RUN_STATUS.IN_PROGRESS.getId());
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "stopDetectivePreviewScan", e);
        }
    }

    public void deleteByScanToken(String scanToken) throws InvalidArgumentException {
        ScanRun run = getDetails(scanToken, null);
        try (Connection con = IDAStore.connection()) {
            IDAStore.update(con, "DELETE FROM IDA_SCAN_RUN_VIOLATION WHERE ISR_KEY = ?", Long.valueOf(run.getEntityId()));
            IDAStore.update(con, "DELETE FROM IDA_SCAN_RUN WHERE ISR_KEY = ?", Long.valueOf(run.getEntityId()));
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "deleteByScanToken", e);
        }
    }

    /** Runs by name (the scan token), scan definition id or run status (EQUAL, joined by AND); null finds all. */
    public List<ScanRun> search(SearchCriteria searchKey, Set<String> attrIds, Map<String, Object> additionalParams) {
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
        if (left instanceof SearchCriteria && right instanceof SearchCriteria) {
            String operator = criteria.getOperator() == SearchCriteria.Operator.OR ? " OR " : " AND ";
            return "(" + predicate((SearchCriteria) left, values) + operator + predicate((SearchCriteria) right, values) + ")";
        }
        String column;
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
        values.add(right instanceof ScanRun.RUN_STATUS ? ((ScanRun.RUN_STATUS) right).getId() : String.valueOf(right));
        return column + " = ?";
    }

    public ScanRun getDetails(String scanToken, Set<String> attrIds) throws InvalidArgumentException {
        try {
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
        SearchCriteria token = new SearchCriteria(ScanRun.ATTRIBUTE.NAME.getId(), scanToken, SearchCriteria.Operator.EQUAL);
        return search(searchKey == null ? token : new SearchCriteria(token, searchKey, SearchCriteria.Operator.AND), attrIds,
                additionalParams);
    }

    public List<PolicyViolation> findPolicyViolations(String scanToken, SearchCriteria searchKey, Set<String> attrIds,
            Map<String, Object> additionalParams) {
        SearchCriteria token = new SearchCriteria(PolicyViolation.SearchPseudoAttribute.SCAN_TOKEN.attributeName, scanToken,
                SearchCriteria.Operator.EQUAL);
        try {
            return IDAStore.findViolations(searchKey == null ? token : new SearchCriteria(token, searchKey, SearchCriteria.Operator.AND));
        } catch (SQLException e) {
            throw IDAUtil.logAndConstructServerException(CLASSNAME, "findPolicyViolations", e);
        }
    }
}
