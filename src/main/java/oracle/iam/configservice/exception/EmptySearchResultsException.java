/*
 * Thrown by ConfigManagerImpl.setSearchAttributes, with the entity value, when the search results
 * list is null or empty.
 */
package oracle.iam.configservice.exception;

public class EmptySearchResultsException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public EmptySearchResultsException() {
		super();
	}

	public EmptySearchResultsException(String message) {
		super(message);
	}

	public EmptySearchResultsException(String message, Throwable cause) {
		super(message, cause);
	}
}
