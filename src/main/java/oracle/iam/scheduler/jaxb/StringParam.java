/*
 * JAXB binding of a string-param element: field access reads its text and its required attribute
 * straight into fields, with no accessors.
 */
package oracle.iam.scheduler.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;
import javax.xml.bind.annotation.XmlValue;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "string-param")
public class StringParam {

    /** The parameter's name (the element's text). */
    @XmlValue
    protected String value;

    /**
     * Boxed, so it stays null when the attribute is absent.
     */
    @XmlAttribute(name = "required")
    protected Boolean required;
}
