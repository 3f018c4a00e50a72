package oracle.iam.certification.vo;

import java.io.Serializable;

/**
 * Paging of a certification search.
 */
public class PaginationContext implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public PaginationContext() {
	}
}
