package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * The risk settings of certifications.
 */
public class RiskConfiguration implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public RiskConfiguration() {
	}
}
