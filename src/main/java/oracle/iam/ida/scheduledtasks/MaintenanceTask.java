/*
 * Runs a scheduled maintenance job. execute refuses to start when RequestUtil reports workflows
 * disabled and requires a parameter map. It reads the batch size and thread count from that map,
 * checks the thread count, and passes both to MaintenanceHelper.runJob along with the task itself.
 * getScanRunType always reports MAINTENANCE, since nothing in the class changes that field. Error
 * and warning texts come from LRB in the server locale.
 */
package oracle.iam.ida.scheduledtasks;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.ida.internal.impl.MaintenanceHelper;
import oracle.iam.ida.internal.impl.ScanRunConstants;
import oracle.iam.ida.resources.LRB;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.scheduler.vo.TaskSupport;

public class MaintenanceTask extends TaskSupport {
    private static final String CLASSNAME = MaintenanceTask.class.getName();
    private static final Logger logger = SuperLogger.getLogger();
    
    private static final LRB lrb = new LRB();

    /**
     * Used when the parameter map has no entry under PARAM_POLICY_VIOLATION_BATCHSIZE.
     */
    public static final int DEFAULT_POLICY_VIOLATION_BATCHSIZE = 100;
    public static final int DEFAULT_CONCURRENT_THREADS = 4;    
    /**
     * Upper bound for the thread count; larger requests are lowered to this value rather than
     * rejected.
     */
    private static final int DEFAULT_MAX_THREADS = 256;    
        
    /**
     * Keys under which the scheduler's parameter map carries the job settings; their values are
     * read as Long.
     */
    public static final String PARAM_POLICY_VIOLATION_BATCHSIZE = "Policy Violation Batch Size";
    public static final String PARAM_NUM_THREADS="Number of Concurrent Threads";
    public static final String TASK_NAME="Identity Audit Maintenance Task";
    
    private ScanRunConstants.ScanRunType scanRunType = ScanRunConstants.ScanRunType.MAINTENANCE ;
    
    public MaintenanceTask() {
        super();
    }
    
    @Override
    public void execute(HashMap params) throws Exception {
        final String METHODNAME = "execute";
        
        logger.entering(CLASSNAME, METHODNAME);
        
        int policyViolationBatchSize = DEFAULT_POLICY_VIOLATION_BATCHSIZE;
        int numThreads = DEFAULT_CONCURRENT_THREADS;
        int maxThreads = DEFAULT_MAX_THREADS;
        
        RequestUtil requestUtil = RequestUtil.getInstance();
        // The workflow check runs before the params null check, so with workflows disabled a
        // checked Exception is thrown even when params is null.
        if (requestUtil!= null && requestUtil.isWorkflowsDisabled()) { 
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100046", null);
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, msg);
            throw new Exception(msg);
        }
        
        if (params == null) {
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100028", null);
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, msg);
            throw new RuntimeException(msg);
        }
        
        if (params.get(PARAM_POLICY_VIOLATION_BATCHSIZE) != null) {
            // A non-null value must be a Long, or the cast throws ClassCastException; intValue
            // keeps only the low 32 bits, so 4294967396 becomes 100.
            Long tmpLong = (Long) params.get(PARAM_POLICY_VIOLATION_BATCHSIZE);
            policyViolationBatchSize = tmpLong.intValue();
        }
        
        if (params.get(PARAM_NUM_THREADS) != null){
            Long tmpLong = (Long) params.get(PARAM_NUM_THREADS);
            numThreads = tmpLong.intValue();
        }
        
        // Check Number of threads
        if (numThreads <= 0) { 
            String numThreadsStr = "" + numThreads;
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100026", new String[]{ numThreadsStr });
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, msg);
            throw new RuntimeException(msg);
        }
        // For example, a request for 300 threads logs a warning with 300 and 256, and the job runs
        // with 256; zero or a negative value has already failed the check before this one.
        if (numThreads > maxThreads) {
            String numThreadsStr = "" + numThreads;
            String maxThreadsStr = "" + maxThreads;            
            logger.logp(Level.WARNING, CLASSNAME, METHODNAME,
                    lrb.getLocalizedStringByServerLocale("IAM-8100027", new String[]{ numThreadsStr, maxThreadsStr }));
            numThreads = maxThreads; // set the numThreads to the maxThreads
        }                
        
        logger.info("IDA Maintenance Job parameters:");
        logger.info("  Parameter " + PARAM_POLICY_VIOLATION_BATCHSIZE +" = " + policyViolationBatchSize);
        logger.info("  Parameter " + PARAM_NUM_THREADS + " = " + numThreads);
                        
        // Runs the job with the checked settings; the task object itself is passed to the helper
        // as well.
        MaintenanceHelper.runJob(policyViolationBatchSize, numThreads, this);             
        
        logger.exiting(CLASSNAME, METHODNAME);        
        
    }
    
    public ScanRunConstants.ScanRunType getScanRunType() {
        return scanRunType;
    }

    @Override
    public HashMap getAttributes() {
        // Returns a new empty HashMap; this task has no attributes.
        return new HashMap();
    }

    @Override
    public void setAttributes() {
    }
}
