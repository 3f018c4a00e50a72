package oracle.iam.request.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The plug-in (a RequestOrchestration) that builds the kernel orchestration of each request item, with its parameters.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Orchestration implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Access is by field, so this annotation fixes the element name; the getter and setter play no
     * part in binding.
     */
    @XmlElement(name = "java")
    protected Java java;

    public Java getJava() {
        return java;
    }

    public void setJava(Java value) {
        this.java = value;
    }

    @XmlElement(name = "parameter")
    protected List<Parameter> parameter;

    /**
     * The live list; callers add to it directly.
     */
    public List<Parameter> getParameter() {
        // Never returns null: a missing "parameter" list and an empty one look the same to
        // callers, and there is no setter to replace the list.
        if (parameter == null) {
            parameter = new ArrayList<Parameter>();
        }
        return parameter;
    }
}
