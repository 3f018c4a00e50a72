package oracle.iam.scheduler.vo;

import java.io.Serializable;
import java.util.HashMap;

/**
 * A scheduled job: its name, the scheduled task it runs, its parameters by name, whether it is
 * enabled and the class of the task listener (a {@link TaskListener}) told before and after each of
 * its runs, if any. The attributes and the params are the same map.
 */
public class JobDetails implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;

	private String taskName;

	/**
	 * Not null on a new job, but setParams or setAttributes can replace it with null.
	 */
	private HashMap<String, JobParameter> params = new HashMap<String, JobParameter>();

	private boolean taskStatus;

	private String taskListener;

	public JobDetails() {
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}

	public HashMap<String, JobParameter> getParams() {
		return params;
	}

	public void setParams(HashMap<String, JobParameter> params) {
		this.params = params;
	}

	/**
	 * Returns the same map as getParams, so a change through either shows in both.
	 */
	public HashMap getAttributes() {
		return params;
	}

	/**
	 * Raw type: any map is taken as the params without checking its value types.
	 */
	public void setAttributes(HashMap attributes) {
		this.params = attributes;
	}

	public boolean isTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(boolean taskStatus) {
		this.taskStatus = taskStatus;
	}

	public String getTaskListener() {
		return taskListener;
	}

	public void setTaskListener(String taskListener) {
		this.taskListener = taskListener;
	}
}
