/*
 * Runs a chosen set of full LDAP reconciliation jobs one after another as a single scheduled task.
 * execute reads a true/false flag for each job from the scheduler attributes. Each selected job
 * goes into a sorted map under a fixed rank, so deletes run first, then create/update, then
 * hierarchy, then membership. runConsolidatedFullRecon builds one shared parameter map, loads and
 * runs each child task through the plugin registry, and then polls the RECON_BATCHES table until
 * that job's profile has no unfinished batch. Child job failures are gathered and thrown once the
 * loop ends, while a database error during polling ends the run at once.
 */
package oracle.iam.ldapsync.scheduletasks;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.logging.Level;

import oracle.iam.ldapsync.exception.ProcessLDAPReconDataException;
import oracle.iam.ldapsync.resources.LRB;
import oracle.iam.platform.Platform;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.pluginframework.PluginFramework;
import oracle.iam.platform.pluginframework.PluginRegistry;
import oracle.iam.reconciliation.api.ReconOperationsService;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.Task;
import oracle.iam.scheduler.vo.TaskSupport;

/**
 * Extends TaskSupport so the scheduler can create it and call execute with the job's parameter
 * map.
 */
public class LDAPSyncFullReconTask extends TaskSupport {

    /**
     * Static, so it is shared by all instances; the constructor fills it through
     * getSchedulerService, which looks the service up only while it is still null.
     */
    static SchedulerService schedulerService = null;
    private String reconSearchBase;
    private String reconUserSearchFilter = null;
    private String reconRoleSearchFilter;
    // Flag to run full reconciliation job for user create & update reconciliation
    private String userReconJob = null;
    //Flag to run full reconciliation job for user delete reconciliation
    private String userDeleteReconJob;
    //Flag to run full reconciliation job for role delete reconciliation
    private String roleDeleteReconJob = null;
    // Flag to run full reconciliation job for role hierarchy reconciliation
    private String roleHierReconJob;
    // Flag to run full reconciliation job for role membership reconciliation
    private String roleMembReconJob;
    // Flag to run full reconciliation job for role create/update reconciliation
    private String roleReconJob = null;
    /**
     * Read from the "Batch Size" attribute and handed back to every child job as a Long by
     * createAtomicJobParams.
     */
    private int batchSize;
    /**
     * Used after each child task in invokeAtomicJobs, where callingEndOfJobAPI runs whether the
     * task succeeded or failed.
     */
    private ReconOperationsService reconSrvce;
    
    /** Hold scheduler task name and the corresponding java class name*/
    private final Map<String, String> atomicJobMap = Collections.unmodifiableMap(new HashMap<String, String>(){{
        // Keys must match the job names execute puts into jobsToExecute exactly. A name with no
        // entry here makes invokeAtomicJobs report that job as failed.
        put("LDAP User Delete Full Reconciliation"
            ,"oracle.iam.ldapsync.scheduletasks.user.LDAPUserDeleteFullReconTask");
        put("LDAP Role Delete Full Reconciliation"
            ,"oracle.iam.ldapsync.scheduletasks.role.LDAPRoleDeleteFullReconTask");
        put("LDAP User Create and Update Full Reconciliation"
            ,"oracle.iam.ldapsync.scheduletasks.user.LDAPUserFullReconTask");
        put("LDAP Role Create and Update Full Reconciliation"
            ,"oracle.iam.ldapsync.scheduletasks.role.LDAPRoleFullReconTask");
        put("LDAP Role Hierarchy Full Reconciliation"
            ,"oracle.iam.ldapsync.scheduletasks.hierarchy.LDAPRoleHierarchyFullReconTask");
        put("LDAP Role Membership Full Reconciliation"
            ,"oracle.iam.ldapsync.scheduletasks.membership.LDAPRoleMembershipFullReconTask");
        }});
    
