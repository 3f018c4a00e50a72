/*
 * Describes when a job runs as a serializable bean. The three-argument constructor sets the name
 * and the active period, and frequencyType is set on its own.
 */
package oracle.iam.scheduler.vo;

import java.io.Serializable;
import java.util.Date;

/**
 * When a job runs: its name, the period it is active in and how often it fires.
 */
public class Trigger implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private Date startTime;

	/**
	 * May be null, as NowTrigger passes it, for a trigger with no end.
	 */
	private Date endTime;

	private String frequencyType;

	public Trigger() {
	}

	/**
	 * Leaves frequencyType null until setFrequencyType is called.
	 */
	public Trigger(String name, Date startTime, Date endTime) {
		this.name = name;
		this.startTime = startTime;
		this.endTime = endTime;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Date getStartTime() {
		return startTime;
	}

	public void setStartTime(Date startTime) {
		this.startTime = startTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	public String getFrequencyType() {
		return frequencyType;
	}

	public void setFrequencyType(String frequencyType) {
		this.frequencyType = frequencyType;
	}
}
