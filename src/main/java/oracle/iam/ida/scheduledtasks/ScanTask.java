/*
 * Runs an identity audit scan. execute checks that workflows are enabled and requires a parameter
 * map with a non-empty scan definition name. It then picks the scan run type, resolves who created
 * the scan and validates the user batch size and thread count. Finally it calls
 * ScanRunHelper.createAndRun with either a preset ScanDefinition or the definition name, and
 * passes the task itself along. The setters let a caller attach a definition, request data, a role
 * and access policy id sets before execute. Settings live in fields, so they persist on the
 * instance between calls.
 */
package oracle.iam.ida.scheduledtasks;

import java.util.HashMap;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.ida.internal.impl.ScanRunConstants;
import oracle.iam.ida.internal.impl.ScanRunHelper;
import oracle.iam.ida.resources.LRB;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.identity.rolemgmt.vo.Role;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.request.vo.RequestData;
import oracle.iam.scheduler.vo.TaskSupport;

public class ScanTask extends TaskSupport {
    
    private static final String CLASSNAME = ScanTask.class.getName();
    private static final Logger logger = SuperLogger.getLogger();
    
    private static final LRB lrb = new LRB();
    
    /**
     * Creator recorded when neither the parameter nor the context supplies a usable user.
     */
    private static final String SYSTEM_USER = "SYSTEM";
    /**
     * A context user with this name, matched ignoring case, is treated as if no user were present.
     */
    private static final String QUARTZ_USER = "QUARTZ";
    
    private static final int DEFAULT_MAX_THREADS = 256;
    
    /**
     * Defaults for the user batch size and thread count. execute overwrites them from the
     * parameter map, so values from one run stay on the instance for the next run that omits them.
     */
    private int userBatchSize=20;
    private int numThreads = 4;
    private int maxThreads = DEFAULT_MAX_THREADS;

    public static final String PARAM_SCAN_DEFINITION_NAME = "Identity Audit Scan Definition Name";
    public static final String PARAM_SCAN_CREATOR = "Identity Audit Scan Creator";
    public static final String PARAM_USER_BATCHSIZE = "User Batch Size";
    public static final String PARAM_NUM_THREADS="Number of Concurrent Threads";
    public static final String TASK_NAME="Identity Audit Scan Task";
    public static final String PARAM_SCAN_RUN_TYPE="Scan Run Type";
    
    /**
     * Defaults to DETECTIVE; a non-empty PARAM_SCAN_RUN_TYPE replaces it during execute.
     */
    private ScanRunConstants.ScanRunType scanRunType =ScanRunConstants.ScanRunType.DETECTIVE;
    
    /**
     * Set only through setScanDefn; when it is non-null, execute uses the overload that takes this
     * object instead of the name.
     */
    private ScanDefinition scanDefn = null;
    /**
     * These fields are held for callers through the getters and setters; execute itself does not
     * read them.
     */
    private RequestData requestData = null;
    private Role role= null;
    private Set<String> addAccessPolicyIds = null;
    private Set<String> removeAccessPolicyIds =null;

    public ScanTask() {
        super();
    }

    @Override
    public void execute(HashMap params) throws Exception {
        final String METHODNAME = "execute";
        
        logger.entering(CLASSNAME, METHODNAME);
        RequestUtil requestUtil = RequestUtil.getInstance();
        if (requestUtil!= null && requestUtil.isWorkflowsDisabled()) { 
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100047", null);
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, msg);
            throw new Exception(msg);
        }
                        
