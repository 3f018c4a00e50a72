package oracle.iam.scheduler.vo;

/**
 * Called by the scheduler before and after a job runs.
 */
public interface TaskListener {

	/**
	 * Both calls get a context whose only content is the job's details.
	 */
	void beforeCall(TaskContext ctx);

	void afterCall(TaskContext ctx);
}
