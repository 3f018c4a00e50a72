package oracle.iam.certification.impl;

import java.util.Map;

import oracle.soa.management.facade.Composite;

/**
 * The composites of the review tasks, from the SOA server's deployed composites.
 */
public class CertificationUtilImpl implements CertificationUtil {

	/** The deployed composites of that name ("partition/name" or the bare name), by that name. */
	@Override
	public Map<String, Composite> findComposites(String compositeName) throws Exception {
		// Delegates to the static lookup in the administration service, so this class keeps no
		// state of its own.
		return CertificationAdministrationServiceImpl.deployedComposites(compositeName);
	}
}
