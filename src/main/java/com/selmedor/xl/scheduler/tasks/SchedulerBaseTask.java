package com.selmedor.xl.scheduler.tasks;

import Thor.API.Base.tcUtilityOperationsIntf;
import Thor.API.Exceptions.tcAPIException;
import Thor.API.tcUtilityFactory;

import com.selmedor.xl.dataaccess.tcDataProvider;
import com.selmedor.xl.dataobj.util.XLDatabase;

import java.util.HashMap;

import oracle.iam.scheduler.vo.TaskSupport;

/**
 * Base of the scheduled tasks written against the task attribute API: the scheduler hands the
 * job's parameters over as attributes, the task reads them with getAttribute, does its work in
 * execute(), and reports the outcome with setSuccess and setResult. A running task checks
 * isStopped between units of work.
 */
public abstract class SchedulerBaseTask extends TaskSupport {

    private HashMap ioAttributes = new HashMap();

    private tcDataProvider ioDataBase;

    private boolean ibSuccess = true;

    private Object ioResult;

    /** The task's work. */
    protected abstract void execute();

    /**
     * This is the entry point the scheduler calls. A null parameter map becomes an empty one, so
     * getAttribute never meets null. Success and result are reset, so a reused instance does not
     * carry the last run's outcome.
     */
    public void execute(HashMap poParameters) throws Exception {
        ioAttributes = poParameters == null ? new HashMap() : poParameters;
        ibSuccess = true;
        ioResult = null;
        execute();
        // A task that called setSuccess(false) fails the run. An Exception result is thrown as it
        // is. Any other result is thrown as its text, and a null result gives the message "null".
        if (!ibSuccess) {
            if (ioResult instanceof Exception) {
                throw (Exception) ioResult;
            }
            throw new Exception(String.valueOf(ioResult));
        }
    }

    public HashMap getAttributes() {
        return ioAttributes;
    }

    public void setAttributes() {
    }

    /** The value of the task parameter, or null if the job has none by that name. */
    public String getAttribute(String psName) {
        Object value = ioAttributes.get(psName);
        // Values that are not strings come back as their String.valueOf text.
        return value == null ? null : String.valueOf(value);
    }

    /**
     * Reports the stop flag kept by TaskSupport, so work can check it between units and return
     * early.
     */
    public boolean isStopped() {
        return isStop();
    }

    public void setSuccess(boolean pbSuccess) {
        ibSuccess = pbSuccess;
    }

    public boolean isSuccess() {
        return ibSuccess;
    }

    public void setResult(Object poResult) {
        ioResult = poResult;
    }

    public Object getResult() {
        return ioResult;
    }

    /** The database the task works on, as the user it runs as. */
    public tcDataProvider getDataBase() {
        // Fetched once on first use, then kept for the life of the task.
        if (ioDataBase == null) {
            ioDataBase = XLDatabase.getInstance();
        }
        return ioDataBase;
    }

    public tcUtilityOperationsIntf getUtility(String psClassName) throws tcAPIException {
        return tcUtilityFactory.getUtility(getDataBase(), psClassName);
    }
}
