/*
 * JAXB-bound reply element that carries a single result string in the process namespace.
 */
package oracle.iam.certification.payload;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the protected field directly, so the getter and setter
 * serve Java callers only.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "result"
})
@XmlRootElement(name = "processResponse", namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess")
public class ProcessResponse {

    // Marked required for the schema, yet the field stays null until it is set or unmarshalled.
    @XmlElement(namespace = "http://xmlns.oracle.com/FlexibleCertificationProcess", required = true)
    protected String result;

    /**
     * Gets the value of the result property.
     * 
     */
    public String getResult() {
        return result;
    }

    /**
     * Sets the value of the result property.
     * 
     */
    public void setResult(String value) {
        this.result = value;
    }

}
