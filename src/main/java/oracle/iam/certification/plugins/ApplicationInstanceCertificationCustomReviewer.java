package oracle.iam.certification.plugins;

/**
 * Application Instance Certification Custom Reviewer plugins must extend this
 * interface
 */
public interface ApplicationInstanceCertificationCustomReviewer extends
		CertificationCustomReviewer {
	

}
