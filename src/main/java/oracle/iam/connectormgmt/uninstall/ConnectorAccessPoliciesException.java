package oracle.iam.connectormgmt.uninstall;

/**
 * The connector cannot be uninstalled because access policies use its resource objects.
 */
public class ConnectorAccessPoliciesException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Checked, so callers must handle it; it carries a message and no cause.
	 */
	public ConnectorAccessPoliciesException(String message) {
		super(message);
	}
}
