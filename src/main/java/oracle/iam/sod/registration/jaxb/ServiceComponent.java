package oracle.iam.sod.registration.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads the fields directly and never calls the getters. Because of that,
 * content can be null after unmarshalling if no child elements were present.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ServiceComponent", propOrder = {
    "content"
})
public class ServiceComponent {

    // Mixed child elements are kept in a single list in document order instead of typed fields. A
    // new child element name needs an entry here and in ObjectFactory, or JAXB will not bind it.
    @XmlElementRefs({
        @XmlElementRef(name = "Param", namespace = "http://xmlns.oracle.com/oim/sil/registration", type = JAXBElement.class),
        @XmlElementRef(name = "AttrSoD", namespace = "http://xmlns.oracle.com/oim/sil/registration", type = JAXBElement.class),
        @XmlElementRef(name = "SoDEngineType", namespace = "http://xmlns.oracle.com/oim/sil/registration", type = JAXBElement.class),
        @XmlElementRef(name = "DataTransformation", namespace = "http://xmlns.oracle.com/oim/sil/registration", type = JAXBElement.class),
        @XmlElementRef(name = "srcSystemType", namespace = "http://xmlns.oracle.com/oim/sil/registration", type = JAXBElement.class),
        @XmlElementRef(name = "Impl-Class", namespace = "http://xmlns.oracle.com/oim/sil/registration", type = JAXBElement.class),
        @XmlElementRef(name = "IdMSystemType", namespace = "http://xmlns.oracle.com/oim/sil/registration", type = JAXBElement.class)
    })
    protected List<JAXBElement<?>> content;
    // Marshalling writes whatever value is set, even null. JAXB does not enforce required=true on
    // its own, so callers must set both attributes.
    @XmlAttribute(required = true)
    protected String type;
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
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link AttrSoD }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link DataTransformation }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link Param }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * {@link JAXBElement }{@code <}{@link String }{@code >}
     * 
     * 
     */
    public List<JAXBElement<?>> getContent() {
        // The list is created lazily on first access, so callers never receive null and get one
        // shared list to add to.
        if (content == null) {
            content = new ArrayList<JAXBElement<?>>();
        }
        return this.content;
    }

    /**
     * Gets the value of the type property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getType() {
        return type;
    }

    /**
     * Sets the value of the type property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setType(String value) {
        this.type = value;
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
