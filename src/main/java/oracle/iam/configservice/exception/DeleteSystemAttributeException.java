/*
 * Thrown by ConfigManagerImpl.deleteAttribute, with the attribute name as message, when the stored
 * attribute is system-controlled.
 */
package oracle.iam.configservice.exception;

public class DeleteSystemAttributeException extends ConfigManagerException {

	private static final long serialVersionUID = 1L;

	public DeleteSystemAttributeException() {
		super();
	}

	public DeleteSystemAttributeException(String message) {
		super(message);
	}

	public DeleteSystemAttributeException(String message, Throwable cause) {
		super(message, cause);
	}
}
