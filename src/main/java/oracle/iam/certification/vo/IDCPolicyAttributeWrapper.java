/*
 * Stateless serializable type: a no-argument constructor and a fixed serialVersionUID are its only
 * members.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * Policy attributes under certification.
 */
public class IDCPolicyAttributeWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	public IDCPolicyAttributeWrapper() {
	}
}
