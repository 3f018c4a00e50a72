package oracle.iam.certification.vo.base;

import java.io.Serializable;

import oracle.iam.certification.vo.CertificationConstants;

/**
 * Base of the catalog items under certification.
 */
public class BaseCatalog implements CertificationConstants, Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public BaseCatalog() {
	}
}
