/*
 * Groups upgrade plugins into a common set and a release-specific set, each a nested JAXB object
 * under FeatureUpgradePlugins.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Children are written in this order, CommonPlugins before ReleaseSpecificPlugins.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commonPlugins",
    "releaseSpecificPlugins"
})
@XmlRootElement(name = "FeatureUpgradePlugins")
public class FeatureUpgradePlugins {

    // Plain field with no lazy creation: the getter returns null if the element was missing,
    // unlike the list getter inside CommonPlugins.
    @XmlElement(name = "CommonPlugins", required = true)
    protected CommonPlugins commonPlugins;
    @XmlElement(name = "ReleaseSpecificPlugins", required = true)
    protected ReleaseSpecificPlugins releaseSpecificPlugins;

    public CommonPlugins getCommonPlugins() {
        return commonPlugins;
    }

    public void setCommonPlugins(CommonPlugins value) {
        this.commonPlugins = value;
    }

    public ReleaseSpecificPlugins getReleaseSpecificPlugins() {
        return releaseSpecificPlugins;
    }

    public void setReleaseSpecificPlugins(ReleaseSpecificPlugins value) {
        this.releaseSpecificPlugins = value;
    }

}
