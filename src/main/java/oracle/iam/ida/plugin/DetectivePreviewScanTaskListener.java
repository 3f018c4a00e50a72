/*
 * Cleans up after a preview scan job once the scheduler reports it has run: afterCall deletes the
 * job, saves its scan run with no scan definition, then deletes the scan definition. beforeCall
 * does nothing. The job's name is the only key tying the three together: the scan run and the scan
 * definition are each looked up by that name. Failures during cleanup are logged and passed to
 * IDAUtil.logAndConstructServerException, and neither catch block rethrows; a null context, by
 * contrast, is thrown to the caller.
 */
package oracle.iam.ida.plugin;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.iam.ida.exception.IDARuntimeException;
import oracle.iam.ida.internal.api.ScanDefinitionManagerInternal;
import oracle.iam.ida.internal.api.ScanRunManagerInternal;
import oracle.iam.ida.internal.impl.IDAUtil;
import oracle.iam.ida.resources.LRB;
import oracle.iam.ida.vo.ScanDefinition;
import oracle.iam.ida.vo.ScanRun;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.scheduler.api.SchedulerService;
import oracle.iam.scheduler.vo.JobDetails;
import oracle.iam.scheduler.vo.JobParameter;
import oracle.iam.scheduler.vo.TaskContext;
import oracle.iam.scheduler.vo.TaskListener;

/**
 * Task listener for preview scans. After the job has run, it deletes the job, detaches the scan run
 * from its scan definition and deletes the scan definition named after the job.
 */
public class DetectivePreviewScanTaskListener implements TaskListener {
  private static final String CLASSNAME = DetectivePreviewScanTaskListener.class.getName();
  private static final Logger logger = SuperLogger.getLogger();
  private static final LRB lrb = new LRB();

  public static final String DETECTIVE_PREVIEW_TASK_LISTENER = "oracle.iam.ida.plugin.DetectivePreviewScanTaskListener";

  /**
   * Looked up from Platform when the listener is created; the setter can replace it, and afterCall
   * looks it up again if it is null.
   */
  private SchedulerService schedulerService = Platform.getService(SchedulerService.class);

  //******* CONSTRUCTORS ***************

  public DetectivePreviewScanTaskListener() {}

  //******* ACCESSORS ******************

  public void setSchedulerService(SchedulerService schedulerService) {
    this.schedulerService = schedulerService;
  }

  //******* METHODS ********************

  @Override
  public void beforeCall(TaskContext ctx) {
    // nothing
  }

  @Override
  public void afterCall(TaskContext ctx) {
    final String METHODNAME = "afterCall";
    logger.entering(CLASSNAME, METHODNAME);

    // A null context skips all cleanup and goes to the else branch, which throws.
    if (null != ctx) {
      final JobDetails job = ctx.getTaskDetail();

      logger.fine("IDA Scan Job parameters:");
      if (null != job) {
        logger.fine("  JobName " + job.getName());
        logger.fine("  Parameter Identity Audit Scan Definition Name = " + ((JobParameter)job.getAttributes().get("Identity Audit Scan Definition Name")).getValue());
        logger.fine("  Parameter Scan Run Type = " + ((JobParameter)job.getAttributes().get("Scan Run Type")).getValue());
      }

      try {
        // This check sits inside the try, so the error it throws is caught below and logged rather
        // than propagated.
        if (null == job) {
          final String msg = LRB.getLocalizedStringByServerLocale("IAM-8100043", new String[] {});
          logger.logp(Level.WARNING, CLASSNAME, METHODNAME, msg);
          throw new IDARuntimeException("IAM-8100043", new String[] {});
        }

        if (null == schedulerService)
          schedulerService = Platform.getService(SchedulerService.class);

        // A job status of 5 stops cleanup before anything is deleted; the resulting error is
        // caught below.
        if (schedulerService.getStatusOfJob(job.getName()) == 5) {
          final String msg = LRB.getLocalizedStringByServerLocale("IAM-8100042", new String[] {job.getName()});
          logger.logp(Level.WARNING, CLASSNAME, METHODNAME, msg);
          throw new IDARuntimeException("IAM-8100042", new String[] {job.getName()});
        }

        // The job is deleted first, so any later failure leaves the scan run and scan definition
        // in place without their job.
        schedulerService.deleteJob(job);

        // Detach the scan run from the scan definition that is deleted below
        final ScanRunManagerInternal scanRunManagerInternal = (ScanRunManagerInternal)SpringBeanFactory.getBean("oracle.iam.ida.internal.api.ScanRunManagerInternalDelegate");
        // Scan runs are matched on a name equal to the job name; exactly one match is required, so
        // zero, several or a null result stop the cleanup.
        final SearchCriteria srCriteria = new SearchCriteria("name", job.getName(), SearchCriteria.Operator.EQUAL);
        final List<ScanRun> scanRuns = scanRunManagerInternal.search(srCriteria, null, null);
        if (null == scanRuns || scanRuns.size() != 1) {
          final String msg = LRB.getLocalizedStringByServerLocale("IAM-8100040", new String[] {job.getName()});
          logger.logp(Level.WARNING, CLASSNAME, METHODNAME, msg);
          throw new IDARuntimeException("IAM-8100040", new String[] {job.getName()});
        }

        final ScanRun scanRun = scanRuns.get(0);
        // The run is saved with "-1" as its definition id before the definition is deleted, so it
        // keeps no reference to the removed entity.
        scanRun.setScanDefinitionId("-1");
        scanRunManagerInternal.modify(scanRun);

        final ScanDefinitionManagerInternal scanDefinitionManagerInternal = (ScanDefinitionManagerInternal)SpringBeanFactory.getBean("oracle.iam.ida.internal.api.ScanDefinitionManagerInternalDelegate");
        // The definition carries the job's name; if none is found, the job is already deleted and
        // the run already modified.
        final ScanDefinition scanDefn = scanDefinitionManagerInternal.getScanDefinitionByName(job.getName());
        if (null == scanDefn) {
          final String msg = LRB.getLocalizedStringByServerLocale("IAM-8100041", new String[] {job.getName()});
          logger.logp(Level.WARNING, CLASSNAME, METHODNAME, msg);
          throw new IDARuntimeException("IAM-8100041", new String[] {job.getName()});
        }
        scanDefinitionManagerInternal.delete(scanDefn.getEntityId());
      }
      catch (IDARuntimeException ire) {
        logger.warning("IDA Scan Job DetectivePreviewScanTaskListener entering Except ire: " + ire.getMessage());
        IDAUtil.logAndConstructServerException(CLASSNAME, METHODNAME, ire);
      }
      catch (Exception e) {
        logger.warning("IDA Scan Job DetectivePreviewScanTaskListener entering Except e: " + e.getMessage());
        IDAUtil.logAndConstructServerException(CLASSNAME, METHODNAME, e);
      }

      // Reached after success or after a caught failure.
      logger.exiting(CLASSNAME, METHODNAME);
    }
    else {
      final String msg = LRB.getLocalizedStringByServerLocale("IAM-8100044", new String[] {});
      logger.logp(Level.WARNING, CLASSNAME, METHODNAME, msg);
      // Unlike cleanup failures, which are caught, a null context escapes to the scheduler.
      throw new IDARuntimeException("IAM-8100044", new String[] {});
    }
  }
}
