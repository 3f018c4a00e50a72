package oracle.iam.kernel.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * An event handler run when an orchestration fails (failed-handler, change-failed).
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "FailedEventHandlerType")
public class FailedEventHandlerType extends EventHandlerType {
}
