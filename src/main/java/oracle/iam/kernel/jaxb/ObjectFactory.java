package oracle.iam.kernel.jaxb;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * oracle.iam.kernel.jaxb package.
 * <p/>
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName _EventhandlersPreviewHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "preview-handler");
    /**
     * This is change-failed, which is separate from failed-handler further down. The two carry
     * different value types: this one is EventHandlerTypeWithSync, and failed-handler is
     * FailedEventHandlerType.
     */
    private final static QName _EventhandlersChangeFailed_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "change-failed");
    private final static QName _EventhandlersPostprocessHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "postprocess-handler");
    private final static QName _EventhandlersPreprocessHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "preprocess-handler");
    private final static QName _EventhandlersCompensateHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "compensate-handler");
    private final static QName _EventhandlersValidationHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "validation-handler");
    private final static QName _EventhandlersOutOfBandHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "out-of-band-handler");
    private final static QName _EventhandlersFailedHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "failed-handler");
    private final static QName _EventhandlersActionHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "action-handler");
    private final static QName _EventhandlersStartCompensation_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "start-compensation");
    private final static QName _EventhandlersFinalizationHandler_QNAME = new QName(
            "http://www.oracle.com/schema/oim/platform/kernel",
            "finalization-handler");

    /**
     * Create a new ObjectFactory that can be used to create new instances of
     * schema derived classes for package:
     * oracle.iam.kernel.jaxb
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link EventHandlerType}
     */
    public EventHandlerType createEventHandlerType() {
        // This returns a bare value object with no element name. It has to be wrapped by one of
        // the createEventhandlers* methods before it can go into Eventhandlers' list.
        return new EventHandlerType();
    }

    /**
     * Create an instance of {@link EventHandlerTypeWithSyncTrue }
     */
    public EventHandlerTypeWithSyncTrue createEventHandlerTypeWithSyncTrue() {
        return new EventHandlerTypeWithSyncTrue();
    }

    /**
     * Create an instance of {@link EventHandlerWithSyncTxStageType }
     */
    public EventHandlerWithSyncTxStageType createEventHandlerWithSyncTxStageType() {
        return new EventHandlerWithSyncTxStageType();
    }

    /**
     * Create an instance of {@link EventHandlerWithTxType }
     */
    public EventHandlerWithTxType createEventHandlerWithTxType() {
        return new EventHandlerWithTxType();
    }

    /**
     * Create an instance of {@link Eventhandlers }
     */
    public Eventhandlers createEventhandlers() {
        return new Eventhandlers();
    }

    /**
     * Create an instance of {@link EventHandlerTypeWithSync }
     */
    public EventHandlerTypeWithSync createEventHandlerTypeWithSync() {
        return new EventHandlerTypeWithSync();
    }

    /**
     * Create an instance of {@link FailedEventHandlerType }
     */
    public FailedEventHandlerType createFailedEventHandlerType() {
        return new FailedEventHandlerType();
    }

    /**
     * Create an instance of {@link EventHandlerWithTxStageType }
     */
    public EventHandlerWithTxStageType createEventHandlerWithTxStageType() {
        return new EventHandlerWithTxStageType();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerTypeWithSyncTrue }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerTypeWithSyncTrue }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "preview-handler", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerTypeWithSyncTrue> createEventhandlersPreviewHandler(
            EventHandlerTypeWithSyncTrue value) {
        // The scope argument Eventhandlers.class ties this declaration to elements found inside
        // eventhandlers. preview-handler and validation-handler both carry
        // EventHandlerTypeWithSyncTrue, so only the QName tells the two apart in the list.
        return new JAXBElement<EventHandlerTypeWithSyncTrue>(
                _EventhandlersPreviewHandler_QNAME,
                EventHandlerTypeWithSyncTrue.class, Eventhandlers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerTypeWithSync }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerTypeWithSync }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "change-failed", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerTypeWithSync> createEventhandlersChangeFailed(
            EventHandlerTypeWithSync value) {
        return new JAXBElement<EventHandlerTypeWithSync>(
                _EventhandlersChangeFailed_QNAME,
                EventHandlerTypeWithSync.class, Eventhandlers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerWithSyncTxStageType }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerWithSyncTxStageType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "postprocess-handler", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerWithSyncTxStageType> createEventhandlersPostprocessHandler(
            EventHandlerWithSyncTxStageType value) {
        // postprocess-handler, preprocess-handler and action-handler all wrap
        // EventHandlerWithSyncTxStageType. Code reading the list has to branch on
        // JAXBElement.getName(), not on the value class, to tell which stage a handler belongs to.
        return new JAXBElement<EventHandlerWithSyncTxStageType>(
                _EventhandlersPostprocessHandler_QNAME,
                EventHandlerWithSyncTxStageType.class, Eventhandlers.class,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerWithSyncTxStageType }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerWithSyncTxStageType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "preprocess-handler", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerWithSyncTxStageType> createEventhandlersPreprocessHandler(
            EventHandlerWithSyncTxStageType value) {
        return new JAXBElement<EventHandlerWithSyncTxStageType>(
                _EventhandlersPreprocessHandler_QNAME,
                EventHandlerWithSyncTxStageType.class, Eventhandlers.class,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerWithTxType }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerWithTxType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "compensate-handler", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerWithTxType> createEventhandlersCompensateHandler(
            EventHandlerWithTxType value) {
        // compensate-handler, start-compensation and finalization-handler share
        // EventHandlerWithTxType. If the wrong factory method is picked, the element is written
        // under the wrong name, and the compiler will not catch it.
        return new JAXBElement<EventHandlerWithTxType>(
                _EventhandlersCompensateHandler_QNAME,
                EventHandlerWithTxType.class, Eventhandlers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerTypeWithSyncTrue }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerTypeWithSyncTrue }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "validation-handler", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerTypeWithSyncTrue> createEventhandlersValidationHandler(
            EventHandlerTypeWithSyncTrue value) {
        return new JAXBElement<EventHandlerTypeWithSyncTrue>(
                _EventhandlersValidationHandler_QNAME,
                EventHandlerTypeWithSyncTrue.class, Eventhandlers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerWithTxStageType }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerWithTxStageType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "out-of-band-handler", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerWithTxStageType> createEventhandlersOutOfBandHandler(
            EventHandlerWithTxStageType value) {
        return new JAXBElement<EventHandlerWithTxStageType>(
                _EventhandlersOutOfBandHandler_QNAME,
                EventHandlerWithTxStageType.class, Eventhandlers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link FailedEventHandlerType }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link FailedEventHandlerType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "failed-handler", scope = Eventhandlers.class)
    public JAXBElement<FailedEventHandlerType> createEventhandlersFailedHandler(
            FailedEventHandlerType value) {
        // This is the only element whose value type is FailedEventHandlerType, so here the value
        // class alone identifies the element.
        return new JAXBElement<FailedEventHandlerType>(
                _EventhandlersFailedHandler_QNAME,
                FailedEventHandlerType.class, Eventhandlers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerWithSyncTxStageType }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerWithSyncTxStageType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "action-handler", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerWithSyncTxStageType> createEventhandlersActionHandler(
            EventHandlerWithSyncTxStageType value) {
        return new JAXBElement<EventHandlerWithSyncTxStageType>(
                _EventhandlersActionHandler_QNAME,
                EventHandlerWithSyncTxStageType.class, Eventhandlers.class,
                value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerWithTxType }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerWithTxType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "start-compensation", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerWithTxType> createEventhandlersStartCompensation(
            EventHandlerWithTxType value) {
        return new JAXBElement<EventHandlerWithTxType>(
                _EventhandlersStartCompensation_QNAME,
                EventHandlerWithTxType.class, Eventhandlers.class, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link EventHandlerWithTxType }{@code >}
     *
     * @param value
     * @return instance of {@link JAXBElement }{@code <}{@link EventHandlerWithTxType }{@code >}
     */
    @XmlElementDecl(namespace = "http://www.oracle.com/schema/oim/platform/kernel", name = "finalization-handler", scope = Eventhandlers.class)
    public JAXBElement<EventHandlerWithTxType> createEventhandlersFinalizationHandler(
            EventHandlerWithTxType value) {
        // The value is passed to the JAXBElement constructor as given, with no null check. Whether
        // a null value is written as nil or causes an error depends on the JAXB runtime, not on
        // this method.
        return new JAXBElement<EventHandlerWithTxType>(
                _EventhandlersFinalizationHandler_QNAME,
                EventHandlerWithTxType.class, Eventhandlers.class, value);
    }

}
