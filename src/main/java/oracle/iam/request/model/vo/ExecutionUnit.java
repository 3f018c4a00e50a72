package oracle.iam.request.model.vo;

import java.io.Serializable;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One unit of a request model's execution, carried out through the orchestration kernel.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class ExecutionUnit implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Bound from the single kernel child element; it is null when that element is absent.
     */
    @XmlElement(name = "kernel")
    protected Kernel kernel;

    public Kernel getKernel() {
        return kernel;
    }

    public void setKernel(Kernel value) {
        this.kernel = value;
    }
}
