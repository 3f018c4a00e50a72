/*
 * Thrown by ConfigManagerImpl.addCategory, with the category name, when the category list already
 * has that name.
 */
package oracle.iam.configservice.exception;

public class DuplicateCategoryException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public DuplicateCategoryException() {
		super();
	}

	public DuplicateCategoryException(String message) {
		super(message);
	}

	public DuplicateCategoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
