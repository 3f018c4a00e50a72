package oracle.iam.certification.vo.base;

import java.io.Serializable;

/**
 * Base of the certification domain objects.
 */
public class AbstractDomainObject implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public AbstractDomainObject() {
	}
}
