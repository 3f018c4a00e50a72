package oracle.iam.scheduler.vo;

import java.util.HashMap;

/**
 * A unit of work the scheduler runs. The attributes describe the task's parameters.
 */
public interface Task {

	/**
	 * Raw map, so keys and values are untyped.
	 */
	void execute(HashMap params) throws Exception;

	HashMap getAttributes();

	void setAttributes();
}
