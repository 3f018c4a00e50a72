/*
 * Describes one MDSPatching step as six children: three file references stored as strings, a
 * report descriptor, a logs block and a list of delta files. JAXB binds each directly on its
 * field, and only the nested report, logs and delta types carry further structure.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Sets the order in which the six children are written; a reorder here changes the serialized
 * layout.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "xsd",
    "exclusionListXML",
    "mergeClassMappingXML",
    "mdsReport",
    "logs",
    "deltaFiles"
})
@XmlRootElement(name = "MDSPatching")
public class MDSPatching {

    // Only this child takes an explicit XML name, XSD; the other five use their field names as
    // element names.
    @XmlElement(name = "XSD", required = true)
    protected String xsd;
    @XmlElement(required = true)
    protected String exclusionListXML;
    @XmlElement(required = true)
    protected String mergeClassMappingXML;
    // Nested objects are not created lazily, so these getters return null when the element is
    // missing, whereas DeltaFiles itself creates its inner list on demand.
    @XmlElement(required = true)
    protected MdsReport mdsReport;
    @XmlElement(required = true)
    protected Logs logs;
    @XmlElement(required = true)
    protected DeltaFiles deltaFiles;

    public String getXSD() {
        return xsd;
    }

    public void setXSD(String value) {
        this.xsd = value;
    }

    public String getExclusionListXML() {
        return exclusionListXML;
    }

    public void setExclusionListXML(String value) {
        this.exclusionListXML = value;
    }

    public String getMergeClassMappingXML() {
        return mergeClassMappingXML;
    }

    public void setMergeClassMappingXML(String value) {
        this.mergeClassMappingXML = value;
    }

    public MdsReport getMdsReport() {
        return mdsReport;
    }

    public void setMdsReport(MdsReport value) {
        this.mdsReport = value;
    }

    public Logs getLogs() {
        return logs;
    }

    public void setLogs(Logs value) {
        this.logs = value;
    }

    public DeltaFiles getDeltaFiles() {
        return deltaFiles;
    }

    public void setDeltaFiles(DeltaFiles value) {
        this.deltaFiles = value;
    }

}
