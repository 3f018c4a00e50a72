/*
 * Result of a policy violation cause operation, passing an optional entity id and a cause string
 * straight to the base result class.
 */
package oracle.iam.ida.vo;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public class PolicyViolationCauseManagerResult extends AbstractEntityTypeManagerResult {

	public PolicyViolationCauseManagerResult(String entityId, String cause) {
		super(entityId, cause);
	}

	public PolicyViolationCauseManagerResult(String cause) {
		super(cause);
	}

	public String toLogString(final boolean isEnabled) {
		String logString = "FIXME: bug 18916291";
		return logString;
	}

	private static final long serialVersionUID = -6686987067767058459L;
}
