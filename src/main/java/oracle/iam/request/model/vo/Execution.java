package oracle.iam.request.model.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * How an approved request of the model is carried out: its execution units, in order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Execution implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * One entry per execution-unit element, kept in document order. The list is null until first
     * read through the getter.
     */
    @XmlElement(name = "execution-unit")
    protected List<ExecutionUnit> executionUnit;

    /**
     * The live list; callers add to it directly.
     */
    public List<ExecutionUnit> getExecutionUnit() {
        // Created on first access, so the getter never returns null.
        if (executionUnit == null) {
            executionUnit = new ArrayList<ExecutionUnit>();
        }
        return executionUnit;
    }
}