    /** Hold scheduler task name and the corresponding reconciliation profile name*/
    private final Map<String, String> jobProfileMap = Collections.unmodifiableMap(new HashMap<String, String>(){{
        // Both user jobs map to LDAPUser and both role jobs to LDAPRole, so the wait after either
        // job of a pair checks the same profile's batches. A name with no entry makes
        // getAtomicJobEventStatus throw.
        put("LDAP User Delete Full Reconciliation"
            ,"LDAPUser");
        put("LDAP Role Delete Full Reconciliation"
            ,"LDAPRole");
        put("LDAP User Create and Update Full Reconciliation"
            ,"LDAPUser");
        put("LDAP Role Create and Update Full Reconciliation"
            ,"LDAPRole");
        put("LDAP Role Hierarchy Full Reconciliation"
            ,"LDAPRoleHierarchy");
        put("LDAP Role Membership Full Reconciliation"
            ,"LDAPRoleMembership");
        }});
    
    /**
     * Milliseconds slept before each poll in getAtomicJobEventStatus. The polling loop has no
     * retry limit, so this only sets how often the table is checked.
     */
    private int period = 2000;
    /**
     * Counts this run's batches for one profile that are not 'Completed' and have no note; batches
     * with a note are never counted. A result of zero ends the wait.
     */
    private final String BATCH_COMPLETION_QUERY = "SELECT COUNT(*) AS INPROGRESS_BATCH_COUNT FROM RECON_BATCHES WHERE RJ_KEY=? AND RB_PROFILE_NAME=? AND RB_BATCH_STATUS!='Completed' AND RB_NOTE is null";

    public LDAPSyncFullReconTask() throws Exception {
        schedulerService = getSchedulerService();
        reconSrvce = Platform.getService(ReconOperationsService.class);
    }

    @Override
    public void execute(HashMap attributes) throws Exception {
        // Used only for the entry log.
        String jobName = (String) ContextManager.getValue("JOBNAME");
        __.LOGGER.entering(this.getClass().getName(), "Executing..",
                           new Object[] { jobName });
        // A TreeMap iterates by key, so run order comes from the fixed ranks 10 to 60 and not from
        // the attribute map. For example, selecting membership (60) and user delete (10) runs user
        // delete first.
        SortedMap<Integer, String> jobsToExecute = new TreeMap<Integer, String>();
        // A job is selected only when its attribute is present and its text equals "true",
        // ignoring case. Any other value, such as "yes" or "false", leaves it out.
        if (attributes.containsKey("Run User Delete Full Reconciliation")) {
            userDeleteReconJob = attributes.get("Run User Delete Full Reconciliation").toString();
            if (Boolean.TRUE.toString().equalsIgnoreCase(userDeleteReconJob)) {
                jobsToExecute.put(10, "LDAP User Delete Full Reconciliation");
                __.LOGGER.log(Level.INFO, "Added atomic Job to execute in sequence :LDAP User Delete Full Reconciliation");
            }
        }
        if (attributes.containsKey("Run Role Delete Full Reconciliation")) {
            roleDeleteReconJob = attributes.get("Run Role Delete Full Reconciliation").toString();
            if (Boolean.TRUE.toString().equalsIgnoreCase(roleDeleteReconJob)) {
                jobsToExecute.put(20, "LDAP Role Delete Full Reconciliation");
                __.LOGGER.log(Level.INFO, "Added atomic Job to execute in sequence :LDAP Role Delete Full Reconciliation");
            }
        }
        if (attributes.containsKey("Run User Create and Update Full Reconciliation")) {
            userReconJob = attributes.get("Run User Create and Update Full Reconciliation").toString();
            if (Boolean.TRUE.toString().equalsIgnoreCase(userReconJob)) {
                jobsToExecute.put(30, "LDAP User Create and Update Full Reconciliation");
                __.LOGGER.log(Level.INFO, "Added atomic Job to execute in sequence :LDAP User Create and Update Full Reconciliation");
            }
        }
        if (attributes.containsKey("Run Role Create and Update Full Reconciliation")) {
            roleReconJob = attributes.get("Run Role Create and Update Full Reconciliation").toString();
            if (Boolean.TRUE.toString().equalsIgnoreCase(roleReconJob)) {
                jobsToExecute.put(40, "LDAP Role Create and Update Full Reconciliation");
                __.LOGGER.log(Level.INFO, "Added atomic Job to execute in sequence :LDAP Role Create and Update Full Reconciliation");
            }
        }
        if (attributes.containsKey("Run Role Hierarchy Full Reconciliation")) {
            roleHierReconJob = attributes.get("Run Role Hierarchy Full Reconciliation").toString();
            if (Boolean.TRUE.toString().equalsIgnoreCase(roleHierReconJob)) {
                jobsToExecute.put(50, "LDAP Role Hierarchy Full Reconciliation");
                __.LOGGER.log(Level.INFO, "Added atomic Job to execute in sequence :LDAP Role Hierarchy Full Reconciliation");
            }
        }
        if (attributes.containsKey("Run Role Membership Full Reconciliation")) {
            roleMembReconJob = attributes.get("Run Role Membership Full Reconciliation").toString();
            if (Boolean.TRUE.toString().equalsIgnoreCase(roleMembReconJob)) {
                jobsToExecute.put(60, "LDAP Role Membership Full Reconciliation");
                __.LOGGER.log(Level.INFO, "Added atomic Job to execute in sequence :LDAP Role Membership Full Reconciliation");
            }
        }
        // Read before the empty-selection check, so "Batch Size" must be a Long even when no job
        // is selected; a missing value or another type makes this line throw.
        this.batchSize = ((Long) (attributes.get("Batch Size"))).intValue();
        this.reconSearchBase = (String) attributes.get("Reconciliation Search Base");
        this.reconUserSearchFilter = (String) attributes.get("Reconciliation User Search Filter");
        this.reconRoleSearchFilter = (String) attributes.get("Reconciliation Role Search Filter");
        // With nothing selected, the task returns normally and no child job or polling runs.
        if(jobsToExecute.size()==0){
            __.LOGGER.log(Level.INFO, this.getClass().getName()+"No Full reconciliation Job selected.");
            return;
        }
        __.LOGGER.log(Level.INFO,
                      this.getClass().getName() + "Search Base [" + this.reconSearchBase + "]" + " User Filter [" +
                      this.reconUserSearchFilter + "]" + " Role Filter [" + this.reconRoleSearchFilter + "]");
        runConsolidatedFullRecon(jobsToExecute, attributes);
    }

