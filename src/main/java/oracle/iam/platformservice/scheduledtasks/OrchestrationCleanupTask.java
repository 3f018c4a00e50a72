/*
 * Scheduled task whose execute only records method entry through the shared logger; it takes no
 * attributes and reports none.
 */
package oracle.iam.platformservice.scheduledtasks;

import java.util.HashMap;

import oracle.iam.platform.kernel.__;
import oracle.iam.scheduler.vo.TaskSupport;

public class OrchestrationCleanupTask extends TaskSupport {

	public OrchestrationCleanupTask() throws Exception {
	}

	@Override
	public void execute(HashMap attrs) throws Exception {
		__.LOGGER.entering("OrchestrationCleanupTask", "execute");
	}

	@Override
	public void setAttributes() {
	}

	@Override
	public HashMap getAttributes() {
		return null;
	}
}
