package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * Account attributes and roles of a user under certification.
 */
public class IDCAccountAttributeAndRoleWrapper implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public IDCAccountAttributeAndRoleWrapper() {
	}
}
