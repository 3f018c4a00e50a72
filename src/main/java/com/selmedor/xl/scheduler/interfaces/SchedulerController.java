/*
 * Declares the operations a client can ask of the scheduler: running, pausing and shutting down
 * the scheduler itself and checking its state, and inserting, updating, pausing, running, stopping
 * and deleting scheduled tasks, their triggers and their attributes. Every operation except
 * stopTask reports failure as SchedulerGenericException.
 */
package com.selmedor.xl.scheduler.interfaces;

import com.selmedor.xl.scheduler.data.TaskDetail;
import com.selmedor.xl.scheduler.data.TriggerDetail;
import com.selmedor.xl.scheduler.exception.SchedulerGenericException;
import com.selmedor.xl.scheduler.exception.UnableToStopException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import javax.ejb.EJBException;
import javax.naming.NamingException;
import javax.rmi.PortableRemoteObject;
import oracle.iam.platform.auth.util.ClientContextSetter;
import oracle.iam.platform.context.ContextManager;
import oracle.iam.platform.utils.NoSuchServiceException;
import oracle.iam.platform.utils.SpringBeanFactory;
import oracle.iam.platform.utils.portability.OIMPlatformFactory;
import org.springframework.jndi.JndiTemplate;

/**
 * Controls the scheduler: what SchedulerControllerDelegate forwards to the server.
 */
public interface SchedulerController {
    public void shutdown() throws SchedulerGenericException;

    public void scheduleJob(TaskDetail td, TriggerDetail trd) throws SchedulerGenericException;

    public void deleteScheduledTask(String taskId) throws SchedulerGenericException;

    public void updateScheduledTask(TaskDetail td, TriggerDetail trd, int type) throws SchedulerGenericException;

    public void pauseJob(String jobName) throws SchedulerGenericException;

    public void pauseTrigger(String trigName) throws SchedulerGenericException;

    /**
     * Failure here arrives as UnableToStopException rather than SchedulerGenericException, so a
     * caller that catches only the latter will miss it.
     */
    public void stopTask(String taskID) throws UnableToStopException;

    public boolean isShutdown() throws SchedulerGenericException;

    public void insertScheduledTask(TaskDetail td, TriggerDetail trd, int expOrTries) throws SchedulerGenericException;

    /**
     * The attribute methods take the task identifier as an int, while the task-level methods take
     * it as a String, so callers must convert between the two forms.
     */
    public void insertTaskAttributes(int taskID, Map attrs) throws SchedulerGenericException;

    public void updateTaskAttributes(int taskID, Map attributes) throws SchedulerGenericException;

    public void deleteTaskAttributes(int taskID, Map attributes) throws SchedulerGenericException;

    public void executeNow(String taskID) throws SchedulerGenericException;

    public void pause() throws SchedulerGenericException;

    public boolean isPaused() throws SchedulerGenericException;

    /**
     * The raw List leaves the element type unfixed by this interface.
     */
    public List getAllScheduledTask() throws SchedulerGenericException;
}
