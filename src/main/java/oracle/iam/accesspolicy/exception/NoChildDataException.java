package oracle.iam.accesspolicy.exception;

public class NoChildDataException extends AccessPolicyServiceException {

	private static final long serialVersionUID = 1L;

	public NoChildDataException() {
		super();
	}

	public NoChildDataException(String message) {
		super(message);
	}

	public NoChildDataException(String message, Throwable cause) {
		super(message, cause);
	}
}
