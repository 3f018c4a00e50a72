package oracle.iam.scheduler.vo;

import java.io.Serializable;

/**
 * What a task listener is told about the job being run.
 */
public class TaskContext implements Serializable {

	private static final long serialVersionUID = 1L;

	private JobDetails taskDetail;

	/**
	 * Leaves taskDetail null until setTaskDetail, so a listener may get a context without details.
	 */
	public TaskContext() {
	}

	public TaskContext(JobDetails taskDetail) {
		this.taskDetail = taskDetail;
	}

	public JobDetails getTaskDetail() {
		return taskDetail;
	}

	public void setTaskDetail(JobDetails taskDetail) {
		this.taskDetail = taskDetail;
	}
}