    private void runConsolidatedFullRecon(SortedMap<Integer, String> jobsToExecute,
                                          Map attributes) throws Exception {
        __.LOGGER.log(Level.INFO, this.getClass().getName() + "Entering runConsolidatedFullRecon()");
        // Bound as RJ_KEY in the batch query, so the wait relies on child jobs recording their
        // batches under this consolidated run's history key.
        Long consolidatedJobId = (Long) ContextManager.getValue("JOBHISTORYID");
        Boolean isAllAtomicJobSuccess = true;
        StringBuilder errorMsg = new StringBuilder();
        try {
            // Built once from the fields set in execute, and the same map is passed to every child
            // job.
            Map<String, Object> params = createAtomicJobParams(attributes);
            String childJobName = null;
            for (Integer key : jobsToExecute.keySet()) {
                childJobName = jobsToExecute.get(key);
                __.LOGGER.log(Level.INFO,"Invoking Job: " + childJobName);
                Boolean isAtomicJobSuccess = invokeAtomicJobs(childJobName, params);
                // Only the first failure is recorded, because the flag turns false after it. If
                // jobs 10 and 30 both fail, the message names only the user delete job. Later jobs
                // still run, and the batch wait still happens after a failed job.
                if (isAllAtomicJobSuccess && !isAtomicJobSuccess) {
                    isAllAtomicJobSuccess = isAtomicJobSuccess;
                    errorMsg.append(LRB.DEFAULT.getString("IAM-3012078", childJobName));
                    errorMsg.append(System.getProperty("line.separator"));
                }
                // Wait for the child job's reconciliation batches to finish
                this.getAtomicJobEventStatus(consolidatedJobId, childJobName);
            }
        } catch (Exception ex) {
            // Reached for errors outside the child tasks themselves, such as an unknown profile
            // name, a SQL error or an interrupted sleep while polling. The consolidated run's id
            // is added to the message, along with any failure already recorded.
            String error = LRB.DEFAULT.getString("IAM-3012067", consolidatedJobId);
            if (errorMsg.length() > 0) {
                error += System.getProperty("line.separator") + errorMsg.toString();
            }
            __.LOGGER.log(Level.SEVERE, error);
            throw new ProcessLDAPReconDataException(error, ex);
        }
        // Reached only after every selected job has run and its batches have been waited on.
        if (!isAllAtomicJobSuccess) {
            __.LOGGER.log(Level.SEVERE, errorMsg.toString());
            throw new ProcessLDAPReconDataException(errorMsg.toString());
        }

    }

