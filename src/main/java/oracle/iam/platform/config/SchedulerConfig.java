package oracle.iam.platform.config;

/**
 * Settings of the scheduler.
 */
public interface SchedulerConfig {
}
