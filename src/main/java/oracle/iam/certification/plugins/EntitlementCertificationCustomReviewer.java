package oracle.iam.certification.plugins;

/**
 * Entitlement Certification Custom Reviewer plugins must extend this interface
 */
public interface EntitlementCertificationCustomReviewer extends
		CertificationCustomReviewer {
	

}
