/*
 * Result of a remediator operation, forwarding an optional entity id and a status to the base
 * result class.
 */
package oracle.iam.ida.vo;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public class RemediatorManagerResult extends AbstractEntityTypeManagerResult {

	public RemediatorManagerResult(String entityId, String status) {
		super(entityId, status);
	}

	public RemediatorManagerResult(String status) {
		super(status);
	}

}
