/*
 * Binds a lower-case logs element that holds one logFileLocation child, mapped to the field-less
 * LogFileLocation type.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "logFileLocation"
})
@XmlRootElement(name = "logs")
public class Logs {

    // The element name comes from the field name; the getter returns null if the child is absent,
    // with no default created.
    @XmlElement(required = true)
    protected LogFileLocation logFileLocation;

    public LogFileLocation getLogFileLocation() {
        return logFileLocation;
    }

    public void setLogFileLocation(LogFileLocation value) {
        this.logFileLocation = value;
    }

}
