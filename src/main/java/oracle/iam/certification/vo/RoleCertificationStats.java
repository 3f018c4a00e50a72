package oracle.iam.certification.vo;

/**
 * Certification statistics of a role.
 */
public class RoleCertificationStats extends CertificationStats {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public RoleCertificationStats() {
	}
}