    /**
     * Returns false instead of throwing when the job name has no class or when the task, or the
     * end-of-job call, throws an Exception.
     */
    private Boolean invokeAtomicJobs(String jobName, Map<String, Object> params) throws Exception {
        __.LOGGER.log(Level.INFO,
                      this.getClass().getName() + "-" + "The job was --- " + jobName + ":" +
                      System.currentTimeMillis());
        Boolean isAtomicJobSuccess = true;
        String atomicJob;
        String errorMsg;
        try {
            atomicJob = atomicJobMap.get(jobName);
            // Thrown before the inner try, so the finally block and callingEndOfJobAPI are
            // skipped. The outer catch turns this into a false result.
            if(null==atomicJob){
                errorMsg= LRB.DEFAULT.getString("IAM-3012076", jobName);
                __.LOGGER.log(Level.SEVERE, errorMsg);
                throw new ProcessLDAPReconDataException(errorMsg);
            }
            long startTime = System.currentTimeMillis();
            try {
                __.LOGGER.log(Level.INFO, "Atomic Job Started: " + jobName);
                PluginRegistry registry = PluginFramework.getPluginRegistry();
                // Looks up the plugin by its class name from atomicJobMap and casts it to Task.
                Task task =
                    (Task)registry.getPluginInstance(Task.class.getName(), atomicJob);
                // The cast holds because createAtomicJobParams always builds a HashMap.
                task.execute((HashMap)params);
            } catch (Exception ex) {
                errorMsg= LRB.DEFAULT.getString("IAM-3012078", jobName);
                __.LOGGER.log(Level.SEVERE, errorMsg);
                __.LOGGER.log(Level.SEVERE, ex.getMessage());
                isAtomicJobSuccess = false;
            } finally {
                // If this call throws, the outer catch marks the job as failed even when the task
                // itself succeeded.
                reconSrvce.callingEndOfJobAPI();
                __.LOGGER.log(Level.INFO,
                              "Atomic Job Completed: " + jobName + "]" + " Status Success [" + isAtomicJobSuccess +"]");
                long endTime = System.currentTimeMillis();
                // Uses integer division, so 125000 ms logs as 125 seconds and 2 minutes.
                __.LOGGER.log(Level.INFO,this.getClass().getName() + "-" + jobName + " run: " + "Difference:endTime minus startTime: in millis::" +
                    (endTime - startTime) + ": in seconds::" + (endTime - startTime) / 1000 +
                    ": in minutes::" + (endTime - startTime) / 1000 / 60);                
            }
        } catch (Exception ex) {
            errorMsg = LRB.DEFAULT.getString("IAM-3012078", jobName);
            __.LOGGER.log(Level.SEVERE, errorMsg);
            __.LOGGER.log(Level.SEVERE, ex.getMessage());
            isAtomicJobSuccess = false;
        }
        __.LOGGER.log(Level.INFO,
                      "Atomic Job [" + jobName + "]" + " Status Success [" + isAtomicJobSuccess +"]");
        return isAtomicJobSuccess;
    }

    private Map<String, Object> createAtomicJobParams(Map attributes) {
        // These three values are copied as given and may be null if the attributes lack them.
        String oimUserType = (String) attributes.get("OIM User Type");
        String oimUserOrg = (String) attributes.get("OIM User Organization Name");
        String oimEmpType = (String) attributes.get("OIM Employee Type");
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Stored as a Long, the same type execute casts the attribute to.
        params.put("Batch Size", new Long(this.batchSize));
        params.put("OIM User Type", oimUserType);
        params.put("OIM User Organization Name", oimUserOrg);
        params.put("OIM Employee Type", oimEmpType);
        params.put("Reconciliation Search Base", this.reconSearchBase);
        params.put("Reconciliation User Search Filter", this.reconUserSearchFilter);
        params.put("Reconciliation Role Search Filter", this.reconRoleSearchFilter);
        return params;
    }

