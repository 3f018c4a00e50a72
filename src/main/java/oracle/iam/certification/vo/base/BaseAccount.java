package oracle.iam.certification.vo.base;

import java.io.Serializable;

/**
 * Base of the accounts under certification.
 */
public class BaseAccount implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public BaseAccount() {
	}
}
