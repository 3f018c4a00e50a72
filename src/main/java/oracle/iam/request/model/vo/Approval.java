package oracle.iam.request.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * How a request of the model is approved: the approval methodology plug-in that names the approval process, with its parameters; without one the request-level approval policies of the model decide.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Approval implements Serializable {

    /**
     * Changing this value breaks deserialization of instances serialized with the current class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * When this attribute is absent it stays null, and the model's request-level approval policies
     * decide.
     */
    @XmlAttribute(name = "methodology")
    protected String methodology;

    public String getMethodology() {
        return methodology;
    }

    public void setMethodology(String value) {
        this.methodology = value;
    }

    @XmlElement(name = "methodology-param")
    protected List<MethodologyParam> methodologyParam;

    /**
     * The live list; callers add to it directly.
     */
    public List<MethodologyParam> getMethodologyParam() {
        // Created on first access, so the getter never returns null even when the XML had no
        // methodology-param elements.
        if (methodologyParam == null) {
            methodologyParam = new ArrayList<MethodologyParam>();
        }
        return methodologyParam;
    }
}
