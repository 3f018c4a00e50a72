package oracle.iam.oimupgrade.onehop.vo;

import oracle.iam.oimupgrade.onehop.UpgradePath;

/**
 * Inputs common to every upgrade mode: the versions to upgrade between and the path of
 * intermediate versions.
 */
public class BaseVO {

    /**
     * All three fields stay null until set, so each getter may return null.
     */
    UpgradePath upgPath = null;
    String sourceVersion = null;
    String targetVersion = null;

    public UpgradePath getUpgPath() {
        return upgPath;
    }

    public void setUpgPath(UpgradePath upgPath) {
        this.upgPath = upgPath;
    }

    public String getSourceVersion() {
        return sourceVersion;
    }

    public void setSourceVersion(String sourceVersion) {
        this.sourceVersion = sourceVersion;
    }

    public String getTargetVersion() {
        return targetVersion;
    }

    public void setTargetVersion(String targetVersion) {
        this.targetVersion = targetVersion;
    }
}
