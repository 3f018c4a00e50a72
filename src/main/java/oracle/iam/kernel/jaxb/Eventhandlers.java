package oracle.iam.kernel.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for anonymous complex type.
 * <p/>
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p/>
 * <pre>
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base=&quot;{http://www.w3.org/2001/XMLSchema}anyType&quot;&gt;
 *       &lt;choice maxOccurs=&quot;unbounded&quot; minOccurs=&quot;0&quot;&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}finalization-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}compensate-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}preprocess-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}change-failed&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}out-of-band-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}action-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}preview-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}validation-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}failed-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}postprocess-handler&quot;/&gt;
 *         &lt;element ref=&quot;{http://www.oracle.com/schema/oim/platform/kernel}start-compensation&quot;/&gt;
 *       &lt;/choice&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"previewHandlerOrValidationHandlerOrCompensateHandler"})
@XmlRootElement(name = "eventhandlers")
public class Eventhandlers {

    // Each entry is matched to a child element by its qualified name, not by the Java type of its
    // value, so several element names can share one value type. A new child element needs an
    // @XmlElementRef here and a matching @XmlElementDecl scoped to Eventhandlers in ObjectFactory,
    // or the unmarshaller will not bind it into this list.
    @XmlElementRefs({
            // Every namespace here must equal the namespace in the matching ObjectFactory QName
            // and @XmlElementDecl, since the pair is joined by name and namespace. If one differs,
            // that element is not bound into this list on read.
            @XmlElementRef(name = "finalization-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "compensate-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "preprocess-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "change-failed", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "out-of-band-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "action-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "preview-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "validation-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "failed-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "postprocess-handler", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class),
            @XmlElementRef(name = "start-compensation", namespace = "http://www.oracle.com/schema/oim/platform/kernel", type = JAXBElement.class)
    })
    protected List<JAXBElement<? extends EventHandlerType>> previewHandlerOrValidationHandlerOrCompensateHandler;

    /**
     * Gets the value of the previewHandlerOrValidationHandlerOrCompensateHandler property.
     * <p/>
     * <p>
     * This accessor method returns a reference to the live list, not a snapshot.
     * Therefore any modification you make to the returned list will be present
     * inside the JAXB object. This is why there is not a <CODE>set</CODE>
     * method for the previewHandlerOrValidationHandlerOrCompensateHandler property.
     * <p/>
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     * getPreviewHandlerOrValidationHandlerOrCompensateHandler().add(newItem);
     * </pre>
     * <p/>
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }{@code <}{@link FailedEventHandlerType }{@code >}
     * {@link JAXBElement }{@code <}{@link EventHandlerType }{@code >}
     * {@link JAXBElement }{@code <}{@link EventHandlerTypeWithSyncTrue }{@code >}
     * {@link JAXBElement }{@code <}{@link EventHandlerTypeWithSync }{@code >}
     * {@link JAXBElement }{@code <}{@link EventHandlerWithSyncTxStageType }{@code >}
     * {@link JAXBElement }{@code <}{@link EventHandlerWithTxStageType }{@code >}
     * {@link JAXBElement }{@code <}{@link EventHandlerWithTxType }{@code >}
     */
    public List<JAXBElement<? extends EventHandlerType>> getPreviewHandlerOrValidationHandlerOrCompensateHandler() {
        // The field stays null until first read, and on unmarshal it stays null when the XML has
        // no handler children. Callers that go through this getter always get a list, and an empty
        // list stands for zero handlers.
        if (previewHandlerOrValidationHandlerOrCompensateHandler == null) {
            // The list keeps document order, because the schema choice is unbounded and mixes
            // handler kinds. A postprocess-handler can come before a preprocess-handler, and
            // marshalling writes them back out in list order.
            previewHandlerOrValidationHandlerOrCompensateHandler = new ArrayList<JAXBElement<? extends EventHandlerType>>();
        }
        // The caller gets the live field, not a copy, so adding or removing entries changes what
        // gets marshalled. Nothing here synchronizes access, so sharing one instance across
        // threads needs outside locking.
        return this.previewHandlerOrValidationHandlerOrCompensateHandler;
    }

}
