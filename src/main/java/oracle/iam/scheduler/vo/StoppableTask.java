package oracle.iam.scheduler.vo;

/**
 * A task that can be asked to stop while it runs.
 */
public interface StoppableTask extends Task {

	/**
	 * Comes while execute is still running, so the two overlap.
	 */
	boolean stop();

	boolean isStop();
}
