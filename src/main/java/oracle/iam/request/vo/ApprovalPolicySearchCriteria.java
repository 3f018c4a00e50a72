package oracle.iam.request.vo;

import java.io.Serializable;

/**
 * Criteria for an approval policy search.
 */
public class ApprovalPolicySearchCriteria implements Serializable {

    /**
     * Has no fields, so every instance is equivalent.
     */
    private static final long serialVersionUID = 1L;
}
