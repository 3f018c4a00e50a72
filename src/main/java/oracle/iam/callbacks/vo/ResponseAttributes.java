/*
 * JAXB type listing the attribute names a callback response may return, one per repeated attribute
 * element.
 */
package oracle.iam.callbacks.vo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The attribute names a callback response may carry.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseAttributes")
public class ResponseAttributes {
    private List<String> attribute = new ArrayList<String>();

    /**
     * Live list with no setter.
     */
    public List<String> getAttribute() {
        return attribute;
    }
}
