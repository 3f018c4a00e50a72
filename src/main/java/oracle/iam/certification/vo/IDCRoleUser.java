package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * A user holding a role under certification.
 */
public class IDCRoleUser implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public IDCRoleUser() {
	}
}
