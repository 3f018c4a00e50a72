package oracle.iam.certification.impl;

import java.util.Map;

import oracle.soa.management.facade.Composite;

/**
 * Looks up the workflow composites that certifications use.
 */
public interface CertificationUtil {

	/**
	 * The deployed composites with the given name, by name.
	 */
	Map<String, Composite> findComposites(String compositeName) throws Exception;
}
