package oracle.iam.certification.manager;

import java.util.Map;

import oracle.iam.certification.vo.CertificationTaskInfo;
import oracle.iam.certification.vo.IdentityCertification;

/**
 * Reads the workflow tasks of certifications.
 */
public interface CertificationTaskManager {

	/**
	 * The certification task with the given task id.
	 */
	CertificationTaskInfo getTaskInfo(String taskUid);

	/**
	 * The custom attributes of the certification that its review tasks carry, by name.
	 */
	Map<String, Object> getCustomAttributeMap(IdentityCertification certification);
}
