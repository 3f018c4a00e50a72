/*
 * Binds an MODelta element as a pair of string children, one naming an item and one naming its
 * delta file.
 */
package oracle.iam.upgrade.metadata;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The two children are written in this order, moName before deltaFileName; element names come
 * straight from the field names.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "moName",
    "deltaFileName"
})
@XmlRootElement(name = "MODelta")
public class MODelta {

    @XmlElement(required = true)
    protected String moName;
    @XmlElement(required = true)
    protected String deltaFileName;

    public String getMoName() {
        return moName;
    }

    public void setMoName(String value) {
        this.moName = value;
    }

    public String getDeltaFileName() {
        return deltaFileName;
    }

    public void setDeltaFileName(String value) {
        this.deltaFileName = value;
    }

}