        if (params == null) {
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, "IAM-8100001");
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100001", null);
            throw new RuntimeException(msg);
        }

        logger.info(CLASSNAME + ":"+METHODNAME+" Executing with parameter " + PARAM_SCAN_DEFINITION_NAME
                + " = " + params.get(PARAM_SCAN_DEFINITION_NAME));

        // The name is required even when scanDefn is preset, because the check below runs first
        // and the name also goes into the thread-count messages.
        String defnName = (String) params.get(PARAM_SCAN_DEFINITION_NAME);
        if (defnName == null || defnName.isEmpty()) {            
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, "IAM-8100002");
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100002", null);
            throw new RuntimeException(msg);
        }

        
        String srType = (String) params.get(PARAM_SCAN_RUN_TYPE);
        if (null != srType && !srType.isEmpty()){
            // valueOf needs the exact constant name, so an unknown or differently cased value
            // throws IllegalArgumentException and stops the run.
            this.scanRunType = ScanRunConstants.ScanRunType.valueOf(srType);
            System.out.println("Execute this type : " + this.scanRunType);
        }
        
        // Resolution order is the parameter if it is non-empty, otherwise the context's user,
        // otherwise SYSTEM. For example, a job fired with context user "quartz" and no creator
        // parameter runs as SYSTEM.
        String scanCreator = (String)params.get(PARAM_SCAN_CREATOR);
        if (scanCreator == null || scanCreator.isEmpty()) {
            scanCreator = ContextManager.getOIMUser();
            if (scanCreator == null || scanCreator.isEmpty() || scanCreator.equalsIgnoreCase(QUARTZ_USER)){                
                scanCreator = SYSTEM_USER;
            }
        } 

        if (params.get(PARAM_USER_BATCHSIZE) != null) {
            // Values must be Long, or the cast throws; intValue narrows them to int.
            Long tmpLong = (Long) params.get(PARAM_USER_BATCHSIZE);
            this.userBatchSize = tmpLong.intValue();
        }
        
        if (params.get(PARAM_NUM_THREADS) != null){
            Long tmpLong = (Long) params.get(PARAM_NUM_THREADS);
            this.numThreads = tmpLong.intValue();
        }
        
        // Check Number of threads
        if (numThreads <= 0) { 
            String numThreadsStr = "" + numThreads;
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100015", new String[]{ numThreadsStr, defnName });
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, msg);
            throw new RuntimeException(msg);
        }
        // Example: 500 threads for definition D logs a warning with 500, 256 and D, and the scan
        // runs with 256.
        if (numThreads > maxThreads) {
            String numThreadsStr = "" + numThreads;
            String maxThreadsStr = "" + maxThreads;            
            logger.logp(Level.WARNING, CLASSNAME, METHODNAME,
                    lrb.getLocalizedStringByServerLocale("IAM-8100007", new String[]{ numThreadsStr, maxThreadsStr, defnName }));
            numThreads = maxThreads; // set the numThreads to the maxThreads
        }                
        
        logger.info("IDA Scan Job parameters:");
        logger.info("  Parameter " + PARAM_SCAN_DEFINITION_NAME +" = " + defnName);
        logger.info("  Parameter " + PARAM_SCAN_CREATOR + " = " + scanCreator);        
        logger.info("  Parameter " + PARAM_USER_BATCHSIZE +" = " + userBatchSize);
        logger.info("  Parameter " + PARAM_NUM_THREADS + " = " + numThreads);
        
        // Picks the overload by whether a definition object was attached; both receive the same
        // resolved creator, batch size and clamped thread count.
        if (null != scanDefn){
            ScanRunHelper.createAndRun(scanDefn, scanCreator, userBatchSize, numThreads, this);
        }else{
            ScanRunHelper.createAndRun(defnName, scanCreator, userBatchSize, numThreads, this);
        }
        
        logger.exiting(CLASSNAME, METHODNAME);
    }


    @Override
    public HashMap getAttributes() {
        // Returns a new empty HashMap, because this task exposes no attributes.
        return new HashMap();
    }

    @Override
    public void setAttributes() {
    }
    
    /**
     * Reports DETECTIVE unless the last execute set another type from the parameters.
     */
    public ScanRunConstants.ScanRunType getScanRunType() {
        return scanRunType;
    }

    public void setScanDefn(ScanDefinition scanDefn) {
        this.scanDefn = scanDefn;
    }

    public ScanDefinition getScanDefn() {
        return scanDefn;
    }

    public void setRequestData(RequestData requestData) {
        this.requestData = requestData;
    }

    public RequestData getRequestData() {
        return requestData;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public Role getRole() {
        return role;
    }

    public void setAddAccessPolicyIds(Set<String> addAccessPolicyIds) {
        this.addAccessPolicyIds = addAccessPolicyIds;
    }

    public Set<String> getAddAccessPolicyIds() {
        return addAccessPolicyIds;
    }

    public void setRemoveAccessPolicyIds(Set<String> removeAccessPolicyIds) {
        this.removeAccessPolicyIds = removeAccessPolicyIds;
    }

    public Set<String> getRemoveAccessPolicyIds() {
        return removeAccessPolicyIds;
    }
}
