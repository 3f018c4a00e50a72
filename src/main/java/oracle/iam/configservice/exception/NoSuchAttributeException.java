/*
 * Thrown by EntityUtil.getAttribute, with the attribute name as message, when the entity
 * definition has no attribute of that name.
 */
package oracle.iam.configservice.exception;

public class NoSuchAttributeException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public NoSuchAttributeException() {
		super();
	}

	public NoSuchAttributeException(String message) {
		super(message);
	}

	public NoSuchAttributeException(String message, Throwable cause) {
		super(message, cause);
	}
}
