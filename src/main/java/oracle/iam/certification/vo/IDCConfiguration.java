package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * The configuration of a certification: the workflow composite its review tasks run in.
 */
public class IDCConfiguration implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Name of the composite of the first certification workflow, whose tasks take the original
	 * payload form.
	 */
	public static final String LEGACY_COMPOSITE_NAME = "CertificationProcess";

	private String compositeName;

	public IDCConfiguration() {
	}

	public String getCompositeName() {
		return compositeName;
	}

	public void setCompositeName(String compositeName) {
		this.compositeName = compositeName;
	}

	/**
	 * True when the composite, leaving out a "partition/" prefix and a "!version" suffix, is the
	 * legacy certification composite.
	 */
	public static boolean isLegacyComposite(String compositeName) {
		// A null name is never legacy.
		if (compositeName == null) {
			return false;
		}
		String name = compositeName;
		// Only the first '/' and the first '!' count. "soa/CertificationProcess!2.0" gives
		// CertificationProcess, which is legacy. "a/b/CertificationProcess" gives
		// "b/CertificationProcess", which is not.
		int slash = name.indexOf('/');
		if (slash >= 0) {
			name = name.substring(slash + 1);
		}
		int bang = name.indexOf('!');
		if (bang >= 0) {
			name = name.substring(0, bang);
		}
		return LEGACY_COMPOSITE_NAME.equals(name);
	}
}
