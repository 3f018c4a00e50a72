/*
 * Checked exception carrying only a message, so callers must catch or declare it.
 */
package oracle.iam.connectormgmt.uninstall;

/**
 * The connector uninstall utility failed.
 */
public class ConnectorUninstallException extends Exception {

	private static final long serialVersionUID = 1L;

	public ConnectorUninstallException(String message) {
		super(message);
	}
}
