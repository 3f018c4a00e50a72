package oracle.iam.upgrade.metadata;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A train keeps Hop, Bridge and SwitchTrain children in a single mixed list, so their relative
 * order in the document is preserved.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "Train")
public class Train
{
    // Element references pick the Java type from the element name through the registry, so each
    // listed name must have a matching root element class.
    @XmlElementRefs({
        // Items in content come back as Hop, Bridge or SwitchTrain instances; callers have to
        // check the type of each one before using it.
        @XmlElementRef(name = "Hop", type = Hop.class),
        @XmlElementRef(name = "Bridge", type = Bridge.class),
        @XmlElementRef(name = "SwitchTrain", type = SwitchTrain.class)
    })
    protected List<Object> content;
    // Both attributes are required by the schema, but they stay null when absent unless validation
    // is on.
    @XmlAttribute(required = true)
    protected String startStation;
    @XmlAttribute(required = true)
    protected String name;

    /**
     * Gets the value of the content property.
     *
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     *
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     *
     *
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link Hop }
     * {@link Bridge }
     * {@link SwitchTrain }
     *
     *
     */
    public List<Object> getContent() {
        // Lazily created; a train with no children gives an empty list, and adding objects of
        // other types is not blocked here but fails when the train is written out.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    /**
     * Gets the value of the startStation property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getStartStation() {
        return startStation;
    }

    /**
     * Sets the value of the startStation property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setStartStation(String value) {
        this.startStation = value;
    }

    /**
     * Gets the value of the name property.
     *
     * @return
     *     possible object is
     *     {@link String }
     *
     */
    public String getName() {
        return name;
    }

    /**
     * Sets the value of the name property.
     *
     * @param value
     *     allowed object is
     *     {@link String }
     *
     */
    public void setName(String value) {
        this.name = value;
    }
}
