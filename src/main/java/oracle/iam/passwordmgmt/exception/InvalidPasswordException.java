/*
 * Carries a rejected password's policy and violation descriptions. The two-description constructor
 * builds the error list in a fixed order: a header coded IAM-3053067, then one error per violated
 * rule.
 */
package oracle.iam.passwordmgmt.exception;

import java.util.ArrayList;
import java.util.List;

import oracle.iam.exception.OIMError;
import oracle.iam.passwordmgmt.vo.PasswordPolicyDescription;
import oracle.iam.passwordmgmt.vo.PasswordPolicyViolationsDescription;
import oracle.iam.passwordmgmt.vo.rules.PasswordRuleDescription;
import oracle.iam.platform.utils.SuperException;

public class InvalidPasswordException extends SuperException {
    private PasswordPolicyDescription passwordPolicyDescription;
    private PasswordPolicyViolationsDescription policyViolationsDescription;

    /**
     * Leaves both descriptions null and sets no error list, so both getters return null.
     */
    public InvalidPasswordException(String message) {
        super(message);
    }

    public InvalidPasswordException(
            PasswordPolicyDescription passwordPolicyDescription,
            PasswordPolicyViolationsDescription policyViolationsDescription) {
        super();
        this.passwordPolicyDescription = passwordPolicyDescription;
        this.policyViolationsDescription = policyViolationsDescription;

        List<OIMError> errList = new ArrayList<OIMError>();

        // The header's message is the violations header text. policyViolationsDescription must be
        // non-null here, and its rule list must also be non-null for the loop below.
        OIMError header = new OIMError(
                this.policyViolationsDescription.getHeaderDisplayValue());
        header.setErrorCode("IAM-3053067");
        errList.add(header);

        List<PasswordRuleDescription> violatedRulesDescription = this.policyViolationsDescription
                .getPasswordRulesDescription();
        for (PasswordRuleDescription violatedRuleDescription : violatedRulesDescription) {
            // Each rule error takes the rule's bundle key as its code and the text "key : display
            // value" as its message. For example, key K with display "too short" gives "K : too
            // short". Error data is set only when a placeholder exists, and then as a one-element
            // array.
            String[] errorData = (violatedRuleDescription
                    .getPlaceHolderValue() != null) ? new String[] {
                            violatedRuleDescription.getPlaceHolderValue() }
                    : null;
            OIMError error = new OIMError(
                    violatedRuleDescription.getResourceBundleKey() + " : "
                            + violatedRuleDescription
                                    .getDisplayValue());
            error.setErrorCode(violatedRuleDescription.getResourceBundleKey());
            if (errorData != null)
                error.setErrorData(errorData);
            errList.add(error);
        }
        // Replaces the errors held by SuperException with the header-first list built above.
        super.setErrors(errList);
    }

    public PasswordPolicyDescription getPasswordPolicyDescription() {
        return this.passwordPolicyDescription;
    }

    public PasswordPolicyViolationsDescription getPolicyViolationsDescription() {
        return this.policyViolationsDescription;
    }

}
