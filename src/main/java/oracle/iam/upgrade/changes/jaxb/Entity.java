package oracle.iam.upgrade.changes.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * One changed entity of a delta file: its name, the operation (add, update or delete) and the
 * params that describe the change.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "param"
})
@XmlRootElement(name = "entity")
public class Entity {

    // Params may repeat a name; duplicates stay as separate items.
    @XmlElement(name = "param")
    protected List<Param> param;
    @XmlAttribute(name = "name")
    protected String name;
    // A plain String, so nothing here restricts it to add, update or delete; both attributes are
    // null when absent from the element.
    @XmlAttribute(name = "operation")
    protected String operation;

    // Returns the live list, created empty when null; items keep document order.
    public List<Param> getParam() {
        if (param == null) {
            param = new ArrayList<Param>();
        }
        return this.param;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String value) {
        this.operation = value;
    }
}
