/*
 * A JAXB binding for one handler entry. With field access, each protected field maps to the XML
 * attribute named in its annotation, and every value stays a String. @XmlSeeAlso adds the
 * subclasses to the JAXB context so that elements typed with them can be bound through this base
 * type.
 */
package oracle.iam.kernel.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * An event handler declared in an eventhandlers file: its name, class, entity type, operation and order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "EventHandlerType")
@XmlSeeAlso({ EventHandlerTypeWithSync.class, EventHandlerTypeWithSyncTrue.class, EventHandlerWithTxType.class,
        FailedEventHandlerType.class })
public class EventHandlerType {

    @XmlAttribute(name = "name")
    protected String name;
    // Named clazz because class is a Java keyword; it holds the XML attribute named class.
    @XmlAttribute(name = "class")
    protected String clazz;
    @XmlAttribute(name = "entity-type")
    protected String entityType;
    @XmlAttribute(name = "operation")
    protected String operation;
    // Kept as text, and this binding gives the value no numeric or keyword meaning.
    @XmlAttribute(name = "order")
    protected String order;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getClazz() {
        return clazz;
    }

    public void setClazz(String value) {
        this.clazz = value;
    }

    public String getEntityType() {
        return entityType;
    }

    public void setEntityType(String value) {
        this.entityType = value;
    }

    public String getOperation() {
        return operation;
    }

    public void setOperation(String value) {
        this.operation = value;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String value) {
        this.order = value;
    }
}
