package oracle.iam.certification.manager;

import oracle.iam.certification.vo.IDCConfiguration;

/**
 * Reads certifications and their configuration.
 */
public interface IDCManager {

	/**
	 * The configuration of the certification with the given id.
	 */
	IDCConfiguration getCertificationConfiguration(Long certificationId);
}
