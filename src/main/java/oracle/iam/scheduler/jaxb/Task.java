package oracle.iam.scheduler.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for task complex type.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * 
 * <pre>
 * &lt;complexType name="task">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="name" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;choice maxOccurs="unbounded" minOccurs="0">
 *           &lt;element ref="{http://xmlns.oracle.com/oim/scheduler}class"/>
 *           &lt;element ref="{http://xmlns.oracle.com/oim/scheduler}parameters"/>
 *           &lt;element ref="{http://xmlns.oracle.com/oim/scheduler}description"/>
 *           &lt;element ref="{http://xmlns.oracle.com/oim/scheduler}retry"/>
 *         &lt;/choice>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "task", propOrder = { "name", "clazzOrDescriptionOrRetry" })
public class Task {

    // name is required and precedes the repeating choice. propOrder keeps it first when
    // marshalling.
    @XmlElement(required = true)
    protected String name;
    // Entries are wrapped in JAXBElement because class and description are both String; only the
    // wrapper's QName tells them apart. Build entries with ObjectFactory's createTask* methods so
    // the name and Task scope match. The choice is unbounded, so the same element, for example
    // retry, may appear more than once.
    @XmlElementRefs({
	    @XmlElementRef(name = "class", namespace = "http://xmlns.oracle.com/oim/scheduler", type = JAXBElement.class),
	    @XmlElementRef(name = "parameters", namespace = "http://xmlns.oracle.com/oim/scheduler", type = JAXBElement.class),
	    @XmlElementRef(name = "description", namespace = "http://xmlns.oracle.com/oim/scheduler", type = JAXBElement.class),
	    @XmlElementRef(name = "retry", namespace = "http://xmlns.oracle.com/oim/scheduler", type = JAXBElement.class) })
    protected List<JAXBElement<?>> clazzOrDescriptionOrRetry;

    /**
     * Gets the value of the name property.
     * 
     * @return possible object is {@link String }
     * 
     */
    public String getName() {
	return name;
    }

    /**
     * Sets the value of the name property.
     * 
     * @param value
     *            allowed object is {@link String }
     * 
     */
    public void setName(String value) {
	this.name = value;
    }

    /**
     * Gets the value of the clazzOrDescriptionOrRetry property.
     * 
     * <p>
     * This accessor method returns a reference to the live list, not a
     * snapshot. Therefore any modification you make to the returned list will
     * be present inside the JAXB object. This is why there is not a
     * <CODE>set</CODE> method for the clazzOrDescriptionOrRetry property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * 
     * <pre>
     * getClazzOrDescriptionOrRetry().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link BigInteger }{@code >}
     * {@link JAXBElement }{@code <}{@link Parameters }{@code >} {@link JAXBElement }
     * {@code <}{@link String }{@code >}
     * 
     * 
     */
    public List<JAXBElement<?>> getClazzOrDescriptionOrRetry() {
	// Same lazy creation as Parameters: the list is never null when returned and is shared with
	// this object.
	if (clazzOrDescriptionOrRetry == null) {
	    clazzOrDescriptionOrRetry = new ArrayList<JAXBElement<?>>();
	}
	return this.clazzOrDescriptionOrRetry;
    }
}
