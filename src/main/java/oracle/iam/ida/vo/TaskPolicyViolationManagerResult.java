/*
 * Carries a status, with or without an entity id, by passing both constructor forms straight to
 * AbstractEntityTypeManagerResult.
 */
package oracle.iam.ida.vo;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public class TaskPolicyViolationManagerResult extends AbstractEntityTypeManagerResult {

	public TaskPolicyViolationManagerResult(String entityId, String status) {
		super(entityId, status);
	}

	public TaskPolicyViolationManagerResult(String status) {
		super(status);
	}
	
}
