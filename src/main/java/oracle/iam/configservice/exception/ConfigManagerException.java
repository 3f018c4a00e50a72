package oracle.iam.configservice.exception;

import oracle.iam.platform.utils.SuperException;

/**
 * Base checked exception of the configuration service. The code and data of a coded failure are
 * set after construction.
 */
public class ConfigManagerException extends SuperException {

	private static final long serialVersionUID = 1L;

	public ConfigManagerException() {
		super();
	}

	public ConfigManagerException(String message) {
		super(message);
	}

	public ConfigManagerException(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Only the base type takes a cause alone; the subclasses here need a message with it.
	 */
	public ConfigManagerException(Throwable cause) {
		super(cause);
	}
}
