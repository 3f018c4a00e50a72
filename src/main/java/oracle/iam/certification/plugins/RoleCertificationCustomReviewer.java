package oracle.iam.certification.plugins;

/**
 * Role Certification Custom Reviewer plugins must extend this interface
 */
public interface RoleCertificationCustomReviewer extends
		CertificationCustomReviewer {
	

}
