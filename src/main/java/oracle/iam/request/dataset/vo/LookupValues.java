/*
 * Maps one lookup-values element through JAXB to an encoded-value and decoded-value pair; a data
 * set attribute holds a list of these, one element per pair, and neither value is checked or
 * required.
 */
package oracle.iam.request.dataset.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * One encoded/decoded pair of a lookup attached to a data set attribute.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class LookupValues implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when the XML attribute is absent; both strings are kept exactly as read.
     */
    @XmlAttribute(name = "encoded-value")
    protected String encodedValue;

    @XmlAttribute(name = "decoded-value")
    protected String decodedValue;

    public String getEncodedValue() {
        return encodedValue;
    }

    public void setEncodedValue(String value) {
        this.encodedValue = value;
    }

    public String getDecodedValue() {
        return decodedValue;
    }

    public void setDecodedValue(String value) {
        this.decodedValue = value;
    }
}
