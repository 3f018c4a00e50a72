/*
 * Thrown by ConfigManagerImpl.updateCategory, with the category name, when the category list does
 * not contain it.
 */
package oracle.iam.configservice.exception;

public class NoSuchCategoryException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public NoSuchCategoryException() {
		super();
	}

	public NoSuchCategoryException(String message) {
		super(message);
	}

	public NoSuchCategoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
