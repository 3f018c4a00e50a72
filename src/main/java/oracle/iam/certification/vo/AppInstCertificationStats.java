package oracle.iam.certification.vo;

/**
 * Certification statistics of an application instance.
 */
public class AppInstCertificationStats extends CertificationStats {

	/**
	 * Fixed version id, so serialized instances stay readable after compatible changes.
	 */
	private static final long serialVersionUID = 1L;

	public AppInstCertificationStats() {
	}
}
