/*
 * Creates a new manager subclass for each of the three upgrade modes and passes the mode to its
 * constructor.
 */
package oracle.iam.oimupgrade.onehop;

public class UpgradeManagerFactory {
	public enum UpgradeMode {
		Schema, MiddleTier, PreUpgrade
	}

	public static UpgradeManager getManager(UpgradeMode upgMode) {
		switch (upgMode) {
		case Schema:
			return new SchemaUpgradeManager(upgMode);
		case MiddleTier:
			return new MiddleTierUpgradeManager(upgMode);
		case PreUpgrade:
			return new PreUpgradeManager(upgMode);
		}

		return null;
	}

}
