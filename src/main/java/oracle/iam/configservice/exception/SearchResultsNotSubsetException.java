/*
 * Thrown by ConfigManagerImpl.setSearchAttributes, with the entity value, when an advanced search
 * attribute is missing from the search results list.
 */
package oracle.iam.configservice.exception;

public class SearchResultsNotSubsetException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public SearchResultsNotSubsetException() {
		super();
	}

	public SearchResultsNotSubsetException(String message) {
		super(message);
	}

	public SearchResultsNotSubsetException(String message, Throwable cause) {
		super(message, cause);
	}
}
