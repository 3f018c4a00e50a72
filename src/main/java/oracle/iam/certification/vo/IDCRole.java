/*
 * Carries no state; it declares only a constructor and serialVersionUID.
 */
package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * A role under certification.
 */
public class IDCRole implements Serializable {

	private static final long serialVersionUID = 1L;

	public IDCRole() {
	}
}
