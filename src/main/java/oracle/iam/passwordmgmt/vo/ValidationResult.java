/*
 * Carries the outcome of a password check as a serializable value object: a validity flag, an
 * optional error message, and optional policy description, violations description and policy info.
 * Each field is set and read on its own through plain accessors. Nothing links the fields, so a
 * caller may mark a result valid and still attach violations.
 */
package oracle.iam.passwordmgmt.vo;

import java.io.Serializable;

public class ValidationResult implements Serializable{

	/**
	 * Fixed stream identifier; changing it stops data serialized under the current value from
	 * being read back.
	 */
	private static final long serialVersionUID = 493456230956085597L;
	private boolean isPasswordValid;
	private String validationErrorMessage;
	private PasswordPolicyDescription passwordPolicyDescription;
	private PasswordPolicyViolationsDescription policyViolationsDescription;
	private PasswordPolicyInfo passwordPolicyInfo;

	
	/**
	 * Leaves the flag false and every reference field null until setters run.
	 */
	public ValidationResult(){
		
	}
	
	/**
	 * The Boolean argument is unboxed on assignment, so passing null throws NullPointerException.
	 */
	public ValidationResult(Boolean isPasswordValid){
		this.isPasswordValid = isPasswordValid;
	}
	
	/**
	 * @return passwordPolicyDescription
	 */
	public PasswordPolicyDescription getPasswordPolicyDescription() {
		return passwordPolicyDescription;
	}
	
	/**
	 * @param passwordPolicyDescription
	 */
	public void setPasswordPolicyDescription(PasswordPolicyDescription passwordPolicyDescription) {
		this.passwordPolicyDescription = passwordPolicyDescription;
	}

	/**
	 * @return isPasswordValid
	 */
	public boolean isPasswordValid() {
		return isPasswordValid;
	}

	/**
	 * @param isPasswordValid
	 */
	public void setPasswordValid(boolean isPasswordValid) {
		this.isPasswordValid = isPasswordValid;
	}

	/**
	 * @return validationErrorMessage
	 */
	public String getValidationErrorMessage() {
		return validationErrorMessage;
	}

	/**
	 * @param validationErrorMessage
	 */
	public void setValidationErrorMessage(String validationErrorMessage) {
		this.validationErrorMessage = validationErrorMessage;
	}

	/**
	 * @return policyViolationsDescription
	 */
	public PasswordPolicyViolationsDescription getPolicyViolationsDescription() {
		return policyViolationsDescription;
	}
	
	/**
	 * @param policyViolationsDescription
	 */
	public void setPolicyViolationsDescription(PasswordPolicyViolationsDescription policyViolationsDescription) {
		this.policyViolationsDescription = policyViolationsDescription;
	}

	/**
	 * @return passwordPolicyInfo
	 */
	public PasswordPolicyInfo getPasswordPolicyInfo() {
		return passwordPolicyInfo;
	}

	/**
	 * @param passwordPolicyInfo
	 */
	public void setPasswordPolicyInfo(PasswordPolicyInfo passwordPolicyInfo) {
		this.passwordPolicyInfo = passwordPolicyInfo;
	}

}
