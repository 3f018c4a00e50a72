/*
 * Result of a policy violation operation; both constructors hand the status, and the entity id
 * when given, straight to the base result class.
 */
package oracle.iam.ida.vo;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public final class PolicyViolationManagerResult extends AbstractEntityTypeManagerResult {

	private static final long serialVersionUID = -1416515841621283468L;

	public PolicyViolationManagerResult(String entityId, String status) {
		super(entityId, status);
	}

	public PolicyViolationManagerResult(String status) {
		super(status);
	}

	public String toLogString(final boolean isEnabled) {
		String logString = "FIXME: bug 18916291";
		return logString;
	}
}
