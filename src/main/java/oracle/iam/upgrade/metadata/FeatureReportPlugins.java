/*
 * Groups report plugins into a shared set and a release-specific set, each bound by JAXB as a
 * nested object under FeatureReportPlugins.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The order listed here fixes the order in which the two children are written out: the common set
 * first, then the release-specific one.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "commonReportPlugins",
    "releaseSpecificReportPlugins"
})
@XmlRootElement(name = "FeatureReportPlugins")
public class FeatureReportPlugins {

    // Unlike the lazily built lists inside these types, this getter returns null when the child is
    // absent, so callers must check before reading plugins from it.
    @XmlElement(name = "CommonReportPlugins", required = true)
    protected CommonReportPlugins commonReportPlugins;
    @XmlElement(name = "ReleaseSpecificReportPlugins", required = true)
    protected ReleaseSpecificReportPlugins releaseSpecificReportPlugins;

    public CommonReportPlugins getCommonReportPlugins() {
        return commonReportPlugins;
    }

    public void setCommonReportPlugins(CommonReportPlugins value) {
        this.commonReportPlugins = value;
    }

    public ReleaseSpecificReportPlugins getReleaseSpecificReportPlugins() {
        return releaseSpecificReportPlugins;
    }

    public void setReleaseSpecificReportPlugins(ReleaseSpecificReportPlugins value) {
        this.releaseSpecificReportPlugins = value;
    }

}
