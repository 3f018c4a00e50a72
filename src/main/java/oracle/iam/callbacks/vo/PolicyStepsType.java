/*
 * JAXB type holding the callbacks of one provisioning step, split into synchronous and
 * asynchronous lists in document order.
 */
package oracle.iam.callbacks.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The synchronous and asynchronous callbacks of one provisioning step.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PolicyStepsType")
public class PolicyStepsType {
    /**
     * Both lists start empty and have no setters; callers add through the getters.
     */
    private List<CallbackType> syncSteps = new ArrayList<CallbackType>();
    private List<CallbackType> asyncSteps = new ArrayList<CallbackType>();

    public List<CallbackType> getSyncSteps() {
        return syncSteps;
    }

    public List<CallbackType> getAsyncSteps() {
        return asyncSteps;
    }
}
