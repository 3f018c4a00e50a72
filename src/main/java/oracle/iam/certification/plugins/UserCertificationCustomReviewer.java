package oracle.iam.certification.plugins;

/**
 * User Certification Custom Reviewer plugins must extend this interface
 */
public interface UserCertificationCustomReviewer extends
		CertificationCustomReviewer {
	

}
