package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * A user's accounts, attributes and roles under certification.
 */
public class IDCUserAccountAttributeAndRoleWrapper implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public IDCUserAccountAttributeAndRoleWrapper() {
	}
}
