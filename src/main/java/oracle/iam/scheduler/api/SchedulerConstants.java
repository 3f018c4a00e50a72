package oracle.iam.scheduler.api;

import oracle.iam.platform.Platform;

/**
 * Scheduler settings read by the tasks and the startup servlet. The scheduler implementation sets
 * the clustered and start-on-deployment flags from its configuration when it is built; until then
 * the scheduler runs standalone and starts on deployment.
 */
public final class SchedulerConstants {

	/**
	 * Volatile so a flag set on one thread is seen by tasks and the servlet on others.
	 */
	private static volatile boolean clustered = false;

	private static volatile boolean startOnDeployment = true;

	private SchedulerConstants() {
	}

	/**
	 * True when the scheduler runs in cluster mode, where job state is read from the job history.
	 */
	public static boolean isClustered() {
		return clustered;
	}

	public static void setClustered(boolean value) {
		clustered = value;
	}

	/**
	 * True when the scheduler is started as soon as its web module is deployed.
	 */
	public static boolean getStartOnDeployment() {
		return startOnDeployment;
	}

	public static void setStartOnDeployment(boolean value) {
		startOnDeployment = value;
	}

	/**
	 * The scheduler service registered with the platform.
	 */
	public static SchedulerService getSchedulerService() {
		// Looked up on each call, so nothing is cached here.
		return Platform.getService(SchedulerService.class);
	}
}
