/*
 * Builds a runtime certification error whose message key is chosen by the constructor used and its
 * arguments, with the subject plus action, resource, target or process ids as placeholder values.
 */
package oracle.iam.certification.exception;

import java.io.Serializable;

import oracle.iam.platform.authopss.api.PolicyConstants;

public class AccessDeniedException extends CertificationRuntimeException implements Serializable {
	/**
	 * serial version uid.
	 */
	private static final long serialVersionUID = 6155090528237883487L;
	
	/**
	 * ctor.
	 */
	public AccessDeniedException(final String subject, final PolicyConstants.Actions action, final PolicyConstants.Resources resource) {
		super("IAM-8050001", new String[]{subject, action.getId(), resource.getId()});
		return;
	}

	/**
	 * ctor.
	 */
	public AccessDeniedException(final String subject, final PolicyConstants.Actions action, final PolicyConstants.Resources resource, final String target) {
		// A null target reuses the three-argument key, though the value array still holds four
		// entries, the last one null.
		super(null == target ? "IAM-8050001" : "IAM-8050002", new String[]{subject, action.getId(), resource.getId(), target});
		return;
	}

	/**
	 * ctor.
	 */
	public AccessDeniedException(final String subject, final PolicyConstants.Actions action, final String target, final String process) {
		// Only VIEW_CERTIFICATION, compared by reference, selects the first key; any other action
		// selects the second.
		super(PolicyConstants.CertificationActions.VIEW_CERTIFICATION == action ? "IAM-8050003" : "IAM-8050004", new String[]{subject, target, process});
		return;
	}
}
