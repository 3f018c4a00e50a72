/*
 * Payload object with a name and a list of Detailtype attributes. Each list entry is written as
 * its own repeated Attributes element, with no wrapper.
 */
package oracle.iam.request.payload;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The object of the request in the approval payload, with its attributes.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ObjectDetails")
public class ObjectDetails implements Serializable {

    private static final long serialVersionUID = 1L;

    @XmlElement(name = "Name")
    protected String name;

    @XmlElement(name = "Attributes")
    protected List<Detailtype> attributes;

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    /**
     * On the first call with no list set, creates and stores an empty list, so it never returns
     * null and additions made through it are kept.
     */
    public List<Detailtype> getAttributes() {
        if (attributes == null) {
            attributes = new ArrayList<Detailtype>();
        }
        return attributes;
    }

    /**
     * Replaces the list reference; passing null makes the next get start a fresh empty list.
     */
    public void setAttributes(List<Detailtype> value) {
        this.attributes = value;
    }
}
