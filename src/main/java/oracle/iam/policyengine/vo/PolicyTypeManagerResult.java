/*
 * Result for policy type manager calls, carrying a status and optionally an entity id, both passed
 * unchanged to the base result class.
 */
package oracle.iam.policyengine.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public class PolicyTypeManagerResult extends AbstractEntityTypeManagerResult
    implements Serializable {
	private static final long serialVersionUID = 4789490314851419672L;

    public PolicyTypeManagerResult(String status) {
        super(status);
    }

    /**
     * Use this form when the result refers to a specific policy type id.
     */
    public PolicyTypeManagerResult(String entityId, String status) {
        super(entityId, status);
    }
}
