/*
 * Approval obligation under its fixed id. approvalRequired is true unless every value reads
 * "false", so an obligation with no values still requires approval.
 */
package oracle.iam.platform.authopss.impl;

import oracle.iam.platform.authopss.api.ApprovalObligation;
import oracle.iam.platform.authopss.api.PolicyConstants;

public class ApprovalObligationImpl extends BasicObligationImpl implements ApprovalObligation {

    private static final long serialVersionUID = 1L;

    public ApprovalObligationImpl() {
        super(PolicyConstants.Obligations.APPROVAL_REQUIRED.getId());
    }

    public boolean approvalRequired() {
        return isSet();
    }
}
