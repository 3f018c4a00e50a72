/*
 * JAXB type of the whole callback configuration, holding its policies in document order.
 */
package oracle.iam.callbacks.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The callback configuration document: its policies.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CallbackConfigurationType")
public class CallbackConfigurationType {
    private List<PolicyType> policy = new ArrayList<PolicyType>();

    /**
     * No setter: callers read and add policies through this live list, which starts empty.
     */
    public List<PolicyType> getPolicy() {
        return policy;
    }
}
