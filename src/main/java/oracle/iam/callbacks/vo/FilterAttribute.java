/*
 * JAXB type of one callback filter of a policy: the attribute name, the comparison to apply, and
 * the values to compare with.
 */
package oracle.iam.callbacks.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * A policy filter: an attribute, an operation and the values it is compared with.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FilterAttribute")
public class FilterAttribute {
    private String attrname;
    /**
     * Typed as Operation, so unmarshalling maps the document's name through its XmlEnumValue, such
     * as notEquals to NOT_EQUALS.
     */
    private Operation operation;
    private List<String> values = new ArrayList<String>();

    public String getAttrname() {
        return attrname;
    }

    public void setAttrname(String attrname) {
        this.attrname = attrname;
    }

    public Operation getOperation() {
        return operation;
    }

    public void setOperation(Operation operation) {
        this.operation = operation;
    }

    public List<String> getValues() {
        return values;
    }
}
