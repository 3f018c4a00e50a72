/*
 * A ConfigManagerException subtype with no fields of its own, declared by
 * ConfigManagerImpl.addAttribute among its failures.
 */
package oracle.iam.configservice.exception;

public class CategoryDoesNotExistException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public CategoryDoesNotExistException() {
		super();
	}

	public CategoryDoesNotExistException(String message) {
		super(message);
	}

	public CategoryDoesNotExistException(String message, Throwable cause) {
		super(message, cause);
	}
}
