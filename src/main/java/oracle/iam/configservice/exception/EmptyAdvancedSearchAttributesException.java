/*
 * Thrown by ConfigManagerImpl.setSearchAttributes, with the entity value as message, when the
 * advanced search list is null or empty.
 */
package oracle.iam.configservice.exception;

public class EmptyAdvancedSearchAttributesException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public EmptyAdvancedSearchAttributesException() {
		super();
	}

	public EmptyAdvancedSearchAttributesException(String message) {
		super(message);
	}

	public EmptyAdvancedSearchAttributesException(String message, Throwable cause) {
		super(message, cause);
	}
}
