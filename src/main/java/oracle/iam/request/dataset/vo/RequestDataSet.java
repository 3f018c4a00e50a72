/*
 * Root of a request data set XML document, bound through JAXB: it holds an optional
 * data-set-validator, then attribute-reference and attribute lists whose elements nest their own
 * children, plus name, entity and operation XML attributes; ObjectFactory builds it and the
 * package's namespace qualifies every element.
 */
package oracle.iam.request.dataset.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A request data set: the attributes a request of one entity and operation carries. Stored as a
 * request-data-set document; its name attribute identifies it.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "dataSetValidator", "attributeReference", "attribute" })
@XmlRootElement(name = "request-data-set")
public class RequestDataSet implements Serializable {

    private static final long serialVersionUID = 1L;

    // Null when the element is absent; propOrder keeps it first when marshalled.
    @XmlElement(name = "data-set-validator")
    protected DataSetValidator dataSetValidator;

    @XmlElement(name = "attribute-reference")
    protected List<AttributeReference> attributeReference;

    @XmlElement(name = "attribute")
    protected List<Attribute> attribute;

    // required=true only affects a generated schema; JAXB does not reject a document without it
    // unless validation is on, so name can still be null.
    @XmlAttribute(name = "name", required = true)
    protected String name;

    @XmlAttribute(name = "entity")
    protected String entity;

    @XmlAttribute(name = "operation")
    protected String operation;

    public DataSetValidator getDataSetValidator() {
        return dataSetValidator;
    }

    public void setDataSetValidator(DataSetValidator value) {
        this.dataSetValidator = value;
    }

    /**
     * The live list; callers add to it directly.
     */
    public List<AttributeReference> getAttributeReference() {
        // No setter exists for this list, so changes go through the returned list, for example by
        // clearing and refilling it.
        if (attributeReference == null) {
            attributeReference = new ArrayList<AttributeReference>();
        }
        return attributeReference;
    }

    /**
     * The live list; callers add to it directly.
     */
    public List<Attribute> getAttribute() {
        // Same lazy creation; marshalling writes these attribute elements after all
        // attribute-reference elements, per propOrder.
        if (attribute == null) {
            attribute = new ArrayList<Attribute>();
        }
        return attribute;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String value) {
        this.entity = value;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String value) {
        this.operation = value;
    }
}
