/*
 * Wraps each scheduler controller call of the superclass in a timing shell: it reads
 * System.currentTimeMillis before and after delegating, and when info logging is on it writes the
 * elapsed milliseconds to a shared performance logger. Arguments and return values pass through
 * unchanged. The EJB lifecycle callbacks forward to the superclass, apart from
 * unsetSessionContext. If the superclass call throws, the exception is rethrown as is and no
 * timing line is written.
 */
package com.selmedor.xl.scheduler.beans;

import com.selmedor.util.logging.Logger;
import com.selmedor.xl.preprocess.input.InputPreprocessor;
import com.selmedor.xl.scheduler.data.TriggerDetail;
import com.selmedor.xl.scheduler.exception.SchedulerGenericException;
import com.selmedor.xl.scheduler.exception.UnableToStopException;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
    Session bean over SchedulerControllerBean that logs the duration of each 
		scheduler call.
**/
public class SchedulerControllerSession  extends  	com.selmedor.xl.scheduler.ejb.SchedulerControllerBean implements SessionBean
{

  /**
   * Lifecycle callbacks only delegate; no timing is recorded for them.
   */
  public void ejbActivate() throws EJBException{
  super.ejbActivate();
  }
	
	
	
  public void ejbPassivate() throws EJBException{
  super.ejbPassivate();
  }
	
  /**
   * This class keeps no copy of the context; it is only handed on to the superclass.
   */
  public void setSessionContext(SessionContext ctx){
  super.setSessionContext(ctx);
  }
	
  /**
   * Empty body: unlike the other lifecycle callbacks here, nothing is forwarded to the superclass.
   */
  public void unsetSessionContext(){
  }
	
	
  public void ejbRemove() throws EJBException{
  super.ejbRemove();
  }




/**
 * Static, so every bean instance writes to the same performance category, one line per successful
 * timed call.
 */
private static Logger logger = Logger.getLogger("Xellerate.Performance");

  /**
   * Timing pattern shared by every business method below: take the start time, delegate, take the
   * end time, log. The logged value is end minus start in milliseconds, so a start of 1000 and an
   * end of 1042 produce a line ending in "scheduleJob 42".
   */
  public void scheduleJob(com.selmedor.xl.scheduler.data.TaskDetail jobDetail, TriggerDetail trigger)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    // The catch-all only rethrows, so callers see the superclass exception unchanged; under Java's
    // precise rethrow rule only the checked types the try body can raise need declaring.
    try{
    long startTime = System.currentTimeMillis();
    super.scheduleJob(jobDetail,trigger);
    long endTime = System.currentTimeMillis();
    // Checking the level first avoids building the message string when info logging is off.
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/scheduleJob " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * The stop flag is passed through untouched; its meaning rests with the superclass.
   */
  public void updateScheduledTask(com.selmedor.xl.scheduler.data.TaskDetail taskDetail, TriggerDetail trigger, int stop)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.updateScheduledTask(taskDetail,trigger, stop);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/updateScheduledTask " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * Same shell as scheduleJob; each log line names its own method, so times can be told apart per
   * operation.
   */
  public void insertScheduledTask(com.selmedor.xl.scheduler.data.TaskDetail taskDetail, TriggerDetail trigger, int stop)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.insertScheduledTask(taskDetail,trigger, stop);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/insertScheduledTask " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * Only the task name is forwarded; if the superclass throws SchedulerGenericException it
   * propagates with no log line.
   */
  public void deleteScheduledTask(String taskName)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.deleteScheduledTask(taskName);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/deleteScheduledTask " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * The key and the map go to the superclass as given; this wrapper neither reads nor changes the
   * map.
   */
  public void insertTaskAttributes(int taskKey, java.util.Map taskMap)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.insertTaskAttributes(taskKey,taskMap);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/insertTaskAttributes " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  public void updateTaskAttributes(int taskKey, java.util.Map taskMap)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.updateTaskAttributes(taskKey,taskMap);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/updateTaskAttributes " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * The map is forwarded just as in insertTaskAttributes and updateTaskAttributes; only the target
   * method and the log label differ.
   */
  public void deleteTaskAttributes(int taskKey, java.util.Map taskMap)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.deleteTaskAttributes(taskKey,taskMap);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/deleteTaskAttributes " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * The elapsed time covers only the span until the superclass call returns.
   */
  public void executeNow(String taskName)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.executeNow(taskName);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/executeNow " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * Shutdown is timed like any other call; if it throws, no elapsed time is logged.
   */
  public void shutdown()
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.shutdown();
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/shutdown " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * Pauses through the superclass; the timing covers only that call.
   */
  public void pause()
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.pause();
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/pause " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * The result is held in a local so the end time can be taken and logged before it is returned
   * from inside the try.
   */
  public boolean isShutdown()
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    boolean ret_value =  super.isShutdown();
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/isShutdown " + (endTime-startTime));
    return ret_value;
    }catch(Throwable e) {throw e;}
  }



  /**
   * Same capture-log-return order as isShutdown.
   */
  public boolean isPaused()
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    boolean ret_value =  super.isPaused();
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/isPaused " + (endTime-startTime));
    return ret_value;
    }catch(Throwable e) {throw e;}
  }



  /**
   * The job name is forwarded unchanged.
   */
  public void pauseJob(String jobName)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.pauseJob(jobName);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/pauseJob " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * The trigger name is forwarded unchanged.
   */
  public void pauseTrigger(String triggerName)
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.pauseTrigger(triggerName);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/pauseTrigger " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * Declares UnableToStopException rather than SchedulerGenericException, so with the rethrow-only
   * catch the superclass stopTask can raise no other checked exception through here.
   */
  public void stopTask(String taskName)
          throws UnableToStopException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    super.stopTask(taskName);
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/stopTask " + (endTime-startTime));
    }catch(Throwable e) {throw e;}
    finishedNormally=true;
  }



  /**
   * The list is returned exactly as the superclass built it; the timing line is written before the
   * return.
   */
  public java.util.List getAllScheduledTask()
          throws SchedulerGenericException {

    if (InputPreprocessor.validateInput) {}
    if (InputPreprocessor.validateEncode) {}
    boolean finishedNormally=false;
    try{
    long startTime = System.currentTimeMillis();
    java.util.List ret_value =  super.getAllScheduledTask();
    long endTime = System.currentTimeMillis();
    if (logger.isInfoEnabled())
    logger.info("API Call: com.selmedor.xl.scheduler.ejb.SchedulerControllerBean/getAllScheduledTask " + (endTime-startTime));
    return ret_value;
    }catch(Throwable e) {throw e;}
  }
}
