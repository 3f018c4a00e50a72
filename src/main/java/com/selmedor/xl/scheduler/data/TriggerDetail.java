/*
 * Holds a trigger as plain serializable properties. SchedulerControllerBean.toTrigger builds a
 * Trigger from its name, start and end times and then sets its frequency type.
 */
package com.selmedor.xl.scheduler.data;

import java.io.Serializable;
import java.util.Date;

/**
 * When a scheduled job runs: the trigger's name, its start and end and how often it fires.
 */
public class TriggerDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String isName;

    /**
     * The Date is stored as given, not copied, so later changes to the caller's Date show up here.
     */
    private Date ioStartTime;

    private Date ioEndTime;

    /**
     * Passed unchanged to Trigger.setFrequencyType; no value is checked here.
     */
    private String isFrequencyType;

    public TriggerDetail() {
    }

    public String getName() {
        return isName;
    }

    public void setName(String psName) {
        isName = psName;
    }

    public Date getStartTime() {
        return ioStartTime;
    }

    public void setStartTime(Date poStartTime) {
        ioStartTime = poStartTime;
    }

    public Date getEndTime() {
        return ioEndTime;
    }

    public void setEndTime(Date poEndTime) {
        ioEndTime = poEndTime;
    }

    public String getFrequencyType() {
        return isFrequencyType;
    }

    public void setFrequencyType(String psFrequencyType) {
        isFrequencyType = psFrequencyType;
    }
}
