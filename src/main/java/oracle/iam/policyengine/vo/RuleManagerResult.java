/*
 * Result for rule manager calls, carrying a status and optionally an entity id, both passed
 * unchanged to the base result class.
 */
package oracle.iam.policyengine.vo;

import java.io.Serializable;

import oracle.iam.platform.entitymgr.vo.AbstractEntityTypeManagerResult;

public class RuleManagerResult extends AbstractEntityTypeManagerResult
    implements Serializable {
	private static final long serialVersionUID = 6605400109609821745L;

    public RuleManagerResult(String status) {
        super(status);
    }

    /**
     * Use this form when the result refers to a specific rule id.
     */
    public RuleManagerResult(String entityId, String status) {
        super(entityId, status);
    }
}
