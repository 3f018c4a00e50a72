package oracle.iam.platform.authopss.api;

import oracle.iam.platform.authopss.vo.Obligation;

/**
 * The access is allowed only through an approval.
 */
public interface ApprovalObligation extends Obligation {

    /**
     * The answer is a primitive boolean, so it can never be null.
     */
    boolean approvalRequired();
}
