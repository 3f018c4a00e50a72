package oracle.iam.certification.exception;

import java.io.Serializable;

public class CertificationEngineException extends CertificationRuntimeException implements Serializable {

	/**
	 * serial version uid.
	 */
	private static final long serialVersionUID = 1915345354334225704L;

	/**
	 * ctor.
	 *
	 * @param key the log key.
	 */
	public CertificationEngineException (final String key) {
		// The caller's key becomes the single argument of a fixed message, not the message key
		// itself.
		super("IAM-8010008", new String[]{key});
		return;
	}
}
