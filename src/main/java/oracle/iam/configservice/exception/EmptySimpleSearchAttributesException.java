/*
 * Thrown by ConfigManagerImpl.setSearchAttributes, with the entity value, when the simple search
 * list is null or empty.
 */
package oracle.iam.configservice.exception;

public class EmptySimpleSearchAttributesException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public EmptySimpleSearchAttributesException() {
		super();
	}

	public EmptySimpleSearchAttributesException(String message) {
		super(message);
	}

	public EmptySimpleSearchAttributesException(String message, Throwable cause) {
		super(message, cause);
	}
}
