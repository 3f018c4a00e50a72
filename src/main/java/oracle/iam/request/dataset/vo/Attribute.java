/*
 * Maps one attribute element of a request data set to and from XML through JAXB; an element nests
 * other Attribute elements, optionally a prepop-adapter naming a class, and lookup-values pairs,
 * while its settings (type, widget, length, flags, entity type, lookup code) travel as XML
 * attributes.
 */
package oracle.iam.request.dataset.vo;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A data set attribute of its own (not mapped to an entity attribute); it may hold child attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
public class Attribute implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * With field access, these annotations alone set the XML names; getters and setters play no
     * part in marshalling.
     */
    @XmlElement(name = "prepop-adapter")
    protected PrePopAdapter prePopAdapter;

    @XmlElement(name = "lookup-values")
    protected List<LookupValues> lookupValues;

    /**
     * Recursive: each child is a full Attribute, so the tree may nest to whatever depth the XML
     * gives.
     */
    @XmlElement(name = "attribute")
    protected List<Attribute> attribute;

    @XmlAttribute(name = "name")
    protected String name;

    @XmlAttribute(name = "type")
    protected String type;

    @XmlAttribute(name = "widget")
    protected String widget;

    /**
     * Null when the XML omits length; BigInteger imposes no size limit.
     */
    @XmlAttribute(name = "length")
    protected BigInteger length;

    /**
     * These flags are Boolean, so each is null when its XML attribute is absent; unboxing one in
     * an if statement then throws NullPointerException.
     */
    @XmlAttribute(name = "required")
    protected Boolean required;

    @XmlAttribute(name = "hidden")
    protected Boolean hidden;

    @XmlAttribute(name = "masked")
    protected Boolean masked;

    @XmlAttribute(name = "approver-only")
    protected Boolean approverOnly;

    @XmlAttribute(name = "entity-type")
    protected String entityType;

    @XmlAttribute(name = "lookup-code")
    protected String lookupCode;

    public PrePopAdapter getPrePopAdapter() {
        return prePopAdapter;
    }

    public void setPrePopAdapter(PrePopAdapter value) {
        this.prePopAdapter = value;
    }

    /**
     * Never returns null: a missing list is replaced by a new empty one, which callers then change
     * in place.
     */
    public List<LookupValues> getLookupValues() {
        if (lookupValues == null) {
            lookupValues = new ArrayList<LookupValues>();
        }
        return lookupValues;
    }

    /**
     * Passing null is allowed; the next getLookupValues call creates a fresh empty list.
     */
    public void setLookupValues(List<LookupValues> value) {
        this.lookupValues = value;
    }

    /**
     * Same lazy creation as getLookupValues; changes to the returned list change this attribute's
     * children.
     */
    public List<Attribute> getAttribute() {
        if (attribute == null) {
            attribute = new ArrayList<Attribute>();
        }
        return attribute;
    }

    public void setAttribute(List<Attribute> value) {
        this.attribute = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String value) {
        this.type = value;
    }

    public String getWidget() {
        return widget;
    }

    public void setWidget(String value) {
        this.widget = value;
    }

    public BigInteger getLength() {
        return length;
    }

    public void setLength(BigInteger value) {
        this.length = value;
    }

    /**
     * Returns the wrapper, not a boolean, so check for null before testing it.
     */
    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean value) {
        this.required = value;
    }

    public Boolean isHidden() {
        return hidden;
    }

    public void setHidden(Boolean value) {
        this.hidden = value;
    }

    public Boolean isMasked() {
        return masked;
    }

    public void setMasked(Boolean value) {
        this.masked = value;
    }

    public Boolean isApproverOnly() {
        return approverOnly;
    }

    public void setApproverOnly(Boolean value) {
        this.approverOnly = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    public String getLookupCode() {
        return lookupCode;
    }

    public void setLookupCode(String value) {
        this.lookupCode = value;
    }
}
