/*
 * Holds one scan run as an entity whose values live in the attribute map inherited from
 * AbstractFixedEntity, keyed by the strings carried in the ATTRIBUTE and FOREIGNATTRIBUTE enums.
 * Typed getters and setters convert between those raw attribute values and Java types. Run status
 * is stored as its display text and mapped back through runStatusFromString, and counts come back
 * as -1 when unset. Dates and strings are cast straight from the stored object. The creator login
 * and display name have getters but no setters here, and toString reads values through the getters
 * to build one pipe-delimited line.
 */
package oracle.iam.ida.vo;

import java.io.Serializable;
import java.util.Date;

import oracle.iam.platform.entitymgr.vo.AbstractFixedEntity;

public class ScanRun extends AbstractFixedEntity implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Returned by getEntityType and written first in the toString output.
	 */
	public static final String ENTITY_TYPE = "ScanRun";
	/**
	 * These names serve both as FOREIGNATTRIBUTE keys and as toString labels, so the label always
	 * matches the key that is read.
	 */
	private static final String CREATOR_LOGIN = "creatorLogin";
	private static final String CREATOR_DISPLAY_NAME = "creatorDisplayName";

	/**
	 * Attribute names of the entity. Each enum item carries the attribute
	 * name used to read and write the value.
	 */
	public enum ATTRIBUTE {
		NAME("name"),
		RUN_STATUS("runStatus"),
		SCANJOB_NAME("scanJobName"),
		PARENT_SCAN_ID("parentScanId"),
		SCAN_DEFINITION_ID("scanDefinitionId"),
		START_TIME("startTime"),
		END_TIME("endTime"),
		ACTUAL_USER_COUNT("actualUserCount"),
		EXPECTED_USER_COUNT("expectedUserCount"),
		VIOLATION_COUNT("violationCount"),
		CREATE_BY_ID("createById"),
		UPDATE_BY_ID("updateById"),
		SCAN_TYPE("scanType")
		;
		
		
		
		private static final long serialVersionUID = 1L;
		private String idStr;
	
		private ATTRIBUTE(String tmpStr) {
			idStr = tmpStr;
		}
	
		public String getId() {
			return idStr;
		}
	}
	
	/**
	 * Keys read by getCreatorLogin and getCreatorDisplayName; unlike ATTRIBUTE, this class writes
	 * neither of them.
	 */
	public enum FOREIGNATTRIBUTE {
		
		CREATOR_USER_LOGIN(CREATOR_LOGIN),
		CREATOR_USER_DISPLAY_NAME(CREATOR_DISPLAY_NAME);

		private static final long serialVersionUID = 1L;
		public final String attributeName;

		private FOREIGNATTRIBUTE(String attributeName) {
			this.attributeName = attributeName;
		}

		public String getId() {
			return attributeName;
		}
	}

	
	/**
	 * Each id is the exact text stored in the runStatus attribute, and runStatusFromString matches
	 * against it, so changing an id changes which stored values are recognised.
	 */
	public enum RUN_STATUS {
		IN_PROGRESS("In Progress"),
		COMPLETED("Completed"),
		COMPLETED_WITH_ERRORS("Completed with Errors"),
		COMPLETED_WITH_WARNINGS("Completed with Warnings"),
		INTERRUPTED("Interrupted"),
		FAILED("Failed");


		private static final long serialVersionUID = 1L;
		private String idStr;
	
		private RUN_STATUS(String tmpStr) {
			idStr = tmpStr;
		}
	
		public String getId() {
			return idStr;
		}
	}

	public ScanRun() {
		super();
	}

	public ScanRun(String entityId, boolean childEntity) {
		super(entityId, childEntity);
	}

	@Override
	public String getEntityType() {
		return ENTITY_TYPE;
	}

	/**
	 * The stored object is turned into text first, so any value whose toString equals a status id
	 * maps to that status, while null or unmatched text gives null.
	 */
	public RUN_STATUS getRunStatus() {
		Object status = this.getAttribute(ATTRIBUTE.RUN_STATUS.getId());
		return runStatusFromString(status == null ? null : status.toString());
	}

	/**
	 * Stores the display text rather than the enum; tmpStatus must not be null, because calling
	 * getId on it would throw NullPointerException.
	 */
	public void setRunStatus(RUN_STATUS tmpStatus) {
		this.setAttribute(ATTRIBUTE.RUN_STATUS.getId(), tmpStatus.getId());
	}
	
	public String getScanJobName() {
		return (String) this.getAttribute(ATTRIBUTE.SCANJOB_NAME.getId());
	}

	public void setScanJobName(String tmpName) {
		this.setAttribute(ATTRIBUTE.SCANJOB_NAME.getId(), tmpName);
	}

	public String getParentScanId() {
		return (String) this.getAttribute(ATTRIBUTE.PARENT_SCAN_ID.getId());
	}

	public void setParentScanId(String tmpId) {
		this.setAttribute(ATTRIBUTE.PARENT_SCAN_ID.getId(), tmpId);
	}	
	
	
	// FK Properties
	public String getCreatorLogin() {
		return (String) this.getAttribute(FOREIGNATTRIBUTE.CREATOR_USER_LOGIN.getId());
	}
	public String getCreatorDisplayName() {
		return (String)this.getAttribute(FOREIGNATTRIBUTE.CREATOR_USER_DISPLAY_NAME.getId());
	}
	
	public String getScanDefinitionId() {
		return (String) this.getAttribute(ATTRIBUTE.SCAN_DEFINITION_ID.getId());
	}

	public void setScanDefinitionId(String tmpId) {
		this.setAttribute(ATTRIBUTE.SCAN_DEFINITION_ID.getId(), tmpId);
	}	
	
	/**
	 * Returns -1 when the attribute is unset, so callers can tell a missing count from a real
	 * zero; the cast expects the Long that setActualUserCount stores by boxing its long.
	 */
	public long getActualUserCount() {
		// if exists check for null value
		if (this.getAttribute(ATTRIBUTE.ACTUAL_USER_COUNT.getId()) != null) {
			Long count = (Long) this.getAttribute(ATTRIBUTE.ACTUAL_USER_COUNT.getId());
			if (count != null)
				return count;
			else
				return new Long(-1);
		// return '-1' when does not exist 	
		} else
			return new Long(-1);

	}

	public void setActualUserCount(long tmpCount) {
		this.setAttribute(ATTRIBUTE.ACTUAL_USER_COUNT.getId(), tmpCount);
	}	

	/**
	 * Same rule as getActualUserCount: -1 when unset, otherwise the stored Long unboxed.
	 */
	public long getExpectedUserCount() {
		// if exists check for null value
		if (this.getAttribute(ATTRIBUTE.EXPECTED_USER_COUNT.getId()) != null) {
			Long count = (Long) this.getAttribute(ATTRIBUTE.EXPECTED_USER_COUNT.getId());
			if (count != null)
				return count;
			else
				return new Long(-1);
		// return '-1' when does not exist 	
		} else
			return new Long(-1);
	}

	public void setExpectedUserCount(long tmpCount) {
		this.setAttribute(ATTRIBUTE.EXPECTED_USER_COUNT.getId(), tmpCount);
	}	

	/**
	 * Same rule as getActualUserCount: -1 when unset, otherwise the stored Long unboxed.
	 */
	public long getViolationCount() {
		// if exists check for null value
		if (this.getAttribute(ATTRIBUTE.VIOLATION_COUNT.getId()) != null) {
			Long count = (Long) this.getAttribute(ATTRIBUTE.VIOLATION_COUNT.getId());
			if (count != null)
				return count;
			else
				return new Long(-1);
		// return '-1' when does not exist 	
		} else
			return new Long(-1);
	}

	public void setViolationCount(long tmpCount) {
		this.setAttribute(ATTRIBUTE.VIOLATION_COUNT.getId(), tmpCount);
	}	
	
	/**
	 * Null when unset; the stored value must be a Date or the cast throws ClassCastException.
	 */
	public Date getStartTime() {
		return (Date) this.getAttribute(ATTRIBUTE.START_TIME.getId());
	}

	public void setStartTime(Date tmpDate) {
		this.setAttribute(ATTRIBUTE.START_TIME.getId(), tmpDate);
	}	
	
	public Date getEndTime() {
		return (Date) this.getAttribute(ATTRIBUTE.END_TIME.getId());
	}

	public void setEndTime(Date tmpDate) {
		this.setAttribute(ATTRIBUTE.END_TIME.getId(), tmpDate);
	}	

	/**
	 * Set the scan type
	 * 
	 * @param scanType
	 */
	public void setScanType(String scanType) {
		setAttribute(ATTRIBUTE.SCAN_TYPE.getId(), scanType);
	}

	/**
	 * Get the scan type
	 * 
	 * @return
	 */
	public String getScanType() {
		return (String) getAttribute(ATTRIBUTE.SCAN_TYPE.getId());
	}
	
	/**
	 * Exact, case-sensitive match against each status id, for example "Completed" gives COMPLETED
	 * but "completed" or "Done" gives null, as do null and "".
	 */
	private static RUN_STATUS runStatusFromString(String tmpStatus) {
		if (tmpStatus != null && !tmpStatus.isEmpty()) {
			if (tmpStatus.equals(RUN_STATUS.IN_PROGRESS.getId()))
				return RUN_STATUS.IN_PROGRESS;
			if (tmpStatus.equals(RUN_STATUS.COMPLETED.getId()))
				return RUN_STATUS.COMPLETED;
			if (tmpStatus.equals(RUN_STATUS.COMPLETED_WITH_ERRORS.getId()))
				return RUN_STATUS.COMPLETED_WITH_ERRORS;
			if (tmpStatus.equals(RUN_STATUS.COMPLETED_WITH_WARNINGS.getId()))
				return RUN_STATUS.COMPLETED_WITH_WARNINGS;
			if (tmpStatus.equals(RUN_STATUS.INTERRUPTED.getId()))
				return RUN_STATUS.INTERRUPTED;
			if (tmpStatus.equals(RUN_STATUS.FAILED.getId()))
				return RUN_STATUS.FAILED;
			return null;
		} else
			return null;
	}	
	
	/**
	 * Provide a formatted string output
	 */
	@Override
	public String toString() {
		// Separate markers let the output tell a missing value apart from an empty string.
		String nullStr = "<null>";
		String emptyStr = "<empty>";

		StringBuilder strBldr = new StringBuilder();
		// Output shape: ScanRun::|:creatorLogin:|<null>|:creatorDisplayName:|..., with each label
		// wrapped in "|:" and ":|" and its value after it.
		strBldr.append(ENTITY_TYPE).append("::");

		strBldr.append("|:").append(CREATOR_LOGIN).append(":|");
		if (this.getCreatorLogin() == null)
			strBldr.append(nullStr);
		else if (this.getCreatorLogin().isEmpty())
			strBldr.append(emptyStr);
		else
			strBldr.append(this.getCreatorLogin());
		
		strBldr.append("|:").append(CREATOR_DISPLAY_NAME).append(":|");
		if (this.getCreatorDisplayName() == null)
			strBldr.append(nullStr);
		else if (this.getCreatorDisplayName().isEmpty())
			strBldr.append(emptyStr);
		else
			strBldr.append(this.getCreatorDisplayName());
		
		strBldr.append("|:").append(ATTRIBUTE.RUN_STATUS.getId()).append(":|");
		// Stored text that matches no status also prints as <null>, because getRunStatus returns
		// null for it.
		if (this.getRunStatus() == null)
			strBldr.append(nullStr);
		else
			strBldr.append(this.getRunStatus().getId());		

		strBldr.append("|:").append(ATTRIBUTE.SCANJOB_NAME.getId()).append(":|");
		if (this.getScanJobName() == null)
			strBldr.append(nullStr);
		else if (this.getScanJobName().isEmpty())
			strBldr.append(emptyStr);
		else
			strBldr.append(this.getScanJobName());

		strBldr.append("|:").append(ATTRIBUTE.PARENT_SCAN_ID.getId()).append(":|");
		if (this.getParentScanId() == null)
			strBldr.append(nullStr);
		else if (this.getParentScanId().isEmpty())
			strBldr.append(emptyStr);
		else
			strBldr.append(this.getParentScanId());
		
		
		strBldr.append("|:").append(ATTRIBUTE.SCAN_DEFINITION_ID.getId()).append(":|");
		if (this.getScanDefinitionId() == null)
			strBldr.append(nullStr);
		else if (this.getScanDefinitionId().isEmpty())
			strBldr.append(emptyStr);
		else
			strBldr.append(this.getScanDefinitionId());
		

		// add date display
		strBldr.append("|:").append(ATTRIBUTE.START_TIME.getId()).append(":|");
		// Dates print through Date.toString, so the text follows the JVM's default time zone.
		if (this.getStartTime() != null)
			strBldr.append(this.getStartTime().toString());
		else
			strBldr.append(nullStr);

		strBldr.append("|:").append(ATTRIBUTE.END_TIME.getId()).append(":|");
		if (this.getEndTime() != null)
			strBldr.append(this.getEndTime().toString());
		else
			strBldr.append(nullStr);

		strBldr.append("|:").append(ATTRIBUTE.SCAN_TYPE.getId()).append(":|");
		if (this.getScanType() != null)
			strBldr.append(this.getScanType().toString());
		else
			strBldr.append(nullStr);
		
		// The counts need no null branch, since their getters already turn an unset value into -1,
		// which appears as "|:actualUserCount:|-1".
		strBldr.append("|:").append(ATTRIBUTE.ACTUAL_USER_COUNT.getId()).append(":|")
		.append(this.getActualUserCount());
		strBldr.append("|:").append(ATTRIBUTE.EXPECTED_USER_COUNT.getId()).append(":|")
		.append(this.getExpectedUserCount());
		strBldr.append("|:").append(ATTRIBUTE.VIOLATION_COUNT.getId()).append(":|")
		.append(this.getViolationCount());

		// Closes the last value, so every value sits between pipes.
		strBldr.append("|");

		return strBldr.toString();
	}

}
