/*
 * JAXB-bound value naming a request model plug-in class, read from the element's classname
 * attribute.
 */
package oracle.iam.request.model.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * A plug-in class of a request model.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Java implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Filled by JAXB through the field itself; null when the attribute is absent.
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
