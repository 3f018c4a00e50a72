/*
 * Runs a scheduled scan cleanup job with the same gatekeeping as the other scheduled tasks here. A
 * disabled-workflow state throws a checked Exception, and the parameter map is required. The batch
 * size and thread count are read from it as Long values, and the thread count must be positive and
 * is capped at 256. The resulting values go to ScanCleanupHelper.runJob together with the task
 * itself.
 */
package oracle.iam.ida.scheduledtasks;

import java.util.HashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.ida.internal.impl.ScanCleanupHelper;
import oracle.iam.ida.resources.LRB;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.request.util.RequestUtil;
import oracle.iam.scheduler.vo.TaskSupport;

public class ScanCleanupTask extends TaskSupport {
    private static final String CLASSNAME = ScanCleanupTask.class.getName();
    private static final Logger logger = SuperLogger.getLogger(); 
    
    private static final LRB lrb = new LRB();

    /**
     * Batch size used when the parameter map has no entry under PARAM_BATCHSIZE.
     */
    public static final int DEFAULT_BATCHSIZE = 10;
    public static final int DEFAULT_CONCURRENT_THREADS = 4;    
    /**
     * Requests above this cap are lowered to it with a warning; unlike the two defaults, it is
     * private.
     */
    private static final int DEFAULT_MAX_THREADS = 256;    
        
    public static final String PARAM_BATCHSIZE = "Batch Size";
    public static final String PARAM_NUM_THREADS="Number of Concurrent Threads";
    public static final String TASK_NAME="Identity Audit Scan Cleanup Task";
       
    public ScanCleanupTask() {
        super();
    }

    
    @Override
    public void execute(HashMap params) throws Exception {
        final String METHODNAME = "execute";
        
        logger.entering(CLASSNAME, METHODNAME);
        
        int batchsize = DEFAULT_BATCHSIZE;
        int numThreads = DEFAULT_CONCURRENT_THREADS;
        int maxThreads = DEFAULT_MAX_THREADS;
        
        RequestUtil requestUtil = RequestUtil.getInstance();
        // Checked before params, so a disabled-workflow state is reported even for a null map.
        if (requestUtil!= null && requestUtil.isWorkflowsDisabled()) { 
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100048", null);
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, msg);
            throw new Exception(msg);
        }
        
        if (params == null) {
            String msg = lrb.getLocalizedStringByServerLocale("IAM-8100025", null);
            logger.logp(Level.SEVERE, CLASSNAME, METHODNAME, msg);
            throw new RuntimeException(msg);
        }
        
        if (params.get(PARAM_BATCHSIZE) != null) {
            // Any non-null value must be a Long, or the cast fails; intValue then narrows it to an
            // int.
            Long tmpLong = (Long) params.get(PARAM_BATCHSIZE);
            batchsize = tmpLong.intValue();
        }
        
        if (params.get(PARAM_NUM_THREADS) != null){
            // Same Long rule; because intValue keeps only the low 32 bits, 2147483648 turns into
            // -2147483648 and is then rejected by the check below.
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
        // Example: a request for 1000 threads logs a warning with 1000 and 256, and the job runs
        // on 256.
        if (numThreads > maxThreads) {
            String numThreadsStr = "" + numThreads;
            String maxThreadsStr = "" + maxThreads;            
            logger.logp(Level.WARNING, CLASSNAME, METHODNAME, 
                    lrb.getLocalizedStringByServerLocale("IAM-8100027", new String[]{ numThreadsStr, maxThreadsStr }));
            numThreads = maxThreads; // set the numThreads to the maxThreads
        }                
        
        logger.info("IDA Scan Cleanup Job parameters:");
        logger.info("  Parameter " + PARAM_BATCHSIZE +" = " + batchsize);
        logger.info("  Parameter " + PARAM_NUM_THREADS + " = " + numThreads);
                        
        ScanCleanupHelper.runJob(batchsize, numThreads, this);   
        
        logger.exiting(CLASSNAME, METHODNAME);        
    }


    @Override
    public HashMap getAttributes() {
        // The task has no attributes, so an empty HashMap is returned.
        return new HashMap();
    }

    @Override
    public void setAttributes() {
    }
}
