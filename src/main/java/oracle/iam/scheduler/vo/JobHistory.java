/*
 * Holds one run of a job from the job history as a serializable bean. Fields are read and set
 * through plain getters and setters with no checks, so any field may be null until it is set.
 */
package oracle.iam.scheduler.vo;

import java.io.Serializable;
import java.sql.Timestamp;

/**
 * One run of a job as stored in the job history: when it started and ended, its status and the
 * serialized exception of a failed run.
 */
public class JobHistory implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Boxed, so the id stays null until it is set.
	 */
	private Double id;

	private String jobName;

	private Timestamp jobStartTime;

	private Timestamp jobEndTime;

	private String status;

	private String infotype;

	/**
	 * The getter and setter hand over this array itself, so a change made through either shows in
	 * the record.
	 */
	private byte[] errorData;

	public JobHistory() {
	}

	public Double getId() {
		return id;
	}

	public void setId(Double id) {
		this.id = id;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}

	public Timestamp getJobStartTime() {
		return jobStartTime;
	}

	public void setJobStartTime(Timestamp jobStartTime) {
		this.jobStartTime = jobStartTime;
	}

	public Timestamp getJobEndTime() {
		return jobEndTime;
	}

	public void setJobEndTime(Timestamp jobEndTime) {
		this.jobEndTime = jobEndTime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getInfotype() {
		return infotype;
	}

	public void setInfotype(String infotype) {
		this.infotype = infotype;
	}

	public byte[] getErrorData() {
		return errorData;
	}

	public void setErrorData(byte[] errorData) {
		this.errorData = errorData;
	}
}
