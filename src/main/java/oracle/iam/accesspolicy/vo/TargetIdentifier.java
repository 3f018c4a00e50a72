package oracle.iam.accesspolicy.vo;

import java.io.Serializable;
import java.util.Objects;

/**
 * Identifies the account an access policy targets: the resource object, and the account
 * discriminator when a user may hold more than one account of the object.
 */
public class TargetIdentifier implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String objectKey;

	private final String accountDiscriminator;

	public TargetIdentifier(String objectKey, String accountDiscriminator) {
		this.objectKey = objectKey;
		this.accountDiscriminator = accountDiscriminator;
	}

	public String getObjectKey() {
		return objectKey;
	}

	public String getAccountDiscriminator() {
		return accountDiscriminator;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (!(o instanceof TargetIdentifier)) {
			return false;
		}
		TargetIdentifier that = (TargetIdentifier) o;
		// Both fields are compared null-safely; equal keys with null discriminators make equal
		// identifiers.
		return Objects.equals(objectKey, that.objectKey)
				&& Objects.equals(accountDiscriminator, that.accountDiscriminator);
	}

	@Override
	public int hashCode() {
		// Hashes the same fields equals compares, keeping the two consistent for map keys.
		return Objects.hash(objectKey, accountDiscriminator);
	}

	/**
	 * The object key, followed by ":" and the discriminator when there is one.
	 */
	@Override
	public String toString() {
		// A null discriminator gives just the key, e.g. "45"; otherwise "45:2". A null key with no
		// discriminator yields "null".
		return accountDiscriminator == null ? String.valueOf(objectKey) : objectKey + ":" + accountDiscriminator;
	}
}
