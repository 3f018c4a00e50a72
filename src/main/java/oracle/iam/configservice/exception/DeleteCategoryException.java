/*
 * Thrown by ConfigManagerImpl.deleteCategory, with the category name, when the category is unknown
 * or still lists attributes.
 */
package oracle.iam.configservice.exception;

public class DeleteCategoryException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public DeleteCategoryException() {
		super();
	}

	public DeleteCategoryException(String message) {
		super(message);
	}

	public DeleteCategoryException(String message, Throwable cause) {
		super(message, cause);
	}
}
