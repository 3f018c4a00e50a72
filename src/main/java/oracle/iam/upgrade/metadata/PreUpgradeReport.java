package oracle.iam.upgrade.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "PreUpgradeReport")
public class PreUpgradeReport {

    // Mixed content: text strings interleaved with elements; reportLocation and logLevel arrive as
    // JAXBElement wrappers, the others as their own classes.
    @XmlElementRefs({
        // reportLocation and logLevel share the JAXBElement type, so tell them apart by
        // getName().getLocalPart() and read the value through getValue().
        @XmlElementRef(name = "reportLocation", type = JAXBElement.class),
        @XmlElementRef(name = "logLevel", type = JAXBElement.class),
        @XmlElementRef(name = "mdsReport", type = MdsReport.class),
        @XmlElementRef(name = "FeatureReportPlugins", type = FeatureReportPlugins.class)
    })
    @XmlMixed
    protected List<Object> content;

    // Returns the live list, created empty when null; callers must test each item's type.
    public List<Object> getContent() {
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

}
