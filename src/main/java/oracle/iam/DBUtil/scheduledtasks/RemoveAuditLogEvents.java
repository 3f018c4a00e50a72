package oracle.iam.DBUtil.scheduledtasks;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import oracle.iam.auditevent.api.AuditEventManager;
import oracle.iam.auditevent.vo.AuditEventManagerBulkResult;
import oracle.iam.platform.Platform;
import oracle.iam.platform.entitymgr.vo.SearchCriteria;
import oracle.iam.platform.utils.logging.SuperLogger;
import oracle.iam.scheduler.vo.TaskSupport;

/**
 * Scheduled task that removes audit log events older than a configured number
 * of days, using the bulk delete of the audit event manager.
 */
public class RemoveAuditLogEvents extends TaskSupport {

	private static final Logger LOGGER = SuperLogger.getLogger();

	// cached values for task attributes
	private long batchSize = 0;
	private long timeOut = 0;
	private long removeAuditEventsOlderThan = 0;

	public void execute(HashMap params) throws Exception {

		LOGGER.entering("RemoveAuditLogEvents", "execute", params);

		Long param = (Long) (params.get("Batch Size"));

		// A missing batch size falls back to 500, but an explicit value of zero or less fails the
		// job.
		if (param == null) {
			batchSize = 500;
		} else {
			batchSize = param;
			if (batchSize <= 0) {
				throw new Exception("Batch Size must have a value greater than 0");
			}
		}

		// A missing duration falls back to 30 minutes, but an explicit value of zero or less fails
		// the job.
		param = (Long) (params.get("Maximum Job Duration (in Mins)"));

		if (param == null) {
			timeOut = 30;
		} else {
			timeOut = param;
			if (timeOut <= 0) {
				throw new Exception("Maximum Job Duration (in Mins) must have a value greater than 0");
			}
		}

		// A missing retention period falls back to 180 days. An explicit value is not range
		// checked, so zero selects everything older than now, and a negative value moves the
		// cutoff into the future.
		param = (Long) (params.get("Remove Audit Log Events Older Than (in days)"));

		if (param == null) {
			// about six months
			removeAuditEventsOlderThan = 180;
		} else {
			removeAuditEventsOlderThan = param;
		}

		LOGGER.info("Printing parameters of Audit Remove Data Schedule Task");
		LOGGER.info("Maximum Job Duration (in Mins) :: " + timeOut);
		LOGGER.info("Batch Size :: " + batchSize);
		LOGGER.info("Remove Audit Log Events Older Than (in days) :: " + removeAuditEventsOlderThan);

		// create the search criteria that the audit event manager will use to
		// select the events to be deleted.

		long currentTime = System.currentTimeMillis();

		// convert the retention period from days to milliseconds

		long milliSeconds = removeAuditEventsOlderThan * 24 * 60 * 60 * 1000;

		// The day count is multiplied as a long, so for example 180 days gives 15,552,000,000 ms
		// and does not overflow int arithmetic.
		Date removeDate = new Date(currentTime - milliSeconds);

		// delete events whose eventDate is before removeDate

		SearchCriteria filter = new SearchCriteria("eventDate", removeDate, SearchCriteria.Operator.LESS_THAN);

		Map<String, Object> options = new HashMap<String, Object>();

		options.put("Maximum Job Duration (in Mins)", timeOut);
		options.put("Batch Size", batchSize);
		options.put("Remove Audit Log Events Older Than (in days)", removeAuditEventsOlderThan);
		// Asks the manager not to audit each deleted entity, so that the bulk delete does not
		// create new audit events of its own.
		options.put("auditEachEntity", "FALSE");

		AuditEventManager aem = Platform.getService(AuditEventManager.class);

		AuditEventManagerBulkResult aemResult = aem.deleteBulkAuditEvents(filter, options);

		// messaging about the results values in the return variable

		Map<String, Object> returnValues = aemResult.getReturnValues();

		if (returnValues != null) {

			// The counts and codes are cast to Integer, so another numeric type returned under
			// these keys would throw ClassCastException.
			Integer removedCount = (Integer) returnValues.get("Audit Events Removed");
			String strCount = "0";
			if (removedCount != null) {
				strCount = removedCount.toString();
			}

			Integer returnCode = (Integer) returnValues.get("Remove Audit Events SP Return Code");
			String strReturnCode = null;
			if (returnCode != null) {
				strReturnCode = returnCode.toString();
			}

			LOGGER.info(strCount + " audit event records removed where " + filter.toString());
			LOGGER.info("Audit Event Remove SP return code: " + strReturnCode);

			Object errMsg = returnValues.get("Audit Event Remove Error");
			String strErrMsg = "No error message returned from SP";
			if (errMsg != null) {
				strErrMsg = errMsg.toString();
				LOGGER.info("Audit Event Remove SP returned error message: " + strErrMsg);
			}

			// throw an error if the return value is less than 0
			if (returnCode != null) {
				if (returnCode.intValue() < 0) {
					throw new Exception("Remove audit even log events failed for reason: " + strErrMsg);
				}
			}

		} else {
			LOGGER.info("No values were returned from audit event log remove job");
		}

	}

	public HashMap getAttributes() {
		return null;
	}
	public void setAttributes() {
	}
}
