package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * The phases of a certification.
 */
public class TotalPhases implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public TotalPhases() {
	}
}
