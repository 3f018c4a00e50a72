package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * The history of a certification.
 */
public class CertificationHistory implements Serializable {

	/**
	 * Fixed version id, so stored or sent histories still deserialize after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public CertificationHistory() {
	}
}
