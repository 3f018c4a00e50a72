/*
 * Holds the ordered list of version names, from source through target, that populatebaseVO
 * computes.
 */
package oracle.iam.oimupgrade.onehop;

import java.util.List;

public class UpgradePath {
	List<String> upgradePath = null;

	public List<String> getUpgradePath() {
		return upgradePath;
	}

	public void setUpgradePath(List<String> upgradePath) {
		this.upgradePath = upgradePath;
	}

}
