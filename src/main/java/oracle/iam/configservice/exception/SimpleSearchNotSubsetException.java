/*
 * Thrown by ConfigManagerImpl.setSearchAttributes, with the entity value, when a simple search
 * attribute is missing from the search results list.
 */
package oracle.iam.configservice.exception;

public class SimpleSearchNotSubsetException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public SimpleSearchNotSubsetException() {
		super();
	}

	public SimpleSearchNotSubsetException(String message) {
		super(message);
	}

	public SimpleSearchNotSubsetException(String message, Throwable cause) {
		super(message, cause);
	}
}
