/*
 * Maps the prepop-adapter element through JAXB to one classname attribute; Attribute and
 * AttributeReference each hold at most one, and classname stays null when absent.
 */
package oracle.iam.request.dataset.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * Names the plug-in class configured for a data set (prepop-adapter element).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class PrePopAdapter implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Field access lets this annotation alone set the XML name.
     */
    @XmlAttribute(name = "classname")
    protected String classname;

    public String getClassname() {
        return classname;
    }

    public void setClassname(String value) {
        this.classname = value;
    }
}