    /**
     * Lazy lookup: the static field is filled on first use and reused afterwards.
     */
    private static SchedulerService getSchedulerService() {
        if (schedulerService == null)
            schedulerService = Platform.getService(SchedulerService.class);
        return schedulerService;
    }
    
    /**
     * Blocks until the job's profile has no unfinished batch and then returns true. Every normal
     * exit returns true, and errors leave as exceptions.
     */
    private boolean getAtomicJobEventStatus(Long jobId, String childJobName) throws Exception {
        __.LOGGER.entering(this.getClass().getName(), "getAtomicJobEventStatus", new Object[] { jobId, childJobName });
        // A null or unknown job name throws before a connection is opened;
        // runConsolidatedFullRecon's catch then wraps it.
        if(null == childJobName || !jobProfileMap.containsKey(childJobName)){
            String errorMsg = LRB.DEFAULT.getString("IAM-3012076", childJobName);
            __.LOGGER.log(Level.SEVERE, errorMsg);
            throw new ProcessLDAPReconDataException(errorMsg);
        }
        boolean isBatchComplete = false;
        List<String> svalues = null;
        Connection conn = null;
        PreparedStatement pstmt = null;
        ResultSet resSet = null;
        int retryCount = 0; 
        try {
                String profileName = jobProfileMap.get(childJobName);
                svalues = new ArrayList<>();
                // Taken from the operational data source and closed in the finally block on every
                // exit.
                conn = Platform.getOperationalDS().getConnection();        
                __.LOGGER.log(Level.INFO, "Getting Atomic Job Event Status For: " +childJobName);
                pstmt = conn.prepareStatement(BATCH_COMPLETION_QUERY);
                // Parameters are bound once, and the same statement is executed again on each pass
                // of the loop.
                pstmt.setObject(1, jobId);
                pstmt.setObject(2, profileName);
                // Poll until no batch is in progress, waiting 'period' millis before each check
                do {
                    // The sleep comes before each query, so each check follows a wait of 'period'
                    // millis.
                    Thread.sleep(period);
                    retryCount++;
                    resSet = pstmt.executeQuery(); 
                    // If no row comes back, isBatchComplete stays false and the loop polls again.
                    if (resSet.next()) {
                        // For example, a count of 3 keeps polling every period; once it reads 0
                        // the loop ends. At least one sleep of period ms always happens, even when
                        // the count is already 0.
                        long count = resSet.getLong("INPROGRESS_BATCH_COUNT");
                        if(count==0){
                            isBatchComplete = true;
                        }
                        __.LOGGER.log(Level.INFO,this.getClass().getName()+"- In Progress batch count = "+count);
                    }
                }while(!isBatchComplete);
                // Both outcomes return true. The loop ends only once no batch is in progress, so
                // the consolidated run moves on to the next job after its batches finish.
                if(isBatchComplete){
                    __.LOGGER.log(Level.INFO,this.getClass().getName()+"- Batch creation completed for the job "+childJobName);
                    return true;
                }else{
                    __.LOGGER.log(Level.SEVERE,this.getClass().getName() + "IAM-3012077",
                                  new Object[] { childJobName, jobId, retryCount});
                    return true;
                }
        } catch (SQLException sqex) {
            __.LOGGER.log(Level.SEVERE, "IAM-3012070", jobId);
            __.LOGGER.log(Level.SEVERE, sqex.getMessage());
            throw sqex;
        } finally {
                // Closes in reverse order of opening, and each object is checked because an
                // earlier step may have failed before it was created.
                if (resSet != null) {
                    resSet.close();
                }
                if (pstmt != null) {
                    pstmt.close();
                }
                if (conn != null) {
                    conn.close();
                }
        }
        
    }
    
    /**
     * Nothing to set: execute reads all settings straight from the map it is given.
     */
    @Override
    public void setAttributes() { }

    /**
     * Returns null; this class reads its attributes only from the map passed to execute.
     */
    @Override
    public HashMap getAttributes() {
        return null;
    }

}
