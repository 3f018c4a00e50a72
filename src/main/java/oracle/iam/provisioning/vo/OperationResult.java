/*
 * Holds the outcome of a provisioning operation as a plain serializable value: an entity id, a
 * status string, a map of failed results and a list of succeeded results. The status is stored as
 * a free String. The nested enum only offers the two known values and a case-insensitive lookup,
 * and nothing here ties the enum to the status field.
 */
package oracle.iam.provisioning.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Provides details about a provisioning operation's success status and information about entity ID and the errors and
 * warnings which could have thrown up during the operation
 */
public class OperationResult implements Serializable
{

	private static final long				serialVersionUID	= 1L;

	private String							entityId;
	private String							status;
	/**
	 * Both collections start empty rather than null, so callers can add to them at once. The
	 * setters replace them outright, including with null.
	 */
	private Map<String, String>				failedResults		= new HashMap<String, String>();
	private List<String>					succeededResults	= new ArrayList<String>();

	/**
	 * Valid value of operation result status
	 * <ul>
	 * <li>OPERATION_RESULT_STATUSES.COMPLETED</li>
	 * <li>OPERATION_RESULT_STATUSES.FAILED</li>
	 * </ul>
	 * 
	 */
	public enum OPERATION_RESULT_STATUSES {
		COMPLETED("COMPLETED"), FAILED("FAILED");

		private String status;

		private OPERATION_RESULT_STATUSES(String status) {
			this.status = status;
		}

		public String getStatus() {
			return this.status;
		}

		/**
		 * Compares case-insensitively against each constant's status text, so "failed" and
		 * "Failed" both give FAILED. A null or unmatched string returns null rather than throwing.
		 */
		public static OPERATION_RESULT_STATUSES fromString(String status) {
			if (status != null) {
				for (OPERATION_RESULT_STATUSES s : OPERATION_RESULT_STATUSES.values()) {
					if (status.equalsIgnoreCase(s.status)) {
						return s;
					}
				}
			}
			return null;
		}
	}

	public OperationResult() {
	}

	/**
	 * Leaves both result collections at their empty defaults.
	 */
	public OperationResult(String entityId, String status) {
		this.entityId = entityId;
		this.status = status;
	}

	public String getEntityId() {
		return this.entityId;
	}

	public void setEntityId(String entityId) {
		this.entityId = entityId;
	}

	public String getStatus() {
		return this.status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public Map<String, String> getFailedResults() {
		return this.failedResults;
	}

	public void setFailedResults(Map<String, String> failedResults) {
		this.failedResults = failedResults;
	}

	public List<String> getSucceededResults() {
		return this.succeededResults;
	}

	public void setSucceededResults(List<String> succeededResults) {
		this.succeededResults = succeededResults;
	}

	public static long getSerialversionuid() {
		return serialVersionUID;
	}

}
