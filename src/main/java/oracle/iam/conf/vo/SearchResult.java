package oracle.iam.conf.vo;

import java.io.Serializable;

/**
 * One row of a system property search.
 */
public class SearchResult implements Serializable {

	/**
	 * Kept fixed: a changed value breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	public SearchResult() {
	}
}
