/*
 * Binds a lower-case mdsReport element to two string children, a report name and a report
 * location, both named after their fields.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fixes the order in which the children are written, reportName ahead of reportLocation; both are
 * kept as plain strings and stay null when absent.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "reportName",
    "reportLocation"
})
@XmlRootElement(name = "mdsReport")
public class MdsReport {

    @XmlElement(required = true)
    protected String reportName;
    @XmlElement(required = true)
    protected String reportLocation;

    public String getReportName() {
        return reportName;
    }

    public void setReportName(String value) {
        this.reportName = value;
    }

    public String getReportLocation() {
        return reportLocation;
    }

    public void setReportLocation(String value) {
        this.reportLocation = value;
    }

}
