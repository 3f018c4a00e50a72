package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * An action taken on a certification line item.
 */
public class IDCActionHistory implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public IDCActionHistory() {
	}
}
